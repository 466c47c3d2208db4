/*
 * Shows the current user's favorited recommendations in a paged list with pull-to-refresh and
 * load-more, and lets the user act on each row. initData builds the list and adapter, registers
 * for EventBus messages, binds the refresh listeners and loads the first page. The two loaders
 * share pageNum, which each successful response advances. They also share items, the list the
 * MultiTypeAdapter renders. A row tap opens a detail screen, and the row's more button opens a
 * popup whose server actions drop that row locally on success. Row like and favorite taps come
 * back through setComment, and every request runs on the io scheduler and is observed on the main
 * thread.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.recommend.item.NewJianhaoShowNewUserItemViewProvider;
import com.obdenix.uubaoku.module.recommend.model.JianhaoBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 收藏的荐好
 */
public class JianhaoColeteActivity extends BaseActivity implements View.OnClickListener,NewJianhaoShowNewUserItemViewProvider.IsComment {

    /**
     * Empty-state panel, filled in by the generated binding; it is shown when the first page has
     * no data or reports a total count of zero.
     */
    @BindView(R.id.lay_nodata)
    LinearLayout lay_nodata;
    /**
     * Backing list handed to the adapter: the first-page load clears and refills it, load-more
     * appends to it, and successful popup actions remove single beans from it.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    /**
     * Its refresh and load-more listeners drive the two loaders, whose subscribers stop the
     * matching animation on completion and on error.
     */
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;
    /**
     * Title, close button and list are looked up by hand in initViews rather than through
     * BindView.
     */
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected RecyclerView recyclerView;
    /**
     * Holds the single path picked in the single-image branch of the photo callback.
     */
    private List<String> selectedImages;
    /**
     * 单选
     */
    private final int singleImageRequestCode=11;
    /**
     * Compared with singleImageRequestCode in the photo callback to choose the "photo" extra: 0
     * for single, 1 for multi.
     */
    private final int multiImageRequestCode=1001;

