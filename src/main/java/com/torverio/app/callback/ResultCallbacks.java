/*
 * Holds ResultCallback, which reports a request's response or exception along with its action
 * string.
 */
package com.torverio.app.callback;

public class ResultCallbacks {

    public interface ResultCallback {

        void onPostError(Exception exception, String action);

        void onPostSuccess(String response, String action);

    }

}
