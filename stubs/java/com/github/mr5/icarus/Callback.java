package com.github.mr5.icarus;

/**
 * Replacement of the Icarus editor's callback (library not served): receives a result of the
 * editor as text.
 */
public interface Callback {
    void run(String params);
}
