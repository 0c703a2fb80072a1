/*
 * Adapts a style-file service to callers that work with JS beans. Each public method takes JS-bean
 * or plain arguments and calls the StyleFileService obtained through getServiceProxy. Any
 * StyleFile results are turned into StyleFileJsBean by the static converters at the end of the
 * class, and any BaseException is rethrown as WebException. Shorter overloads pass null for their
 * missing trailing arguments and delegate to the longest form. Nested GaeApp values are converted
 * in both directions through GaeAppStructWebService.
 */
package com.pelmetor.rw.service;

import com.pelmetor.af.bean.StyleFileBean;
import com.pelmetor.af.service.StyleFileService;
import com.pelmetor.fe.WebException;
import com.pelmetor.fe.bean.GaeAppStructJsBean;
import com.pelmetor.fe.bean.StyleFileJsBean;
import com.pelmetor.rf.proxy.ServiceProxyFactory;
import com.pelmetor.ws.BaseException;
import com.pelmetor.ws.StyleFile;
import com.pelmetor.ws.core.StringCursor;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds no state besides the service reference, so every call's result depends only on its
 * arguments and on what the current service returns.
 */
public class StyleFileWebService
{
    /**
     * Used only for finer-level "BEGIN" traces in getStyleFiles, getAllStyleFileKeys and
     * findStyleFileKeys.
     */
    private static final Logger log = Logger.getLogger(StyleFileWebService.class.getName());

    // Af service interface.
    private StyleFileService mService = null;
    /**
     * Takes the style-file proxy from the ServiceProxyFactory singleton at construction time.
     */
    public StyleFileWebService()
    {
        this(ServiceProxyFactory.getInstance().getStyleFileServiceProxy());   // set service proxy in the constructor by default
    }
    /**
     * Lets a caller inject its own service; passing null is tolerated because getServiceProxy
     * fetches the factory proxy on first use.
     */
    public StyleFileWebService(StyleFileService service)
    {
        mService = service;
    }
    /**
     * Every service call in the class goes through this method rather than reading mService
     * directly, so a null field is replaced by the factory proxy before use.
     */
    protected StyleFileService getServiceProxy()
    {
    	if(mService == null) {  // lazily fall back to the default proxy
    		mService = ServiceProxyFactory.getInstance().getStyleFileServiceProxy();
    	}
   	 return mService;
    }
    /**
     * Replaces the service for all later calls on this instance; setting null makes the next call
     * fall back to the factory proxy again.
     */
    protected void setServiceProxy(StyleFileService service)
    {
        mService = service;
    }

    ///////////////////////////////////////////
    // StyleFile related methods
    ///////////////////////////////////////////

