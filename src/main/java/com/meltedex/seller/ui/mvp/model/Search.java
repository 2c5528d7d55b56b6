/*
 * Declares an empty model class with no fields or methods.
 */
package com.meltedex.seller.ui.mvp.model;

public class Search {
}
