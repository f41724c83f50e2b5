/*
 * Keeps a monochrome image as a grid of Color references, where only the Color.black object counts
 * as set, and notifies Observers with BmpModelChgEvent objects: PIXEL_CHANGED from setPixel, and
 * SIZE_CHANGED from setSize and invert. Editing goes through setPixel and drawLine. getOta packs
 * the grid into hex, and saveBitmap and loadBitmap convert it to and from a 1-bit uncompressed BMP
 * whose size must equal the grid's. A load reads the file header, the info header and the pixels
 * in that order from one stream, and errors go to the SendSMSFrame status bar.
 */
package com.lorvito.bmped;

import com.lorvito.sendsms.SendSMSFrame;
import com.lorvito.util.HexFormatter;

import java.awt.Color;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Observable;

/**
 * 三张图片的model数据
 */
public class BmpModel extends Observable {
    // reference to SendSMSFrame is used to output error messages
    SendSMSFrame sms;
    // 存放图片二维图片数据
    Color[][] picture;
    // 图标的类型，目前有分组图片(group logo)、运营商图片(operator logo)、图像图片(picture)
    public int logoType;
    /**
     * Grid height and width; setSize assigns them together with a new picture array, so they match
     * its dimensions.
     */
    int numRows;
    int numCols;
    // 下面是BMP文件的格式分析
    // The bitmap file header
    private static final int BITMAPFILEHEADER_SIZE = 14;
    private byte[] bitmapFileHeader = new byte[BITMAPFILEHEADER_SIZE];
    // The size of the bitmap file
    private int bfSize = 0;
    // The bitmap info header
    private static final int BITMAPINFOHEADER_SIZE = 40;
    private byte[] bitmapInfoHeader = new byte[BITMAPINFOHEADER_SIZE];
    // The color table
    private static final int RGBQUAD_SIZE = 8;
    // Number of bytes used to store the image
    private int biSizeImage = 12 * 16384;
    // Types of images
    public static final int GROUPLOGO = 0;
    public static final int OPERATORLOGO = 1;
    public static final int PICTURE = 2;

    /**
     * Takes the width first and the height second, and starts as a GROUPLOGO grid of white pixels.
     */
    public BmpModel(int x, int y, SendSMSFrame sms) {
        this.sms = sms;
        logoType = GROUPLOGO;
        setSize(x, y);
    }

    /**
     * Discards all pixels for a new y-by-x white grid, then sends SIZE_CHANGED with rows first so
     * views redo their layout.
     */
    public void setSize(int x, int y) {
        numRows = y;
        numCols = x;
        picture = new Color[y][x];
        for (int i = 0; i < y; i++) {
            for (int j = 0; j < x; j++) {
                picture[i][j] = Color.white;
            }
        }
        setChanged();
        notifyObservers(BmpModelChgEvent.ChangedSize(y, x));
    }

    // 返回图片的十六进制串，每个黑色像素为一位
    public StringBuffer getOta() {
        // Packs pixels row by row, most significant bit first, with black as 1; n is the current
        // bit. Example: black, white, black, then five white pixels give 10100000, which is byte
        // 0xA0. A byte is appended only after eight pixels, and b is not reset per row, so one
        // byte can span a row end.
        StringBuffer ota = new StringBuffer();
        byte b = 0;
        int n = 7;
        
        for (int y = 0; y < numRows; y++) {
            for (int x = 0; x < numCols; x++) {
                if (getPixel(y, x) == Color.black) {
                    b = (byte) (b | (1 << n));
                }
                if (n > 0) {
                    n--;
                } else {
                    ota.append(HexFormatter.byteToHex(b));
                    b = 0;
                    n = 7;
                }
            }
        }

        return ota;
    }

    /**
     * Any non-black color becomes black. Writing the array directly sends one SIZE_CHANGED, so
     * views repaint the whole grid once instead of once per pixel.
     */
    public void invert() {
        for (int y = 0; y < numRows; y++) {
            for (int x = 0; x < numCols; x++) {
                if (picture[y][x] == Color.black) {
                    picture[y][x] = Color.white;
                } else {
                    picture[y][x] = Color.black;
                }
            }
        }
        setChanged();
        notifyObservers(BmpModelChgEvent.ChangedSize(numRows, numCols));
    }

