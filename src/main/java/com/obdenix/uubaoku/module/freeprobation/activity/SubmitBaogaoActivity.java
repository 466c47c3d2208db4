/*
 * Lets the user write a report for a free-trial item. The item's name, price, image, end date and
 * counts arrive as intent extras and are shown at the top, and the user fills in a title, a body
 * and up to four photos. Each photo slot runs through a permission request, a single-image picker
 * started with the slot number as request code, onActivityResult, Luban compression, an upload to
 * OSS, and finally showUploadedImage, which stores the returned URL in that slot's list. Slots
 * open only in order, so submit can join the filled slots' URLs with "|" and send them with the
 * title and body through AddReport; a successful answer closes the screen.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SubmitBaogaoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Intent extras shown in the header; freeId is also sent with the report.
     */
    private String goodsName;
    private String price;
    private String imgUrl;
    private String freeId;

     protected TextView typeText;
    protected  TextView nameText;
    protected    TextView priceText;
    protected   TextView conditionText;
   protected     TextView reduText;
   protected      TextView participantsText;
    protected  ImageView goodsImage;

    protected   EditText titleEdit;
    protected   EditText bodyEdit;
    protected   ImageView image1View;
    protected ImageView image2View;
    protected ImageView image3View;
    protected   ImageView image4View;

    /**
     * Each slot list stays null until the first upload for that slot succeeds. After a successful
     * upload it holds exactly one URL.
     */
    private List<String> image1Paths;
    private List<String> image2Paths;
    private List<String> image3Paths;
    private List<String> image4Paths;



    protected   Button submitButton;


    /**
     * Further header extras. endTime is parsed with Long.valueOf, so it must be a numeric string;
     * a null or non-numeric value throws NumberFormatException while the views are set up.
     */
    private String goodsNum;
    private String applyNum;
    private String endTime;
    private String successInvited;

    protected   TextView titleView;
    protected LinearLayout closeLayout;
    protected TextView extraText;

    @Override
    protected void initData(Bundle savedInstanceState) {
          // Extras are read before initViews, which formats and displays them; these keys start
          // with a capital letter.
          goodsName=getIntent().getStringExtra("GoodsName");
          price=getIntent().getStringExtra("Price");
          imgUrl=getIntent().getStringExtra("ImgUrl");
         freeId=getIntent().getStringExtra("FreeId");

         goodsNum=getIntent().getStringExtra("GoodsNum");
          applyNum=getIntent().getStringExtra("ApplyNum");
          endTime=getIntent().getStringExtra("EndTime");
          successInvited=getIntent().getStringExtra("SuccessInvited");

        initViews();
    }
    private void initViews() {
        typeText=(TextView)findViewById(R.id.tet_type_jmpb);
        nameText=(TextView)findViewById(R.id.tet_name_jmpb);
        priceText=(TextView)findViewById(R.id.tet_price_jmpb);
        conditionText=(TextView)findViewById(R.id.tet_tiaojian_jmpb);
        reduText=(TextView)findViewById(R.id.tet_redu_jmpb);
        participantsText=(TextView)findViewById(R.id.tet_canyudu);
        goodsImage=(ImageView)findViewById(R.id.img_good_jmpb);

        titleEdit=(EditText)findViewById(R.id.edit_title);
        bodyEdit=(EditText)findViewById(R.id.edit_zhengwen);
        image1View=(ImageView)findViewById(R.id.img_goods1_baogao);
        image1View.setOnClickListener(this);

        image2View=(ImageView)findViewById(R.id.img_goods2_baogao);
        image2View.setOnClickListener(this);

        image3View=(ImageView)findViewById(R.id.img_goods3_baogao);
        image3View.setOnClickListener(this);

        image4View=(ImageView)findViewById(R.id.img_goods4_baogao);
        image4View.setOnClickListener(this);

        submitButton=(Button)findViewById(R.id.btn_submit_baogao);
        submitButton.setOnClickListener(this);

        titleView=(TextView)findViewById(R.id.tv_title);
        closeLayout=(LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        extraText=(TextView)findViewById(R.id.tet3) ;
        titleView.setText("提交试用报告");

        // If imgUrl fails to load, Glide shows the drawable given to error() instead.
        Glide.with(SubmitBaogaoActivity.this).load(imgUrl).error(R.drawable.img_goodszanwei_z).into(goodsImage);
        nameText.setText(goodsName);
        priceText.setText("￥"+price);
        // endTime is taken as epoch milliseconds and formatted as a date in the device's default
        // time zone, e.g. 0 becomes 1970-01-01 in a UTC zone.
        long dateLong = Long.valueOf(endTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(dateLong);

        conditionText.setText(""+date);
        // For example goodsNum 5 and successInvited 12 give "5个,12人参加"; string concatenation shows
        // a missing extra as "null".
        reduText.setText(""+goodsNum+"个,"+successInvited+"人参加");
        participantsText.setText(""+applyNum);


    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_submit_baogao){

            // Both fields are checked by length only, so any non-empty text, including spaces,
            // passes.
            String title=titleEdit.getText().toString();
            String body=bodyEdit.getText().toString();
            if(title.length()==0||body.length()==0){
                ToastUtils.showToast(App.getContext(), "客官，标题和正文不能为空哦！");
                return;
            }
            // Because && binds tighter than ||, this reads image1Paths==null || (all four sizes
            // are 0). Once slot 1 holds its URL its size is 1, so the right side stops at the
            // first size check. Slots 2 to 4 are never read here, and only a missing slot-1 photo
            // blocks submit.
            if(image1Paths==null||image1Paths.size()==0&&image2Paths.size()==0&&image3Paths.size()==0&&image4Paths.size()==0){
                ToastUtils.showToast(App.getContext(), "客官，至少上传一张照片哦！");
                return;
            }
            // Slots fill strictly in order and a slot's list is never reset to null, so the filled
            // slots always form a prefix and one of these four branches matches. URLs are joined
            // in slot order with "|", e.g. two filled slots give "url1|url2".
            if(image1Paths!=null&&image2Paths==null&&image3Paths==null&&image4Paths==null){
                submitReport(title,body,image1Paths.get(0));
            }else if(image1Paths!=null&&image2Paths!=null&&image3Paths==null&&image4Paths==null){
                submitReport(title,body,image1Paths.get(0)+"|"+image2Paths.get(0));
            }
           else if(image1Paths!=null&&image2Paths!=null&&image3Paths!=null&&image4Paths==null){
                submitReport(title,body,image1Paths.get(0)+"|"+image2Paths.get(0)+"|"+image3Paths.get(0));
            }
            else if(image1Paths!=null&&image2Paths!=null&&image3Paths!=null&&image4Paths!=null){
                submitReport(title,body,image1Paths.get(0)+"|"+image2Paths.get(0)+"|"+image3Paths.get(0)+"|"+image4Paths.get(0));
            }



        }else if(v.getId()==R.id.img_goods1_baogao){

            // Slot 1 has no ordering check. Once storage and camera permissions are granted, the
            // picker opens in single mode with the camera offered. Its request code 1 is what
            // onActivityResult uses to route the result back to slot 1. A refusal goes to
            // ActivityUtil.requestPermissions instead.
            RxPermissions.getInstance(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    onPermissionResult(granted);
                }

                private void onPermissionResult(boolean granted) {

                    if (granted) {
                        MultiImageSelector.create().showCamera(true).single().start(SubmitBaogaoActivity.this, 1);
                    } else {
                        ActivityUtil.requestPermissions(SubmitBaogaoActivity.this);
                    }
                }
            });


        }else if(v.getId()==R.id.img_goods2_baogao){

            // Slot 2 opens only after slot 1 is uploaded, and slots 3 and 4 follow the same rule.
            // This keeps the filled slots a prefix, which the join in submit relies on.
            if(image1Paths==null){
                ToastUtils.showToast(App.getContext(), "客官莫心急，请您依次添加哦！");
                return;
            }

            // Same flow as slot 1, with request code 2.
            RxPermissions.getInstance(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    onPermissionResult(granted);
                }

                private void onPermissionResult(boolean granted) {

                    if (granted) {
                        MultiImageSelector.create().showCamera(true).single().start(SubmitBaogaoActivity.this, 2);
                    } else {
                        ActivityUtil.requestPermissions(SubmitBaogaoActivity.this);
                    }
                }
            });


        }

        else if(v.getId()==R.id.img_goods3_baogao){

            if(image2Paths==null){
                ToastUtils.showToast(App.getContext(), "客官莫心急，请您依次添加哦！");
                return;
            }


            // Request code 3; this slot needs slot 2 to be uploaded first.
            RxPermissions.getInstance(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    onPermissionResult(granted);
                }

                private void onPermissionResult(boolean granted) {

                    if (granted) {
                        MultiImageSelector.create().showCamera(true).single().start(SubmitBaogaoActivity.this, 3);
                    } else {
                        ActivityUtil.requestPermissions(SubmitBaogaoActivity.this);
                    }
                }
            });


        }

        else if(v.getId()==R.id.img_goods4_baogao){

            if(image3Paths==null){
                ToastUtils.showToast(App.getContext(), "客官莫心急，请您依次添加哦！");
                return;
            }

            // Request code 4; this slot needs slot 3 to be uploaded first.
            RxPermissions.getInstance(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    onPermissionResult(granted);
                }

                private void onPermissionResult(boolean granted) {

                    if (granted) {
                        MultiImageSelector.create().showCamera(true).single().start(SubmitBaogaoActivity.this, 4);
                    } else {
                        ActivityUtil.requestPermissions(SubmitBaogaoActivity.this);
                    }
                }
            });


        }else if (v.getId()==R.id.ll_close){
            finish();
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 to 4 match the codes the picker was started with; any other code falls
        // to the empty default.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns its paths under "select_result". The slot's list is
                    // replaced once the upload succeeds. Cancelling leaves the earlier choice in place.
                    uploadImage(1, data.getStringArrayListExtra("select_result"));
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    uploadImage(2, data.getStringArrayListExtra("select_result"));
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    uploadImage(3, data.getStringArrayListExtra("select_result"));
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    uploadImage(4, data.getStringArrayListExtra("select_result"));
                }
                break;

            default:
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_submitbaogao;
    }



