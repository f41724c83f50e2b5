/*
 * Swing window that edits one text file. The constructor loads the named file into a text area,
 * and a document listener sets a dirty flag that drives the status-bar caption and whether Save is
 * enabled. Save writes the whole text back to the same path. Exit and the close box go through
 * okToAbandon, which asks about unsaved changes, while F1 and the help button open the about
 * dialog. The constructor flag decides whether leaving ends the JVM or only disposes this frame.
 */
package com.lorvito.textedit;

import com.lorvito.util.BAIAbout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.event.DocumentEvent;
import javax.swing.text.Document;

public class TextEditFrame extends JFrame implements KeyListener {
	private String ProgramName = "TextEdit V1.0";
	private JToolBar toolBar = new JToolBar();
	private ResourceBundle res = ResourceBundle.getBundle("com.lorvito.textedit.TextEditRes");
	private JLabel statusBar = new JLabel();
	private BorderLayout borderLayout1 = new BorderLayout();
	private JScrollPane jScrollPane1 = new JScrollPane();
	private JTextArea jTextArea1 = new JTextArea();
	private String currFileName = null;
	boolean dirty = false;
	private Document document1;
	private JButton save = new JButton();
	private JButton help = new JButton();
	private JButton exit = new JButton();
	private ImageIcon iconImage = null;
	private ImageIcon saveImage = null;
	private ImageIcon helpImage = null;
	private ImageIcon exitImage = null;
	private boolean exitFlag;

	/** Edits the file named by the first argument; closing the window ends the program. */
	public static void main(String[] args) {
		new TextEditFrame(args[0], true);
	}

	/**Construct the frame*/
	public TextEditFrame(String filename, boolean flag) {
		// When true, exit calls System.exit; when false, it only disposes the frame and the rest
		// of the application keeps running.
		exitFlag = flag;
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// Exceptions from setup are caught and dropped here.
		try {
			currFileName = filename;
			jbInit();
			updateCaption();
		} catch (Exception e) {
		}
	}

