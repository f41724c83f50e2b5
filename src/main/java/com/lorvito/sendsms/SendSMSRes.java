/*
 * Supplies the program's default user-interface texts as a ListResourceBundle that maps each key
 * to its English string. ResourceBundle.getBundle with the base name com.lorvito.sendsms.SendSMSRes
 * falls back to this class when no more specific locale bundle matches. It is also the parent of
 * SendSMSRes_de, so a key missing from a locale bundle is looked up here. The only state is the
 * static contents table. getContents hands that table to the ListResourceBundle machinery, which
 * reads it on the first lookup and answers later getString calls from its own map.
 */
package com.lorvito.sendsms;

import java.util.ListResourceBundle;

/**
 * Lookups go by exact key. Keys are case-sensitive and some contain a space, such as "Split
 * count", so a caller must spell them character for character. getString on a key absent here and
 * in every parent throws MissingResourceException. Some values differ by locale in more than
 * wording: "handbuch_htm" gives manual.htm here and handbuch.htm in the German table, so the file
 * name a caller gets depends on the chosen locale.
 */
public class SendSMSRes extends ListResourceBundle
{
/**
 * Each row is one {key, value} pair. The array is created as String[][], so storing a non-String
 * into a row throws ArrayStoreException even though the field type is Object[][].
 * ListResourceBundle puts the rows into a map in order, so if a key appeared twice the later row
 * would win, and a null key or value makes the first lookup fail with NullPointerException.
 * Leading or trailing spaces are part of the text: appending " Message(s) received" to the count 3
 * gives "3 Message(s) received". "Userexit_Programm_das" ends with a space so that
 * "Versand_aufgerufen" completes its sentence, and "absolute_Uhrzeit1" likewise continues in
 * "_gel_scht_wird_falls".
 */
static final Object[][] contents = new String[][]
{
	{"invalidMCC",   "invalid Mobile Country Code (three digits)" },
	{"invalidMNC",   "invalid Mobile Network Code (two digits)" },

	{"Grouplogo",     "Grouplogo" },
	{"Operatorlogo",  "Operatorogo" },
	{"Picture",       "Picture message" },
	{"BitmapInvert", "Invert" },
	{"BitmapClear",  "Clear" },
	{"BitmapLoad",   "Load" },
	{"BitmapLoadTooltip", "load a bitmap file" },
	{"BitmapSave",   "Save" },
	{"BitmapSaveTooltip", "save as a bitmap file" },
	{"BitmapTextTooltip", "message text for the picture message" },
	{"BitmapMCCTooltip", "MCC = Mobile Country Code (3 digits)" },
	{"BitmapMNCTooltip", "MNC = Mobile Network Code (2 digits)" },
	
	{"Anzeige", "Reload" },
	{"Nachricht_auf_SMSC_l", "Remove message from SMSC" },
	{"Status_der_Nachricht", "Query message status" },
	{"Nachricht_anzeigen", "Show message" },
	{"Journal_l_schen", "Delete journal" },
	{"Status", "Status" },
	{"Datum", "Date" },
	{"UCS2", "send message with UCS2 character set (Multibyte = half message length available)" },
	{"Blink", "blinking" },
	{"Blinking", "when receiving the message should blink on the display" },
	{"Netzanbieter", "Provider" },
	{"MsgID", "MsgID" },
	{"Absender", "Originator" },
	{"Empf_nger", "Recipient" },
	{"SMS", "SMS" },
	{"SendSMS", "SendSMS" },
	{"Journal", "Journal" },

	{"Optionen", "Options" },
	{"legen_Sie_hier_den", "Recipient of the message" },
	{"Nachricht", "Message" },
	{"specify_your_message", "Text of the short message" },
	{"Empf_nger_manuell", "Specify the recipient manually" },
	{"Empf_nger_aus", "Select the recipient from the phonebook" },
	{"Nachricht_an_mehrer", "Send message to multiple recipients (group)" },
	{"Telefonnummer", "Phone number" },
	{"Netzbetreiber", "Provider" },
	{"Ger_t", "Device" },
	{"Telefonnummer_des", "Phone number of the recipient" },
	{"Netzbetreiber_ber_den", "Provider to use for delivery" },
	{"Ger_t_das_zum", "Device to use" },
	{"whlen_Sie_den_Empf", "Recipient from phonebook" },
	{"Geben_Sie_den_Namen", "Name of group file:" },
	{"Klicken_Sie_hier_um", "Select to open a file dilaog" },
	{"Gruppe_ausw_hlen", "Select a group" },
	{"Geben_Sie_hier_den", "Name of group file" },

	{"SendSMS_Logfile", "SendSMS logfile" },
	{"Ausgabe_von_SendSMS", "Output of SendSMS" },
	{"Empfangsnachrichten", "Receive messages and/or status reports" },
	{"Nachrichten_empfangen", "Receive messages" },
	{"Empfangen", "Receive" },

	{"Geben_Sie_hier_den1", "Name of the phonebook file:" },
	{"Datei_ausw_hlen", "Select a file" },
	{"Telefonbuch_um_Namen", "Phonebook (to use aliases instead of numbers)" },

	{"gibt_an_ob_bei_jedem", "Specifies, whether the about dialog should be displayed on program startup" },
	{"Logo_beim", "Logo on startup" },

	{"Geben_Sie_den_Namen1", "Name of file to send:" },
	{"Netzbetreiberdefinit", "Modify provider definitions" },
	{"Telefonbuch", "Modify phonebook" },
	{"Konfiguration_Ger_te", "Modify configuration (devices)" },
	{"Expertenmodus_weitere", "Expert mode - more options" },
	{"Hilfe_anzeigen", "Show help (F1)" },
	{"Herstellerinformatio", "Show about dialog" },
	{"Programm_beenden", "Exit program" },
	{"Geben_Sie_hier_Ihren", "Message text" },
	{"Name_der_Datei_die", "Name of file to send" },
	{"Zeichensatz_der_Datei", "Character set of file" },
	{"Zeichensatz", "Charcter set" },
	{"weitere_Optionen", "More options" },

	{"Geben_Sie_hier_einen", "Userexit (program to execute):" },
	{"der_Netzbetreiber", "Provider should send a confirmation as soon as the message is delivered" },
	{"Zustellbest_tigung", "Confirmation request" },
	{"SendSMS_mit_ausf", "Start SendSMS in verbose mode" },
	{"verbose", "Verbose" },
	{"Absender_der", "Originator of the message (for userexit)" },
	{"Userexit_Programm_das", "Userexit (program, that will be launched from SendSMS-Server-Edition after a message " },
	{"Versand_aufgerufen", "has been successfilly delivered (for example to store accounting information))" },
	{"Nachricht_wird_direkt", "Message will be sent directly, even if there is a server running" },
	{"direkt_senden", "send" },
	{"Nachricht_wird", "Message should be spooled, even if there is no server running" },
	{"spoolen", "spool" },
	{"falls_ein_Server_l", "If a server is running the message is spooled, otherwise not" },
	{"auto", "auto" },
	{"Zeitversetzter", "Deferred delivery at" },
	{"absolute_Uhrzeit", "Absolute time/date or count of minutes until delivery" },
	{"zeitversetzter", "Deferred delivery local or through the provider" },
	{"lokal", "local" },
	{"Gltigkeitsdauer", "Validity period" },
	{"absolute_Uhrzeit1", "Absolute time/date or count of minutes until the message should become invalid " },
	{"_gel_scht_wird_falls", "(discarded), if it isn't delivered so far" },

	{"_c_Hersteller", " (c) Beispiel Softwaretechnik" },
	{"Hilfe", "Help" },

	{"Exit", "Exit" },
	{"File", "File" },
	{"Help", "Help" },
	{"Info", "About" },
	{"Einstellungen", "Settings" },
	{"Ger_te", "Devices" },
	{"Telefonbuch1", "Phonebook" },
	{"Expertenmodus", "Expert mode" },

	{"Manuell", "Manual" },
	{"Gruppe", "Group" },
	{"Text", "Text" },
	{"Datei", "File" },
	{"Logdatei", "Logfile" },

	{"SendSMS1", "SendSMS - message" },
	{"handbuch_htm", "manual.htm" },

	{"Gruppendatei", "Group file" },
	{"Whlen_Sie_eine", "Select a group file" },
	{"Fenster_schlie_en_und", "Close dialog and select file" },
	{"Ausw_hlen", "Select" },
	{"Fehler_beim_ffnen_der", "Error opening the file " },
	{"gesendet", "sent" },
	{"empfangen", "received" },
	{"gel_scht", "removed" },
	{"Fehler", "error" },
	{"unbekannt", "unknown" },

	{"SendSMS_Journal", "SendSMS journal" },

	{"Fehler_beim_ffnen_des", "Error opening the journal" },

	{"Nachrichtendatei", "Message file" },
	{"Whlen_Sie_eine1", "Select a message file" },
	{"Userexit", "Userexit" },
	{"Whlen_Sie_eine2", "Select an userexit program file" },
	{"Whlen_Sie_eine3", "Select a phonebook file" },

	{"Device", "Device" },
	{"Name", "Name" },
	{"Logfile", "Logfile" },

	{"SMSGUI", "SMSGUI" },
	{"sendsms_cfg_nicht", "sendsms.cfg not found" },
	{"sendsms_pro_nicht", "sendsms.pro not found" },
	{"nicht_gefunden", " not found" },

	{"SendSMS_Empfang", "Start SendSMS (receiving) (F5)" },
	{"SendSMS_Versand", "Start SendSMS (sending) (F5)" },
	{"SendSMS_abbrechen", "Cancel SendSMS (F5)" },
	{"Kein_Empf_nger", "No recipient specified" },
	{"Keine_Nachricht", "No message specified" },
	{"SendSMS_wurde", "SendSMS cancelled" },
	{"SendSMS_kann_nicht", "SendSMS couldn't be started" },
	{"Nachricht_en", " Message(s) received" },
	{"Nachricht_en1", " Message(s) sent" },
	{"keine_Nachrichten", "No message received" },
	{"Nachricht_NICHT", "Message not sent" },

	{"replyPathTooltip", "usage of the parameter Reply-Path-Request (see GSM 03.40)" },
	{"Split count", "Split count" },
	{"splitCountTooltip", "split message in up to <n> SMSs" },
	{"msgClass", "MessageClass" },
	{"msgClassTooltip", "Message Class (GSM 03.38; default = 1; 0 for immediate display on the handset" },
	{"smsPriority", "Priority" },
	{"smsPriorityTooltip", "Message Priority (0 (low) - 4 (high)" },
	{"messagelength", "Message length:" },
	{"Grafik", "grafic" },
	{"udhTooltip", "enter UserDataHeader (see GSM 03.40) withou length or one of the keywords RINGTONE, OPERATORLOGO, GenericBusinessCard, CompactBusinessCard or vCalendar" },

	{"beim_Ausf_hren_von", " while executing SendSMS" }

};

/**
 * ListResourceBundle calls this when it first needs the table. It returns the static array itself
 * rather than a copy, so every instance of this bundle gets the same rows, and any change made to
 * them through the returned reference would be seen by every later caller of getContents.
 */
public Object[][] getContents()
   {
      // No work happens per call. The table is built once, when the class is initialised, so a
      // lookup costs only the map access in ListResourceBundle.
      return contents;
   }

}
