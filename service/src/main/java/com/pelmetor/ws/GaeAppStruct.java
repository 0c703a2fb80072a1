package com.pelmetor.ws;

/**
 * The application a file belongs to.
 */
public interface GaeAppStruct {
    String getAppId();
    String getAppDomain();
    String getNamespace();
}
