/*
 * Builds a recommendation post of up to six items, each with a description, a list of images or
 * one video frame, and an optional linked goods or shop, then either stores it as a local draft or
 * sends it to the server. initViews inflates the first item and wires each item's add button to
 * inflate the next one, while restoreGoodsItems and the restore methods rebuild items from a goods
 * list passed in the intent. Shared state ties these together: goodsList holds one entry per item
 * at index item number minus one, and each item has an image list kept in step with its grid
 * adapter. Other screens return through onActivityResult, which routes by request code into those
 * lists, adapters and goodsList entries. saveDraft and submitRecommend both count itemContainer's
 * children to decide how many items to copy into goodsList before serializing it with Gson.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vincent.videocompressor.VideoCompress;
import com.obdenix.uubaoku.NewDraftBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.InnerGridView;
import com.obdenix.uubaoku.module.chat.view.GlideImageLoader;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.module.recommend.adapter.NewImageFabuAdapter;
import com.obdenix.uubaoku.module.recommend.model.FabuGoodsBean;
import com.obdenix.uubaoku.module.recommend.model.NewDraftBean;
import com.obdenix.uubaoku.module.recommend.view.ArticlePublishPupWindow;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DateUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

//新版发布带商品推荐
public class FabuJianhaoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Supplies the screen layout; initViews looks up the top-level views such as lay_fabu_add,
     * lay_submit and ll_set by id, so those ids must stay in this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_recommend;
    }

    protected NestedScrollView scrollView;
    /**
     * titleEdit only drives its own character counter; the title that saveDraft stores and
     * submitRecommend sends is read from firstTitleEdit, the title field inside the first item.
     */
    private EditText titleEdit,                 //推荐标题
            firstTitleEdit, firstDescEdit;      //第一项标题
    /**
     * The second to sixth groups stay null until that item is inflated, either by an add button in
     * initViews or by a restore method. The select-shop label switches between "去关联" and "已关联" as
     * a link is removed or set, and the name and title texts show what ChooseGoodShopActivity
     * returned.
     */
    private TextView titleText,
            confirmText,
            titleCountText,
            firstTitleCountText,
            firstSelectShopText,
            firstShopNameText,
            firstShopTitleText,
            secondSelectShopText,
            secondShopNameText,
            secondShopTitleText,
            thirdSelectShopText,
            thirdShopNameText,
            thirdShopTitleText,
            fourthSelectShopText,
            fourthShopNameText,
            fourthShopTitleText,
            fifthSelectShopText,
            fifthShopNameText,
            fifthShopTitleText,
            sixthSelectShopText,
            sixthShopNameText,
            sixthShopTitleText;
    /**
     * closeLayout opens the leave-or-save dialog and settingLayout the save-draft dialog; each
     * select-shop layout starts ChooseGoodShopActivity with its own request code, 10001 for the
     * first item up to 10006 for the sixth.
     */
    private LinearLayout closeLayout,
            settingLayout,
            firstSelectShopLayout,
            secondSelectShopLayout,
            thirdSelectShopLayout,
            fourthSelectShopLayout,
            fifthSelectShopLayout,
            sixthSelectShopLayout;
    /**
     * The shop image shows the picked goods or shop picture loaded with Glide; the delete image
     * hides the card and clears the link on the matching goodsList entry.
     */
    private ImageView firstShopImage,
            secondShopImage,
            thirdShopImage,
            fourthShopImage,
            fifthShopImage,
            sixthShopImage,
            firstShopDeleteImage,
            secondShopDeleteImage,
            thirdShopDeleteImage,
            fourthShopDeleteImage,
            fifthShopDeleteImage,
            sixthShopDeleteImage;
    /**
     * The card holding a linked goods or shop; it is made visible when a pick returns and hidden
     * again by the delete image.
     */
    private LinearLayout firstShopLayout,
            secondShopLayout,
            thirdShopLayout,
            fourthShopLayout,
            fifthShopLayout,
            sixthShopLayout;
    /**
     * Clicks land in onClick, which calls submitRecommend.
     */
    protected LinearLayout submitButton;

    /**
     * One grid per item; the code treats the last cell as the add cell whenever the adapter is not
     * full, and every other cell as an existing image or video frame.
     */
    private InnerGridView firstImageGrid,
            secondImageGrid,
            thirdImageGrid,
            fourthImageGrid,
            fifthImageGrid,
            sixthImageGrid;
    /**
     * Each adapter holds the display URLs of its item, parallel to that item's image list:
     * position i in the adapter and in the list are the same picture, which is why every removal
     * drops the same position from both.
     */
    private NewImageFabuAdapter firstImageAdapter,
            secondImageAdapter,
            thirdImageAdapter,
            fourthImageAdapter,
            fifthImageAdapter,
            sixthImageAdapter;

    /**
     * Each item's add button inflates the following item and is then hidden; the sixth item has no
     * such field and shows an end message instead, which is what caps the post at six items.
     */
    private LinearLayout addFirstButton,
            addSecondButton,
            addThirdButton,
            addFourthButton,
            addFifthButton;
    /**
     * Read by saveDraft and submitRecommend only when itemContainer holds enough children for that
     * item to exist; before that they are null.
     */
    private EditText secondDescEdit,
            thirdDescEdit,
            fourthDescEdit,
            fifthDescEdit,
            sixthDescEdit;
    /**
     * Its child count is taken as the number of items in both saveDraft and submitRecommend, so
     * only item views may be added to it, in item order.
     */
    protected LinearLayout itemContainer;

    /**
     * Index i belongs to item i + 1. initViews seeds index 0, each add button inserts at its own
     * item's index, and the shop-pick results and delete buttons write to fixed indexes 0 to 5, so
     * the list must have an entry for every inflated item.
     */
    private List<FabuGoodsBean.GoodsList> goodsList;
    /**
     * The per-item lists hold what saveDraft and submitRecommend put into goodsList.
     * draftImageList is rebuilt on each append result as the item's current list plus the newly
     * returned entries; newImageList holds the last returned batch. Results 11 to 16 replace a
     * per-item list with a new object rather than editing it.
     */
    private List<FabuGoodsBean.GoodsList.ImgListBean> draftImageList,
            newImageList,
            firstImageList,
            secondImageList,
            thirdImageList,
            fourthImageList,
            fifthImageList,
            sixthGoodsImageList;
    /**
     * Set to "1" by tyButton and "2" by gjButton on the first item, and sent as the tag type on
     * publish.
     */
    private String selectedKind = "1";    //推荐类型
    /**
     * Each value is recomputed on every grid click before it is read. firstSelectMode is also read
     * by showPickPopup to decide whether the video option appears, and every append result (codes
     * 1 to 6) sets its item's mode back to 0.
     */
    private int firstSelectMode = 2, secondSelectMode = 2, thirdSelectMode = 2, fourthSelectMode = 2, fifthSelectMode = 2, sixthSelectMode = 2;    //各项的选择模式，0：增加，1：修改视频，2：初始
    /**
     * A non-zero value makes the first item show first-frame URLs instead of image URLs and limits
     * it to one entry, both on a new post and when restoring a one-item draft.
     */
    private int imgOrVideo = 0;     //图标或视频，判断进入编辑页初始化设置
    private int entryType = 0;        //0初次编辑，1草稿，2重新发布
    /**
     * Filled only on draft and republish entry, and written into firstTitleEdit by the restore
     * code.
     */
    private String draftTitle = "";      //草稿箱标题
    /**
     * Read only on entry type 1, to address the draft record when saving or publishing.
     */
    private long draftId;           //草稿箱id

    /**
     * 数据初始化，处理草稿箱及重新发布的数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The status bar is switched to dark icons before any view is set up.
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Must run before the entry branches below: it creates the per-item lists, the first
        // item's views and adapter, and the one-entry goodsList those branches write into or
        // replace.
        initViews();

        Intent intent = getIntent();
        // A missing extra reads as 0, so a plain launch is treated as a new post.
        entryType = intent.getIntExtra("type_jian", 0);

        // New post: the ids and the optional pre-picked media come from the launching screen; Duan
        // 0 is the only case in which that media is placed into the first item.
        if (entryType == 0) {
            mainId = getIntent().getStringExtra("mainId");
            duan = getIntent().getIntExtra("Duan", 0);
            commendId = getIntent().getIntExtra("commendId", 0);
            imgOrVideo = getIntent().getIntExtra("imgORvideo", 0);
            // May be null when the launcher sent no list; the checks below then skip pre-filling
            // entirely.
            draftImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) getIntent().getSerializableExtra("IMGLIST");
            if (duan == 0) {
                if (draftImageList != null) {
                    if (draftImageList.size() != 0) {
                        // imgOrVideo 0 fills the first item with image URLs; any other value
                        // treats the list as video and shows first-frame URLs instead.
                        if (imgOrVideo == 0) {
                            List<String> stringList = new ArrayList<>();
                            for (int i = 0; i < draftImageList.size(); i++) {
                                stringList.add(draftImageList.get(i).getImgUrl());
                            }
                            // Entries are appended to firstImageList in the same order as the URLs
                            // go into the adapter, so adapter position i and list position i stay
                            // the same picture.
                            for (int i = 0; i < draftImageList.size(); i++) {
                                firstImageList.add(draftImageList.get(i));
                            }
                            firstImageAdapter.addImages(stringList);
                            firstImageAdapter.notifyDataSetChanged();
                        } else {
                            // Video path: with one frame in an item whose maximum becomes 1, the
                            // grid click logic later sees a full adapter with count 1 and opens
                            // VideoAddActivity instead of the picker.
                            List<String> stringList = new ArrayList<>();
                            for (int i = 0; i < draftImageList.size(); i++) {
                                stringList.add(draftImageList.get(i).getFirstFrameUrl());
                            }
                            for (int i = 0; i < draftImageList.size(); i++) {
                                firstImageList.add(draftImageList.get(i));
                            }
                            // If the adapter already shows one entry it is removed first, so the
                            // frame replaces it rather than being added beside it.
                            if (firstImageAdapter.getImageCount() == 1) {
                                firstImageAdapter.removeImage(0);
                            }
                            firstImageAdapter.addImages(stringList);
                            // Capping at one and hiding the add button keeps a video item to one
                            // frame and stops further items from being chained after it.
                            firstImageAdapter.setMaxCount(1);
                            addFirstButton.setVisibility(View.GONE);
                            firstImageAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else {
            // Draft (1) and republish (2) both take the title, ids, media kind and the full item
            // list from the intent.
            draftTitle = getIntent().getStringExtra("title");
            commendId = getIntent().getIntExtra("commendId", 0);
            imgOrVideo = getIntent().getIntExtra("imgORvideo", 0);
            mainId = getIntent().getStringExtra("mainId");
            draftId = getIntent().getLongExtra("draftId", 0);
            // Forcing mainId to "0" makes submitRecommend take the create path instead of the
            // update path when republishing.
            if (entryType == 2) {
                mainId = "0";
            }
            // Drops the empty entry seeded by initViews before the intent's list replaces it; if
            // the GOODSLIST extra is missing, goodsList becomes null and nothing is restored.
            if (goodsList != null) {
                goodsList.clear();
            }
            goodsList = (ArrayList<FabuGoodsBean.GoodsList>) getIntent().getSerializableExtra("GOODSLIST");
            if (goodsList != null) {
                // Rebuilds the items from goodsList; the number of entries decides how many item
                // views are inflated.
                restoreGoodsItems();
            }
        }
        // Attached once per creation on the root layout lay and released in onDestroy.
        keyboardHelper = new KeyboardAdjuster(this, lay);
        keyboardHelper.attach();
    }

    private KeyboardAdjuster keyboardHelper;

    @Override
    protected void onDestroy() {
        // The base class is told first; the adjuster is then detached only if initData got far
        // enough to create it.
        super.onDestroy();
        if (keyboardHelper != null) {
            keyboardHelper.detach();
        }
    }


    /**
     * Root layout handed to KeyboardAdjuster in initData.
     */
    @BindView(R.id.lay)
    LinearLayout lay;

    /**
     * 版式初始化
     */
    private void initViews() {
        // Every list is created here, before any listener that touches it can fire; draftImageList
        // and newImageList may later be replaced from intent or result extras.
        draftImageList = new ArrayList<>();
        newImageList = new ArrayList<>();
        firstImageList = new ArrayList<>();
        secondImageList = new ArrayList<>();
        thirdImageList = new ArrayList<>();
        fourthImageList = new ArrayList<>();
        fifthImageList = new ArrayList<>();
        sixthGoodsImageList = new ArrayList<>();
        goodsList = new ArrayList<>();
        // Seeds index 0 for the first item, so goodsList.get(0) in the first item's handlers
        // always finds an entry on a new post.
        goodsList.add(0, new FabuGoodsBean.GoodsList());

        titleEdit = (EditText) findViewById(R.id.edit_biaoti);
        titleCountText = (TextView) findViewById(R.id.tet_zinum);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("发布推荐");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        confirmText.setText("存草稿");

        // Both outcomes cancel the dialog first: declining finishes without saving, confirming
        // runs saveDraft, which itself finishes after the insert.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDeleteOrderDialog(FabuJianhaoActivity.this, R.style.dialog, 7, new CustomDeleteOrderDialog.DeleteOrderListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (!confirm) {
                            dialog.cancel();
                            finish();
                        } else {
                            dialog.cancel();
                            saveDraft();
                        }
                    }
                }).show();
            }
        });

        // The counter only displays the length against 30 and does not limit input; typing twelve
        // characters shows "12/30", and forty shows "40/30".
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length comes from the Editable after the change, so pasting or deleting text
                // also updates the count.
                titleCountText.setText(editable.length() + "/30");
            }
        });
        itemContainer = (LinearLayout) findViewById(R.id.lay_fabu_add);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_fabu_add);
        submitButton = (LinearLayout) findViewById(R.id.lay_submit);
        submitButton.setOnClickListener(this);
        settingLayout = (LinearLayout) findViewById(R.id.ll_set);
        settingLayout.setOnClickListener(this);


        // Inflated against itemContainer for layout parameters but not attached; it is added at
        // the end of initViews, after all its listeners are wired, so it becomes child 0.
        View firstView = LayoutInflater.from(this).inflate(R.layout.item_newfabu_jianhao, itemContainer, false);
        // The first item shows its view_jiange divider; the later items additionally hide
        // view_jiange1.
        firstView.findViewById(R.id.view_jiange).setVisibility(View.VISIBLE);
        firstSelectShopLayout = (LinearLayout) firstView.findViewById(R.id.lay_select_goodshop);
        firstSelectShopText = (TextView) firstView.findViewById(R.id.tet_select_goodshop);
        firstShopLayout = (LinearLayout) firstView.findViewById(R.id.lay_good_shop);
        firstShopImage = (ImageView) firstView.findViewById(R.id.img_good_shop);
        firstShopNameText = (TextView) firstView.findViewById(R.id.tet_good_shop_name);
        firstShopTitleText = (TextView) firstView.findViewById(R.id.tet_good_shop_title);
        firstShopDeleteImage = (ImageView) firstView.findViewById(R.id.img_good_shop_delete);
        // dui1 and dui2 are the marks shown beside tyButton and gjButton; exactly one is visible
        // after either button is tapped.
        final ImageView dui1 = (ImageView) firstView.findViewById(R.id.img_dui1);
        final ImageView dui2 = (ImageView) firstView.findViewById(R.id.img_dui2);
        RadioGroup group = (RadioGroup) firstView.findViewById(R.id.radio_group);
        final RadioButton tyButton = (RadioButton) firstView.findViewById(R.id.but_ty);
        final RadioButton gjButton = (RadioButton) firstView.findViewById(R.id.but_gj);

        // Only the first item shows its title row and kind buttons; later items hide lay_leixing,
        // so the title and kind are chosen once per post.
        LinearLayout biaotiLayout = (LinearLayout) firstView.findViewById(R.id.lay_biaoti);
        biaotiLayout.setVisibility(View.VISIBLE);
        firstTitleEdit = (EditText) firstView.findViewById(R.id.edit_biaoti);
        firstTitleCountText = (TextView) firstView.findViewById(R.id.tet_zinum);
        // Same display-only counter as the top title, applied to the first item's title, which is
        // the title actually saved and published.
        firstTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                firstTitleCountText.setText(editable.length() + "/30");
            }
        });
        // Checked states are set on both buttons by hand, so the pair stays exclusive and
        // selectedKind matches the visible mark whatever the group does.
        tyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedKind = "1";
                dui1.setVisibility(View.VISIBLE);
                dui2.setVisibility(View.GONE);
                tyButton.setChecked(true);
                gjButton.setChecked(false);
            }
        });
        gjButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedKind = "2";
                dui1.setVisibility(View.GONE);
                dui2.setVisibility(View.VISIBLE);
                gjButton.setChecked(true);
                tyButton.setChecked(false);
            }
        });

        // The first item's description, checked for length on publish and copied into goodsList
        // index 0.
        firstDescEdit = (EditText) firstView.findViewById(R.id.edit_fabu);
        addFirstButton = (LinearLayout) firstView.findViewById(R.id.lay_add_jixu);
        firstImageGrid = (InnerGridView) firstView.findViewById(R.id.imageListGv);//图片区域
        firstImageAdapter = new NewImageFabuAdapter(this);//图片适配器
        // Six is the image limit per item; the video paths lower it to 1 and the append results
        // raise it back to 6.
        firstImageAdapter.setMaxCount(6);//最大六张
        firstImageGrid.setAdapter(firstImageAdapter);

        // Delete tap on an image: the same position is removed from the adapter and from
        // firstImageList; with three images, deleting position 1 leaves the first and third in
        // both. On a new post the matching draftImageList entry is also dropped when the position
        // exists there.
        firstImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                firstImageAdapter.removeImage(position);
                if (draftImageList != null) {
                    if (entryType == 0 && position < draftImageList.size()) {
                        draftImageList.remove(position);
                    }
                }
                firstImageList.remove(position);
                firstImageAdapter.notifyDataSetChanged();
            }
        });

        // Mode 2: count 1 and not full, only the add cell. Mode 1: full with count 1, the single
        // video frame. Mode 0: anything else. With two images and room left, count is 3, so the
        // mode is 0.
        firstImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0 && firstImageAdapter.getCount() == 1 && !firstImageAdapter.isFull()) {
                    firstSelectMode = 2;
                } else if (firstImageAdapter.isFull() && firstImageAdapter.getCount() == 1) {
                    firstSelectMode = 1;
                } else {
                    firstSelectMode = 0;
                }
                // Only the trailing add cell of a non-full adapter opens the picker, and only
                // after storage and camera permission are granted.
                if (position == firstImageAdapter.getCount() - 1 && !firstImageAdapter.isFull()) {
                    RxPermissions.getInstance(FabuJianhaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    // Denial hands over to ActivityUtil.requestPermissions and no
                                    // picker opens; approval opens the popup for item 1 with the
                                    // current image count.
                                    if (!granted) {
                                        ActivityUtil.requestPermissions(FabuJianhaoActivity.this);
                                    } else {
                                        startImagePick(1, firstImageList.size());
                                    }
                                }
                            });
                } else {
                    // Tapping an existing cell: a video item opens VideoAddActivity (request 17,
                    // handled as a video append), otherwise JianImgSeletorActivity opens with the
                    // whole list (request 11, whose result replaces firstImageList).
                    if (firstSelectMode == 1) {
                        Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) firstImageList);
                        intent.putExtra("Duan", 1);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 17);
                    } else {
                        Intent intent = new Intent(FabuJianhaoActivity.this, JianImgSeletorActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("mainId", "" + mainId);
                        intent.putExtra("photo", 0);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) firstImageList);
                        intent.putExtra("Duan", 1);
                        intent.putExtra("commendId", commendId);
                        intent.putExtra("one", 1);
                        startActivityForResult(intent, 11);
                    }
                }
            }
        });

        // The position extra marks which item asked; the result comes back under request 10001 and
        // fills goodsList index 0 and the first item's card.
        firstSelectShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FabuJianhaoActivity.this, ChooseGoodShopActivity.class);
                intent.putExtra("position", "1");
                startActivityForResult(intent, shopPickCode1);
            }
        });
        // Clears both the shop and the goods link, whichever was set, so the entry no longer
        // carries a link into the saved or published JSON.
        firstShopDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstShopLayout.setVisibility(View.GONE);
                firstSelectShopText.setText("去关联");
                goodsList.get(0).setRecommendShop(null);
                goodsList.get(0).setRecommendGoods(null);
            }
        });
        // Adds the second item: a new goodsList entry, then the view with its listeners, and last
        // the view itself, which becomes child 1 of itemContainer.
        addFirstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With only the first entry present, add(1, …) appends, keeping index equal to
                // item number minus one.
                goodsList.add(1, new FabuGoodsBean.GoodsList());
                addFirstButton.setVisibility(View.GONE);
                // The nested listeners below capture this view's fields, so the second item's
                // state lives in the second... fields from here on.
                final View secondView = LayoutInflater.from(FabuJianhaoActivity.this).inflate(R.layout.item_newfabu_jianhao, itemContainer, false);
                secondSelectShopLayout = (LinearLayout) secondView.findViewById(R.id.lay_select_goodshop);
                secondSelectShopText = (TextView) secondView.findViewById(R.id.tet_select_goodshop);
                secondShopLayout = (LinearLayout) secondView.findViewById(R.id.lay_good_shop);
                secondShopImage = (ImageView) secondView.findViewById(R.id.img_good_shop);
                secondShopNameText = (TextView) secondView.findViewById(R.id.tet_good_shop_name);
                secondShopTitleText = (TextView) secondView.findViewById(R.id.tet_good_shop_title);
                secondShopDeleteImage = (ImageView) secondView.findViewById(R.id.img_good_shop_delete);
                addSecondButton = (LinearLayout) secondView.findViewById(R.id.lay_add_jixu);
                // Later items hide the kind row, so kind and title are chosen only on the first
                // item.
                LinearLayout leixingLayout = (LinearLayout) secondView.findViewById(R.id.lay_leixing);
                leixingLayout.setVisibility(View.GONE);
                secondView.findViewById(R.id.view_jiange).setVisibility(View.VISIBLE);
                secondView.findViewById(R.id.view_jiange1).setVisibility(View.GONE);
                secondDescEdit = (EditText) secondView.findViewById(R.id.edit_fabu);
                secondImageGrid = (InnerGridView) secondView.findViewById(R.id.imageListGv);
                secondImageAdapter = new NewImageFabuAdapter(FabuJianhaoActivity.this);
                secondImageAdapter.setMaxCount(6);
                secondImageGrid.setAdapter(secondImageAdapter);
                // Unlike the first item, this removes the draftImageList entry whenever the
                // position exists there, whatever entryType is.
                secondImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        secondImageAdapter.removeImage(position);
                        if (position < draftImageList.size()) {
                            draftImageList.remove(position);
                        }
                        secondImageList.remove(position);
                        secondImageAdapter.notifyDataSetChanged();
                    }
                });

                // Same cell rules as the first item, with request 18 for a video item, 12 for
                // reselection and pick code 2 for the popup.
                secondImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        if (position == 0 && secondImageAdapter.getCount() == 1 && !secondImageAdapter.isFull()) {
                            secondSelectMode = 2;
                        } else if (secondImageAdapter.isFull() && secondImageAdapter.getCount() == 1) {
                            secondSelectMode = 1;
                        } else {
                            secondSelectMode = 0;
                        }
                        if (position == secondImageAdapter.getCount() - 1 && !secondImageAdapter.isFull()) {
                            RxPermissions.getInstance(FabuJianhaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean granted) {
                                            if (!granted) {
                                                ActivityUtil.requestPermissions(FabuJianhaoActivity.this);
                                            } else {
                                                startImagePick(2, secondImageList.size());
                                            }
                                        }
                                    });
                        } else {

                            // Mode 1 only arises for a full single-cell adapter, which the append
                            // results leave only after a video result (request 18 here).
                            if (secondSelectMode == 1) {
                                Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                                intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                                intent.putExtra("Duan", 2);
                                intent.putExtra("type", 1);
                                startActivityForResult(intent, 18);
                            } else {
                                Intent intent = new Intent(FabuJianhaoActivity.this, JianImgSeletorActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("mainId", "" + mainId);
                                intent.putExtra("photo", 0);
                                intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                                intent.putExtra("Duan", 1);
                                intent.putExtra("commendId", commendId);
                                intent.putExtra("one", 1);
                                startActivityForResult(intent, 12);
                            }
                        }

                    }
                });

                // Result arrives under request 10002 and is written to goodsList index 1.
                secondSelectShopLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FabuJianhaoActivity.this, ChooseGoodShopActivity.class);
                        intent.putExtra("position", "2");
                        startActivityForResult(intent, shopPickCode2);
                    }
                });
                // Index 1 exists because the second item's entry was inserted when this view was
                // created.
                secondShopDeleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secondShopLayout.setVisibility(View.GONE);
                        secondSelectShopText.setText("去关联");
                        goodsList.get(1).setRecommendShop(null);
                        goodsList.get(1).setRecommendGoods(null);
                    }
                });
                // Adds the third item; the earlier add buttons are hidden so only the newest item
                // can extend the post.
                addSecondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With two entries present, add(2, …) appends the third item's entry at
                        // index 2.
                        goodsList.add(2, new FabuGoodsBean.GoodsList());
                        addFirstButton.setVisibility(View.GONE);
                        addSecondButton.setVisibility(View.GONE);
                        final View thirdView = LayoutInflater.from(FabuJianhaoActivity.this).inflate(R.layout.item_newfabu_jianhao, itemContainer, false);
                        thirdSelectShopLayout = (LinearLayout) thirdView.findViewById(R.id.lay_select_goodshop);
                        thirdSelectShopText = (TextView) thirdView.findViewById(R.id.tet_select_goodshop);
                        thirdShopLayout = (LinearLayout) thirdView.findViewById(R.id.lay_good_shop);
                        thirdShopImage = (ImageView) thirdView.findViewById(R.id.img_good_shop);
                        thirdShopNameText = (TextView) thirdView.findViewById(R.id.tet_good_shop_name);
                        thirdShopTitleText = (TextView) thirdView.findViewById(R.id.tet_good_shop_title);
                        thirdShopDeleteImage = (ImageView) thirdView.findViewById(R.id.img_good_shop_delete);
                        LinearLayout leixingLayout = (LinearLayout) thirdView.findViewById(R.id.lay_leixing);
                        leixingLayout.setVisibility(View.GONE);
                        thirdView.findViewById(R.id.view_jiange).setVisibility(View.VISIBLE);
                        thirdView.findViewById(R.id.view_jiange1).setVisibility(View.GONE);
                        thirdDescEdit = (EditText) thirdView.findViewById(R.id.edit_fabu);
                        addThirdButton = (LinearLayout) thirdView.findViewById(R.id.lay_add_jixu);
                        thirdImageGrid = (InnerGridView) thirdView.findViewById(R.id.imageListGv);
                        thirdImageAdapter = new NewImageFabuAdapter(FabuJianhaoActivity.this);
                        thirdImageAdapter.setMaxCount(6);
                        thirdImageGrid.setAdapter(thirdImageAdapter);
                        // Removes the same position from the adapter and thirdImageList, and from
                        // draftImageList when that list is long enough.
                        thirdImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                thirdImageAdapter.removeImage(position);
                                if (position < draftImageList.size()) {
                                    draftImageList.remove(position);
                                }
                                thirdImageList.remove(position);
                                thirdImageAdapter.notifyDataSetChanged();
                            }
                        });
                        thirdImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                if (position == 0 && thirdImageAdapter.getCount() == 1 && !thirdImageAdapter.isFull()) {
                                    thirdSelectMode = 2;
                                } else if (thirdImageAdapter.isFull() && thirdImageAdapter.getCount() == 1) {
                                    thirdSelectMode = 1;
                                } else {
                                    thirdSelectMode = 0;
                                }
                                // The add cell opens the popup with pick code 3; other cells lead
                                // to request 19 for a video frame or 13 for reselection.
                                if (position == thirdImageAdapter.getCount() - 1 && !thirdImageAdapter.isFull()) {
                                    RxPermissions.getInstance(FabuJianhaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                            .subscribe(new Action1<Boolean>() {
                                                @Override
                                                public void call(Boolean granted) {
                                                    if (!granted) {
                                                        ActivityUtil.requestPermissions(FabuJianhaoActivity.this);
                                                    } else {
                                                        startImagePick(3, thirdImageList.size());
                                                    }
                                                }
                                            });
                                } else {

                                    // Request 19 comes back as a video append for the third item
                                    // in onActivityResult.
                                    if (thirdSelectMode == 1) {
                                        Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                                        intent.putExtra("Duan", 3);
                                        intent.putExtra("type", 1);
                                        startActivityForResult(intent, 19);
                                    } else {
                                        Intent intent = new Intent(FabuJianhaoActivity.this, JianImgSeletorActivity.class);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("mainId", "" + mainId);
                                        intent.putExtra("photo", 0);
                                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) thirdImageList);
                                        intent.putExtra("Duan", 1);
                                        intent.putExtra("commendId", commendId);
                                        intent.putExtra("one", 1);
                                        startActivityForResult(intent, 13);
                                    }
                                }
                            }
                        });
                        // Result arrives under request 10003 and fills goodsList index 2 and the
                        // third item's card.
                        thirdSelectShopLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(FabuJianhaoActivity.this, ChooseGoodShopActivity.class);
                                intent.putExtra("position", "3");
                                startActivityForResult(intent, shopPickCode3);
                            }
                        });
                        thirdShopDeleteImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                thirdShopLayout.setVisibility(View.GONE);
                                thirdSelectShopText.setText("去关联");
                                goodsList.get(2).setRecommendShop(null);
                                goodsList.get(2).setRecommendGoods(null);
                            }
                        });
                        // Adds the fourth item, hiding every earlier add button first.
                        addThirdButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With three entries present, add(3, …) appends at index 3.
                                goodsList.add(3, new FabuGoodsBean.GoodsList());
                                addFirstButton.setVisibility(View.GONE);
                                addSecondButton.setVisibility(View.GONE);
                                addThirdButton.setVisibility(View.GONE);
                                final View fourthView = LayoutInflater.from(FabuJianhaoActivity.this).inflate(R.layout.item_newfabu_jianhao, itemContainer, false);
                                fourthSelectShopLayout = (LinearLayout) fourthView.findViewById(R.id.lay_select_goodshop);
                                fourthSelectShopText = (TextView) fourthView.findViewById(R.id.tet_select_goodshop);
                                fourthShopLayout = (LinearLayout) fourthView.findViewById(R.id.lay_good_shop);
                                fourthShopImage = (ImageView) fourthView.findViewById(R.id.img_good_shop);
                                fourthShopNameText = (TextView) fourthView.findViewById(R.id.tet_good_shop_name);
                                fourthShopTitleText = (TextView) fourthView.findViewById(R.id.tet_good_shop_title);
                                fourthShopDeleteImage = (ImageView) fourthView.findViewById(R.id.img_good_shop_delete);
                                LinearLayout leixingLayout = (LinearLayout) fourthView.findViewById(R.id.lay_leixing);
                                leixingLayout.setVisibility(View.GONE);
                                fourthView.findViewById(R.id.view_jiange).setVisibility(View.VISIBLE);
                                fourthView.findViewById(R.id.view_jiange1).setVisibility(View.GONE);
                                fourthDescEdit = (EditText) fourthView.findViewById(R.id.edit_fabu);
                                addFourthButton = (LinearLayout) fourthView.findViewById(R.id.lay_add_jixu);
                                fourthImageGrid = (InnerGridView) fourthView.findViewById(R.id.imageListGv);
                                fourthImageAdapter = new NewImageFabuAdapter(FabuJianhaoActivity.this);
                                fourthImageAdapter.setMaxCount(6);
                                fourthImageGrid.setAdapter(fourthImageAdapter);
                                // Keeps adapter and fourthImageList in step by removing the same
                                // position from each.
                                fourthImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        fourthImageAdapter.removeImage(position);
                                        if (position < draftImageList.size()) {
                                            draftImageList.remove(position);
                                        }
                                        fourthImageList.remove(position);
                                        fourthImageAdapter.notifyDataSetChanged();
                                    }
                                });
                                fourthImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        if (position == 0 && fourthImageAdapter.getCount() == 1 && !fourthImageAdapter.isFull()) {
                                            fourthSelectMode = 2;
                                        } else if (fourthImageAdapter.isFull() && fourthImageAdapter.getCount() == 1) {
                                            fourthSelectMode = 1;
                                        } else {
                                            fourthSelectMode = 0;
                                        }
                                        if (position == fourthImageAdapter.getCount() - 1 && !fourthImageAdapter.isFull()) {
                                            RxPermissions.getInstance(FabuJianhaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                                    .subscribe(new Action1<Boolean>() {
                                                        @Override
                                                        public void call(Boolean granted) {
                                                            if (!granted) {
                                                                ActivityUtil.requestPermissions(FabuJianhaoActivity.this);
                                                            } else {
                                                                startImagePick(4, fourthImageList.size());
                                                            }
                                                        }
                                                    });
                                        } else {

                                            // Request 20 is handled as a video append for the
                                            // fourth item; request 14 replaces its whole list.
                                            if (fourthSelectMode == 1) {
                                                Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                                                intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                                                intent.putExtra("Duan", 4);
                                                intent.putExtra("type", 1);
                                                startActivityForResult(intent, 20);
                                            } else {
                                                Intent intent = new Intent(FabuJianhaoActivity.this, JianImgSeletorActivity.class);
                                                intent.putExtra("type", 1);
                                                intent.putExtra("mainId", "" + mainId);
                                                intent.putExtra("photo", 0);
                                                intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) fourthImageList);
                                                intent.putExtra("Duan", 1);
                                                intent.putExtra("commendId", commendId);
                                                intent.putExtra("one", 1);
                                                startActivityForResult(intent, 14);
                                            }
                                        }
                                    }
                                });
                                // Result arrives under request 10004 and fills goodsList index 3.
                                fourthSelectShopLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(FabuJianhaoActivity.this, ChooseGoodShopActivity.class);
                                        intent.putExtra("position", "4");
                                        startActivityForResult(intent, shopPickCode4);
                                    }
                                });
                                fourthShopDeleteImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        fourthShopLayout.setVisibility(View.GONE);
                                        fourthSelectShopText.setText("去关联");
                                        goodsList.get(3).setRecommendShop(null);
                                        goodsList.get(3).setRecommendGoods(null);
                                    }
                                });
                                // Adds the fifth item, again hiding all earlier add buttons.
                                addFourthButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // With four entries present, add(4, …) appends at index 4.
                                        goodsList.add(4, new FabuGoodsBean.GoodsList());
                                        addFirstButton.setVisibility(View.GONE);
                                        addSecondButton.setVisibility(View.GONE);
                                        addThirdButton.setVisibility(View.GONE);
                                        addFourthButton.setVisibility(View.GONE);
                                        final View fifthView = LayoutInflater.from(FabuJianhaoActivity.this).inflate(R.layout.item_newfabu_jianhao, itemContainer, false);
                                        fifthSelectShopLayout = (LinearLayout) fifthView.findViewById(R.id.lay_select_goodshop);
                                        fifthSelectShopText = (TextView) fifthView.findViewById(R.id.tet_select_goodshop);
                                        fifthShopLayout = (LinearLayout) fifthView.findViewById(R.id.lay_good_shop);
                                        fifthShopImage = (ImageView) fifthView.findViewById(R.id.img_good_shop);
                                        fifthShopNameText = (TextView) fifthView.findViewById(R.id.tet_good_shop_name);
                                        fifthShopTitleText = (TextView) fifthView.findViewById(R.id.tet_good_shop_title);
                                        fifthShopDeleteImage = (ImageView) fifthView.findViewById(R.id.img_good_shop_delete);
                                        LinearLayout leixingLayout = (LinearLayout) fifthView.findViewById(R.id.lay_leixing);
                                        leixingLayout.setVisibility(View.GONE);
                                        fifthView.findViewById(R.id.view_jiange).setVisibility(View.VISIBLE);
                                        fifthView.findViewById(R.id.view_jiange1).setVisibility(View.GONE);
                                        fifthDescEdit = (EditText) fifthView.findViewById(R.id.edit_fabu);
                                        addFifthButton = (LinearLayout) fifthView.findViewById(R.id.lay_add_jixu);
                                        fifthImageGrid = (InnerGridView) fifthView.findViewById(R.id.imageListGv);
                                        fifthImageAdapter = new NewImageFabuAdapter(FabuJianhaoActivity.this);
                                        fifthImageAdapter.setMaxCount(6);
                                        fifthImageGrid.setAdapter(fifthImageAdapter);
                                        // Same paired removal for the fifth item.
                                        fifthImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                fifthImageAdapter.removeImage(position);
                                                if (position < draftImageList.size()) {
                                                    draftImageList.remove(position);
                                                }
                                                fifthImageList.remove(position);
                                                fifthImageAdapter.notifyDataSetChanged();
                                            }
                                        });
                                        fifthImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                                if (position == 0 && fifthImageAdapter.getCount() == 1 && !fifthImageAdapter.isFull()) {
                                                    fifthSelectMode = 2;
                                                } else if (fifthImageAdapter.isFull() && fifthImageAdapter.getCount() == 1) {
                                                    fifthSelectMode = 1;
                                                } else {
                                                    fifthSelectMode = 0;
                                                }
                                                if (position == fifthImageAdapter.getCount() - 1 && !fifthImageAdapter.isFull()) {
                                                    RxPermissions.getInstance(FabuJianhaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                                            .subscribe(new Action1<Boolean>() {
                                                                @Override
                                                                public void call(Boolean granted) {
                                                                    if (!granted) {
                                                                        ActivityUtil.requestPermissions(FabuJianhaoActivity.this);
                                                                    } else {
                                                                        startImagePick(5, fifthImageList.size());
                                                                    }
                                                                }
                                                            });
                                                } else {

                                                    // Request 21 is the fifth item's video append;
                                                    // request 15 replaces its list.
                                                    if (fifthSelectMode == 1) {
                                                        Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                                                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                                                        intent.putExtra("Duan", 5);
                                                        intent.putExtra("type", 1);
                                                        startActivityForResult(intent, 21);
                                                    } else {
                                                        Intent intent = new Intent(FabuJianhaoActivity.this, JianImgSeletorActivity.class);
                                                        intent.putExtra("type", 1);
                                                        intent.putExtra("mainId", "" + mainId);
                                                        intent.putExtra("photo", 0);
                                                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) fifthImageList);
                                                        intent.putExtra("Duan", 1);
                                                        intent.putExtra("commendId", commendId);
                                                        intent.putExtra("one", 1);
                                                        startActivityForResult(intent, 15);
                                                    }
                                                }
                                            }
                                        });
                                        // Result arrives under request 10005 and fills goodsList
                                        // index 4.
                                        fifthSelectShopLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(FabuJianhaoActivity.this, ChooseGoodShopActivity.class);
                                                intent.putExtra("position", "5");
                                                startActivityForResult(intent, shopPickCode5);
                                            }
                                        });
                                        fifthShopDeleteImage.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                fifthShopLayout.setVisibility(View.GONE);
                                                fifthSelectShopText.setText("去关联");
                                                goodsList.get(4).setRecommendShop(null);
                                                goodsList.get(4).setRecommendGoods(null);
                                            }
                                        });
                                        // Adds the sixth and last item; all five earlier add
                                        // buttons are hidden.
                                        addFifthButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // With five entries present, add(5, …) appends at
                                                // index 5, the last index any handler uses.
                                                goodsList.add(5, new FabuGoodsBean.GoodsList());
                                                addFirstButton.setVisibility(View.GONE);
                                                addSecondButton.setVisibility(View.GONE);
                                                addThirdButton.setVisibility(View.GONE);
                                                addFourthButton.setVisibility(View.GONE);
                                                addFifthButton.setVisibility(View.GONE);
                                                // The sixth item keeps its add row but gets no add
                                                // listener, so no seventh item can be created.
                                                final View sixthView = LayoutInflater.from(FabuJianhaoActivity.this).inflate(R.layout.item_newfabu_jianhao, itemContainer, false);
                                                sixthSelectShopLayout = (LinearLayout) sixthView.findViewById(R.id.lay_select_goodshop);
                                                sixthSelectShopText = (TextView) sixthView.findViewById(R.id.tet_select_goodshop);
                                                sixthShopLayout = (LinearLayout) sixthView.findViewById(R.id.lay_good_shop);
                                                sixthShopImage = (ImageView) sixthView.findViewById(R.id.img_good_shop);
                                                sixthShopNameText = (TextView) sixthView.findViewById(R.id.tet_good_shop_name);
                                                sixthShopTitleText = (TextView) sixthView.findViewById(R.id.tet_good_shop_title);
                                                sixthShopDeleteImage = (ImageView) sixthView.findViewById(R.id.img_good_shop_delete);
                                                LinearLayout leixingLayout = (LinearLayout) sixthView.findViewById(R.id.lay_leixing);
                                                leixingLayout.setVisibility(View.GONE);
                                                sixthView.findViewById(R.id.view_jiange).setVisibility(View.VISIBLE);
                                                sixthView.findViewById(R.id.view_jiange1).setVisibility(View.GONE);
                                                sixthDescEdit = (EditText) sixthView.findViewById(R.id.edit_fabu);
                                                // The plus icon is hidden and the add text becomes
                                                // an end message, marking the sixth item as the
                                                // last.
                                                ImageView img = (ImageView) sixthView.findViewById(R.id.img_jiahao);
                                                TextView text = (TextView) sixthView.findViewById(R.id.tet_add_jixu);
                                                img.setVisibility(View.GONE);
                                                text.setText("小主，到底了哦！");
                                                sixthImageGrid = (InnerGridView) sixthView.findViewById(R.id.imageListGv);
                                                sixthImageAdapter = new NewImageFabuAdapter(FabuJianhaoActivity.this);
                                                sixthImageAdapter.setMaxCount(6);
                                                sixthImageGrid.setAdapter(sixthImageAdapter);
                                                // Same paired removal, against sixthGoodsImageList.
                                                sixthImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(View view, int position) {
                                                        sixthImageAdapter.removeImage(position);
                                                        if (position < draftImageList.size()) {
                                                            draftImageList.remove(position);
                                                        }
                                                        sixthGoodsImageList.remove(position);
                                                        sixthImageAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                                sixthImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                                        if (position == 0 && sixthImageAdapter.getCount() == 1 && !sixthImageAdapter.isFull()) {
                                                            sixthSelectMode = 2;
                                                        } else if (sixthImageAdapter.isFull() && sixthImageAdapter.getCount() == 1) {
                                                            sixthSelectMode = 1;
                                                        } else {
                                                            sixthSelectMode = 0;
                                                        }


                                                        // The add cell opens the popup with pick code 6;
                                                        // other cells lead to request 22 for a video frame
                                                        // or 16 for reselection.
                                                        if (position == sixthImageAdapter.getCount() - 1 && !sixthImageAdapter.isFull()) {
                                                            RxPermissions.getInstance(FabuJianhaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                                                    .subscribe(new Action1<Boolean>() {
                                                                        @Override
                                                                        public void call(Boolean granted) {
                                                                            if (!granted) {
                                                                                ActivityUtil.requestPermissions(FabuJianhaoActivity.this);
                                                                            } else {
                                                                                startImagePick(6, sixthGoodsImageList.size());
                                                                            }
                                                                        }
                                                                    });
                                                        } else {
                                                            if (sixthSelectMode == 1) {
                                                                Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                                                                intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                                                                intent.putExtra("Duan", 6);
                                                                intent.putExtra("type", 1);
                                                                startActivityForResult(intent, 22);
                                                            } else {
                                                                Intent intent = new Intent(FabuJianhaoActivity.this, JianImgSeletorActivity.class);
                                                                intent.putExtra("type", 1);
                                                                intent.putExtra("mainId", "" + mainId);
                                                                intent.putExtra("photo", 0);
                                                                intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) sixthGoodsImageList);
                                                                intent.putExtra("Duan", 1);
                                                                intent.putExtra("commendId", commendId);
                                                                intent.putExtra("one", 1);
                                                                startActivityForResult(intent, 16);
                                                            }
                                                        }
                                                    }
                                                });
                                                // Result arrives under request 10006 and fills
                                                // goodsList index 5.
                                                sixthSelectShopLayout.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(FabuJianhaoActivity.this, ChooseGoodShopActivity.class);
                                                        intent.putExtra("position", "6");
                                                        startActivityForResult(intent, shopPickCode6);
                                                    }
                                                });
                                                // Clears both links on goodsList index 5 and hides
                                                // the sixth card.
                                                sixthShopDeleteImage.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        sixthShopLayout.setVisibility(View.GONE);
                                                        sixthSelectShopText.setText("去关联");
                                                        goodsList.get(5).setRecommendShop(null);
                                                        goodsList.get(5).setRecommendGoods(null);
                                                    }
                                                });
                                                // Each view is added only after its listeners are
                                                // wired, and always after the item before it, so
                                                // child order matches item order.
                                                itemContainer.addView(sixthView);
                                            }
                                        });
                                        itemContainer.addView(fifthView);
                                    }
                                });
                                itemContainer.addView(fourthView);
                            }
                        });
                        itemContainer.addView(thirdView);
                    }
                });
                itemContainer.addView(secondView);
            }
        });
        // Added last so child 0 is the fully wired first item; every later item is appended after
        // it by an add button.
        itemContainer.addView(firstView);
    }

    /**
     * Back uses the same dialog as the close button: decline leaves without saving, confirm saves
     * a draft and leaves.
     */
    @Override
    public void onBackPressed() {
        new CustomDeleteOrderDialog(FabuJianhaoActivity.this, R.style.dialog, 7, new CustomDeleteOrderDialog.DeleteOrderListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (!confirm) {
                    dialog.cancel();
                    finish();
                } else {
                    dialog.cancel();
                    saveDraft();
                }
            }
        }).show();
    }

    /**
     * 推荐内容的JSON字符串
     */
    private String recommendJson;

    /**
     * Shared handler for the submit and settings layouts, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_submit) {
            submitRecommend();
        } else if (v.getId() == R.id.ll_set) {
            // Dialog type 9 here: confirm saves a draft and leaves; decline only closes the dialog
            // and stays on the screen, unlike the close button.
            new CustomDeleteOrderDialog(FabuJianhaoActivity.this, R.style.dialog, 9, new CustomDeleteOrderDialog.DeleteOrderListener() {
                @Override
                public void onResult(Dialog dialog, boolean confirm) {
                    if (!confirm) {
                        dialog.cancel();
                    } else {
                        dialog.cancel();
                        saveDraft();
                    }
                }
            }).show();
        }
    }

    /**
     * 存草稿
     */
    private void saveDraft() {
        // The item count comes from the inflated views, not from goodsList; with three children,
        // indexes 0 to 2 receive text and image lists and any later entries are left as they were.
        int getCount = itemContainer.getChildCount();
        if (getCount == 1) {
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            goodsList.get(0).setImgList(firstImageList);
        } else if (getCount == 2) {
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            goodsList.get(1).setText(secondDescEdit.getText().toString());
            goodsList.get(0).setImgList(firstImageList);
            goodsList.get(1).setImgList(secondImageList);
        } else if (getCount == 3) {
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            goodsList.get(1).setText(secondDescEdit.getText().toString());
            goodsList.get(2).setText(thirdDescEdit.getText().toString());
            goodsList.get(0).setImgList(firstImageList);
            goodsList.get(1).setImgList(secondImageList);
            goodsList.get(2).setImgList(thirdImageList);
        } else if (getCount == 4) {
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            goodsList.get(1).setText(secondDescEdit.getText().toString());
            goodsList.get(2).setText(thirdDescEdit.getText().toString());
            goodsList.get(3).setText(fourthDescEdit.getText().toString());
            goodsList.get(0).setImgList(firstImageList);
            goodsList.get(1).setImgList(secondImageList);
            goodsList.get(2).setImgList(thirdImageList);
            goodsList.get(3).setImgList(fourthImageList);
        } else if (getCount == 5) {
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            goodsList.get(1).setText(secondDescEdit.getText().toString());
            goodsList.get(2).setText(thirdDescEdit.getText().toString());
            goodsList.get(3).setText(fourthDescEdit.getText().toString());
            goodsList.get(4).setText(fifthDescEdit.getText().toString());
            goodsList.get(0).setImgList(firstImageList);
            goodsList.get(1).setImgList(secondImageList);
            goodsList.get(2).setImgList(thirdImageList);
            goodsList.get(3).setImgList(fourthImageList);
            goodsList.get(4).setImgList(fifthImageList);
        } else if (getCount == 6) {
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            goodsList.get(1).setText(secondDescEdit.getText().toString());
            goodsList.get(2).setText(thirdDescEdit.getText().toString());
            goodsList.get(3).setText(fourthDescEdit.getText().toString());
            goodsList.get(4).setText(fifthDescEdit.getText().toString());
            goodsList.get(5).setText(sixthDescEdit.getText().toString());
            goodsList.get(0).setImgList(firstImageList);
            goodsList.get(1).setImgList(secondImageList);
            goodsList.get(2).setImgList(thirdImageList);
            goodsList.get(3).setImgList(fourthImageList);
            goodsList.get(4).setImgList(fifthImageList);
            goodsList.get(5).setImgList(sixthGoodsImageList);
        }
        // Serializes the whole goodsList, including shop and goods links set by the pick results.
        Gson gson = new Gson();
        recommendJson = gson.toJson(goodsList);

        // A fresh draft row is filled from the current title, JSON, ids and time.
        NewDraftBeanDao dbService = DatabaseManager.getCache().getNewDraftBeanDao();
        NewDraftBean draft = new NewDraftBean();
        // commendId is a long, so 0 is stored as "0" rather than left empty.
        draft.setRecommendId(commendId + "");
        draft.setRecommendTitle(firstTitleEdit.getText().toString());
        draft.setRecommendDetail(recommendJson);
        draft.setTime(DateUtil.getCurrentTime());
        draft.setJianhaoId(mainId);
        // Editing a draft deletes the old row by its key and inserts a new one, so a saved draft
        // always gets a new record.
        if (entryType == 1) {
            dbService.deleteByKey(draftId);
        }
        dbService.insert(draft);
        // The screen closes right after the insert; the save paths never stay on the screen.
        finish();
    }

    /**
     * 发布
     */
    private void submitRecommend() {

        // Publishing validates the items the screen shows, again counted by itemContainer's
        // children, before anything is sent.
        int getCount = itemContainer.getChildCount();
        if (getCount == 1) {
            // Only a non-empty description under 30 characters is rejected: 12 characters shows
            // the toast and returns, while an empty field passes.
            if (!TextUtils.isEmpty(firstDescEdit.getText()) && firstDescEdit.getText().length() < 30) {
                ToastUtils.showToast(App.getContext(), "推荐想法字数不能少于30个字哦");
                return;
            }
            // The description is copied into goodsList before the image check, so a rejected
            // publish can still leave updated text in the entry.
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            // Every shown item must have at least one image or video frame; with none, publishing
            // stops with a toast.
            if (firstImageList.size() == 0 || firstImageList == null) {
                ToastUtils.showToast(App.getContext(), "请添加推荐照片哦！");
                return;
            } else {
                goodsList.get(0).setImgList(firstImageList);
            }
        } else if (getCount == 2) {
            // Any one item with 1 to 29 characters blocks publishing for the whole post.
            if ((!TextUtils.isEmpty(firstDescEdit.getText()) && firstDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(secondDescEdit.getText()) && secondDescEdit.getText().length() < 30)) {
                ToastUtils.showToast(App.getContext(), "小主，推荐想法字数不能少于30个字哦");
                return;
            }
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            goodsList.get(1).setText(secondDescEdit.getText().toString());
            // The image lists go into goodsList only once every item has passed.
            if (firstImageList.size() == 0 || firstImageList == null || secondImageList.size() == 0 || secondImageList == null) {
                ToastUtils.showToast(App.getContext(), "小主，请添加推荐照片哦！");
                return;
            } else {
                goodsList.get(0).setImgList(firstImageList);
                goodsList.get(1).setImgList(secondImageList);
            }
        } else if (getCount == 3) {
            if ((!TextUtils.isEmpty(firstDescEdit.getText()) && firstDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(secondDescEdit.getText()) && secondDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(thirdDescEdit.getText()) && thirdDescEdit.getText().length() < 30)) {
                ToastUtils.showToast(App.getContext(), "小主，推荐想法字数不能少于30个字哦");
                return;
            }
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            goodsList.get(1).setText(secondDescEdit.getText().toString());
            goodsList.get(2).setText(thirdDescEdit.getText().toString());
            if (firstImageList.size() == 0 || firstImageList == null || secondImageList.size() == 0 || secondImageList == null || thirdImageList.size() == 0 || thirdImageList == null) {
                ToastUtils.showToast(App.getContext(), "小主，请添加推荐照片哦！");
                return;
            } else {
                goodsList.get(0).setImgList(firstImageList);
                goodsList.get(1).setImgList(secondImageList);
                goodsList.get(2).setImgList(thirdImageList);
            }
        } else if (getCount == 4) {
            if ((!TextUtils.isEmpty(firstDescEdit.getText()) && firstDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(secondDescEdit.getText()) && secondDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(thirdDescEdit.getText()) && thirdDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(fourthDescEdit.getText()) && fourthDescEdit.getText().length() < 30)) {
                ToastUtils.showToast(App.getContext(), "小主，推荐想法字数不能少于30个字哦");
                return;
            }
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            goodsList.get(1).setText(secondDescEdit.getText().toString());
            goodsList.get(2).setText(thirdDescEdit.getText().toString());
            goodsList.get(3).setText(fourthDescEdit.getText().toString());
            if (firstImageList.size() == 0 || firstImageList == null || secondImageList.size() == 0 || secondImageList == null || thirdImageList.size() == 0 || thirdImageList == null || fourthImageList.size() == 0 || fourthImageList == null) {
                ToastUtils.showToast(App.getContext(), "小主，请添加推荐照片哦！");
                return;
            } else {
                goodsList.get(0).setImgList(firstImageList);
                goodsList.get(1).setImgList(secondImageList);
                goodsList.get(2).setImgList(thirdImageList);
                goodsList.get(3).setImgList(fourthImageList);
            }
        } else if (getCount == 5) {
            if ((!TextUtils.isEmpty(firstDescEdit.getText()) && firstDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(secondDescEdit.getText()) && secondDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(thirdDescEdit.getText()) && thirdDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(fourthDescEdit.getText()) && fourthDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(fifthDescEdit.getText()) && fifthDescEdit.getText().length() < 30)) {
                ToastUtils.showToast(App.getContext(), "小主，推荐想法字数不能少于30个字哦");
                return;
            }
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            goodsList.get(1).setText(secondDescEdit.getText().toString());
            goodsList.get(2).setText(thirdDescEdit.getText().toString());
            goodsList.get(3).setText(fourthDescEdit.getText().toString());
            goodsList.get(4).setText(fifthDescEdit.getText().toString());
            if (firstImageList.size() == 0 || firstImageList == null || secondImageList.size() == 0 || secondImageList == null || thirdImageList.size() == 0 || thirdImageList == null || fourthImageList.size() == 0 || fourthImageList == null || fifthImageList.size() == 0 || fifthImageList == null) {
                ToastUtils.showToast(App.getContext(), "小主，请添加推荐照片哦！");
                return;
            } else {
                goodsList.get(0).setImgList(firstImageList);
                goodsList.get(1).setImgList(secondImageList);
                goodsList.get(2).setImgList(thirdImageList);
                goodsList.get(3).setImgList(fourthImageList);
                goodsList.get(4).setImgList(fifthImageList);
            }
        } else if (getCount == 6) {
            if ((!TextUtils.isEmpty(firstDescEdit.getText()) && firstDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(secondDescEdit.getText()) && secondDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(thirdDescEdit.getText()) && thirdDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(fourthDescEdit.getText()) && fourthDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(fifthDescEdit.getText()) && fifthDescEdit.getText().length() < 30) ||
                    (!TextUtils.isEmpty(sixthDescEdit.getText()) && sixthDescEdit.getText().length() < 30)) {
                ToastUtils.showToast(App.getContext(), "小主，推荐想法字数不能少于30个字哦");
                return;
            }
            goodsList.get(0).setText(firstDescEdit.getText().toString());
            goodsList.get(1).setText(secondDescEdit.getText().toString());
            goodsList.get(2).setText(thirdDescEdit.getText().toString());
            goodsList.get(3).setText(fourthDescEdit.getText().toString());
            goodsList.get(4).setText(fifthDescEdit.getText().toString());
            goodsList.get(5).setText(sixthDescEdit.getText().toString());
            if (firstImageList.size() == 0 || firstImageList == null || secondImageList.size() == 0 || secondImageList == null || thirdImageList.size() == 0 || thirdImageList == null || fourthImageList.size() == 0 || fourthImageList == null || fifthImageList.size() == 0 || fifthImageList == null || sixthGoodsImageList.size() == 0 || sixthGoodsImageList == null) {
                ToastUtils.showToast(App.getContext(), "小主，请添加推荐照片哦！");
                return;
            } else {
                goodsList.get(0).setImgList(firstImageList);
                goodsList.get(1).setImgList(secondImageList);
                goodsList.get(2).setImgList(thirdImageList);
                goodsList.get(3).setImgList(fourthImageList);
                goodsList.get(4).setImgList(fifthImageList);
                goodsList.get(5).setImgList(sixthGoodsImageList);
            }
        }
        // Same serialization as saveDraft, made only after all checks pass.
        Gson gson = new Gson();
        recommendJson = gson.toJson(goodsList);
        // mainId must hold an integer string here; "0", set directly on republish, creates a new
        // post, and any other number updates that post.
        if (Integer.parseInt(mainId) == 0) {
            createRecommend(firstTitleEdit.getText().toString(), "4", selectedKind, recommendJson);
        } else {
            updateRecommend(firstTitleEdit.getText().toString(), "4", selectedKind, recommendJson);
        }
    }

    /**
     * 设置草稿箱
     */
    private void restoreGoodsItems() {
        // A single-entry list is rebuilt inline so the video flag can be honoured; longer lists go
        // through the restore methods, which always use image URLs.
        if (goodsList.size() == 1) {
            firstTitleEdit.setText(draftTitle);
            firstDescEdit.setText(goodsList.get(0).getText());
            // Each restored entry must carry a non-null image list, since addAll is called on it.
            firstImageList.addAll(goodsList.get(0).getImgList());
            // Same media branch as a new post: image URLs, or a single first frame with the add
            // button hidden.
            if (imgOrVideo == 0) {
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < firstImageList.size(); i++) {
                    stringList.add(firstImageList.get(i).getImgUrl());
                }
                firstImageAdapter.addImages(stringList);
                firstImageAdapter.notifyDataSetChanged();
            } else {
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < firstImageList.size(); i++) {
                    stringList.add(firstImageList.get(i).getFirstFrameUrl());
                }
                // Removes a lone existing entry so the frame replaces it instead of sitting beside
                // it.
                if (firstImageAdapter.getImageCount() == 1) {
                    firstImageAdapter.removeImage(0);
                }
                firstImageAdapter.addImages(stringList);
                firstImageAdapter.setMaxCount(1);
                addFirstButton.setVisibility(View.GONE);
                firstImageAdapter.notifyDataSetChanged();
            }
        } else if (goodsList.size() == 2) {
            // Items are restored in order: each restore method hides the add buttons of earlier
            // items, so those buttons must already exist.
            restoreFirstItem();
            restoreSecondItem();
            // Binding happens after the restores, since the add buttons are created by them; a
            // button that does not exist yet is skipped, so for two entries only the second item's
            // button gets a listener.
            bindAddFirstClick();
            bindAddSecondClick();
            bindAddThirdClick();
            bindAddFourthClick();
        } else if (goodsList.size() == 3) {
            restoreFirstItem();
            restoreSecondItem();
            restoreThirdItem();
            bindAddSecondClick();
            bindAddThirdClick();
            bindAddFourthClick();
        } else if (goodsList.size() == 4) {
            restoreFirstItem();
            restoreSecondItem();
            restoreThirdItem();
            restoreFourthItem();
            bindAddThirdClick();
            bindAddFourthClick();
        } else if (goodsList.size() == 5) {
            restoreFirstItem();
            restoreSecondItem();
            restoreThirdItem();
            restoreFourthItem();
            restoreFifthItem();
            bindAddFourthClick();
        } else if (goodsList.size() == 6) {
            restoreFirstItem();
            restoreSecondItem();
            restoreThirdItem();
            restoreFourthItem();
            restoreFifthItem();
            restoreSixthItem();
        }
    }

    /**
     * Gives goodsList an empty entry for the item an add button is about to restore, when the
     * draft had fewer items.
     */
    private void addEmptyItem(int itemCount) {
        // Adds one entry only when the list is shorter than the requested count; with two entries
        // and itemCount 3, an empty entry lands at index 2.
        if (goodsList.size() < itemCount) {
            FabuGoodsBean.GoodsList item = new FabuGoodsBean.GoodsList();
            // An empty, non-null image list lets the restore method's addAll run on the padded
            // entry.
            item.setImgList(new ArrayList<FabuGoodsBean.GoodsList.ImgListBean>());
            goodsList.add(item);
        }
    }

    /**
     * Wires the second item's add button to pad goodsList to three entries and restore the third
     * item from it.
     */
    private void bindAddFirstClick() {
        if (addSecondButton != null) {
            addSecondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addEmptyItem(3);
                    restoreThirdItem();
                }
            });
        }
    }

    /**
     * Wires the third item's add button to pad goodsList to four entries and restore the fourth
     * item.
     */
    private void bindAddSecondClick() {
        if (addThirdButton != null) {
            addThirdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addEmptyItem(4);
                    restoreFourthItem();
                }
            });
        }
    }

    /**
     * Wires the fourth item's add button to pad goodsList to five entries and restore the fifth
     * item.
     */
    private void bindAddThirdClick() {
        if (addFourthButton != null) {
            addFourthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addEmptyItem(5);
                    restoreFifthItem();
                }
            });
        }
    }

    /**
     * Wires the fifth item's add button to pad goodsList to six entries and restore the sixth
     * item.
     */
    private void bindAddFourthClick() {
        if (addFifthButton != null) {
            addFifthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addEmptyItem(6);
                    restoreSixthItem();
                }
            });
        }
    }


    /**
     * 第一项赋值
     */
    private void restoreFirstItem() {
        // Fills the first item, already inflated by initViews, from goodsList index 0; image URLs
        // are used whatever imgOrVideo holds.
        firstTitleEdit.setText(draftTitle);
        firstDescEdit.setText(goodsList.get(0).getText());
        // Appends, so anything already in firstImageList stays ahead of the restored entries.
        firstImageList.addAll(goodsList.get(0).getImgList());
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < firstImageList.size(); i++) {
            stringList.add(firstImageList.get(i).getImgUrl());
        }
        firstImageAdapter.addImages(stringList);
        firstImageAdapter.notifyDataSetChanged();
    }

    /**
     * 第二项赋值
     */
    private void restoreSecondItem() {
        addFirstButton.setVisibility(View.GONE);//去掉第一项的加号
        // Inflates the second item the same way as its add button, but the select-shop views are
        // not looked up here.
        final View secondView = LayoutInflater.from(FabuJianhaoActivity.this).inflate(R.layout.item_newfabu_jianhao, itemContainer, false);
        addSecondButton = (LinearLayout) secondView.findViewById(R.id.lay_add_jixu);
        LinearLayout leixingLayout = (LinearLayout) secondView.findViewById(R.id.lay_leixing);
        leixingLayout.setVisibility(View.GONE);
        secondView.findViewById(R.id.view_jiange).setVisibility(View.VISIBLE);
        secondView.findViewById(R.id.view_jiange1).setVisibility(View.GONE);
        secondDescEdit = (EditText) secondView.findViewById(R.id.edit_fabu);
        secondImageGrid = (InnerGridView) secondView.findViewById(R.id.imageListGv);
        secondImageAdapter = new NewImageFabuAdapter(FabuJianhaoActivity.this);
        secondImageAdapter.setMaxCount(6);
        secondImageGrid.setAdapter(secondImageAdapter);
        // Drops the same position from adapter and list; draftImageList loses it only on entryType
        // 0.
        secondImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                secondImageAdapter.removeImage(position);
                if (draftImageList != null) {
                    if (entryType == 0) {
                        draftImageList.remove(position);
                    }
                }
                secondImageList.remove(position);
                secondImageAdapter.notifyDataSetChanged();
            }
        });

        secondImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0 && secondImageAdapter.getCount() == 1 && !secondImageAdapter.isFull()) {
                    secondSelectMode = 2;
                } else if (secondImageAdapter.isFull() && secondImageAdapter.getCount() == 1) {
                    secondSelectMode = 1;
                } else {
                    secondSelectMode = 0;
                }
                if (position == secondImageAdapter.getCount() - 1 && !secondImageAdapter.isFull()) {
                    RxPermissions.getInstance(FabuJianhaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (!granted) {
                                        ActivityUtil.requestPermissions(FabuJianhaoActivity.this);
                                    } else {
                                        startImagePick(2, secondImageList.size());
                                    }
                                }
                            });
                } else {

                    if (secondSelectMode == 1) {
                        Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                        intent.putExtra("Duan", 2);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 18);
                    } else {
                        Intent intent = new Intent(FabuJianhaoActivity.this, JianImgSeletorActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("mainId", "" + mainId);
                        intent.putExtra("photo", 0);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                        intent.putExtra("Duan", 1);
                        intent.putExtra("commendId", commendId);
                        intent.putExtra("one", 1);
                        startActivityForResult(intent, 12);
                    }
                }
            }
        });

        // The view is attached before its fields are filled, so it becomes child 1 and the counts
        // in saveDraft and submitRecommend include it.
        itemContainer.addView(secondView);
        // Text and images come from goodsList index 1, which must exist when this runs.
        secondDescEdit.setText(goodsList.get(1).getText());
        secondImageList.addAll(goodsList.get(1).getImgList());
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < secondImageList.size(); i++) {
            stringList.add(secondImageList.get(i).getImgUrl());
        }
        secondImageAdapter.addImages(stringList);
        secondImageAdapter.notifyDataSetChanged();
    }

    /**
     * 第三项赋值
     */
    private void restoreThirdItem() {
        // Requires the first and second items' add buttons to exist, which holds once the second
        // item has been restored.
        addFirstButton.setVisibility(View.GONE);//去掉前面各项的加号
        addSecondButton.setVisibility(View.GONE);
        final View thirdView = LayoutInflater.from(FabuJianhaoActivity.this).inflate(R.layout.item_newfabu_jianhao, itemContainer, false);
        LinearLayout leixingLayout = (LinearLayout) thirdView.findViewById(R.id.lay_leixing);
        leixingLayout.setVisibility(View.GONE);
        thirdView.findViewById(R.id.view_jiange).setVisibility(View.VISIBLE);
        thirdView.findViewById(R.id.view_jiange1).setVisibility(View.GONE);
        thirdDescEdit = (EditText) thirdView.findViewById(R.id.edit_fabu);
        addThirdButton = (LinearLayout) thirdView.findViewById(R.id.lay_add_jixu);
        thirdImageGrid = (InnerGridView) thirdView.findViewById(R.id.imageListGv);
        thirdImageAdapter = new NewImageFabuAdapter(FabuJianhaoActivity.this);
        thirdImageAdapter.setMaxCount(6);
        thirdImageGrid.setAdapter(thirdImageAdapter);
        thirdImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                thirdImageAdapter.removeImage(position);
                if (draftImageList != null) {
                    if (entryType == 0) {
                        draftImageList.remove(position);
                    }
                }
                thirdImageList.remove(position);
                thirdImageAdapter.notifyDataSetChanged();
            }
        });
        thirdImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0 && thirdImageAdapter.getCount() == 1 && !thirdImageAdapter.isFull()) {
                    thirdSelectMode = 2;
                } else if (thirdImageAdapter.isFull() && thirdImageAdapter.getCount() == 1) {
                    thirdSelectMode = 1;
                } else {
                    thirdSelectMode = 0;
                }
                if (position == thirdImageAdapter.getCount() - 1 && !thirdImageAdapter.isFull()) {
                    RxPermissions.getInstance(FabuJianhaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (!granted) {
                                        ActivityUtil.requestPermissions(FabuJianhaoActivity.this);
                                    } else {
                                        startImagePick(3, thirdImageList.size());
                                    }
                                }
                            });
                } else {

                    if (thirdSelectMode == 1) {
                        Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                        intent.putExtra("Duan", 3);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 19);
                    } else {
                        Intent intent = new Intent(FabuJianhaoActivity.this, JianImgSeletorActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("mainId", "" + mainId);
                        intent.putExtra("photo", 0);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) thirdImageList);
                        intent.putExtra("Duan", 1);
                        intent.putExtra("commendId", commendId);
                        intent.putExtra("one", 1);
                        startActivityForResult(intent, 13);
                    }
                }
            }
        });

        // Becomes child 2; text and images come from goodsList index 2.
        itemContainer.addView(thirdView);
        thirdDescEdit.setText(goodsList.get(2).getText());
        thirdImageList.addAll(goodsList.get(2).getImgList());
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < thirdImageList.size(); i++) {
            stringList.add(thirdImageList.get(i).getImgUrl());
        }
        thirdImageAdapter.addImages(stringList);
        thirdImageAdapter.notifyDataSetChanged();
    }

    /**
     * 第四项
     */
    private void restoreFourthItem() {
        // Hides the first three add buttons, so those three items must already be restored.
        addFirstButton.setVisibility(View.GONE);//去掉前面各项的加号
        addSecondButton.setVisibility(View.GONE);
        addThirdButton.setVisibility(View.GONE);
        final View fourthView = LayoutInflater.from(FabuJianhaoActivity.this).inflate(R.layout.item_newfabu_jianhao, itemContainer, false);
        LinearLayout leixingLayout = (LinearLayout) fourthView.findViewById(R.id.lay_leixing);
        leixingLayout.setVisibility(View.GONE);
        fourthView.findViewById(R.id.view_jiange).setVisibility(View.VISIBLE);
        fourthView.findViewById(R.id.view_jiange1).setVisibility(View.GONE);
        fourthDescEdit = (EditText) fourthView.findViewById(R.id.edit_fabu);
        addFourthButton = (LinearLayout) fourthView.findViewById(R.id.lay_add_jixu);
        fourthImageGrid = (InnerGridView) fourthView.findViewById(R.id.imageListGv);
        fourthImageAdapter = new NewImageFabuAdapter(FabuJianhaoActivity.this);
        fourthImageAdapter.setMaxCount(6);
        fourthImageGrid.setAdapter(fourthImageAdapter);
        fourthImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                fourthImageAdapter.removeImage(position);
                if (draftImageList != null) {
                    if (entryType == 0) {
                        draftImageList.remove(position);
                    }
                }
                fourthImageList.remove(position);
                fourthImageAdapter.notifyDataSetChanged();
            }
        });
        fourthImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0 && fourthImageAdapter.getCount() == 1 && !fourthImageAdapter.isFull()) {
                    fourthSelectMode = 2;
                } else if (fourthImageAdapter.isFull() && fourthImageAdapter.getCount() == 1) {
                    fourthSelectMode = 1;
                } else {
                    fourthSelectMode = 0;
                }
                if (position == fourthImageAdapter.getCount() - 1 && !fourthImageAdapter.isFull()) {
                    RxPermissions.getInstance(FabuJianhaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (!granted) {
                                        ActivityUtil.requestPermissions(FabuJianhaoActivity.this);
                                    } else {
                                        startImagePick(4, fourthImageList.size());
                                    }
                                }
                            });
                } else {

                    if (fourthSelectMode == 1) {
                        Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                        intent.putExtra("Duan", 4);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 20);
                    } else {
                        Intent intent = new Intent(FabuJianhaoActivity.this, JianImgSeletorActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("mainId", "" + mainId);
                        intent.putExtra("photo", 0);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) fourthImageList);
                        intent.putExtra("Duan", 1);
                        intent.putExtra("commendId", commendId);
                        intent.putExtra("one", 1);
                        startActivityForResult(intent, 14);
                    }
                }
            }
        });

        // Becomes child 3 and is filled from goodsList index 3.
        itemContainer.addView(fourthView);
        fourthDescEdit.setText(goodsList.get(3).getText());
        fourthImageList.addAll(goodsList.get(3).getImgList());
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < fourthImageList.size(); i++) {
            stringList.add(fourthImageList.get(i).getImgUrl());
        }
        fourthImageAdapter.addImages(stringList);
        fourthImageAdapter.notifyDataSetChanged();
    }

    /**
     * 第五项
     */
    private void restoreFifthItem() {
        // Hides the first four add buttons; all four items must already be restored.
        addFirstButton.setVisibility(View.GONE);//去掉前面各项的加号
        addSecondButton.setVisibility(View.GONE);
        addThirdButton.setVisibility(View.GONE);
        addFourthButton.setVisibility(View.GONE);
        final View fifthView = LayoutInflater.from(FabuJianhaoActivity.this).inflate(R.layout.item_newfabu_jianhao, itemContainer, false);
        LinearLayout leixingLayout = (LinearLayout) fifthView.findViewById(R.id.lay_leixing);
        leixingLayout.setVisibility(View.GONE);
        fifthView.findViewById(R.id.view_jiange).setVisibility(View.VISIBLE);
        fifthView.findViewById(R.id.view_jiange1).setVisibility(View.GONE);
        fifthDescEdit = (EditText) fifthView.findViewById(R.id.edit_fabu);
        addFifthButton = (LinearLayout) fifthView.findViewById(R.id.lay_add_jixu);
        fifthImageGrid = (InnerGridView) fifthView.findViewById(R.id.imageListGv);
        fifthImageAdapter = new NewImageFabuAdapter(FabuJianhaoActivity.this);
        fifthImageAdapter.setMaxCount(6);
        fifthImageGrid.setAdapter(fifthImageAdapter);
        fifthImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                fifthImageAdapter.removeImage(position);
                if (draftImageList != null) {
                    if (entryType == 0) {
                        draftImageList.remove(position);
                    }
                }
                fifthImageList.remove(position);
                fifthImageAdapter.notifyDataSetChanged();
            }
        });
        fifthImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0 && fifthImageAdapter.getCount() == 1 && !fifthImageAdapter.isFull()) {
                    fifthSelectMode = 2;
                } else if (fifthImageAdapter.isFull() && fifthImageAdapter.getCount() == 1) {
                    fifthSelectMode = 1;
                } else {
                    fifthSelectMode = 0;
                }
                if (position == fifthImageAdapter.getCount() - 1 && !fifthImageAdapter.isFull()) {
                    RxPermissions.getInstance(FabuJianhaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (!granted) {
                                        ActivityUtil.requestPermissions(FabuJianhaoActivity.this);
                                    } else {
                                        startImagePick(5, fifthImageList.size());
                                    }
                                }
                            });
                } else {

                    if (fifthSelectMode == 1) {
                        Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                        intent.putExtra("Duan", 5);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 21);
                    } else {
                        Intent intent = new Intent(FabuJianhaoActivity.this, JianImgSeletorActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("mainId", "" + mainId);
                        intent.putExtra("photo", 0);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) fifthImageList);
                        intent.putExtra("Duan", 1);
                        intent.putExtra("commendId", commendId);
                        intent.putExtra("one", 1);
                        startActivityForResult(intent, 15);
                    }
                }
            }
        });

        // Becomes child 4 and is filled from goodsList index 4.
        itemContainer.addView(fifthView);
        fifthDescEdit.setText(goodsList.get(4).getText());
        fifthImageList.addAll(goodsList.get(4).getImgList());
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < fifthImageList.size(); i++) {
            stringList.add(fifthImageList.get(i).getImgUrl());
        }
        fifthImageAdapter.addImages(stringList);
        fifthImageAdapter.notifyDataSetChanged();
    }

    /**
     * 第六项
     */
    private void restoreSixthItem() {
        // Hides all five earlier add buttons; the sixth item adds no add button of its own.
        addFirstButton.setVisibility(View.GONE);//去掉前面各项的加号
        addSecondButton.setVisibility(View.GONE);
        addThirdButton.setVisibility(View.GONE);
        addFourthButton.setVisibility(View.GONE);
        addFifthButton.setVisibility(View.GONE);
        final View sixthView = LayoutInflater.from(this).inflate(R.layout.item_newfabu_jianhao, itemContainer, false);
        LinearLayout leixingLayout = (LinearLayout) sixthView.findViewById(R.id.lay_leixing);
        leixingLayout.setVisibility(View.GONE);
        sixthView.findViewById(R.id.view_jiange).setVisibility(View.VISIBLE);
        sixthView.findViewById(R.id.view_jiange1).setVisibility(View.GONE);
        sixthDescEdit = (EditText) sixthView.findViewById(R.id.edit_fabu);
        ImageView img = (ImageView) sixthView.findViewById(R.id.img_jiahao);
        TextView text = (TextView) sixthView.findViewById(R.id.tet_add_jixu);
        img.setVisibility(View.GONE);
        // Same end marker as the sixth item made by an add button.
        text.setText("小主，到底了哦！");
        sixthImageGrid = (InnerGridView) sixthView.findViewById(R.id.imageListGv);
        sixthImageAdapter = new NewImageFabuAdapter(FabuJianhaoActivity.this);
        sixthImageAdapter.setMaxCount(6);
        sixthImageGrid.setAdapter(sixthImageAdapter);
        sixthImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                sixthImageAdapter.removeImage(position);
                if (draftImageList != null) {
                    if (entryType == 0) {
                        draftImageList.remove(position);
                    }
                }
                sixthGoodsImageList.remove(position);
                sixthImageAdapter.notifyDataSetChanged();
            }
        });
        sixthImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0 && sixthImageAdapter.getCount() == 1 && !sixthImageAdapter.isFull()) {
                    sixthSelectMode = 2;
                } else if (sixthImageAdapter.isFull() && sixthImageAdapter.getCount() == 1) {
                    sixthSelectMode = 1;
                } else {
                    sixthSelectMode = 0;
                }

                if (position == sixthImageAdapter.getCount() - 1 && !sixthImageAdapter.isFull()) {
                    RxPermissions.getInstance(FabuJianhaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (!granted) {
                                        ActivityUtil.requestPermissions(FabuJianhaoActivity.this);
                                    } else {
                                        startImagePick(6, sixthGoodsImageList.size());
                                    }
                                }
                            });
                } else {
                    if (sixthSelectMode == 1) {
                        Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) secondImageList);
                        intent.putExtra("Duan", 6);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 22);
                    } else {
                        Intent intent = new Intent(FabuJianhaoActivity.this, JianImgSeletorActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("mainId", "" + mainId);
                        intent.putExtra("photo", 0);
                        intent.putExtra("STRINGLIST", (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) sixthGoodsImageList);
                        intent.putExtra("Duan", 1);
                        intent.putExtra("commendId", commendId);
                        intent.putExtra("one", 1);
                        startActivityForResult(intent, 16);
                    }
                }
            }
        });

        // Becomes child 5 and is filled from goodsList index 5, the last entry the screen reads.
        itemContainer.addView(sixthView);
        sixthDescEdit.setText(goodsList.get(5).getText());
        sixthGoodsImageList.addAll(goodsList.get(5).getImgList());
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < sixthGoodsImageList.size(); i++) {
            stringList.add(sixthGoodsImageList.get(i).getImgUrl());
        }
        sixthImageAdapter.addImages(stringList);
        sixthImageAdapter.notifyDataSetChanged();
    }

    /**
     * 图片选择:起动选择界面
     */
    private void startImagePick(int pickCode, int imageSize) {
        // The pick code is the item number, 1 to 6, and becomes the request code when the camera
        // option is chosen.
        showPickPopup(pickCode, imageSize);
    }

    /**
     * Rebuilds an adapter to mirror a replaced image list: the old entries go first, then the new
     * URLs are added in list order.
     */
    private void showImageList(NewImageFabuAdapter adapter, List<FabuGoodsBean.GoodsList.ImgListBean> images) {
        // Always removes index 0 until the count reaches zero; three shown images take three
        // removals.
        while (adapter.getImageCount() > 0) {
            adapter.removeImage(0);
        }
        // The list may be empty; the adapter then ends up with no images.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            stringList.add(images.get(i).getImgUrl());
        }
        adapter.addImages(stringList);
    }

    /**
     * 弹出图片选择:弹出图片选择框
     */
    private void showPickPopup(final int pickCode, final int imageSize) {
        // The popup's review option is always hidden; the rest depends on the item and its mode.
        final ArticlePublishPupWindow popup = new ArticlePublishPupWindow(FabuJianhaoActivity.this);
        popup.reviewView.setVisibility(View.GONE);
        // The video option shows only on the first item and only while firstSelectMode is not 0,
        // as when it holds just the add cell (mode 2); every other item always hides it.
        if (pickCode == 1) {
            if (firstSelectMode == 0) {
                popup.uploadVideoView.setVisibility(View.GONE);
            }
        } else {
            popup.uploadVideoView.setVisibility(View.GONE);
        }
        // Each option closes the popup first.
        popup.setPublishListener(new ArticlePublishPupWindow.OnPublishActionListener() {

            @Override
            public void onCloseClicked() {
                popup.dismiss();
            }

            @Override
            public void onOptionClicked(int index) {
                popup.dismiss();
                // Index 0 is the camera, 1 the album picker, and any other index opens the order
                // screen.
                if (index == 0) {
                    // 拍照
                    Intent intent = new Intent(FabuJianhaoActivity.this, ArticleCameraActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 0);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                    intent.putExtra("Duan", 1);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    // The item number is the request code, so the result lands in the append
                    // branches 1 to 6 for that item.
                    startActivityForResult(intent, pickCode);

                } else if (index == 1) {
                    // 从相册选取
                    ImagePicker.getInstance()
                            .setTitle("演示平台")
                            .showCamera(false)
                            .showImage(true)
                            .showVideo(true)
                            .setMaxCount(1)
                            .setImageLoader(new GlideImageLoader())
                            .start(FabuJianhaoActivity.this, 10022);

                } else {
                    // Started without a result, so nothing from that screen comes back into this
                    // one.
                    Intent intent = new Intent(FabuJianhaoActivity.this, OnlineRetailersOrderActivity.class);
                    intent.putExtra("order", 5);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Request codes for ChooseGoodShopActivity; onActivityResult tests their literal values 10001
     * to 10006, so the two must be changed together.
     */
    private final int shopPickCode1 = 10001;
    private final int shopPickCode2 = 10002;
    private final int shopPickCode3 = 10003;
    private final int shopPickCode4 = 10004;
    private final int shopPickCode5 = 10005;
    private final int shopPickCode6 = 10006;
    private final int shopPickCode7 = 10007;
    /**
     * Single-pick codes matched in galleryCallback and in the camera branches of onActivityResult,
     * one per item.
     */
    private final int firstPickCode = 111;
    private final int secondPickCode = 121;
    private final int thirdPickCode = 131;
    private final int fourthPickCode = 141;
    private final int fifthPickCode = 151;
    private final int sixthPickCode = 161;
    /**
     * Multi-pick codes matched in galleryCallback; they pass every selected path and photo 1 to
     * the crop screen.
     */
    private final int firstMultiPickCode = 1001;
    private final int secondMultiPickCode = 1002;
    private final int thirdMultiPickCode = 1003;
    private final int fourthMultiPickCode = 1004;
    private final int fifthMultiPickCode = 1005;
    private final int sixthMultiPickCode = 1006;

    /**
     * Must equal the value passed to ImagePicker.start in showPickPopup, since the album result is
     * matched against it.
     */
    private final int cropPickCode = 10022;

    /**
     * Read as a fallback in the camera branches when the result carries no data URI.
     */
    Uri cameraUri;
    /**
     * Read only on a new post, where 0 lets the launcher's media fill the first item.
     */
    private int duan;
    /**
     * Read from an int extra; 0 means no existing recommendation, and createRecommend then sends
     * null instead of an id.
     */
    private long commendId;
    /**
     * "0" selects create and any other number update in submitRecommend; it is also forwarded to
     * every picking screen.
     */
    private String mainId;
    /**
     * Latest single selection handed to the crop screen; it starts null until a pick sets it.
     */
    private List<String> pickedPaths;
    /**
     * Each single-pick code takes the first returned path and sends it to the crop screen with
     * that item's request code, 1 to 6, so it comes back as an append; the multi-pick codes send
     * every path with photo 1.
     */
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int pickCode, final List<PhotoInfo> list) {
            if (pickCode == firstPickCode) { // 从图库选取回调
                if (list != null) {
                    pickedPaths = new ArrayList<>();
                    // Only index 0 is read here, so a single-pick result is treated as one photo.
                    pickedPaths.add(list.get(0).getPhotoPath());
                    if (pickedPaths == null || pickedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(1, firstImageList.size());
                        return;
                    }
                    // Request 1 comes back in onActivityResult as an append to the first item.
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 0);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                    intent.putExtra("Duan", 1);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 1);
                }
            } else if (pickCode == secondPickCode) { // 从图库选取回调
                if (list != null) {
                    pickedPaths = new ArrayList<>();
                    pickedPaths.add(list.get(0).getPhotoPath());
                    if (pickedPaths == null || pickedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(2, secondImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 0);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                    intent.putExtra("Duan", 2);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 2);
                }
            } else if (pickCode == thirdPickCode) { // 从图库选取回调
                if (list != null) {
                    pickedPaths = new ArrayList<>();
                    pickedPaths.add(list.get(0).getPhotoPath());
                    if (pickedPaths == null || pickedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(3, thirdImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 0);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                    intent.putExtra("Duan", 3);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 3);
                }
            } else if (pickCode == fourthPickCode) { // 从图库选取回调
                if (list != null) {
                    pickedPaths = new ArrayList<>();
                    pickedPaths.add(list.get(0).getPhotoPath());
                    if (pickedPaths == null || pickedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(4, fourthImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 0);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                    intent.putExtra("Duan", 4);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 4);
                }
            } else if (pickCode == fifthPickCode) { // 从图库选取回调
                if (list != null) {
                    pickedPaths = new ArrayList<>();
                    pickedPaths.add(list.get(0).getPhotoPath());
                    if (pickedPaths == null || pickedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(5, fifthImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 0);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                    intent.putExtra("Duan", 5);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 5);
                }
            } else if (pickCode == sixthPickCode) { // 从图库选取回调
                if (list != null) {
                    pickedPaths = new ArrayList<>();
                    pickedPaths.add(list.get(0).getPhotoPath());
                    if (pickedPaths == null || pickedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(6, sixthGoodsImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 0);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("Duan", 6);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 6);
                }
            } else if (pickCode == firstMultiPickCode) { // 从图库选取回调
                if (list != null) {
                    // Keeps the library's order, so the crop screen and later the item see the
                    // photos as selected.
                    List<String> selectedPaths = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        selectedPaths.add(list.get(i).getPhotoPath());
                    }
                    if (selectedPaths == null || selectedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(1, firstImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    // photo 1 marks the multi-photo hand-off; the single-pick branches send 0.
                    intent.putExtra("photo", 1);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) selectedPaths);
                    intent.putExtra("Duan", 1);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 1);
                }
            } else if (pickCode == secondMultiPickCode) { // 从图库选取回调
                if (list != null) {
                    List<String> selectedPaths = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        selectedPaths.add(list.get(i).getPhotoPath());
                    }
                    if (selectedPaths == null || selectedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(2, secondImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 1);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) selectedPaths);
                    intent.putExtra("Duan", 2);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 2);
                }
            } else if (pickCode == thirdMultiPickCode) { // 从图库选取回调
                if (list != null) {
                    List<String> selectedPaths = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        selectedPaths.add(list.get(i).getPhotoPath());
                    }
                    if (selectedPaths == null || selectedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(3, thirdImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 1);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) selectedPaths);
                    intent.putExtra("Duan", 3);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 3);
                }
            } else if (pickCode == fourthMultiPickCode) { // 从图库选取回调
                if (list != null) {
                    List<String> selectedPaths = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        selectedPaths.add(list.get(i).getPhotoPath());
                    }
                    if (selectedPaths == null || selectedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(4, fourthImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 1);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) selectedPaths);
                    intent.putExtra("Duan", 4);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 4);
                }
            } else if (pickCode == fifthMultiPickCode) { // 从图库选取回调
                if (list != null) {
                    List<String> selectedPaths = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        selectedPaths.add(list.get(i).getPhotoPath());
                    }
                    if (selectedPaths == null || selectedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(5, fifthImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 1);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) selectedPaths);
                    intent.putExtra("Duan", 5);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 5);
                }
            } else if (pickCode == sixthMultiPickCode) { // 从图库选取回调
                if (list != null) {
                    List<String> selectedPaths = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        selectedPaths.add(list.get(i).getPhotoPath());
                    }
                    if (selectedPaths == null || selectedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(6, sixthGoodsImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 1);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) selectedPaths);
                    intent.putExtra("Duan", 6);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 6);
                }
            }
        }

        @Override
        public void onHanlderFailure(int pickCode, String errorMsg) {
            // Any picker failure closes the whole screen without saving.
            finish();
        }
    };

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code, so lists and adapters
        // stay as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Recreated when an intent extra left it null, since the append branches clear and fill
        // it.
        if (draftImageList == null) {
            draftImageList = new ArrayList<>();
        }
        // Append for item 1: draftImageList becomes the current list plus the returned entries,
        // which also join firstImageList and the adapter. With two images and three returned, both
        // lists hold five.
        if (requestCode == 1) {
            draftImageList.clear();
            draftImageList.addAll(firstImageList);
            // The returned list is used as-is and must be present in the result, since its size is
            // read straight away.
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getImgUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                firstImageList.add(newImageList.get(i));
            }
            firstImageAdapter.addImages(stringList);
            // Restores the six-image limit, even if the item was capped at one for a video.
            firstImageAdapter.setMaxCount(6);
            firstImageAdapter.notifyDataSetChanged();
            // Mode 0 means the item now has images, which also hides the video option in
            // showPickPopup for the first item.
            firstSelectMode = 0;
        } else if (requestCode == 2) {
            draftImageList.clear();
            draftImageList.addAll(secondImageList);
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getImgUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                secondImageList.add(newImageList.get(i));
            }
            secondImageAdapter.addImages(stringList);
            secondImageAdapter.setMaxCount(6);
            secondImageAdapter.notifyDataSetChanged();
            secondSelectMode = 0;
        } else if (requestCode == 3) {
            draftImageList.clear();
            draftImageList.addAll(thirdImageList);
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getImgUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                thirdImageList.add(newImageList.get(i));
            }
            thirdImageAdapter.addImages(stringList);
            thirdImageAdapter.setMaxCount(6);
            thirdImageAdapter.notifyDataSetChanged();
            thirdSelectMode = 0;
        } else if (requestCode == 4) {
            draftImageList.clear();
            draftImageList.addAll(fourthImageList);
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getImgUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                fourthImageList.add(newImageList.get(i));
            }
            fourthImageAdapter.addImages(stringList);
            fourthImageAdapter.setMaxCount(6);
            fourthImageAdapter.notifyDataSetChanged();
            fourthSelectMode = 0;

        } else if (requestCode == 5) {
            draftImageList.clear();
            draftImageList.addAll(fifthImageList);
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getImgUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                fifthImageList.add(newImageList.get(i));
            }
            fifthImageAdapter.addImages(stringList);
            fifthImageAdapter.setMaxCount(6);
            fifthImageAdapter.notifyDataSetChanged();
            fifthSelectMode = 0;
        } else if (requestCode == 6) {
            draftImageList.clear();
            draftImageList.addAll(sixthGoodsImageList);
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getImgUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                sixthGoodsImageList.add(newImageList.get(i));
            }
            sixthImageAdapter.addImages(stringList);
            sixthImageAdapter.setMaxCount(6);
            sixthImageAdapter.notifyDataSetChanged();
            sixthSelectMode = 0;
        } else if (requestCode == 11) {
            // A new list object replaces the field, so nothing that held the old list sees the
            // change.
            firstImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            showImageList(firstImageAdapter, firstImageList);
            firstImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 12) {
            secondImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            showImageList(secondImageAdapter, secondImageList);
            secondImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 13) {
            thirdImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            showImageList(thirdImageAdapter, thirdImageList);
            thirdImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 14) {
            fourthImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            showImageList(fourthImageAdapter, fourthImageList);
            fourthImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 15) {
            fifthImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            showImageList(fifthImageAdapter, fifthImageList);
            fifthImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 16) {
            sixthGoodsImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            showImageList(sixthImageAdapter, sixthGoodsImageList);
            sixthImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 17) {
            draftImageList.clear();
            draftImageList.addAll(firstImageList);
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getFirstFrameUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                firstImageList.add(newImageList.get(i));
            }
            // A lone existing entry is removed so the frame replaces it instead of sitting beside
            // it.
            if (firstImageAdapter.getImageCount() == 1) {
                firstImageAdapter.removeImage(0);
            }
            firstImageAdapter.addImages(stringList);
            firstImageAdapter.setMaxCount(1);
            // Only the first item's add button is hidden on a video result; requests 18 to 22
            // leave theirs as they are.
            addFirstButton.setVisibility(View.GONE);
            firstImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 18) {
            draftImageList.clear();
            draftImageList.addAll(secondImageList);
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getFirstFrameUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                secondImageList.add(newImageList.get(i));
            }
            if (secondImageAdapter.getImageCount() == 1) {
                secondImageAdapter.removeImage(0);
            }
            secondImageAdapter.addImages(stringList);
            secondImageAdapter.setMaxCount(1);
            secondImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 19) {
            draftImageList.clear();
            draftImageList.addAll(thirdImageList);
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getFirstFrameUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                thirdImageList.add(newImageList.get(i));
            }
            if (thirdImageAdapter.getImageCount() == 1) {
                thirdImageAdapter.removeImage(0);
            }
            thirdImageAdapter.addImages(stringList);
            thirdImageAdapter.setMaxCount(1);
            thirdImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 20) {
            draftImageList.clear();
            draftImageList.addAll(fourthImageList);
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getFirstFrameUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                fourthImageList.add(newImageList.get(i));
            }
            if (fourthImageAdapter.getImageCount() == 1) {
                fourthImageAdapter.removeImage(0);
            }
            fourthImageAdapter.addImages(stringList);
            fourthImageAdapter.setMaxCount(1);
            fourthImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 21) {
            draftImageList.clear();
            draftImageList.addAll(fifthImageList);
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getFirstFrameUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                fifthImageList.add(newImageList.get(i));
            }
            if (fifthImageAdapter.getImageCount() == 1) {
                fifthImageAdapter.removeImage(0);
            }
            fifthImageAdapter.addImages(stringList);
            fifthImageAdapter.setMaxCount(1);
            fifthImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 22) {
            draftImageList.clear();
            draftImageList.addAll(sixthGoodsImageList);
            newImageList = (ArrayList<FabuGoodsBean.GoodsList.ImgListBean>) data.getSerializableExtra("IMGLIST");
            draftImageList.addAll(newImageList);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < newImageList.size(); i++) {
                stringList.add(newImageList.get(i).getFirstFrameUrl());
            }
            for (int i = 0; i < newImageList.size(); i++) {
                sixthGoodsImageList.add(newImageList.get(i));
            }
            if (sixthImageAdapter.getImageCount() == 1) {
                sixthImageAdapter.removeImage(0);
            }
            sixthImageAdapter.addImages(stringList);
            sixthImageAdapter.setMaxCount(1);
            sixthImageAdapter.notifyDataSetChanged();
        } else if (requestCode == 10001) {
            int type = data.getIntExtra("type", 0);
            int position = data.getIntExtra("position", 0);
            String shopName = data.getStringExtra("name");
            String shopId = data.getStringExtra("id");
            String shopCount = "";
            double shopPrice = 0;
            String shopImgUrl = "";
            // Goods keep id, name, image, price (0 when absent) and the sales figure prefixed with
            // "销量"; the card shows the raw figure.
            if (type == 0) {
                shopCount = data.getStringExtra("num");
                shopPrice = data.getDoubleExtra("price", 0);
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendGoodsBean bean = new FabuGoodsBean.GoodsList.RecommendGoodsBean();
                bean.setGoodsId(shopId);
                bean.setGoodsName(shopName);
                bean.setGoodsImage(shopImgUrl);
                bean.setGoodsPrice(shopPrice);
                bean.setGoodsDescription("销量" + shopCount);
                goodsList.get(0).setRecommendGoods(bean);
            } else {
                shopCount = data.getStringExtra("num");
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendShopBean bean = new FabuGoodsBean.GoodsList.RecommendShopBean();
                bean.setShopId(shopId);
                bean.setShopImage(shopImgUrl);
                bean.setShopName(shopName);
                bean.setShopDescription(shopCount);
                goodsList.get(0).setRecommendShop(bean);
            }
            // The card becomes visible and the label switches to "已关联"; the delete image reverses
            // both.
            firstShopLayout.setVisibility(View.VISIBLE);
            firstSelectShopText.setText("已关联");
            firstShopNameText.setText(shopName);
            // Glide loads the picked image into the first item's card; the later branches do the
            // same for their own cards.
            Glide.with(this).load(shopImgUrl).into(firstShopImage);
            firstShopTitleText.setText(shopCount);
        } else if (requestCode == 10002) {
            int type = data.getIntExtra("type", 0);
            int position = data.getIntExtra("position", 0);
            String shopName = data.getStringExtra("name");
            String shopId = data.getStringExtra("id");
            String shopCount = "";
            double shopPrice = 0;
            String shopImgUrl = "";
            if (type == 0) {
                shopCount = data.getStringExtra("num");
                shopPrice = data.getDoubleExtra("price", 0);
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendGoodsBean bean = new FabuGoodsBean.GoodsList.RecommendGoodsBean();
                bean.setGoodsId(shopId);
                bean.setGoodsName(shopName);
                bean.setGoodsImage(shopImgUrl);
                bean.setGoodsPrice(shopPrice);
                bean.setGoodsDescription("销量" + shopCount);
                goodsList.get(1).setRecommendGoods(bean);
            } else {
                shopCount = data.getStringExtra("num");
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendShopBean bean = new FabuGoodsBean.GoodsList.RecommendShopBean();
                bean.setShopId(shopId);
                bean.setShopImage(shopImgUrl);
                bean.setShopName(shopName);
                bean.setShopDescription(shopCount);
                goodsList.get(1).setRecommendShop(bean);
            }
            secondShopLayout.setVisibility(View.VISIBLE);
            secondSelectShopText.setText("已关联");
            secondShopNameText.setText(shopName);
            Glide.with(this).load(shopImgUrl).into(secondShopImage);
            secondShopTitleText.setText(shopCount);
        } else if (requestCode == 10003) {
            int type = data.getIntExtra("type", 0);
            int position = data.getIntExtra("position", 0);
            String shopName = data.getStringExtra("name");
            String shopId = data.getStringExtra("id");
            String shopCount = "";
            double shopPrice = 0;
            String shopImgUrl = "";
            if (type == 0) {
                shopCount = data.getStringExtra("num");
                shopPrice = data.getDoubleExtra("price", 0);
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendGoodsBean bean = new FabuGoodsBean.GoodsList.RecommendGoodsBean();
                bean.setGoodsId(shopId);
                bean.setGoodsName(shopName);
                bean.setGoodsImage(shopImgUrl);
                bean.setGoodsPrice(shopPrice);
                bean.setGoodsDescription("销量" + shopCount);
                goodsList.get(2).setRecommendGoods(bean);
            } else {
                shopCount = data.getStringExtra("num");
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendShopBean bean = new FabuGoodsBean.GoodsList.RecommendShopBean();
                bean.setShopId(shopId);
                bean.setShopImage(shopImgUrl);
                bean.setShopName(shopName);
                bean.setShopDescription(shopCount);
                goodsList.get(2).setRecommendShop(bean);
            }
            thirdShopLayout.setVisibility(View.VISIBLE);
            thirdSelectShopText.setText("已关联");
            thirdShopNameText.setText(shopName);
            Glide.with(this).load(shopImgUrl).into(thirdShopImage);
            thirdShopTitleText.setText(shopCount);
        } else if (requestCode == 10004) {
            int type = data.getIntExtra("type", 0);
            int position = data.getIntExtra("position", 0);
            String shopName = data.getStringExtra("name");
            String shopId = data.getStringExtra("id");
            String shopCount = "";
            double shopPrice = 0;
            String shopImgUrl = "";
            if (type == 0) {
                shopCount = data.getStringExtra("num");
                shopPrice = data.getDoubleExtra("price", 0);
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendGoodsBean bean = new FabuGoodsBean.GoodsList.RecommendGoodsBean();
                bean.setGoodsId(shopId);
                bean.setGoodsName(shopName);
                bean.setGoodsImage(shopImgUrl);
                bean.setGoodsPrice(shopPrice);
                bean.setGoodsDescription("销量" + shopCount);
                goodsList.get(3).setRecommendGoods(bean);
            } else {
                shopCount = data.getStringExtra("num");
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendShopBean bean = new FabuGoodsBean.GoodsList.RecommendShopBean();
                bean.setShopId(shopId);
                bean.setShopImage(shopImgUrl);
                bean.setShopName(shopName);
                bean.setShopDescription(shopCount);
                goodsList.get(3).setRecommendShop(bean);
            }
            fourthShopLayout.setVisibility(View.VISIBLE);
            fourthSelectShopText.setText("已关联");
            fourthShopNameText.setText(shopName);
            Glide.with(this).load(shopImgUrl).into(fourthShopImage);
            fourthShopTitleText.setText(shopCount);
        } else if (requestCode == 10005) {
            int type = data.getIntExtra("type", 0);
            int position = data.getIntExtra("position", 0);
            String shopName = data.getStringExtra("name");
            String shopId = data.getStringExtra("id");
            String shopCount = "";
            double shopPrice = 0;
            String shopImgUrl = "";
            if (type == 0) {
                shopCount = data.getStringExtra("num");
                shopPrice = data.getDoubleExtra("price", 0);
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendGoodsBean bean = new FabuGoodsBean.GoodsList.RecommendGoodsBean();
                bean.setGoodsId(shopId);
                bean.setGoodsName(shopName);
                bean.setGoodsImage(shopImgUrl);
                bean.setGoodsPrice(shopPrice);
                bean.setGoodsDescription("销量" + shopCount);
                goodsList.get(4).setRecommendGoods(bean);
            } else {
                shopCount = data.getStringExtra("num");
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendShopBean bean = new FabuGoodsBean.GoodsList.RecommendShopBean();
                bean.setShopId(shopId);
                bean.setShopImage(shopImgUrl);
                bean.setShopName(shopName);
                bean.setShopDescription(shopCount);
                goodsList.get(4).setRecommendShop(bean);
            }
            fifthShopLayout.setVisibility(View.VISIBLE);
            fifthSelectShopText.setText("已关联");
            fifthShopNameText.setText(shopName);
            Glide.with(this).load(shopImgUrl).into(fifthShopImage);
            fifthShopTitleText.setText(shopCount);
        } else if (requestCode == 10006) {
            int type = data.getIntExtra("type", 0);
            int position = data.getIntExtra("position", 0);
            String shopName = data.getStringExtra("name");
            String shopId = data.getStringExtra("id");
            String shopCount = "";
            double shopPrice = 0;
            String shopImgUrl = "";
            if (type == 0) {
                shopCount = data.getStringExtra("num");
                shopPrice = data.getDoubleExtra("price", 0);
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendGoodsBean bean = new FabuGoodsBean.GoodsList.RecommendGoodsBean();
                bean.setGoodsId(shopId);
                bean.setGoodsName(shopName);
                bean.setGoodsImage(shopImgUrl);
                bean.setGoodsPrice(shopPrice);
                bean.setGoodsDescription("销量" + shopCount);
                goodsList.get(5).setRecommendGoods(bean);
            } else {
                shopCount = data.getStringExtra("num");
                shopImgUrl = data.getStringExtra("img");
                FabuGoodsBean.GoodsList.RecommendShopBean bean = new FabuGoodsBean.GoodsList.RecommendShopBean();
                bean.setShopId(shopId);
                bean.setShopImage(shopImgUrl);
                bean.setShopName(shopName);
                bean.setShopDescription(shopCount);
                goodsList.get(5).setRecommendShop(bean);
            }
            sixthShopLayout.setVisibility(View.VISIBLE);
            sixthSelectShopText.setText("已关联");
            sixthShopNameText.setText(shopName);
            Glide.with(this).load(shopImgUrl).into(sixthShopImage);
            sixthShopTitleText.setText(shopCount);
        } else if (requestCode == cropPickCode) { // 相册选取返回
            if (resultCode == RESULT_OK) {
                List<String> resultData = data.getStringArrayListExtra("selectItems");
                // Only the first returned path is used, and only when it is non-empty.
                if (resultData != null && resultData.size() > 0 && !TextUtils.isEmpty(resultData.get(0))) {
                    File file = new File(resultData.get(0).toString());
                    // A path with no file behind it ends the handling silently.
                    if (!file.exists()) {
                        return;
                    }
                    // Size decides the route: above 150 MiB the video is refused, above 30 MiB it
                    // is compressed first, and otherwise it goes straight on. A 45 MiB file is
                    // compressed; a 10 MiB file is not.
                    if (file.length() > 150 * 1024 * 1024) {
                        ToastUtils.showToast(App.getContext(), "视频资源过大");

                    } else if (file.length() > 30 * 1024 * 1024) {
                        compressAndAddVideo(resultData.get(0));
                    } else {
                        // The video goes to VideoAddActivity for the first item (Duan 1), and the
                        // result returns as request 17.
                        Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                        intent.putExtra("videoURL", resultData.get(0).toString());
                        intent.putExtra("Duan", 1);
                        startActivityForResult(intent, 17);
                    }
                }
            }

        } else if (requestCode == firstPickCode) {
            // Camera result for item 1: the data URI wins, and cameraUri is used only when the
            // result carries none.
            Uri outputUri = null;
            if (data != null && data.getData() != null) {
                outputUri = data.getData();
            }
            if (outputUri == null && cameraUri != null) {
                outputUri = cameraUri;
            }
            if (outputUri != null) {
                pickedPaths = new ArrayList<>();
                pickedPaths.add(outputUri.toString().replace("file://", ""));
                if (pickedPaths == null || pickedPaths.size() == 0) {
                    ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                    startImagePick(1, firstImageList.size());
                    return;
                }
                // Request 1 brings the cropped result back as an append to the first item; the
                // branches below do the same for items 2 to 6 with requests 2 to 6.
                Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                intent.putExtra("mainId", "" + mainId);
                intent.putExtra("photo", 0);
                intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                intent.putExtra("Duan", 1);
                intent.putExtra("commendId", commendId);
                intent.putExtra("one", 1);
                startActivityForResult(intent, 1);
            }
        } else if (requestCode == secondPickCode) {
            Uri outputUri = null;
            if (data != null && data.getData() != null) {
                outputUri = data.getData();
            }
            if (outputUri == null && cameraUri != null) {
                outputUri = cameraUri;
            }
            if (outputUri != null) {
                pickedPaths = new ArrayList<>();
                pickedPaths.add(outputUri.toString().replace("file://", ""));
                if (pickedPaths == null || pickedPaths.size() == 0) {
                    ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                    startImagePick(2, secondImageList.size());
                    return;
                }
                Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                intent.putExtra("mainId", "" + mainId);
                intent.putExtra("photo", 0);
                intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                intent.putExtra("Duan", 2);
                intent.putExtra("commendId", commendId);
                intent.putExtra("one", 1);
                startActivityForResult(intent, 2);
            }
        } else if (requestCode == thirdPickCode) {
            {
                Uri outputUri = null;
                if (data != null && data.getData() != null) {
                    outputUri = data.getData();
                }
                if (outputUri == null && cameraUri != null) {
                    outputUri = cameraUri;
                }
                if (outputUri != null) {
                    pickedPaths = new ArrayList<>();
                    pickedPaths.add(outputUri.toString().replace("file://", ""));
                    if (pickedPaths == null || pickedPaths.size() == 0) {
                        ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                        startImagePick(3, thirdImageList.size());
                        return;
                    }
                    Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                    intent.putExtra("mainId", "" + mainId);
                    intent.putExtra("photo", 0);
                    intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                    intent.putExtra("Duan", 3);
                    intent.putExtra("commendId", commendId);
                    intent.putExtra("one", 1);
                    startActivityForResult(intent, 3);
                }
            }
        } else if (requestCode == fourthPickCode) {
            Uri outputUri = null;
            if (data != null && data.getData() != null) {
                outputUri = data.getData();
            }
            if (outputUri == null && cameraUri != null) {
                outputUri = cameraUri;
            }
            if (outputUri != null) {
                pickedPaths = new ArrayList<>();
                pickedPaths.add(outputUri.toString().replace("file://", ""));
                if (pickedPaths == null || pickedPaths.size() == 0) {
                    ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                    startImagePick(4, fourthImageList.size());
                    return;
                }
                Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                intent.putExtra("mainId", "" + mainId);
                intent.putExtra("photo", 0);
                intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                intent.putExtra("Duan", 4);
                intent.putExtra("commendId", commendId);
                intent.putExtra("one", 1);
                startActivityForResult(intent, 4);
            }
        } else if (requestCode == fifthPickCode) {
            Uri outputUri = null;
            if (data != null && data.getData() != null) {
                outputUri = data.getData();
            }
            if (outputUri == null && cameraUri != null) {
                outputUri = cameraUri;
            }
            if (outputUri != null) {
                pickedPaths = new ArrayList<>();
                pickedPaths.add(outputUri.toString().replace("file://", ""));
                if (pickedPaths == null || pickedPaths.size() == 0) {
                    ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                    startImagePick(5, fifthImageList.size());
                    return;
                }
                Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                intent.putExtra("mainId", "" + mainId);
                intent.putExtra("photo", 0);
                intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                intent.putExtra("Duan", 5);
                intent.putExtra("commendId", commendId);
                intent.putExtra("one", 1);
                startActivityForResult(intent, 5);
            }
        } else if (requestCode == sixthPickCode) {
            Uri outputUri = null;
            if (data != null && data.getData() != null) {
                outputUri = data.getData();
            }
            if (outputUri == null && cameraUri != null) {
                outputUri = cameraUri;
            }
            if (outputUri != null) {
                pickedPaths = new ArrayList<>();
                pickedPaths.add(outputUri.toString().replace("file://", ""));
                if (pickedPaths == null || pickedPaths.size() == 0) {
                    ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                    startImagePick(6, sixthGoodsImageList.size());
                    return;
                }
                Intent intent = new Intent(FabuJianhaoActivity.this, JianImgCaijianActivity.class);
                intent.putExtra("mainId", "" + mainId);
                intent.putExtra("photo", 0);
                intent.putExtra("commendId", commendId);
                intent.putExtra("Duan", 6);
                intent.putExtra("STRINGLIST", (ArrayList<String>) pickedPaths);
                intent.putExtra("one", 1);
                startActivityForResult(intent, 6);
            }
        }
    }

    //压缩+添加视频
    private void compressAndAddVideo(String videoUrl) {
        // The file name comes from the current time in milliseconds, so each compression writes a
        // new file.
        String lastFileName = "VID_" + System.currentTimeMillis() + ".mp4";
        // Output goes to a folder named "演示平台" at the root of external storage.
        String outputDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "演示平台";
        String outputUrl;
        File dirTest = new File(outputDir);
        // mkdir creates only that one folder level; its result is not checked.
        if (!dirTest.exists()) {
            dirTest.mkdir();
        }
        outputUrl = outputDir + File.separator + lastFileName;
        // Compression runs with callbacks; the output path is read again in onSuccess to check the
        // new size.
        VideoCompress.compressVideoHigh(videoUrl, outputUrl, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                // A progress dialog opens at "0" with a message and is updated from onProgress.
                showDialog1("0");
                setMessage("视频压缩中...");
            }

            @Override
            public void onSuccess() {
                hideDialog1();
                // The compressed file must also fit the 30 MiB limit; a 35 MiB result is refused
                // with a toast.
                File temFile = new File(outputUrl);
                if (temFile.length() > 30 * 1024 * 1024) {
                    ToastUtils.showToast(App.getContext(), "视频资源过大");
                } else {
                    // A small enough result follows the same route as an uncompressed video: first
                    // item, request 17.
                    Intent intent = new Intent(FabuJianhaoActivity.this, VideoAddActivity.class);
                    intent.putExtra("videoURL", outputUrl);
                    intent.putExtra("Duan", 1);
                    startActivityForResult(intent, 17);
                }
            }

            @Override
            public void onFail() {
                // A failed compression only closes the dialog; no message is shown.
                hideDialog1();
            }

            @Override
            public void onProgress(float progress) {
                // Each progress value is formatted before it is shown in the dialog.
                setProcess(NumberFormatter.format(progress));
            }
        });
    }

    /**
     * 创建发布
     */
    private void createRecommend(String title, String isDrafts, String tagType, String json) {
        // The loading dialog opens before the request and is closed by onCompleted, by onError or
        // on success.
        showDialog();
        // commendId 0 is sent as null, so no existing recommendation id goes with a new post.
        String commendIdStr = null;
        if (commendId != 0) {
            commendIdStr = commendId + "";
        }
        // Runs on the main thread because of observeOn below, so the toasts, finish and dialog
        // calls are made on the UI thread.
        Subscriber<ResponseModel> subscriber = new Subscriber<ResponseModel>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel responseModel) {
                handleResponse(responseModel);
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(FabuJianhaoActivity.this, "发布失败");
            }

            private void handleResponse(ResponseModel model) {
                // Status 1 is success; any other status shows the server message and keeps the
                // screen open so the user can retry.
                if (model.getCodeStatus() == 1) {
                    hideDialog();
                    // A published draft is removed from the local store only when the screen was
                    // opened from it.
                    if (entryType == 1) {
                        DatabaseManager.getCache().getNewDraftBeanDao().deleteByKey(draftId);
                    }
                    ToastUtils.showToast(App.getContext(), "发布成功");
                    // Sets the shared flag to 1 and posts a MultiHolder event with 0 on the
                    // default EventBus before the screen closes.
                    AppConfig.notyfit = 1;
                    EventBus.getDefault().post(new MultiHolder(0));
                    finish();
                } else {
                    ToastUtils.showToast(FabuJianhaoActivity.this, model.getMessage());
                }
            }
        };
        // The request is made on the io scheduler; the title, JSON, user id and tag type go with
        // it.
        ServiceFactory.getCartApi().addRecommendDetail(commendIdStr, title, json, App.getInstance().getCurrentUserId(), tagType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 修改发布
     */
    private void updateRecommend(String title, String isDrafts, String tagType, String json) {
        // Same dialog, error and success handling as createRecommend.
        showDialog();
        Subscriber<ResponseModel> subscriber = new Subscriber<ResponseModel>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel responseModel) {
                handleResponse(responseModel);
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(FabuJianhaoActivity.this, "发布失败");
            }

            private void handleResponse(ResponseModel model) {
                // Success also deletes the source draft when entryType is 1, sets the shared flag
                // and posts the same event.
                if (model.getCodeStatus() == 1) {
                    hideDialog();
                    if (entryType == 1) {
                        DatabaseManager.getCache().getNewDraftBeanDao().deleteByKey(draftId);
                    }
                    ToastUtils.showToast(App.getContext(), "发布成功");
                    AppConfig.notyfit = 1;
                    EventBus.getDefault().post(new MultiHolder(0));
                    finish();
                } else {
                    ToastUtils.showToast(FabuJianhaoActivity.this, model.getMessage());
                }
            }
        };
        // Unlike create, this sends the isDrafts value and the recommendation id as a string, so 0
        // goes as "0" rather than null.
        ServiceFactory.getCartApi().addFtRecommendDetail(title, json, App.getInstance().getCurrentUserId(), isDrafts, tagType, commendId + "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


}
