/*
 * Change listener that calls menuConfigExpert_stateChanged on the frame for each state change and
 * drops the event object.
 */
package com.lorvito.sendsms;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SendSMSFrame_menuConfigExpert_changeAdapter implements ChangeListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame_menuConfigExpert_changeAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void stateChanged(ChangeEvent event) {
      this.frame.menuConfigExpert_stateChanged();
   }
}
