/*
 * Shows one streamer's home page: a header with name, logo, follower count and follow state, a
 * link to their shop, and a paged list of their videos and live rooms. initData reads the streamer
 * id from the intent extra "xiukeid", wires the listeners, then loads the header and the first
 * page, and every later request reuses that id. The header, the follow toggle and the video list
 * each call the notice API and update the bound views on the main thread. The page counter and
 * video list are shared between loadVideos and the adapter. Pull to refresh reloads both the
 * header and the first page, while loading more appends the next page.
 */
package com.obdenix.uubaoku.module.livestream.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.VideoItemBinding;
import com.obdenix.uubaoku.databinding.XiukeItemBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.chat.activity.EaVideoPlayActivity;
import com.obdenix.uubaoku.module.livestream.model.GetXiuKeIndexBean;
import com.obdenix.uubaoku.module.livestream.model.GetXiuKeVideoFileBean;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 秀客主页
 */

public class LiveStreamXiukeHomeActivity extends BaseAppCompatActivity<XiukeItemBinding> implements OnRefreshLoadMoreListener {
    @Override
    protected int getLayoutId() {

        return R.layout.activity_livestream_xiukehome;
    }

    /**
     * Streamer id from the launching intent; it is null if the extra is absent, and it is passed
     * unchanged to every request.
     */
    private String xiukeId;
    /**
     * Last page requested, starting at 1; loadVideos moves it before each request and steps it
     * back when a load-more request fails.
     */
    private int page = 1;
    /**
     * Items shown by VideoAdapter; a refresh replaces its contents and a load more appends to it.
     */
    private List<GetXiuKeVideoFileBean.DataListBean> videos = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        xiukeId = getIntent().getStringExtra("xiukeid");
        setupListeners();
        loadRoomInfo();
        loadVideos(true);
    }

    private void setupListeners() {
        // The close control in the title bar only finishes this screen.
        binding.includeCapacityRob.llClose.setOnClickListener(view -> finish());
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The follow button, shown while not following, sends type 0; the button shown while
        // following sends type 1, which returns the buttons to the not-following state.
        RxHelper.debounceClick(binding.xiukeSaveText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                toggleFollow(0);
            }
        });
        RxHelper.debounceClick(binding.xiukeSaveHasedText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                toggleFollow(1);
            }
        });

        // Tapping the shop hint text opens the streamer's shop, using the streamer id as the shop
        // id.
        RxHelper.debounceClick(binding.contentText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openShop(xiukeId);
            }
        });
        // The adapter is set once here; later loads only notify it that the shared list changed.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(new VideoAdapter());
    }

    /**
     * Fetches the header data. A status of 1 with non-null data fills the title, shop hint, logo
     * (with a placeholder image on load error), name, follower count and follow buttons; anything
     * else shows the server message as a toast.
     */
    private void loadRoomInfo() {
        ServiceFactory.getNoticeApi().getXiukeIndex(xiukeId).compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber(this) {
            @Override
            protected void onSuccess(Object responseModel) {
                handleRoomInfo((ResponseModel) responseModel);
            }

            protected void handleRoomInfo(ResponseModel<GetXiuKeIndexBean> responseModel) {
                if (responseModel.getCodeStatus() == 1 && responseModel.data != null) {
                    binding.includeCapacityRob.tvTitle.setText(responseModel.data.getRoomName());
                    binding.contentText.setText("请前往" + responseModel.data.getRoomName() + "首页查看更多宝贝");
                    Glide.with(LiveStreamXiukeHomeActivity.this).load(responseModel.data.getXiukeLogo()).error(R.drawable.img_touxiang_zanwei).into(binding.xiukeIcon);
                    binding.xiukeNameText.setText(responseModel.data.getRoomName());
                    binding.feeNumText.setText(responseModel.data.getFollowNumber() + "粉丝");
                    // Exactly one of the two follow buttons is visible: the follow button when not
                    // following, the followed button when following.
                    binding.xiukeSaveText.setVisibility(responseModel.data.isFollow() ? View.GONE : View.VISIBLE);
                    binding.xiukeSaveHasedText.setVisibility(!responseModel.data.isFollow() ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }
            }
        });
    }

    /**
     * Sends a follow (0) or unfollow (1) request, with the type as a string. On success the
     * buttons are swapped at once, and the header reload that follows brings the new follower
     * count and sets the buttons again from the server state.
     */
    private void toggleFollow(int type) {
        ServiceFactory.getNoticeApi().follow(xiukeId, "" + type).compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber(this) {
            @Override
            protected void onSuccess(Object responseModel) {
                handleFollow((ResponseModel) responseModel);
            }

            protected void handleFollow(ResponseModel<BaseBean> responseModel) {
                if (responseModel.getCodeStatus() == 1) {
                    if (type==0){
                        binding.xiukeSaveText.setVisibility(View.GONE);
                        binding.xiukeSaveHasedText.setVisibility(View.VISIBLE);
                    }else {
                        binding.xiukeSaveText.setVisibility(View.VISIBLE);
                        binding.xiukeSaveHasedText.setVisibility(View.GONE);
                    }

                    loadRoomInfo();
                } else {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the shop's navigation data and opens the shop screen. The server returns the list as
     * a URL-encoded JSON string, so it is decoded with Uri.decode before Gson parses it into
     * NavInfoBean items. An empty string opens nothing and shows no message.
     */
    private void openShop(String shopId) {
        ServiceFactory.getMainApi().getAppNavInfo(shopId).compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber(App.getContext()) {
            @Override
            protected void onSuccess(Object responseModel) {
                handleShop((ResponseModel) responseModel);
            }

            protected void handleShop(ResponseModel<String> responseModel) {
                if (responseModel.getCodeStatus() == 1) {
                    if (!TextUtils.isEmpty(responseModel.data)) {
                        Gson gson = new Gson();
                        List<NavInfoBean> aboveNav = gson.fromJson(Uri.decode(responseModel.data), new TypeToken<List<NavInfoBean>>() {
                        }.getType());
                        OnesOwnShopActivity.start2(App.getContext(), shopId, 1, aboveNav);
                        // Applies the shop enter animation to the transition just started.
                        overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                    }
                } else {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadVideos(false);
    }

    /**
     * A refresh also reloads the header, so follower count and follow state are current along with
     * the first page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadRoomInfo();
        loadVideos(true);

    }

    /**
     * Loads one page of 10 items. A refresh resets page to 1; a load more increments it first, and
     * any failure on a load more steps it back so the same page is asked for next time. For
     * example, from page 2 a load more requests page 3; if it errors, page returns to 2.
     */
    private void loadVideos(boolean isRefresh) {
        page = isRefresh ? 1 : page + 1;
        // onError rolls back the page and closes both the refresh and load-more indicators;
        // onCompleted closes the refresh indicator whenever the stream ends without an error,
        // including when the status was not 1.
        ServiceFactory.getNoticeApi().getXiukeVideoList(xiukeId, page, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object responseModel) {
                handleVideos((ResponseModel) responseModel);
            }

            @Override
            public void onCompleted() {
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                if (!isRefresh) page--;
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }

            public void handleVideos(ResponseModel<GetXiuKeVideoFileBean> responseModel) {
                if (responseModel.getCodeStatus() == 1) {
                    // Only a refresh discards the old items; a load more keeps them and appends.
                    if (isRefresh) {
                        videos.clear();
                    }
                    videos.addAll(responseModel.data.getDataList());
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                    binding.refreshLayout.finishRefresh();
                    // After a 500 ms delay the load-more indicator closes as successful, and
                    // no-more-data is set once the list holds at least the server's total. For
                    // example, with a total of 25, pages bring the list to 10, 20, then 25 items,
                    // and the third page marks no more data.
                    binding.refreshLayout.finishLoadMore(500, true, videos.size() >= responseModel.data.getTotal());

                } else {
                    // The refresh indicator is not closed here; onCompleted closes it after this
                    // handler returns.
                    if (!isRefresh) page--;
                    binding.refreshLayout.finishLoadMore(false);
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());

                }
            }

        });
    }


    /**
     * Adapter over the shared videos list; each row's cover opens either a live room or a recorded
     * video depending on its file type.
     */
    class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            VideoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_livestream_xiukehome_goods, parent, false);
            return new VideoViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder videoVolderholder = (VideoViewHolder) holder;
            // The item bean is bound to the row layout, and the browse count is written into the
            // name text.
            videoVolderholder.binding.setItem(videos.get(position));
            videoVolderholder.binding.nameText.setText(videos.get(position).getBrowseNumber());
            videoVolderholder.binding.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // File type 1 is a live room, which needs the chat client logged in before
                    // entering; every other type plays the item's URL as a recorded video.
                    if (videos.get(position).getFileType()==1){
                        // When the chat client has no context or options, initEaseMob is called
                        // instead and this tap opens nothing.
                        if (EMClient.getInstance() == null || EMClient.getInstance().getContext() == null || EMClient.getInstance().getOptions() == null) {
                            initEaseMob();
                        }else {
                            // Logs in with the current user id. Only on success are groups and
                            // conversations loaded and the live room opened with the item's room
                            // id; a login error is only logged.
                            EMClient.getInstance().login(App.getInstance().getCurrentUserId(), "EASEMOB_PASSWORD_PLACEHOLDER",new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    Intent intent = new Intent(LiveStreamXiukeHomeActivity.this,LiveStreamPlayingActivity.class);
                                    intent.putExtra("id", videos.get(position).getRoomID());
                                    startActivity(intent);
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }

                                @Override
                                public void onError(int code, String message) {
                                    Log.e("eee1", message + code);
                                }
                            });
                        }



                    }else {
                        Intent intent = new Intent(LiveStreamXiukeHomeActivity.this, EaVideoPlayActivity.class);
                        // The play URL is passed both as the local and the remote path, with
                        // "from" set to "0".
                        intent.putExtra("from", "0");
                        intent.putExtra("localpath", videos.get(position).getPlayUrl());
                        intent.putExtra("remotepath", videos.get(position).getPlayUrl());
                        startActivity(intent);
                    }

                }
            });

        }


        @Override
        public int getItemCount() {
            return videos.size();
        }

        class VideoViewHolder extends RecyclerView.ViewHolder {


            public VideoItemBinding binding;

            /**
             * Chains to the view constructor with the binding's root, then keeps the binding for
             * onBindViewHolder.
             */
            private VideoViewHolder(VideoItemBinding binding) {
                this(binding.getRoot());
                this.binding = binding;
            }

            private VideoViewHolder(View itemView) {
                super(itemView);
            }

        }

    }
}
