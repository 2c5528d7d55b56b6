/*
 * Empty class with no fields or methods, adding nothing to subclasses.
 */
package com.meltedex.seller.ui.mvp.model.common;

public class BaseModel {
}
