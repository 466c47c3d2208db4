/*
 * Shows one user's step page: title, total steps, last update time, background and avatar images,
 * a line chart of daily step counts and a list of followed users. start passes the user id as the
 * "user_id" extra; initData compares it with the current user to choose between the own page, with
 * the follow list and a tappable background, and another user's page, with a follow button.
 * loadDetail fetches the data and showDetail fills the views; following reloads everything, while
 * unfollowing removes one row in place. Changing the background goes permission check, then camera
 * or picker (request codes 200 and 100), then onActivityResult, an OSS upload, a saveBackgroundImg
 * call and finally loading the new URL into faceImage. The static photoFile carries the camera
 * file from takePhoto to onActivityResult.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.callback.OSSCallbackAdapter;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.databinding.StepChartBinding;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.WalkDetail;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.adapter.KeepDetailAdapter;
import com.obdenix.uubaoku.observable.ActivitySubscriber;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 步数详情
 */

public class KeepDetailAcitivty extends BaseActivity implements OnChartValueSelectedListener {
    private StepChartBinding detailBinding ;
    private  KeepDetailAdapter detailAdapter ;
    private Typeface chartTypeface ;
    /**
     * userType is set once in initData to "keep_user" or "keep_other" and read by showDetail;
     * userId is the viewed user's id as text.
     */
    private String userType = "",userId="";
    private final SpreadShareApi keepApi = ServiceFactory.getMessageApi();
    /**
     * Static, so it is shared by all instances of this screen; it holds the file the camera was
     * told to write to.
     */
    public static File photoFile;

