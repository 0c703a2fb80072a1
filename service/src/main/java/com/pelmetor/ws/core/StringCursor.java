package com.pelmetor.ws.core;

/**
 * A forward cursor: where the next page of a listing starts, as a web-safe string.
 */
public class StringCursor {

    private String webSafeString;

    public String getWebSafeString() {
        return webSafeString;
    }

    public void setWebSafeString(String webSafeString) {
        this.webSafeString = webSafeString;
    }

}
