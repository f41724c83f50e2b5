/*
 * A table model that shows the rows of another model in sorted order. Row i of this model is row
 * indexes[i] of the wrapped one. A click on a column header sorts by that column; a second click
 * on the same column reverses the order. Date cells compare as dates, all others as strings.
 * When the wrapped model changes, the rows are sorted again by the current column.
 */
package com.lorvito.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class TableSorter extends AbstractTableModel implements TableModelListener {
	private TableModel model;
	private Integer[] indexes = new Integer[0];
	/** Model column sorted by, or -1 while unsorted. */
	private int sortColumn = -1;
	private boolean ascending = true;

	public TableSorter(TableModel model) {
		this.model = model;
		model.addTableModelListener(this);
		sort();
	}

	public int getRowCount() {
		return indexes.length;
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	public String getColumnName(int column) {
		return model.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		return model.getColumnClass(column);
	}

	public Object getValueAt(int row, int column) {
		return model.getValueAt(indexes[row].intValue(), column);
	}

	public void tableChanged(TableModelEvent e) {
		sort();
		fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
	}

	private int compare(int row1, int row2) {
		Object o1 = model.getValueAt(row1, sortColumn);
		Object o2 = model.getValueAt(row2, sortColumn);
		int result;
		if (o1 == null || o2 == null) {
			result = (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
		} else if (o1 instanceof Date && o2 instanceof Date) {
			result = ((Date)o1).compareTo((Date)o2);
		} else {
			result = o1.toString().compareTo(o2.toString());
		}
		return ascending ? result : -result;
	}

	/** Rebuilds the row map for the wrapped model's current rows and sorts it. */
	private void sort() {
		indexes = new Integer[model.getRowCount()];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = Integer.valueOf(i);
		}
		if (sortColumn >= 0 && sortColumn < model.getColumnCount()) {
			// A stable sort keeps the file order of rows with equal keys.
			Arrays.sort(indexes, new Comparator<Integer>() {
				public int compare(Integer a, Integer b) {
					return TableSorter.this.compare(a.intValue(), b.intValue());
				}
			});
		}
	}

	public void sortByColumn(int column, boolean ascending) {
		this.sortColumn = column;
		this.ascending = ascending;
		sort();
		fireTableDataChanged();
	}

	/**
	 * Sorts the rows when a header cell of table is clicked, and tells the renderer which column is
	 * sorted in which direction.
	 */
	public void addMouseListenerToHeaderInTable(final JTable table, final SortButtonRenderer renderer) {
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int viewColumn = table.getColumnModel().getColumnIndexAtX(e.getX());
				int column = table.convertColumnIndexToModel(viewColumn);
				if (column < 0) {
					return;
				}
				sortByColumn(column, column == sortColumn ? !ascending : true);
				renderer.setSortColumn(column, ascending);
				table.getTableHeader().repaint();
			}
		});
	}
}
