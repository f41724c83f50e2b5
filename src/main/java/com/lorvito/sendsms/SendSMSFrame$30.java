/*
 * Window listener that reacts only to window-closed events and passes each to the frame's
 * helpFrame_windowClosed.
 */
package com.lorvito.sendsms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SendSMSFrame$30 extends WindowAdapter {
   private final SendSMSFrame frame;
   
   SendSMSFrame$30(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void windowClosed(WindowEvent event) {
      this.frame.helpFrame_windowClosed(event);
   }
}
