// Stand-in for NiceImageView (com.shehuan.niv): an ImageView; the app's layouts set none of its corner/border styles.
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {
    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
