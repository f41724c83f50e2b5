/*
 * Action listener that passes only the event's action command string, not the event itself, to the
 * frame's menuLuF_actionPerformed.
 */
package com.lorvito.sendsms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendSMSFrame_menuLuF_actionAdapter implements ActionListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame_menuLuF_actionAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.menuLuF_actionPerformed(event.getActionCommand());
   }
}
