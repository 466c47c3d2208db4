/*
 * Lets the user bind an Alipay account by entering a real name and an account. initData obtains
 * the form binding and then wires the events: the close button finishes the activity, and the
 * submit button validates both fields and sends them to the server. A success reply closes the
 * screen, while any other reply leaves the form open with the server's message.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.RegisterFormBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

public class BindAliBaoActivity extends BaseAppCompatActivity<RegisterFormBinding> {

  /**
   * Assigned in initData before initEvents runs; every view access in initEvents goes through it.
   */
  private RegisterFormBinding formBinding;

  @Override
  protected void initData(Bundle savedInstanceState) {
    ActivityUtil.setStatusBarDarkFont(this, true);
    // All form views below are reached through formBinding, which is taken from the view with id lay.
    this.formBinding = DataBindingUtil.bind(this.findViewById(R.id.lay));
    initEvents();
  }

  private void initEvents() {
    formBinding.capacityRob2.llClose.setOnClickListener(view -> finish());
    formBinding.capacityRob2.tvTitle.setText("绑定支付宝账号");
    RxHelper.debounceClick(formBinding.getCodeText, new BackgroundTask() {
      @Override
      public void doInBackground() {

      }
    });
    RxHelper.debounceClick(formBinding.submitText, new BackgroundTask() {
      @Override
      public void doInBackground() {
        String name = formBinding.usernameEdit.getText().toString();
        String code = formBinding.alphanumericEdit.getText().toString();
        // Name is checked before account, so with both fields empty only the name prompt appears
        // and no request is sent.
        if (TextUtils.isEmpty(name)) {
          ToastUtils.showToast(App.getContext(), "请输入真实姓名");
          return;
        }
        if (TextUtils.isEmpty(code)) {
          ToastUtils.showToast(App.getContext(), "请输入支付宝账号");
          return;
        }
        bindAliPay(name, code);
      }
    });
  }

  private void bindAliPay(String name, String code) {
    // The bind request goes through RxTransformers.ioMainTransformer before subscribing, and the
    // subscriber is created with this activity.
    ServiceFactory.getCommonApi().boundAliPayAccount(name, code)
        .compose(RxTransformers.ioMainTransformer())
        .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(BindAliBaoActivity.this, true) {
          @Override
          protected void onSuccess(ResponseModel<BaseBean> responseModel) {
            // Only code status 1 counts as bound, which toasts and finishes; any other code shows
            // the server message and leaves the form open for another try.
            if (responseModel.getCodeStatus() == 1) {
              ToastUtils.showToast(App.getContext(), "绑定成功");
              finish();
            } else {
              ToastUtils.showToast(App.getContext(), responseModel.getMessage());
            }
          }
        });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bindalibao;
  }
}
