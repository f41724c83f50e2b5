/*
 * Formats bytes and chars as upper-case hexadecimal digits, as the SMS message headers need:
 * a byte gives two digits, a char four.
 */
package com.lorvito.util;

public class HexFormatter {
	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	public static String byteToHex(byte b) {
		return new String(new char[] {DIGITS[(b >> 4) & 0x0F], DIGITS[b & 0x0F]});
	}

	public static String charToHex(char c) {
		return byteToHex((byte)(c >> 8)) + byteToHex((byte)c);
	}
}
