/*
 * Shows the phone's mobile contacts matched against app users, paged from the server. initData
 * checks the READ_CONTACTS permission; when it is granted, loadContacts reads the contacts
 * provider, keeps mobile numbers and packs them into one bracketed string in contactsJson.
 * loadPage sends that string with a page index, page size and the current user id. Each successful
 * page is flagged for section headers and stored in addressBookList, the list that ContactAdapter
 * renders. Rows for unregistered numbers offer an invite, which sendInvite turns into a prefilled
 * SMS, while rows for registered users offer adding them as a friend or opening their profile.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.databinding.AddressListBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.model.AdreessbookBean;
import com.obdenix.uubaoku.module.chat.model.ContactsInfo;
import com.obdenix.uubaoku.module.chat.model.InviteContentBean;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AddressBookActivity extends BaseAppCompatActivity<AddressListBinding> {
    /**
     * Filled by loadContacts for each kept number with a non-null name; the rows on screen come
     * from addressBookList instead.
     */
    private List<ContactsInfo> contacts = new ArrayList<>();
    /**
     * Backing list of ContactAdapter: a first-page response replaces it and later pages are
     * appended to it.
     */
    private List<AdreessbookBean> addressBookList = new ArrayList<>();
    private ContactAdapter adapter;
    /**
     * Built once by loadContacts and reused by every refresh, load-more and retry; while it is
     * empty, loadPage only shows the no-data view.
     */
    private String contactsJson = "";
    private final UuApi addressBookService = ServiceFactory.getShopApi();
    /**
     * Next page to request, starting at 1; a refresh resets it to 1, and every reply with status 1
     * increments it, even when that page is empty.
     */
    private int pageIndex = 1;
    /**
     * A page shorter than this tells loadPage that no more data remains, e.g. 7 rows returned for
     * a request of 10 ends load-more.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_layout;
    }

    @Override
    protected void initData(Bundle bundle) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        initPageViews();
        // When the permission is missing, the activity requests it and then finishes at once, so
        // contacts are only read when the permission was already granted on entry.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
            ToastUtils.showToast(this, "");
            finish();
        } else {
            loadContacts();
        }
    }

    private void initPageViews() {
        binding.capacityRob.llClose.setOnClickListener(v -> {
            finish();
        });
        binding.capacityRob.tvTitle.setText("");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.addressRecycler.setLayoutManager(layoutManager);

        adapter = new ContactAdapter();
        binding.addressRecycler.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1 and reaches the first branch of onNext,
                // which replaces the list.
                pageIndex = 1;
                loadPage(true, contactsJson);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current pageIndex, which already points past the last loaded
                // page.
                loadPage(false, contactsJson);
            }
        });

        binding.rootLayout.setOnClickListener(view -> {
            startActivity(new Intent(AddressBookActivity.this, SearchActivity.class));
        });
        // The retry button on the no-data view reloads at the current pageIndex with ifRefresh
        // false.
        binding.nodata.cxjzText.setOnClickListener(view -> {
            loadPage(false, contactsJson);
        });
    }

    /**
     * ifRefresh tells onNext and onError whether to stop the refresh animation or the load-more
     * one; the page requested is always the current pageIndex.
     */
    private void loadPage(boolean ifRefresh, String contactsString) {

        // With no contacts there is nothing to query: show the no-data view, hide the list and
        // stop a running refresh.
        if (StringUtils.isEmpty(contactsString)) {
            if (ifRefresh) {
                binding.refreshLayout.finishRefresh();
            }
            binding.nodata.container.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
        } else {
            showDialog();
            // The index, size and user id are sent as strings; results arrive on the main thread,
            // so the callbacks can touch views directly.
            addressBookService.getUserInfos(contactsString, pageIndex + "",
                    pageSize + "", App.getInstance().getCurrentUserId() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseModel<List<AdreessbookBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            AddressBookActivity.this.hideDialog();
                            // A page-1 load that is not a refresh (from loadContacts or retry) has
                            // no animation to stop, so only the dialog is hidden.
                            if (pageIndex == 1 && ifRefresh) {
                                binding.refreshLayout.finishRefresh();
                            } else if (pageIndex > 1) {
                                binding.refreshLayout.finishLoadMore();
                            }
                            ToastUtils.showToast(AddressBookActivity.this, "网络加载出错了!");
                            ThrowableExtension.printStackTrace(e);
                        }

                        @Override
                        public void onNext(ResponseModel<List<AdreessbookBean>> pageModelResponseModel) {
                            hideDialog();
                            if (pageModelResponseModel.getCodeStatus() == 1) {
                                // First page from a refresh: replace the list and stop the refresh
                                // animation; a short page also marks load-more as exhausted.
                                if (pageIndex == 1 && ifRefresh) {
                                    if (pageModelResponseModel.data != null) {
                                        if (pageModelResponseModel.data.size() > 0) {
                                            binding.nodata.container.setVisibility(View.GONE);
                                            binding.refreshLayout.setVisibility(View.VISIBLE);
                                            List<AdreessbookBean> tl = pageModelResponseModel.data;
                                            AdreessbookBean tempBean = null;
                                            // isTop "1" makes the adapter show a section header
                                            // above the row. The first row always gets one,
                                            // registered rows after it never do, and an
                                            // unregistered row gets one only when the row before
                                            // it is registered. For userIds 5, 8, 0, 0 the flags
                                            // are 1, 0, 1, 0: one header over the users and one
                                            // over the numbers to invite.
                                            for (int m = 0; m < tl.size(); m++) {
                                                AdreessbookBean item = tl.get(m);
                                                if (m == 0 && item.getUserId() != 0) {
                                                    item.setIsTop("1");
                                                } else if (m > 0 && item.getUserId() != 0) {
                                                    item.setIsTop("0");
                                                } else if (m == 0 && item.getUserId() == 0) {
                                                    item.setIsTop("1");
                                                } else if (m > 0 && item.getUserId() == 0) {
                                                    // tempBean is the previous row here, and it is never
                                                    // null because m > 0.
                                                    if (item.getUserId() == tempBean.getUserId()) {
                                                        item.setIsTop("0");
                                                    } else {
                                                        item.setIsTop("1");
                                                    }
                                                }
                                                tempBean = item;

                                            }
                                            addressBookList.clear();
                                            addressBookList.addAll(tl);
                                            // A full page may have more rows after it, so
                                            // load-more stays enabled.
                                            if (pageModelResponseModel.data.size() == pageSize) {
                                                binding.refreshLayout.finishRefresh();
                                            } else {
                                                binding.refreshLayout.finishRefresh();
                                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                        } else {
                                            binding.nodata.container.setVisibility(View.VISIBLE);
                                            binding.refreshLayout.setVisibility(View.GONE);
                                            binding.refreshLayout.finishRefresh();
                                        }
                                    } else {
                                        binding.nodata.container.setVisibility(View.VISIBLE);
                                        binding.refreshLayout.setVisibility(View.GONE);
                                        binding.refreshLayout.finishRefresh();
                                    }

                                } else if (pageIndex == 1) {
                                    if (pageModelResponseModel.data != null) {
                                        if (pageModelResponseModel.data.size() > 0) {
                                            binding.nodata.container.setVisibility(View.GONE);
                                            binding.refreshLayout.setVisibility(View.VISIBLE);
                                            List<AdreessbookBean> tl = pageModelResponseModel.data;
                                            AdreessbookBean tempBean = null;
                                            for (int m = 0; m < tl.size(); m++) {
                                                AdreessbookBean item = tl.get(m);
                                                if (m == 0 && item.getUserId() != 0) {
                                                    item.setIsTop("1");
                                                } else if (m > 0 && item.getUserId() != 0) {
                                                    item.setIsTop("0");
                                                } else if (m == 0 && item.getUserId() == 0) {
                                                    item.setIsTop("1");
                                                } else if (m > 0 && item.getUserId() == 0) {
                                                    if (item.getUserId() == tempBean.getUserId()) {
                                                        item.setIsTop("0");
                                                    } else {
                                                        item.setIsTop("1");
                                                    }
                                                }
                                                tempBean = item;

                                            }
                                            addressBookList.clear();
                                            addressBookList.addAll(tl);
                                            if (pageModelResponseModel.data.size() != pageSize) {
                                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                        } else {
                                            binding.nodata.container.setVisibility(View.VISIBLE);
                                            binding.refreshLayout.setVisibility(View.GONE);
                                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        binding.nodata.container.setVisibility(View.VISIBLE);
                                        binding.refreshLayout.setVisibility(View.GONE);
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    if (pageModelResponseModel.data != null && pageModelResponseModel.data.size() > 0) {
                                        List<AdreessbookBean> tl = pageModelResponseModel.data;
                                        // continue the grouping from the last item already shown
                                        AdreessbookBean tempBean = addressBookList.get(addressBookList.size() - 1);
                                        for (int m = 0; m < tl.size(); m++) {
                                            AdreessbookBean item = tl.get(m);
                                            // Registered rows on later pages never get a header.
                                            if (item.getUserId() != 0) {
                                                item.setIsTop("0");
                                            } else if (item.getUserId() == tempBean.getUserId()) {
                                                item.setIsTop("0");
                                            } else {
                                                item.setIsTop("1");
                                            }
                                            tempBean = item;
                                        }
                                        addressBookList.addAll(pageModelResponseModel.data);
                                        if (pageModelResponseModel.data.size() == pageSize) {
                                            binding.refreshLayout.finishLoadMore();
                                        } else {
                                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                // Advances only after a status 1 reply, so a failed or rejected
                                // request asks for the same page again.
                                pageIndex++;
                                // Redraws the whole list, since the rows may have been replaced
                                // rather than appended.
                                adapter.notifyDataSetChanged();
                            } else {
                                // Non-success status: stop whichever animation was running and
                                // show the server message with "!" appended.
                                if (pageIndex == 1 && ifRefresh) {
                                    binding.refreshLayout.finishRefresh();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                                ToastUtils.showToast(AddressBookActivity.this, pageModelResponseModel.getMessage() + "!");
                            }
                        }
                    });
        }

    }

    /**
     * contact is the display name sent to getInviteContent; mobile becomes the SMS recipient.
     */
    private void sendInvite(String contact, String mobile) {
        showDialog();
        addressBookService.getInviteContent(contact).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<InviteContentBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AddressBookActivity.this.hideDialog();
                        ToastUtils.showToast(AddressBookActivity.this, "网络加载出错了!");
                        ThrowableExtension.printStackTrace(e);

                    }

                    @Override
                    public void onNext(ResponseModel<InviteContentBean> inviteContentBeanResponseModel) {
                        AddressBookActivity.this.hideDialog();
                        // On success, opens a messaging screen with the number and the
                        // server-provided invitation text prefilled; the user still has to send
                        // it.
                        if (inviteContentBeanResponseModel.getCodeStatus() == 1) {//请求成功
                            Uri uri = Uri.parse("smsto:");
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            it.putExtra("address", mobile);
                            it.putExtra("sms_body", inviteContentBeanResponseModel.data.getContent());
                            it.setType("vnd.android-dir/mms-sms");
                            startActivity(it);
                        } else {
                            ToastUtils.showToast(App.getContext(), inviteContentBeanResponseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取联系人
     */
    public void loadContacts() {
        try {
            String phoneNumber;
            String phoneName;
            int phoneContactID;
            String indexString;

            // Sorting by the sort key makes rows arrive grouped by index letter; columns 0 to 2
            // are read by position and the number column by name.
            String[] PHONES_PROJECTION = new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            final int PHONES_DISPLAY_NAME_INDEX = 0;
            final int PHONES_CONTACT_ID_INDEX = 2;
            final int PHONES_SORT_KEY = 1;
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            ContentResolver resolver = getContentResolver();
            Cursor phoneCursor = resolver.query(uri, PHONES_PROJECTION, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
            if (phoneCursor == null) {
                ToastUtils.showToast(App.getContext(), "");
                return;
            }
            while (phoneCursor.moveToNext()) {
                // Spaces are removed so a number stored with spaces is checked and sent as one
                // digit string.
                phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                phoneName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                phoneContactID = phoneCursor.getInt(PHONES_CONTACT_ID_INDEX);
                indexString = getIndexLetter(phoneCursor.getString(PHONES_SORT_KEY));
                // Non-mobile numbers are skipped entirely: they are neither kept in contacts nor
                // sent to the server.
                if (!CommonUtils.isMobileNumber(phoneNumber)) {
                    continue;
                }
                ContactsInfo contact = new ContactsInfo(phoneName, phoneNumber, indexString, phoneContactID);
                // A contact with no display name is still sent to the server and only left out of
                // contacts.
                if (phoneName != null) {
                    contacts.add(contact);
                }
                // Each kept number adds one object with single-quoted keys and a trailing comma,
                // so two numbers give "{...},{...},".
                contactsJson = contactsJson + "{'phone':'" + phoneNumber.replace(" ", "") + "','name':'" + phoneName + "'},";
            }

            phoneCursor.close();
            if (StringUtils.isEmpty(contactsJson)) {
                binding.nodata.container.setVisibility(View.VISIBLE);
                binding.refreshLayout.setVisibility(View.GONE);
            } else {
                // Drops the last comma and adds the brackets, turning "{a},{b}," into "[{a},{b}]";
                // this runs only when at least one number was kept.
                contactsJson = "[" + contactsJson.substring(0, contactsJson.length() - 1);
                contactsJson = contactsJson + "]";
                // The first page is requested with ifRefresh false, so onNext handles it in the
                // page-1 branch that is not a refresh.
                loadPage(false, contactsJson);
            }
        } catch (Exception e) {
            ToastUtils.showToast(AddressBookActivity.this, "");
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Returns the upper-cased first character of the sort key when it matches the pattern,
     * otherwise "#". The key must not be empty, because substring(0, 1) throws on an empty string.
     */
    private static String getIndexLetter(String str) {
        String letter = str.substring(0, 1).toUpperCase();
        if (letter.matches("")) {
            return letter;
        } else {
            return "#";
        }
    }

    protected class ContactAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AddressBookActivity.this).inflate(R.layout.address_recycler_itm, parent, false);
            return new ContactViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (addressBookList.size() > 0) {
                if (holder instanceof ContactViewHolder) {
                    final AdreessbookBean contact = addressBookList.get(position);
                    // userId 0 means the number has no app account: show initials in place of an
                    // avatar, and only the invite button.
                    if (contact.getUserId() == 0) {
                        if ("0".equals(contact.getIsTop())) {
                            ((ContactViewHolder) holder).titleLayout.setVisibility(View.GONE);
                        } else {
                            ((ContactViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
                        }
                        ((ContactViewHolder) holder).avatar.setVisibility(View.GONE);
                        ((ContactViewHolder) holder).initialText.setVisibility(View.VISIBLE);
                        ((ContactViewHolder) holder).addButton.setVisibility(View.GONE);
                        ((ContactViewHolder) holder).addedText.setVisibility(View.GONE);
                        ((ContactViewHolder) holder).inviteButton.setVisibility(View.VISIBLE);
                        ((ContactViewHolder) holder).addButton.setVisibility(View.GONE);
                        ((ContactViewHolder) holder).addedText.setVisibility(View.GONE);
                        ((ContactViewHolder) holder).typeLabel.setText("");
                        // Initials take characters 1 and 2 of the nickname when it is longer than
                        // two characters, so "ABCD" shows "BC"; shorter nicknames are shown whole.
                        String temp = contact.getNickName();
                        String uid = "";
                        if (temp.length() > 2) {
                            uid = temp.substring(1, 3);
                        } else {
                            uid = temp;
                        }
                        ((ContactViewHolder) holder).initialText.setText(uid);
                        if (TextUtils.isEmpty(contact.getNickName())) {
                            ((ContactViewHolder) holder).nameText.setText(contact.getMobile());
                        } else {
                            ((ContactViewHolder) holder).nameText.setText(contact.getNickName());
                        }
                        ((ContactViewHolder) holder).inviteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendInvite(contact.getNickName(), contact.getMobile());
                            }
                        });
                    } else {
                        // Registered user: the header follows isTop, and the buttons and display
                        // name depend on isFriend.
                        if ("0".equals(contact.getIsTop())) {
                            ((ContactViewHolder) holder).titleLayout.setVisibility(View.GONE);
                        } else {
                            ((ContactViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
                        }
                        // isFriend 0 shows the add button; otherwise the added label shows, and
                        // the user's remark is preferred as the display name, then the nickname,
                        // then the mobile.
                        if (contact.getIsFriend() == 0) {
                            ((ContactViewHolder) holder).inviteButton.setVisibility(View.GONE);
                            ((ContactViewHolder) holder).addButton.setVisibility(View.VISIBLE);
                            ((ContactViewHolder) holder).addedText.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(contact.getNickName())) {
                                ((ContactViewHolder) holder).nameText.setText(contact.getMobile());
                            } else {
                                ((ContactViewHolder) holder).nameText.setText(contact.getNickName());
                            }
                        } else {
                            ((ContactViewHolder) holder).inviteButton.setVisibility(View.GONE);
                            ((ContactViewHolder) holder).addButton.setVisibility(View.GONE);
                            ((ContactViewHolder) holder).addedText.setVisibility(View.VISIBLE);
                            if (StringUtils.isEmpty(contact.getUserRemark())) {
                                if (TextUtils.isEmpty(contact.getNickName())) {
                                    ((ContactViewHolder) holder).nameText.setText(contact.getMobile());
                                } else {
                                    ((ContactViewHolder) holder).nameText.setText(contact.getNickName());
                                }
                            } else {
                                ((ContactViewHolder) holder).nameText.setText(contact.getUserRemark());
                            }
                        }
                        ((ContactViewHolder) holder).avatar.setVisibility(View.VISIBLE);
                        ((ContactViewHolder) holder).initialText.setVisibility(View.GONE);
                        ((ContactViewHolder) holder).typeLabel.setText("");
                        // Loads the avatar as a circle and falls back to the default image when
                        // loading fails.
                        Glide.with(AddressBookActivity.this).load(contact.getFaceImg()).bitmapTransform(new Transformation[]{new GlideCircleTransform(AddressBookActivity.this)}).error(R.drawable.img_touxiang_zanwei).into(((ContactViewHolder) holder).avatar);
                    }

                    ((ContactViewHolder) holder).addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Compares the current user id with userId turned into text; a match
                            // blocks adding oneself.
                            if (App.getInstance().getCurrentUserId().equals(contact.getUserId() + "")) {
                                ToastUtils.showToast(AddressBookActivity.this, "不能添加自己为好友");
                            } else {
                                Intent intent = new Intent(AddressBookActivity.this, SendVerifyActivity.class);
                                intent.putExtra("userId", contact.getUserId() + "");
                                intent.putExtra("userName", contact.getNickName());
                                startActivity(intent);
                            }
                        }
                    });

                    // Only registered users open a screen: friends open their personal space, and
                    // others open NearbyFriendActivity tagged with source "Phone"; tapping an
                    // unregistered row does nothing.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (contact.getUserId() != 0) {
                                if (contact.getIsFriend() == 1) {
                                    Intent intent = new Intent(AddressBookActivity.this, PersonageSpaceActivity.class);
                                    intent.putExtra("userId", contact.getUserId() + "");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(AddressBookActivity.this, NearbyFriendActivity.class);
                                    intent.putExtra("source", "Phone");
                                    intent.putExtra("userId", contact.getUserId() + "");
                                    startActivity(intent);
                                }
                            }

                        }
                    });
                }
            }


        }

        @Override
        public int getItemCount() {
            // Counts rows from addressBookList, so the list stays empty until the first page
            // succeeds.
            return addressBookList.size();
        }
    }

    protected class ContactViewHolder extends RecyclerView.ViewHolder {
        protected TextView typeLabel;
        protected ImageView avatar;
        protected TextView initialText;
        protected TextView nameText;
        protected TextView addedText;
        protected TextView addButton;
        protected TextView inviteButton;
        /**
         * Header above the row, shown or hidden from the row's isTop flag.
         */
        private LinearLayout titleLayout;

        public ContactViewHolder(View itemView) {
            super(itemView);

            typeLabel = (TextView) itemView.findViewById(R.id.addressbook_recycle_zctype);
            avatar = (ImageView) itemView.findViewById(R.id.addressbook_recycle_imag);
            initialText = (TextView) itemView.findViewById(R.id.addressbook_recycle_touxtext);
            nameText = (TextView) itemView.findViewById(R.id.addressbook_recycle_name);
            addedText = (TextView) itemView.findViewById(R.id.addressbook_recycle_ytj);
            addButton = (TextView) itemView.findViewById(R.id.addressbook_recycle_tj);
            inviteButton = (TextView) itemView.findViewById(R.id.addressbook_recycle_yq);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.addressbook_recycle_lltitle);
        }
    }
}
