package com.pelmetor.rw.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.pelmetor.fe.WebException;
import com.pelmetor.fe.bean.GaeAppStructJsBean;
import com.pelmetor.fe.bean.ScriptFileJsBean;
import com.pelmetor.rf.config.Config;
import com.pelmetor.stubs.FileWebServiceStandIn;
import com.pelmetor.ws.core.StringCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScriptFileWebServiceTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private FileWebServiceStandIn standIn;
    private final ScriptFileWebService service = new ScriptFileWebService();

    @Before
    public void startStandIn() throws Exception {
        standIn = new FileWebServiceStandIn(0, Config.getInstance().getString("filestoaweb.oauth.consumerkey", null));
        System.setProperty("filestoaweb.service.baseurl", "http://localhost:" + standIn.getPort());
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /**
     * Only folder, name, file name and expiration time vary between calls; every other field has a
     * fixed value that the expected JSON in the first test repeats.
     */
    private String create(String folder, String name, long expirationTime) throws WebException {
        GaeAppStructJsBean gaeApp = new GaeAppStructJsBean();
        gaeApp.setAppId("app");
        gaeApp.setAppDomain("app.example");
        gaeApp.setNamespace("ns");
        return service.createScriptFile("manager", "appAcl", gaeApp, "owner", "userAcl", "user", "appId", folder, name, "desc", "1.0",
                name + ".js", "js", "link", "short", "text/javascript", "UTF-8", "memo", Arrays.asList("a1", "a2"), "public", "view",
                "share", "active", expirationTime, Arrays.asList("lib1"));
    }

    private static JsonNode fields(ScriptFileJsBean jsBean) {
        ObjectNode node = MAPPER.valueToTree(jsBean);
        node.remove(Arrays.asList("guid", "createdTime", "modifiedTime"));
        return node;
    }

    private static List<String> names(List<ScriptFileJsBean> jsBeans) {
        List<String> names = new ArrayList<String>();
        for (ScriptFileJsBean jsBean : jsBeans) {
            // An unknown guid gives a null entry, which stays null here so that its position in
            // the list can still be asserted.
            names.add(jsBean == null ? null : jsBean.getName());
        }
        return names;
    }

    @Test
    public void createdFromFieldsOrBeanComesBackAsWritten() throws Exception {
        String guid = create("lib", "one", 10L);
        ScriptFileJsBean got = service.getScriptFile(guid);
        assertEquals(guid, got.getGuid());
        assertNotNull(got.getCreatedTime());
        // The expected JSON is compared as a string, so its fields must be in the same order as
        // the JSON produced from the bean.
        assertEquals(("{'managerApp':'manager','appAcl':'appAcl','gaeApp':{'appId':'app','appDomain':'app.example','namespace':'ns'},"
                + "'ownerUser':'owner','userAcl':'userAcl','user':'user','appId':'appId','folder':'lib','name':'one','description':'desc',"
                + "'version':'1.0','fileName':'one.js','fileType':'js','fileLink':'link','shortLink':'short','mimeType':'text/javascript',"
                + "'characterSet':'UTF-8','memo':'memo','attributes':['a1','a2'],'accessType':'public','viewType':'view','shareType':'share',"
                + "'status':'active','expirationTime':10,'libraries':['lib1']}").replace('\'', '"'), fields(got).toString());

        got.setGuid(null);
        got.setName("two");
        ScriptFileJsBean again = service.getScriptFile(service.createScriptFile(got));
        assertEquals(fields(got), fields(again));
    }

    @Test
    public void getsOneFieldAndSeveralInOrder() throws Exception {
        String one = create("lib", "one", 10L);
        String two = create("lib", "two", 20L);
        assertEquals("two", service.getScriptFile(two, "name"));
        // Results keep the order of the guids asked for, with null in place of the unknown one.
        assertEquals(Arrays.asList("two", null, "one"), names(service.getScriptFiles(Arrays.asList(two, "unknown", one))));
        assertNull(service.getScriptFile("unknown"));
    }

    @Test
    public void findsCountsAndPages() throws Exception {
        // Four files: a (lib, 30), b (lib, 10), c (lib, 20) and d (other, 40).
        String a = create("lib", "a", 30L);
        create("lib", "b", 10L);
        String c = create("lib", "c", 20L);
        create("other", "d", 40L);
        String filter = "folder == folderParam && expirationTime >= 15";
        List<String> values = Arrays.asList("lib");
        // The filter leaves a and c, since b expires at 10 and d is in another folder; descending
        // expiration time gives a (30), then c (20).
        assertEquals(Arrays.asList("a", "c"), names(service.findScriptFiles(filter, "expirationTime desc", "String folderParam", values)));
        assertEquals(Arrays.asList(c, a), service.findScriptFileKeys(filter, "name desc", "String folderParam", values, null, null, null, null));
        // Ordered by name the matches are a, c; unique keeps only the first.
        assertEquals(Arrays.asList("a"), names(service.findScriptFiles(filter, "name", "String folderParam", values, null, true, null, null)));
        // With no filter the ordering by folder and then expiration time gives b, c, a, d;
        // skipping one and taking one leaves c.
        assertEquals(Arrays.asList("c"), names(service.findScriptFiles(null, "folder, expirationTime", null, null, null, null, 1L, 1)));
        // Without the expiration condition all three lib files count.
        assertEquals(Long.valueOf(3), service.getCount("folder == folderParam", "String folderParam", values, null));

        StringCursor cursor = new StringCursor();
        List<String> paged = new ArrayList<String>();
        List<ScriptFileJsBean> page = service.getAllScriptFiles(null, null, 1, cursor);
        // The loop depends on each call moving the cursor forward; the cap of five pages stops it
        // if the cursor never advances, and the set plus the size check prove that each of the
        // four files came back exactly once.
        while (!page.isEmpty() && paged.size() < 5) {
            assertEquals(1, page.size());
            paged.add(page.get(0).getName());
            page = service.getAllScriptFiles(null, null, 1, cursor);
        }
        assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c", "d")), new HashSet<String>(paged));
        assertEquals(4, paged.size());
    }

    @Test
    public void constructsRefreshesAndUpdates() throws Exception {
        ScriptFileJsBean jsBean = new ScriptFileJsBean();
        jsBean.setName("built");
        ScriptFileJsBean built = service.constructScriptFile(jsBean);
        assertNotNull(built.getGuid());
        assertNotNull(built.getCreatedTime());

        built.setMemo("refreshed");
        // A refresh writes the changed memo but keeps the original created time.
        ScriptFileJsBean refreshed = service.refreshScriptFile(built);
        assertEquals("refreshed", refreshed.getMemo());
        assertEquals(built.getCreatedTime(), refreshed.getCreatedTime());

        // The arguments that are null are expected to clear their fields, so the memo set by the
        // refresh comes back null below.
        assertTrue(service.updateScriptFile(built.getGuid(), null, null, null, null, null, null, null, "lib", "renamed", null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 5L, null));
        ScriptFileJsBean updated = service.getScriptFile(built.getGuid());
        assertEquals("renamed", updated.getName());
        assertNull(updated.getMemo());

        updated.setDescription("described");
        assertTrue(service.updateScriptFile(updated));
        assertEquals("described", service.getScriptFile(built.getGuid()).getDescription());

        updated.setGuid("unknown");
        assertFalse(service.updateScriptFile(updated));
    }

    @Test
    public void deletesByGuidBeanAndFilter() throws Exception {
        String one = create("lib", "one", 10L);
        String two = create("lib", "two", 20L);
        create("old", "three", 30L);
        create("old", "four", 40L);
        assertTrue(service.deleteScriptFile(one));
        // The second delete of the same guid finds nothing and reports false.
        assertFalse(service.deleteScriptFile(one));
        assertTrue(service.deleteScriptFile(service.getScriptFile(two)));
        // Deleting by filter returns the number removed, here the two files in the old folder,
        // which leaves the store empty.
        assertEquals(Long.valueOf(2), service.deleteScriptFiles("folder == 'old'", null, null));
        assertEquals(Long.valueOf(0), service.getCount(null, null, null, null));
    }

    @Test(expected = WebException.class)
    public void unreadableFilterReachesTheCaller() throws Exception {
        service.findScriptFiles("folder ~ 'lib'", null, null, null);
    }

    @Test(expected = WebException.class)
    public void refusedConsumerReachesTheCaller() throws Exception {
        FileWebServiceStandIn other = new FileWebServiceStandIn(0, "another-consumer");
        System.setProperty("filestoaweb.service.baseurl", "http://localhost:" + other.getPort());
        try {
            service.getScriptFile("any");
        } finally {
            other.stop();
        }
    }

}
