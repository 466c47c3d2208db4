/*
 * Runs the screen where a user rates the goods of one order. It loads the order detail by order
 * number and user id, then fills a multi-type list with a header row, one row per goods line and a
 * submit row. Alongside, it keeps one evaluation record per goods line, and the row providers'
 * callbacks write stars, text and image strings into these records by the position they pass. An
 * image pick goes through a permission check, a bottom popup, camera or gallery, compression and
 * an object-storage upload. The uploaded URL is then appended to the row's image adapter, and the
 * paths are joined into that record's image string. Submit turns all records into JSON and posts
 * them; on success it sets a shared flag, posts an event and closes.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.google.gson.Gson;
import com.hll.android.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.InnerGridView;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.view.NoScrollRecycleView;
import com.obdenix.uubaoku.module.order.adapter.NewImageSelectorAdapter;
import com.obdenix.uubaoku.module.order.item.AllPeopleBuyGoodsItemViewProvider;
import com.obdenix.uubaoku.module.order.item.OrderCommentSubmitItem;
import com.obdenix.uubaoku.module.order.item.OrderCommentViewProviderSubmit;
import com.obdenix.uubaoku.module.order.item.OrderDetailItem;
import com.obdenix.uubaoku.module.order.item.OrderEvaluateGoodsViewProvider;
import com.obdenix.uubaoku.module.order.item.OrderEvaluateItem;
import com.obdenix.uubaoku.module.order.item.OrderEvaluateTopViewProvider;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import me.drakeet.multitype.MultiTypeAdapter;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the row providers' callback interfaces, so stars, text, image picks, submit clicks
 * and goods clicks from the list all land in this activity.
 */
public class OrderEvaluateActivity extends BaseActivity implements View.OnClickListener, AllPeopleBuyGoodsItemViewProvider.addToCartClick, OrderCommentViewProviderSubmit.OnSubmit, OrderEvaluateGoodsViewProvider.OnItemClicks {

