/*
 * Searches the text of every locally stored chat message and lists the matches. On start it loads
 * the conversations from the chat client, pinned ones first, and flattens their messages into one
 * list. Each edit of the search box then filters that list by substring on each message's
 * displayed digest, and switches between a result list and a no-data panel. Tapping a result opens
 * the one-to-one or group chat for that conversation and closes this screen. initViews must run
 * before any search, since searchMessages uses the views it looks up.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchChatJiluListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in by SearchChatJiluListActivity_ViewBinding, not by initViews. It holds the prompt
     * or no-result text shown while the list is hidden.
     */
    @BindView(R.id.tet_nodata)
    TextView tet_nodata;
    protected ImageView searchImage;
    protected EditText searchEdit;
    protected TextView cancelButton;
    protected TextView friendsButton;
    protected TextView activityButton;
    protected TextView recommendButton;
    protected SwipeMenuRecyclerView recyclerView;
    protected LinearLayout noDataLayout;
    private ChatRecordAdapter adapter;

    /**
     * Every message of every kept conversation, rebuilt by loadMessages. searchMessages scans all
     * of it on each change of the search text.
     */
    private List<EMMessage> allMessages = new ArrayList<EMMessage>();
    /**
     * The subset of allMessages whose digest contains the current key. The adapter reads this list
     * directly, so its size is the item count.
     */
    private List<EMMessage> matchedMessages = new ArrayList<EMMessage>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        initViews();
        loadMessages();
    }

    /**
     * Conversations in the order getConversationsSorted returns, refreshed by loadMessages.
     * allMessages follows this order, one conversation after another.
     */
    protected List<EMConversation> conversations = new ArrayList<EMConversation>();

    /**
     * Collects conversations that hold at least one message from the chat client's conversation
     * map. Those whose ext field equals toTop go into one list and the rest into another, each
     * paired with its last message time. The result is the first list followed by the second, so
     * pinned conversations lead. Within each part the map's iteration order stands, since the
     * paired times are not used for ordering.
     */
    protected List<EMConversation> getConversationsSorted(){

        List<Pair<Long, EMConversation>> sortList;

        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        sortList = new ArrayList<Pair<Long, EMConversation>>();
        List<Pair<Long, EMConversation>> pairList = new ArrayList<>();
        // The client's conversation map is shared, so it is iterated while holding its lock.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations without messages would add nothing to the search, so they are left
                // out of both lists.
                if(conversation.getAllMessages().size()!=0){
                    if (conversation.getExtField().equals("toTop")) {
                        pairList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                    } else {
                        sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }

            }
        }
        List<EMConversation> topconversation = new ArrayList<>();
        for (Pair<Long, EMConversation> m : pairList) {
            topconversation.add(m.second);
        }
        for (Pair<Long, EMConversation> p : sortList) {
            topconversation.add(p.second);
        }

        return topconversation;
    }


    /**
     * Both lists are cleared before refilling, so calling this again does not duplicate messages.
     */
    private void loadMessages() {
        allMessages.clear();
        conversations.clear();
        conversations.addAll(getConversationsSorted());
        for (int i = 0; i < conversations.size(); i++) {
            EMConversation conversation = conversations.get(i);
            if (conversation != null) {
                List<EMMessage> items = conversation.getAllMessages();
                allMessages.addAll(items);
            }
        }
    }

    /**
     * Rebuilds matchedMessages by checking whether each message's digest, with emoticon codes
     * turned into display text, contains key, then picks which view to show and attaches a fresh
     * adapter. An empty key matches every non-empty digest, because contains of an empty string is
     * true, yet the empty-key branch still hides the list and shows the input prompt. Example:
     * with digests hello and hi there, key hi matches only the second and one row shows; key xyz
     * matches none and shows the no-result text.
     */
    private void searchMessages(String key) {

        matchedMessages.clear();
        String content;
        for (int i = 0; i < allMessages.size(); i++) {
            content = EaseSmileUtils.getSmiledText(SearchChatJiluListActivity.this, EaseCommonUtils.getMessageDigest(allMessages.get(i), SearchChatJiluListActivity.this)).toString();

            // Messages whose digest is empty can never match.
            if (!TextUtils.isEmpty(content)) {
                if (content.contains(key)) {
                    matchedMessages.add(allMessages.get(i));
                }
            }
        }
        if (matchedMessages.size() > 0 && !TextUtils.isEmpty(key)) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(key)) {
                tet_nodata.setText("请输入搜索内容");
            } else {
                tet_nodata.setText("没有相关结果");
            }
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // A new adapter is set on every search; it reads matchedMessages, so the rows always
        // reflect the list just rebuilt.
        adapter = new ChatRecordAdapter();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Only the cancel button has an action here: it hides the keyboard for the search field, then
     * finishes the activity.
     */
    @Override
    public void onClick(View v) {

        //取消
        if (v.getId() == R.id.search_cancel) {
            closeKeyboard(searchEdit);
            finish();
        }
        //好友
        else if (v.getId() == R.id.search_friends || v.getId() == R.id.search_activity) {


        }
        //推荐
        else if (v.getId() == R.id.search_recommend) {


        }
    }

    /**
     * Looks up the views by id, sends clicks on the four buttons to onClick and wires the search
     * field. The no-data panel starts visible and the list hidden until a search finds matches.
     */
    private void initViews() {
        searchImage = findViewById(R.id.search_iamg);
        searchEdit = findViewById(R.id.search_edit);
        cancelButton = findViewById(R.id.search_cancel);
        cancelButton.setOnClickListener(this);
        friendsButton = findViewById(R.id.search_friends);
        friendsButton.setOnClickListener(this);
        activityButton = findViewById(R.id.search_activity);
        activityButton.setOnClickListener(this);
        recommendButton = findViewById(R.id.search_recommend);
        recommendButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.search_recycler);
        noDataLayout = findViewById(R.id.search_llzdnr);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Searches on every change, including clearing the field, which brings back the input
            // prompt.
            @Override
            public void afterTextChanged(Editable s) {
                searchMessages(searchEdit.getText().toString());
            }
        });

        // On an editor action, an empty field only shows a toast; otherwise the search repeats
        // with the current text. Returning true marks the action as handled.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (TextUtils.isEmpty(searchEdit.getText())) {
                    ToastUtils.showToast(App.getContext(), "请输入搜索内容");
                } else {
                    searchMessages(searchEdit.getText().toString());
                }
                return true;
            }
        });
        noDataLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the setStatusBarDarkFont call made in initData.
        ActivityUtil.resetStatusBar(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchchatjilulist_layout;
    }


    /**
     * Shows one row per matched message. Rows are inflated without a parent, and each bind
     * attaches a click listener that captures the message at that position.
     */
    protected class ChatRecordAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.search_chatjilu_recycler_item, null);


            return new ChatRecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            if (matchedMessages.size() > 0) {
                final EMMessage message = matchedMessages.get(position);
                if (holder instanceof ChatRecordViewHolder) {
                    ((ChatRecordViewHolder) holder).textView.setText(EaseSmileUtils.getSmiledText(SearchChatJiluListActivity.this, EaseCommonUtils.getMessageDigest(message, SearchChatJiluListActivity.this)));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Messages of chat type Chat open the one-to-one screen with the
                            // conversation id as userId and an empty nickName. Any other type is
                            // treated as a group, titled by the group's name when the group
                            // manager returns one and by the conversation id otherwise.
                            if(message.getChatType()== EMMessage.ChatType.Chat){
                                startActivity(new Intent(SearchChatJiluListActivity.this, NewChatActivity.class)
                                        .putExtra("nickName", "")
                                        .putExtra("userId", message.conversationId()));
                                finish();
                            }else{
                                EMGroup group = EMClient.getInstance().groupManager().getGroup(message.conversationId());

                                startActivity(new Intent(SearchChatJiluListActivity.this, NewGroupChatActivity.class)
                                        .putExtra("EXTRA_TITLE", group != null ? group.getGroupName() : message.conversationId())
                                        .putExtra("userId", message.conversationId()));
                                finish();
                            }
                        }
                    });


                }
            }
        }

        @Override
        public int getItemCount() {
            return matchedMessages.size();
        }
    }

    /**
     * Holds the row's image and text views; the adapter fills only the text view.
     */
    protected class ChatRecordViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;

        public ChatRecordViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.search_recycler_imag);
            textView = itemView.findViewById(R.id.search_recycler_text);

        }
    }
}
