/*
 * Shows goods recommended from the user's cart and lets the user pick at most one. The list loads
 * on the first lazy load; each row's provider reports selection through onItemSelect, which keeps
 * a single selected item and records its details in selectedMap for getSelectedGoods, while a row
 * click sends the goods straight back to the hosting ChoiceRecommendGoodsActivity. clearSelection
 * resets both the rows and the map.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.order.item.AlreadyCarItemViewProvider;
import com.obdenix.uubaoku.module.recommend.activity.ChoiceRecommendGoodsActivity;
import com.obdenix.uubaoku.module.recommend.item.RecommendCarGoodsItem;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.Subscription;

public class AlreadCarFragment extends LazyLoadFragment implements AlreadyCarItemViewProvider.IsSelect {


    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.lay_no_data)
    LinearLayout lay_no_data;
    MultiTypeAdapter adapter;
    /**
     * Backs the MultiTypeAdapter; only RecommendCarGoodsItem is registered, and the selection code
     * casts every element to it.
     */
    List<Object> items;
    private final ApiService dataService = ServiceFactory.getCartApi();

    /**
     * Holds the last item passed to onItemSelect under fixed keys; emptied by clearSelection.
     */
    public Map selectedMap = new HashMap();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already_car;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        AlreadyCarItemViewProvider provider = new AlreadyCarItemViewProvider();
        // The fragment itself receives the provider's selection callbacks in onItemSelect.
        provider.setIsSelect(this);
        adapter.register(RecommendCarGoodsItem.class, provider);
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(adapter);
        // Casts the host activity, so clicks and selections need this fragment attached to a
        // ChoiceRecommendGoodsActivity.
        provider.setOnItomClickLitener(new AlreadyCarItemViewProvider.OnItomClickLitener() {
            @Override
            public void onItemClick(View v, RecommendCarGoodsItem item) {
                ((ChoiceRecommendGoodsActivity) getActivity()).returnGoods(item.getGoodsId(), item.getGoodsName(), item.getMemberPrice(), item.getGoodsSaleNum(), item.getImageUrl());
            }
        });
    }

    @Override
    public void onLazyLoad() {
        loadGoods();
    }

    public void loadGoods() {
        Subscription subscription = dataService.getRecommendGoodsByCart(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object responseModel) {
                        handleResponse((ResponseModel) responseModel);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    void handleResponse(ResponseModel<List<RecommendCarGoodsItem>> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // Results are appended to items; an empty result also shows the
                            // no-data view.
                            if (responseModel.data.size() == 0) {
                                lay_no_data.setVisibility(View.VISIBLE);
                            }
                            items.addAll(responseModel.data);
                            adapter.notifyDataSetChanged();


                        }
                    }
                });
        // Stored in the inherited subscription holder.
        this.subscription.add(subscription);
    }

    /**
     * Toggles the item at p and clears every other, so at most one stays selected: with A
     * selected, tapping B selects only B, and tapping B again leaves none.
     */
    @Override
    public void onItemSelect(int p, RecommendCarGoodsItem item) {

        for (int i = 0; i < items.size(); i++) {
            if (i == p) {
                ((RecommendCarGoodsItem) items.get(p)).setSelect(!((RecommendCarGoodsItem) items.get(p)).getSelect());
            } else {
                ((RecommendCarGoodsItem) items.get(i)).setSelect(false);
            }
        }
        ((ChoiceRecommendGoodsActivity)getActivity()).resetFragmentSelections();
        adapter.notifyDataSetChanged();
        // Filled after the loop and the host reset, so goodsSelect holds the toggled state when
        // item is the element at p; a deselect leaves the map filled with goodsSelect false rather
        // than empty.
        selectedMap.put("goodsId", item.getGoodsId());
        selectedMap.put("goodsImg", item.getImageUrl());
        selectedMap.put("goodsName", item.getGoodsName());
        selectedMap.put("goodsPrice", item.getMemberPrice());
        selectedMap.put("goodsNum", item.getGoodsSaleNum());
        selectedMap.put("goodsSelect", item.getSelect());


    }

    /**
     * Returns the map itself, so callers see later changes.
     */
    public Map getSelectedGoods() {
        return selectedMap;
    }

    public void clearSelection(){
        // items is null until initData, so a call before the view is built does nothing.
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
                ((RecommendCarGoodsItem) items.get(i)).setSelect(false);
        }
        selectedMap.clear();
        adapter.notifyDataSetChanged();
    }
}
