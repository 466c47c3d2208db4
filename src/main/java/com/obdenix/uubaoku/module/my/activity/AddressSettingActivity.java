/*
 * Shows the current user's shipping addresses in a swipe-menu list. From each row the user can set
 * it as default, edit it or delete it, and can also add new addresses; when started with
 * EXTRA_ACTION true, the screen instead lets the user pick one address and returns it as the
 * result. initData reads the mode, builds the swipe menu and adapter, then wires the click
 * handlers, and onResume fetches the list over the API on an IO thread and renders it on the main
 * thread. Successful set-default and delete calls reload the list, and each successful load
 * recomputes the 15-address allowance held in remainingCount.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Address;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.settingmanger.adapter.RecAddressAdapter;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.R;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddressSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.maxTv)
    TextView maxTv;
    @BindView(R.id.newAddressContainerLL)
    LinearLayout newAddressContainerLL;
    @BindView(R.id.lay_add)
    LinearLayout lay_add;
    @BindView(R.id.rec_adress)
    SwipeMenuRecyclerView rec_adress;
    protected TextView titleTv;
    protected TextView confirmTv;
    protected LinearLayout backLL;
    protected LinearLayout settingLayout;
    private final UuApi api = ServiceFactory.getShopApi();
    /**
     * True when the caller asked to pick an address; read once in initData, it decides which row
     * click handler is installed and how onBackPressed writes AppConfig.seleted.
     */
    public boolean selectMode;
    /**
     * Holds the list-load subscriptions so onDestroy can cancel them.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Free slots under the 15-address cap, set after each successful load; it stays 0 until then,
     * so the new-address container refuses adds before the first list arrives.
     */
    private int remainingCount;
    /**
     * Created in initRecyclerView; every click path reads the Address objects it holds by
     * position.
     */
    private RecAddressAdapter adapter;
    private SwipeMenuCreator swipeMenuCreator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        this.selectMode = this.getIntent().getBooleanExtra("EXTRA_ACTION", false);
        subscriptions = new CompositeSubscription();
        // initViews must run before setItemClickListeners because it creates the adapter the
        // listeners attach to, and selectMode is read first because setItemClickListeners branches
        // on it.
        this.initViews();
        this.setItemClickListeners();
        this.bindClickListeners();
    }

    /**
     * Builds three right-side items per row, and the order they are added fixes positions 0 (set
     * default), 1 (edit) and 2 (delete) that the listener in initRecyclerView switches on, so
     * reordering here changes what each button does.
     */
    protected void initSwipeMenuCreator() {
        this.swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                // Each item takes its width from a different dimension resource, while every
                // height fills the row.
                int widthSingleLine = getResources().getDimensionPixelSize(R.dimen.item_single_line1);
                int heightText= getResources().getDimensionPixelSize(R.dimen.item_text_high);
                int heightSingle= getResources().getDimensionPixelSize(R.dimen.item_single_high);

                SwipeMenuItem   setDefaultItem = new SwipeMenuItem(AddressSettingActivity.this);
                setDefaultItem.setText("设为默认");
                setDefaultItem.setTextColor(getResources().getColor(R.color.white));
                setDefaultItem.setBackgroundColor(getResources().getColor(R.color.tv_hint));
                setDefaultItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                setDefaultItem.setWidth(heightText);
                rightMenu.addMenuItem(setDefaultItem);
                SwipeMenuItem editItem = new SwipeMenuItem(
                        AddressSettingActivity.this);
                editItem.setText("编辑");
                editItem.setTextColor(getResources().getColor(R.color.white));
                editItem.setBackgroundColor(getResources().getColor(R.color.yellow_new));
                editItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                editItem.setWidth(heightSingle);

                rightMenu.addMenuItem(editItem);
                SwipeMenuItem addItem = new SwipeMenuItem(
                        AddressSettingActivity.this);
                addItem.setText("删除");
                addItem.setTextColor(getResources().getColor(R.color.white));
                addItem.setBackgroundColor(getResources().getColor(R.color.bg_red3));
                addItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                addItem.setWidth(widthSingleLine);

                rightMenu.addMenuItem(addItem);

            }
        };
    }

    /**
     * Called after initSwipeMenuCreator, since swipeMenuCreator must already be set when it is
     * handed to the list.
     */
    protected void initRecyclerView() {
        this.rec_adress.setSwipeMenuCreator(this.swipeMenuCreator);
        SwipeMenuItemClickListener mItemMenuClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before acting because the set-default and delete paths reload
                // the list.
                menuBridge.closeMenu();
                menuBridge.getDirection();
                int adapterPosition = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();
                // Making an address default re-sends all its current fields with isDefault true; a
                // row that is already default sends no request.
                if (menuPosition == 0) {
                    Address address = (Address) adapter.getAddresses().get(adapterPosition);
                    if (!address.IsDefault) {
                        saveAddress(address.AddressId, address.Consignee, address.Mobile, address.ZipCode, address.ProvinceId, address.CityId, address.DistrictId, address.Street, true, address.Gender);
                    }
                } else if (1 == menuPosition) {
                    // Edit path: passes the current address count, mode 2 and the chosen Address
                    // to the editor.
                    Intent intent = new Intent(AddressSettingActivity.this, AddressEditActivity.class);
                    intent.putExtra("NUM", adapter.getAddresses().size());//收货地址数量
                    intent.putExtra("EXTRA_ACTION", 2);
                    intent.putExtra("EXTRA_DATA", (Serializable) adapter.getAddresses().get(adapterPosition));
                    startActivity(intent);
                } else if (2 == menuPosition) {
                    Address address = (Address) adapter.getAddresses().get(adapterPosition);
                    deleteAddress(address.AddressId);
                }
            }
        };

        rec_adress.setSwipeMenuItemClickListener(mItemMenuClickListener);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rec_adress.setLayoutManager(mLayoutManager);
        adapter = new RecAddressAdapter(this);
        rec_adress.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    private void setItemClickListeners() {
        // In select mode a tap returns the tapped address with RESULT_OK and closes; otherwise it
        // opens the editor exactly as the swipe edit button does.
        if (selectMode) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AppConfig.seleted=1;
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_DATA", (Serializable) adapter.getAddresses().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(AddressSettingActivity.this, AddressEditActivity.class);
                    intent.putExtra("NUM", adapter.getAddresses().size());//收货地址数量
                    intent.putExtra("EXTRA_ACTION", 2);
                    intent.putExtra("EXTRA_DATA", (Serializable) adapter.getAddresses().get(position));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * On status 1 this sets AppConfig.seleted to 2 and reloads, which also recomputes
     * remainingCount; any other status shows the server's message, and a request error shows a
     * generic toast.
     */
    private void deleteAddress(long addressId) {
        api.deleteAddress(App.getInstance().getCurrentUserId(), addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so each item is cast to the expected response
                        // type here; an item of another type would throw ClassCastException.
                        handleDeleteResponse((ResponseModel<BaseBean>) o);
                    }

                    public void handleDeleteResponse(ResponseModel<BaseBean> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        } else {
                            ToastUtils.showToast(App.getContext(), "删除成功");
                            AppConfig.seleted=2;
                            loadAddresses();

                        }
                    }
                });
    }
    /**
     * Reached here only from the set-default menu action; isDefault is sent as 1 or 0, and status
     * 1 triggers a reload so the new default shows.
     */
    private void saveAddress( long addressId, String consignee, String mobile, String zipCode,
                          long provinceId, long cityId, long districtId, String street, boolean isDefault, String gender) {
        api.modifyAddress(addressId, consignee, mobile, zipCode,
                provinceId, cityId, districtId, street, isDefault ? 1 : 0, App.getInstance().getCurrentUserId(),gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSaveResponse((ResponseModel<String>) o);
                    }

                    public void handleSaveResponse(ResponseModel<String> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        } else {
                            loadAddresses();

                        }
                    }
                });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In select mode, leaving by back keeps a 2 written by a successful delete and otherwise
        // writes 1.
        if (selectMode){
          if (AppConfig.seleted==2){
              AppConfig.seleted=2;
          }else {
              AppConfig.seleted=1;
          }
        }
    }

    private void bindClickListeners() {
        newAddressContainerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with 15 addresses loaded, remainingCount is 0 and the tap only shows
                // the limit toast; with 12 it is 3 and the editor opens in mode 1, a new address
                // with no data.
                if (remainingCount == 0) {
                    ToastUtils.showToast(App.getContext(), "小主，最多添加15个收货地址哦！");
                    return;
                }
                Intent intent = new Intent(AddressSettingActivity.this, AddressEditActivity.class);
                intent.putExtra("EXTRA_ACTION", 1);
                startActivity(intent);
            }
        });

        lay_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor in add mode without consulting remainingCount.
                Intent intent = new Intent(AddressSettingActivity.this, AddressEditActivity.class);
                intent.putExtra("EXTRA_ACTION", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the user's addresses, and keeps the subscription so onDestroy can cancel a load
     * still in flight.
     */
    private void loadAddresses() {
        Subscription subscr = api.getAddressList(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleLoadResponse((ResponseModel<List<Address>>) o);
                    }

                    public void handleLoadResponse(ResponseModel<List<Address>> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        } else {
                            // On status 1 the adapter takes the new list, and both the label and
                            // remainingCount come from 15 minus its size, so 4 addresses gives 11;
                            // any other status keeps the old list and shows the server message.
                            adapter.setAddresses(responseModel.data);
                            adapter.notifyDataSetChanged();
                            maxTv.setText("还可以添加"+(15 - responseModel.data.size())+"个地址");
                            remainingCount = 15 - responseModel.data.size();
                        }
                    }
                });
        subscriptions.add(subscr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels list loads still running so their callbacks do not touch the views of a
        // destroyed activity.
        subscriptions.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        // Title-bar clicks: ll_close finishes, and ll_set opens the editor in add mode with the
        // current address count.
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.ll_set) {
            Intent intent = new Intent(this, AddressEditActivity.class);
            intent.putExtra("NUM", adapter.getAddresses().size());//收货地址数量

            intent.putExtra("EXTRA_ACTION", 1);
            startActivity(intent);
        }
    }


    /**
     * Looks up the title-bar views by id, sets the title and the action label, and registers this
     * activity as their click listener; it then builds the swipe menu and the list, in that order.
     */
    private void initViews() {
        this.titleTv = (TextView) this.findViewById(R.id.tv_title);
        this.titleTv.setText("收货地址");
        this.backLL = (LinearLayout) this.findViewById(R.id.ll_close);
        this.backLL.setOnClickListener(this);
        this.confirmTv = (TextView) this.findViewById(R.id.tv_confirm);
        this.settingLayout = (LinearLayout) this.findViewById(R.id.ll_set);
        this.settingLayout.setOnClickListener(this);
        this.settingLayout.setVisibility(View.VISIBLE);
        this.confirmTv.setText("新增地址");
        this.initSwipeMenuCreator();
        this.initRecyclerView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open swipe menu so it is not still showing when the activity returns.
        rec_adress.smoothCloseMenu();
    }
}
