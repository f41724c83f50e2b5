/*
 * Default (English) texts of TextEditFrame: toolbar tooltips, status bar messages and the question
 * asked before unsaved changes are dropped.
 */
package com.lorvito.textedit;

import java.util.ListResourceBundle;

public class TextEditRes extends ListResourceBundle
{
static final Object[][] contents = new String[][]
{
	{"save", "Save" },
	{"about", "About (F1)" },
	{"exit", "Exit" },
	{"errorOpenFile", "Error opening the file " },
	{"errorSaveFile", "Error saving the file " },
	{"saveChanges", "Save changes?" },
	{"unnamed", "unnamed" }
};

public Object[][] getContents()
   {
      return contents;
   }

}
