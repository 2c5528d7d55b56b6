/*
 * Marker interface that adds nothing beyond Android's Checkable contract.
 */
package com.torverio.app.callback;

import android.widget.Checkable;

public interface CheckableItem extends Checkable {

}
