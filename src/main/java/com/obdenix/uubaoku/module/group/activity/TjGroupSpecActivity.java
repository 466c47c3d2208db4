/*
 * Lets the user pick a product spec and quantity before ordering, as either a group-buy (Miao
 * extra is 0) or a flash sale (any other value). initData copies the Intent extras, sets up the
 * list and the quantity row, and calls loadSpec. Each loadSpec response refreshes the image,
 * price, stock, spec name and spec rows. Choosing a spec in a row calls setOnSpec, which rebuilds
 * a dash-joined path of selected spec ids and loads again. The confirm button packs a UUGoods into
 * an Intent for OderActivity, starts it through LoginChecker and closes this screen.
 */
package com.obdenix.uubaoku.module.group.activity;

import rx.Subscriber;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.item.SpecItem;
import com.obdenix.uubaoku.module.group.item.TjSpecItemViewProvider;
import com.obdenix.uubaoku.module.order.activity.OderActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TjGroupSpecActivity extends BaseActivity implements View.OnClickListener, TjSpecItemViewProvider.OnSelectSpec {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.goods_stockNum)
    TextView goods_stockNum;
    @BindView(R.id.goods_spec)
    TextView goods_spec;
    @BindView(R.id.lay_num)
    LinearLayout lay_num;
    @BindView(R.id.tet_litnum)
    TextView tet_litnum;
    @BindView(R.id.img_reduce)
    ImageView img_reduce;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.goods_num)
    TextView goods_num;
    @BindView(R.id.but_sure)
    Button but_sure;
    @BindView(R.id.rel_close)
    RelativeLayout rel_close;
    List<Object> items;
    MultiTypeAdapter adapter;

    private String specName;
    private String joinType;
    /**
     * Maps a 1-based spec row number to the spec id chosen in that row. setOnSpec joins the values
     * in key order to form specPath.
     */
    private Map<Integer, String> specSelections;
    private String teamId;//开团的team_id
    private String teamIdValue;
    private String teamTypeText;//开团的teamType
    /**
     * Parsed from teamTypeText only in group-buy mode and sent as EXTRA_TYPE.
     */
    private int teamTypeCode;//标记开团类型的code
    private long joinId;//拼团的joinId
    /**
     * Kept between 1 and stockNum by the add and reduce buttons and by handleResponse. When stock
     * is 0 it can drop to 0.
     */
    public int quantity = 1;
    private String specIds = null;
    /**
     * Selected spec ids joined by "-". It stays "" on the first load, so the server decides the
     * initial spec.
     */
    private String specPath = "";
    private final ShopService dataService = ServiceFactory.getGoodsApi();
    private int stockNum = 0;
    private int miaoType;//0代表是拼团购买，其他值代表是秒杀购买
    /**
     * A decimal string. "0" means the purchase limit is reached, "-1" means no limit label is
     * shown, and any other number is shown as the limit.
     */
    private String miaoLimitNum;//秒杀限购件数
    private int freeType;
    private String promotionId;
    private String goodsId;


    private String miaoOriginalPrice;//秒杀商品原价


    private String goodsName;
    private String imageUrl;
    private String teamBuyPrice;
    private String teamBuyNum;
    /**
     * The SKU id for the current spec path from the latest response. It is sent to OderActivity as
     * "selectedSpec".
     */
    private String selectedSkuId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spec;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent=getIntent();
        miaoType=intent.getIntExtra("Miao",0);
        miaoLimitNum=intent.getStringExtra("Miaolitnum");
        freeType = intent.getIntExtra("FREE_TYPE", 0);
        teamIdValue = intent.getStringExtra("teamId");
        teamTypeText = intent.getStringExtra("teamType");
        goodsId = intent.getStringExtra("goodsId");
        promotionId = intent.getStringExtra("promotionId");
        goodsName = intent.getStringExtra("goodname");
        imageUrl = intent.getStringExtra("ImageUrl");
        teamBuyPrice = intent.getStringExtra("TeamBuyPrice");
        miaoOriginalPrice=intent.getStringExtra("MiaoYuanPrice");
        teamBuyNum = intent.getStringExtra("TeamBuyNum");
        joinType=intent.getStringExtra("jointype");
        initView();

        // In group-buy mode teamType must be an integer string or parseInt throws, and the
        // quantity row stays hidden. In flash-sale mode the row appears only when a limit string
        // was supplied.
        if (miaoType==0){
            teamTypeCode= Integer.parseInt(teamTypeText);
            lay_num.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(miaoLimitNum)){
            lay_num.setVisibility(View.VISIBLE);
           // For example, Miaolitnum "0" greys out and disables confirm, "-1" hides the label, and
           // "3" shows 【限购3件】.
           if (Integer.parseInt(miaoLimitNum)==0){
               tet_litnum.setText("【达到限购件数】");
               but_sure.setBackgroundColor(Color.parseColor("#a7a7a7"));
               but_sure.setEnabled(false);
            }else if (Integer.parseInt(miaoLimitNum)==-1){
               tet_litnum.setVisibility(View.GONE);
            }else {
               tet_litnum.setText("【限购"+miaoLimitNum+"件】");
            }
        }else {
            lay_num.setVisibility(View.GONE);
        }

         // The first request sends an empty path. Later requests come from setOnSpec with the
         // selections joined.
         loadSpec(goodsId, promotionId, teamId, specIds, specPath);
    }

    private void initView() {

        // Shows the Intent's image first. handleResponse replaces it with the image for the loaded
        // spec.
        Glide.with(this)
                .load(CommonUtils.to400ImageUrl(imageUrl))
                .error(R.drawable.ic_jiazai)
                .into(img_goods);

       // Created before the first response arrives, because handleResponse fills in defaults only
       // when this map is still empty.
       specSelections = new HashMap<>();
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        TjSpecItemViewProvider provider = new TjSpecItemViewProvider();
        provider.setOnSelectSpec(this);
        // Only spec rows (SKUSpecBean) are registered; each one is rendered by
        // TjSpecItemViewProvider, which reports choices back through setOnSpec.
        adapter.register(SpecItem.SKUSpecBean.class, provider);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);

        but_sure.setOnClickListener(this);
        img_add.setOnClickListener(this);
        img_reduce.setOnClickListener(this);
        rel_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Requests the spec, price and stock for one goods and promotion narrowed by path, and renders
     * the result on the main thread.
     */
    private void loadSpec(String goodsId, String promotionId, String teamId, String specIds, String path) {
        rxSubscriptions.add(dataService.getPromotionSpecInfo(goodsId, promotionId, teamId, specIds, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(TjGroupSpecActivity.this, "加载失败，请重试");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<SpecItem>) o);
                    }


                    public void handleResponse(ResponseModel<SpecItem> result) {
                        if (result.getCodeStatus() != 1) {
                            ToastUtils.showToast(TjGroupSpecActivity.this, result.getMessage());
                        } else {
                            // Price and SKU id are overwritten on every response, so the confirm
                            // button always uses the values for the most recent spec.
                            selectedSkuId = result.data.getSelectedSKUID();
                            imageUrl=result.data.getImgUrl();
                            Glide.with(TjGroupSpecActivity.this)
                                    .load(CommonUtils.to400ImageUrl(imageUrl))
                                    .error(R.drawable.ic_jiazai)
                                    .into(img_goods);
                            teamBuyPrice=result.data.getPrice();
                            goods_price.setText("¥"+result.data.getPrice());
                            // Stock comes back as a string and must parse as an int.
                            stockNum = Integer.parseInt(result.data.getStockNum());
                            // Example: with quantity 3 and stock 2, quantity becomes 2. With
                            // quantity 0 and a new stock of 5, it becomes 1. With stock 0,
                            // quantity becomes 0.
                            if (stockNum < quantity) {
                                quantity = stockNum;
                                goods_num.setText(stockNum + "");
                            } else if (quantity < 1 && stockNum > 0) {
                                quantity = 1;
                                goods_num.setText(quantity + "");
                            }
                            goods_stockNum.setText("库存" + result.data.getStockNum());
                            goods_spec.setText("已选 “" + result.data.getSpecName() + "”");
                            specName = result.data.getSpecName();
                            // Defaults are set only on the first response, picking the first spec
                            // in each row. For example, rows whose first ids are 11 and 21 give
                            // {1:"11", 2:"21"}. Every row must have at least one spec.
                            if (specSelections.size() <= 0) {
                                for (int i = 0; i < result.data.getSKUSpec().size(); i++) {
                                    specSelections.put(i + 1, result.data.getSKUSpec().get(i).getSpecList().get(0).getSpecId() + "");
                                }
                            }
                            // The list is appended to, not replaced. setOnSpec clears it before
                            // reloading so rows don't repeat.
                            items.addAll(result.data.getSKUSpec());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_add:
                // Adding stops at the limit and at the stock count. With a limit of "-1" the first
                // check never matches, so only stock caps quantity. miaoLimitNum is parsed on each
                // tap.
                if (quantity == Integer.parseInt(miaoLimitNum)) {
                    return;
                }
                if (quantity == stockNum) {
                    return;
                }
                quantity++;
                goods_num.setText(quantity + "");
                break;
            case R.id.img_reduce:
                // Reducing never goes below 1. A quantity of 0 left by zero stock is raised back
                // to 1 here.
                if (quantity <= 1) {
                    quantity = 1;
                    goods_num.setText(quantity + "");
                } else {
                    quantity -= 1;
                    goods_num.setText(quantity + "");
                 }
                break;
            case R.id.but_sure:
                // Taps within 700 ms of the last confirm or spec change are ignored. The timestamp
                // is shared with setOnSpec.
                if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                    return;
                }
                lastClickTime[0] = System.currentTimeMillis();
                // The group-buy order always uses CartNum 1 whatever the chosen quantity, and it
                // also passes the team, join and free-type extras.
                if (miaoType==0){
                    if(this.goodsId == null || this.teamBuyPrice == null || this.teamBuyNum == null){
                        return;
                    }
                    UUGoods goods = new UUGoods();
                    goods.GoodsId =this .goodsId;
                    goods.GoodsName = goodsName;
                    goods.ImageUrl = imageUrl;
                    goods.CartNum = 1;
                    goods.SpecShowName=specName;
                    // Both the price and the team size must be numeric strings, or the parse
                    // throws before any Intent is sent.
                    goods.TeamBuyPrice = Float.parseFloat(teamBuyPrice);
                    goods.TeamBuyNum= Long.parseLong(teamBuyNum);
                    Intent intent=new Intent(this, OderActivity.class);
                    intent.putExtra("EXTRA_DATA",goods);
                    intent.putExtra("EXTRA_FROM", 3);
                    intent.putExtra("EXTRA_TYPE", teamTypeCode);
                    intent.putExtra("teamId", teamIdValue);
                    intent.putExtra("EXTRA_JOIN_ID", joinId);
                    intent.putExtra("selectedSpec", selectedSkuId);
                    intent.putExtra("promotionId", promotionId);
                    intent.putExtra("jointype",joinType);
                    intent.putExtra("FREE_TYPE", freeType);
                    LoginChecker.startIfLoggedIn(this,intent);
                }else {
                    // 秒杀购买
                    if(this.goodsId == null || this.promotionId == null || this.teamBuyPrice == null || selectedSkuId == null||miaoOriginalPrice==null){
                        return;
                    }

                    UUGoods goods = new UUGoods();
                    goods.GoodsId = this.goodsId;
                    goods.GoodsName = goodsName;
                    goods.ImageUrl = imageUrl;
                    goods.SKUID=Long.parseLong(selectedSkuId);//规格id
                    goods.CartNum=quantity;//数量
                    goods.SpecShowName=specName;
                    goods.PromotionID=Long.parseLong(promotionId);
                    goods.OriginalPrice=Float.parseFloat(miaoOriginalPrice);
                    goods.PromotionPrice=Float.parseFloat(teamBuyPrice);
                    Intent intent = new Intent(this, OderActivity.class);
                    intent.putExtra("EXTRA_DATA", goods);
                    intent.putExtra("EXTRA_FROM", 3);
                    intent.putExtra("EXTRA_TYPE", 0);
                    intent.putExtra("selectedSpec", selectedSkuId);
                    intent.putExtra("promotionId", promotionId);
                    LoginChecker.startIfLoggedIn(this, intent);
                }
                // Reached only after an Intent was handed to LoginChecker. The early returns above
                // leave the screen open.
                finish();
                break;
        }
    }
    /**
     * A one-element array holding the last accepted confirm or spec-change time, in milliseconds.
     */
    final long[] lastClickTime = {0};

    //选择规格后的监听回调
    @Override
    public void setOnSpec(String specId, int position, String product, String specName1) {
        if (System.currentTimeMillis() - lastClickTime[0] < 600) {
            return;
        }
        lastClickTime[0] = System.currentTimeMillis();
        this.specPath = "";
        specSelections.put(position + 1, specId);
        // Keys are read from 1 up to size(), so the map must hold consecutive row numbers starting
        // at 1, which the defaults in handleResponse provide.
        for (int i = 1; i <= specSelections.size(); i++) {
            specPath += "-" + specSelections.get(i);
        }
        // Drops the leading "-" that the loop adds before the first id.
        specPath = specPath.substring(1, specPath.length());
        // The rows are cleared before the reload so handleResponse's addAll does not stack a
        // second copy under the old rows.
        items.clear();
        adapter.notifyDataSetChanged();
        loadSpec(goodsId, promotionId, teamId, specIds, specPath);

    }


}
