/*
 * Shows the return-goods detail of one refund and collects the buyer's shipping details for the
 * return. initData reads refundId, skuId and returnType from the launching Intent, binds the
 * views, and then calls loadRefundDetail. That call fills the return address, reason, amount,
 * time, refund id and goods list, and replaces kefuId with the server's value. The proof image
 * passes from pickProofImage (request code 1) through onActivityResult, compressAndUpload,
 * uploadProofFile and onProofUploaded, which stores proofUrl and shows the image. The confirm
 * click requires a chosen courier, a typed tracking number and a non-empty proofUrl before
 * submitReturn posts them with the remark; network calls subscribe on the IO scheduler, observe on
 * the main thread and are kept in rxSubscriptions.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import rx.Subscriber;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.ReturnExamineBean;
import com.obdenix.uubaoku.module.order.activity.LogisticsCompanyActivity;
import com.obdenix.uubaoku.module.order.item.RefoundDetailItem;
import com.obdenix.uubaoku.module.order.item.ReturnExamineGoodsItem;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.oss.core.config.OssConstants;
import com.hll.android.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import me.drakeet.multitype.MultiTypeAdapter;
import me.nereo.multi_image_selector.MultiImageSelector;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SalesReturnActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleView;

    protected LinearLayout closeLayout;
    protected TextView addressView;

    protected TextView noticeView;
    protected TextView expressView;

    protected RelativeLayout expressLayout;

    protected EditText expressNoEdit;
    protected LinearLayout expressNoLayout;

    protected TextView confirmView;

    protected RecyclerView goodsRecycler;

    protected TextView reasonView;

    protected TextView priceView;

    protected TextView timeView;

    protected TextView numView;

    protected RelativeLayout kefuLayout;

    protected RelativeLayout callLayout;

    protected EditText remarkEdit;

    protected ImageView proofImage;


    /**
     * Adapter for the returned goods; it shares goodsItems by reference, so rows added to that
     * list appear after notifyDataSetChanged.
     */
    private MultiTypeAdapter goodsAdapter;


    private List<Object> goodsItems;

    /**
     * Stays empty until an upload succeeds. The confirm click refuses to submit while it is empty,
     * and submitReturn sends it as the proof.
     */
    private String proofUrl = "";

    /**
     * One API instance serves both the refund-detail request and the logistics submission.
     */
    private final ApiService apiService = ServiceFactory.getCartApi();

    /**
     * Extras from the launching Intent; refundId keys both the detail request and the submission.
     */
    public String refundId;
    public String skuId;
    public  String returnType;
    /**
     * Set from the courier picker result in onActivityResult; expressNo is copied from the edit
     * text only when the confirm checks pass.
     */
    public  String expressName;
    public String expressNo;
    /**
     * Replaced by the server's value in the detail response; the customer-service click falls back
     * to AppConfig.kefuXiukeId while it is empty.
     */
    private String kefuId = "";

    /**
     * Order matters: refundId must be read before loadRefundDetail uses it, and initViews must run
     * first because the response handler writes into the views, goodsItems and goodsAdapter that
     * it creates.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        refundId = getIntent().getStringExtra("refundId");
        skuId = getIntent().getStringExtra("skuId");
        returnType= getIntent().getStringExtra("returnType");
        initViews();
        loadRefundDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salesreturn_layout;
    }


    /**
     * One listener serves every clickable row registered in initViews, and each row is dispatched
     * by its view id.
     */
    @Override
    public void onClick(View v) {
        // 物流公司
        if (v.getId() == R.id.salesreturn_relative_kd) {
            // Opens the courier list with request code 10086; the chosen name returns through
            // onActivityResult.
            startActivityForResult(new Intent(SalesReturnActivity.this, LogisticsCompanyActivity.class), 10086);

        // 确认
        } else if (v.getId() == R.id.salesreturn_text_qr) {
            // Checks run in order and stop at the first failure: the courier text still shows the
            // placeholder prompt, then the trimmed tracking number is blank, then no proof image
            // has been uploaded.
            if ("选择快递方式".equals(expressView.getText())) {
                ToastUtils.showToast(this, "请选择快递方式！");
            } else if ("".equals(expressNoEdit.getText().toString().trim())) {
                ToastUtils.showToast(this, "请填写TMD快递单号！");

            } else if (StringUtils.isEmpty(proofUrl)) {
                ToastUtils.showToast(this, "请填上传TMD快递凭证！");

            } else {
                // The trimmed number is stored in the field and also passed on, so expressNo holds
                // the last submitted value.
                expressNo = expressNoEdit.getText().toString().trim();
                submitReturn(expressName, expressNo);
            }

            // 联系客服
        } else if (v.getId() == R.id.salesreturn_relative_kefu) {
            // Uses the server-supplied id from the detail response when there is one, otherwise
            // the app-wide default.
            if (TextUtils.isEmpty(kefuId)) {
                kefuId = AppConfig.kefuXiukeId;
            }
            Intent intent = new Intent(this, NewChatActivity.class);
            intent.putExtra("userId", kefuId);
            intent.putExtra("type", 1);
            startActivity(intent);
            // 拨打客服电话
        } else if (v.getId() == R.id.salesreturn_relative_call) {
            final Intent callintent = new Intent();
            callintent.setAction("android.intent.action.CALL");
            callintent.setData(Uri.parse("tel:4000000000"));
            // RxPermissions emits one Boolean for the request, cast here from the raw Action1
            // argument. The call intent starts only when permission is granted; on denial the
            // app's permission helper runs instead.
            RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            if ((Boolean) o) {
                                startActivity(callintent);
                            } else {
                                ActivityUtil.requestPermissions(SalesReturnActivity.this);
                            }
                        }
                    });
        } else if (v.getId() == R.id.ll_close) {
            finish();

            // 上传凭证
        } else if (v.getId() == R.id.salesreturn_img_scpz) {
            // Request code 1 is the value onActivityResult uses to route the picked image to
            // compression and upload.
            pickProofImage(1);
        }

    }

    /**
     * 初始化View
     */
    private void initViews() {

        // Binds each view by id and makes this activity the click listener for the close, courier,
        // confirm, customer-service, call and proof views.
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("退货退款详情");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        addressView = (TextView) findViewById(R.id.salesreturn_text_sjdz);

        noticeView = (TextView) findViewById(R.id.salesreturn_text_thsm);
        // Fixed return instructions, shown as HTML so that only the label prefix is colored.
        noticeView.setText(Html.fromHtml("<font color='#FFA019'>退货说明：</font>请在退货包裹内留下纸条,写上退款编号、您的商城会员账号和联系方式,以便及时确认完成退款."));

        expressView = (TextView)findViewById(R.id.salesreturn_text_kd);
        expressLayout = (RelativeLayout) findViewById(R.id.salesreturn_relative_kd);
        expressLayout.setOnClickListener(this);
        expressNoEdit = (EditText) findViewById(R.id.salesreturn_edittext_dh);
        expressNoLayout = (LinearLayout) findViewById(R.id.salesreturn_relative_dh);
        confirmView = (TextView) findViewById(R.id.salesreturn_text_qr);
        confirmView.setOnClickListener(this);

        goodsRecycler = (RecyclerView) findViewById(R.id.salesreturn_recycler);
        reasonView = (TextView) findViewById(R.id.salesreturn_retureReason);
        priceView = (TextView) findViewById(R.id.salesreturn_returePrice);
        timeView = (TextView) findViewById(R.id.salesreturn_retureTime);
        numView = (TextView) findViewById(R.id.salesreturn_retureNum);

        kefuLayout = (RelativeLayout) findViewById(R.id.salesreturn_relative_kefu);
        kefuLayout.setOnClickListener(this);
        callLayout = (RelativeLayout) findViewById(R.id.salesreturn_relative_call);
        callLayout.setOnClickListener(this);

        remarkEdit = (EditText) findViewById(R.id.salesreturn_edittext_bz);

        proofImage = (ImageView) findViewById(R.id.salesreturn_img_scpz);
        proofImage.setOnClickListener(this);


        // Hides the soft keyboard for the tracking-number field's window so it does not open over
        // the screen on entry.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(expressNoEdit.getWindowToken(), 0);


        goodsItems = new ArrayList<>();
        goodsAdapter = new MultiTypeAdapter(goodsItems);
        // Only RefoundDetailItem.GoodsListBean entries are registered, each rendered by
        // ReturnExamineGoodsItem.
        goodsAdapter.register(RefoundDetailItem.GoodsListBean.class, new ReturnExamineGoodsItem());

        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodsRecycler.setAdapter(goodsAdapter);
    }


    /**
     * Requests storage and camera permissions together. RxPermissions emits true only if all of
     * them are granted, and then a single-choice picker with a camera entry opens and answers
     * under requestCode. Any denial routes to ActivityUtil.requestPermissions.
     */
    private void pickProofImage(final int requestCode) {
        RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handlePermissionResult((Boolean) o);
                    }

                    private void handlePermissionResult(Boolean aBoolean) {
                        if (aBoolean) {
                            MultiImageSelector.create().showCamera(true).single()
                                    .start(SalesReturnActivity.this, requestCode);
                        } else {
                            ActivityUtil.requestPermissions(SalesReturnActivity.this);
                        }
                    }
                });

    }


    /**
     * Routes by request code: 1 is the proof picker, and any other code is treated as the courier
     * list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode != 1) {
            //选择物流
            if(resultCode == 10086) {
                String name = data.getStringExtra("name");
                if(!"".equals(name)){
                    expressName=name;
                    expressView.setText(name);
                }
            }
            // 选择图片
        } else if (resultCode == Activity.RESULT_OK) {
            final List<String> paths = data.getStringArrayListExtra("select_result");
            compressAndUpload(requestCode, paths.get(0));
        }
    }


    /**
     * 压缩并上传
     *
     * @param requestCode 请求码
     * @param path        文件路径
     */
    private void compressAndUpload(final int requestCode, String path) {
        // Luban writes the compressed copy into getCompressDir and leaves images of 100 KB or less
        // uncompressed. On success the result file goes straight to upload; on error a retry toast
        // is posted to the UI thread.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadProofFile(requestCode, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "图片压缩失败，请重新上传！"));
                    }
                }).launch();
    }


    /**
     * Builds the path external storage + "/Luban/image/" with a trailing slash and creates the
     * folders. The same path is returned whether mkdirs creates them or they already exist, in
     * which case mkdirs returns false.
     */
    private String getCompressDir() {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory())
                .append("/")
                .append("Luban")
                .append("/")
                .append("image")
                .append("/");
        File dir = new File(sb.toString());
        if (dir.mkdirs()) {
            return sb.toString();
        }

        return sb.toString();
    }

    /**
     * Shows the progress dialog, then uploads to OSS under an object key built from the file name
     * in OssConstants.UPLOAD_DIR, with the FileType.OrderReturn value as request params. Both
     * callbacks hide the dialog. On success, the URL stored under OssConstants.KEY_URL in the
     * result map is passed on.
     */
    private void uploadProofFile(final int requestCode, File file) {
        showDialog();

        OssManager.getInstance().uploadFile(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.UPLOAD_DIR),
                file.toString(),
                RequestParams.buildParams(String.valueOf(FileType.OrderReturn.value())),
                new OSSCompletionCallback() {
                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result, Map map) {
                        hideDialog();
                        String fileUrl = (String) map.get(OssConstants.KEY_URL);
                        onProofUploaded(fileUrl, 1);
                    }

                    @Override
                    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                        hideDialog();
                        // The failure toast is posted through runOnUiThread so that it is shown on
                        // the UI thread.
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！"));
                    }

                    @Override
                    public void onProgress(OSSRequest request, long currentSize, long totalSize) {

                    }
                });

    }


    /**
     * Passes the URL through RxHelper.justString; onNext stores it in proofUrl, which clears the
     * confirm click's last check, and Glide loads it into proofImage. The subscriber is given an
     * upload-error message for the failure path.
     */
    private void onProofUploaded(String url, int requestCode) {
        RxHelper.justString(url)
                .subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
                    @Override
                    public void onNext(Object o) {
                        showProofImage((String) o);
                    }

                    private void showProofImage(String url) {
                        proofUrl = url;
                        Glide.with(SalesReturnActivity.this)
                                .load(proofUrl)
                                .into(proofImage);
                    }
                });

    }



    /**
     * 加載退款詳情
     */
    private void loadRefundDetail() {
        // Fetches the refund by refundId and the current user id. A transport error only shows a
        // toast and leaves the views unfilled.
        Subscription subscription = apiService.getRefoundDetail(refundId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(SalesReturnActivity.this, "加载出错");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleDetailResponse((ResponseModel) o);
                    }

                    private void handleDetailResponse(ResponseModel<RefoundDetailItem> responseModel) {
                        // Only codeStatus 1 fills the screen; any other code shows the server's
                        // message instead.
                        if (responseModel.getCodeStatus() == 1) {
                            kefuId = responseModel.data.getXiukeId();
                            RefoundDetailItem detailItem = responseModel.data;
                            if (detailItem.getStatus().equals("-1")) {

                            } else if (detailItem.getStatus().equals("1")) {

                            } else if (detailItem.getStatus().equals("2") || detailItem.getStatus().equals("3")) {

                            } else if (detailItem.getStatus().equals("4")) {

                            } else if (detailItem.getStatus().equals("5")) {

                            } else if (detailItem.getStatus().equals("6") || detailItem.getStatus().equals("7") || detailItem.getStatus().equals("8")) {

                            } else if (detailItem.getStatus().equals("9") || detailItem.getStatus().equals("10") || detailItem.getStatus().equals("11")) {

                            } else if (detailItem.getStatus().equals("12")) {

                            }

                            // Joins the return address, the consignee in parentheses and the
                            // mobile number after a colored label, rendered as HTML.
                            addressView.setText(Html.fromHtml("<font color='#FFA019'>退货地址：</font>" + detailItem.getReturnAddress() + "(" + detailItem.getReturnConsignee() + ")" + detailItem.getReturnMobile()));
                            reasonView.setText(detailItem.getRefundReason());
                            priceView.setText(detailItem.getRefundMoney());
                            timeView.setText(detailItem.getApplyTime());
                            numView.setText(detailItem.getRefundId());

                            // Goods are appended, not replaced. The list starts empty because
                            // initViews creates it, and the detail is loaded once from initData.
                            goodsItems.addAll(detailItem.getGoodsList());
                            goodsAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        }
                    }
                });
        // Added to rxSubscriptions, which BaseActivity holds.
        rxSubscriptions.add(subscription);
    }


    /**
     * 提交退贷信息
     *
     * @param expressNo    快递单号
     */
    private void submitReturn(String expressName, String expressNo) {
        // Posts the refund id, the user id as a string, the courier name, the tracking number, the
        // remark trimmed at submit time and proofUrl. A transport error shows a retry toast.
        Subscription subscription = apiService.addLogisticInfo(
                refundId, App.getInstance().getCurrentUserId() + "",
                expressName, expressNo, remarkEdit.getText().toString().trim(), proofUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(SalesReturnActivity.this, "提交失败，请重试！");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSubmitResponse((ResponseModel) o);
                    }

                    private void handleSubmitResponse(ResponseModel<ReturnExamineBean> responseModel) {
                    }
                });


        rxSubscriptions.add(subscription);
    }
}
