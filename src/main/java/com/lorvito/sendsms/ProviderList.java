/*
 * Offers a fixed table of mobile network providers in a Swing drop-down and reports the code
 * strings of whichever row is selected. One static array supplies the items given to the JComboBox
 * constructor and also serves the later lookups. The getters index that array with
 * getSelectedIndex, so a position in the combo and a position in the array must always name the
 * same row. Each entry carries a country, a network name and two numeric code strings, read back
 * through the mcc and mnc fields. The text of the selected row is also returned as the component's
 * tooltip text.
 */
package com.lorvito.sendsms;

import javax.swing.JComboBox;

/**
 * JComboBox is Serializable through Component, so javac warns when a subclass declares no
 * serialVersionUID; this annotation silences that warning for this class.
 */
@SuppressWarnings("serial")
public class ProviderList extends JComboBox
{
/**
 * Static and shared by every ProviderList instance; final fixes only the reference, so elements
 * could still be swapped in place, and any such change shows up in every instance's lookups.
 * Entries for one country sit together, with the country in the first argument and the network
 * name in the second. Most rows pass a three-digit string third and a two-digit string fourth.
 * Code pairs are not unique: Finland has two rows with 244 and 05, Russia has two rows with 250
 * and 12, and Mozambique and Sudan share 634 and 01. Lookups below go by index, not by code, so
 * these repeats never collide. The row built from four empty strings stays at index 0, where the
 * combo starts out selected, so it reads as the no-choice slot. Inserting a row anywhere shifts
 * the index of every row after it.
 */
static final provider[] providers={
  
  new provider("","","",""),
new provider("Albania","Albanian Mobile Comms","276","01"),
new provider("Algeria","Algerian Mobile Network","603","01"),
new provider("Andorra","S.T.A. MobilAnd","213","03"),
new provider("Armenia","ArmenTel","283","01"),
new provider("Australia","Telstra Mobile Comms","505","01"),
new provider("Australia","Cable + Wireless Optus","505","02"),
new provider("Australia","Vodafone","505","03"),
new provider("Austria","MobilKom Austria A1","232","01"),
new provider("Austria","max.mobil.Telekoms Service","232","03"),
new provider("Austria","Connect Austria One","232","05"),
new provider("Azerbaijan","Azercell Telekom B.M.","400","01"),
new provider("Azerbaijan","J.V.Bakcell GSM 2000","400","02"),
new provider("Bahrain","Batelco","426","01"),
new provider("Bangladesh","Grameen Phone","470","01"),
new provider("Bangladesh","Sheba Telecom","470","19"),
new provider("Belgium","Belgacom Mobile Proximus","206","01"),
new provider("Belgium","Mobistar","206","10"),
new provider("Bosnia Herzegovina","Cronet","218","01"),
new provider("Bosnia Herzegovina","PTT Bosnia","218","19"),
new provider("Bosnia Herzegovina","PE PTT BIH","218","90"),
new provider("Botswana","Mascom Wireless","652","01"),
new provider("Brunei Darussalam","Jabatan Telekom","528","01"),
new provider("Brunei Darussalam","DST Communications","528","11"),
new provider("Bulgaria","MobilTel AD","284","01"),
new provider("Cambodia","CamGSM","456","01"),
new provider("Cambodia","Cambodia Samart Comms","456","02"),
new provider("Cameroon","PTT Cameroon Cellnet","624","01"),
new provider("Canada","Microcell Connexions Inc","302","37"),
new provider("Cape Verde","Cabo Verde Telecom","625","01"),
new provider("Chile","Entel Telefonia Movil","730","01"),
new provider("Chile","Entel PCS Telecom.","730","10"),
new provider("China","China Telecom GSM","460","00"),
new provider("China","China Unicom GSM","460","01"),
new provider("China","Liaoning PPTA","460","02"),
new provider("Cote d'Ivoire","Comstar Cellular Network","612","01"),
new provider("Cote d'Ivoire","Telecel","612","02"),
new provider("Cote d'Ivoire","S.I.M Ivoiris","612","03"),
new provider("Cote d'Ivoire","Loteny Telecom Telecel","612","05"),
new provider("Croatia","Croatian Telecoms Cronet","219","01"),
new provider("Cyprus","Cyprus Telecoms Authority","280","01"),
new provider("Czech Republic","RadioMobil","230","01"),
new provider("Czech Republic","EuroTel Praha","230","02"),
new provider("Czech Republic","SPT Telecom","230","03"),
new provider("Denmark","Tele-Danmark Mobil","238","01"),
new provider("Denmark","Sonofon","238","02"),
new provider("Denmark","Telia Denmark","238","20"),
new provider("Denmark","Mobilix","238","30"),
new provider("Egypt","MobiNil","602","01"),
new provider("Egypt","Misrfone Telecom. Click","602","02"),
new provider("Estonia","Estonian Mobile Telephone","248","01"),
new provider("Estonia","Radiolinja Eesti","248","02"),
new provider("Estonia","Q GSM","248","03"),
new provider("Ethiopia","Ethiopian Telecoms Auth.","636","01"),
new provider("Fiji","Vodafone Fiji","542","01"),
new provider("Finland","Telia Finland","244","03"),
new provider("Finland","Radiolinja","244","05"),
new provider("Finland","Alands Mobiltelefon","244","05"),
new provider("Finland","Finnet Group","244","09"),
new provider("Finland","Sonera Corporation","244","91"),
new provider("France","France Telecom Itineris","208","01"),
  new provider("France","SFR","208","10"),
new provider("France","Bouygues Telecom","208","20"),
new provider("French Polynesia","Tikiphone","547","20"),
new provider("French West Indies","France Caraibe Ameris","340","01"),
new provider("Georgia","Geocell Limited","282","01"),
new provider("Georgia","Magti GSM","282","02"),
new provider("Germany","D1 DeTe Mobil","262","01"),
new provider("Germany","D2 Vodafone Mobilfunk","262","02"),
new provider("Germany","E-Plus Mobilfunk","262","03"),
new provider("Germany","Viag Interkom","262","07"),
new provider("Ghana","ScanCom","620","01"),
new provider("Gibraltar","Gibraltar Telecoms Gibtel","266","01"),
new provider("Greece","Cosmote","202","01"),
new provider("Greece","Panafon","202","05"),
new provider("Greece","Telestet","202","10"),
new provider("Greenland","Tele Greenland","290","01"),
new provider("Guinea","Sotelgui Lagui","611","02"),
new provider("Hong Kong","Hong Kong Telecom CSL","454","00"),
new provider("Hong Kong","Hutchison Telecom","454","04"),
new provider("Hong Kong","SmarTone Mobile Comms","454","06"),
new provider("Hong Kong","New World PCS","454","10"),
new provider("Hong Kong","Peoples Telephone","454","12"),
new provider("Hong Kong","Mandarin Com. Sunday","454","16"),
new provider("Hong Kong","Pacific Link","454","18"),
new provider("Hong Kong","P Plus Comm","454","22"),
new provider("Hungary","Pannon GSM","216","01"),
new provider("Hungary","Westel 900 GSM Mobile","216","30"),
new provider("Iceland","Iceland Telecom Siminn","274","01"),
new provider("Iceland","TAL hf","274","02"),
new provider("India","TATA Cellular","404","07"),
new provider("India","Bharti Cellular Telecom Airtel","404","10"),
new provider("India","Sterling Cellular Essar","404","11"),
new provider("India","Escotel Mobile Comms","404","12"),
new provider("India","Modi Telstra Modicom","404","14"),
new provider("India","Aircel Digilink Essar Cellph.","404","15"),
new provider("India","Hutchison Max Touch","404","20"),
new provider("India","BPL Mobile","404","21"),
new provider("India","BPL USWest Cellular","404","27"),
new provider("India","Usha Martin Tel. Command","404","30"),
new provider("India","Mobilenet","404","31"),
new provider("India","SkyCell Communications","404","40"),
new provider("India","RPG MAA","404","41"),
new provider("India","Srinivas Cellcom","404","42"),
new provider("Indonesia","PT. Satelindo","510","01"),
new provider("Indonesia","Telkomsel","510","10"),
new provider("Indonesia","PT. Excelcomindo Excelcom","510","11"),
new provider("Iran","TCI","432","11"),
new provider("Iraq","Iraq Telecom","418","01"),
new provider("Ireland","Eircell","272","01"),
new provider("Ireland","Esat Digifone","272","02"),
new provider("Ireland","Meteor","272","03"),
new provider("Israel","Partner Communications","425","01"),
new provider("Italy","Telecom Italia Mobile TIM","222","01"),
new provider("Italy","Omnitel Pronto","222","10"),
new provider("Italy","Wind Telecomunicazioni","222","88"),
new provider("Jordan","J.M.T.S Fastlink","416","01"),
new provider("Kuwait","Mobile Telecoms MTCNet","419","02"),
new provider("Kyrgyz Republic","Bitel","437","01"),
new provider("Lao","Lao Shinawatra Telecom","457","01"),
new provider("Latvia","Latvian Mobile Tel.","247","01"),
new provider("Latvia","BALTCOM GSM","247","02"),
new provider("Lebanon","FTML Cellis","415","01"),
new provider("Lebanon","LibanCell","415","03"),
new provider("Lesotho","Vodacom","651","01"),
new provider("Liberia","Omega Communications","618","01"),
new provider("Lithuania","Omnitel","246","01"),
new provider("Lithuania","UAB Bite GSM","246","02"),
new provider("Luxembourg","P+T LUXGSM","270","01"),
new provider("Luxembourg","Millicom Tango GSM","270","77"),
new provider("Macau","C.T.M. TELEMOVEL+","455","01"),
new provider("Macedonia","Macedonian Tel. MobiMak ","294","01"),
new provider("Madagascar","Madacom","646","01"),
new provider("Madagascar","SMM Antaris","646","02"),
new provider("Madagascar","Sacel","646","03"),
new provider("Malawi","Telekom Network Callpoint","650","01"),
new provider("Malaysia","My BSB","502","02"),
new provider("Malaysia","Binariang","502","03"),
new provider("Malaysia","Binariang Comms. Maxis","502","12"),
new provider("Malaysia","Telekom Cellular TM Touch","502","13"),
new provider("Malaysia","DiGi Telecommunications","502","16"),
new provider("Malaysia","Time Wireless Adam","502","17"),
new provider("Malaysia","Celcom","502","19"),
new provider("Malta","Vodafone","278","01"),
new provider("Mauritius","Cellplus Mobile Comms","617","01"),
new provider("Moldova","Voxtel","259","01"),
new provider("Morocco","Itissalat Al-Maghrib IAM","604","01"),
new provider("Mozambique","Telecom de Mocambique","634","01"),
new provider("Namibia","MTC","649","01"),
new provider("Netherlands","Libertel","204","04"),
new provider("Netherlands","KPN Telecom","204","08"),
new provider("Netherlands","Telfort","204","12"),
new provider("Netherlands","Ben","204","16"),
new provider("Netherlands","Dutchtone","204","20"),
new provider("New Caledonia","OPT Mobilis","546","01"),
new provider("New Zealand","Vodafone","530","01"),
new provider("New Zealand","Telecom NZ","530","03"),
new provider("New Zealand","Telstra","530","04"),
new provider("Norway","Telenor Mobil","242","01"),
new provider("Norway","NetCom GSM","242","02"),
new provider("Oman","General Telecoms","422","02"),
new provider("Pakistan","Mobilink","410","01"),
new provider("Papua New Guinea","Pacific Mobile Comms","310","01"),
new provider("Philippines","Isla Comms","515","01"),
new provider("Philippines","Globe Telecom","515","02"),
new provider("Philippines","Smart Communications","515","03"),
new provider("Poland","Polkomtel PLUS GSM","260","01"),
new provider("Poland","ERA GSM","260","02"),
new provider("Poland","IDEA Centertel","260","03"),
new provider("Portugal","Telecel Communicacoes","268","01"),
new provider("Portugal","Optimus Telecom.","268","03"),
new provider("Portugal","Telecom Moveis Nac. TMN","268","06"),
new provider("Qatar","Q-Tel QATARNET","427","01"),
new provider("Reunion","Societe Reunionnaise SRR","647","10"),
new provider("Romania","MobiFon CONNEX GSM","226","01"),
new provider("Romania","Mobil Rom DIALOG","226","10"),
new provider("Russia","MTS Moscow","250","01"),
new provider("Russia","North-West GSM","250","02"),
new provider("Russia","Siberian Cellular","250","05"),
new provider("Russia","Zao Smarts","250","07"),
new provider("Russia","Don Telecom","250","10"),
new provider("Russia","New Telephone Company","250","12"),
new provider("Russia","Far-Eastern Cellular","250","12"),
new provider("Russia","Kuban GSM","250","13"),
new provider("Russia","Uratel","250","39"),
new provider("Russia","North Caucasian GSM","250","44"),
new provider("Russia","KB Impuls BeeLine","250","99"),
new provider("Rwanda","Rwandacell","635","10"),
new provider("Saudi Arabia","Ministry of PTT Al Jawal","420","01"),
new provider("Saudi Arabia","Electronics App' Est. EAE","420","07"),
new provider("Senegal","Sonatel ALIZE","608","01"),
new provider("Seychelles","Seychelles Cellular Services","633","01"),
new provider("Seychelles","Telecom AIRTEL","633","10"),
new provider("Singapore","Singapore Tel. GSM 900","525","01"),
new provider("Singapore","Singapore Tel. GSM 1800","525","02"),
new provider("Singapore","MobileOne Asia","525","03"),
new provider("Slovak Republic","Globtel GSM","231","01"),
new provider("Slovak Republic","EuroTel GSM","231","02"),
new provider("Slovenia","Si.mobil","293","40"),
new provider("Slovenia","Mobitel","293","41"),
new provider("South Africa","Vodacom","655","01"),
new provider("South Africa","MTN","655","10"),
new provider("Spain","Airtel Movil","214","01"),
new provider("Spain","Retevision Movil Amena","214","03"),
new provider("Spain","Telefonica Moviles Movistar","214","07"),
new provider("Sri Lanka","MTN Networks Dialog GSM","413","02"),
new provider("Sudan","Mobile Telephone Company","634","01"),
new provider("Sweden","Telia Mobitel","240","01"),
new provider("Sweden","Comviq GSM","240","07"),
new provider("Sweden","Europolitan","240","08"),
new provider("Switzerland","Swisscom NATEL","228","01"),
new provider("Switzerland","diAx Mobile","228","02"),
new provider("Switzerland","Orange","228","03"),
new provider("Syria","Syrian Telecom Est. MOBILE","417","09"),
new provider("Taiwan","Far EasTone Telecoms","466","01"),
new provider("Taiwan","TUNTEX Telecom","466","06"),
new provider("Taiwan","KG Telecom","466","88"),
new provider("Taiwan","Chunghwa Telecom","466","92"),
new provider("Taiwan","Mobitai Communications","466","93"),
new provider("Taiwan","Pacific Cellular TWNGSM","466","97"),
new provider("Taiwan","TransAsia Telecoms","466","99"),
new provider("Tanzania","Tritel","640","01"),
new provider("Thailand","Advanced Info Service AIS","520","01"),
new provider("Thailand","WCS IQ","520","10"),
new provider("Thailand","Total Access Worldphone","520","18"),
new provider("Thailand","Digital Phone HELLO","520","23"),
new provider("Togo","Togo Telecom TOGO CELL","615","01"),
new provider("Tunisia","Tunisie Telecom Tunicell","605","02"),
new provider("Turkey","Turk Telekom Turkcell","286","01"),
new provider("Turkey","TELSIM Mobil Telekom.","286","02"),
new provider("U.S.A.","APC Sprint Spectrum","310","02"),
new provider("U.S.A.","Wireless 2000 Telephone","310","11"),
new provider("U.S.A.","BellSouth Mobility DCS","310","15"),
new provider("U.S.A.","Omnipoint Communications","310","16"),
new provider("U.S.A.","Pacific Bell Wireless","310","17"),
new provider("U.S.A.","Western Wireless Voicestream","310","26"),
new provider("U.S.A.","Powertel","310","27"),
new provider("U.S.A.","Aerial Communications","310","31"),
new provider("U.S.A.","Iowa Wireless Services","310","77"),
new provider("Uganda","Celtel Cellular","641","01"),
new provider("Uganda","MTN Uganda","641","10"),
new provider("Ukraine","Ukrainian Mobile Comms","255","01"),
new provider("Ukraine","Ukrainian Radio Systems","255","02"),
new provider("Ukraine","Kyivstar GSM","255","03"),
new provider("Ukraine","Golden Telecom","255","05"),
new provider("United Arab Emirates","UAE ETISALAT-G1","424","01"),
new provider("United Arab Emirates","UAE ETISALAT-G2","424","02"),
new provider("United Kingdom","Cellnet","234","10"),
new provider("United Kingdom","Vodafone","234","15"),
new provider("United Kingdom","One 2 One","234","30"),
new provider("United Kingdom","Orange","234","33"),
new provider("United Kingdom","Jersey Telecom GSM","234","50"),
new provider("United Kingdom","Guernsey Telecoms GSM","234","55"),
new provider("United Kingdom","Manx Telecom Pronto GSM","234","58"),
new provider("Uzbekistan","Buztel","434","01"),
new provider("Uzbekistan","Daewoo Unitel","434","04"),
new provider("Uzbekistan","Coscom","434","05"),
new provider("Venezuela","Infonet","734","01"),
new provider("Vietnam","MTSC","452","01"),
new provider("Vietnam","DGPT","452","02"),
new provider("Yugoslavia","MOBTEL","220","01"),
new provider("Yugoslavia","ProMonte GSM","220","02"),
new provider("Zambia","Zamcell","645","01"),
new provider("Zimbabwe","NET*ONE","648","01"),
new provider("Zimbabwe","Telecel","648","03")
  };
  
  
  /**
   * Builds the combo straight from the static table; no renderer or model is set here, so each row
   * is drawn with the default renderer using the entry's toString.
   */
  public ProviderList()
  {
   // The JComboBox array constructor wraps the entries in a DefaultComboBoxModel and selects the
   // first one, which is the blank entry at index 0. Because the model is filled in array order,
   // index i in the combo matches providers[i]. That match holds only while nobody adds, removes
   // or reorders items through the JComboBox API; after such a change the getters below would read
   // the wrong row or run past the end of the array.
   super(providers);
  }
  /**
   * Package-private and not part of the JComboBox API, so Swing never calls it; only code in
   * com.lorvito.sendsms can reach it. It reads the static array directly, not the combo's model, so it
   * returns the same text whatever is selected.
   */
  Object getElementAt(int index)
  { 
   // Valid indices run from 0 to providers.length - 1; any index outside that range throws
   // ArrayIndexOutOfBoundsException rather than returning null. Index 0 yields the toString of the
   // blank entry.
   return providers[index].toString();
  }
  /**
   * Returns the mcc field of the row at the selected position. With the default selection this is
   * the blank entry's field. If the user picks the Germany row built with 262 and 02, the value
   * comes from that row's provider object. When nothing is selected, getSelectedIndex returns -1
   * and the array access throws ArrayIndexOutOfBoundsException.
   */
  String GetMCC()
  {   return providers[getSelectedIndex()].mcc;
  }
   /**
    * Works like GetMCC but returns the mnc field of the same selected row. Calling the two getters
    * one after the other reads one consistent row only as long as the selection does not change in
    * between. Both calls depend on the same index alignment set up in the constructor.
    */
   String GetMNC()
  {   return providers[getSelectedIndex()].mnc;
  }
   /**
    * JComponent's getToolTipText(MouseEvent) calls this no-argument form by default, so the tip
    * always follows the current selection and ignores any text stored with setToolTipText.
    */
   @Override
   public String getToolTipText()
   {
    // Uses the same selected-index lookup as the getters, so it also throws when the selection is
    // -1. With the blank entry selected, the tip is that entry's toString.
    return providers[getSelectedIndex()].toString();
   }
}
