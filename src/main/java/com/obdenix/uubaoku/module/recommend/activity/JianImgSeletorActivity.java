/*
 * Lets the user page through a set of images, pin goods tags and external-link tags on them, and
 * pass the tagged images on. In new mode, picked file paths are compressed with Luban and uploaded
 * through OssManager. Each returned URL is then appended to imageUrls and imgBeans, and the banner
 * is rebuilt. In edit mode the image beans arrive in the intent, and their saved tags are parsed
 * into per-slot lists for slots 0 to 5. Tapping an image opens a chooser, and onActivityResult
 * turns the answer into a tag at the last touch point. On confirm, the per-slot lists are written
 * back into imgBeans and sent to FabuJianhaoActivity.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.hll.android.utils.StringUtils;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.recommend.adapter.PhotoSelectorAdapter;
import com.obdenix.uubaoku.module.recommend.model.FabuGoodsBean;
import com.obdenix.uubaoku.module.recommend.view.CustomZanwaiDialog;
import com.obdenix.uubaoku.module.recommend.view.GoodsPositionMap;
import com.obdenix.uubaoku.module.recommend.view.RecommendPage;
import com.obdenix.uubaoku.module.recommend.view.TagAlignment;
import com.obdenix.uubaoku.module.recommend.view.TagImageView_Fabu;
import com.obdenix.uubaoku.module.recommend.view.TagInfo;
import com.obdenix.uubaoku.module.recommend.view.TagViewGroup;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CacheCleaner;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps two parallel tag lists per image slot: tagListSlotN holds full titles and is read back on
 * confirm, and tagDetailSlotN holds shortened titles and is what the image views draw. Slot N is
 * the banner position N, and the same index N into imgBeans. So the order of imageUrls and
 * imgBeans must stay the same for tags to land on the right bean.
 */
