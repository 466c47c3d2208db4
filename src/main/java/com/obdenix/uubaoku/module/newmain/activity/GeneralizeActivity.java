/*
 * Shows a paged list of goods that can be promoted, lets the user pick one, then asks for a date
 * and submits a promotion application for it. initData wires the views and loads page one, and
 * later pages load when the scroll view reaches its bottom. loadGoods keeps pageIndex, hasMore,
 * loading and totalCount across those calls. Tapping a row stores its goods ID in selectedGoodsId
 * and its name in selectedGoodsView. The affirm button opens the date picker only when that name
 * is non-empty, and confirming the picker passes the chosen day to submitApply, which opens the
 * detail screen with the returned apply ID.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration2;
import com.obdenix.uubaoku.module.newmain.adapter.PromotionAdapter;
import com.obdenix.uubaoku.module.newmain.model.PeihuoBean;
import com.obdenix.uubaoku.module.newmain.model.TuiguangBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GeneralizeActivity extends BaseActivity implements View.OnClickListener{

    private TextView titleView;
    private LinearLayout closeLayout;
    private LinearLayout settingLayout;
    private TextView confirmView;
    private TextView selectedGoodsView;
    private TextView affirmView;
    private ImageView addImage;
    private RecyclerView generalizeRecycler;
    private PromotionAdapter goodsAdapter;
    private List<TuiguangBean.ListBean> goodsList;

    private String keyword = "";
    /**
     * Next page to request, counted from 1. It is reset to 1 on refresh and incremented only after
     * a successful response, so a failed request retries the same page.
     */
    long pageIndex = 1l;
    /**
     * Cleared once the list holds at least the server's total or the server returns no list. While
     * it is false, scroll-triggered loads do nothing until a refresh sets it again.
     */
    boolean hasMore = true;
    /**
     * Stops overlapping page requests from repeated scroll events. It is set before each request
     * and cleared in onNext or onError.
     */
    private boolean loading = false;
    /**
     * Goods ID of the last tapped row, kept as a string and read by submitApply. It stays null
     * until a row is tapped.
     */
    private String selectedGoodsId;
    /**
     * Server-reported total from the last successful page. It only decides whether the end-of-list
     * toast is shown.
     */
    private int totalCount = 0;
    private NestedScrollView scrollView;

    private  TextView startTimeView;
    private  TextView endTimeView;
    private  TextView timePickConfirm;
    private  TextView timePickCancel;
    private com.bigkoo.pickerview.view.TimePickerView datePicker;
    private final SpreadShareApi apiService = ServiceFactory.getMessageApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generalize;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
        // Passing true starts from page 1 and replaces whatever the list holds.
        loadGoods(true);
    }


    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        settingLayout = (LinearLayout) findViewById(R.id.ll_set);
        settingLayout.setVisibility(View.VISIBLE);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        confirmView.setTextColor(getResources().getColor(R.color.tv_black));
        confirmView.setTextSize(12);
        settingLayout.setOnClickListener(this);

        generalizeRecycler = (RecyclerView) findViewById(R.id.rec_generalize);
        selectedGoodsView = (TextView) findViewById(R.id.tv_select);
        affirmView = (TextView) findViewById(R.id.tv_affirm);
        affirmView.setOnClickListener(this);
        addImage = (ImageView) findViewById(R.id.iv_add);

        scrollView = (NestedScrollView) findViewById(R.id.scroll);
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(this);
        goodsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        generalizeRecycler.setLayoutManager(goodsLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration2(1,this,"TOP");
        generalizeRecycler.addItemDecoration(itemDecoration);
        goodsList = new ArrayList<>();
        goodsAdapter = new PromotionAdapter(GeneralizeActivity.this, goodsList);
        generalizeRecycler.setAdapter(goodsAdapter);
        // Scroll events that trigger paging come from scrollView's listener below, not from this
        // recycler.
        generalizeRecycler.setNestedScrollingEnabled(false);
        goodsAdapter.setListener(new PromotionAdapter.PromotionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row is cleared first, so at most one row is selected. The toggle below
                // therefore always marks the tapped row as selected, even when it was already
                // selected.
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsList.get(i).setSelect(false);
                }
                goodsList.get(position).setSelect(!goodsList.get(position).isSelect());
                goodsAdapter.notifyDataSetChanged();
                String s = goodsList.get(position).getGoodsName();
                selectedGoodsView.setText(TextUtils.isEmpty(s) ? "" : s);
                // The indicator shows the selected image only when the tapped row has a non-empty
                // name.
                addImage.setImageResource(TextUtils.isEmpty(s) ? R.drawable.img_seleted_n : R.drawable.img_seleted_y);

                selectedGoodsId = goodsList.get(position).getGoodsID() + "";
            }
        });


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when visible height plus scroll offset covers the full
                // content height, e.g. extent 800 + offset 1200 >= range 2000. Repeated events at
                // the bottom are absorbed by the loading and hasMore checks in loadGoods.
                if (v.computeVerticalScrollExtent() + v.computeVerticalScrollOffset() >= v.computeVerticalScrollRange()) {
                    loadGoods(false);
                }
            }
        });

    }


    /**
     * Requests one page of goods. Refresh restarts from page 1 and skips the loading and hasMore
     * guards. A non-refresh call returns early while a request is in flight or after the last
     * page.
     */
    private void loadGoods(final boolean refresh) {
        if (refresh) {
            pageIndex = 1L;
            hasMore = true;
        } else if (loading) {
            return;
        } else if (!hasMore) {
            // The end-of-list toast is shown only when the total is at least one full page of
            // four.
            if (totalCount >= 4) {
                ToastUtils.showToast(GeneralizeActivity.this, "没有更多数据了!");
            }
            return;
        }
        loading = true;
        // Page size is fixed at "4". Results arrive on the main thread, so goodsList and the
        // adapter are only touched there.
        Subscription subcribe = apiService.getSpreadGoods(pageIndex + "", "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        e.printStackTrace();
                        ToastUtils.showToast(GeneralizeActivity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(Object o) {
                        loading = false;
                        handleGoodsResponse((ResponseModel<TuiguangBean>) o);
                    }

                    void handleGoodsResponse(ResponseModel<TuiguangBean> response) {
                        if (response.getCodeStatus() == 1) {
                            // On refresh the list is emptied before adding, so an empty first page
                            // leaves an empty list. Later pages are appended to what is already
                            // loaded.
                            if (refresh) {
                                goodsList.clear();
                                if (response.data.getList() == null || response.data.getList().size() == 0) {
                                } else {
                                    goodsList.addAll(response.data.getList());
                                }
                            } else {
                                if (response.data.getList() == null || response.data.getList().size() == 0) {
                                } else {
                                    goodsList.addAll(response.data.getList());
                                }
                            }
                            goodsAdapter.notifyDataSetChanged();
                            // Paging ends when the server sends no list or the loaded size reaches
                            // the total. With a total of 10, the list grows to 4, 8, then 10;
                            // after the third page hasMore is false and pageIndex is 4.
                            if (response.data.getList() == null || goodsList.size() >= response.data.getTotalCount()) {
                                hasMore = false;
                            }
                            totalCount = response.data.getTotalCount();
                            pageIndex++;
                        } else {
                            ToastUtils.showToast(GeneralizeActivity.this, response.getMessage());
                        }

                    }
                });
        // Added to the rxSubscriptions collection held by BaseActivity.
        rxSubscriptions.add(subcribe);
    }

    /**
     * 时间选择弹框
     */
    private void showTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // selectedDate stays at the current moment and sets the wheels' starting position.
        Calendar selectedDate = Calendar.getInstance();
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is formatted and split so that startDate gets the current year, month and
        // day. The month is reduced by 1 because Calendar months start at 0, e.g. "03" becomes 2.
        String timeTwoYear = formater.format(System.currentTimeMillis());
        String[] yearsString = timeTwoYear.split("-");
        startDate.set(Integer.valueOf(yearsString[0]), Integer.valueOf(yearsString[1])-1, Integer.valueOf(yearsString[2]));
        // Month 11 is the last Calendar month, so the selectable range ends on the 31st of that
        // month.
        endDate.set(2030, 11, 31);
        datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this,new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //点击确定
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // The chosen day, formatted as yyyy-MM-dd, is sent as the application's time
                // value.
                GeneralizeActivity.this.submitApply(formatter.format(date));
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own labels and buttons, so closing and confirming
                // go through the two listeners below.
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_select_date);

                startTimeView = (TextView) v.findViewById(R.id.timepicker_tv_nowtime);
                endTimeView = (TextView) v.findViewById(R.id.timepicker_tv_endtime);
                timePickConfirm = (TextView) v.findViewById(R.id.timepicker_tv_qr);
                timePickCancel = (TextView) v.findViewById(R.id.timepicker_tv_qx);

                SimpleDateFormat formatter = new SimpleDateFormat("");
                Long nowTime = System.currentTimeMillis();
                // The end label shows a fixed 604800000 ms after the start. onTimeSelectChanged
                // applies the same offset when the wheels move.
                Long endTime = nowTime + 604800000;
                startTimeView.setText(formatter.format(nowTime));
                endTimeView.setText("活动结束时间：" + formatter.format(endTime));

                timePickCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        datePicker.dismiss();
                    }
                });

                timePickConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the wheels' current date to the OnTimeSelectListener
                        // above, which submits the application. dismiss then closes the picker.
                        datePicker.returnData();
                        datePicker.dismiss();
                    }
                });
            }
        }).setTimeSelectChangeListener(new com.bigkoo.pickerview.listener.OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("");
                // Keeps the start and end labels in step with the wheel position before the user
                // confirms.
                Long endTime = date.getTime() + 604800000;
                startTimeView.setText(formatter.format(date));
                endTimeView.setText("活动结束时间：" + formatter.format(endTime));
            }
        }).isCyclic(false).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", null, null, null).isCenterLabel(true).setTextXOffset(-20, 0, 20, 0, 0, 0).isDialog(false).setDividerColor(Color.parseColor("")).setOutSideCancelable(true).setBgColor(Color.parseColor("")).build();
        datePicker.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_affirm:
                // An empty name means either no row was tapped yet or the tapped row had no name,
                // since only the row click handler fills this view.
                String name = selectedGoodsView.getText().toString();
                if (name.equals("")) {
                    ToastUtils.showToast(this, "");
                } else {
                    showTimePicker();
                }
                break;
            case R.id.ll_set:
                // Opens the two-tab screen GeneralizeCommodityActivity. This screen stays on the
                // back stack.
                Intent intent = new Intent(this, GeneralizeCommodityActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the dark status-bar font set in initData.
        ActivityUtil.resetStatusBar(this);
    }


    /**
     * 申请推广
     *
     */
    private void submitApply(String timeType) {
        // Sends selectedGoodsId from the last row tap, the date string built in onTimeSelect, and
        // the current user's ID.
        apiService.distributeGoods(selectedGoodsId, timeType, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(GeneralizeActivity.this, "网络加载出错了!");
                    }

                    public void onNext(Object o) {
                        handlePeihuoResponse((ResponseModel<PeihuoBean>) o);
                    }

                    void handlePeihuoResponse(ResponseModel<PeihuoBean> response) {
                        // On success the returned apply ID is passed as the "content" extra to
                        // GeneralizeDetailActivity. Otherwise the server's message is shown as a
                        // toast.
                        if (response.getCodeStatus() == 1) {
                            Intent intent = new Intent(GeneralizeActivity.this, GeneralizeDetailActivity.class);
                            intent.putExtra("content",response.data.getApplyId()+"");
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(GeneralizeActivity.this, response.getMessage());
                        }
                    }
                });
    }

}
