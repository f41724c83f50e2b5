/*
 * The about box: shows the program name and the copyright line taken from the owner's title
 * (the text after the program name, up to a ':'), closed by an OK button.
 */
package com.lorvito.util;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BAIAbout extends JDialog {

	public BAIAbout(Frame owner, String programName) {
		super(owner, programName);
		String copyright = owner.getTitle();
		if (copyright.startsWith(programName)) {
			copyright = copyright.substring(programName.length());
		}
		if (copyright.indexOf(':') >= 0) {
			copyright = copyright.substring(0, copyright.indexOf(':'));
		}
		JPanel text = new JPanel(new GridLayout(2, 1));
		text.setBorder(BorderFactory.createEmptyBorder(20, 20, 10, 20));
		text.add(new JLabel(programName, JLabel.CENTER));
		text.add(new JLabel(copyright.trim(), JLabel.CENTER));
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(ok);
		getContentPane().add(text, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		pack();
	}
}
