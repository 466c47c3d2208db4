/*
 * Shows a red-envelope notice with the given price, both as a bare value and inside a
 * congratulation sentence. Tapping the image reports back to the caller through the listener.
 */
package com.obdenix.uubaoku.module.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomNewTuiHongbaoDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String price;
    private TextView priceText;
    private TextView contentText;
    private ImageView closeImage;
    private OnHongbaoActionListener listener;

    public interface OnHongbaoActionListener{
        void onAction(Dialog dialog, boolean isR);
    }

    public CustomNewTuiHongbaoDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * price is shown exactly as given, both alone and formatted into the sentence, so the caller
     * supplies it already formatted.
     */
    public CustomNewTuiHongbaoDialog(Context context, int themeResId, String price, OnHongbaoActionListener listener) {
        super(context, themeResId);
        this.context = context;
        this.price = price;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_newtuihongbao_dialog);
        // Outside taps do not close the dialog, and the image tap does not dismiss either; the
        // listener receives the dialog to close it.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        contentText = (TextView) findViewById(R.id.tet_content);
        closeImage = (ImageView) findViewById(R.id.img_newhaufei);
        closeImage.setOnClickListener(this);
        priceText = (TextView) findViewById(R.id.tet_price);
        priceText.setText(price);
        contentText.setText(String.format("恭喜您获得%s元签到红包", price));
    }

    @Override
    public void onClick(View v) {
        // Only the image is wired to this handler, and it always reports true.
        if(v.getId() == R.id.img_newhaufei){
            if(listener != null)
                listener.onAction(this, true);
        }
    }
}
