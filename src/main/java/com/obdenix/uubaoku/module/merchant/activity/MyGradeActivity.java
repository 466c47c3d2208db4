/*
 * Shows the signed-in user's grade screen: the avatar, phone number and two grade badges come from
 * the App singleton, and four tabs switch a pager of four fragments. initData reads the "type"
 * extra before initViews runs, because the first fragment is built with that value. Two listeners
 * keep a RadioGroup and the pager in step, pairing buttons 1 to 4 with pages 0 to 3. Checking a
 * button moves the pager, and selecting a page checks the matching button. The close row finishes
 * the activity.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.merchant.adapter.GradePagerAdapter;
import com.obdenix.uubaoku.module.merchant.fragment.GradeDengjiFragment;
import com.obdenix.uubaoku.module.merchant.fragment.GradeFengMangShiFragment;
import com.obdenix.uubaoku.module.merchant.fragment.GradeGonghuoshangFragment;
import com.obdenix.uubaoku.module.merchant.fragment.GradeRiZhiFragment;
import com.obdenix.uubaoku.module.merchant.view.NoScrollViewPager;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyGradeActivity extends BaseActivity {

    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.userFace)
    CircleImageView userFace;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.fmsGrade)
    ImageView fmsGrade;
    @BindView(R.id.ghsGrade)
    ImageView ghsGrade;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.but1)
    RadioButton but1;
    @BindView(R.id.but2)
    RadioButton but2;
    @BindView(R.id.but3)
    RadioButton but3;
    @BindView(R.id.but4)
    RadioButton but4;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Holds the pages in tab order; each entry's index must match the page numbers used by both
     * listeners below, so reordering the add calls means changing both switch statements.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mygrade;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        // Defaults to 0 when the extra is absent; it must be read before initViews, which passes
        // it to the first fragment only.
        pageIndex = getIntent().getIntExtra("type",0);
        initViews();
    }

    private void initViews() {

        // The avatar is loaded only when a face image is set; otherwise the view keeps what the
        // layout gives it.
        if (App.getInstance().getFaceImg()!=null){
            Glide.with(this).load(App.getInstance().getFaceImg()).into(userFace);
        }
        userPhone.setText(App.getInstance().getPhone());
        /**分销商*/
        if (App.getInstance().getDistributorDegree() == 0) {
            // Each distributor degree from 0 to 9 selects one badge drawable; a degree outside
            // that range makes no call, so the badge keeps the layout's image. For example, degree
            // 3 reaches the fourth branch and sets ic_jinpai.
            fmsGrade.setImageResource(R.drawable.ic_yinhua);
        }else if (App.getInstance().getDistributorDegree() == 1) {
            fmsGrade.setImageResource(R.drawable.ic_jinhua);
        }else if (App.getInstance().getDistributorDegree() == 2) {
            fmsGrade.setImageResource(R.drawable.ic_yinpai);
        }else if (App.getInstance().getDistributorDegree() == 3) {
            fmsGrade.setImageResource(R.drawable.ic_jinpai);
        }else if (App.getInstance().getDistributorDegree() == 4) {
            fmsGrade.setImageResource(R.drawable.ic_yinbei);
        }else if (App.getInstance().getDistributorDegree() == 5) {
            fmsGrade.setImageResource(R.drawable.ic_jinbei);
        }else if (App.getInstance().getDistributorDegree() == 6) {
            fmsGrade.setImageResource(R.drawable.ic_yinguan);
        }else if (App.getInstance().getDistributorDegree() == 7) {
            fmsGrade.setImageResource(R.drawable.ic_jinguan);
        }else if (App.getInstance().getDistributorDegree() == 8) {
            fmsGrade.setImageResource(R.drawable.ic_yinxiang);
        }else if (App.getInstance().getDistributorDegree() == 9) {
            fmsGrade.setImageResource(R.drawable.ic_jinxiang);
        }

        /**供货商*/
        if (App.getInstance().getSupplierDegree() == 0) {
            // Same scheme for the supplier badge: degrees 0 to 9 map to one drawable each, and any
            // other value sets nothing; degree 0 gives ic_huolang.
            ghsGrade.setImageResource(R.drawable.ic_huolang);
        }else if (App.getInstance().getSupplierDegree() == 1) {
            ghsGrade.setImageResource(R.drawable.ic_xiaofan);
        }else if (App.getInstance().getSupplierDegree() == 2) {
            ghsGrade.setImageResource(R.drawable.ic_zhanggui);
        }else if (App.getInstance().getSupplierDegree() == 3) {
            ghsGrade.setImageResource(R.drawable.ic_shanggu);
        }else if (App.getInstance().getSupplierDegree() == 4) {
            ghsGrade.setImageResource(R.drawable.ic_dakuan);
        }else if (App.getInstance().getSupplierDegree() == 5) {
            ghsGrade.setImageResource(R.drawable.ic_caizhu);
        }else if (App.getInstance().getSupplierDegree() == 6) {
            ghsGrade.setImageResource(R.drawable.ic_fuhao);
        }else if (App.getInstance().getSupplierDegree() == 7) {
            ghsGrade.setImageResource(R.drawable.ic_guizu);
        }else if (App.getInstance().getSupplierDegree() == 8) {
            ghsGrade.setImageResource(R.drawable.ic_wangye);
        }else if (App.getInstance().getSupplierDegree() == 9) {
            ghsGrade.setImageResource(R.drawable.ic_caishen);
        }

        // Tab taps move the pager without a scroll animation because of the false argument; but1
        // to but4 map to pages 0 to 3 in order, and any other id is ignored.
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.but1:
                        viewpager.setCurrentItem(0, false);
                        break;
                    case R.id.but2:
                        viewpager.setCurrentItem(1, false);
                        break;
                    case R.id.but3:
                        viewpager.setCurrentItem(2, false);
                        break;
                    case R.id.but4:
                        viewpager.setCurrentItem(3, false);
                        break;
                }
            }
        });

        // Page 0 is the only fragment given pageIndex, so the extra affects what the first tab
        // shows, not which tab opens.
        fragments.add(new GradeFengMangShiFragment(pageIndex));
        fragments.add(new GradeGonghuoshangFragment());
        fragments.add(new GradeRiZhiFragment());
        fragments.add(new GradeDengjiFragment());
        viewpager.setAdapter(new GradePagerAdapter(getSupportFragmentManager(), fragments));
        // Page 0 is shown first whatever the extra holds; this runs before the page listener is
        // attached, so it does not check a button through that listener.
        viewpager.setCurrentItem(0);
        viewpager.setNoScroll(true);
        // Keeps the radio group in step when the page changes: positions 0 to 3 check but1 to
        // but4, and other positions are ignored. Checking a button then fires the radio listener
        // above, which asks for the page already shown.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        radio.check(R.id.but1);
                        break;
                    case 1:
                        radio.check(R.id.but2);
                        break;
                    case 2:
                        radio.check(R.id.but3);
                        break;
                    case 3:
                        radio.check(R.id.but4);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Closes the screen by finishing the activity.
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
