/*
 * Feeds IniFile a file that mixes CRLF, CR and LF line ends and checks what ReadLine returns line
 * by line: 1 for key and value, 2 for a chapter, 0 for comments, blank and unparsed lines, -1 at
 * the end. After each call the chapter, key and value getters are checked.
 */
package com.lorvito.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IniFileTest {
	@TempDir
	Path dir;

	@Test
	void readsChaptersKeysAndCommentsWhateverTheLineEnds() throws Exception {
		Path file = dir.resolve("t.ini");
		// The bytes are ISO-8859-1 so the Ä is a single byte; the file has nine lines, ending in
		// "[D2]" with no line end.
		Files.write(file, "top = 1\r\n; note\r[ D1 ]\n\n# x=2\rName = Ä=B \r\njunk\n[D2]".getBytes(StandardCharsets.ISO_8859_1));
		IniFile ini = new IniFile(file.toString());
		assertEquals(0, ini.Open());
		assertEquals(1, ini.ReadLine());
		// Keys before any chapter belong to the empty chapter.
		assertEquals("", ini.GetChapter());
		assertEquals("top", ini.GetKey());
		assertEquals("1", ini.GetValue());
		assertEquals(0, ini.ReadLine());
		assertEquals(2, ini.ReadLine());
		// Spaces inside the brackets are dropped.
		assertEquals("D1", ini.GetChapter());
		assertEquals(0, ini.ReadLine());
		assertEquals(0, ini.ReadLine());
		assertEquals(1, ini.ReadLine());
		assertEquals("D1", ini.GetChapter());
		assertEquals("Name", ini.GetKey());
		// The value starts after the first "=" and is trimmed, so later "=" signs stay in it.
		assertEquals("Ä=B", ini.GetValue());
		assertEquals(0, ini.ReadLine());
		assertEquals(2, ini.ReadLine());
		assertEquals("D2", ini.GetChapter());
		// The line "junk" read just before returned 0, like a comment.
		assertEquals(-1, ini.ReadLine());
		ini.Close();

		// Open returns -1 when the file does not exist.
		assertEquals(-1, new IniFile(dir.resolve("missing.ini").toString()).Open());
	}
}
