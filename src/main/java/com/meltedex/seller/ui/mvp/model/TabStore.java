/*
 * Empty class with no fields or methods, so it holds nothing.
 */
package com.meltedex.seller.ui.mvp.model;

public class TabStore {
}
