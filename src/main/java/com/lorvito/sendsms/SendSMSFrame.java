/*
 * Builds the Swing main window of a desktop front end. The window turns recipient, message and
 * option choices into an argument list for an external ./sendsms program and starts that program
 * through sendThread, always appending an output code page and the per-user journal file. The
 * constructor runs jbInit, which lays out the tabs, restores the last session from sendsms.rc in
 * the user home, and then reads sendsms.cfg, sendsms.pro and the chosen phonebook into shared
 * combo box models. The expert-mode menu item is a master switch: menuConfigExpert_stateChanged
 * adds or removes the Optionen, Gruppe and Datei tabs and rebuilds the Configuration menu.
 * Selecting a top-level tab reloads the log file or the journal, and journal rows offer popup
 * actions that rerun sendsms to query or delete a message. Exiting by menu, button or window close
 * kills a running child, saves the session and ends the JVM.
 */
package com.lorvito.sendsms;

import com.lorvito.bmped.BmpModel;
import com.lorvito.bmped.DrawingArea;
import com.lorvito.bmped.DrawingAreaController;
import com.lorvito.bmped.TilingCanvas;
import com.lorvito.htmlview.HtmlViewFrame;
import com.lorvito.textedit.TextEditFrame;
import com.lorvito.util.BAIAbout;
import com.lorvito.util.HexFormatter;
import com.lorvito.util.IniFile;
import com.lorvito.util.SortButtonRenderer;
import com.lorvito.util.TableSorter;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This class implements the main frame of the SendSMS GUI.
 */
public class SendSMSFrame extends JFrame implements KeyListener {
  /**
   * Parses and formats journal dates in the default locale, so weekday and month names follow the
   * platform language. The HH field is the 0 to 23 hour. JournalRenderer and
   * the journal tooltips format Date cells with this instance.
   */
  SimpleDateFormat df   = new SimpleDateFormat("EEE, dd. MMM. yyyy, HH:mm:ss");
  /**
   * Same pattern bound to US English names. OpenJournal tries this format first and falls back to
   * df, so a journal written with English day and month names still parses on a system with
   * another default language.
   */
  SimpleDateFormat dfUS = new SimpleDateFormat("EEE, dd. MMM. yyyy, HH:mm:ss",new Locale("en","US"));
	/**
	 * Holds the tiling preview and the drawing area of the bitmap editor side by side. It starts
	 * hidden and sits at the top of the Grafik message tab.
	 */
	JPanel grafik = new JPanel();
  /**
   * The single help window, or null while none is open. helpHelp_actionPerformed either creates it
   * or raises it, and the close listener sets it back to null so the next request builds a fresh
   * one.
   */
  HtmlViewFrame helpFrame = null;
  /** The name of the program */
  String ProgramName = "Visual-SendSMS 2001 V1.0.4";
  /**
   * Resource bundle for every visible text. Tabs are found by comparing titles against strings
   * from this bundle, so a key must return the same text wherever it is used, or lookups such as
   * indexOfTab return -1.
   */
  ResourceBundle res = ResourceBundle.getBundle("com.lorvito.sendsms.SendSMSRes");

  /** The combobox model list of all character sets*/
  DefaultComboBoxModel charsets = new DefaultComboBoxModel();
  /** The combobox model list of all devices listed in the sendsms.cfg*/
  DefaultComboBoxModel device = new DefaultComboBoxModel();
  /** The combobox model list of all providers listed in the sendsms.pro*/
  DefaultComboBoxModel provider = new DefaultComboBoxModel();
  /** The combobox model list of all names in the sendsms.pbk*/
  DefaultComboBoxModel phonebook = new DefaultComboBoxModel();
  /** The list of all received/sent messages read from the journal file*/
  Vector journalData = new Vector();	// Vector of Vectors
  /**
   * Column titles of the journal table, in the order the journal file stores its tab-separated
   * fields. The popup actions read columns by position: 0 Status, 1 Datum, 2 Netzanbieter, 3
   * MsgID, 4 Absender, 5 Empf_nger and 6 SMS, named by their res keys.
   */
  Vector journalHeader = new Vector();

  /** The main menu */
  JMenuBar menuBar1 = new JMenuBar();
  /** The File menu*/
  JMenu menuFile = new JMenu();
  /** The Exit menu item inside the File menu*/
  JMenuItem menuFileExit = new JMenuItem();
  /** The Configuration menu*/
  JMenu menuConfig = new JMenu();
  /** The Devices menu item inside the Configuration menu*/
  JMenuItem menuConfigCfg = new JMenuItem();
  /** The Provider menu item inside the Configuration menu*/
  JMenuItem menuConfigPro = new JMenuItem();
  /** The Phonebook menu item inside the Configuration menu*/
  JMenuItem menuConfigPbk = new JMenuItem();
  /** The Expert mode menu item inside the Configuration menu*/
  JCheckBoxMenuItem menuConfigExpert = new JCheckBoxMenuItem();

  /**
   * Help menu with the help and info items, separated by a divider in jbInit.
   */
  JMenu menuHelp = new JMenu();
  /** The Help menu item inside the Help menu*/
  JMenuItem menuHelpHelp = new JMenuItem();
  /** The Info menu item inside the Help menu*/
  JMenuItem menuHelpAbout = new JMenuItem();

  /**
   * Look-and-feel menu that jbInit fills with one radio item per installed look and feel. The item
   * for the current look is preselected.
   */
  JMenu menuLuF = new JMenu();

  /** The outer toolBar */
  JToolBar toolBar = new JToolBar();
  /** The status bar at the buttom of the GUI*/
  JLabel statusBar = new JLabel();
  /** The send button*/
  JButton send = new JButton();
  /** The help button*/
  JButton help = new JButton();
  /** The exit button*/
  JButton exit = new JButton();
  /** The UCS2 check box*/
  JCheckBox ucs2 = new JCheckBox();
  /** The blinking check box*/
  JCheckBox blinking = new JCheckBox();
  /** The image for the icon*/
  ImageIcon iconImage = null;
  /** The send image*/
  ImageIcon sendImage = null;
  /** The help image*/
  ImageIcon helpImage = null;
  /** The exit image*/
  ImageIcon exitImage = null;

  /** The exit flag passed to the constructor*/
  boolean exitFlag;
  /** The outer tabbedPanel*/
  JTabbedPane tabsetPanel1 = new JTabbedPane();
  /** The panel SMS tab of the tabbedPanel1*/
  JPanel SMS = new JPanel();

  /** The text area showing the content of the sendsms.log*/
  JTextArea Loganzeige = new JTextArea();
  /** The split panel to divide the Recipient and the Body*/
  JSplitPane splitPanel1 = new JSplitPane(JSplitPane.VERTICAL_SPLIT,true);
  /** The Recipient panel of the splitPanel1*/
  JPanel Empfänger = new JPanel();
  /** The message panel of the splitPanel1*/
  JPanel Nachricht = new JPanel();
  /** The X/Y layout for the SMS tab*/
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /** The X/Y layout for the recipient panel of the SMS tab*/
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  /** The X/Y layout for the message panel of the SMS tab*/
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  /** The tabbed panel of the recipients*/
  JTabbedPane tabsetPanel2 = new JTabbedPane();

  /** The panel of the manual tabNav recipient*/
  JPanel Manuell = new JPanel();
  /** The panel of the phonebook tabNav recipient*/
  JPanel Telefonbuch = new JPanel();
  /** The panel of the group tabNav recipient*/
  JPanel Gruppe = new JPanel();
  /** The label of the phone number recipient*/
  JLabel TelefonnummerManuellL = new JLabel();
  /** The label of the provider recipient*/
  JLabel ProviderL = new JLabel();
  /** The label of the device recipient*/
  JLabel GerätManuellL = new JLabel();
  /** The text field of the phone number recipient*/
  JTextField TelefonnummerManuell = new JTextField();
  /** The combo box of the provider recipient*/
  JComboBox Provider = new JComboBox(provider);
  /** The combo box of the device recipient*/
  JComboBox GerätManuell = new JComboBox(device);
  /** The X/Y layout for the manual tabNav recipient*/
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  /** The X/Y layout for the phonebook tabNav recipient*/
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  /** The X/Y layout for the group manual tabNav recipient*/
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  /** The label of the phone number from the phonebook*/
  JLabel TelefonnummerPbkL = new JLabel();
  /** The label of the device of the phonebook*/
  JLabel GerätPbkL = new JLabel();
  /** The combo box of the phone number*/
  JComboBox TelefonnummerPbk = new JComboBox(phonebook);
  /** The combo box of the device*/
  JComboBox GerätPbk = new JComboBox(device);
  /** The label of the group file*/
  JLabel jLabel1 = new JLabel();

  /**
   * Recently used file names for the group, message, phonebook and userexit combos, most recent
   * first. RestoreSendSMSRc and AddDateiToVector keep each list at five entries or fewer, and
   * SaveSendSMSRc writes all of them back in order.
   */
  DefaultComboBoxModel gruppenDateien = new DefaultComboBoxModel();
  DefaultComboBoxModel msgDateien = new DefaultComboBoxModel();
  DefaultComboBoxModel pbkDateien = new DefaultComboBoxModel();
  DefaultComboBoxModel userexitDateien = new DefaultComboBoxModel();

  /**
   * Editable, so a typed path becomes the selection without entering the list. The list only
   * changes when a send records the path through AddDateiToVector.
   */
  JComboBox DateiGruppe = new JComboBox(gruppenDateien);
  JButton SelectGruppe = new JButton();
  JLabel GerätGruppeL = new JLabel();
  JComboBox GerätGruppe = new JComboBox(device);
  /**
   * One chooser shared by all four select buttons, starting in the working directory. Each handler
   * sets its own title, tooltips and start file before showing it, because the previous handler's
   * settings remain on the shared instance.
   */
  JFileChooser jFileChooser1 = new JFileChooser(".");	// the current directory
  /**
   * Scroll pane of the Logdatei tab. ReadCfg adds the tab only when showLogfile is set and the
   * configured log file is readable.
   */
  JScrollPane Logdatei = new JScrollPane();
  JTabbedPane tabsetPanel3 = new JTabbedPane();
  JPanel Text = new JPanel();
  GridBagLayout gridBagLayout7 = new GridBagLayout();
  JPanel Datei = new JPanel();
  /**
   * Content of the Grafik message tab. It is public, as are the bitmap text fields further down.
   */
  public JPanel BitmapEditor = new JPanel();
  GridBagLayout gridBagLayout8 = new GridBagLayout();
  JLabel jLabel2 = new JLabel();
  JComboBox DateiDatei = new JComboBox(msgDateien);
  JButton selectFile = new JButton();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTextArea jTextArea1 = new JTextArea();
  JComboBox charset = new JComboBox(charsets);
  JLabel jLabel3 = new JLabel();
  JPanel Optionen = new JPanel();
  GridBagLayout gridBagLayout9 = new GridBagLayout();
  GridBagLayout gridBagLayout10 = new GridBagLayout();
  JLabel AbsenderL = new JLabel();
  JTextField Absender = new JTextField();
  JLabel jLabel5 = new JLabel();
  JComboBox DateiUserexit = new JComboBox(userexitDateien);
  JButton selectUserexit = new JButton();
  JCheckBox confirm = new JCheckBox();
  JCheckBox Empfangen = new JCheckBox();
  JCheckBox verbose = new JCheckBox();
  JLabel ModusL = new JLabel();
  JRadioButton senden = new JRadioButton();
  JRadioButton spoolen = new JRadioButton();
  JRadioButton auto = new JRadioButton();
  /**
   * Groups the three send-mode radio buttons so only one is selected. auto is preselected in
   * jbInit. In expert mode only senden and spoolen add an option, -n or -s.
   */
  ButtonGroup sendMode = new ButtonGroup();
  JLabel jLabel4 = new JLabel();
  JTextField Deferred = new JTextField();
  JLabel jLabel6 = new JLabel();
  JCheckBox deferredLokal = new JCheckBox();
  /**
   * Log file path taken from the Logfile key of sendsms.cfg by ReadCfg. ReadCfg resets it first,
   * so it is empty when the file defines none.
   */
  String LogFileName = "";
  /**
   * Per-user journal in the home directory, named after the login. For home /home/u and user u it
   * is /home/u/u.sms. The path is passed to every sendsms run as -Xjournal and read back by
   * OpenJournal.
   */
  String JournalFileName = System.getProperty("user.home") + System.getProperty("file.separator") +
                           System.getProperty("user.name") + ".sms";
  TitledBorder titledBorder1;
  JLabel jLabel7 = new JLabel();
  JTextField Validity = new JTextField();
  JLabel jLabel8 = new JLabel();
  /**
   * AWT popup menus that are rebuilt from the shared items below on every trigger. Each popup
   * therefore lists only the actions that fit the clicked entry.
   */
  PopupMenu LogfilePopup = new PopupMenu();
  PopupMenu JournalPopup = new PopupMenu();
  MenuItem popupReload = new MenuItem(res.getString("Anzeige"));
  MenuItem popupCancel = new MenuItem(res.getString("Nachricht_auf_SMSC_l"));
  MenuItem popupStatus = new MenuItem(res.getString("Status_der_Nachricht"));
  MenuItem popupShow   = new MenuItem(res.getString("Nachricht_anzeigen"));
  MenuItem popupDel = new MenuItem(res.getString("Journal_l_schen"));
  JScrollPane SendSMS = new JScrollPane();
  JTextArea Output = new JTextArea();
  /**
   * Handle of the running sendsms thread, or null when idle. The send button uses it to choose
   * between starting and aborting, Empfangen_actionPerformed uses it to colour that button, and
   * tabsetPanel1_selectionChanged drops it once the thread has ended.
   */
  sendThread sendSMSChild = null;
  JScrollPane Journal = new JScrollPane();
  JTable JournalData = new JTable();
  /**
   * Flags read from the SMSGUI chapter of sendsms.cfg, where a value of 1 sets a flag and any
   * other value clears it. They start true, so a file without these keys leaves them true.
   * cfgEditable and proEditable gate the editor menu items, and showLogfile gates the Logdatei
   * tab.
   */
  boolean cfgEditable = true;
  boolean proEditable = true;
  boolean showLogfile = true;
  JLabel jLabel9 = new JLabel();
  JComboBox PbkFileName = new JComboBox(pbkDateien);
  /**
   * Path of the phonebook that ReadPbk last loaded. tabsetPanel1_selectionChanged compares it with
   * the current PbkFileName selection to decide whether to reload.
   */
  String pbkFileName = "";
  JButton selectPbk = new JButton();
  JCheckBox startupLogo = new JCheckBox();
  JPanel jPanel1 = new JPanel();
  JCheckBox replyPathRequest = new JCheckBox();
  JLabel jLabel10 = new JLabel();
  /**
   * Holds choices "1" to "255", built in jbInit. The selected index plus one is the split count,
   * so index 0 means a single part.
   */
  DefaultComboBoxModel splitcount = new DefaultComboBoxModel();
  JComboBox splitCount;
  /**
   * Holds a blank entry followed by classes 0 to 3. The selected index minus one is the class
   * passed as -C.
   */
  DefaultComboBoxModel msgclass = new DefaultComboBoxModel();
  JComboBox msgClass;
  /**
   * Holds priorities "0" to "3", so the selected index is the priority itself.
   */
  DefaultComboBoxModel smspriority = new DefaultComboBoxModel();
  JComboBox smsPriority;
  JLabel jLabel11 = new JLabel();
  JTextField UDH = new JTextField();
  JLabel lengthtext = new JLabel();
  JLabel length = new JLabel();
  /**
   * Table model that receives journalHeader and journalData in jbInit. OpenJournal refills
   * journalData in place and then fires one data change.
   */
  JournalTableModel journalDataModel = new JournalTableModel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  /**
   * Text of a picture message. send_actionPerformed truncates it to 121 characters before encoding
   * it.
   */
  public JTextField bitmapText = new JTextField();
  /**
   * Network and country code fields of an operator logo. send_actionPerformed accepts only exactly
   * 2 and 3 characters that parse as non-negative integers.
   */
  public JTextField bitmapMNC = new JTextField();
  public JTextField bitmapMCC = new JTextField();
	/**
	 * Bitmap being edited. It is shared with the drawing area and tiling canvas built in jbInit,
	 * and send_actionPerformed reads its logoType and getOta for Grafik messages.
	 */
	BmpModel bmpModel;
	/**
	 * Provider chooser for operator logos. Its action listener copies the MCC and MNC of the chosen
	 * provider into bitmapMCC and bitmapMNC.
	 */
	public ProviderList providerListe;

  //-----------------------------------------------------------------------------
  // constructor
  //-----------------------------------------------------------------------------

