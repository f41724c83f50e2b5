/*
 * Action listener that passes each action event, unchanged, to selectUserexit_actionPerformed on
 * the SendSMSFrame given at construction.
 */
package com.lorvito.sendsms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendSMSFrame_selectUserexit_actionAdapter implements ActionListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame_selectUserexit_actionAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.selectUserexit_actionPerformed(event);
   }
}
