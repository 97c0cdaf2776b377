/*
 * Marker type for draggable list entries; DBid joins Context.REALTIME, "public" and "null" with
 * commas.
 */
package uiframework.widgets.keyidsearcher.component.model;

import context.Context;

import java.io.Serializable;

public interface DBTableModel extends Serializable {
	public static String DBid = Context.REALTIME + "," +
								"public" + "," + "null";
	
}
