/*
 * Shows the detail of one recommendation post as a single item in a RecyclerView and wires the
 * bottom bar for commenting, replying, favoriting, following, sharing and adding media. The post
 * id comes from the launching intent, and loadDetail fetches the detail for it and the current
 * user. The response fills the header, the favorite state, the comment badge and the owner fields,
 * then becomes the list's only item. Most actions send a request, and on success they either call
 * loadDetail again or finish the activity. Comment posts and replies set refreshFlag so that the
 * next load rebuilds the views through setupViews. Share actions need the share data that
 * shareRecommend or shareToChannel stores first, and an empty current user id sends every guarded
 * action to the login flow instead.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.uubaoku.R;
import com.zzhoujay.richtext.RichText;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.module.recommend.item.ShowGoodsDetailItemViewProvider;
import com.obdenix.uubaoku.module.recommend.model.FabuGoodsBean;
import com.obdenix.uubaoku.module.recommend.model.JianhaoShareBean;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;
import com.obdenix.uubaoku.module.recommend.view.ArticlePublishPupWindow;
import com.obdenix.uubaoku.module.recommend.view.ArticleTextSizePupWindow;
import com.obdenix.uubaoku.module.recommend.view.CommentPupWindow;
import com.obdenix.uubaoku.module.recommend.view.CustomPhoneDialog;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import me.drakeet.multitype.MultiTypeAdapter;
import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品鉴号详情
 */

