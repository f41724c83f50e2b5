/*
 * Drives the help viewer through link clicks and its back and forward buttons, checking the window
 * title, the loaded page text and the history list. Each step runs on the Swing event thread, as a
 * real click would.
 */
package com.lorvito.htmlview;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;

import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.Test;

/** The help viewer on stubs/manual.htm, opened as the main window's Help does. */
class HtmlViewFrameTest {
	/**
	 * Resolves the page against the viewer's current URL and sends an ACTIVATED hyperlink event
	 * straight to the handler, as a click on a link would.
	 */
	void follow(HtmlViewFrame frame, String page) throws Exception {
		URL url = new URL(frame.url, page);
		SwingUtilities.invokeAndWait(() -> frame.jEditorPane1_hyperlinkUpdate(
				new HyperlinkEvent(frame.jEditorPane1, HyperlinkEvent.EventType.ACTIVATED, url)));
	}

	@Test
	void followsLinksAndMovesThroughTheHistory() throws Exception {
		HtmlViewFrame[] view = new HtmlViewFrame[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				// Built inside invokeAndWait so the frame is created on the event thread; the
				// array carries the result out of the lambda.
				view[0] = new HtmlViewFrame(new URL("file:./manual.htm"), false);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		HtmlViewFrame frame = view[0];
		follow(frame, "options.htm");
		assertTrue(frame.getTitle().endsWith("options.htm"), frame.getTitle());
		// The page text can arrive after the title changes, so this polls for up to 100 × 50 ms =
		// 5 s.
		for (int i = 0; i < 100 && !frame.jEditorPane1.getText().contains("Expert options"); i++) {
			Thread.sleep(50);
		}
		assertTrue(frame.jEditorPane1.getText().contains("Expert options"));

		follow(frame, "manual.htm");
		// The history now holds three pages: the start page, options.htm, and the start page
		// again.
		assertEquals(3, frame.hist.size());
		SwingUtilities.invokeAndWait(() -> {
			frame.prev_actionPerformed(null);
			frame.prev_actionPerformed(null);
		});
		assertEquals(0, frame.histCurrent);
		assertTrue(frame.getTitle().endsWith("manual.htm"));
		SwingUtilities.invokeAndWait(() -> frame.next_actionPerformed(null));
		assertEquals(1, frame.histCurrent);

		SwingUtilities.invokeAndWait(() -> frame.prev_actionPerformed(null));
		// After stepping back to index 0, following a link drops the entry after it, so the
		// history is two long and the new page sits at index 1.
		follow(frame, "options.htm#top");
		assertEquals(2, frame.hist.size());
		assertEquals(1, frame.histCurrent);
		frame.dispose();
	}
}
