/*
 * Shows the detail of one refund request and lets the user submit the return shipment for it:
 * courier, tracking number, remark and an optional photo. initData reads refundId from the
 * launching Intent, wires listeners and lists, loads the refund detail into the text views and
 * goods list, and loads the first page of a two-column recommended-goods grid. Further pages of
 * that grid come from the SmartRefreshLayout load-more gesture. The courier comes back from
 * LogisticsCompanyActivity through onActivityResult. The photo goes from the picker through Luban
 * compression and an OSS upload, and the returned URL is kept in imageUrl. Pressing butSure checks
 * that a courier and a tracking number are present and posts them with the refund; a success
 * status closes the screen.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OssUploadCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.goods.adapter.RecCainilikeGoodsAdapter;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.ReturnExamineBean;
import com.obdenix.uubaoku.module.order.item.RefoundDetailItem;
import com.obdenix.uubaoku.module.order.item.RefoundDetailItemViewProvider;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;
import me.nereo.multi_image_selector.MultiImageSelector;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 退货/退款/售后 - 详情、填写快递公司、编号
 */
public class ReturnGoodsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    /**
     * Backing list shared with multiTypeAdapter; it is filled from the refund detail's goods list,
     * and the adapter must be notified after each change.
     */
    List<Object> returnGoodsList;
    MultiTypeAdapter multiTypeAdapter;
    @BindView(R.id.retureReason)
    TextView retureReason;
    @BindView(R.id.returePrice)
    TextView returePrice;
    @BindView(R.id.retureTime)
    TextView retureTime;
    @BindView(R.id.retureNum)
    TextView retureNum;
    @BindView(R.id.butSure)
    TextView butSure;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tet_address)
    TextView tet_address;
    @BindView(R.id.tet_content1)
    TextView tet_content1;
    @BindView(R.id.tet_content2)
    TextView tet_content2;
    @BindView(R.id.expressName)
    TextView expressName;
    @BindView(R.id.linExpress)
    LinearLayout linExpress;
    @BindView(R.id.edit_danhao)
    EditText edit_danhao;
    @BindView(R.id.edit_beizhu)
    EditText edit_beizhu;
    @BindView(R.id.img_kuaidi)
    ImageView img_kuaidi;
    @BindView(R.id.rel_kefu)
    RelativeLayout rel_kefu;
    @BindView(R.id.rel_call)
    RelativeLayout rel_call;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.rec_cainiLike)
    RecyclerView rec_cainiLike;
    @BindView(R.id.smartrefresh_no)
    SmartRefreshLayout mSmartrefreshNo;

    private RecCainilikeGoodsAdapter cainilikeAdapter;
    /**
     * Backing list of cainilikeAdapter. A first-page load clears it and later pages append to it,
     * and its size is compared with the server total to stop paging.
     */
    List<CainilikeGoodsBean.ListBean> goodsList = new ArrayList<>();




    /**
     * Attached in initContent and detached in onDestroy, so its lifetime matches the screen.
     */
    private KeyboardAdjuster statusHelper;
    private String[] expressCompanies = {"中通速递", "百世汇通", "申通快递", "圆通快递", "顺丰快递", "邮政(国内)", "全峰快递", "百世快递", "邮政(国际)", "汇通快运",
            "海航天天快递", "快捷速递", "韵达快运", "国通快递", "安能物流"};
    /**
     * Refund id from the launching Intent's refundId extra, used by both the detail request and
     * the submission; it is null if the extra is absent.
     */
    public String refundId;
    /**
     * Set to the courier name chosen in LogisticsCompanyActivity; it stays empty until one is
     * chosen, and an empty value blocks submission.
     */
    private String expressCode = "";
    private String expressNo = "";
    private String remark = "";
    /**
     * URL of the uploaded shipment photo; it stays empty when no photo was uploaded and is sent as
     * it is with the submission.
     */
    private String imageUrl = "";
    private final ApiService apiService = ServiceFactory.getCartApi();

    /**
     * Customer-service user id taken from the refund detail; if it is still empty at tap time,
     * AppConfig.kefuXiukeId is used instead and kept.
     */
    private String kefuId = "";
    /**
     * Next recommended-goods page to request, starting at 1; a first-page load resets it, and each
     * handled response advances it.
     */
    long pageIndex = 1;
    long pageSize = 10;
    /**
     * Becomes false once a page comes back empty or the list reaches the server total; load-more
     * then stops without sending a request.
     */
    boolean hasMore = true;
    private int totalCount = 0;


    private final AccountApi goodsApi = ServiceFactory.getPayApi();

    @Override
    protected int getLayoutId() {

        return R.layout.activity_returngoods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        ActivityUtil.setStatusBarDarkFont(this, true);
        refundId = getIntent().getStringExtra("refundId");
        initListeners();
        initRefresh();
        initContent();
        loadReturnDetail();
        // true marks a first-page load, so the grid starts from page 1 with paging enabled.
        loadGoods(true);


    }


    /**
     * Only load-more is enabled and pull-to-refresh is off, so the first page comes only from
     * loadGoods(true) in initData.
     */
    private void initRefresh() {

        mSmartrefreshNo.setEnableRefresh(false);
        mSmartrefreshNo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadGoods(false);
            }
        });


    }

    public void initListeners() {

        tv_title.setText("退款详情");
        ll_close.setOnClickListener(new View.OnClickListener() {  //返回按钮
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        rel_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty also covers a null id from the detail, so the configured
                // default is used when the detail has not arrived yet or supplied no id.
                if (TextUtils.isEmpty(kefuId)) {
                    kefuId = AppConfig.kefuXiukeId;
                }
                Intent chat = new Intent(ReturnGoodsActivity.this, NewChatActivity.class);
                chat.putExtra("userId", kefuId);
                chat.putExtra("type", 1);
                startActivity(chat);
            }
        });
        rel_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.callPhone(ReturnGoodsActivity.this, "400-000-0000");
            }
        });
        // The tap is debounced so rapid taps do not start several picker flows; request code 1 is
        // the code onActivityResult matches to handle the picked image.
        RxHelper.debounceClick(img_kuaidi, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openImagePicker(1);
            }
        });
    }

    private void initContent() {

        statusHelper = new KeyboardAdjuster(this, lay);
        statusHelper.attach();
        tet_content1.setText(Html.fromHtml("退货说明：<font color=\"#333333\">" + "请在退货包裹内留下纸条，写上退款编号、您的示例商城会员账号和联系方式，以便及时确认完成退款。</font>" + ")"));
        tet_content2.setText(Html.fromHtml("温馨提醒：<font color=\"#333333\">" + "未经商家同意，请不要使用到付或平邮。</font>" + ")"));
        returnGoodsList = new ArrayList<>();
        multiTypeAdapter = new MultiTypeAdapter(returnGoodsList);
        // Only RefoundDetailItem.GoodsListBean is registered, so returnGoodsList may hold only
        // items of that type.
        multiTypeAdapter.register(RefoundDetailItem.GoodsListBean.class, new RefoundDetailItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(multiTypeAdapter);

        butSure.setOnClickListener(this);
        linExpress.setOnClickListener(this);

        rec_cainiLike.setLayoutManager(new GridLayoutManager(this, 2));
        // Nested scrolling and focus are off for the grid, so it scrolls with its parent and does
        // not take focus when it fills.
        rec_cainiLike.setNestedScrollingEnabled(false);
        rec_cainiLike.setFocusable(false);
        cainilikeAdapter = new RecCainilikeGoodsAdapter(this, goodsList);
        rec_cainiLike.setAdapter(cainilikeAdapter);


    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The helper is created in initContent, so the null check covers a screen destroyed before
        // initContent ran.
        if (statusHelper != null) {

            statusHelper.detach();
        }


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.butSure:
                // Both fields are read at tap time, so edits made after an earlier failed check
                // are picked up.
                expressNo = edit_danhao.getText().toString();
                remark = edit_beizhu.getText().toString();
                // The courier is checked before the tracking number, and the remark and photo are
                // optional. For example, an empty courier with a filled number shows only the
                // courier prompt.
                if (TextUtils.isEmpty(expressCode)) {

                    ToastUtils.showToast(ReturnGoodsActivity.this, "请选择快递方式");
                    return;
                }
                if (TextUtils.isEmpty(expressNo)) {

                    ToastUtils.showToast(ReturnGoodsActivity.this, "请填写快递单号");
                    return;
                }
                submitReturn();
                break;
            case R.id.linExpress:
                Intent intent = new Intent(this, LogisticsCompanyActivity.class);
                // When the label still equals the prompt text, "0" is sent as the current choice;
                // otherwise the label text is sent as the current courier.
                if ("请选择快递方式".equals(expressName.getText())) {
                    intent.putExtra("LogisticsName", "0");
                } else {
                    intent.putExtra("LogisticsName", expressName.getText());
                }

                // The chosen courier comes back in onActivityResult under this same request code.
                startActivityForResult(intent, 10086);
                break;
        }
    }

    /**
     * 退货详情
     */
    private void loadReturnDetail() {

        // The dialog is hidden in showDetail, onCompleted and onError, so it goes away whichever
        // callback runs.
        showDialog();
        apiService.getRefoundDetail(refundId, App.getInstance().getCurrentUserId())
                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {

                showDetail((ResponseModel<RefoundDetailItem>) o);
            }

            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {

                hideDialog();
                ToastUtils.showToast(ReturnGoodsActivity.this, "加载出错了");
            }

            private void showDetail(ResponseModel<RefoundDetailItem> responseModel) {

                hideDialog();
                // Any status other than 1 shows the server message and leaves the views and kefuId
                // unchanged.
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                    return;
                }
                kefuId = responseModel.data.getXiukeId();
                tet_address.setText(Html.fromHtml("退货地址：<font color=\"#333333\">" + responseModel.data.getReturnAddress() + "</font>" + ")"));
                retureReason.setText(responseModel.data.getRefuseReason());
                returePrice.setText(responseModel.data.getRefundMoney());
                retureTime.setText(responseModel.data.getApplyTime());
                retureNum.setText(responseModel.data.getRefundId());
                // Items are appended rather than replacing the list; the detail loads once per
                // screen, so the list starts empty.
                returnGoodsList.addAll(responseModel.data.getGoodsList());
                multiTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 提交退货信息
     */
    private void submitReturn() {
        // Sends the refundId and user id together with the courier, tracking number, remark and
        // photo URL; the request runs on an IO thread and reports back on the main thread.
        apiService.addLogisticInfo(refundId, App.getInstance().getCurrentUserId(), expressCode, expressNo, remark, imageUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object obj) {

                handleSubmitResult((ResponseModel<ReturnExamineBean>) obj);

            }

            private void handleSubmitResult(ResponseModel<ReturnExamineBean> responseModel) {

                // Only status 1 counts as success and closes the screen; any other status keeps
                // the form filled so the user can correct it.
                if (responseModel.getCodeStatus() == 1) {
                    ToastUtils.showToast(ReturnGoodsActivity.this, "提交成功");
                    finish();
                } else {
                    ToastUtils.showToast(ReturnGoodsActivity.this, responseModel.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                ToastUtils.showToast(ReturnGoodsActivity.this, "提交出错了");
            }
        });
    }

    /**
     * 先获取权限
     */
    private void openImagePicker(final int requestCode) {

        // Requests the storage and camera permissions together. The lambda receives one Boolean
        // for the combined result and passes the request code on to the picker.
        RxPermissions.getInstance(this).request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA").subscribe((Action1<Object>) o -> onPermissionResult((Boolean) o, requestCode));
    }

    private void onPermissionResult(Boolean grant, int requestCode) {

        // When permission is granted, the picker opens in single-selection mode with a camera
        // option; otherwise ActivityUtil.requestPermissions is called.
        if (grant) {
            MultiImageSelector.create().showCamera(true).single().start(this, requestCode);
        } else {
            ActivityUtil.requestPermissions(this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 carries the shipment photo from the picker, and 10086 carries the courier
        // chosen in LogisticsCompanyActivity.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    List<String> path = data.getStringArrayListExtra("select_result");
                    // The picker runs in single-select mode, so the first path in the result list
                    // is the chosen image.
                    compressAndUpload(1, path.get(0));
                }
                break;
            case 10086:
                // A result with no data leaves the courier unchanged, and an empty name is ignored
                // as well.
                if (data != null) {
                    String name = data.getStringExtra("name");
                    if (!StringUtils.isEmpty(name)) {
                        // The chosen name serves both as the code sent to the server and as the
                        // label, and the label switches to the #333333 text colour.
                        expressCode = name;
                        expressName.setText(name);
                        expressName.setTextColor(Color.parseColor("#333333"));
                    }
                }
                break;
        }
    }

    /**
     * 鲁班压缩
     */
    private void compressAndUpload(final int type, String path) {

        // Luban leaves images of 100 KB or less uncompressed. The output goes into getCompressDir
        // and is then uploaded, while a compression error only shows a toast.
        Luban.with(this).load(path).ignoreBy(100).setTargetDir(getCompressDir()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {

                uploadImage(type, file);
            }

            @Override
            public void onError(Throwable e) {

                ToastUtils.showToast(ReturnGoodsActivity.this, "图片上传出错了！");
            }
        }).launch();
    }

    private String getCompressDir() {

        // The same path is returned whether or not mkdirs created the directory.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    /**
     * 上传图片
     */
    private void uploadImage(int requestCode, File file) {

        showDialog();
        // The object key is built from the file name and the OSS key prefix, and the params carry
        // the order-return file type. On success the public URL is read from extraInfo under
        // OssConstants.KEY_URL.
        OssManager.getInstance().upload(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.KEY_PREFIX), file.toString(), RequestParams.buildParams(String.valueOf(com.obdenix.uubaoku.model.uu.Enum.FileType.OrderReturn.value())), new OssUploadCallback() {
            @Override
            public void onSuccess(OSSRequest ossRequest, OSSResult ossResult, Map extraInfo) {

                hideDialog();
                String url = (String) extraInfo.get(OssConstants.KEY_URL);
                showUploadedImage(url, 1);
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {

                hideDialog();
                // A failed upload leaves imageUrl unchanged, so the photo from an earlier
                // successful upload, if any, is still sent.
                ReturnGoodsActivity.this.runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！"));
            }

            @Override
            public void onProgress(OSSRequest request, long currentSize, long totalSize) {
            }
        });
    }

    /**
     * 显示图片
     */
    private void showUploadedImage(String url, final int requestCode) {

        // The URL is stored in imageUrl before the preview loads, so the next submission carries
        // it, and a later upload replaces it.
        RxHelper.justString(url).subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
            @Override
            public void onNext(Object str) {

                showImage((String) str);
            }

            private void showImage(String url) {

                imageUrl = url;
                Glide.with(ReturnGoodsActivity.this).load(imageUrl).into(img_kuaidi);
            }
        });
    }




    /**
     * 加载猜你喜欢商品
     */
    private void loadGoods(boolean isUpdate) {

        // true restarts from page 1 and re-enables paging. false continues from pageIndex, and
        // once paging is over it marks load-more as having no more data and skips the request.
        if (isUpdate) {
            pageIndex = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                mSmartrefreshNo.finishLoadMore();
                mSmartrefreshNo.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        Observable<ResponseModel<CainilikeGoodsBean>> loadGuss = goodsApi.guessYouLike(App.getInstance().getCurrentUserId(), pageIndex + "", pageSize + "");
        // A null Observable from the API ends the call without finishing the refresh or load-more
        // state.
        if (loadGuss == null) {
            return;
        }
        loadGuss.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleGoods((ResponseModel<CainilikeGoodsBean>) o);
            }

            @Override
            public void onCompleted() {
                // Finishes the refresh or load-more state chosen by isUpdate; handleGoods has
                // already done the same after a normal response.
                if (isUpdate) {
                    mSmartrefreshNo.finishRefresh();
                } else {
                    mSmartrefreshNo.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {

                // An error finishes the same state but leaves pageIndex and hasMore unchanged, so
                // the next load-more retries the same page.
                if (isUpdate) {
                    mSmartrefreshNo.finishRefresh();
                } else {
                    mSmartrefreshNo.finishLoadMore();
                }
                e.printStackTrace();
            }

            private void handleGoods(ResponseModel<CainilikeGoodsBean> responseModel) {

                // A first-page load clears the list before adding, so old grid items are dropped;
                // later pages only append.
                if (isUpdate) {
                    goodsList.clear();
                    if (responseModel.data.getList() == null || responseModel.data.getList().size() == 0) {
                    } else {
                        goodsList.addAll(responseModel.data.getList());

                    }
                } else {
                    if (responseModel.data.getList() == null || responseModel.data.getList().size() == 0) {
                    } else {
                        goodsList.addAll(responseModel.data.getList());
                    }
                }
                cainilikeAdapter.notifyDataSetChanged();
                // Example with totalCount 25 and pageSize 10: after pages of 10, 10 and 5 the list
                // holds 25, so hasMore turns false and pageIndex ends at 4. A null or empty list, or
                // more rows than the total, also ends paging.
                if (responseModel.data.getList() == null || responseModel.data.getList().size() == 0 || goodsList.size() >= responseModel.data.getTotalCount()) {

                    hasMore = false;
                }
                totalCount = responseModel.data.getTotalCount();
                // pageIndex advances after every handled response, including an empty one that
                // also ended paging.
                pageIndex++;
                if (isUpdate) {
                    mSmartrefreshNo.finishRefresh();
                } else {
                    mSmartrefreshNo.finishLoadMore();
                }
            }
        });
    }
}
