/*
 * Shows suggested people in a RecyclerView, one row each with avatar, nickname and match message,
 * and forwards row taps to an OnItemClickListener. When a person's user id equals the current
 * user's id from App, the row hides the add-friend label and shows "自己" instead. The list is held
 * by reference, and a null list counts as empty.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.chat.model.PossibleKnowBean;

import java.util.List;

public class PossibleKnowAdapter extends RecyclerView.Adapter<PossibleKnowAdapter.PossibleKnowViewHolder> {

    private OnItemClickListener clickListener;

    private Context context;
    private List<PossibleKnowBean> possibleKnowList;

    public PossibleKnowAdapter(Context context, List<PossibleKnowBean> searchResults) {
        this.clickListener = null;
        this.context = context;
        this.possibleKnowList = searchResults;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public PossibleKnowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_charfriend_uknow, parent, false);
        return new PossibleKnowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PossibleKnowViewHolder holder, int position) {
        // The tag stores the position at bind time. The click handler reports getAdapterPosition
        // instead, which follows later inserts and removals.
        holder.itemView.setTag(position);

        Glide.with(context).load(possibleKnowList.get(position).getFaceImg())
                .error(R.drawable.img_touxiang_zanwei).into(holder.userImage);
        holder.nicknameText.setText(possibleKnowList.get(position).getNickName());
        holder.contentText.setText(possibleKnowList.get(position).getMatchMsg());
        // equals is called on the bean's id, so that id must not be null.
        if (possibleKnowList.get(position).getUserID().equals(App.getInstance().getCurrentUserId())) {
            holder.addFriendText.setVisibility(View.GONE);
            holder.hasBefriendText.setVisibility(View.VISIBLE);
            holder.hasBefriendText.setText("自己");
        } else {
            holder.hasBefriendText.setVisibility(View.GONE);
            holder.addFriendText.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing. getAdapterPosition can return
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                if (clickListener != null)
                    clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so no bind is requested for it.
        return possibleKnowList == null ? 0 : possibleKnowList.size();
    }

    /**
     * 好友搜索列表中的每个姓名
     */
    public class PossibleKnowViewHolder extends RecyclerView.ViewHolder {

        private ImageView userImage;
        private TextView nicknameText;
        private TextView contentText;
        private TextView hasBefriendText;
        private TextView backgroundText;
        private TextView addFriendText;

        public PossibleKnowViewHolder(View itemView) {
            super(itemView);

            userImage = itemView.findViewById(R.id.img_user);
            nicknameText = itemView.findViewById(R.id.tet_username);
            hasBefriendText = itemView.findViewById(R.id.tet_type_hasbefriend);
            backgroundText = itemView.findViewById(R.id.tet_bg);
            addFriendText = itemView.findViewById(R.id.tet_addfriend);
            contentText = itemView.findViewById(R.id.tet_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
