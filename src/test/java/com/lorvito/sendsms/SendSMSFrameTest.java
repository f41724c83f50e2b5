/*
 * Tests the main window end to end. It sends messages through an external sendsms program run from
 * the working directory, then reads back the journal that run leaves in user.home, the status bar,
 * the log view, saved settings, the journal table and the dialogs the window opens. Helpers build
 * the frame on the event thread and join the send thread that each action starts.
 */
package com.lorvito.sendsms;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lorvito.bmped.BmpModel;

/** Runs the main window against the sendsms stand-in in stubs/ (the working directory). */
class SendSMSFrameTest {
	@TempDir
	Path home;

	@BeforeEach
	void setHome() {
		// Each test gets a fresh home, so the journal, the rc file and the log start out empty.
		System.setProperty("user.home", home.toString());
	}

	/** Builds the frame as SendSMS.main does, on the event thread; it is made displayable, not shown. */
	static SendSMSFrame newFrame() throws Exception {
		SendSMSFrame[] frame = new SendSMSFrame[1];
		SwingUtilities.invokeAndWait(() -> (frame[0] = new SendSMSFrame(false)).addNotify());
		return frame[0];
	}

	/** Waits for the sendsms run the last action started. */
	static void await(SendSMSFrame frame) throws Exception {
		// sendSMSChild stays null when the frame rejects the input before running sendsms; the
		// status text then becomes the assertion message.
		Thread child = frame.sendSMSChild;
		assertNotNull(child, frame.statusBar.getText());
		// Waits at most 20 s, then fails if the run is still going.
		child.join(20000);
		assertFalse(child.isAlive());
	}

	static String status(SendSMSFrame frame) {
		return frame.statusBar.getText().trim();
	}

	List<String> journal() throws Exception {
		// The journal lives in home as <user name>.sms and is read as ISO-8859-1; a missing file
		// counts as empty.
		Path file = home.resolve(System.getProperty("user.name") + ".sms");
		return Files.exists(file) ? Files.readAllLines(file, StandardCharsets.ISO_8859_1) : List.of();
	}

	Vector row(SendSMSFrame frame, int i) {
		return (Vector) frame.journalData.elementAt(i);
	}

	@Test
	void sendsToATypedNumberAndReadsTheJournalBack() throws Exception {
		SendSMSFrame frame = newFrame();
		frame.TelefonnummerManuell.setText("01715550001");
		frame.jTextArea1.setText("Hello \"world\"");
		frame.send_actionPerformed(null);
		await(frame);

		// The status starts with the number of messages sent.
		assertEquals("1" + frame.res.getString("Nachricht_en1"), status(frame));
		assertTrue(frame.Output.getText().contains("01715550001"));
		assertEquals(1, journal().size());
		frame.OpenJournal();
		Vector row = row(frame, 0);
		assertEquals(frame.res.getString("gesendet"), row.elementAt(0));
		assertTrue(((Date) row.elementAt(1)).getTime() > 0);
		// Fields 2 to 6 of the journal row; the double quotes in the text come back as single
		// quotes.
		assertEquals(List.of("D1", "1", "", "01715550001", "Hello 'world'"),
				row.subList(2, 7));
	}

	@Test
	void sendsToAPhonebookEntryWithItsProvider() throws Exception {
		SendSMSFrame frame = newFrame();
		// The entry is present, and not first in the list; its bracketed chapter picks provider
		// D2.
		assertTrue(frame.phonebook.getIndexOf("Carol; [D2]") > 0);
		frame.tabsetPanel2.setSelectedIndex(frame.tabsetPanel2.indexOfTab(frame.res.getString("Telefonbuch1")));
		frame.TelefonnummerPbk.setSelectedItem("Carol; [D2]");
		frame.jTextArea1.setText("Hi Carol");
		frame.send_actionPerformed(null);
		await(frame);

		assertTrue(journal().get(0).matches("1\t.*\tD2\t1\t.*\t01721112223\tHi Carol"), journal().get(0));
	}

	@Test
	void sendsToAGroupInExpertMode() throws Exception {
		SendSMSFrame frame = newFrame();
		frame.menuConfigExpert.setSelected(true);
		frame.tabsetPanel2.setSelectedIndex(frame.tabsetPanel2.indexOfTab(frame.res.getString("Gruppe")));
		frame.DateiGruppe.setSelectedItem("friends.grp");
		frame.jTextArea1.setText("Party");
		frame.send_actionPerformed(null);
		await(frame);

		// The group file yields three recipients, so three messages and three journal lines.
		assertTrue(status(frame).startsWith("3"), status(frame));
		assertEquals(3, journal().size());
		assertTrue(journal().get(2).contains("\tD1\t3\t"), journal().get(2));
	}