    public static void start(Context context, String UserId) {
        Intent intent = new Intent(context, KeepDetailAcitivty.class);
        intent.putExtra("user_id",UserId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(KeepDetailAcitivty.this,true);
        detailBinding = DataBindingUtil.bind(findViewById(R.id.root_layout));
        userId = getIntent().getStringExtra("user_id");
        // Compared as integers, so "07" and "7" count as the same user; a missing or non-numeric
        // id throws here.
        if(Integer.parseInt(userId) == Integer.parseInt(App.getInstance().getCurrentUserId()))
            userType =  "keep_user";
        else
            userType = "keep_other";
        // userType is already set at this point, but nothing is wired or loaded if binding failed.
        if (detailBinding == null) return;
        setListeners();
        loadDetail();
    }

    private void setListeners() {
        detailBinding.includeCapacityRob.llClose.setOnClickListener(v -> finish());
        detailBinding.favoriteList.setLayoutManager(new LinearLayoutManager(this));
        detailBinding.favoriteList.setNestedScrollingEnabled(false);
        detailAdapter = new KeepDetailAdapter(this,new ArrayList());
        detailBinding.favoriteList.setAdapter(detailAdapter);

        // Unfollow button in a follow-list row; the row index is captured at click time and reused
        // once the server answers.
        detailAdapter.setOnFocusClickListener((view, position, data) -> {
            rxSubscriptions.add(
                    RxHelper.applyIoMainSchedulers(keepApi.removeFollow(data.UserId))
                            .subscribe(new ActivitySubscriber(this) {
                                @Override
                                public void onNext(Object o) {
                                    handleResponse((ResponseModel<WalkDetail>)o);
                                }
                                public void handleResponse(ResponseModel<WalkDetail> responseModel) {
                                    if(responseModel.getCodeStatus()==1) {
                                        ToastUtils.showToast(getBaseContext(),"取消成功");
                                        // Removes by the captured position, so the list must not
                                        // have changed between click and response.
                                        detailAdapter.getFollowList().remove(position);
                                        detailAdapter.notifyDataSetChanged();
                                    }
                                }
                            })
            );
        });

        // Follows the viewed user; on success the whole page is reloaded so the new IsFollow value
        // hides this button.
        detailBinding.btnFollower.setOnClickListener(v->{
            rxSubscriptions.add(
                    RxHelper.applyIoMainSchedulers(keepApi.addFollow(userId))
                            .subscribe(new ActivitySubscriber(this) {
                                @Override
                                public void onNext(Object o) {
                                    handleResponse((ResponseModel<WalkDetail>)o);
                                }
                                public void handleResponse(ResponseModel<WalkDetail> responseModel) {
                                    if(responseModel.getCodeStatus()==1) {
                                        ToastUtils.showToast(getBaseContext(),"关注成功");
                                        loadDetail();
                                    }
                                }
                            })
            );
        });

        // Opens the add-follow screen; this page is not reloaded when that screen closes.
        detailBinding.addFavoriteLayout.setOnClickListener(v->{
            KeepAddFollowAcitivty.start(this);
        });
    }

    /**
     * CommonSubscriber passes the unwrapped WalkDetail to onDataReceived; used on start and after
     * a follow.
     */
    private void loadDetail(){
        rxSubscriptions.add(
                RxHelper.applyIoMainSchedulers(keepApi.getWalkEarnIndex(userId))
                        .subscribe(new CommonSubscriber<WalkDetail>(this) {
                            @Override
                            public void onDataReceived(WalkDetail responseModel) {
                                showDetail(responseModel);
                            }
                        })
        );
    }

    private void showDetail(WalkDetail detailData){
        // Own page: the follow list is shown and tapping the background opens the photo dialog,
        // item 0 for the camera and item 1 for the gallery.
        if(userType.equals("keep_user")) {//自己的主页
            detailBinding.includeCapacityRob.tvTitle.setText("我的步数");
            detailBinding.favoriteLayout.setVisibility(View.VISIBLE);
            // debounceClick is registered again on each showDetail call.
            RxHelper.debounceClick(detailBinding.faceImage,()->{
                new com.base.widget.PhotoSelectDialog(this)
                        .setOnItemClickListener((dialog, which) -> {
                            if (which == 0) {//拍照
                                takePhoto();
                            } else if (which == 1) {//从相册选取
                                pickImageFromGallery();
                            }
                        }).showDialog();
            });
        }
        else {
            // Someone else's page: title uses their nickname and the follow button shows only
            // while IsFollow is not 1.
            detailBinding.includeCapacityRob.tvTitle.setText(detailData.NickName+"的步数");
            detailBinding.btnFollower.setVisibility(View.VISIBLE);
            if(detailData.IsFollow==1)
                detailBinding.btnFollower.setVisibility(View.GONE);
            else
                detailBinding.btnFollower.setVisibility(View.VISIBLE);
        }
        // The chart is fully rebuilt, typeface and axes included, each time detail data arrives.
        setupChart(detailData.WalkList);
        detailBinding.stepCountText.setText(detailData.WalkNum+"步");
        // UpdateTime is split at 'T'; the date part is kept and the time is cut to hh:mm, e.g. a
        // time part "08:30:15" shows as "08:30". A value without 'T' throws
        // ArrayIndexOutOfBoundsException.
        detailBinding.timeText.setText(detailData.UpdateTime.split("T")[0] +" "+detailData.UpdateTime.split("T")[1].substring(0,5));
        // The background is loaded only when a URL is present, so an empty value keeps whatever
        // image the view already shows; the avatar is always loaded.
        if(!TextUtils.isEmpty(detailData.BackGroundImg))
            Glide.with(this).load(detailData.BackGroundImg).into(detailBinding.faceImage);
        Glide.with(this).load(detailData.FaceImage).dontAnimate().into(detailBinding.avatar);
        detailAdapter.replaceFollowList(detailData.FollowList);
    }

    private void setupChart(List<WalkDetail.WalkList> walkList) {
        // Reads OpenSans-Regular.ttf from assets; a missing file makes createFromAsset throw.
        chartTypeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        detailBinding.chart.setOnChartValueSelectedListener(this);
        detailBinding.chart.getDescription().setEnabled(false);

        // enable / disable grid background
        detailBinding.chart.setDrawGridBackground(false);
        // Zoom by pinch and double tap is turned off, while tap-to-highlight stays on for
        // onValueSelected.
        detailBinding.chart.setScaleEnabled(false);
        detailBinding.chart.setDoubleTapToZoomEnabled(false);
        detailBinding.chart.setHighlightPerTapEnabled(true);

        XAxis xAxis = detailBinding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(chartTypeface);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        // The x value is used as an index into walkList. For a WalkDate shaped "yyyy-MM-ddT...",
        // index 0 gives "MM月dd" and later indexes give only "dd"; an x outside the list throws
        // IndexOutOfBoundsException.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String str = walkList.get((int) value).WalkDate;
                return value<=0?str.substring(str.indexOf("-")+1,str.indexOf("T")).replace("-","月"):
                        str.substring(str.lastIndexOf("-")+1,str.indexOf("T"));
            }

        });

        YAxis leftAxis = detailBinding.chart.getAxisLeft();
        // The right axis is fully hidden, so only the left axis grid is visible.
        detailBinding.chart.getAxisRight().setDrawTopYLabelEntry(false);
        detailBinding.chart.getAxisRight().setDrawGridLines(false);
        detailBinding.chart.getAxisRight().setDrawLabels(false);
        detailBinding.chart.getAxisRight().setDrawAxisLine(false);

        leftAxis.setTypeface(chartTypeface);
        // Forces exactly three evenly spaced left-axis positions, but with labels off only their
        // white grid lines are drawn.
        leftAxis.setLabelCount(3, true);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor( Color.WHITE);

        // add data
        setChartData(walkList);
    }

    private void setChartData(List<WalkDetail.WalkList> walkList) {
        // Point i has x = i and y = that day's Num, which is why the axis formatter can index
        // walkList by x.
        ArrayList<Entry> values  = new ArrayList<>();
        for(int i =0 ; i<walkList.size();i++)
            values.add(new Entry(i, walkList.get(i).Num));

        LineDataSet dataSet = new LineDataSet(values, "");
        dataSet.setColor(ContextCompat.getColor(this, R.color.white));

        dataSet.setCircleColor(Color.WHITE);
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawHorizontalHighlightIndicator(true);
        dataSet.setLineWidth(2f);
        dataSet.setHighLightColor(ContextCompat.getColor(this, R.color.white));
        dataSet.setCircleRadius(5f);
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(65);
        dataSet.setFillColor(Color.WHITE);
        dataSet.setHighLightColor(Color.rgb(244, 117, 117));
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(true);

        // Only the first point, x = 0, gets a value label; others return an empty string.
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if (entry.getX() == 0f)
                    return (int)value+"";
                else
                    return "";
            }
        });

        LineData data = new LineData(dataSet);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(10f);
        data.setDrawValues(true);
        data.setHighlightEnabled(true);
        // set data
        detailBinding.chart.setData(data);
        // The line is drawn in from left to right over 750 ms.
        detailBinding.chart.animateX(750);
    }

    /**
     * Asks for storage and camera permissions; if any is refused, b is false and ActivityUtil
     * handles it, otherwise the system picker opens with request code 100.
     */
    private void pickImageFromGallery() {
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(b -> {
                    if(!b) {
                        ActivityUtil.requestPermissions(this);
                        return;
                    }
                    Intent subIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(subIntent, 100);
                });
    }
    /**
     * Same permission gate as the gallery path; on grant the camera is started and the file it
     * will write is stored in photoFile.
     */
    private void takePhoto(){
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(b -> {
                    if(!b) {
                        ActivityUtil.requestPermissions(this);
                        return;
                    }
                    photoFile =  launchCamera(this);

                });
    }
    /**
     * Builds a SampleApp folder under external storage and a file named by the current
     * milliseconds plus ".jpg". Above SDK M a MediaStore content URI is used, since file URIs in
     * intents are rejected from Android 7.0 on; older versions get a plain file URI. Returns the
     * file, not the URI, with request code 200.
     */
    public static File launchCamera(Activity activity) {
        Uri uri;
        String absoluteFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "SampleApp";
        File fileDir = new File(absoluteFilePath);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        String imagePath = System.currentTimeMillis() + ".jpg";
        File file = new File(fileDir, imagePath);
        // Creates any missing parent folders that the single mkdir above could not.
        file.getParentFile().mkdirs();

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//判断版本是否在7.0以上
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, 200);
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and captures are ignored.
        if (resultCode == RESULT_OK) {
            if (100 == requestCode) {
                // Turns the picked content URI into a file path by reading its DATA column from
                // the first row.
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                File file = new File(picturePath);
                cursor.close();
                // Uploads to OSS, reads the public URL from the result map, saves it with
                // saveBackgroundImg and shows it in faceImage only when that save returns status
                // 1.
                OssManager.getInstance().uploadFile(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.UPLOAD_DIR), file.toString(), RequestParams.buildParams("5"), new OSSCallbackAdapter() {
                         @Override
                         public void onSuccess(OSSRequest request, OSSResult result, Map data) {
                             String imgUrl = (String) data.get(OssConstants.RESULT_URL);
                             rxSubscriptions.add(
                                     RxHelper.applyIoMainSchedulers(keepApi.saveBackgroundImg(imgUrl))
                                             .subscribe(new ActivitySubscriber(KeepDetailAcitivty.this) {
                                                 @Override
                                                 public void onNext(Object o) {
                                                     handleResponse((ResponseModel<WalkDetail>)o);
                                                 }
                                                 public void handleResponse(ResponseModel<WalkDetail> responseModel) {
                                                     if(responseModel.getCodeStatus()==1)
                                                         GlobalConfigHolder.INSTANCE.getGlobalConfig(KeepDetailAcitivty.this.context).load(imgUrl).into(detailBinding.faceImage);
                                                 }
                                             })
                             );
                         }
                     });
            }
            if (200 == requestCode) {
                // With no photoFile an empty path is used, giving a File with an empty name for
                // the upload.
                String photoPath = photoFile != null ? photoFile.getAbsolutePath(): "";
                File file = new File(photoPath);
                OssManager.getInstance().uploadFile(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.UPLOAD_DIR), file.toString(), RequestParams.buildParams("5"), new OSSCallbackAdapter() {
                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result, Map data) {
                        String imgUrl = (String) data.get(OssConstants.RESULT_URL);
                        rxSubscriptions.add(
                                RxHelper.applyIoMainSchedulers(keepApi.saveBackgroundImg(imgUrl))
                                        .subscribe(new ActivitySubscriber(KeepDetailAcitivty.this) {
                                            @Override
                                            public void onNext(Object o) {
                                                handleResponse((ResponseModel<WalkDetail>)o);
                                            }
                                            public void handleResponse(ResponseModel<WalkDetail> responseModel) {
                                                if(responseModel.getCodeStatus()==1)
                                                    GlobalConfigHolder.INSTANCE.getGlobalConfig(KeepDetailAcitivty.this.context).load(imgUrl).into(detailBinding.faceImage);
                                            }
                                        })
                        );
                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keep_detail;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Pans the chart so the tapped point is centred, over 500 ms, on the axis its data set
        // uses.
        detailBinding.chart.centerViewToAnimated(e.getX(), e.getY(),
                detailBinding.chart.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency(), 500);
    }

    /**
     * Carries state across calls to the formatter set in onNothingSelected.
     */
    boolean labelToggle = false ;
    @Override
    public void onNothingSelected() {

        // Swaps in a stateful formatter. While labelToggle is false every point is labelled, and
        // reaching x = 7 sets it true; while true only x = 0 is labelled, and reaching x = 7 sets
        // it false again. So with eight or more points, successive draw passes alternate between
        // all labels and the first label only.
        detailBinding.chart.getLineData().setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if(!labelToggle) {
                    if (entry.getX() == 7f)
                        labelToggle = true ;
                    return (int)value+"";
                } else {
                    if (entry.getX() == 7f)
                        labelToggle = false;
                    if (entry.getX() == 0f)
                        return (int)value+"";
                    else
                        return "";
                }
            }
        });
    }
}
