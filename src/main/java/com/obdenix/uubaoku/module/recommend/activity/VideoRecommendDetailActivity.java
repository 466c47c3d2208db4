/*
 * Shows a vertically paged, full-screen feed of video recommendations, starting from the entry
 * passed in the intent, with like, favourite, follow, comment, share and photo or video upload
 * actions for the page in view. loadRecommendList fills recommendList from the server, either
 * appending for load-more or replacing the list, and RecommendDetailAdapter binds each entry,
 * including timed goods tags that a 500 ms handler loop shows and hides against the playback
 * position. The scroll listener keeps currentPosition on the fully visible page and starts that
 * page's video when a snap settles. Most click handlers copy that page's id into the shared
 * recommendId field before calling the server, and load-more, comment submission and share also
 * overwrite it. recommendId is therefore both the id of the page being acted on and the starting
 * point of the next load.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.adapter.BaseRecyclerAdapter;
import com.obdenix.uubaoku.module.base.adapter.BaseViewHolder;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.view.StackBlur;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.recommend.item.ShowDetailCommentVideoItemViewProvider;
import com.obdenix.uubaoku.module.recommend.item.ShowGoodsVideoDetailItemViewProvider;
import com.obdenix.uubaoku.module.recommend.model.APPShopNavInfoBean;
import com.obdenix.uubaoku.module.recommend.model.JianhaoShareBean;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;
import com.obdenix.uubaoku.module.recommend.view.CommentPupWindow;
import com.obdenix.uubaoku.module.recommend.view.CustomPhoneDialog;
import com.obdenix.uubaoku.module.recommend.view.GoodsPositionMap;
import com.obdenix.uubaoku.module.recommend.view.MydetailJZVideoPlayerStandard;
import com.obdenix.uubaoku.module.recommend.view.RecommendPage;
import com.obdenix.uubaoku.module.recommend.view.ScrollLinearLayoutManager;
import com.obdenix.uubaoku.module.recommend.view.TagAlignment;
import com.obdenix.uubaoku.module.recommend.view.TagImageView;
import com.obdenix.uubaoku.module.recommend.view.TagInfo;
import com.obdenix.uubaoku.module.recommend.view.TagTextView;
import com.obdenix.uubaoku.module.recommend.view.TagViewGroup;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import me.drakeet.multitype.MultiTypeAdapter;

public class   VideoRecommendDetailActivity extends BaseActivity {


    @BindView(R.id.img_tuijian)
    ImageView img_tuijian;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.rec_video_newshowdetail)
    RecyclerView recVideoNewshowdetail;
    //分享弹窗
    PopupWindow popupWindow;
    @BindView(R.id.rel_finish)
    RelativeLayout relFinish;
    @BindView(R.id.rel_fenxiang)
    RelativeLayout relFenxiang;
    @BindView(R.id.linDaPei)
    LinearLayout linDaPei;
    @BindView(R.id.linPinLun)
    LinearLayout linPinLun;
    @BindView(R.id.linLove)
    LinearLayout linLove;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.lay_pignlun)
    LinearLayout layPignlun;
    @BindView(R.id.edit_pinglun)
    EditText editPinglun;
    @BindView(R.id.send_text_pinglun)
    TextView sendTextPinglun;
    @BindView(R.id.loveImg)
    ImageView loveImg;
    @BindView(R.id.img_close_message)
    ImageView img_close_message;
    @BindView(R.id.lay_bottom_message)
    LinearLayout lay_bottom_message;
    @BindView(R.id.butMoreComment)
    TextView butMoreComment;
    @BindView(R.id.show_commentlist)
    RecyclerView show_commentlist;
    @BindView(R.id.commentNum)
    TextView commentNum;
    @BindView(R.id.tet_pinlin)
    TextView tet_pinlin;
    @BindView(R.id.butNoComment)
    TextView butNoComment;
    /**
     * Shared between paging and actions: load-more sets it to the last loaded id, and the action
     * handlers set it to the id of the page at currentPosition. The share, report, delete, photo
     * and video flows then read whatever value it holds at that moment.
     */
    private String recommendId;
    /**
     * Set from the current page only when a share button is tapped; showSharePopup compares
     * publisherId with the current user to choose between delete and blacklist, and the report
     * screen receives publisherName.
     */
    private String publisherId;
    private String publisherName;

    /**
     * Makes each fling settle on exactly one page; the scroll listener asks it for the snapped
     * view to know which page's video to start.
     */
    private PagerSnapHelper snapHelper;
    private RecommendDetailAdapter detailAdapter;
    /**
     * findFirstCompletelyVisibleItemPosition on it gives currentPosition, and a page's close
     * button turns scrolling on through setScrollEnabled.
     */
    private ScrollLinearLayoutManager layoutManager;
    /**
     * Passed to detailAdapter at construction; loadRecommendList changes it in place and then
     * calls notifyDataSetChanged so the pages rebind.
     */
    private List<TuijianDetailBean> recommendList;
    /**
     * The four share fields are filled by loadShareInfo from the server reply and read later by
     * onActivityResult when sending to chats, so a share to friends uses whatever the last
     * loadShareInfo stored.
     */
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String shareUrl;
    /**
     * The entry handed in by the intent, shown as the first page until the first replace-mode
     * reply arrives, which overwrites it and sets this to null. While it is non-null, bindItem
     * skips building the detail panel and its close handler.
     */
    private TuijianDetailBean initialDetail;
    /**
     * Index of the fully visible page, recomputed on every scroll state change. It starts at 0, so
     * actions before any scroll target the first page, and it is negative when no page is fully
     * visible, which the click handlers check before indexing recommendList.
     */
    private int currentPosition;

    /**
     * Period in milliseconds of each holder's tag-visibility loop.
     */
    private static int progressInterval = 500;
    /**
     * Static, so one Handler is shared by every holder and every instance of this activity;
     * bindItem posts the tag loops on it and onDestroy clears it.
     */
    private static android.os.Handler handler = new android.os.Handler();
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;

    private final ApiService apiService = ServiceFactory.getCartApi();

    /**
     * Reads the starting id and the optional starting entry from the intent, then builds the views
     * before the first load, because the reply of loadRecommendList writes into recommendList and
     * detailAdapter, which initViews creates. The first load uses mode "1", which replaces the
     * list or merges over initialDetail when one was passed.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,false);
        recommendId = getIntent().getStringExtra("recommendId");
        initialDetail = (TuijianDetailBean) getIntent().getSerializableExtra("EXTRA_DATA");
        initViews();
        initRefresh();
        initScroll();
        loadRecommendList("1");
    }

     /**
      * Pull-to-refresh is turned off; only load-more is used, and it pages forward from the last
      * loaded entry.
      */
     public void initRefresh() {

         smartrefesh.setEnableRefresh(false);
        smartrefesh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (recommendList !=null && !recommendList.isEmpty()){
                    // The last entry's id becomes the starting point: with entries 41, 42, 43
                    // loaded, the next request starts from 43, and mode "0" appends the reply to
                    // the list.
                    recommendId =recommendList.get(recommendList.size()-1).getRecommendId()+"";
                    loadRecommendList("0");
                } else {
                    // With nothing loaded there is no id to page from, so the spinner is stopped
                    // at once instead of waiting for a request.
                    smartrefesh.finishLoadMore();
                }

            }
        });
    }

    private void initViews() {
        // relFinish is hidden and img_share shows a close icon; the handlers below make both
        // relFinish and relFenxiang just finish the activity.
        relFinish.setVisibility(View.GONE);
        img_share.setImageResource(R.drawable.img_close_write_x);
        recommendList = new ArrayList<>();
        // Seeds the list with the intent's entry so the first page can show before the server
        // replies; loadRecommendList later overwrites index 0 with the first item of the reply.
        if (initialDetail != null) {

            recommendList.add(initialDetail);

        }

        RxHelper.debounceClick(relFinish, new BackgroundTask() {
            @Override
            public void doInBackground() {
                VideoRecommendDetailActivity.this.finish();
            }


        });
        RxHelper.debounceClick(relFenxiang, new BackgroundTask() {
            @Override
            public void doInBackground() {
                VideoRecommendDetailActivity.this.finish();
            }


        });
        // Opens the camera, gallery and video dialog for the current page without asking for
        // permissions here; showPhotoDialog checks storage permission for each option itself.
        RxHelper.debounceClick(linDaPei, new BackgroundTask() {

            @Override
            public void doInBackground() {
                // A negative currentPosition means no page is fully visible, so there is no entry
                // to act on.
                if (currentPosition < 0)
                    return;

                // The id is stored before the login check, so recommendId changes even when the
                // user is sent to log in; the photo and video flows later parse it as an int.
                recommendId = recommendList.get(currentPosition).getRecommendId() + "";
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(VideoRecommendDetailActivity.this);
                } else {
                    showPhotoDialog(1);

                }
            }

        });
        // Replaces the bottom action bar with the inline comment bar for the current page.
        RxHelper.debounceClick(linPinLun, new BackgroundTask() {

            @Override
            public void doInBackground() {
                if (currentPosition < 0)
                    return;

                recommendId = recommendList.get(currentPosition).getRecommendId() + "";
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(VideoRecommendDetailActivity.this);
                } else {

                    // Focus is enabled and requested first so the keyboard opened by showKeyboard
                    // attaches to editPinglun; ADJUST_PAN pans the window so the field stays above
                    // the keyboard.
                    editPinglun.setFocusable(true);
                    editPinglun.setFocusableInTouchMode(true);
                    editPinglun.requestFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                    // These two are swapped back by the send button or by any scroll state change.
                    layBottom.setVisibility(View.GONE);
                    layPignlun.setVisibility(View.VISIBLE);
                    showKeyboard();
                }

            }


        });
        // givePrize reads both recommendId and currentPosition, so the id is set from the same
        // entry just before the call.
        RxHelper.debounceClick(linLove, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (currentPosition < 0)
                    return;

                recommendId = recommendList.get(currentPosition).getRecommendId() + "";
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(VideoRecommendDetailActivity.this);
                } else {

                    givePrize();

                }
            }
        });
        // Same action as linDaPei, but first asks for storage read, storage write and camera
        // through RxPermissions; isGranted is true only when all three are granted, and on denial
        // ActivityUtil.requestPermissions runs instead of the dialog.
        RxHelper.debounceClick(img_tuijian, new BackgroundTask() {

            @Override
            public void doInBackground() {
                if (currentPosition < 0)
                    return;

                recommendId = recommendList.get(currentPosition).getRecommendId() + "";
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(VideoRecommendDetailActivity.this);
                } else {

                    RxPermissions.getInstance(VideoRecommendDetailActivity.this)

                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)

                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean isGranted) {
                                    if (!isGranted) {
                                        ActivityUtil.requestPermissions(VideoRecommendDetailActivity.this);
                                    } else {
                                        showPhotoDialog(1);
                                    }
                                }
                            });

                }


            }
        });
        // Unlike the other buttons this does not refresh recommendId; submitComment takes the id
        // from the entry it is given.
        RxHelper.debounceClick(sendTextPinglun, new BackgroundTask() {

            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(VideoRecommendDetailActivity.this);

                } else {
                    // Empty text shows a toast and leaves the comment bar open with the keyboard
                    // up.
                    if (editPinglun.getText() == null || editPinglun.getText().toString().length() == 0) {
                        ToastUtils.showToast(App.getContext(), "请输入评论内容！");
                        return;
                    }
                    // With no fully visible page the comment is not sent, but the keyboard and
                    // bars are still reset below.
                    if (currentPosition >= 0)
                        submitComment(recommendList.get(currentPosition), editPinglun.getText().toString());
                    editPinglun.clearFocus();
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    im.hideSoftInputFromWindow(sendTextPinglun.getWindowToken(), 0);
                    // Clears the text and swaps back to the action bar; the check reads
                    // editPinglun's own visibility flag, not that of layPignlun.
                    if (editPinglun.getVisibility() == View.VISIBLE) {
                        editPinglun.setText("");
                        editPinglun.clearFocus();
                        layBottom.setVisibility(View.VISIBLE);
                        layPignlun.setVisibility(View.GONE);
                    }

                }


            }
        });

        // The snap helper must be attached to the same RecyclerView the scroll listener reads
        // from, so findSnapView returns one of its pages.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recVideoNewshowdetail);
        detailAdapter = new RecommendDetailAdapter(recommendList);
        layoutManager = new ScrollLinearLayoutManager(VideoRecommendDetailActivity.this);
        recVideoNewshowdetail.setLayoutManager(layoutManager);
        recVideoNewshowdetail.setAdapter(detailAdapter);


    }

    /**
     * Mode "0" appends the reply, "1" replaces the list, and "2" replaces it like "1" and then
     * rebuilds the comment panel from the first entry. The server only ever sees "0" or "1",
     * because "2" is sent as "1". The request starts from the current recommendId.
     */
    private void loadRecommendList(String isWeb) {

        apiService.getVideoList(recommendId, "6", isWeb.equals("2")?"1":isWeb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<TuijianDetailBean>>>() {
                    @Override
                    public void onCompleted() {
                        // finishLoadMore runs on completion and on error, so the load-more spinner
                        // stops whether or not the reply was usable.
                        smartrefesh.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        smartrefesh.finishLoadMore();
                        ToastUtils.showToast(VideoRecommendDetailActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<List<TuijianDetailBean>> model) {

                        // Any status other than 1 shows the server message and leaves the list
                        // unchanged.
                        if (model.getCodeStatus() != 1)
                            ToastUtils.showToast(VideoRecommendDetailActivity.this, model.getMessage());
                        else {


                                // Load-more: the reply is added after the pages already loaded, so
                                // currentPosition and visible pages keep their indexes.
                                if (isWeb.equals("0")) {
                                    smartrefesh.finishLoadMore();
                                    recommendList.addAll(model.data);

                                }else {
                                    // Merges over the seeded intent entry: index 0 is replaced by
                                    // the first reply item and the rest appended, so a reply of A,
                                    // B, C gives A, B, C instead of seed, A, B, C. initialDetail
                                    // is cleared even for an empty reply, and the seed then stays
                                    // at index 0.
                                    if (initialDetail != null) {
                                        for (int i = 0; i < model.data.size(); i++) {
                                            if (i == 0) {
                                                recommendList.set(0, model.data.get(0));
                                            } else {
                                                recommendList.add(model.data.get(i));
                                            }
                                        }
                                        initialDetail = null;
                                    } else {
                                        // Later replace-mode loads drop every loaded page,
                                        // including those added by load-more.
                                        recommendList.clear();
                                        recommendList.addAll(model.data);
                                    }

                                    // Mode "2" comes from submitComment and replyToComment; the
                                    // comment panel is rebuilt from index 0, the first entry of
                                    // the fresh list.
                                    if (isWeb.equals("2"))
                                        setupCommentSection(recommendList.get(0));
                                }




                            // Rebinds every page, which restarts each holder's tag loop and, once
                            // initialDetail is null, builds the detail panels that were skipped
                            // before.
                            detailAdapter.notifyDataSetChanged();

                        }
                    }


                });
    }

    private void initScroll() {
        recVideoNewshowdetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


                // Any scroll closes the inline comment bar and hides the keyboard; typed text
                // stays in editPinglun until sent.
                if (editPinglun.getVisibility() == View.VISIBLE) {

                    editPinglun.clearFocus();

                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    im.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                    layPignlun.setVisibility(View.GONE);
                    layBottom.setVisibility(View.VISIBLE);
                }
                // During a drag this may still point at the previous page or be negative; the IDLE
                // branch reads it after the snap has settled.
                currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                switch (newState) {

                    // On settle every video is released and only the snapped page's player is
                    // started, so at most one page plays at a time.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        View view2 = snapHelper.findSnapView(layoutManager);
                        if (view2 != null) {
                            JZVideoPlayer.releaseAllVideos();
                            RecyclerView.ViewHolder viewHolder1 = recyclerView.getChildViewHolder(view2);
                            if (viewHolder1 != null && viewHolder1 instanceof DetailViewHolder) {
                                MydetailJZVideoPlayerStandard videoPlayer = ((DetailViewHolder) viewHolder1).videoPlayer;
                                videoPlayer.startVideo();
                            }

                            // The heart icon follows the isPrize flag of the page at
                            // currentPosition, which givePrize sets on success; a negative
                            // position shows the gray heart.
                            boolean isLove = currentPosition >= 0 && recommendList.get(currentPosition).isIsPrize();
                            if (isLove)
                                loveImg.setImageResource(R.drawable.ic_show_love_red);
                            else
                                loveImg.setImageResource(R.drawable.ic_show_love_gray1);
                        }
                        break;

                    // Dragging a page whose title is still hidden performs its close button click,
                    // restoring the full-screen layout set up in bindItem; performClick does
                    // nothing when bindItem skipped that listener because initialDetail was still
                    // set.
                    case RecyclerView.SCROLL_STATE_DRAGGING:

                        View view = snapHelper.findSnapView(layoutManager);
                        // These returns leave the whole listener, which ends the same way as the
                        // break since nothing follows the switch.
                        if (view == null)
                            return;
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                        if (viewHolder == null)
                            return;
                        if (!(viewHolder instanceof DetailViewHolder))
                            return;
                        DetailViewHolder holder1 = (DetailViewHolder) viewHolder;
                        if (holder1.titleText.getVisibility() == View.GONE) {
                            holder1.closeImage.performClick();
                        }

                        break;
                }
            }
        });
    }

    /**
     * Reloads in replace mode whenever AppConfig.notyfit is 1; the flag is only read here, so each
     * resume reloads while it stays 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.notyfit == 1) {
            loadRecommendList("1");

        }
    }

    /**
     * Releases all players so playback stops while the activity is hidden; nothing here restarts
     * one, the next settle in the scroll listener does.
     */
    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();

    }

    /**
     * Because handler is static, removeCallbacksAndMessages(null) drops every task posted on it,
     * which ends all tag loops started by bindItem.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        JZVideoPlayer.releaseAllVideos();

    }

    /**
     * Shows the bottom comment panel for one entry: its count and links to CommentListActivity
     * when it has comments, a no-comment view otherwise, a list of its comments whose taps open a
     * reply popup, and tet_pinlin for commenting on the entry itself. Each call replaces the click
     * listeners and adapter set by the previous one.
     */
    private void setupCommentSection(TuijianDetailBean detail) {


        // The close button only hides the panel; the next call or a comment-count tap shows it
        // again.
        lay_bottom_message.setVisibility(View.VISIBLE);
        img_close_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lay_bottom_message.setVisibility(View.GONE);
            }
        });

        // Null and empty comment lists take the same branch, and the count is blanked rather than
        // showing 0.
        if (detail.getCommentlist() == null || detail.getCommentlist().size() == 0) {
            commentNum.setText("");
            butNoComment.setVisibility(View.VISIBLE);
            butMoreComment.setVisibility(View.GONE);


        } else if (detail.getCommentlist().size() >= 1) {
            commentNum.setText(detail.getCommentCount() + "");
            butNoComment.setVisibility(View.GONE);
            butMoreComment.setVisibility(View.VISIBLE);

            // The count and the more button both open the full list for this entry, passing its id
            // as a string extra.
            commentNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (App.getInstance().getCurrentUserId() == null) {
                        LoginChecker.startOneLoginIfLoggedOut(VideoRecommendDetailActivity.this);
                    } else {
                        Intent intent = new Intent(VideoRecommendDetailActivity.this, CommentListActivity.class);
                        intent.putExtra("recommendID", detail.getRecommendId() + "");
                        LoginChecker.startIfLoggedIn(VideoRecommendDetailActivity.this, intent);
                    }
                }

            });
            butMoreComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (App.getInstance().getCurrentUserId() == null) {
                        LoginChecker.startOneLoginIfLoggedOut(VideoRecommendDetailActivity.this);
                    } else {
                        Intent intent = new Intent(VideoRecommendDetailActivity.this, CommentListActivity.class);
                        intent.putExtra("recommendID", detail.getRecommendId() + "");
                        LoginChecker.startIfLoggedIn(VideoRecommendDetailActivity.this, intent);
                    }
                }
            });

        }

        // Copies the comments into a new list for the adapter; a null comment list gives an empty
        // adapter.
        List<TuijianDetailBean.CommentlistBean> items = new ArrayList<>();
        if (detail.getCommentlist() != null)
            items.addAll(detail.getCommentlist());

        final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        ShowDetailCommentVideoItemViewProvider itemViewProvider = new ShowDetailCommentVideoItemViewProvider();
        // Tapping a comment replies to that comment, using its commendId, its author's id and
        // nickname.
        itemViewProvider.setOnItemClickLitener(new ShowDetailCommentVideoItemViewProvider.OnItemClickLitener() {
            @Override
            public void click(TuijianDetailBean.CommentlistBean author, View view) {
                showReplyToComment(author.getCommendId(), author.getUserId() + "", author.getNickName());
            }

        });
        adapter.register(TuijianDetailBean.CommentlistBean.class, itemViewProvider);
        show_commentlist.setAdapter(adapter);
        show_commentlist.setLayoutManager(new LinearLayoutManager(VideoRecommendDetailActivity.this));
        adapter.notifyDataSetChanged();
        // tet_pinlin comments on the entry itself through showReplyToDetail.
        RxHelper.debounceClick(tet_pinlin, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showReplyToDetail(detail);
            }
        });

    }

    /**
     * Opens a CommentPupWindow for commenting on the entry. Both buttons close the keyboard first;
     * an empty submit shows a toast and keeps the popup open, otherwise it is dismissed and
     * submitComment posts the text.
     */
    private void showReplyToDetail(TuijianDetailBean detail) {


        CommentPupWindow commentWindow = new CommentPupWindow(this);
        commentWindow.commentEdit.setHint("回复:");
        commentWindow.setCommentListener(new CommentPupWindow.OnCommentActionListener() {
            @Override
            public void onCancelClicked() {
                closeKeyboard(commentWindow.commentEdit);
                commentWindow.dismiss();
            }

            @Override
            public void onSubmitClicked(int btnId) {
                closeKeyboard(commentWindow.commentEdit);
                String comment = commentWindow.commentEdit.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showToast(App.getContext(), "请输入回复内容");
                    return;
                }
                commentWindow.dismiss();
                submitComment(detail, comment);
            }
        });
    }
    /*回复评论楼*/

    private void showReplyToComment(String id, String userId, String name) {
        // Same popup flow as showReplyToDetail, but the hint names the comment's author,
        // submission goes to replyToComment and the keyboard is not closed here.
        CommentPupWindow commentWindow = new CommentPupWindow(this);
        commentWindow.commentEdit.setHint("回复" + name + ":");
        commentWindow.setCommentListener(new CommentPupWindow.OnCommentActionListener() {
            @Override
            public void onCancelClicked() {
                commentWindow.dismiss();
            }

            @Override
            public void onSubmitClicked(int btnId) {
                String comment = commentWindow.commentEdit.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showToast(App.getContext(), "请输入回复内容");
                    return;
                }
                commentWindow.dismiss();
                replyToComment(id, userId, comment);

            }
        });
    }

    /**
     * Sends the comment id received as recommendIDs, the comment author's id, the current user and
     * the text. On status 1 it reloads in mode "2" from the current recommendId, which also
     * rebuilds the comment panel from the first entry; onError is not overridden here, so network
     * errors are handled by BasicSubscriber.
     */
    public void replyToComment(String recommendIDs, String userId, String message) {
        ServiceFactory.getCartApi().replyComment(recommendIDs, userId, App.getInstance().getCurrentUserId(), message)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel model) {
                        if (model.getCodeStatus() == 1)
                            loadRecommendList("2");
                        else
                            ToastUtils.showToast(App.getContext(), model.getMessage());

                    }
                });
    }


    /**
     * Follows the given user as the current user and, on status 1, hides the follow view passed
     * in; other statuses show the server message.
     */
    private void followUser(String userId, TextView v_guanzhu) {
        ServiceFactory.getCartApi().followZone(

                App.getInstance().getCurrentUserId(),
                userId)

                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<BaseBean> data) {
                        if (data.getCodeStatus() == 1) {
                            v_guanzhu.setVisibility(View.GONE);
                        }

                        else
                            ToastUtils.showToast(App.getContext(), data.getMessage());

                    }

                });


    }

    /**
     * Sends one addFavorite request and, on status 1, flips the local favourite state instead of
     * reloading the page.
     */
    private void toggleFavorite(TextView tvLove, TuijianDetailBean detail) {
        // The request uses the id of detail. The count and icon updated
        // on success belong to detail and the given view.
        apiService.addFavorite(App.getInstance().getCurrentUserId(), detail.getRecommendId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(),"加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        if (model.getCodeStatus() != 1)
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        else {
                            // Both the shown and the stored count are derived from the old flag,
                            // so the flag must flip last: favourite with 10 shows and stores 9 and
                            // becomes not favourite; not favourite with 10 gives 11.
                            tvLove.setText((detail.isFavorite() ? detail.getFavoriteNum() - 1 : detail.getFavoriteNum() + 1) + "");
                            detail.setFavoriteNum(detail.isFavorite() ? detail.getFavoriteNum() - 1 : detail.getFavoriteNum() + 1);
                            detail.setFavorite(!detail.isFavorite());
                            // setCompoundDrawables draws with the drawable's own bounds, so they
                            // are set to its minimum size first; without bounds it would not be
                            // drawn.
                            Drawable drawable = getResources().getDrawable(detail.isFavorite() ? R.drawable.img_article_love_yellow : R.drawable.img_article_love_write);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvLove.setCompoundDrawables(null, drawable, null, null);
                        }
                    }
                });
    }

    /**
     * Looks up how the shop for shopId should open and navigates there. On status 1 a logged-out
     * user is sent to login and this activity stays open; otherwise it opens the target and
     * finishes.
     */
    private void openShopNav(String shopId, Context context) {
        ServiceFactory.getCartApi().getShopNavInfo(shopId + "")

                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<APPShopNavInfoBean>>(App.getContext(), true) {
                    @Override
                    protected void onSuccess(ResponseModel<APPShopNavInfoBean> data) {
                        if (data.getCodeStatus() == 1) {
                            if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                LoginChecker.startOneLoginIfLoggedOut(context);
                                //跳登录
                                return;
                            }

                            // isNav 1, 2 and 3 all open the shop's own navigation screen; any
                            // other value opens the main screen for this shop.
                            if (data.data.getIsNav() == 1 || data.data.getIsNav() == 2 || data.data.getIsNav() == 3) {
                                //三个都是导航页
                                if (!TextUtils.isEmpty(data.data.getNavInfo())){
                                    // navInfo arrives URL-encoded, so Uri.decode runs before Gson
                                    // parses it as a NavInfoBean list.
                                    List<NavInfoBean> list = new Gson().fromJson(Uri.decode(data.data.getNavInfo()), new TypeToken<List<NavInfoBean>>() {
                                    }.getType());
                                    OnesOwnShopActivity.start2(App.getContext(), shopId, data.data.getIsNav(), list);
                                }
                            } else {
                                //跳首页
                                Navigator.openMainActivity(shopId);
                            }

                            // Finishes after either navigation branch; an empty navInfo with isNav
                            // 1 to 3 opens nothing but still finishes.
                            finish();
                        } else {
                            ToastUtils.showToast(App.getContext(), data.getMessage());
                        }
                    }
                });
    }

    /**
     * The photo callback tells camera and gallery results apart by these two request codes, which
     * showPhotoDialog passes to GalleryFinal.
     */
    final private int cameraRequestCode = 11;
    private List<String> cameraPaths;
    final private int galleryRequestCode = 1001;
    /**
     * Receives GalleryFinal results and forwards the chosen paths to JianImgCaijianActivity with
     * mainId "1", recommendId as an int and a photo flag of 0 for camera or 1 for gallery.
     * recommendId must hold a numeric id here, since Integer.parseInt throws NumberFormatException
     * otherwise.
     */
    private cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback photoCallback = new cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int i, List list) {

            switch (i) {
                case cameraRequestCode:
                    // Camera results carry one photo; only the first entry of the list is used.
                    if (list != null) {
                        cameraPaths = new ArrayList<>();
                        cameraPaths.add(((cn.finalteam.galleryfinal.model.PhotoInfo) list.get(0)).getPhotoPath());

                        if (cameraPaths == null || cameraPaths.size() == 0) {
                            ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                            showPhotoDialog(1);
                        } else {
                            Intent intent = new Intent(VideoRecommendDetailActivity.this, JianImgCaijianActivity.class);
                            intent.putExtra("mainId", "1");
                            intent.putExtra("commendId", Integer.parseInt(recommendId));
                            intent.putExtra("photo",0);
                            intent.putExtra("STRINGLIST", (ArrayList) cameraPaths);
                            VideoRecommendDetailActivity.this.startActivity(intent);

                        }
                    }
                    break;
                case galleryRequestCode:
                    if (list != null) {
                        // Gallery results keep every selected photo in selection order, up to the
                        // 6 allowed by showPhotoDialog.
                        List<String> photos = new ArrayList<>();
                        for (int j = 0; j < list.size(); j++) {
                            photos.add(((cn.finalteam.galleryfinal.model.PhotoInfo) list.get(j)).getPhotoPath());
                        }
                        // An empty selection shows a toast and reopens the option dialog.
                        if (photos == null || photos.size() == 0) {
                            ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                            showPhotoDialog(1);

                        } else {
                            Intent intent = new Intent(VideoRecommendDetailActivity.this, JianImgCaijianActivity.class);
                            intent.putExtra("mainId", "1");
                            intent.putExtra("commendId", Integer.parseInt(recommendId));
                            intent.putExtra("photo",1);

                            intent.putExtra("STRINGLIST", (ArrayList) photos);
                            VideoRecommendDetailActivity.this.startActivity(intent);
                        }

                    }
                    break;
            }
        }

        // Failures are ignored and the user stays on this screen.
        @Override
        public void onHanlderFailure(int i, String s) {

        }
    };

    /**
     * Fetches share text for recommendId, which the share button has just set from the current
     * page, stores it in the share fields for onActivityResult and opens the share popup. v is the
     * love count view, passed through so the popup's favourite action can update it.
     */
    private void loadShareInfo(TextView v, TuijianDetailBean detail) {
        apiService.getRecommendShareUrl(recommendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<JianhaoShareBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        ToastUtils.showToast(App.getContext(),"加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<JianhaoShareBean> model) {
                        if (model.getCodeStatus() != 1)
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        else {
                            shareTitle = model.data.getShareTitle();
                            shareContent = model.data.getShareContent();
                            shareImage = model.data.getShareImage();
                            shareUrl = model.data.getShareUrl();
                            showSharePopup(model.data.getShareTitle(), model.data.getShareContent(), model.data.getShareImage(), model.data.getShareUrl(), v, detail);

                        }
                    }
                });
    }


    /**
     * Builds and shows a bottom share sheet with channel buttons, favourite, a blacklist-or-delete
     * action and report. The parameters shadow the share fields of the same names, so the channel
     * handlers use the values passed in.
     */
    private void showSharePopup(String shareTitle, String shareContent,
                                String shareImage, String shareUrl, TextView v, TuijianDetailBean detail) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_sharepup, null);

        TextView tet_quxiao = (TextView) contentView.findViewById(R.id.tet_quxiao);
        LinearLayout lay_weixin = (LinearLayout) contentView.findViewById(R.id.lay_weixin);
        LinearLayout lay_qq = (LinearLayout) contentView.findViewById(R.id.lay_qq);
        LinearLayout lay_weixinchat = (LinearLayout) contentView.findViewById(R.id.lay_weixinchat);
        LinearLayout lay_weibo = (LinearLayout) contentView.findViewById(R.id.lay_weibo);
        LinearLayout lay_app = (LinearLayout) contentView.findViewById(R.id.lay_app);

        LinearLayout lay_shouchang = (LinearLayout) contentView.findViewById(R.id.lay_shouchang);
        LinearLayout lay_pingbi = (LinearLayout) contentView.findViewById(R.id.lay_pingbi);
        LinearLayout lay_jubao = (LinearLayout) contentView.findViewById(R.id.lay_jubao);
        TextView tet_pingbi = (TextView) contentView.findViewById(R.id.tet_pingbi);
        TextView tet_jubao = (TextView) contentView.findViewById(R.id.tet_jubao);
        ImageView img_jubao = (ImageView) contentView.findViewById(R.id.img_jubao);
        ImageView img_pingbi = (ImageView) contentView.findViewById(R.id.img_pingbi);
        TextView tet_ziti= (TextView) contentView.findViewById(R.id.tet_ziti);
        ImageView img_ziti= (ImageView) contentView.findViewById(R.id.img_ziti);
        // The ziti option is always hidden on this screen.
        tet_ziti.setVisibility(View.GONE);
        img_ziti.setVisibility(View.GONE);

        // For the user's own entry the blacklist action becomes delete and report is hidden;
        // publisherId is set by the share button before loadShareInfo runs, so it is filled when
        // reached from there.
        if(publisherId.equals(App.getInstance().getCurrentUserId())){
            tet_pingbi.setText("删除");
            img_pingbi.setImageResource(R.drawable.img_delete_bgw);
            tet_jubao.setVisibility(View.GONE);
            img_jubao.setVisibility(View.GONE);
        }
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background lets touches outside the sheet dismiss it together with
        // setOutsideTouchable.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_video_showgoodsdetail_new, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        // The same LayoutParams object is dimmed to 0.3 now and set back to 1 in the dismiss
        // listener, so every way of dismissing the popup undims the window.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        tet_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Toggles the favourite of the entry bound to the page whose share button was tapped and
        // updates that page's love count view.
        lay_shouchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                popupWindow.dismiss();
                toggleFavorite(v, detail);

            }
        });

        // removeRecommend calls the server's deleteRecommend for the user's own entry;
        // deleteRecommend calls addBlackUser for someone else's. Both post an EventBus event and
        // finish on success.
        lay_pingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                if (publisherId.equals(App.getInstance().getCurrentUserId())) {
                    removeRecommend();
                } else {
                    deleteRecommend();
                }

            }
        });
        // Opens the report screen with publisherName and recommendId as set by the share button.
        lay_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                Intent intent = new Intent(VideoRecommendDetailActivity.this, ReportActivity.class);
                intent.putExtra("USERNAME", publisherName);
                intent.putExtra("COMMENDID", recommendId);
                startActivity(intent);

            }
        });

        // This button uses a separate ShareUtils call that also takes recommendId, an empty string
        // and 6; the other channel buttons pick their channel by index into
        // ShareChannels.shareSdkNames.
        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                popupWindow.dismiss();
                ShareUtils.shareWeChatMiniProgram(recommendId, shareTitle, shareContent, shareImage, shareUrl, "", 6);

            }
        });

        lay_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2], shareTitle, shareContent, shareImage, shareUrl);

            }
        });

        lay_weixinchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], shareTitle, shareContent, shareImage, shareUrl);

            }
        });


        lay_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6], shareTitle, shareContent, shareImage, shareUrl);

            }
        });

        // Opens the friend and group picker with type 2 and request code 1; onActivityResult sends
        // the share to the chosen chats.
        lay_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
            }
        });

        // Tapping the sheet's background dismisses through dismissPopup, which also clears the
        // field; the buttons above call dismiss directly and leave popupWindow set.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                dismissPopup();
            }
        });
    }

    /**
     * Does nothing when no popup is showing, so repeated calls are harmless.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Handles only the picker started with request code 1 and a RESULT_OK result. For each chosen
     * friend, then each chosen group, it sends a text message whose body is shareUrl, with the
     * share fields, sender name and avatar, a link flag, type "5" and recommendId as attributes.
     * The toast shows whenever the result is OK, even if both lists are empty or missing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList friends = (ArrayList) data.getSerializableExtra("data_share_friends");
            ArrayList groups = (ArrayList) data.getSerializableExtra("data_share_groups");
            if (friends != null && friends.size() > 0) {
                for (int i = 0; i < friends.size(); i++) {
                    // Friends are addressed by their user id; groups use groupChatId turned into a
                    // string.
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, ((User) friends.get(i)).userId);
                    message.setChatType(EMMessage.ChatType.Chat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("content", shareContent);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("img", shareImage);
                    message.setAttribute("url", shareUrl);
                    message.setAttribute("type", "5");
                    message.setAttribute("recommendId", recommendId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }
            if (groups != null && groups.size() > 0) {
                for (int i = 0; i < groups.size(); i++) {
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, ((GroupChat) groups.get(i)).groupChatId + "");
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("content", shareContent);
                    message.setAttribute("url", shareUrl);
                    message.setAttribute("img", shareImage);
                    message.setAttribute("type", "5");
                    message.setAttribute("recommendId", recommendId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }

    /**
     * Calls addBlackUser with the current user and publisherId. On status 1 it posts
     * MultiHolder(1, recommendId) on the default EventBus and finishes; other statuses show the
     * server message.
     */
    private void deleteRecommend() {
        apiService.addBlackUser(App.getInstance().getCurrentUserId(), publisherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(),"加载出错了");

                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        if (model.getCodeStatus() != 1)
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        else {
                            EventBus.getDefault().post(new MultiHolder(1, recommendId));
                            finish();
                        }
                    }
                });
    }

    /**
     * Likes the entry at currentPosition using recommendId, which every caller sets from that same
     * entry just before. Callers check that currentPosition is not negative, since get would throw
     * otherwise.
     */
    public void givePrize() {
        final TuijianDetailBean prized = recommendList.get(currentPosition);
        apiService.giveRecommendGoodsPrize(recommendId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(),"加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel model) {
                        if (model.getCodeStatus() != 1)
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        else {

                            // The heart turns red at once even if the user has scrolled since the
                            // tap; the scroll listener resets it from isPrize on the next settle.
                            loveImg.setImageResource(R.drawable.ic_show_love_red);
                            // Marks the page that was current when the heart was tapped.
                            prized.setIsPrize(true);
                        }
                    }
                });
    }

    /**
     * Deletes recommendId for the current user through the server's deleteRecommend; on status 1
     * it posts the same EventBus event as deleteRecommend and finishes.
     */
    private void removeRecommend() {
        apiService.deleteRecommend(App.getInstance().getCurrentUserId(), recommendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(),"加载出错了");

                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        if (model.getCodeStatus() != 1)
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        else {
                            EventBus.getDefault().post(new MultiHolder(1, recommendId));
                            finish();
                        }
                    }
                });
    }

    /**
     * Posts a comment on the given entry. On status 1 it points recommendId at that entry and
     * reloads in mode "2", so the list is replaced starting from it and the comment panel shows
     * the first entry of the new list; other statuses are not reported to the user.
     */
    private void submitComment(TuijianDetailBean detail, String comment) {

        apiService.addComment(App.getInstance().getCurrentUserId(), detail.getRecommendId() + "", comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        ToastUtils.showToast(App.getContext(),"数据出错");
                    }

                    @Override
                    public void onNext(ResponseModel model) {
                        if (model.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "评论成功");
                            recommendId = detail.getRecommendId()+"";
                            loadRecommendList("2");

                        }
                    }
                });
    }

    /**
     * Holds the views of one full-screen page, looked up by id from item_rec_video_showdetail,
     * plus the tag loop currently posted for it.
     */
    public  class DetailViewHolder extends BaseViewHolder {
        public View rootView;
        public RelativeLayout containerLayout;
        public ImageView gaoshiImage;


        /**
         * Started by the scroll listener after a snap settles, or by bindItem for page 0.
         */
        public  MydetailJZVideoPlayerStandard videoPlayer;

        public  TagImageView tagImageView;
        public  LinearLayout recLayout;
        public  ImageView closeImage;
        public  RecyclerView detailRecycler;


        public  LinearLayout moreLayout;
        /**
         * The drag handler treats GONE as a page not yet closed and clicks closeImage; the close
         * handler makes it visible.
         */
        public  TextView titleText;


        public  RelativeLayout linkGoodsLayout;
        public  ImageView linkGoodsImage;
        public  ImageView linkCloseImage;
        public  TextView linkGoodsName;
        public  TextView linkGoodsTitle;
        public  ImageView linkGotoImage;
        public  ImageView userFaceImage;
        public  TextView userNameText;
        public  TextView followText;
        public  TextView loveText;

        public TextView messageText;
        public  TextView goodsText;
        public  TextView shareText;
        /**
         * The tag loop last posted for this holder; bindItem removes it from handler before
         * posting a new one, so a recycled holder does not keep running the previous entry's loop.
         */
        private Runnable progressTask;


        public DetailViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.containerLayout = (RelativeLayout) itemView.findViewById(R.id.rel_contain);
            this.gaoshiImage = (ImageView) itemView.findViewById(R.id.img_gaoshi);
            this.videoPlayer = (MydetailJZVideoPlayerStandard) itemView.findViewById(R.id.myvideo);
            this.tagImageView = (TagImageView) itemView.findViewById(R.id.tagImg_video);
            this.recLayout = (LinearLayout) itemView.findViewById(R.id.lay_rec);
            this.closeImage = (ImageView) itemView.findViewById(R.id.img_close);
            this.detailRecycler = (RecyclerView) itemView.findViewById(R.id.rec_detail);
            this.moreLayout = (LinearLayout) itemView.findViewById(R.id.lay_more);
            this.titleText = (TextView) itemView.findViewById(R.id.tet_biaoti);
            this.linkGoodsLayout = (RelativeLayout) itemView.findViewById(R.id.rel_link_goods);
            this.linkGoodsImage = (ImageView) itemView.findViewById(R.id.img_link_goods);
            this.linkCloseImage = (ImageView) itemView.findViewById(R.id.img_link_close);
            this.linkGoodsName = (TextView) itemView.findViewById(R.id.tet_link_goodsname);
            this.linkGoodsTitle = (TextView) itemView.findViewById(R.id.tet_link_goodtitle);
            this.linkGotoImage = (ImageView) itemView.findViewById(R.id.img_link_goto);
            this.userFaceImage = (ImageView) itemView.findViewById(R.id.img_user_face);
            this.userNameText = (TextView) itemView.findViewById(R.id.tet_user_name);
            this.followText = (TextView) itemView.findViewById(R.id.tet_user_guanzu);
            this.loveText = (TextView) itemView.findViewById(R.id.tet_article_love);
            this.messageText = (TextView) itemView.findViewById(R.id.tet_article_message);
            this.goodsText = (TextView) itemView.findViewById(R.id.tet_article_goods);
            this.shareText = (TextView) itemView.findViewById(R.id.tet_article_share);
        }
    }

    class RecommendDetailAdapter extends BaseRecyclerAdapter {

        @Override
        public void convert(BaseViewHolder holder, Object item, int position) {
            // The casts need every item to be a TuijianDetailBean and every holder to come from
            // newHolder.
            bindItem((DetailViewHolder) holder, (TuijianDetailBean) item, position);
        }

        @Override
        public BaseViewHolder newHolder() {
            return createDetailHolder();
        }

        public RecommendDetailAdapter(List<TuijianDetailBean> data) {
            super(data);

        }


        /**
         * Fills one page: publisher row, favourite, comment, goods and share buttons, the video, a
         * blurred backdrop, timed tags and, once initialDetail is null, the detail panel. The
         * listeners close over this call's detail and holder, so a recycled holder gets new ones
         * on each bind.
         */
        public void bindItem(final DetailViewHolder holder, final TuijianDetailBean detail, final int position) {
            // Each page takes the full height of the RecyclerView so PagerSnapHelper snaps one
            // page per screen.
            holder.rootView.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            Glide.with(context).load(detail.getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(holder.userFaceImage);
            holder.userNameText.setText(detail.getNickName());
            // The follow button is hidden when already following or when the publisher is the
            // logged-in user; a null user id shows it.
            if (detail.isFollow())
                holder.followText.setVisibility(View.GONE);
            else
                if (App.getInstance().getCurrentUserId() != null&&App.getInstance().getCurrentUserId().equals(detail.getUserID()+"")){
                    holder.followText.setVisibility(View.GONE);
                }
                else
                    holder.followText.setVisibility(View.VISIBLE);
            // A null user id sends the user to login; otherwise the follow request hides this
            // holder's button on success.
            RxHelper.debounceClick(holder.followText, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    if (App.getInstance().getCurrentUserId() == null) {
                        LoginChecker.startOneLoginIfLoggedOut(context);
                    } else {
                        followUser(detail.getUserID() + "", holder.followText);
                    }
                }

            });
            holder.loveText.setText(detail.getFavoriteNum() + "");
            Drawable drawable = getResources().getDrawable(detail.isFavorite() ? R.drawable.img_article_love_yellow : R.drawable.img_article_love_write);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.loveText.setCompoundDrawables(null, drawable, null, null);
            // Toggles the favourite of this page's entry and updates this page's count.
            RxHelper.debounceClick(holder.loveText, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    toggleFavorite(holder.loveText, detail);
                }

            });

            holder.messageText.setText(detail.getCommentCount() + "");
            // Rebuilds the shared bottom comment panel for this page's entry.
            RxHelper.debounceClick(holder.messageText, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                        LoginChecker.startOneLoginIfLoggedOut(VideoRecommendDetailActivity.this);
                    } else {
                       setupCommentSection(detail);
                    }


                }
            });
            // Reveals the linked goods card filled in below, or shows a toast when the entry has
            // no tagGoods.
            RxHelper.debounceClick(holder.goodsText, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    if (detail.getTagGoods() != null) {
                        holder.linkGoodsLayout.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast(App.getContext(), "暂无商品");
                    }
                }

            });
            // Takes recommendId and the publisher from the entry at currentPosition rather than
            // from detail, while detail and this love view go to the popup's favourite action.
            RxHelper.debounceClick(holder.shareText, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    if (currentPosition < 0)
                        return;
                    recommendId = recommendList.get(currentPosition).getRecommendId() + "";
                    if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                        LoginChecker.startOneLoginIfLoggedOut(VideoRecommendDetailActivity.this);
                    } else {
                        publisherId = recommendList.get(currentPosition).getUserID() + "";
                        publisherName = recommendList.get(currentPosition).getNickName();
                        loadShareInfo(holder.loveText, detail);
                    }
                }

            });

            // Only the first image of the first content block is used: its imgUrl is the video,
            // its firstFrameUrl the thumbnail and backdrop. Both lists must be non-empty, or get
            // throws.
            holder.videoPlayer.setUp(detail.getContent().get(0).getImgList().get(0).getImgUrl(), 0);
            // Page 0 starts playing on bind because no scroll settles before the first page is
            // shown; other pages start from the IDLE branch of the scroll listener.
            if (position == 0)
                holder.videoPlayer.startVideo();
            Glide.with(context).load(detail.getContent().get(0).getImgList().get(0).getFirstFrameUrl()).into(holder.videoPlayer.thumbImage);
            holder.titleText.setText(detail.getRecommendName());
            if (detail.getContent().get(0).getImgList().get(0).getFirstFrameUrl() != null) {
                // The frame is loaded as a bitmap into gaoshiImage and blurred from there; on
                // failure the error placeholder is blurred instead, so the container gets a
                // backdrop in both cases.
                Glide.with(context).load(detail.getContent().get(0).getImgList().get(0).getFirstFrameUrl()).asBitmap().placeholder(R.drawable.img_goodszanwei_z).error(R.drawable.img_goodszanwei_z).centerCrop().into(new BitmapImageViewTarget(holder.gaoshiImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        blurInto(holder.gaoshiImage, holder.containerLayout);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        blurInto(holder.gaoshiImage, holder.containerLayout);
                    }
                });
            } else {
                holder.gaoshiImage.setImageResource(R.drawable.img_goodszanwei_z);
                blurInto(holder.gaoshiImage, holder.containerLayout);
            }



            List<TuijianDetailBean.AssistantlistBean> imgList = new ArrayList<>();
                /*商品的详情简介*/
            if (detail.getAssistantlist() != null) {
                imgList.clear();
                imgList.addAll(detail.getAssistantlist());
            }

            // times.get(i) is the play position of tag i; it is filled in the same loop and order
            // as the pages handed to setTagList, so index i matches getTagView(i) in the loop
            // below.
            List<Long> times = new ArrayList<>();
            List<RecommendPage> recommendItems = new ArrayList<>();

            // The three maps are keyed by the tag's displayed text, so the click handler can map a
            // tapped TagTextView back to its goods id, isOutGoods type and link. Tags with the
            // same displayed text share one key, and the later tag wins.
            final HashMap<String, String> goodsTable = new HashMap<>();
            final HashMap<String, Integer> goodsOutTable = new HashMap<>();
            final HashMap<String, String> goodsLinkUrl = new HashMap<>();
            TagViewGroup.TagClickListener click = new TagViewGroup.TagClickListener() {
                @Override
                public void onTagClick(TagViewGroup tagGroup, TagInfo tag, int position) {
                    TagTextView tagInfo = (TagTextView) tag;
                    // isOutGoods 0 opens the in-app goods detail, 2 opens the shop through
                    // openShopNav when a goods id is stored, and any other value opens
                    // ZanWaidetailActivity with the tag's link.
                    if (goodsOutTable.get(tagInfo.getText()) == 0) {
                        UUGoods uuGoods = new UUGoods();
                        uuGoods.GoodsId = goodsTable.get(tagInfo.getText());
                        Navigator.openGoodsDetail(uuGoods);
                    } else {
                        if (goodsOutTable.get(tagInfo.getText()) == 2) {
                            if (!TextUtils.isEmpty(goodsTable.get(tagInfo.getText()))) {
                                openShopNav(goodsTable.get(tagInfo.getText()), VideoRecommendDetailActivity.this.context);
                            }
                        } else {
                            Intent intent = new Intent(VideoRecommendDetailActivity.this, ZanWaidetailActivity.class);
                            intent.putExtra("ZANWAIURL", goodsLinkUrl.get(tagInfo.getText()));
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onCircleClick(TagViewGroup tagGroup) {

                }

                @Override
                public void onLongPress(TagViewGroup tagGroup) {

                }
            };
            holder.tagImageView.setTagGroupClickListener(click);
            TuijianDetailBean.ContentBean.ImgListBean bean = detail.getContent().get(0).getImgList().get(0);
            // Stops the loop left by this holder's previous bind before anything else, including
            // when the new entry has no tags.
            handler.removeCallbacks(holder.progressTask);
            if (bean.getImageTags() != null) {
                for (int i = 0; i < bean.getImageTags().size(); i++) {


                    List<RecommendPage.RecommendItem> details = new ArrayList<>();
                    RecommendPage page = new RecommendPage();
                    TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean bean1 = bean.getImageTags().get(i);
                    RecommendPage.RecommendItem detail1 = new RecommendPage.RecommendItem();
                    detail1.setDescription(bean1.getLinkUrl());
                    detail1.setType(bean1.getIsOutGoods());
                    detail1.setImageUrl(bean1.getGoodsId() + "");
                    times.add(bean1.getVideoPossition());
                    // Titles longer than 9 characters are cut to 8 plus "...": "ABCDEFGHIJ" shows
                    // as "ABCDEFGH...", while a 9-character title stays whole. The same text is
                    // used as the key in all three maps.
                    if (bean1.getTitle().length() > 9) {
                        detail1.setName(bean1.getTitle().substring(0, 8) + "...");
                        goodsTable.put(bean1.getTitle().substring(0, 8) + "...", bean1.getGoodsId() + "");
                        goodsOutTable.put(bean1.getTitle().substring(0, 8) + "...", bean1.getIsOutGoods());
                        goodsLinkUrl.put(bean1.getTitle().substring(0, 8) + "...", bean1.getLinkUrl());
                    } else {
                        detail1.setName(bean1.getTitle());
                        goodsTable.put(bean1.getTitle(), bean1.getGoodsId() + "");
                        goodsOutTable.put(bean1.getTitle(), bean1.getIsOutGoods());
                        goodsLinkUrl.put(bean1.getTitle(), bean1.getLinkUrl());
                    }

                    details.add(detail1);

                    // possition is a string like "[0.7,0.3]"; the part before the comma, with "["
                    // removed, is compared with 0.6. At 0.7 the label is aligned LEFT_CENTER, at
                    // 0.6 or below RIGHT_CENTER.
                    if (Float.parseFloat(bean1.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                        details.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                    } else {
                        details.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                    }
                    page.setItems(details);
                    // The first value becomes scrollRatio and the second, with "]" removed,
                    // scrollOffset; "[0.7,0.3]" gives 0.7 and 0.3. The string must contain a
                    // comma, or the index 1 lookup throws.
                    page.setScrollRatio(Float.parseFloat(bean1.getPossition().split("[,]")[0].replace("[", "")));
                    page.setScrollOffset(Float.parseFloat(bean1.getPossition().split("[,]")[1].replace("]", "")));

                    recommendItems.add(page);

                }

                holder.tagImageView.setTagList(recommendItems);

                // Every tag starts hidden; the loop below shows each one only during its time
                // window.
                for (int i = 0; i < holder.tagImageView.getTagGroupModels().size(); i++)
                    holder.tagImageView.getTagView(i).setVisibility(View.GONE);
                // 播放进度到达标签时间点后的5秒内显示该标签
                Runnable progressTask = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Re-posts itself before doing any work, so an exception in the body,
                            // which the catch only logs, never stops the 500 ms loop. Only a
                            // rebind of the holder or onDestroy's removeCallbacksAndMessages
                            // stops these tasks.
                            handler.postDelayed(this, progressInterval);
                            if (holder.videoPlayer != null && times != null && times.size() != 0) {
                                for (int i = 0; i < times.size(); i++) {
                                    // Compares the play position in ms. Example: at 24000 a tag
                                    // timed at 20000 shows because 20000 <= 24000 <= 25000, and
                                    // one timed at 30000 stays hidden.
                                    if (holder.videoPlayer.getCurrentPositionWhenPlaying() <= times.get(i) + 5000
                                            && holder.videoPlayer.getCurrentPositionWhenPlaying() >= times.get(i)) {

                                        holder.tagImageView.getTagView(i).setVisibility(View.VISIBLE);
                                    } else {

                                        holder.tagImageView.getTagView(i).setVisibility(View.GONE);
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }



                    }
                };
                // The task is stored on the holder so the next bind can remove it, then first runs
                // 500 ms later.
                holder.progressTask = progressTask;
                handler.postDelayed(progressTask, progressInterval);
            }


            List<Object> objects = new ArrayList<>();
            final MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(objects);

            // While the intent's entry is still the first page this block is skipped, so pages
            // bound then have no detail list and no close handler until the first replace-mode
            // reply rebinds them.
            if (initialDetail == null) {


                // layBottom is a single activity view, so its colour follows the page bound most
                // recently: transparent for a closed page, black otherwise.
                if (detail.isCloseDetail()) {
                    layBottom.setBackgroundColor(Color.parseColor("#00ffffff"));

                } else {
                    layBottom.setBackgroundColor(Color.parseColor("#000000"));
                }
                objects.clear();
                objects.add(detail);
                multiTypeAdapter.notifyDataSetChanged();
                // The inner list shows the entry itself through
                // ShowGoodsVideoDetailItemViewProvider, so the adapter must know TuijianDetailBean
                // before it is attached.
                multiTypeAdapter.register(TuijianDetailBean.class, new ShowGoodsVideoDetailItemViewProvider());
                holder.detailRecycler.setLayoutManager(new LinearLayoutManager(context));
                holder.detailRecycler.setAdapter(multiTypeAdapter);


                // Closing the detail enables load-more and paging, shows the title and more views,
                // makes the container one screen tall, turns the player's bottom area black with
                // its controls hidden, and records closeDetail on the bean so later binds keep the
                // transparent bar.
                holder.closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        smartrefesh.setEnableLoadMore(true);
                        layoutManager.setScrollEnabled(true);
                        holder.titleText.setVisibility(View.VISIBLE);
                        holder.moreLayout.setVisibility(View.VISIBLE);
                        layBottom.setBackgroundColor(Color.parseColor("#00ffffff"));

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.containerLayout.getLayoutParams();
                        layoutParams.height = DisplayUtil.getScreenHeight(VideoRecommendDetailActivity.this);
                        holder.containerLayout.setLayoutParams(layoutParams);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.videoPlayer.placeholderBottomLayout.getLayoutParams();
                        // LayoutParams heights are pixels, so this placeholder is 200 px tall on
                        // every screen density.
                        params.height = 200;
                        holder.videoPlayer.placeholderBottomLayout.setLayoutParams(params);
                        holder.videoPlayer.backgroundLayout.setBackgroundColor(Color.parseColor("#000000"));
                        holder.videoPlayer.bottomLayout.setVisibility(View.GONE);
                        detail.setCloseDetail(true);
                    }
                });
            }

            // Fills the linked goods card, which stays hidden until the goods button reveals it.
            if (detail.getTagGoods() != null) {

                Glide.with(VideoRecommendDetailActivity.this).load(detail.getTagGoods().getGoodsImage()).error(R.drawable.img_goodszanwei_z).into(holder.linkGoodsImage);
                holder.linkGoodsName.setText(detail.getTagGoods().getTitle());
                holder.linkGoodsTitle.setText(detail.getTagGoods().getGoodsDescribtion());
                RxHelper.debounceClick(holder.linkGoodsLayout, new BackgroundTask() {
                    @Override
                    public void doInBackground() {
                        // Same three-way dispatch on isOutGoods as the tag click handler, using
                        // the fields of tagGoods.
                        if (detail.getTagGoods().getIsOutGoods() == 0) {
                            UUGoods uuGoods = new UUGoods();
                            uuGoods.GoodsId = detail.getTagGoods().getGoodsId();
                            Navigator.openGoodsDetail(uuGoods);
                        } else {

                            if (detail.getTagGoods().getIsOutGoods() == 2) {
                                if (!TextUtils.isEmpty(detail.getTagGoods().getGoodsId())) {
                                    openShopNav(detail.getTagGoods().getGoodsId(), VideoRecommendDetailActivity.this.context);
                                }

                            } else {
                                Intent intent = new Intent(VideoRecommendDetailActivity.this, ZanWaidetailActivity.class);
                                intent.putExtra("ZANWAIURL", detail.getTagGoods().getLinkUrl());
                                startActivity(intent);
                            }
                        }
                    }
                });
                // Hides the card again; the goods button can reveal it once more.
                holder.linkCloseImage.setOnClickListener((View v) -> {
                        holder.linkGoodsLayout.setVisibility(View.GONE);
                });


            } else {
                // Hidden for entries without tagGoods so a recycled holder does not keep the
                // previous entry's card.
                holder.linkGoodsLayout.setVisibility(View.GONE);
            }
        }

        public DetailViewHolder createDetailHolder() {
            return new DetailViewHolder(inflateItemView(R.layout.item_rec_video_showdetail));
        }

        /**
         * Shrinking by 3 before blurring means the radius-1 blur spreads over about three source
         * pixels once the small bitmap is stretched as a background; blurRadius is cast to int
         * when passed.
         */
        float downscale = 3f;
        float blurRadius = 1f;

        /**
         * Reads the bitmap gaoshiImage is showing, which must be a BitmapDrawable, draws it at one
         * third size, blurs it with StackBlur and sets the result as the container's background.
         */
        private void blurInto(ImageView src, RelativeLayout target) {


            Bitmap bmpSrc =
                    ((BitmapDrawable) src.getDrawable()).getBitmap();
            int bmpWidth = bmpSrc.getWidth();
            int bmpHeight = bmpSrc.getHeight();
            // A 900×1200 frame gives a 300×400 bitmap; sizes are truncated, so 1000 becomes 333.
            // Each side must be at least 3 px, since Bitmap.createBitmap rejects a zero size.
            Bitmap smallerBitmap = Bitmap.createBitmap((int) (bmpWidth / downscale), (int) (bmpHeight / downscale), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(smallerBitmap);
            // Scaling the canvas by 1/3 lets the full-size bitmap be drawn at 0,0 and land exactly
            // in the smaller one; FILTER_BITMAP_FLAG smooths the downsampling.
            canvas.scale(1.0f / downscale, 1.0f / downscale);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bmpSrc, 0, 0, paint);
            Bitmap blured = StackBlur.blur(smallerBitmap, (int) blurRadius, false);
            target.setBackground(new BitmapDrawable(src.getResources(), blured));
        }
    }

    /**
     * Shows CustomPhoneDialog and acts on the chosen option: 1 camera, 2 multi-select gallery of
     * up to 6 photos without editing, 3 a single video. Options 1 and 2 open a picker only when
     * storage permission is already held, otherwise they request it with code 104 or 103 and stop.
     * galleryRequest must be 1 for options 1 and 2 to open anything, and every call here passes 1.
     */
    private void showPhotoDialog(int galleryRequest) {
        CustomPhoneDialog dialog = new CustomPhoneDialog(VideoRecommendDetailActivity.this, R.style.dialog, new CustomPhoneDialog.OnPhoneOptionListener() {
            @Override
            public void onPhoneOptionSelected(Dialog dialog, int selectedOption) {
                // The dialog is closed first, whichever option was picked.
                dialog.cancel();
                if (selectedOption == 1) {
                    if (ContextCompat.checkSelfPermission(App.getContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(VideoRecommendDetailActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                    } else if (galleryRequest == 1)
                        cn.finalteam.galleryfinal.GalleryFinal.openCamera(cameraRequestCode, new cn.finalteam.galleryfinal.FunctionConfig.Builder().build(), photoCallback);
                } else if (selectedOption == 2) {
                    if (ContextCompat.checkSelfPermission(VideoRecommendDetailActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(VideoRecommendDetailActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                    } else if (galleryRequest == 1) {
                        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(galleryRequestCode, new cn.finalteam.galleryfinal.FunctionConfig.Builder().setMutiSelectMaxSize(6).setEnableEdit(false).build(), photoCallback);
                    }
                } else if (selectedOption == 3) {
                        /*选择视频*/
                    cn.finalteam.rxgalleryfinal.RxGalleryFinal.with(VideoRecommendDetailActivity.this)
                            .video().radio()
                            .subscribe(new cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable() {
                                @Override
                                protected void onEvent(Object o) throws Exception {
                                    onVideoSelected((cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent) o);


                                }

                                protected void onVideoSelected(cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent mediaBean) throws Exception {
                                    // A picked path that no longer exists on disk is ignored
                                    // silently.
                                    File file = new File(mediaBean.getResult().getOriginalPath().toString());
                                    if (!file.exists())
                                        return;
                                    // The limit is 30 × 1048576 = 31,457,280 bytes; a file of
                                    // exactly that size is accepted.
                                    if (file.length() > 30 * 1048576) {
                                        ToastUtils.showToast(App.getContext(), "视频必须小于30M");
                                        return;
                                    }
                                    // recommendId is parsed as an int for commendId, so it must
                                    // hold a numeric id or NumberFormatException is thrown.
                                    Intent intent = new Intent(VideoRecommendDetailActivity.this, VideoAddActivity.class);
                                    intent.putExtra("videoURL", mediaBean.getResult().getOriginalPath().toString());
                                    intent.putExtra("mainId", "1");
                                    intent.putExtra("commendId", Integer.parseInt(recommendId));
                                    startActivity(intent);

                                }
                            }).openGallery();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress() returns true, the back press is consumed and the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return;
        }

        super.onBackPressed();

    }

    /**
     * toggleSoftInput shows the keyboard if it is hidden and hides it if shown, so this relies on
     * the keyboard being hidden when the comment bar opens.
     */
    private void showKeyboard() {
        InputMethodManager m = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The same layout is inflated again by showSharePopup as the anchor view for the share sheet.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_showgoodsdetail_new;
    }




}