    /**
     * Set to the new-review or follow-up title by handleOrderDetail, based on the server's comment
     * status.
     */
    protected TextView titleView;
    protected LinearLayout closeLayout;
    @BindView(R.id.contentRv)
    NoScrollRecycleView contentRv;
    @BindView(R.id.lay)
    LinearLayout lay;
    /**
     * Wraps the items list itself, so rows added to items appear after notifyDataSetChanged.
     */
    MultiTypeAdapter adapter;
    List<Object> items;
    /**
     * Read from the "orderNO" extra; if it is empty, initData finishes before any view or request
     * is set up.
     */
    String orderNo;
    /**
     * Attached to lay in initViews and detached in onDestroy; it stays null when initData returns
     * early, which is why onDestroy checks it.
     */
    private KeyboardAdjuster loadingHelper;
    /**
     * One record per goods line, in the order the server returned them. Every callback indexes it
     * with its position argument, so a position outside its size throws.
     */
    List<OrderEvaluateItem> evaluateItems;
    /**
     * Set only by the grid variant of onImage; handleImageUrl appends uploaded URLs to whichever
     * adapter was stored last.
     */
    NewImageSelectorAdapter imageAdapter;
    InnerGridView imageGridView;
    public ImageView photoView1;
    public ImageView photoView2;
    public ImageView photoView3;
    public ImageView photoView4;
    public ImageView photoView5;
    public ImageView photoView6;
    public LinearLayout photoContainer;
    /**
     * Set by both onImage variants (from the action argument in the grid variant). Read when an
     * upload finishes to choose which evaluation record receives the joined image string.
     */
    public int imagePosition;
    /**
     * One field shared by all rows, so it holds the last string built for any row until it is
     * rebuilt.
     */
    public String shareImages;
    /**
     * Filled by onSubmitClick right before submitEvaluate sends it.
     */
    private String submitJson;
    /**
     * The two request codes route galleryCallback and the upload result; after an upload both
     * codes are handled the same way.
     */
    private final int CAMERA_REQUEST_CODE = 1000;
    private final int GALLERY_REQUEST_CODE = 1001;
    /**
     * Read from the "yORn" extra; when true, commentStatus becomes "1" before initViews hands it
     * to the goods provider.
     */
    private boolean followUp;
    long pageIndex = 1L;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_recommend;
    }

    /**
     * Runs in a fixed order: read extras, validate the order number, build views, then load.
     * handleOrderDetail needs titleView, items and adapter, so initViews must come first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        orderNo = getIntent().getStringExtra("orderNO");
        followUp = getIntent().getBooleanExtra("yORn", false);
        if (followUp){
            commentStatus = "1";
        }
        if (StringUtils.isEmpty(orderNo)) {
            ToastUtils.showToast(App.getContext(),"internal error");
            finish();
            return;
        }

        initViews();
        loadOrderDetail();
    }


    /**
     * Registers one provider per row class: the order detail as header, each goods bean as an
     * editable row, and the submit item as the last row. Nested scrolling is turned off on the
     * list.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("发表评价");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

         evaluateItems=new ArrayList<>();
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        adapter.register(OrderDetailItem.class, new OrderEvaluateTopViewProvider());
        // The provider receives the commentStatus value current at this point; the later
        // reassignment in handleOrderDetail does not change the reference it was given.
        OrderEvaluateGoodsViewProvider orderEvaluateGoodsViewProvider = new OrderEvaluateGoodsViewProvider(commentStatus);
        orderEvaluateGoodsViewProvider.setOnItemClicks(this);
        adapter.register(OrderDetailItem.OrderGoodsBean.class,orderEvaluateGoodsViewProvider);
        OrderCommentViewProviderSubmit orderCommentViewProviderSubmit = new OrderCommentViewProviderSubmit();
        orderCommentViewProviderSubmit.setOnSubmit(this);
        adapter.register(OrderCommentSubmitItem.class, orderCommentViewProviderSubmit);
        contentRv.setAdapter(adapter);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setNestedScrollingEnabled(false);
        // Attached to the root layout so the keyboard can be handled while the user types a
        // review; released in onDestroy.
        loadingHelper = new KeyboardAdjuster(this, lay);
        loadingHelper.attach();

    }

    /**
     * Initialized with the field, so it is ready before initData runs.
     */
    private final ApiService orderApi = ServiceFactory.getCartApi();
    /**
     * Starts as "", becomes "1" for a follow-up, and is then replaced by the server's isComment
     * value once the detail loads.
     */
    String commentStatus = "";

    /**
     * Shows the loading dialog and runs the request on the io scheduler, with results delivered on
     * the main thread. onNext hands the response to handleOrderDetail, and both completion and
     * error hide the dialog.
     */
    private void loadOrderDetail() {
        showDialog();
        orderApi.getOrderDetail(orderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<OrderDetailItem>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(OrderEvaluateActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<OrderDetailItem> orderDetailItemResponseModel) {
                        handleOrderDetail(orderDetailItemResponseModel);
                    }
                });
    }

    /**
     * A codeStatus of 1 means success; any other value shows the server message with "!" appended.
     * On success the list becomes header, goods rows, submit row, and one default record is
     * created per goods line. For example, 2 goods lines give 4 list items and 2 records.
     */
    public void handleOrderDetail(ResponseModel<OrderDetailItem> mo) {
        hideDialog();
        if (mo.getCodeStatus() != 1) {
            ToastUtils.showToast(OrderEvaluateActivity.this, mo.getMessage() + "!");
        } else {
            commentStatus = mo.data.getIsComment();
            // Only "0" gives the new-review title; any other value is treated as a follow-up.
            if (mo.data.getIsComment().equals("0")) {
                titleView.setText("发表评价");
            } else {
                titleView.setText("发表追评");
            }
            items.add(mo.data);
            items.addAll(mo.data.getOrderGoods());
            items.add(new OrderCommentSubmitItem());
            // Each record starts with 5 stars, an empty image string and the SKUID of its goods
            // line. Because of the default, a record keeps 5 stars unless a provider reports
            // something else.
            for (int i = 0; i < mo.data.getOrderGoods().size(); i++) {
                evaluateItems .add(new OrderEvaluateItem());
                evaluateItems .get(i).setShareImg("");
                evaluateItems.get(i).setStar(5);
                evaluateItems.get(i).setSKUID(mo.data.getOrderGoods().get(i).getSKUID());
            }
            adapter.notifyDataSetChanged();
        }
    }
    // 上次提交时间，用于防止重复点击
    final  long[] lastSubmitTime = {0};
    /**
     * Ignores clicks less than 700 ms after the previous one. For example, clicks at t=1000 and
     * t=1500 differ by 500, so the second is dropped. The timestamp is stored before validation,
     * so a click that fails validation also starts the window. The anonymity choice is then copied
     * to every record, and each record is checked before the JSON is built.
     */
    @Override
    public void onSubmitClick(boolean isSelect) {
        if (System.currentTimeMillis() - lastSubmitTime[0] < 700) return;
        lastSubmitTime[0] = System.currentTimeMillis();
        // Anonymity is one choice for the whole order: 1 when selected, 0 otherwise, written to
        // every record.
        if(isSelect)
        {
            for (int i = 0; i < evaluateItems.size(); i++) {
                evaluateItems.get(i).setIsAnonymous(1);
            }
        }else
        {
            for (int i = 0; i < evaluateItems.size(); i++) {
                evaluateItems.get(i).setIsAnonymous(0);
            }
        }
        // The first record with a zero rating stops the submit with a toast.
        for (int i = 0; i < evaluateItems.size(); i++) {
            if(evaluateItems.get(i).getStar()==0)
            {
                ToastUtils.showToast(App.getContext(),"请您选择评分！");
                return;
            }
        }
        // TextUtils.isEmpty already covers both null and zero length, so a record with no review
        // text stops the submit.
        for (int i = 0; i < evaluateItems.size(); i++) {
            if(TextUtils.isEmpty(evaluateItems.get(i).getIdea())||evaluateItems.get(i).getIdea().length()==0)
            {
                ToastUtils.showToast(App.getContext(),"请填写您的心得体会！");
                return;
            }
        }
 // All records are sent as one JSON array, in the same order as the goods rows.
 submitJson = new Gson().toJson(evaluateItems);
        submitEvaluate();
    }

    /**
     * The float rating is truncated toward zero, so 4.5 stars is stored as 4. The SKUID reported
     * by the row also overwrites the stored one.
     */
    @Override
    public void onStarsItem(float stars, int position,String SKUID) {
        evaluateItems.get(position).setStar((int) stars);
        evaluateItems.get(position).setSKUID(SKUID);
    }



    /**
     * Stores the review text for the row, which onSubmitClick later requires to be non-empty.
     */
    @Override
    public void onContent(String content, int position) {
        evaluateItems.get(position).setIdea(content);
    }

    /**
     * Only a tap on the adapter's last cell counts, and only while the adapter is not full. For
     * example, with a count of 3 only position 2 opens the picker. The grid, adapter and action
     * are stored first so the later upload knows where to put the URL.
     */
    @Override
    public void onImage(InnerGridView imageGridView, int position, NewImageSelectorAdapter imageAdapter, int action) {
        this.imageGridView = imageGridView;
        this.imagePosition = action;
        this.imageAdapter = imageAdapter;
        if (position == imageAdapter.getCount() - 1) {
            if (!imageAdapter.isFull()) {
                // The Boolean is the combined result for all three permissions: true opens the
                // picker popup, false goes to ActivityUtil.requestPermissions.
                RxPermissions.getInstance(this)
                        .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE, // 文件读取权限
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, // 文件写入权限
                                Manifest.permission.CAMERA // 相机权限
                        )
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (!aBoolean) {
                                    ActivityUtil.requestPermissions(OrderEvaluateActivity.this);
                                } else {
                                    showImagePopup();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Builds the row's image string by joining the adapter's paths with ";". For example, [a, b]
     * gives "a;b", and a single path a gives "a;" with a trailing separator.
     */
    @Override
    public void onImage1(NewImageSelectorAdapter imageAdapter, int position) {
        // This reads the adapter parameter of the row that changed. With null paths or more
        // than five, shareImages keeps its previous value and that value is written to the row.
        if (imageAdapter.getImagePaths() != null) {
            if (imageAdapter.getImagePaths().size() == 0) {
                shareImages = "";
            } else if (imageAdapter.getImagePaths().size() == 1) {
                shareImages = imageAdapter.getImagePaths().get(0) + ";";
            } else if (imageAdapter.getImagePaths().size() == 2) {
                shareImages = imageAdapter.getImagePaths().get(0) + ";" + imageAdapter.getImagePaths().get(1);
            } else if (imageAdapter.getImagePaths().size() == 3) {
                shareImages = imageAdapter.getImagePaths().get(0) + ";" + imageAdapter.getImagePaths().get(1) + ";" + imageAdapter.getImagePaths().get(2);
            } else if (imageAdapter.getImagePaths().size() == 4) {
                shareImages = imageAdapter.getImagePaths().get(0) + ";" + imageAdapter.getImagePaths().get(1) + ";" + imageAdapter.getImagePaths().get(2) + ";" + imageAdapter.getImagePaths().get(3);
            } else if (imageAdapter.getImagePaths().size() == 5) {
                shareImages = imageAdapter.getImagePaths().get(0) + ";" + imageAdapter.getImagePaths().get(1) + ";" + imageAdapter.getImagePaths().get(2) + ";" + imageAdapter.getImagePaths().get(3) + ";" + imageAdapter.getImagePaths().get(4);
            }
        }

        evaluateItems.get(position).setShareImg(shareImages);
    }

    /**
     * Stores the six image views, their container and the position, then runs the same permission
     * check as the grid variant. Unlike that variant, it checks neither the tapped cell nor
     * whether the set is full, and it does not set imageAdapter.
     */
    @Override
    public void onImage(ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5, ImageView img6, LinearLayout photoContainer, int position) {
        photoView1 = img1;
        photoView2 = img2;
        photoView3 = img3;
        photoView4 = img4;
        photoView5 = img5;
        photoView6 = img6;
        this.photoContainer = photoContainer;
        this.imagePosition = position;
        RxPermissions.getInstance(this)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE, // 文件读取权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, // 文件写入权限
                        Manifest.permission.CAMERA // 相机权限
                )
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (!aBoolean) {
                            ActivityUtil.requestPermissions(OrderEvaluateActivity.this);
                        } else {
                            showImagePopup();
                        }
                    }
                });
    }


    /**
     * Posts the user id, order number and JSON built by onSubmitClick. The request runs on the io
     * scheduler, and the response goes to handleSubmitResult on the main thread.
     */
    private void submitEvaluate() {
        showDialog(); 
        orderApi
                .addOrderComment(App.getInstance().getCurrentUserId(), orderNo, submitJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(OrderEvaluateActivity.this, "提交出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<String> stringResponseModel) {
                        handleSubmitResult(stringResponseModel);
                    }
                });
    }

    /**
     * On success it sets AppConfig.notyfit to 1, posts a MultiHolder(11) event on the default
     * EventBus, shows a toast and closes. On failure it shows the server message and stays open so
     * the user can retry.
     */
    public void handleSubmitResult(ResponseModel<String> mo) {
        hideDialog();
        if (mo.getCodeStatus() != 1) {
            ToastUtils.showToast(App.getContext(),mo.getMessage());
        } else {
            AppConfig.notyfit=1;
            EventBus.getDefault().post(new MultiHolder(11));
            ToastUtils.showToast(App.getContext(),"评价成功");
            finish();
        }
    }

    /**
     * Shows a bottom popup with camera, gallery and cancel actions; the video action and its
     * divider are hidden. While it is open the window is dimmed to 0.3 alpha, and the dismiss
     * listener restores 1.0.
     */
    private void showImagePopup() {
        final View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null); // 自定义布局
        final TextView camera = (TextView) popupWindow_view.findViewById(R.id.btn_camera); // 拍照
        final TextView photo = (TextView) popupWindow_view.findViewById(R.id.btn_photo); // 从相册选择
        final View view = popupWindow_view.findViewById(R.id.view); // 隐藏的
        final TextView Vivdo = (TextView) popupWindow_view.findViewById(R.id.btn_vivdo); // 开启摄像机
        final TextView cancel = (TextView) popupWindow_view.findViewById(R.id.btn_cancel); // 取消按钮
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent)); // 透明背景
        popupWindow.setOutsideTouchable(true); // 点击外部可关闭
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_order_recommend, null); // 获取父类布局
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0); // 设置悬浮框弹出位置

        // The same params object is captured by the dismiss listener, so the restore writes back
        // the attributes read here.
        final WindowManager.LayoutParams params = getWindow().getAttributes(); // 获取属性
        params.alpha = 0.3f;
        getWindow().setAttributes(params); // 一开始透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params); // 恢复透明度
            }
        });
        Vivdo.setVisibility(View.GONE); // 隐藏开始拍摄
        view.setVisibility(View.GONE); // 隐藏下划线
        // Needs write storage permission. Without it the tap only requests the permission with
        // code 104 and does not open the camera, and the popup closes either way.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(OrderEvaluateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrderEvaluateActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_EXAMPLE_WRITE_STORAGE);
                } else {
                    GalleryFinal.openCamera(CAMERA_REQUEST_CODE, galleryCallback);
                }
                popupWindow.dismiss(); // 关闭
            }
        });
        //从手机相册选择
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(OrderEvaluateActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrderEvaluateActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            REQUEST_EXAMPLE_READ_STORAGE);
                } else {
                    GalleryFinal.openGallerySingle(GALLERY_REQUEST_CODE, galleryCallback);
                }
                popupWindow.dismiss(); // 关闭
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss(); // 关闭
            }
        });
    }

    /**
     * Both request codes take only the first photo and compress it for the record chosen by
     * imagePosition at the time the result arrives. A null result list is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    if (resultList != null) {
                        compressImage(CAMERA_REQUEST_CODE, imagePosition, resultList.get(0).getPhotoPath());
                    }
                    break;
                case GALLERY_REQUEST_CODE:
                    if (resultList != null)
                        compressImage(GALLERY_REQUEST_CODE, imagePosition, resultList.get(0).getPhotoPath());
                    break;
            }
        }

        // Left empty, so a cancelled or failed pick simply ends the flow.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Luban skips compressing files smaller than the ignoreBy threshold of 100 KB and writes its
     * output into getCompressDir. On success the file is uploaded; onError is empty, so a failed
     * compression ends the flow without a message.
     */
    private void compressImage(final int requestCode, final int position, String FromPath) {
        Luban.with(this)
                .load(FromPath)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadToOss(requestCode, position, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
                .launch();
    }

    /**
     * Returns the same path whether mkdirs just created the folder or it already existed, in which
     * case mkdirs returns false. For example, the result is the external storage root followed by
     * "/Luban/image/".
     */
    private String getCompressDir() {
        String distPath = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(distPath);
        if (file.mkdirs()) {
            return distPath;
        }
        return distPath;
    }

    /**
     * The object key is built from the compressed file's name under the OSS folder, and the
     * request params carry the OrderComment file-type value. On success the uploaded URL is read
     * from the result params under URL_KEY.
     */
    private void uploadToOss(final int requestCode, int position, File newFile) {
        showDialog();
        OssManager.getInstance().upload(
                ObjectKeyUtils.buildObjectKey(newFile.getName(), OssConstants.FOLDER),
                newFile.toString(),
                RequestParams.buildParams(String.valueOf(FileType.OrderComment.value())),
                new OSSCompletionCallback() {
                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result, Map params) {
                        hideDialog();
                        String imgUrl = (String) params.get(OssConstants.URL_KEY);
                        switch (requestCode) {
                            case CAMERA_REQUEST_CODE:
                                addUploadedImage(imgUrl, CAMERA_REQUEST_CODE);
                                break;
                            case GALLERY_REQUEST_CODE:
                                addUploadedImage(imgUrl, GALLERY_REQUEST_CODE);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                        hideDialog();
                        // The toast is posted through runOnUiThread because Android only lets a
                        // toast be shown from a thread with a looper such as the main thread.
                        runOnUiThread(() -> ToastUtils.showToast(getApplicationContext(), "图片上传出错了！"));
                    }

                    @Override
                    public void onProgress(OSSRequest request, long currentSize, long totalSize) {
                    }
                });
    }

    /**
     * Wraps the URL in an Observable whose result is observed on the main thread, so the adapter
     * and list are only touched from the UI thread. onCompleted never fires because the source
     * only calls onNext.
     */
    private void addUploadedImage(String imgUrl, int requestCode) {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> subscriber.onNext(imgUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(OrderEvaluateActivity.this.getApplicationContext(), "图片上传出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        String url = (String) o;
                        handleImageUrl(url);
                    }

                    // Both request codes do the same steps: append the URL, refresh the grid,
                    // rebuild the joined string and write it to the record at imagePosition. For
                    // example, URLs u1, u2, u3 give "u1;u2;u3".
                    public void handleImageUrl(String imgUrl) {
                        switch (requestCode) {
                            case CAMERA_REQUEST_CODE:
                                imageAdapter.addImage(imgUrl);
                                imageAdapter.notifyDataSetChanged();
                                if(imageAdapter.getImagePaths() !=null)
                                {
                                    if(imageAdapter.getImagePaths().size()==0)
                                    {
                                        shareImages= "";
                                    }else if(imageAdapter.getImagePaths().size()==1)
                                    {
                                        shareImages=imageAdapter.getImagePaths().get(0)+";";
                                    }else if(imageAdapter.getImagePaths().size()==2)
                                    {
                                        shareImages=imageAdapter.getImagePaths().get(0)+";"+imageAdapter.getImagePaths().get(1);
                                    }else if(imageAdapter.getImagePaths().size()==3)
                                    {
                                        shareImages=imageAdapter.getImagePaths().get(0)+";"+imageAdapter.getImagePaths().get(1)+";"+imageAdapter.getImagePaths().get(2) ;
                                    }else if(imageAdapter.getImagePaths().size()==4)
                                    {
                                        shareImages=imageAdapter.getImagePaths().get(0)+";"+imageAdapter.getImagePaths().get(1)+";"+imageAdapter.getImagePaths().get(2)+";"+imageAdapter.getImagePaths().get(3);
                                    }else if(imageAdapter.getImagePaths().size()==5)
                                    {
                                        shareImages=imageAdapter.getImagePaths().get(0)+";"+imageAdapter.getImagePaths().get(1)+";"+imageAdapter.getImagePaths().get(2)+";"+imageAdapter.getImagePaths().get(3) +";"+imageAdapter.getImagePaths().get(4);
                                    }
                                }
                                evaluateItems.get(imagePosition).setShareImg(shareImages);
                                break;
                            case GALLERY_REQUEST_CODE:
                                imageAdapter.addImage(imgUrl);
                                imageAdapter.notifyDataSetChanged();
                                if(imageAdapter.getImagePaths() !=null)
                                {
                                    if(imageAdapter.getImagePaths().size()==0)
                                    {
                                        shareImages="";
                                    }else if(imageAdapter.getImagePaths().size()==1)
                                    {
                                        shareImages=imageAdapter.getImagePaths().get(0)+";";
                                    }else if(imageAdapter.getImagePaths().size()==2)
                                    {
                                        shareImages=imageAdapter.getImagePaths().get(0)+";"+imageAdapter.getImagePaths().get(1);
                                    }else if(imageAdapter.getImagePaths().size()==3)
                                    {
                                        shareImages=imageAdapter.getImagePaths().get(0)+";"+imageAdapter.getImagePaths().get(1)+";"+imageAdapter.getImagePaths().get(2) ;
                                    }else if(imageAdapter.getImagePaths().size()==4)
                                    {
                                        shareImages=imageAdapter.getImagePaths().get(0)+";"+imageAdapter.getImagePaths().get(1)+";"+imageAdapter.getImagePaths().get(2)+";"+imageAdapter.getImagePaths().get(3);
                                    }else if(imageAdapter.getImagePaths().size()==5)
                                    {
                                        shareImages=imageAdapter.getImagePaths().get(0)+";"+imageAdapter.getImagePaths().get(1)+";"+imageAdapter.getImagePaths().get(2)+";"+imageAdapter.getImagePaths().get(3) +";"+imageAdapter.getImagePaths().get(4);
                                    }
                                }
                                evaluateItems .get(imagePosition).setShareImg(shareImages);
                                break;
                        }
                    }
                });
    }


    /**
     * Only the close button is handled; any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId(); // 关闭当前页面
        if (id == R.id.ll_close) {
            this.finish();
        }
    }


    /**
     * Passes 0 and the row's SKUID; the view and position arguments are not used.
     */
    @Override
    public void click(View v,int position,String SKUID) {
        showUsualGoodsGuigePopuWindow(0,SKUID);
    }

    /**
     * Detaching the keyboard helper after super.onDestroy releases what attach set up on lay.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingHelper != null) {
            loadingHelper.detach();
        }
    }

    /**
     * Request codes used by the popup's camera and gallery taps when they ask for storage
     * permission directly.
     */
    public static final int REQUEST_EXAMPLE_WRITE_STORAGE = 104;
    public static final int REQUEST_EXAMPLE_READ_STORAGE = 103;
}
