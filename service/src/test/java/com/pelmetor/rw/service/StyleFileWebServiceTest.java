/*
 * Drives a StyleFileWebService through create, get, find, update and delete against a
 * FileWebServiceStandIn on a free localhost port, checking the images list after each step.
 */
package com.pelmetor.rw.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmetor.fe.bean.StyleFileJsBean;
import com.pelmetor.rf.config.Config;
import com.pelmetor.stubs.FileWebServiceStandIn;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StyleFileWebServiceTest {

    @Test
    public void roundTrip() throws Exception {
        FileWebServiceStandIn standIn = new FileWebServiceStandIn(0, Config.getInstance().getString("filestoaweb.oauth.consumerkey", null));
        // Config.getString prefers a system property over config.properties, so setting this key
        // here makes any Config reader of it see the port the server actually took.
        System.setProperty("filestoaweb.service.baseurl", "http://localhost:" + standIn.getPort());
        try {
            StyleFileWebService service = new StyleFileWebService();
            String guid = service.createStyleFile(null, null, null, null, null, null, null, "css", "site", null, null, "site.css", null,
                    null, null, "text/css", null, null, null, null, null, null, null, null, Arrays.asList("logo.png", "bg.png"));
            assertEquals(Arrays.asList("logo.png", "bg.png"), service.getStyleFile(guid).getImages());

            List<StyleFileJsBean> found = service.findStyleFiles("folder == 'css'", null, null, null);
            assertEquals(1, found.size());
            found.get(0).setImages(Arrays.asList("icon.png"));
            assertTrue(service.updateStyleFile(found.get(0)));
            assertEquals(Arrays.asList("icon.png"), service.getStyleFile(guid).getImages());

            assertTrue(service.deleteStyleFile(guid));
            assertNull(service.getStyleFile(guid));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            standIn.stop();
        }
    }

}
