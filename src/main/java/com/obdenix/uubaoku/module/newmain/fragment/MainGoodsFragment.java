/*
 * Shows a paged list of recommended goods for the user whose id comes in the fragment arguments,
 * and lets the viewer like or favorite a row or start publishing photos or a video. loadGoods
 * fetches one page on the io scheduler, and handleResult, on the main thread, fills the items list
 * that backs the adapter. The scroll listener and onResume drive paging through the page and
 * hasMore fields. Row taps come back through onZan; the publish button opens a three-option dialog
 * whose camera and gallery results arrive in galleryCallback, while a picked video goes straight
 * to VideoAddActivity.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.item.MainGoodsItemViewProvider;
import com.obdenix.uubaoku.module.recommend.activity.JianImgCaijianActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoAddActivity;
import com.obdenix.uubaoku.module.recommend.item.RecommendGoodsItem;
import com.obdenix.uubaoku.module.recommend.view.CustomPhoneDialog;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainGoodsFragment extends LazyLoadFragment implements MainGoodsItemViewProvider.OnClickZan {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    /**
     * Holds the rows the adapter draws; the adapter is built on this same list, so handleResult
     * changes it in place and then calls notifyDataSetChanged.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    /**
     * Id of the profile whose goods are listed, read in initData and sent twice in each
     * getRecommendSpace request; like and favorite calls use the signed-in user's id from App
     * instead.
     */
    public String userId;
    /**
     * Empty-state view, shown in place of contentRv when a successful response reports a total
     * count of zero.
     */
    @BindView(R.id.lay_nodata1)
    LinearLayout lay_nodata;
    public String nickName;
    @BindView(R.id.btn)
    Button mBtnPublish;


    private List<String> imagePaths;
    long pageSize = 10;
    /**
     * Pages are 1-based and sent with pageSize as strings, so the first request asks for page 1
     * with 10 rows.
     */
    long page = 1;
    /**
     * True only after a page came back with rows; the scroll listener clears it before asking for
     * the next page.
     */
    boolean hasMore = false;
    /**
     * While commendType is 0 the camera, gallery and video flows pass on only the media; otherwise
     * they also add mainId "1" and commendId cast to int.
     */
    private int commendType = 0;
    private long commendId = 0;
    /**
     * Both handles come from ServiceFactory.getCartApi(); mainApi serves the list request and
     * socialApi the like and favorite requests.
     */
    private final ApiService mainApi = ServiceFactory.getCartApi();
    private final ApiService socialApi = ServiceFactory.getCartApi();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getArguments() returns null if the fragment was created without a Bundle, which would
        // throw here. userId must be set before initRecyclerView because the item provider
        // receives it when built.
        userId = getArguments().getString("userId");
        initRecyclerView();
    }

    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        MainGoodsItemViewProvider provider = new MainGoodsItemViewProvider(getActivity(), userId, nickName);
        provider.setOnClickZan(this);
        // The provider is registered only for ListBean, the element type that handleResult adds to
        // items.
        adapter.register(RecommendGoodsItem.RecommendListBean.ListBean.class, provider);
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(adapter);
        // Extent plus offset reaching the range means the list is at its bottom; for example
        // extent 800 plus offset 1200 against range 2000 triggers a load. Clearing hasMore before
        // page++ keeps the many onScrolled calls that follow from sending duplicate requests;
        // handleResult sets it again only when the new page has rows.
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    if (hasMore) {
                        hasMore = false;
                        page++;
                        loadGoods(); //加载商品
                    }
                }
            }
        });

        // RxPermissions emits true only when all three permissions are granted; the dialog then
        // opens with isRefresh 1, the value that lets its camera and gallery options act.
        mBtnPublish.setOnClickListener(view -> {
            //分享的发布
            new com.tbruyelle.rxpermissions.RxPermissions(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    showPublishDialog(1);
                } else {
                    ActivityUtil.requestPermissions(getActivity());
                }
            });
        });

    }




    @Override
    public void onLazyLoad() {
        loadGoods();
    }

    /**
     * The first onResume is skipped because onLazyLoad does the first load. Every later resume
     * reloads the list from page 1.
     */
    private boolean firstResume = true;
    @Override
    public void onResume() {
        super.onResume();
        if(!firstResume) {
            // hasMore is cleared with the page reset so a scroll to the bottom during the reload
            // cannot ask for page 2 before page 1 has replaced the list.
            page = 1;
            hasMore = false;
            loadGoods();
        }
        firstResume = false;
    }


    //加载商品
    public void loadGoods() {
        // The request runs on the io scheduler and its callbacks on the main thread, so
        // handleResult may touch views; the Subscription joins the inherited subscription holder.
        Subscription s = mainApi.getRecommendSpace(userId, "1",userId,page + "", pageSize + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<RecommendGoodsItem>>() {

            @Override
            public void onNext(ResponseModel<RecommendGoodsItem> responseModel) {
                handleResult(responseModel);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows a toast; hasMore keeps its value, so after a
                // scroll-triggered failure paging stays off until onResume resets it.
                ToastUtils.showToast(getContext(), "加载出错了");
            }

            public void handleResult(ResponseModel<RecommendGoodsItem> response) {
                if (response.getCodeStatus() != 1) {
                    ToastUtils.showToast(getContext(), response.getMessage());
                    return;
                }
                nickName = response.data.getNickName();
                // Rows are appended; a page 1 response replaces the rows already shown.
                if (page == 1) {
                    items.clear();
                }
                if (response.data.getRecommendList().getList() != null) {
                    items.addAll(response.data.getRecommendList().getList());
                }
                // Visibility follows the reported total, not the rows in this page, so an empty
                // later page keeps the list visible.
                if (response.data.getRecommendList().getTotalCount() > 0) {
                    contentRv.setVisibility(View.VISIBLE);
                    lay_nodata.setVisibility(View.GONE);
                } else {
                    contentRv.setVisibility(View.GONE);
                    lay_nodata.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // Paging goes on while pages have rows, regardless of the total: with 25 goods and
                // pageSize 10, pages 1 to 3 return 10, 10 and 5 rows and keep hasMore true, and
                // only the empty page 4 turns it off.
                if (response.data.getRecommendList().getList() == null || response.data.getRecommendList().getList().size() <= 0) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
            }
        });
        this.subscription.add(s);
    }

    @Override
    public void onZan(String recommendId, ImageView imageView, TextView textView, int count, int position) {
        // position 0 sends a like and any other value a favorite; both update the passed views in
        // place instead of reloading the list.
        if (position == 0) {
            likeGoods(recommendId,imageView,textView,count);
        }else {
            saveGoods(imageView, recommendId,textView,count);
        }
    }
    /**
     * These are final int fields with constant initializers, so Java treats them as constants and
     * galleryCallback can use them as switch case labels to tell camera and multi-select results
     * apart.
     */
    private final int takePhotoRequestCode = 11;
    private final int selectPhotosRequestCode = 1001;

    //用户点赞
    public void likeGoods(final String recommendId,final ImageView imageView,final TextView textView,final int count) {
        // On status 1 the icon turns to the yellow like drawable and the text shows count + 1 from
        // the value the row passed, so 4 becomes 5; the items list itself is not changed.
        Subscription subscription = socialApi
                .giveRecommendGoodsPrize(recommendId, App.getInstance().getCurrentUserId())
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
                    public void onNext(ResponseModel responseModel) {
                        handleResult(responseModel);
                    }

                    public void handleResult(ResponseModel response) {
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), response.getMessage());
                            return;
                        }
                        imageView.setImageResource(R.drawable.img_zan_yellow_jianhome);
                        textView.setText((count + 1) + "");
                    }
                });

        this.subscription.add(subscription);
    }

    //用户保存
    private void saveGoods(final ImageView imageView, String recommendId,final TextView textView,final int count) {
        // Adds the goods to the signed-in user's favorites; on status 1 it shows the yellow save
        // icon and count + 1, otherwise it toasts the server message with an exclamation mark
        // appended.
        Subscription s = socialApi.addFavorite(App.getInstance().getCurrentUserId(), recommendId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(getContext(), "加载出错了！");
            }
            @Override
            public void onNext(ResponseModel<BaseBean> responseModel) {
                handleResult(responseModel);
            }

            public void handleResult(ResponseModel<BaseBean> responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getContext(), responseModel.getMessage() + "！");
                } else {
                    imageView.setImageResource(R.drawable.img_save_yellow_jianhome);
                    textView.setText((count + 1) + "");
                }
            }
        });
        this.subscription.add(s);
    }
    /**
     * Option 1 opens the camera, 2 the gallery for up to six photos with its camera button hidden,
     * and 3 a single-video picker; each choice cancels the dialog first. Options 1 and 2 re-check
     * one storage permission and, if it is missing, request it with code 104 or 103 and return, so
     * the user must choose again after granting.
     */
    private void showPublishDialog(int isRefresh) {
        CustomPhoneDialog dialog = new CustomPhoneDialog(getActivity(), R.style.dialog, new CustomPhoneDialog.OnPhoneOptionListener() {

            @Override
            public void onPhoneOptionSelected(Dialog dialog, int position) {
                dialog.cancel();
                if (position == 1) {
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                        return;
                    }
                    if (isRefresh == 1) {
                        GalleryFinal.openCamera(takePhotoRequestCode, new FunctionConfig.Builder().build(), galleryCallback);
                    }
                } else if (position == 2) {
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                        return;
                    }
                    if (isRefresh == 1) {
                        GalleryFinal.openGalleryMuti(selectPhotosRequestCode, new FunctionConfig.Builder().setMutiSelectMaxSize(6).setEnableCamera(false).build()
                                , galleryCallback);
                    }

                } else if (position == 3) {
                    RxGalleryFinal mRxGalleryFinal = RxGalleryFinal.with(getActivity())
                            .video()
                            .radio()
                            .subscribe(new cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable() {
                                @Override
                                protected void onEvent(Object o) throws Exception {
                                    // The selection event is cast to ImageRadioResultEvent; any other event type
                                    // would throw ClassCastException here.
                                    onVideoSelected((ImageRadioResultEvent) o);
                                }

                                protected void onVideoSelected(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                    // The picked file must exist and be no larger than 30 * 1024 *
                                    // 1024 = 31,457,280 bytes; a missing file is dropped silently
                                    // and a larger one shows a toast.
                                    File file = new File(imageRadioResultEvent.getResult().getOriginalPath().toString());
                                    if (!file.exists()) {
                                        return;
                                    }
                                    if (file.length() > 30 * 1024 * 1024) {
                                        ToastUtils.showToast(App.getContext(),"视频必须小于30M");
                                        return;
                                    }
                                    if (commendType == 0) {
                                        Intent intent = new Intent(getActivity(), VideoAddActivity.class);
                                        intent.putExtra("videoURL", imageRadioResultEvent.getResult().getOriginalPath().toString());
                                        getActivity().startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), VideoAddActivity.class);
                                        intent.putExtra("videoURL", imageRadioResultEvent.getResult().getOriginalPath().toString());
                                        intent.putExtra("mainId", "1");
                                        intent.putExtra("commendId", (int) commendId);
                                        getActivity().startActivity(intent);
                                    }

                                }
                            });
                    mRxGalleryFinal.openGallery();
                }
            }
        });
        dialog.show();
    }

    /**
     * Routes photo paths by request code to JianImgCaijianActivity: the "photo" extra is 0 for a
     * camera shot and 1 for gallery picks, and STRINGLIST carries the paths. Failures are ignored.
     */
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            switch (requestCode) {
                case takePhotoRequestCode:
                    if (resultList != null) {
                        // Only the first PhotoInfo of a camera result is used; the list is created
                        // as an ArrayList so the cast in putExtra holds.
                        imagePaths = new ArrayList<>();
                        imagePaths.add(resultList.get(0).getPhotoPath());
                        if (imagePaths == null || imagePaths.size() == 0) {
                            ToastUtils.showToast(getContext(), "网络开小差，请重新上传！");
                            return;
                        } else {
                            if (commendType == 0) {
                                Intent intent = new Intent(getContext(), JianImgCaijianActivity.class);
                                intent.putExtra("photo", 0);
                                intent.putExtra("STRINGLIST", (ArrayList<String>) imagePaths);
                                getContext().startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), JianImgCaijianActivity.class);
                                intent.putExtra("mainId", "1");
                                intent.putExtra("commendId", (int) commendId);
                                intent.putExtra("photo", 0);
                                intent.putExtra("STRINGLIST", (ArrayList<String>) imagePaths);
                                getContext().startActivity(intent);
                            }

                        }
                    }
                    break;
                case selectPhotosRequestCode:
                    if (resultList != null) {
                        // Paths keep the selection order; an empty result shows the retry toast
                        // and starts nothing.
                        List<String> listPath = new ArrayList<>();
                        for (int i = 0; i < resultList.size(); i++) {
                            listPath.add(resultList.get(i).getPhotoPath());
                        }
                        if (listPath == null || listPath.size() == 0) {
                            ToastUtils.showToast(getContext(), "网络开小差，请重新上传！");
                            return;
                        } else {
                            if (commendType == 0) {
                                Intent intent = new Intent(getContext(), JianImgCaijianActivity.class);
                                intent.putExtra("photo", 1);
                                intent.putExtra("STRINGLIST", (ArrayList<String>) listPath);
                                getContext().startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), JianImgCaijianActivity.class);
                                intent.putExtra("mainId", "1");
                                intent.putExtra("commendId", (int) commendId);
                                intent.putExtra("photo", 1);
                                intent.putExtra("STRINGLIST", (ArrayList<String>) listPath);
                                getContext().startActivity(intent);
                            }

                        }
                    }
                    break;
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

}
