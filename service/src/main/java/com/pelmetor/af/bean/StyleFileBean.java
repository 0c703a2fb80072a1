/*
 * Adds the images list to the shared file fields; the mapper builds it wherever a StyleFile is
 * read.
 */
package com.pelmetor.af.bean;

import com.pelmetor.ws.StyleFile;

import java.util.List;

/**
 * StyleFile with setters.
 */
public class StyleFileBean extends BaseFileBean implements StyleFile {

    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

}
