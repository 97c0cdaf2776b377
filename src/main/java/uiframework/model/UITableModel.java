/*
 * Table model that adds nothing of its own; each constructor passes its arguments unchanged to the
 * CustomTableModel constructor of the same shape.
 */
package uiframework.model;

import java.util.Vector;

import support.CustomTableModel;

public class UITableModel extends CustomTableModel {
	
	
	public UITableModel() {
		super();
	}

	public UITableModel(Vector data, int columnCount) {
		super(data, columnCount);
	}

	public UITableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	public UITableModel(Vector data, Vector columnNames) {
		super(data, columnNames);
	}
}
