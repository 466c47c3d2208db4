/*
 * Small popup with chat, comment and like sections that shows comment and like counts and a red or
 * gray like icon beside an anchor view. The constructor inflates the layout, sizes the window to
 * 160 by 30 dp and registers three default ActionItems. show fills in the values and opens the
 * window left of the anchor, or closes it if it is already open. onClick dismisses the popup and
 * passes the matching item and index to the listener.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;

import java.util.ArrayList;

public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {

    private Rect anchorRect = new Rect();
    /**
     * Reused buffer for getLocationOnScreen, where index 0 holds x and index 1 holds y.
     */
    private final int[] location = new int[2];
    /**
     * Order matters: onClick reads indexes 0, 1 and 2, which are the three defaults added in the
     * constructor. Items added later through addItem come after them and no tap reaches them.
     */
    private ArrayList<ActionItem> actionItems = new ArrayList<>();
    private LinearLayout chatLayout;
    private LinearLayout commentLayout;
    private LinearLayout zanLayout;
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private TextView commentNumText;
    private TextView praiseNumText;
    private ImageView zanImage;

    public SnsPopupWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.social_sns_popupwindow, null);
        chatLayout = (LinearLayout) contentView.findViewById(R.id.lin_chat);
        commentLayout = (LinearLayout) contentView.findViewById(R.id.lin_comment);
        zanLayout = (LinearLayout) contentView.findViewById(R.id.lin_zan);

        commentNumText = (TextView) contentView.findViewById(R.id.commentNum);
        praiseNumText = (TextView) contentView.findViewById(R.id.praseNum);
        zanImage = (ImageView) contentView.findViewById(R.id.zanImg);

        chatLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        zanLayout.setOnClickListener(this);
        setContentView(contentView);
        setWidth(com.xinlan.imageeditlibrary.editimage.utils.DensityUtil.dip2px(context, 160.0F));
        setHeight(com.xinlan.imageeditlibrary.editimage.utils.DensityUtil.dip2px(context, 30.0F));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0X00000000));
        setAnimationStyle(R.style.social_pop_anim);
        addDefaultItems();
    }


    private void addDefaultItems() {
        addItem(new ActionItem("聊天"));
        addItem(new ActionItem("评论"));
        addItem(new ActionItem("点赞"));
    }

    public void show(View anchor, String commentNum, String praNum, boolean type) {
        anchor.getLocationOnScreen(location);
        anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        commentNumText.setText(commentNum);
        praiseNumText.setText(praNum);
        if (type) {
            zanImage.setImageResource(R.drawable.ic_show_zan_red);
        } else {
            zanImage.setImageResource(R.drawable.ic_show_zan_gray);
        }
        if (!isShowing()) {
            // The window's right edge meets the anchor's left edge, centred vertically. For
            // example, an anchor at (500, 800) that is 60 px tall, with a 480 by 90 px window,
            // gives x = 500-480 = 20 and y = 800-(90-60)/2 = 785.
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - getWidth(), location[1] - (getHeight() - anchor.getHeight()) / 2);
        } else {
            // A second call while the popup is open closes it. The counts and icon set above are
            // still updated.
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The popup closes before dispatch. itemClickListener must be set before any tap, or the
        // call below throws NullPointerException.
        dismiss();
        switch (v.getId()) {
            case R.id.lin_chat:
                itemClickListener.onItemClick(actionItems.get(0), 0);
                break;
            case R.id.lin_comment:
                itemClickListener.onItemClick(actionItems.get(1), 1);
                break;
            case R.id.lin_zan:
                itemClickListener.onItemClick(actionItems.get(2), 2);
                break;
        }

    }

    public void addItem(ActionItem item) {
        // Null items are skipped, so they never shift the indexes that onClick relies on.
        if (item != null) {
            actionItems.add(item);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(ActionItem item, int position);
    }
}
