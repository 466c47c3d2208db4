/*
 * Lets the user either set three password-protection questions with answers or answer their stored
 * ones. The "EXTRA_ACTION" argument chooses the mode. initData checks the argument and attaches
 * the submit listener. It then loads either the full question list into all three spinners (action
 * 1) or the user's stored questions, one per spinner. On submit the answers are trimmed and
 * checked, written into the selected Question objects, required to have three distinct IDs, and
 * sent as JSON. Action 1 shows a confirmation dialog before saving; other actions verify directly.
 * Status 1 triggers the callback.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Question;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.settingmanger.view.CustomPwdTixing;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PwdProtectQuestionFragment extends BaseFragment {
    /**
     * Assigned through setCallback; while null, success has no follow-up, and saveQuestions also
     * skips its local flag update.
     */
    PwdQuestionCallback callback;

    /**
     * Holds the mode read from the arguments: 1 sets questions, any other non-zero value verifies
     * them, and 0 is rejected in initData.
     */
    int action;
    @BindView(R.id.question1Spinner)
    AppCompatSpinner question1Spinner;
    @BindView(R.id.question2Spinner)
    AppCompatSpinner question2Spinner;
    @BindView(R.id.question3Spinner)
    AppCompatSpinner question3Spinner;
    @BindView(R.id.answer1Edt)
    EditText answer1Edt;
    @BindView(R.id.answer2Edt)
    EditText answer2Edt;
    @BindView(R.id.answer3Edt)
    EditText answer3Edt;
    @BindView(R.id.submitBtn)
    Button submitBtn;

    private UuApi api = ServiceFactory.getShopApi();
    /**
     * Sent only by saveQuestions; it stays null unless setMobile is called before the user saves.
     */
    private String mobile;

    public void setMobile(String mobile){
        this.mobile = mobile;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_pwd_protect_question;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle extras = getArguments();
        // Returning here leaves the listener unattached and the spinners empty, so the submit
        // button does nothing.
        if (extras == null) {
            ToastUtils.showToast(App.getContext(), "internal error");
            return;
        }
        // Bundle.getInt returns 0 for a missing key, which is why the check below treats 0 as an
        // error.
        action = extras.getInt("EXTRA_ACTION");
        if (action == 0) {
            ToastUtils.showToast(App.getContext(), "internal error");
            return;
        }

        initListeners();

        // action 1 sets new questions, any other action verifies the user's existing ones
        if (action == 1) {
            submitBtn.setText("保存");
            loadQuestions();
        } else {
            submitBtn.setText("验证");
            loadUserQuestions();
        }

    }

    public void initListeners() {
        subscription.add(RxView.clicks(submitBtn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        String answer1 = answer1Edt.getText().toString().trim();
                        String answer2 = answer2Edt.getText().toString().trim();
                        String answer3 = answer3Edt.getText().toString().trim();
                        if (StringUtils.isEmpty(answer1) || StringUtils.isEmpty(answer2) || StringUtils.isEmpty(answer3)) {
                            ToastUtils.showToast(App.getContext(), "答案不能为空");
                            return;
                        } else {
                            // Each of these is null while its spinner has no adapter or an empty
                            // list, for example before a load has succeeded.
                            final Question question1 = (Question) question1Spinner.getSelectedItem();
                            final Question question2 = (Question) question2Spinner.getSelectedItem();
                            final Question question3 = (Question) question3Spinner.getSelectedItem();
                            if (question1 == null || question2 == null || question3 == null) {
                                ToastUtils.showToast(App.getContext(), "出错了");
                                return;
                            }
                            // The answers are written into the Question instances held by the
                            // adapters, and these instances are what gets serialized. In set mode
                            // the three spinners share one adapter, so two identical picks are one
                            // object whose answer is overwritten; the ID check below rejects that
                            // case.
                            question1.Answer = answer1;
                            question2.Answer = answer2;
                            question3.Answer = answer3;
                            // For example, IDs 3, 5 and 3 fail on the first-versus-third
                            // comparison. In verify mode each spinner holds a different server
                            // entry, so this check fails there only if the server returns repeated
                            // IDs.
                            if (question1.ID == question2.ID || question1.ID == question3.ID || question2.ID == question3.ID) {
                                ToastUtils.showToast(App.getContext(), "密保问题不能相同");
                                return;
                            }
                            final List<Question> questions = new ArrayList<>();
                            questions.add(question1);
                            questions.add(question2);
                            questions.add(question3);
                            // In set mode a declined dialog is only cancelled, and the questions
                            // and answers stay on screen for another attempt.
                            if(action == 1){
                                new CustomPwdTixing(getActivity(), R.style.dialog, 0, new CustomPwdTixing.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog, boolean confirmed) {
                                        if (!confirmed) {
                                            dialog.cancel();
                                        } else {
                                            dialog.cancel();
                                            saveQuestions(questions);
                                        }
                                    }
                                }).show();
                            }else {
                                verifyQuestions(questions);
                            }
                        }
                    }
                }));
    }

    /**
     * One adapter is shared by all three spinners, so each offers the whole list and starts at
     * position 0. Left unchanged, all three selections have the same ID and the submit check asks
     * the user to choose different questions.
     */
    private void setQuestionSpinners(List<Question> questions) {
        ArrayAdapter<Question> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, questions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        question1Spinner.setAdapter(adapter);
        question2Spinner.setAdapter(adapter);
        question3Spinner.setAdapter(adapter);
    }

    /**
     * Each spinner gets a single-item adapter, so the user answers exactly the stored questions
     * and cannot swap them. The list needs at least three entries or get throws
     * IndexOutOfBoundsException; entries after the third are ignored.
     */
    private void setSeparateQuestionSpinners(List<Question> questions) {
        List<Question> questions1 = new ArrayList<>();
        questions1.add(questions.get(0));
        ArrayAdapter<Question> adapter1 = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, questions1);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        List<Question> questions2 = new ArrayList<>();
        questions2.add(questions.get(1));
        ArrayAdapter<Question> adapter2 = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, questions2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        List<Question> questions3 = new ArrayList<>();
        questions3.add(questions.get(2));
        ArrayAdapter<Question> adapter3 = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, questions3);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        question1Spinner.setAdapter(adapter1);
        question2Spinner.setAdapter(adapter2);
        question3Spinner.setAdapter(adapter3);
    }

    public void setCallback(PwdQuestionCallback callback) {
        this.callback = callback;
    }

    private void loadQuestions() {
        showLoading();
        // Only the current time is passed, so the full question list is not tied to the current
        // user.
        subscription.add(api.getPasswordProtectionQuestions(System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<List<Question>>) o);
                    }

                    private void handleResponse(ResponseModel<List<Question>> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        } else {
                            // A non-1 status leaves all three spinners without adapters, so a
                            // later submit stops at the null-selection check.
                            setQuestionSpinners(model.data);
                        }
                    }
                }));
    }

    private void loadUserQuestions() {
        showLoading();
        subscription.add(api.getUserPasswordQuestions(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<List<Question>>) o);
                    }

                    private void handleResponse(ResponseModel<List<Question>> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        } else {
                            setSeparateQuestionSpinners(model.data);
                        }
                    }
                }));
    }

    private void saveQuestions(List<Question> questions) {
        showLoading();
        // The JSON carries each selected Question, including the Answer fields written in the
        // click handler, together with the user ID and the stored mobile.
        subscription.add(api.setPasswordProtection(App.getInstance().getCurrentUserId()
                , GsonUtil.toJson(questions)
                , mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<String>) o);
                    }

                    private void handleResponse(ResponseModel<String> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), model.getMessage());
                        } else {
                            if (callback != null){
                                // The local user's flag is set to 1 only when a callback exists,
                                // so the in-memory user reflects the save only in that case.
                                App.getInstance().user.hasSetPasswordProtectionQuestion = 1;
                                callback.onSuccess();
                            }
                        }
                    }
                }));
    }

    private void verifyQuestions(List<Question> questions) {
        showLoading();
        // Verification sends the user ID and the answered questions only; mobile is not used on
        // this path.
        subscription.add(api.checkPasswordProtection(App.getInstance().getCurrentUserId()
                , GsonUtil.toJson(questions))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<String>) o);
                    }

                    private void handleResponse(ResponseModel<String> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), model.getMessage());
                        } else {
                            if (callback != null)callback.onSuccess();
                        }
                    }
                }));
    }

    /**
     * Called after the server accepts either the saved questions or the verification answers.
     */
    public interface PwdQuestionCallback {
        void onSuccess();
    }

}
