/*
 * Change listener that calls tabsetPanel1_selectionChanged on each state change and passes none of
 * the event's details to it.
 */
package com.lorvito.sendsms;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SendSMSFrame_tabsetPanel1_changeAdapter implements ChangeListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame_tabsetPanel1_changeAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void stateChanged(ChangeEvent event) {
      this.frame.tabsetPanel1_selectionChanged();
   }
}
