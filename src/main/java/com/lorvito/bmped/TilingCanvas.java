/*
 * Draws the bitmap model at one screen pixel per model pixel, centred in the canvas and framed by
 * a one-pixel black border. Full renders come from a cached off-screen image holding the whole
 * bitmap, built on first paint. As an observer of the model, it copies single-pixel changes into
 * both the cache and the screen, while a size change recomputes the centring offsets, discards the
 * cache and repaints. Resizing the canvas also recomputes the offsets.
 */
package com.lorvito.bmped;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Observable;
import java.util.Observer;

public class TilingCanvas extends Canvas implements Observer {

	BmpModel model;

	Image backing;

	int offX;

	int offY;

	/**
	 * Creates a new instance of TilingCanvas
	 * 
	 * @param bm
	 */
	public TilingCanvas(BmpModel bm) {
		this.model = bm;
		this.model.addObserver(this);
		this.addComponentListener(new LocalComponentListener(this));
		this.backing = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	public void paint(Graphics g) {
		super.paint(g);

		// The cache is built on first paint and again after any size change or resize discards it.
		if (backing == null) {
			// paint may be called first OR second.
			initializeBacking();
		}
		g.setColor(Color.black);
		// The frame starts one pixel before the image and spans cols + 1 by rows + 1, so it
		// surrounds the image.
		g.drawRect(offX - 1, offY - 1, model.getNumCols() + 1, model
				.getNumRows() + 1);
		g.drawImage(backing, offX, offY, this);
	}

	private void initializeBacking() {
		backing = createImage(model.getNumCols(), model.getNumRows());
		Graphics bg = backing.getGraphics();
		colorAllPixels(bg, 0, 0);
		bg.dispose();
	}

	public void update(Observable observable, Object arg) {
		if (arg instanceof BmpModelChgEvent) {
			BmpModelChgEvent changed = (BmpModelChgEvent) arg;
			if (changed.getType() == BmpModelChgEvent.PIXEL_CHANGED) {
				// a single pixel has changed in the model
				if (backing != null) {
					// change backing
					Graphics bg = backing.getGraphics();
					colorPixel(bg, changed.getRow(), changed.getColumn(), 0, 0);
					bg.dispose();

					// paint the pixel directly on screen
					Graphics g = getGraphics();
					colorPixel(g, changed.getRow(), changed.getColumn(), offX,
							offY);
					g.dispose();
				}
			} else if (changed.getType() == BmpModelChgEvent.SIZE_CHANGED) {
				// new size
				recomputeLayoutParameters();
				repaint();
			}
		}
	}

	private void recomputeLayoutParameters() {
		Dimension size = getSize();
		// Before layout the size can be zero, in which case the old offsets stay. For a 200 by 100
		// canvas and a 72 by 14 model, offX = (200 - 72) / 2 = 64 and offY = (100 - 14) / 2 = 43.
		if (size.width > 0 && size.height > 0) {
			offX = (size.width - model.getNumCols()) / 2;
			offY = (size.height - model.getNumRows()) / 2;
			// Discarding the cache makes the next paint rebuild it at the model's current
			// dimensions.
			backing = null;
		}
	}

	private void colorPixel(Graphics g, int row, int col, int offsetX, int offsetY) {
		Color px1 = model.getPixel(row, col);
		int actCol = offsetX + col;
		int actRow = offsetY + row;
		g.setColor(px1);
		// A zero-length line colours exactly one pixel.
		g.drawLine(actCol, actRow, actCol, actRow);
	}

	private void colorAllPixels(Graphics g, int offsetX, int offsetY) {
		for (int row = 0; row < model.getNumRows(); row++) {
			for (int col = 0; col < model.getNumCols(); col++) {
				colorPixel(g, row, col, offsetX, offsetY);
			}
		}
	}

	private static class LocalComponentListener extends ComponentAdapter {

		private final TilingCanvas canvas;

		private LocalComponentListener(TilingCanvas canvas) {
			this.canvas = canvas;
		}

		public void componentResized(ComponentEvent e) {
			canvas.recomputeLayoutParameters();
		}

	}

}