  /**
   * Constructor of the GUI
  */
  public SendSMSFrame(boolean exitFlag) {
    // Created before jbInit, which hands this same model to DrawingArea and TilingCanvas. The
    // model also receives this frame.
    bmpModel = new BmpModel(72,14,this);
		// Must exist before jbInit, which attaches its action listener and places it in the Grafik
		// tab.
		providerListe = new ProviderList();
		this.exitFlag = exitFlag;
		// Window events are enabled so that processWindowEvent sees WINDOW_CLOSING. Together with
		// DO_NOTHING_ON_CLOSE, closing the window goes through fileExit_actionPerformed, which
		// saves the session.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      // Any exception while building the window is only printed, so a failure halfway through
      // leaves a partly built frame.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //-----------------------------------------------------------------------------
  // jb init
  //-----------------------------------------------------------------------------

  void jbInit() throws Exception {
    // The four file combos are editable so a path can be typed. Each shows at most five rows,
    // matching the five-entry limit of their recent lists.
    DateiUserexit.setEditable(true);
    DateiUserexit.setMaximumRowCount(5);
    DateiUserexit.setRequestFocusEnabled(true);
    PbkFileName.setEditable(true);
    PbkFileName.setMaximumRowCount(5);
    PbkFileName.setRequestFocusEnabled(true);
    DateiGruppe.setEditable(true);
    // Heavyweight popups let these lists appear above heavyweight AWT components on the window,
    // which would otherwise cover lightweight popups.
    DateiGruppe.setLightWeightPopupEnabled(false);
    DateiGruppe.setMaximumRowCount(5);
    DateiGruppe.setRequestFocusEnabled(true);
    DateiDatei.setRequestFocusEnabled(true);
    DateiDatei.setEditable(true);
    DateiDatei.setMaximumRowCount(5);

    // The frame listens to its own keys for F1 and F5. Key events reach it only while the frame
    // itself holds keyboard focus.
    this.addKeyListener(this);
    // send_actionPerformed maps these entries by index: 1 to cp850, 2 to binary, 3 to ucs2 and
    // anything else to iso8859. Reordering them changes which charset is sent.
    charsets.addElement("ISO-8859_1");
    charsets.addElement("CP-850");
    charsets.addElement("binary (HEX coded)");
    charsets.addElement("UCS2 (HEX coded)");

    // The header order must match the field order of journal lines. OpenJournal fills one column
    // per tab-separated field in this order, and the columns are addressed by these positions
    // later.
    journalHeader.addElement(res.getString("Status"));
    journalHeader.addElement(res.getString("Datum"));
    journalHeader.addElement(res.getString("Netzanbieter"));
    journalHeader.addElement(res.getString("MsgID"));
    journalHeader.addElement(res.getString("Absender"));
    journalHeader.addElement(res.getString("Empf_nger"));
    journalHeader.addElement(res.getString("SMS"));

    titledBorder1 = new TitledBorder("");
    // Startup work that needs a shown frame runs in this_windowOpened: the divider ratio, the
    // optional about box and the initial focus.
    this.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowOpened(WindowEvent e) {
        this_windowOpened(e);
      }
    });

    // The four icons are loaded from the classpath under /com/lorvito/images.
    iconImage = new ImageIcon(SendSMSFrame.class.getResource("/com/lorvito/images/baiwhite.gif"));
    sendImage = new ImageIcon(SendSMSFrame.class.getResource("/com/lorvito/images/send.gif"));
    helpImage = new ImageIcon(SendSMSFrame.class.getResource("/com/lorvito/images/help.gif"));
    exitImage = new ImageIcon(SendSMSFrame.class.getResource("/com/lorvito/images/exit.gif"));

