/*
 * Shows a full-screen goods list as soon as it is built and dims the host activity's window while
 * it is open. The window alpha is set to 0.3 before showing, and the dismiss listener writes the
 * same attributes object back with 1.0, so every way of closing restores it. Tapping a row closes
 * the popup and then passes only the row position to OnGoodsSelectListener. The caller then looks
 * the item up in its own list.
 */
package com.obdenix.uubaoku.module.livestream.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.livestream.adapter.GoodsAdapter;
import com.obdenix.uubaoku.module.livestream.model.GetGoodsInfoByIdsBean;

import java.util.List;

public class GoodsListPopup extends PopupWindow {
    private Context context;
    private List<GetGoodsInfoByIdsBean> goodsList;
    public GoodsAdapter adapter;
    private RecyclerView recyclerView;
    private OnGoodsSelectListener selectListener;
    public void refresh() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public GoodsListPopup(Context context, List<GetGoodsInfoByIdsBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.commonui_item_livestreamgoodslist_pup, null);
        setContentView(contentView);
        View view_weight = contentView.findViewById(R.id.view_weight);
        recyclerView = contentView.findViewById(R.id.rec_goodslist);

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // The context must be an Activity here, and a BaseActivity for showAtLocation below, or
        // the casts throw.
        WindowManager.LayoutParams layoutParams = ((Activity) (context)).getWindow().getAttributes();
        layoutParams.alpha = 0.3f;
        (((Activity) context)).getWindow().setAttributes(layoutParams);
        showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        view_weight.setOnClickListener(view16 -> dismiss());
        // This runs on every dismiss, whether from view_weight or a row tap, so the dimming ends
        // when the popup closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1.0f;
                (((Activity) context)).getWindow().setAttributes(layoutParams);
            }
        });
        adapter = new GoodsAdapter(context,goodsList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dismissing first restores the window alpha before the listener acts on the
                // chosen position.
                dismiss();
                if (selectListener != null)
                    selectListener.onGoodsSelect(position);
            }
        });
    }

    public void setOnGoodsSelectListener(OnGoodsSelectListener selectListener) {
        this.selectListener = selectListener;
    }
    public interface OnGoodsSelectListener {
        public void onGoodsSelect(int position);
    }
}
