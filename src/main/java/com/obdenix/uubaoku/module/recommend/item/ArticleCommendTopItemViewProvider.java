/*
 * Renders the single top section of the recommendation list. Its state comes from setters (the
 * followed-user list, class ID, search keyword and search-result flag) and is read only when the
 * row binds, so after a setter call the row must be rebound to show the change. The bound item
 * carries no data. With class ID -1 it shows, depending on login state and the list, a login
 * prompt, a no-follows message or a horizontal strip of followed users. With any other class ID it
 * hides those and, when the result flag is 0, shows a no-results message naming the keyword.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.recommend.activity.MyFollowActivity;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendTopUserAdapter;
import com.obdenix.uubaoku.module.recommend.model.MyFanBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.RxHelper;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ArticleCommendTopItemViewProvider extends ItemViewBinder<ArticleCommendTopItem, ArticleCommendTopItemViewProvider
        .ViewHolder> {

    private Context mContext;
    private int mClassId;//用来判断属于哪个频道
    private String mSeachKey;//搜索的关键字
    /**
     * 0 means the search found nothing and shows the no-data panel; any other value hides it.
     */
    private int mSeachData;
    /**
     * A null or empty list shows the no-follows text instead of the strip.
     */
    private List<MyFanBean.ListBean> mList;

    public ArticleCommendTopItemViewProvider(int classId, Context context) {
        mClassId = classId;
        mContext = context;
    }

    /**
     * The reference is stored as given and passed unchanged to a new adapter on every bind.
     */
    public void setmList(List<MyFanBean.ListBean> list) {
        mList = list;
    }

    public void setmClassId(int classId) {
        mClassId = classId;
    }

    public void setmSeachKey(String seachKey) {
        mSeachKey = seachKey;
    }

    public void setmSeachData(int seachData) {
        mSeachData = seachData;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_articlecommendtop, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ArticleCommendTopItem item) {
        // Class ID -1 leads to three outcomes: logged out shows only the login prompt; logged in
        // with followed users shows the strip; logged in with none shows the no-follows text.
        if (mClassId == -1) {
            if (App.getInstance().getCurrentUserId() != null) {//用户登陆了
                holder.lay_articletopitem_login.setVisibility(View.GONE);
                holder.lay_articletopitem_nodata.setVisibility(View.GONE);

                if (mList != null && mList.size() > 0) {
                    holder.tet_articletopitem_nolove.setVisibility(View.GONE);
                    holder.rel_articletopitem_loveuser.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter are created on every bind, so a rebind
                    // after setmList shows the current list.
                    holder.rec_articletopitem_loveuser.setLayoutManager(new LinearLayoutManager(holder.itemView
                            .getContext(), LinearLayoutManager.HORIZONTAL, false));
                    RecommendTopUserAdapter adapter = new RecommendTopUserAdapter(holder.itemView.getContext(), mList);
                    holder.rec_articletopitem_loveuser.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // The "see all" listener is attached only when the strip is shown, because the
                    // link sits inside the strip container.
                    holder.tet_articletopitem_seeloveuser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(holder.itemView.getContext(), MyFollowActivity.class);
                            holder.itemView.getContext().startActivity(intent);
                        }
                    });
                } else {
                    holder.tet_articletopitem_nolove.setVisibility(View.VISIBLE);
                    holder.rel_articletopitem_loveuser.setVisibility(View.GONE);
                }
            } else {
                holder.lay_articletopitem_login.setVisibility(View.VISIBLE);
                holder.lay_articletopitem_nodata.setVisibility(View.GONE);
                holder.tet_articletopitem_nolove.setVisibility(View.GONE);
                holder.rel_articletopitem_loveuser.setVisibility(View.GONE);
            }
            // The login click is wired whenever the class ID is -1; the login prompt is visible
            // only when logged out, so only those users can tap it.
            RxHelper.debounceClick(holder.tet_articletopitem_login, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    LoginChecker.startOneLoginIfLoggedOut(mContext);
                }
            });

        } else {
            // Outside channel -1 the login and follow views are always hidden, and only the search
            // result decides what shows.
            holder.lay_articletopitem_login.setVisibility(View.GONE);
            holder.tet_articletopitem_nolove.setVisibility(View.GONE);
            holder.rel_articletopitem_loveuser.setVisibility(View.GONE);

            if (mSeachData == 0) {
                holder.lay_articletopitem_nodata.setVisibility(View.VISIBLE);
                // The keyword is HTML-escaped before it is inserted into the markup, so a keyword
                // like "a<b" shows literally instead of being parsed as a tag. String.valueOf
                // turns a null keyword into the text "null".
                holder.tet_articletopitem_seachkey1.setText(Html.fromHtml("抱歉，未找到“<font color=\"#FFA019\">" + TextUtils.htmlEncode(String.valueOf(mSeachKey)) +
                        "</font>”相关内容"));
                // Plain setText does no markup parsing, so the keyword is appended without
                // escaping. A null keyword appears as "null".
                holder.tet_articletopitem_seachkey2.setText("去全网搜索：" + mSeachKey);
            } else {
                holder.lay_articletopitem_nodata.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the fields through
     * ArticleCommendTopItemViewProvider$ViewHolder_ViewBinding before the first bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lay_articletopitem_login)
        LinearLayout lay_articletopitem_login;//头部的登陆界面
        @BindView(R.id.tet_articletopitem_login)
        TextView tet_articletopitem_login;//头部的登陆或者注册
        @BindView(R.id.tet_articletopitem_nolove)
        TextView tet_articletopitem_nolove;//头部的有登陆，但是没有关注
        @BindView(R.id.rel_articletopitem_loveuser)
        RelativeLayout rel_articletopitem_loveuser;//头部的有登陆，并有关注
        @BindView(R.id.tet_articletopitem_seeloveuser)
        TextView tet_articletopitem_seeloveuser;//头部的查看所有关注的人
        @BindView(R.id.rec_articletopitem_loveuser)
        RecyclerView rec_articletopitem_loveuser;//头部的横向关注用户列表

        @BindView(R.id.lay_articletopitem_nodata)
        LinearLayout lay_articletopitem_nodata;//无数据显示
        @BindView(R.id.tet_articletopitem_seachkey1)
        TextView tet_articletopitem_seachkey1;//显示搜索的关键字
        @BindView(R.id.tet_articletopitem_seachkey2)
        TextView tet_articletopitem_seachkey2;//在全网搜索 + 关键字

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