	@Test
	void sendsUcs2TextAsHex() throws Exception {
		SendSMSFrame frame = newFrame();
		frame.ucs2.setSelected(true);
		frame.TelefonnummerManuell.setText("01715550001");
		frame.jTextArea1.setText("Grüße");
		frame.send_actionPerformed(null);
		// The status shows the sendsms arguments before the run ends; each character becomes four
		// hex digits of its UTF-16 code, so five characters give twenty.
		assertTrue(status(frame).contains("\"-tucs2\" \"0047007200FC00DF0065\""), status(frame));
		await(frame);

		// The journal keeps the readable text, not the hex.
		assertTrue(journal().get(0).endsWith("\tGrüße"), journal().get(0));
	}

	@Test
	void sendsAnOperatorLogoWithTheCodesOfTheChosenNetwork() throws Exception {
		SendSMSFrame frame = newFrame();
		frame.menuConfigExpert.setSelected(true);
		frame.tabsetPanel3.setSelectedIndex(frame.tabsetPanel3.indexOfTab(frame.res.getString("Grafik")));
		assertTrue(frame.grafik.isVisible());
		frame.bmpModel.logoType = BmpModel.OPERATORLOGO;
		frame.bitmapMCC.setText("26a");
		frame.TelefonnummerManuell.setText("01715550001");
		frame.send_actionPerformed(null);
		// A non-numeric MCC is rejected before any run starts.
		assertEquals(frame.res.getString("invalidMCC").trim(), status(frame));
		assertNull(frame.sendSMSChild);

		for (int i = 0; i < frame.providerListe.getItemCount(); i++) {
			if (frame.providerListe.getItemAt(i).toString().equals("Germany -- D2 Vodafone Mobilfunk")) {
				frame.providerListe.setSelectedIndex(i);
			}
		}
		// Choosing a network fills in its codes and locks the MCC field.
		assertEquals("262", frame.bitmapMCC.getText());
		assertEquals("02", frame.bitmapMNC.getText());
		assertFalse(frame.bitmapMCC.isEnabled());
		frame.bmpModel.setPixel(0, 0, java.awt.Color.black);
		frame.send_actionPerformed(null);
		await(frame);

		String text = journal().get(0).split("\t")[6];
		assertTrue(text.startsWith("62F22000480E0180"), text);
		// 72 × 14 one-bit pixels are 1008 bits, or 252 hex digits, which come after 14 leading
		// characters, for 266 in all.
		assertEquals(14 + 72 * 14 / 4, text.length());
	}

	@Test
	void reportsErrorsBeforeAndAfterRunningSendsms() throws Exception {
		SendSMSFrame frame = newFrame();
		frame.jTextArea1.setText("no one to send to");
		frame.send_actionPerformed(null);
		assertEquals(frame.res.getString("Kein_Empf_nger"), status(frame));
		assertNull(frame.sendSMSChild);

		frame.TelefonnummerManuell.setText("01715550001");
		frame.jTextArea1.setText("x".repeat(161));
		frame.send_actionPerformed(null);
		await(frame);
		// 161 characters need more than one part, so sendsms fails with -4 and nothing is
		// journaled.
		assertEquals("ERR=-4, <Message too long for the split count>", status(frame));
		assertTrue(journal().isEmpty());

		frame.menuConfigExpert.setSelected(true);
		frame.tabsetPanel3.setSelectedIndex(frame.tabsetPanel3.indexOfTab(frame.res.getString("Datei")));
		// In expert mode the Datei tab has no file chosen, so there is no message to send.
		assertNull(frame.DateiDatei.getSelectedItem());
		frame.send_actionPerformed(null);
		assertEquals(frame.res.getString("Keine_Nachricht"), status(frame));
		assertNull(frame.sendSMSChild);
	}

	@Test
	void stopsReadingTheOutputWhenTheSendIsInterrupted() throws Exception {
		SendSMSFrame frame = newFrame();
		frame.DateiUserexit.setSelectedItem("sleep");	// runs "sleep <number> <id>" after the message
		frame.TelefonnummerManuell.setText("01715550001");
		frame.jTextArea1.setText("slow");
		frame.send_actionPerformed(null);
		sendThread child = frame.sendSMSChild;
		// Polls up to 2 s for the send thread to start sendsms.
		for (int i = 0; i < 200 && child.pid == null; i++) {
			Thread.sleep(10);
		}
		Process process = child.pid;
		ProcessHandle sleeper = null;
		// Polls up to 5 s for the exit command to show up as a child process of sendsms.
		for (int i = 0; i < 500 && sleeper == null; i++) {
			Thread.sleep(10);
			sleeper = process.descendants().filter(h -> h.info().command().orElse("").endsWith("sleep"))
					.findFirst().orElse(null);
		}
		try {
			assertNotNull(sleeper);
			// Interrupting the send thread must end the output reading, and the process must
			// finish within 5 s.
			child.interrupt();
			child.join(5000);
			assertFalse(child.isAlive());
			assertEquals(frame.res.getString("SendSMS_wurde"), status(frame));
			assertTrue(process.waitFor(5, java.util.concurrent.TimeUnit.SECONDS));
		} finally {
			// Kills whatever processes are left, even when an assertion fails.
			if (sleeper != null) {
				sleeper.destroy();
			}
			process.destroy();
		}
	}

