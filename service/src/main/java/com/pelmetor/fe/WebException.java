package com.pelmetor.fe;

/**
 * The one exception the web services throw to their pages.
 */
public class WebException extends Exception {

    private static final long serialVersionUID = 1L;

    public WebException(Throwable cause) {
        super(cause);
    }

}
