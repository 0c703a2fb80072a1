/*
 * Adds the libraries list to the shared file fields; the mapper builds this class whenever a
 * ScriptFile is read from an answer.
 */
package com.pelmetor.af.bean;

import com.pelmetor.ws.ScriptFile;

import java.util.List;

/**
 * ScriptFile with setters.
 */
public class ScriptFileBean extends BaseFileBean implements ScriptFile {

    private List<String> libraries;

    public List<String> getLibraries() {
        return libraries;
    }

    public void setLibraries(List<String> libraries) {
        this.libraries = libraries;
    }

}
