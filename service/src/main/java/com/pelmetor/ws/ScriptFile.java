package com.pelmetor.ws;

import java.util.List;

/**
 * A script file kept on the file web service.
 */
public interface ScriptFile extends BaseFile {
    List<String> getLibraries();
}
