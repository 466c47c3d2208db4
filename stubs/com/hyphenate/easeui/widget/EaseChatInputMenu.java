// Stand-in for the EaseUI chat kit's EaseChatInputMenu: the message box (EaseChatPrimaryMenu) over
// the panel of extra actions (EaseChatExtendMenu), which the "more" button shows and hides.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseChatExtendMenu extendMenu;
    private ChatInputMenuListener listener;
    private ChatMenu_More_Or_Emojion_ClickListener moreClickListener;

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    public interface ChatMenu_More_Or_Emojion_ClickListener {
        void onClickMore_Or_Emojion();
    }

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    /**
     * The menu is ready once constructed and holds only the text box and the action panel, with no
     * emoji panel or voice-record button, both of which the kit's input menu has.
     */
    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        extendMenu = new EaseChatExtendMenu(context);
        extendMenu.setVisibility(GONE);
        addView(primaryMenu);
        addView(extendMenu);
        primaryMenu.setListener(new EaseChatPrimaryMenu.Listener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public void onToggleExtendClicked() {
                if (moreClickListener != null) {
                    moreClickListener.onClickMore_Or_Emojion();
                }
                if (extendMenu.getVisibility() == VISIBLE) {
                    hideExtendMenuContainer();
                } else {
                    primaryMenu.hideKeyboard();
                    extendMenu.setVisibility(VISIBLE);
                }
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void setChatMenu_more_or_emojion_clickListener(ChatMenu_More_Or_Emojion_ClickListener listener) {
        moreClickListener = listener;
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void hideExtendMenuContainer() {
        extendMenu.setVisibility(GONE);
    }
}
