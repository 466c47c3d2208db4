/*
 * Shows and edits the signed-in user's profile: avatar, nickname, masked mobile number, birthday,
 * sex, interests, real name and the taobaoAccount value. Each editor starts from the cached user,
 * replaces one value, and passes the full set to updateUserInfo. A success response replaces the
 * app-wide user, saves it to the session and redraws the screen through refreshView. Sex works
 * differently: the two toggles only change selectedSex and the labels, and the value is sent with
 * the next request or when the save button is pressed. A new avatar is picked, compressed with
 * Luban and uploaded to OSS before the same update call. initData must create the dialogs before
 * refreshView runs, because refreshView dismisses them.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.model.uu.Enum.Sex;
import com.obdenix.uubaoku.model.uu.Interest;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.InnerGridView;
import com.obdenix.uubaoku.module.base.widget.InputDialog;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.adapter.InterestSimpleAdapter;
import com.obdenix.uubaoku.module.newmain.activity.MyErweimaCodeActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.nereo.multi_image_selector.MultiImageSelector;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserDataActivity extends BaseActivity implements View.OnClickListener {
    protected LinearLayout tbAccountCodeLayout;
    /**
     * Reference to App.getInstance().user, read again in refreshView after each successful save,
     * so every edit builds on the most recently saved values.
     */
    User user;
    /**
     * Holds the birthday currently shown; the date picker is created with its year, month and day
     * and is reset to them each time it opens.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Used both to parse the stored birthday and to format a picked date, so the value read and
     * the value sent share the yyyy-MM-dd form.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.img_right_ziliao)
    ImageView imgRightJian;

    @BindView(R.id.headerIv)
    CircleImageView headerIv;
    @BindView(R.id.nicknameTv)
    TextView nicknameTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    @BindView(R.id.interestsGv)
    InnerGridView interestsGv;
    @BindView(R.id.tet_nan)
    TextView tet_nan;
    @BindView(R.id.tet_nv)
    TextView tet_nv;
    @BindView(R.id.tet_xingqu)
    TextView tet_xingqu;

    @BindView(R.id.interestContainerLL)
    LinearLayout interestContainerLL;
    @BindView(R.id.birthdayContainerLL)
    LinearLayout birthdayContainerLL;
    @BindView(R.id.nicknameContainerLL)
    LinearLayout nicknameContainerLL;
    @BindView(R.id.realNameContainerLL)
    LinearLayout realNameContainerLL;
    @BindView(R.id.realNameTv)
    TextView realNameTv;
    @BindView(R.id.tbAccountContainerLL)
    LinearLayout tbAccountContainerLL;
    @BindView(R.id.tbAccountTv)
    TextView tbAccountTv;
    DatePickerDialog datePickerDialog;

    float maxScale = 3;
    float minScale = 1;
    final long[] lastClickTime = {0};

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;

    private int selectedSex = 0;//0:男 1：女
    /**
     * Set to 1 only by the save button; refreshView checks it so the screen closes once the save
     * response has arrived rather than at once.
     */
    private int shouldFinish = 0;
    /**
     * Obtained once from ServiceFactory.getShopApi and used for every profile update on this
     * screen.
     */
    private final UuApi userApi = ServiceFactory.getShopApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        user = App.getInstance().user;
        initHeader();
        // Must run before refreshView, which dismisses inputDialog and calls dismiss on
        // datePickerDialog with no null check.
        initPickersAndSex();
        refreshView();
        bindClickEvents();
    }

    /**
     * Close finishes without sending anything; an unsaved sex choice is dropped.
     */
    public void initHeader() {
        tv_title.setText("个人资料");
        tv_confirm.setText("保存");
        ll_set.setVisibility(View.VISIBLE);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nickname, birthday, interests, real name, account and avatar are each sent as
                // soon as they are edited, so only sex can still be unsaved; if selectedSex
                // matches the stored sex, the screen closes without a request.
                if (selectedSex == App.getInstance().user.sex) {
                    finish();
                    return;
                }
                // On a success response, refreshView closes the screen; after an error or a
                // non-success code the screen stays open.
                shouldFinish = 1;
                updateUserInfo(user.userIcon,
                        selectedSex,
                        user.userName,
                        user.birthday,
                        user.interestList,
                        user.realName,
                        user.taobaoAccount);
            }
        });

    }

    public void initPickersAndSex() {
        tbAccountCodeLayout = (LinearLayout) findViewById(R.id.tbAccountCodeLL);
        tbAccountCodeLayout.setOnClickListener(this);
        inputDialog = new InputDialog(this);

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, like Calendar's, so month index 0 is formatted
                // as 01 by the MM pattern; the calendar keeps the picked date even if the save
                // then fails.
                calendar.set(year, month, day);
                updateUserInfo(user.userIcon,
                        user.sex,
                        user.userName,
                        dateFormat.format(calendar.getTime()),
                        user.interestList,
                        user.realName,
                        user.taobaoAccount);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The toggles change only colors, the label and selectedSex; nothing reaches the server
        // until updateUserInfo is next called.
        tet_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexTv.setText(Sex.Male.desc());
                tet_nan.setBackgroundResource(R.drawable.shape_yellow_11);
                tet_nv.setBackgroundResource(R.drawable.shape_eee_11);

                tet_nan.setTextColor(Color.parseColor("#ffffff"));
                tet_nv.setTextColor(Color.parseColor("#cccccc"));
                selectedSex = 0;
            }
        });
        tet_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexTv.setText(Sex.Female.desc());
                tet_nan.setBackgroundResource(R.drawable.shape_eee_11);
                tet_nv.setBackgroundResource(R.drawable.shape_yellow_11);

                tet_nan.setTextColor(Color.parseColor("#cccccc"));
                tet_nv.setTextColor(Color.parseColor("#ffffff"));
                selectedSex = 1;
            }
        });
    }

    /**
     * Redraws the screen from App.getInstance().user; called at start-up and after each successful
     * update.
     */
    public void refreshView() {
        if (shouldFinish == 1) {
            // finish() does not return, so the rest of the refresh still runs on the closing
            // screen.
            finish();
        }
        user = App.getInstance().user;
        if (user != null) {
            // Resets any toggle choice that has not been saved to the stored sex.
            selectedSex = user.sex;
        }

        // Closes whichever editor started the update that led here.
        if (inputDialog != null)
            inputDialog.dismiss();
        datePickerDialog.dismiss();
        // With no user, the dialogs are still closed but the views keep their layout defaults.
        if (user == null) return;
        Glide.with(this).load(user.userIcon).placeholder(R.drawable.img_touxiang_zanwei).into(headerIv);
        if (!StringUtils.isEmpty((CharSequence) user.mobile)) {
            // Expects at least 11 characters: an 11-digit number keeps characters 0–2 and 7–10 and
            // replaces the four between them with asterisks.
            nameTv.setText(user.mobile.substring(0, 3) + "****" + user.mobile.substring(7, 11));
        }
        nicknameTv.setText(user.userName);

        if (!StringUtils.isEmpty((CharSequence) user.birthday)) {
            try {
                // A birthday that does not parse is logged, and both the calendar and the label
                // stay unchanged.
                Date date = dateFormat.parse(user.birthday);
                calendar.setTime(date);
                birthdayTv.setText(user.birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A sex value that matches neither enum value leaves the toggles and the label as they
        // were.
        if (user.sex == Sex.Male.value()) {
            sexTv.setText(Sex.Male.desc());
            tet_nan.setBackgroundResource(R.drawable.shape_yellow_11);
            tet_nv.setBackgroundResource(R.drawable.shape_eee_11);
            tet_nan.setTextColor(Color.parseColor("#ffffff"));
            tet_nv.setTextColor(Color.parseColor("#cccccc"));
        } else if (user.sex == Sex.Female.value()) {
            sexTv.setText(Sex.Female.desc());
            tet_nan.setBackgroundResource(R.drawable.shape_eee_11);
            tet_nv.setBackgroundResource(R.drawable.shape_yellow_11);
            tet_nan.setTextColor(Color.parseColor("#cccccc"));
            tet_nv.setTextColor(Color.parseColor("#ffffff"));
        }
        if (user.interestList != null) {
            // A new adapter is built on every refresh; the heading shows the count in brackets,
            // e.g. three interests give (3).
            interestsGv.setAdapter(new InterestSimpleAdapter(this, user.interestList));
            tet_xingqu.setText("兴趣爱好" + "(" + user.interestList.size() + ")");
        }

        // An authenticated user sees the name without the edit arrow; otherwise the arrow and name
        // appear only when a name exists, and an empty name leaves the row as laid out.
        if (App.getInstance().user.IsAuthenticate == 1) {
            realNameTv.setText(user.realName);
            imgRightJian.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(user.realName)) {
            realNameTv.setText(user.realName);
            imgRightJian.setVisibility(View.VISIBLE);
        }
        tbAccountTv.setText(user.taobaoAccount);


    }

    /**
     * Each handler uses throttleFirst(200 ms), so only the first tap in a 200 ms window is handled
     * and a quick double tap cannot open a dialog or picker twice.
     */
    public void bindClickEvents() {
        Subscription headerSubscription = RxView.clicks(headerIv)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Storage and camera permissions are requested together, and granted is
                        // true only when all of them are given; the picker then opens in single
                        // mode with a camera option under request code 1, which onActivityResult
                        // handles.
                        RxPermissions.getInstance(UserDataActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            MultiImageSelector.create()
                                                    .showCamera(true)
                                                    .single()
                                                    .start(UserDataActivity.this, 1);
                                        } else {
                                            ActivityUtil.requestPermissions(UserDataActivity.this);
                                        }
                                    }
                                });
                    }
                });
        rxSubscriptions.add(headerSubscription);

        Subscription nickNameSubscription = RxView.clicks(nicknameContainerLL)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The nickname, real-name and account editors share one dialog, so the
                        // title, message, text and both buttons are set again on each open,
                        // replacing the previous editor's listeners.
                        inputDialog.setTitle("修改昵称");
                        String lengthStr = "推荐使用中文昵称，1-15字符";
                        inputDialog.setMessage(lengthStr);
                        inputDialog.setupInput(null, user.userName, InputType.TYPE_CLASS_TEXT, false);
                        // The cursor goes to the end of the current name but no further than
                        // position 15; e.g. a 20-character name puts it after the 15th character.
                        if (user.userName != null && user.userName.length() > 0) {
                            if (user.userName.length() < 15) {
                                inputDialog.inputView.setSelection(user.userName.length());
                            } else {
                                inputDialog.inputView.setSelection(15);
                            }
                        }
                        inputDialog.setCancelable(true);
                        inputDialog.setCancelButton("取消", new InputDialog.InputCancelListener() {
                            @Override
                            public void onClick(View view) {
                                closeKeyboard(inputDialog.inputView);
                            }
                        });
                        inputDialog.setConfirmButton("确定", new InputDialog.InputConfirmListener() {
                            @Override
                            public void onClick(View view, String userName) {
                                // Length is checked here rather than in the dialog; an empty or
                                // 16-character entry shows a toast and returns before any request.
                                if (userName.length() < 1 || userName.length() > 15) {
                                    ToastUtils.showToast(App.getContext(), "昵称应为1-15字符");
                                    return;
                                }
                                closeKeyboard(inputDialog.inputView);
                                // Only the nickname differs from the cached values; refreshView
                                // dismisses the dialog after a successful response.
                                updateUserInfo(user.userIcon,
                                        user.sex,
                                        userName,
                                        user.birthday,
                                        user.interestList,
                                        user.realName,
                                        user.taobaoAccount);
                            }
                        });

                        inputDialog.show();
                    }
                });
        rxSubscriptions.add(nickNameSubscription);

        Subscription birthdaySubscription = RxView.clicks(birthdayContainerLL)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Limits the picker to today or earlier and resets it to the date in
                        // calendar, dropping any date left from an earlier open.
                        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                        datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        datePickerDialog.show();
                    }
                });
        rxSubscriptions.add(birthdaySubscription);

        RxView.clicks(interestContainerLL)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Sends the current list to the interest screen; the cast needs
                        // user.interestList to be an ArrayList, and the edited list comes back
                        // under the same key with request code 3.
                        if (App.getInstance().user == null) return;
                        Intent intent = new Intent(UserDataActivity.this, InterestActivity.class);
                        intent.putExtra("EXTRA_DATA", (ArrayList<Interest>) user.interestList);
                        startActivityForResult(intent, 3);

                    }
                });
        Subscription realNameSubscription = RxView.clicks(realNameContainerLL)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (App.getInstance().user == null) return;
                        // Once the user is authenticated, the real name cannot be edited here; the
                        // tap only hides the arrow.
                        if (App.getInstance().user.IsAuthenticate == 1) {
                            imgRightJian.setVisibility(View.GONE);
                        } else {
                            imgRightJian.setVisibility(View.VISIBLE);
                            inputDialog.setTitle("修改真实姓名");
                            String lengthStr = "请填写身份证上的姓名";
                            inputDialog.setMessage(lengthStr);
                            inputDialog.setupInput(null, user.realName, InputType.TYPE_CLASS_TEXT, false);
                            if (user.realName != null && user.realName.length() > 0) {
                                inputDialog.inputView.setSelection(user.realName.length());
                            }
                            inputDialog.setCancelable(true);
                            inputDialog.setCancelButton("取消", new InputDialog.InputCancelListener() {
                                @Override
                                public void onClick(View view) {
                                    closeKeyboard(inputDialog.inputView);
                                }
                            });
                            inputDialog.setConfirmButton("确定", new InputDialog.InputConfirmListener() {
                                @Override
                                public void onClick(View view, String realName) {
                                    // No length check is made; the entered text is sent unchanged.
                                    closeKeyboard(inputDialog.inputView);
                                    updateUserInfo(user.userIcon,
                                            user.sex,
                                            user.userName,
                                            user.birthday,
                                            user.interestList,
                                            realName,
                                            user.taobaoAccount);
                                }
                            });

                            inputDialog.show();
                        }
                    }
                });
        rxSubscriptions.add(realNameSubscription);


        Subscription tbAccountSubscription = RxView.clicks(tbAccountContainerLL)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        {
                            // Same shared-dialog pattern as the nickname; the extra braces only
                            // add a scope, and the entered account is sent without checks.
                            inputDialog.setTitle("修改淘宝账号");
                            String lengthStr = "请填写淘宝账号";
                            inputDialog.setMessage(lengthStr);
                            inputDialog.setupInput(null, user.taobaoAccount, InputType.TYPE_CLASS_TEXT, false);
                            if (user.taobaoAccount != null && user.taobaoAccount.length() > 0) {
                                inputDialog.inputView.setSelection(user.taobaoAccount.length());
                            }
                            inputDialog.setCancelable(true);
                            inputDialog.setCancelButton("取消", new InputDialog.InputCancelListener() {
                                @Override
                                public void onClick(View view) {
                                    closeKeyboard(inputDialog.inputView);
                                }
                            });
                            inputDialog.setConfirmButton("确定", new InputDialog.InputConfirmListener() {
                                @Override
                                public void onClick(View view, String taobaoAccount) {
                                    closeKeyboard(inputDialog.inputView);
                                    updateUserInfo(user.userIcon,
                                            user.sex,
                                            user.userName,
                                            user.birthday,
                                            user.interestList,
                                            user.realName,
                                            taobaoAccount);
                                }
                            });

                            inputDialog.show();
                        }
                    }
                });
        rxSubscriptions.add(tbAccountSubscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_user_data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://单张图片选择
                if (resultCode == Activity.RESULT_OK) {
                    // The selector returns its paths under select_result; in single mode only the
                    // first entry is used.
                    List<String> path = data.getStringArrayListExtra("select_result");
                    compressAndUpload(requestCode, path.get(0));
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // Defaults to 0 when the extra is absent; the value is passed as the sex
                    // argument.
                    int newSex = data.getIntExtra("EXTRA_SEX", 0);
                    updateUserInfo(user.userIcon,
                            newSex,
                            user.userName,
                            user.birthday,
                            user.interestList,
                            user.realName,
                            user.taobaoAccount);
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // The edited interests arrive as a serializable list and replace the cached
                    // list in the request.
                    List<Interest> newInterestList = (ArrayList<Interest>) data.getSerializableExtra("EXTRA_DATA");
                    updateUserInfo(user.userIcon, user.sex, user.userName, user.birthday, newInterestList, user.realName, user.taobaoAccount);
                }
                break;
        }
    }

    InputDialog inputDialog;

    /**
     * Joins interest IDs with a trailing comma, e.g. IDs 3 and 7 become "3,7,", and an empty or
     * null list gives "". The call is subscribed on the io scheduler and observed on the main
     * thread, so the callbacks can touch the views directly.
     */
    private void updateUserInfo(String header, int sex, String nick, String birthday, List<Interest> interestList, String realName, String taobaoAccount) {
        String interestString = "";
        if (interestList != null) {
            for (int i = 0; i < interestList.size(); i++) {
                interestString += interestList.get(i).ID + ",";
            }
        }
        // the sex sent is always the current selection, not the sex argument
        userApi.updateUserInfo(App.getInstance().getCurrentUserId(),
                header,
                selectedSex,
                nick, birthday, interestString, realName, taobaoAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<UUUser>>() {

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        ToastUtils.showToast(UserDataActivity.this.getApplicationContext(), "保存失败，请重试");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseModel<UUUser> responseModel) {
                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<UUUser> responseModel) {
                        // Code status 1 means the save succeeded; any other code shows the
                        // server's message and leaves the cached user and the screen unchanged.
                        if (responseModel.getCodeStatus() == 1) {
                            AppConfig.lgoinGo = 6;
                            App.getInstance().user = responseModel.data.convert(1);
                            // Overwrites the converted user's realName with the value sent in this
                            // request, so the name just entered is the one saved and shown.
                            App.getInstance().user.realName = realName;
                            // The user is saved to the session before refreshView reads it back
                            // from App.
                            SessionManager.getInstance(UserDataActivity.this.getApplicationContext()).saveUser(App.getInstance().user);
                            refreshView();
                        } else {
                            ToastUtils.showToast(UserDataActivity.this.getApplicationContext(), responseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows a progress dialog that both outcomes hide. The object key is built from the compressed
     * file's name and the OSS folder constant, and the upload params carry the avatar file type.
     */
    private void uploadAvatar(int requestCode, File file) {
        showDialog();
        OssManager.getInstance().upload(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.FOLDER), file.toString(), RequestParams.buildParams(String.valueOf(FileType.Avatar.value())), new OSSCompletionCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result, Map ossMap) {
                hideDialog();
                // The uploaded object's key from ossMap becomes the new header value; the update
                // is started straight from this callback, and its own result is observed on the
                // main thread.
                updateUserInfo((String) ossMap.get(OssConstants.OBJECT_KEY),
                        user.sex,
                        user.userName,
                        user.birthday,
                        user.interestList,
                        user.realName,
                        user.taobaoAccount);
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                hideDialog();
                // The failure toast is posted with runOnUiThread instead of being shown directly
                // from the callback.
                runOnUiThread(() -> ToastUtils.showToast(UserDataActivity.this.getApplicationContext(), "图片上传出错了！"));
            }

            @Override
            public void onProgress(OSSRequest request, long currentSize, long totalSize) {

            }
        });
    }

    /**
     * Compresses the chosen image into getCompressDir and passes the resulting file to
     * uploadAvatar; ignoreBy(100) leaves images under 100 KB uncompressed.
     */
    private void compressAndUpload(final int requestCode, String imagePath) {
        Luban.with(this).load(imagePath)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadAvatar(requestCode, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        runOnUiThread(() -> ToastUtils.showToast(UserDataActivity.this.getApplicationContext(), "图片上传出错了！"));
                    }
                }).launch();
    }

    /**
     * mkdirs returns false when the folder already exists, so the same path is returned either
     * way; the folder sits under the external storage root.
     */
    private String getCompressDir() {
        String rootPath = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(rootPath);
        if (file.mkdirs()) {
            return rootPath;
        }
        return rootPath;
    }

    /**
     * Only the account code row uses this listener, set in initPickersAndSex; any other id falls
     * through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tbAccountCodeLL:
                Intent intent = new Intent(this, MyErweimaCodeActivity.class);
                startActivity(intent);
                break;
        }
    }

}
