/*
 * Shows a screen for reporting one recommendation. It reads the reported user's name and the
 * recommendation id from the launching intent, fetches the possible reasons from the server, and
 * lets the user pick one reason in a two-column grid before submitting it. The items list is
 * shared state: the load fills it, the adapter draws it and flips its check flags, and the confirm
 * click reads it to find the reason to send. Both requests run on an IO thread and deliver their
 * results on the main thread, where the views are updated.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.LogisticsItmBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected TextView nameView;
    protected RelativeLayout errorLayout;
    protected RecyclerView recyclerView;
    protected TextView qrButton;
    protected LinearLayout rightLayout;

    private LogisticsAdapter adapter;
    private String username;
    private String commendId;
    /**
     * Reason strings from the last successful load. The field is reassigned to the response's list
     * rather than filled.
     */
    private List<String> reasons;

    /**
     * One entry per reason, each carrying its check flag. The grid renders this list, and the
     * confirm button sends the name of every checked entry.
     */
    private List<LogisticsItmBean> items;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // The extras are read before initViews because initViews fills the name label from
        // username.
        username = getIntent().getStringExtra("USERNAME");
        commendId = getIntent().getStringExtra("COMMENDID");
        initViews();
        // Loading starts only after initViews, because its callbacks use items, adapter and the
        // layout fields created there.
        loadReasons();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.logistics_qr) {
            // Until a load succeeds, items is empty and the button does nothing. After a load, the
            // first entry starts checked and each row click clears all flags before checking one,
            // so exactly one entry is checked and one report is sent.
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isCheck()) {
                        submitReport(items.get(i).getName());
                    }
                }
            }
        }
    }

    private void initViews() {
        reasons = new ArrayList<>();
        items = new ArrayList<>();
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("举报");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.tet_name);
        errorLayout = (RelativeLayout) findViewById(R.id.logistics_relative_error);
        recyclerView = (RecyclerView) findViewById(R.id.logistics_recycler);
        qrButton = (TextView) findViewById(R.id.logistics_qr);
        qrButton.setOnClickListener(this);
        rightLayout = (LinearLayout) findViewById(R.id.logistics_linear_right);
        // Two reasons per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new LogisticsAdapter();
        recyclerView.setAdapter(adapter);
        // Names longer than 13 characters are cut to their first 12 plus an ellipsis. A
        // 14-character name shows as "@" + 12 characters + "...", while a 13-character name is
        // shown whole.
        if (!TextUtils.isEmpty(username) && username.length() > 13) {
            nameView.setText("@" + username.substring(0, 12) + "...");
        } else {
            nameView.setText("@" + username);
        }
    }

    private void loadReasons() {
        // 加载举报原因列表，首项默认选中
        ServiceFactory.getCartApi().getComplaintReasons("" + System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread
                ()).subscribe(new Subscriber<ResponseModel<List<String>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure hides the reason container and shows the error panel in its
                // place.
                rightLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<List<String>> response) {
                // Any status other than 1 gets the same error layout as a network failure, plus
                // the server's own message.
                if (response.getCodeStatus() != 1) {
                    rightLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                } else {
                    reasons = response.data;
                    // An empty reason list also shows the error layout. Items stays empty, so
                    // confirm has nothing to send.
                    if (reasons.size() > 0) {
                        // The list is cleared before rebuilding, so a repeated load does not
                        // duplicate entries.
                        items.clear();
                        for (int i = 0; i < reasons.size(); i++) {
                            LogisticsItmBean bean = new LogisticsItmBean();
                            bean.setName(reasons.get(i));
                            if (i == 0) {
                                bean.setCheck(true);
                            } else {
                                bean.setCheck(false);
                            }
                            items.add(bean);
                        }
                        // The whole list is refreshed because every row may have changed.
                        adapter.notifyDataSetChanged();
                    } else {
                        rightLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * On status 1 the screen shows a toast and closes. Any other status shows the server message
     * and stays open. A failed request shows a failure toast and leaves the screen open.
     */
    private void submitReport(String content) {
        // 提交举报：用户id、推荐id、举报原因
        ServiceFactory.getCartApi().addComplaint(App.getInstance().getCurrentUserId(), commendId, content).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "举报失败");
            }

            @Override
            public void onNext(ResponseModel<BaseBean> response) {
                if (response.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                } else {
                    ToastUtils.showToast(App.getContext(), "举报成功");
                    finish();
                }
            }
        });
    }

    /**
     * Uses the raw Adapter type, so binding must check the holder's class before casting it.
     */
    protected class LogisticsAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so any layout_ attributes on the item layout's
            // root view are not applied.
            View v = View.inflate(ReportActivity.this, R.layout.logistics_recycler_itm, null);
            return new LogisticsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (items.size() > 0) {
                if (holder instanceof LogisticsViewHolder) {
                    LogisticsItmBean bean = items.get(position);
                    LogisticsViewHolder viewHolder = (LogisticsViewHolder) holder;
                    viewHolder.textView.setText(bean.getName());
                    if (bean.isCheck()) {
                        viewHolder.iconView.setBackground(getResources().getDrawable(R.drawable.img_checkbox_x));
                    } else {
                        viewHolder.iconView.setBackground(getResources().getDrawable(R.drawable.img_checkbox_w));
                    }
                    // The listener captures the position from this bind. Each click refreshes the
                    // whole list, so every row is rebound and gets a fresh listener with its
                    // current position.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 单选：先清空再选中当前项
                            for (int i = 0; i < items.size(); i++) {
                                items.get(i).setCheck(false);
                            }
                            items.get(position).setCheck(true);
                            // A full refresh redraws the previously checked row with the unchecked
                            // icon as well as the newly chosen one.
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count follows items directly, so the grid stays empty until a load fills the
            // list.
            return items.size();
        }
    }

    /**
     * Holds the check icon and the label of one reason row. Both are looked up once per inflated
     * view, not on every bind.
     */
    protected class LogisticsViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView textView;

        public LogisticsViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.logistics_itm_img);
            textView = (TextView) itemView.findViewById(R.id.logistics_itm_text);
        }
    }

}
