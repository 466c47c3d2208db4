/*
 * Shows a daily step-count ranking screen built from one ranking response, fetched with the fixed
 * arguments "1" and "60". That response fills four parts in order: the top-ranked user's cover,
 * the current user's own header row, a favorites list (entries with isFavorite 1) and the full
 * list. Tapping praise on a row raises its count locally in whichever list holds that user, then
 * sends a praise request. The step count in AppConfig.StepNum is uploaded on every resume. Share
 * info is fetched on first use and cached, and the ranking reloads at start and whenever an event
 * with code 16 arrives.
 */
package com.obdenix.uubaoku.module.newmain.activity;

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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MeritActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.adapter.PkRankAdapter;
import com.obdenix.uubaoku.module.newmain.model.SeniorityAmongBean;
import com.obdenix.uubaoku.module.newmain.model.ShareInfo;
import com.obdenix.uubaoku.observable.ActivitySubscriber;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.widget.ShareDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SheepPKActivity extends BaseActivity {
    @BindView(R.id.civ_pk_head)
    CircleImageView mCivPkHead;
    @BindView(R.id.tv_pk_name)
    TextView mTvPkName;
    @BindView(R.id.tv_pk_ranking)
    TextView mTvPkRanking;
    @BindView(R.id.tv_pk_praise)
    TextView mTvPkPraise;
    @BindView(R.id.iv_pk_praise)
    ImageView mIvPkPraise;
    @BindView(R.id.tv_pk_step)
    TextView mTvPkStep;
    @BindView(R.id.img_topfengmian_sheeppk)
    ImageView img_topfengmian_sheeppk;
    @BindView(R.id.ll_favorite)
    LinearLayout mLlFavorite;
    @BindView(R.id.scroll)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tet_username_sheeppk)
    TextView tet_username_sheeppk;
    @BindView(R.id.rv)
    RecyclerView mRvCommon;
    @BindView(R.id.rv_favorite)
    RecyclerView mRvFavorite;
    @BindView(R.id.img_touxiang_sheeppk)
    CircleImageView img_touxiang_sheeppk;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    /**
     * Shared by loadShareInfo, loadRankList and praiseUser; uploadSteps gets its own instance from
     * ServiceFactory.getMessageApi() instead.
     */
    private final SpreadShareApi apiService = ServiceFactory.getMessageApi();
    /**
     * Holds every ranked entry from the last response, while favoriteAdapter holds only the
     * entries flagged isFavorite 1; updatePraiseState keeps praise counts matched across both by
     * user id.
     */
    private PkRankAdapter commonAdapter;
    private PkRankAdapter favoriteAdapter;
    boolean enabled = true;
    /**
     * Stays null until loadShareInfo succeeds; after that the share button reuses it without
     * another request.
     */
    private ShareInfo shareInfo;
    @BindView(R.id.leftIconIv)
    ImageView mLeftIconIv;
    @BindView(R.id.titleTv)
    TextView mTitleTv;
    @BindView(R.id.rightIconIv)
    ImageView mRightIconIv;
    @BindView(R.id.lay_myyoudian)
    LinearLayout lay_myyoudian;
    @BindView(R.id.tet_youdian_num)
    TextView tet_youdian_num;

    @Override
    public void onEventComing(MultiHolder holder) {
        // Only code 16 reloads the ranking; every other event code is ignored here.
        if(holder.getCode() == 16){
            Logger.d( "开始更新步数");
            loadRankList();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Dark status-bar font is set before initViews, which ends by starting the first ranking
        // load.
        ActivityUtil.setStatusBarDarkFont(this,true);
        initViews();
    }

    private void initViews() {
        showActionBar(true);
        mTitleTv.setText("每日记步PK");
        mLeftIconIv.setOnClickListener(v -> {
            finish();
        });
        // With cached share info the dialog opens at once; otherwise loadShareInfo fetches it,
        // caches it and then opens the dialog.
        mRightIconIv.setOnClickListener(v -> {
            if (shareInfo != null) {
                showShareDialog(shareInfo);
            } else {
                loadShareInfo();
            }
        });
        mRvFavorite.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so both lists scroll as part of the enclosing
        // NestedScrollView, not on their own.
        mRvFavorite.setNestedScrollingEnabled(false);
        favoriteAdapter = new PkRankAdapter(this, new ArrayList<SeniorityAmongBean.ListBean>(), true);
        mRvFavorite.setAdapter(favoriteAdapter);

        favoriteAdapter.setListener(new PkRankAdapter.PkItemListener() {
            @Override
            public void onItemClick(View view, int position, SeniorityAmongBean.ListBean listBean) {
                KeepDetailAcitivty.start(SheepPKActivity.this,String.valueOf(listBean.getUserId()));
            }

            @Override
            public void onPraiseClick(View view, int position) {
                // The local count rises only for a row not yet praised, but the praise request
                // below is sent on every tap.
                if(!favoriteAdapter.getItems().get(position).isPraised()){
                    updatePraiseState(0,position);
                }
                praiseUser(favoriteAdapter.getItems().get(position).getWalkId()+"",position);
            }
        });

        mRvCommon.setLayoutManager(new LinearLayoutManager(this));
        mRvCommon.setNestedScrollingEnabled(false);
        commonAdapter = new PkRankAdapter(this, new ArrayList<SeniorityAmongBean.ListBean>(), false);
        mRvCommon.setAdapter(commonAdapter);
        commonAdapter.setListener(new PkRankAdapter.PkItemListener() {
            @Override
            public void onItemClick(View view, int position, SeniorityAmongBean.ListBean listBean) {
                KeepDetailAcitivty.start(SheepPKActivity.this,String.valueOf(listBean.getUserId()));
            }

            @Override
            public void onPraiseClick(View view, int position) {
                if(!commonAdapter.getItems().get(position).isPraised()){
                    updatePraiseState(1,position);
                }

                praiseUser(""+commonAdapter.getItems().get(position).getWalkId(),position);
            }
        });
        // Shows the logged-in user's integral, or empty text when App has no user.
        tet_youdian_num.setText(App.getInstance().user==null?"":App.getInstance().user.integral+"");
        // Opens MeritActivity through a debounced click, so rapid repeat taps do not start it
        // several times.
        RxHelper.debounceClick(lay_myyoudian, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(SheepPKActivity.this,MeritActivity.class);
                startActivity(intent);
            }
        });
        loadRankList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the step count is re-sent each time the
        // screen is shown.
        uploadSteps();
    }

    /**
     * 上传步数
     * */
    private void uploadSteps() {
        // A step count of 0 sends nothing.
        if (AppConfig.StepNum==0){
            return;
        }
        // The upload needs a non-empty current user id.
        if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId())){//如果已经登录了
            ServiceFactory.getMessageApi().saveWalkNum(App.getInstance().getCurrentUserId(), AppConfig.StepNum+""
            ).compose(RxTransformers.ioMainTransformer())

                    .subscribe(new BasicSubscriber(getBaseContext()) {
                        protected void onSuccess(Object model) {
                            handleResponse((ResponseModel<String>) model);
                        }

                        protected void handleResponse(ResponseModel<String> responseModel) {
                        }
                    });
        }

    }

    /**
     * 0 是喜爱列表里的点赞  1是普通
     *
     */
    private void updatePraiseState(int i, int position) {
        // After raising the tapped row, the same user is looked up in the other list and the first
        // matching row there is raised too, so both lists show one count. Example: a favorite row
        // with praiseNum 5 becomes 6 with isPraise 1, and that user's row in the full list goes
        // from 5 to 6 as well.
        if(i==0) {
            // 喜爱列表
            int userId = favoriteAdapter.getItems().get(position).getUserId();
            // No local change when nobody is logged in or when the tapped row is the current
            // user's own.
            if (App.getInstance().getCurrentUserId() == null || userId == Integer.parseInt(App.getInstance().getCurrentUserId())) {

            } else {
                int praiseNum = favoriteAdapter.getItems().get(position).getPraiseNum();
                favoriteAdapter.getItems().get(position).setPraiseNum((praiseNum+1));
                favoriteAdapter.getItems().get(position).setIsPraise(1);
                favoriteAdapter.notifyDataSetChanged();
                // Only the first row in the full list with the same user id is updated; the loop
                // stops there.
                for (int i1 = 0; i1 < commonAdapter.getItems().size(); i1++) {
                    if (userId == commonAdapter.getItems().get(i1).getUserId()) {
                        int praiseNum1 = commonAdapter.getItems().get(i1).getPraiseNum();
                        commonAdapter.getItems().get(i1).setIsPraise(1);
                        commonAdapter.getItems().get(i1).setPraiseNum((praiseNum1+1));
                        commonAdapter.notifyDataSetChanged();
                        break;
                    }
                }

            }
        }else if(i==1){
            // 普通列表
            int userId = commonAdapter.getItems().get(position).getUserId();
            if (App.getInstance().getCurrentUserId() == null || userId == Integer.parseInt(App.getInstance().getCurrentUserId())) {

            } else {
                int praiseNum = commonAdapter.getItems().get(position).getPraiseNum();
                commonAdapter.getItems().get(position).setPraiseNum((praiseNum+1));
                commonAdapter.getItems().get(position).setIsPraise(1);
                commonAdapter.notifyDataSetChanged();
                // The size is read once before the loop, and each index is checked again against
                // the live list before it is read or written.
                int size = favoriteAdapter.getItems().size();
                for (int i1 = 0; i1 < size; i1++) {
                    SeniorityAmongBean.ListBean listBean = null;
                    if (i1 < favoriteAdapter.getItems().size()){
                        listBean = favoriteAdapter.getItems().get(i1);
                    }
                    if(listBean!=null&&userId == listBean.getUserId()){
                        int praiseNum1 = listBean.getPraiseNum();
                        if (favoriteAdapter.getItems().size()>i1){
                            favoriteAdapter.getItems().get(i1).setIsPraise(1);
                            favoriteAdapter.getItems().get(i1).setPraiseNum((praiseNum1+1));
                            favoriteAdapter.notifyDataSetChanged();
                        }

                        break;
                    }
                }




            }
        }

    }

    private void loadShareInfo() {
        // A status other than 1 shows the server message as a toast; on success the info is cached
        // in shareInfo and the dialog opens.
        rxSubscriptions.add(RxHelper
                .applyIoMainSchedulers(apiService.getWalkShareInfo(App.getInstance().getCurrentUserId()))
                .subscribe(new ActivitySubscriber<ResponseModel<ShareInfo>>(this) {
                    @Override
                    public void onNext(ResponseModel<ShareInfo> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<ShareInfo> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getBaseContext(), responseModel.getMessage());
                        } else {
                            shareInfo = responseModel.data;
                            showShareDialog(shareInfo);
                        }
                    }

                }));
    }


    private void showShareDialog(ShareInfo responseModel) {
        new ShareDialog(this).setShareAction(() -> {
            // Sends the cached title, description and URL as a WeChat webpage share.
            ShareUtils.shareWebpageToWeChat(this, responseModel.Titile, responseModel.ShareDesc, responseModel.ShareUrl);
        }).show();
    }

    private void loadRankList() {
        rxSubscriptions.add(apiService.getWalkEarnSortList(App.getInstance().getCurrentUserId(), "1", "60")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<SeniorityAmongBean>(this) {

                    @Override
                    public void onDataReceived(SeniorityAmongBean datas) {
                        // All four steps read the same list: cover, own header, favorites filter,
                        // then the full list.
                        showCover(datas.getList(), datas.getBackGroudImg());
                        showMyRank(datas.getList());
                        updateFavoriteList(datas.getList());
                        updateCommonList(datas.getList());
                    }
                }));
    }

    /**
     * Replaces the full list's contents with the new response instead of appending.
     */
    private void updateCommonList(List<SeniorityAmongBean.ListBean> list) {
        commonAdapter.clearItems();
        commonAdapter.setItems(list);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps only entries with isFavorite 1 and hides the whole favorites section when none are
     * left.
     */
    private void updateFavoriteList(List<SeniorityAmongBean.ListBean> list) {
        favoriteAdapter.clearItems();
        for (SeniorityAmongBean.ListBean listBean : list) {
            if(listBean.getIsFavorite()==1){
                favoriteAdapter.addItem(listBean);
            }
        }
        if(favoriteAdapter.getItems().isEmpty()){
            mLlFavorite.setVisibility(View.GONE);
        }else{
            mLlFavorite.setVisibility(View.VISIBLE);
        }
        favoriteAdapter.notifyDataSetChanged();

    }

    private void showCover(List<SeniorityAmongBean.ListBean> list, String backGroudImg) {
        for (SeniorityAmongBean.ListBean listBean : list) {
            // Only the first entry with sortNum 1 fills the cover. If there is none, the cover
            // keeps whatever it showed before.
            if (listBean.getSortNum() == 1) {


                // That entry's own background image is used when it has one; otherwise the banner
                // file under AppConfig.img_path is loaded.
                if(!TextUtils.isEmpty(listBean.getBackGroudImg())){
                    Glide.with(SheepPKActivity.this).load(listBean.getBackGroudImg()).centerCrop().into(img_topfengmian_sheeppk);
                }else {
                    Glide.with(SheepPKActivity.this).load(AppConfig.img_path+"img_step_banner.png").centerCrop().into(img_topfengmian_sheeppk);
                }

                tet_username_sheeppk.setText(listBean.getNickName() + "占领了封面");
                Glide.with(this).load(listBean.getFaceImg()).into(img_touxiang_sheeppk);
                break;
            }
        }
    }

    private void showMyRank(List<SeniorityAmongBean.ListBean> list) {
        for (SeniorityAmongBean.ListBean listBean : list) {
            // Finds the current user's row by comparing the parsed current user id with each
            // entry's userId; without a login no row matches and the header is left as it was.
            if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId()) && listBean.getUserId() == Integer.parseInt(App.getInstance().getCurrentUserId())) {
                Glide.with(this).load(listBean.getFaceImg()).into(mCivPkHead);
                // Nicknames longer than 10 characters are cut to 10 and followed by "..."; a
                // 12-character name shows its first 10 plus the dots.
                if (listBean.getNickName().length() > 10) {
                    mTvPkName.setText(listBean.getNickName().substring(0, 10) + "...");
                } else {
                    mTvPkName.setText(listBean.getNickName());
                }
                mTvPkStep.setText(listBean.getWalkNum() + "步");
                // Counts below 10000 get the first color; 10000 or more get the second.
                if (listBean.getWalkNum() < 10000) {
                    mTvPkStep.setTextColor(Color.parseColor("#999999"));
                } else {
                    mTvPkStep.setTextColor(Color.parseColor("#FF7800"));
                }
                mTvPkRanking.setVisibility(View.VISIBLE);
                mTvPkRanking.setText("第" + listBean.getSortNum() + "名");
                mTvPkPraise.setText(listBean.getPraiseNum() + "");
                break;
            }
        }
        // Set after every load, even when the current user was not in the list, and opens the
        // detail screen for the current user id.
        mLlParent.setOnClickListener(v->{
            KeepDetailAcitivty.start(this,App.getInstance().getCurrentUserId());
        });
    }

    private void praiseUser(String walkId, int position) {
        // The server reply is not used; the list counts were already raised in updatePraiseState.
        rxSubscriptions.add(apiService.giveWalkPrize(App.getInstance().getCurrentUserId(),walkId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<String>>(this) {
                    protected void onSuccess(ResponseModel<String> model) {
                        handleResponse(model);
                    }

                    protected void handleResponse(ResponseModel<String> responseModel) {

                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sheeppk;
    }


    /**
     * Lets the user close this screen by swiping back.
     */
    protected boolean enableSwipeBack() {
        return true;
    }

}
