/*
 * Plain holder of appId, appDomain and namespace for the pages; GaeAppStructWebService copies all
 * three to and from GaeAppStructBean, so a field added here must be added there too.
 */
package com.pelmetor.fe.bean;

/**
 * The application a file belongs to, as the JavaScript pages see it.
 */
public class GaeAppStructJsBean {

    private String appId;
    private String appDomain;
    private String namespace;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppDomain() {
        return appDomain;
    }

    public void setAppDomain(String appDomain) {
        this.appDomain = appDomain;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

}
