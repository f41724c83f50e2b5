/*
 * Lets the user edit a bitmap model with the mouse over a drawing area and switch its logo type
 * through a popup menu. A left press toggles the pressed pixel between black and white and records
 * the new color, and dragging then paints every cell passed over with that same color. The popup
 * trigger rebuilds the menu, whose actions change the model's logo type, show or hide the matching
 * form fields and set the grid size, or clear, invert, load or save the bitmap through a shared
 * file chooser.
 */
package com.lorvito.bmped;

import java.awt.Color;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;

public class DrawingAreaController implements MouseListener,
		MouseMotionListener {

	BmpModel model;
	private DrawingArea drawingArea;
	/**
	 * Color that dragging paints with; each left press sets it to the opposite of the pressed
	 * pixel, so a stroke either draws or erases throughout.
	 */
	private Color actualColor = Color.black;

	/**
	 * One chooser, starting in the working directory, serves both load and save, so each action
	 * resets its mode, filter and texts before showing it.
	 */
	JFileChooser jFileChooser1 = new JFileChooser(".");

	private PopupMenu logoPopup = new PopupMenu();

	ResourceBundle res = ResourceBundle
			.getBundle("com.lorvito.sendsms.SendSMSRes");

	/** Creates a new instance of DrawingAreaController */
	public DrawingAreaController(DrawingArea drawingArea) {
		this.drawingArea = drawingArea;
		// The drawing area must already hold its model when this controller is built, since the
		// reference is read only once here.
		model = this.drawingArea.getModel();
		this.drawingArea.addMouseListener(this);
		this.drawingArea.addMouseMotionListener(this);
		// The popup is attached to the drawing area so it can later be shown over it.
		this.drawingArea.add(logoPopup);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		if (e.isPopupTrigger()) {
			// The menu is rebuilt on every trigger so that the enabled state of each logo-type
			// entry matches the current logoType.
			logoPopup.removeAll();
			MenuItem mi = new MenuItem(res.getString("Grouplogo"));
			// The entry for the type already active is disabled.
			mi.setEnabled(model.logoType != BmpModel.GROUPLOGO);
			mi.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					model.logoType = BmpModel.GROUPLOGO;
					model.sms.bitmapText.setVisible(false);
					model.sms.providerListe.setVisible(false);
					model.sms.bitmapMNC.setVisible(false);
					model.sms.bitmapMCC.setVisible(false);
					// Group and operator logos both use 72 by 14; setSize is called only when the
					// dimensions differ, so switching between these two types leaves the grid as
					// it is.
					if (model.getNumCols() != 72 || model.getNumRows() != 14) {
						model.setSize(72, 14);
					}
					model.sms.BitmapEditor.validate();
				}
			});
			logoPopup.add(mi);

			mi = new MenuItem(res.getString("Operatorlogo"));
			mi.setEnabled(model.logoType != BmpModel.OPERATORLOGO);
			mi.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					model.logoType = BmpModel.OPERATORLOGO;
					model.sms.bitmapText.setVisible(false);
					model.sms.providerListe.setVisible(true);
					model.sms.bitmapMNC.setVisible(true);
					model.sms.bitmapMCC.setVisible(true);
					if (model.getNumCols() != 72 || model.getNumRows() != 14) {
						model.setSize(72, 14);
					}
					model.sms.BitmapEditor.validate();
				}
			});
			logoPopup.add(mi);

			mi = new MenuItem(res.getString("Picture"));
			mi.setEnabled(model.logoType != BmpModel.PICTURE);
			mi.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					model.logoType = BmpModel.PICTURE;
					model.sms.bitmapText.setVisible(true);
					model.sms.providerListe.setVisible(false);
					model.sms.bitmapMNC.setVisible(false);
					model.sms.bitmapMCC.setVisible(false);
					// Pictures use 72 by 28, so switching from an operator logo (72 by 14) calls
					// setSize(72, 28), and switching back calls setSize(72, 14).
					if (model.getNumCols() != 72 || model.getNumRows() != 28) {
						model.setSize(72, 28);
					}
					model.sms.BitmapEditor.validate();
				}
			});
			logoPopup.add(mi);
			logoPopup.addSeparator();

			mi = new MenuItem(res.getString("BitmapClear"));
			logoPopup.add(mi);
			mi.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Passes the current column and row counts, so the grid keeps its dimensions.
					model.setSize(model.getNumCols(), model.getNumRows());
				}
			});
			mi = new MenuItem(res.getString("BitmapInvert"));
			mi.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					model.invert();
				}
			});
			logoPopup.add(mi);
			logoPopup.addSeparator();

			mi = new MenuItem(res.getString("BitmapLoad"));
			logoPopup.add(mi);
			mi.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jFileChooser1
							.setFileSelectionMode(JFileChooser.FILES_ONLY);
					jFileChooser1.setFileFilter(new BmpFileFilter());
					jFileChooser1.setDialogTitle(res
							.getString("BitmapLoadTooltip"));

					jFileChooser1.setToolTipText(res
							.getString("BitmapLoadTooltip"));

					jFileChooser1.setApproveButtonToolTipText(res
							.getString("BitmapLoadTooltip"));

					// Only an approved selection loads; cancelling leaves the model unchanged.
					if (jFileChooser1.showDialog(null, res
							.getString("BitmapLoad")) == JFileChooser.APPROVE_OPTION) {
						model.loadBitmap(jFileChooser1.getSelectedFile()
								.getPath());
					}
				}
			});

			logoPopup.add(mi);
			mi = new MenuItem(res.getString("BitmapSave"));
			mi.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jFileChooser1
							.setFileSelectionMode(JFileChooser.FILES_ONLY);
					jFileChooser1.setFileFilter(new BmpFileFilter());
					jFileChooser1.setDialogTitle(res
							.getString("BitmapSaveTooltip"));

					jFileChooser1.setToolTipText(res
							.getString("BitmapSaveTooltip"));

					jFileChooser1.setApproveButtonToolTipText(res
							.getString("BitmapSaveTooltip"));

					if (jFileChooser1.showDialog(null, res
							.getString("BitmapSave")) == JFileChooser.APPROVE_OPTION) {
						model.saveBitmap(jFileChooser1.getSelectedFile()
								.getPath());
					}
				}
			});
			logoPopup.add(mi);
			logoPopup.show(e.getComponent(), e.getX(), e.getY());
		} else if ((e.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK) {
			int row = drawingArea.rowForY(e.getY());
			int col = drawingArea.columnForX(e.getX());
			// A negative row or column from the drawing area means the press fell outside the
			// grid, so it is ignored.
			if (row < 0 || col < 0) {
				return;
			}
			if (model.getPixel(row, col) == Color.black) {
				actualColor = Color.white;
			} else {
				actualColor = Color.black;
			}
			model.setPixel(row, col, actualColor);
		}
	}

	public void mouseReleased(MouseEvent e) {
		// Some platforms report the popup trigger on release rather than press, so the release is
		// routed through the same menu-building code.
		if (e.isPopupTrigger()) {
			mousePressed(e);
		}
	}

	public void mouseDragged(MouseEvent e) {
		int row = drawingArea.rowForY(e.getY());
		int col = drawingArea.columnForX(e.getX());
		// Only a left-button drag paints, reusing the color chosen at the initial press.
		if ((e.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK) {
			model.setPixel(row, col, actualColor);
		}
	}

	public void mouseMoved(MouseEvent e) {
	}

	protected BmpModel getModel() {
		return model;
	}

	protected DrawingArea getDrawingArea() {
		return drawingArea;
	}

}