	@Test
	void showsTheLogFileWhileItGrows() throws Exception {
		SendSMSFrame frame = newFrame();
		Path log = home.resolve("sendsms.log");
		// 40000 lines make a log of about two megabytes, so the read takes long enough to overlap
		// with the writer.
		String start = "Mon, 21. Dec. 2026, 09:00:00  SEND  device=modem\n".repeat(40000);
		Files.writeString(log, start);
		// Appends to the log for 3 seconds while it is being read, so the file is still growing
		// during the read.
		Thread writer = new Thread(() -> {
			long end = System.currentTimeMillis() + 3000;
			while (!Thread.interrupted() && System.currentTimeMillis() < end) {
				try {
					Files.writeString(log, "more\n", java.nio.file.StandardOpenOption.APPEND);
				} catch (java.io.IOException e) {
					return;
				}
			}
		});
		writer.start();
		try {
			// Fails if the read keeps chasing the growing file for more than 10 s.
			assertTimeoutPreemptively(java.time.Duration.ofSeconds(10), () -> frame.OpenLogFile(log.toString()));
			assertTrue(frame.Loganzeige.getText().startsWith(start));
		} finally {
			writer.interrupt();
			writer.join();
		}
	}

	@Test
	void keepsTheSelectedTabWhenExpertModeEnds() throws Exception {
		SendSMSFrame first = newFrame();
		first.menuConfigExpert.setSelected(true);
		// The saved settings make the next frame start in expert mode, where Optionen is the
		// second tab.
		first.SaveSendSMSRc();
		SendSMSFrame frame = newFrame();
		assertEquals(1, frame.tabsetPanel1.indexOfTab(frame.res.getString("Optionen")));
		frame.tabsetPanel1.setSelectedIndex(frame.tabsetPanel1.indexOfTab(frame.res.getString("SendSMS")));
		frame.menuConfigExpert.setSelected(false);
		// Leaving expert mode removes the Optionen tab.
		assertEquals(-1, frame.tabsetPanel1.indexOfTab(frame.res.getString("Optionen")));
		assertEquals(frame.res.getString("SendSMS"), frame.tabsetPanel1.getTitleAt(frame.tabsetPanel1.getSelectedIndex()));

		frame.menuConfigExpert.setSelected(true);
		frame.tabsetPanel1.setSelectedIndex(frame.tabsetPanel1.indexOfTab(frame.res.getString("Optionen")));
		frame.menuConfigExpert.setSelected(false);
		// When the removed tab was the selected one, the selection falls back to the SMS tab.
		assertEquals(frame.res.getString("SMS"), frame.tabsetPanel1.getTitleAt(frame.tabsetPanel1.getSelectedIndex()));
	}

