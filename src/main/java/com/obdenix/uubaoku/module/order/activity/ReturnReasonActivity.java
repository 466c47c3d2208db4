/*
 * Collects a return-goods or refund-money application for one order SKU and sends it. The user
 * picks a reason from a popup list, enters an amount and attaches up to three proof images.
 * initData reads the intent extras, switches the form by returnType, then loads the goods detail
 * and, in edit mode, the saved application. Each image goes through pickImage, onActivityResult,
 * compressImage, uploadImage and showUploadedImage, with the slot number (1 to 3) carried along as
 * the picker's request code. The submit branch of onClick checks the amount against
 * maxReturnAmount from the detail response and builds the proof string from the image adapter,
 * then submitRefund sends everything and opens the review screen on success.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OssUploadCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.InnerGridView;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.order.adapter.NewImageSelectorAdapter;
import com.obdenix.uubaoku.module.order.item.RefoundDetailItem;
import com.obdenix.uubaoku.module.order.item.RefoundGoodsItemViewProvider;
import com.obdenix.uubaoku.module.order.item.RefundGoodsItem;
import com.obdenix.uubaoku.module.order.model.TuikaunXiugaiBean;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Field state is shared between the network callbacks and onClick. The detail response fills
 * goodsAmount, maxReturnAmount and shipFee, the upload callbacks fill the slot URL fields and the
 * image adapter, and submitRefund reads all of them.
 */
