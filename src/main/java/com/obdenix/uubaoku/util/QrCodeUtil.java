/*
 * Encodes text with ZXing's MultiFormatWriter into a BitMatrix and paints it pixel by pixel into
 * an ARGB bitmap, black for set modules and white otherwise. QR codes are square, UTF-8 encoded
 * and have a one-module quiet zone. Bar codes are CODE-128 and can be rotated afterwards. Null or
 * empty content gives a null bitmap instead of an encoding error.
 */
package com.obdenix.uubaoku.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes and CODE-128 bar codes as bitmaps (ZXing).
 */
public class QrCodeUtil {

    public static Bitmap createQrCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // The margin is counted in modules, so a smaller margin leaves more of the square to the
        // code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        return encode(content, BarcodeFormat.QR_CODE, size, size, hints);
    }

    /** A bar code of the given size, turned by degrees (0 for none). */
    public static Bitmap createBarcode(String content, int width, int height, float degrees) throws WriterException {
        Bitmap bitmap = encode(content, BarcodeFormat.CODE_128, width, height, null);
        // A null bitmap from empty content and a zero angle both return unchanged; otherwise a
        // turn by 90 degrees swaps the sides, so a 400 by 100 bar code becomes 100 by 400.
        if (bitmap == null || degrees == 0) return bitmap;
        Matrix m = new Matrix();
        m.setRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height,
                                 Map<EncodeHintType, Object> hints) throws WriterException {
        if (content == null || content.isEmpty()) return null;
        BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        // The matrix can be larger than requested when the code needs more modules than the size
        // allows, so the bitmap takes the matrix's own size.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels are stored row by row: pixel (x, y) sits at index y * w + x, the order
                // createBitmap expects.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
