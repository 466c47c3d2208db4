/*
 * Draws the single submit row of an order comment list: tapping the check image flips a yes/no
 * flag and swaps its image, and tapping submit passes the current flag to the OnSubmit listener.
 * The flag lives on the binder, starts true, and is read at click time.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class OrderCommentViewProviderSubmit extends ItemViewBinder<OrderCommentSubmitItem, OrderCommentViewProviderSubmit.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_order_comment_submit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull OrderCommentSubmitItem item) {

        // Each tap toggles: true becomes false with img_gray_xuan_no, and false becomes true with
        // img_yellow_xuan_y.
        holder.checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checked){
                    holder.checkIv.setImageResource(R.drawable.img_gray_xuan_no);
                    checked = false;
                }else{
                    holder.checkIv.setImageResource(R.drawable.img_yellow_xuan_y);
                    checked = true;
                }
            }
        });
        holder.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the submit tap does nothing.
                if(onSubmit != null){
                    onSubmit.onSubmitClick(checked);
                }
            }
        });
    }

    /**
     * One value per binder, shared by every holder it binds, so it outlives the rebinding of a
     * row.
     */
    public boolean checked = true;
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkIv)
        ImageView checkIv;
        @BindView(R.id.submitBtn)
        Button submitBtn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnSubmit{
        void onSubmitClick(boolean check);
    }

    /**
     * Set through setOnSubmit and read on each submit click.
     */
    public OnSubmit onSubmit;

    public void setOnSubmit(OnSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }
}
