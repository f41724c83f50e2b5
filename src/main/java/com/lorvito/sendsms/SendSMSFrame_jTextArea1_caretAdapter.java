/*
 * Caret listener that passes each caret update, unchanged, to jTextArea1_caretUpdate on the
 * SendSMSFrame given at construction.
 */
package com.lorvito.sendsms;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class SendSMSFrame_jTextArea1_caretAdapter implements CaretListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame_jTextArea1_caretAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void caretUpdate(CaretEvent event) {
      this.frame.jTextArea1_caretUpdate(event);
   }
}
