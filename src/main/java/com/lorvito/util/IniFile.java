/*
 * Reads an ini-style text file line by line: "[chapter]" lines, "key=value" lines, and blank or
 * comment lines (starting with ';' or '#'). The chapter of the last "[chapter]" line stays current
 * for the key/value lines below it. Lines may end in LF, CRLF or a lone CR; the file is read as
 * ISO-8859-1.
 */
package com.lorvito.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class IniFile {
	private String fileName;
	private BufferedReader reader = null;
	private String chapter = "";
	private String key = "";
	private String value = "";

	public IniFile(String fileName) {
		this.fileName = fileName;
	}

	/** Opens the file; returns 0, or -1 when it can't be opened. */
	public int Open() {
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "ISO8859_1"));
			chapter = "";
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}

	/**
	 * Reads the next line: returns 1 for "key=value", 2 for "[chapter]", 0 for a blank, comment or
	 * other line, and -1 at the end of the file or on a read error.
	 */
	public int ReadLine() {
		String line;
		try {
			line = reader.readLine();
		} catch (IOException e) {
			line = null;
		}
		if (line == null) {
			return -1;
		}
		line = line.trim();
		if (line.length() == 0 || line.charAt(0) == ';' || line.charAt(0) == '#') {
			return 0;
		}
		if (line.charAt(0) == '[' && line.indexOf(']') > 0) {
			chapter = line.substring(1, line.indexOf(']')).trim();
			return 2;
		}
		int pos = line.indexOf('=');
		if (pos < 0) {
			return 0;
		}
		key = line.substring(0, pos).trim();
		value = line.substring(pos + 1).trim();
		return 1;
	}

	public String GetChapter() {
		return chapter;
	}

	public String GetKey() {
		return key;
	}

	public String GetValue() {
		return value;
	}

	public void Close() {
		try {
			if (reader != null) {
				reader.close();
			}
		} catch (IOException e) {
		}
		reader = null;
	}
}
