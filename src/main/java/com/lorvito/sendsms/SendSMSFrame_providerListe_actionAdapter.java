/*
 * On each action, enables bitmapMCC and bitmapMNC when the first providerListe entry is chosen,
 * and for any other entry disables them and fills them from GetMCC and GetMNC.
 */
package com.lorvito.sendsms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendSMSFrame_providerListe_actionAdapter implements ActionListener {
   private final SendSMSFrame frame;
   
   SendSMSFrame_providerListe_actionAdapter(SendSMSFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      // A negative index, meaning no selection, skips the switch and leaves both fields as they
      // were.
      if(this.frame.providerListe.getSelectedIndex() >= 0) {
         switch(this.frame.providerListe.getSelectedIndex()) {
         case 0:
            this.frame.bitmapMNC.setEnabled(true);
            this.frame.bitmapMCC.setEnabled(true);
            break;
         default:
            this.frame.bitmapMNC.setEnabled(false);
            this.frame.bitmapMCC.setEnabled(false);
            this.frame.bitmapMCC.setText(this.frame.providerListe.GetMCC());
            this.frame.bitmapMNC.setText(this.frame.providerListe.GetMNC());
         }
      }

      // Runs whether or not anything is selected, so BitmapEditor lays itself out again after the
      // field changes.
      this.frame.BitmapEditor.validate();
   }
}
