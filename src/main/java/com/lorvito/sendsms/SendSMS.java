/*
 * Starts the SendSMS GUI; run it from the directory that holds ./sendsms and its files.
 */
package com.lorvito.sendsms;

public class SendSMS {
	public static void main(String[] args) {
		new SendSMSFrame(true).setVisible(true);
	}
}
