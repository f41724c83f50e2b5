/*
 * Opens the text editor on real files and checks what it shows, its dirty flag, the status label
 * and the saved content. It also covers paths that cannot be opened or written.
 */
package com.lorvito.textedit;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextEditFrameTest {
	@TempDir
	Path dir;

	/**
	 * Depth-first search of the component tree; returns the first component of the type, or null.
	 */
	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static TextEditFrame open(String file) throws Exception {
		TextEditFrame[] frame = new TextEditFrame[1];
		// The editor is built on the event thread and handed out through the array.
		SwingUtilities.invokeAndWait(() -> frame[0] = new TextEditFrame(file, false));
		return frame[0];
	}

	@Test
	void editsAndSavesAFile() throws Exception {
		Path file = dir.resolve("sendsms.pbk");
		Files.writeString(file, "[D1]\nAlice=0171\n");
		TextEditFrame frame = open(file.toString());
		JTextArea text = find(frame.getContentPane(), JTextArea.class);
		JLabel status = find(frame.getContentPane(), JLabel.class);
		assertEquals("[D1]\nAlice=0171\n", text.getText());
		// A freshly loaded file is not dirty, and the status shows only its path.
		assertFalse(frame.dirty);
		assertEquals(file.toString(), status.getText());

		SwingUtilities.invokeAndWait(() -> text.append("Bob=0172\n"));
		assertTrue(frame.dirty);
		// Any edit marks the text dirty and appends " *" to the path.
		assertEquals(file + " *", status.getText());
		SwingUtilities.invokeAndWait(() -> assertTrue(frame.saveFile()));
		assertFalse(frame.dirty);
		assertEquals("[D1]\nAlice=0171\nBob=0172\n", Files.readString(file));
		frame.dispose();
	}

	@Test
	void reportsFilesThatCannotBeOpenedOrSaved() throws Exception {
		String file = dir.resolve("no/such.cfg").toString();
		TextEditFrame frame = open(file);
		JTextArea text = find(frame.getContentPane(), JTextArea.class);
		JLabel status = find(frame.getContentPane(), JLabel.class);
		SwingUtilities.invokeAndWait(() -> text.setText("x=1"));
		// Saving into a missing directory returns false, keeps the text dirty and names the file
		// in the status.
		SwingUtilities.invokeAndWait(() -> assertFalse(frame.saveFile()));
		assertEquals("Error saving the file " + file, status.getText());
		assertTrue(frame.dirty);

		SwingUtilities.invokeAndWait(() -> frame.openFile(dir.resolve("gone.cfg").toString()));
		assertEquals("Error opening the file " + dir.resolve("gone.cfg"), status.getText());
		// A failed open leaves the current text in place.
		assertEquals("x=1", text.getText());
		frame.dispose();
	}
}
