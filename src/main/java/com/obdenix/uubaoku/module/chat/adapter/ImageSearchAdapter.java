/*
 * Shows chat images and videos grouped by day, each row a date header over an InnerGridView fed by
 * a ChatMsgSearchByImgInnerGridAdapter. Days the user collapses are remembered in an identity set,
 * so a row rebinds in the state it was left in. In select mode, tapping a grid cell toggles that
 * message's selection flag. Otherwise, type 1 messages open BigImagActivity and every other type
 * opens EaVideoPlayActivity.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.InnerGridView;
import com.obdenix.uubaoku.module.chat.activity.EaVideoPlayActivity;
import com.obdenix.uubaoku.module.chat.model.ChatImgVideoMessageListBean;
import com.obdenix.uubaoku.module.newmain.activity.BigImagActivity;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ImageSearchAdapter extends RecyclerView.Adapter<ImageSearchAdapter.ImageViewHolder> {
    private List<ChatImgVideoMessageListBean> imageDays;
    private Context context;

    /**
     * The grid click handler reads this flag at tap time, while each inner grid adapter receives
     * it only when its row is bound.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    private boolean selectMode = false;

    /**
     * Holds the day beans whose grid is collapsed, compared by reference rather than equals. Two
     * equal-looking days therefore stay separate, and the state stays with the bean instance.
     * Beans not in the set show expanded.
     */
    private final Set<ChatImgVideoMessageListBean> collapsedDays = Collections.newSetFromMap(new IdentityHashMap<ChatImgVideoMessageListBean, Boolean>());


    public ImageSearchAdapter(Context context, List<ChatImgVideoMessageListBean> imageDays) {
        this.context = context;
        this.imageDays = imageDays;
    }


    public interface ImageMarker {

    }

    private ImageMarker listener = null;

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chatmessage_searchbyimg, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.dateText.setText(imageDays.get(position).getDateStr());
        // A new inner adapter per bind reads the current day's message list and the select flag as
        // they are at that moment.
        final ChatMsgSearchByImgInnerGridAdapter innerAdapter = new ChatMsgSearchByImgInnerGridAdapter(context, imageDays.get(position).getChatAllSearchMessageListBeans());
        innerAdapter.setSelectMode(selectMode);
        holder.imageGrid.setAdapter(innerAdapter);
        // Grid visibility and arrow are both derived from the set, so a recycled view never
        // carries another day's collapsed state.
        boolean collapsed = collapsedDays.contains(imageDays.get(position));
        holder.imageGrid.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        Drawable arrow = context.getResources().getDrawable(collapsed ? R.drawable.img_zhenyu_right_jiantou : R.drawable.img_zhenyu_buttom_jiantou);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first.
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        holder.dateText.setCompoundDrawables(arrow, null, null, null);
        holder.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (selectMode) {
                    // Flips the tapped message's flag in place and redraws only this day's grid.
                    imageDays.get(position).getChatAllSearchMessageListBeans().get(i).setSelectImg(!imageDays.get(position).getChatAllSearchMessageListBeans().get(i).isSelectImg());
                    innerAdapter.notifyDataSetChanged();
                }else {
                    //打开大图
                    if (imageDays.get(position).getChatAllSearchMessageListBeans().get(i).getMessage_Type() == 1) {
                        Intent imagIntent = new Intent(context, BigImagActivity.class);
                        imagIntent.putExtra("ImagUrl", imageDays.get(position).getChatAllSearchMessageListBeans().get(i).getMessage_Content());
                        context.startActivity(imagIntent);
                    } else {
                        Intent intent = new Intent(context, EaVideoPlayActivity.class);
                        intent.putExtra("localpath", imageDays.get(position).getChatAllSearchMessageListBeans().get(i).getMessage_Content());
                        intent.putExtra("remotepath", imageDays.get(position).getChatAllSearchMessageListBeans().get(i).getMessage_Content());
                        context.startActivity(intent);
                    }
                }

            }
        });

        holder.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling also updates collapsedDays, which keeps the state through later binds.
                // The day is looked up by the position captured at bind time.
                if (holder.imageGrid.getVisibility() == View.VISIBLE) {
                    holder.imageGrid.setVisibility(View.GONE);
                    collapsedDays.add(imageDays.get(position));
                    Drawable drawablerUp = context.getResources().getDrawable(R.drawable.img_zhenyu_right_jiantou);
                    drawablerUp.setBounds(0, 0, drawablerUp.getMinimumWidth(), drawablerUp.getMinimumHeight());
                    holder.dateText.setCompoundDrawables(drawablerUp, null, null, null);
                } else {
                    holder.imageGrid.setVisibility(View.VISIBLE);
                    collapsedDays.remove(imageDays.get(position));
                    Drawable drawablerUp = context.getResources().getDrawable(R.drawable.img_zhenyu_buttom_jiantou);
                    drawablerUp.setBounds(0, 0, drawablerUp.getMinimumWidth(), drawablerUp.getMinimumHeight());
                    holder.dateText.setCompoundDrawables(drawablerUp, null, null, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return imageDays == null ? 0 : imageDays.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private InnerGridView imageGrid;
        private TextView dateText;


        public ImageViewHolder(View view) {
            super(view);
            imageGrid = (InnerGridView) view.findViewById(R.id.imageListGv);
            dateText = (TextView) view.findViewById(R.id.tet_date);

        }
    }


}
