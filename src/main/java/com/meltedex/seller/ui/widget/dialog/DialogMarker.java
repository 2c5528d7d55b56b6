package com.meltedex.seller.ui.widget.dialog;

/**
 * 标记接口
 */
public interface DialogMarker {
}
