/*
 * Renders a screen of the user's earnings, with yesterday's amount, an index, totals, the user's
 * own rank row and a ranked list of yesterday's top entries, all filled from one goods-API
 * response. It also polls a withdrawal tip every ten seconds and shows each one as a banner for
 * three seconds. initData binds the layout, reads the launch extra, wires the views, loads the
 * data once and starts the polling loop, and onDestroy stops that loop. Clicks, the back key and a
 * navigation popup lead to other screens. When the screen was opened with a dialog flag, leaving
 * it goes through a confirmation dialog.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.FragmentWelfareBinding;
import com.obdenix.uubaoku.databinding.YesterdayRankItemBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.adapter.BindingListAdapter;
import com.obdenix.uubaoku.module.capitalaccount.model.TixainTanBean;
import com.obdenix.uubaoku.module.capitalaccount.view.CustomWelfareDaohangPup;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.goods.activity.ClassificationActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.WantStockpileActivity;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;
import com.obdenix.uubaoku.module.newmain.item.FuLiMoneyItem;
import com.obdenix.uubaoku.module.newmain.view.CustomDialog_NewOrOldUser;
import com.obdenix.uubaoku.module.newmain.view.ListDividerDecoration;
import com.obdenix.uubaoku.module.order.activity.MyOrderActivity;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.module.order.view.WelfareToast;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.SpanUtils2;

import org.greenrobot.eventbus.EventBus;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WelfareMoneyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Delay in milliseconds between withdrawal-tip polls; 10000 means one request every ten
     * seconds.
     */
    private static int refreshInterval = 10000;
    /**
     * Static, so every instance of this screen posts to the same handler on the thread that loaded
     * the class.
     */
    private static Handler handler = new Handler();
    private FragmentWelfareBinding binding;
    private CustomWelfareDaohangPup daohangPup;

    private List<FuLiMoneyItem.YesterDayTopListBean> yesterdayTopList;
    private BindingListAdapter<YesterdayRankItemBinding, FuLiMoneyItem.YesterDayTopListBean> topListAdapter;
    /**
     * Taken from the "ShowDialog" extra, defaulting to 0; only the value 1 makes the back arrow
     * and the back key show the confirmation dialog instead of finishing.
     */
    private int showDialog;
    /**
     * Both strings stay empty until loadWelfareData receives data, so the help toast shows empty
     * values if it is tapped before then.
     */
    private String selfTunHuoJin = "";
    private String incrementTunHuoJin = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_money;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding must be created before setupViews and the loaders run, because all of them
        // write through it.
        binding = DataBindingUtil.bind(findViewById(R.id.root_layout));

        ActivityUtil.setStatusBarDarkFont(this, true);

        showDialog = getIntent().getIntExtra("ShowDialog", 0);

        setupViews();

        loadWelfareData();

        // The first poll runs one interval after opening; each run then schedules the next one
        // itself.
        handler.postDelayed(refreshRunnable, refreshInterval);
    }

    private void setupViews() {
        binding.relFinish.setOnClickListener(view -> finish());
        binding.imgBackLeftFinish.setOnClickListener(this);
        binding.layMingxi.setOnClickListener(this);
        binding.tetKefu.setOnClickListener(this);
        binding.tetWelfareTixian.setOnClickListener(this);
        binding.tetWelfareUp.setOnClickListener(this);
        binding.tetWenhaoZiben.setOnClickListener(this);
        binding.imgWelfareDaohangOut.setOnClickListener(this);//总导航栏
        binding.layMakeMoney.setOnClickListener(this);

        // Hours 8 through 17 get the daytime background; for example 17:59 is day and 18:00 is
        // night. The choice is made once, when the screen is set up.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 8 && hour < 18) {
            binding.layDay.setBackgroundResource(R.drawable.img_baitian_back);
        } else {
            binding.layDay.setBackgroundResource(R.drawable.img_heiye_back);
        }
        yesterdayTopList = new ArrayList<>();
        topListAdapter = new BindingListAdapter<YesterdayRankItemBinding,
                FuLiMoneyItem.YesterDayTopListBean>(R.layout.item_welfare_list, yesterdayTopList) {
            @Override
            protected void convert(YesterdayRankItemBinding rankItem,
                                   FuLiMoneyItem.YesterDayTopListBean bean, int position) {

                // Rows are recycled, so every branch resets both the text and the background;
                // otherwise a reused row could keep a badge or a number from its last position.
                if (position == 0) {
                    rankItem.rankText.setText("");
                    rankItem.rankText.setBackgroundResource(R.drawable.img_welfare_jin);
                } else if (position == 1) {
                    rankItem.rankText.setText("");
                    rankItem.rankText.setBackgroundResource(R.drawable.img_welfare_yin);
                } else if (position == 2) {
                    rankItem.rankText.setText("");
                    rankItem.rankText.setBackgroundResource(R.drawable.img_welfare_tong);
                } else {
                    // Resource id 0 removes any badge drawable, and the rank is shown 1-based, so
                    // position 3 reads "4".
                    rankItem.rankText.setBackgroundResource(0);
                    rankItem.rankText.setText((position + 1) + "");
                }
            }
        };

        // The divider decoration gets the gray color from resources, and the list is attached to
        // the adapter that wraps yesterdayTopList, which loadWelfareData fills later.
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(this, 1, 1, ContextCompat.getColor(WelfareMoneyActivity.this, R.color.lin_gray)));
        binding.recyclerView.setAdapter(topListAdapter);

        // Only the characters from index 19 to 58 of the hint are colored with the yellow resource
        // color; the numbers must be changed together with the text.
        SpannableString hintSpan = SpanUtils2.foregroundSpan((CharSequence) "2.蚨利收益=示例站当天营业额*1%*本人消费系数(根据本人的消费频次以及消费金额，信用等级、囤货金额等综合评定)，消费越多，蚨利收益赚取的越多。", 19, 58, ContextCompat.getColor(this, R.color.yellow_new));
        binding.textHint.setText(hintSpan);
    }

    @Override
    public void onClick(View view) {
        // A single listener serves every clickable view, so each branch is picked by comparing
        // view ids.
        if (view.getId() == R.id.lay_mingxi) {
            startActivity(new Intent(WelfareMoneyActivity.this, WelfareMingxiActivity.class));
        } else if (view.getId() == R.id.tet_kefu) {
            openCustomerService();
        } else if (view.getId() == R.id.tet_welfare_tixian) {
            startActivity(new Intent(WelfareMoneyActivity.this, WelfareFundTiXianActivity.class));
        } else if (view.getId() == R.id.tet_welfare_up) {
            startActivity(new Intent(WelfareMoneyActivity.this, WantStockpileActivity.class));
        } else if (view.getId() == R.id.tet_wenhao_ziben) {
            // Shows the two values saved by loadWelfareData; before the data arrives both are
            // empty strings.
            WelfareToast.showToast(this, selfTunHuoJin, incrementTunHuoJin);
        } else if (view.getId() == R.id.img_back_left_finish) {
            // Same dialog flow as onBackPressed: confirming calls clearActivityAndOpenFragment(1)
            // and posts MultiHolder(11) on the default EventBus, and declining finishes the
            // screen. Both paths cancel the dialog.
            if (showDialog == 1) {
                new CustomDialog_NewOrOldUser(this, R.style.dialog, R.drawable.pop_zhuanqian, 1,
                        new CustomDialog_NewOrOldUser.NewOrOldUserListener() {

                            @Override
                            public void onResult(Dialog dialog, boolean sure) {
                                if (sure) {

                                    clearActivityAndOpenFragment(1);
                                    EventBus.getDefault().post(new MultiHolder(11));
                                    dialog.cancel();

                                } else {
                                    finish();
                                    dialog.cancel();
                                }
                            }
                        }).show();
            } else {
                finish();
            }
        } else if (view.getId() == R.id.img_welfare_daohang_out) {
            // The entry button is hidden while the popup is open; onBackPressed and
            // DaohangItemClickListener make it visible again.
            binding.imgWelfareDaohangOut.setVisibility(View.GONE);
            daohangPup = new CustomWelfareDaohangPup(this);
            daohangPup.setItemListener(new DaohangItemClickListener());
            //显示窗口
            daohangPup.toggleAt(binding.tetZanwei1);
        } else if (R.id.ll_make_money == view.getId()) {
            clearActivityAndOpenFragment(1);
            EventBus.getDefault().post(new MultiHolder(11));
        }
    }

    final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            //再次调用本身
            try {
                // The next run is scheduled before the request, so an exception from
                // loadTixianTip, which the catch logs, does not stop the loop.
                handler.postDelayed(this, refreshInterval);
                loadTixianTip();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    };

    /**
     * 获取用户最新的情况
     */
    private void loadTixianTip() {
        // The request is added to rxSubscriptions, which this screen shares with loadWelfareData.
        // ioMainTransformer makes the result arrive where the binding can be touched.
        rxSubscriptions.add(ServiceFactory.getMainApi()
                .getWithdrawTips("6")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<TixainTanBean>(this) {
                    // isDestroyed, used below, needs API 17, which this annotation declares.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onDataReceived(TixainTanBean data) {

                        // The banner is shown before the destroyed check, but the avatar load is
                        // skipped if the activity is already destroyed.
                        binding.relTantan.setVisibility(View.VISIBLE);
                        if (!isDestroyed())
                            GlobalConfigHolder.INSTANCE.getGlobalConfig(WelfareMoneyActivity.this.context)
                                    .load(data.getFaceImg())
                                    .into(binding.imgUserImgTantan);

                        // Shows the server's seconds-ago count and the withdrawn amount as they
                        // are, joined to fixed text.
                        binding.tetTime.setText(data.getSecondsAgo() + "秒前提现");
                        binding.tetMoney.setText(data.getWithDrawAmount() + "元蚨利值收益");
                        // This uses a fresh Handler, so the removeCallbacks call in
                        // onDestroy does not cancel this 3-second hide.
                        new Handler().postDelayed(() -> binding.relTantan.setVisibility(View.GONE), 3000);

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The popup is dismissed here so it does not outlive the activity's window.
        if (daohangPup != null && daohangPup.isShowing())
            daohangPup.dismiss();

        // The handler is static and shared, so only this screen's refreshRunnable is removed;
        // without it the loop would keep calling into a finished activity.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, returning false drops every touch, so nothing under it
        // reacts until the popup is closed.
        if (daohangPup != null && daohangPup.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the popup and brings back its entry button; only a second press leaves
        // the screen or shows the dialog.
        if (daohangPup != null && daohangPup.isShowing()) {
            daohangPup.dismiss();

            binding.imgWelfareDaohangOut.setVisibility(View.VISIBLE);
        } else {
            if (showDialog == 1) {
                new CustomDialog_NewOrOldUser(this, R.style.dialog, R.drawable.pop_zhuanqian, 1,
                        new CustomDialog_NewOrOldUser.NewOrOldUserListener() {

                            @Override
                            public void onResult(Dialog dialog, boolean sure) {
                                if (sure) {

                                    clearActivityAndOpenFragment(1);
                                    EventBus.getDefault().post(new MultiHolder(11));
                                    dialog.cancel();

                                } else {
                                    finish();
                                    dialog.cancel();
                                }
                            }
                        }).show();
            } else {
                finish();
            }
        }
    }

    private void openCustomerService() {
        //打开客服聊天界面
        Intent intent = new Intent(this, NewChatActivity.class);
        // The chat screen is opened with the customer-service id from AppConfig and type 1; the
        // navigation popup uses the same path.
        intent.putExtra("userId", AppConfig.kefuXiukeId);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    private void loadWelfareData() {
        // Called only from initData in this class, so the data is loaded once per screen instance.
        rxSubscriptions.add(ServiceFactory.getGoodsApi()
                .getFuliJinIndex(App.getInstance().getCurrentUserId())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<FuLiMoneyItem>(this) {
                    @Override
                    public void onDataReceived(FuLiMoneyItem data) {
                        binding.tetWelfarePrice.setText("" + data.getYesterDayFuliJin());

                        // A zero index is shown as plain string concatenation. Any other value
                        // goes through DecimalFormat with at most six decimals, rounded away from
                        // zero (UP), so 0.1234561 shows as 0.123457. The default locale's grouping
                        // also applies.
                        if (data.getDividendIndex() == 0) {
                            binding.tetTunhuoxishu.setText(data.getDividendIndex() + "");
                        } else {
                            DecimalFormat df = new DecimalFormat();
                            df.setMaximumFractionDigits(6);
                            df.setRoundingMode(RoundingMode.UP);
                            binding.tetTunhuoxishu.setText(df.format(data.getDividendIndex()));
                        }
                        binding.tetFulijinTotal.setText(data.getTotalFuLiJin() + "");

                        // selfTunHuoJin must be text that parses as a double, or parseDouble
                        // throws NumberFormatException inside this callback.
                        String myTotal = "" + (data.getMyFuliJin() + Double.parseDouble(data.getSelfTunHuoJin()));
                        binding.tetFulijinZiben.setText(NumberFormatter.formatAuto(data.getTotalWealth()));

                        // Kept in fields for the help toast opened from tet_wenhao_ziben.
                        selfTunHuoJin = data.getSelfTunHuoJin();
                        incrementTunHuoJin = data.getIncrementTunHuoJin();

                        //赋值 本人昨日排名
                        if (data.getYesterDayMyRecord() != null) {
                            // Ranks longer than four characters or equal to "0" leave the rank
                            // blank, so "12345" and "0" show nothing while "87" shows 87; a
                            // missing record also leaves it blank.
                            if (data.getYesterDayMyRecord().getSortNo().length() > 4 || data.getYesterDayMyRecord().getSortNo().equals("0")) {
                                binding.includeWelfareList.rankText.setText("");
                            } else
                                binding.includeWelfareList.rankText.setText(data.getYesterDayMyRecord().getSortNo() + "");
                        } else {
                            binding.includeWelfareList.rankText.setText("");
                        }

                        //赋值用户头像，用户名
                        if (App.getInstance().getFaceImg() != null) {
                            GlobalConfigHolder.INSTANCE.getGlobalConfig(WelfareMoneyActivity.this.context)
                                    .load(App.getInstance().getFaceImg())
                                    .radius(15)
                                    .into(binding.includeWelfareList.avatarImage);
                        }

                        // Names longer than 12 characters are cut to their first 12 and followed
                        // by "...", so a 15-character name shows 12 characters plus the ellipsis.
                        if (App.getInstance().getUserName().length() > 12) {
                            binding.includeWelfareList.nickNameText.setText(App.getInstance().getUserName().substring(0, 12) + "...");
                        } else {
                            binding.includeWelfareList.nickNameText.setText(App.getInstance().getUserName());
                        }

                        // Without a record for yesterday, the amount text is not set and keeps
                        // whatever the layout gives it.
                        if (data.getYesterDayMyRecord() != null) {
                            binding.includeWelfareList.amountText.setText(NumberFormatter.formatAmount(data.getYesterDayMyRecord().getFuliJin()) + "元");
                        }

                        //赋值 昨日排行榜
                        yesterdayTopList.addAll(data.getYesterDayTopList());
                        // The adapter holds the same list object, so after the in-place addAll
                        // only a notify is needed to redraw.
                        topListAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Maps the popup's positions to actions. Each handled position makes the entry button visible
     * again, since opening the popup hid it.
     */
    class DaohangItemClickListener implements CustomWelfareDaohangPup.PupItemClickListener {
        @Override
        public void onItemSelected(ActionItem item, int position) {
            switch (position) {
                // Position 0 only restores the button and opens nothing.
                case 0:
                    binding.imgWelfareDaohangOut.setVisibility(View.VISIBLE);
                    break;
                case 1://购物车
                    binding.imgWelfareDaohangOut.setVisibility(View.VISIBLE);
                    Intent carIntent = new Intent(WelfareMoneyActivity.this, NewCarActivity.class);
                    startActivity(carIntent);
                    break;
                case 2://分类
                    binding.imgWelfareDaohangOut.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(WelfareMoneyActivity.this, ClassificationActivity.class);
                    startActivity(intent);
                    break;
                case 3://订单
                    binding.imgWelfareDaohangOut.setVisibility(View.VISIBLE);
                    Intent intent1 = new Intent(WelfareMoneyActivity.this, MyOrderActivity.class);
                    // Opens the order screen with "order" set to 0.
                    intent1.putExtra("order", 0);
                    startActivity(intent1);
                    break;
                case 4://客服
                    binding.imgWelfareDaohangOut.setVisibility(View.VISIBLE);
                    openCustomerService();
                    break;
                // Positions above 4 do nothing, and the entry button stays hidden.
                default:
                    break;
            }
        }
    }
}