    /**
     * Sent to the server as a string together with pageNum.
     */
    long pageSize = 10;
    /**
     * One-based page to request next; every successful response adds one, and each first-page
     * trigger resets it to 1 first. Example: after the first page pageNum is 2, so load-more asks
     * for page 2 and leaves it at 3.
     */
    long pageNum =1;
    /**
     * True when the last successful response carried a non-empty list, false otherwise.
     */
    boolean hasMore = false;
    /**
     * Zero until the popup's first action sets it to 1; while it is non-zero the photo callback
     * adds "mainId" and "commendId" extras.
     */
    private int publishMode = 0;
    /**
     * Recommendation id saved by the popup's first action and read by its permission result and by
     * the photo callback.
     */
    private int selectedRecommendId = 0;
    /**
     * Time in milliseconds of the last accepted row tap, used to drop taps that come within 700 ms
     * of it.
     */
    final long[] lastClickTime = {0};
    private final ApiService apiService = ServiceFactory.getCartApi();
    // 选图结果：单选或多选后跳转到图片选择页
    private cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback photoResultCallback = new cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
            // The single-image branch keeps only the first result's path and sends "photo" 0.
            if (requestCode == singleImageRequestCode) {
                if (resultList != null) {
                    selectedImages = new ArrayList<>();
                    selectedImages.add(resultList.get(0).getPhotoPath());
                    Intent intent = new Intent(JianhaoColeteActivity.this, JianImgSeletorActivity.class);
                    // The extras go only after the popup action has set publishMode to a non-zero
                    // value.
                    if (publishMode != 0) {
                        intent.putExtra("mainId", 1);
                        intent.putExtra("commendId", selectedRecommendId);
                    }
                    intent.putExtra("photo", 0);
                    // The cast picks the Serializable overload of putExtra, and it holds because
                    // selectedImages was created as an ArrayList.
                    intent.putExtra("STRINGLIST", (ArrayList<String>) selectedImages);
                    JianhaoColeteActivity.this.startActivity(intent);
                }
            } else if (requestCode == multiImageRequestCode && resultList != null) {
                // Copies every selected path in result order for the multi-image screen.
                List<String> paths = new ArrayList<>();
                for (int index = 0; index < resultList.size(); index++) {
                    paths.add(resultList.get(index).getPhotoPath());
                }
                Intent intent = new Intent(JianhaoColeteActivity.this, JianImgSeletorActivity.class);
                if (publishMode != 0) {
                    intent.putExtra("mainId", 1);
                    intent.putExtra("commendId", selectedRecommendId);
                }
                intent.putExtra("photo", 1);
                intent.putExtra("STRINGLIST", (ArrayList<String>) paths);
                JianhaoColeteActivity.this.startActivity(intent);
            }
        }

        // Failures are ignored, so nothing opens and the user is not told.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jianhao_celete;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views and the adapter must exist before the listeners and the first load, because every
        // subscriber touches items, adapter and smartrefesh.
        ActivityUtil.setStatusBarDarkFont(this,true);
        initViews();
        EventBus.getDefault().register(this);
        bindRefreshListeners();
        loadFirstPage();
    }

    /**
     * Codes 0 and 1 both restart paging from page 1 and reload; any other code is ignored. The
     * handler runs on the main thread, like the other loader callers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MultiHolder msg) {
        if(msg.getCode()==0) {
            pageNum =1;
            hasMore = false;
            loadFirstPage();
        }else if(msg.getCode()==1){
            pageNum = 1;
            hasMore = false;
            loadFirstPage();
        }
    }

    public void bindRefreshListeners() {

        // Pull-to-refresh resets paging so loadFirstPage asks for page 1 and replaces the list.
        smartrefesh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                hasMore = false;
                loadFirstPage();
            }
        });
        // Load-more requests whatever pageNum now holds and does not reset it.
        smartrefesh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

    }
    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener.
        switch (v.getId()) {
            case R.id.ll_close:
                this.finish();
                break;
        }

    }
    private void initViews() {
        // items and adapter must be created before the provider is registered and the adapter is
        // attached.
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        titleView=(TextView) findViewById(R.id.tv_title);

        titleView.setText("荐好收藏");
        closeLayout=(LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        recyclerView=(RecyclerView) findViewById(R.id.rec_jianhao_celete);
        // The provider gets this activity as its IsComment, so like and favorite taps on a row
        // arrive in setComment.
        NewJianhaoShowNewUserItemViewProvider itemViewProvider=new NewJianhaoShowNewUserItemViewProvider(this);
        itemViewProvider.setIsComment(this);
        // Only JianhaoBean.ListBean is registered, and both loaders put only those beans into
        // items.
        adapter.register(JianhaoBean.ListBean.class,itemViewProvider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        itemViewProvider.setOnItemClickLitener(new NewJianhaoShowNewUserItemViewProvider.OnItemClickLitener() {
            @Override
            public void click(JianhaoBean.ListBean listBean) {
                // Debounce example: if the last accepted tap was at 1000 ms, a tap at 1500 ms (500
                // < 700) is dropped, and a tap at 1800 ms is accepted and stored.
                if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                    return;
                }
                lastClickTime[0] = System.currentTimeMillis();
                SimpleDateFormat timeFormat02 = new SimpleDateFormat("yyyy.MM.dd");
                // Media type 0 opens RecommendDetailActivity and any other value opens
                // VideoRecommendDetailActivity. Both get the id as a string, and only recommend
                // types 1 and 2 add a "time" extra made of a type label plus the yyyy.MM.dd
                // creation date.
                if (listBean.getMediaType() == 0) {
                    Intent intent = new Intent(JianhaoColeteActivity.this, RecommendDetailActivity.class);
                    intent.putExtra("recommendId", listBean.getRecommendID() + "");
                    if (listBean.getRecommendType() == 1) {
                        intent.putExtra("time", "体验推荐   " + timeFormat02.format(listBean.getCreateTime()));
                    } else if (listBean.getRecommendType() == 2) {
                        intent.putExtra("time", "第六感推荐   " + timeFormat02.format(listBean.getCreateTime()));
                    }
                    JianhaoColeteActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(JianhaoColeteActivity.this, VideoRecommendDetailActivity.class);

                    intent.putExtra("recommendId", listBean.getRecommendID() + "");
                    if (listBean.getRecommendType() == 1) {
                        intent.putExtra("time", "体验推荐   " + timeFormat02.format(listBean.getCreateTime()));
                    } else if (listBean.getRecommendType() == 2) {
                        intent.putExtra("time", "第六感推荐   " + timeFormat02.format(listBean.getCreateTime()));
                    }
                    JianhaoColeteActivity.this.startActivity(intent);
                }
            }
        });
        itemViewProvider.setOnMoreClickLitener(new NewJianhaoShowNewUserItemViewProvider.OnMoreClickLitener() {
            @Override
            public void click(JianhaoBean.ListBean listBean) {
                showMorePopup(listBean);
            }
        });
    }
    /**
     * Builds the row menu by comparing the row's userId, as text, with the current user id. For
     * the user's own row the block action is relabelled as delete, and follow, report and their
     * two dividers are hidden. The favorite action always reads as cancel-favorite.
     */
    private void showMorePopup( final JianhaoBean.ListBean listBean) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_jianhao, null);
        TextView godapei=(TextView) contentView.findViewById(R.id.tet_godapei);
        TextView goshouchang=(TextView) contentView.findViewById(R.id.tet_goshouchang);
        TextView goguanzhu=(TextView) contentView.findViewById(R.id.tet_goguanzhu);
        TextView gopingbi=(TextView) contentView.findViewById(R.id.tet_gopingbi);
        TextView goquxiao=(TextView) contentView.findViewById(R.id.tet_goquxiao);
        View viewfen=contentView.findViewById(R.id.view);
        TextView jubao=(TextView) contentView.findViewById(R.id.tet_jubao);
        View viewfen1=contentView.findViewById(R.id.view1);
        if(App.getInstance().getCurrentUserId().equals(listBean.getUserId()+"")){
            gopingbi.setText("删除");
            goguanzhu.setVisibility(View.GONE);
            viewfen.setVisibility(View.GONE);
            jubao.setVisibility(View.GONE);
            viewfen1.setVisibility(View.GONE);
        }else{
            gopingbi.setText("屏蔽");
        }
        goshouchang.setText("取消收藏");
        // 创建并显示popWindow
        final PopupWindow popWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focus lets a touch outside or the back key dismiss
        // the popup.
        popWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popWindow.setFocusable(true);
        popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        LayoutInflater inflater = LayoutInflater.from(this);
        View rootview = inflater.inflate(R.layout.activity_jianhao_celete, null);
        popWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        //popWindow消失屏幕变为不透明　　
        final WindowManager.LayoutParams lp=getWindow().getAttributes();
        // Dims the whole window to 0.3 while the popup is up; the dismiss listener puts it back to
        // 1 on every way of closing it.
        lp.alpha=0.3f;
        getWindow().setAttributes(lp);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                lp.alpha=1f;
                getWindow().setAttributes(lp);
            }
        });
        godapei.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Both fields are set before the permission request so its asynchronous result can
                // read them, and they keep their values afterwards.
                publishMode = 1;
                selectedRecommendId = listBean.getRecommendID();
                popWindow.dismiss();
                new com.tbruyelle.rxpermissions.RxPermissions( JianhaoColeteActivity.this )
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA )
                        .subscribe( new rx.functions.Action1<Boolean>()
                        {
                            @Override
                            public void call(Boolean isGranted) {
                                // If any of the three permissions is refused,
                                // ActivityUtil.requestPermissions is called and nothing opens.
                                if ( !isGranted )
                                {
                                    ActivityUtil.requestPermissions( JianhaoColeteActivity.this );
                                    return;
                                }
                                Intent intent = new Intent( JianhaoColeteActivity.this, FabuJianhaoActivity.class);
                                // Here "mainId" is the string "1", while the photo callback puts
                                // the int 1.
                                intent.putExtra("mainId", 1 + "");
                                // The round trip through a string widens the int id to long;
                                // parsing the decimal text of an int always succeeds.
                                intent.putExtra("commendId", Long.parseLong(selectedRecommendId + ""));
                                intent.putExtra("photo", 0);
                                JianhaoColeteActivity.this.startActivity(intent);
                            }
                        } );
            }
        });
        goshouchang.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The popup closes at once, and the row disappears only later, when the server
                // reports success.
                cancelCollect(listBean.getRecommendID()+"",listBean);
                popWindow.dismiss();
            }
        });
        goguanzhu.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                followUser(listBean.getUserId()+"");
                popWindow.dismiss();
            }
        });
        gopingbi.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Uses the same ownership test as the menu setup: own rows are deleted and other
                // rows have their author blocked.
                popWindow.dismiss();
                if(App.getInstance().getCurrentUserId().equals(listBean.getUserId()+"")){
                    deleteOwnRecommend(listBean.getRecommendID()+"", listBean);
                }else{
                    blockUser(listBean.getUserId()+"", listBean);
                }
            }
        });
        jubao.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                Intent intent = new Intent(JianhaoColeteActivity.this,ReportActivity.class);
                // The report screen gets the author's nickname and the recommendation id as a
                // string.
                intent.putExtra("USERNAME", listBean.getNickName());
                intent.putExtra("COMMENDID",listBean.getRecommendID() + "");
                JianhaoColeteActivity.this.startActivity(intent);
            }
        });
        goquxiao.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }
    //取消收藏
    private void cancelCollect( final String model, final JianhaoBean.ListBean listBean) {
        // Removes a favorite by recommendation id, which is passed in as model. Status 1 drops the
        // given bean from items and redraws, other statuses toast the server message, and errors
        // toast a generic text and leave the list as it is.
        Subscriber<ResponseModel<BaseBean>> subscriber = new Subscriber<ResponseModel<BaseBean>>() {
            @Override public void onNext(ResponseModel<BaseBean> model) {
                handleResponse(model);
            }

            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable error)
            {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }


            public void handleResponse(ResponseModel<BaseBean> tResponseModel)
            {

                if ( tResponseModel.getCodeStatus() != 1 )
                {
                    ToastUtils.showToast(JianhaoColeteActivity.this.getApplicationContext(), tResponseModel.getMessage());

                    return;
                }
                // List.remove uses equals, so if a reload has already replaced the bean, nothing
                // is removed.
                items.remove(listBean);
                adapter.notifyDataSetChanged();

            }
        };
        apiService.removeFavorite(App.getInstance().getCurrentUserId(),model).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( subscriber );
    }
