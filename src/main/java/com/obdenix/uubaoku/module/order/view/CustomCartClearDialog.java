/*
 * Shows a dialog that lists cart items in three groups, each in its own 3-column grid, and passes
 * the user's selection back to the caller. Selection lives in each CartClearBean's isSeleted flag,
 * on the same list objects handed to the three adapters. Item clicks rescan their group to keep
 * that group's all-selected flag and button label in step. The group buttons flip every bean in
 * the group and then refresh its adapter. The follow and delete buttons join the selected goods
 * ids or cart ids with commas and call the listener with type 1 or 2.
 */
package com.obdenix.uubaoku.module.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.order.adapter.CartClearAdapter;
import com.obdenix.uubaoku.module.order.adapter.CartClearAdapterV2;
import com.obdenix.uubaoku.module.order.adapter.CartClearAdapterV3;
import com.obdenix.uubaoku.module.order.model.CartClearBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

public class CustomCartClearDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private List<CartClearBean> monthbanBeans;
    private List<CartClearBean> monthBeans;
    private List<CartClearBean> yearBeans;
    protected TextView countText;
    private RecyclerView monthbanRecycler;
    private RecyclerView monthRecycler;
    private RecyclerView yearRecycler;
    protected TextView followButton;
    protected TextView deleteButton;
    protected ImageView closeImage;
    private OnClearActionListener listener;
    private LinearLayout monthbanLayout;
    private LinearLayout monthLayout;
    private LinearLayout yearLayout;
    protected TextView allMonthbanButton;
    protected TextView allMonthButton;
    protected TextView allYearButton;
    /**
     * Each of these is 0 or 1, meaning the group is fully selected (1) or not (0); it decides
     * whether the group button selects all or clears all next.
     */
    private int monthAllSelected = 0;
    private int monthbanAllSelected = 0;
    private int yearAllSelected = 0;
    /**
     * Both id strings are rebuilt from empty on each press of their button and hold trailing
     * commas until trimmed for the listener.
     */
    private String selectedGoodsIds = "";
    private String selectedCartIds = "";

    /**
     * type is 1 for follow, with goods ids, or 2 for delete, with cart ids; goods is
     * comma-separated with the trailing comma removed, for example "12,34".
     */
    public interface OnClearActionListener {
        void onAction(Dialog dialog, int type, String goods);
    }

    private CartClearAdapterV2 monthbanAdapter;
    private CartClearAdapter monthAdapter;
    private CartClearAdapterV3 yearAdapter;

    /**
     * Sets no lists or listener; initViews reads all three lists, so only the full constructor
     * below supplies what onCreate needs.
     */
    public CustomCartClearDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The lists are stored by reference, so selection flags changed here remain on the caller's
     * beans after the dialog closes.
     */
    public CustomCartClearDialog(Context context, int themeResId, List<CartClearBean> monthbanBeans,
                                 List<CartClearBean> monthBeans, List<CartClearBean> yearBeans, OnClearActionListener listener) {
        super(context, themeResId);
        this.context = context;
        this.monthbanBeans = monthbanBeans;
        this.monthBeans = monthBeans;
        this.yearBeans = yearBeans;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customcartclear_dialog);
        // Outside taps do not dismiss; the close image calls dismiss(), and the follow and delete
        // paths leave closing to the listener, which receives the dialog.
        setCanceledOnTouchOutside(false);
        initViews();

    }

    private void initViews() {
        countText = (TextView) findViewById(R.id.tet_clear_num);
        monthbanRecycler = (RecyclerView) findViewById(R.id.rec_goods_clear_monthban);
        monthRecycler = (RecyclerView) findViewById(R.id.rec_goods_clear_month);
        yearRecycler = (RecyclerView) findViewById(R.id.rec_goods_clear_year);
        followButton = (TextView) findViewById(R.id.tet_smolltoguanzu);
        deleteButton = (TextView) findViewById(R.id.tet_smolltodelete);
        closeImage = (ImageView) findViewById(R.id.img_close_clear);
        monthbanLayout = (LinearLayout) findViewById(R.id.lay_monthban);
        monthLayout = (LinearLayout) findViewById(R.id.lay_month);
        yearLayout = (LinearLayout) findViewById(R.id.lay_year);
        allMonthbanButton = (TextView) findViewById(R.id.tet_all_monthban);
        allMonthButton = (TextView) findViewById(R.id.tet_all_month);
        allYearButton = (TextView) findViewById(R.id.tet_all_year);
        // Turns off nested scrolling on each grid so it does not run its own nested scroll inside
        // the dialog layout.
        monthbanRecycler.setNestedScrollingEnabled(false);
        monthRecycler.setNestedScrollingEnabled(false);
        yearRecycler.setNestedScrollingEnabled(false);
        // Header count is the sum over all groups; for example 2 + 5 + 0 shows 7.
        int total = monthbanBeans.size() + monthBeans.size() + yearBeans.size();
        countText.setText(String.format("现有%s件宝贝，建议清理较早的宝贝", total));
        // An empty group hides its whole section, including its select-all button, so its rescan
        // and toggle can't be triggered.
        if (monthbanBeans.size() == 0) {
            monthbanLayout.setVisibility(View.GONE);
        } else {
            monthbanLayout.setVisibility(View.VISIBLE);
        }
        if (monthBeans.size() == 0) {
            monthLayout.setVisibility(View.GONE);
        } else {
            monthLayout.setVisibility(View.VISIBLE);
        }
        if (yearBeans.size() == 0) {
            yearLayout.setVisibility(View.GONE);
        } else {
            yearLayout.setVisibility(View.VISIBLE);
        }
        followButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        allMonthbanButton.setOnClickListener(this);
        allMonthButton.setOnClickListener(this);
        allYearButton.setOnClickListener(this);
        // Each RecyclerView gets its own GridLayoutManager, because one layout manager instance
        // can be attached to only one RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        monthbanRecycler.setLayoutManager(gridLayoutManager);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 3);
        monthRecycler.setLayoutManager(gridLayoutManager1);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 3);
        yearRecycler.setLayoutManager(gridLayoutManager2);
        monthbanAdapter = new CartClearAdapterV2(context, monthbanBeans);
        monthbanRecycler.setAdapter(monthbanAdapter);
        monthAdapter = new CartClearAdapter(context, monthBeans);
        monthRecycler.setAdapter(monthAdapter);
        yearAdapter = new CartClearAdapterV3(context, yearBeans);
        yearRecycler.setAdapter(yearAdapter);
        // After any item click the group is rescanned: the first unselected bean sets the flag to
        // 0 and the label to 全选 and returns; only if every bean is selected does the flag become 1
        // with 取消全选.
        monthbanAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                for (int i = 0; i < monthbanBeans.size(); i++) {
                    if (!monthbanBeans.get(i).isSeleted()) {
                        monthbanAllSelected = 0;
                        allMonthbanButton.setText("全选");
                        return;
                    }
                }
                monthbanAllSelected = 1;
                allMonthbanButton.setText("取消全选");

            }
        });
        monthAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < monthBeans.size(); i++) {
                    if (!monthBeans.get(i).isSeleted()) {
                        monthAllSelected = 0;
                        allMonthButton.setText("全选");
                        return;
                    }
                }
                monthAllSelected = 1;
                allMonthButton.setText("取消全选");
            }
        });
        yearAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < yearBeans.size(); i++) {
                    if (!yearBeans.get(i).isSeleted()) {
                        yearAllSelected = 0;
                        allYearButton.setText("全选");
                        return;
                    }
                }
                yearAllSelected = 1;
                allYearButton.setText("取消全选");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the follow, delete and select-all buttons share
        // this one handler.
        if (view.getId() == R.id.img_close_clear) {
            dismiss();
        } else if (view.getId() == R.id.tet_smolltoguanzu) {
            // Reset first so a second press does not append ids gathered by an earlier press.
            selectedGoodsIds = "";

            // Ids are collected group by group in the order monthban, month, year, so the output
            // keeps that order.
            for (int i = 0; i < monthbanBeans.size(); i++) {
                if (monthbanBeans.get(i).isSeleted()) {
                    selectedGoodsIds = selectedGoodsIds + monthbanBeans.get(i).getGoodsId() + ",";
                }
            }
            for (int i = 0; i < monthBeans.size(); i++) {
                if (monthBeans.get(i).isSeleted()) {
                    selectedGoodsIds = selectedGoodsIds + monthBeans.get(i).getGoodsId() + ",";
                }
            }
            for (int i = 0; i < yearBeans.size(); i++) {
                if (yearBeans.get(i).isSeleted()) {
                    selectedGoodsIds = selectedGoodsIds + yearBeans.get(i).getGoodsId() + ",";
                }
            }
            // An empty string means nothing was selected: a toast is shown, the listener is not
            // called and the dialog stays open.
            if (selectedGoodsIds.length() == 0) {
                ToastUtils.showToast(App.getContext(), "请您选择中意的宝贝！");
            } else {
                // substring drops the last comma, for example "12,34," becomes "12,34".
                if (listener != null)
                    listener.onAction(this, 1, selectedGoodsIds.substring(0, selectedGoodsIds.length() - 1));
            }
        } else if (view.getId() == R.id.tet_smolltodelete) {
            // Same collection as the follow path, but using cart ids, and the listener is called
            // with type 2.
            selectedCartIds = "";

            for (int i = 0; i < monthbanBeans.size(); i++) {
                if (monthbanBeans.get(i).isSeleted()) {
                    selectedCartIds = selectedCartIds + monthbanBeans.get(i).getCartId() + ",";
                }
            }
            for (int i = 0; i < monthBeans.size(); i++) {
                if (monthBeans.get(i).isSeleted()) {
                    selectedCartIds = selectedCartIds + monthBeans.get(i).getCartId() + ",";
                }
            }
            for (int i = 0; i < yearBeans.size(); i++) {
                if (yearBeans.get(i).isSeleted()) {
                    selectedCartIds = selectedCartIds + yearBeans.get(i).getCartId() + ",";
                }
            }
            if (selectedCartIds.length() == 0) {
                ToastUtils.showToast(App.getContext(), "请您选择删除的商品！");
            } else {
                if (listener != null)
                    listener.onAction(this, 2, selectedCartIds.substring(0, selectedCartIds.length() - 1));
            }
        } else if (view.getId() == R.id.tet_all_monthban) {
            // Flag 0 selects every bean and sets it to 1; flag 1 clears every bean and sets it to
            // 0, so repeated presses alternate.
            if (monthbanAllSelected == 0) {
                for (int i = 0; i < monthbanBeans.size(); i++) {
                    monthbanBeans.get(i).setSeleted(true);
                }
                monthbanAllSelected = 1;
                allMonthbanButton.setText("取消全选");
            } else {
                for (int i = 0; i < monthbanBeans.size(); i++) {
                    monthbanBeans.get(i).setSeleted(false);
                }
                monthbanAllSelected = 0;
                allMonthbanButton.setText("全选");
            }
            // The beans were changed outside the adapter, so the grid must be redrawn to show the
            // new selection.
            monthbanAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tet_all_month) {
            // Same toggle as the monthban group, applied to the month list and its adapter.
            if (monthAllSelected == 0) {
                for (int i = 0; i < monthBeans.size(); i++) {
                    monthBeans.get(i).setSeleted(true);
                }
                monthAllSelected = 1;
                allMonthButton.setText("取消全选");
            } else {
                for (int i = 0; i < monthBeans.size(); i++) {
                    monthBeans.get(i).setSeleted(false);
                }
                monthAllSelected = 0;
                allMonthButton.setText("全选");
            }
            monthAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tet_all_year) {
            // Same toggle again, for the year list and its adapter.
            if (yearAllSelected == 0) {
                for (int i = 0; i < yearBeans.size(); i++) {
                    yearBeans.get(i).setSeleted(true);
                }
                yearAllSelected = 1;
                allYearButton.setText("取消全选");
            } else {
                for (int i = 0; i < yearBeans.size(); i++) {
                    yearBeans.get(i).setSeleted(false);
                }
                yearAllSelected = 0;
                allYearButton.setText("全选");
            }
            yearAdapter.notifyDataSetChanged();
        }
    }
}
