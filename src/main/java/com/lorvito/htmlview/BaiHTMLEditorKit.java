/*
 * The HTML editor kit that HtmlViewFrame registers for text/html; it behaves as the standard kit.
 */
package com.lorvito.htmlview;

import javax.swing.text.html.HTMLEditorKit;

public class BaiHTMLEditorKit extends HTMLEditorKit {
}
