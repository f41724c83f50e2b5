/*
 * Tells observers of BmpModel what changed: a type code plus a row and column, built through the
 * two factories. For SIZE_CHANGED the pair holds the new row and column counts; for PIXEL_CHANGED
 * it locates the changed cell.
 */
package com.lorvito.bmped;

public class BmpModelChgEvent {
    public static final int NOTHING_CHANGED = 0;
    public static final int SIZE_CHANGED = 1;
    public static final int PIXEL_CHANGED = 2;

    private int row;
    private int col;
    private int type;

    public static BmpModelChgEvent ChangedColor(int row, int col) {
        BmpModelChgEvent evt = new BmpModelChgEvent();
        evt.row = row;
        evt.col = col;
        evt.type = PIXEL_CHANGED;
        return evt;
    }

    public static BmpModelChgEvent ChangedSize(int row, int col) {
        BmpModelChgEvent evt = new BmpModelChgEvent();
        evt.row = row;
        evt.col = col;
        evt.type = SIZE_CHANGED;
        return evt;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return col;
    }

    public int getType() {
        return type;
    }
}
