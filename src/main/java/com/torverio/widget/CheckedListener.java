/*
 * Callback reporting a view together with its new checked state.
 */
package com.torverio.widget;

import android.view.View;

public interface CheckedListener {
	public void onChecked(View v,boolean ischecked);
}
