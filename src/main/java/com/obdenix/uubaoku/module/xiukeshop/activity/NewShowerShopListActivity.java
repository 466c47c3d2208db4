/*
 * Shows the showroom page: the current user's shop header with logo, name, browse and favorite
 * counts, then a hot list and a new list. For each list, the first entry is shown in a featured
 * row and the remaining entries fill a horizontal RecyclerView. initData binds the views and
 * starts the first load. onResume reloads every time the user comes back, but not on the first
 * resume. loadShopData fetches on an IO thread, handles the result on the main thread, and keeps
 * one subscription that is cancelled on reload and in onDestroy. Clicks open list screens, passing
 * an optional "type" extra.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.module.xiukeshop.adapter.HotXiukeAdapter;
import com.obdenix.uubaoku.module.xiukeshop.adapter.NewXiukeAdapter;
import com.obdenix.uubaoku.module.xiukeshop.model.XiuchangBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 秀场页面
 */

public class NewShowerShopListActivity extends BaseActivity implements View.OnClickListener {
    protected TextView browseCountView;
    protected TextView favoriteCountView;
    protected LinearLayout hotLayout;
    protected LinearLayout hotXiukeLayout;
    protected LinearLayout newLayout;
    protected LinearLayout newXiukeLayout;
    protected RecyclerView hotRecycler;
    protected RecyclerView newRecycler;
    private HotXiukeAdapter hotAdapter;
    private NewXiukeAdapter newAdapter;
    protected TextView hotNameView;
    protected TextView hotTitleView;
    protected TextView newNameView;
    protected TextView newTitleView;
    protected RelativeLayout finishLayout;
    protected RelativeLayout searchLayout;
    protected CircleImageView shopLogoView;
    protected CircleImageView hotLogoView;
    protected CircleImageView newLogoView;
    protected TextView shopNameView;
    protected TextView browseText;
    protected TextView customizeText;
    /**
     * Stays true until the first onResume finishes, so the load that initData already started is
     * not requested a second time.
     */
    private boolean firstResume = true;
    /**
     * Backing list shared with hotAdapter. Loads clear and refill this same instance instead of
     * replacing it, so the adapter's reference stays valid.
     */
    private List<XiuchangBean.HotXiukeListBean> hotList;
    private List<XiuchangBean.NewXiukeListBean> newList;
    private UuApiService apiService = ServiceFactory.getMainApi();
    /**
     * The latest index request. It is replaced on each load and unsubscribed in onDestroy, so a
     * late response cannot write into views of a destroyed activity.
     */
    private Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_showershoplist_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Must run before loadShopData, because the response handler writes into the views and the
        // lists created in bindViews.
        bindViews();
        loadShopData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as returning from a list screen, refresh the counts and lists with a
        // fresh request.
        if (!firstResume) {
            loadShopData();
        }
        firstResume = false;
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending request so its handler does not touch views after destruction.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The featured hot row and the hot section header both open ShowerHotlistActivity without
        // an extra. The new pair passes type 1. The browse label and the browse count pass type 2.
        // The customize label and count open ShowerDingzhulistActivity.
        if (view.getId() == R.id.lay_hot1) {
            startActivity(new Intent(this, ShowerHotlistActivity.class));
        } else if (view.getId() == R.id.lay_hot_xiuchang) {
            startActivity(new Intent(this, ShowerHotlistActivity.class));
        } else if (view.getId() == R.id.lay_new1) {
            Intent intent = new Intent(this, ShowerHotlistActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (view.getId() == R.id.lay_new_xiuchang) {
            Intent intent = new Intent(this, ShowerHotlistActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (view.getId() == R.id.rel_finish)
            finish();
        else if (view.getId() == R.id.rel_sousou)
            startActivity(new Intent(this, SearchHotGoodsActivity.class));
        else if (view.getId() == R.id.tet_liulan) {
            Intent intent = new Intent(this, ShowerHotlistActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (view.getId() == R.id.tet_dingzhu)
            startActivity(new Intent(this, ShowerDingzhulistActivity.class));
        else if (view.getId() == R.id.tet_liulan_num) {
            Intent intent = new Intent(this, ShowerHotlistActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (view.getId() == R.id.tet_dingzhu_num)
            startActivity(new Intent(this, ShowerDingzhulistActivity.class));
    }

    private void bindViews() {
        shopLogoView = (CircleImageView) findViewById(R.id.img_dianpu);
        shopNameView = (TextView) findViewById(R.id.tet_dianpu_name);
        browseCountView = (TextView) findViewById(R.id.tet_liulan_num);
        browseCountView.setOnClickListener(this);
        favoriteCountView = (TextView) findViewById(R.id.tet_dingzhu_num);
        favoriteCountView.setOnClickListener(this);

        hotLogoView = (CircleImageView) findViewById(R.id.img_hot1);
        hotNameView = (TextView) findViewById(R.id.tet_hotname1);
        hotTitleView = (TextView) findViewById(R.id.tet_hottitle1);
        hotLayout = (LinearLayout) findViewById(R.id.lay_hot1);
        hotLayout.setOnClickListener(this);
        hotRecycler = (RecyclerView) findViewById(R.id.rec_hot);
        hotXiukeLayout = (LinearLayout) findViewById(R.id.lay_hot_xiuchang);
        hotXiukeLayout.setOnClickListener(this);

        newLogoView = (CircleImageView) findViewById(R.id.img_new1);
        newNameView = (TextView) findViewById(R.id.tet_newname1);
        newTitleView = (TextView) findViewById(R.id.tet_newtitle1);
        newLayout = (LinearLayout) findViewById(R.id.lay_new1);
        newLayout.setOnClickListener(this);
        newRecycler = (RecyclerView) findViewById(R.id.rec_new);
        newXiukeLayout = (LinearLayout) findViewById(R.id.lay_new_xiuchang);
        newXiukeLayout.setOnClickListener(this);

        finishLayout = (RelativeLayout) findViewById(R.id.rel_finish);
        finishLayout.setOnClickListener(this);
        searchLayout = (RelativeLayout) findViewById(R.id.rel_sousou);
        searchLayout.setOnClickListener(this);

        // The lists are created once here and handed to the adapters. Every later update works on
        // these same instances.
        hotList = new ArrayList<>();
        newList = new ArrayList<>();
        // Each RecyclerView gets its own LinearLayoutManager, because one manager instance cannot
        // be attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRecycler.setLayoutManager(linearLayoutManager);
        hotAdapter = new HotXiukeAdapter(this, hotList);
        hotRecycler.setAdapter(hotAdapter);

        LinearLayoutManager newRecyclerLayoutManager = new LinearLayoutManager(this);
        newRecyclerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newRecycler.setLayoutManager(newRecyclerLayoutManager);
        newAdapter = new NewXiukeAdapter(this, newList);
        newRecycler.setAdapter(newAdapter);


        browseText = (TextView) findViewById(R.id.tet_liulan);
        browseText.setOnClickListener(this);
        customizeText = (TextView) findViewById(R.id.tet_dingzhu);
        customizeText.setOnClickListener(this);

    }

    private void loadShopData() {
        // Requests the index for the current user id, with an empty second argument. If the
        // service returns no observable, nothing is loaded and the previous subscription stays in
        // place.
        Observable<ResponseModel<XiuchangBean>> observable = apiService.getXiuchangIndex(App.getInstance().getCurrentUserId(), "");
        if (observable == null) {
            return;
        }
        // Cancels the previous request, so an older response cannot arrive after the newer one and
        // overwrite the screen.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // subscribeOn(Schedulers.io()) runs the network call off the main thread.
        // observeOn(AndroidSchedulers.mainThread()) delivers results where views may be touched.
        // The Subscriber is raw, which is why onNext casts.
        subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged. The screen keeps whatever it showed last.
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<XiuchangBean>) o);
            }

            private void handleResponse(ResponseModel<XiuchangBean> response) {
                // Status code 1 is treated as success. Any other code shows the server's message
                // as a toast.
                if (response.getCodeStatus() == 1) {
                    if (response.data.getXiuKeInfo() != null) {
                        // Glide falls back to the placeholder avatar drawable if the logo fails to
                        // load. The header is left unchanged when no shop info is returned.
                        Glide.with(NewShowerShopListActivity.this).load(response.data.getXiuKeInfo().getLogoUrl()).error(R.drawable.img_touxiang_zanwei).into(shopLogoView);
                        shopNameView.setText(response.data.getXiuKeInfo().getXiukeName());
                    }

                    // Counts are converted to strings before being displayed.
                    browseCountView.setText(response.data.getBrowseCount() + "");
                    favoriteCountView.setText(response.data.getFavoriteCount() + "");
                    // Element 0 of each list fills the featured row. If a list is null or empty,
                    // the featured row keeps its previous contents.
                    if (response.data.getHotXiukeList() != null && response.data.getHotXiukeList().size() > 0) {
                        Glide.with(NewShowerShopListActivity.this).load(response.data.getHotXiukeList().get(0).getLogoUrl()).error(R.drawable.img_touxiang_zanwei).into(hotLogoView);
                        hotNameView.setText(response.data.getHotXiukeList().get(0).getXiukeName());
                        hotTitleView.setText(response.data.getHotXiukeList().get(0).getDescription());
                    }

                    if (response.data.getNewXiukeList() != null && response.data.getNewXiukeList().size() > 0) {
                        Glide.with(NewShowerShopListActivity.this).load(response.data.getNewXiukeList().get(0).getLogoUrl()).error(R.drawable.img_touxiang_zanwei).into(newLogoView);
                        newNameView.setText(response.data.getNewXiukeList().get(0).getXiukeName());
                        newTitleView.setText(response.data.getNewXiukeList().get(0).getDescription());
                    }

                    // The first entry is dropped because the featured row already shows it. For
                    // example, a hot list [A, B, C] shows A in the featured row and [B, C] in
                    // hotRecycler. A null or empty list leaves hotList empty.
                    hotList.clear();
                    if (response.data.getHotXiukeList() != null) {
                        hotList.addAll(response.data.getHotXiukeList());
                    }
                    if (hotList != null && hotList.size() > 0) {
                        hotList.remove(0);
                    }
                    newList.clear();
                    if (response.data.getNewXiukeList() != null) {
                        newList.addAll(response.data.getNewXiukeList());
                    }
                    if (newList != null && newList.size() > 0) {
                        newList.remove(0);
                    }
                    // Both adapters are notified only after both lists are rebuilt, so each
                    // RecyclerView redraws from the final contents.
                    hotAdapter.notifyDataSetChanged();
                    newAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());

                }

            }
        });
    }

}
