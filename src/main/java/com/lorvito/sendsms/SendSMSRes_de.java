/*
 * Provides German texts for the same keys as SendSMSRes. ResourceBundle.getBundle picks this class
 * for any requested locale whose language is German, such as de, de_DE or de_AT. It also picks it
 * when the requested locale has no bundle of its own but the default locale is German: a French
 * request on a German-default JVM gets these texts. SendSMSRes becomes this bundle's parent, so a
 * key that this table lacks still resolves to the English value instead of failing.
 */
package com.lorvito.sendsms;

import java.util.ListResourceBundle;

/**
 * Many values contain umlauts and ß. The source must be compiled with the encoding it was saved
 * in, or javac reads those letters as other characters and the texts shown at run time change
 * accordingly. Lookups use the same exact, case-sensitive keys as the base table, including the
 * space in "Split count". getString throws MissingResourceException only when a key is absent here
 * and in SendSMSRes as well.
 */
public class SendSMSRes_de extends ListResourceBundle
{
/**
 * Rows follow the same rules as the base table. Each row is a {key, value} pair in a String[][]
 * array, so a non-String element throws ArrayStoreException. A duplicate key would let the later
 * row win, and a null key or value fails on the first lookup. Spaces at the edges of values matter
 * for concatenation: 2 followed by " Nachricht(en) versendet" gives "2 Nachricht(en) versendet".
 * "Userexit_Programm_das" ends with "erfolgreichem " and is completed by "Versand_aufgerufen", and
 * "absolute_Uhrzeit1" ends with "ungültig " and is completed by "_gel_scht_wird_falls", so each
 * pair forms one sentence only when joined in that order.
 */
static final Object[][] contents = new String[][]
{
	{"invalidMCC",   "ungültiger Mobile Country Code (muß aus drei Ziffern bestehen)" },
	{"invalidMNC",   "ungültiger Mobile Network Code (muß aus zwei Ziffern bestehen)" },

	{"Grouplogo",     "Gruppen-Logo" },
	{"Operatorlogo",  "Netzbetreiber-Logo" },

	{"Picture",       "Bildmitteilung" },
	{"BitmapInvert", "Invertieren" },
	{"BitmapClear",  "Löschen" },
	{"BitmapLoad",   "Laden" },
	{"BitmapLoadTooltip", "Bitmapfile laden" },
	{"BitmapSave",   "Sichern" },
	{"BitmapSaveTooltip", "als Bitmapfile speichern" },
	{"BitmapTextTooltip", "Nachrichtentext der Bildmitteilung" },
	{"BitmapMCCTooltip", "MCC = Mobile Country Code (3 Ziffern)" },
	{"BitmapMNCTooltip", "MNC = Mobile Network Code (2 Ziffern)" },

	{"Anzeige", "Anzeige aktuallisieren" },
	{"Nachricht_auf_SMSC_l", "Nachricht auf SMSC löschen" },
	{"Status_der_Nachricht", "Status der Nachricht abfragen" },
	{"Nachricht_anzeigen", "Nachricht anzeigen" },
	{"Journal_l_schen", "Journal löschen" },
	{"Status", "Status" },
	{"Datum", "Datum" },
	{"UCS2", "Nachricht im UCS2 Zeichensatz (Multibyte = halbe Nachrichtenlänge verfügbar) senden" },
	{"Blink", "blinken" },
	{"Blinking", "Nachricht soll beim Empfang auf dem Display blinken" },
	{"Netzanbieter", "Netzbetreiber" },
	{"MsgID", "MsgID" },
	{"Absender", "Absender" },
	{"Empf_nger", "Empfänger" },
	{"SMS", "SMS" },
	{"SendSMS", "SendSMS" },
	{"Journal", "Journal" },

	{"Optionen", "Optionen" },
	{"legen_Sie_hier_den", "Empfänger der Kurznachricht" },
	{"Nachricht", "Nachricht" },
	{"specify_your_message", "Text der Kurznachricht" },
	{"Empf_nger_manuell", "Empfänger manuell angeben" },
	{"Empf_nger_aus", "Empfänger aus Telefonbuch auswählen" },
	{"Nachricht_an_mehrer", "Nachricht an mehrer Empfänger (Gruppe) senden" },
	{"Telefonnummer", "Telefonnummer" },
	{"Netzbetreiber", "Netzbetreiber" },
	{"Ger_t", "Gerät" },
	{"Telefonnummer_des", "Telefonnummer des Empfängers" },
	{"Netzbetreiber_ber_den", "Netzbetreiber über den die Nachricht gesendet werden soll" },
	{"Ger_t_das_zum", "Gerät das zum Versenden benutzt werden soll" },
	{"whlen_Sie_den_Empf", "Empfänger aus Telefonbuch" },
	{"Geben_Sie_den_Namen", "Name der Gruppendatei:" },
	{"Klicken_Sie_hier_um", "Klicken Sie hier um einen Dateidialog zu öffnen" },
	{"Gruppe_ausw_hlen", "Gruppe auswählen" },
	{"Geben_Sie_hier_den", "Namen der Gruppendatei" },

	{"SendSMS_Logfile", "SendSMS Logdatei" },
	{"Ausgabe_von_SendSMS", "Ausgabe von SendSMS" },
	{"Empfangsnachrichten", "Nachrichten und/oder Statusreports empfangen" },
	{"Nachrichten_empfangen", "Nachrichten empfangen" },
	{"Empfangen", "Empfangen" },

	{"Geben_Sie_hier_den1", "Name der Telefonbuchdatei:" },
	{"Datei_ausw_hlen", "Datei auswählen" },
	{"Telefonbuch_um_Namen", "Telefonbuch (um Namen anstelle von Telefonnummern anzugebe)" },

	{"gibt_an_ob_bei_jedem", "gibt an, ob bei jedem Programmstart die Info-Dialogbox angezeigt werden soll" },
	{"Logo_beim", "Logo beim Programmstart" },

	{"Geben_Sie_den_Namen1", "Name der zu versendenden Datei:" },
	{"Netzbetreiberdefinit", "Netzbetreiberdefinitionen bearbeiten" },
	{"Telefonbuch", "Telefonbuch bearbeiten" },
	{"Konfiguration_Ger_te", "Konfiguration (Geräte) bearbeiten" },
	{"Expertenmodus_weitere", "Expertenmodus - weitere Optionen anzeigen" },
	{"Hilfe_anzeigen", "Hilfe anzeigen (F1)" },
	{"Herstellerinformatio", "Herstellerinformationen anzeigen" },
	{"Programm_beenden", "Programm beenden" },
	{"Geben_Sie_hier_Ihren", "Nachrichtentext" },
	{"Name_der_Datei_die", "Name der Datei die versendet werden soll" },
	{"Zeichensatz_der_Datei", "Zeichensatz der Datei" },
	{"Zeichensatz", "Zeichensatz" },
	{"weitere_Optionen", "weitere Optionen" },

	{"Geben_Sie_hier_einen", "Userexit (ausführbares Programm):" },
	{"der_Netzbetreiber", "der Netzbetreiber soll eine Bestätigung senden, sobald die Nachricht ausgeliefert wurde" },
	{"Zustellbest_tigung", "Zustellbestätigung anfordern" },
	{"SendSMS_mit_ausf", "SendSMS mit ausführlichen Meldungen starten" },
	{"verbose", "verbose" },
	{"Absender_der", "Absender der Nachricht (für Userexit)" },
	{"Userexit_Programm_das", "Userexit (Programm, das von SendSMS-Server-Edition nach erfolgreichem " },
	{"Versand_aufgerufen", "Versand aufgerufen wird (z.B. um Gebühreninformationen zu speichern))" },
	{"Nachricht_wird_direkt", "Nachricht wird direkt gesendet, egal ob ein Server läuft oder nicht" },
	{"direkt_senden", "direkt senden" },
	{"Nachricht_wird", "Nachricht wird gespoolt, egal ob ein Server läuft oder nicht" },
	{"spoolen", "spoolen" },
	{"falls_ein_Server_l", "falls ein Server läuft Nachricht spoolen, ansonsten direkt senden" },
	{"auto", "auto" },
	{"Zeitversetzter", "Zeitversetzter Versand um" },
	{"absolute_Uhrzeit", "absolute Uhrzeit/Datum oder Anzahl Minuten bis zum Versand" },
	{"zeitversetzter", "zeitversetzter Versand lokal oder durch SMSC des Netzbetreibers" },
	{"lokal", "lokal" },
	{"Gltigkeitsdauer", "Gültigkeitsdauer" },
	{"absolute_Uhrzeit1", "absolute Uhrzeit/Datum oder Anzahl Minuten bis die Nachricht ungültig " },
	{"_gel_scht_wird_falls", "(gelöscht) wird, falls sie bis dahin nicht zugestellt werden konnte" },

	{"_c_Hersteller", " (c) Beispiel Softwaretechnik" },
	{"Hilfe", "Hilfe" },

	{"Exit", "Beenden" },
	{"File", "Datei" },
	{"Help", "Hilfe" },
	{"Info", "Info" },
	{"Einstellungen", "Einstellungen" },
	{"Ger_te", "Geräte" },
	{"Telefonbuch1", "Telefonbuch" },
	{"Expertenmodus", "Expertenmodus" },

	{"Manuell", "Manuell" },
	{"Gruppe", "Gruppe" },
	{"Text", "Text" },
	{"Datei", "Datei" },
	{"Logdatei", "Logdatei" },

	{"SendSMS1", "SendSMS - Nachrichtenanzeige" },
	{"handbuch_htm", "handbuch.htm" },

	{"Gruppendatei", "Gruppendatei" },
	{"Whlen_Sie_eine", "Wählen Sie eine Gruppendatei aus" },
	{"Fenster_schlie_en_und", "Fenster schließen und Datei auswählen" },
	{"Ausw_hlen", "Auswählen" },
	{"Fehler_beim_ffnen_der", "Fehler beim Öffnen der Datei " },
	{"gesendet", "gesendet" },
	{"empfangen", "empfangen" },
	{"gel_scht", "gelöscht" },
	{"Fehler", "Fehler" },
	{"unbekannt", "unbekannt" },

	{"SendSMS_Journal", "SendSMS Journal" },

	{"Fehler_beim_ffnen_des", "Fehler beim Öffnen des Journals" },

	{"Nachrichtendatei", "Nachrichtendatei" },
	{"Whlen_Sie_eine1", "Wählen Sie eine Nachrichtendatei aus" },
	{"Userexit", "Userexit" },
	{"Whlen_Sie_eine2", "Wählen Sie eine Userexit-Programmdatei aus" },
	{"Whlen_Sie_eine3", "Wählen Sie eine Telefonbuchdatei aus" },

	{"Device", "Gerät" },
	{"Name", "Name" },
	{"Logfile", "Logdatei" },

	{"SMSGUI", "SMSGUI" },
	{"sendsms_cfg_nicht", "sendsms.cfg nicht gefunden" },
	{"sendsms_pro_nicht", "sendsms.pro nicht gefunden" },
	{"nicht_gefunden", " nicht gefunden" },

	{"SendSMS_Empfang", "SendSMS (Empfang) starten (F5)" },
	{"SendSMS_Versand", "SendSMS (Versand) starten (F5)" },
	{"SendSMS_abbrechen", "SendSMS abbrechen (F5)" },
	{"Kein_Empf_nger", "Kein Empfänger angegeben" },
	{"Keine_Nachricht", "Keine Nachricht angegeben" },
	{"SendSMS_wurde", "SendSMS wurde abgebrochen" },
	{"SendSMS_kann_nicht", "SendSMS kann nicht ausgeführt werden" },
	{"Nachricht_en", " Nachricht(en) empfangen" },
	{"Nachricht_en1", " Nachricht(en) versendet" },
	{"keine_Nachrichten", "keine Nachrichten empfangen" },
	{"Nachricht_NICHT", "Nachricht NICHT versendet" },

	{"replyPathTooltip", "Nutzung des Parameters Reply-Path-Request (siehe GSM 03.40)" },
	{"Split count", "Anzahl Teil-SMSs" },
	{"splitCountTooltip", "zerlege Nachricht in bis zu <n> SMSs" },
	{"msgClass", "Nachrichten Klasse" },
	{"msgClassTooltip", "Nachrichten Klasse (GSM 03.38; standard = 1; 0 um Nachricht direkt auf dem Empfangsgerät anzuzeigen" },
	{"smsPriority", "Priorität" },
	{"smsPriorityTooltip", "Nachrichten Priorität (0 (nieder) - 4 (hoch)" },
	{"messagelength", "Nachrichtenlänge:" },
	{"Grafik", "Grafik" },
	{"udhTooltip", "UserDataHeader (siehe GSM 03.40) ohne Länge oder eines der Schlüsselworte RINGTONE, OPERATORLOGO, GenericBusinessCard, CompactBusinessCard oder vCalendar angeben" },

	{"beim_Ausf_hren_von", " beim Ausführen von SendSMS" }

};
 
/**
 * ListResourceBundle calls this once, when the bundle first needs its map, and getBundle caches
 * the bundle per base name, locale and class loader. In practice the array is read rarely, not on
 * each getString. The static array itself is returned, not a copy, so all callers share the same
 * rows.
 */
public Object[][] getContents()
   {
      // The returned table carries no parent information. The link to SendSMSRes is set by
      // getBundle, so this method only has to list the German pairs.
      return contents;
   }
}
