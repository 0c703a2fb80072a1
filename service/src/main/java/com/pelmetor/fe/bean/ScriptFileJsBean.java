package com.pelmetor.fe.bean;

import java.util.List;

/**
 * A script file as the JavaScript pages see it.
 */
public class ScriptFileJsBean extends BaseFileJsBean {

    private List<String> libraries;

    public List<String> getLibraries() {
        return libraries;
    }

    public void setLibraries(List<String> libraries) {
        this.libraries = libraries;
    }

}
