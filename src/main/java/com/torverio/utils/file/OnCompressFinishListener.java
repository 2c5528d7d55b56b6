package com.torverio.utils.file;

import java.util.ArrayList;

public interface OnCompressFinishListener {
    /**
     * The compressed files' paths, in the order given.
     */
    void onFinished(ArrayList compressed);
}
