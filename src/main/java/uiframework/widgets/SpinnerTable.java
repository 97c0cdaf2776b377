/*
 * A table paired with a PageSpinner that fills its model. setColumnIdentifiers installs the model
 * and hands it to the spinner, and it has to run before setSelectSql loads rows.
 */
package uiframework.widgets;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class SpinnerTable extends JTable {
	private DefaultTableModel tableModel = new DefaultTableModel();
	private PageSpinner pageSpinner = null;
	
	public SpinnerTable() {
		pageSpinner = new PageSpinner();
	}

	public void setSelectSql(String selectSql) {
		pageSpinner.setSelectSql(selectSql);
	}

	public void setColumnIdentifiers(Vector v) {
		tableModel.setColumnIdentifiers(v);
		setModel(tableModel);
		pageSpinner.setTableModel(tableModel);
	}

	public PageSpinner getPageSpinner() {
		return pageSpinner;
	}
}
