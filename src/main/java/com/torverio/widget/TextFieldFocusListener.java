package com.torverio.widget;

import android.view.View;

/**
 * Forwards every focus change to the field it was created for.
 */
final class TextFieldFocusListener implements View.OnFocusChangeListener {

	private final TextField field;

	private TextFieldFocusListener(TextField field) {
		this.field = field;
	}

	public static View.OnFocusChangeListener create(TextField field) {
		return new TextFieldFocusListener(field);
	}

	@Override
	public void onFocusChange(final View view, final boolean hasFocus) {
		this.field.handleFocusChange(view, hasFocus);
	}

}
