/*
 * Mutable box holding one String that callers can share and overwrite.
 */
package com.meltedex.seller;

public class StringHolder {
    public String value;
}
