/*
 * Renders activity-style message entries in a multitype RecyclerView list and routes taps to app
 * screens. onCreateViewHolder inflates item_message_rec1, and the holder binds its views.
 * onBindViewHolder fills the title and timestamp and parses the message body as JSON, taking an
 * image URL from first.value and a note from remark.value. It then installs click and long-click
 * listeners. A tap opens a screen chosen by matching substrings of the entry's link URL, and a
 * long press goes to the listener set through setOnLongItemClick. The debounce time in mLasttime
 * belongs to the provider and is shared by every row.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.chat.model.MessageListBean;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.group.activity.CapacityRobActivity;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class MessageHuoDongItemViewProvider1 extends ItemViewBinder<MessageListBean.ListBean, MessageHuoDongItemViewProvider1.ViewHolder> {

    /**
     * Callback for long presses on a row. It receives the entry bound to that row.
     */
    public interface OnLongItemClick {
        void OnOnLongItemClick(MessageListBean.ListBean mListBean);
    }

    /**
     * Null until setOnLongItemClick is called. While it is null, long presses are not consumed.
     */
    private OnLongItemClick mOnLongItemClick;

    public void setOnLongItemClick(OnLongItemClick onLongItemClick) {
        this.mOnLongItemClick = onLongItemClick;
    }

    @NonNull
    @Override
    protected MessageHuoDongItemViewProvider1.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the layout params come from it.
        View view = layoutInflater.inflate(R.layout.item_message_rec1, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MessageHuoDongItemViewProvider1.ViewHolder holder, @NonNull MessageListBean.ListBean mListBean) {
        holder.tet_message_name.setText(mListBean.getTitle());
        // A new formatter is built on each bind. It gives a four-digit year, month and day with
        // Chinese unit markers, followed by zero-padded 24-hour time with seconds.
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        holder.tet_message_time.setText(format.format(mListBean.getCreateTime()));
        JsonObject jsonObject = GsonUtil.fromJson(mListBean.getMessage(), JsonObject.class);
        // Holders are recycled. Clearing cancels any image load still pending for the previous
        // entry so it cannot land in this row. The null drawable and the hidden, empty note then
        // reset the leftovers before the new entry's fields are applied.
        Glide.clear(holder.img_huodong);
        holder.img_huodong.setImageDrawable(null);
        holder.tet_message1.setVisibility(View.GONE);
        holder.tet_message1.setText("");
        if (jsonObject != null) {
            // The image comes only from first.value. Without it the image view stays empty.
            if (jsonObject.has("first") && jsonObject.get("first") != null) {
                JsonObject m = GsonUtil.fromJson(jsonObject.get("first"), JsonObject.class);
                if (m.has("value") && m.get("value") != null) {
                    Glide.with(holder.itemView.getContext())
                            .load(m.get("value").getAsString())
                            .bitmapTransform(new RoundedCornersTransformation(holder.itemView.getContext(), 7, 0, RoundedCornersTransformation.CornerType.TOP))
                            .into(holder.img_huodong);
                }
            }
            // The note becomes visible as soon as remark exists, even if it lacks value. In that
            // case it shows the empty text set above.
            if (jsonObject.has("remark") && jsonObject.get("remark") != null) {
                holder.tet_message1.setVisibility(View.VISIBLE);
                JsonObject m = GsonUtil.fromJson(jsonObject.get("remark"), JsonObject.class);
                if (m.has("value") && m.get("value") != null) {
                    holder.tet_message1.setText(m.get("value").getAsString());
                }
            }
        }
        // A new listener is created on each bind. It captures this bind's holder and entry and
        // replaces the listener left from the row's previous entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated clicks within 700 ms
                if (System.currentTimeMillis() - mLasttime[0] < 700) return;
                mLasttime[0] = System.currentTimeMillis();
                // Branches are tested in order, and the first substring match wins. A link that
                // matches none does nothing. Most branches open HotActivity with an int "data"
                // extra that differs per branch; for example, a link containing
                // "TeamBuy/JingXuanList" starts HotActivity with data 2.
                if (mListBean.getLinkUrl().contains("Activity/Secondskill")) {
                    Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                    intent.putExtra("data", 4);
                    holder.itemView.getContext().startActivity(intent);
                } else if (mListBean.getLinkUrl().contains("Team/Index")) {
                    Intent intent = new Intent(App.getContext(), HotActivity.class);
                    intent.putExtra("data", 6);
                    holder.itemView.getContext().startActivity(intent);
                } else if (mListBean.getLinkUrl().contains("TeamBuy/TeJiaList")) {
                    Intent intent = new Intent(App.getContext(), HotActivity.class);
                    intent.putExtra("data", 1);
                    holder.itemView.getContext().startActivity(intent);
                } else if (mListBean.getLinkUrl().contains("TeamBuy/JingXuanList")) {
                    Intent intent = new Intent(App.getContext(), HotActivity.class);
                    intent.putExtra("data", 2);
                    holder.itemView.getContext().startActivity(intent);
                } else if (mListBean.getLinkUrl().contains("BaoQiangAutoBuy/index")) {
                    // This is the only branch that opens CapacityRobActivity, and it passes no
                    // extra.
                    Intent intent = new Intent(holder.itemView.getContext(), CapacityRobActivity.class);
                    holder.itemView.getContext().startActivity(intent);
                } else if (mListBean.getLinkUrl().contains("NYuanRenxuan/Index")) {
                    Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                    intent.putExtra("data", 3);
                    holder.itemView.getContext().startActivity(intent);
                } else if (mListBean.getLinkUrl().contains("preferred.mall.example/")) {
                    // This link shows a toast and navigates nowhere.
                    ToastUtils.showToast(holder.itemView.getContext(), "功能暂未开放，敬请期待！");
                } else if (mListBean.getLinkUrl().contains("trial.mall.example/")) {
                    Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                    intent.putExtra("data", 5);
                    // Unlike the other branches, this launch goes through
                    // LoginChecker.startIfLoggedIn rather than startActivity.
                    LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongItemClick != null)
                    mOnLongItemClick.OnOnLongItemClick(mListBean);
                // When a callback is set the long press is consumed, so lifting the finger does
                // not also deliver the normal click above.
                return mOnLongItemClick != null;
            }
        });
    }

    /**
     * It is a one-element array so the anonymous listeners can update it. Because it is a provider
     * field, all rows share it, so a tap on any row within 700 ms of a tap on another row is also
     * ignored. It starts at 0, so the first tap always passes.
     */
    private final long[] mLasttime = new long[]{0};

    /**
     * The fields are filled by ButterKnife.bind through the ViewBinding class. They stay
     * non-private so that class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tet_message_time)
        TextView tet_message_time;
        @BindView(R.id.img_huodong)
        ImageView img_huodong;
        @BindView(R.id.tet_message_name)
        TextView tet_message_name;
        @BindView(R.id.tet_message1)
        TextView tet_message1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
