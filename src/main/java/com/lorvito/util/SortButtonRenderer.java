/*
 * Draws table header cells as buttons showing the column name; the sorted column also shows an
 * arrow for its direction.
 */
package com.lorvito.util;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class SortButtonRenderer extends JButton implements TableCellRenderer {
	/** Model column that is sorted, or -1. */
	private int sortColumn = -1;
	private boolean ascending = true;

	public void setSortColumn(int column, boolean ascending) {
		this.sortColumn = column;
		this.ascending = ascending;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		String text = (value == null) ? "" : value.toString();
		if (table != null && table.convertColumnIndexToModel(column) == sortColumn) {
			text += ascending ? " \u25B2" : " \u25BC";
		}
		setText(text);
		return this;
	}
}
