package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Replacement of recyclerview-animators' FadeInAnimator (the served 1.x fails on the support
 * library used here): added items fade in and removed items fade out, which is what the support
 * library's DefaultItemAnimator does.
 */
public class FadeInAnimator extends DefaultItemAnimator {
}
