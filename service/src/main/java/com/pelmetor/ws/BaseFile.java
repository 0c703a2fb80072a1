package com.pelmetor.ws;

import java.util.List;

/**
 * The fields that script files and style files share, as the file web service gives them.
 */
public interface BaseFile {
    String getGuid();
    String getManagerApp();
    String getAppAcl();
    GaeAppStruct getGaeApp();
    String getOwnerUser();
    String getUserAcl();
    String getUser();
    String getAppId();
    String getFolder();
    String getName();
    String getDescription();
    String getVersion();
    String getFileName();
    String getFileType();
    String getFileLink();
    String getShortLink();
    String getMimeType();
    String getCharacterSet();
    String getMemo();
    List<String> getAttributes();
    String getAccessType();
    String getViewType();
    String getShareType();
    String getStatus();
    Long getExpirationTime();
    Long getCreatedTime();
    Long getModifiedTime();
}
