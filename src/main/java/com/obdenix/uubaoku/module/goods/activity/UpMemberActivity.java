/*
 * Shows the membership type that the server marks as selected and lets the user submit a request
 * to open it. initData binds the view with id rel to MemberDialogBinding, makes the close control
 * finish the screen, and requests the type list. handleMemberList fills the views and memberType
 * from that list and only then attaches the submit handler, so the button does nothing until a
 * list response with status 1 arrives. A submit sends memberType through requestOpenMember, and
 * handleOpenMember reports only a non-1 status.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.MemberDialogBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.goods.model.BackMoneyMemberListBean;
import com.obdenix.uubaoku.module.goods.model.OpenMemberBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

public class UpMemberActivity extends BaseAppCompatActivity<MemberDialogBinding> {

    /**
     * Type sent by requestOpenMember. It stays 0 until an entry marked selected is found.
     */
    private int memberType;
    MemberDialogBinding memberBinding;


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        this.memberBinding = DataBindingUtil.<MemberDialogBinding>bind(this.findViewById(R.id.rel));
        memberBinding.closeLayout.setOnClickListener((view) -> UpMemberActivity.this.finish());
        loadMemberList();
    }

    private void loadMemberList() {
        ServiceFactory.getCommonApi().getMemberTypes(System.currentTimeMillis() + "").compose(RxTransformers.ioMainTransformer()).
                subscribe(new BasicSubscriber(this, true) {
                    @Override
                    protected void onSuccess(Object model) {
                        handleMemberList((ResponseModel<List<BackMoneyMemberListBean>>) model);
                    }
                });
    }


    protected void handleMemberList(final ResponseModel<List<BackMoneyMemberListBean>> response) {
        if (response.getCodeStatus() == 1) {
            if (response.data != null) {
                for (int i = 0; i < response.data.size(); i++) {
                    // Every selected entry overwrites the views and memberType, so if several are
                    // marked the last one wins. If none is selected, the views keep their layout
                    // content and memberType keeps its value.
                    if (response.data.get(i).isSelected()) {
                        memberType = response.data.get(i).getMemberType();
                        memberBinding.titleText.setText(response.data.get(i).getMemberName());
                        Glide.with(this).load(response.data.get(i).getImageUrl())
                                .into(memberBinding.memberTypeImage);

                        memberBinding.memberType.setText(response.data.get(i).getMemberContent());
                        memberBinding.memberPrice.setText(response.data.get(i).getPrice());
                        // The original-price view is shown only for member type 1; type 2, for
                        // example, hides it.
                        if (response.data.get(i).getMemberType() == 1) {
                            memberBinding.memberOriginalPrice.setVisibility(View.VISIBLE);
                        } else {
                            memberBinding.memberOriginalPrice.setVisibility(View.GONE);
                        }

                    }
                }
                // The submit handler is attached only after a status-1 response with non-null
                // data, even when that list is empty or has no selected entry.
                preloadOpenMember();
            }
        } else {
            ToastUtils.showToast(com.obdenix.uubaoku.misc.App.getContext(), response.getMessage());
        }
    }

    private void preloadOpenMember() {
        // Clicks go through RxHelper.debounceClick before the task runs, and its doInBackground
        // issues the open request.
        RxHelper.debounceClick(memberBinding.submitButton, new BackgroundTask() {
            @Override
            public void doInBackground() {
                //点击
                requestOpenMember();
            }
        });
    }

    private void requestOpenMember() {
        ServiceFactory.getCommonApi().openMember(memberType + "").compose(RxTransformers.ioMainTransformer()).
                subscribe(new BasicSubscriber(this, true) {
                    @Override
                    protected void onSuccess(Object model) {
                        handleOpenMember((ResponseModel<OpenMemberBean>) model);
                    }
                });
    }

    protected void handleOpenMember(final ResponseModel<OpenMemberBean> response) {
        // A status of 1 needs no action here; any other status shows the server message.
        if (response.getCodeStatus() != 1) {
            ToastUtils.showToast(com.obdenix.uubaoku.misc.App.getContext(), response.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upmember;
    }
}
