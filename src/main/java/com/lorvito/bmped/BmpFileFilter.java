/*
 * File chooser filter of the bitmap load and save dialogs: shows directories and *.bmp files.
 */
package com.lorvito.bmped;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class BmpFileFilter extends FileFilter {
	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".bmp");
	}

	public String getDescription() {
		return "Bitmap (*.bmp)";
	}
}
