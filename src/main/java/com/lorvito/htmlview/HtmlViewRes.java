/*
 * Default (English) tooltip texts of HtmlViewFrame's toolbar.
 */
package com.lorvito.htmlview;

import java.util.ListResourceBundle;

public class HtmlViewRes extends ListResourceBundle
{
/**
 * Each row pairs a lookup key with its text; the runtime type is String[][], so only String values
 * fit.
 */
static final Object[][] contents = new String[][]
{
	{"home", "Home page" },
	{"back", "Back" },
	{"next", "Forward" },
	{"about", "About (F1)" },
	{"exit", "Exit" }
};

public Object[][] getContents()
   {
      // Returns the shared static array itself, not a copy.
      return contents;
   }

}
