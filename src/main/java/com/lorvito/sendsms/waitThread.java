/*
 * Waits for the process started by sendThread and turns its exit code into a status-bar message on
 * the frame. Positive codes are reported as a count with a resource text and a bundled applause
 * clip. Zero gets a text chosen by whether the Empfangen box is selected. Negative codes are
 * looked up in a sendsms.err text file.
 */
package com.lorvito.sendsms;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ResourceBundle;

class waitThread extends Thread {
	SendSMSFrame fenster;
	ResourceBundle res = ResourceBundle.getBundle("com.lorvito.sendsms.SendSMSRes");
	Process pid;

	/**
	 * Reads sendsms.err from the working directory; each line, after cutting at ';' or '#' and
	 * trimming, holds the code in its first five characters and the message from the seventh on,
	 * so "-3    No modem" with err -3 yields ", <No modem>". A missing file or any read failure
	 * leaves Msg empty, but the ERR status is still shown.
	 */
	public void GetErrorMsg(int err) {
		if (err >= 0) {
			return;
		}
		int num = 1;
		String Msg = "";
		try {
			File file = new File("sendsms.err");
			FileInputStream stream = new FileInputStream(file);
			BufferedReader brd = new BufferedReader(new InputStreamReader(stream, "ISO8859_1"));
			String line;

			try {
				// Reading stops once a line's number equals err; num falls back to 1 for blank
				// lines or lines without a valid number.
				while (((line = brd.readLine()) != null) && (num != err)) {
					int pos = 0;
					if ((pos = line.indexOf(';')) >= 0) {
						line = line.substring(0, pos);
					}
					if ((pos = line.indexOf('#')) >= 0) {
						line = line.substring(0, pos);
					}
					line = line.trim();
					num = 1;
					if (line.length() > 0) {
						try {
							num = Integer.parseInt(line.substring(0, 5).trim(), 10);
							if (num == err) {
								Msg = ", <" + line.substring(6, line.length()).trim() + ">";
							}
						} catch (NumberFormatException | StringIndexOutOfBoundsException e) {
							num = 1;
						}
					}
				}
			} catch (IOException e) {

			}

			try {
				brd.close();
				stream.close();
			} catch (IOException e) {

			}

		} catch (Exception e) {

		}
		fenster.StatusBarMessage("ERR=" + err + Msg, true);
	};

	public waitThread(SendSMSFrame fenster, Process pid) {
		this.fenster = fenster;
		this.pid = pid;
	}

	public void play(URL url) {
		if (url != null) {
			AudioClip ac = Applet.newAudioClip(url);
			if (ac != null) {
				(new playThread(ac)).start();
			}
		}
	}

	public void run() {
		try {
			// Only the low 8 bits are kept and read as a signed byte, so exit code 3 stays 3,
			// while 253 becomes -3 and goes to GetErrorMsg.
			byte err = (byte)(pid.waitFor()&0xFF);
			pid = null;
			if (err > 0) {
				if (fenster.Empfangen.isSelected()) {
					fenster.StatusBarMessage( err + res.getString("Nachricht_en"), false);
				} else {
					fenster.StatusBarMessage( err + res.getString("Nachricht_en1"), false);
				}
				play(SendSMSFrame.class.getResource("/com/lorvito/audio/applause.wav"));
			} else if (err == 0) {
				if (fenster.Empfangen.isSelected()) {
					fenster.StatusBarMessage(res.getString("keine_Nachrichten"), true);
				} else {
					fenster.StatusBarMessage(res.getString("Nachricht_NICHT"), true);
				}
			} else {
				GetErrorMsg(err);
			}
		} catch (InterruptedException e) {
			// Reached when sendThread interrupts this thread after its own stop.
			fenster.StatusBarMessage(res.getString("SendSMS_wurde"), true);
		}
	}
}
