package com.pelmetor.ws;

import java.util.List;

/**
 * A style file kept on the file web service.
 */
public interface StyleFile extends BaseFile {
    List<String> getImages();
}
