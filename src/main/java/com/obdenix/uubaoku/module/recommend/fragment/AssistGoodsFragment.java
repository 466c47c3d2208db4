/*
 * Lists a user's recommended goods in a two-column grid and lets them publish new content from a
 * photo, several gallery images or a video. initData binds the list and the publish button, and
 * loadGoods appends one page from the recommend API into goodsList, which the adapter shares. The
 * publish button checks permissions and opens showPhotoDialog, whose options start the camera,
 * gallery or video picker; camera and gallery results come back through photoCallback, video
 * through its own subscriber. Each of these paths starts an editing activity, and mode decides
 * which extras go with it.
 */
package com.obdenix.uubaoku.module.recommend.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration3;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.recommend.activity.JianImgCaijianActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoAddActivity;
import com.obdenix.uubaoku.module.recommend.item.AssistGoodsItemViewProvider;
import com.obdenix.uubaoku.module.recommend.item.RecommendGoodsItem;
import com.obdenix.uubaoku.module.recommend.view.CustomPhoneDialog;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnClickZan so the item view provider can hand praise clicks back to onZan, which runs
 * the request here.
 */
public class AssistGoodsFragment extends LazyLoadFragment implements AssistGoodsItemViewProvider.OnClickZan{
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    MultiTypeAdapter adapter;
    List<Object> goodsList;

    /**
     * Both values are sent to the API as decimal strings, for example "10" and "1".
     */
    long pageSize = 10;
    long pageIndex = 1;
    /**
     * Set after each successful load to whether the returned page held any items.
     */
    boolean hasData = false;

