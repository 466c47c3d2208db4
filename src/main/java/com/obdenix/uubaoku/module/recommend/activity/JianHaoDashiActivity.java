/*
 * Shows two lists for the current user: followed entries from getFollowedDashiList in rec_dashi,
 * and collected recommendations from getFavoriteList in rec_jianhao_celete; img1 and img2 swap
 * which one is visible. initData builds both adapters first and then starts both loads. Later the
 * collected list is reloaded from page 1 when onResume sees AppConfig.notyfit == 1 or an EventBus
 * MultiHolder with code 0 or 1 arrives. Each collected row offers a "more" popup whose options
 * call apiService (remove favourite, follow, block, delete) or open other screens, and successful
 * removals take that row out of dataList. Like and favourite taps come back from the row provider
 * through setComment. Every request runs on the io scheduler and delivers to the main thread, so
 * callbacks touch views directly.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.recommend.adapter.ExpertListAdapter;
import com.obdenix.uubaoku.module.recommend.item.NewJianhaoShowNewUserItemViewProvider;
import com.obdenix.uubaoku.module.recommend.model.JianHaoDashiBean;
import com.obdenix.uubaoku.module.recommend.model.JianhaoBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class JianHaoDashiActivity extends BaseActivity implements NewJianhaoShowNewUserItemViewProvider.IsComment {
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.rec_dashi)
    RecyclerView rec_dashi;
    @BindView(R.id.rec_jianhao_celete)
    RecyclerView rec_jianhao_celete;
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;

    /**
     * Both values are sent as strings to getFavoriteList; pageNum starts at 1, is set back to 1
     * before each reload, and goes up by one after every successful favourite response.
     */
    long pageSize = 10;
    long pageNum = 1;
    /**
     * True when the last successful favourite response held at least one item, false when it held
     * none or had no data.
     */
    boolean hasMore = false;
    /**
     * Adapter over dataList for the collected list; only JianhaoBean.ListBean rows are registered
     * with it, through one item provider.
     */
    MultiTypeAdapter dataAdapter;
    List<Object> dataList;
    private ExpertListAdapter dashiAdapter;
    /**
     * Backing list of dashiAdapter; loadDashi clears or appends to it, and item clicks read from
     * it by adapter position.
     */
    List<JianHaoDashiBean.ListBean> dashiList;
    /**
     * Request code matched in galleryCallback's switch; being a final int set from a constant lets
     * it serve as a case label.
     */
    private final int mainId=11;

    /**
     * 0 by default; the popup's first option sets it to 1, and galleryCallback then adds the
     * mainId and commendId extras to the intents it starts.
     */
    private int fromMine=0;
    /**
     * Recommend id of the row whose first popup option was chosen last; passed to
     * FabuJianhaoActivity and to JianImgSeletorActivity.
     */
    private int commendId=0;
    private List<String> selectedImages;
    /**
     * 0 while rec_dashi is shown and 1 while the collected list is shown; written only by the img1
     * and img2 click handlers.
     */
    private int tabIndex=0;
    // time of the last accepted item click, used to ignore repeated taps
    final long[] lastClickTime = {0L};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jianhaodashi;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initView();
        EventBus.getDefault().register(this);
        loadDashi(true);
        loadCollectedList();


    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.notyfit == 1) {
            pageNum = 1;
            hasMore = false;
            loadCollectedList();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MultiHolder messageEvent) {
        if (messageEvent.getCode() == 0) {
            pageNum = 1;
            hasMore = false;
            loadCollectedList();
        }
        else if (messageEvent.getCode() == 1){
            pageNum = 1;
            hasMore = false;
            loadCollectedList();
        }
    }

    /**
     * Sets the title and close button, wires each RecyclerView to its own list and adapter,
     * attaches the row callbacks of the collected list, and installs the two toggle images that
     * swap the visible list.
     */
    private void initView() {
        tv_title.setText("我收藏的大师");
        ll_close.setOnClickListener(v -> finish());

        dashiList = new ArrayList<>();
        rec_dashi.setLayoutManager(new LinearLayoutManager(this));
        dashiAdapter = new ExpertListAdapter(this,dashiList);
        rec_dashi.setAdapter(dashiAdapter);


        dataList = new ArrayList<>();
        dataAdapter = new MultiTypeAdapter(dataList);
        // The provider gets this activity as its IsComment target, so like and favourite taps
        // inside rows arrive at setComment.
        NewJianhaoShowNewUserItemViewProvider newJianhaoShowNewUserItemViewProvider = new NewJianhaoShowNewUserItemViewProvider(this);
        newJianhaoShowNewUserItemViewProvider.setIsComment(this);
        dataAdapter.register(JianhaoBean.ListBean.class, newJianhaoShowNewUserItemViewProvider);
        rec_jianhao_celete.setLayoutManager(new LinearLayoutManager(this));
        rec_jianhao_celete.setAdapter(dataAdapter);

        // Taps within 700 ms of the last accepted tap are dropped. For example, a tap at 1000 ms
        // is accepted, one at 1500 ms is ignored (500 < 700) without moving the mark, and one at
        // 1800 ms is accepted (800 ≥ 700).
        newJianhaoShowNewUserItemViewProvider.setOnItemClickLitener(new NewJianhaoShowNewUserItemViewProvider.OnItemClickLitener() {
            @Override
            public void click(JianhaoBean.ListBean listBean) {
                if (System.currentTimeMillis() - lastClickTime[0] < 700) return;
                lastClickTime[0] = System.currentTimeMillis();
                // The creation time is shown as year.month.day after a label chosen by
                // recommendType.
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                // mediaType 0 opens RecommendDetailActivity and any other value opens
                // VideoRecommendDetailActivity. Both get recommendId as a string, and the "time"
                // extra is added only for recommendType 1 or 2; other types start the screen
                // without it.
                if (listBean.getMediaType()==0){
                    Intent detailIntent = new Intent(JianHaoDashiActivity.this, RecommendDetailActivity.class);
                    detailIntent.putExtra("recommendId", "" + listBean.getRecommendID());
                    if (listBean.getRecommendType()==1){
                        detailIntent.putExtra("time", "体验推荐   " + format.format(listBean.getCreateTime()));
                    }else if (listBean.getRecommendType()==2){
                        detailIntent.putExtra("time", "第六感推荐   " + format.format(listBean.getCreateTime()));
                    }
                    startActivity(detailIntent);
                }else {
                    Intent detailIntent = new Intent(JianHaoDashiActivity.this, VideoRecommendDetailActivity.class);
                    detailIntent.putExtra("recommendId", "" + listBean.getRecommendID());
                    if (listBean.getRecommendType()==1){
                        detailIntent.putExtra("time", "体验推荐   " + format.format(listBean.getCreateTime()));
                    }else if (listBean.getRecommendType()==2){
                        detailIntent.putExtra("time", "第六感推荐   " + format.format(listBean.getCreateTime()));
                    }
                    startActivity(detailIntent);
                }
            }
        });

        // The row's "more" control opens the action popup for that row's bean.
        newJianhaoShowNewUserItemViewProvider.setOnMoreClickLitener(new NewJianhaoShowNewUserItemViewProvider.OnMoreClickLitener() {
            @Override
            public void click(JianhaoBean.ListBean listBean) {
                showMorePopup(listBean);
            }
        });
        // img1 and img2 act as one two-state toggle: at any time only one image and only one list
        // are visible, and tabIndex records which list that is.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 1;
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.VISIBLE);
                rec_dashi.setVisibility(View.GONE);
                rec_jianhao_celete.setVisibility(View.VISIBLE);
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 0;
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.GONE);
                rec_dashi.setVisibility(View.VISIBLE);
                rec_jianhao_celete.setVisibility(View.GONE);
            }
        });

    }


    /**
     * 更多
     */
    private void showMorePopup(JianhaoBean.ListBean listBean) {
        // Builds a bottom popup of actions for one collected row. Its options depend on whether
        // the current user wrote the row, and every option dismisses the popup before or while it
        // acts.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_jianhao, null);

        final TextView tet_godapei = contentView.findViewById(R.id.tet_godapei);
        final TextView tet_goshouchang = contentView.findViewById(R.id.tet_goshouchang);
        final TextView tet_goguanzhu = contentView.findViewById(R.id.tet_goguanzhu);
        final TextView tet_gopingbi = contentView.findViewById(R.id.tet_gopingbi);
        final TextView tet_goquxiao = contentView.findViewById(R.id.tet_goquxiao);
        final View view = contentView.findViewById(R.id.view);
        final TextView tet_jubao = contentView.findViewById(R.id.tet_jubao);
        final View view1 = contentView.findViewById(R.id.view1);


        // Ownership is decided by comparing the stored user id string with the row's numeric user
        // id turned into a string. For your own rows the block option is relabelled as delete, and
        // the follow and report options are hidden together with their separators.
        if(App.getInstance().getCurrentUserId().equals(""+listBean.getUserId())){
            tet_gopingbi.setText("删除");
            tet_goguanzhu.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tet_jubao.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }else{
            tet_gopingbi.setText("屏蔽");
        }
        // In this screen the second option always calls cancelCollect, so its label is fixed no
        // matter what the layout holds.
        tet_goshouchang.setText("取消收藏");

        // A non-null transparent background together with focusable lets a touch outside the
        // popup, or the back key, dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_jianhaodashi, null);

        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to 30% opacity while the popup is open. The dismiss
        // listener puts it back to full opacity on every kind of dismissal, including the
        // dismiss() calls in the option handlers.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // Records fromMine and commendId, then asks for storage and camera permissions together.
        // RxPermissions emits true only if all three are granted. Any denial sends the user
        // through ActivityUtil.requestPermissions, and a grant opens FabuJianhaoActivity for this
        // recommend.
        tet_godapei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromMine=1;
                commendId = listBean.getRecommendID();
                popupWindow.dismiss();
                RxPermissions rxPermissions = RxPermissions.getInstance(JianHaoDashiActivity.this);
                rxPermissions.request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (!granted) {
                            ActivityUtil.requestPermissions(JianHaoDashiActivity.this);
                        }
                        else {
                            Intent intent=new Intent(JianHaoDashiActivity.this,FabuJianhaoActivity.class);
                            intent.putExtra("mainId","1");
                            // The int id is passed as a long extra. For example, 42 becomes "42"
                            // and then 42L.
                            intent.putExtra("commendId",Long.parseLong(""+commendId));
                            intent.putExtra("photo",0);
                            startActivity(intent);
                        }
                    }
                });

            }
        });

        // Removes the favourite on the server; the row leaves the list only after the server
        // confirms.
        tet_goshouchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelCollect(""+listBean.getRecommendID(),listBean);
                popupWindow.dismiss();

            }
        });

        tet_goguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followUser(""+listBean.getUserId());
                popupWindow.dismiss();
            }
        });

        // Checks the same ownership test used for the label, so the action always matches the text
        // shown: your own rows are deleted, and other users' rows lead to blocking their author.
        tet_gopingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if(App.getInstance().getCurrentUserId().equals(""+listBean.getUserId())){
                    deleteRecommend(""+listBean.getRecommendID(),listBean);
                }else{
                    blockUser(""+listBean.getUserId(),listBean);
                }

            }
        });

        // Opens ReportActivity with the author's nickname and the recommend id as a string.
        tet_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(JianHaoDashiActivity.this, ReportActivity.class);
                intent.putExtra("USERNAME", listBean.getNickName());
                intent.putExtra("COMMENDID", "" + listBean.getRecommendID());
                startActivity(intent);

            }
        });

        tet_goquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 取消收藏
     * @param recommendId
     */
    private void cancelCollect(String recommendId, JianhaoBean.ListBean listBean1) {
        // On codeStatus 1 the same bean object is removed from dataList and the whole adapter is
        // refreshed. Any other status shows the server's message, and a network error shows a
        // fixed toast. The raw Subscriber means onNext receives Object and casts it to
        // ResponseModel.
        apiService.removeFavorite(App.getInstance().getCurrentUserId(), recommendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object bean) {
                        handleResponse((ResponseModel) bean);
                    }

                    public void handleResponse(ResponseModel<BaseBean> bean) {
                        if (bean.getCodeStatus() == 1) {
                            dataList.remove(listBean1);
                            dataAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(JianHaoDashiActivity.this.getApplicationContext(), bean.getMessage());
                        }
                    }

                });
    }


    /**收藏*/
    private void collectRecommend(ImageView imageView,String recommendId, TextView textView, int  count) {
        // Reached from setComment when num is not 0. On success it switches the given icon to the
        // filled favourite image and shows the caller's count plus one; for example, count 5 is
        // shown as "6". The count comes from the caller and is not reloaded from the server.
        apiService.addFavorite(App.getInstance().getCurrentUserId(), recommendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载出错了！");
                    }

                    @Override
                    public void onNext(Object bean) {
                        handleResponse((ResponseModel) bean);
                    }

                    public void handleResponse(ResponseModel<BaseBean> bean) {
                        if (bean.getCodeStatus() == 1) {
                            imageView.setImageResource(R.drawable.img_save_yellow_jianhome);
                            textView.setText((count + 1)+ "");
                            dataAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(App.getContext(), bean.getMessage() + "！");
                        }
                    }

                });
        }

    private void followUser(String userId) {
        // Only a successful follow gives feedback. A failed request calls the empty onError, so
        // the user sees no message, and the list itself is left unchanged.
        apiService.followZone(App.getInstance().getCurrentUserId(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Object bean) {
                        handleResponse((ResponseModel) bean);
                    }

                    public void handleResponse(ResponseModel<BaseBean> bean) {
                        if (bean.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "关注成功");
                            dataAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(JianHaoDashiActivity.this.getApplicationContext(), bean.getMessage());
                        }
                    }
                });
    }

    private void blockUser(String userId, JianhaoBean.ListBean listBean1) {
        // Removes only the row that was tapped. Other rows by the same author stay until the next
        // reload.
        apiService.addBlackUser(App.getInstance().getCurrentUserId(),userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object bean) {
                        handleResponse((ResponseModel) bean);
                    }

                    public void handleResponse(ResponseModel<BaseBean> bean) {
                        if (bean.getCodeStatus() == 1) {
                            dataList.remove(listBean1);
                            dataAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(JianHaoDashiActivity.this.getApplicationContext(), bean.getMessage());
                        }
                    }

                });
    }

    /**
     * 删除推荐
     *
     * @param recommendId
     * @param listBean1
     */
    private void deleteRecommend(String recommendId, JianhaoBean.ListBean listBean1) {
        // Used only for the current user's own rows. On success the row is removed locally, the
        // same way cancelCollect does it.
        apiService.deleteRecommend(App.getInstance().getCurrentUserId(), recommendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object bean) {
                        handleResponse((ResponseModel) bean);
                    }

                    public void handleResponse(ResponseModel<BaseBean> bean) {
                        if (bean.getCodeStatus() == 1) {
                            dataList.remove(listBean1);
                            dataAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(JianHaoDashiActivity.this.getApplicationContext(), bean.getMessage());
                        }
                    }
                });
    }


    /**
     * Requests page pageNum and replaces dataList with the result instead of appending, so the
     * list always holds a single page. Every caller shown either runs it with the starting value 1
     * or resets pageNum to 1 first. For example, a response with 7 items leaves 7 rows, hasMore
     * true and pageNum 2, while null data leaves an empty list and hasMore false. The refresh
     * indicator is finished on both completion and error.
     */
    private void loadCollectedList() {
        apiService.getFavoriteList(App.getInstance().getCurrentUserId(), pageNum + "",  pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                            smartrefesh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                        smartrefesh.finishRefresh();
                    }

                    @Override
                    public void onNext(Object bean1) {
                        handleResponse((ResponseModel) bean1);
                    }

                    private void handleResponse(ResponseModel<JianhaoBean> bean) {
                        if (bean.getCodeStatus() == 1) {
                            // Clears the shared reload flag only on success, so a failed load is
                            // retried on the next onResume.
                            AppConfig.notyfit = 0;
                            dataList.clear();
                            if (bean.data != null) {
                                dataList.addAll(bean.data.getList());
                            }
                            dataAdapter.notifyDataSetChanged();

                            if (bean.data != null && bean.data.getList().size() > 0) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            pageNum++;
                        } else {
                            ToastUtils.showToast(JianHaoDashiActivity.this.getApplicationContext(), bean.getMessage());
                        }
                    }
                });
    }


    @Override
    public void setComment(ImageView imageView ,String commendId, TextView textView, int count,int num) {
        if (num==0){
            likeRecommend(imageView,commendId,textView,count);
        }else {
            collectRecommend(imageView,commendId,textView,count);
        }
    }

    public void likeRecommend(ImageView imageView ,String recommendId, TextView textView, int count) {
        // This API takes the recommend id first and the user id second, unlike the other calls
        // here. Success switches the icon to the filled like image and shows count + 1, and
        // failures are dropped without a message.
        apiService.giveRecommendGoodsPrize(recommendId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Object bean) {
                        handleResponse((ResponseModel) bean);
                    }

                    public void handleResponse(ResponseModel bean) {
                        if (bean.getCodeStatus() == 1) {
                            imageView.setImageResource(R.drawable.img_zan_yellow_jianhome);
                            textView.setText((count + 1) + "");
                            dataAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(JianHaoDashiActivity.this.getApplicationContext(), bean.getMessage());
                        }
                    }

                });
    }


    /**
     * Paging state for the followed list: dashiPage is 1-based, dashiHasMore turns false once
     * every item has arrived, and dashiTotal keeps the last totalCount from the server.
     */
    long dashiPage = 1;
    boolean dashiHasMore = true;
    private int dashiTotal = 0;
    /**
     * refresh == true starts again from page 1 and replaces dashiList. Otherwise the next page is
     * appended, unless dashiHasMore is already false; then no request is made, and the load-more
     * indicator is finished only if the last total was at least 10.
     */
    private void loadDashi(boolean refresh) {
        if (refresh) {
            dashiPage = 1;
            dashiHasMore = true;
        } else {
            if (!dashiHasMore) {
                if (dashiTotal >= 10) {
                    if (refresh) {
                        smartrefesh.finishRefresh();
                    } else {
                        smartrefesh.finishLoadMore();
                    }
                }
                return;
            }
        }
        // The page size is always "10" here and does not depend on the pageSize field.
        Observable<ResponseModel<JianHaoDashiBean>> observable = apiService
                .getFollowedDashiList(App.getInstance().getCurrentUserId(), dashiPage + "", "10");
        // A null observable ends the call without a request.
        if (observable == null) {
            return;
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<JianHaoDashiBean>>() {
                    // Appends or replaces according to refresh, then reattaches the item click
                    // listener, which opens RecommendCenterActivity with the user id of the entry
                    // at the tapped position.
                    public void handleResponse(ResponseModel<JianHaoDashiBean> bean) {
                        if(refresh){
                            dashiList.clear();
                            if(bean.data.getList() != null && bean.data.getList().size() != 0){
                                dashiList.addAll(bean.data.getList());
                            }
                        }else{
                            if(bean.data.getList() != null && bean.data.getList().size() != 0){
                                dashiList.addAll(bean.data.getList());
                            }
                        }
                        dashiAdapter.notifyDataSetChanged();

                        dashiAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view,int position) {
                                Intent intent = new Intent(JianHaoDashiActivity.this, RecommendCenterActivity.class);
                                intent.putExtra("userId", dashiList.get(position).getUserId() + "");
                                startActivity(intent);
                            }
                        });

                        // Stops paging when the list is null or the accumulated size equals
                        // totalCount. For example, with a total of 23, pages of 10 give sizes 10,
                        // 20 and 23, so paging stops after page 3 and dashiPage becomes 4.
                        if(bean.data.getList() == null || (dashiList.size() == bean.data.getTotalCount())){
                            dashiHasMore = false;
                        }

                        dashiTotal = bean.data.getTotalCount();
                        dashiPage++;
                    }

                    // Finishes the indicator that matches the mode the call started in.
                    @Override
                    public void onCompleted() {
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Prints the stack trace and finishes the matching indicator, leaving
                        // dashiList and the paging state unchanged.
                        ThrowableExtension.printStackTrace(e);
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                    }
                    @Override
                    public void onNext(ResponseModel<JianHaoDashiBean> bean) {
                        handleResponse(bean);
                    }

                });
    }
    //选择图片
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            switch (requestCode) {

                case mainId:
                    // A null result ends handling without starting any screen.
                    if (resultList == null) {
                        return;
                    }

                    selectedImages = new ArrayList<>();
                    selectedImages.add(resultList.get(0).getPhotoPath());
                    if (fromMine==0){
                        Intent intent = new Intent(JianHaoDashiActivity.this, JianImgSeletorActivity.class);
                        intent.putExtra("photo",0);
                        intent.putExtra("STRINGLIST", (ArrayList<String>) selectedImages);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(JianHaoDashiActivity.this, JianImgSeletorActivity.class);
                        intent.putExtra("mainId",1);
                        intent.putExtra("commendId",commendId);
                        intent.putExtra("photo",0);
                        intent.putExtra("STRINGLIST", (ArrayList<String>) selectedImages);
                        startActivity(intent);
                    }

                    break;
                case requestCodePhoto:
                    if (null != resultList) {
                        List stringList=new ArrayList();
                        for (int i=0;i<resultList.size();i++){
                            stringList.add(resultList.get(i).getPhotoPath());
                        }
                        if (fromMine == 0) {
                            Intent intent = new Intent(JianHaoDashiActivity.this, JianImgSeletorActivity.class);
                            intent.putExtra("photo",1);
                            intent.putExtra("STRINGLIST", (ArrayList<String>) stringList);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(JianHaoDashiActivity.this, JianImgSeletorActivity.class);
                            intent.putExtra("mainId",1);
                            intent.putExtra("commendId",commendId);
                            intent.putExtra("photo",1);
                            intent.putExtra("STRINGLIST", (ArrayList<String>) stringList);
                            startActivity(intent);
                        }
                    }
            }
        }

        // Failures are ignored, and no screen is opened.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };
    /**
     * Second request code matched in galleryCallback; as a constant it can be a case label even
     * though it is declared after the callback.
     */
    private final int requestCodePhoto= 1001;
    /**
     * Created when the activity object is constructed, so it already exists when initData starts
     * the first requests. Every network call in this class uses it.
     */
    private final ApiService apiService = ServiceFactory.getCartApi();

}
