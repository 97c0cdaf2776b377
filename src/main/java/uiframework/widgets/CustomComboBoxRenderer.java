/*
 * Shows each combo-box list cell through this one opaque label. An IDDescrItem is shown by its
 * getDescr() text and any other value by toString(), with the list's selection or normal colors
 * copied on.
 */
package uiframework.widgets;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

public class CustomComboBoxRenderer extends JLabel implements ListCellRenderer {

	private static final long serialVersionUID = -802469877418383321L;
	
	private Border emptyBorder;
	
	public CustomComboBoxRenderer(){
		
		// A one-pixel empty border pads the text on every side without drawing a line.
		emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
		
		setOpaque(true);
		setBorder(emptyBorder);
	}

	public Component getListCellRendererComponent(JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus) {
		
		if ( value instanceof IDDescrItem ){
			setText( ((IDDescrItem)value).getDescr() );
		} else if ( value != null ){
			setText(value.toString());
		} else {
			setText("");
		}
		
		if(isSelected) {
			setBackground( list.getSelectionBackground() );
			setForeground( list.getSelectionForeground() );
		}
		else {
			setBackground( list.getBackground() );
			setForeground( list.getForeground() );
		}
	 
		// The same label instance is returned for every cell, so each call must reset the text and
		// both colors.
		return this;
	}
}
