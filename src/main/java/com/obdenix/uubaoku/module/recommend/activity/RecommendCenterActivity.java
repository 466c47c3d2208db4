/*
 * Shows one user's recommendation space, using the user id passed in the launching intent.
 * initData checks that id, then setupViews builds the two-tab pager and wires the click handlers,
 * and loadUserInfo fetches the profile. The network callback fills the header views and sets
 * isFollowing. The follow button reads that flag to choose between followUser and unfollowUser,
 * and both of those set the flag again when the server reports success. Several controls behave
 * differently when the viewed id equals the signed-in user's id.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.NewDraftBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.ImageActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.newmain.fragment.MainGoodsFragment;
import com.obdenix.uubaoku.module.recommend.fragment.AssistGoodsFragment;
import com.obdenix.uubaoku.module.recommend.item.RecommendGoodsItem;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 带逛中心页面
 */
public class RecommendCenterActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lay_back)
    LinearLayout lay_back;

    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.userGrade)
    TextView userGrade;
    @BindView(R.id.followNum)
    TextView followNum;
    @BindView(R.id.fansNum)
    TextView fansNum;
    @BindView(R.id.tet_savenum)
    TextView tet_savenum;
    @BindView(R.id.linFollow)
    LinearLayout linFollow;
    @BindView(R.id.followImg)
    ImageView followImg;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.linChat)
    LinearLayout linChat;
    @BindView(R.id.canter_tab)
    TabLayout tableLayout;
    @BindView(R.id.canter_page)
    ViewPager viewPager;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.lay_fenlan)
    LinearLayout lay_fenlan;
    @BindView(R.id.lay_save)
    LinearLayout lay_save;
    @BindView(R.id.lay_follow)
    LinearLayout lay_follow;
    @BindView(R.id.lay_fan)
    LinearLayout lay_fan;
    @BindView(R.id.lay_caogao)
    LinearLayout lay_caogao;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.tet_caogaonum)
    TextView tet_caogaonum;
    private String nickName;
    private String avatarUrl;
    private String fanCount;
    /**
     * Starts false, so a follow click made before loadUserInfo returns calls followUser. It
     * changes only on a successful load, follow or unfollow.
     */
    private boolean isFollowing;//是否关注 false表示未关注
    List<BaseFragment> fragments;

    /**
     * 页码
     */
    private String pageIndex = "1";

    /**
     * One API client serves the profile load, follow and unfollow requests.
     */
    private final ApiService apiService = ServiceFactory.getCartApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_canter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // A null or empty id shows a toast and finishes before any view is set up. As a result,
        // setupViews and loadUserInfo only ever see a non-empty userId.
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast(App.getContext(), "\u53c2\u6570\u9519\u8bef");
            finish();
            return;
        }
        setupViews();
        loadUserInfo();
    }

    public String userId;

    public void setupViews() {
        // Both fragments receive this same Bundle, so each one reads the same "userId" argument.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecommendCenterActivity.this.finish();
            }
        });
         lay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecommendCenterActivity.this.finish();
            }
        });

        // List order is tab order: position 0 is the main goods fragment and position 1 is the
        // assist goods fragment. getPageTitle indexes the zone_products array by the same
        // position, so that array needs at least two entries.
        fragments = new ArrayList<>();
        MainGoodsFragment mainGoodsFragment = new MainGoodsFragment();
        AssistGoodsFragment assistGoodsFragment = new AssistGoodsFragment();
        mainGoodsFragment.setArguments(bundle);
        assistGoodsFragment.setArguments(bundle);
        fragments.add(mainGoodsFragment);
        fragments.add(assistGoodsFragment);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            String[] titles = getResources().getStringArray(R.array.zone_products);

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // This must follow setAdapter, because the tabs are built from the adapter's count and
        // titles. adjustTabPadding comes after it because it resizes the tab views created here.
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);//设置tab模式，当前为系统默认模式
        // If reflection fails, the stack trace is printed and the tabs keep their default sizing;
        // the rest of the setup still runs.
        try {
            adjustTabPadding();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // When the viewed profile is the signed-in user's own, the lay container is hidden.
        if (App.getInstance().getCurrentUserId().equals(userId)) {
            lay.setVisibility(View.GONE);
        } else {
            lay.setVisibility(View.VISIBLE);
        }
        linFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check repeats the own-profile test, so even a reachable button cannot
                // follow oneself.
                if (App.getInstance().getCurrentUserId().equals(userId)) {
                    ToastUtils.showToast(App.getContext(), "\u4e0d\u80fd\u5bf9\u81ea\u5df1\u8fdb\u884c\u5173\u6ce8\u54e6\uff01");
                } else {
                    if (isFollowing) {
                        unfollowUser();
                    } else {
                        followUser();
                    }
                }
            }
        });

        linChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.getInstance().getCurrentUserId().equals(userId)) {
                    ToastUtils.showToast(App.getContext(), "\u4e0d\u80fd\u8ddf\u81ea\u5df1\u804a\u5929\u54e6\uff01");
                } else {
                    // nickName stays null until loadUserInfo's onNext has run, so an early tap
                    // sends a null extra.
                    Intent intent = new Intent(RecommendCenterActivity.this, NewChatActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("nickName", nickName);
                    startActivity(intent);
                }
            }
        });
        // This is the inverse of the lay check above: lay_fenlan is visible only on the user's own
        // profile. The empty-id branch cannot occur here because initData has already rejected an
        // empty id.
        if (!TextUtils.isEmpty(userId) && !userId.equals(App.getInstance().getCurrentUserId())) {
            lay_fenlan.setVisibility(View.GONE);
        } else {
            lay_fenlan.setVisibility(View.VISIBLE);
        }
        // The draft count is all rows of the local draft table, loaded once at setup. It is not
        // refreshed when the user returns from DraftListActivity.
        NewDraftBeanDao newDraftBeanDao = DatabaseManager.getCache().getNewDraftBeanDao();
        tet_caogaonum.setText("" + newDraftBeanDao.loadAll().size());
        // avatarUrl is set by loadUserInfo. Before that, or when the server sends none, a tap only
        // shows a toast. Otherwise the image opens full screen through the "imgUrl" extra.
        RxHelper.debounceClick(userImg, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(avatarUrl)) {
                    ToastUtils.showToast(App.getContext(), "\u6682\u65e0\u56fe\u7247");
                } else {
                    Intent intent = new Intent(RecommendCenterActivity.this, ImageActivity.class);
                    intent.putExtra("imgUrl", avatarUrl);
                    startActivity(intent);
                }
            }
        });

        // Like the three handlers below, this one starts its activity with no extras.
        RxHelper.debounceClick(lay_save, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(RecommendCenterActivity.this, JianhaoColeteActivity.class);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(lay_follow, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(RecommendCenterActivity.this, MyFollowActivity.class);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(lay_fan, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(RecommendCenterActivity.this, MyFanActivity.class);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(lay_caogao, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(RecommendCenterActivity.this, DraftListActivity.class);
                startActivity(intent);
            }
        });
        // The offset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. At -750 the divider view shows; at -700 or -300 it is hidden.
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset < -700) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取空间数据
     */
    public void loadUserInfo() {
        // Work runs on the IO scheduler and results arrive on the main thread, so onNext can touch
        // views directly. The subscription goes into rxSubscriptions, which is inherited from
        // BaseActivity.
        Subscription subscription = apiService.getRecommendSpace(userId, pageIndex, userId, "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        // The follow state is unknown, so the follow button stays disabled.
                        linFollow.setEnabled(false);
                        // No retry is made; the header keeps whatever text the layout had.
                        ToastUtils.showToast(RecommendCenterActivity.this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    /**
                     * 返回数据解析
                     */
                    @Override
                    public void onNext(Object o) {
                        // The data fields are read without a null check, so a response whose data
                        // is null throws here.
                        ResponseModel<RecommendGoodsItem> responseModel = (ResponseModel<RecommendGoodsItem>) o;
                        nickName = responseModel.data.getNickName();
                        avatarUrl = responseModel.data.getFaceImg();
                        // A null avatar skips Glide and leaves the layout's default image. Glide
                        // is bound to the application context, so the load is not tied to this
                        // activity's lifecycle.
                        if (responseModel.data.getFaceImg() != null) {
                            Glide.with(getApplication()).load(responseModel.data.getFaceImg()).error(R.drawable.img_touxiang_zanwei).placeholder(R.drawable.img_touxiang_zanwei).centerCrop().into(userImg);
                        }
                        userGrade.setText(nickName);
                        followNum.setText(responseModel.data.getConcernNum());
                        fanCount = responseModel.data.getFanNum();
                        fansNum.setText(fanCount);
                        // Concatenating with "" turns the favorite count into text before it is
                        // set.
                        tet_savenum.setText("" + responseModel.data.getFavoriteNum());
                        // The flag is stored before the icon and label are chosen, so the flag and
                        // the label always agree after a load.
                        isFollowing = responseModel.data.isIsFollow();
                        if (responseModel.data.isIsFollow()) {
                            followImg.setImageResource(R.drawable.ic_canter_heart_red);
                            tvFollow.setText("\u5df2\u5173\u6ce8");
                        } else {
                            followImg.setImageResource(R.drawable.ic_canter_heart_gray);
                            tvFollow.setText("\u5173\u6ce8");
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    /**
     * 关注用户
     */
    private void followUser() {
        // The request sends the signed-in user's id as the follower and userId as the one being
        // followed.
        apiService.followZoneWithResult(App.getInstance().getCurrentUserId(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(RecommendCenterActivity.this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<String> responseModel = (ResponseModel<String>) o;
                        // Only status 1 counts as success. Any other status shows the server's
                        // message and leaves the icon, the label and isFollowing unchanged.
                        if (responseModel.getCodeStatus() == 1) {
                            followImg.setImageResource(R.drawable.ic_canter_heart_red);
                            tvFollow.setText("\u5df2\u5173\u6ce8");
                            // This sets true rather than toggling, so repeated successes keep the
                            // flag in step with the label.
                            isFollowing = true;
                        } else {
                            ToastUtils.showToast(RecommendCenterActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 取消关注用户
     */
    private void unfollowUser() {
        // Unlike followUser, only the target id is sent.
        apiService.cancelFollowZone(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(RecommendCenterActivity.this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<String> responseModel = (ResponseModel<String>) o;
                        // The same status-1 rule applies here: failure shows the server's message,
                        // and the UI and flag keep their following state.
                        if (responseModel.getCodeStatus() == 1) {
                            followImg.setImageResource(R.drawable.ic_canter_heart_gray);
                            tvFollow.setText("\u5173\u6ce8");
                            isFollowing = false;
                        } else {
                            ToastUtils.showToast(RecommendCenterActivity.this, responseModel.getMessage());
                        }

                    }
                });
    }

    /**
     * 调整TabLayout tab宽度
     *
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void adjustTabPadding() throws NoSuchFieldException, IllegalAccessException {
        // This reads TabLayout's private tab strip by name. If that field does not exist,
        // NoSuchFieldException is thrown and caught in setupViews.
        Field field = tableLayout.getClass().getDeclaredField("mTabStrip"); // 该变量在TabLayout中
        field.setAccessible(true);
        LinearLayout layout = (LinearLayout) field.get(tableLayout);
        // The loop covers every tab currently in the strip, which is two after setupWithViewPager.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes all tabs share the strip equally. With two tabs and 20dp
            // on each side, each tab gets (strip width minus 80dp) divided by 2. setMarginStart
            // and setMarginEnd need API 17, which is why the method is annotated with TargetApi.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
            params.setMarginStart(StringUtils.dp2px(20.0F));
            params.setMarginEnd(StringUtils.dp2px(20.0F));
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
