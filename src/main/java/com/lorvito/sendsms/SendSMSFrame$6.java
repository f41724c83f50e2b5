/*
 * Action listener that passes each action event, unchanged, to selectPbk_actionPerformed on the
 * SendSMSFrame given at construction.
 */
package com.lorvito.sendsms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendSMSFrame$6 implements ActionListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame$6(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.selectPbk_actionPerformed(event);
   }
}
