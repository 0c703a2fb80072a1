package com.pelmetor.fe.bean;

import java.util.List;

/**
 * A style file as the JavaScript pages see it.
 */
public class StyleFileJsBean extends BaseFileJsBean {

    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

}
