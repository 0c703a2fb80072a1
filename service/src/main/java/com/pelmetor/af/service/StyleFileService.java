/*
 * Declares the style file operations served remotely through the proxy that ServiceProxyFactory
 * builds; it mirrors ScriptFileService, with images in place of libraries. The method and
 * parameter names form the request path and the JSON keys, so they must match what the service
 * expects.
 */
package com.pelmetor.af.service;

import com.pelmetor.ws.BaseException;
import com.pelmetor.ws.GaeAppStruct;
import com.pelmetor.ws.StyleFile;
import com.pelmetor.ws.core.StringCursor;

import java.util.List;

/**
 * The file web service's operations on style files.
 */
public interface StyleFileService {
    StyleFile getStyleFile(String guid) throws BaseException;
    /**
     * The Object result is left as the mapper's plain form of the JSON value: a map, list, string,
     * number or boolean.
     */
    Object getStyleFile(String guid, String field) throws BaseException;
    List<StyleFile> getStyleFiles(List<String> guids) throws BaseException;
    /**
     * The cursor is sent as its web-safe string and is overwritten with the answer's cursor,
     * becoming null if the answer carries none, so repeated calls with the same cursor move
     * through the results.
     */
    List<StyleFile> getAllStyleFiles(String ordering, Long offset, Integer count, StringCursor forwardCursor) throws BaseException;
    List<String> getAllStyleFileKeys(String ordering, Long offset, Integer count, StringCursor forwardCursor) throws BaseException;
    List<StyleFile> findStyleFiles(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count, StringCursor forwardCursor) throws BaseException;
    List<String> findStyleFileKeys(String filter, String ordering, String params, List<String> values, String grouping, Boolean unique, Long offset, Integer count, StringCursor forwardCursor) throws BaseException;
    Long getCount(String filter, String params, List<String> values, String aggregate) throws BaseException;
    String createStyleFile(String managerApp, String appAcl, GaeAppStruct gaeApp, String ownerUser, String userAcl, String user, String appId, String folder, String name, String description, String version, String fileName, String fileType, String fileLink, String shortLink, String mimeType, String characterSet, String memo, List<String> attributes, String accessType, String viewType, String shareType, String status, Long expirationTime, List<String> images) throws BaseException;
    /**
     * Returns the guid of the created file; the caller sets it on the bean before refreshing or
     * deleting by bean.
     */
    String createStyleFile(StyleFile styleFile) throws BaseException;
    StyleFile constructStyleFile(StyleFile styleFile) throws BaseException;
    Boolean updateStyleFile(String guid, String managerApp, String appAcl, GaeAppStruct gaeApp, String ownerUser, String userAcl, String user, String appId, String folder, String name, String description, String version, String fileName, String fileType, String fileLink, String shortLink, String mimeType, String characterSet, String memo, List<String> attributes, String accessType, String viewType, String shareType, String status, Long expirationTime, List<String> images) throws BaseException;
    Boolean updateStyleFile(StyleFile styleFile) throws BaseException;
    /**
     * Through the proxy, this returns a new StyleFileBean built from the answer; the bean passed
     * in is only serialized, not changed.
     */
    StyleFile refreshStyleFile(StyleFile styleFile) throws BaseException;
    Boolean deleteStyleFile(String guid) throws BaseException;
    Boolean deleteStyleFile(StyleFile styleFile) throws BaseException;
    Long deleteStyleFiles(String filter, String params, List<String> values) throws BaseException;
}
