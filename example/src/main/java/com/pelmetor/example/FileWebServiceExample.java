/*
 * Runs one pass over the script and style file web services in the order a page would: create,
 * query, count, page through, read, update and delete script files, then create, refresh and
 * delete a style file. Each step prints its result, and later steps use the guids that the create
 * calls return, so the steps must stay in this order.
 */
package com.pelmetor.example;

import com.pelmetor.fe.WebException;
import com.pelmetor.fe.bean.ScriptFileJsBean;
import com.pelmetor.fe.bean.StyleFileJsBean;
import com.pelmetor.rw.service.ScriptFileWebService;
import com.pelmetor.rw.service.StyleFileWebService;
import com.pelmetor.ws.core.StringCursor;

import java.util.Arrays;
import java.util.List;

/**
 * A short example of the web services as a page calls them, against the file web service at
 * filestoaweb.service.baseurl (by default the stand-in from stubs/).
 */
public class FileWebServiceExample {

    public static void main(String[] args) throws WebException {
        ScriptFileWebService scripts = new ScriptFileWebService();
        // Read against ScriptFileService.createScriptFile's parameter order, this sets folder,
        // name, description, version, fileName, fileType, mimeType, characterSet and status, and
        // leaves every other field null.
        String first = scripts.createScriptFile(null, null, null, null, null, null, null, "lib", "jquery", "DOM helpers", "3.7",
                "jquery.js", "js", null, null, "text/javascript", "UTF-8", null, null, null, null, null, "active", null, null);
        ScriptFileJsBean jsBean = new ScriptFileJsBean();
        jsBean.setFolder("lib");
        jsBean.setName("app");
        jsBean.setVersion("1.0");
        jsBean.setLibraries(Arrays.asList("jquery.js"));
        String second = scripts.createScriptFile(jsBean);
        System.out.println("Created script files " + first + " and " + second);

        List<String> values = Arrays.asList("lib");
        // The filter refers to folderParam, which params declares as a String and values binds to
        // "lib".
        for (ScriptFileJsBean found : scripts.findScriptFiles("folder == folderParam", "name asc", "String folderParam", values)) {
            System.out.println("Found " + found.getName() + " " + found.getVersion() + " (" + found.getGuid() + ")");
        }
        System.out.println("Count in lib: " + scripts.getCount("folder == folderParam", "String folderParam", values, null));

        // Starts with an empty cursor, and each page request replaces the cursor's string with the
        // one the answer carries. With count 1 the loop walks one script file at a time and stops
        // at the first empty page, so page.get(0) is only reached on a non-empty page.
        StringCursor cursor = new StringCursor();
        List<ScriptFileJsBean> page = scripts.getAllScriptFiles("name asc", null, 1, cursor);
        while (!page.isEmpty()) {
            System.out.println("Page ending at cursor " + cursor.getWebSafeString() + ": " + page.get(0).getName());
            page = scripts.getAllScriptFiles("name asc", null, 1, cursor);
        }

        ScriptFileJsBean app = scripts.getScriptFile(second);
        app.setVersion("1.1");
        System.out.println("Updated app: " + scripts.updateScriptFile(app) + ", version now " + scripts.getScriptFile(second, "version"));
        System.out.println("Deleted jquery by guid: " + scripts.deleteScriptFile(first));
        System.out.println("Deleted by filter: " + scripts.deleteScriptFiles("folder == folderParam", "String folderParam", values));

        StyleFileWebService styles = new StyleFileWebService();
        StyleFileJsBean style = new StyleFileJsBean();
        style.setName("site");
        style.setFileName("site.css");
        style.setImages(Arrays.asList("logo.png", "background.png"));
        // The returned guid is stored on the bean so that refreshStyleFile and deleteStyleFile can
        // name the stored record.
        style.setGuid(styles.createStyleFile(style));
        StyleFileJsBean refreshed = styles.refreshStyleFile(style);
        System.out.println("Style file " + refreshed.getGuid() + " with images " + refreshed.getImages()
                + ", modified at " + refreshed.getModifiedTime());
        System.out.println("Deleted style file: " + styles.deleteStyleFile(refreshed));
    }

}
