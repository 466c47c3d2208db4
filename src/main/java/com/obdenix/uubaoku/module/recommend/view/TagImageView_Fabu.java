package com.obdenix.uubaoku.module.recommend.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag picture of the publish screen (JianImgSeletorActivity), where tags are added, dragged
 * and removed: a TagImageView.
 */
public class TagImageView_Fabu extends TagImageView {
    public TagImageView_Fabu(Context context) {
        super(context);
    }

    public TagImageView_Fabu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
