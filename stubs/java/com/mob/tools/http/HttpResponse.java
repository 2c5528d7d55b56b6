package com.mob.tools.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the MobTools HTTP response interface (library not served), implemented by the
 * project's HttpConnection.
 */
public interface HttpResponse {
    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    InputStream getErrorStream() throws IOException;
}
