/*
 * Table model of the journal tab: the column titles come from setHeader, the rows from setData, a
 * Vector of row Vectors that the frame refills in place before firing one data change. A column's
 * class is the class of its first value, so the Date and String renderers apply. Cells are read
 * only.
 */
package com.lorvito.sendsms;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class JournalTableModel extends AbstractTableModel {
	private Vector header = new Vector();
	private Vector data = new Vector();

	void setHeader(Vector header) {
		this.header = header;
		fireTableStructureChanged();
	}

	void setData(Vector data) {
		this.data = data;
		fireTableDataChanged();
	}

	public int getRowCount() {
		return data.size();
	}

	public int getColumnCount() {
		return header.size();
	}

	public String getColumnName(int column) {
		return (String)header.elementAt(column);
	}

	public Object getValueAt(int row, int column) {
		return ((Vector)data.elementAt(row)).elementAt(column);
	}

	public Class getColumnClass(int column) {
		return data.isEmpty() ? Object.class : getValueAt(0, column).getClass();
	}
}
