/*
 * Copies an application's appId, appDomain and namespace between the service-side GaeAppStruct and
 * the page-side GaeAppStructJsBean, always into a new object, so the value returned is never the
 * instance passed in.
 */
package com.pelmetor.rw.service;

import com.pelmetor.af.bean.GaeAppStructBean;
import com.pelmetor.fe.bean.GaeAppStructJsBean;
import com.pelmetor.ws.GaeAppStruct;

/**
 * Converts GaeAppStruct to and from GaeAppStructJsBean for the file web services. Null gives null.
 */
public class GaeAppStructWebService
{

    public static GaeAppStructJsBean convertGaeAppStructToJsBean(GaeAppStruct gaeAppStruct)
    {
        GaeAppStructJsBean jsBean = null;
        if(gaeAppStruct != null) {
            jsBean = new GaeAppStructJsBean();
            jsBean.setAppId(gaeAppStruct.getAppId());
            jsBean.setAppDomain(gaeAppStruct.getAppDomain());
            jsBean.setNamespace(gaeAppStruct.getNamespace());
        }
        return jsBean;
    }

    /**
     * Gives back a GaeAppStructBean typed as the interface; a null page bean stays null rather
     * than becoming an empty struct.
     */
    public static GaeAppStruct convertGaeAppStructJsBeanToBean(GaeAppStructJsBean jsBean)
    {
        GaeAppStructBean gaeAppStruct = null;
        if(jsBean != null) {
            gaeAppStruct = new GaeAppStructBean();
            gaeAppStruct.setAppId(jsBean.getAppId());
            gaeAppStruct.setAppDomain(jsBean.getAppDomain());
            gaeAppStruct.setNamespace(jsBean.getNamespace());
        }
        return gaeAppStruct;
    }

}
