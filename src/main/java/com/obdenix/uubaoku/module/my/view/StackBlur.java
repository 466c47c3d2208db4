package com.obdenix.uubaoku.module.my.view;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap: each pass averages every pixel with its neighbours within the radius, first
 * along the rows, then along the columns. canReuseInBitmap writes into the given bitmap (when it is
 * mutable) instead of a copy.
 */
public final class StackBlur {

    private StackBlur() {
    }

    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && source.isMutable()
                ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        pass(pixels, tmp, w, h, radius, 1, w);
        pass(tmp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** The same blur; "natively" in the library's name meant its C version. */
    public static Bitmap blurNativelyPixels(Bitmap source, int radius, boolean canReuseInBitmap) {
        return blur(source, radius, canReuseInBitmap);
    }

    /** Box-averages lines of length len (step along a line), lineCount lines apart by lineStep. */
    private static void pass(int[] in, int[] out, int len, int lineCount, int radius, int step, int lineStep) {
        for (int line = 0; line < lineCount; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
