/*
 * Document listener of TextEditFrame's text: forwards each change to the frame, which marks the
 * text as changed.
 */
package com.lorvito.textedit;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TextEditFrame_document1_documentAdapter implements DocumentListener {
	TextEditFrame adaptee;

	TextEditFrame_document1_documentAdapter(TextEditFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void insertUpdate(DocumentEvent e) {
		adaptee.document1_insertUpdate(e);
	}

	public void removeUpdate(DocumentEvent e) {
		adaptee.document1_removeUpdate(e);
	}

	public void changedUpdate(DocumentEvent e) {
		adaptee.document1_changedUpdate(e);
	}
}
