/*
 * Shows the signed-in user's own reviews. The screen has a header with avatar and name, a strip of
 * up to five product images taken from the user's reviews, and a two-tab pager. initData binds the
 * views through initViews, then loadEvaluates fetches the review list off the main thread and
 * fills evaluateList and the image strip on the main thread. onClick reads the same evaluateList
 * to open the review behind a tapped image, so an image only responds once the list holds an entry
 * at its position. After the pager is attached, the tab widths are reshaped by reflection into the
 * TabLayout's internal strip.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.favorites.ShowEvaluateAllFragment;
import com.obdenix.uubaoku.module.my.favorites.ShowEvaluatePicFragment;
import com.obdenix.uubaoku.module.my.model.ShowEvaluateBean;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.newmain.adapter.GoodsPagerAdapter;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import com.hll.android.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/*
*功能:订单评价
* 1.选项卡切换
* 2.加载数据
*/
public class AppraiseOrderFormActivity extends BaseActivity implements  View.OnClickListener{


    @Override
    protected int getLayoutId() {
        // Every id looked up in initViews must exist in this layout; otherwise findViewById
        // returns null and the first setter on that view throws a NullPointerException.
        return R.layout.activity_generalize_commodity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // initViews creates evaluateList and binds the image views that the response handler of
        // loadEvaluates reads and writes, so it comes first.
        initViews();
        loadEvaluates();
    }

