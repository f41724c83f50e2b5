/*
 * Shows HTML pages in a read-only editor pane inside a frame, with browser-style back, forward and
 * home navigation. The constructor runs jbInit, which builds the toolbar, loads the starting URL,
 * records it as the first history entry and shows the window. Toolbar buttons, hyperlink clicks
 * and the F1 key all act on the shared history in hist and histCurrent. New pages go through
 * addHist, which also refreshes the button states and the title. Back and forward only move
 * histCurrent and reload the stored URL.
 */
package com.lorvito.htmlview;

import com.lorvito.util.BAIAbout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class HtmlViewFrame extends JFrame implements KeyListener
{
  private String ProgramName = "HtmlView V1.0";

  private JToolBar toolBar = new JToolBar();
  /**
   * Supplies the tooltip texts under the keys home, back, next, about and exit; a missing key
   * throws from jbInit.
   */
  private ResourceBundle res = ResourceBundle.getBundle("com.lorvito.htmlview.HtmlViewRes");
  private BorderLayout borderLayout1 = new BorderLayout();
  private JScrollPane jScrollPane1 = new JScrollPane();
  public JEditorPane jEditorPane1 = new JEditorPane();

  private ImageIcon iconImage = null;

  private ImageIcon homeImage = null;
  private ImageIcon nextImage = null;
  private ImageIcon prevImage = null;
  private ImageIcon helpImage = null;
  private ImageIcon exitImage = null;

  private JButton home = new JButton();
  private JButton help = new JButton();
  private JButton next = new JButton();
  private JButton prev = new JButton();
  private JButton exit = new JButton();

  public URL url = null;
  /**
   * URLs in visit order; histCurrent indexes the entry on screen and stays below hist.size() once
   * the first page is recorded.
   */
  public Vector hist = new Vector();
  public int histCurrent = 0;
  /**
   * When true, closing or pressing exit ends the whole JVM; otherwise only this frame is disposed.
   */
  private boolean exitFlag = false;

  /** Shows the URL or file path given as first argument; closing the window ends the program. */
  public static void main(String[] args) throws java.io.IOException
  {
    URL u;
    try
    {
      u = new URL(args[0]);
    }
    catch (java.net.MalformedURLException e)
    {
      u = new java.io.File(args[0]).toURI().toURL();
    }
    new HtmlViewFrame(u, true);
  }

  public HtmlViewFrame (URL u, boolean exitFlag)
  {
    url = u;
    this.exitFlag = exitFlag;
    //enable window events
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      processWindowEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }
  }

  private void jbInit() throws Exception
  {
    addKeyListener(this);

    iconImage = new ImageIcon(HtmlViewFrame.class.getResource("/com/lorvito/images/baiwhite.gif"));

    homeImage = new ImageIcon(HtmlViewFrame.class.getResource("/com/lorvito/images/home.gif"));
    prevImage = new ImageIcon(HtmlViewFrame.class.getResource("/com/lorvito/images/prev.gif"));
    nextImage = new ImageIcon(HtmlViewFrame.class.getResource("/com/lorvito/images/next.gif"));
    helpImage = new ImageIcon(HtmlViewFrame.class.getResource("/com/lorvito/images/help.gif"));
    exitImage = new ImageIcon(HtmlViewFrame.class.getResource("/com/lorvito/images/exit.gif"));

    setIconImage(iconImage.getImage());
    getContentPane().setLayout(borderLayout1);
    setTitle(ProgramName + " (c) Example Software");

    // The kit is registered before setContentType, so that the content type lookup picks up this
    // kit for HTML.
    jEditorPane1.setEditorKitForContentType("text/html", new BaiHTMLEditorKit());
    jEditorPane1.setContentType("text/html");
    jEditorPane1.setEditable(false);
    jEditorPane1.addKeyListener(this);
    jEditorPane1.addHyperlinkListener(new HyperlinkListener()
    {
      public void hyperlinkUpdate(HyperlinkEvent e)
      {
        jEditorPane1_hyperlinkUpdate(e);
      }
    });

    getContentPane().add(jScrollPane1, BorderLayout.CENTER);
    getContentPane().add(toolBar, BorderLayout.NORTH);
    jScrollPane1.getViewport().add(jEditorPane1, null);

    toolBar.add(home, null);
    toolBar.add(prev, null);
    toolBar.add(next, null);
    toolBar.add(help, null);
    toolBar.add(exit, null);

    home.setFont(new Font("Dialog", Font.PLAIN, 13));
    home.setToolTipText(res.getString("home"));
    home.setIcon(homeImage);
    home.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        home_actionPerformed(e);
      }
    });

    prev.setFont(new Font("Dialog", Font.PLAIN, 13));
    prev.setToolTipText(res.getString("back"));
    prev.setIcon(prevImage);
    prev.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        prev_actionPerformed(e);
      }
    });

    next.setFont(new Font("Dialog", Font.PLAIN, 13));
    next.setToolTipText(res.getString("next"));
    next.setIcon(nextImage);
    next.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        next_actionPerformed(e);
      }
    });

    help.setFont(new Font("Dialog", Font.PLAIN, 13));
    help.setToolTipText(res.getString("about"));
    help.setIcon(helpImage);
    help.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        help_actionPerformed(e);
      }
    });

    exit.setFont(new Font("Dialog", Font.PLAIN, 13));
    exit.setToolTipText(res.getString("exit"));
    exit.setIcon(exitImage);
    exit.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        exit_actionPerformed(e);
      }
    });

    // The page is loaded before it is recorded, so a starting URL that fails to load never enters
    // the history.
    jEditorPane1.setPage(url);
    // With hist empty, 0 >= -1 holds, so the URL is appended and histCurrent stays 0.
    addHist(url, histCurrent);

    validate();
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Integer division comes first: a 1920x1080 screen gives 640*2 by 360*2, a 1280x720 window
    // placed at (640, 0), flush with the right edge.
    setSize(d.width/3*2, d.height/3*2);
    setLocation(d.width/3, 0);
    setVisible(true);
  }

  void exit_actionPerformed(ActionEvent e)
  {
    if (exitFlag)
      System.exit(0);
    else
      dispose();
  }

  void home_actionPerformed(ActionEvent e)
  {
    // Reloads the start page only when it isn't already shown, so repeated presses add no
    // duplicate entries; the title is refreshed either way.
    if (!url.equals(hist.elementAt(histCurrent)))
    {
      try
      {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        jEditorPane1.setPage(url);
        setCursor(Cursor.getDefaultCursor());
        addHist(url, histCurrent);
      }
      catch (Throwable t)
      {
        setCursor(Cursor.getDefaultCursor());
        t.printStackTrace();
      }
    }
    setTitle(ProgramName + " (c) Example Software: " + hist.elementAt(histCurrent));
  }

  void prev_actionPerformed(ActionEvent e)
  {
    // History itself is left unchanged; only the index moves back and the stored URL is reloaded.
    if (histCurrent > 0)
    {
      histCurrent--;
      try
      {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        jEditorPane1.setPage((URL)hist.elementAt(histCurrent));
        setCursor(Cursor.getDefaultCursor());
      }
      catch (Throwable t)
      {
        // the old page stays, so the index goes back to it
        histCurrent++;
        setCursor(Cursor.getDefaultCursor());
        t.printStackTrace();
      }
    }
    // Button states are recomputed even when nothing moved, keeping them in step with histCurrent.
    prev.setEnabled(histCurrent > 0);
    next.setEnabled(histCurrent < hist.size()-1);
    setTitle(ProgramName + " (c) Example Software: " + hist.elementAt(histCurrent));
  }

  void next_actionPerformed(ActionEvent e)
  {
    // Mirrors prev_actionPerformed, stepping one entry toward the newest.
    if (histCurrent < hist.size()-1)
    {
      histCurrent++;
      try
      {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        jEditorPane1.setPage((URL)hist.elementAt(histCurrent));
        setCursor(Cursor.getDefaultCursor());
      }
      catch (Throwable t)
      {
        histCurrent--;
        setCursor(Cursor.getDefaultCursor());
        t.printStackTrace();
      }
    }
    prev.setEnabled(histCurrent > 0);
    next.setEnabled(histCurrent < hist.size()-1);
    setTitle(ProgramName + " (c) Example Software: " + hist.elementAt(histCurrent));
  }

  void help_actionPerformed(ActionEvent e)
  {
    BAIAbout dlg = new BAIAbout(this, ProgramName);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    // Centres the dialog over the frame: a 1280x720 frame at (640, 0) and a 400x300 dialog give
    // (1080, 210).
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg.setModal(true);
    dlg.show();
  }

  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e)
  {
    // The superclass runs first so registered window listeners still see the event before the exit
    // handler acts on a close request.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
      exit_actionPerformed(null);
  }

  void jEditorPane1_hyperlinkUpdate(HyperlinkEvent e)
  {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
    {
      // Links aimed at a named frame are handed to the document, which replaces only that frame's
      // content; the link URL is still added to the history.
      if (e instanceof HTMLFrameHyperlinkEvent)
      {
        HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent)e;
        HTMLDocument doc = (HTMLDocument)jEditorPane1.getDocument();
        doc.processHTMLFrameHyperlinkEvent(evt);
        addHist(e.getURL(), histCurrent);
      }
      else
        if (!e.getURL().equals(hist.elementAt(histCurrent)))
        {
          try
          {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            jEditorPane1.setPage(e.getURL());
            setCursor(Cursor.getDefaultCursor());
            addHist(e.getURL(), histCurrent);
          }
          catch (Throwable t)
          {
            setCursor(Cursor.getDefaultCursor());
            t.printStackTrace();
          }
        }
    }
    else if (e.getEventType() == HyperlinkEvent.EventType.ENTERED)
      jEditorPane1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    else if (e.getEventType() == HyperlinkEvent.EventType.EXITED)
      jEditorPane1.setCursor(Cursor.getDefaultCursor());
  }

  public void addHist(URL url, int i)
  {
    // True when i is the last index or hist is empty, so the entry is simply appended.
    if (i >= hist.size()-1)
    {
      hist.addElement(url);
      histCurrent = hist.size()-1;
    }
    else
    {
      // drop the forward history behind the new entry
      hist.setElementAt(url, i+1);
      // Example: hist [A, B, C] with i 0 and url D puts D at index 1, then cuts the size to 2,
      // giving [A, D] with histCurrent 1.
      hist.setSize(i+2);
      histCurrent = i+1;
    }
    prev.setEnabled(histCurrent > 0);
    next.setEnabled(histCurrent < hist.size()-1);
    setTitle(ProgramName + " (c) Example Software: " + hist.elementAt(histCurrent));
  }

  public void keyTyped (KeyEvent e)
  {
    // Key-typed events carry VK_UNDEFINED as key code, so F1 is acted on through the call from
    // keyPressed.
    switch (e.getKeyCode())
    {
      case KeyEvent.VK_F1:
        help_actionPerformed(null);
        break;
    }
  }

  public void keyPressed (KeyEvent e)
  {
    // Routes every key press into keyTyped, so the F1 check runs on presses.
    keyTyped(e);
  }

  public void keyReleased (KeyEvent e)
  {
  }
}
