/*
 * Extends the EaseUI chat screen with app-specific actions. The voice, video and location entries
 * first check the Hyphenate connection; when connected they open the matching activity for the
 * current chat partner and collapse the extend menu. Extra extend-menu items are registered by id:
 * 22 at setup, and 23 and 24 through registerOrderMenu. Typing a single "@" opens a member picker,
 * and the host must pass its result back through onAtUserResult with request code 15. The
 * remaining methods give the host access to parts of the inherited input menu.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.activity.SelectPickAtUserActivity;
import com.obdenix.uubaoku.module.chat.activity.SendMapActivity;
import com.obdenix.uubaoku.module.chat.activity.VideoCallActivity;
import com.obdenix.uubaoku.module.chat.activity.VoiceCallActivity;

public class ChatMenuFragment extends EaseChatFragment {


    /**
     * When offline it only shows a toast and leaves the extend menu open. When online it passes
     * the chat partner id as username, nickname and avatar from the fragment arguments, and
     * isComingCall set to false.
     */
    @Override
    public void startVoiceCall() {
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username",
                    toChatUsername).putExtra("nickname", fragmentArgs.getString("nickname")).putExtra("avatar", fragmentArgs.getString("avatar")).putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * Uses the same connection check and extras as startVoiceCall, but opens VideoCallActivity.
     */
    @Override
    public void startVideoCall() {
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username",
                    toChatUsername).putExtra("nickname", fragmentArgs.getString("nickname")).putExtra("avatar", fragmentArgs.getString("avatar")).putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }


    //位置定位
    @Override
    public void startSendMap() {
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            // Unlike the call methods, this passes only the partner id and a chat-type flag, not
            // nickname or avatar.
            Intent intent = new Intent(getActivity(), SendMapActivity.class);
            intent.putExtra("username", toChatUsername);
            // SendMapActivity reads 0 as a one-to-one chat and anything else as a group chat.
            intent.putExtra("type", chatType == EaseConstant.CHATTYPE_SINGLE ? 0 : 1);
            startActivity(intent);
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * Lets the base class register its items first, then appends one item with id 22. The id is
     * what reaches the inherited click handling, so it must stay distinct from 23 and 24 used in
     * registerOrderMenu.
     */
    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        inputMenu.registerExtendMenuItem("商品推荐", R.drawable.ic_chat_collect1, 22, this);
    }

    /**
     * 注册订单菜单
     *
     * @param userType 用户类型
     */
    public void registerOrderMenu(int userType) {
        if (userType == 0) {
            inputMenu.registerExtendMenuItem("写备注", R.drawable.ic_chat_extendmenu_remark, 23, this);
            inputMenu.registerExtendMenuItem("用户订单", R.drawable.ic_chat_extendmenu_order, 24, this);
        } else {
            inputMenu.registerExtendMenuItem("我的订单", R.drawable.ic_chat_extendmenu_order, 24, this);
        }
    }


    @Override
    protected void setUpView() {
        super.setUpView();
        //群@功能
        inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character was inserted at start. For example,
                // typing "@" gives before 0 and count 1 and opens the picker. Pasting "a@" gives
                // count 2 and is ignored.
                if (count == 1) {
                    String inputStr = String.valueOf(s.charAt(start));
                    if ("@".equals(inputStr)) {
                        // Started from the host activity, not the fragment, so the result goes to
                        // the activity's onActivityResult, which must forward it to
                        // onAtUserResult. toChatUsername is sent as the group id.
                        getActivity().startActivityForResult(new Intent(getActivity(), SelectPickAtUserActivity.class).putExtra("groupId", toChatUsername), 15);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * Acts only when all three hold: RESULT_OK, request code 15 and a non-null intent. It then
     * inserts the picked member's username and nickname into the input through the inherited
     * inputAtUsername, with false as the second argument.
     */
    public void onAtUserResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 15) {
                if (intent != null) {
                    inputAtUsername(intent.getStringExtra("username"), false, intent.getStringExtra("nickname"));
                }

            }
        }

    }

    /**
     * The time argument is ignored; only the text and the isMap flag reach the primary menu.
     */
    @Override
    public void setBanSendExpireTime(long time, String s, boolean isMap) {
        inputMenu.getPrimaryMenu().setViewEnabled(s, isMap);
    }

    public void setUsuallyMsgViewShown(boolean isShown) {
        inputMenu.getPrimaryMenu().setBtn_setMode_Uselly_MsgViewShow(isShown);
    }

    /**
     * Returns the primary menu's button directly, so the caller can attach listeners or anchor
     * popups to it.
     */
    public View getUsuallyMsgButton() {
        return inputMenu.getPrimaryMenu().getBtn_set_mode_uselly_msg();
    }

    public EaseChatInputMenu getInputMenu() {
        return inputMenu;
    }
}
