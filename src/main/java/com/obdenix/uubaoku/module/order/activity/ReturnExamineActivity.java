/*
 * Shows one refund or return request and lets the user act on it, driven by the server's status
 * code. initData reads refundId, skuId and returnType from the intent, wires the views, then
 * loadRefundDetail fetches the detail, chooses which of the revoke, review, success and fail
 * panels is visible, and fills the goods list. Fields set from that response (orderNo,
 * returnMoney, proofImageUrl, kefuId) are read later by the click handlers. For statuses that show
 * the logistics form, the user picks a courier (request code 10086) and a proof photo (request
 * code 1); the photo is compressed, uploaded to OSS, and its URL becomes uploadedProofUrl. That
 * URL must be set before submitLogistics can be called.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.ConsultDetailActivity;
import com.obdenix.uubaoku.module.newmain.model.ReturnExamineBean;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.order.item.RefoundDetailItem;
import com.obdenix.uubaoku.module.order.item.ReturnExamineGoodsItem;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 退款/退货详情
 */

public class ReturnExamineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Backing list for the goods RecyclerView; the adapter is built over this same list, so
     * appending to it and calling notifyDataSetChanged is how rows appear.
     */
    List<Object> items;

    MultiTypeAdapter adapter;
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected ImageView logoImage;
    protected TextView tipText;
    protected TextView tipTextSecond;
    protected TextView addressText;
    protected TextView instructionText;
    protected TextView reasonLabel;
    protected TextView expressText;
    protected RelativeLayout expressLayout;
    protected TextView starLabel;
    protected EditText trackingInput;
    protected LinearLayout trackingLayout;
    protected TextView submitButton;
    protected LinearLayout proofLayout;
    protected EditText remarkInput;
    protected ImageView proofImage;
    protected TextView returnMessage;
    protected TextView returnNoMessage;
    protected TextView refuseMessage;
    protected TextView refuseNoMessage;
    @BindView(R.id.tet_xjk)
    TextView vaultButton;
    /**
     * URL of the proof photo uploaded on this screen; it stays empty until an OSS upload succeeds,
     * and the submit button refuses to send logistics while it is empty.
     */
    private String uploadedProofUrl = "";
    @BindView(R.id.butContactKeFu)
    TextView contactKefuButton;
    @BindView(R.id.butUpdateApply)
    TextView updateApplyButton;
    @BindView(R.id.returnFail)
    LinearLayout failLayout;
    @BindView(R.id.tv1)
    TextView statusText;
    @BindView(R.id.butReturnApply)
    TextView returnApplyButton;
    @BindView(R.id.butUpdateApply2)
    TextView updateApplyButton2;
    @BindView(R.id.returnLook)
    LinearLayout lookLayout;
    @BindView(R.id.returnRevoke)
    LinearLayout revokeLayout;

    /**
     * Every network call here goes through this one cart API instance: detail load, revoke, and
     * logistics submit.
     */
    private final ApiService apiService = ServiceFactory.getCartApi();

    /**
     * Read from the launching intent in initData and sent with every request, so it has to be set
     * before loadRefundDetail runs.
     */
    public String refundId;
    /**
     * orderNo and returnMoney stay null until the detail response arrives; returnType comes from
     * the intent, and initViews calls equals on it, so the intent must carry it.
     */
    public String orderNo, returnType, returnMoney;
    /**
     * Proof image URL as the server stored it, passed on unchanged to ReturnReasonActivity; it is
     * separate from uploadedProofUrl, which only holds a photo uploaded on this screen.
     */
    private String proofImageUrl;
    /**
     * logisticsName is set only from the courier picker result, and trackingNo only when submit
     * passes validation.
     */
    public String skuId, logisticsName, trackingNo;
    //客服id
    private String kefuId = "";

    /**
     * Looks up the remaining views, sets the title and status line from returnType, builds the
     * goods adapter and attaches click handlers. It must run before loadRefundDetail, because the
     * response handler writes into these views and into items.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        logoImage = (ImageView) findViewById(R.id.salesreturn_imggth);
        tipText = (TextView) findViewById(R.id.salesreturn_text);
        tipTextSecond = (TextView) findViewById(R.id.salesreturn_text1);
        addressText = (TextView) findViewById(R.id.salesreturn_text_sjdz);
        instructionText = (TextView) findViewById(R.id.salesreturn_text_thsm);
        reasonLabel = (TextView) findViewById(R.id.salesreturn_text_xing);
        expressText = (TextView) findViewById(R.id.salesreturn_text_kd);
        expressLayout = (RelativeLayout) findViewById(R.id.salesreturn_relative_kd);
        expressLayout.setOnClickListener(this);
        starLabel = (TextView) findViewById(R.id.salesreturn_text_xing1);
        trackingInput = (EditText) findViewById(R.id.salesreturn_edittext_dh);
        trackingLayout = (LinearLayout) findViewById(R.id.salesreturn_relative_dh);
        submitButton = (TextView) findViewById(R.id.salesreturn_text_qr);
        submitButton.setOnClickListener(this);
        proofLayout = (LinearLayout) findViewById(R.id.salesreturn_linear);
        returnMessage = (TextView) findViewById(R.id.return_message);
        returnNoMessage = (TextView) findViewById(R.id.return_no_message);
        refuseMessage = (TextView) findViewById(R.id.return_refuse_message);
        refuseNoMessage = (TextView) findViewById(R.id.return_refuse_nomessage);
        // The HTML prefix renders the label in the accent colour, and the rest of the sentence
        // uses the default text colour.
        instructionText.setText(Html.fromHtml("<font color='#FFA019'>退货说明：</font>请在退货包裹内留下纸条,写上退款编号、您的宝库会员账号和联系方式,以便及时确认完成退款."));

        // Only "0" (refund) and "1" (return) set a title; any other value leaves the layout's
        // title and status text in place.
        if (returnType.equals("0")) {
            statusText.setText("您已成功发起退款申请，请耐心等待");
            titleView.setText("退款详情");
        } else if (returnType.equals("1")) {
            statusText.setText("您已成功发起退货申请，请耐心等待");
            titleView.setText("退货详情");
        }

        // The adapter keeps a reference to this list, so items must not be replaced later, only
        // appended to.
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // Goods rows arrive as RefoundDetailItem.GoodsListBean objects; an object of any other
        // class added to items would have no registered binder.
        adapter.register(RefoundDetailItem.GoodsListBean.class, new ReturnExamineGoodsItem());
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        contentRecycler.setAdapter(adapter);
        // These buttons, recordLayout, contentRecycler, callLayout, kefuLayout and vaultButton are
        // used before any findViewById below, so they must already be set by @BindView injection
        // when initViews runs.
        contactKefuButton.setOnClickListener(this);//联系客服
        updateApplyButton.setOnClickListener(this);//修改申请
        returnApplyButton.setOnClickListener(this);//撤回申请
        updateApplyButton2.setOnClickListener(this);//修改申请
        recordLayout.setOnClickListener(this);//沟通记录
        callLayout.setOnClickListener(this);//拨打客服电话
        // Opens a chat with the agent id from the detail response. If that id is still empty,
        // because the response has not arrived or had none, it falls back to AppConfig.kefuXiukeId
        // and stores it so later taps reuse it.
        kefuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(kefuId)) {
                    kefuId = AppConfig.kefuXiukeId;
                }
                Intent intent = new Intent(ReturnExamineActivity.this, NewChatActivity.class);
                intent.putExtra("userId", kefuId);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });//联系客服

        // Assigns the views again by id. Several of these fields are also @BindView targets; both
        // lookups use the same ids.
        returnAllMoneyText = (TextView) findViewById(R.id.returnAllMoneey);
        vaultText = (TextView) findViewById(R.id.returnVault);
        successLayout = (LinearLayout) findViewById(R.id.returnSuccess);
        contactKefuButton = (TextView) findViewById(R.id.butContactKeFu);
        updateApplyButton = (TextView) findViewById(R.id.butUpdateApply);
        failLayout = (LinearLayout) findViewById(R.id.returnFail);
        statusText = (TextView) findViewById(R.id.tv1);
        returnApplyButton = (TextView) findViewById(R.id.butReturnApply);
        updateApplyButton2 = (TextView) findViewById(R.id.butUpdateApply2);
        lookLayout = (LinearLayout) findViewById(R.id.returnLook);
        revokeLayout = (LinearLayout) findViewById(R.id.returnRevoke);
        remarkInput = (EditText) findViewById(R.id.salesreturn_edittext_bz);
        proofImage = (ImageView) findViewById(R.id.salesreturn_img_scpz);
        proofImage.setOnClickListener(this);
        recordLayout = (LinearLayout) findViewById(R.id.linJiLu);
        contentRecycler = (RecyclerView) findViewById(R.id.contentRv);
        returnReasonText=(TextView) findViewById(R.id.retureReason) ;
        returnPriceText=(TextView)findViewById(R.id.returePrice) ;
        returnTimeText=(TextView)findViewById(R.id.retureTime) ;
        returnNumText=(TextView)findViewById(R.id.retureNum) ;

        // Opens the user's vault screen with no extras.
        vaultButton.setOnClickListener(view -> {//去我的小金库
            Intent intent = new Intent(ReturnExamineActivity.this, MinVaultActivity.class);
            startActivity(intent);
        });

    }


    @BindView(R.id.linJiLu)
    LinearLayout recordLayout;//沟通记录
    @BindView(R.id.contentRv)
    RecyclerView contentRecycler;
    //顶部状态相关
    @BindView(R.id.returnAllMoneey)
    TextView returnAllMoneyText;
    @BindView(R.id.returnVault)
    TextView vaultText;
    @BindView(R.id.retureReason)
    TextView returnReasonText;
    @BindView(R.id.returePrice)
    TextView returnPriceText;
    @BindView(R.id.retureTime)
    TextView returnTimeText;
    @BindView(R.id.retureNum)
    TextView returnNumText;
    @BindView(R.id.returnSuccess)
    LinearLayout successLayout;
    @BindView(R.id.rel_call)
    RelativeLayout callLayout;//打电话
    @BindView(R.id.rel_kefu)
    RelativeLayout kefuLayout;//联系客服


    @Override
    protected int getLayoutId() {
        return R.layout.activity_returnexamine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Intent extras are read before initViews, because initViews branches on returnType.
        ActivityUtil.setStatusBarDarkFont(this, true);
        refundId = getIntent().getStringExtra("refundId");
        skuId = getIntent().getStringExtra("skuId");
        returnType = getIntent().getStringExtra("returnType");
        // Views first, then the request, so the response handler never finds null views or a null
        // items list.
        initViews();
        loadRefundDetail();

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // One listener serves every view that was given this activity as its click handler.
        // kefuLayout and vaultButton have their own lambdas and do not reach this switch.
        switch (view.getId()) {
            // Same behaviour as the kefuLayout lambda: it uses the server-supplied agent id, or
            // the AppConfig default when that id is empty.
            case R.id.butContactKeFu:
                if (TextUtils.isEmpty(kefuId)) {
                    kefuId = AppConfig.kefuXiukeId;
                }
                intent = new Intent(ReturnExamineActivity.this, NewChatActivity.class);
                intent.putExtra("userId", kefuId);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.butReturnApply:
                // Confirmation dialog in mode 2. Only a positive result calls revokeRefund; the
                // dialog is cancelled either way, and it is cancelled right after the request
                // starts, not after it finishes.
                new CustomDeleteOrderDialog(this, R.style.dialog, 2, new CustomDeleteOrderDialog.DeleteOrderListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean delete) {
                        if (!delete) {
                            dialog.cancel();
                        } else {
                            revokeRefund();
                            dialog.cancel();
                        }
                    }
                }).show();
                break;

            case R.id.butUpdateApply:
                // Opens the reason editor in edit mode (type 1) with the fields saved from the
                // detail response. If the response has not arrived, orderNo, returnMoney and
                // proofImageUrl are sent as null.
                intent = new Intent(this, ReturnReasonActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("refundId", refundId);
                intent.putExtra("skuId", skuId);
                intent.putExtra("returnType", returnType);
                intent.putExtra("returnMoney", returnMoney);
                intent.putExtra("ProofImageUrl", proofImageUrl);
                startActivity(intent);
                break;
            // Same extras as butUpdateApply, but this screen also finishes, so going back from the
            // editor skips this detail page.
            case R.id.butUpdateApply2:
                intent = new Intent(this, ReturnReasonActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("refundId", refundId);
                intent.putExtra("skuId", skuId);
                intent.putExtra("returnType", returnType);
                intent.putExtra("returnMoney", returnMoney);
                intent.putExtra("ProofImageUrl", proofImageUrl);
                startActivity(intent);
                finish();
                break;
            // Opens the communication history for this refund, identified by refundId, skuId and
            // orderNo.
            case R.id.linJiLu:
                intent = new Intent(this, ConsultDetailActivity.class);
                intent.putExtra("refundId", refundId);
                intent.putExtra("skuId", skuId);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.ll_close:
                finish();
                break;
            case R.id.rel_call:
                // ACTION_CALL dials straight away, without showing the dialer, which is why the
                // CALL_PHONE permission is requested first. If it is denied, the shared permission
                // helper runs and no call is made.
                final Intent phoneIntent = new Intent();
                phoneIntent.setAction(Intent.ACTION_CALL);
                Uri uri = Uri.parse("tel:4000000000");
                phoneIntent.setData(uri);
                com.tbruyelle.rxpermissions.RxPermissions.getInstance(this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new rx.functions.Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    startActivity(phoneIntent);
                                } else {
                                    ActivityUtil.requestPermissions(ReturnExamineActivity.this);
                                }
                            }
                        });
                break;
            // Request code 1 is the value that onActivityResult and compressImage pass through to
            // tell the proof-photo result apart.
            case R.id.salesreturn_img_scpz:
                pickImage(1);
                break;
            case R.id.salesreturn_relative_kd:
                // The picker gets "0" when no courier has been chosen yet (the placeholder text is
                // still shown), and the current name otherwise, so it can mark the current choice.
                intent = new Intent(this, LogisticsCompanyActivity.class);
                if ("选择快递方式".equals(expressText.getText())) {
                    intent.putExtra("LogisticsName", "0");
                } else {
                    intent.putExtra("LogisticsName", expressText.getText());
                }
                // 10086 is matched in onActivityResult to read the chosen courier name.
                startActivityForResult(intent, 10086);
                break;
            case R.id.salesreturn_text_qr:
                // Checks run in order: courier chosen, tracking number not blank after trimming,
                // proof photo uploaded. The first one that fails shows its toast, and nothing is
                // sent.
                if ("选择快递方式".equals(expressText.getText())) {
                    ToastUtils.showToast(this, "请选择快递方式！");
                } else if ("".equals(trackingInput.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请填写快递单号！");
                } else if (!StringUtils.isEmpty(uploadedProofUrl)) {
                    trackingNo = trackingInput.getText().toString().trim();
                    submitLogistics(logisticsName, trackingNo);
                } else {
                    ToastUtils.showToast(this, "请上传快递单凭证！");
                }
                break;
        }
    }

    /**
     * Asks for storage and camera permissions together. RxPermissions' request emits one combined
     * result, so granted is true only if all three were granted.
     */
    private void pickImage(final int requestCode) {
        com.tbruyelle.rxpermissions.RxPermissions.getInstance(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // Single-selection picker with a camera entry; its result comes back
                            // to onActivityResult under the given requestCode.
                            me.nereo.multi_image_selector.MultiImageSelector.create()
                                    .showCamera(true)
                                    .single()
                                    .start(ReturnExamineActivity.this,requestCode);
                        } else {
                            ActivityUtil.requestPermissions(ReturnExamineActivity.this);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Dispatches on request code only. The courier branch does not check resultCode, while the
        // photo branch requires RESULT_OK.
        switch (requestCode) {
            case 10086:
                // The courier screen returns its choice under "name"; an empty name keeps the
                // previous choice and label.
                String name = data.getStringExtra("name");
                if (!"".equals(name)) {
                    logisticsName = name;
                    expressText.setText(name);
                }
                break;
            case 1:
                // Any result other than RESULT_OK, such as a cancelled picker, leaves the current
                // proof photo unchanged.
                if (resultCode == RESULT_OK) {
                    List<String> imgUrl = data.getStringArrayListExtra("select_result");
                    // In single mode the selection list holds one path, so only element 0 is used.
                    compressImage(requestCode, imgUrl.get(0));
                }
                break;

        }
    }

    /**
     * Compresses the chosen image with Luban into getCompressDir and uploads the output.
     * requestCode is carried through unchanged so the upload step keeps the same code.
     */
    private void compressImage(final int requestCode, String path) {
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
                        // Only a successful compression leads to an upload; onStart and onError
                        // are empty, so a compression failure gives no message and no upload.
                        uploadImage(requestCode, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }


    /**
     * Builds the Luban output folder under external storage. mkdirs returns false when the folder
     * already exists, so both branches return the same path, and failure to create it is not
     * reported here.
     */
    private String getCompressDir() {
        String dir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(dir);
        if (file.mkdirs()) {
            return dir;
        }
        return dir;
    }


    /**
     * Shows the progress dialog, then uploads the file to OSS under a key built from its file name
     * and the upload folder, tagged with the OrderReturn file type. Both callbacks hide the
     * dialog.
     */
    private void uploadImage(final int requestCode, File file) {
        showDialog();
        OssManager.getInstance().uploadFile(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.UPLOAD_FOLDER),
                file.toString(),
                RequestParams.buildParams(String.valueOf(FileType.OrderReturn.value())),
                new OSSCompletionCallback() {
                    @Override
                    public void onSuccess(OSSRequest ossRequest, OSSResult ossResult, Map map) {
                        hideDialog();
                        String url = (String) map.get(OssConstants.KEY_URL);
                        showUploadedImage(url, requestCode);
                    }

                    @Override
                    public void onFailure(OSSRequest ossRequest, ClientException e, ServiceException e1) {
                        hideDialog();
                        // The toast is posted with runOnUiThread and uses the application context.
                        // uploadedProofUrl keeps its previous value, so an earlier successful
                        // photo still counts for submit.
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！"));
                    }

                    @Override
                    public void onProgress(OSSRequest ossRequest, long l, long l1) {
                    }
                });
    }

    /**
     * Wraps the URL in an RxHelper observable so that display and storage happen in the
     * subscriber; errors surface through ErrorMessageSubscriber with the given message.
     */
    private void showUploadedImage(String url, int requestCode) {
        RxHelper.justString(url).subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
            @Override
            public void onNext(Object o) {
                onImageUploaded((String) o);
            }

            private void onImageUploaded(String s) {
                // Storing the URL here is what satisfies the proof check in the submit branch.
                // Uploading again replaces both the URL and the preview.
                uploadedProofUrl = s;
                Glide.with(ReturnExamineActivity.this)
                        .load(uploadedProofUrl)
                        .into(proofImage);
            }
        });
    }


    /**
     * 获取退货详情
     */
    private void loadRefundDetail() {
        // Fetches the detail for this refund and the current user on the io scheduler, and handles
        // it on the main thread, because the handler touches views.
        apiService.getRefoundDetail(refundId, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RefoundDetailItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ReturnExamineActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<RefoundDetailItem> model) {
                        // Any code other than 1 shows the server's message and leaves every view
                        // and field as it was.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(ReturnExamineActivity.this, model.getMessage());
                        } else {
                            // The server's agent id overwrites the empty default; if it is empty,
                            // the chat handlers fall back to AppConfig.kefuXiukeId.
                            kefuId = model.data.getXiukeId();
                            // Each known status string makes exactly one panel visible, except
                            // "5", which hides all four and shows the logistics form. For example,
                            // "3", "10" and "11" show the success panel, and "2", "6" and "9" show
                            // the fail panel. An unlisted value, such as "0", keeps the layout's
                            // defaults.
                            if (model.data.getStatus().equals("-1")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.VISIBLE);
                                successLayout.setVisibility(View.GONE);
                                failLayout.setVisibility(View.GONE);
                            } else if (model.data.getStatus().equals("1")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.VISIBLE);
                                successLayout.setVisibility(View.GONE);
                                failLayout.setVisibility(View.GONE);
                            } else if (model.data.getStatus().equals("2")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.GONE);
                                successLayout.setVisibility(View.GONE);
                                // Statuses 2 and 9 show the fail panel with its default text; only
                                // status 6 replaces that text below.
                                failLayout.setVisibility(View.VISIBLE);
                            } else if (model.data.getStatus().equals("3")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.GONE);
                                successLayout.setVisibility(View.VISIBLE);
                                failLayout.setVisibility(View.GONE);
                            } else if (model.data.getStatus().equals("4")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.VISIBLE);
                                successLayout.setVisibility(View.GONE);
                                failLayout.setVisibility(View.GONE);
                                // Statuses 4 and 7 share these two review messages; 7 also changes
                                // the top status line.
                                returnMessage.setText("审核同意，您将进行退货操作！");
                                returnNoMessage.setText("审核不同意，您可以修改退货申请后再次发起，工作人员重新处理。");
                            } else if (model.data.getStatus().equals("5")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.GONE);
                                successLayout.setVisibility(View.GONE);
                                failLayout.setVisibility(View.GONE);
                                // Status 5 reveals the courier, tracking number and proof form
                                // that the submit button validates.
                                proofLayout.setVisibility(View.VISIBLE);
                            } else if (model.data.getStatus().equals("6")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.GONE);
                                successLayout.setVisibility(View.GONE);
                                failLayout.setVisibility(View.VISIBLE);
                                // Replaces the fail panel's default wording for a rejected return.
                                refuseMessage.setText("退货申请被拒绝，建议修改申请");
                                refuseNoMessage.setText("若申请被拒绝，您可以尝试修改退货申请");
                            } else if (model.data.getStatus().equals("7")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.VISIBLE);
                                successLayout.setVisibility(View.GONE);
                                failLayout.setVisibility(View.GONE);
                                // Overrides the "please wait" line that initViews set from
                                // returnType.
                                statusText.setText("确认收货中，请耐心等待");
                                returnMessage.setText("审核同意，您将进行退货操作！");
                                returnNoMessage.setText("审核不同意，您可以修改退货申请后再次发起，工作人员重新处理。");
                            } else if (model.data.getStatus().equals("8")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.VISIBLE);
                                successLayout.setVisibility(View.GONE);
                                failLayout.setVisibility(View.GONE);
                            } else if (model.data.getStatus().equals("9")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.GONE);
                                successLayout.setVisibility(View.GONE);
                                failLayout.setVisibility(View.VISIBLE);
                            } else if (model.data.getStatus().equals("10")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.GONE);
                                successLayout.setVisibility(View.VISIBLE);
                                failLayout.setVisibility(View.GONE);
                            } else if (model.data.getStatus().equals("11")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.GONE);
                                successLayout.setVisibility(View.VISIBLE);
                                failLayout.setVisibility(View.GONE);
                            } else if (model.data.getStatus().equals("12")) {
                                revokeLayout.setVisibility(View.GONE);
                                lookLayout.setVisibility(View.VISIBLE);
                                successLayout.setVisibility(View.GONE);
                                failLayout.setVisibility(View.GONE);
                            }
                            // The address, consignee and mobile are joined as
                            // "address(consignee)mobile" after a coloured label. A null part would
                            // print as the text "null".
                            addressText.setText(Html.fromHtml("<font color='#FFA019'>退货地址：</font>" + model.data.getReturnAddress() + "(" + model.data.getReturnConsignee() + ")" + model.data.getReturnMobile()));
                            //数据存储
                            orderNo = model.data.getOrderNO();
                            // These values are kept for the edit-application and history screens,
                            // which read them from fields, not from the views.
                            returnMoney = model.data.getRefundMoney();
                            proofImageUrl = model.data.getProofImageUrl();

                            //顶部状态相关
                            returnAllMoneyText.setText("¥" + model.data.getRefundMoney());
                            vaultText.setText("¥" + model.data.getRefundMoney());
                            returnReasonText.setText(model.data.getRefundReason());
                            returnPriceText.setText("¥" + model.data.getRefundMoney());
                            returnTimeText.setText(model.data.getApplyTime());
                            returnNumText.setText(model.data.getRefundId());
                            // Appends rows, not replaces them; each successful load adds the full
                            // goods list to what items already holds.
                            items.addAll(model.data.getGoodsList());
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * 撤回退货申请
     */
    private void revokeRefund() {
        // Asks the server to withdraw this refund. On success only the revoke panel stays visible,
        // so the screen shows the withdrawn state without reloading.
        apiService.cancelRefound(refundId, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RefoundDetailItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ReturnExamineActivity.this, "网络加载出错！");
                    }

                    @Override
                    public void onNext(ResponseModel<RefoundDetailItem> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        } else {
                            // This replaces whichever panel the status code had chosen; other
                            // labels, such as the status text and money values, keep their earlier
                            // content.
                            revokeLayout.setVisibility(View.VISIBLE);
                            lookLayout.setVisibility(View.GONE);
                            successLayout.setVisibility(View.GONE);
                            failLayout.setVisibility(View.GONE);
                            // Sets the static AppConfig.notyfit flag to 1 once a withdrawal
                            // succeeds; this class does not read it.
                            AppConfig.notyfit = 1;
                        }

                    }
                });
    }

    /**
     * 提交物流信息
     *
     * @param logisticsName 快递公司名称
     * @param trackingNo    快递单号
     */
    private void submitLogistics(String logisticsName, String trackingNo) {
        // Sends the courier name, tracking number, trimmed remark and uploaded proof URL. The user
        // id is turned into a string by concatenating it with an empty string.
        apiService.addLogisticInfo(refundId, App.getInstance().getCurrentUserId() + "", logisticsName, trackingNo, remarkInput.getText().toString().trim(), uploadedProofUrl)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ReturnExamineBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "网络加载出错！");
                    }

                    @Override
                    public void onNext(ResponseModel<ReturnExamineBean> model) {

                        // Code 1 confirms the submission and closes this screen; any other code
                        // shows the server's message and keeps the form filled in so the user can
                        // retry.
                        if (model.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "提交成功！");
                            finish();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        }

                    }
                });
    }

}
