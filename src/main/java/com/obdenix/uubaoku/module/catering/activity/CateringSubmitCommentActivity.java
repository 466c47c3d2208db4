/*
 * Runs the screen where a user reviews a catering order: it loads the order named by the orderNo
 * intent extra, shows the shop, goods and any delivery block, and gathers a star rating, text,
 * shop tags, delivery options, per-item favour, photos and an anonymity flag. initData seeds the
 * option lists, initViews hands those same list objects to the adapters and wires every click, and
 * loadOrderDetail later fills them in place. Photos flow from popup to GalleryFinal picker, Luban
 * compression, OSS upload, then addImage. submitComment flattens all selections into strings for
 * one addComment request.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OssUploadCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringSubmitCommentSatisfiedAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringSubmitCommentShopTagAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringSubmitGoodFavourAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringSubmitImgAdapter;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;
import com.obdenix.uubaoku.module.catering.view.RatingBar;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 餐饮发布评论
 */
public class CateringSubmitCommentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.img_catering_submitcomment_shop)
    CircleImageView imgCateringSubmitcommentShop;
    @BindView(R.id.tv_catering_submitcomment_shopname)
    TextView tvCateringSubmitcommentShopname;
    @BindView(R.id.ll_catering_submitcomment_shopinfo)
    LinearLayout llCateringSubmitcommentShopinfo;
    @BindView(R.id.view_catering_submitcomment_xian)
    View viewCateringSubmitcommentXian;
    @BindView(R.id.ll_catering_submitcomment_dispatch_satisfied)
    LinearLayout llCateringSubmitcommentDispatchSatisfied;
    @BindView(R.id.img_catering_submitcomment_dispatch_satisfied)
    ImageView imgCateringSubmitcommentDispatchSatisfied;
    @BindView(R.id.tv_catering_submitcomment_dispatch_satisfied)
    TextView tvCateringSubmitcommentDispatchSatisfied;
    @BindView(R.id.ll_catering_submitcomment_dispatch_nosatisfied)
    LinearLayout llCateringSubmitcommentDispatchNosatisfied;
    @BindView(R.id.img_catering_submitcomment_dispatch_nosatisfied)
    ImageView imgCateringSubmitcommentDispatchNosatisfied;
    @BindView(R.id.tv_catering_submitcomment_dispatch_nosatisfied)
    TextView tvCateringSubmitcommentDispatchNosatisfied;
    @BindView(R.id.ll_catering_submitcomment_dispatch_satisfiedornot)
    LinearLayout llCateringSubmitcommentDispatchSatisfiedornot;
    @BindView(R.id.rv_catering_submitcomment_satisfied)
    RecyclerView rvCateringSubmitcommentSatisfied;
    @BindView(R.id.rb_catering_submitcomment)
    RatingBar rbCateringSubmitcomment;
    @BindView(R.id.rl_catering_submit_comment_dispatch)
    RelativeLayout rlCateringSubmitCommentDispatch;
    @BindView(R.id.img_catering_submitcomment_dispatch)
    CircleImageView imgCateringSubmitcommentDispatch;
    @BindView(R.id.tv_catering_submitcomment_dispatch_time)
    TextView tvCateringSubmitcommentDispatchTime;
    @BindView(R.id.tv_catering_submitcomment_dispatch_server)
    TextView tvCateringSubmitcommentDispatchServer;
    @BindView(R.id.tv_catering_submitcomment_dispatch_name)
    TextView tvCateringSubmitcommentDispatchName;
    @BindView(R.id.rv_catering_submitcomment_goodfavour)
    RecyclerView rvCateringSubmitcommentGoodfavour;
    @BindView(R.id.rv_catering_submitcomment_shoptag)
    RecyclerView rvCateringSubmitcommentShoptag;
    @BindView(R.id.et_catering_submitcomment)
    EditText etCateringSubmitcomment;
    @BindView(R.id.rv_catering_submitcomment_img)
    RecyclerView rvCateringSubmitcommentImg;
    @BindView(R.id.img_cateirng_submitcomment_isanonymous)
    ImageView imgCateirngSubmitcommentIsanonymous;
    @BindView(R.id.tv_catering_submitcomment_isanonymous)
    TextView tvCateringSubmitcommentIsanonymous;
    @BindView(R.id.tv_catering_submitcomment_commentsize)
    TextView tvCateringSubmitcommentCommentsize;
    @BindView(R.id.ll_catering_submitcomment_isanonymous)
    LinearLayout llCateringSubmitcommentIsanonymous;
    @BindView(R.id.tv_catering_submitcomment_submit)
    TextView tvCateringSubmitcommentSubmit;
    @BindView(R.id.ll_catering_takeout_toolbar)
    LinearLayout llCateringTakeoutToolbar;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Set only when the detail request succeeds; submitComment refuses to send while it is still
     * null and reads its order type to decide whether delivery options are sent.
     */
    private CateringOrderDetail orderDetail;

    private Context context;
    private Activity activity;
    private KeyboardAdjuster keyboardHelper;
    /**
     * Holds uploaded image URLs, not local files; the image adapter shares this list, so every
     * change is followed by notifyDataSetChanged, and its size at pick time becomes the index
     * passed down the upload chain.
     */
    private List<String> imagePaths;
    private String orderNo;
    private List<CateringOrderDetail.GoodsListBean> goodsList;
    /**
     * Shop tag names shown by shopTagAdapter, kept parallel to tagInfos so a name picked here can
     * be mapped back to its ID when submitting.
     */
    private List<String> shopTags;
    private List<String> goodOptions;
    private List<CateringOrderDetail.TagInfo> tagInfos;
    private List<String> badOptions;
    /**
     * The list actually bound to satisfiedAdapter; it is emptied and refilled from goodOptions or
     * badOptions when the satisfied state changes, so the adapter keeps the same list reference.
     */
    private List<String> currentOptions;
    private List<Integer> tagIds;
    /**
     * Whole stars only: the rating bar reports a float that is truncated, so 3.5 becomes 3; it
     * stays 0 if the user never touches the bar.
     */
    private int rating;

    /**
     * These two codes are the ones passed to GalleryFinal.openCamera (1000) and openGallerySingle
     * (1001), so they mark the photo source; both lead to the same compress, upload and append
     * steps.
     */
    private final int goodRequestCode = 1000;
    private final int badRequestCode = 1001;

    private CateringSubmitCommentSatisfiedAdapter satisfiedAdapter;
    private CateringSubmitCommentShopTagAdapter shopTagAdapter;
    private CateringSubmitGoodFavourAdapter goodFavourAdapter;
    private CateringSubmitImgAdapter imgAdapter;
    private CateringApi cateringApi = ServiceFactory.getConfigApi();

    /**
     * Maps the shop tag adapter position to the tag name, so a second tap on the same position can
     * find and remove it.
     */
    private HashMap<Integer, String> selectedTags = new HashMap<>();
    /**
     * Keys are positions in currentOptions, and values come from goodOptions or badOptions by
     * satisfiedState; because positions mean different things in the two lists, the map is cleared
     * whenever the state flips.
     */
    private HashMap<Integer, String> selectedOptions = new HashMap<>();

    /**
     * 是否是匿名
     */
    private boolean anonymous = false;
    /**
     * -1 默认值 1满意 0不满意
     */
    private int satisfiedState = -1;
    /**
     * Formats the expected arrival time shown in the delivery block, as month, day, hours and
     * minutes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月-dd日 HH:mm");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_submit_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets dark status bar text to match this screen's light toolbar.
        ActivityUtil.setStatusBarDarkFont(this, true);
        activity = this;

        // Must run before initViews, since the adapters built there capture these list instances.
        initData();
        orderNo = getIntent().getStringExtra("orderNo");
        imagePaths = new ArrayList<>();
        // The helper is attached to the root layout here and detached in onDestroy; the two calls
        // must stay paired.
        keyboardHelper = new KeyboardAdjuster(this, rlRoot);
        keyboardHelper.attach();
        goodsList = new ArrayList<>();
        // Assigned before initViews because every adapter and layout manager there is built with
        // this context.
        context = this;

        // Views and adapters must exist before loadOrderDetail, whose result notifies
        // shopTagAdapter and goodFavourAdapter.
        initViews();
        loadOrderDetail();

    }

    @Override
    protected void onDestroy() {
        // Null check covers a destroy that happens before initData reached the helper's creation.
        if (keyboardHelper != null) {
            keyboardHelper.detach();
        }
        super.onDestroy();
    }

    private void initData() {
        tagIds = new ArrayList<>();
        shopTags = new ArrayList<>();
        tagInfos = new ArrayList<>();
        // Builds the fresh lists, then loads the fixed delivery review choices; their order
        // matters, since taps are recorded by position and resolved back through these lists.
        goodOptions = new ArrayList<>();
        badOptions = new ArrayList<>();
        currentOptions = new ArrayList<>();

        //加载评论的默认选项
        goodOptions.add("快速准时");
        goodOptions.add("仪表整洁");
        goodOptions.add("风雨无阻");
        goodOptions.add("货品完好");
        goodOptions.add("礼貌热情");
        goodOptions.add("穿戴工服");

        // Negative choices shown after the user taps not satisfied; the last entry is a catch-all
        // option.
        badOptions.add("未到指定地点");
        badOptions.add("送错餐");
        badOptions.add("仪表不整");
        badOptions.add("路线不熟");
        badOptions.add("骚扰威胁");
        badOptions.add("货品不完好");
        badOptions.add("配送慢");
        badOptions.add("联系沟通困难");
        badOptions.add("态度差");
        badOptions.add("其他");
    }

    /**
     * 加载订单信息
     */
    private void loadOrderDetail() {

        // The progress dialog shown here is hidden in both onNext and onError, so it does not stay
        // open on a network failure.
        showDialog();
        cateringApi.getOrderDetail(App.user.userId, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringOrderDetail>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(context, "订单信息加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseModel<CateringOrderDetail> model) {
                        hideDialog();
                        // A status other than 1 leaves the screen blank without a message;
                        // submitComment then finds orderDetail null and shows the load error
                        // toast.
                        if (model.getCodeStatus() == 1) {
                            EventBus.getDefault().post(new MultiHolder(11));
                            orderDetail = model.data;
                            // Order type picks the title: 1 and 3 hide the delivery block, 2 shows
                            // it only when distribution info and an expected arrival time both
                            // exist, and any other value keeps the layout's default visibility.
                            if (model.data.getOrderType() == 1) {
                                tvTitle.setText("堂食评价");
                                rlCateringSubmitCommentDispatch.setVisibility(View.GONE);
                            } else if (model.data.getOrderType() == 2) {
                                tvTitle.setText("外卖评价");
                                // Both nulls are checked before formatting, because
                                // dateFormat.format would fail on a missing arrival time.
                                if (orderDetail.getDistributionInfo() != null && orderDetail.getDistributionInfo().getExpectArriveTime() != null) {
                                    rlCateringSubmitCommentDispatch.setVisibility(View.VISIBLE);
                                    tvCateringSubmitcommentDispatchServer.setText(orderDetail.getDistributionInfo().getServiceName());
                                    tvCateringSubmitcommentDispatchTime.setText(dateFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()) + "左右送达");
                                    tvCateringSubmitcommentDispatchName.setText(orderDetail.getDistributionInfo().getConsignee());
                                }
                            } else if (model.data.getOrderType() == 3) {
                                tvTitle.setText("取餐评价");
                                rlCateringSubmitCommentDispatch.setVisibility(View.GONE);
                            } else {
                                tvTitle.setText("评价");
                            }

                            //添加标签
                            if ((model.data.getTagInfo() != null) && model.data.getTagInfo().size() > 0) {
                                for (int i = 0; i < model.data.getTagInfo().size(); i++) {
                                    shopTags.add(model.data.getTagInfo().get(i).getTagName());
                                    tagInfos.add(model.data.getTagInfo().get(i));
                                }
                            }
                            shopTagAdapter.notifyDataSetChanged();

                            //添加商品
                            goodsList.clear();
                            goodsList.addAll(orderDetail.getGoodsList());
                            goodFavourAdapter.notifyDataSetChanged();

                            Glide.with(context).load(orderDetail.getXiukeIcon()).into(imgCateringSubmitcommentShop);
                            tvCateringSubmitcommentShopname.setText(orderDetail.getShopName());
                        }
                    }
                });
    }

    /**
     * 获取压缩图的目录
     */
    private String getCompressDir() {
        // Compressed copies go to a fixed folder under external storage.
        String dir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(dir);
        // mkdirs returns false when the folder already exists, so both branches return the same
        // path and the result does not depend on it.
        if (file.mkdirs()) {
            return dir;
        } else {
            return dir;
        }
    }

    /**
     * 将图片进行压缩
     *
     * @param index 第几张
     * @param path  源路径
     */
    private void compressImage(final int requestCode, final int index, String path) {
        // Luban compresses on its own schedule and reports through the listener; ignoreBy(100)
        // sets its size threshold below which a file is not compressed, and only onSuccess
        // continues the chain to uploadImage.
        Luban.with(this).load(path).ignoreBy(100).setTargetDir(getCompressDir()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                uploadImage(requestCode, index, file);

            }

            @Override
            public void onError(Throwable e) {

            }
        }).launch();
    }

    /**
     * 上传图片
     */
    private void uploadImage(final int requestCode, int index, final File file) {
        // A dialog is shown per upload and hidden on both success and failure; a failed upload
        // adds nothing to imagePaths and shows no message.
        showDialog();
        // The object key is built from the compressed file's name under the shared upload
        // directory.
        final String objectName = ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.UPLOAD_DIR);
        OssManager.getInstance().upload(objectName, file.toString(), RequestParams.buildParams("5"), new OssUploadCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result, Map map) {
                hideDialog();
                // The public URL of the stored object comes back in the callback map under
                // KEY_URL; that URL, not the local path, is what gets submitted.
                String url = (String) map.get(OssConstants.KEY_URL);
                // Both codes call addImage the same way; the code only travels along so addImage
                // can branch on it.
                switch (requestCode) {
                    case goodRequestCode:
                        addImage(url, goodRequestCode);
                        break;
                    case badRequestCode:
                        addImage(url, badRequestCode);
                        break;
                }
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                hideDialog();

            }

            @Override
            public void onProgress(OSSRequest request, long currentSize, long totalSize) {

            }
        });
    }

    /**
     * 添加上传成功的图片
     *
     * @param path url地址
     */
    private void addImage(final String path, final int requestCode) {
        // Re-emits the URL through an Observable delivered on the main thread, so imagePaths and
        // the adapter are touched on the UI thread whatever thread the upload callback used.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                subscriber.onNext(path);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getApplicationContext(), "图片上传出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        // Either source appends the URL to the end of imagePaths, so images appear
                        // in the order their uploads finish.
                        switch (requestCode) {
                            case goodRequestCode:
                                imagePaths.add((String) o);
                                imgAdapter.notifyDataSetChanged();
                                break;
                            case badRequestCode:
                                imagePaths.add((String) o);
                                imgAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                });
    }

    private void initViews() {
        // Closing only finishes the activity; nothing entered is kept.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts empty; rows appear only once the user picks satisfied or not satisfied.
        satisfiedAdapter = new CateringSubmitCommentSatisfiedAdapter(currentOptions, context);
        rvCateringSubmitcommentSatisfied.setLayoutManager(new GridLayoutManager(context, 3));
        rvCateringSubmitcommentSatisfied.setNestedScrollingEnabled(false);
        rvCateringSubmitcommentSatisfied.setAdapter(satisfiedAdapter);

        shopTagAdapter = new CateringSubmitCommentShopTagAdapter(shopTags, context);
        rvCateringSubmitcommentShoptag.setLayoutManager(new GridLayoutManager(context, 3));
        rvCateringSubmitcommentShoptag.setNestedScrollingEnabled(false);
        rvCateringSubmitcommentShoptag.setAdapter(shopTagAdapter);

        // Resets the stars so the view matches rating's initial 0.
        rbCateringSubmitcomment.setStar(0);

        // Created here but attached to its RecyclerView further down, after its listeners'
        // siblings are set up.
        imgAdapter = new CateringSubmitImgAdapter(imagePaths, context);

        llCateringSubmitcommentDispatchSatisfied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否是当前状态
                if (satisfiedState == 1) {
                    //当前是满意状态
                } else {
                    //置为满意状态
                    currentOptions.clear();
                    selectedOptions.clear();
                    satisfiedAdapter.notifyDataSetChanged();

                    currentOptions.addAll(goodOptions);
                    satisfiedAdapter.notifyDataSetChanged();
                    satisfiedState = 1;

                    // Selected state is pushed onto the container, icon and text of both buttons
                    // so the two always show opposite states.
                    llCateringSubmitcommentDispatchSatisfied.setSelected(true);
                    imgCateringSubmitcommentDispatchSatisfied.setSelected(true);
                    tvCateringSubmitcommentDispatchSatisfied.setSelected(true);
                    llCateringSubmitcommentDispatchNosatisfied.setSelected(false);
                    imgCateringSubmitcommentDispatchNosatisfied.setSelected(false);
                    tvCateringSubmitcommentDispatchNosatisfied.setSelected(false);
                }
            }
        });

        llCateringSubmitcommentDispatchNosatisfied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否是当前状态
                if (satisfiedState == 0) {
                    //当前是不满意状态
                } else {
                    //置为不满意状态
                    selectedOptions.clear();
                    currentOptions.clear();
                    satisfiedAdapter.notifyDataSetChanged();

                    currentOptions.addAll(badOptions);
                    satisfiedAdapter.notifyDataSetChanged();
                    satisfiedState = 0;

                    llCateringSubmitcommentDispatchNosatisfied.setSelected(true);
                    imgCateringSubmitcommentDispatchNosatisfied.setSelected(true);
                    tvCateringSubmitcommentDispatchNosatisfied.setSelected(true);
                    llCateringSubmitcommentDispatchSatisfied.setSelected(false);
                    imgCateringSubmitcommentDispatchSatisfied.setSelected(false);
                    tvCateringSubmitcommentDispatchSatisfied.setSelected(false);
                }
            }
        });

        // Toggles one option: a position already in selectedOptions is removed and restyled gray,
        // otherwise it is stored with its text and restyled yellow. The clicked view must be a
        // TextView for the color cast.
        satisfiedAdapter.setOnItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                //选中
                if (selectedOptions.containsKey(position)) {
                    selectedOptions.remove(position);
                    ((TextView) view).setTextColor(Color.parseColor("#333333"));
                    view.setBackgroundResource(R.drawable.shape_gray_bian_2);
                } else {
                    //没有添加
                    if (satisfiedState == 1) {
                        //当前是满意状态
                        selectedOptions.put(position, goodOptions.get(position));
                    } else if (satisfiedState == 0) {
                        selectedOptions.put(position, badOptions.get(position));
                    }
                    view.setBackgroundResource(R.drawable.shape_yellow_bian_2);
                    ((TextView) view).setTextColor(Color.parseColor("#ffa019"));
                }
            }
        });

        // Same toggle pattern for shop tags, keyed by position and storing the tag name that
        // submitComment later maps to an ID.
        shopTagAdapter.setOnItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                //选中
                if (selectedTags.containsKey(position)) {
                    //移除
                    selectedTags.remove(position);
                    ((TextView) view).setTextColor(Color.parseColor("#666666"));
                    view.setBackgroundResource(R.drawable.shape_gray_bian_22);
                } else {
                    //没有添加
                    selectedTags.put(position, shopTags.get(position));
                    view.setBackgroundResource(R.drawable.shape_yellow_bian15);
                    ((TextView) view).setTextColor(Color.parseColor("#ffa019"));
                }
            }
        });

        // Vertical list of ordered goods; the favour each item carries is read back in
        // submitComment.
        goodFavourAdapter = new CateringSubmitGoodFavourAdapter(goodsList, context);
        rvCateringSubmitcommentGoodfavour.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCateringSubmitcommentGoodfavour.setAdapter(goodFavourAdapter);

        rvCateringSubmitcommentImg.setLayoutManager(new GridLayoutManager(context, 3));
        rvCateringSubmitcommentImg.setAdapter(imgAdapter);


        rbCateringSubmitcomment.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Truncating cast, e.g. 4.5 stars is stored as 4.
                rating = (int) RatingCount;
            }
        });

        //添加图片
        imgAdapter.setAddImgListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                //弹出图片选择框
                showPicturePopup();
            }
        });

        //删除图片
        imgAdapter.setDeleteListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                imagePaths.remove(position);
                imgAdapter.notifyDataSetChanged();
            }
        });

        //显示评论字数
        etCateringSubmitcomment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100, e.g. 12 characters gives 12/100; the
                // counter does not itself cap the input.
                tvCateringSubmitcommentCommentsize.setText(etCateringSubmitcomment.getText().length() + "/100");
            }
        });

        //是否匿名
        RxView.clicks(llCateringSubmitcommentIsanonymous).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (anonymous) {
                            anonymous = false;
                            imgCateirngSubmitcommentIsanonymous.setSelected(false);
                        } else {
                            anonymous = true;
                            imgCateirngSubmitcommentIsanonymous.setSelected(true);
                        }
                    }
                });

        //提交评论
        RxView.clicks(tvCateringSubmitcommentSubmit).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submitComment();
                    }
                });
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        //获取评论内容
        String tagName = "";
        // tagId ends up like [3,7], tagName like A,B; both stay empty when no tag is selected.
        String tagId = "";
        String comment = etCateringSubmitcomment.getText().toString();
        // Only an exactly empty string is rejected; text of spaces passes this check.
        if (comment.equals("")) {
            ToastUtils.showToast(context, "请填写评价，再提交");
            return;
        }

        //商家标签
        if (selectedTags.size() > 0) {
            // Values come in HashMap iteration order, not tap order; each name is matched against
            // every tagInfo, so a name shared by two tags adds both IDs.
            for (String value : selectedTags.values()) {
                tagName = tagName + value + ",";
                for (int i = 0; i < tagInfos.size(); i++) {
                    if (value.equals(tagInfos.get(i).getTagName())) {
                        tagId = tagId + tagInfos.get(i).getID() + ",";
                    }
                }
            }
            // The trailing comma is stripped only when both strings have content, e.g. A,B,
            // becomes A,B and 3,7, becomes [3,7].
            if (!TextUtils.isEmpty(tagName) && !TextUtils.isEmpty(tagId)) {
                tagName = tagName.substring(0, tagName.length() - 1);
                tagId = "[" + tagId.substring(0, tagId.length() - 1) + "]";
            }
        }

        //图片
        String pass = "";
        // URLs are comma joined in list order, e.g. two images give u1,u2, before trimming.
        for (String value : imagePaths) {
            pass = pass + value + ",";
        }
        String lastPass = "";
        //去掉最后一个逗号
        if (!pass.equals("")) {
            lastPass = pass.substring(0, pass.length() - 1);
        }

        //好差评选型
        ArrayList<String> parts = new ArrayList<>();
        for (CateringOrderDetail.GoodsListBean bean : goodsList) {
            // One entry per ordered item, and ArrayList.toString joins them as
            // [{GoodsId:..,SkuId:..,Status:..}, {...}]; with no goods it sends [].
            String part = "{GoodsId:" + bean.getGoodsID() + ",SkuId:" + bean.getSKUID() + ",Status:" + bean.getFavour() + "}";
            parts.add(part);
        }
        String isNiming = "0";
        //是否匿名
        if (anonymous) {
            isNiming = "1";
        } else {
            isNiming = "0";
        }
        // Checked after the text check but before showDialog, so an early return never leaves a
        // dialog open.
        if (orderDetail == null) {
            ToastUtils.showToast(context, "订单信息加载失败，请稍后重试");
            return;
        }
        showDialog();
        String goodTags = "";
        // Delivery options are sent only for order type 2; every other type sends an empty
        // goodTags string.
        if (orderDetail.getOrderType() == 1) {
            //堂食
            goodTags = "";
        } else if (orderDetail.getOrderType() == 2) {
            //外卖
            if (selectedOptions.size() > 0) {
                for (String value : selectedOptions.values()) {
                    goodTags = goodTags + value + ",";
                }
                // The trailing comma is dropped.
                if (!TextUtils.isEmpty(goodTags) && goodTags.endsWith(",")) {
                    goodTags = goodTags.substring(0, goodTags.length() - 1);
                }
            }

        }
        // The request goes out on the io scheduler and results arrive on the main thread
        // regardless of the operator order; the rating is sent as text.
        cateringApi.addComment(App.user.userId, orderNo, rating + "", comment, tagName, tagId, lastPass, parts.toString(), isNiming, goodTags)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<String> model) {
                        hideDialog();
                        // Success posts the same MultiHolder(11) event as the detail load and
                        // closes the screen; any other status shows the server message and keeps
                        // the form.
                        if (model.getCodeStatus() == 1) {
                            ToastUtils.showToast(context, "提交成功");
                            EventBus.getDefault().post(new MultiHolder(11));
                            finish();
                        } else {
                            ToastUtils.showToast(context, model.getMessage());
                        }
                    }
                });
    }

    /**
     * 点击添加图片后的图片选择框
     */
    private void showPicturePopup() {
        View takePhotoView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow2, null);
        TextView btnCamera = (TextView) takePhotoView.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) takePhotoView.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) takePhotoView.findViewById(R.id.btn_cancel);
        View view = (View) takePhotoView.findViewById(R.id.view);
        // The popup spans the screen width and is dismissed by touches outside it, thanks to the
        // transparent background set next.
        final PopupWindow popupWindow = new PopupWindow(takePhotoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View parentView = LayoutInflater.from(this).inflate(R.layout.activity_catering_submit_comment, null);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to 30% while the popup is open; the dismiss listener restores
        // full alpha on every way of closing.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera use checks write storage access; if it is missing the permission is
                // requested and the camera is not opened, so the user must tap again after
                // granting.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);

                } else {
                    GalleryFinal.openCamera(1000, galleryCallback);
                }
                popupWindow.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery picking checks read storage access with the same request-then-retap
                // behavior.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);

                } else {
                    GalleryFinal.openGallerySingle(1001, galleryCallback);
                }


                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
    }

    /**
     * Receives the picked photo; both codes take only the first result and start compression, and
     * a null list is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // The index is the slot the image would occupy at pick time; it is carried through
            // compressImage and uploadImage.
            int index = imagePaths.size();
            String path = "";
            switch (requestCode) {
                case goodRequestCode:
                    if (resultList != null) {
                        path = resultList.get(0).getPhotoPath();
                        compressImage(goodRequestCode, index, path);
                    }
                    break;
                case badRequestCode:
                    if (resultList != null) {
                        path = resultList.get(0).getPhotoPath();
                        compressImage(badRequestCode, index, path);
                    }
                    break;
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

}