/**
 * Sends the report for freeId and the current user. The title and body are each passed twice,
 * together with two constant "1" values, in the order the API method takes them. A status of 1
 * shows a success toast and closes the screen. Any other status shows the server's message with
 * "！" appended and leaves the form open, so the user can submit again.
 */
private void submitReport(String title,String body,String url){
    Subscription subscription = ServiceFactory.getCouponApi()
            .AddReport(freeId,
                    App.getInstance().getCurrentUserId(),
                    title,
                    body,
                    url,
                    "1"
                    ,title
                    ,body,
                    "1"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<String>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showToast(SubmitBaogaoActivity.this, "网络加载出错！");
                }

                @Override
                public void onNext(ResponseModel<String> model) {
                   if (model.getCodeStatus()==1){
                       ToastUtils.showToast(SubmitBaogaoActivity.this, "客官，您已成功提交报告！");
                       finish();
                   }else{
                       ToastUtils.showToast(SubmitBaogaoActivity.this, model.message+"！");
                   }
                }
            });

    // The subscription is added to the rxSubscriptions collection inherited from BaseActivity.
    rxSubscriptions.add(subscription);
}


    /**
     * 压缩后上传图片
     */
    private void uploadImage(final int index, List<String> filePaths) {
        // Compresses the picked files with Luban into getCompressDir(); ignoreBy(100) sets the
        // size below which Luban leaves a file as it is. onSuccess hands each result to the File
        // overload. With the single-image picker, each selection starts one upload.
        Luban.with(this)
                .load(filePaths)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File result) {
                        uploadImage(index, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // runOnUiThread puts the toast on the main thread, whichever thread calls
                        // onError.
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "图片上传出错了！"));
                    }
                }).launch();
    }

    private String getCompressDir() {
        // mkdirs returns false both when the folder already exists and when it cannot be made.
        // Either way the same path under external storage is returned.
        String sdcard = Environment.getExternalStorageDirectory() + "/Luban/image/";
        if (!new File(sdcard).mkdirs()) {
            sdcard = Environment.getExternalStorageDirectory() + "/Luban/image/";
        }
        return sdcard;
    }
    /**
     * Uploads one compressed file to OSS under a key built from its file name and the configured
     * folder. The progress dialog is shown here and hidden in both the success and the failure
     * callback.
     */
    private void uploadImage(final int index, File file) {
        showDialog();
        OssManager.getInstance().uploadFile(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.folder),
                file.toString(),
                RequestParams.buildParams(String.valueOf(FileType.IdCard.value()))
                , new OSSCompletionCallback() {
                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result, Map callbackResult) {

                        hideDialog();
                        // The uploaded file's URL is read from the callback map under
                        // OssConstants.urlKey, not from OSSResult.
                        String url = (String) callbackResult.get(OssConstants.urlKey);
                        // Indexes 1 to 4 go to the matching slot; any other index drops the URL.
                        switch (index) {
                            case 1:
                                showUploadedImage(url, 1);
                                break;
                            case 2:
                                showUploadedImage(url, 2);
                                break;
                            case 3:
                                showUploadedImage(url, 3);
                                break;
                            case 4:
                                showUploadedImage(url, 4);
                                break;
                            default:
                        }

                    }

                    @Override
                    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                        hideDialog();
                       // The failure toast is moved to the main thread with runOnUiThread.
                       runOnUiThread( ()-> {
                               ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！");
                       } );
                    }

                    @Override
                    public void onProgress(OSSRequest request, long currentSize, long totalSize) {

                    }
                });
    }

    private void showUploadedImage(String uploadedUrl, final int flag) {
        // The slot's list is set to the single uploaded URL, and that URL is what
        // submit later reads with get(0).
        RxHelper.justString(uploadedUrl).subscribe(new ErrorMessageSubscriber("图片上传出错了！") {


            @Override
            public void onNext(Object o) {
                String uploadedUrl=(String)o;
                // A new list replaces any earlier one, so uploading to a slot again discards its
                // previous URL. The same URL is drawn into that slot's ImageView.
                switch (flag) {
                    case 1:
                        image1Paths = new ArrayList<>();
                        image1Paths.add(uploadedUrl);
                        Glide.with(SubmitBaogaoActivity.this).load(uploadedUrl).into(image1View);

                        break;
                    case 2:
                        image2Paths = new ArrayList<>();
                        image2Paths.add(uploadedUrl);
                        Glide.with(SubmitBaogaoActivity.this).load(uploadedUrl).into(image2View);

                        break;
                    case 3:
                        image3Paths = new ArrayList<>();
                        image3Paths.add(uploadedUrl);
                        Glide.with(SubmitBaogaoActivity.this).load(uploadedUrl).into(image3View);

                        break;
                    case 4:
                        image4Paths = new ArrayList<>();
                        image4Paths.add(uploadedUrl);
                        Glide.with(SubmitBaogaoActivity.this).load(uploadedUrl).into(image4View);

                        break;
                    default:

                }
            }
        });


    }
}
