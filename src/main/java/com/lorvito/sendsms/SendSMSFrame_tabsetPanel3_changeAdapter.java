/*
 * Change listener that makes grafik visible whenever tabsetPanel3 switches to index 1; other tabs
 * leave its visibility as it was, so it is never hidden here.
 */
package com.lorvito.sendsms;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SendSMSFrame_tabsetPanel3_changeAdapter implements ChangeListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame_tabsetPanel3_changeAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void stateChanged(ChangeEvent event) {
      switch(this.frame.tabsetPanel3.getSelectedIndex()) {
      case 1:
         this.frame.grafik.setVisible(true);
         return;
      default:
         return;
      }
   }
}
