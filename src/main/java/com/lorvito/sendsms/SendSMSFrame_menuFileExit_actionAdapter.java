/*
 * Action listener that also passes each action event, unchanged, to fileExit_actionPerformed on
 * the SendSMSFrame it holds.
 */
package com.lorvito.sendsms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendSMSFrame_menuFileExit_actionAdapter implements ActionListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame_menuFileExit_actionAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.fileExit_actionPerformed(event);
   }
}
