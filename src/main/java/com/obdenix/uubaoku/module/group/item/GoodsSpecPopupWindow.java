/*
 * Shows a full-screen popup where the user picks a SKU of one goods item by its spec options and a
 * quantity, then adds it to the cart or buys it at once. Construction dims the host window, shows
 * the popup at the bottom, binds the views and requests spec info. The response goes through a
 * Handler to initData, which fills in price, stock, spec name, quantity and the spec list, then
 * wires the buttons. A pick in the spec list calls setOnSpec, which rebuilds the spec id string
 * from selectMap and requests again, so each pick runs loadData and initData once more. The
 * buttons read the shared fields mNum, goodsStockNum, skuid and mType, and mType picks the
 * purchase path.
 */
package com.obdenix.uubaoku.module.group.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.TextClickListener;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.group.model.SpecPuTongBean;
import com.obdenix.uubaoku.module.newmain.activity.BigVBeeGoodsOrderActivity;
import com.obdenix.uubaoku.module.newmain.item.CarGoodsItem;
import com.obdenix.uubaoku.module.order.activity.CartOrderActivity;
import com.obdenix.uubaoku.module.order.activity.OverseaOderActivity;
import com.obdenix.uubaoku.module.order.activity.ShopOrderActivity;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Implements OnSelectSpec so the spec list provider can report each option pick back to setOnSpec.
 */
public class GoodsSpecPopupWindow extends PopupWindow implements PTGOODSpecItemProvider.OnSelectSpec {
    private Context mContext;
    public TextView mView;
    public RecyclerView mGuigeRec;
    public Button mBtnToCart;
    public Button mBtnBuy;
    public TextView mGoodKucun;
    public ImageView mGuigeGood;
    public ImageView mGuigeJian;
    public EditText mGoodNum;
    public ImageView mGuigeAdd;
    public TextView mGoodPrice;
    public TextView mGoodSpec;
    public LinearLayout lay_selete;
    public RelativeLayout rel_close,rel_num,rel_allpop;
    private MultiTypeAdapter contentAdapter;
    private List<Object> contentItems;
    /**
     * Quantity to buy, starting at 1; the text watcher keeps it equal to the quantity field and
     * sets it to 0 when the field is empty.
     */
    private long mNum=1;
    /**
     * Picks the action: on buy, 0 and 20 call the immediate-buy API, 1 or 2 open the shop order,
     * 4, 5 and 9 open their own screens; on cart, 6 hands the SKU to the listener; 20 also sends
     * flag "1" to the cart and buy APIs.
     */
    private int mType;
    private int goodsStockNum = 0;
    /**
     * Maps a 1-based spec group index to the spec id picked in that group.
     */
    private Map<Integer, String> selectMap = new HashMap<>();
    /**
     * Stays empty until the first response sets it from the SKU id.
     */
    private String skuid = "";
    private String mGoodId;
    /**
     * Null on the first request; after a pick it holds the picked spec ids joined by dashes.
     */
    private String mSelectedSpec = null;
    private static final int COMPLETED = 0;
    private String imgUrl;
    private TextClickListener mPupDismissListener;

    /**
     * Filled only from the first response, so the groups shown never change after that.
     */
    private List<SpecPuTongBean.SKUSpecBean> mSpecBeanList = new ArrayList<>();
    private String skuName;
    /**
     * Empty unless the three-argument constructor is used; it is sent with every spec request.
     */
    private String mPromotionId = "";

    /**
     * Building the popup shows it at once and sends the first request with the quantity held then,
     * the default 1; call setmType before the user can tap a button.
     */
    public GoodsSpecPopupWindow(Context mContext, String mGoodId) {
        this.mContext = mContext;
        this.mGoodId = mGoodId;
        initview();
    }

