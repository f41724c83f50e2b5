/*
 * Action listener that calls Empfangen_actionPerformed on the frame for each action and drops the
 * event, since that method takes no argument.
 */
package com.lorvito.sendsms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendSMSFrame_Empfangen_actionAdapter implements ActionListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame_Empfangen_actionAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.Empfangen_actionPerformed();
   }
}
