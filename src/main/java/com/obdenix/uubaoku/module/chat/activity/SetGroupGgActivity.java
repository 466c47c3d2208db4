/*
 * Shows a group notice and, unless opened read-only, lets it be edited and published. The intent
 * supplies the notice text, the group id and a type flag, where 1 hides the submit button and
 * disables the editor. loadNotice fills in the publisher's name, time and avatar, or uses the
 * current user and the current time when the server has no notice. Submitting copies the editor
 * text into noticeContent before publishNotice sends it, and success closes the screen. A
 * KeyboardAdjuster is attached while the views are set up and detached in onDestroy.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ChatMessageBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.model.GetNoticeBean;
import com.obdenix.uubaoku.util.DateUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetGroupGgActivity extends BaseAppCompatActivity<ChatMessageBinding> {

    /**
     * Starts as the text passed in "data". Submit replaces it with the editor text, and
     * publishNotice sends whatever it holds, so it must be updated before that call.
     */
    private String noticeContent;
    private String groupId;
    private KeyboardAdjuster inputHelper;
    /**
     * 1 means view only; any other value allows editing.
     */
    private int type = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        noticeContent = getIntent().getStringExtra("data");
        groupId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        setupViews();
        loadNotice();
    }

    private void setupViews() {
        // The adjuster works on the root layout and must be detached again, which onDestroy does.
        inputHelper = new KeyboardAdjuster(this, binding.rootLayout);
        inputHelper.attach();
        binding.searchTitle.btnBack.setOnClickListener(view -> finish());
        binding.searchTitle.layEditSearch.setVisibility(View.GONE);
        binding.searchTitle.tetTitle.setVisibility(View.VISIBLE);
        binding.searchTitle.tetTitle.setText("群公告");
        binding.searchTitle.tetRightTopOk.setVisibility(View.GONE);
        binding.editInput.setText(noticeContent);
        // Expects a non-null "data" extra, since its length is read here. The watcher is added
        // only after the initial setText, so the starting count is set by hand, e.g. a
        // 12-character notice shows "12 / 500".
        binding.inputNum.setText(noticeContent.length() + " / 500");
        binding.editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recounts after each edit, so deleting to empty shows "0 / 500".
                binding.inputNum.setText(editable.length() + " / 500");
            }
        });
        // Read-only mode hides the button and disables input, but the click listener below is
        // still attached.
        if (type == 1) {
            binding.submitButton.setVisibility(View.GONE);
            binding.editInput.setEnabled(false);
        }
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeContent = binding.editInput.getText().toString();
                // Only fully empty text is rejected; text of spaces is published as typed.
                if (TextUtils.isEmpty(noticeContent)) {
                    ToastUtils.showToast(App.getContext(), "请输入内容");
                } else {
                    closeKeyboard(binding.editInput);
                    publishNotice();
                }
            }
        });
    }

    /**
     * Loads the publisher details for groupId and shows a progress dialog until the call ends. A
     * non-1 status shows the server message, and errors are only logged.
     */
    private void loadNotice() {
        showDialog();
        ServiceFactory.getPeiFuApi().GetNotice(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<GetNoticeBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<GetNoticeBean> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            // With no notice data, the current user's name and avatar and the
                            // current time fill the header as the would-be publisher.
                            if (responseModel.data != null) {
                                binding.userName.setText(responseModel.data.getNickName());
                                binding.userTime.setText(responseModel.data.getPublishTime());
                                Glide.with(SetGroupGgActivity.this).load(responseModel.data.getFaceImage()).error(R.drawable.img_touxiang_zanwei).into(binding.userIcon);
                            } else {
                                binding.userName.setText(App.getInstance().getUserName());
                                binding.userTime.setText(DateUtil.getCurrentTime());
                                Glide.with(SetGroupGgActivity.this).load(App.getInstance().getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(binding.userIcon);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Sends groupId with the current noticeContent. Status 1 closes the screen, another status
     * shows the server message, and a network error shows a failure toast.
     */
    private void publishNotice() {
        showDialog();
        ServiceFactory.getPeiFuApi().SetNotice(groupId, noticeContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "设置失败");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> baseBeanResponseModel) {
                        hideDialog();
                        if (baseBeanResponseModel.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "设置成功");
                            finish();
                        } else {
                            ToastUtils.showToast(App.getContext(), baseBeanResponseModel.getMessage() + "!");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check in case setupViews never ran and the adjuster was never created.
        if (inputHelper != null) {
            inputHelper.detach();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setgroup_gg;
    }
}