    public GoodsSpecPopupWindow(Context mContext, String mGoodId, String mPromotionId) {
        this.mContext = mContext;
        this.mGoodId = mGoodId;
        this.mPromotionId = mPromotionId;
        initview();
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public void setmNum(long mNum) {
        this.mNum = mNum;
    }

    public void setmPupDismissListener(TextClickListener mPupDismissListener) {
        this.mPupDismissListener = mPupDismissListener;
    }

    /**
     * The context must be an Activity, and a BaseActivity for showAtLocation, or the casts throw
     * ClassCastException.
     */
    private void initview() {
        View layout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_goodsspec_popupwindow, null);
        setContentView(layout);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A non-null background lets outside touches and the back key dismiss a focusable
        // PopupWindow on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        // Dims the whole host window to alpha 0.3 while the popup shows; the same params object is
        // reused on dismiss to set alpha back to 1.0.
        final WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 0.3f;
        ((Activity) mContext).getWindow().setAttributes(params);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                ((Activity)mContext).getWindow().setAttributes(params);

            }
        });
        setAnimationStyle(R.style.mypopwindow_anim_style);
        showAtLocation(((BaseActivity)mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        rel_allpop=(RelativeLayout) layout.findViewById(R.id.rel_allpop);
        rel_allpop.setBackgroundColor(Color.parseColor("#46000000"));
        // A tap on the backdrop, on the text view or on the close area dismisses the popup.
        rel_allpop.setOnClickListener(v ->dismiss());
        mView=(TextView)layout.findViewById(R.id.tet);
        mView.setOnClickListener(v -> dismiss());
        rel_num=(RelativeLayout) layout.findViewById(R.id.rel_num);
        mGoodPrice = (TextView) layout.findViewById(R.id.goods_price_guige_tocard);
        mGoodKucun = (TextView) layout.findViewById(R.id.goods_stockNum_guige_tocard);
        mGoodSpec = (TextView) layout.findViewById(R.id.goods_spec_guige_tocard);
        mGuigeRec = (RecyclerView) layout.findViewById(R.id.contentRv_guige_tocard);
        mGuigeJian = (ImageView) layout.findViewById(R.id.img_reduce_guige_tocard);
        mGoodNum = (EditText) layout.findViewById(R.id.goods_num_guige_tocard);
        mGuigeAdd = (ImageView) layout.findViewById(R.id.img_add_guige_tocard);
        mBtnToCart = (Button) layout.findViewById(R.id.btn_tocart);
        mBtnBuy = (Button) layout.findViewById(R.id.btn_buy);
        mGuigeGood = (ImageView) layout.findViewById(R.id.img_goods_guige_tocard);
        rel_close=(RelativeLayout) layout.findViewById(R.id.rel_close);
        rel_close.setOnClickListener(v->dismiss());

        lay_selete=(LinearLayout) layout.findViewById(R.id.lay_selete);


        // Each SKUSpecBean in contentItems is drawn by PTGOODSpecItemProvider, which reports picks
        // back through this popup.
        contentItems = new ArrayList<>();
        contentAdapter = new MultiTypeAdapter(contentItems);
        PTGOODSpecItemProvider provider = new PTGOODSpecItemProvider();
        provider.setOnSelectSpec(this);
        contentAdapter.register(SpecPuTongBean.SKUSpecBean.class, provider);
        LinearLayoutManager llm1 = new LinearLayoutManager(mContext);
        llm1.setSmoothScrollbarEnabled(true);
        llm1.setAutoMeasureEnabled(true);
        mGuigeRec.setLayoutManager(llm1);
        mGuigeRec.setNestedScrollingEnabled(false);
        mGuigeRec.setHasFixedSize(true);
        mGuigeRec.setFocusable(false);
        mGuigeRec.setAdapter(contentAdapter);

        // Swallows clicks so they don't reach the dismissing background
        rel_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Runs last because the response writes into the views found above.
        loadData();
    }
    /**
     * A Handler built with no Looper uses the Looper of the thread that builds the popup, so
     * initData runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COMPLETED) {

                initData((SpecPuTongBean) msg.getData().getSerializable("Data"));
            }
        }
    };

    /**
     * Single-slot array holding the time of the last accepted spec pick, read by the throttle in
     * setOnSpec.
     */
    final long[] mLasttime = {0};
    private void loadData() {
        // Sends goods id, picked spec string, quantity, current user id and promotion id; the
        // result is wrapped under the key "Data", which handleMessage must read back with the same
        // key.
        ServiceFactory.getGoodsApi().getGoodsBelowSpecInfo(mGoodId,"",mSelectedSpec,"",mNum, App.getInstance().getCurrentUserId(),"",0,mPromotionId)
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<SpecPuTongBean>>(mContext) {
            @Override
            protected void onSuccess(ResponseModel<SpecPuTongBean> specPuTongBeanResponseModel) {
                Message msg = new Message();
                msg.what = COMPLETED;
                Bundle data = new Bundle();
                data.putSerializable("Data", specPuTongBeanResponseModel.data);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        });
    }



    /**
     * Fills every view from one response; bean, its SKU info and its spec list must all be
     * non-null.
     */
    private void initData(SpecPuTongBean bean) {
        Glide.with(mContext)
                .load(CommonUtils.to400ImageUrl(bean.getSKUInfo().getImgUrl()))
                .placeholder(R.drawable.ic_jiazai)
                .error(R.drawable.ic_jiazai)
                .into(mGuigeGood);
        imgUrl=bean.getSKUInfo().getImgUrl();
        mGoodPrice.setText("¥" + NumberFormatter.format(bean.getSKUInfo().getBuyPrice()));
        // Zero stock greys the buy button.
        if (bean.getSKUInfo().getStockNum()==0) {
            mGoodKucun.setText("补货中");
            mGoodKucun.setTextColor(mContext.getResources().getColor(R.color.gray));
            mBtnBuy.setBackgroundColor(Color.parseColor("#a7a7a7"));
        } else {
            this.goodsStockNum = bean.getSKUInfo().getStockNum();
            mGoodKucun.setText("库存" + this.goodsStockNum + "件");
            mBtnBuy.setBackgroundColor(Color.parseColor("#FFA019"));
        }
        // Keeps the current quantity only if stock covers it. With stock 3 and mNum 3 it
        // shows "3"; with stock 2 and mNum 3 it shows "1".
        if (bean.getSKUInfo().getStockNum() >= mNum) {
            mGoodNum.setText(mNum +"");
        } else {
            mGoodNum.setText("1");
        }
        mGoodNum.setSelection(mGoodNum.getText().length());
        // A zero stock is stored only after the quantity is shown, so the text watcher does not
        // turn the shown 1 into 0; a tap on buy or cart then says the SKU is being restocked.
        this.goodsStockNum = bean.getSKUInfo().getStockNum();
        // The "%" in the spec name becomes "-" only for display; skuName keeps the raw text.
        mGoodSpec.setText("已选 “" + bean.getSKUInfo().getSpecShowName().replace("%", "-") + "”");
        this.skuName=bean.getSKUInfo().getSpecShowName();
        this.skuid = bean.getSKUInfo().getSKUID() +"";

            // On first load, preselect the first option of every spec group
            if(selectMap.size()<=0){
                // Keys start at 1 so setOnSpec can walk them from 1 to size; each group needs at
                // least one option or get(0) throws.
                for (int i = 0; i < bean.getSKUSpec().size(); i++) {
                    selectMap.put(i + 1, bean.getSKUSpec().get(i).getSpecList().get(0).getSpecId() + "");
                }
            }


        mSelectedSpec=skuid;
        if (contentItems != null) {
            contentItems.clear();
        }


         // Splits the height between the dismiss text view and the spec list by weight: more than
         // one group gives 1:3; one group with under 3 options gives 2.2:1, with 3 to 5 gives 1:1,
         // and with 6 or more gives 1:3. No groups leaves the layout as it is.
         if(bean.getSKUSpec().size()>1){
             LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                     ViewGroup.LayoutParams.WRAP_CONTENT,0,1);
             LinearLayout.LayoutParams mParams2 = new LinearLayout.LayoutParams(
                     ViewGroup.LayoutParams.WRAP_CONTENT,0,3);
             mView.setLayoutParams(mParams);
             mGuigeRec.setLayoutParams(mParams2);
         }else if(bean.getSKUSpec().size()==1){
             if(bean.getSKUSpec().get(0).getSpecList().size()<3){
                 LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                         ViewGroup.LayoutParams.WRAP_CONTENT,0,2.2f);
                 LinearLayout.LayoutParams mParams2 = new LinearLayout.LayoutParams(
                         ViewGroup.LayoutParams.WRAP_CONTENT,0,1);
                 mView.setLayoutParams(mParams);
                 mGuigeRec.setLayoutParams(mParams2);
             }else if(bean.getSKUSpec().get(0).getSpecList().size()<6&&bean.getSKUSpec().get(0).getSpecList().size()>=3){
                 LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                         ViewGroup.LayoutParams.WRAP_CONTENT,0,1);
                 LinearLayout.LayoutParams mParams2 = new LinearLayout.LayoutParams(
                         ViewGroup.LayoutParams.WRAP_CONTENT,0,1);
                 mView.setLayoutParams(mParams);
                 mGuigeRec.setLayoutParams(mParams2);
             }else{
                 LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                         ViewGroup.LayoutParams.WRAP_CONTENT,0,1);
                 LinearLayout.LayoutParams mParams2 = new LinearLayout.LayoutParams(
                         ViewGroup.LayoutParams.WRAP_CONTENT,0,3);
                 mView.setLayoutParams(mParams);
                 mGuigeRec.setLayoutParams(mParams2);
             }
         }

        if (mSpecBeanList==null || mSpecBeanList.size()==0) {
            mSpecBeanList.addAll(bean.getSKUSpec());
        }

        // contentItems was cleared above, so the same groups are not added twice.
        contentItems.addAll(mSpecBeanList);
        contentAdapter.notifyDataSetChanged();
        // Runs after each response, so the buttons react only once skuid and stock are known.
        this.initClickEvent();
    }

    /**
     * Called by the spec list when an option is picked; position is the 0-based group index.
     */
    @Override
    public void setOnSpec(String goodsId, int position) {
        // Picks within 700 ms of the last accepted one are dropped.
        if (System.currentTimeMillis() - mLasttime[0] < 700) {
            return;
        }
        mLasttime[0] = System.currentTimeMillis();
        lay_selete.setVisibility(View.VISIBLE);

        mSelectedSpec="";
        selectMap.put(position+1,goodsId);
        // Example: map {1:"11", 2:"22"} and a pick of "33" at position 1 gives {1:"11", 2:"33"},
        // then "-11-33", and the substring below makes "11-33". The walk needs keys 1 to size with
        // no gap, or "null" gets joined in.
        for (int i = 1; i <=selectMap.size(); i++) {
            this.mSelectedSpec=this.mSelectedSpec+ "-" + (selectMap.get(i));
        }
        this.mSelectedSpec= this.mSelectedSpec.substring(1,this.mSelectedSpec.length());

        loadData();
    }

    /**
     * Both buttons check, in this order, a quantity above 0, a stock of at least 1 and a non-empty
     * skuid before they act.
     */
    private void initClickEvent() {
        RxHelper.debounceClick(mBtnToCart, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (mNum<=0) {
                    ToastUtils.showToast(App.getContext(), "请添加数量");
                    return;
                }
                if (goodsStockNum<1) {
                    ToastUtils.showToast(App.getContext(), "小主勿急,正在补货中！");
                    return;
                }
                if (skuid != null && skuid.length() != 0) {
                    // Type 6 gives the listener the SKU and count instead of calling the cart API,
                    // e.g. skuid 123 and quantity 2 give "123,2"; the listener is called with no
                    // null check, so it must be set.
                    if (mType==6) {
                        String sku=skuid + "," + mGoodNum.getText().toString();
                        mPupDismissListener.onTextClick(mGuigeGood, sku);
                    }else {
                        addToCart(skuid, mGoodNum.getText().toString());
                    }
                } else {
                    ToastUtils.showToast(mContext, "请选择规格！");
                }
            }
        });
       RxHelper.debounceClick(mBtnBuy, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (mNum<=0) {
                    ToastUtils.showToast(App.getContext(), "请添加数量");
                    return;
                }
                if (goodsStockNum<1) {
                    ToastUtils.showToast(App.getContext(), "小主勿急,正在补货中！");
                    return;
                }
                if (skuid != null && skuid.length() != 0) {
                    // After the checks pass, any mType not listed here makes a buy tap do nothing.
                    if (mType==0) {//普通商品
                       nowBuyUsualGoods();
                    }  else if (mType==1||mType==2) {//去购商品
                        nowBuyGoShopGoods();
                    }else if (mType==4) {//大V买商品
                        nowBuyBigVBeeGoods();
                    }else if (mType==5) {//海外
                        nowBuyHaiwaiGoods();
                    }else if (mType==9) {//保险购买
                        nowBuyBaoxianGoods();
                    }else if (mType==20) {
                        nowBuyUsualGoods();
                    }
                } else {

                    ToastUtils.showToast(mContext, "请选择规格！");
                }
            }
        });

        // Counts up to the stock and greys the plus icon at the limit. With stock 3 and mNum 2, a
        // tap gives 3 and a grey icon; the next tap leaves 3.
        mGuigeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNum==goodsStockNum) {
                    mGuigeAdd.setImageResource(R.drawable.ic_jia1_gray);
                }else {
                    mNum++;
                    if (mNum==goodsStockNum) {
                        mGuigeAdd.setImageResource(R.drawable.ic_jia1_gray);
                    }
                }
                mGoodNum.setText(mNum +"");
                mGoodNum.setSelection(mGoodNum.getText().length());
            }
        });
        // Counts down to a floor of 1 and turns the plus icon back on, since the count is then
        // below the stock.
        mGuigeJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGuigeAdd.setImageResource(R.drawable.ic_jia1);
                if (mNum==1) {
                    ToastUtils.showToast(App.getContext(),"该宝贝不能减少了呦~");
                    return;
                }
                mNum--;
                mGoodNum.setText(mNum +"");
                mGoodNum.setSelection(mGoodNum.getText().length());
            }
        });
        // Keeps mNum equal to the quantity field after every edit.
        mGoodNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mGoodNum.getText().length()>0) {
                    try {
                    // A value above stock is replaced with the stock. With stock 5 and input 8,
                    // the field becomes "5", and that setText calls the watcher again, which
                    // stores 5. Text that does not parse leaves mNum as it was.
                    if (Integer.parseInt(mGoodNum.getText().toString())>goodsStockNum) {
                        ToastUtils.showToast(mContext, "不能超过库存数量");
                        mGoodNum.setText(goodsStockNum+"");
                        mGoodNum.setSelection(mGoodNum.getText().length());
                    }

                    mNum= Integer.parseInt(mGoodNum.getText().toString());
                    }catch (Exception e) {

                    }
                }else {
                    // An empty field gives 0, which the buy and cart checks turn down.
                    mNum=0;
                }

            }
        });
    }






    // 添加到购物车
    private void addToCart(String skuId, String number) {
        // Sends flag "1" for type 20, else "0"; on success it dismisses and passes imgUrl to the
        // listener's onTextClick.
        ServiceFactory.getMainApi().addToCart(App.getInstance().getCurrentUserId(), skuId, number,mType == 20 ? "1" : "0")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<CarGoodsItem>>(mContext, true) {
                    @Override
                    protected void onSuccess(ResponseModel<CarGoodsItem> carGoodsItemResponseModel) {

                        dismiss();
                            if (mPupDismissListener!=null) {
                                mPupDismissListener.onTextClick(mGuigeGood,imgUrl);
                            }

                    }
                });
    }

    /**
     * Calls the immediate-buy API and, on success, opens the cart order screen and passes imgUrl
     * to the listener's onTextLongClick.
     */
    private void nowBuyUsualGoods() {
        ServiceFactory.getMainApi().buyImmediately(skuid,mGoodNum.getText().toString(), mType == 20 ? "1" : "0")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<String>>(mContext, true) {
                    @Override
                    protected void onSuccess(ResponseModel<String> stringResponseModel) {
                        if (mPupDismissListener!=null) {
                            mPupDismissListener.onTextLongClick(mGuigeGood,imgUrl);
                        }
                        Intent intent = new Intent(mContext, CartOrderActivity.class);
                        mContext.startActivity(intent);
                        dismiss();
                    }
                });
    }

    /**
     * Opens the shop order screen with the SKU, the quantity text and a fixed price of "0".
     */
    private void nowBuyGoShopGoods() {
        Intent intent = new Intent(mContext, ShopOrderActivity.class);
        intent.putExtra("SkuId", skuid);
        intent.putExtra("GoodsNumber", mGoodNum.getText().toString());
        intent.putExtra("GoodsPrice", "0");
        mContext.startActivity(intent);
        dismiss();
    }

    private void nowBuyBigVBeeGoods() {
        Intent intent = new Intent(mContext, BigVBeeGoodsOrderActivity.class);
        intent.putExtra("GoodsSkuID", skuid);
        intent.putExtra("GoodsNumber", mGoodNum.getText().toString());
        mContext.startActivity(intent);
        dismiss();
    }

    /**
     * Puts the quantity in only when the field is not empty.
     */
    private void nowBuyHaiwaiGoods() {
        Intent intent = new Intent(mContext, OverseaOderActivity.class);
        intent.putExtra("skuid", skuid);
        if (!TextUtils.isEmpty(mGoodNum.getText().toString())) {
            intent.putExtra("num", Integer.parseInt(mGoodNum.getText().toString()));
        }
        mContext.startActivity(intent);
        dismiss();
    }
    /**
     * Opens the order page in a web view, with the goods id and SKU added to the configured URL;
     * this path does not dismiss the popup.
     */
    private void nowBuyBaoxianGoods() {
        Intent intent = new Intent(mContext, WebView_NewActivity.class);
        intent.putExtra("title", "提交订单");
        intent.putExtra("url", AppConfig.url_baoxianCreateOrder+ mGoodId +"&skuid="+ skuid);
        mContext.startActivity(intent);
    }
}