public class ReturnReasonActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.imageListGv)
    InnerGridView imageListGv;
    @BindView(R.id.img1)
    ImageView imgOne;
    @BindView(R.id.img3)
    ImageView imgThree;
    @BindView(R.id.img2)
    ImageView imgTwo;
    @BindView(R.id.linReturnMoneyReason)
    LinearLayout linReturnMoneyReason;
    @BindView(R.id.linReturnGoodsReason)
    LinearLayout linReturnGoodsReason;
    @BindView(R.id.lay_huowu)
    LinearLayout lay_huowu;
    @BindView(R.id.tet_huowu)
    TextView tet_huowu; //下拉的货物状态
    @BindView(R.id.img_jiantou_guowu)
    ImageView img_jiantou_guowu;  //货物状态
    @BindView(R.id.butSubmit)
    TextView butSubmit;
    @BindView(R.id.returnRemarks)
    TextView returnRemarks;
    @BindView(R.id.returnMoneyReason)
    TextView returnMoneyReason;
    @BindView(R.id.returnMoney)
    EditText returnMoney;
    @BindView(R.id.returnGoodsReason)
    TextView returnGoodsReason;
    @BindView(R.id.returnType)
    TextView returnType;         //退货还是退款
    @BindView(R.id.img_jiantou_yuanyin)
    ImageView img_jiantou_yuanyin;  //原因箭头
    @BindView(R.id.img_thjt)
    ImageView img_jiantou_yuanyin_returnGoods;  //原因箭头
    @BindView(R.id.returnExplain)
    EditText returnExplain;      //申请说明
    @BindView(R.id.lay)
    LinearLayout lay;
    protected TextView titleView;
    protected LinearLayout closeView;
    /**
     * Backing list for goodsAdapter; it starts empty and is only filled by a successful detail
     * response.
     */
    List<Object> goodsList;
    me.drakeet.multitype.MultiTypeAdapter goodsAdapter;
    private KeyboardAdjuster statusHelper;
    /**
     * The "type" extra, defaulting to 0. Only the value 1 switches the screen to editing an
     * existing application.
     */
    private int actionType;
    public String skuId;
    public String orderNo;
    public String refundId;
    /**
     * Either "0" for refund money or "1" for return goods. It selects which reason section is
     * visible, which reason view submit reads and how refundAmount is chosen.
     */
    public String returnTypeCode;
    public String returnMoneyText;
    public String reasonText;
    /**
     * Sent on submit. It is the shipping fee from the detail response when that response allows
     * returning it, and "0" otherwise.
     */
    public String shipFee;
    /**
     * Set only in the submit branch, just before submitRefund reads it.
     */
    public String refundAmount;
    public String goodsAmount;
    /**
     * Upper bound for the typed amount. It stays null until loadRefundDetail succeeds, and submit
     * refuses to proceed while it is null or empty.
     */
    public String maxReturnAmount;
    public String returnMoneyInput;
    public String explanation;
    /**
     * Pipe-joined proof image URLs, for example "u1|u2". It starts as "" so that submit sends an
     * empty string when no image source fills it.
     */
    public String proofImages;
    /**
     * The three slot fields each hold the uploaded URL for one slot. They also gate the img2 and
     * img3 taps: slot 2 needs slot 1 and slot 3 needs slot 2.
     */
    private String firstImageUrl;
    private String secondImageUrl;
    private String thirdImageUrl;
    private NewImageSelectorAdapter imageAdapter;
    /**
     * Previously saved proof URLs from the "ProofImageUrl" extra, separated by "|". initView
     * splits it to preload the grid.
     */
    private String proofImageUrl;
    /**
     * Option order matters. The popup's click switch and the edit-mode mapping in
     * loadEditableReason both use these positions as indices, so reordering an array means
     * changing both places.
     */
    private String[] goodsStatusOptions = {"未收到货", "已收到货"};
    private String[] moneyReasonOptions = {"拍错/多拍/不想要", "协商一致退款", "缺货", "未按约定时间发货", "其他"};
    private String[] goodsReasonOptions = {"大小尺寸与商品描述不符", "尺码拍错/不喜欢/效果差", "假冒品牌", "颜色/款式/图案与描述不符", "收到商品少件或破损", "材质/面料与商品描述不符", "材质/面料种类、含量与商品描述不符", "质量问题", "存在线头、褪色、配饰、做工等质量问题"};
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Created once in the constructor. All three requests in this class go through it: goods
     * detail, editable detail and submit.
     */
    private final ApiService refundApi;

    /**
     * Runs before any lifecycle callback, so refundApi is ready by the time initData starts
     * requests.
     */
    public ReturnReasonActivity() {
        explanation = "";
        proofImages = "";
        refundApi = ServiceFactory.getCartApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_returnreason;
    }

    /**
     * Reads every extra before building views, because initView and both requests depend on skuId,
     * orderNo, refundId and returnTypeCode.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        actionType = getIntent().getIntExtra("type", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        refundId = getIntent().getStringExtra("refundId");
        skuId = getIntent().getStringExtra("skuId");
        // The returnType extra must be present, because equals is called on it directly here and
        // again in onClick. A value other than "0" or "1" leaves both reason sections as the
        // layout defines them.
        returnTypeCode = getIntent().getStringExtra("returnType");
        returnMoneyText = getIntent().getStringExtra("returnMoney");
        proofImageUrl = getIntent().getStringExtra("ProofImageUrl");
        //退货 1  退款 0
        if (returnTypeCode.equals("1")) {
            returnType.setText("退货");
            linReturnGoodsReason.setVisibility(View.VISIBLE);
            linReturnMoneyReason.setVisibility(View.GONE);
            returnMoney.setText(returnMoneyText);  //退货是传过来的本身退货金额
        } else if (returnTypeCode.equals("0")) {
            returnType.setText("退款");
            linReturnGoodsReason.setVisibility(View.GONE);
            linReturnMoneyReason.setVisibility(View.VISIBLE);
            returnMoney.setText(returnMoneyText);  //退款默认是传过来的本身退货金额
        }
        // initView must run first because it creates goodsList and goodsAdapter, which the detail
        // response appends to. That response later overwrites the amount set just above with the
        // maximum returnable amount.
        initView();
        loadRefundDetail();
    }

    /**
     * Wires the title bar, the goods RecyclerView, the click targets and the proof-image grid. It
     * also preloads saved images, starts the edit-mode request when actionType is 1, and attaches
     * the keyboard helper to the root layout.
     */
    private void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("退款申请");
        closeView = (LinearLayout) findViewById(R.id.ll_close);
        closeView.setOnClickListener(this);
        goodsList = new ArrayList<>();
        goodsAdapter = new me.drakeet.multitype.MultiTypeAdapter(goodsList);
        goodsAdapter.register(RefundGoodsItem.GoodsListBean.class, new RefoundGoodsItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(goodsAdapter);
        // Restricts the soft keyboard to digits with a decimal point, since submit parses this
        // text with Double.parseDouble.
        returnMoney.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        linReturnMoneyReason.setOnClickListener(this);
        linReturnGoodsReason.setOnClickListener(this);
        imgOne.setOnClickListener(this);
        imgTwo.setOnClickListener(this);
        imgThree.setOnClickListener(this);
        butSubmit.setOnClickListener(this);
        imageAdapter = new NewImageSelectorAdapter(this);
        // Caps the grid at three images, matching the three slots and the at-most-three URLs
        // joined on submit.
        imageAdapter.setMaxCount(3);
        // The pipe must be escaped because split takes a regex. For example, "a|b" splits into
        // ["a", "b"], which fills firstImageUrl and secondImageUrl and adds both to the grid.
        String[] proofSplit = {};
        if (!StringUtils.isEmpty(proofImageUrl)) {
            proofSplit = proofImageUrl.split("\\|");
        }
         // Only split lengths of 1, 2 or 3 preload anything. An empty extra leaves proofSplit
         // empty, and four or more parts match none of these branches, so nothing is added.
         if (proofSplit.length == 1) {
            firstImageUrl = proofSplit[0];
            imageAdapter.addImage(firstImageUrl);
        }
         if (proofSplit.length == 2) {
            firstImageUrl = proofSplit[0];
            secondImageUrl = proofSplit[1];
            imageAdapter.addImage(firstImageUrl);
            imageAdapter.addImage(secondImageUrl);

        }
         if (proofSplit.length == 3) {
            firstImageUrl = proofSplit[0];
            secondImageUrl = proofSplit[1];
            thirdImageUrl = proofSplit[2];
            imageAdapter.addImage(firstImageUrl);
            imageAdapter.addImage(secondImageUrl);
            imageAdapter.addImage(thirdImageUrl);
        }
        imageListGv.setAdapter(imageAdapter);
        // A tap opens the picker only on the last cell while the adapter is not full. It always
        // uses request code 1, so the picked image comes back through slot 1 and is appended to
        // the adapter.
        imageListGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                if (position == imageAdapter.getCount() - 1 && !imageAdapter.isFull()) {
                    pickImage(1);
                }
            }
        });
        // Removing an image changes only the adapter's list. The slot URL fields keep their
        // values, and submit prefers the adapter's paths whenever getImagePaths is non-null.
        imageAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imageAdapter.removeImage(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        com.obdenix.uubaoku.util.CommonUtils.limitTwoDecimals(returnMoney);
        // 如果是修改申请加载数据
        if (actionType == 1) {
            // Edit mode keeps the detail request from initData and adds a second request that
            // restores the saved reason and explanation.
            titleView.setText("修改申请");
            loadEditableReason();
        }
        // Attached last, once the layout views are bound. It is released in onDestroy.
        statusHelper = new KeyboardAdjuster(this, lay);
        statusHelper.attach();
    }

    /**
     * super runs first; detach follows only when initView got far enough to create the helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (statusHelper != null) {
            statusHelper.detach();
        }
    }

    /**
     * Every branch hides the keyboard for both editable fields before acting, so the popup and the
     * image picker are not covered by the keyboard.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linReturnMoneyReason:

                closeKeyboard(returnMoney);
                closeKeyboard(returnExplain);
                // Passes the current index by value, so the popup ticks the reason that was
                // selected when it opened. The array is passed as the field itself because
                // showReasonPopup compares arrays by identity.
                showReasonPopup(moneyReasonOptions, moneyReasonIndex, linReturnMoneyReason);
                break;
            case R.id.linReturnGoodsReason:
                closeKeyboard(returnMoney);
                closeKeyboard(returnExplain);
                showReasonPopup(goodsReasonOptions, goodsReasonIndex, linReturnGoodsReason);
                break;
            case R.id.img1:
                closeKeyboard(returnMoney);
                closeKeyboard(returnExplain);
                pickImage(1);
                break;
            case R.id.img2:
                closeKeyboard(returnMoney);
                closeKeyboard(returnExplain);
                // Slots must be filled in order. img2 opens the picker only once slot 1 holds a
                // URL, and img3 likewise waits for slot 2.
                if (!TextUtils.isEmpty(firstImageUrl)) {
                    pickImage(2);
                } else {
                    ToastUtils.showToast(App.getContext(), "请上传第一张照片");
                }
                break;
            case R.id.img3:
                closeKeyboard(returnMoney);
                closeKeyboard(returnExplain);
                if (!TextUtils.isEmpty(secondImageUrl)) {
                    pickImage(3);
                } else {
                    ToastUtils.showToast(App.getContext(), "请上传第二张照片");
                }
                break;
            case R.id.butSubmit: {

                // Submit runs in a fixed order: read the reason and explanation, require an
                // amount, reject an unselected reason, require maxReturnAmount, check the range,
                // pick refundAmount, build proofImages, then send.
                closeKeyboard(returnMoney);
                closeKeyboard(returnExplain);
                //1.取当前选择的原因
                if (returnTypeCode.equals("0")) {  //退款
                    reasonText = returnMoneyReason.getText().toString().trim();
                } else if (returnTypeCode.equals("1")) {  //退货
                    reasonText = returnGoodsReason.getText().toString().trim();
                }
                //说明
                explanation = returnExplain.getText().toString().trim();
                //2.判断金额不能为空
                if (!StringUtils.isEmpty(returnMoney.getText().toString().trim())) {
                    // The trimmed amount text is kept for both the range check and, for return
                    // goods, as the amount sent.
                    returnMoneyInput = returnMoney.getText().toString().trim();
                    //原因必须已选择
                    if (reasonText.equals("请选择")) {
                        // The reason view still showing 请选择 counts as unselected. Closing the
                        // popup without picking can replace that text, as described in
                        // showReasonPopup.
                        ToastUtils.showToast(App.getContext(), "请选择退款原因");
                        return;
                    }
                    //3.判断金额范围 不能大于退款和退货的最多金额
                    if (maxReturnAmount == null || StringUtils.isEmpty(maxReturnAmount)) {
                        // maxReturnAmount is empty until loadRefundDetail succeeds, so submitting
                        // before the response arrives, or after it failed, stops here.
                        ToastUtils.showToast(this, "网络出错了！");
                        return;
                    }
                    // Equal amounts pass; only a larger amount is rejected. For example, with a
                    // maximum of 50, typing 50 passes and typing 50.01 stops here.
                    if (Double.parseDouble(returnMoneyInput) > Double.parseDouble(maxReturnAmount)) {
                        ToastUtils.showToast(App.getContext(), "退款金额应小于最多退款金额");
                        return;
                    }
                    //4.退款金额:退货(修改的) 退款(一开始自带的)
                    if (returnTypeCode.equals("1")) {  //退货
                        // Return goods sends the typed amount, while refund money sends the full
                        // maximum whatever was typed. With a maximum of 50 and 30 typed, return
                        // goods sends 30 and refund money sends 50.
                        refundAmount = returnMoneyInput;
                    } else if (returnTypeCode.equals("0")) {  //退款
                        refundAmount = maxReturnAmount;
                    }
                    //5.拼接已有的图片凭证url
                    //第一张
                    if (!TextUtils.isEmpty(firstImageUrl)) {
                        // These three checks build a joined string from the slot fields, each
                        // overwriting the previous one. The adapter block below replaces the
                        // result whenever getImagePaths is non-null.
                        proofImages = firstImageUrl;
                    }
                    //第二张
                    if (!TextUtils.isEmpty(firstImageUrl) && !TextUtils.isEmpty(secondImageUrl)) {
                        proofImages = firstImageUrl + "|" + secondImageUrl;
                    }
                    //第三张
                    if (!TextUtils.isEmpty(firstImageUrl) && !TextUtils.isEmpty(secondImageUrl) && !TextUtils.isEmpty(thirdImageUrl)) {
                        proofImages = firstImageUrl + "|" + secondImageUrl + "|" + thirdImageUrl;
                    }
                    //6.以适配器中的图片为准，最多取三张
                    if (imageAdapter.getImagePaths() != null) {
                        // The adapter's list is the final source. No images gives "", one image
                        // gives the path alone, two give "a|b", and three or more join only the
                        // first three.
                        if (imageAdapter.getImagePaths().size() == 0) {   //没有张数的时候凭证为空
                            proofImages = "";
                        } else if (imageAdapter.getImagePaths().size() == 1) {//取第一张url
                            proofImages = imageAdapter.getImagePaths().get(0);
                        } else if (imageAdapter.getImagePaths().size() == 2) {
                            proofImages = imageAdapter.getImagePaths().get(0) + "|" + imageAdapter.getImagePaths().get(1);
                        } else {
                            proofImages = imageAdapter.getImagePaths().get(0) + "|" + imageAdapter.getImagePaths().get(1) +
                                    "|" + imageAdapter.getImagePaths().get(2);
                        }
                    }
                    //网络请求
                    submitRefund();
                } else {
                    // Reached when the amount field is empty after trimming; no other check runs
                    // in that case.
                    ToastUtils.showToast(App.getContext(), "请输入退款金额");
                }
                break;
            }
            // Leaves without saving or confirming anything.
            case R.id.ll_close:
                closeKeyboard(returnMoney);
                closeKeyboard(returnExplain);
                finish();
                break;
        }
    }

    /**
     * 选择拍照 或者 系统相册 图片
     */
    private void pickImage(int slot) {
        // The slot number becomes the picker's request code, and onActivityResult routes by that
        // code. RxPermissions emits true only when all three permissions are granted.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onGranted((Boolean) o);
            }

            // Single-selection mode with the camera option, so the result list holds one path.
            public void onGranted(Boolean granted) {
                if (granted) {
                    MultiImageSelector.create().showCamera(true).single().start(ReturnReasonActivity.this, slot);
                } else {
                    // When any permission is denied, the picker does not open and
                    // ActivityUtil.requestPermissions takes over.
                    ActivityUtil.requestPermissions(ReturnReasonActivity.this);
                }
            }
        });
    }

    /**
     * 选择相册拍照之后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1, 2 and 3 are the slots passed to pickImage. Other codes and non-OK
        // results are ignored here after super has run.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    //获取返回的图片列表
                    List<String> path = data.getStringArrayListExtra("select_result");
                    // Only the first path of "select_result" is used, which matches the
                    // single-selection picker.
                    compressImage(1, path.get(0));

                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    //获取返回的图片列表
                    List<String> path = data.getStringArrayListExtra("select_result");
                    compressImage(2, path.get(0));
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    //获取返回的图片列表
                    List<String> path = data.getStringArrayListExtra("select_result");
                    compressImage(3, path.get(0));
                }
                break;
        }
    }

    /**
     * Shows the progress dialog for the duration of one upload and hides it on both success and
     * failure. The slot is passed through unchanged to showUploadedImage.
     */
    private void uploadImage(final int slot, File file) {
        showDialog();
        // The object key is derived from the compressed file's name inside the
        // OssConstants.OBJECT_DIR directory.
        String key = ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.OBJECT_DIR);
        // The extra request params carry the OrderReturn file type value.
        OssManager.getInstance().upload(key, file.toString(), RequestParams.buildParams(String.valueOf(com.obdenix.uubaoku.model.uu.Enum.FileType.OrderReturn.value())), new OssUploadCallback() {

            @Override
            public void onSuccess(OSSRequest request, OSSResult result, Map returnParams) {
                hideDialog();
                // The uploaded file's URL is read from the returned params under
                // OssConstants.URL_KEY.
                String url = (String) returnParams.get(OssConstants.URL_KEY);
                // Only slots 1, 2 and 3 are forwarded; any other value drops the URL.
                switch (slot) {
                    case 1:
                        showUploadedImage(url, 1);
                        break;
                    case 2:
                        showUploadedImage(url, 2);
                        break;
                    case 3:
                        showUploadedImage(url, 3);
                        break;
                }
            }

            @Override
            public void onProgress(OSSRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                // The toast goes through runOnUiThread because it is shown from the upload
                // callback.
                hideDialog();
                runOnUiThread(() -> {
                    ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！");
                });
            }
        });
    }

    /**
     * Routes the URL through RxHelper.justString. On each value it stores the URL in the slot's
     * field and appends it to the grid adapter. Errors are reported through ErrorMessageSubscriber
     * with the given message.
     */
    private void showUploadedImage(final String imageUrl, final int slot) {
        RxHelper.justString(imageUrl).subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
            @Override
            public void onNext(Object o) {
                showImage((String) o);
            }

            public void showImage(String url) {
                // Setting the slot field here is what unlocks the next slot's tap in onClick.
                switch (slot) {
                    // Every slot adds to the grid adapter, which submit reads. Slots 2 and 3 are
                    // also shown in their own ImageViews.
                    case 1: {
                        firstImageUrl = url;
                        imageAdapter.addImage(firstImageUrl);
                        imageAdapter.notifyDataSetChanged();

                        break;
                    }
                    case 2: {
                        secondImageUrl = url;
                        imageAdapter.addImage(secondImageUrl);
                        imageAdapter.notifyDataSetChanged();
                        Glide.with(ReturnReasonActivity.this).load(secondImageUrl).into(imgTwo);
                        break;
                    }
                    case 3: {
                        thirdImageUrl = url;
                        imageAdapter.addImage(thirdImageUrl);
                        imageAdapter.notifyDataSetChanged();
                        Glide.with(ReturnReasonActivity.this).load(thirdImageUrl).into(imgThree);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Compressed copies go to getCompressDir, and each success starts an upload for the same slot.
     * On a compression error no upload starts and a message is shown.
     */
    private void compressImage(final int slot, String path) {
        // ignoreBy(100) sets Luban's size threshold in kilobytes, below which the file is not
        // recompressed. launch() starts the work, and the listener below receives the result.
        Luban.with(ReturnReasonActivity.this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        uploadImage(slot, file);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            ToastUtils.showToast(App.getContext(), "图片上传出错了！");
                        });
                    }
                }).launch();
    }

    /**
     * Builds a path under the external storage root that ends in a slash. The same path is
     * returned whether mkdirs created the directories or not.
     */
    private String getCompressDir() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }

        return path;
    }

    /**
     * 商品信息请求
     */
    private void loadRefundDetail() {
        // Fetches the goods and amount limits for this SKU and order, doing the network call on
        // the io scheduler and handling results on the main thread.
        refundApi.getRefundGoods(skuId, orderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ReturnReasonActivity.this, "网络出错了！");
                    }

                    @Override
                    public void onNext(Object responseModel) {
                        // The response is cast from the raw Subscriber's Object to ResponseModel
                        // of RefundGoodsItem.
                        bindDetail((ResponseModel<RefundGoodsItem>) responseModel);
                    }

                    public void bindDetail(ResponseModel<RefundGoodsItem> responseModel) {

                        // A codeStatus of 1 means success; any other value shows the server
                        // message and leaves every amount field unset.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        } else {
                            // The numbers are kept as strings, built by concatenating with "",
                            // because submit sends them as text and parses maxReturnAmount back
                            // with Double.parseDouble.
                            goodsAmount = responseModel.data.getGoodsAmount() + "";
                            // This is the field that unlocks submit's range check. The remark
                            // below renders it, for example as 注:最多58.5元,含发货邮费6元 for a maximum of
                            // 58.5 and a shipping fee of 6.
                            maxReturnAmount = responseModel.data.getMaxReturnAmount() + "";
                            returnRemarks.setText("注:最多" + responseModel.data.getMaxReturnAmount()
                                    + "元,含发货邮费" + responseModel.data.getShipFee() + "元");
                            // The remark always shows the shipping fee, but shipFee is sent as "0"
                            // unless the response allows returning it.
                            if (responseModel.data.isIsCanReturnShippingFee()) {
                                shipFee = responseModel.data.getShipFee() + "";
                            } else {
                                shipFee = "0";
                            }
                            // Replaces the amount that initData copied from the intent with the
                            // maximum returnable amount.
                            returnMoney.setText(responseModel.data.getMaxReturnAmount() + "");
                            // Appends to the list rather than replacing it, so a second successful
                            // response would duplicate the rows.
                            goodsList.addAll(responseModel.data.getGoodsList());
                            goodsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 再次申请
     */
    private void loadEditableReason() {
        // Loads the saved application for refundId in edit mode. Failures are not shown to the
        // user, and the form keeps its defaults.
        refundApi.getRefoundDetailForEdit(refundId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object responseModel) {
                        bindReason((ResponseModel<TuikaunXiugaiBean>) responseModel);
                    }

                    public void bindReason(ResponseModel<TuikaunXiugaiBean> responseModel) {

                        // A codeStatus of 1 means success; any other value shows the server
                        // message and changes nothing.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        } else {
                            // 退货还是退款
                            if (returnTypeCode.equals("0")) {
                                // Maps the saved reason text back to its position in
                                // moneyReasonOptions, so the popup ticks it. Text matching none of
                                // the options leaves the index and label unchanged, but the arrow
                                // and colour below still switch to the selected look.
                                if (responseModel.data.getRefundReason().equals("拍错/多拍/不想要")) {
                                    moneyReasonIndex = 0;
                                    returnMoneyReason.setText("拍错/多拍/不想要");
                                } else if (responseModel.data.getRefundReason().equals("协商一致退款")) {
                                    moneyReasonIndex = 1;
                                    returnMoneyReason.setText("协商一致退款");
                                } else if (responseModel.data.getRefundReason().equals("缺货")) {
                                    moneyReasonIndex = 2;
                                    returnMoneyReason.setText("缺货");
                                } else if (responseModel.data.getRefundReason().equals("未按约定时间发货")) {
                                    moneyReasonIndex = 3;
                                    returnMoneyReason.setText("未按约定时间发货");
                                } else if (responseModel.data.getRefundReason().equals("其他")) {
                                    moneyReasonIndex = 4;
                                    returnMoneyReason.setText("其他");
                                }
                                // The down arrow and the #333333 text colour are the same selected
                                // look that a popup choice applies.
                                img_jiantou_yuanyin.setImageResource(R.drawable.img_jiantou_down);
                                returnMoneyReason.setTextColor(Color.parseColor("#333333"));

                            } else {
                                if (responseModel.data.getRefundReason().equals("大小尺寸与商品描述不符")) {
                                    goodsReasonIndex = 0;
                                    returnGoodsReason.setText("大小尺寸与商品描述不符");
                                } else if (responseModel.data.getRefundReason().equals("尺码拍错/不喜欢/效果差")) {
                                    goodsReasonIndex = 1;
                                    returnGoodsReason.setText("尺码拍错/不喜欢/效果差");
                                } else if (responseModel.data.getRefundReason().equals("假冒品牌")) {
                                    goodsReasonIndex = 2;
                                    returnGoodsReason.setText("假冒品牌");
                                } else if (responseModel.data.getRefundReason().equals("颜色/款式/图案与描述不符")) {
                                    goodsReasonIndex = 3;
                                    returnGoodsReason.setText("颜色/款式/图案与描述不符");
                                } else if (responseModel.data.getRefundReason().equals("收到商品少件或破损")) {
                                    goodsReasonIndex = 4;
                                    returnGoodsReason.setText("收到商品少件或破损");
                                } else if (responseModel.data.getRefundReason().equals("材质/面料与商品描述不符")) {
                                    goodsReasonIndex = 5;
                                    returnGoodsReason.setText("材质/面料与商品描述不符");
                                } else if (responseModel.data.getRefundReason().equals("材质/面料种类、含量与商品描述不符")) {
                                    goodsReasonIndex = 6;
                                    returnGoodsReason.setText("材质/面料种类、含量与商品描述不符");
                                } else if (responseModel.data.getRefundReason().equals("质量问题")) {
                                    goodsReasonIndex = 7;
                                    returnGoodsReason.setText("质量问题");
                                } else if (responseModel.data.getRefundReason().equals("存在线头、褪色、配饰、做工等质量问题")) {
                                    goodsReasonIndex = 8;
                                    returnGoodsReason.setText("存在线头、褪色、配饰、做工等质量问题");
                                }
                                img_jiantou_yuanyin_returnGoods.setImageResource(R.drawable.img_jiantou_down);
                                returnGoodsReason.setTextColor(Color.parseColor("#333333"));
                            }
                            // The explanation is filled only when the saved one is non-null;
                            // otherwise the field keeps what was typed.
                            if (responseModel.data.getExplanation() != null) {
                                returnExplain.setText(responseModel.data.getExplanation() + "");
                            }
                        }
                    }
                });
    }

    /**
     * 提交
     */
    private void submitRefund() {
        // Arguments are passed positionally in this order: user, SKU, order, type, reason, amount,
        // shipping fee, explanation, proof, goods amount and refundId. refundId is null unless the
        // intent supplied it.
        refundApi.applyRefound(App.getInstance().getCurrentUserId(), skuId, orderNo, returnTypeCode, reasonText, refundAmount + "", shipFee, explanation, proofImages, goodsAmount, refundId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ReturnReasonActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(Object dataResult) {
                        handleSubmitResult((ResponseModel<RefoundDetailItem>) dataResult);
                    }

                    public void handleSubmitResult(ResponseModel<RefoundDetailItem> responseModel) {
                        // A codeStatus of 1 means success; any other value shows the server
                        // message and keeps the form open for another try.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        } else {
                            // Posts MultiHolder(11) on the default EventBus before leaving, so
                            // that subscribers can react to the submitted application.
                            EventBus.getDefault().post(new MultiHolder(11));
                            //退货退款详情
                            Intent intent = new Intent(ReturnReasonActivity.this, ReturnExamineActivity.class);
                            // The review screen receives the refundId from the response rather
                            // than the one this screen was opened with.
                            intent.putExtra("refundId", responseModel.data.getRefundId());
                            intent.putExtra("skuId", skuId);
                            intent.putExtra("returnType", returnTypeCode);
                            startActivity(intent);
                            // Sets AppConfig.notyfit to 1 and finishes, so going back does not
                            // return to this form.
                            AppConfig.notyfit = 1;
                            finish();
                        }
                    }
                });
    }

    //原因 货状态+原因
    int goodsStatusIndex = 0;//未收到货
    /**
     * moneyReasonIndex and goodsReasonIndex start at 0, and they are read by value when a popup
     * opens. An index of 0 also drives the close button's behaviour in showReasonPopup.
     */
    int moneyReasonIndex = 0;
    int goodsReasonIndex = 0;

    /**
     * Opens a full-screen PopupWindow listing the options. The options array is compared by
     * identity with the three field arrays to pick the title, the click handler and the close
     * behaviour, and any array not matching the money or goods-status arrays is handled as
     * return-goods reasons.
     */
    private void showReasonPopup(final String[] options, final int index, final LinearLayout vLay) {
        //调用系统服务
        try {
            View vv;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            vv = inflater.inflate(R.layout.pop_bee, null);
            // setFocusable(true) lets the popup take touch and back-key focus while it is shown.
            final PopupWindow pop = new PopupWindow(vv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            pop.setFocusable(true);
            LayoutInflater inflater1 = LayoutInflater.from(ReturnReasonActivity.this);
            View view = inflater1.inflate(R.layout.activity_returnreason, null);
            // Anchored at the bottom, using a freshly inflated copy of this activity's layout as
            // the anchor view.
            pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            pop.setAnimationStyle(R.style.mypopwindow_anim_style);
            final TextView close = (TextView) vv.findViewById(R.id.tet_guanbi);
            final TextView title = (TextView) vv.findViewById(R.id.tet_yuanyin);  //标题
            //初始化标题
            ListView lv = (ListView) vv.findViewById(R.id.lv);
            // Identity comparison, so a copy of an options array falls through to the 退货原因 title.
            if (options == moneyReasonOptions) {
                title.setText("退款原因");
            } else if (options == goodsStatusOptions) {
                title.setText("货物状态");
            } else {
                title.setText("退货原因");
            }
            // The adapter only supplies rows through getView; getItem and getItemId return fixed
            // values and are not used by the click handler.
            BaseAdapter baseAdapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return options.length;
                }

                @Override
                public Object getItem(int i) {
                    return null;
                }

                @Override
                public long getItemId(int i) {
                    return 0;
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View v = inflater.inflate(R.layout.item_bee, null);
                    TextView tv = (TextView) v.findViewById(R.id.tv);
                    ImageView img_xuanzhong = (ImageView) v.findViewById(R.id.img_xuanzhong);
                    tv.setText(options[i]);
                    // index is the selection captured when the popup opened, so exactly one row
                    // shows the selected tick image.
                    if (i == index) {
                        img_xuanzhong.setImageResource(R.drawable.img_xuanzhe_y);
                    } else {
                        img_xuanzhong.setImageResource(R.drawable.img_xuanzhe_n);
                    }
                    return v;
                }
            };
            lv.setAdapter(baseAdapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    //退款原因
                    if (options == moneyReasonOptions) {
                        // Each position sets the matching index and writes the same text found at
                        // that position in moneyReasonOptions. The label and the saved index stay
                        // in step for the next time the popup opens.
                        switch (i) {
                            case 0:
                                moneyReasonIndex = 0;
                                returnMoneyReason.setText("拍错/多拍/不想要");
                                break;
                            case 1:
                                moneyReasonIndex = 1;
                                returnMoneyReason.setText("协商一致退款");
                                break;
                            case 2:
                                moneyReasonIndex = 2;
                                returnMoneyReason.setText("缺货");
                                break;
                            case 3:
                                moneyReasonIndex = 3;
                                returnMoneyReason.setText("未按约定时间发货");
                                break;
                            case 4:
                                moneyReasonIndex = 4;
                                returnMoneyReason.setText("其他");
                                break;
                        }
                        // After a choice the label takes the selected colour and arrow, the popup
                        // is dismissed and the goods list is asked to redraw.
                        img_jiantou_yuanyin.setImageResource(R.drawable.img_jiantou_down);
                        returnMoneyReason.setTextColor(Color.parseColor("#333333"));
                        pop.dismiss();
                        goodsAdapter.notifyDataSetChanged();
                    } else if (options == goodsStatusOptions) {   //货物状态
                        // Updates tet_huowu and its arrow together with goodsStatusIndex.
                        switch (i) {
                            case 0:
                                goodsStatusIndex = 0;
                                tet_huowu.setText("未收到货");
                                tet_huowu.setTextColor(Color.parseColor("#333333"));
                                img_jiantou_guowu.setImageResource(R.drawable.img_jiantou_down);
                                break;
                            case 1:
                                goodsStatusIndex = 1;
                                tet_huowu.setText("已收到货");
                                tet_huowu.setTextColor(Color.parseColor("#333333"));
                                img_jiantou_guowu.setImageResource(R.drawable.img_jiantou_down);
                                break;
                        }
                        pop.dismiss();
                        goodsAdapter.notifyDataSetChanged();
                    } else {   //退货原因
                        // Positions 0 to 8 follow goodsReasonOptions, with the same one-to-one
                        // index and text mapping as the money reasons above.
                        switch (i) {
                            case 0:
                                goodsReasonIndex = 0;
                                returnGoodsReason.setText("大小尺寸与商品描述不符");
                                break;
                            case 1:
                                goodsReasonIndex = 1;
                                returnGoodsReason.setText("尺码拍错/不喜欢/效果差");
                                break;
                            case 2:
                                goodsReasonIndex = 2;
                                returnGoodsReason.setText("假冒品牌");
                                break;
                            case 3:
                                goodsReasonIndex = 3;
                                returnGoodsReason.setText("颜色/款式/图案与描述不符");
                                break;
                            case 4:
                                goodsReasonIndex = 4;
                                returnGoodsReason.setText("收到商品少件或破损");
                                break;
                            case 5:
                                goodsReasonIndex = 5;
                                returnGoodsReason.setText("材质/面料与商品描述不符");
                                break;
                            case 6:
                                goodsReasonIndex = 6;
                                returnGoodsReason.setText("材质/面料种类、含量与商品描述不符");
                                break;
                            case 7:
                                goodsReasonIndex = 7;
                                returnGoodsReason.setText("质量问题");
                                break;
                            case 8:
                                goodsReasonIndex = 8;
                                returnGoodsReason.setText("存在线头、褪色、配饰、做工等质量问题");
                                break;
                        }
                        // Same selected look as the money branch, applied to the return-goods
                        // reason row.
                        img_jiantou_yuanyin_returnGoods.setImageResource(R.drawable.img_jiantou_down);
                        returnGoodsReason.setTextColor(Color.parseColor("#333333"));
                        pop.dismiss();
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The close button writes the first option's text when the stored index is 0, without
            // changing the colour or arrow. On a fresh form, opening and closing the money popup
            // turns 请选择 into 拍错/多拍/不想要, which then passes submit's reason check.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (options == moneyReasonOptions) {
                        if (moneyReasonIndex == 0)
                            returnMoneyReason.setText("拍错/多拍/不想要");

                    } else if (options == goodsStatusOptions) {   //货物状态
                        if (goodsStatusIndex == 0)
                            tet_huowu.setText("未收到货");

                    } else {   //退货原因
                        if (goodsReasonIndex == 0)
                            returnGoodsReason.setText("大小尺寸与商品描述不符");
                    }
                    pop.dismiss();
                }
            });
            // Dismissal does nothing more; all state changes happen in the item and close handlers
            // before dismiss is called.
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        } catch (Exception e) {
            // Any exception while building or showing the popup is printed and swallowed, so the
            // screen stays as it was with no popup.
            e.printStackTrace();
        }
    }
}
