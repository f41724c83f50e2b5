/*
 * Exercises the logo editor's bitmap model through the main window: drawing and erasing lines,
 * inverting, packing pixels into the hex text that is sent, and saving and loading BMP files with
 * their error messages. Each test runs with user.home in a fresh temporary directory.
 */
package com.lorvito.sendsms;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lorvito.bmped.BmpModel;

/** The logo editor's model inside the main window's Grafik tab. */
class BitmapEditorTest {
	@TempDir
	Path dir;
	SendSMSFrame frame;
	BmpModel model;

	@BeforeEach
	void setUp() throws Exception {
		// Points user.home at the temporary directory before the frame is built, so it does not
		// pick up the real user's files.
		System.setProperty("user.home", dir.toString());
		frame = SendSMSFrameTest.newFrame();
		model = frame.bmpModel;
	}

	@Test
	void drawsLinesInvertsAndPacksTheBitsForSending() {
		model.drawLine(0, 0, 0, 7, Color.black);
		model.drawLine(3, 15, 2, 0, Color.black);
		model.drawLine(5, 10, 5, 3, Color.black);
		assertEquals(Color.black, model.getPixel(5, 3));
		assertEquals(Color.black, model.getPixel(5, 10));
		model.drawLine(5, 10, 5, 3, Color.white);
		String ota = model.getOta().toString();
		// The bitmap is 72 × 14 one-bit pixels, which is 126 bytes or 252 hex digits.
		assertEquals(2 * 72 * 14 / 8, ota.length());
		assertEquals("FF00", ota.substring(0, 4));
		// Each 72-pixel line packs into 18 hex digits, so offsets 36 and 54 are the starts of the
		// third and fourth lines.
		assertEquals("FFFE", ota.substring(36, 40));
		assertEquals("0001", ota.substring(54, 58));

		model.invert();
		assertEquals(Color.white, model.getPixel(0, 0));
		assertEquals("00FF", model.getOta().substring(0, 4));
	}

	@Test
	void savesAndLoadsBitmapsAndRejectsInvalidOnes() throws Exception {
		model.drawLine(0, 0, 13, 71, Color.black);
		String ota = model.getOta().toString();
		String file = dir.resolve("logo").toString();
		model.saveBitmap(file);
		// For a one-bit BMP this is 62 bytes of header and palette plus 14 lines of 9 bytes, each
		// padded to 12.
		assertEquals(230, Files.size(dir.resolve("logo.bmp")));
		// saveBitmap appends ".bmp" itself, and a missing directory only sets the status text.
		model.saveBitmap(dir.resolve("no/such/logo").toString());
		assertEquals("cannot write bitmap", SendSMSFrameTest.status(frame));

		model.invert();
		model.loadBitmap(file);
		assertEquals(ota, model.getOta().toString());

		Files.write(dir.resolve("junk.bmp"), "XX not a bitmap".getBytes());
		model.loadBitmap(dir.resolve("junk.bmp").toString());
		assertEquals("invalid bitmap format", SendSMSFrameTest.status(frame));

		model.setSize(72, 28);
		model.saveBitmap(file);
		model.setSize(72, 14);
		model.setPixel(5, 5, Color.black);
		model.loadBitmap(file);
		assertEquals("invalid bitmap size", SendSMSFrameTest.status(frame));
		// A size mismatch leaves the current pixels as they were.
		assertEquals(Color.black, model.getPixel(5, 5));
	}
}
