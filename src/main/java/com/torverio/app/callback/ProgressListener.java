/*
 * Receives bytes read so far, total content length and a completion flag.
 */
package com.torverio.app.callback;

/**
 * Progress Listener
 */
public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
