/*
 * Window listener that passes opened and closed events to configPbk_windowOpened and
 * configPbk_windowClosed on the frame; any other window event does nothing.
 */
package com.lorvito.sendsms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SendSMSFrame_configPbk_windowAdapter extends WindowAdapter {
   private final SendSMSFrame frame;
   
   SendSMSFrame_configPbk_windowAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void windowOpened(WindowEvent event) {
      this.frame.configPbk_windowOpened(event);
   }

   public void windowClosed(WindowEvent event) {
      this.frame.configPbk_windowClosed(event);
   }
}
