// Stand-in for GPrinter's EscCommand: builds the ESC/POS bytes for what is added.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {
    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);

        private final byte mValue;

        JUSTIFICATION(int value) {
            mValue = (byte) value;
        }
    }

    private final Vector<Byte> mCommand = new Vector<>();

    private void add(byte... bytes) {
        for (byte b : bytes) mCommand.add(b);
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add((byte) 0x1B, (byte) 0x40);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        add((byte) 0x1B, (byte) 0x61, justification.mValue);
    }

    /** The text in the printer's Chinese code page (GBK). */
    public void addText(String text) {
        add(text.getBytes(Charset.forName("GBK")));
    }

    /** ESC d n */
    public void addPrintAndFeedLines(byte n) {
        add((byte) 0x1B, (byte) 0x64, n);
    }

    /** DLE EOT 1: send the printer status. */
    public void addQueryPrinterStatus() {
        add((byte) 0x10, (byte) 0x04, (byte) 0x01);
    }

    /** GS v 0 m xL xH yL yH d...: the bitmap scaled to nWidth dots, a dot where it is darker than mid grey. */
    public void addRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
        if (bitmap == null) return;
        int width = (nWidth + 7) / 8 * 8;
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int bytesPerRow = width / 8;
        add((byte) 0x1D, (byte) 0x76, (byte) 0x30, (byte) (nMode & 0x03),
                (byte) (bytesPerRow % 256), (byte) (bytesPerRow / 256), (byte) (height % 256), (byte) (height / 256));
        for (int y = 0; y < height; y++) {
            for (int xb = 0; xb < bytesPerRow; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int c = scaled.getPixel(xb * 8 + bit, y);
                    int grey = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
                    if (Color.alpha(c) > 127 && grey < 128) b |= 0x80 >> bit;
                }
                mCommand.add((byte) b);
            }
        }
    }

    public Vector<Byte> getCommand() {
        return mCommand;
    }
}
