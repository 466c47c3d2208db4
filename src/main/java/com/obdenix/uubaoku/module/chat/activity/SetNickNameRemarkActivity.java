/*
 * Edits one text value for a chat contact or group and saves it through the server; the `type`
 * intent extra chooses which: 0 a friend remark, 1 a group name, 2 the user's own nickname in a
 * group, 3 another member's group nickname, 4 the name of a new group built from selected member
 * ids. initData reads all extras before initPageViews sets the hint and title for the type and
 * wires the save button. That button sends each type to its own request method. Each request shows
 * a progress dialog, runs on the io scheduler, returns to the main thread and closes the screen on
 * status 1. Types 0 and 1 first delete cached chat-list rows for the edited id, and type 4 also
 * posts a notice to the new group and opens its chat.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.MainChatRecordsListBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.databinding.SearchInputBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.model.CreatGroupBean;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetNickNameRemarkActivity extends BaseAppCompatActivity<SearchInputBinding> {
    /**
     * Friend or member id: the remark target for type 0, the member for type 3, and the key
     * matched against cached chat rows in updateRemark.
     */
    private String userId;
    /**
     * Starts as the prefilled value from the "data" extra and is overwritten with the edit box
     * text on each save tap, so the request methods read the latest input from this field.
     */
    private String content;
    /**
     * Group id used by types 1, 2 and 3.
     */
    private String chatId;
    private int type = 0;//type==1，群名称修改
    /**
     * Member ids read from the "data1" extra for every type, but only createGroup, reached when
     * type is 4, uses them.
     */
    private String[] selectedIds;

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("user_id");
        content = getIntent().getStringExtra("data");
        chatId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        selectedIds = (String[]) getIntent().getCharSequenceArrayExtra("data1");
        initPageViews();
    }

    private void initPageViews() {
        binding.searchTitle.btnBack.setOnClickListener(view -> finish());
        binding.searchTitle.layEditSearch.setVisibility(View.GONE);
        binding.searchTitle.tetTitle.setVisibility(View.VISIBLE);
        // Any type outside 0 to 4 keeps the layout's default hint and title.
        if (type == 0) {
            binding.editInput.setHint("设置备注，1-16字符。");
            binding.searchTitle.tetTitle.setText("备注");
        } else if (type == 1) {
            binding.editInput.setHint("设置群名称，2-16字符。");
            binding.searchTitle.tetTitle.setText("群名称");
        } else if (type == 2) {
            binding.editInput.setHint("设置我的群昵称，1-16字符。");
            binding.searchTitle.tetTitle.setText("我的群昵称");
        } else if (type == 3) {
            binding.editInput.setHint("设置Ta的群昵称，1-16字符。");
            binding.searchTitle.tetTitle.setText("修改Ta的群昵称");
        } else if (type == 4) {
            binding.editInput.setHint("设置群名称，2-16字符。");
            binding.searchTitle.tetTitle.setText("群聊名称");
        }
        binding.searchTitle.tetRightTopOk.setText("保存");
        binding.editInput.setText(content);
        // Shows the clear button only when there is prefilled text; the watcher below keeps it in
        // step after each edit.
        binding.deleteImage.setVisibility(!TextUtils.isEmpty(content) && content.length() > 0 ? View.VISIBLE : View.GONE);
        binding.editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.deleteImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Clearing the text fires afterTextChanged with length 0, which hides this same button.
        binding.deleteImage.setOnClickListener(view -> binding.editInput.setText(""));
        binding.searchTitle.tetRightTopOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content = binding.editInput.getText().toString();
                // An empty box stops here for every type, so each request method gets at least one
                // character.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(App.getContext(), "请输入内容");
                } else {
                    // The keyboard is closed before dispatch, even for a type that matches no
                    // branch.
                    closeKeyboard(binding.editInput);
                    if (type == 0)
                        updateRemark();
                    else if (type == 1) {
                        // Types 1 and 4 need at least 2 characters: "A" is rejected with a toast
                        // and no request is sent, while types 0, 2 and 3 accept it.
                        if (content.length() < 2) {
                            ToastUtils.showToast(App.getContext(), "长度不少于2个字符");
                            return;
                        }
                        updateGroupName();
                    } else if (type == 2)
                        updateGroupNickname();
                    else if (type == 3)
                        updateMemberNickname();
                    else if (type == 4) {
                        if (content.length() < 2) {
                            ToastUtils.showToast(App.getContext(), "长度不少于2个字符");
                            return;
                        }
                        createGroup(selectedIds);
                    }
                }
            }
        });
        // Runs after the text is set, so the user starts in the prefilled box ready to edit.
        focusAndShowKeyboard(binding.editInput);
    }

    private void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may not show it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void updateRemark() {
        showDialog();
        // Sends the remark for userId; the dialog opened above is hidden by whichever of onNext,
        // onError or onCompleted runs.
        ServiceFactory.getPeiFuApi().AddFriendRemark(userId, content)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only hides the dialog; the screen stays open with the typed
                        // text, so the user can tap save again.
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        hideDialog();
                        // Status 1 is the only success path; any other status shows the server
                        // message with an exclamation mark and keeps the screen open.
                        if (model.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "设置完成！");

                            // Each cached chat-list row whose Chat_Id equals userId is handed to
                            // the DAO's delete(), the same step updateGroupName takes for its group,
                            // before the screen closes.
                            QueryBuilder<MainChatRecordsListBean> qb = DatabaseManager.getCache().getMainChatRecordsListBeanDao().queryBuilder();
                            List<MainChatRecordsListBean> items = qb.where(MainChatRecordsListBeanDao.Properties.Chat_Id.eq(userId)).list();
                            if (items != null && items.size() > 0) {
                                for (int i = 0; i < items.size(); i++) {
                                    DatabaseManager.getCache().getMainChatRecordsListBeanDao().delete(items.get(i));
                                }
                            }
                            finish();

                        } else
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "！");
                    }
                });
    }

    /**
     * 设置群名称
     */
    private void updateGroupName() {
        showDialog();
        // Renames group chatId to content; the caller has already checked the 2-character minimum.
        ServiceFactory.getPeiFuApi().UpdateGroup("", chatId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        hideDialog();
                        // The cached rows for chatId are cleared only on success; a failed rename
                        // leaves them in place.
                        if (model.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "修改成功");
                            /***清空缓存*/
                            QueryBuilder<MainChatRecordsListBean> qb = DatabaseManager.getCache().getMainChatRecordsListBeanDao().queryBuilder();
                            List<MainChatRecordsListBean> items = qb.where(MainChatRecordsListBeanDao.Properties.Chat_Id.eq(chatId)).list();
                            if (items != null && items.size() > 0) {
                                for (int i = 0; i < items.size(); i++) {
                                    DatabaseManager.getCache().getMainChatRecordsListBeanDao().delete(items.get(i));
                                }
                            }
                            finish();

                        } else
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                    }
                });
    }

    /**
     * 修改群昵称
     */
    private void updateGroupNickname() {
        showDialog();
        // Sets the current user's own nickname in group chatId; unlike types 0 and 1, no cached
        // chat rows are removed before closing.
        ServiceFactory.getPeiFuApi().UpdateGroupNickName("", chatId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "修改成功");
                            finish();

                        } else
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                    }
                });
    }

    /**
     * 修改群成员昵称
     */
    private void updateMemberNickname() {
        showDialog();
        // Needs both chatId and userId: the group, and the member whose nickname in it becomes
        // content.
        ServiceFactory.getPeiFuApi().UpdateGroupUserNickName("", chatId, userId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "修改成功");
                            finish();

                        } else
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                    }
                });
    }

    private void createGroup(String[] selectedIds) {
        showDialog();
        // Posts the selected member ids with the typed name; the response data supplies the new
        // group's chat id, display name and notice text used below.
        ServiceFactory.getPeiFuApi().createGroupWithName(selectedIds, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<CreatGroupBean>>() {

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<CreatGroupBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            ToastUtils.showStatusToast(App.getContext(), 2);

                            //用于提示发送群消息
                            EMMessage message = EMMessage.createTxtSendMessage(model.data.getInMessage(), model.data.getIMGroupID());
                            message.setChatType(EMMessage.ChatType.GroupChat);
                            // These custom attributes travel with the message for receivers to
                            // read; "Inform" and "promptText" are set to fixed values here.
                            message.setAttribute("Inform", true);
                            message.setAttribute("content", model.data.getInMessage());
                            message.setAttribute("promptText", "1");
                            EMClient.getInstance().chatManager().sendMessage(message);

                            // Opens the new group's chat with the name and chat id from the
                            // response; finish() then removes this screen, so back does not return
                            // to naming.
                            startActivity(new Intent(App.getContext(), NewGroupChatActivity.class)
                                    .putExtra("EXTRA_TITLE", model.data.getGroupName())
                                    .putExtra("userId", model.data.getIMGroupID()));

                            finish();
                        } else {
                            // On failure the server message is shown as is and the screen stays
                            // open for another try.
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setnicknameremark;
    }
}
