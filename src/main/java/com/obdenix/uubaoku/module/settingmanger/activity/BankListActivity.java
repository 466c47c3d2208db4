/*
 * Shows a list of banks fetched from the shop API and hands the tapped one back to the activity
 * that opened this screen. initData sets up the header and RecyclerView first, then loadBanks
 * requests the list on an IO thread and appends the result to bankList on the main thread. The
 * adapter reads that shared bankList field directly. Tapping a row whose ID is not 0 puts that
 * Bank in the result Intent under "EXTRA_DATA", sets RESULT_OK and finishes.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.BankListBinding;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Bank;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 开户银行列表
 */

public class BankListActivity extends BaseAppCompatActivity<BankListBinding> {

    /**
     * Backing list shared with the adapter; it stays empty until loadBanks receives a successful
     * response.
     */
    private List<Bank> bankList;
    private BankAdapter2 adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        // initView must run before loadBanks, because the response handler writes to bankList and
        // notifies the adapter, and both are created there.
        initView();
        loadBanks();
    }


    private void initView() {
        binding.capacityRob2.llClose.setOnClickListener(view -> finish());
        binding.capacityRob2.tvTitle.setText("选择开户银行");

        bankList = new ArrayList<>();
        adapter = new BankAdapter2();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        binding.bankRecyclerView.setLayoutManager(linearLayoutManager);
        binding.bankRecyclerView.setAdapter(adapter);
    }


    private void loadBanks() {
        showDialog();
        // The request runs on the IO scheduler and its callbacks on the main thread, so onNext can
        // touch the list and the adapter directly.
        ServiceFactory.getShopApi().getBankList(System.currentTimeMillis())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideDialog();
                        ToastUtils.showToast(BankListActivity.this, "银行列表加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so each item is cast unchecked. A code status
                        // other than 1 only shows the server message and leaves the list empty.
                        ResponseModel<List<Bank>> listResponseModel = (ResponseModel<List<Bank>>) o;
                        hideDialog();
                        if (listResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(BankListActivity.this, listResponseModel.getMessage());
                        } else {
                            // The data is appended rather than replacing the list; since loadBanks
                            // runs once per initData, the list holds that one response.
                            bankList.addAll(listResponseModel.data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banklist;
    }

    protected class BankAdapter2 extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_banklist, parent, false);
            return new BankViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            // Binding is skipped while the list is empty; every holder comes from
            // onCreateViewHolder, so the instanceof check passes for each row.
            if (bankList.size() > 0 && holder instanceof BankViewHolder) {
                // If the logo fails to load, the placeholder drawable is shown instead.
                Glide.with(BankListActivity.this).load(bankList.get(position).ImgUrl)
                        .error(R.drawable.img_touxiang_zanwei).into(((BankViewHolder) holder).logoView);
                ((BankViewHolder) holder).nameView.setText(bankList.get(position).BankName);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows whose ID is 0 ignore taps, so such an entry can never be returned
                        // as the result.
                        if (bankList.get(position).ID != 0) {
                            Intent i = new Intent();
                            // The Bank is cast to Serializable, so Bank must implement it or this
                            // tap throws ClassCastException.
                            i.putExtra("EXTRA_DATA", (Serializable) bankList.get(position));
                            setResult(RESULT_OK, i);
                            finish();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return bankList.size();
        }
    }

    protected class BankViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoView;
        private TextView nameView;
        public BankViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tet_bank);
            logoView = (ImageView) itemView.findViewById(R.id.img_bank);
        }
    }
}
