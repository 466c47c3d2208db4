/*
 * Shows the group-buy rules entry, a row whose tap opens WebView_NewActivity with a fixed title
 * and the rules URL from AppConfig. The bound Tjjx_explain has no fields, so binding only sets
 * that listener.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 拼团活动说明
 */
public class Tjjx_explainViewProvider extends ItemViewBinder<Tjjx_explain, Tjjx_explainViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tjjx_explain, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull Tjjx_explain tjjx_explain ) {

        holder.lay_guizhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the row's context rather than the application
                // context, so it joins the current task and needs no FLAG_ACTIVITY_NEW_TASK.
                Intent intent=new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title","特价拼团规则");
                intent.putExtra("url", AppConfig.url_tjgz);
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lay_guizhe;
        public ViewHolder(View itemView) {
            super(itemView);
            // The layout must contain lay_guizhe, or bind fails on a null view.
            lay_guizhe=itemView.findViewById(R.id.lay_guizhe);
        }
    }

}
