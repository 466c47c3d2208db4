/*
 * Shows the bee commission summary: the total, the withdrawn amount and the still withdrawable
 * amount, plus a one-image banner and links to the income detail and withdrawal screens. initData
 * wires the click handlers once, while loadIncome runs on every onResume, so the figures refresh
 * after returning from another screen. The back icon, the finish bar and the system back key each
 * set AppConfig.refreshMoney to 1 as the activity closes.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.GatherHoneyActivity;
import com.obdenix.uubaoku.module.my.activity.GeneralizeExtractActivity;
import com.obdenix.uubaoku.module.my.model.GetMyComissionBean;
import com.obdenix.uubaoku.module.newmain.activity.YorFActivity;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.Arrays;

public class GatherBeeMoneyActivity extends BaseActivity {

    //action bar
    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    @BindView(R.id.img_back_left_finish)
    ImageView img_back_left_finish;
    @BindView(R.id.tet_mingxi_actionbar)
    TextView tet_mingxi_actionbar;

    //蜂蜜
    @BindView(R.id.tet_beemoney)
    TextView tet_beemoney;
    @BindView(R.id.text_withdrawn)
    TextView mTextWithDraw;
    @BindView(R.id.text_un_withdraw)
    TextView mTextUnWithDraw;

    //提现
    @BindView(R.id.rel_tixian)
    LinearLayout rel_tixian;

    //banner
    @BindView(R.id.banner)
    ConvenientBanner mConvenientBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gatherbeemoney;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadIncome();
    }

    private void initViews() {
        //返回上页
        img_back_left_finish.setOnClickListener(view -> {
            // The flag is a static field on AppConfig, so the value outlives this activity.
            AppConfig.refreshMoney = 1;
            finish();
        });
        rel_finish.setOnClickListener(view -> {
            AppConfig.refreshMoney = 1;
            finish();
        });

        //蜂蜜收入明细
        tet_mingxi_actionbar.setOnClickListener(view -> {
            Intent intent = new Intent(GatherBeeMoneyActivity.this, GatherHoneyActivity.class);
            startActivity(intent);
        });

        //收益提现
        rel_tixian.setOnClickListener(view -> {
            Intent intent = new Intent(GatherBeeMoneyActivity.this, GeneralizeExtractActivity.class);
            // The extra is the string "1", not an int, so the receiving screen must read it as a
            // string.
            intent.putExtra("type","1");
            startActivity(intent);
        });

        //设置banner.
        mConvenientBanner.setPages(() ->
                new BannerImageHolder(),
                Arrays.asList(R.drawable.bg_banner_ad_cgj)
        );
        mConvenientBanner.setOnItemClickListener(i -> {
            // Position 0 is the only page, so any banner click opens YorFActivity with the boolean
            // extra "IorS" set to true.
            if (i == 0) {
                Intent intent = new Intent(GatherBeeMoneyActivity.this, YorFActivity.class);
                intent.putExtra("IorS",true);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity, but this line still runs afterwards, so the
        // flag is set on the system back path too.
        AppConfig.refreshMoney = 1;
    }

    private void loadIncome() {
        String userId = App.getInstance().getCurrentUserId();
        rxSubscriptions.add(ServiceFactory.getShopApi().getMyCommission("", userId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<GetMyComissionBean>(this, true) {
                    @Override
                    public void onDataReceived(GetMyComissionBean data) {
                        // The total is the sum of withdrawn and withdrawable before formatting;
                        // for example, 12.5 and 7.5 are formatted as 20.0.
                        tet_beemoney.setText(NumberFormatter.format(data.getWithDrawedBeeCommission()+data.getEnableBeeCommission()));
                        mTextWithDraw.setText(NumberFormatter.format(data.getWithDrawedBeeCommission()));
                        mTextUnWithDraw.setText(NumberFormatter.format(data.getEnableBeeCommission()));

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }


    /**
     * One holder per banner page. createView builds the image view and UpdateUI then loads the
     * resource into it. createView must run first, because imageView is assigned only there.
     */
    public class BannerImageHolder implements Holder {
        private ImageView imageView;

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            // data is the Integer resource id taken from the list passed to setPages.
            loadImage(context, position, (Integer) data);
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return imageView;
        }

        public void loadImage(Context context, int position, Integer data) {
            // A resource id of 0 is skipped, since 0 never names an Android resource.
            if (data != 0) {
                GlobalConfigHolder.INSTANCE.getGlobalConfig(context)
                        .load((int) data)
                        .into(imageView);
            }
        }
    }
}
