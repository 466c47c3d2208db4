/*
 * Lets the user pick one group member to mention and returns that member's username and nickname
 * to the caller through setResult. Members are fetched by group id from one API, with a second API
 * tried when the first answers with status 704; either success appends to allMembers and sets
 * isOwner. showContacts turns any member list into EaseUser rows, sorts them by initial letter
 * with "#" last, rebuilds the adapter and replaces the click handler. For an owner, a header row
 * at position 0 stands for all members, and tapping it returns the all_members string as both
 * extras. Typing in the search box rebuilds filteredMembers from allMembers and redraws through
 * showContacts.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ContactSidebarBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * select pick  at user who you want to remind
 *
 */
public class SelectPickAtUserActivity extends BaseAppCompatActivity<ContactSidebarBinding> {
    /**
     * Read from the "groupId" extra and passed unchanged to both group-detail requests.
     */
    private String groupId;
    /**
     * Filled only by the network callbacks; the search filter reads it but never changes it.
     */
    private List<ChatGroupDetailsBean.UserListBean> allMembers;
    /**
     * Scratch list that is cleared and rebuilt on every edit of the search text.
     */
    private List<ChatGroupDetailsBean.UserListBean> filteredMembers;
    /**
     * Must be set before showContacts runs, because that method reads it to decide both the header
     * row and how tapped positions map to members.
     */
    private boolean isOwner = false;
    /**
     * The header view currently attached to the list, or null, so that showContacts can remove it
     * when the user is not the owner.
     */
    private View allMembersHeader;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Read before loadGroupMembers because the request uses it.
        groupId = getIntent().getStringExtra("groupId");
        initPageViews();
        loadGroupMembers();
    }

    private void initPageViews() {
        // Both lists are created here, before the search watcher or any network callback can use
        // them.
        allMembers = new ArrayList<>();
        filteredMembers = new ArrayList<>();

        binding.includedRob2.llClose.setOnClickListener(v -> finish());
        binding.includedRob2.tvTitle.setText("选择提醒的人");
        binding.includedRob2.llClose.setVisibility(View.VISIBLE);
        binding.includedRob2.imgRight.setVisibility(View.GONE);

        binding.sidebar.setListView(binding.listView);
        binding.searchPlateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // String.contains is case-sensitive, and members with a null nickname never match;
                // typing "an" keeps "Jane" but drops "Ann".
                filteredMembers.clear();
                for (int i = 0; i < allMembers.size(); i++) {
                    String nickName = allMembers.get(i).getNickName();
                    if (nickName != null && nickName.contains(s.toString())) {
                        filteredMembers.add(allMembers.get(i));
                    }
                }
                // An empty query shows allMembers instead of filteredMembers, so members with a
                // null nickname appear again; contains("") would have left them out.
                if (s.length() > 0) {
                    showContacts(filteredMembers);
                } else {
                    showContacts(allMembers);
                }
            }
        });
    }

    private void loadGroupMembers() {
        ServiceFactory.getPeiFuApi()
                .GetGroupDetails("", groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the list simply stays empty.
                        ToastUtils.showToast(App.getContext(), "网络加载出错了!");
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so the response is cast unchecked to the expected
                        // model.
                        handleResponse((ResponseModel<ChatGroupDetailsBean>) o);
                    }

                    public void handleResponse(ResponseModel<ChatGroupDetailsBean> responseModel) {
                        // Status 1 means success: members are appended, and isOwner is set before
                        // showContacts reads it.
                        if (responseModel.getCodeStatus() == 1) {
                            allMembers.addAll(responseModel.data.getUserList());
                            isOwner = responseModel.data.isOwner();
                            showContacts(allMembers);
                        } else if (responseModel.getCodeStatus() == 704) {
                            // status 704: load the group details from the other service instead
                            loadAllMembers();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage() + "!");
                        }
                    }

                });
    }

    /**
     * This second source is handled the same way as the first, with no further fallback after it.
     */
    private void loadAllMembers() {
        ServiceFactory.getAddressApi()
                .getGroupDetails("", groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "网络加载出错了!");
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<ChatGroupDetailsBean>) o);
                    }

                    public void handleResponse(ResponseModel<ChatGroupDetailsBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            allMembers.addAll(responseModel.data.getUserList());
                            isOwner = responseModel.data.isOwner();
                            showContacts(allMembers);
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage() + "!");
                        }
                    }

                });
    }

    /**
     * The parameter hides the field of the same name; callers pass either the full list or the
     * filtered one. Each member's numeric user id, turned into a string, becomes the EaseUser
     * username that is returned on selection.
     */
    private void showContacts(List<ChatGroupDetailsBean.UserListBean> allMembers) {
        List<EaseUser> users = new ArrayList<EaseUser>();
        for (int i = 0; i < allMembers.size(); i++) {
            EaseUser user = new EaseUser("" + allMembers.get(i).getUserID());
            // A null or empty nickname is shown as a fixed placeholder, and that placeholder is
            // also what the sort compares.
            if (TextUtils.isEmpty(allMembers.get(i).getNickName())) {
                user.setNickname("暂未设置");
            } else {
                user.setNickname(allMembers.get(i).getNickName());
            }
            user.setAvatar(allMembers.get(i).getFaceImg());
            users.add(user);
        }

        // Rows with the same initial letter are ordered by nickname, "#" rows go last, and other
        // letters are compared directly. For example, initials A, #, B sort as A, B, #, and within
        // A "Amy" comes before "Andy".
        Collections.sort(users, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                EaseUser user1 = (EaseUser) o1;
                EaseUser user2 = (EaseUser) o2;
                if (user1.getInitialLetter().equals(user2.getInitialLetter())) {
                    return (user1.getNickname()).compareTo(user2.getNickname());
                } else {
                    if ("#".equals(user1.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(user2.getInitialLetter())) {
                        return -1;
                    }
                    return (user1.getInitialLetter()).compareTo(user2.getInitialLetter());
                }

            }
        });
        // The header is added before setAdapter; for a non-owner, any header left from an earlier
        // call is detached.
        if (isOwner) {
            addAllMembersHeader();
        } else {
            if (allMembersHeader != null) {
                binding.listView.removeHeaderView(allMembersHeader);
                allMembersHeader = null;
            }
        }
        // A new adapter is built on every call, including every search keystroke.
        SelectUserAdapter adapter = new SelectUserAdapter(this, 0, users);
        binding.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Setting the listener again replaces the previous one, so only the latest isOwner value
        // is used.
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (isOwner) {
                    // position 0 is the "all members" header
                    if (position != 0) {
                        // getItemAtPosition accounts for the header, so position 1 returns the
                        // first sorted user.
                        EaseUser user = (EaseUser) binding.listView.getItemAtPosition(position);
                        // Tapping yourself returns without finishing, so the screen stays open.
                        if (EMClient.getInstance().getCurrentUser().equals(user.getUsername()))
                            return;
                        setResult(RESULT_OK, new Intent().putExtra("username", user.getUsername()).putExtra("nickname", user.getNickname()));
                    } else {
                        // Both extras carry the same localized all_members text, which the caller
                        // receives in place of a real member.
                        setResult(RESULT_OK, new Intent().putExtra("username", getString(R.string.all_members)).putExtra("nickname", getString(R.string.all_members)));
                    }
                } else {
                    EaseUser user = (EaseUser) binding.listView.getItemAtPosition(position);
                    if (EMClient.getInstance().getCurrentUser().equals(user.getUsername()))
                        return;
                    setResult(RESULT_OK, new Intent().putExtra("username", user.getUsername()).putExtra("nickname", user.getNickname()));
                }
                // Reached only after a result has been set; the self-tap branches return before
                // this line.
                finish();
            }
        });
    }

    /**
     * Adds no behaviour and passes everything through to EaseContactAdapter.
     */
    private class SelectUserAdapter extends EaseContactAdapter {

        public SelectUserAdapter(Context context, int resource, List<EaseUser> users) {
            super(context, resource, users);
        }
    }

    private void addAllMembersHeader() {
        // Because of this check, a header is added only when the list has no header views, so
        // repeated showContacts calls add no duplicate.
        if (binding.listView.getHeaderViewsCount() == 0) {
            // Reuses the contact row layout so the header looks like a member row; it is inflated
            // against the list without being attached to it.
            View allMembers = LayoutInflater.from(this).inflate(R.layout.ease_row_contact, binding.listView, false);
            ImageView avatar = (ImageView) allMembers.findViewById(R.id.avatar);
            TextView textView = (TextView) allMembers.findViewById(R.id.name);
            textView.setText(getString(R.string.all_members));
            avatar.setImageResource(R.drawable.img_touxiang_zanwei);
            binding.listView.addHeaderView(allMembers);
            allMembersHeader = allMembers;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pickatuser;
    }
}
