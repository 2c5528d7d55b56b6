package com.torverio.utils.observablescroll;

/**
 * Direction of the last scroll when the finger lifted.
 */
public enum ScrollState {
    STOP, UP, DOWN
}
