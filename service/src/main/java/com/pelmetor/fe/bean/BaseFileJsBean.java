/*
 * Holder of the shared file fields in the shape that the pages exchange with the web services.
 * Unlike BaseFileBean, it implements no service interface and nests a GaeAppStructJsBean, which
 * GaeAppStructWebService converts to and from GaeAppStruct. Getters and setters only read and
 * write their field, with no checks, defaults or copies, so every field is null until it is set.
 */
package com.pelmetor.fe.bean;

import java.util.List;

/**
 * The fields that ScriptFileJsBean and StyleFileJsBean share.
 */
public abstract class BaseFileJsBean {

    /**
     * Null on a bean that has not been given a guid yet; the example sets the guid that a create
     * returns before refreshing by bean.
     */
    private String guid;
    private String managerApp;
    private String appAcl;
    /**
     * Page-side form of the application; GaeAppStructWebService copies its appId, appDomain and
     * namespace into a new GaeAppStructBean and back, turning null into null.
     */
    private GaeAppStructJsBean gaeApp;
    private String ownerUser;
    private String userAcl;
    private String user;
    private String appId;
    private String folder;
    private String name;
    private String description;
    private String version;
    private String fileName;
    private String fileType;
    private String fileLink;
    private String shortLink;
    private String mimeType;
    private String characterSet;
    private String memo;
    /**
     * The setter stores the caller's list itself, so a list made with Arrays.asList stays
     * fixed-size, and later edits to it show here.
     */
    private List<String> attributes;
    private String accessType;
    private String viewType;
    private String shareType;
    private String status;
    /**
     * Boxed Long so that null means no expiration was given; unboxing it into a long while it is
     * null throws NullPointerException.
     */
    private Long expirationTime;
    /**
     * The field-by-field create and update methods of the service interfaces take no created or
     * modified time, so these are values to read back, as the example does after a refresh.
     */
    private Long createdTime;
    private Long modifiedTime;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getManagerApp() {
        return managerApp;
    }

    public void setManagerApp(String managerApp) {
        this.managerApp = managerApp;
    }

    public String getAppAcl() {
        return appAcl;
    }

    public void setAppAcl(String appAcl) {
        this.appAcl = appAcl;
    }

    /**
     * Returns the nested bean itself, so setting its fields changes this file's application.
     */
    public GaeAppStructJsBean getGaeApp() {
        return gaeApp;
    }

    public void setGaeApp(GaeAppStructJsBean gaeApp) {
        this.gaeApp = gaeApp;
    }

    public String getOwnerUser() {
        return ownerUser;
    }

    public void setOwnerUser(String ownerUser) {
        this.ownerUser = ownerUser;
    }

    public String getUserAcl() {
        return userAcl;
    }

    public void setUserAcl(String userAcl) {
        this.userAcl = userAcl;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public String getShortLink() {
        return shortLink;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns the stored list itself, or null if none was set; edits made through it change this
     * bean.
     */
    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

}
