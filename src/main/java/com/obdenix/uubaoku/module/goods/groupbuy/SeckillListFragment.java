/*
 * Shows flash-sale time slots and their goods. Each time the fragment becomes visible,
 * loadTimeSlots fetches the slot configs together with the first goods page, sorts each slot by
 * the current hour and day of month, selects a running slot, starts the header countdown and
 * creates both adapters. Tapping a slot sets promotionId and reselects it, reloads the first goods
 * page, and updates the header text, colors and countdown. Pull-to-refresh and load-more call
 * loadGoods with the current promotionId. loadGoods pages through 20 items at a time into the
 * goodsList instance shared with SeckillAdapter, and does nothing until loadTimeSlots has created
 * that adapter.
 */
package com.obdenix.uubaoku.module.goods.groupbuy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.FlashSaleBinding;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.newmain.adapter.SeckillAdapter;
import com.obdenix.uubaoku.module.newmain.adapter.SeckillCategoryAdapter;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.model.MiaoshaBeeBean;
import com.obdenix.uubaoku.module.newmain.model.MiaoshaBodyListBean;
import com.obdenix.uubaoku.module.newmain.model.MiaoshaTimerBeeBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class SeckillListFragment extends BaseFragment implements
        OnRefreshLoadMoreListener {

    private FlashSaleBinding binding;

    /**
     * Sent unchanged with both the slot request and the goods request.
     */
    private String keyword = "";

    /**
     * These are captured in initData and again before each slot load, so slot comparisons use the
     * hour and day of month from that moment.
     */
    private int currentHour, currentDay;
    /**
     * Parses the server's date strings once their "T" separator is replaced by a space. It uses
     * the device's default time zone, the same one Time.setToNow uses for currentHour.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private SeckillCategoryAdapter timeAdapter;
    private SeckillAdapter goodsAdapter;
    /**
     * Replaced by the server list on each slot load. The Color field of item 0 also holds the
     * index of the last tapped slot, and loadGoods reads it back.
     */
    List<MiaoshaTimerBeeBean.SecondSkillConfigListBean> secKillConfigs;

    /**
     * Starts as the first goods item's promotion and is replaced by a tapped slot's promotion.
     * Refresh and load-more send whichever value is current.
     */
    private int promotionId;

    /**
     * This is the same instance handed to SeckillAdapter, so loadGoods clears and appends in place
     * rather than reassigning.
     */
    List<MiaoshaBodyListBean> goodsList;

    /**
     * Page numbers start at 1; a refresh resets to 1 and each load-more adds one.
     */
    private int pageIndex = 1;

    public static SeckillListFragment newInstance() {
        Bundle bundle = new Bundle();

        SeckillListFragment fragment = new SeckillListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seck_kill_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(rootView);
        // The lists start empty and the refresh listener is attached here. loadGoods still returns
        // early until the first slot load creates goodsAdapter.
        initListsAndTime();
    }


    private void initListsAndTime() {
        secKillConfigs = new ArrayList<>();
        goodsList = new ArrayList<>();
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // monthDay runs from 1 to 31 and is compared with the day parsed from each slot's start
        // date.
        Time t = new Time();
        t.setToNow();
        currentHour = t.hour;
        currentDay = t.monthDay;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) loadTimeSlots();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadGoods(true, promotionId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadGoods(false, promotionId);
    }

    /**
     * The time is read again so that slot classification reflects the moment of this request, not
     * the moment the fragment was created.
     */
    private void loadTimeSlots() {
        Time t = new Time();
        t.setToNow();
        currentHour = t.hour;
        currentDay = t.monthDay;
        Subscription sub = ServiceFactory.getMainApi()
                .getSecondSkillConfig(keyword)
                .compose(RxTransformers.<ResponseModel<MiaoshaTimerBeeBean>>ioMainTransformer())
                .subscribe(new CommonSubscriber<MiaoshaTimerBeeBean>(context) {
                    @Override
                    protected void onFailure(Throwable e, int code) {
                        binding.smartRefresh.finishRefresh(false);
                        binding.smartRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onDataReceived(MiaoshaTimerBeeBean event) {
                        secKillConfigs = event.getSecondSkillConfigList();
                        goodsList = event.getSecondSkillGoodsList().getList();
                        // The promotion id is taken from the first goods item when there is one.
                        if (goodsList != null && goodsList.size() != 0) {
                            promotionId = goodsList.get(0).getPromotionId();
                        }
                        // Holds the smallest positive start countdown seen so far, so among
                        // several slots that have not started the header counts down to the
                        // nearest one.
                        long upcomingTimer = Long.MAX_VALUE;
                        for (int i = 0; i < secKillConfigs.size(); i++) {
                            MiaoshaTimerBeeBean.SecondSkillConfigListBean config = secKillConfigs.get(i);
                            
                            // Takes the date part before "T" in yyyy-MM-dd form, and the
                            // characters from index 8 are the day, such as "07", which parses to
                            // 7.
                            String date=config.getPromotionInfo().getStartDate().split("T")[0].substring(8);
                            // The branches are tested in order. Example at hour 14 on day 7: a
                            // slot from 10 to 12 on day 7 has ended, a slot from 14 to 16 on day 7
                            // is running, any slot on another day (earlier or later) falls into
                            // the third branch, and a slot from 20 to 22 on day 7 has not started.
                            if (config.getEndHour() <= currentHour && currentDay == Integer.parseInt(date)) {// 已过期
                                secKillConfigs.get(i).setSelected(false);
                                if (goodsList==null||goodsList.size()==0){continue;}
                                // Each branch overwrites now and startTime on the first goods
                                // item. The value that stays is the running slot's, because that
                                // branch breaks the loop, or else the last slot visited.
                                goodsList.get(0).now = -1;
                                goodsList.get(0).startTime = secKillConfigs.get(i).getStartHour();
                            } else if (config.getStartHour() <= currentHour
                                    && config.getEndHour() > currentHour && currentDay == Integer.parseInt(date)) {// 属于今天
                                // 抢购中
                                binding.llSeclistTitle.setVisibility(View.VISIBLE);
                                binding.tvSeclistTimerest.setText("距离结束还有");
                                String time = config.getPromotionInfo()
                                        .getEndDate().replace("T"," ");
                                Date date1 = null;
                                try {
                                    date1 = dateFormat.parse(time);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (date1 != null) {
                                    long timer = date1.getTime()
                                            - System.currentTimeMillis();
                                    if (timer > 0) {
                                        binding.cvSeclistTime.start(timer);
                                    }

                                }
                                secKillConfigs.get(i).setSelected(true);
                                if (goodsList==null||goodsList.size()==0){break;}
                                goodsList.get(0).now = 0;
                                goodsList.get(0).startTime = secKillConfigs.get(i).getStartHour();
                                break;
                            }else if (currentDay != Integer.parseInt(date)) {// 属于明天
                                secKillConfigs.get(i).setSelected(false);
                                if (goodsList==null||goodsList.size()==0){continue;}
                                goodsList.get(0).now = 1;
                                goodsList.get(0).startTime = secKillConfigs.get(i).getStartHour();
                            }  else {//处于暂未开始
                                binding.llSeclistTitle.setVisibility(View.VISIBLE);
                                String time = config.getPromotionInfo()
                                        .getStartDate().replace("T"," ");
                                binding.tvSeclistTimerest.setText("距离开始还有");
                                Date date1 = null;
                                try {
                                    date1 = dateFormat.parse(time);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (date1 != null) {
                                    long timer = date1.getTime()
                                            - System.currentTimeMillis();
                                    // A countdown that is not positive is skipped, and a later
                                    // start that is not nearer than one already chosen is also
                                    // skipped.
                                    if (timer > 0 && timer < upcomingTimer){
                                        upcomingTimer = timer;
                                        binding.cvSeclistTime.start(timer);}
                                }
                                secKillConfigs.get(i).setSelected(false);
                                if (goodsList==null||goodsList.size()==0){continue;}
                                goodsList.get(0).now = 1;
                                goodsList.get(0).startTime = secKillConfigs.get(i).getStartHour();
                            }
                        }
                        // Both adapters are rebuilt on every slot load, and the new adapter
                        // receives the hour and day captured for this load.
                        timeAdapter = new SeckillCategoryAdapter(context, currentHour,currentDay,secKillConfigs);
                        binding.recFenlei.setAdapter(timeAdapter);
                        timeAdapter.notifyDataSetChanged();

                        goodsAdapter = new SeckillAdapter(context, goodsList);
                        binding.seckillistRec.setAdapter(goodsAdapter);
                        // Picks the first slot that starts after the current hour and has
                        // promotion info. Example: at hour 14 with slots starting at 10, 16 and
                        // 20, hour becomes 16. A result of 0 means no such slot, so setHour is
                        // skipped.
                        if (secKillConfigs != null&&goodsList!=null&&goodsList.size()!=0) {
                            int hour = 0;
                            for (int i = 0; i < secKillConfigs.size(); i++) {
                                if (currentHour < secKillConfigs.get(i)
                                        .getStartHour()
                                        && secKillConfigs.get(i).getPromotionInfo() != null) {
                                    hour = secKillConfigs.get(i).getStartHour();
                                    break;
                                }
                            }
                            if (hour != 0) {
                                goodsAdapter.setHour(hour);
                            }
                        }

                        timeAdapter.setOnItemClickListener((view, position) -> {
                            if (null != secKillConfigs
                                    .get(position).getPromotionInfo()) {
                                MiaoshaTimerBeeBean.SecondSkillConfigListBean data1 = secKillConfigs
                                        .get(position);
                                // The tapped index is stored on item 0 so that loadGoods can copy
                                // that slot's now value onto the goods list.
                                secKillConfigs
                                        .get(0).Color = position;

                                promotionId = data1.getPromotionInfo()
                                        .getPromotionId();
                                for (int i = 0; i < secKillConfigs.size(); i++) {
                                	secKillConfigs.get(i)
                                			.setSelected(false);
                                }
                                secKillConfigs.get(position)
                                        .setSelected(true);
                                // Posting defers the request until after this click handler
                                // returns, and it sends promotionId as set just above.
                                binding.smartRefresh.post(() -> loadGoods(true, promotionId));
                                // The last slot in the list gets a day offset of 1 in the goods
                                // adapter, and every other slot gets 0.
                                if (secKillConfigs.size() - 1 == position) {
                                    goodsAdapter.setDayOffset(1);
                                } else {
                                    goodsAdapter.setDayOffset(0);
                                }
                                String data = data1.getPromotionInfo().getStartDate().split("T")[0].substring(8);
                                String time = "";
                                if (!TextUtils.isEmpty(data)) {
                                    if (Integer.parseInt(data) > 0) {
                                        int data2 = Integer.parseInt(data);
                                        // On the slot's own day, the hour decides the state.
                                        // Running counts down to the end date, not yet started
                                        // counts down to the start date, and ended hides the
                                        // countdown and leaves time empty.
                                        if (currentDay == data2) {// 属于今天
                                            if (currentHour >= data1
                                                    .getStartHour()
                                                    && currentHour < data1
                                                    .getEndHour()) {// 抢购中
                                                binding.tvSeclistTimerest.setVisibility(View.VISIBLE);
                                                binding.cvSeclistTime.setVisibility(View.VISIBLE);
                                                time = data1.getPromotionInfo()
                                                        .getEndDate().replace("T"," ");
                                                binding.tvSeclistTitle.setText("好价总在犹豫中错过");
                                                binding.tvSeclistTitle.setTextColor
                                                        (ContextCompat.getColor(context,R.color.tv_black1));
                                                binding.tvSeclistTimerest.setText("距离结束还有");
                                                binding.tvSeclistTimerest.setTextColor
                                                        (ContextCompat.getColor(context,R.color.tv_gray3));
                                            } else if (currentHour < data1
                                                    .getStartHour()) {// 即将开启
                                                binding.tvSeclistTimerest.setVisibility(View.VISIBLE);
                                                binding.cvSeclistTime.setVisibility(View.VISIBLE);
                                                time = data1.getPromotionInfo()
                                                        .getStartDate().replace("T"," ");
                                                binding.tvSeclistTitle.setText("限时特惠即将开启");
                                                binding.tvSeclistTitle.setTextColor
                                                        (ContextCompat.getColor(context,R.color.tv_gray3));
                                                binding.tvSeclistTimerest.setText("距离开始还有");
                                                binding.tvSeclistTimerest.setTextColor
                                                        (ContextCompat.getColor(context,R.color.tv_gray3));
                                            } else if (currentHour >= data1
                                                    .getEndHour()) {// 已结束
                                                binding.tvSeclistTimerest.setVisibility(View.GONE);
                                                binding.cvSeclistTime.setVisibility(View.GONE);
                                                time="";
                                                binding.tvSeclistTitle.setText("限时特惠即将开启");
                                                binding.tvSeclistTitle.setTextColor
                                                        (ContextCompat.getColor(context,R.color.tv_gray_min));
                                                binding.tvSeclistTimerest.setText("距离开始还有");
                                                binding.tvSeclistTimerest.setTextColor
                                                        (ContextCompat.getColor(context,R.color.tv_gray_min));
                                            }
                                        }else if (currentDay < data2 || data1.getPromotionInfo().getStartDate().split("T")[0]
                                                .compareTo(dateFormat.format(new Date())) > 0){//即将开启
                                            binding.tvSeclistTimerest.setVisibility(View.VISIBLE);
                                            binding.cvSeclistTime.setVisibility(View.VISIBLE);
                                            time = data1.getPromotionInfo()
                                                    .getStartDate().replace("T"," ");
                                            binding.tvSeclistTitle.setText("限时特惠即将开启");
                                            binding.tvSeclistTitle.setTextColor
                                                    (ContextCompat.getColor(context,R.color.tv_gray3));
                                            binding.tvSeclistTimerest.setText("距离开始还有");
                                            binding.tvSeclistTimerest.setTextColor
                                                    (ContextCompat.getColor(context,R.color.tv_gray3));
                                        }
                                    }

                                }
                                // An empty time, which covers ended slots and earlier days, stops
                                // the countdown. Otherwise the countdown starts from the parsed
                                // target.
                                if (TextUtils.isEmpty(time)) {
                                    binding.cvSeclistTime.stop();
                                } else {
                                    Date date = null;
                                    try {
                                        date = dateFormat.parse(time);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    if (date != null) {
                                        long t = date.getTime()
                                                - System.currentTimeMillis();
                                        binding.cvSeclistTime.start(t);
                                    }
                                }
                                // The goods adapter hour follows the tapped slot's start hour,
                                // replacing the hour chosen after the slot load.
                                goodsAdapter.setHour(data1.getStartHour());
                                timeAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
        subscription.add(sub);
    }

    private void loadGoods(boolean isFirst, int promotionId) {
        if (goodsAdapter == null) {
            binding.smartRefresh.finishRefresh(false);
            binding.smartRefresh.finishLoadMore(false);
            return;
        }
        // The page is changed before the request is sent. Example: a load-more on page 1 asks for
        // page 2, and if that fails onFailure steps back to 1 so the next load-more asks for page
        // 2 again.
        if (!isFirst) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        Observable<ResponseModel<MiaoshaBeeBean>> observable = ServiceFactory.getMainApi()
                .getSecondSkillGoodsList(promotionId ,keyword,pageIndex,20);
        Subscription sub = observable
                .compose(RxTransformers.<ResponseModel<MiaoshaBeeBean>>ioMainTransformer())
                .subscribe(new CommonSubscriber<MiaoshaBeeBean>(context) {
                    @Override
                    protected void onFailure(Throwable e, int code) {
                        dismissLoading();
                        if (!isFirst) pageIndex--;
                        binding.smartRefresh.finishRefresh(false);
                        binding.smartRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onDataReceived(MiaoshaBeeBean event) {
                        // A refresh is closed as soon as data arrives; load-more is closed by the
                        // call at the end.
                        if (isFirst) binding.smartRefresh.finishRefresh();

                        if (isFirst) {
                            goodsList.clear();
                        }
                        goodsList.addAll(event.getList());
                        goodsAdapter.notifyDataSetChanged();
                        // The empty view follows the server's total count, not the size of this
                        // page.
                        if (event.TotalCount<=0){
                            binding.llNoDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.llNoDataLayout.setVisibility(View.GONE);
                        }
                        if (goodsList!=null&&secKillConfigs!=null &&goodsList.size()!=0&&
                                secKillConfigs.size()!=0){
                            // If item 0's Color holds a tapped index, that slot's now value is
                            // copied first. Then the loop overwrites it with the now value of any
                            // slot flagged selected, so the last selected slot wins.
                            if (secKillConfigs.get(0).Color!=-1){
                                goodsList.get(0).now = secKillConfigs.get
                                        (secKillConfigs.get(0).Color).now;
                            }
                            for (int i = 0; i < secKillConfigs.size(); i++) {
                                if (secKillConfigs.get(i).isSelected){
                                    goodsList.get(0).now = secKillConfigs.get(i).now;
                                }
                            }
                        }
                        // Closes load-more after a 500 ms delay as a success, and marks no more
                        // data once the list reaches the total. Example: with a total of 45, pages
                        // of 20, 20 and 5 give 45, so further loading stops.
                        binding.smartRefresh.finishLoadMore(500, true,
                                goodsList.size() >= event.getTotalCount());
                    }
                });
        subscription.add(sub);
    }
}
