/*
 * A confirm dialog whose title text and button styling are chosen by an integer type code given at
 * construction. Either button reports to the caller through the listener with a boolean, and the
 * dialog leaves dismissal to that listener.
 */
package com.obdenix.uubaoku.module.order.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomOKORquxiaoDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private int type; // 0为复制成功是否继续，1为实名认证提醒,2为“确定将这n个宝贝删除”,3为“确定清空失效宝贝吗？”, 4为“已清除我的位置信息”
    private TextView titleText;
    private TextView cancelText;
    private TextView okText;
    private OnConfirmListener listener;
    private View divider;
    /**
     * Read only by type 2, where it is written into the title.
     */
    private int goodsCount;

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, boolean ok);
    }

    public CustomOKORquxiaoDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * type selects the title and button styling in initViews; a value outside 0 to 4 leaves the
     * layout's own title text.
     */
    public CustomOKORquxiaoDialog(Context context, int themeResId, int type, OnConfirmListener listener) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_okorquxiao);
        // Outside taps do not close the dialog; neither button dismisses it here, so the listener
        // must.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tet_biaoti);
        cancelText = (TextView) findViewById(R.id.tet_quxiao);
        okText = (TextView) findViewById(R.id.tet_ok);
        divider = findViewById(R.id.view);
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);
        // Types 2 and 3 recolor both buttons. Type 4 is a one-button notice: tet_ok (取消) and the
        // divider are hidden, leaving only tet_quxiao (确定).
        switch (type) {
            case 0:
                titleText.setText("复制成功是否继续？");
                break;
            case 1:
                titleText.setText("请您先实名认证");
                break;
            case 2:
                titleText.setText("确定将这" + goodsCount + "个宝贝删除");
                cancelText.setTextColor(Color.parseColor("#00BAFF"));
                okText.setTextColor(Color.parseColor("#00BAFF"));
                break;
            case 3:
                titleText.setText("确定清空失效宝贝吗？");
                cancelText.setTextColor(Color.parseColor("#00BAFF"));
                okText.setTextColor(Color.parseColor("#00BAFF"));
                break;
            case 4:
                titleText.setText("已清除我的位置信息");
                // Type 4 enlarges the text to 19 on the remaining button and on the title.
                cancelText.setTextSize(19);
                titleText.setTextSize(19);
                okText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // onConfirm's ok flag is true only for tet_quxiao; with type 4 only that button remains,
        // so that type can only report true.
        if (v.getId() == R.id.tet_ok) {
            if (listener != null)
                listener.onConfirm(this, false);
        } else if (v.getId() == R.id.tet_quxiao) {
            if (listener != null)
                listener.onConfirm(this, true);
        }
    }
}
