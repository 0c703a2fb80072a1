package com.pelmetor.ws;

/**
 * A failure reported by, or on the way to, the file web service.
 */
public class BaseException extends Exception {

    private static final long serialVersionUID = 1L;

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }

}
