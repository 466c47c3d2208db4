/*
 * Shows the user's spread commission totals, with a one-page promo banner and links to the detail
 * and withdrawal screens. The user id comes from the "xiukeid" extra, or from the current user
 * when that is empty. The same id goes to both linked screens and to the commission request.
 * Totals are reloaded in every onResume, so they refresh after returning from another screen. The
 * back arrow, the close area and the back key each set AppConfig.refreshMoney to 1.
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
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.GeneralizeExtractActivity;
import com.obdenix.uubaoku.module.my.activity.GeneralizeGoldsActivity;
import com.obdenix.uubaoku.module.my.model.GetMyComissionBean;
import com.obdenix.uubaoku.module.newmain.activity.YorFActivity;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.Arrays;

public class SpreadMoneyActivity extends BaseActivity {

   @BindView(R.id.rel_tixian)LinearLayout rel_tixian;
   @BindView(R.id.img_back_left_finish) ImageView img_back_left_finish;
   @BindView(R.id.rel_finish)RelativeLayout rel_finish;
   @BindView(R.id.tet_spreadmoney)TextView tet_spreadmoney;
   @BindView(R.id.tet_mingxi_actionbar)TextView tet_mingxi_actionbar;
   @BindView(R.id.banner) ConvenientBanner mConvenientBanner;
   @BindView(R.id.text_withdrawn) TextView mTextWithDraw;
   @BindView(R.id.text_un_withdraw) TextView mTextUnWithDraw;

   /**
    * Falls back to the current user id when the extra is null or empty according to
    * StringUtils.isEmpty.
    */
   private String userId;

   @Override
   protected void initData(Bundle savedInstanceState) {

      ActivityUtil.setStatusBarDarkFont(this, true);

      userId = getIntent().getStringExtra("xiukeid");
      if(StringUtils.isEmpty(userId)) userId = App.getInstance().getCurrentUserId();

      bindListeners();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Loading here rather than in initData queries the totals again each time the screen becomes
      // visible, for example after the withdrawal screen closes.
      loadCommission();
   }

   private void bindListeners(){

      // The arrow and the close area do the same thing: set the refresh flag, then finish.
      img_back_left_finish.setOnClickListener((View view)->{
         AppConfig.refreshMoney = 1;
         finish();
      });

      rel_finish.setOnClickListener((View view)->{
         AppConfig.refreshMoney = 1;
         finish();
      });//返回

      // The detail screen receives the id under the key "data", while the withdrawal screen gets
      // it under "xiukeid" together with type "2".
      tet_mingxi_actionbar.setOnClickListener((View view)->{
         Intent intent = new Intent(this,GeneralizeGoldsActivity.class);
         intent.putExtra("data",userId);
         startActivity(intent);
      });

      rel_tixian.setOnClickListener((View view)->{
         startActivity(new Intent(this,GeneralizeExtractActivity.class).putExtra("type","2").putExtra("xiukeid",userId));
      });

      // The banner has a single drawable page, so the click handler only checks position 0, which
      // opens YorFActivity with IorS set to true.
      mConvenientBanner.setPages(()-> new SpreadMoneyActivity.BannerHolder(), Arrays.asList(R.drawable.bg_banner_ad_cgj)).setOnItemClickListener((position -> {
         if (position == 0) {
            startActivity(new Intent(this, YorFActivity.class).putExtra("IorS",true));
         }
      }));
   }

   @Override
   public void onBackPressed() {
      // The back key sets the flag after the default handling, whereas the buttons set it before
      // calling finish.
      super.onBackPressed();

      AppConfig.refreshMoney = 1;
   }
   private void loadCommission(){
      // The same id is passed for both request arguments, and the subscription is added to
      // rxSubscriptions. The three amounts are formatted with NumberFormatter before display.
      rxSubscriptions.add(ServiceFactory.getShopApi().getMyCommission(userId,userId).compose(RxTransformers.ioMainTransformer()).subscribe(new CommonSubscriber<GetMyComissionBean>(this,true) {
         @Override
         public void onDataReceived(GetMyComissionBean data) {
            tet_spreadmoney.setText(NumberFormatter.format(data.getTotalSpreadCommission()));
            mTextWithDraw.setText(NumberFormatter.format(data.getWithDrawedSpreadCommission()));
            mTextUnWithDraw.setText(NumberFormatter.format(data.getEnableSpreadCommission()));
         }
      }));
   }
   /**
    * The banner asks for a holder per page; createView makes the ImageView that UpdateUI later
    * fills, so createView must run first.
    */
   public class BannerHolder implements Holder {
      private ImageView imageView;

      @Override
      public View createView(Context context) {
         // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
         imageView = new ImageView(context);
         imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
         return imageView;
      }

      @Override
      public void UpdateUI(Context context, final int position, Object data) {
         // Page data are drawable resource ids, as given to setPages, so the cast to Integer holds
         // for this banner.
         final Integer url = (Integer) data;
         loadImage(context, position, url);

      }

      public void loadImage(Context context, int position, Integer url) {

         // A resource id of 0 leaves the view empty.
         if (url != 0) {
            GlobalConfigHolder.INSTANCE.getGlobalConfig(context).load(url).into(imageView);
         }
      }
   }
   @Override
   protected int getLayoutId() {
      return R.layout.activity_spreadmoney;
   }
}