public class JianImgSeletorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Chooses what a tap on an image opens. Zero starts the goods chooser with request code 1. Any
     * other value shows the link dialog, whose actions use request code 2.
     */
    private int clickMode = 0;
    protected RecyclerView photoRecycler;
    protected TextView titleText;
    protected LinearLayout closeLayout;
    protected LinearLayout rootLayout;
    protected ConvenientBanner banner;
    protected FrameLayout tempContainer;
    protected TextView confirmButton;
    protected LinearLayout settingLayout;
    protected RelativeLayout overlayLayout;
    /**
     * In edit mode this list is replaced by the bean list read from the intent, and it is only
     * read while the tags are parsed in initData.
     */
    List<FabuGoodsBean.GoodsList.ImgListBean> imageBeans;
    /**
     * Points at the holder most recently made by a banner creator. Each page gets its own holder,
     * so this is not necessarily the holder of the visible page.
     */
    BannerHolder bannerHolder;
    /**
     * The beans that confirm serializes and forwards. Entries are appended in the same order as
     * imageUrls, so index N here matches banner position N and the slot-N tag lists.
     */
    private List<FabuGoodsBean.GoodsList.ImgListBean> imgBeans;
    /**
     * Read from the "commendId" extra (default 0) and passed through unchanged in the confirm
     * intent.
     */
    private int recommendId;
    private PhotoSelectorAdapter thumbAdapter;
    /**
     * Zero means the intent carries local file paths that must be compressed and uploaded. Any
     * other value means it carries existing image beans to edit.
     */
    private int entryType;
    /**
     * Chooses the request code passed through compression and upload: 0 gives REQ_SINGLE, and
     * anything else gives REQ_MULTI.
     */
    private int photoMode;
    /**
     * Sent onward as a string extra ("" + mainId), not as an int.
     */
    private int mainId;
    /**
     * Decides how confirm hands off: 0 starts FabuJianhaoActivity as a new screen, and other
     * values return the same intent via setResult.
     */
    private int sectionType;
    private int singleFlag;
    /**
     * File paths from the "STRINGLIST" extra, used only in new mode as the Luban input.
     */
    private List<String> imagePaths;
    /**
     * Request codes that travel from compressImages through uploadImage into handleUploadResult.
     * Both codes currently lead to the same handling.
     */
    private final int REQ_SINGLE = 11;
    private final int REQ_MULTI = 1001;
    private File tempFile = null;
    /**
     * Holds the URL of the upload handled most recently; it is overwritten on each success.
     */
    private String currentUrl;
    /**
     * Shared by reference with the thumbnail adapter and the banner. Appending here and then
     * notifying is how new images show up in both views.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Slot of the image tapped most recently. onActivityResult uses it to choose which pair of tag
     * lists receives the new tag.
     */
    private int currentSlot;
    /**
     * Full-title tags for slot 0. Confirm turns these into ImageTagsListBean entries for
     * imgBeans.get(0).
     */
    private List<RecommendPage> tagListSlot0 = new ArrayList<>();
    private List<RecommendPage> tagListSlot1 = new ArrayList<>();
    private List<RecommendPage> tagListSlot2 = new ArrayList<>();
    private List<RecommendPage> tagListSlot3 = new ArrayList<>();
    private List<RecommendPage> tagListSlot4 = new ArrayList<>();
    private List<RecommendPage> tagListSlot5 = new ArrayList<>();
    /**
     * Slot 0 tags with titles cut to 7 characters plus "...". bindImage hands these to the image
     * view when it binds position 0.
     */
    private List<RecommendPage> tagDetailSlot0 = new ArrayList<>();
    private List<RecommendPage> tagDetailSlot1 = new ArrayList<>();
    private List<RecommendPage> tagDetailSlot2 = new ArrayList<>();
    private List<RecommendPage> tagDetailSlot3 = new ArrayList<>();
    private List<RecommendPage> tagDetailSlot4 = new ArrayList<>();
    private List<RecommendPage> tagDetailSlot5 = new ArrayList<>();
    private List<FabuGoodsBean.GoodsList.ImgListBean> unusedBeansO;
    private List<FabuGoodsBean.GoodsList.ImgListBean> unusedBeansP;
    private List<FabuGoodsBean.GoodsList.ImgListBean> unusedBeansQ;
    private List<FabuGoodsBean.GoodsList.ImgListBean> unusedBeansR;
    private List<FabuGoodsBean.GoodsList.ImgListBean> unusedBeansS;

    /**
     * Back press does not leave at once; it shows the same abandon-edit popup as the close button.
     */
    @Override
    public void onBackPressed() {
        WarnPopup warnPopup = new WarnPopup(JianImgSeletorActivity.this, "温馨提示", "发布荐好可赚采蜜金，确定放弃本次编辑吗？");
        warnPopup.cancelView.setVisibility(View.VISIBLE);
        warnPopup.confirmView.setText("放弃编辑");
        warnPopup.cancelView.setText("取消");
        warnPopup.messageView.setText(Html.fromHtml("发布荐好可赚<font color=\"#FF9F19\">采蜜金</font>，确定放弃本次编辑吗？"));
        // With outside touches off, the popup can only be closed through one of its two callbacks.
        warnPopup.setOutsideTouchable(false);

        // onConfirm only closes the popup and leaves the screen open. onCancel is the path that
        // deletes the sample folder and finishes the activity.
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
            }

            @Override
            public void onCancel() {
                warnPopup.dismiss();
                // Clears the contents of a fixed subfolder of the shared Pictures directory, only
                // if it exists, before the screen closes.
                File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File selectDir = new File(pictureDir, "示例荐好/");
                if (selectDir.exists()) {
                    CacheCleaner.clearDirectory(selectDir);
                }
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jianimg_seletor;
    }

    /**
     * Reads the launch extras and fills the screen, either by starting compression and upload or
     * by loading existing beans and their tags.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, false);
        // Must run before anything else: it creates imgBeans and thumbAdapter and finds titleText
        // and banner, which both branches below use.
        initViews();
        // Every extra defaults to 0 when absent, so a bare intent is treated as new mode with
        // single-photo handling and a new-screen hand-off on confirm.
        entryType = getIntent().getIntExtra("type", 0);
        photoMode = getIntent().getIntExtra("photo", 0);
        mainId = getIntent().getIntExtra("mainId", 0);
        sectionType = getIntent().getIntExtra("Duan", 0);
        recommendId = getIntent().getIntExtra("commendId", 0);
        singleFlag = getIntent().getIntExtra("one", 0);


        if (entryType == 0) {
            // 压缩并上传选中的图片
            imagePaths = (ArrayList) getIntent().getSerializableExtra("STRINGLIST");
            // Only the request code differs between the two calls; both send every path through
            // the same compress and upload chain.
            if (photoMode == 0) {
                compressImages(REQ_SINGLE, imagePaths);
            } else {
                compressImages(REQ_MULTI, imagePaths);
            }
        } else {

            // The same "STRINGLIST" key holds image beans here rather than paths. The order of the
            // list sets both the page order and the slot numbers.
            imageBeans = (ArrayList) getIntent().getSerializableExtra("STRINGLIST");
            // Fills the shared imageUrls list that the banner and thumbnails show, and copies each
            // bean into imgBeans so confirm can later overwrite its tags.
            for (int i = 0; i < imageBeans.size(); i++) {
                imageUrls.add(imageBeans.get(i).getImgUrl());
                imgBeans.add(imageBeans.get(i));

            }


            // Rebuilds the two tag lists for each of the first six images. A bean at index 6 or
            // above matches no branch, so its saved tags are not loaded.
            for (int i = 0; i < imageBeans.size(); i++) {
                if (i == 0) {

                    // One display page per saved tag. The goods id is stored in the item's
                    // image-URL field, isOutGoods in its type, and the link in its description.
                    // Confirm reads the same fields back.
                    for (int k = 0; k < imageBeans.get(0).getImageTags().size(); k++) {
                        RecommendPage page = new RecommendPage();
                        List<RecommendPage.RecommendItem> items = new ArrayList<>();
                        RecommendPage.RecommendItem item = new RecommendPage.RecommendItem();
                        item.setName(imageBeans.get(0).getImageTags().get(k).getTitle());
                        item.setImageUrl(imageBeans.get(0).getImageTags().get(k).getGoodsId());
                        item.setType(imageBeans.get(0).getImageTags().get(k).getIsOutGoods());
                        item.setDescription(imageBeans.get(0).getImageTags().get(k).getLinkUrl());
                        items.add(item);
                        // 转换标签方位格式,默认转换位置在右边
                        items.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));


                        page.getItems().addAll(items);
                        // The saved position is a "[x,y]" string. For example "[0.3,0.6]" splits
                        // at the comma into "[0.3" and "0.6]", the brackets are stripped, and this
                        // gives ratio 0.3 and offset 0.6. A string without a comma would throw
                        // here.
                        page.setScrollRatio(Float.parseFloat(imageBeans.get(0).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")));
                        page.setScrollOffset(Float.parseFloat(imageBeans.get(0).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        // Saved tags always reopen at the right-centre alignment set above,
                        // whatever side they were drawn on before.
                        tagListSlot0.add(page);

                        // 详情标签
                        RecommendPage pageDetail = new RecommendPage();
                        List<RecommendPage.RecommendItem> itemsDetail = new ArrayList<>();
                        RecommendPage.RecommendItem itemDetail = new RecommendPage.RecommendItem();
                        String itemTitle = imageBeans.get(0).getImageTags().get(k).getTitle();
                        // Titles longer than 8 characters keep their first 7 and gain "...". A
                        // 10-character title becomes 7 characters plus "...", while an 8-character
                        // title is kept whole.
                        String itemDetailShort = itemTitle.length() > 8 ? itemTitle.substring(0, 7) + "..." : itemTitle;

                        itemDetail.setName(itemDetailShort);
                        itemDetail.setImageUrl(imageBeans.get(0).getImageTags().get(k).getGoodsId());
                        itemDetail.setType(imageBeans.get(0).getImageTags().get(k).getIsOutGoods());
                        itemDetail.setDescription(imageBeans.get(0).getImageTags().get(k).getLinkUrl());
                        itemsDetail.add(itemDetail);
                        itemsDetail.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        pageDetail.getItems().addAll(itemsDetail);
                        pageDetail.setScrollRatio(Float.parseFloat(imageBeans.get(0).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")));
                        pageDetail.setScrollOffset(Float.parseFloat(imageBeans.get(0).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        // The shortened copy goes to the detail list; bindImage draws that list on
                        // the slot's image view.
                        tagDetailSlot0.add(pageDetail);

                    }

                } else if (i == 1) {
                    // The same conversion as slot 0, reading imageBeans.get(1) and filling the
                    // slot 1 pair of lists.
                    for (int k = 0; k < imageBeans.get(1).getImageTags().size(); k++) {
                        RecommendPage page = new RecommendPage();
                        List<RecommendPage.RecommendItem> items = new ArrayList<>();
                        RecommendPage.RecommendItem item = new RecommendPage.RecommendItem();
                        item.setName(imageBeans.get(1).getImageTags().get(k).getTitle());
                        item.setImageUrl(imageBeans.get(1).getImageTags().get(k).getGoodsId());
                        item.setType(imageBeans.get(1).getImageTags().get(k).getIsOutGoods());
                        item.setDescription(imageBeans.get(1).getImageTags().get(k).getLinkUrl());
                        items.add(item);
                        // 转换标签方位格式,默认转换位置在右边
                        items.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));


                        page.getItems().addAll(items);
                        page.setScrollRatio(Float.parseFloat(imageBeans.get(1).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")));
                        page.setScrollOffset(Float.parseFloat(imageBeans.get(1).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        tagListSlot1.add(page);

                        // 详情标签
                        RecommendPage pageDetail = new RecommendPage();
                        List<RecommendPage.RecommendItem> itemsDetail = new ArrayList<>();
                        RecommendPage.RecommendItem itemDetail = new RecommendPage.RecommendItem();
                        String itemTitle = imageBeans.get(1).getImageTags().get(k).getTitle();
                        String itemDetailShort = itemTitle.length() > 8 ? itemTitle.substring(0, 7) + "..." : itemTitle;

                        itemDetail.setName(itemDetailShort);
                        itemDetail.setImageUrl(imageBeans.get(1).getImageTags().get(k).getGoodsId());
                        itemDetail.setType(imageBeans.get(1).getImageTags().get(k).getIsOutGoods());
                        itemDetail.setDescription(imageBeans.get(1).getImageTags().get(k).getLinkUrl());
                        itemsDetail.add(itemDetail);
                        itemsDetail.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        pageDetail.getItems().addAll(itemsDetail);
                        pageDetail.setScrollRatio(Float.parseFloat(imageBeans.get(1).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")));
                        pageDetail.setScrollOffset(Float.parseFloat(imageBeans.get(1).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        tagDetailSlot1.add(pageDetail);

                    }

                } else if (i == 2) {
                    // The same conversion for slot 2.
                    for (int k = 0; k < imageBeans.get(2).getImageTags().size(); k++) {
                        RecommendPage page = new RecommendPage();
                        List<RecommendPage.RecommendItem> items = new ArrayList<>();
                        RecommendPage.RecommendItem item = new RecommendPage.RecommendItem();
                        item.setName(imageBeans.get(2).getImageTags().get(k).getTitle());
                        item.setImageUrl(imageBeans.get(2).getImageTags().get(k).getGoodsId());
                        item.setType(imageBeans.get(2).getImageTags().get(k).getIsOutGoods());
                        item.setDescription(imageBeans.get(2).getImageTags().get(k).getLinkUrl());
                        items.add(item);
                        // 转换标签方位格式,默认转换位置在右边
                        items.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));


                        page.getItems().addAll(items);
                        page.setScrollRatio(Float.parseFloat(imageBeans.get(2).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")));
                        page.setScrollOffset(Float.parseFloat(imageBeans.get(2).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        tagListSlot2.add(page);

                        // 详情标签
                        RecommendPage pageDetail = new RecommendPage();
                        List<RecommendPage.RecommendItem> itemsDetail = new ArrayList<>();
                        RecommendPage.RecommendItem itemDetail = new RecommendPage.RecommendItem();
                        String itemTitle = imageBeans.get(2).getImageTags().get(k).getTitle();
                        String itemDetailShort = itemTitle.length() > 8 ? itemTitle.substring(0, 7) + "..." : itemTitle;

                        itemDetail.setName(itemDetailShort);
                        itemDetail.setImageUrl(imageBeans.get(2).getImageTags().get(k).getGoodsId());
                        itemDetail.setType(imageBeans.get(2).getImageTags().get(k).getIsOutGoods());
                        itemDetail.setDescription(imageBeans.get(2).getImageTags().get(k).getLinkUrl());
                        itemsDetail.add(itemDetail);
                        itemsDetail.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        pageDetail.getItems().addAll(itemsDetail);
                        pageDetail.setScrollRatio(Float.parseFloat(imageBeans.get(2).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")));
                        pageDetail.setScrollOffset(Float.parseFloat(imageBeans.get(2).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        tagDetailSlot2.add(pageDetail);

                    }

                } else if (i == 3) {
                    // The same conversion for slot 3.
                    for (int k = 0; k < imageBeans.get(3).getImageTags().size(); k++) {
                        RecommendPage page = new RecommendPage();
                        List<RecommendPage.RecommendItem> items = new ArrayList<>();
                        RecommendPage.RecommendItem item = new RecommendPage.RecommendItem();
                        item.setName(imageBeans.get(3).getImageTags().get(k).getTitle());
                        item.setImageUrl(imageBeans.get(3).getImageTags().get(k).getGoodsId());
                        item.setType(imageBeans.get(3).getImageTags().get(k).getIsOutGoods());
                        item.setDescription(imageBeans.get(3).getImageTags().get(k).getLinkUrl());
                        items.add(item);
                        // 转换标签方位格式,默认转换位置在右边
                        items.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));


                        page.getItems().addAll(items);
                        page.setScrollRatio(Float.parseFloat(imageBeans.get(3).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")));
                        page.setScrollOffset(Float.parseFloat(imageBeans.get(3).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        tagListSlot3.add(page);

                        // 详情标签
                        RecommendPage pageDetail = new RecommendPage();
                        List<RecommendPage.RecommendItem> itemsDetail = new ArrayList<>();
                        RecommendPage.RecommendItem itemDetail = new RecommendPage.RecommendItem();
                        String itemTitle = imageBeans.get(3).getImageTags().get(k).getTitle();
                        String itemDetailShort = itemTitle.length() > 8 ? itemTitle.substring(0, 7) + "..." : itemTitle;

                        itemDetail.setName(itemDetailShort);
                        itemDetail.setImageUrl(imageBeans.get(3).getImageTags().get(k).getGoodsId());
                        itemDetail.setType(imageBeans.get(3).getImageTags().get(k).getIsOutGoods());
                        itemDetail.setDescription(imageBeans.get(3).getImageTags().get(k).getLinkUrl());
                        itemsDetail.add(itemDetail);
                        itemsDetail.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        pageDetail.getItems().addAll(itemsDetail);
                        pageDetail.setScrollRatio(Float.parseFloat(imageBeans.get(3).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")
                        ));
                        pageDetail.setScrollOffset(Float.parseFloat(imageBeans.get(3).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        tagDetailSlot3.add(pageDetail);

                    }

                } else if (i == 4) {
                    // The same conversion for slot 4.
                    for (int k = 0; k < imageBeans.get(4).getImageTags().size(); k++) {
                        RecommendPage page = new RecommendPage();
                        List<RecommendPage.RecommendItem> items = new ArrayList<>();
                        RecommendPage.RecommendItem item = new RecommendPage.RecommendItem();
                        item.setName(imageBeans.get(4).getImageTags().get(k).getTitle());
                        item.setImageUrl(imageBeans.get(4).getImageTags().get(k).getGoodsId());
                        item.setType(imageBeans.get(4).getImageTags().get(k).getIsOutGoods());
                        item.setDescription(imageBeans.get(4).getImageTags().get(k).getLinkUrl());
                        items.add(item);
                        // 转换标签方位格式,默认转换位置在右边
                        items.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));


                        page.getItems().addAll(items);
                        page.setScrollRatio(Float.parseFloat(imageBeans.get(4).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")));
                        page.setScrollOffset(Float.parseFloat(imageBeans.get(4).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        tagListSlot4.add(page);

                        // 详情标签
                        RecommendPage pageDetail = new RecommendPage();
                        List<RecommendPage.RecommendItem> itemsDetail = new ArrayList<>();
                        RecommendPage.RecommendItem itemDetail = new RecommendPage.RecommendItem();
                        String itemTitle = imageBeans.get(4).getImageTags().get(k).getTitle();
                        String itemDetailShort = itemTitle.length() > 8 ? itemTitle.substring(0, 7) + "..." : itemTitle;

                        itemDetail.setName(itemDetailShort);
                        itemDetail.setImageUrl(imageBeans.get(4).getImageTags().get(k).getGoodsId());
                        itemDetail.setType(imageBeans.get(4).getImageTags().get(k).getIsOutGoods());
                        itemDetail.setDescription(imageBeans.get(4).getImageTags().get(k).getLinkUrl());
                        itemsDetail.add(itemDetail);
                        itemsDetail.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        pageDetail.getItems().addAll(itemsDetail);
                        pageDetail.setScrollRatio(Float.parseFloat(imageBeans.get(4).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")));
                        pageDetail.setScrollOffset(Float.parseFloat(imageBeans.get(4).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        tagDetailSlot4.add(pageDetail);

                    }


                } else if (i == 5) {
                    // The same conversion for slot 5, the last slot that has tag lists.
                    for (int k = 0; k < imageBeans.get(5).getImageTags().size(); k++) {
                        RecommendPage page = new RecommendPage();
                        List<RecommendPage.RecommendItem> items = new ArrayList<>();
                        RecommendPage.RecommendItem item = new RecommendPage.RecommendItem();
                        item.setName(imageBeans.get(5).getImageTags().get(k).getTitle());
                        item.setImageUrl(imageBeans.get(5).getImageTags().get(k).getGoodsId());
                        item.setType(imageBeans.get(5).getImageTags().get(k).getIsOutGoods());
                        item.setDescription(imageBeans.get(5).getImageTags().get(k).getLinkUrl());
                        items.add(item);
                        // 转换标签方位格式,默认转换位置在右边
                        items.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));


                        page.getItems().addAll(items);
                        page.setScrollRatio(Float.parseFloat(imageBeans.get(5).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")));
                        page.setScrollOffset(Float.parseFloat(imageBeans.get(5).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        tagListSlot5.add(page);

                        // 详情标签
                        RecommendPage pageDetail = new RecommendPage();
                        List<RecommendPage.RecommendItem> itemsDetail = new ArrayList<>();
                        RecommendPage.RecommendItem itemDetail = new RecommendPage.RecommendItem();
                        String itemTitle = imageBeans.get(5).getImageTags().get(k).getTitle();
                        String itemDetailShort = itemTitle.length() > 8 ? itemTitle.substring(0, 7) + "..." : itemTitle;

                        itemDetail.setName(itemDetailShort);
                        itemDetail.setImageUrl(imageBeans.get(5).getImageTags().get(k).getGoodsId());
                        itemDetail.setType(imageBeans.get(5).getImageTags().get(k).getIsOutGoods());
                        itemDetail.setDescription(imageBeans.get(5).getImageTags().get(k).getLinkUrl());
                        itemsDetail.add(itemDetail);
                        itemsDetail.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        pageDetail.getItems().addAll(itemsDetail);
                        pageDetail.setScrollRatio(Float.parseFloat(imageBeans.get(5).getImageTags().get(k).getPossition().split("[,]")[0].replace("[", "")));
                        pageDetail.setScrollOffset(Float.parseFloat(imageBeans.get(5).getImageTags().get(k).getPossition().split("[,]")[1].replace("]", "")));

                        tagDetailSlot5.add(pageDetail);
                    }


                }
            }
            // The title shows the page out of the total, starting at page 1.
            titleText.setText("编辑（1/" + imageUrls.size() + "）");
            // Each banner page is built from one URL in imageUrls. The holder's UpdateUI binds
            // that URL and uses the page position as the tag slot.
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return createBannerHolder();

                }

                public BannerHolder createBannerHolder() {
                    bannerHolder = new BannerHolder();
                    return bannerHolder;
                }
            }, imageUrls).setCanLoop(false);
            // Keeps the title counter and the highlighted thumbnail in step with the page the user
            // swipes to.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    titleText.setText("编辑（" + (banner.getCurrentItem() + 1) + "/" + imageUrls.size() + "）");
                    thumbAdapter.setSelectedPosition(position);
                    thumbAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Refreshes the thumbnails now that imageUrls has been filled in.
            thumbAdapter.notifyDataSetChanged();

        }

    }


    /**
     * Handles the close button and the confirm button, the two views registered in initViews.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {

            // The same popup as onBackPressed: only the onCancel callback deletes the sample
            // folder and finishes.
            WarnPopup warnPopup = new WarnPopup(JianImgSeletorActivity.this, "温馨提示", "发布荐好可赚采蜜金，确定放弃本次编辑吗？");
            warnPopup.cancelView.setVisibility(View.VISIBLE);
            warnPopup.confirmView.setText("放弃编辑");
            warnPopup.cancelView.setText("取消");

            warnPopup.messageView.setText(Html.fromHtml("发布荐好可赚<font color=\"#FF9F19\">采蜜金</font>，确定放弃本次编辑吗？"));
            warnPopup.setOutsideTouchable(false);

            warnPopup.setListener(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    warnPopup.dismiss();
                }

                @Override
                public void onCancel() {
                    warnPopup.dismiss();

                    File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    File selectDir = new File(pictureDir, "示例荐好/");
                    if (selectDir.exists()) {
                        CacheCleaner.clearDirectory(selectDir);
                    }
                    finish();
                }
            });


        } else if (v.getId() == R.id.tv_confirm) {
            // With no images, confirm stops at a toast and nothing is forwarded.
            if (imgBeans.size() == 0) {
                ToastUtils.showToast(App.getContext(), "请添加照片！");
                return;
            } else if (imgBeans.size() == 1) {

                // Each branch rewrites tags for slots 0 to size-1. A list with more than six beans
                // matches no branch, so its tags are forwarded as they already were.
                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image0List = new ArrayList<>();
                if (tagListSlot0.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot0.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image0Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();

                        // Reverses the mapping used on load: the item's image URL becomes the
                        // goods id, the description becomes the link, the name becomes the title,
                        // and the type becomes isOutGoods. Only the first item of each page is
                        // read.
                        image0Beans.setGoodsId(tagListSlot0.get(a).getItems().get(0).getImageUrl());
                        image0Beans.setLinkUrl(tagListSlot0.get(a).getItems().get(0).getDescription());
                        image0Beans.setTitle(tagListSlot0.get(a).getItems().get(0).getName());
                        image0Beans.setIsOutGoods(tagListSlot0.get(a).getItems().get(0).getType());
                        // The position is stored as "[ratio,offset]". For example a tag placed at
                        // ratio 0.25 and offset 0.4 is saved as "[0.25,0.4]", the form the
                        // edit-mode parser splits again.
                        image0Beans.setPossition("[" + tagListSlot0.get(a).getScrollRatio() + "," + tagListSlot0.get(a).getScrollOffset() + "]");

                        image0List.add(image0Beans);

                    }

                }

                // A new list is always set, so a slot whose tags were all cleared is saved with an
                // empty tag list.
                imgBeans.get(0).setImageTags(image0List);
            } else if (imgBeans.size() == 2) {
                // Two images: slots 0 and 1 are rebuilt the same way.
                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image0List = new ArrayList<>();
                if (tagListSlot0.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot0.size(); a++) {

                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image0Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();

                        image0Beans.setGoodsId(tagListSlot0.get(a).getItems().get(0).getImageUrl());
                        image0Beans.setLinkUrl(tagListSlot0.get(a).getItems().get(0).getDescription());
                        image0Beans.setTitle(tagListSlot0.get(a).getItems().get(0).getName());
                        image0Beans.setIsOutGoods(tagListSlot0.get(a).getItems().get(0).getType());
                        image0Beans.setPossition("[" + tagListSlot0.get(a).getScrollRatio() + "," + tagListSlot0.get(a).getScrollOffset() + "]");

                        image0List.add(image0Beans);

                    }

                }

                imgBeans.get(0).setImageTags(image0List);
                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image1List = new ArrayList<>();
                if (tagListSlot1.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot1.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image1Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image1Beans.setGoodsId(tagListSlot1.get(a).getItems().get(0).getImageUrl());
                        image1Beans.setLinkUrl(tagListSlot1.get(a).getItems().get(0).getDescription());
                        image1Beans.setTitle(tagListSlot1.get(a).getItems().get(0).getName());
                        image1Beans.setIsOutGoods(tagListSlot1.get(a).getItems().get(0).getType());
                        image1Beans.setPossition("[" + tagListSlot1.get(a).getScrollRatio() + "," + tagListSlot1.get(a).getScrollOffset() + "]");
                        image1List.add(image1Beans);
                    }

                }
                imgBeans.get(1).setImageTags(image1List);
            } else if (imgBeans.size() == 3) {
                // Three images: slots 0 to 2.
                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image0List = new ArrayList<>();
                if (tagListSlot0.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot0.size(); a++) {

                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image0Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();

                        image0Beans.setGoodsId(tagListSlot0.get(a).getItems().get(0).getImageUrl());
                        image0Beans.setLinkUrl(tagListSlot0.get(a).getItems().get(0).getDescription());
                        image0Beans.setTitle(tagListSlot0.get(a).getItems().get(0).getName());
                        image0Beans.setIsOutGoods(tagListSlot0.get(a).getItems().get(0).getType());
                        image0Beans.setPossition("[" + tagListSlot0.get(a).getScrollRatio() + "," + tagListSlot0.get(a).getScrollOffset() + "]");

                        image0List.add(image0Beans);

                    }

                }

                imgBeans.get(0).setImageTags(image0List);
                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image1List = new ArrayList<>();
                if (tagListSlot1.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot1.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image1Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image1Beans.setGoodsId(tagListSlot1.get(a).getItems().get(0).getImageUrl());
                        image1Beans.setLinkUrl(tagListSlot1.get(a).getItems().get(0).getDescription());
                        image1Beans.setTitle(tagListSlot1.get(a).getItems().get(0).getName());
                        image1Beans.setIsOutGoods(tagListSlot1.get(a).getItems().get(0).getType());
                        image1Beans.setPossition("[" + tagListSlot1.get(a).getScrollRatio() + "," + tagListSlot1.get(a).getScrollOffset() + "]");
                        image1List.add(image1Beans);
                    }

                }
                imgBeans.get(1).setImageTags(image1List);

                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image2List = new ArrayList<>();
                if (tagListSlot2.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot2.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image2Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image2Beans.setGoodsId(tagListSlot2.get(a).getItems().get(0).getImageUrl());
                        image2Beans.setLinkUrl(tagListSlot2.get(a).getItems().get(0).getDescription());
                        image2Beans.setTitle(tagListSlot2.get(a).getItems().get(0).getName());
                        image2Beans.setIsOutGoods(tagListSlot2.get(a).getItems().get(0).getType());
                        image2Beans.setPossition("[" + tagListSlot2.get(a).getScrollRatio() + "," + tagListSlot2.get(a).getScrollOffset() + "]");
                        image2List.add(image2Beans);
                    }

                }
                imgBeans.get(2).setImageTags(image2List);

            } else if (imgBeans.size() == 4) {
                // Four images: slots 0 to 3.
                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image0List = new ArrayList<>();
                if (tagListSlot0.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot0.size(); a++) {

                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image0Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();

                        image0Beans.setGoodsId(tagListSlot0.get(a).getItems().get(0).getImageUrl());
                        image0Beans.setLinkUrl(tagListSlot0.get(a).getItems().get(0).getDescription());
                        image0Beans.setTitle(tagListSlot0.get(a).getItems().get(0).getName());
                        image0Beans.setIsOutGoods(tagListSlot0.get(a).getItems().get(0).getType());
                        image0Beans.setPossition("[" + tagListSlot0.get(a).getScrollRatio() + "," + tagListSlot0.get(a).getScrollOffset() + "]");

                        image0List.add(image0Beans);

                    }

                }

                imgBeans.get(0).setImageTags(image0List);
                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image1List = new ArrayList<>();
                if (tagListSlot1.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot1.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image1Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image1Beans.setGoodsId(tagListSlot1.get(a).getItems().get(0).getImageUrl());
                        image1Beans.setLinkUrl(tagListSlot1.get(a).getItems().get(0).getDescription());
                        image1Beans.setTitle(tagListSlot1.get(a).getItems().get(0).getName());
                        image1Beans.setIsOutGoods(tagListSlot1.get(a).getItems().get(0).getType());
                        image1Beans.setPossition("[" + tagListSlot1.get(a).getScrollRatio() + "," + tagListSlot1.get(a).getScrollOffset() + "]");
                        image1List.add(image1Beans);
                    }

                }
                imgBeans.get(1).setImageTags(image1List);

                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image2List = new ArrayList<>();
                if (tagListSlot2.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot2.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image2Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image2Beans.setGoodsId(tagListSlot2.get(a).getItems().get(0).getImageUrl());
                        image2Beans.setLinkUrl(tagListSlot2.get(a).getItems().get(0).getDescription());
                        image2Beans.setTitle(tagListSlot2.get(a).getItems().get(0).getName());
                        image2Beans.setIsOutGoods(tagListSlot2.get(a).getItems().get(0).getType());
                        image2Beans.setPossition("[" + tagListSlot2.get(a).getScrollRatio() + "," + tagListSlot2.get(a).getScrollOffset() + "]");
                        image2List.add(image2Beans);
                    }

                }
                imgBeans.get(2).setImageTags(image2List);

                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image3List = new ArrayList<>();
                if (tagListSlot3.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot3.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image3Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image3Beans.setGoodsId(tagListSlot3.get(a).getItems().get(0).getImageUrl());
                        image3Beans.setLinkUrl(tagListSlot3.get(a).getItems().get(0).getDescription());
                        image3Beans.setTitle(tagListSlot3.get(a).getItems().get(0).getName());
                        image3Beans.setIsOutGoods(tagListSlot3.get(a).getItems().get(0).getType());
                        image3Beans.setPossition("[" + tagListSlot3.get(a).getScrollRatio() + "," + tagListSlot3.get(a).getScrollOffset() + "]");
                        image3List.add(image3Beans);
                    }

                }
                imgBeans.get(3).setImageTags(image3List);

            } else if (imgBeans.size() == 5) {
                // Five images: slots 0 to 4.
                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image0List = new ArrayList<>();
                if (tagListSlot0.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot0.size(); a++) {

                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image0Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();

                        image0Beans.setGoodsId(tagListSlot0.get(a).getItems().get(0).getImageUrl());
                        image0Beans.setLinkUrl(tagListSlot0.get(a).getItems().get(0).getDescription());
                        image0Beans.setTitle(tagListSlot0.get(a).getItems().get(0).getName());
                        image0Beans.setIsOutGoods(tagListSlot0.get(a).getItems().get(0).getType());
                        image0Beans.setPossition("[" + tagListSlot0.get(a).getScrollRatio() + "," + tagListSlot0.get(a).getScrollOffset() + "]");

                        image0List.add(image0Beans);

                    }

                }

                imgBeans.get(0).setImageTags(image0List);
                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image1List = new ArrayList<>();
                if (tagListSlot1.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot1.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image1Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image1Beans.setGoodsId(tagListSlot1.get(a).getItems().get(0).getImageUrl());
                        image1Beans.setLinkUrl(tagListSlot1.get(a).getItems().get(0).getDescription());
                        image1Beans.setTitle(tagListSlot1.get(a).getItems().get(0).getName());
                        image1Beans.setIsOutGoods(tagListSlot1.get(a).getItems().get(0).getType());
                        image1Beans.setPossition("[" + tagListSlot1.get(a).getScrollRatio() + "," + tagListSlot1.get(a).getScrollOffset() + "]");
                        image1List.add(image1Beans);
                    }

                }
                imgBeans.get(1).setImageTags(image1List);

                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image2List = new ArrayList<>();
                if (tagListSlot2.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot2.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image2Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image2Beans.setGoodsId(tagListSlot2.get(a).getItems().get(0).getImageUrl());
                        image2Beans.setLinkUrl(tagListSlot2.get(a).getItems().get(0).getDescription());
                        image2Beans.setTitle(tagListSlot2.get(a).getItems().get(0).getName());
                        image2Beans.setIsOutGoods(tagListSlot2.get(a).getItems().get(0).getType());
                        image2Beans.setPossition("[" + tagListSlot2.get(a).getScrollRatio() + "," + tagListSlot2.get(a).getScrollOffset() + "]");
                        image2List.add(image2Beans);
                    }

                }
                imgBeans.get(2).setImageTags(image2List);

                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image3List = new ArrayList<>();
                if (tagListSlot3.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot3.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image3Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image3Beans.setGoodsId(tagListSlot3.get(a).getItems().get(0).getImageUrl());
                        image3Beans.setLinkUrl(tagListSlot3.get(a).getItems().get(0).getDescription());
                        image3Beans.setTitle(tagListSlot3.get(a).getItems().get(0).getName());
                        image3Beans.setIsOutGoods(tagListSlot3.get(a).getItems().get(0).getType());
                        image3Beans.setPossition("[" + tagListSlot3.get(a).getScrollRatio() + "," + tagListSlot3.get(a).getScrollOffset() + "]");
                        image3List.add(image3Beans);
                    }

                }
                imgBeans.get(3).setImageTags(image3List);

                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image4List = new ArrayList<>();
                if (tagListSlot4.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot4.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image4Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image4Beans.setGoodsId(tagListSlot4.get(a).getItems().get(0).getImageUrl());
                        image4Beans.setLinkUrl(tagListSlot4.get(a).getItems().get(0).getDescription());
                        image4Beans.setTitle(tagListSlot4.get(a).getItems().get(0).getName());
                        image4Beans.setIsOutGoods(tagListSlot4.get(a).getItems().get(0).getType());
                        image4Beans.setPossition("[" + tagListSlot4.get(a).getScrollRatio() + "," + tagListSlot4.get(a).getScrollOffset() + "]");
                        image4List.add(image4Beans);
                    }

                }
                imgBeans.get(4).setImageTags(image4List);

            } else if (imgBeans.size() == 6) {
                // Six images: slots 0 to 5, the largest count that has a branch.
                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image0List = new ArrayList<>();
                if (tagListSlot0.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot0.size(); a++) {

                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image0Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();

                        image0Beans.setGoodsId(tagListSlot0.get(a).getItems().get(0).getImageUrl());
                        image0Beans.setLinkUrl(tagListSlot0.get(a).getItems().get(0).getDescription());
                        image0Beans.setTitle(tagListSlot0.get(a).getItems().get(0).getName());
                        image0Beans.setIsOutGoods(tagListSlot0.get(a).getItems().get(0).getType());
                        image0Beans.setPossition("[" + tagListSlot0.get(a).getScrollRatio() + "," + tagListSlot0.get(a).getScrollOffset() + "]");

                        image0List.add(image0Beans);

                    }

                }

                imgBeans.get(0).setImageTags(image0List);
                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image1List = new ArrayList<>();
                if (tagListSlot1.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot1.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image1Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image1Beans.setGoodsId(tagListSlot1.get(a).getItems().get(0).getImageUrl());
                        image1Beans.setLinkUrl(tagListSlot1.get(a).getItems().get(0).getDescription());
                        image1Beans.setTitle(tagListSlot1.get(a).getItems().get(0).getName());
                        image1Beans.setIsOutGoods(tagListSlot1.get(a).getItems().get(0).getType());
                        image1Beans.setPossition("[" + tagListSlot1.get(a).getScrollRatio() + "," + tagListSlot1.get(a).getScrollOffset() + "]");
                        image1List.add(image1Beans);
                    }

                }
                imgBeans.get(1).setImageTags(image1List);

                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image2List = new ArrayList<>();
                if (tagListSlot2.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot2.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image2Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image2Beans.setGoodsId(tagListSlot2.get(a).getItems().get(0).getImageUrl());
                        image2Beans.setLinkUrl(tagListSlot2.get(a).getItems().get(0).getDescription());
                        image2Beans.setTitle(tagListSlot2.get(a).getItems().get(0).getName());
                        image2Beans.setIsOutGoods(tagListSlot2.get(a).getItems().get(0).getType());
                        image2Beans.setPossition("[" + tagListSlot2.get(a).getScrollRatio() + "," + tagListSlot2.get(a).getScrollOffset() + "]");
                        image2List.add(image2Beans);
                    }

                }
                imgBeans.get(2).setImageTags(image2List);

                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image3List = new ArrayList<>();
                if (tagListSlot3.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot3.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image3Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image3Beans.setGoodsId(tagListSlot3.get(a).getItems().get(0).getImageUrl());
                        image3Beans.setLinkUrl(tagListSlot3.get(a).getItems().get(0).getDescription());
                        image3Beans.setTitle(tagListSlot3.get(a).getItems().get(0).getName());
                        image3Beans.setIsOutGoods(tagListSlot3.get(a).getItems().get(0).getType());
                        image3Beans.setPossition("[" + tagListSlot3.get(a).getScrollRatio() + "," + tagListSlot3.get(a).getScrollOffset() + "]");
                        image3List.add(image3Beans);
                    }

                }
                imgBeans.get(3).setImageTags(image3List);

                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image4List = new ArrayList<>();
                if (tagListSlot4.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot4.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image4Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image4Beans.setGoodsId(tagListSlot4.get(a).getItems().get(0).getImageUrl());
                        image4Beans.setLinkUrl(tagListSlot4.get(a).getItems().get(0).getDescription());
                        image4Beans.setTitle(tagListSlot4.get(a).getItems().get(0).getName());
                        image4Beans.setIsOutGoods(tagListSlot4.get(a).getItems().get(0).getType());
                        image4Beans.setPossition("[" + tagListSlot4.get(a).getScrollRatio() + "," + tagListSlot4.get(a).getScrollOffset() + "]");
                        image4List.add(image4Beans);
                    }

                }
                imgBeans.get(4).setImageTags(image4List);


                List<FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean> image5List = new ArrayList<>();
                if (tagListSlot5.size() == 0) {

                } else {
                    for (int a = 0; a < tagListSlot5.size(); a++) {
                        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean image5Beans = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
                        image5Beans.setGoodsId(tagListSlot5.get(a).getItems().get(0).getImageUrl());
                        image5Beans.setLinkUrl(tagListSlot5.get(a).getItems().get(0).getDescription());
                        image5Beans.setTitle(tagListSlot5.get(a).getItems().get(0).getName());
                        image5Beans.setIsOutGoods(tagListSlot5.get(a).getItems().get(0).getType());
                        image5Beans.setPossition("[" + tagListSlot5.get(a).getScrollRatio() + "," + tagListSlot5.get(a).getScrollOffset() + "]");
                        image5List.add(image5Beans);
                    }

                }
                imgBeans.get(5).setImageTags(image5List);
            }


            // In both cases the intent carries the same three extras, and this activity finishes
            // afterwards.
            if (sectionType == 0) {
                Intent i = new Intent(JianImgSeletorActivity.this, FabuJianhaoActivity.class);
                // Sent as a string; the receiving screen must read it with getStringExtra.
                i.putExtra("mainId", "" + mainId);
                i.putExtra("IMGLIST", (Serializable) imgBeans);
                i.putExtra("commendId", recommendId);
                startActivity(i);
                finish();
            } else {
                // Used when this screen was started for a result, so the caller gets the tagged
                // beans back instead of a new screen.
                Intent i = new Intent(JianImgSeletorActivity.this, FabuJianhaoActivity.class);
                i.putExtra("mainId", "" + mainId);
                i.putExtra("IMGLIST", (Serializable) imgBeans);
                i.putExtra("commendId", recommendId);

                setResult(RESULT_OK, i);
                finish();
            }
        }
    }

    /**
     * Creates the lists and finds the views. imgBeans must exist before the edit branch or any
     * upload callback adds to it.
     */
    private void initViews() {
        imageBeans = new ArrayList<>();
        imgBeans = new ArrayList<>();

        unusedBeansO = new ArrayList<>();
        unusedBeansP = new ArrayList<>();
        unusedBeansQ = new ArrayList<>();
        unusedBeansR = new ArrayList<>();
        unusedBeansS = new ArrayList<>();

        titleText = (TextView) findViewById(R.id.tv_title);
        // A placeholder title until the image count is known; initData or the first upload
        // replaces it.
        titleText.setText("编辑(1/...)");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        rootLayout = (LinearLayout) findViewById(R.id.lay);

        banner = (ConvenientBanner) findViewById(R.id.banner);
        tempContainer = (FrameLayout) findViewById(R.id.tempId01);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this);
        settingLayout = (LinearLayout) findViewById(R.id.ll_set);
        overlayLayout = (RelativeLayout) findViewById(R.id.rel_kuang);
        // The settings row is forced visible, and the confirm button is labelled as the next step.
        settingLayout.setVisibility(View.VISIBLE);
        confirmButton.setText("下一步");

        photoRecycler = (RecyclerView) findViewById(R.id.rec_photo);
        photoRecycler.setLayoutManager(new LinearLayoutManager(JianImgSeletorActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter keeps the same imageUrls instance, which is why later code only appends to
        // that list and calls notifyDataSetChanged.
        thumbAdapter = new PhotoSelectorAdapter(JianImgSeletorActivity.this, imageUrls);

        photoRecycler.setAdapter(thumbAdapter);
        // A thumbnail tap jumps the banner to the same position, so thumbnail index and page index
        // must keep the same order.
        thumbAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                banner.setcurrentitem(postion);
                banner.notifyDataSetChanged();
                thumbAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Compresses every path into getCompressDir() and uploads each result as soon as it is ready.
     * ignoreBy(100) sets Luban's size threshold in KB below which a file is passed through
     * uncompressed.
     */
    private void compressImages(final int requestCode, List<String> paths) {
        // 压缩生成文件目录
        Luban.with(this).load(paths).ignoreBy(100).setTargetDir(getCompressDir()).setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                // Called once per file. The uploads run independently, so images are added in the
                // order their results come back.
                uploadImage(requestCode, file);
            }

            @Override
            public void onError(Throwable e) {
                // A compression error only shows a toast; no image is added for that file.
                runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "图片压缩出错了！"));
            }

            @Override
            public void onStart() {
            }
        }).launch();
    }

    /**
     * mkdirs returns false when the folders already exist, so both branches return the same path
     * and creating the folders is best-effort.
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
     * Uploads one file through OssManager, and on success passes the returned map and the original
     * request code on to handleUploadResult.
     */
    private void uploadImage(final int requestCode, File file) {
        // A progress dialog is shown per upload and hidden in both the success and failure
        // callbacks.
        showDialog();
        // The object key is built from the local file name under OssConstants.UPLOAD_DIR, so two
        // files with the same name map to the same key.
        OssManager.getInstance().upload(
                ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.UPLOAD_DIR),
                file.toString(),
                RequestParams.buildParams(""),
                new OSSCompletionCallback() {
                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result, Map successResult) {
                        hideDialog();
                        // A request code other than the two constants drops the result without
                        // adding an image.
                        switch (requestCode) {
                            case REQ_SINGLE:
                                handleUploadResult((HashMap) successResult, REQ_SINGLE);
                                break;
                            case REQ_MULTI:
                                handleUploadResult((HashMap) successResult, REQ_MULTI);
                                break;
                        }
                    }

                    @Override
                    public void onProgress(OSSRequest request, long currentSize, long totalSize) {
                    }

                    @Override
                    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                        // On failure the dialog is hidden and a toast asks the user to upload
                        // again; no retry is scheduled.
                        hideDialog();
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！"));
                    }
                });
    }

    /**
     * Runs the upload map through RxHelper.justHashMap, and uses an ErrorMessageSubscriber that
     * shows an error text if the stream fails.
     */
    private void handleUploadResult(HashMap<String, String> data, final int requestCode) {
        RxHelper.justHashMap(data).subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
            @Override
            public void onNext(Object o) {
                handleResult((HashMap<String, String>) o);

            }

            // 处理结果
            private void handleResult(HashMap<String, String> data) {
                // The upload map is expected to hold "url" plus width and height under the
                // OssConstants keys.
                String url = data.get("url");
                String width = data.get(OssConstants.KEY_WIDTH);
                String height = data.get(OssConstants.KEY_HEIGHT);
                switch (requestCode) {
                    case REQ_SINGLE:
                        currentUrl = url;
                        // The size is stored as "[width,height]". For example 1080 and 1920 give
                        // "[1080,1920]"; a missing key would give "null" in its place.
                        String imgSize1 = "[" + width + "," + height + "]";
                        // The URL is added to imageUrls and the bean to imgBeans at the same time,
                        // so both lists keep matching indexes.
                        imageUrls.add(currentUrl);

                        FabuGoodsBean.GoodsList.ImgListBean bean = new FabuGoodsBean.GoodsList.ImgListBean();


                        bean.setImgUrl(currentUrl);
                        bean.setImgSize(imgSize1);
                        imgBeans.add(bean);

                        // The counter resets to page 1 because setPages below rebuilds the banner
                        // from the start.
                        titleText.setText("编辑（1/" + imageUrls.size() + "）");
                        // The banner is rebuilt with the whole imageUrls list after each upload,
                        // so every earlier page gets new holders as well.
                        banner.setPages(new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return createBannerHolder();
                            }

                            public BannerHolder createBannerHolder() {
                                bannerHolder = new BannerHolder();
                                return bannerHolder;
                            }
                        }, imageUrls).setCanLoop(false);
                        // The listener is set again after each rebuild, with the same title and
                        // thumbnail handling as in initData.
                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                titleText.setText("编辑（" + (banner.getCurrentItem() + 1) + "/" + imageUrls.size() + "）");
                                thumbAdapter.setSelectedPosition(position);
                                thumbAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        thumbAdapter.notifyDataSetChanged();

                        break;
                    // Behaves exactly like REQ_SINGLE: append the URL and bean, then rebuild the
                    // banner and refresh the thumbnails.
                    case REQ_MULTI:
                        currentUrl = url;
                        String imgSize = "[" + width + "," + height + "]";
                        imageUrls.add(currentUrl);

                        FabuGoodsBean.GoodsList.ImgListBean bean01 = new FabuGoodsBean.GoodsList.ImgListBean();

                        bean01.setImgUrl(currentUrl);
                        bean01.setImgSize(imgSize);

                        imgBeans.add(bean01);
                        titleText.setText("编辑（1/" + imageUrls.size() + "）");
                        banner.setPages(new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return createBannerHolder();

                            }

                            public BannerHolder createBannerHolder() {
                                bannerHolder = new BannerHolder();
                                return bannerHolder;
                            }
                        }, imageUrls).setCanLoop(false);
                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                titleText.setText("编辑（" + (banner.getCurrentItem() + 1) + "/" + imageUrls.size() + "）");
                                thumbAdapter.setSelectedPosition(position);
                                thumbAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        thumbAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Set by an image click through setCurrentTagView. onActivityResult draws the new tag on this
     * view, so it must be set before a chooser result arrives.
     */
    TagImageView_Fabu currentTagView;//当前图片标签view


    /**
     * Builds one TagImageView_Fabu per banner page and wires its long-press deletion, drag
     * handling, touch tracking and tap-to-tag behaviour.
     */
    public class BannerHolder implements Holder {
        private TagImageView_Fabu imageView;

        /**
         * The view is created in edit mode, and its two listeners are bound to this holder's own
         * imageView.
         */
        @Override
        public View createView(Context context) {
            imageView = new TagImageView_Fabu(context);

            imageView.setEditMode(true);
            imageView.setTagGroupClickListener(longPressListener);
            imageView.setTagGroupScrollListener(scrollListener);
            return imageView;
        }

        /**
         * The banner passes the page position and its URL; the position doubles as the slot number
         * for the tag lists.
         */
        @Override
        public void UpdateUI(Context context, final int position, Object data) {
            bindImage(context, position, (String) data);
        }


        /**
         * Only onLongPress acts. It asks for confirmation and removes the tag group from the view
         * on confirm; tag and circle taps do nothing.
         */
        private TagViewGroup.TagClickListener longPressListener = new TagViewGroup.TagClickListener() {
            @Override
            public void onTagClick(TagViewGroup group, TagInfo info, int position) {
            }

            @Override
            public void onCircleClick(TagViewGroup group) {
            }

            @Override
            public void onLongPress(final TagViewGroup tagGroup) {
                new CustomDeleteOrderDialog(JianImgSeletorActivity.this, R.style.dialog, 3,
                        new CustomDeleteOrderDialog.DeleteOrderListener() {
                            @Override
                            public void onResult(Dialog dialog, boolean confirm) {
                                // On confirm, only the drawn tag group is removed; the slot's tag
                                // lists are not changed here.
                                if (!confirm) {
                                    dialog.cancel();
                                } else {
                                    imageView.removeTagGroup(tagGroup);
                                    dialog.cancel();
                                }
                            }
                        }).show();

            }
        };


        /**
         * Gets the dragged tag's centre as fractions of the view. A centre in the outer 10 percent
         * band asks to delete the tag, and anywhere else the tag moves.
         */
        private TagViewGroup.TagGroupScrollListener scrollListener = new TagViewGroup.TagGroupScrollListener() {
            @Override
            public void onScroll(final TagViewGroup tagGroup, final float centerRatioX, final float centerRatioY) {
                // Any coordinate at or below 0.1 or at or above 0.9 counts as the delete zone. For
                // example a centre at x 0.05, y 0.5 enters it, while x 0.15, y 0.5 does not.
                if (centerRatioX <= 0.1 || centerRatioY >= 0.9 || centerRatioX >= 0.9 || centerRatioY <= 0.1) {
                    overlayLayout.setVisibility(View.VISIBLE);//拖动即将删除区域
                    // A new dialog is created for the dragged tag whenever none is showing. The
                    // isShowing check keeps repeated scroll events from opening it more than once.
                    if (deleteDialog == null || !deleteDialog.isShowing()) {
                        deleteDialog = new CustomDeleteOrderDialog(JianImgSeletorActivity.this, R.style.dialog, 3,
                                new CustomDeleteOrderDialog.DeleteOrderListener() {
                                    @Override
                                    public void onResult(Dialog dialog, boolean confirm) {
                                        overlayLayout.setVisibility(View.GONE);
                                        if (!confirm) {
                                            // Declining the deletion puts the tag back at the
                                            // centre of the image, 0.5 and 0.5.
                                            imageView.moveTagGroup(tagGroup, 0.5f, 0.5f);
                                            dialog.cancel();
                                        } else {
                                            imageView.removeTagGroup(tagGroup);
                                            dialog.cancel();
                                        }
                                    }
                                });
                    }
                    // Shows the dialog only if it is not already visible, so further scroll events
                    // inside the zone do nothing more.
                    if (!deleteDialog.isShowing()) {
                        deleteDialog.show();
                    } else if (deleteDialog.isShowing()) {

                    }

                } else {
                    // Dragging back out of the delete zone closes a delete dialog that is still
                    // open.
                    if (deleteDialog != null && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }

                    // A wider band up to 0.2 (or from 0.8 for x) only shows the overlay as a
                    // warning; the tag keeps following the drag. For example x 0.15 shows the
                    // overlay, and x 0.5, y 0.5 hides it.
                    if (centerRatioX <= 0.2 || centerRatioY >= 0.9 || centerRatioX >= 0.8 || centerRatioY <= 0.2) {
                        overlayLayout.setVisibility(View.VISIBLE);//拖动即将删除区域
                    } else {
                        overlayLayout.setVisibility(View.GONE);

                    }
                    imageView.moveTagGroup(tagGroup, centerRatioX, centerRatioY);
                }
            }

            // One dialog reference per holder, shared by the scroll callbacks of all tags on that
            // image.
            CustomDeleteOrderDialog deleteDialog = null;
        };


        /**
         * Binds one page. It loads the image, records touch points for tag placement, wires
         * tap-to-tag with the slot number, and draws any saved detail tags for the slot.
         */
        public void bindImage(Context context, final int slot, String data) {
            // An empty URL returns early, before any listener is attached or any tag is drawn.
            if (StringUtils.isEmpty((CharSequence) data)) {
                return;
            }
            imageView.setImageUrl(data);
            // Writes every down and move point into the shared touchX and touchY arrays, which
            // onActivityResult reads later to place a new tag.
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchX[0] = event.getX();
                            touchY[0] = event.getY();

                            // On each touch-down the overlay is sized to 80 percent of the image.
                            // For example a 1000 by 800 view gives a 800 by 640 overlay.
                            RelativeLayout.LayoutParams overlayParams = (RelativeLayout.LayoutParams) overlayLayout.getLayoutParams();
                            overlayParams.width = (int) (imageView.getWidth() * 0.8);
                            overlayParams.height = (int) (imageView.getHeight() * 0.8);
                            overlayLayout.setLayoutParams(overlayParams);

                            break;
                        case MotionEvent.ACTION_MOVE:
                            touchX[0] = event.getX();
                            touchY[0] = event.getY();

                            break;
                        case MotionEvent.ACTION_UP:
                            overlayLayout.setVisibility(View.GONE);
                            break;
                    }
                    // Returning false lets the click listener still get the tap after the touch is
                    // recorded.
                    return false;
                }
            });

            // A tap chooses the target for the next tag: it records the view size, the slot and
            // the view, then opens a chooser for a result.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size is recorded before the debounce check, so a tap that is ignored
                    // still updates viewWidth, viewHeight and currentSlot.
                    viewWidth = v.getWidth();
                    viewHeight = v.getHeight();
                    currentSlot = slot;
                    // Compares the time against lastClickTime. For example taps at 0 ms and 500 ms
                    // open only one chooser, and a third tap at 800 ms opens another.
                    if ((System.currentTimeMillis() - lastClickTime) < 700)
                        return;
                    lastClickTime = System.currentTimeMillis();
                    // Must happen before the result returns, because onActivityResult adds the tag
                    // to currentTagView.
                    setCurrentTagView(imageView);

                    // Request code 1 brings back a goods pick, handled by case 1 in
                    // onActivityResult.
                    if (clickMode == 0) {
                        Intent intent = new Intent(JianImgSeletorActivity.this, ChooseGoodShopActivity.class);
                        intent.putExtra("position", "1");
                        startActivityForResult(intent, 1);
                    } else {
                        // Action ids 1 to 8 each open the web activity with one of the fixed URL
                        // fields, using request code 2. Any other id only closes the dialog.
                        new CustomZanwaiDialog(JianImgSeletorActivity.this, R.style.dialog,
                                new CustomZanwaiDialog.OnZanwaiActionListener() {
                                    @Override
                                    public void onZanwaiAction(Dialog dialog,int actionId) {
                                        dialog.cancel();
                                        if(actionId==1){
                                            Intent intent = new Intent(JianImgSeletorActivity.this, ZanWaiWebActivity.class);
                                            intent.putExtra("ZANWAIURL", taobaoUrl);
                                            startActivityForResult(intent, 2);
                                        }
                                        else if(actionId==2){
                                            Intent intent = new Intent(JianImgSeletorActivity.this, ZanWaiWebActivity.class);
                                            intent.putExtra("ZANWAIURL", tmallUrl);
                                            startActivityForResult(intent, 2);
                                        }
                                        else if(actionId==3){
                                            Intent intent = new Intent(JianImgSeletorActivity.this, ZanWaiWebActivity.class);
                                            intent.putExtra("ZANWAIURL", jdUrl);
                                            startActivityForResult(intent, 2);
                                        }
                                        else if(actionId==4){
                                            Intent intent = new Intent(JianImgSeletorActivity.this, ZanWaiWebActivity.class);
                                            intent.putExtra("ZANWAIURL", pinduoduoUrl);
                                            startActivityForResult(intent, 2);
                                        }
                                        else if(actionId==5){
                                            Intent intent = new Intent(JianImgSeletorActivity.this, ZanWaiWebActivity.class);
                                            intent.putExtra("ZANWAIURL", zhe800Url);
                                            startActivityForResult(intent, 2);
                                        }
                                        else if(actionId==6){
                                            Intent intent = new Intent(JianImgSeletorActivity.this, ZanWaiWebActivity.class);
                                            intent.putExtra("ZANWAIURL", vipUrl);
                                            startActivityForResult(intent, 2);
                                        }
                                        else if(actionId==7){
                                            Intent intent = new Intent(JianImgSeletorActivity.this, ZanWaiWebActivity.class);
                                            intent.putExtra("ZANWAIURL", juanpiUrl);
                                            startActivityForResult(intent, 2);
                                        }
                                        else if(actionId==8){
                                            Intent intent = new Intent(JianImgSeletorActivity.this, ZanWaiWebActivity.class);
                                            intent.putExtra("ZANWAIURL", alibabaUrl);
                                            startActivityForResult(intent, 2);
                                        }
                                    }
                                }).show();
                    }

                }


            });

            // Draws the saved detail tags for this slot. An empty list skips setTagList, so the
            // view keeps whatever it already had.
            if (slot == 0) {
                if (tagDetailSlot0.size() == 0) {

                } else {
                    imageView.setTagList(tagDetailSlot0);
                }

            } else if (slot == 1) {
                if (tagDetailSlot1.size() == 0) {

                } else {
                    imageView.setTagList(tagDetailSlot1);
                }

            } else if (slot == 2) {
                if (tagDetailSlot2.size() == 0) {

                } else {
                    imageView.setTagList(tagDetailSlot2);
                }

            } else if (slot == 3) {
                if (tagDetailSlot3.size() == 0) {

                } else {
                    imageView.setTagList(tagDetailSlot3);
                }

            } else if (slot == 4) {
                if (tagDetailSlot4.size() == 0) {

                } else {
                    imageView.setTagList(tagDetailSlot4);
                }

            } else if (slot == 5) {
                if (tagDetailSlot5.size() == 0) {

                } else {
                    imageView.setTagList(tagDetailSlot5);
                }

            }
        }
    }

    /**
     * One-element arrays so the inner listener classes can write to them. They hold the last touch
     * point in view pixels.
     */
    final float[] touchX = new float[]{0};
    final float[] touchY = new float[]{0};
    /**
     * Set on each image tap and used as divisors that turn the touch point into 0-to-1 ratios.
     */
    int viewWidth;
    int viewHeight;

    /**
     * Records the image view that the next chooser result will be added to.
     */
    public void setCurrentTagView(TagImageView_Fabu img) {
        this.currentTagView = img;
    }

    //维持一份当前编辑的商品数据bean
    private String goodsId;
    /**
     * Scratch fields filled by each chooser result; they are overwritten every time a result
     * arrives.
     */
    private int goodsType;
    private String goodsName;
    private String goodsPrice;
    private String goodsNum;
    private String goodsImg;
    private String linkUrl;


    /**
     * displayName keeps the full name for the list tag, and shortName is the cut version for the
     * drawn detail tag.
     */
    private String shortName;
    private String displayName;
    /**
     * Turns a chooser result into a matching pair of tags for currentSlot and draws the detail one
     * on currentTagView. Any result that is not RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // 添加宝贝
            case 1:
                // Goods pick: the extras carry type, id, name, price, num and img.
                Bundle bundle = data.getExtras();
                goodsType = bundle.getInt("type");
                goodsId = (String) bundle.get("id");
                goodsName = (String) bundle.get("name");
                // The price defaults to 0.00 if the extra is absent, then passes through
                // NumberFormatter.
                goodsPrice = NumberFormatter.format(data.getDoubleExtra("price", 0.00));
                goodsNum = (String) bundle.get("num");
                //url
                goodsImg = (String) bundle.get("img");
                displayName = goodsName;
                RecommendPage page = new RecommendPage();
                List<RecommendPage.RecommendItem> items = new ArrayList<>();
                RecommendPage.RecommendItem item = new RecommendPage.RecommendItem();
                item.setName(displayName);
                // The goods id is stored in the item's image-URL field; confirm reads it back as
                // the goods id.
                item.setImageUrl(goodsId);
                // 详情标签
                RecommendPage pageDetail = new RecommendPage();
                List<RecommendPage.RecommendItem> itemsDetail = new ArrayList<>();
                RecommendPage.RecommendItem itemDetail = new RecommendPage.RecommendItem();
                itemDetail.setImageUrl(goodsId);


                // A goods type of 0 keeps tag type 0, and any other type becomes tag type 2. Names
                // longer than 8 characters are cut to 7 characters plus "..." in both cases.
                if (goodsType == 0) {
                    if (goodsName.length() > 8) {
                        shortName = goodsName.substring(0, 7) + "...";
                    } else shortName = goodsName;
                    item.setType(0);
                    itemDetail.setType(0);
                } else {
                    if (goodsName.length() > 8) {
                        shortName = goodsName.substring(0, 7) + "...";
                    } else shortName = goodsName;
                    item.setType(2);
                    itemDetail.setType(2);
                }
                item.setDescription("");
                item.setTimestamp(0);


                items.add(item);

                //设置方位
                if (touchX[0] / viewWidth > 0.7) {
                    // Taps in the right 30 percent make the label open to the left. For example a
                    // touch at 800 px in a 1000 px view gives 0.8, which is above 0.7, so
                    // LEFT_CENTER is used; 0.7 itself uses RIGHT_CENTER.
                    items.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                } else {
                    items.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                }
                page.getItems().addAll(items);
                // The tag position is stored as fractions of the view. The same 800 px touch in a
                // 1000 px view gives ratio 0.8.
                page.setScrollRatio(touchX[0] / viewWidth);
                page.setScrollOffset(touchY[0] / viewHeight);
                itemDetail.setName(shortName);

                itemDetail.setDescription("");
                itemDetail.setTimestamp(0);
                itemsDetail.add(itemDetail);


                if (touchX[0] / viewWidth > 0.7) {
                    itemsDetail.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));

                } else {
                    itemsDetail.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                }


                pageDetail.getItems().addAll(itemsDetail);
                pageDetail.setScrollRatio(touchX[0] / viewWidth);
                pageDetail.setScrollOffset(touchY[0] / viewHeight);

                // Adds the tag to the list pair of the tapped slot. A slot above 5 has no lists,
                // so the tag is only drawn and not saved.
                if (currentSlot == 0) {
                    tagListSlot0.add(page);
                    tagDetailSlot0.add(pageDetail);
                } else if (currentSlot == 1) {
                    tagListSlot1.add(page);
                    tagDetailSlot1.add(pageDetail);
                } else if (currentSlot == 2) {
                    tagListSlot2.add(page);
                    tagDetailSlot2.add(pageDetail);
                } else if (currentSlot == 3) {
                    tagListSlot3.add(page);
                    tagDetailSlot3.add(pageDetail);
                } else if (currentSlot == 4) {
                    tagListSlot4.add(page);
                    tagDetailSlot4.add(pageDetail);
                } else if (currentSlot == 5) {
                    tagListSlot5.add(page);
                    tagDetailSlot5.add(pageDetail);
                }
                // Draws the shortened detail tag on the tapped image view straight away.
                currentTagView.addTag(pageDetail);


                break;
            // 添加赞外
            case 2:
                // External-link result: only "goodsName" and "URLLINK" are read from the extras.
                Bundle bundle2 = data.getExtras();

                goodsName = (String) bundle2.get("goodsName");
                linkUrl = (String) bundle2.get("URLLINK");

                displayName = goodsName;
                if (goodsName.length() > 8) {
                    shortName = goodsName.substring(0, 7) + "...";
                } else shortName = goodsName;
                // 构造外链标签
                RecommendPage page2 = new RecommendPage();
                List<RecommendPage.RecommendItem> items2 = new ArrayList<>();
                RecommendPage.RecommendItem item2 = new RecommendPage.RecommendItem();


                item2.setName(displayName);
                // Link tags use "0" as their goods id and tag type 1, so on confirm they are saved
                // with goods id "0" and isOutGoods 1.
                item2.setImageUrl("0");
                item2.setType(1);

                item2.setDescription(linkUrl);
                item2.setTimestamp(0);


                items2.add(item2);
                ///设置外链方位

                if (touchX[0] / viewWidth > 0.7) {
                    items2.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                } else {
                    items2.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                }


                page2.getItems().addAll(items2);
                page2.setScrollRatio(touchX[0] / viewWidth);
                page2.setScrollOffset(touchY[0] / viewHeight);


                // 详情标签
                RecommendPage pageDetail2 = new RecommendPage();
                List<RecommendPage.RecommendItem> itemsDetail2 = new ArrayList<>();
                RecommendPage.RecommendItem itemDetail2 = new RecommendPage.RecommendItem();
                itemDetail2.setName(shortName);
                itemDetail2.setImageUrl("0");
                itemDetail2.setType(1);

                itemDetail2.setDescription(linkUrl);
                itemDetail2.setTimestamp(0);
                itemsDetail2.add(itemDetail2);

                if (touchX[0] / viewWidth > 0.7) {
                    itemsDetail2.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                } else {
                    itemsDetail2.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                }

                pageDetail2.getItems().addAll(itemsDetail2);
                pageDetail2.setScrollRatio(touchX[0] / viewWidth);
                pageDetail2.setScrollOffset(touchY[0] / viewHeight);
                // Stored in the same per-slot list pairs as goods tags, so confirm serializes both
                // kinds together.
                if (currentSlot == 0) {
                    tagListSlot0.add(page2);
                    tagDetailSlot0.add(pageDetail2);
                } else if (currentSlot == 1) {
                    tagListSlot1.add(page2);
                    tagDetailSlot1.add(pageDetail2);
                } else if (currentSlot == 2) {
                    tagListSlot2.add(page2);
                    tagDetailSlot2.add(pageDetail2);
                } else if (currentSlot == 3) {
                    tagListSlot3.add(page2);
                    tagDetailSlot3.add(pageDetail2);
                } else if (currentSlot == 4) {
                    tagListSlot4.add(page2);
                    tagDetailSlot4.add(pageDetail2);
                } else if (currentSlot == 5) {
                    tagListSlot5.add(page2);
                    tagDetailSlot5.add(pageDetail2);
                }
                // As with goods tags, the shortened copy is drawn on the view that was tapped.
                currentTagView.addTag(pageDetail2);

                break;
            default:
                break;


        }
    }

    // 记录最后一次有效点击时间，700 毫秒内的重复点击被忽略
    private long lastClickTime = 0;
    /**
     * Fixed start pages that the link dialog passes to the web activity, one field for each action
     * id from 1 to 8.
     */
    private String taobaoUrl = "https://www.taobao.com/";
    private String tmallUrl = "https://www.tmall.com/";
    private String jdUrl = "https://www.jd.com/";
    private String pinduoduoUrl = "http://www.pinduoduo.com/";
    private String zhe800Url = "https://www.zhe800.com/";
    private String vipUrl = "https://www.vip.com/";
    private String juanpiUrl = "http://www.juanpi.com/";
    private String alibabaUrl = "https://www.1688.com/";


    /**
     * Turns banner looping off again before pausing.
     */
    @Override
    protected void onPause() {
        banner.setCanLoop(false);
        super.onPause();
    }
}
