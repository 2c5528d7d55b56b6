/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.meltedex.seller.ui.mvp.model;

public class AreaSelect {

}