public class RecommendDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views bound with ButterKnife's BindView by these resource ids. setupViews and loadDetail use
     * them directly.
     */
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.tet_addarticle)
    TextView tet_addarticle;
    @BindView(R.id.img_usericon)
    ImageView img_usericon;
    @BindView(R.id.img_pinglun)
    ImageView img_pinglun;
    /**
     * Inline comment editor. Its visibility decides whether scrolling or sending swaps lay_pignlun
     * back to lay_bottom.
     */
    @BindView(R.id.edit_pinglun)
    EditText edit_pinglun;
    @BindView(R.id.send_text_pinglun)
    TextView send_text_pinglun;
    @BindView(R.id.img_articleshare)
    ImageView img_articleshare;
    @BindView(R.id.img_articlesave)
    ImageView img_articlesave;
    @BindView(R.id.img_articlephoto)
    ImageView img_articlephoto;
    /**
     * Its click goes to this activity's onClick, which is registered in setupViews. The other
     * views get anonymous listeners.
     */
    @BindView(R.id.tet_pinlin)
    TextView tet_pinlin;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tet_username)
    TextView tet_username;
    @BindView(R.id.lay_user)
    LinearLayout lay_user;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Inline comment panel. The code always sets it to the opposite visibility of lay_bottom, so
     * only one of the two is shown at a time.
     */
    @BindView(R.id.lay_pignlun)
    LinearLayout lay_pignlun;
    @BindView(R.id.lay_bottom)
    LinearLayout lay_bottom;
    @BindView(R.id.rel_pinglun)
    RelativeLayout rel_pinglun;
    /**
     * Comment count badge. loadDetail sets it to GONE when the count is zero, and the rel_pinglun
     * handler reads that visibility to pick its branch.
     */
    @BindView(R.id.tet_pinglun_num)
    TextView tet_pinglun_num;

    /**
     * Backing list for the adapter. Each successful loadDetail clears it and then adds the single
     * response bean. setupViews replaces both the list and the adapter with new instances.
     */
    List<Object> items;
    MultiTypeAdapter adapter;

    /**
     * Post id taken from the "recommendId" intent extra. Every request here sends it, and several
     * screens receive it through Integer.parseInt, so those paths need it to be a numeric string.
     */
    public String recommendId;

    @Override
    protected int getLayoutId() {
        // The id is read while the layout id is supplied. That way the field is filled by the time
        // initData triggers the first load.
        recommendId = getIntent().getStringExtra("recommendId");
        return R.layout.activity_show_goods_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // setupViews has to run before loadDetail because the load callback writes into items and
        // adapter, and those objects are created in setupViews.
        ActivityUtil.setStatusBarDarkFont(this, true);
        RichText.initCacheDir(this);
        setupViews();
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
         // deleteRecommend sets this flag to 1 just before finishing, and this class never sets it
         // back. While the flag stays 1, every resume clears the list, rebuilds the views and
         // fetches the detail again.
         if (AppConfig.notyfit==1){
            items.clear();
            setupViews();
            loadDetail();
        }
    }

    /**
     * Reset to empty by setupViews. Each successful loadDetail appends the response's assistant
     * list to it.
     */
    List<TuijianDetailBean.AssistantlistBean> assistantList;
    /**
     * The four share fields are filled from the share lookup in shareRecommend or shareToChannel.
     * onActivityResult uses them to build the chat messages sent to the chosen friends and groups.
     */
    private String shareTitle;
    private String shareUrl;
    private String shareImage;
    private String shareContent;
    /**
     * Owner user id as a string, built as userID + "". It is compared with the current user id to
     * swap block and report for edit and delete.
     */
    private String ownerId;
    /**
     * The popup opened by showSharePopup. dismissSharePopup is the only place that sets it back to
     * null.
     */
    PopupWindow sharePopup;

    /**
     * 设置视图
     */
    private void setupViews() {
        // Each call creates new containers, a new adapter and a new item provider, then registers
        // every listener again. setOnClickListener replaces the previous handler, so calling this
        // again does not stack duplicate listeners.
        assistantList = new ArrayList<>();
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        ShowGoodsDetailItemViewProvider itemViewProvider = new ShowGoodsDetailItemViewProvider();
        // An item click passes its position through to shareToChannel. There, position 0 shares as
        // a mini program and any other value shares to a web platform.
        itemViewProvider.setOnItemClickLitener(new ShowGoodsDetailItemViewProvider.OnItemClickLitener() {
            @Override
            public void click(TuijianDetailBean bean, View view,  int position) {
                // This guard appears in every handler here. An empty or null current user id opens
                // the login flow, and the action does not run.
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(RecommendDetailActivity.this);
                } else
                shareToChannel(position);
            }
        });
        // A tap on a comment opens a reply popup aimed at that comment. The author's id is
        // converted to a string by concatenating it with "".
        itemViewProvider.setOnItemClickLitener1(new ShowGoodsDetailItemViewProvider.OnItemClickLitener1() {
            @Override
            public void click(TuijianDetailBean.CommentlistBean bean, View view) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(RecommendDetailActivity.this);
                } else {
                    //回复某人的某条评论
                    showReplyPopup(bean.getCommendId(), bean.getUserId() + "", bean.getNickName());
                }
            }
        });
        // TuijianDetailBean is the only registered type, so items must hold only that type for the
        // adapter to bind it.
        adapter.register(TuijianDetailBean.class, itemViewProvider);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRv.setLayoutManager(linearLayoutManager);
        contentRv.setAdapter(adapter);
        tet_pinlin.setOnClickListener(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // total estimates the scroll offset in pixels. It is recomputed only when the scroll state
        // changes, not on every scrolled pixel.
        contentRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            int total = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (recyclerView == null) return;
                // Any scroll state change while the inline editor is visible drops focus, hides
                // the soft keyboard and brings the bottom bar back.
                if (edit_pinglun.getVisibility() == View.VISIBLE) {
                    edit_pinglun.clearFocus();
                    InputMethodManager inm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                    lay_bottom.setVisibility(View.VISIBLE);
                    lay_pignlun.setVisibility(View.GONE);
                }
                // The offset assumes every item has the height of the first visible one. Example:
                // position 1, height 300 and top -100 give 300 * 1 - (-100) = 400, which is above
                // 355, so the user header shows. If no view is found, height and top are both 0,
                // total is 0, and the header hides.
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                View view = linearLayoutManager.findViewByPosition(firstVisibleItem);
                int itemHeight = view != null ? view.getHeight() : 0;
                int top = view != null ? view.getTop() : 0;
                total = itemHeight * firstVisibleItem - top;
                if (total > 355) {
                    lay_user.setVisibility(View.VISIBLE);
                } else lay_user.setVisibility(View.GONE);
            }

            // Only calls super. All of the header logic lives in onScrollStateChanged.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //发布评论
        send_text_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(RecommendDetailActivity.this);
                } else {
                    // Only a null or zero-length text is rejected. Text made only of whitespace
                    // passes and is posted.
                    if (edit_pinglun.getText() == null || edit_pinglun.getText().toString().length() == 0)
                        ToastUtils.showToast(App.getContext(), "请输入评论内容！");
                    else {
                        // The keyboard is hidden and the text is read for the request before the
                        // field is cleared below. The clearing does not wait for the server reply.
                        edit_pinglun.clearFocus();
                        InputMethodManager inm = (InputMethodManager) getSystemService
                                (Context.INPUT_METHOD_SERVICE);
                        inm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        postComment(recommendId, edit_pinglun.getText().toString());
                        if (edit_pinglun.getVisibility() == View.VISIBLE) {
                            edit_pinglun.setText("");
                            edit_pinglun.clearFocus();
                            lay_bottom.setVisibility(View.VISIBLE);
                            lay_pignlun.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // Confirm does the same as the share icon: it fetches the share data and opens the share
        // popup.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(RecommendDetailActivity.this);
                } else
                shareRecommend();
            }
        });
        rel_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A GONE badge means loadDetail saw no comments. In that case a new comment popup
                // is built here. Otherwise the full comment list screen opens.
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(RecommendDetailActivity.this);
                } else if (tet_pinglun_num.getVisibility() == View.GONE) {
                    final CommentPupWindow addPop = new CommentPupWindow(RecommendDetailActivity.this);
                    addPop.commentEdit.setHint("回复:");
                    addPop.setCommentListener(new CommentPupWindow.OnCommentActionListener() {
                        @Override
                        public void onCancelClicked() {
                            addPop.dismiss();
                        }

                        @Override
                        public void onSubmitClicked(int autoShowKeyboard) {
                            // The keyboard closes before the text is read. Empty text keeps the
                            // popup open with a toast, and non-empty text dismisses it and posts a
                            // top-level comment on recommendId.
                            closeKeyboard(addPop.commentEdit);
                            String comment = addPop.commentEdit.getText().toString();
                            if (TextUtils.isEmpty(comment))
                                ToastUtils.showToast(App.getContext(), "请输入回复内容");
                            else {
                                addPop.dismiss();
                                postComment(recommendId, comment);
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(RecommendDetailActivity.this, CommentListActivity.class);
                    // The id goes out under the key "recommendID", spelled differently from the
                    // "recommendId" extra this activity reads. It is prefixed with "" so a null id
                    // is sent as the string "null".
                    intent.putExtra("recommendID", "" + recommendId);
                    LoginChecker.startIfLoggedIn(RecommendDetailActivity.this, intent);
                }
            }
        });
        img_articlephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(RecommendDetailActivity.this);
                }else {
                    //读取SDK Permission
                    RxPermissions.getInstance(RecommendDetailActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            handlePermissionResult((Boolean) o);
                        }

                        public void handlePermissionResult(Boolean granted) {
                            if (!granted) {
                                ActivityUtil.requestPermissions(RecommendDetailActivity.this);
                            } else {
                                showPublishPopup();
                            }
                        }
                    });
                }
            }
        });
        tet_addarticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(RecommendDetailActivity.this);
                }else {
                // authorId starts as "" and is set only by a successful loadDetail. A tap before
                // the first load completes sends an empty follow id.
                followAuthor(authorId);
                }
            }
        });
        img_articleshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(RecommendDetailActivity.this);
                }else {//分享
                shareRecommend();
                }
            }
        });
     }

    /**
     * Builds a reply popup whose hint names the comment's author. Submitting non-empty text calls
     * replyToComment with that comment's id and author id. Empty text only shows a toast and
     * leaves the popup open.
     */
    private void showReplyPopup(String commentId, String toUserId, String nickname) {
        final CommentPupWindow addPop = new CommentPupWindow(RecommendDetailActivity.this);
        addPop.commentEdit.setHint("回复" + nickname + ":");
        addPop.setCommentListener(new CommentPupWindow.OnCommentActionListener() {
            @Override
            public void onCancelClicked() {
                addPop.dismiss();
            }

            @Override
            public void onSubmitClicked(int autoShowKeyboard) {
                closeKeyboard(addPop.commentEdit);
                String comment = addPop.commentEdit.getText().toString();
                if (TextUtils.isEmpty(comment))
                    ToastUtils.showToast(App.getContext(), "请输入回复内容");
                else {
                    addPop.dismiss();
                    replyToComment(commentId, toUserId, comment);
                }
            }
        });
    }

    /**
     * Sends the reply with the current user as sender. The ioMainTransformer is used for
     * threading, so handleResponse runs on the main thread. On code 1 it sets refreshFlag so the
     * following loadDetail rebuilds the views. Any other code shows the server message.
     */
    public void replyToComment(String commentId, String toUserId, String comment) {
        ServiceFactory.getCartApi().replyComment(commentId, toUserId, App.getInstance().getCurrentUserId(), comment)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(App.getContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleResponse((ResponseModel) o);
                    }

                    protected void handleResponse(ResponseModel reponse) {
                        if (reponse.getCodeStatus() == 1) {
                            refreshFlag = 1;
                            loadDetail();
                        } else ToastUtils.showToast(App.getContext(), reponse.getMessage());
                    }
                });
    }

    //关注
    private void followAuthor(String followId) {
        // On success this only hides the follow button and does not reload the detail. A failed
        // request or a non-success code leaves the button visible.
        ServiceFactory.getCartApi().followZone(App.getInstance().getCurrentUserId(), followId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel) o);
            }

            public void handleResponse(ResponseModel<BaseBean> reponse) {
                // Code 1 is the success status in every response check in this class. Anything
                // else shows the server's message.
                if (reponse.getCodeStatus() != 1) {
                    ToastUtils.showToast(App.getContext(), reponse.getMessage());
                } else {
                    tet_addarticle.setVisibility(View.GONE);

                }
            }
        });

    }

    //收藏
    private void collectRecommend() {
        // Marks the post as a favorite. The icon turns yellow as soon as the request succeeds, and
        // the reload then installs a new toggle listener. Until that reload arrives, the current
        // listener still sees the old favorite state, because it captured the earlier response.
        recommendApi.addFavorite(App.getInstance().getCurrentUserId(), recommendId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(RecommendDetailActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel) o);
            }

            public void handleResponse(ResponseModel<BaseBean> reponse) {
                if (reponse.getCodeStatus() != 1) {
                    ToastUtils.showToast(RecommendDetailActivity.this, reponse.getMessage());
                } else {
                    img_articlesave.setImageResource(R.drawable.img_articlesave_yellow);
                    loadDetail();
                }
            }
        });

    }

    //取消收藏
    private void cancelCollect() {
        // Mirror of collectRecommend. On success it turns the icon gray and reloads, so the toggle
        // listener picks up the new state from the fresh response.
        recommendApi.removeFavorite(App.getInstance().getCurrentUserId(), recommendId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel) o);
            }

            public void handleResponse(ResponseModel<BaseBean> reponse) {
                if (reponse.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), reponse.getMessage());
                } else {
                    img_articlesave.setImageResource(R.drawable.img_articlesave_gray);
                    loadDetail();
                }
            }
        });

    }

    //屏蔽
    private void blockRecommend() {
        // Blocks the post's owner (ownerId). On success it posts a MultiHolder event carrying 1
        // and this post id, then closes the screen. ownerId is null until a load succeeds.
        recommendApi.addBlackUser(App.getInstance().getCurrentUserId(), ownerId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(RecommendDetailActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel) o);
            }

            public void handleResponse(ResponseModel<BaseBean> reponse) {
                if (reponse.getCodeStatus() != 1) {
                    ToastUtils.showToast(App.getContext(), reponse.getMessage());
                } else {
                    EventBus.getDefault().post(new MultiHolder(1, recommendId));
                    finish();
                }
            }
        });

    }

    /**
     * Fetches the share title, content, image and url. It stores them in the fields for later chat
     * sharing and opens the share popup with the same values.
     */
    private void shareRecommend() {
        recommendApi.getRecommendShareUrl(recommendId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(RecommendDetailActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<JianhaoShareBean>) o);
            }

            public void handleResponse(ResponseModel<JianhaoShareBean> reponse) {
                if (reponse.getCodeStatus() != 1) {
                    ToastUtils.showToast(RecommendDetailActivity.this, reponse.getMessage());
                } else {
                    shareTitle = reponse.data.getShareTitle();
                    shareContent = reponse.data.getShareContent();
                    shareImage = reponse.data.getShareImage();
                    shareUrl = reponse.data.getShareUrl();
                    showSharePopup(reponse.data.getShareTitle(), reponse.data.getShareContent(), reponse.data.getShareImage(), reponse.data.getShareUrl());
                }
            }
        });

    }

    /**
     * Same lookup as shareRecommend, but it shares straight to one channel without a popup. which
     * 0 goes to the mini-program share, and every other value goes to the platform at
     * shareSdkNames[3].
     */
    private void shareToChannel(int which) {
        recommendApi.getRecommendShareUrl(recommendId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(RecommendDetailActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<JianhaoShareBean>) o);
            }

            public void handleResponse(ResponseModel<JianhaoShareBean> reponse) {
                if (reponse.getCodeStatus() != 1) {
                    ToastUtils.showToast(RecommendDetailActivity.this, reponse.getMessage());
                } else {
                    shareTitle = reponse.data.getShareTitle();
                    shareContent = reponse.data.getShareContent();
                    shareImage = reponse.data.getShareImage();
                    shareUrl = reponse.data.getShareUrl();
                    switch (which) {
                        case 0:
                            ShareUtils.shareWeChatMiniProgram(recommendId, shareTitle, shareContent, shareImage, shareUrl, "", 6);
                            break;
                        default:
                            ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], shareTitle, shareContent, shareImage, shareUrl);

                            break;
                    }

                }
            }
        });

    }


    /**
     * The popup's values come from the share lookup, and most entries dismiss the popup before
     * they act. The whole window is dimmed to alpha 0.3 while the popup is open, and the dismiss
     * listener restores alpha 1 however the popup closes.
     */
    private void showSharePopup(final String title, final String content, final String image, final String url) {
        View sharePopupView = LayoutInflater.from(this)
                .inflate(R.layout.item_sharepup, null);
        TextView quxiao = (TextView) sharePopupView.findViewById(R.id.tet_quxiao);
        LinearLayout weixin = (LinearLayout) sharePopupView.findViewById(R.id.lay_weixin);
        LinearLayout qq = (LinearLayout) sharePopupView.findViewById(R.id.lay_qq);
        LinearLayout weixinchat = (LinearLayout) sharePopupView.findViewById(R.id.lay_weixinchat);
        LinearLayout weibo = (LinearLayout) sharePopupView.findViewById(R.id.lay_weibo);
        LinearLayout app = (LinearLayout) sharePopupView.findViewById(R.id.lay_app);
        LinearLayout shouchang = (LinearLayout) sharePopupView.findViewById(R.id.lay_shouchang);
        LinearLayout pingbi = (LinearLayout) sharePopupView.findViewById(R.id.lay_pingbi);
        LinearLayout jubao = (LinearLayout) sharePopupView.findViewById(R.id.lay_jubao);
        LinearLayout ziti = (LinearLayout) sharePopupView.findViewById(R.id.lay_ziti);

        TextView tet_pingbi = (TextView) sharePopupView.findViewById(R.id.tet_pingbi);
        TextView tet_jubao = (TextView) sharePopupView.findViewById(R.id.tet_jubao);
        ImageView img_jubao = (ImageView) sharePopupView.findViewById(R.id.img_jubao);
        ImageView img_pingbi = (ImageView) sharePopupView.findViewById(R.id.img_pingbi);
        // ownerId is set only by loadDetail. If this popup opens before the detail has loaded,
        // ownerId is null and the post is not treated as the current user's. When the post belongs to the current user, the
        // block and report entries are relabelled as edit and delete. The click handlers below
        // check the same condition.
        if (TextUtils.equals(ownerId, App.getInstance().getCurrentUserId())) {
            tet_pingbi.setText("编辑");
            img_pingbi.setImageResource(R.drawable.img_bianji_bgw);
            tet_jubao.setText("删除");
            img_jubao.setImageResource(R.drawable.img_delete_bgw);
        }
        sharePopup = new PopupWindow(sharePopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sharePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        sharePopup.setOutsideTouchable(true);
        View convertView = LayoutInflater.from(this).inflate(R.layout.activity_show_goods_detail, null);
        sharePopup.showAtLocation(convertView, Gravity.BOTTOM, 0, 0);
        // The dim is applied to the activity window's attributes. It stays until onDismiss sets
        // alpha back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();

            }
        });
        // This entry always calls collectRecommend, whatever the current favorite state is.
        // Toggling off is done only from the bottom-bar icon.
        shouchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                collectRecommend();

            }
        });
        // The same owner check as the relabelling above. The owner gets editRecommend and anyone
        // else blocks the owner.
        pingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                if (TextUtils.equals(ownerId, App.getInstance().getCurrentUserId())) {
                    editRecommend();
                } else blockRecommend();
            }
        });
        // The owner deletes the post. Anyone else opens the report screen with the author's
        // nickname and the post id. nickName is null if the detail has not loaded.
        jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                if (TextUtils.equals(ownerId, App.getInstance().getCurrentUserId())) {
                    deleteRecommend();
                } else {
                    Intent intent = new Intent(RecommendDetailActivity.this, ReportActivity.class);
                    intent.putExtra("USERNAME", nickName);
                    intent.putExtra("COMMENDID", recommendId);
                    startActivity(intent);
                }
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                // Same mini-program call and arguments that shareToChannel uses for position 0.
                ShareUtils.shareWeChatMiniProgram(recommendId, title, content, image, url, "", 6);

            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                // The qq, weixinchat and weibo entries differ only in the shareSdkNames index they
                // pass: 2, 3 and 6.
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2], title, content, image, url);
            }
        });
        weixinchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], title, content, image, url);

            }
        });
        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6], title, content, image, url);
            }
        });
        app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                // Opens the friend and group picker with request code 1. The chosen targets come
                // back in onActivityResult, which sends the stored share link to each of them.
                Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                //type 2为分享链接跳转过去
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
            }
        });
        // A tap on the popup's own background closes it through dismissSharePopup, which also
        // clears the sharePopup field.
        sharePopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSharePopup();

            }
        });
        ziti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                // The chosen size index is stored under "textviewSize_key" and the adapter is told
                // to rebind. No request is made and the detail is not reloaded.
                final ArticleTextSizePupWindow fontSizePop = new ArticleTextSizePupWindow(RecommendDetailActivity.this);
                fontSizePop.setTextSizeListener(new ArticleTextSizePupWindow.OnTextSizeListener() {
                    @Override
                    public void onTextSizeConfirmed(int position) {
                        fontSizePop.dismiss();
                        SpUtil.putInt2(RecommendDetailActivity.this, "textviewSize_key", position);
                        //动态更新字体大小
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Safe to call when no popup exists. The field is cleared only when a showing popup is
     * dismissed here.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode 1 matches the friend picker started from the share popup. data is read
        // without a null check, so an OK result always needs an intent.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Both lists are read as serialized extras. Either one may be absent, and that case is
            // skipped by the null and size checks below.
            ArrayList<User> shareFriends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> shareGroups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
            // Each friend gets one message whose text body is shareUrl. The attributes repeat the
            // stored share fields, so shareUrl and shareTitle come from the most recent share
            // lookup.
            if (shareFriends != null && shareFriends.size() > 0)
                for (int i = 0; i < shareFriends.size(); i++) {
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, shareFriends.get(i).userId);
                    //如果是群聊，设置chattype，默认是单聊`
                    message.setChatType(EMMessage.ChatType.Chat);
                    // Sender name and avatar are read from App's user object, so a logged-in user
                    // with a loaded user object is needed here.
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("content", shareTitle);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("img", shareImage);
                    message.setAttribute("url", shareUrl);
                    message.setAttribute("type", "5");
                    message.setAttribute("shareType", "5");
                    message.setAttribute("shareDetailType", "0");
                    message.setAttribute("recommendId", recommendId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            if (shareGroups != null && shareGroups.size() > 0)
                for (int i = 0; i < shareGroups.size(); i++) {
                    // Group messages carry the same attributes as friend messages. Only the chat
                    // type and the receiver id differ, and the group id is turned into a string by
                    // concatenating it with "".
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, shareGroups.get(i).groupChatId + "");
                    //如果是群聊，设置chattype，默认是单聊`
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("content", shareTitle);
                    message.setAttribute("url", shareUrl);
                    message.setAttribute("img", shareImage);
                    message.setAttribute("type", "5");
                    message.setAttribute("shareType", "5");
                    message.setAttribute("shareDetailType", "0");
                    message.setAttribute("recommendId", recommendId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            // The toast appears for every OK result from the picker, even when both lists were
            // empty and nothing was sent.
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }

    //删除鉴号
    private void deleteRecommend() {
        // On success this sets AppConfig.notyfit to 1, posts the same MultiHolder event as
        // blocking, and finishes. Any screen sharing that flag then reloads on resume.
        recommendApi.deleteRecommend(App.getInstance().getCurrentUserId(), recommendId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(RecommendDetailActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel) o);
            }

            public void handleResponse(ResponseModel<BaseBean> reponse) {
                if (reponse.getCodeStatus() != 1) {
                    ToastUtils.showToast(RecommendDetailActivity.this, reponse.getMessage());
                } else {
                    AppConfig.notyfit=1;
                    EventBus.getDefault().post(new MultiHolder(1, recommendId));
                    finish();
                }
            }
        });

    }

    /**
     * The popup offers camera, video from the gallery, or an order screen. The camera path sends
     * mainid as an int, and the video path sends mainId as a String. Both parse recommendId as an
     * int, which throws if the id is not numeric.
     */
    private void showPublishPopup() {
        final ArticlePublishPupWindow publishPop = new ArticlePublishPupWindow(RecommendDetailActivity.this);
        publishPop.setPublishListener(new ArticlePublishPupWindow.OnPublishActionListener() {
            @Override
            public void onCloseClicked() {
                publishPop.dismiss();
            }

            @Override
            public void onOptionClicked(int type) {
                //type 0为相机 1为相册 2为订单
                publishPop.dismiss();
                if (type == 0) {
                    Intent takePhotoIntent = new Intent(RecommendDetailActivity.this, ArticleCameraActivity.class);
                    takePhotoIntent.putExtra("mainid",1);//type int 1.鉴号，2图集
                    takePhotoIntent.putExtra("commendId",Integer.parseInt(recommendId));
                    startActivity(takePhotoIntent);
                }else if(type == 1){
                    cn.finalteam.rxgalleryfinal.RxGalleryFinal.with(RecommendDetailActivity.this)
                            .video().radio()
                            .subscribe(new cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable() {
                                @Override
                                protected void onEvent(Object o) throws Exception {
                                    onMediaSelected((cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent) o);
                                }

                                protected void onMediaSelected(cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent success) throws Exception {

                                    // A path that does not exist on disk ends the selection
                                    // silently, with no toast.
                                    File  file = new File(success.getResult().getOriginalPath().toString());
                                    if (!file.exists()) {
                                        return;
                                    }
                                    long fileLength = file.length();
                                    // The limit is 30 * 1024 * 1024 = 31,457,280 bytes. A file of
                                    // exactly that length passes, and one byte more shows the
                                    // toast and stops.
                                    if (fileLength>30 * 1024 * 1024){
                                        ToastUtils.showToast(App.getContext(), "视频必须小于30M");
                                        return;
                                    }
                                    Intent takePhotoIntent = new Intent(RecommendDetailActivity.this,VideoAddActivity.class);
                                    takePhotoIntent.putExtra("videoURL", success.getResult().getOriginalPath().toString());//视频地址
                                    takePhotoIntent.putExtra("mainId","1");//1.鉴号，2图集
                                    takePhotoIntent.putExtra("commendId",Integer.parseInt(recommendId));//鉴号，图集Id
                                    startActivity(takePhotoIntent);

                                }
                            }).openGallery();
                }else{
                    startActivity(new Intent(RecommendDetailActivity.this,OnlineRetailersOrderActivity.class).putExtra("order",5));
                }
            }
        });
    }

    /**
     * Request codes handed to GalleryFinal. galleryCallback compares the code it receives with
     * these to tell a camera result from a gallery result.
     */
    private final int requestCodeCamera = 11, requestCodeGallery = 1001;
    /**
     * Filled only by the camera branch of galleryCallback. The gallery branch uses its own local
     * list of the same name.
     */
    private List<String> selectedImages;

    /**
     * Option 1 opens the camera once write-storage permission is held. Option 2 opens a
     * multi-select gallery of up to 6 photos with editing off, once read-storage permission is
     * held. Option 3 picks one video, as in showPublishPopup. A missing permission triggers a
     * request, and nothing opens on that tap. Camera and gallery open only when dataSize is 1.
     */
    private void showPickerDialog(final int dataSize) {
        Dialog bottomDialog = new CustomPhoneDialog(this, R.style.dialog, new CustomPhoneDialog.OnPhoneOptionListener() {
            @Override
            public void onPhoneOptionSelected(Dialog dialog, int i) {
                // The dialog is cancelled before acting on the choice, so every option closes it
                // first.
                dialog.cancel();
                if (i == 1) {
                    //permission
                    int hasPermission = ContextCompat
                            .checkSelfPermission(
                                    App.getContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(
                                        RecommendDetailActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                    } else {
                        if (dataSize == 1) {
                            cn.finalteam.galleryfinal.GalleryFinal.openCamera(requestCodeCamera, new cn.finalteam.galleryfinal.FunctionConfig.Builder().build(), galleryCallback);
                        }

                    }
                } else if (i == 2) {
                    int hasPermissionCamera = ContextCompat
                            .checkSelfPermission(
                                    RecommendDetailActivity.this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (hasPermissionCamera != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(
                                        RecommendDetailActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                    } else {
                        if (dataSize == 1) {
                            cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(requestCodeGallery, new cn.finalteam.galleryfinal.FunctionConfig.Builder().setMutiSelectMaxSize(6).setEnableEdit(false)
                                    .build(), galleryCallback);
                        }

                    }
                }else if (i == 3) {

                    // Identical to the video branch of showPublishPopup: an existence check, the
                    // 31,457,280-byte limit, then VideoAddActivity.
                    cn.finalteam.rxgalleryfinal.RxGalleryFinal.with(RecommendDetailActivity.this)
                            .video().radio()
                            .subscribe(new cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable() {
                                @Override
                                protected void onEvent(Object o) throws Exception {
                                    onMediaSelected((cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent) o);
                                }

                                protected void onMediaSelected(cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent success) throws Exception {

                                    File  file = new File(success.getResult().getOriginalPath().toString());
                                    if (!file.exists()) {
                                        return;
                                    }
                                    long fileLength = file.length();
                                    if (fileLength>30 * 1024 * 1024){
                                        ToastUtils.showToast(App.getContext(), "视频必须小于30M");
                                        return;
                                    }
                                    Intent takePhotoIntent = new Intent(RecommendDetailActivity.this,VideoAddActivity.class);
                                    takePhotoIntent.putExtra("videoURL", success.getResult().getOriginalPath().toString());//视频地址
                                    takePhotoIntent.putExtra("mainId","1");//1.鉴号，2图集
                                    takePhotoIntent.putExtra("commendId",Integer.parseInt(recommendId));//鉴号，图集Id
                                    startActivity(takePhotoIntent);


                                }
                            }).openGallery();


                }
            }
        });
        bottomDialog.show();
    }

    /**
     * Receives GalleryFinal results and routes them by request code. Both branches open the image
     * crop screen with mainId "1", the numeric post id, photo 0 and the list of chosen paths.
     */
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int i, final List<PhotoInfo> list) {

            if (i == requestCodeCamera) {
                //相机
                if (null == list) {
                    return;
                }
                selectedImages=new ArrayList<String>();
                // Only the first photo is taken, so a camera result has to contain at least one
                // entry.
                selectedImages.add(list.get(0).getPhotoPath());


                if (selectedImages == null || selectedImages.size() == 0) {
                    ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                    showPickerDialog(1);
                    return;
                }
                Intent jieImg = new Intent(RecommendDetailActivity.this, JianImgCaijianActivity.class);
                jieImg.putExtra("mainId","1");//1.鉴号，2图集
                jieImg.putExtra("commendId",Integer.parseInt(recommendId));//鉴号，图集Id
                jieImg.putExtra("photo",0);//图片编辑或者添加
                jieImg.putExtra("STRINGLIST", (ArrayList<String>) selectedImages);
                startActivity(jieImg);

            } else if (i == requestCodeGallery) {
                //相册
                if (null == list) {
                    return;
                }
                // Paths are kept in selection order. Example: three photos give three paths. An
                // empty list reaches the check below, which shows a toast and reopens the picker
                // with size 1.
                List<String> selectedImages = new ArrayList<String>();
                for (int j=0;j<list.size();j++){
                    selectedImages.add(list.get(j).getPhotoPath());
                }


                if (selectedImages == null || selectedImages.size() == 0) {
                    ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                    showPickerDialog(1);
                    return;
                }
                Intent jieImg = new Intent(RecommendDetailActivity.this, JianImgCaijianActivity.class);
                jieImg.putExtra("mainId","1");//1.鉴号，2图集
                jieImg.putExtra("commendId",Integer.parseInt(recommendId));//鉴号，图集Id
                jieImg.putExtra("photo",0);//图片编辑或者添加
                jieImg.putExtra("STRINGLIST", (ArrayList<String>) selectedImages);
                startActivity(jieImg);

            }
        }

        // Failures are ignored, so a cancelled or failed pick leaves the screen unchanged.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };
    /**
     * Built once when the activity is constructed, from the same factory method that loadDetail,
     * followAuthor and replyToComment call directly.
     */
    private final ApiService recommendApi = ServiceFactory.getCartApi();
    /**
     * Both start as "" and are set by loadDetail. authorId feeds the follow request.
     */
    private String coverImage = "", authorId = "";
    /**
     * Starts as an empty bean. loadDetail copies only the content blocks into it, and
     * editRecommend reads those blocks back.
     */
    private TuijianDetailBean detailBean = new TuijianDetailBean();
    private String nickName;
    /**
     * Post title from the last load, passed as the title when editing. It stays "" until a load
     * succeeds.
     */
    private String recommendName = "";

    @Override
    public void onClick(View v) {
        // tet_pinlin is the only view that has this activity as its listener. Any other id falls
        // through the switch without doing anything.
        switch (v.getId()) {
            case R.id.tet_pinlin:
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(RecommendDetailActivity.this);
                } else {

                    // Same comment popup as the rel_pinglun branch for posts with no comments.
                    // Non-empty text posts a top-level comment on recommendId.
                    final CommentPupWindow addPop = new CommentPupWindow(RecommendDetailActivity.this);
                    addPop.commentEdit.setHint("回复:");
                    addPop.setCommentListener(new CommentPupWindow.OnCommentActionListener() {
                        @Override
                        public void onCancelClicked() {
                            addPop.dismiss();
                        }

                        @Override
                        public void onSubmitClicked(int autoShowKeyboard) {
                            closeKeyboard(addPop.commentEdit);
                            String comment = addPop.commentEdit.getText().toString();
                            if (TextUtils.isEmpty(comment))
                                ToastUtils.showToast(App.getContext(), "请输入回复内容");
                            else {
                                addPop.dismiss();
                                postComment(recommendId, comment);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * A load failure shows a generic toast, and a non-success code only shows the server
     * message.
     */
    private void loadDetail() {
        // The current user id is sent along with the post id. It can be empty for a logged-out
        // viewer, since loading is not guarded by the login check.
        ServiceFactory.getCartApi().getRecommendDetail(recommendId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(RecommendDetailActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<TuijianDetailBean>) o);
            }

            public void handleResponse(final ResponseModel<TuijianDetailBean> response) {
                if (response.getCodeStatus() != 1) {
                    ToastUtils.showToast(RecommendDetailActivity.this, response.getMessage());
                } else {
                    // Only the content blocks are copied into detailBean. editRecommend rebuilds
                    // the edit payload from those blocks.
                    recommendName = response.data.getRecommendName();
                    detailBean.setContent(response.data.getContent());
                    ownerId = response.data.getUserID() + "";
                    nickName = response.data.getNickName();
                    // The cover is taken only when the detail has at least one content block and
                    // the first block has at least one image; otherwise the previous value stays.
                    if (!response.data.getContent().isEmpty() && !response.data.getContent().get(0).getImgList().isEmpty())
                        coverImage = response.data.getContent().get(0).getImgList().get(0).getImgUrl();
                    tet_username.setText(nickName);
                    Glide.with(RecommendDetailActivity.this).load(response.data.getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(img_usericon);
                    items.clear();
                    // The clear happens before this rebuild, and the add happens after it. That
                    // order matters because setupViews swaps in new items, assistantList and
                    // adapter objects. Adding before the rebuild would put the response into the
                    // discarded list.
                    if (refreshFlag == 1) {
                        setupViews();
                        refreshFlag = 0;
                    }
                    img_articlesave.setImageResource(response.data.isFavorite() ? R.drawable.img_articlesave_yellow : R.drawable.img_articlesave_gray);
                    // The listener captures this response, so each tap follows the favorite state
                    // from the latest load, not the current icon.
                    img_articlesave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (response.data.isFavorite())
                                cancelCollect();
                            else collectRecommend();
                        }
                    });
                    if (response.data.getCommentCount() > 0) {
                        img_pinglun.setImageResource(R.drawable.img_chatpinglun);
                        tet_pinglun_num.setVisibility(View.VISIBLE);
                        tet_pinglun_num.setText(response.data.getCommentCount() + "");
                        // Counts above 100 switch the badge to wrap content with a different
                        // background so the longer number fits. Example: 150 gets the wrapping
                        // badge, while 99 keeps the layout's own size.
                        if (response.data.getCommentCount() > 100) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tet_pinglun_num.getLayoutParams();
                            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            tet_pinglun_num.setLayoutParams(layoutParams);
                            tet_pinglun_num.setBackgroundResource(R.drawable.shape_yellow_7_c);
                        }
                    } else {
                        img_pinglun.setImageResource(R.drawable.img_sfpinglun);
                        tet_pinglun_num.setVisibility(View.GONE);
                    }
                    authorId = "" + response.data.getUserID();
                    // The follow button is only ever hidden here, never shown. Its visible state
                    // comes from the layout and lasts until a load reports a follow or an own
                    // post.
                    if (response.data.isFollow()) {
                        tet_addarticle.setVisibility(View.GONE);
                    }
                    // The owner id is turned into a string before it is compared with the current
                    // user's string id. The null check keeps a logged-out viewer out of this
                    // branch.
                    if (App.getInstance().getCurrentUserId() != null && (response.data.getUserID() + "").equals(App.getInstance().getCurrentUserId())) {
                        tet_addarticle.setVisibility(View.GONE);
                    }
                    // The response bean becomes the adapter's single item, and the whole list is
                    // rebound.
                    assistantList.addAll(response.data.getAssistantlist());
                    items.add(response.data);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }
    /**
     * Reused edit payload. editRecommend clears it before each rebuild so repeated edits do not
     * pile up blocks.
     */
    List<FabuGoodsBean.GoodsList> goodsList = new ArrayList<>();
    /**
     * Copies every content block from detailBean into publish beans: the text, each image's media
     * type, first frame, size and url, and each image tag. Example: blocks with 3 and 0 images
     * give two entries with image lists of 3 and 0. The result opens the publish screen with
     * type_jian 2, the title and the numeric post id.
     */
    private void editRecommend() {
        if (detailBean != null) {
            goodsList.clear();
            for (int i = 0; i < detailBean.getContent().size(); i++) {
                FabuGoodsBean.GoodsList goodsList1 = new FabuGoodsBean.GoodsList();
                goodsList1.setText(detailBean.getContent().get(i).getText());
                List<FabuGoodsBean.GoodsList.ImgListBean> imggoods = new ArrayList<>();
                for (int j = 0; j < detailBean.getContent().get(i).getImgList().size(); j++) {
                    FabuGoodsBean.GoodsList.ImgListBean bean = new FabuGoodsBean.GoodsList.ImgListBean();
                    bean.setMediaType(detailBean.getContent().get(i).getImgList().get(j).getMediaType());
                    bean.setFirstFrameUrl(detailBean.getContent().get(i).getImgList().get(j).getFirstFrameUrl());
                    bean.setImgSize(detailBean.getContent().get(i).getImgList().get(j).getImgSize());
                    bean.setImgUrl(detailBean.getContent().get(i).getImgList().get(j).getImgUrl());
                    List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> tagsListBeen = new ArrayList<>();
                    for (int k = 0; k < detailBean.getContent().get(i).getImgList().get(j).getImageTags().size(); k++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean list = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        // The tag's goods id is converted to a string with + "", because the
                        // publish bean stores it as text.
                        list.setGoodsId(detailBean.getContent().get(i).getImgList().get(j).getImageTags().get(k).getGoodsId() + "");
                        list.setIsOutGoods(detailBean.getContent().get(i).getImgList().get(j).getImageTags().get(k).getIsOutGoods());
                        list.setLinkUrl(detailBean.getContent().get(i).getImgList().get(j).getImageTags().get(k).getLinkUrl());
                        list.setPossition(detailBean.getContent().get(i).getImgList().get(j).getImageTags().get(k).getPossition());
                        list.setTitle(detailBean.getContent().get(i).getImgList().get(j).getImageTags().get(k).getTitle());
                        list.setVideoPossition(detailBean.getContent().get(i).getImgList().get(j).getImageTags().get(k).getVideoPossition());
                        tagsListBeen.add(list);
                    }
                    bean.setImageTags(tagsListBeen);
                    imggoods.add(bean);
                }
                goodsList1.setImgList(imggoods);
                goodsList.add(goodsList1);
            }
        }
        Intent intent_jian = new Intent(this, FabuJianhaoActivity.class);
        intent_jian.putExtra("type_jian",2);
        intent_jian.putExtra("title",recommendName);
        intent_jian.putExtra("commendId",Integer.parseInt(recommendId));
        // goodsList is an ArrayList, so the cast to Serializable holds for the list itself.
        intent_jian.putExtra("GOODSLIST", (Serializable) goodsList);
        intent_jian.putExtra("imgORvideo",0);
        startActivity(intent_jian);
    }
    //发布评论

    private int refreshFlag = 0;

    /**
     * commentId receives recommendId from all callers here. On success this shows a toast and sets
     * refreshFlag so the reload rebuilds the list. A non-success code shows the server message, and a
     * transport error shows a generic toast.
     */
    private void postComment(String commentId, String comment) {
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // handleResponse then touches views and calls loadDetail on the UI thread.
        recommendApi.addComment(App.getInstance().getCurrentUserId(),
                commentId, comment).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "数据出错");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel) o);
            }

            public void handleResponse(ResponseModel reponse) {

                if (reponse.getCodeStatus() == 1) {
                    ToastUtils.showToast(App.getContext(), "发布评论成功");
                    refreshFlag = 1;
                    loadDetail();

                } else ToastUtils.showToast(App.getContext(), reponse.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing the activity as Object selects RichText's clear overload. It releases what was
        // tied to this activity after initCacheDir in initData.
        RichText.clear((Object) this);
    }
}
