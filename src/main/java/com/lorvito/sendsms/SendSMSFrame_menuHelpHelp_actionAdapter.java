/*
 * Action listener that also passes each action event, unchanged, to helpHelp_actionPerformed on
 * the SendSMSFrame it holds.
 */
package com.lorvito.sendsms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendSMSFrame_menuHelpHelp_actionAdapter implements ActionListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame_menuHelpHelp_actionAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.helpHelp_actionPerformed(event);
   }
}
