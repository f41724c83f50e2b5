/*
 * Change listener that shows the frame's blinking component while the ucs2 component reports
 * itself selected, and hides it otherwise.
 */
package com.lorvito.sendsms;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SendSMSFrame_ucs2_changeAdapter implements ChangeListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame_ucs2_changeAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void stateChanged(ChangeEvent event) {
      this.frame.blinking.setVisible(this.frame.ucs2.isSelected());
   }
}
