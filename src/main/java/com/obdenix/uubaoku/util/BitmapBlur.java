/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur: the pixels are copied into
 * a script allocation, blurred into a second allocation of the same type, and copied back over the
 * input, so the caller's bitmap itself changes and is also returned.
 */
package com.obdenix.uubaoku.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {
    @TargetApi(18)
    public static Bitmap blur(Context mContext,Bitmap mBitmap,int blurRadius) throws RSRuntimeException {
        RenderScript rs = null;
        Bitmap bitmap = mBitmap;
        try {
            rs = RenderScript.create(mContext);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());

            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            script.setInput(input);

            // setRadius accepts values above 0 and up to 25 and throws for any other radius.
            script.setRadius(blurRadius);

            script.forEach(output);

            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }


        return bitmap;
    }
}
