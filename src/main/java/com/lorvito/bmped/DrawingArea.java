/*
 * Draws a BmpModel as a grid of square cells on an AWT Canvas and keeps the drawing in step by
 * observing the model. recomputeLayoutParameters derives the cell size and centering offsets from
 * the canvas size, and runs on every resize and SIZE_CHANGED event. leftX, topY, columnForX and
 * rowForY convert between cells and canvas coordinates using those values. paint draws the
 * interior grid lines and the outline, then fills each cell's interior; a PIXEL_CHANGED event
 * repaints just that cell at once.
 */
package com.lorvito.bmped;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Observable;
import java.util.Observer;

public class DrawingArea extends Canvas implements Observer {
    boolean showGrid;
    Color gridColor;

    boolean showBorder;
    Color borderColor;

    BmpModel model;

    /**
     * Cell side in pixels and the grid's top-left corner, all zero until the first layout.
     */
    int size; //像素边长
    int offX;
    int offY;

    public DrawingArea(BmpModel model) {
        super();
        this.showGrid = true;
        gridColor = Color.black;
        showBorder = true;
        borderColor = Color.red;

        this.model = model;
        model.addObserver(this);

        addComponentListener(new LocalComponentListener(this));
    }

    public void paint(Graphics g) {
        if (showGrid) {
            paintGrid(g);
        }

        if (showBorder) {
            paintBorder(g);
        }       
        paintCells(g); // paint drawing cells
    }


    /**
     * Takes the largest square cell that fits both ways, keeping one pixel for the closing grid
     * line, then centers the grid. Example: a 300 by 150 canvas with 14 rows and 72 columns gives
     * 149 / 14 = 10 and 299 / 72 = 4, so size = 4. The grid is then 289 by 57, giving offX = 5 and
     * offY = 46. A zero-size canvas keeps the old values.
     */
    private void recomputeLayoutParameters() {
        Dimension rc = getSize();
        if (rc.width <= 0 || rc.height <= 0) // too small?
        {
            return;
        }

        // compute desired cell size
        size = (rc.height - 1) / model.getNumRows();
        int dx = (rc.width - 1) / model.getNumCols();
        if (size > dx) {
            size = dx;
        }
        int width = 1 + model.getNumCols() * size;
        int height = 1 + model.getNumRows() * size;

        offX = (rc.width - width) / 2;
        offY = (rc.height - height) / 2;
    }

    // 根据传入的col，计算此像素左边缘的X坐标
    private int leftX(int col) {
        // col may equal the column count, which gives the right edge of the last column; anything
        // beyond that returns -1.
        if (col < 0 || col > model.getNumCols()) {
            return -1;
        }

        return offX + size * col;
    }

    // 根据传入的row，计算在此像素上边缘的Y坐标
    private int topY(int row) {
        if (row < 0 || row > model.getNumRows()) {
            return -1;
        }

        return offY + size * row;
    }

    // 计算此X坐标所在像素的列
    public int columnForX(int x) {
        // Divides the offset by the cell size, rounding down; points outside the columns, or any
        // point while the cells have no size, give -1.
        int column = size > 0 ? Math.floorDiv(x - offX, size) : -1;

        if (column < 0 || column >= model.getNumCols()) {
            return -1;
        }

        return column;
    }

    // 计算此Y坐标所在像素的行
    public int rowForY(int y) {
        int row = size > 0 ? Math.floorDiv(y - offY, size) : -1;

        if (row < 0 || row >= model.getNumRows()) {
            return -1;
        }

        return row;
    }

    // 绘制横竖直线
    private void paintGrid(Graphics g) {
        // Draws only interior lines; paintBorder draws the outline.
        g.setColor(gridColor);

        int nx = model.getNumCols();
        int ny = model.getNumRows();

        // draw vertical grid
        int y1 = topY(0);
        int y2 = topY(ny);    
        for (int i = 1; i < nx; i++)
        {
            // draw vertical line on the left edge of column i
            int x = leftX(i);
            g.drawLine(x, y1, x, y2);
        }

        // draw horizontal grid
        int x1 = leftX(0);
        int x2 = leftX(nx);
        for (int i = 1; i < ny; i++) {
            int y = topY(i);
            g.drawLine(x1, y, x2, y);
        }

    }

    private void paintBorder(Graphics g) {
        int width = leftX(model.getNumCols()) - offX; //像素总宽度
        int height = topY(model.getNumRows()) - offY; //像素总高度
        g.setColor(borderColor);
        g.drawRect(offX, offY, width, height);
    }

    private void paintCells(Graphics g)
    {
        int nx = model.getNumCols();
        int ny = model.getNumRows();
        // draw colored cells
        for (int row = 0; row < ny; row++) { // visual rows 上下
            for (int col = 0; col < nx; col++) { // 左右
                paintCell(row, col, g); // paint one cell
            }
        }
    }

    // 根据左右边缘和上下边缘的坐标，绘制方块
    private void paintCell(int row, int col, Graphics g) {
        // The +1 leaves the left and top grid lines uncovered, so each fill is size - 1 square.
        // Example: offX 5, size 4 and column 2 give x = 14 and width 17 - 14 = 3.
        int x = leftX(col) + 1;
        int y = topY(row) + 1;
        int dx = leftX(col + 1) - x;
        int dy = topY(row + 1) - y;

        // background
        g.setColor(model.getPixel(row, col));
        g.fillRect(x, y, dx, dy);
    }

    // Implementation of the Observer interface:
    public void update(Observable observable, Object arg) {
        // A pixel change paints one cell immediately through getGraphics instead of a full
        // repaint. A size change recomputes the layout first, since cell size and offsets depend
        // on the grid size.
        if (arg instanceof BmpModelChgEvent) {
            BmpModelChgEvent evt = (BmpModelChgEvent) arg;
            if (evt.getType() == BmpModelChgEvent.PIXEL_CHANGED) {
                Graphics  g = getGraphics();
                paintCell(evt.getRow(), evt.getColumn(), g);
                g.dispose();
            } else if (evt.getType() == BmpModelChgEvent.SIZE_CHANGED) {
                // Model has changed size. We must recompute size
                // and offset of grid display and then repaint everything...
                recomputeLayoutParameters();
                repaint();
            }
        }
    }

    public BmpModel getModel() {
        return model;
    }

    private static class LocalComponentListener extends ComponentAdapter {
        private final DrawingArea drawingArea;

        private LocalComponentListener(DrawingArea da) {
            super();
            drawingArea = da;
        }

        /**
         * Only the layout is recomputed here; this method requests no repaint itself.
         */
        public void componentResized(ComponentEvent e) {
            // Component has changed size. We must
            // recompute size and offset of grid display
            drawingArea.recomputeLayoutParameters();
        }
    }
}