    /**
     * Both API fields come from ServiceFactory.getCartApi(); they are kept apart only by which
     * requests use them.
     */
    private final ApiService recommendApi = ServiceFactory.getCartApi();
    private final ApiService zanApi = ServiceFactory.getCartApi();
    /**
     * Read from the fragment arguments in initData and sent with every recommend request.
     */
    public String userId;
    public String nickName;
    @BindView(R.id.lay_nodata1)
    LinearLayout lay_nodata1;
    @BindView(R.id.btn)
    Button mBtnPublish;
    private List<String> imagePaths;
    private int mode = 0;//判断点击的按钮是否是 发布秀单的  还是 去追加；0代表发布秀单，1代表去追加；
    /**
     * Sent as an int extra, so the cast drops the high bits of any value outside the int range.
     */
    private long commendId = 0;
    private final int cameraRequestCode = 11;//启动、结束拍摄的requestCode
    private final int galleryRequestCode = 1001;//调用相册的requestCode
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assist_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle that holds "userId"; without a
        // Bundle getArguments() returns null and this line throws.
        userId = getArguments().getString("userId");
        initViews();
    }

    private void initViews() {
        goodsList = new ArrayList<>();
        // The adapter wraps goodsList itself, so later additions and clears show up once
        // notifyDataSetChanged is called.
        adapter = new MultiTypeAdapter(goodsList);
        AssistGoodsItemViewProvider moodItemViewProvider = new AssistGoodsItemViewProvider();
        moodItemViewProvider.setOnClickZan(this);
        // Only ListBean items have a provider, so goodsList should hold only that type.
        adapter.register(RecommendGoodsItem.RecommendListBean.ListBean.class, moodItemViewProvider);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        contentRv.setLayoutManager(mLayoutManager);
        SpaceItemDecoration3 spaceItemDecoration = new SpaceItemDecoration3(10);
        contentRv.addItemDecoration(spaceItemDecoration);
        contentRv.setAdapter(adapter);
        mBtnPublish.setOnClickListener(v -> {
            // All three permissions are requested together, and granted is true only if every one
            // of them is allowed.
            RxPermissions.getInstance(getActivity()).request(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                if (!granted) {
                    // If any permission is refused, the request is handed to ActivityUtil and no
                    // dialog opens.
                    ActivityUtil.requestPermissions(getActivity());
                } else {//发布按钮
                    showPhotoDialog(1);
                }
            });
        });
    }


    /**
     * One callback serves both pickers, and the request code tells camera results (11) from
     * gallery results (1001).
     */
    private GalleryFinal.OnHanlderResultCallback photoCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> list) {
            if (reqeustCode == cameraRequestCode) {//拍摄照片时候的回调
                if (list != null) {
                    imagePaths = new ArrayList<>();
                    // Only the first returned photo is kept for the camera path.
                    imagePaths.add(list.get(0).getPhotoPath());
                    if (imagePaths == null || imagePaths.size() == 0) {
                        ToastUtils.showToast(getContext(), "网络开小差，请重新上传！");
                        return;
                    }
                    if (mode == 0) {//按钮的逻辑
                        Intent intent = new Intent(getContext(),  JianImgCaijianActivity.class);
                        // The "photo" extra is 0 here and 1 in the gallery branch, so the cropping
                        // activity can tell where the images came from.
                        intent.putExtra("photo", 0);
                        intent.putExtra("STRINGLIST", (ArrayList<String>) imagePaths);
                        getContext().startActivity(intent);
                        return;
                    }else{
                        Intent intent = new Intent(getContext(), JianImgCaijianActivity.class);
                        // When mode is not 0, the append flow also passes mainId "1" and
                        // commendId.
                        intent.putExtra("mainId", "1");
                        intent.putExtra("commendId", (int) commendId);
                        intent.putExtra("photo", 0);
                        intent.putExtra("STRINGLIST", (ArrayList<String>) imagePaths);
                        getContext().startActivity(intent);
                    }
                    return;
                }
            } else if (reqeustCode == galleryRequestCode) {//调用本地相册时候的回调
                if (list != null) {
                    List<String> stringList = new ArrayList<>();
                    // Every selected photo path is collected, up to the limit of 6 set when the
                    // gallery opens.
                    for (int i = 0; i < list.size(); i++) {
                        stringList.add(list.get(i).getPhotoPath());
                    }
                    if (stringList == null || stringList.size() == 0) {
                        ToastUtils.showToast(getContext(), "网络开小差，请重新上传！");
                        return;
                    }
                    if (mode == 0) {//按钮的逻辑
                        Intent intent = new Intent(getContext(), JianImgCaijianActivity.class);
                        intent.putExtra("photo", 1);
                        intent.putExtra("STRINGLIST", (ArrayList<String>) stringList);
                        getContext().startActivity(intent);
                    } else {//去追加逻辑
                        Intent intent = new Intent(getContext(), JianImgCaijianActivity.class);
                        intent.putExtra("mainId", "1");
                        intent.putExtra("commendId", (int) commendId);
                        intent.putExtra("photo", 1);
                        intent.putExtra("STRINGLIST", (ArrayList<String>) stringList);
                        getContext().startActivity(intent);
                    }
                }
            }
        }

        @Override
        public void onHanlderFailure(int i, String s) {

        }
    };







    @Override
    public void onLazyLoad() {
        // Cleared first because loadGoods appends to goodsList; without this, each reload would
        // duplicate the items.
        goodsList.clear();
        loadGoods();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first onResume this only clears firstLoad, leaving the first fetch to onLazyLoad.
        // Every later resume clears the list and fetches again, so returning from the publish
        // screens shows fresh data.
        if (!firstLoad) {
            goodsList.clear();
            loadGoods();
        }
        firstLoad = false;
    }

    /**
     * Starts true and becomes false after the first onResume.
     */
    private boolean firstLoad = true;

    public void loadGoods() {
        // The request sends userId twice, a literal "0", and the page index and size as strings.
        // It runs on the IO scheduler and its callbacks run on the main thread.
        Subscription subscription = recommendApi.getRecommendSpace(userId, "0",userId, pageIndex + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RecommendGoodsItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<RecommendGoodsItem> model) {
                        // Only codeStatus 1 counts as success; any other status shows the server
                        // message and leaves the list as it is.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        } else {
                            nickName = model.data.getNickName();
                            // Items are appended, which is why callers clear goodsList before
                            // calling this.
                            goodsList.addAll(model.data.getRecommendList().getList());
                            // Visibility follows the server's totalCount, not the page size. A
                            // totalCount of 0 hides the grid and shows lay_nodata1.
                            if (model.data.getRecommendList().getTotalCount()> 0) {

                                contentRv.setVisibility(View.VISIBLE);
                                lay_nodata1.setVisibility(View.GONE);
                            } else {
                                contentRv.setVisibility(View.GONE);
                                lay_nodata1.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            // A null or empty page sets hasData to false even when totalCount is
                            // positive.
                            if (model.data.getRecommendList().getList() != null && model.data.getRecommendList().getList().size() > 0) {
                                hasData = true;
                            } else {
                                hasData = false;
                            }
                        }
                    }

                });
        // The subscription is added to the inherited subscription collection instead of being held
        // in a local variable.
        this.subscription.add(subscription);
    }

    @Override
    public void onZan (String goodsId,ImageView prise,TextView priseTxt,int prises){
        praiseGoods(goodsId,prise,priseTxt, prises);
    }

    public void praiseGoods(String goodsId,ImageView prise,TextView priseTxt,int prises) {
        // The praise is sent for the current user from App, and network errors produce no message.
        Subscription subscription = zanApi.giveRecommendGoodsPrize(goodsId,App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseModel model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), model.getMessage());
                        } else {
                                // On success the heart turns red and the count shows prises + 1,
                                // for example 5 becomes "6". The list data itself is not changed.
                                prise.setImageResource(R.drawable.ic_canter_love_red);
                                priseTxt.setText((prises+1)+"");
                        }
                    }

                });
        this.subscription.add(subscription);
    }
    /**
     * Opens the picker dialog. Option 1 is the camera, 2 is the gallery and 3 is a video. The
     * camera and gallery open only when source is 1, and the only caller passes 1.
     */
    private void showPhotoDialog(final int source) {

        CustomPhoneDialog photoDialog = new CustomPhoneDialog(getActivity(), R.style.dialog, new CustomPhoneDialog.OnPhoneOptionListener() {
            @Override
            public void onPhoneOptionSelected(Dialog dialog, int option) {
                // The dialog is dismissed before any picker or permission prompt is shown.
                dialog.cancel();
                if (option == 1) {
                    // If write permission is missing, it is requested with code 104 and the camera
                    // is not opened. The user has to pick the option again after granting it.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                        return;
                    }
                    if (source == 1) {
                        cn.finalteam.galleryfinal.GalleryFinal.openCamera(cameraRequestCode, new FunctionConfig.Builder().build(), photoCallback);
                    }
                } else if (option == 2) {
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // If read permission is missing, it is requested with code 103 and the
                        // gallery is not opened.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                        return;
                    }
                    if (source == 1) {
                        // Allows up to 6 images to be picked with editing turned off, and results
                        // go to photoCallback under galleryRequestCode.
                        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(galleryRequestCode, new FunctionConfig.Builder().setMutiSelectMaxSize(6).setEnableEdit(false).build(), photoCallback);
                    }
                } else if (option == 3) {
                    // Uses RxGalleryFinal in single-choice video mode, and the result arrives as
                    // an ImageRadioResultEvent.
                    cn.finalteam.rxgalleryfinal.RxGalleryFinal.with(getActivity()).video().radio().subscribe(new cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable() {
                        @Override
                        protected void onEvent(Object o) throws Exception {
                            onVideoResult((cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent) o);
                        }

                        protected void onVideoResult(cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent imageMultipleResultEvent) throws Exception {
                            File file = new File(imageMultipleResultEvent.getResult().getOriginalPath().toString());
                            if (!file.exists()) {
                                return;
                            }
                            // The limit is 30 × 1024 × 1024 = 31,457,280 bytes; larger files show
                            // a toast and stop here.
                            if (file.length() > 30 * 1024 * 1024) {
                                ToastUtils.showToast(App.getContext(), "视频必须小于30M");
                                return;
                            }
                            // As with photos, a non-zero mode adds mainId "1" and commendId for
                            // the append flow.
                            if (mode == 0) {
                                Intent intent = new Intent(getActivity(), VideoAddActivity.class);
                                intent.putExtra("videoURL", imageMultipleResultEvent.getResult().getOriginalPath().toString());
                                getActivity().startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(),  VideoAddActivity.class);
                                intent.putExtra("videoURL", imageMultipleResultEvent.getResult().getOriginalPath().toString());
                                intent.putExtra("mainId", "1");
                                intent.putExtra("commendId", (int)(commendId));
                                getActivity().startActivity(intent);
                            }
                        }
                    }).openGallery();
                }
            }
        });
        photoDialog.show();
    }
}
