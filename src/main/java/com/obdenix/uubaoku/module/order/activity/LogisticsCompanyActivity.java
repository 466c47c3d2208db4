/*
 * Lets the user pick one courier company from a two-column grid and returns that choice to the
 * caller as the activity result. initData reads the preselected name from the launching intent,
 * sets up the views and starts a single network request. The response turns each returned name
 * into a LogisticsItmBean in logisticsItems, which the inner adapter draws and changes on taps.
 * The close button, the confirm view and any key press each scan logisticsItems for the checked
 * entry. If one is found, they set result code 10086 with its name under the "name" extra, and
 * onDestroy cancels a request that is still pending.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.LogisticsItmBean;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class LogisticsCompanyActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected RecyclerView logisticsRecycler;
    protected TextView qrView;
    /**
     * Raw company names from the server; the whole list is replaced by the response data.
     */
    private List<String> companyNames;
    /**
     * One bean per company name. The adapter, the click handlers and onKeyDown all read it, and a
     * tap on a row leaves exactly one entry checked.
     */
    private List<LogisticsItmBean> logisticsItems;
    private LogisticsAdapter adapter;
    /**
     * Name passed in the "LogisticsName" extra; the first load checks the entry whose name equals
     * it.
     */
    private String initialName="";
    protected RelativeLayout errorLayout;
    protected LinearLayout rightLayout;
    /**
     * Stays true unless the response contains initialName; while true, the first entry is checked
     * by default.
     */
    private boolean needDefaultCheck = true;
    /**
     * Filled by the scans in onClick and onKeyDown; if several entries were checked, the last one
     * in list order wins because each match overwrites it.
     */
    private String selectedName;

    private final ApiService apiService = ServiceFactory.getCartApi();
    /**
     * Kept so onDestroy can cancel a request still running when the screen closes.
     */
    private Subscription logisticsSubscription;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        initialName = getIntent().getStringExtra("LogisticsName");
        companyNames = new ArrayList<>();
        logisticsItems = new ArrayList<>();
        initViews();
        // Must run after initViews, because the response callbacks use rightLayout, errorLayout
        // and adapter, which are assigned there.
        requestLogistics();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_close:
                // When nothing is checked and selectedName is still empty, no result is set, so
                // the caller gets the default RESULT_CANCELED with no data.
                if (logisticsItems.size() > 0) {
                    for(int i = 0;i<logisticsItems.size();i++){
                        if(logisticsItems.get(i).isCheck()){
                            selectedName = logisticsItems.get(i).getName();
                        }
                    }
                    if(!StringUtils.isEmpty(selectedName)) {
                        Intent intent = new Intent();
                        intent.putExtra("name", selectedName);
                        setResult(10086, intent);
                    }
                }
                finish();
                break;
            // Confirm does the same as close: it publishes the checked name if there is one, then
            // finishes.
            case R.id.logistics_qr:
                if (logisticsItems.size() > 0) {
                    for(int i = 0;i<logisticsItems.size();i++){
                        if(logisticsItems.get(i).isCheck()){
                            selectedName = logisticsItems.get(i).getName();
                        }
                    }
                    if(!StringUtils.isEmpty(selectedName)) {
                        Intent intent = new Intent();
                        intent.putExtra("name", selectedName);
                        setResult(10086, intent);
                    }
                }
                finish();
                break;
        }
    }

    private void initViews() {
        titleView = (TextView)findViewById(R.id.tv_title);
        titleView.setText("选择快递");
        closeLayout = (LinearLayout)findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        logisticsRecycler = (RecyclerView)findViewById(R.id.logistics_recycler);
        qrView = (TextView)findViewById(R.id.logistics_qr);
        errorLayout = (RelativeLayout)findViewById(R.id.logistics_relative_error);
        rightLayout = (LinearLayout)findViewById(R.id.logistics_linear_right);
        qrView.setOnClickListener(this);

        // Two columns, so the names fill the grid left to right, two per row.
        logisticsRecycler.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new LogisticsAdapter();
        logisticsRecycler.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before super handles the key, so a back press that finishes the
        // activity already carries the selection; other keys just refresh the result.
        if (logisticsItems.size() > 0) {
            for(int i = 0;i<logisticsItems.size();i++){
                if(logisticsItems.get(i).isCheck()){
                    selectedName = logisticsItems.get(i).getName();
                }
            }
            if(!StringUtils.isEmpty(selectedName)) {
                Intent intent = new Intent();
                intent.putExtra("name", selectedName);
                setResult(10086, intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestLogistics(){
        // The current time in milliseconds, as a decimal string, is the request argument. The call
        // runs on the io scheduler and delivers on the main thread so the callbacks can touch
        // views.
        logisticsSubscription = apiService.getExpressNames(System.currentTimeMillis()+"")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<String>>>(){


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport failure hides the list pane and shows the error layout
                        // instead.
                        rightLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ResponseModel<List<String>> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<List<String>> response) {
                        // Any codeStatus other than 1 is treated like a network failure.
                        if(response.getCodeStatus() != 1){
                            rightLayout.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                        }else{
                            companyNames = response.data;
                            if (companyNames.size() > 0) {
                                // Cleared before rebuilding so a repeated response does not
                                // duplicate rows.
                                logisticsItems.clear();
                                for (int i = 0; i < companyNames.size(); i++) {
                                    LogisticsItmBean bean = new LogisticsItmBean();
                                    bean.setName(companyNames.get(i));

                                    // Example: with initialName "B" and names ["A","B","C"], B
                                    // starts checked and needDefaultCheck becomes false. With an
                                    // empty initialName, or one not in the list, A at index 0 is
                                    // checked instead.
                                    if (!StringUtils.isEmpty(initialName) && initialName.equals(companyNames.get(i))) {
                                        bean.setCheck(true);
                                        needDefaultCheck = false;
                                    }
                                    logisticsItems.add(bean);
                                }
                                if(needDefaultCheck){
                                    logisticsItems.get(0).setCheck(true);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty company list is shown as the error state, not as an
                                // empty grid.
                                rightLayout.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Unsubscribing stops the callbacks from touching views after the activity is gone.
        if (logisticsSubscription != null && !logisticsSubscription.isUnsubscribed()) {
            logisticsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_layout;
    }

    /**
     * Reads and changes the outer logisticsItems directly instead of holding its own copy.
     */
    protected class LogisticsAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the root layout params of the item layout are not
            // applied.
            View view = View.inflate(LogisticsCompanyActivity.this, R.layout.logistics_recycler_itm, null);
            return new LogisticsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (logisticsItems.size() > 0){
                if (holder instanceof LogisticsViewHolder){
                    LogisticsItmBean bean = logisticsItems.get(position);
                    ((LogisticsViewHolder) holder).nameView.setText(bean.getName());
                    // Checked rows show the img_checkbox_x drawable, unchecked rows show
                    // img_checkbox_w.
                    if (bean.isCheck()) {
                        ((LogisticsViewHolder) holder).iconView.setBackground(getResources().getDrawable(R.drawable.img_checkbox_x));
                    } else {
                        ((LogisticsViewHolder) holder).iconView.setBackground(getResources().getDrawable(R.drawable.img_checkbox_w));
                    }
                    /**
                     * 适配器监听
                     */
                    ((LogisticsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        // Unchecks every entry, checks the tapped one and redraws everything. The
                        // position captured at bind time stays correct because
                        // notifyDataSetChanged rebinds every row.
                        @Override
                        public void onClick(View view) {
                            for (int i = 0; i < logisticsItems.size(); i++) {
                                logisticsItems.get(i).setCheck(false);
                            }
                            logisticsItems.get(position).setCheck(true);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return logisticsItems.size();
        }
    }

    /**
     * Caches the icon and name views of one grid cell so binding does not look them up again.
     */
    protected class LogisticsViewHolder extends RecyclerView.ViewHolder{

        private ImageView iconView;
        private TextView nameView;

        public LogisticsViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView)itemView.findViewById(R.id.logistics_itm_img);
            nameView = (TextView)itemView.findViewById(R.id.logistics_itm_text);

        }
    }
}
