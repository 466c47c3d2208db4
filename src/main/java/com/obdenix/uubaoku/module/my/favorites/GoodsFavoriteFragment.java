/*
 * Lists the user's favorite goods with paging, and shows a two-column grid of recommended goods
 * instead when there are no favorites. Edit mode, toggled by editText, shows selection icons and a
 * bottom bar whose delete removes all flagged items in one request; a long-press in edit mode
 * deletes a single item. The pick flag turns a tap on a valid item from opening its detail page
 * into returning it to the calling activity. Both lists share one refresh layout and one page
 * counter, and listEmpty, set by each favorites response, chooses what the next gesture loads.
 */
package com.obdenix.uubaoku.module.my.favorites;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.databinding.GoodsItemBinding;
import com.obdenix.uubaoku.databinding.ShoppingCartBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.adapter.ClickBindingAdapter;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.base.widget.ConfirmDialog;
import com.obdenix.uubaoku.module.goods.activity.SearchAllGoodsActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.group.model.GuanzuAndZujiBean;
import com.obdenix.uubaoku.module.newmain.item.CarGoodsItem;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.SpanUtils2;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏
 */
public class GoodsFavoriteFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    ShoppingCartBinding binding;
    private RecommendListAdapter recommendAdapter;
    private ClickBindingAdapter favoriteAdapter;
    /**
     * Set from the "data" argument in initData; when true, a tap returns the goods to the caller
     * and the long-press delete dialog never opens.
     */
    private boolean pickMode=false;
    /**
     * Used by both loadFavorites and loadRecommend, so each one moves the same counter the other
     * reads.
     */
    private int page = 1;
    /**
     * Read by convert on every bind, so a full notifyDataSetChanged is what switches each row
     * between its normal and edit look.
     */
    private boolean editMode = false;
    private UuApi apiService = ServiceFactory.getShopApi();
    private List<GuanzuAndZujiBean.ListBean > favoriteList = new ArrayList<>();
    private List<HotTuijianGoodsBean.ListBean> recommendList = new ArrayList<>();
    /**
     * Starts true so the first refresh also fetches recommendations; each favorites response then
     * sets it from whether favoriteList is empty.
     */
    private boolean listEmpty = true;
    /**
     * Rebuilt from the items' selected flags when delete is pressed, then passed as is to
     * deleteFavorites.
     */
    private List<GuanzuAndZujiBean.ListBean > selectedList = new ArrayList<>();
    /**
     * Built once in initViews with its cancel button; its OK button is bound again on each
     * long-press to the pressed item.
     */
    private ConfirmDialog confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_goodsfavorites;
    }

    /**
     * The flag is stored under "data" and read back in initData, with false when it is absent.
     */
    public static GoodsFavoriteFragment newInstance(boolean pick) {
        GoodsFavoriteFragment fragment = new GoodsFavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("data", pick);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(rootView);
        pickMode = getArguments().getBoolean("data",false);
        initViews();
        // These are static fields, so the texts apply to every footer. XiukeFavoriteFragment also
        // assigns REFRESH_FOOTER_NOTHING.
        ClassicsFooter.REFRESH_FOOTER_LOADING = "努力加载中...";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到底了~~";
        // Runs after initViews has set the listener and adapters, so the first load goes through
        // onRefresh.
        binding.refreshLayout.autoRefresh();
    }

    private void initViews() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitle("确认");
        confirmDialog.setMessages("确认取消收藏吗？", null);
        confirmDialog.setCancelable(true);
        confirmDialog.setCancelButton("取消", view -> confirmDialog.dismiss());

        binding.editText.setOnClickListener(v -> {
            if (favoriteList.size() > 0){
                if (!editMode){
                    // notifyDataSetChanged only schedules the rebind, so convert still sees the
                    // new editMode even though it is assigned after this call.
                    favoriteAdapter.notifyDataSetChanged();
                    editMode = true;
                    binding.editText.setText("完成");
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                }else {
                    favoriteAdapter.notifyDataSetChanged();
                    editMode = false;
                    binding.editText.setText("编辑");
                    binding.bottomLayout.setVisibility(View.GONE);
                }
            }else {
                // With no favorites loaded, edit mode cannot be entered.
                ToastUtils.showToast(App.getContext(),"暂无收藏商品");
            }
        });

        // Sets every item's flag to 1 or 0 to match the box; deleteText rebuilds its selection
        // from these flags, so the flags are what a delete acts on.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (int i = 0; i < favoriteList.size(); i++) {
                favoriteList.get(i).setSeleted(isChecked?1:0);
                selectedList.add(favoriteList.get(i));
            }
            favoriteAdapter.notifyDataSetChanged();
        });
        favoriteAdapter = new ClickBindingAdapter<GoodsItemBinding,GuanzuAndZujiBean.ListBean>(R.layout.item_my_favorite_goods,favoriteList) {
            @Override
            protected void convert(GoodsItemBinding binding, GuanzuAndZujiBean.ListBean goods,int position) {
                super.convert(binding, goods,position);
                // Builds the span from the text memberPriceText holds once super.convert has run,
                // then writes it back.
                SpannableString reducePrice = SpanUtils2.relativeSizeSpan(binding.memberPriceText.getText().toString(),
                        0, 1, 0.6f);
                binding.memberPriceText.setText(reducePrice);
                // OR-ing the flag keeps the paint's other flags in place.
                binding.marketPriceText.getPaint().setFlags(binding.marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                if (!editMode){
                    binding.selectedIcon.setVisibility(View.GONE);
                    binding.sameText.setVisibility(View.VISIBLE);
                    binding.getRoot().setOnLongClickListener(null);
                }else {
                    binding.selectedIcon.setVisibility(View.VISIBLE);
                    binding.sameText.setVisibility(View.GONE);
                    // The OK action is bound anew on each long-press, so it deletes the goods of
                    // the row pressed last.
                    binding.getRoot().setOnLongClickListener(v -> {
                        if (!pickMode) {
                            confirmDialog.setOkButton("确定", view -> {
                                deleteFavorite(goods);
                                confirmDialog.dismiss();
                            });
                            confirmDialog.show();
                        }
                        return false;
                    });
                }
                binding.getRoot().setOnClickListener(v -> {
                    if (!editMode){
                        // A status of 0 only shows a toast, so neither the detail page nor the
                        // pick result is reached.
                        if (favoriteList.get(position).getGoodsStatu() == 0){
                            ToastUtils.showToast(App.getContext(),"该商品已失效");
                        }else {
                            UUGoods uuGoods = new UUGoods();
                            // Only GoodsId is filled in, and it is all that the detail page or the
                            // share lookup receives.
                            uuGoods.GoodsId = "" + goods.getGoodsId();
                            if (!pickMode) {
                                Navigator.openGoodsDetail(uuGoods);
                            } else {
                                returnSelectedGoods(uuGoods.GoodsId);
                            }
                        }
                    }else {
                        // Flips the flag between 0 and 1 and rebinds so the row's icon follows.
                        favoriteList.get(position).setSeleted(favoriteList.get(position).getSeleted() == 0?1:0);
                        favoriteAdapter.notifyDataSetChanged();
                    }
                });

                // Adds one unit of this item's default SKU.
                binding.cartImage.setOnClickListener(v -> addToCart(goods.getDefaultSkuId(),1L));

                // Opens the goods search with this item's name as the keyword.
                binding.sameText.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), SearchAllGoodsActivity.class);
                    intent.putExtra("keyWord",goods.getGoodsName());
                    startActivity(intent);
                });
            }
        };
        binding.recyclerView.setAdapter(favoriteAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Same layout as the coupon grid: position 0 spans both columns, the rest take one
                // each.
                return position == 0 ? 2 : 1;
            }
        });
        binding.recommendRecycler.setLayoutManager(gridLayoutManager);
        binding.deleteText.setOnClickListener(v -> {
           // Cleared first so the list matches the current selected flags exactly, with no earlier
           // entries left over.
           selectedList.clear();
           for (int i = 0; i < favoriteList.size(); i++) {
               if (favoriteList.get(i).getSeleted() == 1) {
                   selectedList.add(favoriteList.get(i));
               }
           }
            // deleteFavorites needs at least one item, so the empty case stops here.
            if (selectedList.size() == 0){
                ToastUtils.showToast(App.getContext(),"请勾选商品");
            }else {
                deleteFavorites(selectedList);
            }
        });
        recommendAdapter = new RecommendListAdapter(context, recommendList, 1);
        binding.recommendRecycler.setAdapter(recommendAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFavorites(true);
        // listEmpty still holds the previous favorites result here, because loadFavorites has not
        // answered yet.
        if (listEmpty) {
            loadRecommend(true);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The favorites list is visible only after a non-empty favorites response, so load-more
        // pages favorites then and recommendations otherwise.
        if (binding.recyclerView.getVisibility() == View.VISIBLE){
            loadFavorites(false);
        }else {
            if (listEmpty) {
                loadRecommend(false);
            }
        }
    }

    private void loadFavorites(boolean isRefresh) {
        // A refresh resets to page 1; a load-more adds one, e.g. 2 becomes 3.
        page = !isRefresh ? 1 + page : 1;
        subscription.add(apiService.getMyFavorites(App.getInstance().getCurrentUserId(), page, 20L).compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<GuanzuAndZujiBean >(getActivity()) {
                    @Override
                    public void onDataReceived(GuanzuAndZujiBean  attention) {

                        if (isRefresh) favoriteList.clear();
                        favoriteList.addAll(attention.getList());
                        favoriteAdapter.notifyDataSetChanged();

                        // Any favorites show the top bar and hide the recommendation grid; none
                        // hides the bar, shows the grid and sets listEmpty so later gestures load
                        // recommendations.
                        if (favoriteList.size() > 0) {
                            binding.topLayout.setVisibility(View.VISIBLE);
                            listEmpty = false;
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.recommendRecycler.setVisibility(View.GONE);
                            // Counts favorites whose reducePrice is not zero, e.g. 3 of 20 shows
                            // 3; with none the row turns INVISIBLE and keeps its space.
                            int reducePriceGoodsCount = 0;
                            for (int i = 0; i < favoriteList.size(); i++) {
                                if (favoriteList.get(i).getReducePrice() != 0 ){
                                    reducePriceGoodsCount += 1;
                                }
                            }
                            if (reducePriceGoodsCount > 0){
                                binding.reduceLayout.setVisibility(View.VISIBLE);
                                binding.reduceNumText.setText(String.valueOf(reducePriceGoodsCount));
                            }else {
                                binding.reduceLayout.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            binding.topLayout.setVisibility(View.GONE);
                            listEmpty = true;
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.recommendRecycler.setVisibility(View.VISIBLE);
                        }
                        binding.refreshLayout.finishRefresh();
                        // While favorites exist, there is no more data once the loaded items reach
                        // the total, for example 40 of 40.
                        binding.refreshLayout.finishLoadMore(500, true, !listEmpty && favoriteList.size() >= attention.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page, e.g. 3 goes back to 2.
                        if (!isRefresh) page -= 1;
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }
    /**
     * Deletes one favorite by goods id, then leaves edit mode and reloads from page 1 so the list
     * follows the server.
     */
    private void deleteFavorite(GuanzuAndZujiBean.ListBean mListBean) {
        subscription.add(apiService.deleteFavorite(App.getInstance().getCurrentUserId(), mListBean.getGoodsId()+"")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(getActivity(),true) {
                    @Override
                    public void onSuccess(@NonNull Object o) {
                        handleResponse((ResponseModel<String>) o);
                    }
                    public void handleResponse(ResponseModel<String> result) {
                        AppConfig.lgoinGo = 6;
                        editMode = false;
                        binding.editText.setText("编辑");
                        binding.bottomLayout.setVisibility(View.GONE);
                        loadFavorites(true);
                    }
                }));
    }

    /**
     * Fetches share info for the goods and returns it with RESULT_OK under "EXTRA_DATA", plus the
     * id under "goodsid", then finishes the activity; only onDataReceived sets a result.
     */
    private void returnSelectedGoods(String goodsId) {
        subscription.add(apiService.getNormalShareInfo(App.getInstance().getCurrentUserId(), goodsId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<UUGoods>(getActivity(),true) {
                    @Override
                    public void onDataReceived(UUGoods uuGoods) {
                        Intent intent = new Intent();
                        intent.putExtra("EXTRA_DATA", uuGoods);
                        intent.putExtra("goodsid",""+goodsId);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }));
    }

    /**
     * The SKU id and quantity go to the request as strings; on success the user gets a toast.
     */
    private void addToCart(long goodsSkuId, long qty) {
        ServiceFactory.getMainApi().addToCart(
                App.getInstance().getCurrentUserId(),
                ""+goodsSkuId,
                ""+qty, null)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<CarGoodsItem>(getActivity(), true){
                    @Override
                    public void onDataReceived(CarGoodsItem helpBean) {
                        ToastUtils.showToast(GoodsFavoriteFragment.this.context,"添加成功");
                    }
                });
    }

    /**
     * Joins the ids and drops the trailing comma, e.g. ids 12 and 34 give "12,34," and then
     * "12,34".
     */
    private void deleteFavorites(List<GuanzuAndZujiBean.ListBean> list) {
        String GoodsId = "";
        for (int i = 0; i < list.size(); i++) {
            GoodsId += list.get(i).getGoodsId()+",";
        }
        subscription.add(apiService.deleteFavorite(App.getInstance().getCurrentUserId(), GoodsId.substring(0,GoodsId.length()-1))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BasicSubscriber(getActivity(),true) {
                    @Override
                    public void onSuccess(@NonNull Object o) {
                        handleResponse((ResponseModel<String>) o);
                    }
                    public void handleResponse(ResponseModel<String> result) {
                        // The beans in list are the same objects taken from favoriteList, so they
                        // disappear at once, before the reload from page 1 replaces the list.
                        for (int i = 0; i < list.size(); i++) {
                            favoriteList.remove(list.get(i));
                        }
                        favoriteAdapter.notifyDataSetChanged();
                        editMode = false;
                        binding.editText.setText("编辑");
                        binding.bottomLayout.setVisibility(View.GONE);
                        AppConfig.lgoinGo = 6;
                        page = 1;
                        loadFavorites(true);
                    }
                }));
    }

    /**
     * Moves the page field that loadFavorites also uses, so paging here goes on from whatever
     * value that left.
     */
    private void loadRecommend(boolean isRefresh) {
        page = !isRefresh ? 1 + page : 1;
        subscription.add(
                ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(),page,20)
                        .compose(RxTransformers.ioMainTransformer())
                        .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(getContext()){

                            @Override
                            public void onDataReceived(HotTuijianGoodsBean hotTuijianGoodsBean) {
                                if (isRefresh) recommendList.clear();
                                recommendList.addAll(hotTuijianGoodsBean.getList());
                                recommendAdapter.notifyDataSetChanged();
                                binding.refreshLayout.finishRefresh();
                                // No more data once all recommendations are loaded, e.g. 60 of 60.
                                binding.refreshLayout.finishLoadMore(500, true, recommendList.size() >= hotTuijianGoodsBean.getTotalCount());
                                // Bound again after each response; it reads recommendList at click
                                // time, so the popup gets the goods at the clicked position.
                                recommendAdapter.setOnItemClickListener((v, position) -> showGoodsSpecPopup(0,
                                        recommendList.get(position).getGoodsId()+""));
                            }

                            @Override
                            protected void onFailure(Throwable e, int code) {
                                binding.refreshLayout.finishRefresh(false);
                                binding.refreshLayout.finishLoadMore(false);
                            }
                        })
        );
    }
}