	@Test
	void sortsTheJournalAndActsOnTheClickedRow() throws Exception {
		Path file = home.resolve(System.getProperty("user.name") + ".sms");
		Files.write(file, List.of(
				"1\tMon, 21. Dec. 2026, 09:00:00\tD1\t7\tme\t0172\tfirst",
				"9\tTue, 22. Dec. 2026, 15:00:00\tD2\t8\tme\t0170\tsecond",
				"1\tWed, 23. Dec. 2026, 10:00:00\tD1\t9\tme\t0171\tthird",
				"1\tshort\tline"), StandardCharsets.ISO_8859_1);
		SendSMSFrame frame = newFrame();
		frame.OpenJournal();
		assertEquals(3, frame.journalData.size());
		assertEquals(frame.res.getString("unbekannt"), row(frame, 1).elementAt(0));
		assertEquals(15, ((Date) row(frame, 1).elementAt(1)).getHours());

		JTableHeader header = frame.JournalData.getTableHeader();
		// Clicks the header over column 5; the first click sorts ascending and the second
		// descending.
		int x = frame.JournalData.getCellRect(0, 5, true).x + 5;
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false));
		assertEquals("0170", frame.JournalData.getValueAt(0, 5));
		assertEquals("0172", frame.JournalData.getValueAt(2, 5));
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false));
		assertEquals("0172", frame.JournalData.getValueAt(0, 5));

		// After the descending sort, row 1 holds 0171, the line whose field 3 is 9.
		frame.JournalData.setRowSelectionInterval(1, 1);
		frame.popupStatus_actionPerformed(null);
		await(frame);
		// The status query runs sendsms for that row and appends a fifth journal line with status
		// 3.
		assertTrue(journal().get(4).matches("3\t.*\tD1\t9\t.*\t0171\tthird"), journal().get(4));

		frame.popupDel_actionPerformed(null);
		assertFalse(Files.exists(file));
		frame.OpenJournal();
		// Deleting removes the journal file, so reopening it reports an error.
		assertEquals(frame.res.getString("Fehler_beim_ffnen_des"), status(frame));
	}

	@Test
	void restoresTheSessionSavedOnExit() throws Exception {
		SendSMSFrame frame = newFrame();
		// The device list starts with a blank entry, followed by the devices from the
		// configuration.
		assertEquals(List.of(" ", "modem", "gateway"), List.of(frame.device.getElementAt(0),
				frame.device.getElementAt(1), frame.device.getElementAt(2)));
		assertEquals(4, frame.provider.getSize());
		assertEquals("E-Plus", frame.provider.getElementAt(3));
		frame.ucs2.setSelected(true);
		frame.menuConfigExpert.setSelected(true);
		frame.Absender.setText("Tester");
		frame.Validity.setText("+2d");
		frame.Deferred.setText("120024122026");
		frame.splitCount.setSelectedIndex(2);
		frame.msgClass.setSelectedIndex(3);
		frame.setLocation(31, 42);
		frame.SaveSendSMSRc();
		// The rc file separates its lines with carriage returns.
		assertTrue(Files.readString(home.resolve("sendsms.rc")).contains("\rOriginator=Tester\r"));

		SendSMSFrame next = newFrame();
		assertTrue(next.ucs2.isSelected());
		assertTrue(next.menuConfigExpert.isSelected());
		assertEquals("Tester", next.Absender.getText());
		assertEquals("+2d", next.Validity.getText());
		// Deferred is not restored; every other field set above comes back.
		assertEquals("", next.Deferred.getText());
		assertEquals(2, next.splitCount.getSelectedIndex());
		assertEquals(3, next.msgClass.getSelectedIndex());
		assertEquals(new java.awt.Point(31, 42), next.getLocation());
		// With no phonebook chosen, the default file name is used.
		assertEquals("sendsms.pbk", next.PbkFileName.getSelectedItem());
	}

	@Test
	void configurationEditorsDisableTheirMenuItemWhileOpen() throws Exception {
		SendSMSFrame frame = newFrame();
		SwingUtilities.invokeAndWait(() -> frame.configPro_actionPerformed(null));
		// The editor opens on its own, so this polls up to 5 s for the menu item to be disabled.
		for (int i = 0; i < 100 && frame.menuConfigPro.isEnabled(); i++) {
			Thread.sleep(50);
		}
		assertFalse(frame.menuConfigPro.isEnabled());
		// Closing the editor window must turn the menu item back on.
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			if (w instanceof com.lorvito.textedit.TextEditFrame && w.isShowing()) {
				SwingUtilities.invokeAndWait(w::dispose);
			}
		}
		for (int i = 0; i < 100 && !frame.menuConfigPro.isEnabled(); i++) {
			Thread.sleep(50);
		}
		assertTrue(frame.menuConfigPro.isEnabled());
	}

	@Test
	void showsTheAboutBoxUntilOk() throws Exception {
		SendSMSFrame frame = newFrame();
		// invokeLater instead of invokeAndWait keeps the test thread running if the call blocks
		// while the box is shown.
		SwingUtilities.invokeLater(() -> frame.helpAbout_actionPerformed(null));
		com.lorvito.util.BAIAbout about = null;
		for (int i = 0; i < 100 && about == null; i++) {
			Thread.sleep(50);
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w instanceof com.lorvito.util.BAIAbout && w.isShowing()) {
					about = (com.lorvito.util.BAIAbout) w;
				}
			}
		}
		assertNotNull(about);
		String text = "";
		for (java.awt.Component c : ((java.awt.Container) about.getContentPane().getComponent(0)).getComponents()) {
			// Joins the labels of the first panel with "|" so that all of them are checked at
			// once.
			text += ((javax.swing.JLabel) c).getText() + "|";
		}
		assertEquals(frame.ProgramName + "|(c) Beispiel Softwaretechnik|", text);
		javax.swing.JButton ok = about.getRootPane().getDefaultButton();
		// OK is the default button; clicking it must hide the box.
		SwingUtilities.invokeAndWait(ok::doClick);
		assertFalse(about.isShowing());
	}
}
