/*
 * Edits the current user's personal signature. initView fills the text box from App's cached user
 * and keeps a live length counter. The right title button sends non-empty text to saveSignature.
 * saveSignature calls updateUserAddress with the cached province, city and county plus the new
 * text. On status 1 the returned user replaces the cached one, is persisted through SessionManager
 * and the screen closes; any other status shows the server message and keeps the screen open.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.SignatureEditBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑签名界面
 */
public class FriendQianmingActivity extends BaseAppCompatActivity<SignatureEditBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_qianming;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        binding.titleBar.btnBack.setOnClickListener(view -> finish());
        // TextUtils.isEmpty only rejects zero-length text, so a signature of spaces only is still
        // sent.
        binding.titleBar.tvTitle.setText("修改个性签名");        binding.titleBar.tvRight.setVisibility(View.VISIBLE);binding.titleBar.tvRight.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(binding.editSignature.getText().toString())) {
                saveSignature(binding.editSignature.getText().toString());
            } else {
                ToastUtils.showToast(App.getContext(), "您还没有编辑签名哦");
            }
        });
        binding.editSignature.setText(App.getInstance().user.Signature);
        // The counter is the character count over 28, e.g. a 10-character signature shows "10/28";
        // nothing in this code stops typing past 28.
        binding.numText.setText(binding.editSignature.getText().toString().length()+"/28");
        binding.editSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the whole text on every change, so pasting and deleting keep the
                // count right.
                binding.numText.setText(s.toString().length()+"/28");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void saveSignature(String signature) {
        showDialog();
        // The address fields are resent from the cached user as they are, so this call changes the
        // signature while keeping the stored address.
        ServiceFactory.getShopApi().updateUserAddress(App.getInstance().getCurrentUserId(), App.getInstance().user.Province, App.getInstance().user.City,App.getInstance().user.County,signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<UUUser>>() {
                    @Override
                    public void onCompleted() {
                        // hideDialog also runs in onNext and onError, so the progress dialog
                        // closes whichever callback arrives first.
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<UUUser> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        } else {
                            // The converted user replaces App's in-memory copy first, and that
                            // same object is then saved, so the memory and session copies match.
                            App.getInstance().user = responseModel.data.convert(1);
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                            finish();
                        }
                    }
                });
    }

}