    this.setIconImage(iconImage.getImage());
    tabsetPanel1.setFont(new Font("Dialog", Font.BOLD, 12));
    // init split count
    splitcount.removeAllElements();
    // Fills "1" to "255", so index i holds count i+1. SaveSendSMSRc and RestoreSendSMSRc rely on
    // this when converting between index and count.
    for (int i=1; i<256; i++) {
      splitcount.addElement(Integer.toString(i,10));
    }
    splitCount = new JComboBox(splitcount);
    splitCount.setSelectedIndex(0);
    // init smsPriority count
    smspriority.removeAllElements();
    // Fills "0" to "3", so the index equals the priority.
    for (int i=0; i<4 ;i++) {
      smspriority.addElement(Integer.toString(i,10));
    }
    smsPriority = new JComboBox(smspriority);
    smsPriority.setSelectedIndex(0);
    // init msgClass count
    msgclass.removeAllElements();
    // Index 0 is a blank entry meaning no class. Classes 0 to 3 sit at indexes 1 to 4, so the
    // Class 2 entry at index 3 becomes -C2.
    msgclass.addElement(" ");
    msgclass.addElement("Class 0 (Flash SMS)");
    msgclass.addElement("Class 1 (ME specific)");
    msgclass.addElement("Class 2 (SIM specific)");
    msgclass.addElement("Class 3 (TE specific)");
    msgClass = new JComboBox(msgclass);
    msgClass.setSelectedIndex(0);
    ucs2.setText("UCS2");
    ucs2.setToolTipText(res.getString("UCS2"));
    // The blinking box is visible only while UCS2 is checked. send_actionPerformed adds blink
    // markers only inside the UCS2 conversion.
    ucs2.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        blinking.setVisible(ucs2.isSelected());
      }
    });
    blinking.setText(res.getString("Blink"));
    blinking.setToolTipText(res.getString("Blinking"));
    // Hidden until the UCS2 box changes state, including a change made by RestoreSendSMSRc.
    blinking.setVisible(false);
    Empfänger.setLayout(gridBagLayout2);

    Empfänger.setBorder(new TitledBorder(Empfänger.getBorder(),res.getString("Empf_nger")));
    Nachricht.setLayout(gridBagLayout3);
    Nachricht.setBorder(new TitledBorder(Nachricht.getBorder(),res.getString("Nachricht")));
    SMS.setLayout(gridBagLayout1);


    Manuell.setToolTipText(res.getString("Empf_nger_manuell"));
    Manuell.setLayout(gridBagLayout4);
    Telefonbuch.setToolTipText(res.getString("Empf_nger_aus"));
    Telefonbuch.setLayout(gridBagLayout5);
    Gruppe.setToolTipText(res.getString("Nachricht_an_mehrer"));
    Gruppe.setLayout(gridBagLayout6);

    TelefonnummerManuellL.setText(res.getString("Telefonnummer"));
    ProviderL.setText(res.getString("Netzanbieter"));
    GerätManuellL.setText(res.getString("Ger_t"));
    TelefonnummerManuell.setToolTipText(res.getString("Telefonnummer_des"));
    Provider.setToolTipText(res.getString("Netzbetreiber_ber_den"));
    // Heavyweight popup, for the same reason as the file combos.
    Provider.setLightWeightPopupEnabled(false);

    GerätManuell.setToolTipText(res.getString("Ger_t_das_zum"));
    GerätManuell.setLightWeightPopupEnabled(false);
    TelefonnummerPbkL.setToolTipText("");
    TelefonnummerPbkL.setText(res.getString("Telefonnummer"));
    GerätPbkL.setToolTipText("");
    GerätPbkL.setText(res.getString("Ger_t"));

    TelefonnummerPbk.setToolTipText(res.getString("whlen_Sie_den_Empf"));
    TelefonnummerPbk.setLightWeightPopupEnabled(false);
    GerätPbk.setToolTipText(res.getString("Ger_t_das_zum"));
    GerätPbk.setLightWeightPopupEnabled(false);
    jLabel1.setText(res.getString("Geben_Sie_den_Namen"));
    SelectGruppe.setToolTipText(res.getString("Klicken_Sie_hier_um"));
    SelectGruppe.setText(res.getString("Gruppe_ausw_hlen"));
    SelectGruppe.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        SelectGruppe_actionPerformed(e);
      }
    });
    DateiGruppe.setRequestFocusEnabled(true);
    DateiGruppe.setToolTipText(res.getString("Geben_Sie_hier_den"));
    GerätGruppeL.setText(res.getString("Ger_t"));
    GerätGruppe.setToolTipText(res.getString("Ger_t_das_zum"));
    GerätGruppe.setLightWeightPopupEnabled(false);
    jFileChooser1.setName("");
    Loganzeige.setTabSize(3);
    Loganzeige.setToolTipText(res.getString("SendSMS_Logfile"));
    Output.setWrapStyleWord(true);
    Output.setTabSize(3);
    Output.setToolTipText(res.getString("Ausgabe_von_SendSMS"));
    Output.setEditable(false);
    jTextArea1.setLineWrap(true);
    jTextArea1.setWrapStyleWord(true);
    // Every caret move refreshes the character count shown under the text.
    jTextArea1.addCaretListener(new javax.swing.event.CaretListener() {
      public void caretUpdate(CaretEvent e) {
				jTextArea1_caretUpdate(e);
      }
    });


    Journal.setBorder(BorderFactory.createEtchedBorder());
    Journal.setMinimumSize(new Dimension(24, 24));
    Journal.setPreferredSize(new Dimension(4, 21));
    Empfangen.setToolTipText(res.getString("Empfangsnachrichten"));
    Empfangen.setText(res.getString("Nachrichten_empfangen"));
    Empfangen.setActionCommand(res.getString("Empfangen"));
    // Toggling Empfangen updates the send button tooltip through Empfangen_actionPerformed.
    Empfangen.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Empfangen_actionPerformed();
      }
    });

    jLabel9.setText(res.getString("Geben_Sie_hier_den1"));
    selectPbk.setToolTipText(res.getString("Klicken_Sie_hier_um"));
    selectPbk.setText(res.getString("Datei_ausw_hlen"));
    selectPbk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selectPbk_actionPerformed(e);
      }
    });
    PbkFileName.setToolTipText(res.getString("Telefonbuch_um_Namen"));
    startupLogo.setToolTipText(res.getString("gibt_an_ob_bei_jedem"));
    // On by default. The Logo key of sendsms.rc can override it before the window opens.
    startupLogo.setSelected(true);
    startupLogo.setText(res.getString("Logo_beim"));

    replyPathRequest.setToolTipText(res.getString("replyPathTooltip"));
    replyPathRequest.setText("ReplyPathRequest");
    jLabel10.setText(res.getString("Split count"));
    jLabel12.setText(res.getString("smsPriority"));
    jLabel13.setText(res.getString("msgClass"));
    splitCount.setToolTipText(res.getString("splitCountTooltip"));
    smsPriority.setToolTipText(res.getString("smsPriorityTooltip"));
    msgClass.setToolTipText(res.getString("msgClassTooltip"));
    jLabel11.setText("UserDataHeader");
    UDH.setToolTipText(res.getString("udhTooltip"));
    lengthtext.setText(res.getString("messagelength"));
    length.setText("0");

    // An AWT PopupMenu must be added to a component before it can be shown over it.
    Loganzeige.add(LogfilePopup);
    // Both press and release are handled, because the platform decides which of the two is the
    // popup trigger.
    Loganzeige.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(MouseEvent e) {
      	Loganzeige_mousePressed(e);
      }
      public void mouseReleased(MouseEvent e) {
        Loganzeige_mouseReleased(e);
      }
    });

    Text.setLayout(gridBagLayout7);
    Datei.setLayout(gridBagLayout8);
    BitmapEditor.setLayout(gridBagLayout10);
    jLabel2.setText(res.getString("Geben_Sie_den_Namen1"));
    selectFile.setToolTipText(res.getString("Klicken_Sie_hier_um"));
    selectFile.setText(res.getString("Datei_ausw_hlen"));
    selectFile.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selectFile_actionPerformed(e);
      }
    });
    menuConfigPro.setToolTipText(res.getString("Netzbetreiberdefinit"));
    menuConfigPbk.setToolTipText(res.getString("Telefonbuch"));
    menuConfigCfg.setToolTipText(res.getString("Konfiguration_Ger_te"));
    menuConfigExpert.setToolTipText(res.getString("Expertenmodus_weitere"));
    // The expert layout is reapplied on every state change of this item. Arming or rollover of a
    // menu item also fires ChangeEvents, and each one reruns the method.
    menuConfigExpert.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        menuConfigExpert_stateChanged();
      }
    });
    menuHelpHelp.setToolTipText(res.getString("Hilfe_anzeigen"));
    menuHelpAbout.setToolTipText(res.getString("Herstellerinformatio"));
    menuFileExit.setToolTipText(res.getString("Programm_beenden"));
    jTextArea1.setToolTipText(res.getString("Geben_Sie_hier_Ihren"));
    DateiDatei.setToolTipText(res.getString("Name_der_Datei_die"));
    charset.setToolTipText(res.getString("Zeichensatz_der_Datei"));
    jLabel3.setText(res.getString("Zeichensatz"));
    Optionen.setLayout(gridBagLayout9);
    Optionen.setToolTipText(res.getString("weitere_Optionen"));
    AbsenderL.setText(res.getString("Absender"));
    jLabel5.setText(res.getString("Geben_Sie_hier_einen"));
    selectUserexit.setToolTipText(res.getString("Klicken_Sie_hier_um"));
    selectUserexit.setActionCommand("selectUserexit");
    selectUserexit.setText(res.getString("Datei_ausw_hlen"));
    selectUserexit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selectUserexit_actionPerformed(e);
      }
    });
    confirm.setToolTipText(res.getString("der_Netzbetreiber"));
    confirm.setText(res.getString("Zustellbest_tigung"));
    verbose.setToolTipText(res.getString("SendSMS_mit_ausf"));
    verbose.setText(res.getString("verbose"));
    ModusL.setText(res.getString("Nachricht"));
    Absender.setToolTipText(res.getString("Absender_der"));
    // The originator defaults to the login name. The Originator key of sendsms.rc overrides it
    // later.
    Absender.setText(System.getProperty("user.name"));
    DateiUserexit.setToolTipText(res.getString("Userexit_Programm_das") +
                                             res.getString("Versand_aufgerufen"));
    statusBar.setBorder(BorderFactory.createLineBorder(Color.black));
    statusBar.setMaximumSize(new Dimension(3, 17));
    statusBar.setMinimumSize(new Dimension(3, 17));
    statusBar.setPreferredSize(new Dimension(3, 17));
    senden.setToolTipText(res.getString("Nachricht_wird_direkt"));
    senden.setText(res.getString("direkt_senden"));
    spoolen.setToolTipText(res.getString("Nachricht_wird"));
    spoolen.setText(res.getString("spoolen"));
    auto.setToolTipText(res.getString("falls_ein_Server_l"));
    auto.setText(res.getString("auto"));
    jLabel4.setText(res.getString("Zeitversetzter"));
    // Format hint shown next to Deferred. SaveSendSMSRc stores only values that start with +.
    jLabel6.setText("(<hhmmDDMMYYYY> | +<min>)");
    Deferred.setToolTipText(res.getString("absolute_Uhrzeit"));
    deferredLokal.setToolTipText(res.getString("zeitversetzter"));
    deferredLokal.setText(res.getString("lokal"));
    jLabel7.setText(res.getString("Gltigkeitsdauer"));
    Validity.setToolTipText(res.getString("absolute_Uhrzeit1") +
                                        res.getString("_gel_scht_wird_falls"));
    jLabel8.setText("(<hhmmDDMMYYYY> | +<min>)");
    sendMode.add(senden);
    sendMode.add(spoolen);
    sendMode.add(auto);
    // auto is the default mode. It adds no option in send_actionPerformed.
    auto.setSelected(true);
    this.getContentPane().add(toolBar, BorderLayout.NORTH);
    // Closing does nothing by itself, so processWindowEvent can route it to the exit handler that
    // saves the session.
    this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    // Default size, used for centering below unless sendsms.rc supplies a Size entry.
    this.setSize(new Dimension(785, 674));
    this.setTitle(ProgramName + res.getString("_c_Hersteller"));
    toolBar.add(send, null);
    toolBar.add(help, null);
    toolBar.add(exit, null);
    send.setFont(new Font("Dialog", Font.PLAIN, 13));
    send.setIcon(sendImage);
    send.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        send_actionPerformed(e);
      }
    });
    help.setFont(new Font("Dialog", Font.PLAIN, 13));
    help.setToolTipText(res.getString("Hilfe"));
    help.setIcon(helpImage);
    help.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpHelp_actionPerformed(e);
      }
    });
    // The help button is enabled only when the manual named by handbuch_htm is readable in the
    // working directory. The Help menu item stays enabled either way.
    help.setEnabled((new File("./" + res.getString("handbuch_htm"))).canRead());
    exit.setFont(new Font("Dialog", Font.PLAIN, 13));
    exit.setToolTipText(res.getString("Exit"));
    exit.setIcon(exitImage);
    exit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        fileExit_actionPerformed(e);
      }
    });
    menuFile.setText(res.getString("File"));
    menuFileExit.setText(res.getString("Exit"));
    menuFileExit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        fileExit_actionPerformed(e);
      }
    });
    menuHelp.setText(res.getString("Help"));
    menuHelpHelp.setText(res.getString("Help"));
    menuHelpAbout.setText(res.getString("Info"));
    menuHelpHelp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpHelp_actionPerformed(e);
      }
    });
    menuHelpAbout.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpAbout_actionPerformed(e);
      }
    });
    menuFile.add(menuFileExit);
    menuConfig.setText(res.getString("Einstellungen"));
    menuConfigCfg.setText(res.getString("Ger_te"));
    menuConfigPro.setText(res.getString("Netzbetreiber"));
    menuConfigPbk.setText(res.getString("Telefonbuch1"));
    menuConfigExpert.setText(res.getString("Expertenmodus"));
    menuConfigCfg.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        configCfg_actionPerformed(e);
      }
    });
    menuConfigPro.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        configPro_actionPerformed(e);
      }
    });
    menuConfigPbk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        configPbk_actionPerformed(e);
      }
    });
    popupReload.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        popupReload_actionPerformed(e);
      }
    });
    popupDel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        popupDel_actionPerformed(e);
      }
    });
    popupCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        popupCancel_actionPerformed(e);
      }
    });
    popupStatus.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        popupStatus_actionPerformed(e);
      }
    });
    popupShow.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        popupShow_actionPerformed(e);
      }
    });
    menuHelp.add(menuHelpHelp);
    menuHelp.addSeparator();
    menuHelp.add(menuHelpAbout);
    menuBar1.add(menuFile);
    menuBar1.add(menuConfig);
    menuBar1.add(menuLuF);
    menuBar1.add(menuHelp);
    this.setJMenuBar(menuBar1);
    // Gives the status bar its initial empty text in black.
    StatusBarMessage("", false);
    this.getContentPane().add(statusBar, BorderLayout.SOUTH);
    this.getContentPane().add(tabsetPanel1, BorderLayout.CENTER);
    // The top-level tabs start with SMS. Optionen, SendSMS and Journal follow below, and ReadCfg
    // may append Logdatei.
    tabsetPanel1.add(SMS, res.getString("SMS"));

    SMS.add(splitPanel1,          new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    Empfänger.add(tabsetPanel2,     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    tabsetPanel2.add(Manuell, res.getString("Manuell"));
    Manuell.add(TelefonnummerManuellL, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Manuell.add(ProviderL, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Manuell.add(GerätManuellL, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
    Manuell.add(TelefonnummerManuell, new GridBagConstraints(1, 0, 0, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
    Manuell.add(Provider, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
    Manuell.add(GerätManuell, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    Telefonbuch.add(TelefonnummerPbkL, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Telefonbuch.add(GerätPbkL, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Telefonbuch.add(TelefonnummerPbk, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
    Telefonbuch.add(GerätPbk, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    tabsetPanel2.add(Gruppe, res.getString("Gruppe"));
    Gruppe.add(jLabel1, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
    Gruppe.add(DateiGruppe, new GridBagConstraints(0, 1, 2, 1, 2.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
    Gruppe.add(SelectGruppe, new GridBagConstraints(2, 1, 1, 1, 0.5, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
    Gruppe.add(GerätGruppeL, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
    Gruppe.add(GerätGruppe, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));

    // The recipient panel goes on top and the message panel below. this_windowOpened places the
    // divider at 40 percent of the height.
    splitPanel1.add(Empfänger, JSplitPane.TOP, 1);
    splitPanel1.add(Nachricht, JSplitPane.BOTTOM, 2);
    Nachricht.add(tabsetPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    tabsetPanel3.add(Text, res.getString("Text"));

    Text.add(jScrollPane2,         new GridBagConstraints(0, 0, 4, 1, 1.0, 1.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 0,10), 0, 0));
    Text.add(lengthtext,              new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
    Text.add(length,            	    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
    Text.add(blinking,       	        new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
    Text.add(ucs2,       	            new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));

    jScrollPane2.getViewport().add(jTextArea1, null);
    // The initial selection is set before the listener exists, so it does not yet switch the
    // bitmap type.
    providerListe.setSelectedIndex(0);
    providerListe.setLightWeightPopupEnabled(false);
    // Choosing a provider fills bitmapMCC and bitmapMNC from the list and locks them; the blank
    // first entry unlocks them for typing.
    providerListe.addActionListener(new SendSMSFrame_providerListe_actionAdapter(this));

    tabsetPanel3.add(BitmapEditor, res.getString("Grafik"));
    // The drawing area edits bmpModel and TilingCanvas shows it. The controller object is created
    // around da and is not stored in this class.
    DrawingArea da = new DrawingArea(bmpModel);
		new DrawingAreaController(da);
    TilingCanvas tc = new TilingCanvas(bmpModel);
		grafik.setLayout(new GridBagLayout());
		grafik.add(tc,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 0), 0, 0));
		grafik.add(da,new GridBagConstraints(1, 0, 1, 1, 4.0, 4.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(10, 0, 10, 10), 0, 0));
		// The editor panel, bitmapText, providerListe and both code fields all start hidden.
		grafik.setVisible(false);
    BitmapEditor.add(grafik,new GridBagConstraints(0, 0, 4, 1, 1.0, 1.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // bitmapText spans columns 0 to 2 of row 2, and providerListe, bitmapMCC and bitmapMNC occupy
    // the same row, one column each.
    BitmapEditor.add(bitmapText,     new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    BitmapEditor.add(providerListe,     new GridBagConstraints(0, 2, 1, 1, 0.5, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 0), 0, 0));
    BitmapEditor.add(bitmapMCC,     new GridBagConstraints(1, 2, 1, 1, 0.5, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 0), 0, 0));
    BitmapEditor.add(bitmapMNC,     new GridBagConstraints(2, 2, 1, 1, 0.5, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    bitmapText.setVisible(false);
    bitmapText.setToolTipText(res.getString("BitmapTextTooltip"));
    providerListe.setVisible(false);
    bitmapMCC.setVisible(false);
    bitmapMCC.setToolTipText(res.getString("BitmapMCCTooltip"));
    bitmapMNC.setVisible(false);
    bitmapMNC.setToolTipText(res.getString("BitmapMNCTooltip"));

    tabsetPanel3.add(Datei, res.getString("Datei"));
    Datei.add(jLabel2,            new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Datei.add(DateiDatei,           new GridBagConstraints(0, 1, 2, 1, 2.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
    Datei.add(selectFile,          new GridBagConstraints(2, 1, 1, 1, 0.5, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
    Datei.add(charset,             new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
    Datei.add(jLabel3,            new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 0), 0, 0));
    // Choosing the Grafik tab shows the bitmap editor panel.
    tabsetPanel3.addChangeListener(new SendSMSFrame_tabsetPanel3_changeAdapter(this));
    // The length label shows only while the Text tab is selected. It is recomputed whenever the
    // user switches back to that tab.
    tabsetPanel3.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        if (tabsetPanel3.getTitleAt(tabsetPanel3.getSelectedIndex()).compareTo(res.getString("Text")) == 0) {
          length.setText(Integer.toString(jTextArea1.getText().length(),10));
          lengthtext.setVisible(true);
          length.setVisible(true);
        } else {
          lengthtext.setVisible(false);
          length.setVisible(false);
        }
      }
    });

    // The Optionen tab is added here. menuConfigExpert_stateChanged removes it while expert mode
    // is off and adds it back when expert mode is on.
    tabsetPanel1.add(Optionen, res.getString("Optionen"));
    Optionen.add(AbsenderL,              new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(Absender,             new GridBagConstraints(1, 4, 5, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
    Optionen.add(jLabel5,              new GridBagConstraints(0, 2, 4, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(DateiUserexit,          new GridBagConstraints(0, 3, 4, 1, 2.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
    Optionen.add(selectUserexit,         new GridBagConstraints(4, 3, 2, 1, 0.5, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
    Optionen.add(confirm,          new GridBagConstraints(0, 8, 2, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(verbose,           new GridBagConstraints(3, 10, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(ModusL,              new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(senden,             new GridBagConstraints(2, 7, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(spoolen,             new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(auto,             new GridBagConstraints(3, 7, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
    Optionen.add(jLabel4,              new GridBagConstraints(0, 5, 2, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(Deferred,             new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(jLabel6,              new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(deferredLokal,          new GridBagConstraints(4, 5, 2, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
    Optionen.add(jLabel7,          new GridBagConstraints(0, 6, 2, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(Validity,             new GridBagConstraints(2, 6, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(jLabel8,              new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(Empfangen,              new GridBagConstraints(3, 9, 4, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
    Optionen.add(jLabel9,     new GridBagConstraints(0, 0, 4, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(PbkFileName,   new GridBagConstraints(0, 1, 4, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
    Optionen.add(selectPbk,   new GridBagConstraints(4, 1, 2, 1, 1.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
    Optionen.add(startupLogo,              new GridBagConstraints(3, 11, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(jPanel1,               new GridBagConstraints(0, 13, 6, 1, 1.0, 1.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    Optionen.add(replyPathRequest,              new GridBagConstraints(3, 8, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(jLabel10,             new GridBagConstraints(0, 11, 2, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(splitCount,               new GridBagConstraints(2, 11, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(jLabel11,               new GridBagConstraints(0, 12, 2, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(UDH,               new GridBagConstraints(2, 12, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(msgClass,       	         new GridBagConstraints(2, 10, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(smsPriority,       	    new GridBagConstraints(2, 9, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(jLabel12,               new GridBagConstraints(0, 9, 2, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    Optionen.add(jLabel13,               new GridBagConstraints(0, 10, 2, 1, 0.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    tabsetPanel1.add(SendSMS, res.getString("SendSMS"));
    tabsetPanel1.add(Journal, res.getString("Journal"));
    SendSMS.getViewport().add(Output, null);
    Logdatei.getViewport().add(Loganzeige, null);
    // Every top-level tab switch runs tabsetPanel1_selectionChanged, which refreshes the log,
    // journal or phonebook for the newly selected tab.
    tabsetPanel1.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        tabsetPanel1_selectionChanged();
      }
    });
    tabsetPanel1.setSelectedIndex(0);
    tabsetPanel2.setSelectedIndex(0);
    tabsetPanel3.setSelectedIndex(0);
    // Called directly because setSelectedIndex(0) on an already selected tab fires no change
    // event. This first run also removes the Journal tab when the journal file cannot be read.
    tabsetPanel1_selectionChanged();
    Loganzeige.setEditable(false);
    Loganzeige.setWrapStyleWord(true);
    // Expert mode starts off. RestoreSendSMSRc may switch it on, and the direct call to
    // menuConfigExpert_stateChanged below applies whichever state results.
    menuConfigExpert.setSelected(false);

    // set the dialog at the center of the screen
    Dimension ScreenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize  = getSize();

    if (frameSize.height > ScreenSize.height) {
      frameSize.height = ScreenSize.height;
    }
    if (frameSize.width  > ScreenSize.width) {
      frameSize.width  = ScreenSize.width;
    }
    setLocation((ScreenSize.width - frameSize.width) / 2, (ScreenSize.height - frameSize.height) / 2);
    // Runs after centering, so a saved Location replaces the centered position. Restoring before
    // ReadCfg, ReadPro and ReadPbk puts the saved phonebook list and expert flag in place before
    // the configuration files are read.
    RestoreSendSMSRc();

    ReadCfg();
    ReadPro();
    ReadPbk();

    // Builds one radio item per installed look and feel. Each item carries the class name as its
    // action command, which menuLuF_actionPerformed passes to UIManager.
    ButtonGroup LuFGroup = new ButtonGroup();
    menuLuF.setText("Look&Feel");
    menuLuF.setToolTipText("Look & Feel ändern");
    for (int i=0;i<UIManager.getInstalledLookAndFeels().length;i++) {
      JRadioButtonMenuItem item = new JRadioButtonMenuItem();
      item.setText(UIManager.getInstalledLookAndFeels()[i].getName());
      item.setActionCommand(UIManager.getInstalledLookAndFeels()[i].getClassName());
      item.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
        	menuLuF_actionPerformed(e.getActionCommand());
        }
      });
      menuLuF.add(item);
      LuFGroup.add(item);
    }
    // Marks the item whose display name equals the current look and feel, ignoring case.
    // RestoreSendSMSRc has already applied any saved look by this point.
    for (int i=0;i<LuFGroup.getButtonCount();i++) {
      ((JRadioButtonMenuItem)menuLuF.getMenuComponent(i)).setSelected(
        UIManager.getLookAndFeel().getName().compareToIgnoreCase(
        ((JRadioButtonMenuItem)menuLuF.getMenuComponent(i)).getText()) == 0);
    }

  	// Applies the expert state: tab set, provider and device chooser visibility, and the
  	// Configuration menu.
  	menuConfigExpert_stateChanged();
    journalDataModel.setHeader(journalHeader);
    journalDataModel.setData(journalData);
    // The table reads its data through a TableSorter, so view rows can differ from model rows.
    // Every row lookup in this class goes through JournalData.getValueAt, which reads the sorted
    // view, so no index conversion is needed.
    TableSorter sorter = new TableSorter(journalDataModel);

    SortButtonRenderer renderer = new SortButtonRenderer();
    // Replaces the plain JTable created with the field, so the popup and the listeners below
    // attach to the sorted table.
    JournalData = new JournalTable(this,sorter);
    // Header clicks sort through the sorter, and the renderer draws the header buttons.
    sorter.addMouseListenerToHeaderInTable(JournalData,renderer);
    JournalData.add(JournalPopup);
    JournalData.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(MouseEvent e) {
      	JournalData_mousePressed(e);
      }
      public void mouseReleased(MouseEvent e) {
        JournalData_mouseReleased(e);
      }
    });
    JournalData.setToolTipText(res.getString("SendSMS_Journal"));
    JournalData.setRowSelectionAllowed(true);
    JournalData.setColumnSelectionAllowed(false);
    JournalData.setCellSelectionEnabled(false);
    JournalData.enableInputMethods(false);

    // Single row selection, because every popup action works on exactly one row.
    ListSelectionModel rowSM = JournalData.getSelectionModel();

    rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JournalData.getTableHeader().setReorderingAllowed(false);

    // one renderer for the date and the text columns
    JournalRenderer defaultRenderer = new JournalRenderer(this);
    // Date and String cells share one renderer. Cells of other classes keep the JTable defaults.
    JournalData.setDefaultRenderer(Date.class, defaultRenderer);
    JournalData.setDefaultRenderer(String.class, defaultRenderer);

    TableColumn aColumn;

    // Sets preferred widths by column title: SMS 300, Datum 200 and every other column 100 pixels.
    for (int i=0;i<journalHeader.size();i++) {
      aColumn = JournalData.getColumnModel().getColumn(i);
      aColumn.setHeaderRenderer(renderer);
      if (((String)journalHeader.elementAt(i)).compareTo(res.getString("SMS")) == 0) {
        // the message gets an larger column
        aColumn.setPreferredWidth(300);
      }
      else if (((String)journalHeader.elementAt(i)).compareTo(res.getString("Datum")) == 0) {
        aColumn.setPreferredWidth(200);
      }
      else {
        // all others get an normal width
        aColumn.setPreferredWidth(100);
      }
    }
    Journal.getViewport().add(JournalData, null);
    // Resizing a column takes or gives space only to its right-hand neighbour.
    JournalData.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
  }

  //-----------------------------------------------------------------------------
  // GenConfigMenu
  //-----------------------------------------------------------------------------
  /** Depending on the files available, display the menus.
    @param none.
    @return nothing.
    @see <code>ReadCfg</code>, <code>ReadPro</code>, <code>ReadPbk</code>, <code>this</code>
  */
  void GenConfigMenu() {
    // Configuration files are looked up relative to the working directory.
    File cfgFile = new File("sendsms.cfg");
    boolean expert= menuConfigExpert.isSelected();

    // The menu is rebuilt from scratch on each call, so repeated calls never add duplicate items.
    menuConfig.removeAll();
    menuConfig.add(menuConfigExpert);
    if (expert) {
      menuConfig.addSeparator();
      // Each editor item appears only in expert mode and only if its file is writable. The device
      // and provider items also need the cfgEditable and proEditable flags from sendsms.cfg.
      if (cfgFile.canWrite() && cfgEditable) {
        menuConfig.add(menuConfigCfg);
      }
      if ((new File("sendsms.pro")).canWrite() && proEditable) {
        menuConfig.add(menuConfigPro);
      }
      // The phonebook item depends on the currently selected phonebook path being writable, not on
      // the fixed sendsms.pbk.
      if (PbkFileName.getSelectedItem() != null && (new File(PbkFileName.getSelectedItem().toString())).canWrite()) {
        menuConfig.add(menuConfigPbk);
      }

    }
  }

  //-----------------------------------------------------------------------------
  // StatusBarMessage
  //-----------------------------------------------------------------------------
  /** Set the text in the status bar at the buttom of the main GUI window.
    @param message The messageText displayed.
    @param error If set to true the message is colored red, else black.
    @return nothing.
    @see <code>this</code>
  */
  public void StatusBarMessage(String message, boolean error) {
    if (error) {
      // An error beeps and turns the text red. Any non-error call resets the colour to black, so
      // an empty non-error call clears a previous error.
      Toolkit.getDefaultToolkit().beep();
      statusBar.setForeground(Color.red);
    }
    else {
      statusBar.setForeground(Color.black);
    }
    // Two leading spaces keep the text away from the line border.
    statusBar.setText("  " + message);
    // Paints at once, so the message shows even when the event thread stays busy afterwards, for
    // example while a file is read.
    statusBar.paintImmediately(statusBar.getVisibleRect());
  }

  //-----------------------------------------------------------------------------
  // SaveSendSMSRc
  //-----------------------------------------------------------------------------
  /** Saves the runtime parameters from the dialog so the options
    can be inited at the startup of the GUI
    @param none.
    @return nothing.
    @see <code>RestoreSendSMSRc</code>, <code>ReadCfg</code>, <code>this</code>
  */
  void SaveSendSMSRc() {
    // Saved as sendsms.rc in the user's home, separate from the configuration files in the working
    // directory.
    File RcFile = new File(System.getProperty("user.home") +
                           System.getProperty("file.separator") + "sendsms.rc");

    try {
      // The old file is deleted so createNewFile can succeed. If createNewFile still returns
      // false, nothing is written and no error is reported.
      RcFile.delete();
      if (RcFile.createNewFile()) {
        FileOutputStream out = new FileOutputStream(RcFile);
        // Every line ends with a lone carriage return and is written as ISO-8859-1 bytes under the
        // SMSGUI chapter that RestoreSendSMSRc reads.
        out.write("[SMSGUI]\r".getBytes("ISO8859_1"));

        // write the location
        Point loc = this.getLocation();
        // Location and Size are written as "x,y" and "width,height", for example Location=119,47.
        // RestoreSendSMSRc splits these at the comma.
        out.write(("Location=" + loc.x + "," + loc.y + "\r").getBytes("ISO8859_1"));
        // write the size
        Dimension size = this.getSize();
        out.write(("Size=" + size.width + "," + size.height + "\r").getBytes("ISO8859_1"));

		    // write UCS2
		    out.write(("UCS2=" + ucs2.isSelected() + "\r").getBytes("ISO8859_1"));

		    // write blinking
		    out.write(("Blinking=" + blinking.isSelected() + "\r").getBytes("ISO8859_1"));

		    // write Expert
		    out.write(("Expert=" + menuConfigExpert.isSelected() + "\r").getBytes("ISO8859_1"));

		    // write verbose
		    out.write(("Verbose=" + verbose.isSelected() + "\r").getBytes("ISO8859_1"));

		    // write Logo
		    out.write(("Logo=" + startupLogo.isSelected() + "\r").getBytes("ISO8859_1"));

		    // write Confirm
		    out.write(("Confirm=" + confirm.isSelected() + "\r").getBytes("ISO8859_1"));

		    // write Reply Path
		    out.write(("ReplyPathRequest=" + replyPathRequest.isSelected() + "\r").getBytes("ISO8859_1"));

		    // write Split count
		    out.write(("SplitCount=" + (splitCount.getSelectedIndex()+1) + "\r").getBytes("ISO8859_1"));

		    // write Receive
		    out.write(("Receive=" + Empfangen.isSelected() + "\r").getBytes("ISO8859_1"));

		    // write Deferred local/absolute
		    out.write(("DeferredLocal=" + deferredLokal.isSelected() + "\r").getBytes("ISO8859_1"));

		    // write Deferred time, only relative times
		    if (Deferred.getText().trim().compareTo("") != 0) {
		    	// Only values that start with + are stored, so an absolute hhmmDDMMYYYY time
		    	// entered now is not restored next session.
		    	if (Deferred.getText().trim().charAt(0) == '+') {
			    	out.write(("Deferred=" + Deferred.getText() + "\r").getBytes("ISO8859_1"));
		    	}
		    }

		    // write UDH
		    if (UDH.getText().trim().compareTo("") != 0) {
			    // The UDH text is stored untrimmed and only when it is non-blank.
			    out.write(("UDH=" + UDH.getText() + "\r").getBytes("ISO8859_1"));
		    }

		    // write validity, only relative times
		    if (Validity.getText().trim().compareTo("") != 0) {
		    	if (Validity.getText().trim().charAt(0) == '+') {
			    	out.write(("Validity=" + Validity.getText() + "\r").getBytes("ISO8859_1"));
		    	}
		    }

		    // write originator
		    out.write(("Originator=" + Absender.getText() + "\r").getBytes("ISO8859_1"));

		    // write mode
		    if (senden.isSelected()) {
		    	// Mode is written here for send and spool, and further down for auto, after the
		    	// file lists. RestoreSendSMSRc matches keys in any order.
		    	out.write(("Mode=send" + "\r").getBytes("ISO8859_1"));
		    }
		    if (spoolen.isSelected()) {
		      out.write(("Mode=spool" + "\r").getBytes("ISO8859_1"));
		    }

		    // write group file names
		    for (int i=0; i<gruppenDateien.getSize() ; i++) {
			    // The lists are written in combo order, most recent first, so a restore rebuilds
			    // the same order.
			    out.write(("Groupfile=" + gruppenDateien.getElementAt(i) + "\r").getBytes("ISO8859_1"));
		    }
		    // write msg file names
		    for (int i=0; i<msgDateien.getSize() ; i++) {
			    out.write(("Msgfile=" + msgDateien.getElementAt(i) + "\r").getBytes("ISO8859_1"));
		    }
		    // write userexit file names
		    for (int i=0; i<userexitDateien.getSize() ; i++) {
			    out.write(("Userexit=" + userexitDateien.getElementAt(i) + "\r").getBytes("ISO8859_1"));
		    }
		    // write phonebook file names
		    for (int i=0; i<pbkDateien.getSize() ; i++) {
			    out.write(("Phonebook=" + pbkDateien.getElementAt(i) + "\r").getBytes("ISO8859_1"));
		    }
        if (auto.isSelected())
        	out.write(("Mode=auto" + "\r").getBytes("ISO8859_1"));
        // MsgClass is the index minus one, so the blank entry is saved as -1 and restores to index
        // 0.
        if (msgclass.getSize() > 0)
        	out.write(("MsgClass=" + (msgClass.getSelectedIndex()-1) + "\r").getBytes("ISO8859_1"));
        // Priority is stored as the raw index, which equals the priority value.
        if (smspriority.getSize() > 0)
          out.write(("Priority=" + smsPriority.getSelectedIndex() + "\r").getBytes("ISO8859_1"));
        // The selected recipient and message sub-tabs are stored as plain indexes, not titles.
        out.write(("Recipienttab=" + tabsetPanel2.getSelectedIndex() + "\r").getBytes("ISO8859_1"));
        out.write(("Messagetab=" + tabsetPanel3.getSelectedIndex() + "\r").getBytes("ISO8859_1"));
        // The look and feel is stored by class name, the form UIManager.setLookAndFeel expects on
        // restore.
        out.write(("LookAndFeel=" + UIManager.getLookAndFeel().getClass().getName() + "\r").getBytes("ISO8859_1"));
        // Any exception during writing is caught by the empty handler below, which can leave a
        // partial file.
        out.close();
      }
    } catch (Exception e) {}
  }

  //-----------------------------------------------------------------------------
  // RestoreSendSMSRc
  //-----------------------------------------------------------------------------
  /** Restore the runtime parameters from the last session to display.
    @param none.
    @return nothing.
    @see <code>SaveSendSMSRc</code>, <code>ReadCfg</code>, <code>this</code>
  */
  void RestoreSendSMSRc() {
    IniFile ini = new IniFile(System.getProperty("user.home") +
                              System.getProperty("file.separator") + "sendsms.rc");
    int type;

    // If the file cannot be opened, no saved value is applied, but the defaults after the loop
    // still run.
    if (ini.Open() != -1) {
      // read all lines of the ini-file by the toolbox, type 1 is a key/value line
      while ((type = ini.ReadLine()) != -1) {
        // Only key/value lines (type 1) in the SMSGUI chapter count. Key names and the word true
        // are matched without regard to case.
        if (type == 1 &&
            ini.GetChapter().compareToIgnoreCase("SMSGUI") == 0) {
          // A boolean key checks its box for true in any case. Any other value unchecks it.
          if (ini.GetKey().compareToIgnoreCase("UCS2") == 0) {
          	ucs2.setSelected(ini.GetValue().compareToIgnoreCase("true") == 0);
          } else if (ini.GetKey().compareToIgnoreCase("Blinking") == 0) {
          	blinking.setSelected(ini.GetValue().compareToIgnoreCase("true") == 0);
          } else if (ini.GetKey().compareToIgnoreCase("Expert") == 0) {
          	menuConfigExpert.setSelected(ini.GetValue().compareToIgnoreCase("true") == 0);
          } else if (ini.GetKey().compareToIgnoreCase("Verbose") == 0) {
          	verbose.setSelected(ini.GetValue().compareToIgnoreCase("true") == 0);
          } else if (ini.GetKey().compareToIgnoreCase("Logo") == 0) {
          	startupLogo.setSelected(ini.GetValue().compareToIgnoreCase("true") == 0);
          } else if (ini.GetKey().compareToIgnoreCase("Confirm") == 0) {
          	confirm.setSelected(ini.GetValue().compareToIgnoreCase("true") == 0);
          } else if (ini.GetKey().compareToIgnoreCase("MsgClass") == 0) {
          	// The saved value is the class, so -1 selects the blank entry at index 0 and 2 selects
          	// index 3, the Class 2 entry.
          	msgClass.setSelectedIndex(Integer.parseInt(ini.GetValue(),10)+1);
          } else if (ini.GetKey().compareToIgnoreCase("Priority") == 0) {
          	smsPriority.setSelectedIndex(Integer.parseInt(ini.GetValue(),10));
          } else if (ini.GetKey().compareToIgnoreCase("ReplyPathRequest") == 0) {
            replyPathRequest.setSelected(ini.GetValue().compareToIgnoreCase("true") == 0);
          } else if (ini.GetKey().compareToIgnoreCase("Receive") == 0) {
          	Empfangen.setSelected(ini.GetValue().compareToIgnoreCase("true") == 0);
          } else if (ini.GetKey().compareToIgnoreCase("DeferredLocal") == 0) {
          	deferredLokal.setSelected(ini.GetValue().compareToIgnoreCase("true") == 0);
          } else if (ini.GetKey().compareToIgnoreCase("SplitCount") == 0) {
          	// SplitCount=3 selects index 2, which holds "3".
          	splitCount.setSelectedIndex(Integer.parseInt(ini.GetValue(),10)-1);
          } else if (ini.GetKey().compareToIgnoreCase("UDH") == 0) {
          	UDH.setText(ini.GetValue());
        	} else if (ini.GetKey().compareToIgnoreCase("Deferred") == 0) {
            Deferred.setText(ini.GetValue());
          } else if (ini.GetKey().compareToIgnoreCase("Validity") == 0) {
            Validity.setText(ini.GetValue());
          } else if (ini.GetKey().compareToIgnoreCase("Originator") == 0) {
            Absender.setText(ini.GetValue());
          } else if (ini.GetKey().compareToIgnoreCase("Mode") == 0) {
        		if (ini.GetValue().compareToIgnoreCase("send") == 0) {
			        senden.setSelected(true);
        		} else if (ini.GetValue().compareToIgnoreCase("spool") == 0) {
        	    spoolen.setSelected(true);
        		} else if (ini.GetValue().compareToIgnoreCase("auto") == 0) {
          	  auto.setSelected(true);
        	  }

          } else if (ini.GetKey().compareToIgnoreCase("Location") == 0) {
            // analyze the coordinates of a pixel
            Point loc = new Point();
            // A value such as "119,47" gives x 119 and y 47. A value without a comma, or with a
            // non-number part, is ignored and the centered position stays.
            String value = ini.GetValue();
            int pos;

            if ((pos=value.indexOf(',')) >= 0) {
              try {
                loc.x = Integer.parseInt(value.substring(0,pos).trim(),10);
                loc.y = Integer.parseInt(value.substring(pos+1,value.length()).trim(),10);
                this.setLocation(loc);
              } catch (NumberFormatException e) {
              }
            }
          } else if (ini.GetKey().compareToIgnoreCase("Size") == 0) {
            // analyze the width and height of the window
            java.awt.Dimension size = new Dimension();
            // Parsed like Location, for example "785,674". A malformed value keeps the default
            // size.
            String value = ini.GetValue();
            int pos;

            if ((pos=value.indexOf(',')) >= 0) {
              try {
                size.width  = Integer.parseInt(value.substring(0,pos).trim(),10);
                size.height = Integer.parseInt(value.substring(pos+1,value.length()).trim(),10);
                this.setSize(size);
              } catch (NumberFormatException e) {
              }
            }
          } else if (ini.GetKey().compareToIgnoreCase("Groupfile") == 0 &&
              gruppenDateien.getSize() < 5) {
            // Each file list takes at most five entries in file order. Later lines for a full list
            // are dropped.
            gruppenDateien.addElement(ini.GetValue());
          } else if (ini.GetKey().compareToIgnoreCase("Msgfile") == 0 &&
              msgDateien.getSize() < 5) {
            msgDateien.addElement(ini.GetValue());
          } else if (ini.GetKey().compareToIgnoreCase("Userexit") == 0 &&
              userexitDateien.getSize() < 5) {
            userexitDateien.addElement(ini.GetValue());
          } else if (ini.GetKey().compareToIgnoreCase("Phonebook") == 0 &&
              pbkDateien.getSize() < 5) {
            // Every phonebook line triggers ReadPbk. ReadPbk loads the phonebook currently
            // selected in PbkFileName and moves it to the top of the list.
            pbkDateien.addElement(ini.GetValue());
            ReadPbk();
          } else if (ini.GetKey().compareToIgnoreCase("LookAndFeel") == 0) {
          	try {
					  // An unknown class name leaves the current look and feel. On success the
					  // whole component tree is refreshed so existing components take on the new
					  // look.
					  UIManager.setLookAndFeel(ini.GetValue());
						SwingUtilities.updateComponentTreeUI(this);
            this.validate();
          	} catch (Exception e) {}
        	} else if (ini.GetKey().compareToIgnoreCase("Recipienttab") == 0) {
          	try {
          		// An index that is out of range or not a number throws, and the exception is
          		// ignored.
          		tabsetPanel2.setSelectedIndex(Integer.parseInt(ini.GetValue()));
         		} catch (Exception e) {}
         	} else if (ini.GetKey().compareToIgnoreCase("Messagetab") == 0) {
          	try {
          		tabsetPanel3.setSelectedIndex(Integer.parseInt(ini.GetValue()));
         		} catch (Exception e) {}
	        }
        }
      }
      ini.Close();
    }
    // With no saved phonebook, sendsms.pbk in the working directory becomes the only entry and is
    // loaded.
    if (pbkDateien.getSize() == 0) {
      pbkDateien.addElement("sendsms.pbk");
      ReadPbk();
    }
    // Selects the most recent entry of each non-empty list so the combos show it.
    if (userexitDateien.getSize() > 0) {
      DateiUserexit.setSelectedIndex(0);
    }
    if (pbkDateien.getSize() > 0) {
      PbkFileName.setSelectedIndex(0);
    }
    if (msgDateien.getSize() > 0) {
      DateiDatei.setSelectedIndex(0);
    }
    if (gruppenDateien.getSize() > 0) {
      DateiGruppe.setSelectedIndex(0);
    }
  }

  //-----------------------------------------------------------------------------
  // fileExit_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the File-Exit menu item.
      Saves the runtime parameters  into an ini-file, terminates the
      sendsms process and terminates the GUI.
    @param e The selected event.
    @return nothing.
    @see <code>this</code>
  */
  void fileExit_actionPerformed(ActionEvent e) {
    // if we have still a sendsms running, terminate it.
    if (sendSMSChild != null && sendSMSChild.isAlive() && sendSMSChild.pid != null)  sendSMSChild.pid.destroy();
    // Save Runtime parameters
    SaveSendSMSRc();
    // Exit the GUI
    System.exit(0);
  }

  //-----------------------------------------------------------------------------
  // popupReload_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the list popup menu Reload selection.
      Reload the logfile or journal accoring to the selection of the tabNav 
      panel.
    @param e The selected event.
    @return nothing.
    @see <code>this</code>
  */
  public void popupReload_actionPerformed(ActionEvent e) {

    // Reloads whichever of the Logdatei or Journal tabs is currently shown. The reload item
    // appears in the popups of both.
    if (tabsetPanel1.getTitleAt(tabsetPanel1.getSelectedIndex()).compareTo(res.getString("Logdatei")) == 0) {
      OpenLogFile(LogFileName);
    }
    if (tabsetPanel1.getTitleAt(tabsetPanel1.getSelectedIndex()).compareTo(res.getString("Journal")) == 0) {
      OpenJournal();
    }
  }

  //-----------------------------------------------------------------------------
  // popupDel_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the list popup menu "delete journal".
      Delete the journal file and switch to the SMS tab.
    @param e The selected event.
    @return nothing.
    @see <code>this</code>
  */
  public void popupDel_actionPerformed(ActionEvent e) {
    // delete sendsms Journal
    (new File(JournalFileName)).delete();
    // jump to the SMS tab
    tabsetPanel1.setSelectedIndex(tabsetPanel1.indexOfTab(res.getString("SMS")));
  }

  //-----------------------------------------------------------------------------
  // popupCancel_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the list popup menu 'cancel message'.
      Collects the runtime parameters of the sendsms command with -aDELETE option.
      Spawn a new sendsms command and switch to the output section of the GUI.
    @param e The selected event.
    @return nothing.
    @see <code>StatusBarMessage</code>, <code>this</code>
  */
  public void popupCancel_actionPerformed(ActionEvent e) {
    // A view row index. JournalData.getValueAt reads the same sorted view, so no conversion is
    // needed. The popup opens only after JournalData_mousePressed has selected the clicked row.
    int selectedRow = JournalData.getSelectedRow();	// the tabel might be sorted
    // Fixed room for 40 arguments. This action uses at most ten: program, action, provider,
    // recipient, message id, -o, -u, -v and the two -X options.
    String arglist[] = new String[40];
    int args = 0;
    String Argument;
    String cmdline;
    int i,j;        // indices into the argument list

    // collect the arguments for sendsms
    arglist[args++] = new String("./sendsms");	// we assume the sendsms is in the .-dir
    // -aDELETE
    arglist[args++] = new String("-aDELETE");

    // we take the provider from the sendSMS journal
    arglist[args++] = new String("-p" + JournalData.getValueAt(selectedRow,2).toString().trim());
    // we take the recipient from the sendSMS journal
    arglist[args++] = new String(JournalData.getValueAt(selectedRow,5).toString().trim());
    // we take the message id from the sendSMS journal
    arglist[args++] = new String("-G" + JournalData.getValueAt(selectedRow,3).toString().trim());

    //: if originator is set on the menu, we add -o'originator'
    Argument = Absender.getText().trim();
    if (Argument.compareTo("") != 0) {
      // The whole option, -o included, is wrapped in literal double-quote characters inside the
      // argument itself. send_actionPerformed passes -o without quotes.
      arglist[args++] = new String("\"-o" + Argument + "\"");
    }
    //: if user exit is set on the menu, we add -u'userexit'	for programs
    if (menuConfigExpert.isSelected() && DateiUserexit.getSelectedItem() != null) {
      // The userexit is added here only in expert mode. send_actionPerformed adds it in any mode.
      Argument = DateiUserexit.getSelectedItem().toString().trim();
      if (Argument.compareTo("") != 0) {
        arglist[args++] = new String("\"-u" + Argument + "\"");
      }
    }
    if (verbose.isSelected()) {
      arglist[args++] = new String("-v");
    }
    // build the command line for display, up to the first empty argument
    i = 0; j = 1; cmdline = new String(arglist[i]);
    // Joins the arguments with spaces and stops at the first empty one. An empty recipient column
    // in the row therefore ends the display after the -p part.
    while (j<args && arglist[j].compareTo("") != 0) {
      cmdline += new String(" " + arglist[j++]);
    }
    // show the command line in the statusbar (the cmdline might be to long
    // for displaying completely)
    StatusBarMessage(cmdline,false);
    // pass the output code page and the journal file to sendsms
    arglist[args++] = new String("-XoutputCP=ISO8859");
    // The -X options are appended after the display line is built, so the status bar never shows
    // them.
    arglist[args++] = new String("-Xjournal=" + JournalFileName);
    // sendThread receives this frame and the array. Unused slots after args stay null.
    sendSMSChild = new sendThread(this, arglist);
    sendSMSChild.start();
    // jump to the output tab
    tabsetPanel1.setSelectedIndex(tabsetPanel1.indexOfTab(res.getString("SendSMS")));
  }

  //-----------------------------------------------------------------------------
  // popupStatus_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the list popup menu 'ask the status of a message'.
      Collects the runtime parameters of the sendsms command with -aSTATUS option.
      Spawn a new sendsms command and switch to the output section of the GUI.
    @param e The selected event.
    @return nothing.
    @see <code>StatusBarMessage</code>, <code>this</code>
  */
  public void popupStatus_actionPerformed(ActionEvent e) {
    // Builds the same argument list as the cancel action, but with -aSTATUS. The provider,
    // recipient and message id come from columns 2, 5 and 3 of the selected view row.
    int selectedRow = JournalData.getSelectedRow();	// the tabel might be sorted
    String arglist[] = new String[40];
    int args = 0;
    String Argument;
    String cmdline;
    int i,j;        // indices into the argument list

    // collect the arguments for sendsms
    arglist[args++] = new String("./sendsms");	// we assume the sendsms is in the .-dir
    // -aSTATUS
    arglist[args++] = new String("-aSTATUS");

    // we take the provider from the sendSMS journal
    arglist[args++] = new String("-p" + JournalData.getValueAt(selectedRow,2).toString().trim());
    // we take the recipient from the sendSMS journal
    arglist[args++] = new String(JournalData.getValueAt(selectedRow,5).toString().trim());
    // we take the message id from the sendSMS journal
    arglist[args++] = new String("-G" + JournalData.getValueAt(selectedRow,3).toString().trim());

    //: if originator is set on the menu, we add -o'originator'
    Argument = Absender.getText().trim();
    // The originator is quoted inside the argument, the same way as in the cancel action.
    if (Argument.compareTo("") != 0) {
      arglist[args++] = new String("\"-o" + Argument + "\"");
    }
    //: if user exit is set on the menu, we add -u'userexit'	for programs
    if (menuConfigExpert.isSelected() && DateiUserexit.getSelectedItem() != null) {
      Argument = DateiUserexit.getSelectedItem().toString().trim();
      if (Argument.compareTo("") != 0) {
        arglist[args++] = new String("\"-u" + Argument + "\"");
      }
    }
    if (verbose.isSelected()) {
      arglist[args++] = new String("-v");
    }

    //: if user exit is set on the menu, we add -u'userexit'	for programs
    if (menuConfigExpert.isSelected() && DateiUserexit.getSelectedItem() != null) {
      Argument = DateiUserexit.getSelectedItem().toString().trim();
      if (Argument.compareTo("") != 0) {
        arglist[args++] = new String("-u" + Argument);
      }
    }

    // build the command line for display, up to the first empty argument
    i = 0; j = 1; cmdline = new String(arglist[i]);
    // Display line, built the same way as in the cancel action: space-separated and cut at the
    // first empty argument.
    while (j<args && arglist[j].compareTo("") != 0) {
      cmdline += new String(" " + arglist[j++]);
    }
    // show the command line in the statusbar (the cmdline might be to long
    // for displaying completely)
    StatusBarMessage(cmdline,false);
    // pass the output code page and the journal file to sendsms
    arglist[args++] = new String("-XoutputCP=ISO8859");
    arglist[args++] = new String("-Xjournal=" + JournalFileName);
    // The child runs as a thread. Switching to the SendSMS tab next runs
    // tabsetPanel1_selectionChanged, which paints the send button red as an abort button while
    // sendSMSChild is set.
    sendSMSChild = new sendThread(this, arglist);
    sendSMSChild.start();
    // jump to the output tab
    tabsetPanel1.setSelectedIndex(tabsetPanel1.indexOfTab(res.getString("SendSMS")));
  }

  //-----------------------------------------------------------------------------
  // popupShow_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the list popup menu 'show message'.
      Shows the journal entry as a mail-like text in a popup.
    @param e The selected event.
    @return nothing.
    @see <code>StatusBarMessage</code>, <code>this</code>
  */
  public void popupShow_actionPerformed(ActionEvent e) {
    int selectedRow = JournalData.getSelectedRow();	// the tabel might be sorted
    // Builds a mail-style text: From is column 4, Date column 1, To column 5 and Subject the
    // message id from column 3. The provider from column 2 follows in parentheses when it is
    // non-empty, then the status from column 0, then a blank line and the text from column 6.
    String cmdline = new String("From: " + JournalData.getValueAt(selectedRow,4) + "\n");

    // The Datum column holds a Date object, so it appears here in Date.toString form rather than
    // in the df format the table uses.
    cmdline += new String("Date: " + JournalData.getValueAt(selectedRow,1) + "\n");
    cmdline += new String("To: "   + JournalData.getValueAt(selectedRow,5) + "\n");
    cmdline += new String("Subject: MsgID " + JournalData.getValueAt(selectedRow,3));
    if (JournalData.getValueAt(selectedRow,2).toString().trim().compareTo("") != 0) {
      cmdline += new String(" (" + JournalData.getValueAt(selectedRow,2) + ")");
    }
    cmdline +=  new String(" " + JournalData.getValueAt(selectedRow,0) + "\n");
    cmdline +=  new String("Content-Type: text/plain;  charset=ISO-8859-1\n");
    cmdline +=  new String("X-Mailer: " + ProgramName + "\n\n");
    cmdline +=  new String(JournalData.getValueAt(selectedRow,6) + "\n");
    // Shown as a modal information dialog over the frame, titled by the SendSMS1 resource.
    new JOptionPane(cmdline,JOptionPane.INFORMATION_MESSAGE,JOptionPane.DEFAULT_OPTION).createDialog(this,res.getString("SendSMS1")).show();
  }

  //-----------------------------------------------------------------------------
  // helpHelp_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the 'Help' button on the GUI's toolbar 
      and the 'Help' menu item of the GUI's Help menu.
      Open a non modal HTMLviewer window to display the help file.
    @param e The selected event.
    @return nothing.
    @see <code>helpFrame_windowClosed</code>, <code>HtmlViewFrame</code>, <code>this</code>
  */
  public void helpHelp_actionPerformed(ActionEvent e) {
    // Only one help window is kept. A further request brings the existing one to the front.
    if (helpFrame == null) {
      try {
        helpFrame = new HtmlViewFrame(new URL("file:./" + res.getString("handbuch_htm")),false);
        // An HtmlViewFrame that is not valid is dropped and reported in red as not found. Only a
        // valid frame gets the close listener that clears helpFrame.
        if (helpFrame.isValid()) {
          helpFrame.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(WindowEvent e) {
              helpFrame_windowClosed(e);
            }
          });
        }
        else {
          helpFrame = null;
          StatusBarMessage(res.getString("handbuch_htm") + res.getString("nicht_gefunden"),true);
        }
      } catch (MalformedURLException ex) {
        StatusBarMessage(res.getString("handbuch_htm") + res.getString("nicht_gefunden"),true);
      }
    }
    else {
      helpFrame.toFront();
    }
  }

  //-----------------------------------------------------------------------------
  // helpFrame_windowClosed
  //-----------------------------------------------------------------------------
  /** Event-handler of the closed window event of the HtmlViewFrame frame. 
      Reset the reference to null
    @param e The selected event.
    @return nothing.
    @see <code>helpHelp_actionPerformed</code>, <code>HtmlViewFrame</code>, <code>this</code>
  */
  void helpFrame_windowClosed(WindowEvent e) {
    helpFrame = null;
  }

  //-----------------------------------------------------------------------------
  // configCfg_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the Devices menu item inside the Configuration menu
      Start a new non modal text editor to edit the devices file.
    @param e The selected event.
    @return nothing.
    @see <code>configCfg_windowOpened</code>,<code>configCfg_windowClosed</code>,<code>this</code>
  */
  public void configCfg_actionPerformed(ActionEvent e) {
    // Opens a non-modal editor on sendsms.cfg. Opening it disables the menu item (a save rereads
    // the devices), and closing it enables the item again.
    TextEditFrame dlg = new TextEditFrame("sendsms.cfg",false);
    dlg.addWindowListener(new SendSMSFrame_configCfg_windowAdapter(this));
  }

  //-----------------------------------------------------------------------------
  // configPro_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the Provider menu item inside the Configuration menu
      Start a new non modal text editor to edit the provider file.
    @param e The selected event.
    @return nothing.
    @see <code>configPro_windowOpened</code>,<code>configPro_windowClosed</code>,<code>this</code>
  */
  public void configPro_actionPerformed(ActionEvent e) {
    // Opens a non-modal editor on sendsms.pro. Closing it enables the provider item again.
    TextEditFrame dlg = new TextEditFrame("sendsms.pro",false);
    dlg.addWindowListener(new SendSMSFrame_configPro_windowAdapter(this));
  }

  //-----------------------------------------------------------------------------
  // configPbk_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the Phonebook menu item inside the Configuration menu
      Start a new non modal text editor to edit the phonebook file.
    @param e The selected event.
    @return nothing.
    @see <code>configPbk_windowOpened</code>,<code>configPbk_windowClosed</code>,<code>this</code>
  */
  public void configPbk_actionPerformed(ActionEvent e) {
    // Without a selected phonebook, no editor opens. Otherwise the selected path is edited, not
    // the fixed sendsms.pbk.
    if (PbkFileName.getSelectedItem() != null) {
      TextEditFrame dlg = new TextEditFrame(PbkFileName.getSelectedItem().toString(),false);
      dlg.addWindowListener(new SendSMSFrame_configPbk_windowAdapter(this));
    }
  }

  //-----------------------------------------------------------------------------
  // configCfg_windowOpened
  //-----------------------------------------------------------------------------
  /** Event-handler of the opened window event of the devices editor. 
      Disables the Devices menu item inside the Configuration menu,
      rereads the devices if it is already disabled.
    @param e The selected event.
    @return nothing.
    @see <code>configCfg_actionPerformed</code>,<code>configCfg_windowClosed</code>,<code>this</code>
  */
  void configCfg_windowOpened(WindowEvent e) {
    // The first call disables the item. A call while it is already disabled rereads the devices
    // instead.
    if (menuConfigCfg.isEnabled()) {
      menuConfigCfg.setEnabled(false);
    }
    else {
      ReadCfg();
    }
  }

  //-----------------------------------------------------------------------------
  // configCfg_windowClosed
  //-----------------------------------------------------------------------------
  /** Event-handler of the closed window event of the devices editor. 
      Enabled the Devices menu item inside the Configuration menu.
    @param e The selected event.
    @return nothing.
    @see <code>configCfg_actionPerformed</code>,<code>configCfg_windowOpened</code>,<code>this</code>
  */
  void configCfg_windowClosed(WindowEvent e) {
    // Makes the devices item usable again. GenConfigMenu still decides whether the item is in the
    // menu at all.
    menuConfigCfg.setEnabled(true);
  }

  //-----------------------------------------------------------------------------
  // configPro_windowOpened
  //-----------------------------------------------------------------------------
  /** Event-handler of the opened window event of the provider editor. 
      Disables the Provider menu item inside the Configuration menu,
      rereads the providers if it is already disabled.
    @param e The selected event.
    @return nothing.
    @see <code>configPro_actionPerformed</code>,<code>configPro_windowClosed</code>,<code>this</code>
  */
  void configPro_windowOpened(WindowEvent e) {
    // The first call disables the item. A later call while it is disabled rereads the providers.
    if (menuConfigPro.isEnabled()) {
      menuConfigPro.setEnabled(false);
    }
    else {
      ReadPro();
    }
  }

  //-----------------------------------------------------------------------------
  // configPro_windowClosed
  //-----------------------------------------------------------------------------
  /** Event-handler of the closed window event of the provider editor. 
      Enabled the Provider menu item inside the Configuration menu.
    @param e The selected event.
    @return nothing.
    @see <code>configPro_actionPerformed</code>,<code>configPro_windowOpened</code>,<code>this</code>
  */
  void configPro_windowClosed(WindowEvent e) {
    // Makes the provider item usable again.
    menuConfigPro.setEnabled(true);
  }

  //-----------------------------------------------------------------------------
  // configPbk_windowOpened
  //-----------------------------------------------------------------------------
  /** Event-handler of the opened window event of the phonebook editor. 
      Disables the PhoneBook menu item inside the Configuration menu,
      rereads the phonebook if it is already disabled.
    @param e The selected event.
    @return nothing.
    @see <code>configPbk_actionPerformed</code>,<code>configPbk_windowClosed</code>,<code>this</code>
  */
  void configPbk_windowOpened(WindowEvent e) {
    // The first call disables the item. A later call while it is disabled rereads the phonebook.
    if (menuConfigPbk.isEnabled()) {
      menuConfigPbk.setEnabled(false);
    }
    else {
      ReadPbk();
    }
  }

  //-----------------------------------------------------------------------------
  // configPbk_windowClosed
  //-----------------------------------------------------------------------------
  /** Event-handler of the closed window event of the phonebook editor. 
      Enabled the Phonebook menu item inside the Configuration menu.
    @param e The selected event.
    @return nothing.
    @see <code>configPbk_actionPerformed</code>,<code>configPbk_windowOpened</code>,<code>this</code>
  */
  void configPbk_windowClosed(WindowEvent e) {
    // Makes the phonebook item usable again.
    menuConfigPbk.setEnabled(true);
  }

  //-----------------------------------------------------------------------------
  // helpAbout_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the info menu item inside the Help menu. 
      Starts the About dialog modally.
    @param e The selected event.
    @return nothing.
    @see <code>BAIAbout</code>,<code>this</code>
  */
  void helpAbout_actionPerformed(ActionEvent e) {
    // The about box receives this frame and the program name.
    BAIAbout dlg = new BAIAbout(this,ProgramName);

    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();

    // Centers the dialog over the frame. A frame at (100,50) sized 785x674 and a 400x300 dialog
    // give (292, 237).
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    // Modal, so show blocks until the dialog closes. At startup this holds this_windowOpened until
    // the user dismisses it.
    dlg.setModal(true);
    dlg.show();
  }

  //-----------------------------------------------------------------------------
  // processWindowEvent
  //-----------------------------------------------------------------------------
  /** Event-handler of an overwritten processWindowEvent. 
      Starts the exit menu item if the window close event is received.
    @param e The selected event.
    @return nothing.
    @see <code>fileExit_actionPerformed</code>,<code>this</code>
  */
  protected void processWindowEvent(WindowEvent e) {
    // The superclass dispatches to the listeners first. Because the close operation is
    // DO_NOTHING_ON_CLOSE, the window stays open and WINDOW_CLOSING goes to the exit handler,
    // which saves and ends the program.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      fileExit_actionPerformed(null);
    }
  }

  //-----------------------------------------------------------------------------
  // this_windowOpened
  //-----------------------------------------------------------------------------
  /** Event-handler of the opened window event of the GUI. 
      Display the info dialog at startup.
    @param e The selected event.
    @return nothing.
    @see <code>helpAbout_actionPerformed</code>,<code>StatusBarMessage</code>,<code>this</code>
  */
  void this_windowOpened(WindowEvent e) {
    // A proportional divider location takes effect only once the split pane is on screen, which is
    // why it is set on window open rather than in jbInit.
    splitPanel1.setDividerLocation(0.4);
    // display the info window at startup
    if (startupLogo.isSelected()) {
      // The about box opens only when the startup logo option is checked, either by default or
      // from the Logo key of sendsms.rc.
      helpAbout_actionPerformed(null);
    }
    // Resets the file charset to its first entry on every start. The charset is not saved in
    // sendsms.rc.
    charset.setSelectedIndex(0);
    // Puts the cursor into the manual phone number field.
    TelefonnummerManuell.requestFocus();
  }

  //-----------------------------------------------------------------------------
  // SelectGruppe
  //-----------------------------------------------------------------------------
  /** Event-handler of the 'select group file' button. 
      Opens a file chooser to select the group file.
    @param e The selected event.
    @return nothing.
    @see <code>JFileChooser</code>,<code>this</code>
  */
  void SelectGruppe_actionPerformed(ActionEvent e) {
    // The chooser starts at the current group path, using its directory and the file itself. With
    // no selection, it keeps whatever directory the shared chooser last used.
    if (DateiGruppe.getSelectedItem() != null) {
      File dir = new File(DateiGruppe.getSelectedItem().toString());
      jFileChooser1.setCurrentDirectory(dir.getAbsoluteFile());
      jFileChooser1.setSelectedFile(dir);
    }
    jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
    jFileChooser1.setDialogTitle(res.getString("Gruppendatei"));
    jFileChooser1.setToolTipText(res.getString("Whlen_Sie_eine"));
    jFileChooser1.setApproveButtonToolTipText(res.getString("Fenster_schlie_en_und"));
    if (jFileChooser1.showDialog(this,res.getString("Ausw_hlen")) == JFileChooser.APPROVE_OPTION) {
      // An approved file becomes the combo's selection. It enters the recent list only when a send
      // uses it.
      DateiGruppe.setSelectedItem(jFileChooser1.getSelectedFile().getPath());
    }
  }

  //-----------------------------------------------------------------------------
  // OpenLogFile
  //-----------------------------------------------------------------------------
  /** Open the logfile at sendsms and display it in the Logfile tab. 
      Handles a open error by a message in the errorbar.
    @param LogFileName The name of the logfile.
    @return nothing.
    @see <code>FileReader</code>,<code>InputStreamReader</code>,<code>StatusBarMessage</code>,<code>this</code>
  */
  void OpenLogFile(String LogFileName) {
    try {
      InputStreamReader InFile;
      char logfileArray[];
      int logfileLength;
      int count = 0;

      File logfile = new File(LogFileName);
      // The buffer is sized by the file's byte length. In single-byte and UTF-8 charsets the
      // decoded chars never outnumber the bytes, so the buffer is large enough there.
      logfileLength = (int)logfile.length();
      InFile = new FileReader(logfile);
      logfileArray = new char[logfileLength];
      // Reads while the buffer has room and the reader reports data ready, adding each chunk to
      // count; lines appended after the length was taken are left for the next reload. A 1000-byte
      // single-byte file may arrive in several chunks that sum to 1000.
      while (count < logfileLength && InFile.ready()) {
        count += InFile.read(logfileArray,count,logfileLength-count);
      }
      InFile.close();
      // Only the count chars actually read are shown. Any unused tail of the buffer is left out.
      Loganzeige.setText(new String(logfileArray,0,count));
     	// Scrolls to the end so the newest log lines are visible.
     	Logdatei.getVerticalScrollBar().setValue(Logdatei.getVerticalScrollBar().getMaximum());
    } catch (IOException e) {
      // A missing or unreadable log is reported in red, and the previously shown text stays.
      StatusBarMessage(res.getString("Fehler_beim_ffnen_der") + LogFileName,true);
    }
  }

  //-----------------------------------------------------------------------------
  // OpenJournal
  //-----------------------------------------------------------------------------
  /**
   *	Load the journal from disk to display it in the journal tab.
   *	All empty lines are igonred to simplify the parsing
   *
   */
  void OpenJournal () {
    try {
      String journalLine;
      File journalFile;
      FileInputStream InStream;
      BufferedReader InFile;

      // The journal is decoded as ISO-8859-1 bytes.
      journalFile = new File(JournalFileName);
      InStream = new FileInputStream(journalFile);
      InFile = new BufferedReader(new InputStreamReader(InStream,"ISO8859_1"));
      // clear out the old data
      journalData.removeAllElements();

      try {
        // A read error stops parsing, but the rows read before it are kept.
        while ((journalLine = InFile.readLine()) != null) {
          int pTAB;
          // Lines are trimmed, and blank lines are skipped entirely.
          journalLine = journalLine.trim();

          if (journalLine.length() > 0) {
            Vector jdata = new Vector();

            /// iterate over all headers
            for (int i=0; journalLine.length() > 0 && i<journalHeader.size(); i++) {
              // Each pass cuts the text up to the next tab as one column value. When no tab is
              // left, the rest becomes the value and the line is finished. A line
              // "1<TAB>d<TAB>p<TAB>42<TAB>o<TAB>0123<TAB>hi" yields seven values, with status 1
              // shown as the gesendet text.
              if ((pTAB = journalLine.indexOf('\t')) >= 0) {
                Object o = new String(journalLine.substring(0,pTAB).trim());
                // we have to check the status fields for later direct
                // access and make a new string out of it
                if (((String)journalHeader.elementAt(i)).compareTo(res.getString("Status")) == 0) {
                  // The Status column is mapped from its numeric code to a resource text: 1
                  // gesendet, 2 empfangen, 3 Status, 4 gel_scht and -1 Fehler. Any other code,
                  // including non-numbers mapped to -5, becomes unbekannt.
                  // JournalData_mousePressed compares against these texts.
                  int code;

                  try {
                    code = Integer.parseInt((String)o,10);
                  }
                  catch (NumberFormatException e) {
                    code = -5;
                  }
                  switch (code) {
                    case 1:o = res.getString("gesendet");break;
                    case 2:o = res.getString("empfangen");break;
                    case 3:o = res.getString("Status");break;
                    case 4:o = res.getString("gel_scht");break;
                    case -1:o = res.getString("Fehler");break;
                    default:o = res.getString("unbekannt");break;
                  }
                }
                else if (((String)journalHeader.elementAt(i)).compareTo(res.getString("Datum")) == 0) {
                  // Parsing starts at the remaining line, which begins with the date field.
                  // DateFormat.parse(String) ignores text after the parsed date, so the fields
                  // that follow do no harm. If neither format matches, the epoch Date(0) remains.
                  Date d = new Date(0);
                  try {
                    d = dfUS.parse(journalLine);
                  } catch (ParseException e) {
                    try {
	                	  d = df.parse(journalLine);
                    } catch (ParseException f) {
                    }
                  }
                  o = d;
                }
                // The remainder after the tab is carried into the next column's pass.
                jdata.addElement(o);
                // continue with the rest of the string for the next loop
                journalLine = journalLine.substring(pTAB+1,journalLine.length());
              }
              else {
                // The last field takes the whole rest of the line. Any field beyond the seventh is
                // never stored, because the loop stops at the header count.
                jdata.addElement(new String(journalLine));
                journalLine = "";
              }
            }
            // Lines with fewer values than columns are dropped, so a truncated line never reaches
            // the table.
            if (jdata.size() == journalHeader.size()) {
              // and store it into the Vector only if the data is correct
              journalData.addElement(jdata);
            }
          }
        }
      } catch (IOException e) {
      }

      // now close it
      try {
        InFile.close();
        InStream.close();
      } catch (IOException e) {
      }
      // Notifies the table once, after all rows have been read.
      journalDataModel.fireTableDataChanged();
    } catch (Exception e) {
      // An exception thrown before the old rows are cleared, such as a missing file, leaves those
      // rows displayed and is reported in red.
      StatusBarMessage(res.getString("Fehler_beim_ffnen_des"),true);
    }
    this.validate();
    // Scrolls to the bottom after validation so the latest entries show.
    Journal.getVerticalScrollBar().setValue(Journal.getVerticalScrollBar().getMaximum());
  }

  //-----------------------------------------------------------------------------
  // tabsetPanel1_selectionChanged
  //-----------------------------------------------------------------------------
  /** Event-handler of the tabbed panel selectionChanged event. 
      Shows or hides the journal tab and refreshes the logfile, journal
      and phonebook according to the selected tab.
    @return nothing.
    @see <code>OpenLogFile</code>,<code>this</code>
  */
	void tabsetPanel1_selectionChanged() {
		int lastIndex;
		File journalFile = new File(JournalFileName);
		int journal = -1;
		// Remembers the selected tab so it can be selected again after tabs are added or removed.
		lastIndex = tabsetPanel1.getSelectedIndex();	// the last selected tab

		// forget a finished sendsms process
		if (sendSMSChild != null && sendSMSChild.isAlive() == false) {
			// A finished thread is dropped here, so the Empfangen_actionPerformed call below turns
			// the send button back into a start button.
			sendSMSChild = null;
		}
    // Refreshes the send button's colour and tooltip on every tab change.
    Empfangen_actionPerformed();
		// the journal tab is only shown if the journal file is readable

    if (!journalFile.canRead()) {
			// If the Journal tab was selected but the file is no longer readable, for example
			// after it was deleted, the SMS tab is selected instead.
			if (tabsetPanel1.getTitleAt(lastIndex).compareToIgnoreCase(res.getString("Journal")) == 0) {
				lastIndex = tabsetPanel1.indexOfTab(res.getString("SMS"));
			}
			// Removes the Journal tab if it is present. indexOfTab gives -1 when it is already
			// gone, and then nothing is removed.
			if ((journal = tabsetPanel1.indexOfTab(res.getString("Journal"))) >= 0) {
				tabsetPanel1.removeTabAt(journal);
			}
		}
		else {
			// A readable journal gets its tab back, appended at the end.
			if (tabsetPanel1.indexOfTab(res.getString("Journal")) < 0) {
    			tabsetPanel1.add(Journal, res.getString("Journal"));
    		}
    	}
		tabsetPanel1.setSelectedIndex(lastIndex);

		// if the new tab is the log tab it gets refreshed by opening the logfile
		// and scrolled to the end.
		if (tabsetPanel1.getTitleAt(tabsetPanel1.getSelectedIndex()).compareToIgnoreCase(res.getString("Logdatei")) == 0) {
			// The Logdatei tab is reloaded every time it is selected, so it shows the log as
			// sendsms last wrote it.
			OpenLogFile(LogFileName);
		}

		// if the new tab is the journal tab it gets refreshed by opening the journalfile
		// and scrolled to the end.
	    if (tabsetPanel1.getTitleAt(tabsetPanel1.getSelectedIndex()).compareToIgnoreCase(res.getString("Journal")) == 0) {
				// The Journal tab is reread on selection, but only while the file is readable.
				if (journalFile.canRead())
			    	OpenJournal();
			}
		// if the SMS section is opened, we check if the phonebook has changed
		// and if so reread it
    if (tabsetPanel1.getTitleAt(tabsetPanel1.getSelectedIndex()).compareToIgnoreCase(res.getString("SMS")) == 0) {
			// The phonebook is reloaded only when the selected path differs from the one last
			// loaded. Both values are compared as Strings.
			if (PbkFileName.getSelectedItem() != null &&
  	   			 ((Comparable)pbkFileName).compareTo(PbkFileName.getSelectedItem()) != 0) {
					ReadPbk();
			}
		}
    // insert a possible new userexit program
    AddDateiToVector(userexitDateien, (String)DateiUserexit.getSelectedItem());
    // A typed userexit path is recorded as the most recent entry on every tab change and then
    // reselected at index 0.
    if (userexitDateien.getSize() > 0) {
      DateiUserexit.setSelectedIndex(0);
    }
	}

  //-----------------------------------------------------------------------------
  // selectFile_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the Select File button. 
    Display a file choose dialog to select the input file for the 
		message.
    @param e The selected event.
    @return nothing.
    @see <code>JFileChooser</code>,<code>this</code>
  */
  void selectFile_actionPerformed(ActionEvent e) {
    if (DateiDatei.getSelectedItem() != null) {
      File dir = new File(DateiDatei.getSelectedItem().toString());
      jFileChooser1.setCurrentDirectory(dir.getAbsoluteFile());
      jFileChooser1.setSelectedFile(dir);
    }
    jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
    jFileChooser1.setDialogTitle(res.getString("Nachrichtendatei"));
    jFileChooser1.setToolTipText(res.getString("Whlen_Sie_eine1"));
    jFileChooser1.setApproveButtonToolTipText(res.getString("Fenster_schlie_en_und"));
    if (jFileChooser1.showDialog(this,res.getString("Ausw_hlen")) == JFileChooser.APPROVE_OPTION) {
      DateiDatei.setSelectedItem(jFileChooser1.getSelectedFile().getPath());
    }
  }

  //-----------------------------------------------------------------------------
  // selectUserexit_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the Select Userexit button. 
    Display a file choose dialog to select the userexit programm
		for the message.
    @param e The selected event.
    @return nothing.
    @see <code>JFileChooser</code>,<code>this</code>
  */
  void selectUserexit_actionPerformed(ActionEvent e) {
    if (DateiUserexit.getSelectedItem() != null) {
      File dir = new File(DateiUserexit.getSelectedItem().toString());
      jFileChooser1.setCurrentDirectory(dir.getAbsoluteFile());
      jFileChooser1.setSelectedFile(dir);
    }
    jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
    jFileChooser1.setDialogTitle(res.getString("Userexit"));
    jFileChooser1.setToolTipText(res.getString("Whlen_Sie_eine2"));
    jFileChooser1.setApproveButtonToolTipText(res.getString("Fenster_schlie_en_und"));
    if (jFileChooser1.showDialog(this,res.getString("Ausw_hlen")) == JFileChooser.APPROVE_OPTION) {
      DateiUserexit.setSelectedItem(jFileChooser1.getSelectedFile().getPath());
    }
  }

  //-----------------------------------------------------------------------------
  // selectPbk_actionPerformed
  //-----------------------------------------------------------------------------
  /** Event-handler of the Select Phonebook button. 
      Display a file choose dialog to select the phonebook.
      The phonebook is reread at the next selection of the SMS tab pane.
    @param e The selected event.
    @return nothing.
    @see <code>JFileChooser</code>,<code>this</code>
  */
  void selectPbk_actionPerformed(ActionEvent e) {
    if (PbkFileName.getSelectedItem() != null) {
      File dir = new File(PbkFileName.getSelectedItem().toString());
      jFileChooser1.setCurrentDirectory(dir.getAbsoluteFile());
      jFileChooser1.setSelectedFile(dir);
    }
    jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
    jFileChooser1.setDialogTitle(res.getString("Telefonbuch1"));
    jFileChooser1.setToolTipText(res.getString("Whlen_Sie_eine3"));
    jFileChooser1.setApproveButtonToolTipText(res.getString("Fenster_schlie_en_und"));
    if (jFileChooser1.showDialog(this,res.getString("Ausw_hlen")) == JFileChooser.APPROVE_OPTION) {
      PbkFileName.setSelectedItem(jFileChooser1.getSelectedFile().getPath());
    }
  }

  //-----------------------------------------------------------------------------
  // menuConfigExpert_stateChanged
  //-----------------------------------------------------------------------------
  /** Event-handler of the Expert mode menu item inside the Configuration menu. 
      Evaluates if the evaluation is checked or not and enables or disables
      the availibility of the GUI window parts.
      First is switches to the first tab pane to avoid showing an non-existing
      tab pane to the user after disabling the check box, secondly it removes 
      all disabled tab panels from tabbedPane. Event more this menu item works 
      as a master switch to handle other dependencis, so it displays the 
      selections as well and fills the menu with the current configuration
      files.
    @return nothing.
    @see <code>GenConfigMenu</code>,<code>this</code>
  */
  void menuConfigExpert_stateChanged() {
  	// The flag drives every visibility decision below, including GenConfigMenu at the end.
  	boolean expert= menuConfigExpert.isSelected();
    int lastIndex = tabsetPanel1.getSelectedIndex();
  	// The provider and device choosers need expert mode and more than two entries, meaning the
  	// leading blank plus at least two names. A blank plus one device (size 2) keeps them hidden.
  	Provider.setVisible(expert && provider.getSize() > 2);
  	ProviderL.setVisible(expert && provider.getSize() > 2);
  	GerätManuell.setVisible(expert && device.getSize() > 2);
  	GerätManuellL.setVisible(expert && device.getSize() > 2);
  	GerätPbk.setVisible(expert && device.getSize() > 2);
  	GerätPbkL.setVisible(expert && device.getSize() > 2);
  	GerätGruppe.setVisible(expert && device.getSize() > 2);
  	GerätGruppeL.setVisible(expert && device.getSize() > 2);
	  // SMS is selected first, so removing a selected tab cannot leave the pane on a missing
	  // index. lastIndex is selected again at the end.
	  tabsetPanel1.setSelectedIndex(tabsetPanel1.indexOfTab(res.getString("SMS")));
    if (expert) {
      // Each expert tab is added only when absent, so repeated calls do not duplicate tabs.
      if (tabsetPanel1.indexOfTab(res.getString("Optionen")) < 0) {
        tabsetPanel1.add(Optionen, res.getString("Optionen"));
      }
      if (tabsetPanel2.indexOfTab(res.getString("Gruppe")) < 0) {
        tabsetPanel2.add(Gruppe,res.getString("Gruppe"));
      }
      if (tabsetPanel3.indexOfTab(res.getString("Datei")) < 0) {
        tabsetPanel3.add(Datei,res.getString("Datei"));
      }
  	}
  	else {
    	// If Optionen was showing when expert mode ends, SMS is selected afterwards instead.
    	if (tabsetPanel1.getTitleAt(lastIndex).compareToIgnoreCase(res.getString("Optionen")) == 0) {
				lastIndex = tabsetPanel1.indexOfTab(res.getString("SMS"));
			}
      int indexField;
      if ((indexField = tabsetPanel1.indexOfTab(res.getString("Optionen"))) >= 0) {
        tabsetPanel1.removeTabAt(indexField);
        // the tabs behind Optionen move one place to the left
        if (lastIndex > indexField) {
          lastIndex--;
        }
      }
    	// The recipient and message sub-tabs fall back to Manuell and Text before the Gruppe and
    	// Datei tabs disappear.
    	if (tabsetPanel2.getTitleAt(tabsetPanel2.getSelectedIndex()).compareToIgnoreCase(res.getString("Gruppe")) == 0) {
				tabsetPanel2.setSelectedIndex(tabsetPanel2.indexOfTab(res.getString("Manuell")));
			}
      if ((indexField = tabsetPanel2.indexOfTab(res.getString("Gruppe"))) >= 0) {
        tabsetPanel2.removeTabAt(indexField);
      }
    	if (tabsetPanel3.getTitleAt(tabsetPanel3.getSelectedIndex()).compareToIgnoreCase(res.getString("Datei")) == 0) {
				tabsetPanel3.setSelectedIndex(tabsetPanel3.indexOfTab(res.getString("Text")));
			}
      if ((indexField = tabsetPanel3.indexOfTab(res.getString("Datei"))) >= 0) {
        tabsetPanel3.removeTabAt(indexField);
      }
	  }
	  tabsetPanel1.setSelectedIndex(lastIndex);
  	// Rebuilds the Configuration menu so its editor items follow the new mode.
  	GenConfigMenu();
  	this.validate();
  }

  //-----------------------------------------------------------------------------
  // ReadCfg
  //-----------------------------------------------------------------------------
  /** Read the sendsms.cfg and constructs the list of devices.
      Get the log file from the configuration file.
    @param none.
    @return nothing.
    @see <code>device</code>,<code>IniFile</code>,<code>this</code>
  */
  void ReadCfg() {
    IniFile ini = new IniFile("sendsms.cfg");
    int type;
    int selectedIndex;

    // The device list is rebuilt with a leading blank entry, which means that no -d option is
    // sent.
    device.removeAllElements();
    device.addElement(" ");
    // LogFileName is reset so that a removed Logfile key takes effect on reread.
    LogFileName = "";
    if (ini.Open() != -1) {
      // read all lines of the ini-file by the toolbox, type 1 is a key/value line
      while ((type = ini.ReadLine()) != -1) {
        // add all defined keys in the chapter 'Device' to our vector.
        if (type==1 &&
            ini.GetChapter().compareToIgnoreCase("Device") == 0 &&
            ini.GetKey().compareToIgnoreCase("Name") == 0) {
          // Every Name key in a Device chapter adds one device. Duplicate names are kept as
          // separate entries.
          device.addElement(ini.GetValue());
        }
        else if (type==1 &&
            (ini.GetChapter().compareTo("") == 0 ||
            ini.GetChapter().compareToIgnoreCase("SendSMS") == 0) &&
            ini.GetKey().compareToIgnoreCase("Logfile") == 0) {
          // Logfile is read from the unnamed chapter or from the SendSMS chapter. A later matching
          // line overrides an earlier one.
          LogFileName = ini.GetValue();
        }
        else if (type == 1 &&
            ini.GetChapter().compareToIgnoreCase("SMSGUI") == 0) {
          if (ini.GetKey().compareToIgnoreCase("cfgEditable") == 0) {
            cfgEditable = (ini.GetValue().compareTo("1") == 0);
          } else if (ini.GetKey().compareToIgnoreCase("proEditable") == 0) {
            proEditable = (ini.GetValue().compareTo("1") == 0);
          } else if (ini.GetKey().compareToIgnoreCase("showLogfile") == 0) {
            showLogfile = (ini.GetValue().compareTo("1") == 0);
        	}
        }
      }
      ini.Close();
      // A successful read clears any earlier status bar error. A missing sendsms.cfg is reported
      // in red instead.
      StatusBarMessage("",false);   // clear status bar
    } else {
      StatusBarMessage(res.getString("sendsms_cfg_nicht"),true);
    }
    File Logfile = new File(LogFileName);

    selectedIndex = tabsetPanel1.getSelectedIndex();
    // SMS is selected while the Logdatei tab is added or removed. The previous tab is selected
    // again afterwards, or SMS if the previous tab was Logdatei and that tab went away.
    tabsetPanel1.setSelectedIndex(tabsetPanel1.indexOfTab(res.getString("SMS")));
    if (showLogfile && Logfile.canRead()) {
      tabsetPanel1.add(Logdatei,res.getString("Logdatei"));
    }
    else {
      int indexField;
    	if (tabsetPanel1.getTitleAt(selectedIndex).compareToIgnoreCase(res.getString("Logdatei")) == 0) {
				selectedIndex = tabsetPanel1.indexOfTab(res.getString("SMS"));
			}
      if ((indexField = tabsetPanel1.indexOfTab(res.getString("Logdatei"))) >= 0) {
        tabsetPanel1.removeTabAt(indexField);
      }
    }
	  tabsetPanel1.setSelectedIndex(selectedIndex);

    GenConfigMenu();
    // All three device choosers go back to the blank entry after the list is rebuilt.
    GerätManuell.setSelectedIndex(0);
    GerätPbk.setSelectedIndex(0);
    GerätGruppe.setSelectedIndex(0);
  }

  //-----------------------------------------------------------------------------
  // ReadPro
  //-----------------------------------------------------------------------------
  /** Read the sendsms.pro and constructs the list of providers.
    @param none.
    @return nothing.
    @see <code>provider</code>,<code>IniFile</code>,<code>this</code>
  */
  void ReadPro() {
    IniFile ini = new IniFile("sendsms.pro");
    int type;

    provider.removeAllElements();
    // The leading blank entry means that no -p option is sent from the manual tab.
    provider.addElement(" ");
    if (ini.Open() != -1) {
      // read all lines of the ini-file by the toolbox.
      while ((type = ini.ReadLine()) != -1) {
        // add all chapter names (line type 2) in the inifile to our vector.
        if (type==2) {
          // Each chapter heading (line type 2) becomes one provider name. Keys inside the chapters
          // are ignored here.
          provider.addElement(ini.GetChapter());
        }
      }
      ini.Close();
      StatusBarMessage("",false);   // clear status bar
    }
    else {
      StatusBarMessage(res.getString("sendsms_pro_nicht"),true);
    }
    // Resets the manual provider chooser to the blank entry.
    Provider.setSelectedIndex(0);
  }

  //-----------------------------------------------------------------------------
  // ReadPbk
  //-----------------------------------------------------------------------------
  /** Read the selected phonebook and constructs the list of numbers.
      The phonebook tab is only shown if the phonebook has entries.
    @param none.
    @return nothing.
    @see <code>phonebook</code>,<code>IniFile</code>,<code>this</code>
  */
  void ReadPbk() {
    if (PbkFileName.getSelectedItem() != null) {
      IniFile ini = new IniFile(PbkFileName.getSelectedItem().toString());
      int type;
      
      // Remembered so tabsetPanel1_selectionChanged can detect when another phonebook has been
      // chosen.
      pbkFileName = PbkFileName.getSelectedItem().toString();
      // The loaded path moves to the top of the recent list and becomes the selection.
      AddDateiToVector(pbkDateien,PbkFileName.getSelectedItem().toString());
      if (pbkDateien.getSize() > 0) {
        PbkFileName.setSelectedIndex(0);
      }
  
      phonebook.removeAllElements();
      phonebook.addElement(" ");
      if (ini.Open() != -1) {
        // read all lines of the ini-file by the toolbox.
        while ((type = ini.ReadLine()) != -1) {
          // add all key/value lines (type 1) with their chapter to our vector.
          if (type==1) {
            // Each key/value line becomes "key; [chapter]". Key 0123 in chapter X gives "0123;
            // [X]", which send_actionPerformed splits back into a recipient and a provider.
            phonebook.addElement(ini.GetKey() + "; [" + ini.GetChapter() + "]");
          }
        }
        ini.Close();
        StatusBarMessage("",false);   // clear status bar
      }
      else {
        // A missing phonebook is reported in red, and the list keeps only its blank entry.
        StatusBarMessage(PbkFileName.getSelectedItem() + res.getString("nicht_gefunden"),true);
      }
      TelefonnummerPbk.setSelectedIndex(0);
      int lastIndex = tabsetPanel2.getSelectedIndex();
      // Manuell is selected first, so removing the phonebook tab never removes the selected tab.
      tabsetPanel2.setSelectedIndex(tabsetPanel2.indexOfTab(res.getString("Manuell")));
      // hide the phonebook tab if the phonebook is empty
      if (phonebook.getSize() < 2) {
        // With only the blank entry, the Telefonbuch1 tab is removed. If that tab had been
        // selected, Manuell stays selected.
        if (lastIndex == tabsetPanel2.indexOfTab(res.getString("Telefonbuch1")))
          lastIndex = tabsetPanel2.indexOfTab(res.getString("Manuell"));
        int indexField;
        if ((indexField = tabsetPanel2.indexOfTab(res.getString("Telefonbuch1"))) >= 0) {
          tabsetPanel2.removeTabAt(indexField);
        }
      }
      else {
	      // A phonebook with entries gets its tab back, appended at the end, if it is missing.
	      if (tabsetPanel2.indexOfTab(res.getString("Telefonbuch1")) < 0)
	        tabsetPanel2.add(Telefonbuch,res.getString("Telefonbuch1"));
      }
      tabsetPanel2.setSelectedIndex(lastIndex);
    }
  }

  //-----------------------------------------------------------------------------
  // popup mouse events
  //-----------------------------------------------------------------------------
  void Loganzeige_mousePressed(MouseEvent e)
  {
  // The log popup holds only the reload item and is rebuilt before each show.
  if (e.isPopupTrigger()) {
    LogfilePopup.removeAll();
    LogfilePopup.add(popupReload);
    LogfilePopup.show(e.getComponent(),e.getX(),e.getY());
	}
  super.processMouseEvent(e);
  }

  /**
   * A release runs the same check, because platforms differ in whether press or release is the
   * popup trigger.
   */
  void Loganzeige_mouseReleased(MouseEvent e)
  {
  Loganzeige_mousePressed(e);
  }

  //-----------------------------------------------------------------------------
  // executing button
  //-----------------------------------------------------------------------------
  void Empfangen_actionPerformed ()
  {
	// While idle, the send button takes the help button's background and a tooltip for receiving
	// or sending, depending on Empfangen. While sendSMSChild is set, the button is red with the
	// abort tooltip.
	if (sendSMSChild == null) {
		send.setBackground(help.getBackground());
	  if (Empfangen.isSelected()) {
			send.setToolTipText (res.getString("SendSMS_Empfang"));
	  }
	  else {
			send.setToolTipText (res.getString("SendSMS_Versand"));
	  }
	}
	else {
		send.setToolTipText (res.getString("SendSMS_abbrechen"));
	  send.setBackground(Color.red);
	}
  }

  //-----------------------------------------------------------------------------
  // JournalData_mousePressed
  //-----------------------------------------------------------------------------
  void JournalData_mousePressed(MouseEvent e) {
	  // Any press or release selects the row under the pointer. A popup trigger also opens the
	  // action menu for that row.
	  if (e.isPopupTrigger()) {
      Point p = new Point();
      p.x = e.getX();
      p.y = e.getY();
      // rowAtPoint gives a view row, which matches the view-based getValueAt that the popup
      // actions use.
      int selectedRow = JournalData.rowAtPoint(p);	// the tabel might be sorted

      JournalData.getSelectionModel().setSelectionInterval(selectedRow,selectedRow);
      JournalPopup.removeAll();
      JournalPopup.add(popupShow);
      // status and cancel are only offered for sent messages and status entries
      if (JournalData.getValueAt(selectedRow,0).toString().trim().compareToIgnoreCase(res.getString("gesendet")) == 0 ||
          JournalData.getValueAt(selectedRow,0).toString().trim().compareToIgnoreCase(res.getString("Status")) == 0) {
        // The status action is offered only for rows whose status text is the gesendet or Status
        // resource string set by OpenJournal.
        JournalPopup.add(popupStatus);

      }
      // The cancel action follows the same status rule as the status action.
      if (JournalData.getValueAt(selectedRow,0).toString().trim().compareToIgnoreCase(res.getString("gesendet")) == 0 ||
          JournalData.getValueAt(selectedRow,0).toString().trim().compareToIgnoreCase(res.getString("Status")) == 0) {
        JournalPopup.add(popupCancel);
  	  }
      // Reload and delete follow a separator in every journal popup.
      JournalPopup.addSeparator();
      JournalPopup.add(popupReload);
      JournalPopup.add(popupDel);
      JournalPopup.show(e.getComponent(),e.getX(),e.getY());
    }
	  else {
      Point p = new Point();
      p.x = e.getX();
      p.y = e.getY();
      int selectedRow = JournalData.rowAtPoint(p);	// the tabel might be sorted

      JournalData.getSelectionModel().setSelectionInterval(selectedRow,selectedRow);
    }
    super.processMouseEvent(e);
	}

  /**
   * Same handling on release, for platforms whose popup trigger comes on release.
   */
  void JournalData_mouseReleased(MouseEvent e) {
    JournalData_mousePressed(e);
  }

  //-----------------------------------------------------------------------------
  // AddDateiToVector
  //-----------------------------------------------------------------------------
  /** 
	Test if the given filename has been used before the older name is replaced by
	the given one and moved to top of the vector
    @param dateien Vector, the vector of the stored file names
    @param filename String, the filename to insert
 */
  void AddDateiToVector(DefaultComboBoxModel dateien, String filename) {
  	int i = 0;

  	// A null name, such as an empty combo selection, leaves the list unchanged.
  	if (filename != null) {
    // we have to create a new File from the string to powerful compare
  	File newfile = new File (filename);
    // Names are compared as File paths, so "a.txt" and "./a.txt" count as different entries. Only
    // the first five entries are searched.
    boolean sameFound = false;

		// start with the last file entered
    while (i<dateien.getSize() && i<5 && sameFound == false) {
    	if (newfile.compareTo (new File (dateien.getElementAt(i).toString())) == 0) {
      	sameFound = true;
      }
      else {
      	i++;
      }
    }
    // A match is removed and then reinserted at the top: [A,B,C,D,E] plus C gives [C,A,B,D,E].
    if (sameFound == true) {
			// yes it was before, so remove the found element
      dateien.removeElementAt(i);
    }
    else {
    	// it was not there, so keep at most 4 older file names
			while (dateien.getSize() >= 5) {
      	// A new name first trims the list to four entries: [A,B,C,D,E] plus F drops E and gives
      	// [F,A,B,C,D].
      	dateien.removeElementAt(4);	// kill the older
	    }
    }
    // add the new at index 0
    dateien.insertElementAt(filename, 0);
    }
  }

  //-----------------------------------------------------------------------------
  // send_actionPerformed
  //-----------------------------------------------------------------------------
  /**
   * Event-handler of the send button.
   * If no sendsms process is running, the command line arguments are collected
   * from the recipient, message and option sections and a new sendsms process
   * is started. Otherwise the running process is terminated.
   */
  public void send_actionPerformed(ActionEvent e) {

    // The button toggles. With no child running, it builds and starts a sendsms run. Otherwise it
    // aborts the running one.
    if (sendSMSChild == null) {
      String recipient = "";
      String Argument;
      String cmdline;
      String provider = "";
      String device = "";
      String groupFile = "";
      String message = "";
      String charSet = "iso8859";
      String msgFile = "";
      int    i,j;        // indices into the argument list
      // Fixed room for 40 arguments. Even with every option set, at most 21 slots are used.
      String arglist[] = new String[40];
      int    args;

      // First we have to find the correct recipient according to the manual /
      // pbk phone / group selection and ask for it
      if (tabsetPanel2.getTitleAt(tabsetPanel2.getSelectedIndex()).compareToIgnoreCase(res.getString("Manuell")) == 0) {
        // On the manual tab, the typed number is the recipient. Provider and device come from
        // their choosers only in expert mode.
        recipient = TelefonnummerManuell.getText();
        // if the expert mode is enabled, we can get the device and provider
        if (menuConfigExpert.isSelected()) {
  	      // A hidden chooser still supplies its selection, usually the blank entry, which trims to
  	      // empty and adds no option.
  	      provider = Provider.getSelectedItem().toString();
  	      device = GerätManuell.getSelectedItem().toString();
        }
      }
      else if (tabsetPanel2.getTitleAt(tabsetPanel2.getSelectedIndex()).compareToIgnoreCase(res.getString("Telefonbuch1")) == 0) {
        // Phonebook entries have the form "0123; [X]". The part before ';' is the number and the
        // bracketed part after it is the provider, so this entry gives recipient 0123 and provider
        // X. The blank first entry trims to empty and yields no recipient.
        recipient = TelefonnummerPbk.getSelectedItem().toString().trim();
        if (recipient.compareTo("") != 0) {
	        int pTAB = recipient.indexOf(';');
	        if (pTAB >= 0) {
            // found the provider in the phonebook recipient, so we find a provider
            // included - we extract this part
  	    	provider = recipient.substring(pTAB + 1, recipient.length()).trim();
            // now we have to check for the [] round this name
            if (provider.charAt(0) == '[' && provider.charAt(provider.length() - 1) == ']') {
              // yes the provider is inside []
              provider = provider.substring(1, provider.length() - 1);
            }
  	      // Cuts the recipient before the ';'. Trailing spaces are removed later with the other
  	      // fields.
  	      recipient = recipient.substring(0,pTAB);
    	  }
        }
  	  // if the expert mode is enabled, we can get the device
  	  if (menuConfigExpert.isSelected()) {
  	    // The phonebook tab takes its device from its own chooser, and only in expert mode.
  	    device = GerätPbk.getSelectedItem().toString();
  	  }
    }
    else if (menuConfigExpert.isSelected() &&
         tabsetPanel2.getTitleAt(tabsetPanel2.getSelectedIndex()).compareToIgnoreCase(res.getString("Gruppe")) == 0 &&
         DateiGruppe.getSelectedItem() != null) {
      // Group sending needs expert mode. The group path moves to the top of its recent list and is
      // passed as -g because no single recipient is set.
      groupFile = DateiGruppe.getSelectedItem().toString();
      AddDateiToVector(gruppenDateien, groupFile);
      if (gruppenDateien.getSize() > 0) {
        DateiGruppe.setSelectedIndex(0);
      }
      // The group tab's own device chooser supplies -d.
      device = GerätGruppe.getSelectedItem().toString();
    }

    // Second ask for the selected input section to extract the message.
    // A message file is only used in expert mode.
    if (menuConfigExpert.isSelected() && Empfangen.isSelected()) {
      // if we are in receive modus, we dont have any message
      message = "";
    }
    else {
      // Text tab: double quotes become single quotes, so say "hi" is sent as say 'hi'.
      if (tabsetPanel3.getTitleAt(tabsetPanel3.getSelectedIndex()).compareToIgnoreCase(res.getString("Text")) == 0) {
        // take the text, double quotes replaced by single quotes
        message = jTextArea1.getText().replace('"','\'');
      }
      else if (tabsetPanel3.getTitleAt(tabsetPanel3.getSelectedIndex()).compareToIgnoreCase(res.getString("Datei")) == 0) {
        // we get the file name if we are in expert mode
        if (menuConfigExpert.isSelected() && tabsetPanel3.getTitleAt(tabsetPanel3.getSelectedIndex()).compareToIgnoreCase(res.getString("Datei")) == 0 &&
            DateiDatei.getSelectedItem() != null) {
          // Datei tab, in expert mode only: the file path is recorded in the recent list, and the
          // charset follows the entry order filled in jbInit.
          msgFile = DateiDatei.getSelectedItem().toString();
          AddDateiToVector(msgDateien, msgFile);
          if (msgDateien.getSize() > 0) {
            DateiDatei.setSelectedIndex(0);
          }
          switch (charset.getSelectedIndex()) {
            case 1:charSet = "cp850";break;
            case 2:charSet = "binary";break;
            case 3:charSet = "ucs2";break;
            default:charSet = "iso8859";break;
          }
        }
      }
      else if (tabsetPanel3.getTitleAt(tabsetPanel3.getSelectedIndex()).compareToIgnoreCase(res.getString("Grafik")) == 0) {
				// Grafik tab: the message is a hex string made of a header chosen by logoType,
				// followed by the bitmap data from bmpModel.getOta. An invalid code or an
				// unhandled type returns before anything is sent.
				StringBuffer buf = new StringBuffer();
				int len = 0;
					// set the bitmap message header here
					switch (bmpModel.logoType) {
						// Group logo: a fixed header only.
						case BmpModel.GROUPLOGO:
							buf.append("00480E01");
							break;
						case BmpModel.OPERATORLOGO:
							// The MCC must be exactly three characters that parse as a
							// non-negative integer, such as 262. "26a" and "-12" are rejected with
							// a red message, and nothing is sent.
							if (bitmapMCC.getText().length() == 3) {
								// yes we have a valid integer
								try {
									if (Integer.parseInt(bitmapMCC.getText()) < 0) {
										len = -1;
									}
								} catch (Exception e1) {
									len = -1;
								}
							}
							else {
								len = -1;
							}
							// len serves only as an error flag here. The return leaves
							// sendSMSChild null, so the button stays a start button.
							if (len == -1) {	// invalid MCC
								StatusBarMessage(res.getString("invalidMCC"),true);
								return;
							}
							// The MNC must be exactly two characters that parse as a non-negative
							// integer, such as 01.
							if (bitmapMNC.getText().length() == 2) {
								// yes we have a valid integer
								try {
									if (Integer.parseInt(bitmapMNC.getText()) < 0) {
										len = -1;
									}
								} catch (Exception e1) {
									len = -1;
								}
							}
							else {
								len = -1;
							}
							if (len == -1) {	// invalid MNC
								StatusBarMessage(res.getString("invalidMNC"),true);
								return;
							}
							// The digits are written in swapped pairs, with F in the fourth place
							// of the MCC. MCC 262 and MNC 01 give 6,2,F,2 followed by 1,0, that is
							// "62F210", and then the fixed header.
							buf.append(bitmapMCC.getText().charAt(1));
							buf.append(bitmapMCC.getText().charAt(0));
							buf.append("F");
							buf.append(bitmapMCC.getText().charAt(2));
							buf.append (bitmapMNC.getText().charAt(1));
							buf.append (bitmapMNC.getText().charAt(0));
							buf.append("00480E01");
							break;
						case BmpModel.PICTURE:
							// Picture: the text is cut to 121 characters and its length is written
							// as the high byte and then the low byte, so 5 characters give
							// byteToHex(0) then byteToHex(5). Each ISO-8859-1 byte of the text
							// follows in hex, then a fixed trailer.
							buf.append("3000");
							// the text must not be longer than 121 characters
							if (bitmapText.getText().length() > 121)
								bitmapText.setText(bitmapText.getText().substring(0, 121));
							// length of the text, high and low byte
							buf.append (HexFormatter.byteToHex((byte)((bitmapText.getText().length()>>8)&0xff)));
							buf.append (HexFormatter.byteToHex((byte)(bitmapText.getText().length()&0xff)));
							// the text as hex bytes
							try {
								// A failure while encoding the text returns without sending or
								// showing any message.
								byte text[] = bitmapText.getText().getBytes("ISO8859_1");

								for (i=0;i<text.length;i++) {
									buf.append (HexFormatter.byteToHex(text[i]));
								}
							} catch (Exception e1) {return;}

							buf.append("02010000481C01");
							break;
						// Any other logoType has no header and returns before anything is sent.
						default:
							// we have no header here
							return;
					}
					// The bitmap data from bmpModel ends the message string.
					buf.append (bmpModel.getOta());
        	message = buf.toString();
      }
    }

    // throw out whitespaces around the arguments
    recipient = recipient.trim();
    provider  = provider.trim();
    device    = device.trim();
    groupFile = groupFile.trim();
    msgFile   = msgFile.trim();
    charSet   = charSet.trim();

	// only if neither recipient nor group file name is set we get an error
    if (Empfangen.isSelected() == false && recipient.compareTo("") == 0 && groupFile.compareTo("") == 0) {
      // Outside receive mode, a recipient or a group file is required. The error switches back to
      // the SMS tab so the user can fix the input.
      StatusBarMessage(res.getString("Kein_Empf_nger"),true);
	  tabsetPanel1.setSelectedIndex(tabsetPanel1.indexOfTab(res.getString("SMS")));
    }
	// only if neither message  nor message file name is set we get an error
    else if (Empfangen.isSelected() == false && message.compareTo("") == 0 && msgFile.compareTo("") == 0) {
      // Outside receive mode, a message text or a message file is also required, so an empty text
      // area fails here.
      StatusBarMessage(res.getString("Keine_Nachricht"),true);
  	  tabsetPanel1.setSelectedIndex(tabsetPanel1.indexOfTab(res.getString("SMS")));
    }
    else {
      // collect the arguments for sendsms
      args = 0;
      // The program path is relative, so sendsms is looked up in the working directory.
      arglist[args++] = new String("./sendsms");	// we assume the sendsms is in the .-dir

      //Step1: the provider
  	  if (provider.compareTo("") != 0) {
  	    // The provider comes first as -p, then the recipient as a bare argument or -g with the
  	    // group file, then -d with the device.
  	    arglist[args++] = new String("-p" + provider);
  	  }

      //Step2: the recipient or the group file
  	  if (recipient.compareTo("") != 0) {
        arglist[args++] = new String(recipient);
    	}
	    else if (groupFile.compareTo("") != 0) {
        arglist[args++] = new String("-g" + groupFile);
      }

      //Step3: the gateway device
  	  if (device.compareTo("") != 0) {
    		arglist[args++] = new String("-d" + device);
  	  }

      //Step4: the message or the message file
      if (message.compareTo("") != 0) {
        // UCS2 applies only to text from the Text tab. Each character becomes its charToHex form,
        // and -tucs2 announces the encoding.
        if (ucs2.isSelected() && tabsetPanel3.getTitleAt(tabsetPanel3.getSelectedIndex()).compareToIgnoreCase(res.getString("Text")) == 0) {
          // copy the message and convert it to ucs2
          StringBuffer ucs2message = new StringBuffer();

          // blinking marker at the start
          if (blinking.isSelected()) {
            // With blinking checked, "0001" is added both before and after the converted text.
            ucs2message.append("0001");
          }
          int index = 0;
          for (index = 0; index < message.length (); index++) {
            ucs2message.append(HexFormatter.charToHex(message.charAt(index)));
          }
          // blinking marker at the end
          if (blinking.isSelected()) {
            ucs2message.append("0001");
          }
          arglist[args++] = new String("-tucs2");
          arglist[args++] = new String(ucs2message);
        }
        else {
          // copy the message without converting it
          arglist[args++] = new String(message);
        }
      }
      else if (msgFile.compareTo("") != 0) {
        // first we build the name of the message file
        arglist[args++] = new String("-f" + msgFile);

        //Step4a: transfer the charset
    	if (charSet.compareTo("") != 0) {
          // A file message carries -f with the path and then the charset as -t, for example
          // -tcp850.
          arglist[args++] = new String("-t" + charSet);
    	}
      }

      // the following options are only used in expert mode
      if (menuConfigExpert.isSelected()) {
        //: if originator is set on the menu, we add -o'originator'
      	Argument = Absender.getText().trim();
      	// Expert options follow in a fixed order: -o, -S or -D, -V, -n or -s, -aCONFIRM,
      	// -aRECEIVE, -v, -I, -C and -R, then the bitmap or split and UDH options.
      	if (Argument.compareTo("") != 0) {
    	  arglist[args++] = new String("-o" + Argument);
        }

        //: deferred time, -S for local time, -D otherwise
        Argument = Deferred.getText().trim();
        if (Argument.compareTo("") != 0) {
          // With deferredLokal checked, the deferred time goes out as -S, otherwise as -D. The
          // text is passed unchanged, so +30 gives -S+30.
          if (deferredLokal.isSelected()) {
            arglist[args++] = new String("-S" + Argument);
          }
          else {
            arglist[args++] = new String("-D" + Argument);
          }
        }

        //: validity period -V<valid>
        Argument = Validity.getText().trim();
        if (Argument.compareTo("") != 0) {
          // The validity text is passed unchanged after -V, absolute or relative.
          arglist[args++] = new String("-V" + Argument);
        }

    	//: if send or spool modus is chosen, we add -n or -s
        if (senden.isSelected()) {
          arglist[args++] = new String("-n");
        }
        if (spoolen.isSelected()) {
          arglist[args++] = new String("-s");
        }

        //: if confirm modus, we add -aCONFIRM
        if (confirm.isSelected()) {
          arglist[args++] = new String("-aCONFIRM");
        }

        //: if receive modus, we add -aRECEIVE
        if (Empfangen.isSelected()) {
          // In expert mode, receive mode also adds -aRECEIVE. The message was left empty earlier
          // in that case.
          arglist[args++] = new String("-aRECEIVE");
        }
        //: if the verbose modus is set, we will add -v
        if (verbose.isSelected()) {
          arglist[args++] = new String("-v");
        }
        //: if the prority is set, we will add  -I'priority'
        if (smsPriority.getSelectedIndex() > 0) {
          // Priority index 0 adds nothing. Index 2 gives -I2.
          arglist[args++] = new String("-I" + smsPriority.getSelectedIndex());
        }
        //: if a message class is selected, we add -C'class'
        if (msgClass.getSelectedIndex() != 0) {
          // Class index 3 gives -C2. The blank entry at index 0 adds nothing.
          arglist[args++] = new String("-C" + (msgClass.getSelectedIndex()-1));
        }

        //: if reply path request is set, we set this
        if (replyPathRequest.isSelected()) {
          arglist[args++] = new String("-R");	// request a reply path
        }
        //: if the message is a bitmap message, we set this
        if (tabsetPanel3.getTitleAt(tabsetPanel3.getSelectedIndex()).compareToIgnoreCase(res.getString("Grafik")) == 0) {
		   	  // Bitmap messages are sent as binary and in at least three parts. Split choices up
		   	  // to index 2 give -N3, and index 3 ("4") gives -N4. The UDH field is ignored, and -U
		   	  // names the logo type instead.
		   	  arglist[args++] = new String("-tbinary");
          //: a bitmap needs at least 3 parts
          if (splitCount.getSelectedIndex()>2) {
		   		  arglist[args++] = new String("-N" + (splitCount.getSelectedIndex()+1));
          } else {
    				arglist[args++] = new String("-N3");
          }
					switch (bmpModel.logoType) {
						case BmpModel.GROUPLOGO:
        	  	arglist[args++] = new String("-UGROUPLOGO");
							break;
						case BmpModel.OPERATORLOGO:
       		  	arglist[args++] = new String("-UOPERATORLOGO");
							break;
						case BmpModel.PICTURE:
            	arglist[args++] = new String("-UPICTURE");
							break;
						default:
							break;
					}
        } else {
          //: if the splitcount is set, we add  -N'splitcount'
          if (splitCount.getSelectedIndex()>0) {
		   		  // For other messages, -N is added only for more than one part, so index 1 gives
		   		  // -N2.
		   		  arglist[args++] = new String("-N" + (splitCount.getSelectedIndex()+1));
          }
          //: if UDH is set, we add -U<udh>
          Argument = UDH.getText().trim();
        	if (Argument.compareTo("") != 0) {
            arglist[args++] = new String("-U" + Argument);
        	}
        }
      }

    	//: if user exit is set on the menu, we add -u'userexit'	for programs
      if (DateiUserexit.getSelectedItem() != null) {
      	// The userexit is added in any mode, unlike the expert-only options above.
      	Argument = DateiUserexit.getSelectedItem().toString().trim();
      	if (Argument.compareTo("") != 0) {
      	  arglist[args++] = new String("-u" + Argument);
        }
      }

  	  // build the command line for display, up to the first empty argument
  	  i = 0; j = 1; cmdline = new String(arglist[i]);
  	  // In the display line, each argument after the program is wrapped in double quotes, and the
  	  // line stops at the first empty argument. The quotes appear only in the status bar, not in
  	  // arglist.
  	  while (j<args && arglist[j].compareTo("") != 0) {
  	    cmdline += new String(" \"" + arglist[j++] + "\"");
  	  }
  	  // show the command line in the statusbar (the cmdline might be to long
  	  // for displaying completely)
  	  StatusBarMessage(cmdline,false);
  	  // pass the output code page and the journal file to sendsms
  	  arglist[args++] = new String("-XoutputCP=ISO8859");
  	  // These are appended after the display line, so the status bar never shows the code page and
  	  // journal options.
  	  arglist[args++] = new String("-Xjournal=" + JournalFileName);
      // Once sendSMSChild is set, a real tab change below runs tabsetPanel1_selectionChanged,
      // which turns the send button into the red abort button.
      sendSMSChild = new sendThread(this, arglist);
  	  sendSMSChild.start();
  	  // jump to the output tab
  	  tabsetPanel1.setSelectedIndex(tabsetPanel1.indexOfTab(res.getString("SendSMS")));
  	}
  }
  else {
    // a sendsms process is running, terminate it
    if (sendSMSChild.pid != null) {
      // Abort: the child process is destroyed if it has started, and the thread is then
      // interrupted.
      sendSMSChild.pid.destroy();
    }
    sendSMSChild.interrupt();
    // The refresh runs directly when SendSMS is already shown, because selecting that tab again
    // would fire no change event.
    if (tabsetPanel1.getTitleAt(tabsetPanel1.getSelectedIndex()).compareTo(res.getString("SendSMS")) == 0) {
      tabsetPanel1_selectionChanged();
    }
    else {
      tabsetPanel1.setSelectedIndex(tabsetPanel1.indexOfTab(res.getString("SendSMS")));
    }
  }
  }

	public void keyTyped(KeyEvent keyEvent) {
		// F1 opens help and F5 acts like the send button. getKeyCode carries these codes on
		// key-pressed events, which keyPressed forwards here.
		switch (keyEvent.getKeyCode()) {
			case KeyEvent.VK_F1:
				helpHelp_actionPerformed(null);
				break;
			case KeyEvent.VK_F5:
				send_actionPerformed(null);
				break;
		}
 	}

	public void keyPressed(KeyEvent keyEvent) {
		// Presses are routed into keyTyped, where the function-key codes are checked.
		keyTyped(keyEvent);
	}

	/**
	 * Key releases are ignored.
	 */
	public void keyReleased(KeyEvent keyEvent) {
	}

  void jTextArea1_caretUpdate(CaretEvent e)
  {
	// Counts characters, not bytes or message parts.
	length.setText(""+jTextArea1.getText().length());
  }

  public void menuLuF_actionPerformed (String look) {
  	// The look and feel is set from the class name in the item's action command. A failure leaves
  	// the current look unchanged.
  	try {
	  UIManager.setLookAndFeel(look);
	SwingUtilities.updateComponentTreeUI(this);
	  this.validate();
  	} catch (Exception e) {}
  }

	/**
	 * A single opaque JLabel renders every Date and String cell of the journal. The same instance
	 * is returned for each cell after its text and colours are set, so every property it uses must
	 * be set on each call.
	 */
	static class JournalRenderer extends JLabel implements TableCellRenderer {

		/**
		 * The owning frame, used only for its df date format.
		 */
		private final SendSMSFrame frame;

		public JournalRenderer (SendSMSFrame parent) {
			frame = parent;
			setOpaque(true);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, 
				boolean hasFocus, int row, int column) {
			// Dates are formatted with the frame's df. Any other value is cast to String.
			if (value.getClass() == Date.class) {
				setText(frame.df.format((Date)value));
			} else {
				setText((String)value);
			}
			// Selected rows take the table's selection colours. Other rows take its normal
			// colours, which clears the settings left by the previous cell.
			if (isSelected) {
				setBackground(table.getSelectionBackground());
				setForeground(table.getSelectionForeground());
			} else {
				setBackground(table.getBackground());
				setForeground(table.getForeground());
			}
			return this;
		}
	}

	/**
	 * The journal table over the TableSorter model, with a tooltip that shows the full content of
	 * the cell under the mouse.
	 */
	static class JournalTable extends JTable {

		/**
		 * The owning frame, used for its df date format in tooltips.
		 */
		private final SendSMSFrame frame;

		public JournalTable(SendSMSFrame parent, TableSorter sorter) {
			super(sorter);

			frame = parent;
		}

		/**
		 * Returns the content of the cell under the mouse as tooltip.
		 */
		public String getToolTipText(MouseEvent e) {
			java.awt.Point p = e.getPoint();
      // The column under the pointer is converted to the model index.
      int colnum = convertColumnIndexToModel(getColumnModel().getColumnIndexAtX(p.x));
      // The row under the pointer.
      Object value = getValueAt(rowAtPoint(p),colnum);

      // Dates use df. An empty string returns null, so no tooltip appears for empty cells.
      if (value.getClass() == Date.class) {
      	return frame.df.format((Date)value);
      }
      if (((String)value).length() == 0) {
      	return null;
      }
      else {
	      return (String)value;
      }
	  }
	}
}
