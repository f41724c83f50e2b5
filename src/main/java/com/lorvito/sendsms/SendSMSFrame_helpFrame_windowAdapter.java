/*
 * Window listener that reacts only to window-closed events and passes each to the frame's
 * helpFrame_windowClosed.
 */
package com.lorvito.sendsms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SendSMSFrame_helpFrame_windowAdapter extends WindowAdapter {
   private final SendSMSFrame frame;
   
   SendSMSFrame_helpFrame_windowAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void windowClosed(WindowEvent event) {
      this.frame.helpFrame_windowClosed(event);
   }
}
