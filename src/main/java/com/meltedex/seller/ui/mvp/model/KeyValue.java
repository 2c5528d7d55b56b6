package com.meltedex.seller.ui.mvp.model;

/**
 * 键值对
 */

public class KeyValue {
}
