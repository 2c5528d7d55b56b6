package com.bdlocmap.listener;

/**
 * Stand-in for the app's private location module (not published): another name of
 * BaseLocationListener.
 */
public abstract class OnLocationListener extends BaseLocationListener {
}
