/*
 * Lets the user put product tags on a video and then passes the tagged video on for publishing.
 * For a new video (type 0), a worker thread uploads the file to object storage. It then takes one
 * frame, uploads it, and keeps both URLs and the frame size. For a video that already exists,
 * those values come from the incoming list and its tags are rebuilt. A tap pauses playback and
 * opens a chooser, and onActivityResult adds a tag at the last touch point. A static handler loop
 * shows each tag only for five seconds after its recorded time, and publish packs the URLs and
 * tags into one list entry.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.google.gson.Gson;
import com.hll.android.utils.StringUtils;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OssUploadCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.recommend.model.FabuGoodsBean;
import com.obdenix.uubaoku.module.recommend.view.CustomZanwaiDialog;
import com.obdenix.uubaoku.module.recommend.view.GoodsPositionMap;
import com.obdenix.uubaoku.module.recommend.view.MyJZVideoPlayerStandard;
import com.obdenix.uubaoku.module.recommend.view.RecommendPage;
import com.obdenix.uubaoku.module.recommend.view.TagAlignment;
import com.obdenix.uubaoku.module.recommend.view.TagImageView;
import com.obdenix.uubaoku.module.recommend.view.TagInfo;
import com.obdenix.uubaoku.module.recommend.view.TagViewGroup;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.RequestParams;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player, tag view, handler and tag lists are static so the static progressUpdater can reach
 * them. Each new instance reassigns the views in initViews and empties the lists in initData.
 */