    public StyleFileJsBean getStyleFile(String guid) throws WebException
    {
        // A null from the service becomes a null JS bean, because the converter maps null to null.
        try {
        	  StyleFile styleFile = getServiceProxy().getStyleFile(guid);
            return convertStyleFileToJsBean(styleFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Returns the service's value for one named field as is, with no JS-bean conversion and no
     * null handling.
     */
    public Object getStyleFile(String guid, String field) throws WebException
    {
        try {
            return getServiceProxy().getStyleFile(guid, field);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Converts element by element in the service's order; a null element becomes a null entry, so
     * a service result of [a, null] gives [jsA, null].
     */
    public List<StyleFileJsBean> getStyleFiles(List<String> guids) throws WebException
    {
        log.finer("BEGIN");

        try {
            List<StyleFileJsBean> jsBeans = new ArrayList<StyleFileJsBean>();
            List<StyleFile> styleFiles = getServiceProxy().getStyleFiles(guids);
            // A null list from the service yields an empty list, so callers of this method never
            // receive null on success.
            if(styleFiles != null) {
                for(StyleFile styleFile : styleFiles) {
                    jsBeans.add(convertStyleFileToJsBean(styleFile));
                }
            }
            return jsBeans;
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Passes null for ordering, offset and count, and through the next overload also for the
     * cursor, leaving their meaning to the service.
     */
    public List<StyleFileJsBean> getAllStyleFiles() throws WebException
    {
        return getAllStyleFiles(null, null, null);
    }

    public List<StyleFileJsBean> getAllStyleFiles(String ordering, Long offset, Integer count) throws WebException
    {
        return getAllStyleFiles(ordering, offset, count, null);
    }

    /**
     * Same conversion as getStyleFiles: an empty list is returned when the service gives null, and
     * nulls inside the list are kept as null entries.
     */
    public List<StyleFileJsBean> getAllStyleFiles(String ordering, Long offset, Integer count, StringCursor forwardCursor) throws WebException
    {
        try {
            List<StyleFileJsBean> jsBeans = new ArrayList<StyleFileJsBean>();
            List<StyleFile> styleFiles = getServiceProxy().getAllStyleFiles(ordering, offset, count, forwardCursor);
            if(styleFiles != null) {
                for(StyleFile styleFile : styleFiles) {
                    jsBeans.add(convertStyleFileToJsBean(styleFile));
                }
            }
            return jsBeans;
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Delegates with a null forward cursor.
     */
    public List<String> getAllStyleFileKeys(String ordering, Long offset, Integer count) throws WebException
    {
        return getAllStyleFileKeys(ordering, offset, count, null);
    }

    /**
     * The key list is passed through unchanged, so unlike the bean-list methods a null from the
     * service reaches the caller.
     */
    public List<String> getAllStyleFileKeys(String ordering, Long offset, Integer count, StringCursor forwardCursor) throws WebException
    {
        log.finer("BEGIN");

        try {
            return getServiceProxy().getAllStyleFileKeys(ordering, offset, count, forwardCursor);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Fills grouping, unique, offset, count and cursor with null through the chain of overloads
     * below.
     */
    public List<StyleFileJsBean> findStyleFiles(String filter, String ordering, String params, List<String> values) throws WebException
    {
        return findStyleFiles(filter, ordering, params, values, null, null, null, null);
    }

    public List<StyleFileJsBean> findStyleFiles(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count) throws WebException
    {
        return findStyleFiles(filter, ordering, params, values, grouping, unique, offset, count, null);
    }

    /**
     * Every argument goes to the service unchanged; only the result is converted, with a null list
     * turned into an empty one.
     */
    public List<StyleFileJsBean> findStyleFiles(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count, StringCursor forwardCursor) throws WebException
    {
        try {
            List<StyleFileJsBean> jsBeans = new ArrayList<StyleFileJsBean>();
            List<StyleFile> styleFiles = getServiceProxy().findStyleFiles(filter, ordering, params, values, grouping, unique, offset, count, forwardCursor);
            if(styleFiles != null) {
                for(StyleFile styleFile : styleFiles) {
                    jsBeans.add(convertStyleFileToJsBean(styleFile));
                }
            }
            return jsBeans;
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Delegates with a null forward cursor.
     */
    public List<String> findStyleFileKeys(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count) throws WebException
    {
        return findStyleFileKeys(filter, ordering, params, values, grouping, unique, offset, count, null);
    }

    /**
     * Returns the service's key list directly, without conversion or a null check.
     */
    public List<String> findStyleFileKeys(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count, StringCursor forwardCursor) throws WebException
    {
        log.finer("BEGIN");

        try {
            return getServiceProxy().findStyleFileKeys(filter, ordering, params, values, grouping, unique, offset, count, forwardCursor);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Filter, params, values and aggregate are forwarded unchanged, and the Long comes straight
     * from the service.
     */
    public Long getCount(String filter, String params, List<String> values, String aggregate) throws WebException
    {
        try {
            return getServiceProxy().getCount(filter, params, values, aggregate);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Only gaeApp is converted, from JS bean to bean, before the call; all other arguments and the
     * returned string pass straight through.
     */
    public String createStyleFile(String managerApp, String appAcl, GaeAppStructJsBean gaeApp, String ownerUser, String userAcl, String user, String appId, String folder, String name, String description, String version, String fileName, String fileType, String fileLink, String shortLink, String mimeType, String characterSet, String memo, List<String> attributes, String accessType, String viewType, String shareType, String status, Long expirationTime, List<String> images) throws WebException
    {
        try {
            return getServiceProxy().createStyleFile(managerApp, appAcl, GaeAppStructWebService.convertGaeAppStructJsBeanToBean(gaeApp), ownerUser, userAcl, user, appId, folder, name, description, version, fileName, fileType, fileLink, shortLink, mimeType, characterSet, memo, attributes, accessType, viewType, shareType, status, expirationTime, images);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * A null jsBean converts to a null StyleFile, which is then handed to the service as is.
     */
    public String createStyleFile(StyleFileJsBean jsBean) throws WebException
    {
        try {
            StyleFile styleFile = convertStyleFileJsBeanToBean(jsBean);
            return getServiceProxy().createStyleFile(styleFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    public StyleFileJsBean constructStyleFile(StyleFileJsBean jsBean) throws WebException
    {
        try {
            // The JS bean is converted first so the service receives its own bean type.
            StyleFile styleFile = convertStyleFileJsBeanToBean(jsBean);
            // The returned bean is built from what the service hands back, not from the argument,
            // so values the service fills in reach the caller.
            styleFile = getServiceProxy().constructStyleFile(styleFile);
            return convertStyleFileToJsBean(styleFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Same argument handling as the long createStyleFile, with the guid placed first and a Boolean
     * result from the service.
     */
    public Boolean updateStyleFile(String guid, String managerApp, String appAcl, GaeAppStructJsBean gaeApp, String ownerUser, String userAcl, String user, String appId, String folder, String name, String description, String version, String fileName, String fileType, String fileLink, String shortLink, String mimeType, String characterSet, String memo, List<String> attributes, String accessType, String viewType, String shareType, String status, Long expirationTime, List<String> images) throws WebException
    {
        try {
            return getServiceProxy().updateStyleFile(guid, managerApp, appAcl, GaeAppStructWebService.convertGaeAppStructJsBeanToBean(gaeApp), ownerUser, userAcl, user, appId, folder, name, description, version, fileName, fileType, fileLink, shortLink, mimeType, characterSet, memo, attributes, accessType, viewType, shareType, status, expirationTime, images);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Converts the JS bean, including its created and modified times, before handing it to the
     * service.
     */
    public Boolean updateStyleFile(StyleFileJsBean jsBean) throws WebException
    {
        try {
            StyleFile styleFile = convertStyleFileJsBeanToBean(jsBean);
            return  getServiceProxy().updateStyleFile(styleFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Like constructStyleFile, the result is built from the object the service returns, not from
     * the argument.
     */
    public StyleFileJsBean refreshStyleFile(StyleFileJsBean jsBean) throws WebException
    {
        try {
            StyleFile styleFile = convertStyleFileJsBeanToBean(jsBean);
            styleFile = getServiceProxy().refreshStyleFile(styleFile);
            return convertStyleFileToJsBean(styleFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Deletes by guid alone; the Boolean result comes from the service unchanged.
     */
    public Boolean deleteStyleFile(String guid) throws WebException
    {
        try {
            return  getServiceProxy().deleteStyleFile(guid);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * The whole converted bean is passed, not just its guid.
     */
    public Boolean deleteStyleFile(StyleFileJsBean jsBean) throws WebException
    {
        try {
            StyleFile styleFile = convertStyleFileJsBeanToBean(jsBean);
            return  getServiceProxy().deleteStyleFile(styleFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Returns the service's Long for a filtered delete, using the same filter, params and values
     * form as getCount.
     */
    public Long deleteStyleFiles(String filter, String params, List<String> values) throws WebException
    {
        try {
            return getServiceProxy().deleteStyleFiles(filter, params, values);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }


    /**
     * Maps null to null; otherwise every field is copied one to one, and only gaeApp goes through
     * its own converter.
     */
    public static StyleFileJsBean convertStyleFileToJsBean(StyleFile styleFile)
    {
        StyleFileJsBean jsBean = null;
        if(styleFile != null) {
            jsBean = new StyleFileJsBean();
            jsBean.setGuid(styleFile.getGuid());
            jsBean.setManagerApp(styleFile.getManagerApp());
            jsBean.setAppAcl(styleFile.getAppAcl());
            jsBean.setGaeApp(GaeAppStructWebService.convertGaeAppStructToJsBean(styleFile.getGaeApp()));
            jsBean.setOwnerUser(styleFile.getOwnerUser());
            jsBean.setUserAcl(styleFile.getUserAcl());
            jsBean.setUser(styleFile.getUser());
            jsBean.setAppId(styleFile.getAppId());
            jsBean.setFolder(styleFile.getFolder());
            jsBean.setName(styleFile.getName());
            jsBean.setDescription(styleFile.getDescription());
            jsBean.setVersion(styleFile.getVersion());
            jsBean.setFileName(styleFile.getFileName());
            jsBean.setFileType(styleFile.getFileType());
            jsBean.setFileLink(styleFile.getFileLink());
            jsBean.setShortLink(styleFile.getShortLink());
            jsBean.setMimeType(styleFile.getMimeType());
            jsBean.setCharacterSet(styleFile.getCharacterSet());
            jsBean.setMemo(styleFile.getMemo());
            jsBean.setAttributes(styleFile.getAttributes());
            jsBean.setAccessType(styleFile.getAccessType());
            jsBean.setViewType(styleFile.getViewType());
            jsBean.setShareType(styleFile.getShareType());
            jsBean.setStatus(styleFile.getStatus());
            jsBean.setExpirationTime(styleFile.getExpirationTime());
            jsBean.setImages(styleFile.getImages());
            jsBean.setCreatedTime(styleFile.getCreatedTime());
            jsBean.setModifiedTime(styleFile.getModifiedTime());
        }
        return jsBean;
    }

    /**
     * Builds a StyleFileBean but returns it as StyleFile; null in gives null out, and created and
     * modified times are copied from the JS bean like any other field.
     */
    public static StyleFile convertStyleFileJsBeanToBean(StyleFileJsBean jsBean)
    {
        StyleFileBean styleFile = null;
        if(jsBean != null) {
            styleFile = new StyleFileBean();
            styleFile.setGuid(jsBean.getGuid());
            styleFile.setManagerApp(jsBean.getManagerApp());
            styleFile.setAppAcl(jsBean.getAppAcl());
            styleFile.setGaeApp(GaeAppStructWebService.convertGaeAppStructJsBeanToBean(jsBean.getGaeApp()));
            styleFile.setOwnerUser(jsBean.getOwnerUser());
            styleFile.setUserAcl(jsBean.getUserAcl());
            styleFile.setUser(jsBean.getUser());
            styleFile.setAppId(jsBean.getAppId());
            styleFile.setFolder(jsBean.getFolder());
            styleFile.setName(jsBean.getName());
            styleFile.setDescription(jsBean.getDescription());
            styleFile.setVersion(jsBean.getVersion());
            styleFile.setFileName(jsBean.getFileName());
            styleFile.setFileType(jsBean.getFileType());
            styleFile.setFileLink(jsBean.getFileLink());
            styleFile.setShortLink(jsBean.getShortLink());
            styleFile.setMimeType(jsBean.getMimeType());
            styleFile.setCharacterSet(jsBean.getCharacterSet());
            styleFile.setMemo(jsBean.getMemo());
            styleFile.setAttributes(jsBean.getAttributes());
            styleFile.setAccessType(jsBean.getAccessType());
            styleFile.setViewType(jsBean.getViewType());
            styleFile.setShareType(jsBean.getShareType());
            styleFile.setStatus(jsBean.getStatus());
            styleFile.setExpirationTime(jsBean.getExpirationTime());
            styleFile.setImages(jsBean.getImages());
            styleFile.setCreatedTime(jsBean.getCreatedTime());
            styleFile.setModifiedTime(jsBean.getModifiedTime());
        }
        return styleFile;
    }


}