    /**
     * Points outside the grid read as white, so callers need no bounds checks.
     */
    public Color getPixel(int row, int col) {
        if (row < 0 || row >= numRows || col < 0 || col >= numCols) {
            return Color.white;
        }
        return picture[row][col];
    }

    /**
     * Writes outside the grid are ignored, which lets drawLine run past the edges. An event is
     * sent only when the stored reference changes.
     */
    public void setPixel(int row, int col, Color color) {
        if (row < 0 || row >= numRows || col < 0 || col >= numCols) {
            return;
        }
        if (picture[row][col] != color) {
            picture[row][col] = color;
            setChanged();
            notifyObservers(BmpModelChgEvent.ChangedColor(row, col));
        }
    }

    public int getNumRows() {
        return numRows;
    }

    public int getNumCols() {
        return numCols;
    }

    // line draw: (x1, y1) -> (x2, y2)
    public void drawLine(int x1, int y1, int x2, int y2, Color color) {
        // Coordinates are (row, column) pairs for setPixel. Handling equal first coordinates here
        // keeps both divisors below nonzero; the columns are walked upward in either direction.
        if (x1 == x2) {
            for (int i = Math.min(y1, y2); i <= Math.max(y1, y2); i++)
                setPixel(x1, i, color);
        } else if (Math.abs(x1 - x2) > Math.abs(y1 - y2)) {
            // The longer axis drives the loop, so each step sets one pixel with no gaps; the
            // endpoints are swapped so the loop counts upward.
            if (x1 > x2) {
                int t = x1;
                x1 = x2;
                x2 = t;
                t = y1;
                y1 = y2;
                y2 = t;
            }
            for (int i = x1; i <= x2; i++) {
                // Interpolation truncates. Example: (0,0) to (4,2) gives j = 0, 0, 1, 1, 2 for i =
                // 0..4.
                int j = ((i - x1) * (y2 - y1)) / (x2 - x1) + y1;
                setPixel(i, j, color);
            }
        } else {
            if (y1 > y2) {
                int t = x1;
                x1 = x2;
                x2 = t;
                t = y1;
                y1 = y2;
                y2 = t;
            }
            for (int j = y1; j <= y2; j++) {
                int i = ((j - y1) * (x2 - x1)) / (y2 - y1) + x1;
                setPixel(i, j, color);
            }
        }
    }

    /**
     * Appends .bmp when it is absent. The && chain stops at the first step that returns -1, and
     * that step has already posted its message; success sets the status bar to a single space.
     * Exceptions, such as a missing file, are caught with no message.
     */
    public void loadBitmap(String filename) {
        try {
            FileInputStream bmp;
            if (filename.endsWith(".bmp")) {
                bmp = new FileInputStream(filename);
            } else {
                bmp = new FileInputStream(filename + ".bmp");
            }

            if ((readBitmapFileHeader(bmp) == 0)
                    && (readBitmapInfoHeader(bmp) == 0)
                    && (readBitmap(bmp) == 0)) {
                sms.StatusBarMessage(" ", false);
            }
            bmp.close();
        } catch (Exception e) {
        }
    }

    public void saveBitmap(String filename) {
        try {
            FileOutputStream bitmap;
            if (filename.endsWith(".bmp")) {
                bitmap = new FileOutputStream(filename);
            } else {
                bitmap = new FileOutputStream(filename + ".bmp");
            }
            // Bitmap image is aligned on the next 32-bit boundary.
            
            int padding = (4 - ((numCols / 8) % 4));
            // Rows are padded to a multiple of four bytes. Example: 72 columns and 14 rows give 9
            // bytes per row and 9 % 4 = 1, so 3 padding bytes per row and 42 in all. Then
            // biSizeImage = 126 + 42 = 168 and bfSize = 14 + 40 + 168 + 8 = 230.
            if (padding == 4) {
                padding = 0;
            } else {
                padding = numRows * padding;
            }
            biSizeImage = (numCols * numRows) / 8 + padding;
            bfSize = BITMAPFILEHEADER_SIZE +
                     BITMAPINFOHEADER_SIZE +
                     biSizeImage +
                     RGBQUAD_SIZE;

            // Both sizes must be set first, because the file header writes bfSize and the info
            // header writes biSizeImage.
            writeBitmapFileHeader(bitmap);
            writeBitmapInfoHeader(bitmap);
            writeBitmap(bitmap);
            bitmap.close();
        } catch (Exception e) {
            sms.StatusBarMessage("cannot write bitmap", true);
        }
    }

