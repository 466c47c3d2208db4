/*
 * A two-button confirmation dialog whose title text is picked by an integer type given at
 * construction. onCreate inflates the layout and binds the views, so the title is chosen only when
 * the dialog is first created. A click on OK or cancel passes the dialog and true or false to the
 * listener. onClick does not dismiss the dialog itself.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

/**
 * 确认/取消对话框，标题文字由 type 决定。
 */
public class CustomDeleteOrderDialog extends Dialog implements View.OnClickListener {
    private TextView titleView, cancelButton, okButton;
    private Context context;
    private DeleteOrderListener listener;
    /**
     * Selects the title text: values 0 to 9 each map to a fixed prompt, and any other value leaves
     * the layout's own title text in place.
     */
    private int type;

    public CustomDeleteOrderDialog(@NonNull Context context) {
        super(context);
    }

    public CustomDeleteOrderDialog(Context context, int themeResId, int type, DeleteOrderListener listener) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_custom_deleteorder);
        // Touching outside does not close the dialog, so it ends through the listener or a back
        // press.
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.tet_biaoti);
        cancelButton = findViewById(R.id.tet_quxiao);
        okButton = findViewById(R.id.tet_ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        if (type == 0) {
            titleView.setText("确定删除此订单？");
        } else if (type == 1) {
            titleView.setText("请确认是否进行收货？");
        } else if (type == 2) {
            titleView.setText("确定要撤销此退款申请？");
        } else if (type == 3) {
            titleView.setText("确定要删除此标签吗？");
        }else if (type == 4) {
            titleView.setText("确定要取消此订单吗？");
        }else if (type == 5) {
            titleView.setText("确定要撤销此退货申请？");
        }else if (type == 6) {
            titleView.setText("此操作将清空手势密码，再次使用需要重新设置，确定要继续吗？");
        }else if (type == 7) {
            titleView.setText("您将退出发布，是否保存草稿？");
        }else if (type == 8) {
            titleView.setText("确认不再关注？");
        }else if (type == 9) {
            titleView.setText("保存草稿并退出？");
        }
    }

    @Override
    public void onClick(View v) {
        // A null listener makes both buttons do nothing, and the dialog stays open either way.
        if (v.getId() == R.id.tet_ok) {
            if (listener != null) {
                listener.onResult(this, true);
            }
        } else if (v.getId() == R.id.tet_quxiao) {
            if (listener != null) {
                listener.onResult(this, false);
            }
        }
    }

    public interface DeleteOrderListener {
        /**
         * confirmed is true for the OK button and false for cancel.
         */
        void onResult(Dialog dialog, boolean confirmed);
    }
}
