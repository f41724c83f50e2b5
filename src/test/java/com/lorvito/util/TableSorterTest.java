/*
 * Checks that TableSorter orders a Date column by time and sorts again when the model changes.
 */
package com.lorvito.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class TableSorterTest {
	@Test
	void sortsDatesAsDatesAndKeepsTheOrderWhenTheModelChanges() {
		DefaultTableModel model = new DefaultTableModel(new Object[][] {
				{new Date(86400000L * 3), "a"}, {new Date(86400000L * 12), "b"}, {new Date(86400000L * 5), "c"}},
				new Object[] {"Date", "Text"});
		TableSorter sorter = new TableSorter(model);
		sorter.sortByColumn(0, true);
		assertEquals("acb", "" + sorter.getValueAt(0, 1) + sorter.getValueAt(1, 1) + sorter.getValueAt(2, 1));

		// The new row is the oldest date, and the sorter puts it first without being asked to sort
		// again.
		model.addRow(new Object[] {new Date(0), "d"});
		assertEquals("dacb", "" + sorter.getValueAt(0, 1) + sorter.getValueAt(1, 1) + sorter.getValueAt(2, 1)
				+ sorter.getValueAt(3, 1));
		sorter.sortByColumn(0, false);
		// In descending order the oldest row comes last.
		assertEquals("d", sorter.getValueAt(3, 1));
	}
}
