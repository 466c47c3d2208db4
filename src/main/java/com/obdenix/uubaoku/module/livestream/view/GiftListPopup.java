/*
 * Shows a full-screen gift picker as soon as it is built, over the decor view of the activity
 * passed in. That activity must therefore be a BaseActivity. The adapter renders the given gift
 * list, and a row tap makes that gift the only selected one by changing the selected flags on the
 * shared list objects. Plus and minus buttons edit a count held in a text field. The send button
 * reads that field and reports each gift marked selected, with the count, to the registered
 * OnGiftSendListener. The top-up button replaces this popup with an AddXiubiPupWindow for the same
 * account.
 */
package com.obdenix.uubaoku.module.livestream.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.livestream.adapter.GiftAdapter;
import com.obdenix.uubaoku.module.livestream.model.GiftListBean;
import com.obdenix.uubaoku.observable.RxHelper;

import java.util.List;

public class GiftListPopup extends PopupWindow {
    private Context context;
    private List<GiftListBean> giftList;
    public GiftAdapter adapter;
    private RecyclerView recyclerView;
    private OnGiftSendListener sendListener;
    private String account;
    private int giftNum = 1;
    private TextView xiubiAccountView;

    /**
     * Redraws the rows from the list's current selected flags and shows the stored account text
     * again.
     */
    public void refresh() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (xiubiAccountView != null)
            xiubiAccountView.setText(account);
    }
    public GiftListPopup(Context context,List<GiftListBean> list,String account) {
        this.context=context;
        // The list is kept by reference, so the selection flags set in this popup are written onto
        // the caller's own GiftListBean objects.
        giftList=list;
        this.account = account;
        initView();
    }
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.livestream_item_giftslist_pup, null);
        setContentView(contentView);
        View view =  contentView.findViewById(R.id.view_weight);
        ImageView img_close = contentView.findViewById(R.id.img_close);
         recyclerView = contentView.findViewById(R.id.rec_giftslist);
        xiubiAccountView = contentView.findViewById(R.id.tet_xiubi_account);
        ImageView img_add_xiubiaccount = contentView.findViewById(R.id.img_add_xiubiaccount);
        ImageView img_gift_num_add = contentView.findViewById(R.id.img_gift_num_add);
        EditText tet_gift_num = contentView.findViewById(R.id.tet_gift_num);
        ImageView img_gift_num_delete = contentView.findViewById(R.id.img_gift_num_delete);
        TextView tet_gift_send = contentView.findViewById(R.id.tet_gift_send);
        // The popup is full-screen and focusable so the count field can take typed input. Outside
        // touches are ignored, so it closes only through the close icon, the view_weight area or
        // the top-up button.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // Showing happens inside initView, so constructing the popup displays it. The cast throws
        // ClassCastException for any Context that is not a BaseActivity.
        showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        img_close.setOnClickListener(view17 -> dismiss());
        view.setOnClickListener(view16 -> dismiss());
        xiubiAccountView.setText(account);
        adapter = new GiftAdapter(context,giftList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
       adapter.setOnItemClickListener(new OnItemClickListener() {
           @Override
           public void onItemClick(View view, int position) {
               // Every flag is cleared before the tapped one is set, so after a tap exactly one
               // gift is selected and the send loop reports just that gift.
               for (int i = 0; i < giftList.size(); i++) {
                   giftList.get(i).setSelected(false);
               }
               giftList.get(position).setSelected(true);
               adapter.notifyDataSetChanged();
           }
       });
        RxHelper.debounceClick(img_add_xiubiaccount, new BackgroundTask() {
            @Override
            public void doInBackground() {
                dismiss();
                new AddXiubiPupWindow(context,account);
            }
        });
        // Reads the typed count, using 1 when the field is empty or not a number, then adds one.
        // For example, empty text gives 2 and "7" gives 8.
        img_gift_num_add.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(tet_gift_num.getText())) {
                giftNum = 1;
            } else {
                try {
                    giftNum = Integer.parseInt(tet_gift_num.getText().toString());
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    giftNum = 1;
                }
            }
            giftNum += 1;
            tet_gift_num.setText("" + giftNum);
        });
        // Empty or unparsable text counts as 2, so the press still shows 1. This button never
        // lowers the count below 1: "1" stays unchanged and "5" becomes 4.
        img_gift_num_delete.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(tet_gift_num.getText())) {
                giftNum = 2;
            } else {
                try {
                    giftNum = Integer.parseInt(tet_gift_num.getText().toString());
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    giftNum = 2;
                }
            }
            if (giftNum > 1) {
                giftNum -= 1;
                tet_gift_num.setText("" + giftNum);
            }
        });
        // giftNum is read from the field again on send, so a count typed by hand is sent as shown.
        RxHelper.debounceClick(tet_gift_send, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // If the field does not parse, giftNum keeps the last value set by the plus
                // button, the minus button or an earlier send.
                try {
                    giftNum = Integer.parseInt(tet_gift_num.getText().toString());
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                // Without a listener nothing is sent. With one, each gift whose flag is set
                // triggers one onGiftSend call with the same count.
                if (sendListener != null) {
                    for (int i = 0; i < giftList.size(); i++) {
                        if (giftList.get(i).isSelected()) {
                            sendListener.onGiftSend(giftList.get(i), giftNum);
                        }
                    }
                }
            }
        });

    }
    /**
     * The listener can be set after construction, because the send handler reads sendListener on
     * each click.
     */
    public void setOnGiftSendListener(OnGiftSendListener sendListener) {
        this.sendListener = sendListener;
    }
    public interface OnGiftSendListener {
        public void onGiftSend(GiftListBean giftListBean, int giftNum);
    }
}