    /**
     * These tab titles are paired by index with fragmentInstances. initFragments reads entries 0
     * and 1 of both arrays, so each array needs at least two entries.
     */
    private String[] tabTitles = {"全部评价", "有图评价"};
    /**
     * Both fragments are created when the activity object is constructed, before initData runs,
     * and these same instances are handed to the pager adapter.
     */
    private Object[] fragmentInstances = {ShowEvaluateAllFragment.newInstance(), ShowEvaluatePicFragment.newInstance()};
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * Copies index 0 and 1 of the two arrays into titles and fragments, keeping title i with
     * fragment i. It must run before the lists are passed to the adapter setters in initViews.
     */
    private void initFragments() {
        titles = new ArrayList<String>();
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < 2; i++) {
            titles.add(tabTitles[i]);
            fragments.add((Fragment) fragmentInstances[i]);
        }
    }

    /**
     * Reaches into TabLayout's private mTabStrip field by reflection and gives every tab view zero
     * padding and a StringUtils.dp2px(40) margin on both sides. setMarginStart and setMarginEnd
     * exist from API 17, which the annotation declares. This only finds tab views after
     * setupWithViewPager has created them. If the field is absent, getDeclaredField throws and
     * initViews catches it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void adjustTabIndicator() throws NoSuchFieldException, IllegalAccessException {
        Field field = tabLayout.getClass().getDeclaredField("mTabStrip");
        field.setAccessible(true);
        LinearLayout mTabStrip = (LinearLayout) field.get(tabLayout);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip; with two tabs,
            // each gets half the width, less its margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMarginStart(StringUtils.dp2px(40));
            params.setMarginEnd(StringUtils.dp2px(40));
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view bound in initViews, and the view id picks the
        // action.
        switch (v.getId()) {
            case R.id.ll_close:

                finish();
                break;
            case R.id.ll_set:

                // The settings entry only shows a placeholder toast.
                ToastUtils.showToast(App.getContext(),"...");

                break;
            case R.id.tet_pingjia:

                // Opens the order list with the int extra "order" set to 5; the receiving activity
                // decides what that value selects.
                startActivity(new Intent(this, OnlineRetailersOrderActivity.class).putExtra("order", 5));

                break;
            case R.id.img_goods1:

                // Each image case checks the list size first, so a tap before the response
                // arrives, or on a slot with no review, does nothing. For example, with two
                // reviews, tapping img_goods3 sees size 2 <= 2 and breaks instead of calling
                // get(2).
                if (evaluateList.size() <= 0) break;
                // Opens the review of that entry's order, passing its order number and the boolean
                // extra yORn set to true. Images 2 to 4 repeat this with indexes 1 to 3.
                Intent i1 = new Intent(AppraiseOrderFormActivity.this, OrderEvaluateActivity.class);
                i1.putExtra("orderNO", evaluateList.get(0).getOrderNo());
                i1.putExtra("yORn", true);
                startActivity(i1);

                break;
            case R.id.img_goods2:

                if (evaluateList.size() <= 1) break;
                Intent i2 = new Intent(AppraiseOrderFormActivity.this, OrderEvaluateActivity.class);
                i2.putExtra("orderNO", evaluateList.get(1).getOrderNo());
                i2.putExtra("yORn", true);
                startActivity(i2);

                break;
            case R.id.img_goods3:

                if (evaluateList.size() <= 2) break;
                Intent i3 = new Intent(AppraiseOrderFormActivity.this, OrderEvaluateActivity.class);
                i3.putExtra("orderNO", evaluateList.get(2).getOrderNo());
                i3.putExtra("yORn", true);
                startActivity(i3);

                break;
            case R.id.img_goods4:

                if (evaluateList.size() <= 3) break;
                Intent i4 = new Intent(AppraiseOrderFormActivity.this, OrderEvaluateActivity.class);
                i4.putExtra("orderNO", evaluateList.get(3).getOrderNo());
                i4.putExtra("yORn", true);
                startActivity(i4);

                break;
            case R.id.tet_more:

                // The more link only shows a toast announcing that more comes in a later update.
                ToastUtils.showToast(App.getContext(),"更多后续更新");

                break;

            default:
                break;
        }
    }

    private TextView titleView;//标题
    private LinearLayout closeLayout;//关闭
    private LinearLayout setLayout;//设置
    protected CircleImageView avatarView;//用户图像
    protected TextView nameView;//用户名字
    protected TextView pingjiaView;//评价入口
    /**
     * goodsImage1 to goodsImage5 show the product images of the first five entries of
     * evaluateList, in order; only the first four get click listeners.
     */
    protected ImageView goodsImage1;//最佳评价的商品图像
    protected ImageView goodsImage2;
    protected ImageView goodsImage3;
    protected ImageView goodsImage4;
    protected ImageView goodsImage5;
    protected TextView moreView;//更多
    /**
     * zuipingLayout and zuipingView are hidden together when the response holds an empty review
     * list.
     */
    protected LinearLayout zuipingLayout;
    protected View zuipingView;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * API client obtained from ServiceFactory when the activity is constructed and used by
     * loadEvaluates.
     */
    private final UuApi apiService = ServiceFactory.getShopApi();//请求数据

    private void initViews(){

        // Created here, before any listener is set, so onClick and the response handler always
        // find a list to read.
        evaluateList = new ArrayList<>();

        //标题
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("我的评价");
        //关闭
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        //设置
        setLayout = (LinearLayout) findViewById(R.id.ll_set);
        setLayout.setOnClickListener(this);
        //用户图像
        avatarView = (CircleImageView) findViewById(R.id.img_touxiang);
        //用户昵称
        nameView = (TextView) findViewById(R.id.tet_name);
        //评价入口
        pingjiaView = (TextView) findViewById(R.id.tet_pingjia);
        pingjiaView.setOnClickListener(this);
        //最佳评价的商品图像
        goodsImage1 = (ImageView) findViewById(R.id.img_goods1);
        goodsImage1.setOnClickListener(this);
        goodsImage2 = (ImageView) findViewById(R.id.img_goods2);
        goodsImage2.setOnClickListener(this);
        goodsImage3 = (ImageView) findViewById(R.id.img_goods3);
        goodsImage3.setOnClickListener(this);
        goodsImage4 = (ImageView) findViewById(R.id.img_goods4);
        goodsImage4.setOnClickListener(this);
        goodsImage5 = (ImageView) findViewById(R.id.img_goods5);
        //更多
        moreView = (TextView) findViewById(R.id.tet_more);
        moreView.setOnClickListener(this);

        zuipingLayout = (LinearLayout) findViewById(R.id.lay_zuiping);
        zuipingView = findViewById(R.id.view_zuiping);

        //用户头像
        if (App.getInstance().getFaceImg()!=null){
            Glide.with(this).load(App.getInstance().getFaceImg()).into(avatarView);
        }else{
            avatarView.setImageResource(R.drawable.img_touxiang_zanwei);
        }
        //用户昵称
        nameView.setText(App.getInstance().getUserName());

        //选项卡切换
        tabLayout = (TabLayout) findViewById(R.id.tabTop);
        viewPager = (ViewPager) findViewById(R.id.pager);
        GoodsPagerAdapter adapter = new GoodsPagerAdapter(getSupportFragmentManager());
        // initFragments must fill titles and fragments before the adapter setters below receive
        // the lists.
        initFragments();
        adapter.setTitles(titles);
        adapter.setFragments(fragments);
        // A limit of 2 covers both pages, so neither fragment is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // Creates one tab per adapter page using its titles; the tab views that adjustTabIndicator
        // reshapes exist only after this call.
        tabLayout.setupWithViewPager(viewPager);

        // A reflection failure is caught and logged, leaving the tabs at their default sizing
        // instead of crashing the screen.
        try {
            adjustTabIndicator();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the reviews from the last successful response, in server order. The response handler
     * clears and refills it, and onClick reads it by index.
     */
    private List<ShowEvaluateBean.ListBean> evaluateList;

    /**
     * 加载全部评论
     */
    private void loadEvaluates() {
        // Requests the current user's comment list with the string arguments "1", "6" and "0" as
        // given. The call runs on the io scheduler and results arrive on the main thread, where
        // views may be touched. The subscription is kept in the base activity's rxSubscriptions.
        rx.Subscription subscription = apiService.getCommentList(App.getInstance().getCurrentUserId(),
                "1", "6", "0")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the list and images stay as they were and only a generic
                        // load-error toast appears.
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so this cast relies on getCommentList emitting
                        // ResponseModel<ShowEvaluateBean> items.
                        handleResponse((ResponseModel<ShowEvaluateBean>) o);
                    }

                    void handleResponse(ResponseModel<ShowEvaluateBean> rm) {
                        // Only status 1 touches the list; any other status shows the server's
                        // message and leaves the screen unchanged.
                        if (rm.getCodeStatus() == 1) {
                            // Cleared first so that a repeated load replaces entries rather than
                            // appending them. When the new list is null, the old entries are
                            // already gone but the images keep their previous content.
                            evaluateList.clear();
                            if (rm.data.getList() != null) {
                                evaluateList.addAll(rm.data.getList());
                                // The branches load one image per review, up to five, and hide the
                                // unused slots. For example, three reviews load goodsImage1 to 3
                                // and hide images 4 and 5 and the more link. Nothing here makes a
                                // hidden view visible again.
                                if (rm.data.getList().size()==0){
                                    zuipingLayout.setVisibility(View.GONE);
                                    zuipingView.setVisibility(View.GONE);
                                }else if (rm.data.getList().size()==1){
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(0).getGoodsImage())
                                            .into(goodsImage1);
                                    goodsImage2.setVisibility(View.GONE);
                                    goodsImage3.setVisibility(View.GONE);
                                    goodsImage4.setVisibility(View.GONE);
                                    goodsImage5.setVisibility(View.GONE);
                                    moreView.setVisibility(View.GONE);
                                }else if (rm.data.getList().size()==2){
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(0).getGoodsImage())
                                            .into(goodsImage1);
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(1).getGoodsImage())
                                            .into(goodsImage2);
                                    goodsImage3.setVisibility(View.GONE);
                                    goodsImage4.setVisibility(View.GONE);
                                    goodsImage5.setVisibility(View.GONE);
                                    moreView.setVisibility(View.GONE);
                                }else if (rm.data.getList().size()==3){
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(0).getGoodsImage())
                                            .into(goodsImage1);
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(1).getGoodsImage())
                                            .into(goodsImage2);
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(2).getGoodsImage())
                                            .into(goodsImage3);
                                    goodsImage4.setVisibility(View.GONE);
                                    goodsImage5.setVisibility(View.GONE);
                                    moreView.setVisibility(View.GONE);
                                }else if (rm.data.getList().size()==4){
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(0).getGoodsImage())
                                            .into(goodsImage1);
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(1).getGoodsImage())
                                            .into(goodsImage2);
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(2).getGoodsImage())
                                            .into(goodsImage3);
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(3).getGoodsImage())
                                            .into(goodsImage4);
                                    goodsImage5.setVisibility(View.GONE);
                                    moreView.setVisibility(View.GONE);
                                }else{
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(0).getGoodsImage())
                                            .into(goodsImage1);
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(1).getGoodsImage())
                                            .into(goodsImage2);
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(2).getGoodsImage())
                                            .into(goodsImage3);
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(3).getGoodsImage())
                                            .into(goodsImage4);
                                    Glide.with(AppraiseOrderFormActivity.this).load(evaluateList.get(4).getGoodsImage())
                                            .into(goodsImage5);
                                }
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), rm.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

}
