/*
 * Runs an external command in its own thread and copies its standard output into the frame's
 * Output area, while a waitThread waits for the process to end and reports the result. Output is
 * polled every 50 ms until the waiter has finished and no bytes remain. Afterwards the frame's
 * sendSMSChild is cleared, and the SendSMS tab is either selected or prepared again for the next
 * run.
 */
package com.lorvito.sendsms;

import java.io.IOException;
import java.io.InputStream;
import java.util.ResourceBundle;

class sendThread extends Thread {
	String[] cmd;
	SendSMSFrame fenster;
	ResourceBundle res = ResourceBundle.getBundle("com.lorvito.sendsms.SendSMSRes");
	Process pid = null;
	Thread tid = null;

	public sendThread(SendSMSFrame fenster, String[] cmd) {
		this.fenster = fenster;
		int i = 0;
		while (cmd[i++] != null);
		this.cmd = new String[--i];
		while (--i >= 0) {
			this.cmd[i] = new String(cmd[i]);
		}
	}

	public void run() {
		boolean stop = false;
		try {
			pid = Runtime.getRuntime().exec(cmd);
			fenster.Empfangen_actionPerformed();
			tid = new waitThread(fenster, pid);
			tid.start();
			InputStream in = pid.getInputStream();
			fenster.Output.setText("");
			// Testing available bytes as well drains output still buffered after the process has
			// exited. An interrupt ends the loop at once.
			while (!stop && (tid.isAlive() || in.available() > 0)) {
				if (in.available() > 0) {
					String y = "";
					// Each byte is appended as one char, with no charset decoding.
					while (in.available() > 0) { y += (char)in.read(); }
					fenster.Output.append(y);
					fenster.validate();
					try {
						sleep(50);
					} catch (InterruptedException e) {
						stop = true;
					}
					fenster.SendSMS.getVerticalScrollBar().setValue(fenster.SendSMS.getVerticalScrollBar().getMaximum());
				} else {
					try {
						sleep(50);
					} catch (InterruptedException e) {
						stop = true;
					}
				}
			}
			// An interrupt of this thread ends the current sleep and sets stop, which ends the loop;
			// it is acted on here: the waiter is interrupted and the process stopped.
			if (stop == true) {
				if (tid.isAlive())
					tid.interrupt();
				pid.destroy();
				fenster.StatusBarMessage(res.getString("SendSMS_wurde"), true);
			}
			tid = null;
			pid = null;
			fenster.sendSMSChild = null;
			if (fenster.tabsetPanel1.getTitleAt(fenster.tabsetPanel1.getSelectedIndex()).compareTo(res.getString("SendSMS")) == 0) {
				fenster.tabsetPanel1_selectionChanged();	// Vorbereiten für nächsten Vorgang
			} else {
				fenster.tabsetPanel1.setSelectedIndex(fenster.tabsetPanel1.indexOfTab(res.getString("SendSMS")));
			}
		} catch (IOException e) {
			fenster.StatusBarMessage(res.getString("SendSMS_kann_nicht"), true);
			fenster.send.setBackground(fenster.help.getBackground());
		}
	}
}
