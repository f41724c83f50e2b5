/*
 * Change listener that calls tabsetPanel1_selectionChanged on each state change and passes none of
 * the event's details to it.
 */
package com.lorvito.sendsms;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SendSMSFrame$27 implements ChangeListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame$27(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void stateChanged(ChangeEvent event) {
      this.frame.tabsetPanel1_selectionChanged();
   }
}