public class VideoAddActivity extends BaseActivity implements View.OnClickListener {
    protected RelativeLayout finishLayout;
    protected RelativeLayout okLayout;
    protected LinearLayout neiOrWaiLayout;
    protected TextView neiOrWaiText;
    protected RelativeLayout overlayLayout;
    protected static MyJZVideoPlayerStandard videoPlayer;
    /**
     * A value of 0 sends a tap on the video to the goods chooser (request 1). Any other value
     * opens the external shop dialog (request 2).
     */
    private int clickMode = 0;
    private String videoUrl;
    /**
     * URL of the uploaded video. While it is empty, publish returns without doing anything, so the
     * upload callback or the incoming list must fill it first.
     */
    private String uploadedImgUrl = "";
    private String firstFrameUrl = "";
    /**
     * Frame size written as "[width,height]", for example "[720,1280]".
     */
    private String imgSize;
    /**
     * Entries passed on by publish.
     */
    private List<FabuGoodsBean.GoodsList.ImgListBean> imgList;
    /**
     * Entries received in STRINGLIST when sourceType is not 0. Its first entry provides the video
     * and its tags.
     */
    private List<FabuGoodsBean.GoodsList.ImgListBean> sourceImgList;
    /**
     * Set to 1 when OK is pressed before the uploads finish. The frame upload's success callback
     * then calls publish.
     */
    private int publishAfterUpload = 0;
    /**
     * 0 means a local video that must be uploaded. Any other value means an already uploaded video
     * passed in STRINGLIST.
     */
    private int sourceType;
    /**
     * 0 makes publish open the publishing screen. Any other value makes it return the list as this
     * activity's result.
     */
    private int duanMode;
    private int mainIdValue;
    private String mainId = "";
    /**
     * Last upload progress in percent, from 0 to 100. The video upload resets it to 0 when it
     * reaches 100, so it stays at 100 only after the frame upload reaches 100.
     */
    private int uploadPercent = 0;
    private int commendId;
    /**
     * Delay in milliseconds between runs of progressUpdater.
     */
    private static int pollIntervalMs = 1000;
    /**
     * Playback position in milliseconds at which each tag was added, in the same order as the tag
     * groups of tagImageView.
     */
    private static List<Long> tagTimestamps = new ArrayList<>();
    private static Handler handler = new Handler();
    /**
     * Runs on the shared handler about every pollIntervalMs. It shows each tag group only while
     * the playback position lies within five seconds after that tag's timestamp.
     */
    static final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                // Reposts itself before doing any work, so the loop keeps running even if the
                // checks below throw. onDestroy ends it by clearing the handler.
                handler.postDelayed(progressUpdater, pollIntervalMs);
                if (tagTimestamps != null && tagTimestamps.size() != 0) {
                    for (int i = 0; i < tagTimestamps.size(); i++) {
                        // Progress is a percent, so progress times duration divided by 100 gives
                        // the position in ms. For example, 40 percent of a 20000 ms video is 8000
                        // ms. A tag at 6000 is then shown because 6000 <= 8000 <= 11000, and a tag
                        // at 2000 is hidden because 8000 > 7000.
                        if (videoPlayer.progressBar.getProgress() * videoPlayer.getDuration() / 100 > tagTimestamps.get(i) + 5000) {//播放进度超出标签显示区间则隐藏
                            tagImageView.getTagGroup(i).setVisibility(View.GONE);
                        } else if (videoPlayer.progressBar.getProgress() * videoPlayer.getDuration() / 100 < tagTimestamps.get(i) ) {
                            // Stays hidden until playback reaches the tag's own timestamp.
                            tagImageView.getTagGroup(i).setVisibility(View.GONE);
                        } else {
                            tagImageView.getTagGroup(i).setVisibility(View.VISIBLE);
                        }
                        }
                    }


            } catch (Exception e) {
                // Any failure, such as no tag group existing at an index, is only logged, and the
                // next run tries again.
                e.printStackTrace();
            }
        }
    };

    /**
     * Grabs one frame of the video at videoUrl, saves it as an image file and uploads it. It is
     * started after the video upload succeeds, and it starts itself again when its own upload
     * fails.
     */
    private class FrameUploadTask implements Runnable {
        public void run() {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoUrl);
            Bitmap bitmap = retriever.getFrameAtTime();
            // saveBitmap returns a path, which is wrapped in a File so its name can be used to
            // build the object key.
            File file = new File(ImageUtil.saveBitmap(App.getContext(), bitmap));
            OssUploadCallback ossCompletionCallback = new OssUploadCallback() {
                @Override
                public void onSuccess(OSSRequest request, OSSResult result, Map map) {
                    hideDialog();
                    // The map holds the upload reply. The url, width and height values are read
                    // from it as strings.
                    HashMap callbackBody = (HashMap) map;
                    String url = (String) callbackBody.get("url");
                    String width = (String) callbackBody.get(OssConstants.KEY_WIDTH);
                    String height = (String) callbackBody.get(OssConstants.KEY_HEIGHT);
                    firstFrameUrl = url;
                    // Width "720" and height "1280" give "[720,1280]", which publish sends along
                    // with the frame URL.
                    imgSize = "[" + width + "," + height + "]";
                    // If the user already pressed OK, publishing happens here, now that both URLs
                    // are known.
                    if (publishAfterUpload == 1) {
                        publish();
                    }

                }

                @Override
                public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // A failed frame upload starts a new FrameUploadTask on a new thread, which
                    // repeats both the frame grab and the upload.
                    Thread mThread = new Thread(new VideoAddActivity.FrameUploadTask());
                    mThread.start();
                }

                @Override
                public void onProgress(OSSRequest request, long currentSize, long totalSize) {
                    // Dialog updates touch views, so they are posted to the UI thread.
                    VideoAddActivity.this.runOnUiThread(() -> {
                        // Multiplying before dividing keeps the integer percent exact. For
                        // example, 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
                        uploadPercent = (int) (currentSize * 100 / totalSize);
                        setMessage("视频处理中...");
                        setProcess(uploadPercent + "%");
                        // At 100 percent the frame upload is complete, so the progress dialog is
                        // closed.
                        if (uploadPercent == 100) {
                            hideDialog1();
                        }
                    });
                }
            };
            // The object key is built from the file name and the upload folder, and an empty value
            // is passed to buildParams.
            OssManager.getInstance().uploadImage(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.UPLOAD_FOLDER), file.toString(),
                    RequestParams.buildParams(""), ossCompletionCallback);

        }
    }

    /**
     * Uploads the local video file at videoUrl. On success it stores the returned URL and starts
     * FrameUploadTask, so the frame is always uploaded after the video.
     */
    private class VideoUploadTask implements Runnable {
        public void run() {
            File file = new File(videoUrl);

            OssUploadCallback ossCompletionCallback = new OssUploadCallback() {
                @Override
                public void onSuccess(OSSRequest request, OSSResult result, Map map) {
                    hideDialog();
                    // This URL is what publish later puts into the entry as the image URL.
                    uploadedImgUrl = (String) map.get(OssConstants.KEY_URL);
                    Thread mThread = new Thread(new FrameUploadTask());
                    mThread.start();

                }

                @Override
                public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    hideDialog();
                    // A failed video upload starts the whole upload again on a new thread.
                    Thread mThread = new Thread(new VideoUploadTask());
                    mThread.start();
                }

                @Override
                public void onProgress(OSSRequest request, long currentSize, long totalSize) {
                    VideoAddActivity.this.runOnUiThread(() -> {
                        uploadPercent = (int) (currentSize * 100 / totalSize);
                        setMessage("拼命上传中...");
                        setProcess(uploadPercent + "%");
                        // When the video reaches 100 percent, the counter goes back to 0 and the
                        // text changes. The OK button then keeps waiting until the frame upload
                        // also reaches 100.
                        if (uploadPercent == 100) {
                            setMessage("视频处理中...");
                            uploadPercent = 0;
                            setProcess(null);
                        }

                    });
                }
            };
            //开始上传
            OssManager.getInstance().uploadVideo(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.UPLOAD_FOLDER),
                    file.toString(),
                    RequestParams.buildParams(""),
                    ossCompletionCallback);


        }

    }

    /**
     * Screen size in px. It divides touch coordinates to turn them into the position ratios stored
     * with each tag.
     */
    int screenWidth;
    int screenHeight;
    /**
     * One-element arrays so the anonymous touch listener can update the last touch point.
     * onActivityResult reads that point to place the new tag.
     */
    final float[] touchX = {0};
    final float[] touchY = {0};
    String goodsId;
    String goodsName;
    String goodsPrice;
    String goodsNum;
    String goodsImg;
    String tagLabel;
    /**
     * Time of the last accepted tap on the video, used for the 700 ms tap guard.
     */
    private long lastClickTime = 0;
    private static TagImageView tagImageView;
    /**
     * Tags as they will be published, carrying the full goods name.
     */
    private static List<RecommendPage> publishTags = new ArrayList<>();
    /**
     * Tags as they are drawn, carrying shortened labels. Entries are added and removed together
     * with publishTags, so both lists match tagImageView's groups index by index.
     */
    private static List<RecommendPage> displayTags = new ArrayList<>();
    String selectedGoodsName;
    private int goodsType;
    String goodsLinkUrl;
    // zanwai
    private String taobaoUrl = "https://www.taobao.com/";
    private String tmallUrl = "https://www.tmall.com/";
    private String jdUrl = "https://www.jd.com/";
    private String pinduoduoUrl = "http://www.pinduoduo.com/";
    private String zhe800Url = "https://www.zhe800.com/";
    private String vipUrl = "https://www.vip.com/";
    private String juanpiUrl = "http://www.juanpi.com/";
    private String url1688 = "https://www.1688.com/";

    /**
     * A long press on a tag asks for confirmation. On delete, the tag is removed from both tag
     * lists and from the view.
     */
    private TagViewGroup.TagClickListener tagGroupClickListener = new TagViewGroup.TagClickListener() {
        @Override
        public void onTagClick(TagViewGroup tagGroup, TagInfo e, int position) {
        }

        @Override
        public void onLongPress(TagViewGroup group) {
            CustomDeleteOrderDialog deleteDialog = new CustomDeleteOrderDialog(VideoAddActivity.this, R.style.dialog, 3, new CustomDeleteOrderDialog.DeleteOrderListener() {
                @Override
                public void onResult(Dialog dialog, boolean isDelete) {
                    if (isDelete) {
                        // Finds the index of the pressed group in the view and removes the entry
                        // at that index from both lists, so they stay aligned with the groups that
                        // remain.
                        for (int i = 0; i < displayTags.size(); i++) {
                            if (tagImageView.getTagGroup(i) == group) {
                                displayTags.remove(i);
                                publishTags.remove(i);
                            }
                        }
                        // The group is removed from the view only after the index lookup above,
                        // because the lookup depends on the view's current order of groups.
                        tagImageView.removeTagGroup(group);
                        dialog.cancel();
                    } else {
                        dialog.cancel();
                    }
                }
            });
            deleteDialog.show();
        }

        @Override
        public void onCircleClick(TagViewGroup group) {

        }
    };

    /**
     * Dragging a tag moves its group to the normalized position given by the view.
     */
    private TagViewGroup.TagGroupScrollListener tagGroupScrollListener = new TagViewGroup.TagGroupScrollListener() {
        CustomDeleteOrderDialog deleteDialog = null;

        @Override
        public void onScroll(TagViewGroup group, float normalX, float normalY) {
            tagImageView.moveTagGroup(group, normalX, normalY);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videoadd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(VideoAddActivity.this, false);
        sourceImgList = new ArrayList<>();
        imgList = new ArrayList<>();
        // These lists are static and keep entries from earlier instances, so they are emptied
        // before use.
        publishTags.clear();
        displayTags.clear();
        tagTimestamps.clear();
        sourceType =getIntent().getIntExtra("type",0);
        duanMode =getIntent().getIntExtra("Duan",0);
        mainId = getIntent().getStringExtra("mainId");
        // mainId arrives as a string. When it is missing or empty it becomes 0; otherwise it is
        // parsed as an integer.
        if (mainId != null && mainId.length() != 0) {
            mainIdValue = Integer.parseInt(mainId);
        } else {
            mainIdValue = 0;

        }
        commendId = getIntent().getIntExtra("commendId", 0);
        if (sourceType==0){
            videoUrl = getIntent().getStringExtra("videoURL");
        }else {
            // For an existing video, the first entry provides the video URL, frame URL and size.
            // uploadedImgUrl is also set here so publish does not return early.
            sourceImgList = (ArrayList) getIntent().getSerializableExtra("STRINGLIST");
            videoUrl=sourceImgList.get(0).getImgUrl();
            uploadedImgUrl=videoUrl;
            firstFrameUrl= sourceImgList.get(0).getFirstFrameUrl();
            imgSize= sourceImgList.get(0).getImgSize();
        }
        initViews();
        // initTags draws into tagImageView, which initViews assigns, so it must run after
        // initViews.
        if (sourceType!=0){
            initTags();
        }
        // Starts the visibility loop, which keeps posting itself until onDestroy clears the
        // handler.
        handler.postDelayed(progressUpdater, pollIntervalMs);
        if (sourceType==0){
            Thread mThread = new Thread(new VideoAddActivity.VideoUploadTask());
            mThread.start();
        }

    }

    /**
     * Copies the incoming entries into imgList. For each tag of the first entry it builds a
     * publish tag with the full title and a display tag with a shortened title.
     */
    private void initTags(){
        for (int i=0;i<sourceImgList.size();i++){
            imgList.add(sourceImgList.get(i));
            for (int j=0;j<sourceImgList.get(0).getImageTags().size();j++){
            RecommendPage page = new RecommendPage();
            List<RecommendPage.RecommendItem> items = new ArrayList<>();
            RecommendPage.RecommendItem item = new RecommendPage.RecommendItem();
            item.setName(sourceImgList.get(0).getImageTags().get(j).getTitle());
            item.setImageUrl(sourceImgList.get(0).getImageTags().get(j).getGoodsId());
            item.setType(sourceImgList.get(0).getImageTags().get(j).getIsOutGoods());
            item.setDescription(sourceImgList.get(0).getImageTags().get(j).getLinkUrl());
            items.add(item);
            // Every restored tag uses RIGHT_CENTER alignment, whatever side of the screen it sits
            // on.
            items.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
            page.getItems().addAll(items);
            // The position text has the form "[x,y]". Splitting on the comma and stripping the
            // brackets gives the two ratios, so "[0.3,0.6]" gives 0.3 and 0.6.
            page.setScrollRatio(Float.parseFloat(sourceImgList.get(0).getImageTags().get(j).getPossition().split("[,]")[0].replace("[", "")));
            page.setScrollOffset(Float.parseFloat(sourceImgList.get(0).getImageTags().get(j).getPossition().split("[,]")[1].replace("]", "")));
            publishTags.add(page);
            RecommendPage page1 = new RecommendPage();
            List<RecommendPage.RecommendItem> items1 = new ArrayList<>();
            RecommendPage.RecommendItem item1 = new RecommendPage.RecommendItem();
            String title = sourceImgList.get(0).getImageTags().get(j).getTitle();
            // Titles longer than 8 characters keep their first 7 characters plus "...", so a
            // 10-character title becomes 7 characters followed by "...". Titles of 8 characters or
            // fewer are kept whole.
            item1.setName(title.length() > 8 ? title.substring(0,7)+"..." : title);
            item1.setImageUrl(sourceImgList.get(0).getImageTags().get(j).getGoodsId());
            item1.setType(sourceImgList.get(0).getImageTags().get(j).getIsOutGoods());
            item1.setDescription(sourceImgList.get(0).getImageTags().get(j).getLinkUrl());
            items1.add(item1);
            items1.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
            page1.getItems().addAll(items1);
            page1.setScrollRatio(Float.parseFloat(sourceImgList.get(0).getImageTags().get(j).getPossition().split("[,]")[0].replace("[", "")));
            page1.setScrollOffset(Float.parseFloat(sourceImgList.get(0).getImageTags().get(j).getPossition().split("[,]")[1].replace("]", "")));
            displayTags.add(page1);
            }

        }
        // Hands the display tags to the view, which places a group for each one in list order.
        tagImageView.setTagList(displayTags);



    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.rel_finish){
            finish();
        }else if(v.getId()==R.id.rel_ok){
            if (sourceType==0){
                // uploadPercent only reaches 100 once the frame upload does, because the video
                // upload resets it to 0 when it reaches 100.
                if (uploadPercent < 100) {
                    publishAfterUpload = 1;
                    showDialog1(uploadPercent+"%");
                } else {
                    publish();
                }
            }else {
                publish();
            }


        }else if(v.getId()==R.id.lay_neiorwai){

        }
    }
    /**
     * Builds one video entry from the uploaded URLs, the frame size and publishTags, puts it into
     * imgList and passes that list on, then finishes.
     */
    private void publish() {
        FabuGoodsBean.GoodsList.ImgListBean imgListBean=new FabuGoodsBean.GoodsList.ImgListBean();
        List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> imageTagsListBeans = new ArrayList<>();
        if (publishTags.size() != 0) {
            for (int j = 0; j < publishTags.size(); j++) {
                FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean imageTagsListBean = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                imageTagsListBean.setGoodsId(publishTags.get(j).getItems().get(0).getImageUrl());
                imageTagsListBean.setLinkUrl(publishTags.get(j).getItems().get(0).getDescription());
                imageTagsListBean.setTitle(publishTags.get(j).getItems().get(0).getName());
                imageTagsListBean.setIsOutGoods(publishTags.get(j).getItems().get(0).getType());
                // Writes the position back as "[x,y]", the same form that initTags parses.
                imageTagsListBean.setPossition("[" + publishTags.get(j).getScrollRatio() + "," + publishTags.get(j).getScrollOffset() + "]");
                // Entries from the goods chooser carry 0 here; external link entries carry the
                // playback time at which they were added.
                imageTagsListBean.setVideoPossition(publishTags.get(j).getItems().get(0).getTimestamp());
                imageTagsListBeans.add(imageTagsListBean);
            }
        }

        // 视频
        imgListBean.setImgSize(imgSize);
        imgListBean.setFirstFrameUrl(firstFrameUrl);
        imgListBean.setImageTags(imageTagsListBeans);
        // Without an uploaded URL nothing is sent and the activity stays open. This can happen
        // when OK comes before the video upload succeeds, in which case publishAfterUpload
        // triggers publish later.
        if(StringUtils.isEmpty((CharSequence) uploadedImgUrl)){
            return;
        }
        imgListBean.setImgUrl(uploadedImgUrl);
        // Media type 1 marks the entry as a video.
        imgListBean.setMediaType(1);
        if (sourceType == 0) {
            imgList.add(imgListBean);
        } else {
            // For an existing video, the incoming entries are replaced by this single rebuilt
            // entry.
            imgList.clear();
            imgList.add(imgListBean);
        }
        Gson gson = new Gson();
        // With duanMode 0, the publishing screen is opened with the list, mainId and commendId.
        // Otherwise the list is set as this activity's result for the caller.
        if (duanMode==0){
            Intent intent = new Intent(VideoAddActivity.this, FabuJianhaoActivity.class);
            intent.putExtra("IMGLIST", (Serializable) imgList);
            intent.putExtra("mainId",""+mainIdValue);
            intent.putExtra("commendId",commendId);
            intent.putExtra("imgORvideo",1);
            startActivity(intent);
        }else {
            Intent intent = new Intent(VideoAddActivity.this, FabuJianhaoActivity.class);
            intent.putExtra("IMGLIST", (Serializable) imgList);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    /**
     * Binds the views, attaches the tag listeners, and starts playback with most player controls
     * hidden. It then sets up tap and touch handling on the tag view.
     */
    private void initViews() {
        neiOrWaiText= findViewById(R.id.tet_neiorwai);
        neiOrWaiLayout = (LinearLayout) findViewById(R.id.lay_neiorwai);
        neiOrWaiLayout.setOnClickListener(this);

        // 屏幕宽度，单位px
        screenWidth = DisplayUtil.getScreenWidth(this);
        // 屏幕高度，单位px
         screenHeight = DisplayUtil.getScreenHeight(this);

        overlayLayout = (RelativeLayout) findViewById(R.id.rel_kuang);
        tagImageView = (TagImageView) findViewById(R.id.tagImg_video);
        tagImageView.setEditMode(true);

        tagImageView.setTagGroupClickListener(tagGroupClickListener);
        tagImageView.setTagGroupScrollListener(tagGroupScrollListener);

        finishLayout = (RelativeLayout) findViewById(R.id.rel_finish);
        finishLayout.setOnClickListener(this);
        okLayout = (RelativeLayout) findViewById(R.id.rel_ok);
        okLayout.setOnClickListener(this);

        videoPlayer = findViewById(R.id.myvideo);
        // The loading dialog is shown only while the player is set up with videoUrl.
        showDialog();
        videoPlayer.setUp( videoUrl
                        , 0);
        hideDialog();
        videoPlayer.cancelDismissControlViewTimer();
        videoPlayer.startVideo();
        videoPlayer.onEvent(0);
        videoPlayer.startPauseView.setImageResource(R.drawable.img_video_stop);
        videoPlayer.setAllControlsVisiblity(View.GONE   ,                                           View.VISIBLE,
                View.GONE ,View.GONE,View.GONE         ,              View.GONE  ,View.INVISIBLE);

        tagImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 700 ms of the last accepted tap are ignored. For example, a second
                // tap 300 ms after the first does nothing.
                if (System.currentTimeMillis() - lastClickTime < 700) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Pauses playback before leaving, so the position read in onActivityResult is the
                // one at which the user tapped.
                videoPlayer.onEvent(3);
                cn.jzvd.JZMediaManager.pause();
                videoPlayer.onStatePause();
                videoPlayer.startPauseView.setImageResource(R.drawable.img_video_start);
                    if (clickMode == 0) {
                        Intent intent = new Intent(VideoAddActivity.this, ChooseGoodShopActivity.class);
                        intent.putExtra("position", "0");
                        startActivityForResult(intent, 1);
                    } else {
                        // Choices 1 to 8 each open the web activity on one of the shop start pages
                        // above under request code 2. Any other choice only closes the dialog.
                        CustomZanwaiDialog customZanwaiDialog = new CustomZanwaiDialog(VideoAddActivity.this, R.style.dialog, new CustomZanwaiDialog.OnZanwaiActionListener() {
                            @Override
                            public void onZanwaiAction(Dialog dialog, int select) {
                                dialog.cancel();
                                if (select == 1) {
                                    Intent intent = new Intent(VideoAddActivity.this, ZanWaiWebActivity.class);
                                    intent.putExtra("ZANWAIURL", taobaoUrl);
                                    startActivityForResult(intent, 2);
                                } else if (select == 2) {
                                    Intent intent = new Intent(VideoAddActivity.this, ZanWaiWebActivity.class);
                                    intent.putExtra("ZANWAIURL", tmallUrl);
                                    startActivityForResult(intent, 2);
                                } else if (select == 3) {
                                    Intent intent = new Intent(VideoAddActivity.this, ZanWaiWebActivity.class);
                                    intent.putExtra("ZANWAIURL", jdUrl);
                                    startActivityForResult(intent, 2);
                                } else if (select == 4) {
                                    Intent intent = new Intent(VideoAddActivity.this, ZanWaiWebActivity.class);
                                    intent.putExtra("ZANWAIURL", pinduoduoUrl);
                                    startActivityForResult(intent, 2);
                                } else if (select == 5) {
                                    Intent intent = new Intent(VideoAddActivity.this, ZanWaiWebActivity.class);
                                    intent.putExtra("ZANWAIURL", zhe800Url);
                                    startActivityForResult(intent, 2);
                                } else if (select == 6) {
                                    Intent intent = new Intent(VideoAddActivity.this, ZanWaiWebActivity.class);
                                    intent.putExtra("ZANWAIURL", vipUrl);
                                    startActivityForResult(intent, 2);
                                } else if (select == 7) {
                                    Intent intent = new Intent(VideoAddActivity.this, ZanWaiWebActivity.class);
                                    intent.putExtra("ZANWAIURL", juanpiUrl);
                                    startActivityForResult(intent, 2);
                                } else if (select == 8) {
                                    Intent intent = new Intent(VideoAddActivity.this, ZanWaiWebActivity.class);
                                    intent.putExtra("ZANWAIURL", url1688);
                                    startActivityForResult(intent, 2);
                                }
                            }
                        });
                        customZanwaiDialog.show();
                    }
            }
        });

        // Records the touch point for tag placement. On press it sizes the overlay to 80% by 85%
        // of the tag view, and on release it hides the overlay.
        tagImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX[0] = event.getX();
                        touchY[0] = event.getY();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) overlayLayout.getLayoutParams();
                        // A 1000 by 600 px tag view gives an overlay of 800 by 510 px.
                        params.width = (int) (tagImageView.getWidth() * 0.8);
                        params.height = (int) (tagImageView.getHeight() * 0.85);
                        overlayLayout.setLayoutParams(params);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchX[0] = event.getX();
                        touchY[0] = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        overlayLayout.setVisibility(View.GONE);
                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener above still
                // receives the tap.
                return false;
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Bundle bundle = data.getExtras();
                    // Request 1 comes from the goods chooser. For goods of type 0 the label shows
                    // the price and name; for other types it shows only the name.
                    goodsType = bundle.getInt("type");
                    goodsId = (String) bundle.get("id");
                    goodsName = (String) bundle.get("name");
                    goodsPrice = NumberFormatter.format(data.getDoubleExtra("price",0));
                    goodsNum = (String) bundle.get("num");
                    goodsImg = (String) bundle.get("img");
                    selectedGoodsName = goodsName;

                    RecommendPage page = new RecommendPage();
                    List<RecommendPage.RecommendItem> items = new ArrayList<>();
                    RecommendPage.RecommendItem item = new RecommendPage.RecommendItem();
                    item.setName(selectedGoodsName);
                    item.setImageUrl(goodsId);

                    RecommendPage page1 = new RecommendPage();
                    List<RecommendPage.RecommendItem> items1 = new ArrayList<>();
                    RecommendPage.RecommendItem item1 = new RecommendPage.RecommendItem();
                    item1.setImageUrl(goodsId);

                    if (goodsType == 0) {
                        // A 12-character name becomes its first 7 characters plus "..." after the
                        // price.
                        if (goodsName.length() > 8) {

                            tagLabel = "￥" + goodsPrice + "  " +
                                    goodsName.substring(0, 7) + "...";
                        } else {

                            tagLabel = "￥" + goodsPrice + "  " +
                                    goodsName;
                        }

                        item.setType(0);

                        item1.setType(0);
                    } else {
                        if (goodsName.length() > 8) {

                            tagLabel = goodsName.substring(0, 7) + "...";
                        } else {

                            tagLabel = goodsName;
                        }
                        item.setType(2);

                        item1.setType(2);

                    }
                    item.setDescription("");
                    // Items from the goods chooser carry timestamp 0. The playback time for the
                    // visibility loop is kept in tagTimestamps instead.
                    item.setTimestamp(0l);
                    items.add(item);
                    // Touch points beyond 70% of the screen width get LEFT_CENTER alignment, and
                    // all others get RIGHT_CENTER. For example, x 800 on a 1080 px screen gives
                    // 0.74, so the tag is left-centered.
                    if (touchX[0] / screenWidth > 0.7) {
                        items.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                    } else {
                        items.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                    }
                    page.getItems().addAll(items);
                    // The stored position is the touch point divided by the screen size, so it is
                    // a ratio rather than pixels.
                    page.setScrollRatio(touchX[0] / screenWidth);
                    page.setScrollOffset(touchY[0] / screenHeight);
                    item1.setName(tagLabel);
                    item1.setDescription("");
                    item1.setTimestamp(0l);
                    items1.add(item1);
                    if (touchX[0] / screenWidth > 0.7) {
                        items1.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                    } else {
                        items1.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                    }
                    page1.getItems().addAll(items1);
                    page1.setScrollRatio(touchX[0] / screenWidth);
                    page1.setScrollOffset(touchY[0] / screenHeight);
                    // Both lists and the view receive the new tag at the same index, and
                    // tagTimestamps records the current position at that index for the visibility
                    // loop.
                    publishTags.add(page);
                    displayTags.add(page1);
                    tagImageView.addTag(page1);
                    // The cast to long makes progress times duration a long product before it is
                    // divided by 100.
                    tagTimestamps.add((long)videoPlayer.progressBar.getProgress() * videoPlayer.getDuration() / 100);
                    break;
                case 2:
                    // Request 2 comes from the external shop page, which returns a name, a price
                    // string and a link. Its tags get type 1, goods id "0", and the link as their
                    // description.
                    Bundle bundle1 = data.getExtras();
                    goodsName = (String) bundle1.get("goodsName");
                    goodsPrice=(String) bundle1.get("goodsPrice");
                    goodsLinkUrl = (String) bundle1.get("URLLINK");
                    selectedGoodsName = goodsName;
                    if (goodsName.length() > 8) {

                        tagLabel = "￥" + goodsPrice + "  " +
                                goodsName.substring(0, 7) + "...";
                    } else {

                        tagLabel = "￥" + goodsPrice + "  " +
                                goodsName;
                    }
                    RecommendPage linkPage = new RecommendPage();
                    List<RecommendPage.RecommendItem> linkItems = new ArrayList<>();
                    RecommendPage.RecommendItem linkItem = new RecommendPage.RecommendItem();
                    linkItem.setName(selectedGoodsName);
                    linkItem.setImageUrl("0");
                    linkItem.setType(1);
                    linkItem.setDescription(goodsLinkUrl);
                    // Unlike the tags from request 1, these items also store the playback time,
                    // which publish sends as the video position.
                    linkItem.setTimestamp((long)videoPlayer.progressBar.getProgress() * videoPlayer.getDuration() / 100);
                    linkItems.add(linkItem);

                    if (touchX[0] / screenWidth > 0.7) {
                        linkItems.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                    } else {
                        linkItems.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                    }
                    linkPage.getItems().addAll(linkItems);
                    linkPage.setScrollRatio(touchX[0] / screenWidth);
                    linkPage.setScrollOffset(touchY[0] / screenHeight);

                    RecommendPage linkPage1 =new RecommendPage();
                    List<RecommendPage.RecommendItem> linkItems1 = new ArrayList<>();
                    RecommendPage.RecommendItem linkItem1 =new RecommendPage.RecommendItem();
                    linkItem1.setName(tagLabel);
                    linkItem1.setImageUrl("0");
                    linkItem1.setType(1);
                    linkItem1.setDescription(goodsLinkUrl);
                    linkItem1.setTimestamp((long)videoPlayer.progressBar.getProgress() * videoPlayer.getDuration() / 100);
                    linkItems1.add(linkItem1);
                    if((touchX[0]/screenWidth)>0.7){
                        linkItems1.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                    }else {
                        linkItems1.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                    }
                    linkPage1.getItems().addAll(linkItems1);
                    linkPage1.setScrollRatio(touchX[0]/screenWidth);
                    linkPage1.setScrollOffset(touchY[0]/screenHeight);

                    // These are added in the same order as in request 1, so the lists, the view
                    // groups and tagTimestamps stay aligned.
                    publishTags.add(linkPage);
                    displayTags.add(linkPage1);
                    tagImageView.addTag(linkPage1);
                    tagTimestamps.add((long)videoPlayer.progressBar.getProgress() * videoPlayer.getDuration() / 100);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players and removes every pending message on the shared static handler,
        // which ends the progressUpdater loop.
        JZVideoPlayer.releaseAllVideos();
        handler.removeCallbacksAndMessages(null);
    }
}
