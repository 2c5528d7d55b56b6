package com.torverio.app.callback;

public class ResultCallbacks {

    public interface ResultCallback {

        /**
         * The action string is passed to both methods so one callback can serve several requests.
         */
        void onError2(Exception exception, String action);

        void onSuccess2(String response, String action);

    }

}