//关注用户
    private void followUser( final String model) {
        // Follows the row's author. On success it only toasts and redraws, and items stays
        // unchanged.
        Subscriber<ResponseModel<BaseBean>> subscriber = new Subscriber<ResponseModel<BaseBean>>() {
            @Override public void onNext(ResponseModel<BaseBean> model) {
                handleResponse(model);
            }

            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable error)
            {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }


            public void handleResponse(ResponseModel<BaseBean> tResponseModel)
            {

                if ( tResponseModel.getCodeStatus() != 1 )
                {
                    ToastUtils.showToast(JianhaoColeteActivity.this.getApplicationContext(), tResponseModel.getMessage());

                    return;
                }
                ToastUtils.showToast(App.getContext(), "关注成功");
                adapter.notifyDataSetChanged();

            }
        };
        apiService.followZone(App.getInstance().getCurrentUserId(),model).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( subscriber );
    }
//屏蔽用户
    private void blockUser( final String model, final JianhaoBean.ListBean listBean) {
        // Blocks the row's author and, on success, removes only the tapped bean; other rows by the
        // same author stay until the next reload.
        Subscriber<ResponseModel<BaseBean>> subscriber = new Subscriber<ResponseModel<BaseBean>>() {
            @Override public void onNext(ResponseModel<BaseBean> model) {
                handleResponse(model);
            }

            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable error)
            {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }
            public void handleResponse(ResponseModel<BaseBean> tResponseModel)
            {

                if ( tResponseModel.getCodeStatus() != 1 )
                {
                    ToastUtils.showToast(JianhaoColeteActivity.this.getApplicationContext(), tResponseModel.getMessage());

                    return;
                }
                items.remove(listBean);
                adapter.notifyDataSetChanged();

            }
        };
        apiService.addBlackUser(App.getInstance().getCurrentUserId(),model).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( subscriber );
    }
    //删除自己的
    private void deleteOwnRecommend( final String model, final JianhaoBean.ListBean listBean) {
        // Deletes the user's own recommendation and, on success, removes the tapped bean from
        // items.
        Subscriber<ResponseModel<BaseBean>> subscriber = new Subscriber<ResponseModel<BaseBean>>() {
            @Override public void onNext(ResponseModel<BaseBean> model) {
                handleResponse(model);
            }

            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable error)
            {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            public void handleResponse(ResponseModel<BaseBean> tResponseModel)
            {

                if ( tResponseModel.getCodeStatus() != 1 )
                {
                    ToastUtils.showToast(JianhaoColeteActivity.this.getApplicationContext(), tResponseModel.getMessage());
                    return;
                }
                items.remove(listBean);
                adapter.notifyDataSetChanged();

            }
        };
        apiService.deleteRecommend(App.getInstance().getCurrentUserId(),model).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( subscriber );
    }
    /**
     * Requests the current pageNum and replaces the whole list. Callers reset pageNum to 1 first,
     * and the first call from initData relies on its starting value of 1.
     */
    private void loadFirstPage() {
        Subscriber<ResponseModel<JianhaoBean>> subscriber = new Subscriber<ResponseModel<JianhaoBean>>() {
            @Override
            public void onNext(ResponseModel<JianhaoBean> model) {
                handleResponse(model);
            }

            @Override
            public void onCompleted() {
                    // finishRefresh is also called in onError, because RxJava never calls
                    // onCompleted after an error.
                    smartrefesh.finishRefresh();

            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
                smartrefesh.finishRefresh();
            }
            public void handleResponse(ResponseModel<JianhaoBean> tResponseModel) {

                // On a non-1 status the list, hasMore and pageNum all stay unchanged.
                if (tResponseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(JianhaoColeteActivity.this.getApplicationContext(), tResponseModel.getMessage());
                    return;
                }
                // Every successful first-page load sets the shared AppConfig.notyfit back to 0.
                AppConfig.notyfit=0;
                // Clearing first means a response with null data leaves the list empty and shows
                // the empty-state panel.
                items.clear();
                if (tResponseModel.data != null) {
                    items.addAll(tResponseModel.data.getList());
                }
                adapter.notifyDataSetChanged();
                if (tResponseModel.data != null && tResponseModel.data.getList().size() > 0) {
                    hasMore = true;

                } else {
                    hasMore = false;
                }
                // The empty-state panel follows totalCount, not the size of this page, so a page
                // with no rows but a positive total keeps it hidden.
                if(tResponseModel.data != null && tResponseModel.data.getTotalCount()>0){
                    lay_nodata.setVisibility(View.GONE);
                }else{
                    lay_nodata.setVisibility(View.VISIBLE);
                }
                pageNum++;

            }
        };

        apiService.getFavoriteList(App.getInstance().getCurrentUserId(), pageNum + "", pageSize + "").subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);


    }

    /**
     * Appends the page that pageNum points to without checking hasMore. Errors and non-1 statuses
     * leave pageNum as it is, so the next load-more asks for the same page again.
     */
    private void loadNextPage() {
        Subscriber<ResponseModel<JianhaoBean>> subscriber = new Subscriber<ResponseModel<JianhaoBean>>() {
            @Override
            public void onNext(ResponseModel<JianhaoBean> model) {
                handleResponse(model);
            }

            @Override
            public void onCompleted() {
                smartrefesh.finishLoadMore();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
                smartrefesh.finishLoadMore();
            }


            public void handleResponse(ResponseModel<JianhaoBean> tResponseModel) {

                if (tResponseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(JianhaoColeteActivity.this.getApplicationContext(), tResponseModel.getMessage());

                    return;
                }
                // Rows are appended as returned, with no check for duplicates already in items.
                if (tResponseModel.data != null) {
                    items.addAll(tResponseModel.data.getList());
                }

                adapter.notifyDataSetChanged();
                if (tResponseModel.data != null && tResponseModel.data.getList().size() > 0) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                // pageNum advances even when the page came back empty; for example, an empty page
                // 3 still moves it to 4.
                pageNum++;


            }
        };

        apiService.getFavoriteList(App.getInstance().getCurrentUserId(), pageNum + "", pageSize + "").subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
        //点赞或收藏
    @Override
    public void setComment(final ImageView v, String model , final TextView tv, final int nub, final int type){
        // Type 0 means like and any other value means favorite. v, tv and nub are the tapped row's
        // icon, counter and current count.
        if(0==type){
            likeRecommend(v,model, tv, nub);
        }else {
            favoriteRecommend(v,model, tv, nub);
        }
    }
    public void likeRecommend(final ImageView v, final String model , final TextView tv, final int nub) {
        // This call passes the recommendation id first and the user id second, the reverse of the
        // other calls. Errors are silently ignored here.
        apiService.giveRecommendGoodsPrize(model, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {

                    @Override public void onCompleted()
                    {
                    }

                    @Override public void onError(Throwable error)
                    {
                    }

                    @Override public void onNext(ResponseModel model)
                    {
                        handleResponse(model);
                    }

                    public void handleResponse(ResponseModel tResponseModel) {

                        if (tResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(JianhaoColeteActivity.this.getApplicationContext(), tResponseModel.getMessage());
                            return;
                        }
                        // On success the row's views are updated directly: the counter shows
                        // nub+1, so a count of 5 becomes "6", and then all rows are redrawn.
                        v.setImageResource(R.drawable.img_zan_yellow_jianhome);
                        tv.setText((nub+1)+"");
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Adds a favorite for the given recommendation. Success switches the icon and shows nub+1, a
     * non-1 status toasts the server message with "！" added, and errors toast a generic text.
     */
    private void favoriteRecommend(final ImageView v, final String model , final TextView tv, final int nub) {
        Subscriber<ResponseModel<BaseBean>> subscriber = new Subscriber<ResponseModel<BaseBean>>() {
            @Override
            public void onNext(ResponseModel<BaseBean> model) {
                handleResponse(model);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(App.getContext(), "加载出错了！");
            }

            public void handleResponse(ResponseModel<BaseBean> tResponseModel) {
                if (tResponseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(App.getContext(), tResponseModel.getMessage() + "！");
                    return;
                } else {
                     v.setImageResource(R.drawable.img_save_yellow_jianhome);
                     tv.setText((nub+1)+"");
                    adapter.notifyDataSetChanged();
                    return;
                }

            }
        };
        apiService.addFavorite(App.getInstance().getCurrentUserId(),model).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
