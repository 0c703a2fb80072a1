/*
 * Exposes script-file operations to a JavaScript-facing layer by forwarding each call to a
 * ScriptFileService and translating between ScriptFile objects and ScriptFileJsBean objects. Every
 * public method gets the service through getServiceProxy, calls it, converts any beans that come
 * back, and rethrows a BaseException as a WebException. The nested gaeApp value is converted
 * separately by GaeAppStructWebService in both directions. The only shared state is the mService
 * delegate, which the constructors or setServiceProxy can replace and every call reads. Shorter
 * overloads fill their missing arguments with null and forward to the longest form.
 */
package com.pelmetor.rw.service;

import com.pelmetor.af.bean.ScriptFileBean;
import com.pelmetor.af.service.ScriptFileService;
import com.pelmetor.fe.WebException;
import com.pelmetor.fe.bean.GaeAppStructJsBean;
import com.pelmetor.fe.bean.ScriptFileJsBean;
import com.pelmetor.rf.proxy.ServiceProxyFactory;
import com.pelmetor.ws.BaseException;
import com.pelmetor.ws.ScriptFile;
import com.pelmetor.ws.core.StringCursor;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class ScriptFileWebService
{
    /**
     * Used only at the finer level, to mark entry into the multi-result and key-listing methods.
     */
    private static final Logger log = Logger.getLogger(ScriptFileWebService.class.getName());

    // Af service interface.
    private ScriptFileService mService = null;
    
    /**
     * Resolves the proxy from the factory singleton when the object is built, not on first use.
     */
    public ScriptFileWebService()
    {
        this(ServiceProxyFactory.getInstance().getScriptFileServiceProxy());
    }
    /**
     * A null service is accepted here, because getServiceProxy looks one up from the factory on
     * the next call.
     */
    public ScriptFileWebService(ScriptFileService service)
    {
        this.mService = service;
    }
    
    /**
     * The public methods read the delegate through here, not through the field directly. That way
     * a null left by a constructor or by setServiceProxy is replaced with the factory proxy on
     * demand and then kept.
     */
    protected ScriptFileService getServiceProxy()
    {
        if(mService == null) {
            mService = ServiceProxyFactory.getInstance().getScriptFileServiceProxy();        
        }
        return mService;
    }
    /**
     * Passing null clears the delegate, so the next call fetches a fresh proxy from the factory.
     */
    protected void setServiceProxy(ScriptFileService service)
    {
        this.mService = service;   
    }

    
    /**
     * If the service returns null for an unknown guid, the converter maps it to null, so callers
     * get null rather than an exception.
     */
    public ScriptFileJsBean getScriptFile(String guid) throws WebException
    {
        try {
            ScriptFile scriptFile = getServiceProxy().getScriptFile(guid);
            return convertScriptFileToJsBean(scriptFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * The value is returned exactly as the service gives it, with no bean conversion, so its
     * runtime type depends on the requested field.
     */
    public Object getScriptFile(String guid, String field) throws WebException
    {
        try {
            return getServiceProxy().getScriptFile(guid, field);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * The result is never null: a null list from the service yields an empty list. A null element
     * in the service list becomes a null element here, because the converter maps null to null.
     */
    public List<ScriptFileJsBean> getScriptFiles(List<String> guids) throws WebException
    {
        log.finer("BEGIN");

        try {
            List<ScriptFileJsBean> jsBeans = new ArrayList<ScriptFileJsBean>();

            // The guid list is forwarded as given; any validation or handling of an empty or null
            // list is left to the service.
            List<ScriptFile> scriptFiles = getServiceProxy().getScriptFiles(guids);
            if (scriptFiles != null) {
                for (ScriptFile scriptFile : scriptFiles) {
                    jsBeans.add(convertScriptFileToJsBean(scriptFile));
                }
            }
            return jsBeans;
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * All three nulls let the service choose its own ordering and paging. This matches calling the
     * four-argument form with no forward cursor.
     */
    public List<ScriptFileJsBean> getAllScriptFiles() throws WebException
    {
        return getAllScriptFiles(null, null, null);
    }

    public List<ScriptFileJsBean> getAllScriptFiles(String ordering, Long offset, Integer count) throws WebException
    {
        return getAllScriptFiles(ordering, offset, count, null);
    }

    /**
     * Offset, count and cursor are forwarded untouched. As with getScriptFiles, a null service
     * result becomes an empty list, never null.
     */
    public List<ScriptFileJsBean> getAllScriptFiles(String ordering, Long offset, Integer count, StringCursor forwardCursor) throws WebException
    {
        try {
            List<ScriptFileJsBean> jsBeans = new ArrayList<ScriptFileJsBean>();

            List<ScriptFile> scriptFiles = getServiceProxy().getAllScriptFiles(ordering, offset, count, forwardCursor);
            if (scriptFiles != null) {
                for (ScriptFile scriptFile : scriptFiles) {
                    jsBeans.add(convertScriptFileToJsBean(scriptFile));
                }
            }
            return jsBeans;
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Same as the cursor form below, with a null forward cursor.
     */
    public List<String> getAllScriptFileKeys(String ordering, Long offset, Integer count) throws WebException
    {
        return getAllScriptFileKeys(ordering, offset, count, null);
    }

    /**
     * Keys are plain strings and need no conversion. Unlike the bean-returning methods, the
     * service's list is returned as is, so a null result reaches the caller unchanged.
     */
    public List<String> getAllScriptFileKeys(String ordering, Long offset, Integer count, StringCursor forwardCursor) throws WebException
    {
        log.finer("BEGIN");

        try {
            return getServiceProxy().getAllScriptFileKeys(ordering, offset, count, forwardCursor);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Grouping, unique, offset, count and cursor are all passed as null, so only the filter,
     * ordering and parameter values shape the query.
     */
    public List<ScriptFileJsBean> findScriptFiles(String filter, String ordering, String params, List<String> values) throws WebException
    {
        return findScriptFiles(filter, ordering, params, values, null, null, null, null);
    }

    /**
     * Same query without a forward cursor.
     */
    public List<ScriptFileJsBean> findScriptFiles(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count) throws WebException
    {
        return findScriptFiles(filter, ordering, params, values, grouping, unique, offset, count, null);
    }

   /**
    * The filter, params and values strings go to the service without parsing, so their syntax is
    * whatever the service accepts. A null service result becomes an empty list.
    */
   public List<ScriptFileJsBean> findScriptFiles(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count, StringCursor forwardCursor) throws WebException
    {
        try {
            List<ScriptFileJsBean> jsBeans = new ArrayList<ScriptFileJsBean>();

            List<ScriptFile> scriptFiles = getServiceProxy().findScriptFiles(filter, ordering, params, values, grouping, unique, offset, count, forwardCursor);
            if (scriptFiles != null) {
                for (ScriptFile scriptFile : scriptFiles) {
                    jsBeans.add(convertScriptFileToJsBean(scriptFile));
                }
            }
            return jsBeans;
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Key-only variant without a cursor.
     */
    public List<String> findScriptFileKeys(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count) throws WebException
    {
        return findScriptFileKeys(filter, ordering, params, values, grouping, unique, offset, count, null);
    }

    /**
     * Returns the service's key list directly, including a null result, without wrapping it in a
     * new list.
     */
    public List<String> findScriptFileKeys(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count, StringCursor forwardCursor) throws WebException
    {
        log.finer("BEGIN");

        try {
            return getServiceProxy().findScriptFileKeys(filter, ordering, params, values, grouping, unique, offset, count, forwardCursor);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * The filter, params, values and aggregate are forwarded as given, and the Long from the
     * service is returned unchanged.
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
     * Only gaeApp needs conversion; every other argument is a plain value or list and goes
     * straight to the service, whose returned String is passed back.
     */
    public String createScriptFile(String managerApp, String appAcl, GaeAppStructJsBean gaeApp, String ownerUser, String userAcl, String user, String appId, String folder, String name, String description, String version, String fileName, String fileType, String fileLink, String shortLink, String mimeType, String characterSet, String memo, List<String> attributes, String accessType, String viewType, String shareType, String status, Long expirationTime, List<String> libraries) throws WebException
    {
        try {
            return getServiceProxy().createScriptFile(managerApp, appAcl, GaeAppStructWebService.convertGaeAppStructJsBeanToBean(gaeApp), ownerUser, userAcl, user, appId, folder, name, description, version, fileName, fileType, fileLink, shortLink, mimeType, characterSet, memo, attributes, accessType, viewType, shareType, status, expirationTime, libraries);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * A null jsBean converts to null, and that null is handed to the service, which decides how to
     * respond.
     */
    public String createScriptFile(ScriptFileJsBean jsBean) throws WebException
    {
        try {
            ScriptFile scriptFile = convertScriptFileJsBeanToBean(jsBean);
            return getServiceProxy().createScriptFile(scriptFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }
    /**
     * Round trip: the bean is converted in, the service returns its own ScriptFile, and that
     * result is converted back. Fields filled in by the service therefore reach the caller.
     */
    public ScriptFileJsBean constructScriptFile(ScriptFileJsBean jsBean) throws WebException
    {
        try {
            ScriptFile scriptFile = convertScriptFileJsBeanToBean(jsBean);
            scriptFile = getServiceProxy().constructScriptFile(scriptFile);
            return convertScriptFileToJsBean(scriptFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * The guid picks the record to change; the remaining arguments mirror the create form, with
     * gaeApp converted the same way.
     */
    public Boolean updateScriptFile(String guid, String managerApp, String appAcl, GaeAppStructJsBean gaeApp, String ownerUser, String userAcl, String user, String appId, String folder, String name, String description, String version, String fileName, String fileType, String fileLink, String shortLink, String mimeType, String characterSet, String memo, List<String> attributes, String accessType, String viewType, String shareType, String status, Long expirationTime, List<String> libraries) throws WebException
    {
        try {
            return getServiceProxy().updateScriptFile(guid, managerApp, appAcl, GaeAppStructWebService.convertGaeAppStructJsBeanToBean(gaeApp), ownerUser, userAcl, user, appId, folder, name, description, version, fileName, fileType, fileLink, shortLink, mimeType, characterSet, memo, attributes, accessType, viewType, shareType, status, expirationTime, libraries);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * All fields of the bean are copied into a ScriptFileBean, including createdTime and
     * modifiedTime, so the service receives whatever timestamps the caller supplied.
     */
    public Boolean updateScriptFile(ScriptFileJsBean jsBean) throws WebException
    {
        try {
            ScriptFile scriptFile = convertScriptFileJsBeanToBean(jsBean);
            return getServiceProxy().updateScriptFile(scriptFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }
    /**
     * Works like constructScriptFile, but the service's refresh result replaces the converted
     * input before it is converted back.
     */
    public ScriptFileJsBean refreshScriptFile(ScriptFileJsBean jsBean) throws WebException
    {
        try {
            ScriptFile scriptFile = convertScriptFileJsBeanToBean(jsBean);
            scriptFile = getServiceProxy().refreshScriptFile(scriptFile);
            return convertScriptFileToJsBean(scriptFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Deletes by guid alone; the Boolean from the service is returned unchanged.
     */
    public Boolean deleteScriptFile(String guid) throws WebException
    {
        try {
            return getServiceProxy().deleteScriptFile(guid);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * The whole bean is converted, not just its guid, before being passed to the service for
     * deletion.
     */
    public Boolean deleteScriptFile(ScriptFileJsBean jsBean) throws WebException
    {
        try {
            ScriptFile scriptFile = convertScriptFileJsBeanToBean(jsBean);
            return getServiceProxy().deleteScriptFile(scriptFile);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

    /**
     * Bulk delete by filter; the Long the service returns is passed back unchanged.
     */
    public Long deleteScriptFiles(String filter, String params, List<String> values) throws WebException
    {
        try {
            return getServiceProxy().deleteScriptFiles(filter, params, values);
        } catch (BaseException bex) {
            throw new WebException(bex);
        }
    }

       
    /**
     * Null in gives null out; otherwise every field is copied one to one. The attributes and
     * libraries lists are set straight from the getters, so the new bean holds whatever list
     * objects the getters return. gaeApp is the only field that goes through a nested converter.
     */
    public static ScriptFileJsBean convertScriptFileToJsBean(ScriptFile scriptFile)
    {
        ScriptFileJsBean jsBean = null;
        if(scriptFile != null) {
            jsBean = new ScriptFileJsBean();
            jsBean.setGuid(scriptFile.getGuid());
            jsBean.setManagerApp(scriptFile.getManagerApp());
            jsBean.setAppAcl(scriptFile.getAppAcl());
            jsBean.setGaeApp(GaeAppStructWebService.convertGaeAppStructToJsBean(scriptFile.getGaeApp()));
            jsBean.setOwnerUser(scriptFile.getOwnerUser());
            jsBean.setUserAcl(scriptFile.getUserAcl());
            jsBean.setUser(scriptFile.getUser());
            jsBean.setAppId(scriptFile.getAppId());
            jsBean.setFolder(scriptFile.getFolder());
            jsBean.setName(scriptFile.getName());
            jsBean.setDescription(scriptFile.getDescription());
            jsBean.setVersion(scriptFile.getVersion());
            jsBean.setFileName(scriptFile.getFileName());
            jsBean.setFileType(scriptFile.getFileType());
            jsBean.setFileLink(scriptFile.getFileLink());
            jsBean.setShortLink(scriptFile.getShortLink());
            jsBean.setMimeType(scriptFile.getMimeType());
            jsBean.setCharacterSet(scriptFile.getCharacterSet());
            jsBean.setMemo(scriptFile.getMemo());
            jsBean.setAttributes(scriptFile.getAttributes());
            jsBean.setAccessType(scriptFile.getAccessType());
            jsBean.setViewType(scriptFile.getViewType());
            jsBean.setShareType(scriptFile.getShareType());
            jsBean.setStatus(scriptFile.getStatus());
            jsBean.setExpirationTime(scriptFile.getExpirationTime());
            jsBean.setLibraries(scriptFile.getLibraries());
            jsBean.setCreatedTime(scriptFile.getCreatedTime());
            jsBean.setModifiedTime(scriptFile.getModifiedTime());
        }
        return jsBean;
    }
    /**
     * Builds a ScriptFileBean and returns it as a ScriptFile, which the assignment to the return
     * type shows it can be. It mirrors convertScriptFileToJsBean field for field, so any field
     * added to one converter must be added to the other to keep round trips lossless.
     */
    public static ScriptFile convertScriptFileJsBeanToBean(ScriptFileJsBean jsBean)
    {
        ScriptFileBean scriptFile = null;
        if(jsBean != null) {
            scriptFile = new ScriptFileBean();
            scriptFile.setGuid(jsBean.getGuid());
            scriptFile.setManagerApp(jsBean.getManagerApp());
            scriptFile.setAppAcl(jsBean.getAppAcl());
            scriptFile.setGaeApp(GaeAppStructWebService.convertGaeAppStructJsBeanToBean(jsBean.getGaeApp()));
            scriptFile.setOwnerUser(jsBean.getOwnerUser());
            scriptFile.setUserAcl(jsBean.getUserAcl());
            scriptFile.setUser(jsBean.getUser());
            scriptFile.setAppId(jsBean.getAppId());
            scriptFile.setFolder(jsBean.getFolder());
            scriptFile.setName(jsBean.getName());
            scriptFile.setDescription(jsBean.getDescription());
            scriptFile.setVersion(jsBean.getVersion());
            scriptFile.setFileName(jsBean.getFileName());
            scriptFile.setFileType(jsBean.getFileType());
            scriptFile.setFileLink(jsBean.getFileLink());
            scriptFile.setShortLink(jsBean.getShortLink());
            scriptFile.setMimeType(jsBean.getMimeType());
            scriptFile.setCharacterSet(jsBean.getCharacterSet());
            scriptFile.setMemo(jsBean.getMemo());
            scriptFile.setAttributes(jsBean.getAttributes());
            scriptFile.setAccessType(jsBean.getAccessType());
            scriptFile.setViewType(jsBean.getViewType());
            scriptFile.setShareType(jsBean.getShareType());
            scriptFile.setStatus(jsBean.getStatus());
            scriptFile.setExpirationTime(jsBean.getExpirationTime());
            scriptFile.setLibraries(jsBean.getLibraries());
            scriptFile.setCreatedTime(jsBean.getCreatedTime());
            scriptFile.setModifiedTime(jsBean.getModifiedTime());
        }
        return scriptFile;
    }

}