	/**Component initialization*/
	private void jbInit() throws Exception  {
		this.addKeyListener(this);
		jTextArea1.addKeyListener(this);
		iconImage = new ImageIcon(TextEditFrame.class.getResource("/com/lorvito/images/baiwhite.gif" ));
		saveImage = new ImageIcon(TextEditFrame.class.getResource("/com/lorvito/images/save.gif" ));
		helpImage = new ImageIcon(TextEditFrame.class.getResource("/com/lorvito/images/help.gif" ));
		exitImage = new ImageIcon(TextEditFrame.class.getResource("/com/lorvito/images/exit.gif" ));
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				this_windowOpened(e);
			}
		});
		this.setIconImage(iconImage.getImage());
		document1 = jTextArea1.getDocument();
		this.getContentPane().setLayout(borderLayout1);
		this.getContentPane().add(toolBar, BorderLayout.NORTH);
		// Closing is handled in processWindowEvent, which asks about unsaved changes first.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.setTitle(ProgramName + " (c) Sample Software Works");
		statusBar.setText(" ");
		toolBar.add(save, null);
		toolBar.add(help, null);
		toolBar.add(exit, null);
		save.setFont(new Font("Dialog", Font.PLAIN, 13));
		save.setToolTipText(res.getString("save"));
		save.setIcon(saveImage);
		save.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save_actionPerformed(e);
			}
		});
		help.setFont(new Font("Dialog", Font.PLAIN, 13));
		help.setToolTipText(res.getString("about"));
		help.setIcon(helpImage);
		help.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				help_actionPerformed(e);
			}
		});
		exit.setFont(new Font("Dialog", Font.PLAIN, 13));
		exit.setToolTipText(res.getString("exit"));
		exit.setIcon(exitImage);
		exit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exit_actionPerformed(e);
			}
		});
		jTextArea1.setWrapStyleWord(true);
		// The listener is registered before openFile, so loading the file fires these events;
		// openFile resets dirty afterwards.
		document1.addDocumentListener(new com.lorvito.textedit.TextEditFrame_document1_documentAdapter(this));
		this.getContentPane().add(statusBar, BorderLayout.SOUTH);
		this.getContentPane().add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTextArea1, null);
		openFile(currFileName);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// The frame takes two thirds of the screen and sits one third of the width from the left
		// edge; on 1920x1080 that is 1280x720 at (640, 0).
		this.setSize(dim.width/3*2, dim.height/3*2);
		this.setLocation(dim.width/3, 0);	// obenrechts
		this.validate();
		this.setVisible(true);
	}

	void this_windowOpened(WindowEvent e) {
		jTextArea1.requestFocus();
	}

	void exit_actionPerformed(ActionEvent e) {
		if (okToAbandon()) {
			if (exitFlag == true) {
				System.exit(0);
			} else {
				dispose();
			}
		}
	}

	void save_actionPerformed(ActionEvent e) {
		saveFile();
	}

	void help_actionPerformed(ActionEvent e) {
		BAIAbout dlg = new BAIAbout(this, ProgramName);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		// Centres the dialog over the frame: a 400x300 dialog on a 1280x720 frame at (640,0) lands
		// at (1080, 210).
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();
	}

	void openFile(String fileName) {
		try {
			File file = new File(fileName);
			// The buffer is sized from the file length in bytes, which caps how many chars the
			// reads can store.
			int length = (int) file.length();
			int count = 0;
			FileReader fr = new FileReader(file);
			char[] input = new char[length];
			// count is the number of chars filled so far, so only input[0..count) becomes the text.
			while (fr.ready()) {
				count += fr.read(input, count, length - count);
			}
			fr.close();
			jTextArea1.setText(new String(input, 0, count));
			jTextArea1.setCaretPosition(0);
			currFileName = fileName;
			// setText above already marked the document dirty through the listener, so this reset
			// must come after it.
			dirty = false;
			updateCaption();
		} catch (IOException exc) {
			// On failure, currFileName and the text area keep their earlier values.
			statusBar.setText(res.getString("errorOpenFile") + fileName);
		}
	}

	boolean saveFile() {
		try {
			File file = new File(currFileName);
			// FileWriter replaces the file contents with the current text, using the platform
			// default encoding.
			FileWriter wr = new FileWriter(file);
			wr.write(jTextArea1.getText());
			wr.close();
			dirty = false;
			updateCaption();
			// Sends a synthetic WINDOW_OPENED through the superclass, which reaches
			// this_windowOpened and gives focus back to the text area.
			super.processWindowEvent(new WindowEvent(this, WindowEvent.WINDOW_OPENED));
			return true;
		} catch (IOException exc) {
			statusBar.setText(res.getString("errorSaveFile") + currFileName);
			return false;
		}
	}

	boolean okToAbandon() {
		if (dirty) {
			// Asked only when there are unsaved changes: Yes returns whether the save worked, No
			// discards the changes, and Cancel or closing the dialog keeps the frame open.
			switch (JOptionPane.showConfirmDialog(this, res.getString("saveChanges"), "TextEdit", JOptionPane.YES_NO_CANCEL_OPTION)) {
				case JOptionPane.YES_OPTION:
					return saveFile();
				case JOptionPane.NO_OPTION:
					dirty = false;
					return true;
				default:
					return false;
			}
		}
		return true;
	}

	void updateCaption() {
		String caption;
		if (currFileName == null) {
			caption = res.getString("unnamed");
		} else {
			caption = currFileName;
		}
		if (dirty)
			caption += " *";
		statusBar.setText(caption);
		// Save is enabled only while there are unsaved changes.
		save.setEnabled(dirty);
	}

	/**File | Exit action performed*/
	public void fileExit_actionPerformed(ActionEvent e) {
		if (okToAbandon())
			exit_actionPerformed(null);
	}

	/**Overridden so we can exit when window is closed*/
	protected void processWindowEvent(WindowEvent e) {
		// Listeners run first; WINDOW_CLOSING then goes to fileExit_actionPerformed.
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			fileExit_actionPerformed(null);
	}

	void document1_changedUpdate(DocumentEvent e) {
		// Only the first change after a load or save updates the caption; later edits find dirty
		// already set.
		if (!dirty) {
			dirty = true;
			updateCaption();
		}
	}

	void document1_insertUpdate(DocumentEvent e) {
		if (!dirty) {
			dirty = true;
			updateCaption();
		}
	}

	void document1_removeUpdate(DocumentEvent e) {
		if (!dirty) {
			dirty = true;
			updateCaption();
		}
	}

	public void keyTyped(KeyEvent e) {
		// Key-typed events carry VK_UNDEFINED as their key code, so F1 reaches help through
		// keyPressed, which forwards here.
		switch (e.getKeyCode()) {
			case KeyEvent.VK_F1:
				help_actionPerformed(null);
				break;
		}
	}

	public void keyPressed(KeyEvent e) {
		keyTyped(e);
	}

	public void keyReleased(KeyEvent e) {
	}

	class TextEditFrame_menuFileExit_ActionAdapter implements ActionListener {
		TextEditFrame adaptee;

		TextEditFrame_menuFileExit_ActionAdapter(TextEditFrame adaptee) {
			this.adaptee = adaptee;
		}

		/**
		 * Forwards a menu action to fileExit_actionPerformed.
		 */
		public void actionPerformed(ActionEvent e) {
			adaptee.fileExit_actionPerformed(e);
		}
	}
}
