// Stand-in for CombineBitmap's WechatLayoutManager: a grid of up to 3 x 3 tiles (2 x 2 for 2-4 images), rows centred.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WechatLayoutManager implements ILayoutManager {
    @Override
    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int n = Math.min(bitmaps.length, 9);
        int cols = n <= 1 ? 1 : n <= 4 ? 2 : 3;
        int rows = (n + cols - 1) / cols;
        int tile = (size - gap * (cols + 1)) / cols;
        int top = (size - rows * tile - (rows - 1) * gap) / 2;
        for (int i = 0; i < n; i++) {
            int row = i / cols, inRow = row == rows - 1 ? n - row * cols : cols;
            int col = i % cols;
            int left = (size - inRow * tile - (inRow - 1) * gap) / 2 + col * (tile + gap);
            int y = top + row * (tile + gap);
            if (bitmaps[i] != null) canvas.drawBitmap(bitmaps[i], null, new Rect(left, y, left + tile, y + tile), null);
        }
        return result;
    }
}
