/*
 * Mouse listener that passes press and release events to JournalData_mousePressed and
 * JournalData_mouseReleased on the frame; other mouse events are left to the adapter's empty
 * defaults.
 */
package com.lorvito.sendsms;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SendSMSFrame_JournalData_mouseAdapter extends MouseAdapter {
   private final SendSMSFrame frame;
   
   SendSMSFrame_JournalData_mouseAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void mousePressed(MouseEvent event) {
      this.frame.JournalData_mousePressed(event);
   }

   public void mouseReleased(MouseEvent event) {
      this.frame.JournalData_mouseReleased(event);
   }
}
