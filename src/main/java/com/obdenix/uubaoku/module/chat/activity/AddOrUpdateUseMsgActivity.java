/*
 * Lets the user edit a title and a content text and submit them to the server through saveMsg.
 * initData reads the prefilled values and ids from the launching Intent, then initPageViews puts
 * them into the two edit fields and wires the back button, a live character count and the submit
 * button. Submitting reads both fields again, requires non-empty content, closes the keyboard and
 * calls saveMessage. saveMessage runs the request on an io thread, handles the reply on the main
 * thread and finishes the activity when the server reports success.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.EditSubmitBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AddOrUpdateUseMsgActivity extends BaseAppCompatActivity<EditSubmitBinding> {

    private String title;
    private String content;
    private String extraValue;
    private long tbgId;
    private int msgType = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_addorupdate_usellymsg;
    }

    @Override
    protected void initData(Bundle bundle) {
        // These fields only seed the form: title and content are overwritten from the edit fields
        // on each submit click.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("data");
        extraValue = getIntent().getStringExtra("");
        tbgId = getIntent().getLongExtra("tbgid", 0);
        msgType = getIntent().getIntExtra("type", 0);

        initPageViews();

    }

    private void initPageViews() {
        binding.searchTitle.btnBack.setOnClickListener(v->{
            AddOrUpdateUseMsgActivity.this.finish();
        });
        binding.searchTitle.layEditSearch.setVisibility(View.GONE);
        binding.searchTitle.tetTitle.setVisibility(View.VISIBLE);
        binding.searchTitle.tetTitle.setText("");
        binding.searchTitle.tetRightTopOk.setVisibility(View.GONE);
        binding.titleEdit.setText(title);
        binding.contentEdit.setText(content);
        // The watcher is added after setText, so the prefilled content does not trigger it and the
        // counter only updates from the first edit on.
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, e.g. typing "hello" gives "5 / 500"; it
                // only displays the count and does not block longer input.
                binding.inputNumText.setText(s.length() + " / 500");

            }
        });
        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title = binding.titleEdit.getText().toString();
                content = binding.contentEdit.getText().toString();
                // Only content is required; an empty title is still submitted.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(App.getContext(), "");
                } else {
                    AddOrUpdateUseMsgActivity.this.closeKeyboard(binding.titleEdit);
                    AddOrUpdateUseMsgActivity.this.closeKeyboard(binding.contentEdit);
                    saveMessage();
                }

            }


        });

    }


    private void saveMessage() {
        // The progress dialog stays up until onNext, onCompleted or onError hides it; on success
        // both onNext and onCompleted call hideDialog.
        showDialog();
        ServiceFactory.getPeiFuApi().saveMsg(extraValue,0,tbgId,1,content, title).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only logs the stack trace, and the form stays filled so
                        // the user can submit again.
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> user) {
                        hideDialog();
                        // Status 1 closes the screen; any other status keeps the form open and
                        // shows the server message with "!" appended.
                        if (user.getCodeStatus() == 1) {//请求成功
                            ToastUtils.showToast(App.getContext(), "");
                            AddOrUpdateUseMsgActivity.this.finish();
                        } else {
                            ToastUtils.showToast(App.getContext(), user.getMessage() + "!");
                        }
                    }
                });
    }

}
