/*
 * Shows one recommendation whose content is a video with timed product tags, and lets the
 * signed-in user like, comment on, share, save, block, delete or report it, or pass photos or a
 * video they pick, with the recommendation id, on to other screens. loadRecommendDetail fetches
 * the detail, fills the one-item list and plays the first image entry as a video. It also builds
 * the tag groups and three title-keyed maps that the tag click handler reads. A static handler
 * polls playback every 500 ms and shows each tag only inside its time window; tag view i pairs
 * with videoPositions entry i because both are filled in the same loop. setupViews must run before
 * any load, since it creates the lists, adapter and static view references that the load writes
 * into, and onDestroy stops the poller.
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
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.view.StackBlur;
import com.obdenix.uubaoku.module.recommend.item.ShowGoodsVideoDetailItemViewProvider;
import com.obdenix.uubaoku.module.recommend.model.JianhaoShareBean;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;
import com.obdenix.uubaoku.module.recommend.view.CustomDaPeiDialog;
import com.obdenix.uubaoku.module.recommend.view.CustomPhoneDialog;
import com.obdenix.uubaoku.module.recommend.view.GoodsPositionMap;
import com.obdenix.uubaoku.module.recommend.view.MydetailJZVideoPlayerStandard;
import com.obdenix.uubaoku.module.recommend.view.RecommendPage;
import com.obdenix.uubaoku.module.recommend.view.TagAlignment;
import com.obdenix.uubaoku.module.recommend.view.TagImageView;
import com.obdenix.uubaoku.module.recommend.view.TagInfo;
import com.obdenix.uubaoku.module.recommend.view.TagTextView;
import com.obdenix.uubaoku.module.recommend.view.TagViewGroup;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Most actions first check for a current user id, and a logged-out user is sent to
 * LoginChecker.startOneLoginIfLoggedOut instead of running the action.
 */
