/*
 * Declares the script file operations that ServiceProxyFactory's proxy forwards to the remote
 * service. Each call becomes a POST named after the interface and the method, with the arguments
 * keyed by parameter name. Because those names go on the wire, renaming a parameter or a method
 * changes the request that the service receives.
 */
package com.pelmetor.af.service;

import com.pelmetor.ws.BaseException;
import com.pelmetor.ws.GaeAppStruct;
import com.pelmetor.ws.ScriptFile;
import com.pelmetor.ws.core.StringCursor;

import java.util.List;

/**
 * The file web service's operations on script files.
 */
public interface ScriptFileService {
    ScriptFile getScriptFile(String guid) throws BaseException;
    /**
     * Returns the value of one field; with the declared type Object, the JSON result arrives as
     * plain maps, lists, strings, numbers or booleans rather than as a bean.
     */
    Object getScriptFile(String guid, String field) throws BaseException;
    List<ScriptFile> getScriptFiles(List<String> guids) throws BaseException;
    /**
     * The cursor's current string is sent as forwardCursor and is then replaced by the answer's
     * cursor, which is null when the answer has none.
     */
    List<ScriptFile> getAllScriptFiles(String ordering, Long offset, Integer count, StringCursor forwardCursor) throws BaseException;
    List<String> getAllScriptFileKeys(String ordering, Long offset, Integer count, StringCursor forwardCursor) throws BaseException;
    List<ScriptFile> findScriptFiles(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count, StringCursor forwardCursor) throws BaseException;
    List<String> findScriptFileKeys(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count, StringCursor forwardCursor) throws BaseException;
    Long getCount(String filter, String params, List<String> values, String aggregate) throws BaseException;
    /**
     * Returns the new file's guid as the service answers it; every field except guid and the two
     * times can be given here.
     */
    String createScriptFile(String managerApp, String appAcl, GaeAppStruct gaeApp, String ownerUser, String userAcl, String user, String appId, String folder, String name, String description, String version, String fileName, String fileType, String fileLink, String shortLink, String mimeType, String characterSet, String memo, List<String> attributes, String accessType, String viewType, String shareType, String status, Long expirationTime, List<String> libraries) throws BaseException;
    String createScriptFile(ScriptFile scriptFile) throws BaseException;
    ScriptFile constructScriptFile(ScriptFile scriptFile) throws BaseException;
    Boolean updateScriptFile(String guid, String managerApp, String appAcl, GaeAppStruct gaeApp, String ownerUser, String userAcl, String user, String appId, String folder, String name, String description, String version, String fileName, String fileType, String fileLink, String shortLink, String mimeType, String characterSet, String memo, List<String> attributes, String accessType, String viewType, String shareType, String status, Long expirationTime, List<String> libraries) throws BaseException;
    Boolean updateScriptFile(ScriptFile scriptFile) throws BaseException;
    ScriptFile refreshScriptFile(ScriptFile scriptFile) throws BaseException;
    Boolean deleteScriptFile(String guid) throws BaseException;
    Boolean deleteScriptFile(ScriptFile scriptFile) throws BaseException;
    /**
     * Returns the number of files the service reports as deleted for the filter, with params
     * declaring the parameters that the filter names.
     */
    Long deleteScriptFiles(String filter, String params, List<String> values) throws BaseException;
}
