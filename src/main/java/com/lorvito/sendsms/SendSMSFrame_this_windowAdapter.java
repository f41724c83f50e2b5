/*
 * Listens for the window-opened event and passes it, unchanged, to the frame's this_windowOpened
 * method.
 */
package com.lorvito.sendsms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SendSMSFrame_this_windowAdapter extends WindowAdapter {
   private final SendSMSFrame frame;
   
   SendSMSFrame_this_windowAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void windowOpened(WindowEvent event) {
      this.frame.this_windowOpened(event);
   }
}