public class VideoShowGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    @BindView(R.id.rec_detail)
    RecyclerView rec_detail;
    @BindView(R.id.linPinLun)
    LinearLayout linPinLun;
    @BindView(R.id.linDaPei)
    LinearLayout linDaPei;
    @BindView(R.id.loveImg)
    ImageView loveImg;
    @BindView(R.id.linLove)
    LinearLayout linLove;
    @BindView(R.id.lay_bottom)
    LinearLayout lay_bottom;
    @BindView(R.id.lay_pignlun)
    LinearLayout lay_pignlun;
    @BindView(R.id.edit_pinglun)
    EditText edit_pinglun;
    @BindView(R.id.send_text_pinglun)
    TextView send_text_pinglun;
    @BindView(R.id.img_tuijian)
    ImageView img_tuijian;
    @BindView(R.id.tet_biaoti)
    TextView tet_biaoti;
    @BindView(R.id.lay_rec)
    LinearLayout lay_rec;
    /**
     * Its height is changed by the lay_more and img_close handlers, and blurBackground replaces
     * its background with the blurred first frame.
     */
    @BindView(R.id.rel_contain)
    RelativeLayout rel_contain;
    @BindView(R.id.rel_fenxiang)
    RelativeLayout rel_fenxiang;
    /**
     * Read from the intent in getLayoutId and sent unchanged with every request; wherever it is
     * passed on as commendId it goes through Integer.parseInt, which throws NumberFormatException
     * unless it is a decimal integer.
     */
    private String recommendId;
    private String time;
    /**
     * Backs the adapter. It holds at most the single detail bean, because loadRecommendDetail
     * clears it before adding the new one.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    PopupWindow popupWindow;
    /**
     * Filled by the camera branch of galleryCallback with just the first returned photo path.
     */
    private List<String> selectedPaths;
    /**
     * These four are filled by a successful shareRecommend response and read again by
     * onActivityResult when the share goes to in-app friends or groups, so they stay null until a
     * share fetch has succeeded.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String nickName;
    private String authorId;
    /**
     * Cleared and refilled in place on each successful load. When it is empty, the linDaPei button
     * shows a dialog before the media picker.
     */
    private List<TuijianDetailBean.AssistantlistBean> assistantList;
    /**
     * Set only by a successful load, so a non-empty value is what onPause and onDestroy use as the
     * sign that the player was set up.
     */
    private String videoUrl;
    private String firstFrameUrl;
    /**
     * Holds the first frame (or its placeholder) only as the bitmap source for blurBackground.
     */
    @BindView(R.id.img_gaoshi)
    ImageView img_gaoshi;
    @BindView(R.id.lay_more)
    LinearLayout lay_more;
    @BindView(R.id.img_close)
    ImageView img_close;
    /**
     * Static so that the static poller can reach them. setupViews points them at the views of
     * whichever instance ran it last, so every instance of this activity shares them.
     */
    protected static MydetailJZVideoPlayerStandard videoPlayer;
    protected static TagImageView tagImage;
    /**
     * Tag start times in milliseconds, in the same order as the tag views in tagImage.
     */
    private static List<Long> videoPositions;
    /**
     * Tag visibility is re-checked at this interval, so a tag can appear or disappear up to about
     * half a second after its window starts or ends.
     */
    private static int pollIntervalMs = 500;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that initialises
     * the class.
     */
    private static Handler handler = new Handler();
    // Shows each tag only while playback is within 5 seconds after its video position.
    static final Runnable tagVisibilityRunnable = new Runnable() {
        public void run() {

            try {
                // The next run is queued before any work is done, so the poll keeps going every
                // 500 ms even when the body throws, until onDestroy removes every callback from
                // handler.
                handler.postDelayed(this, pollIntervalMs);
                // Does nothing until setupViews has set the player and a load has added at least
                // one position.
                if (videoPlayer != null && videoPositions != null && videoPositions.size() != 0) {
                    for (int i = 0; i < videoPositions.size(); i++) {
                        // A tag shows from its video position up to 5000 ms after it, both ends
                        // inclusive. Example: at a playback position of 24000, a tag at 20000 is
                        // visible, and one at 25000 is not yet.
                        if (videoPlayer.getCurrentPositionWhenPlaying() <= videoPositions.get(i) + 5000 && videoPlayer.getCurrentPositionWhenPlaying() >= videoPositions.get(i)) {
                            tagImage.getTagView(i).setVisibility(View.VISIBLE);
                        } else {
                            tagImage.getTagView(i).setVisibility(View.GONE);
                        }
                    }
                }
            }catch (Exception e){
                // Any exception is printed and swallowed; the next poll is already queued, so
                // polling continues.
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

        }
    };
    /**
     * One RecommendPage per image tag, in server order, passed to tagImage through setTagList.
     */
    private List<RecommendPage> tagGroups;
    /**
     * The request codes given to the camera and gallery pickers; galleryCallback compares against
     * them to choose its branch.
     */
    private final int cameraRequestCode = 11;
    private final int galleryRequestCode = 1001;
    /**
     * Shared by both photo pickers. Both branches open JianImgCaijianActivity with mainId "1", the
     * parsed recommendation id and the paths under STRINGLIST; they differ only in the photo
     * extra, which is 0 for the camera and 1 for the gallery.
     */
    private cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback galleryCallback = new cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int i, List<cn.finalteam.galleryfinal.model.PhotoInfo> list) {
            if (i == cameraRequestCode) {
                if (list != null) {
                    selectedPaths = new ArrayList<>();
                    // Only the first photo of the camera result is kept, in a fresh list.
                    selectedPaths.add(list.get(0).getPhotoPath());
                    if (selectedPaths == null || selectedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        showMediaPickDialog(1);
                        return;
                    }
                    Intent intent = new Intent(VideoShowGoodsDetailActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "1");
                    intent.putExtra("commendId", Integer.parseInt(recommendId));
                    intent.putExtra("photo", 0);
                    intent.putExtra("STRINGLIST", (ArrayList) selectedPaths);
                    startActivity(intent);
                }
            } else if (i == galleryRequestCode) {
                // A null list ends the callback without opening anything. Otherwise every returned
                // path is collected in picker order.
                if (list != null) {
                    List<String> strings = new ArrayList<>();
                    for (int index = 0; index < list.size(); index++) {
                        strings.add(list.get(index).getPhotoPath());
                    }
                    // An empty selection shows a toast and opens the media pick dialog again
                    // instead of moving on.
                    if (strings == null || strings.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        showMediaPickDialog(1);
                        return;
                    }
                    Intent intent = new Intent(VideoShowGoodsDetailActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "1");
                    intent.putExtra("commendId", Integer.parseInt(recommendId));
                    intent.putExtra("photo", 1);
                    intent.putExtra("STRINGLIST", (ArrayList) strings);
                    startActivity(intent);
                }
            }

        }

        @Override
        public void onHanlderFailure(int i, String s) {

        }
    };


    /**
     * blurBackground shrinks the frame by blurScale before blurring with blurRadius cast to int.
     * Example: with 3 and 1, a 900 x 600 frame becomes 300 x 200 and is blurred with radius 1.
     */
    float blurScale = 3f;
    float blurRadius = 1f;
    /**
     * Finds the clicked tag by its displayed text in the maps filled by loadRecommendDetail, so
     * that text must match a key exactly, including the truncated form with "...".
     */
    private TagViewGroup.TagClickListener tagClickListener = new TagViewGroup.TagClickListener() {
        @Override
        public void onTagClick(TagViewGroup tagViewGroup, TagInfo tagInfo, int i) {
            // An isOutGoods value of 0 opens Navigator.openGoodsDetail with a UUGoods that carries
            // only the stored goods id. Any other value opens ZanWaidetailActivity with the tag's
            // link URL.
            if (outGoodsMap.get(((TagTextView) tagInfo).getText()) == 0) {
                UUGoods uuGoods = new UUGoods();
                uuGoods.GoodsId = goodsIdMap.get(((TagTextView) tagInfo).getText());
                Navigator.openGoodsDetail(uuGoods);
            } else {
                Intent intent = new Intent(VideoShowGoodsDetailActivity.this, ZanWaidetailActivity.class);
                intent.putExtra("ZANWAIURL", linkUrlMap.get(((TagTextView) tagInfo).getText()));
                startActivity(intent);

            }
        }

        @Override
        public void onCircleClick(TagViewGroup tagViewGroup) {

        }

        @Override
        public void onLongPress(TagViewGroup tagViewGroup) {

        }
    };
    /**
     * All three maps are keyed by the tag title as displayed. Tags with the same displayed title
     * share one key, so the last one loaded wins. Nothing in this class removes entries, so they
     * build up across reloads.
     */
    HashMap<String, String> goodsIdMap = new HashMap<>();
    HashMap<String, Integer> outGoodsMap = new HashMap<>();
    HashMap<String, String> linkUrlMap = new HashMap<>();
    /**
     * Set to 1 by a successful comment, so that the next detail result rebuilds the views with
     * setupViews before filling them. It is reset to 0 right after.
     */
    private int needReload = 0;
    private final ApiService recommendApi;

    {
        // The instance initializer runs before any lifecycle callback, so this one service is
        // ready for every request method in the class.
        recommendApi = ServiceFactory.getCartApi();
    }

    @Override
    protected int getLayoutId() {
        // Both extras are null when absent.
        recommendId = getIntent().getStringExtra("recommendId");
        time = getIntent().getStringExtra("time");
        return R.layout.activity_video_showgoodsdetail;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Order matters here: setupViews creates the list, adapter, static views and position list
        // that the load's callback writes into, and the poller then finds them in place.
        setupViews();
        loadRecommendDetail();
        // Starts the tag poller, which keeps rescheduling itself until onDestroy.
        handler.postDelayed(tagVisibilityRunnable, pollIntervalMs);
    }

    /**
     * Creates fresh collections and a fresh adapter and sets every click listener. onResume and
     * the reload after a comment call it again, and each call replaces items, adapter,
     * videoPositions and tagGroups with empty ones.
     */
    private void setupViews() {
        assistantList = new ArrayList<>();
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        ShowGoodsVideoDetailItemViewProvider showGoodsVideoDetailItemViewProvider = new ShowGoodsVideoDetailItemViewProvider();
        // Only TuijianDetailBean has a registered provider, so items must hold only that type.
        adapter.register(TuijianDetailBean.class, showGoodsVideoDetailItemViewProvider);
        rec_detail.setLayoutManager(new LinearLayoutManager(this));
        rec_detail.setAdapter(adapter);
        videoPositions = new ArrayList<>();
        // Assigned to the static fields, so the poller follows this instance's player and tag
        // image from here on.
        videoPlayer = (MydetailJZVideoPlayerStandard) findViewById(R.id.myvideo);
        tagImage = (TagImageView) findViewById(R.id.tagImg_video);
        tagImage.setTagGroupClickListener(tagClickListener);
        tagGroups = new ArrayList<>();
        // Any scroll state change while the comment field is visible closes the comment input:
        // focus is cleared, the keyboard is hidden and the normal bottom bar comes back.
        rec_detail.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (edit_pinglun.getVisibility() == View.VISIBLE) {
                    edit_pinglun.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                    lay_bottom.setVisibility(View.VISIBLE);
                    lay_pignlun.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        rel_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared notyfit flag before finishing. onResume reloads whenever that
                // flag is 1.
                AppConfig.notyfit = 1;
                finish();
            }
        });
        send_text_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(VideoShowGoodsDetailActivity.this);
                } else {
                    // An empty field only shows a toast; text made only of spaces passes this
                    // check.
                    if (edit_pinglun.getText() == null || edit_pinglun.getText().toString().length() == 0) {
                        ToastUtils.showToast(App.getContext(), "请输入评论内容！");
                        return;
                    }
                    edit_pinglun.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // The text is read here, before the block below clears the field, so the
                    // request carries what the user typed.
                    postComment(recommendId, edit_pinglun.getText().toString());
                    if (edit_pinglun.getVisibility() == View.VISIBLE) {
                        edit_pinglun.setText("");
                        edit_pinglun.clearFocus();
                        lay_bottom.setVisibility(View.VISIBLE);
                        lay_pignlun.setVisibility(View.GONE);
                    }
                }
            }
        });
        img_tuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(VideoShowGoodsDetailActivity.this);
                } else {
                    // RxPermissions emits one Boolean that is true only when all three permissions
                    // are granted. Otherwise ActivityUtil.requestPermissions runs instead of the
                    // picker.
                    RxPermissions.getInstance(VideoShowGoodsDetailActivity.this)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            )
                            .subscribe(new rx.functions.Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (!granted) {
                                        ActivityUtil.requestPermissions(VideoShowGoodsDetailActivity.this);
                                    } else {
                                        showMediaPickDialog(1);
                                    }
                                }
                            });
                }
            }
        });
        rel_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(VideoShowGoodsDetailActivity.this);
                } else {
                    shareRecommend();
                }

            }
        });
        linDaPei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(VideoShowGoodsDetailActivity.this);
                } else {
                    // With no assistant entries, a dialog showing firstFrameUrl comes first, and
                    // only action 1 goes on to the picker. With entries, the picker opens straight
                    // away.
                    if (assistantList == null || assistantList.size() == 0) {
                        new CustomDaPeiDialog(VideoShowGoodsDetailActivity.this, R.style.dialog, firstFrameUrl, new CustomDaPeiDialog.OnDaPeiActionListener() {
                            @Override
                            public void onDaPeiAction(Dialog dialog, int action) {
                                dialog.cancel();
                                if (action == 1) {
                                    showMediaPickDialog(1);
                                }

                            }
                        }).show();
                    } else {
                        showMediaPickDialog(1);
                    }
                }

            }
        });
        linLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(VideoShowGoodsDetailActivity.this);
                } else {
                    likeRecommend();
                }
            }
        });
        linPinLun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(VideoShowGoodsDetailActivity.this);
                } else {
                    // The field is made focusable and focused before the bottom bar is swapped.
                    // SOFT_INPUT_ADJUST_PAN pans the window so the field stays visible above the
                    // keyboard.
                    edit_pinglun.setFocusable(true);
                    edit_pinglun.setFocusableInTouchMode(true);
                    edit_pinglun.requestFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    lay_bottom.setVisibility(View.GONE);
                    lay_pignlun.setVisibility(View.VISIBLE);
                    showKeyboard();
                }

            }
        });
        // Hides the title, turns the bottom bar black, gives the player a 10 px placeholder and
        // shrinks the container to 700 px. img_close reverses this to the full screen height and a
        // 200 px placeholder. Both handlers hide the player's bottomLayout.
        lay_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tet_biaoti.setVisibility(View.GONE);
                lay_bottom.setBackgroundColor(Color.parseColor("#000000"));
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) videoPlayer.placeholderBottomLayout.getLayoutParams();
                params1.height = 10;
                videoPlayer.placeholderBottomLayout.setLayoutParams(params1);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rel_contain.getLayoutParams();
                params.height = 700;
                rel_contain.setLayoutParams(params);
                videoPlayer.backgroundLayout.setBackgroundColor(Color.parseColor("#00000000"));
                videoPlayer.bottomLayout.setVisibility(View.GONE);
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tet_biaoti.setVisibility(View.VISIBLE);
                lay_bottom.setBackgroundColor(Color.parseColor("#00000000"));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rel_contain.getLayoutParams();
                params.height = DisplayUtil.getScreenHeight(VideoShowGoodsDetailActivity.this);
                rel_contain.setLayoutParams(params);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) videoPlayer.placeholderBottomLayout.getLayoutParams();
                params1.height = 200;
                videoPlayer.placeholderBottomLayout.setLayoutParams(params1);
                videoPlayer.backgroundLayout.setBackgroundColor(Color.parseColor("#000000"));
                videoPlayer.bottomLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Option 1 opens the camera, option 2 a gallery with up to 6 photos and editing turned off,
     * and option 3 a single-video picker. Each photo option first checks its storage permission;
     * if it is missing, the option only requests it, and the user must choose again after
     * granting. mediaType gates options 1 and 2 only, and every call in this class passes 1.
     */
    private void showMediaPickDialog(final int mediaType) {
        CustomPhoneDialog dialog = new CustomPhoneDialog(this, R.style.dialog, new CustomPhoneDialog.OnPhoneOptionListener() {
            @Override
            public void onPhoneOptionSelected(Dialog dialog, int option) {
                dialog.cancel();
                if (option == 1) {   //拍照
                    if (ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(VideoShowGoodsDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                    } else {
                        if (mediaType == 1) {
                            // Default camera config; the result comes back to galleryCallback
                            // under cameraRequestCode.
                            cn.finalteam.galleryfinal.GalleryFinal.openCamera(cameraRequestCode,
                                    new cn.finalteam.galleryfinal.FunctionConfig.Builder().build(),
                                    galleryCallback);
                        }
                    }
                } else if (option == 2) {   //相册
                    if (ContextCompat.checkSelfPermission(VideoShowGoodsDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(VideoShowGoodsDetailActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                    } else {
                        if (mediaType == 1) {
                            cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(galleryRequestCode,
                                    new cn.finalteam.galleryfinal.FunctionConfig.Builder().setMutiSelectMaxSize(6).setEnableEdit(false).build(),
                                    galleryCallback);

                        }

                    }
                } else if (option == 3) {
                    // The video picker does not check mediaType or a storage permission here, and
                    // reports a single choice through onEvent.
                    cn.finalteam.rxgalleryfinal.RxGalleryFinal.with(VideoShowGoodsDetailActivity.this).video().radio()
                            .subscribe(new cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable<cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent>() {
                                @Override
                                protected void onEvent(cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent result) throws Exception {
                                    File file = new File(result.getResult().getOriginalPath().toString());
                                    // A path with no file behind it is ignored silently. Files
                                    // over 30 MiB (31,457,280 bytes) get a toast; a file of
                                    // exactly that size is accepted.
                                    if (!file.exists())
                                        return;
                                    if (file.length() > 30 * 1024 * 1024) {
                                        ToastUtils.showToast(App.getContext(), "视频必须小于30M");
                                        return;
                                    }
                                    // The original path goes on as videoURL, together with the
                                    // parsed recommendation id.
                                    Intent intent = new Intent(VideoShowGoodsDetailActivity.this, VideoAddActivity.class);
                                    intent.putExtra("videoURL", result.getResult().getOriginalPath().toString());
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

    /**
     * toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
     * calling this while the keyboard is already up closes it.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Draws img_gaoshi's bitmap into a bitmap one blurScale-th its size with bitmap filtering,
     * blurs that copy with StackBlur and sets the result as rel_contain's background. Blurring a
     * smaller copy costs less, and once it is stretched over the container it looks softer than
     * the radius alone gives. It reads the drawable as a BitmapDrawable, so it must run after an
     * image has been set; every caller sets one first.
     */
    private void blurBackground() {
        Bitmap mBitmap = ((BitmapDrawable) img_gaoshi.getDrawable()).getBitmap();
        int originalWidth = mBitmap.getWidth();
        int originalHeight = mBitmap.getHeight();

        Bitmap scaledBitmap = Bitmap.createBitmap(
                (int) (originalWidth / blurScale),
                (int) (originalHeight / blurScale),//缩放倍数
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        // Scaling the canvas by 1/blurScale lets drawBitmap at 0,0 fit the whole source into the
        // smaller bitmap.
        canvas.scale(1 / blurScale, 1 / blurScale);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        // The third argument is passed to StackBlur as it is; the blurred copy, not the scaled
        // one, becomes the background.
        Bitmap mBitmap2 = StackBlur.blur(scaledBitmap, (int) blurRadius, false);
        rel_contain.setBackground(new BitmapDrawable(img_gaoshi.getResources(), mBitmap2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (1 == AppConfig.notyfit) {
            setupViews();
            loadRecommendDetail();
        }
    }

    /**
     * Fetches the share title, content, image and URL for the recommendation, keeps them in fields
     * for onActivityResult, then opens the share popup with the same values.
     */
    private void shareRecommend() {
        recommendApi.getRecommendShareUrl(recommendId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel<JianhaoShareBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<JianhaoShareBean> responseModel) {
                // Only code status 1 counts as success; otherwise the server message is shown.
                // Errors show a toast.
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {
                    shareTitle = responseModel.data.getShareTitle();
                    shareContent = responseModel.data.getShareContent();
                    shareImage = responseModel.data.getShareImage();
                    shareUrl = responseModel.data.getShareUrl();
                    showSharePopup(responseModel.data.getShareTitle(), responseModel.data.getShareContent(), responseModel.data.getShareImage(), responseModel.data.getShareUrl());
                }
            }
        });


    }

    /**
     * Builds and shows the bottom share sheet: four external channels, in-app friends or groups,
     * save, block or delete, and report. While the sheet is shown the activity window is dimmed to
     * alpha 0.3, and the dismiss listener sets it back to 1.
     */
    private void showSharePopup(final String shareTitle, final String shareContent, final String shareLogo, final String shareUrl) {
        View sharpuView = LayoutInflater.from(this).inflate(R.layout.item_sharepup, null);
        TextView cancel = (TextView) sharpuView.findViewById(R.id.tet_quxiao);
        LinearLayout wxfriend = (LinearLayout) sharpuView.findViewById(R.id.lay_weixin);
        LinearLayout qqfriend = (LinearLayout) sharpuView.findViewById(R.id.lay_qq);
        LinearLayout wxcircle = (LinearLayout) sharpuView.findViewById(R.id.lay_weixinchat);
        LinearLayout qqzone = (LinearLayout) sharpuView.findViewById(R.id.lay_weibo);
        LinearLayout lay_app = (LinearLayout) sharpuView.findViewById(R.id.lay_app);
        LinearLayout shoucang = (LinearLayout) sharpuView.findViewById(R.id.lay_shouchang);
        LinearLayout pingbi = (LinearLayout) sharpuView.findViewById(R.id.lay_pingbi);
        LinearLayout jubao = (LinearLayout) sharpuView.findViewById(R.id.lay_jubao);
        TextView tet_pingbi = (TextView) sharpuView.findViewById(R.id.tet_pingbi);
        TextView tet_jubao = (TextView) sharpuView.findViewById(R.id.tet_jubao);
        ImageView img_jubao = (ImageView) sharpuView.findViewById(R.id.img_jubao);
        ImageView img_pingbi = (ImageView) sharpuView.findViewById(R.id.img_pingbi);

        // authorId is set only by a successful detail load; before that nobody counts as the
        // author. For the author, the block entry becomes a delete entry and report is hidden.
        if (TextUtils.equals(authorId, App.getInstance().getCurrentUserId())) {
            tet_pingbi.setText("删除");
            img_pingbi.setImageResource(R.drawable.img_delete_bgw);
            tet_jubao.setVisibility(View.GONE);
            img_jubao.setVisibility(View.GONE);
        }
        // A non-null background together with setOutsideTouchable lets a touch outside the sheet
        // dismiss it.
        popupWindow = new PopupWindow(sharpuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_video_showgoodsdetail, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Dimming edits the activity window's own attributes object, and the dismiss listener
        // writes alpha 1 back through the same lp.
        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.3f;
        this.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                collectRecommend();
            }
        });
        pingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Uses the same author test as when the sheet was built: the author deletes the
                // recommendation, and anyone else blocks its author.
                if (TextUtils.equals(authorId, App.getInstance().getCurrentUserId())) {
                    deleteRecommend();
                } else {
                    blockAuthor();
                }
            }
        });
        jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // ReportActivity gets the author's nickname from the last load and the
                // recommendation id.
                Intent intent = new Intent(VideoShowGoodsDetailActivity.this, ReportActivity.class);
                intent.putExtra("USERNAME", nickName);
                intent.putExtra("COMMENDID", recommendId);
                startActivity(intent);
            }
        });

        wxfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // This entry uses shareWeChatMiniProgram with the recommendation id, while the
                // next three use shareWebpageToPlatform with an entry of
                // ShareChannels.shareSdkNames; the extra arguments are passed as they are.
                ShareUtils.shareWeChatMiniProgram(recommendId, shareTitle, shareContent, shareLogo, shareUrl, "", 6);
            }
        });

        qqfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2], shareTitle, shareContent, shareLogo, shareUrl);
            }
        });
        wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], shareTitle, shareContent, shareLogo, shareUrl);

            }
        });
        qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6], shareTitle, shareContent, shareLogo, shareUrl);

            }
        });

        lay_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Opens the friend and group picker with type 2 under request code 1, and
                // onActivityResult sends the share to whoever was picked.
                Intent intentFriend = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                intentFriend.putExtra("type", 2);
                startActivityForResult(intentFriend, 1);
            }
        });

        // A tap on the sheet's root view closes it through dismissPopup, which also drops the
        // popup reference.
        sharpuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    /**
     * Dismisses only when a popup exists and is showing, then clears the field. The sheet's other
     * handlers call dismiss directly and keep the reference.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<User> list = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> list_group = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
            int index;
            if (list != null && list.size() > 0) {
                for (index = 0; index < list.size(); index++) {
                    // Friend messages are addressed to the user's userId as a one-to-one Chat.
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, list.get(index).userId);
                    message.setChatType(EMMessage.ChatType.Chat);
                    // Sender name and avatar come from App.getInstance().user, so a user object
                    // must be present when this runs.
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("content", shareContent);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("img", shareImage);
                    message.setAttribute("url", shareUrl);
                    message.setAttribute("type", "5");
                    message.setAttribute("shareType", "5");
                    message.setAttribute("shareDetailType", "1");
                    message.setAttribute("recommendId", recommendId);
                    EMClient.getInstance().chatManager().sendMessage(message);

                }
            }
            if (list_group != null && list_group.size() > 0) {
                for (index = 0; index < list_group.size(); index++) {
                    // Group messages are addressed to groupChatId turned into a string and marked
                    // GroupChat; they carry the same attributes as friend messages.
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, list_group.get(index).groupChatId + "");
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("content", shareContent);
                    message.setAttribute("url", shareUrl);
                    message.setAttribute("img", shareImage);
                    message.setAttribute("type", "5");
                    message.setAttribute("shareType", "5");
                    message.setAttribute("shareDetailType", "1");
                    message.setAttribute("recommendId", recommendId);
                    //发送消息
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }
            ToastUtils.showToast(App.getContext(), "已发送给好友");

        }
    }

    /**
     * Deletes the recommendation for the current user. On status 1 it posts MultiHolder(1,
     * recommendId) on the default EventBus for any subscriber, then finishes; any other status
     * shows the server message.
     */
    private void deleteRecommend() {
        recommendApi.deleteRecommend(App.getInstance().getCurrentUserId(), recommendId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<BaseBean> responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {
                    EventBus.getDefault().post(new MultiHolder(1, recommendId));
                    finish();
                }
            }
        });

    }

    /**
     * Shows a progress dialog, fetches the detail for the current user and, on status 1, fills
     * every part of the screen. hideDialog is called from onNext, onError and onCompleted, so it
     * can run twice for one request. The subscription goes into rxSubscriptions, which comes from
     * BaseActivity.
     */
    private void loadRecommendDetail() {
        showDialog();
        Subscription detailSubscription = recommendApi.getRecommendDetail(recommendId, App.getInstance().getCurrentUserId()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel<TuijianDetailBean>>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(VideoShowGoodsDetailActivity.this, "加载出错了");
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<TuijianDetailBean> responseModel) {
                hideDialog();
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(VideoShowGoodsDetailActivity.this, responseModel.getMessage());
                } else {
                    // Appending an empty string turns the user ID into text, so TextUtils.equals
                    // can compare it with the current user id.
                    authorId = responseModel.data.getUserID() + "";
                    nickName = responseModel.data.getNickName();
                    // items is cleared first. When needReload is 1, setupViews then puts in a new
                    // list and adapter, and the bean added below goes into the new ones.
                    items.clear();
                    if (needReload == 1) {
                        setupViews();
                        needReload = 0;
                    }
                    // The heart reflects the server's isIsPrize flag on every load, which can undo
                    // a red heart set locally by likeRecommend.
                    if (responseModel.data.isIsPrize()) {
                        loveImg.setImageResource(R.drawable.ic_show_love_red);
                    } else {
                        loveImg.setImageResource(R.drawable.ic_show_love_gray1);
                    }
                    // clear and addAll keep the same list object that the linDaPei listener reads.
                    assistantList.clear();
                    assistantList.addAll(responseModel.data.getAssistantlist());
                    items.add(responseModel.data);
                    adapter.notifyDataSetChanged();
                    // Only the first content entry and its first image are used. Its imgUrl is
                    // played as the video, and its firstFrameUrl is both the thumbnail and the
                    // blur source.
                    videoUrl = responseModel.data.getContent().get(0).getImgList().get(0).getImgUrl();
                    firstFrameUrl = responseModel.data.getContent().get(0).getImgList().get(0).getFirstFrameUrl();
                    tet_biaoti.setText(responseModel.data.getRecommendName());
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = responseModel.data.getContent().get(0).getImgList().get(0);
                    // Each image tag becomes one RecommendPage with a single item, one video
                    // position and one entry in each title map, all in server order.
                    for (int i = 0; i < imgListBean.getImageTags().size(); i++) {
                        List<RecommendPage.RecommendItem> recommendItems = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(i);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        // The item fields hold other data here: the description holds the link
                        // URL, the type holds the isOutGoods flag and the image URL holds the
                        // goods id as text.
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        // Kept in milliseconds like the poller's playback position, which it is
                        // compared against with a 5000 window.
                        videoPositions.add(Long.valueOf(imageTagsBean.getVideoPossition()));
                        // Titles longer than 9 characters keep their first 8 and get "..." added.
                        // Example: a 10-character title "ABCDEFGHIJ" becomes "ABCDEFGH...", while
                        // a 9-character title stays whole. The maps use the same displayed text as
                        // their key.
                        if (imageTagsBean.getTitle().length() > 9) {
                            recommendItem.setName(imageTagsBean.getTitle().substring(0, 8) + "...");
                            goodsIdMap.put(imageTagsBean.getTitle().substring(0, 8) + "...", imageTagsBean.getGoodsId() + "");
                            outGoodsMap.put(imageTagsBean.getTitle().substring(0, 8) + "...", imageTagsBean.getIsOutGoods());
                            linkUrlMap.put(imageTagsBean.getTitle().substring(0, 8) + "...", imageTagsBean.getLinkUrl());
                        } else {
                            recommendItem.setName(imageTagsBean.getTitle());
                            goodsIdMap.put(imageTagsBean.getTitle(), imageTagsBean.getGoodsId() + "");
                            outGoodsMap.put(imageTagsBean.getTitle(), imageTagsBean.getIsOutGoods());
                            linkUrlMap.put(imageTagsBean.getTitle(), imageTagsBean.getLinkUrl());
                        }
                        recommendItems.add(recommendItem);
                        // The position string is read as "[x,y]": split on the comma, then the
                        // bracket is removed from each part. Example: "[0.7,0.3]" gives x 0.7,
                        // which is above 0.6, so the tag is aligned LEFT_CENTER; an x of 0.6 or
                        // less gives RIGHT_CENTER.
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItems.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItems.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItems);
                        // The same x becomes the scroll ratio and y becomes the scroll offset.
                        // With "[0.7,0.3]" these are 0.7 and 0.3.
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        tagGroups.add(recommendPage);
                    }

                    // The first frame goes into the player's thumbnail.
                    Glide.with(VideoShowGoodsDetailActivity.this).load(firstFrameUrl).into(videoPlayer.thumbImageView);
                    if (firstFrameUrl != null) {

                        // When Glide delivers the frame, or its error drawable on failure, super
                        // sets the image first and blurBackground then reads it, which is why the
                        // call comes after super.
                        Glide.with(VideoShowGoodsDetailActivity.this).load(firstFrameUrl).asBitmap().placeholder(R.drawable.img_goodszanwei_z).error(R.drawable.img_goodszanwei_z)
                                .centerCrop().into(new BitmapImageViewTarget(img_gaoshi) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        super.setResource(resource);
                                        blurBackground();
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        blurBackground();
                                    }
                                });
                    } else {
                        // With no first frame URL, the placeholder is set directly so
                        // blurBackground still has a bitmap to read.
                        img_gaoshi.setImageResource(R.drawable.img_goodszanwei_z);
                        blurBackground();
                    }

                    // The video is set up before the tags are given to tagImage, and then every
                    // tag view is hidden; the poller shows each one only inside its own time
                    // window.
                    videoPlayer.setUp(videoUrl, 0, new Object[]{});
                    tagImage.setTagList(tagGroups);

                    for (int i = 0; i < tagImage.getTagGroupModels().size(); i++) {
                        tagImage.getTagView(i).setVisibility(View.GONE);
                    }

                    // Cancels the controls' auto-hide timer, starts playback and sets the
                    // play/stop button image to match the playing state.
                    videoPlayer.cancelDismissControlViewTimer();
                    videoPlayer.startVideo();
                    videoPlayer.onEvent(0);
                    videoPlayer.playStopButton.setImageResource(R.drawable.img_video_stop);

                }
            }
        });
        rxSubscriptions.add(detailSubscription);
    }


    /**
     * Adds the recommendation to the current user's favorites; a success toast or the server
     * message shows the result.
     */
    private void collectRecommend() {
        recommendApi.addFavorite(App.getInstance().getCurrentUserId(), recommendId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<BaseBean> responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {
                    ToastUtils.showToast(App.getContext(), "收藏成功");
                }
            }
        });
    }

    /**
     * Blocks authorId for the current user. On success it posts the same MultiHolder event as a
     * delete and finishes.
     */
    private void blockAuthor() {
        recommendApi.addBlackUser(App.getInstance().getCurrentUserId(), authorId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<BaseBean> responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {
                    EventBus.getDefault().post(new MultiHolder(1, recommendId));
                    finish();
                }
            }
        });
    }

    /**
     * On success it only turns the heart red and sets notyfit, so the next onResume reloads;
     * nothing here turns the heart gray again. The subscription goes into rxSubscriptions.
     */
    public void likeRecommend() {
        Subscription subscription = recommendApi.giveRecommendGoodsPrize(recommendId, App.getInstance().getCurrentUserId()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {
                    loveImg.setImageResource(R.drawable.ic_show_love_red);
                    AppConfig.notyfit = 1;
                }
            }
        });
        rxSubscriptions.add(subscription);
    }

    /**
     * A status other than 1 is silent here, unlike the other requests. On success it shows a
     * toast, sets needReload and reloads the detail, which then rebuilds the views first.
     */
    private void postComment(String recommendId, String content) {

        recommendApi.addComment(App.getInstance().getCurrentUserId(), recommendId, content).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "数据出错");
            }

            @Override
            public void onNext(ResponseModel responseModel) {
                if (responseModel.getCodeStatus() == 1) {
                    ToastUtils.showToast(App.getContext(), "发布评论成功");
                    needReload = 1;
                    loadRecommendDetail();
                }
            }
        });
    }

    /**
     * JZVideoPlayer.backPress returns true when the player handles the press itself, and the
     * activity then stays open.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Only after a load has set videoUrl: it pauses the media, puts the player in its paused
        // state and swaps the button to the start image. Any exception is caught, so a failure
        // here does not escape onPause.
        super.onPause();
        if (!com.hll.android.utils.StringUtils.isEmpty((CharSequence) videoUrl)) {
            try {
                videoPlayer.onEvent(3);
                cn.jzvd.JZMediaManager.pause();
                videoPlayer.onStatePause();
                videoPlayer.playStopButton.setImageResource(R.drawable.img_video_start);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!com.hll.android.utils.StringUtils.isEmpty((CharSequence) videoUrl)) {
            JZVideoPlayer.releaseAllVideos();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