    /**
     * Fills the existing grid. BMP rows run bottom-up, so y counts down, and each row is numCols /
     * 8 bytes plus the same padding saveBitmap writes. Bytes are inverted to match the palette
     * from writeBitmapInfoHeader, which puts black at index 0, so a 0 bit becomes black.
     */
    private int readBitmap(FileInputStream bitmap) {
        int len = 0;

        try {
            int width = numCols / 8;
            int padding = (4 - ((numCols / 8) % 4));

            /* Bitmap image is aligned on the next 32-bit boundary. */
            if (padding == 4) {
                padding = 0;
            }
            width = width + padding;
            for (int y = numRows - 1; y >= 0; --y) {
                int x = 0;
                for (int i = 0; i < width; i++) {
                    int c = bitmap.read();
                    // A file that ends early is no valid bitmap.
                    if (c < 0) {
                        throw new java.io.EOFException();
                    }
                    byte b = (byte) c;
                    b = (byte) (b ^ 0xFF);
                    for (int n = 7; n >= 0; --n) {
                        // Bits beyond the last column are skipped.
                        if (x < numCols) {
                            if ((b & (1 << n)) != 0) {
                                setPixel(y, x, Color.black);
                            } else {
                                setPixel(y, x, Color.white);
                            }
                            x++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            len = -1;
            sms.StatusBarMessage("invalid bitmap format", true);
        }
        return len;
    }

    /**
     * Inverse of readBitmap: rows go bottom-up with the most significant bit first, and each
     * finished byte is inverted so black is written as 0.
     */
    private void writeBitmap(FileOutputStream bitmap) {
        int padding = (4 - ((numCols / 8) % 4));
        /* Bitmap image is aligned on the next 32-bit boundary. */
        if (padding == 4) {
            padding = 0;
        }
        try {
            for (int y = numRows - 1; y >= 0; y--) {
                int n = 7;
                byte b = 0;
                for (int x = 0; x < numCols; x++) {
                    if (getPixel(y, x) == Color.black) {
                        b = (byte) (b | (1 << n));
                    }
                    if (--n < 0) {
                        b = (byte) (b ^ 0xFF);
                        bitmap.write(b);
                        b = 0;
                        n = 7;
                    }
                }
                // After the inversion, a partial last byte keeps its unused low bits at 1.
                if (n != 7) /* incomplete byte written? */ {
                    b = (byte) (b ^ 0xFF);
                    bitmap.write(b);
                }
                /* align on next 32 bit boundary */
                for (int i = 0; i < padding; i++) {
                    bitmap.write(0);
                }
            }
        } catch (Exception e) {
            sms.StatusBarMessage("cannot write bitmap", true);
        }
    }

    /**
     * Writes the signature, bfSize, two zero reserved words, then the pixel data offset, 14 + 40 +
     * 8 = 62.
     */
    private void writeBitmapFileHeader(FileOutputStream bitmap) {
        // Write the bitmap file header
        try {
            bitmap.write('B');
            bitmap.write('M');
            bitmap.write(intToDWord(bfSize));
            bitmap.write(intToWord(0));
            bitmap.write(intToWord(0));
            bitmap.write(intToDWord(BITMAPFILEHEADER_SIZE +
                                    BITMAPINFOHEADER_SIZE +
                                    RGBQUAD_SIZE));
        } catch (Exception e) {
            sms.StatusBarMessage("cannot write bitmap", true);
        }
    }

    /**
     * Only the signature is checked; the other fields are read just to advance the stream. Returns
     * 0, or -1 after posting a message.
     */
    private int readBitmapFileHeader(FileInputStream bitmap) {
        int len = 0;
        try {
            int b1 = bitmap.read();
            int b2 = bitmap.read();
            if ((b1 == 'B') && (b2 == 'M')) {
                bfSize = dWordToInt(bitmap);
                wordToInt(bitmap);
                wordToInt(bitmap);
                dWordToInt(bitmap);
            } else {
                len = -1;
                sms.StatusBarMessage("invalid bitmap format", true);
            }
        } catch (Exception e) {
            len = -1;
            sms.StatusBarMessage("invalid bitmap format", true);
        }
        return len;
    }

    /**
     * Writes the 40-byte header (one plane, 1 bit per pixel, no compression, four zero fields at
     * the end), followed by the 8-byte palette: black 0, then white 0xFFFFFF.
     */
    private void writeBitmapInfoHeader(FileOutputStream bitmap) {
        try {
            bitmap.write(intToDWord(BITMAPINFOHEADER_SIZE));
            bitmap.write(intToDWord(numCols));
            bitmap.write(intToDWord(numRows));
            bitmap.write(intToWord(1));
            bitmap.write(intToWord(1));
            bitmap.write(intToDWord(0));
            bitmap.write(intToDWord(biSizeImage));
            bitmap.write(intToDWord(0));
            bitmap.write(intToDWord(0));
            bitmap.write(intToDWord(0));
            bitmap.write(intToDWord(0));
            bitmap.write(intToDWord(0));
            bitmap.write(intToDWord(0xFFFFFF));
        } catch (Exception e) {
            sms.StatusBarMessage("cannot write bitmap", true);
        }
    }

    /**
     * Returns -1 with a message unless the size matches the grid and the file has one plane, 1 bit
     * per pixel and no compression.
     */
    private int readBitmapInfoHeader(FileInputStream bitmap) {
        int len = 0, planes, bitcount, compression;
        try {
            dWordToInt(bitmap);
            int ncx = dWordToInt(bitmap);
            int ncy = dWordToInt(bitmap);
            if (ncx != numCols || ncy != numRows) {
                len = -1;
                sms.StatusBarMessage("invalid bitmap size", true);
                return len;
            }
            planes = wordToInt(bitmap);
            if (planes != 1) {
                len = -1;
                sms.StatusBarMessage("unsupported bitmap format", true);
                return len;
            }

            bitcount = wordToInt(bitmap);
            if (bitcount != 1) {
                len = -1;
                sms.StatusBarMessage("unsupported color depth", true);
                return len;
            }
            
            compression = dWordToInt(bitmap);
            if (compression != 0) {
                len = -1;
                sms.StatusBarMessage("unsupported bitmap compression", true);
                return len;
            }

            // Skips five header fields and both palette entries. The stream therefore reaches the
            // pixel data when the header is 40 bytes and the palette has two entries, as
            // saveBitmap writes.
            dWordToInt(bitmap);
            dWordToInt(bitmap);
            dWordToInt(bitmap);
            dWordToInt(bitmap);
            dWordToInt(bitmap);
            dWordToInt(bitmap);
            dWordToInt(bitmap);
        } catch (Exception e) {
            len = -1;
            sms.StatusBarMessage("invalid bitmap format", true);
        }
        return len;
    }

    /**
     * These little-endian helpers put the low byte first. Example: bytes 0x3E 0x00 read as 62,
     * intToWord(62) gives {0x3E, 0x00}, and 0x3E 0x00 0x00 0x00 read as a double word is also 62.
     */
    private int wordToInt(FileInputStream input) {
        int result = 0;
        try {
            int b1 = input.read();
            int b2 = input.read();

            // Little endian
            result = b2 << 8 | b1;
        } catch (Exception e) {
        }
        return result;
    }

    private byte[] intToWord(int x) {
        byte[] output = new byte[2];

        // Little endian
        output[0] = (byte) (x & 0x00FF);
        output[1] = (byte) ((x >> 8) & 0x00FF);

        return output;
    }

    private int dWordToInt(FileInputStream input) {
        int result = 0;
        try {
            int b1 = input.read();
            int b2 = input.read();
            int b3 = input.read();
            int b4 = input.read();

            // Little endian
            result = b4 << 24 | b3 << 16 | b2 << 8 | b1;
        } catch (Exception e) {
        }
        return result;
    }

    private byte[] intToDWord(int x) {
        byte[] output = new byte[4];

        // Little endian
        output[0] = (byte) (x & 0x000000FF);
        output[1] = (byte) ((x >> 8) & 0x000000FF);
        output[2] = (byte) ((x >> 16) & 0x000000FF);
        output[3] = (byte) ((x >> 24) & 0x000000FF);

        return output;
    }
}
