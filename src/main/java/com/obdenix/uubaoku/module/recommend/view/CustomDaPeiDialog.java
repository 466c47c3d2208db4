/*
 * A dialog that shows one image, loaded from a URL with rounded top corners, and reports confirm
 * or close taps to OnDaPeiActionListener. The dialog itself is passed along so the listener can
 * dismiss it. Its views are looked up in onCreate, which the Dialog runs when it is first shown,
 * so the view fields stay null before that.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;

/**
 * 搭配
 */
public class CustomDaPeiDialog extends Dialog implements View.OnClickListener {

    protected RelativeLayout closeLayout;
    protected TextView okView;
    protected ImageView goodsImageView;
    private OnDaPeiActionListener listener;

    public interface OnDaPeiActionListener {
        void onDaPeiAction(Dialog dialog, int actionType);//0:close, 1: confirm
    }

    private Context context;
    private String imageUrl;

    public CustomDaPeiDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor sets context, imageUrl and listener, which the image load in initView
     * and the dispatch in onClick depend on.
     */
    public CustomDaPeiDialog(Context context, int theme, String imageUrl, OnDaPeiActionListener l) {
        super(context, theme);
        this.context = context;
        this.imageUrl = imageUrl;
        listener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.item_dialog_dapei);
        // Touches outside the dialog do not cancel it, so closing goes through the close area's
        // callback.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {

        okView = (TextView) findViewById(R.id.tet_dapei_ok);
        goodsImageView = (ImageView) findViewById(R.id.img_goods);
        closeLayout = (RelativeLayout) findViewById(R.id.rel_close);

        okView.setOnClickListener(this);
        closeLayout.setOnClickListener(this);

        // The image is loaded with the TOP corner type, so only the upper corners are rounded.
        Glide.with(context).load(imageUrl).bitmapTransform(new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.TOP)).into(goodsImageView);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when there is no listener; neither branch dismisses the dialog here.
        if(v.getId() == R.id.tet_dapei_ok){
            if (listener != null) {
                listener.onDaPeiAction(this,1);
            }
        }else if(v.getId() == R.id.rel_close){
            if (listener != null) {
                listener.onDaPeiAction(this,0);
            }
        }


    }
}
