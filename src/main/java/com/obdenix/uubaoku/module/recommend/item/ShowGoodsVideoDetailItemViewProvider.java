/*
 * Renders one recommendation detail as a list row. The row shows the poster's avatar, name, type
 * and date, the first content block as rich text, a horizontal strip of assistant entries and a
 * list of comments, and each nested list gets its own adapter. onCreateViewHolder inflates the row
 * and the holder binds its views by id. onBindViewHolder fills every view from the item and
 * attaches click handlers that open the profile, chat, assistant list or comment list screens. The
 * follow button either opens chat or calls toAttention, which sends a follow request off the main
 * thread and, on a success code, relabels the button and marks the item followed.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.recommend.activity.CommentListActivity;
import com.obdenix.uubaoku.module.recommend.activity.DapeiListActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

import rx.Subscriber;

/**
 * One instance binds every row it is registered for, so an instance field here is shared by all
 * those rows. Per-row state lives on the TuijianDetailBean item instead.
 */
public class ShowGoodsVideoDetailItemViewProvider extends ItemViewBinder<TuijianDetailBean, ShowGoodsVideoDetailItemViewProvider.ViewHolder> {

    // becomes 1 once a follow request from this provider has succeeded
    private int isFollow=0;
    /**
     * Fields are package-visible so the binding class in this package can assign them by name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linChat)
        LinearLayout linChat;
        @BindView(R.id.commentNum)
        TextView commentNum;
        @BindView(R.id.butNoComment)
        TextView butNoComment;
        @BindView(R.id.butMoreComment)
        TextView butMoreComment;
        @BindView(R.id.show_contentlist)
        RecyclerView show_contentlist;
        @BindView(R.id.show_assistantlist)
        RecyclerView show_assistantlist;
        @BindView(R.id.show_commentlist)
        RecyclerView show_commentlist;
        @BindView(R.id.lay_futui)
        LinearLayout lay_futui;
        @BindView(R.id.Num_dapei)
        TextView Num_dapei;
        @BindView(R.id.lay_one)
        LinearLayout lay_one;
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.nickName)
        TextView nickName;
        @BindView(R.id.releaseType)
        TextView releaseType;
        @BindView(R.id.releaseTime)
        TextView releaseTime;
        @BindView(R.id.tet_guanzu)
        TextView tet_guanzu;  //关注
        @BindView(R.id.tet_biaoti)
        TextView tet_biaoti;     //推荐标题
        @BindView(R.id.goods_title)
        TextView goods_title;      //推荐内容
        @BindView(R.id.goods_title1)
        TextView goods_title1;
        @BindView(R.id.goods_title2)
        TextView goods_title2;
        @BindView(R.id.goods_title3)
        TextView goods_title3;
        @BindView(R.id.goods_title4)
        TextView goods_title4;
        @BindView(R.id.goods_title5)
        TextView goods_title5;
        @BindView(R.id.lay1)
        LinearLayout lay1;
        @BindView(R.id.lay2)
        LinearLayout lay2;
        @BindView(R.id.lay3)
        LinearLayout lay3;
        @BindView(R.id.lay4)
        LinearLayout lay4;
        @BindView(R.id.lay5)
        LinearLayout lay5;
        @BindView(R.id.view)
        View view;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field during construction, so all fields are set before
            // onBindViewHolder sees the holder.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent's
        // layout params still apply.
        View root = inflater.inflate(R.layout.item_show_video_detail, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder,
                                    @NonNull final TuijianDetailBean item) {

        {
            if (item.getFaceImg() != null) {
                Glide.with(holder.itemView.getContext()).load(item.getFaceImg()).into(holder.userImg);
            }
            holder.userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳个人主页
                    String userId = item.getUserID() + "";
                    // The user id travels as a String extra under "userId", and startIfLoggedIn
                    // decides whether the profile screen actually starts.
                    Intent intent = new Intent(holder.itemView.getContext(), RecommendCenterActivity.class);
                    intent.putExtra("userId", userId);
                    LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
                }
            });

            // Hides the follow button on the viewer's own entries. The numeric id is turned into a
            // string so it can be compared with the current user id string.
            if ((item.getUserID() + "").equals(App.getInstance().getCurrentUserId())) {
                holder.tet_guanzu.setVisibility(View.GONE);
            } else {
                holder.tet_guanzu.setVisibility(View.VISIBLE);
            }

            //关注  to 发私信
            if (item.isFollow()) {
                // Followed items get the chat label and background when the row is bound, plus a
                // listener that only opens chat.
                holder.tet_guanzu.setText("发私信");
                holder.tet_guanzu.setBackgroundResource(R.drawable.shape_bule_15);
                holder.tet_guanzu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty current user id means no one is logged in, so the tap goes to
                        // the login flow instead.
                        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                            LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                        }else {
                            String userId=item.getUserID()+"";
                            // Tapping on one's own entry shows a toast instead of opening a chat
                            // with oneself.
                            if (userId.equals(App.getInstance().getCurrentUserId())){
                                ToastUtils.showToast(App.getContext(),"无法给自己发送信息");
                            }else {
                                // Passes the peer's id and nickname as extras under "userId" and
                                // "nickName".
                                Intent intent = new Intent(holder.itemView.getContext(), NewChatActivity.class);
                                intent.putExtra("userId", userId);
                                intent.putExtra("nickName", item.getNickName());
                                holder.itemView.getContext().startActivity(intent);
                            }

                        }
                    }
                });
            } else {
                holder.tet_guanzu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                            LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());

                        }else {
                            // The follow state is read from the item, so each row keeps its own.
                            // After a successful follow the listener is
                            // not replaced. This check turns the same button into a chat entry on
                            // the next tap.
                            if (item.isFollow()){
                                String userId=item.getUserID()+"";
                                if (userId.equals(App.getInstance().getCurrentUserId())){
                                    ToastUtils.showToast(App.getContext(),"无法给自己发送信息");
                                }else {
                                    Intent intent = new Intent(holder.itemView.getContext(), NewChatActivity.class);
                                    intent.putExtra("userId", userId);
                                    intent.putExtra("nickName", item.getNickName());
                                    holder.itemView.getContext().startActivity(intent);
                                }
                            }else{
                                String userId=item.getUserID()+"";
                                if (userId.equals(App.getInstance().getCurrentUserId())){
                                    ToastUtils.showToast(App.getContext(),"无法关注自己");
                                }else {
                                    // Hands over this row's button and item, so a successful
                                    // response relabels that button and updates that item.
                                    toAttention(item.getUserID() + "", holder.tet_guanzu,item);

                                }

                            }

                        }


                    }
                });
            }


            // Formats as year, month and day joined by dots, with two-digit month and day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

            // Set visible on every bind, so a recycled holder always shows the header block.
            holder.lay_one.setVisibility(View.VISIBLE);
                if (item.getFaceImg() != null) {
                    Glide.with(holder.itemView.getContext()).load(item.getFaceImg()).into(holder.userImg);
                }

                // strip the embedded CSS rules from the HTML content before rendering it
                String content = item.getContent().get(0).getText();
                // Only the first content block is read, so getContent() must hold at least one
                // entry or get(0) throws. Each of the three exact style fragments is replaced by a
                // newline, and any variation in spacing or quoting leaves the text unchanged. The
                // middle pattern matches a literal backslash before each quote.
                content = content.replace("p {width: 100%; height: auto; word-wrap:break-word; word-break:break-all; overflow: hidden;}", "\n")
                        .replace("</style><style type=\\\"text/css\\\">", "\n").replace("img {visibility: visible !important;height: auto !important;width: 100% !important;}", "\n");
                // LinkMovementMethod lets links in the rendered text respond to taps.
                holder.goods_title.setMovementMethod(LinkMovementMethod.getInstance());
                com.zzhoujay.richtext.RichText.from("" + content)
                        .into(holder.goods_title);

                holder.nickName.setText(item.getNickName());
                holder.tet_biaoti.setText(item.getRecommendName());
                holder.releaseType.setText(item.getRecommendType());
                // SimpleDateFormat.format accepts getTime()'s value whether it is a Date or a
                // millisecond Number. Any other type makes it throw IllegalArgumentException.
                holder.releaseTime.setText(sdf.format(item.getCreateTime().getTime()));


                // A new list is built on each bind, so the adapter holds a copy of the entries
                // rather than the item's own list.
                List<TuijianDetailBean.AssistantlistBean> assistants = new ArrayList<>();

                // A non-empty list shows the header and the strip, sets a count label such as
                // "共3个搭配>" for three entries, and lays the entries out in a one-row horizontal
                // staggered grid.
                if (item.getAssistantlist() != null && item.getAssistantlist().size() != 0) {
                    assistants.addAll(item.getAssistantlist());
                    holder.lay_futui.setVisibility(View.VISIBLE);
                    holder.show_assistantlist.setVisibility(View.VISIBLE);
                    holder.Num_dapei.setText("共" + assistants.size() + "个搭配>");


                    MultiTypeAdapter assistantAdapter = new MultiTypeAdapter(assistants);
                    // A new adapter and binder are created on each bind, so the nested strip is
                    // rebuilt whenever the outer row rebinds.
                    assistantAdapter.register(TuijianDetailBean.AssistantlistBean.class, new ShowDetailAssistantItemViewProvider());
                    holder.show_assistantlist.setAdapter(assistantAdapter);
                    holder.show_assistantlist.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));


                } else if (item.getAssistantlist() == null || item.getAssistantlist().size() == 0) {
                    // A missing or empty list hides both the header block and the strip.
                    holder.lay_futui.setVisibility(View.GONE);
                    holder.show_assistantlist.setVisibility(View.GONE);
                }

                // Taps go through RxHelper.debounceClick. Note that this screen takes the key
                // "recommendId", while the comment screens below use "recommendID".
                RxHelper.debounceClick(holder.Num_dapei, new BackgroundTask() {
                    @Override
                    public void doInBackground() {
                        Intent intent = new Intent(holder.itemView.getContext(), DapeiListActivity.class);
                        intent.putExtra("recommendId", item.getRecommendId() + "");
                        LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
                    }
                });


                // Starts empty, so an item without comments still gets an adapter with zero rows,
                // which replaces the adapter left by the holder's previous item.
                List<TuijianDetailBean.CommentlistBean> data = new ArrayList<>();

                // With no comments the header reads "共0条评论 >" and the placeholder appears.
                // commentNum's click listener is cleared in this branch.
                if (item.getCommentlist() == null || item.getCommentlist().size() == 0) {
                    holder.commentNum.setText("共0条评论 >");
                    // Clearing the listener matters because a recycled holder may still carry a
                    // listener that would open a previous item's comment list.
                    holder.commentNum.setOnClickListener(null);
                    holder.butNoComment.setVisibility(View.VISIBLE);
                    holder.butMoreComment.setVisibility(View.GONE);
                    holder.view.setVisibility(View.GONE);

                } else {
                    if (item.getCommentlist().size() >= 1) {
                        // The header and the more button show getCommentCount(), not the size of
                        // the embedded list. For example, two embedded comments with a count of 15
                        // read "共15条评论 >" and "查看全部15条评论".
                        holder.commentNum.setText("共" + item.getCommentCount() + "条评论 >");

                        holder.butNoComment.setVisibility(View.GONE);
                        holder.butMoreComment.setVisibility(View.VISIBLE);
                        holder.view.setVisibility(View.VISIBLE);
                        holder.butMoreComment.setText("查看全部" + item.getCommentCount() + "条评论");

                        data.addAll(item.getCommentlist());

                        holder.commentNum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(holder.itemView.getContext(), CommentListActivity.class);
                                intent.putExtra("recommendID", item.getRecommendId() + "");
                                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
                            }
                        });
                    }


                }

                // Both branches reach here, so the comment list gets a new adapter and a vertical
                // LinearLayoutManager on every bind.
                MultiTypeAdapter commentAdapter = new MultiTypeAdapter(data);
                commentAdapter.register(TuijianDetailBean.CommentlistBean.class, new ShowDetailCommentItemViewProvider());
                holder.show_commentlist.setAdapter(commentAdapter);

                holder.show_commentlist.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                // Set even when the button is hidden in the no-comment case; it opens the same
                // comment list as the header.
                holder.butMoreComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Intent intent = new Intent(holder.itemView.getContext(), CommentListActivity.class);
                        intent.putExtra("recommendID", item.getRecommendId() + "");
                        LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);


                    }
                });




        }

    }

    /**
     * Follows userId on behalf of the current user. The request runs on the io scheduler and the
     * callbacks run on the main thread, which is why onNext may update the TextView directly.
     */
    private void toAttention(String userId, TextView textView,TuijianDetailBean item) {
        ServiceFactory.getCartApi().followZone(App.getInstance().getCurrentUserId(),userId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new Subscriber<ResponseModel<BaseBean>>() {
                    // Completion needs no action, because the result is handled in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request or parsing failure shows a generic toast and leaves the
                        // button and the item unchanged.
                        ToastUtils.showToast(App.getContext(),"加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        // Only codeStatus 1 counts as success; any other code shows the server's
                        // message instead.
                        if (responseModel.getCodeStatus() == 1) {
                            textView.setText("发私信");
                            textView.setBackgroundResource(R.drawable.shape_bule_15);
                            // Marking the item followed also makes a later bind of this item take
                            // the followed branch in onBindViewHolder.
                            item.setFollow(true);
                            // This field lives on the provider, so it is shared by every row it
                            // binds and is not tied to this item.
                            isFollow=1;
                        }else {
                            ToastUtils.showToast(App.getInstance(),responseModel.getMessage());
                        }
                    }
                }
        );

    }


}
