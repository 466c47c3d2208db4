/*
 * Binds a RecyclerView of group-buy listings in one of two modes picked by teamType. Mode 3 reads
 * the lists from the first constructor, and any other value reads the promo lists from the second.
 * getItemViewType and getItemCount fix the row plan: position 0 is a header with a horizontal
 * ranking list, position 3 is a row with a horizontal list of other goods, and every other
 * position is one team entry. Each mode opens its own detail and spec screens. The header's list
 * calls the LoadMoreListener when it settles at its end after a rightward scroll.
 */
package com.obdenix.uubaoku.module.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.group.activity.BqGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.BqGroupSpecActivity;
import com.obdenix.uubaoku.module.group.activity.Bq_jiexiaoListActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.model.BaoQiangListBeans;
import com.obdenix.uubaoku.module.group.model.BaoqiangBean;
import com.obdenix.uubaoku.module.group.model.TejiaBean;
import com.obdenix.uubaoku.module.group.model.TejiaListBeans;
import com.obdenix.uubaoku.navigation.LoginChecker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 爆抢(teamType 3)与特价的拼团列表
 */

public class BandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for layout managers, nested adapters and the promo intents. When a constructor receives
     * null, onCreateViewHolder fills it from the parent, so it is only sure to be set once the
     * first holder exists.
     */
    private Context context;
    /**
     * Only the first entry is read, as the header title in mode 3. A null or empty list leaves the
     * header text as the layout has it.
     */
    private List<String> titles;
    /**
     * Ranking entries for the header's horizontal list in mode 3. The ranking area is shown when
     * this list has at least one entry.
     */
    private List<BaoqiangBean.JrbpListBean.ListBean> topList;
    /**
     * Handed to the nested goods adapter in the position-3 row in mode 3.
     */
    private List<BaoqiangBean.OtherGoodsListBean> otherGoods;
    /**
     * Team entries for mode 3. Its size alone sets getItemCount in that mode, and onBindViewHolder
     * maps row positions onto its indices.
     */
    private List<BaoQiangListBeans> teamList;
    /**
     * Exactly 3 selects the first constructor's lists, and any other value selects the promo
     * lists. Each constructor sets only its own group of lists, so the other group stays null.
     */
    private int teamType;
    /**
     * Ranking entries for the header in promo mode. The area is shown only when there are more
     * than 3, so a list of exactly 3 is hidden.
     */
    private List<TejiaBean.JrbpListBean.ListBean> promoTopList;
    /**
     * Handed to the nested goods adapter in the position-3 row in promo mode.
     */
    private List<TejiaBean.OtherGoodsListBean> promoOtherGoods;
    /**
     * Team entries for promo mode, counted by getItemCount and mapped onto positions the same way
     * as teamList.
     */
    private List<TejiaListBeans> promoTeamList;
    /**
     * Receives item clicks forwarded from the nested other-goods list. While it is null, those
     * clicks are dropped.
     */
    private OnItemClickListener itemClickListener;

    /**
     * The scroll listener reads the field when the header list settles, not when it is attached,
     * so a listener set later still takes effect on the next settle.
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Stays null until setLoadMoreListener is called, and the scroll listener checks for null
     * before calling it.
     */
    private LoadMoreListener loadMoreListener;

    /**
     * Direction of the latest onScrolled step of the header's horizontal list: true only when dx
     * was positive. Every scroll callback overwrites it, so a final leftward or zero step clears
     * it before the list goes idle. Both modes' listeners share it.
     */
    private boolean hasScrolledRight = false;

    /**
     * Mode-3 constructor. The promo lists stay null, so it expects teamType 3, the mode that never
     * reads them.
     */
    public BandListAdapter(Context context, int teamType, List<String> titles, List<BaoqiangBean.JrbpListBean.ListBean> topList, List<BaoqiangBean.OtherGoodsListBean> otherGoods, List<BaoQiangListBeans> teamList) {
        this.context = context;
        this.teamType = teamType;
        this.titles = titles;
        this.topList = topList;
        this.otherGoods = otherGoods;
        this.teamList = teamList;
    }

    //特价的构造函数
    public BandListAdapter(Context context, int teamType, List<TejiaBean.JrbpListBean.ListBean> promoTopList, List<TejiaBean.OtherGoodsListBean> promoOtherGoods, List<TejiaListBeans> promoTeamList) {
        // Leaves titles, topList, otherGoods and teamList null, so this path expects a teamType
        // other than 3. In that mode the header title strip is hidden rather than read.
        this.context = context;
        this.teamType = teamType;
        this.promoTopList = promoTopList;
        this.promoOtherGoods = promoOtherGoods;
        this.promoTeamList = promoTeamList;
    }

    /**
     * Only the nested other-goods lists use this listener. Setting it after binding still works,
     * because the forwarding code reads the field at click time.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Picks the layout by the type from getItemViewType: 0 gives the header, 1 a team entry, and
     * any other value the other-goods row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fills a null context from the parent so later layout managers, nested adapters and promo
        // intents have one to use.
        if (context == null) {
            context = parent.getContext();
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_bandtlist_top, parent, false);
            return new TopViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_bandtlist_goods, parent, false);
            return new GoodsViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_bandtlist_other, parent, false);
            return new OtherRowHolder(view);
        }
    }

    /**
     * Branches first on mode, then on holder class. The holder class stands in for the row type
     * because getItemViewType fixes which holder each position gets.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        // Mode 3: the header reads titles and topList, team rows read teamList, and the position-3
        // row reads otherGoods.
        if (teamType == 3) {//爆抢的adapter
            if (holder instanceof TopViewHolder) {

                if (titles != null && titles.size() != 0) {//活动标题
                    // A title longer than 12 characters is cut to its first 12 plus "...", so a
                    // 15-character title shows 12 characters and the ellipsis. A title of 12 or
                    // fewer characters shows whole.
                    if (titles.get(0).length() > 12) {
                        ((TopViewHolder) holder).headerContent.setText(titles.get(0).substring(0, 12) + "...");
                    } else {
                        ((TopViewHolder) holder).headerContent.setText(titles.get(0));
                    }
                }


                ((TopViewHolder) holder).headerLayout.setOnClickListener(new View.OnClickListener() {
                    // Tapping the header strip opens Bq_jiexiaoListActivity from the item view's
                    // context, with no extras.
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), Bq_jiexiaoListActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });

                // Shows both the ranking area and its list when topList has any entries, and hides
                // both when it is null or empty.
                if (topList != null && topList.size() > 0) {//今日榜单
                    ((TopViewHolder) holder).pinLayout.setVisibility(View.VISIBLE);
                    ((TopViewHolder) holder).dayPinRecycler.setVisibility(View.VISIBLE);
                } else {
                    ((TopViewHolder) holder).pinLayout.setVisibility(View.GONE);
                    ((TopViewHolder) holder).dayPinRecycler.setVisibility(View.GONE);
                }
                // A new horizontal layout manager is built on every bind of the header, since the
                // nested list's setup is not kept across rebinds.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((TopViewHolder) holder).dayPinRecycler.setLayoutManager(manager);
                // A new GroupJrbpAdapter over topList is set on each bind. The scroll listeners
                // are cleared before one is added, so a rebound header keeps a single listener and
                // onLoadMore fires at most once per settle.
                GroupJrbpAdapter adapter = new GroupJrbpAdapter(context, topList);
                ((TopViewHolder) holder).dayPinRecycler.setAdapter(adapter);
                ((TopViewHolder) holder).dayPinRecycler.clearOnScrollListeners();

                ((TopViewHolder) holder).dayPinRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Loads more only when the list comes to rest, its last item is fully visible
                    // and the last step went right. Example: with 10 items, settling with index 9
                    // fully visible after a rightward drag calls onLoadMore, but settling there
                    // after a leftward drag does not.
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Returns RecyclerView.NO_POSITION, which is -1, when no item is fully
                        // visible, so that value never equals the last index of a non-empty list.
                        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition == layoutManager.getItemCount() - 1) {
                            if (hasScrolledRight && loadMoreListener != null) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }

                    // Records only the direction of the latest step and discards its size and dy.
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        hasScrolledRight = dx > 0;
                    }
                });


            } else if (holder instanceof GoodsViewHolder) {

                // Rows after the other-goods row at 3 are shifted by two, for the header and that
                // row. Position 4 reads teamList index 2, and position 6 reads index 4.
                if (position > 3) {

                    ((GoodsViewHolder) holder).goodsName.setText(teamList.get(position - 2).getProductName());
                    // Glide loads the product image into the recycled ImageView, replacing
                    // whatever the holder showed before.
                    Glide.with(holder.itemView.getContext()).load(teamList.get(position - 2).getImageUrl()).into(((GoodsViewHolder) holder).goodsImage);
                    ((GoodsViewHolder) holder).teamNum.setText(teamList.get(position - 2).getTeamBuyNum() + "");
                    ((GoodsViewHolder) holder).teamPrice.setText(teamList.get(position - 2).getTeamBuyPrice() + "");
                    ((GoodsViewHolder) holder).joinedCount.setText("已有" + teamList.get(position - 2).getTotalJoinCount() + "人参团");

                    ((GoodsViewHolder) holder).avatar1.setVisibility(View.VISIBLE);
                    ((GoodsViewHolder) holder).avatar2.setVisibility(View.VISIBLE);
                    // Both avatars were just made visible because a reused holder may have hidden
                    // them. Two or more users fill both avatars from the first two faces, one user
                    // fills avatar1 and hides avatar2, and a null or empty list hides both.
                    if (teamList.get(position - 2).getUserList() != null) {
                        if (teamList.get(position - 2).getUserList().size() >= 2) {
                            Glide.with(holder.itemView.getContext()).load(teamList.get(position - 2).getUserList().get(0).getFaceImg()).into(((GoodsViewHolder) holder).avatar1);
                            Glide.with(holder.itemView.getContext()).load(teamList.get(position - 2).getUserList().get(1).getFaceImg()).into(((GoodsViewHolder) holder).avatar2);
                        } else if (teamList.get(position - 2).getUserList().size() == 1) {
                            Glide.with(holder.itemView.getContext()).load(teamList.get(position - 2).getUserList().get(0).getFaceImg()).into(((GoodsViewHolder) holder).avatar1);
                            ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                        } else {
                            ((GoodsViewHolder) holder).avatar1.setVisibility(View.GONE);
                            ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                        }
                    } else {
                        ((GoodsViewHolder) holder).avatar1.setVisibility(View.GONE);
                        ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                    }

                    ((GoodsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {//详情
                        // Opens BqGoodsDetailActivity from the item view's context with teamId,
                        // name, image URL and price, converted to strings by concatenation. The
                        // list is read at click time with the position captured at bind time.
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(((GoodsViewHolder) holder).itemView.getContext(), BqGoodsDetailActivity.class);
                            intent.putExtra("teamId", "" + teamList.get(position - 2).getTeamID());
                            intent.putExtra("goodname", teamList.get(position - 2).getProductName());
                            intent.putExtra("ImageUrl", teamList.get(position - 2).getImageUrl());
                            intent.putExtra("TeamBuyPrice", "" + teamList.get(position - 2).getTeamBuyPrice());
                            ((GoodsViewHolder) holder).itemView.getContext().startActivity(intent);
                        }
                    });


                    ((GoodsViewHolder) holder).openTeamButton.setOnClickListener(new View.OnClickListener() {//开团
                        // Sends the detail extras plus goodsId, teamType and TeamBuyNum, and hands
                        // the intent to LoginChecker.startIfLoggedIn with the adapter context
                        // instead of starting it directly.
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(((GoodsViewHolder) holder).itemView.getContext(), BqGroupSpecActivity.class);
                            intent.putExtra("goodsId", "" + teamList.get(position - 2).getProductID());
                            intent.putExtra("teamId", "" + teamList.get(position - 2).getTeamID());
                            intent.putExtra("teamType", "" + teamType);
                            intent.putExtra("goodname", teamList.get(position - 2).getProductName());
                            intent.putExtra("ImageUrl", teamList.get(position - 2).getImageUrl());
                            intent.putExtra("TeamBuyPrice", "" + teamList.get(position - 2).getTeamBuyPrice());
                            intent.putExtra("TeamBuyNum", "" + teamList.get(position - 2).getTeamBuyNum());
                            LoginChecker.startIfLoggedIn(context, intent);
                        }
                    });

                } else if (teamList != null && teamList.size() != 0) {

                    ((GoodsViewHolder) holder).goodsName.setText(teamList.get(position - 1).getProductName());
                    // Positions 1 and 2 sit right after the header and are shifted by one:
                    // position 1 reads index 0, position 2 reads index 1. The enclosing check
                    // skips binding when teamList is null or empty.
                    Glide.with(holder.itemView.getContext()).load(teamList.get(position - 1).getImageUrl()).into(((GoodsViewHolder) holder).goodsImage);
                    ((GoodsViewHolder) holder).teamNum.setText(teamList.get(position - 1).getTeamBuyNum() + "");
                    ((GoodsViewHolder) holder).teamPrice.setText(teamList.get(position - 1).getTeamBuyPrice() + "");
                    ((GoodsViewHolder) holder).joinedCount.setText("已有" + teamList.get(position - 1).getTotalJoinCount() + "人参团");

                    ((GoodsViewHolder) holder).avatar1.setVisibility(View.VISIBLE);
                    ((GoodsViewHolder) holder).avatar2.setVisibility(View.VISIBLE);
                    // Same avatar rule as the shifted branch, applied to the entry at position
                    // minus one.
                    if (teamList.get(position - 1).getUserList() != null) {
                        if (teamList.get(position - 1).getUserList().size() >= 2) {
                            Glide.with(holder.itemView.getContext()).load(teamList.get(position - 1).getUserList().get(0).getFaceImg()).into(((GoodsViewHolder) holder).avatar1);
                            Glide.with(holder.itemView.getContext()).load(teamList.get(position - 1).getUserList().get(1).getFaceImg()).into(((GoodsViewHolder) holder).avatar2);

                        } else if (teamList.get(position - 1).getUserList().size() == 1) {
                            Glide.with(holder.itemView.getContext()).load(teamList.get(position - 1).getUserList().get(0).getFaceImg()).into(((GoodsViewHolder) holder).avatar1);
                            ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                        } else {
                            ((GoodsViewHolder) holder).avatar1.setVisibility(View.GONE);
                            ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                        }
                    } else {
                        ((GoodsViewHolder) holder).avatar1.setVisibility(View.GONE);
                        ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                    }

                    ((GoodsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {//详情
                        @Override
                        public void onClick(View v) {
                            // Same detail extras as the shifted branch, taken from index position
                            // minus one.
                            Intent intent = new Intent(((GoodsViewHolder) holder).itemView.getContext(), BqGoodsDetailActivity.class);
                            intent.putExtra("teamId", "" + teamList.get(position - 1).getTeamID());
                            intent.putExtra("goodname", teamList.get(position - 1).getProductName());
                            intent.putExtra("ImageUrl", teamList.get(position - 1).getImageUrl());
                            intent.putExtra("TeamBuyPrice", "" + teamList.get(position - 1).getTeamBuyPrice());
                            ((GoodsViewHolder) holder).itemView.getContext().startActivity(intent);
                        }
                    });

                    ((GoodsViewHolder) holder).openTeamButton.setOnClickListener(new View.OnClickListener() {//开团
                        @Override
                        public void onClick(View v) {
                            // Same spec extras and login-gated start as the shifted branch, taken
                            // from index position minus one.
                            Intent intent = new Intent(((GoodsViewHolder) holder).itemView.getContext(), BqGroupSpecActivity.class);
                            intent.putExtra("goodsId", "" + teamList.get(position - 1).getProductID());
                            intent.putExtra("teamId", "" + teamList.get(position - 1).getTeamID());
                            intent.putExtra("teamType", "" + teamType);
                            intent.putExtra("goodname", teamList.get(position - 1).getProductName());
                            intent.putExtra("ImageUrl", teamList.get(position - 1).getImageUrl());
                            intent.putExtra("TeamBuyPrice", "" + teamList.get(position - 1).getTeamBuyPrice());
                            intent.putExtra("TeamBuyNum", "" + teamList.get(position - 1).getTeamBuyNum());
                            LoginChecker.startIfLoggedIn(context, intent);
                        }
                    });
                }

            } else {
                ((OtherRowHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Rebuilds the nested horizontal goods list over otherGoods on every bind of this
                // row.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((OtherRowHolder) holder).teamRecycler.setLayoutManager(manager);
                GroupGoodsAdapter goodsAdapter = new GroupGoodsAdapter(context, otherGoods);
                ((OtherRowHolder) holder).teamRecycler.setAdapter(goodsAdapter);

                // The inner position parameter shadows the outer one, so the forwarded index is
                // the item's place in the nested goods list, not this adapter's row.
                goodsAdapter.setItemClickListener((new OnItemClickListener() {//条目点击转发
                    @Override
                    public void onItemClick(View view, int position) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, position);
                        }
                    }
                }));
            }


        } else {//特价的adapter

            // Promo mode: the header reads promoTopList, team rows read promoTeamList, and the
            // position-3 row reads promoOtherGoods.
            if (holder instanceof TopViewHolder) {

                //hide title
                ((TopViewHolder) holder).headerLayout.setVisibility(View.GONE);

                // Needs more than 3 ranking entries, unlike mode 3, where one entry is enough.
                if (promoTopList != null && promoTopList.size() > 3) {
                    ((TopViewHolder) holder).pinLayout.setVisibility(View.VISIBLE);
                    ((TopViewHolder) holder).dayPinRecycler.setVisibility(View.VISIBLE);
                } else {
                    ((TopViewHolder) holder).pinLayout.setVisibility(View.GONE);
                    ((TopViewHolder) holder).dayPinRecycler.setVisibility(View.GONE);
                }

                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((TopViewHolder) holder).dayPinRecycler.setLayoutManager(manager);
                // Uses the GroupJrbpAdapter constructor that also takes teamType. The scroll
                // listeners are cleared first for the same reason as in mode 3.
                GroupJrbpAdapter adapter = new GroupJrbpAdapter(context, teamType, promoTopList);
                ((TopViewHolder) holder).dayPinRecycler.setAdapter(adapter);
                ((TopViewHolder) holder).dayPinRecycler.clearOnScrollListeners();

                ((TopViewHolder) holder).dayPinRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Same settle-at-end rule as the mode-3 listener. It shares hasScrolledRight
                    // and loadMoreListener with that listener.
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition == layoutManager.getItemCount() - 1) {
                            if (hasScrolledRight && loadMoreListener != null) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        hasScrolledRight = dx > 0;
                    }
                });


            } else if (holder instanceof GoodsViewHolder) {

                // Promo rows use the same mapping as mode 3: position 4 reads index 2. The near
                // branch has no emptiness check. It relies on getItemCount returning 1 for a null
                // or empty list, so no team row is bound then.
                if (position > 3) {
                    ((GoodsViewHolder) holder).goodsName.setText(promoTeamList.get(position - 2).getGoodsName());
                    Glide.with(holder.itemView.getContext()).load(promoTeamList.get(position - 2).getImageUrl()).into(((GoodsViewHolder) holder).goodsImage);
                    ((GoodsViewHolder) holder).teamNum.setText(promoTeamList.get(position - 2).getTeamBuyNum() + "");
                    ((GoodsViewHolder) holder).teamPrice.setText(promoTeamList.get(position - 2).getTeamBuyPrice() + "");
                    ((GoodsViewHolder) holder).joinedCount.setText("已有" + promoTeamList.get(position - 2).getTotalJoinCount() + "人参团");

                    ((GoodsViewHolder) holder).avatar1.setVisibility(View.VISIBLE);
                    ((GoodsViewHolder) holder).avatar2.setVisibility(View.VISIBLE);
                    // Same two, one or no avatar rule as mode 3.
                    if (promoTeamList.get(position - 2).getUserList() != null) {
                        if (promoTeamList.get(position - 2).getUserList().size() >= 2) {
                            Glide.with(holder.itemView.getContext()).load(promoTeamList.get(position - 2).getUserList().get(0).getFaceImg()).into(((GoodsViewHolder) holder).avatar1);
                            Glide.with(holder.itemView.getContext()).load(promoTeamList.get(position - 2).getUserList().get(1).getFaceImg()).into(((GoodsViewHolder) holder).avatar2);
                        } else if (promoTeamList.get(position - 2).getUserList().size() == 1) {
                            Glide.with(holder.itemView.getContext()).load(promoTeamList.get(position - 2).getUserList().get(0).getFaceImg()).into(((GoodsViewHolder) holder).avatar1);
                            ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                        } else {
                            ((GoodsViewHolder) holder).avatar1.setVisibility(View.GONE);
                            ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                        }
                    } else {
                        ((GoodsViewHolder) holder).avatar1.setVisibility(View.GONE);
                        ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                    }

                    ((GoodsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {//详情
                        // Starts TjGoodsDetailActivity from the adapter context rather than the
                        // item view's. It sends promotionId, goodsId, a fixed teamType of "1",
                        // name, image URL, price and TeamBuyNum.
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TjGoodsDetailActivity.class);
                            intent.putExtra("promotionId", "" + promoTeamList.get(position - 2).getPromotionId());
                            intent.putExtra("goodsId", "" + promoTeamList.get(position - 2).getGoodsId());
                            intent.putExtra("teamType", "1");
                            intent.putExtra("goodname", promoTeamList.get(position - 2).getGoodsName());
                            intent.putExtra("ImageUrl", promoTeamList.get(position - 2).getImageUrl());
                            intent.putExtra("TeamBuyPrice", "" + promoTeamList.get(position - 2).getTeamBuyPrice());
                            intent.putExtra("TeamBuyNum", "" + promoTeamList.get(position - 2).getTeamBuyNum());
                            context.startActivity(intent);
                        }
                    });


                    ((GoodsViewHolder) holder).openTeamButton.setOnClickListener(new View.OnClickListener() {//开团
                        // Sends the detail extras plus a fixed jointype of "1", and starts
                        // TjGroupSpecActivity through LoginChecker.startIfLoggedIn.
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TjGroupSpecActivity.class);
                            intent.putExtra("promotionId", "" + promoTeamList.get(position - 2).getPromotionId());
                            intent.putExtra("goodsId", "" + promoTeamList.get(position - 2).getGoodsId());
                            intent.putExtra("teamType", "1");
                            intent.putExtra("goodname", promoTeamList.get(position - 2).getGoodsName());
                            intent.putExtra("ImageUrl", promoTeamList.get(position - 2).getImageUrl());
                            intent.putExtra("TeamBuyPrice", "" + promoTeamList.get(position - 2).getTeamBuyPrice());
                            intent.putExtra("TeamBuyNum", "" + promoTeamList.get(position - 2).getTeamBuyNum());
                            intent.putExtra("jointype", "1");
                            LoginChecker.startIfLoggedIn(context, intent);
                        }
                    });

                } else {
                    ((GoodsViewHolder) holder).goodsName.setText(promoTeamList.get(position - 1).getGoodsName());
                    // Positions 1 and 2 read promoTeamList indices 0 and 1.
                    Glide.with(holder.itemView.getContext()).load(promoTeamList.get(position - 1).getImageUrl()).into(((GoodsViewHolder) holder).goodsImage);
                    ((GoodsViewHolder) holder).teamNum.setText(promoTeamList.get(position - 1).getTeamBuyNum() + "");
                    ((GoodsViewHolder) holder).teamPrice.setText(promoTeamList.get(position - 1).getTeamBuyPrice() + "");
                    ((GoodsViewHolder) holder).joinedCount.setText("已有" + promoTeamList.get(position - 1).getTotalJoinCount() + "人参团");

                    ((GoodsViewHolder) holder).avatar1.setVisibility(View.VISIBLE);
                    ((GoodsViewHolder) holder).avatar2.setVisibility(View.VISIBLE);
                    // Same avatar rule, applied to the entry at position minus one.
                    if (promoTeamList.get(position - 1).getUserList() != null) {
                        if (promoTeamList.get(position - 1).getUserList().size() >= 2) {
                            Glide.with(holder.itemView.getContext()).load(promoTeamList.get(position - 1).getUserList().get(0).getFaceImg()).into(((GoodsViewHolder) holder).avatar1);
                            Glide.with(holder.itemView.getContext()).load(promoTeamList.get(position - 1).getUserList().get(1).getFaceImg()).into(((GoodsViewHolder) holder).avatar2);

                        } else if (promoTeamList.get(position - 1).getUserList().size() == 1) {
                            Glide.with(holder.itemView.getContext()).load(promoTeamList.get(position - 1).getUserList().get(0).getFaceImg()).into(((GoodsViewHolder) holder).avatar1);
                            ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                        } else {
                            ((GoodsViewHolder) holder).avatar1.setVisibility(View.GONE);
                            ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                        }
                    } else {
                        ((GoodsViewHolder) holder).avatar1.setVisibility(View.GONE);
                        ((GoodsViewHolder) holder).avatar2.setVisibility(View.GONE);
                    }

                    ((GoodsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {//详情
                        @Override
                        public void onClick(View v) {
                            // Same promo detail extras, taken from index position minus one.
                            Intent intent = new Intent(context, TjGoodsDetailActivity.class);
                            intent.putExtra("promotionId", "" + promoTeamList.get(position - 1).getPromotionId());
                            intent.putExtra("goodsId", "" + promoTeamList.get(position - 1).getGoodsId());
                            intent.putExtra("teamType", "1");
                            intent.putExtra("goodname", promoTeamList.get(position - 1).getGoodsName());
                            intent.putExtra("ImageUrl", promoTeamList.get(position - 1).getImageUrl());
                            intent.putExtra("TeamBuyPrice", "" + promoTeamList.get(position - 1).getTeamBuyPrice());
                            intent.putExtra("TeamBuyNum", "" + promoTeamList.get(position - 1).getTeamBuyNum());
                            context.startActivity(intent);
                        }
                    });

                    ((GoodsViewHolder) holder).openTeamButton.setOnClickListener(new View.OnClickListener() {//开团
                        @Override
                        public void onClick(View v) {
                            // Same promo spec extras, including jointype, taken from index
                            // position minus one.
                            Intent intent = new Intent(context, TjGroupSpecActivity.class);
                            intent.putExtra("promotionId", "" + promoTeamList.get(position - 1).getPromotionId());
                            intent.putExtra("goodsId", "" + promoTeamList.get(position - 1).getGoodsId());
                            intent.putExtra("teamType", "1");
                            intent.putExtra("goodname", promoTeamList.get(position - 1).getGoodsName());
                            intent.putExtra("ImageUrl", promoTeamList.get(position - 1).getImageUrl());
                            intent.putExtra("TeamBuyPrice", "" + promoTeamList.get(position - 1).getTeamBuyPrice());
                            intent.putExtra("TeamBuyNum", "" + promoTeamList.get(position - 1).getTeamBuyNum());
                            intent.putExtra("jointype", "1");
                            LoginChecker.startIfLoggedIn(context, intent);
                        }
                    });
                }

            } else {
                ((OtherRowHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Builds the nested horizontal list for promo goods on each bind. That list is
                // then made non-focusable, so it does not take focus from the outer list.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((OtherRowHolder) holder).teamRecycler.setLayoutManager(manager);
                ((OtherRowHolder) holder).teamRecycler.setFocusable(false);
                // Uses the GroupGoodsAdapter constructor that also takes teamType, with
                // promoOtherGoods as its data.
                GroupGoodsAdapter goodsAdapter = new GroupGoodsAdapter(context, teamType, promoOtherGoods);
                ((OtherRowHolder) holder).teamRecycler.setAdapter(goodsAdapter);

                // Forwards nested clicks the same way as mode 3, with the index inside the nested
                // list.
                goodsAdapter.setItemClickListener((new OnItemClickListener() {//条目点击转发
                    @Override
                    public void onItemClick(View view, int position) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, position);
                        }
                    }
                }));
            }
        }
    }

    /**
     * The count has to match the fixed layout in getItemViewType. For teamType 3, a teamList of 3
     * or more entries adds the header and the other-goods row to its size, so 5 entries give 7
     * rows, while 1 or 2 entries add only the header. A null or empty list leaves only the header.
     */
    @Override
    public int getItemCount() {
        // Mode 3 counts only teamList, and any other mode counts only promoTeamList.
        if (teamType == 3) {//爆抢
            if (teamList != null && teamList.size() != 0) {
                if (teamList.size() <= 2) {
                    return 1 + teamList.size();
                }
                return teamList.size() + 2;
            } else {
                return 1;
            }

        } else {//特价
            // Example for promo mode: 3 entries give 5 rows, namely the header, indices 0 and 1,
            // the other-goods row, and index 2 at position 4.
            if (promoTeamList != null && promoTeamList.size() != 0) {
                if (promoTeamList.size() <= 2) {
                    return 1 + promoTeamList.size();
                }
                return promoTeamList.size() + 2;
            } else {
                return 1;
            }
        }


    }

    /**
     * The type depends only on position, not on mode or list sizes. With 1 or 2 entries the count
     * stops at 2 or 3 rows, so position 3 and the other-goods row never appear.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 3) {
            return 2;
        } else {
            return 1;
        }
    }


    /**
     * Holds the header row's views: the title strip, which opens the result list in mode 3 and is
     * hidden in promo mode, and the ranking area with its horizontal list.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout headerLayout;
        protected TextView headerContent;
        protected LinearLayout pinLayout;
        protected RecyclerView dayPinRecycler;

        public TopViewHolder(View itemView) {
            super(itemView);
            headerLayout = (LinearLayout) itemView.findViewById(R.id.lay_luyck);
            pinLayout = (LinearLayout) itemView.findViewById(R.id.lay_pin);
            headerContent = (TextView) itemView.findViewById(R.id.tet_luyckcontent);
            dayPinRecycler = (RecyclerView) itemView.findViewById(R.id.rec_day_pin);
        }
    }


    /**
     * Holds one team entry's views: image, name, team size, team price, joined-count text, up to
     * two member avatars and the open-team control.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        protected ImageView goodsImage;
        protected TextView goodsName;
        protected TextView teamNum;
        protected TextView teamPrice;
        protected TextView joinedCount;
        protected CircleImageView avatar1;
        protected CircleImageView avatar2;
        protected TextView openTeamButton;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.img_goods);
            goodsName = (TextView) itemView.findViewById(R.id.bq_goods_name);
            teamNum = (TextView) itemView.findViewById(R.id.tet_tuan_num);
            teamPrice = (TextView) itemView.findViewById(R.id.tet_price_tuan);
            joinedCount = (TextView) itemView.findViewById(R.id.tet_tuan_all);
            avatar1 = (CircleImageView) itemView.findViewById(R.id.img_user_cantuan1);
            avatar2 = (CircleImageView) itemView.findViewById(R.id.img_user_cantuan2);
            openTeamButton = (TextView) itemView.findViewById(R.id.tet_kaituan);
        }
    }


    /**
     * Holds the other-goods row's views: its root layout and the nested horizontal list that gets
     * a new GroupGoodsAdapter on each bind.
     */
    public class OtherRowHolder extends RecyclerView.ViewHolder {
        protected RelativeLayout rootLayout;
        protected RecyclerView teamRecycler;

        public OtherRowHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rel_99buy3);
            teamRecycler = (RecyclerView) itemView.findViewById(R.id.rec_99buy3);
        }
    }

    /**
     * Called when the header's horizontal list settles with its last item fully visible after a
     * rightward step. What gets loaded and how the list is refreshed are left to the implementer.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
