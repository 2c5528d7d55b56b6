/*
 * Marker type with no members, returned by the show methods of both base dialogs.
 */
package com.torverio.widget.common;

public interface Dialogable {
}
