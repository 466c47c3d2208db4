/*
 * Lists the recommendation drafts saved in the local database and reopens one in
 * FabuJianhaoActivity for editing. Every draft is read from NewDraftBeanDao into draftList on
 * create and again on each resume, so changes made on the publish screen show when the user comes
 * back. The inner adapter reads draftList directly. Each row decodes the draft's JSON goods list
 * with Gson to pick a thumbnail. On tap it decodes the list again to pass the goods and the media
 * type as intent extras. DraftListActivity_ViewBinding fills the view fields.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdenix.uubaoku.NewDraftBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.recommend.model.FabuGoodsBean;
import com.obdenix.uubaoku.module.recommend.model.NewDraftBean;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DraftListActivity extends BaseActivity {
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_draft)
    RecyclerView recDraft;
    @BindView(R.id.lay_nodata)
    LinearLayout layNodata;

    private DraftAdapter draftAdapter;

    /**
     * Shared by the activity and DraftAdapter. It is always refilled in place with clear and
     * addAll, so the adapter keeps working on the same list.
     */
    private List<NewDraftBean> draftList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
    }

    private void initViews() {
        draftList = new ArrayList<>();
        tvTitle.setText("荐好草稿");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        draftAdapter = new DraftAdapter();
        recDraft.setLayoutManager(layoutManager);
        recDraft.setAdapter(draftAdapter);

        // This first load runs before onResume, which loads again, so on launch the table is read
        // twice.
        loadDrafts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDrafts();
    }

    /**
     * Reloads every row from the database cache rather than only the changes, then sets the list's
     * visibility: an empty table hides the RecyclerView.
     */
    private void loadDrafts() {
        NewDraftBeanDao draftBeanDao = DatabaseManager.getCache().getNewDraftBeanDao();
        draftList.clear();
        draftList.addAll(draftBeanDao.loadAll());

        if (draftList.size() > 0) {
            recDraft.setVisibility(View.VISIBLE);
        } else {
            recDraft.setVisibility(View.GONE);
        }
        draftAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_close)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds draft rows straight from the outer draftList and holds no data of its own.
     */
    protected class DraftAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_rec_draft, null);
            DraftViewHolder draftViewHolder = new DraftViewHolder(view);
            return draftViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DraftViewHolder) {
                // Skips binding while draftList is empty.
                if (draftList.size() > 0) {
                    NewDraftBean bean = draftList.get(position);
                    DraftViewHolder draftViewHolder = (DraftViewHolder) holder;
                    draftViewHolder.goodsName.setText(bean.getRecommendTitle());
                    draftViewHolder.releaseTime.setText(bean.getTime());
                    Gson gson = new Gson();
                    // recommendDetail holds a JSON array of FabuGoodsBean.GoodsList. An empty
                    // value skips the thumbnail load and leaves the image view unchanged.
                    if (!TextUtils.isEmpty(bean.getRecommendDetail())) {
                        List<FabuGoodsBean.GoodsList> mGoodslist = gson.fromJson(bean.getRecommendDetail(),
                                new TypeToken<List<FabuGoodsBean.GoodsList>>() {
                                }.getType());

                        // Only the first media entry of the first goods item gives the thumbnail.
                        // A null or empty list, a null first item or an item with no media skips
                        // loading.
                        if (mGoodslist != null && !mGoodslist.isEmpty()
                                && mGoodslist.get(0) != null && mGoodslist.get(0).getImgList().size() > 0) {
                            // mediaType 0 is a picture loaded from imgUrl; any other value is a
                            // video shown by its first-frame URL. A failed load shows the
                            // placeholder drawable.
                            if (mGoodslist.get(0).getImgList().get(0).getMediaType() == 0) {
                                Glide.with(DraftListActivity.this)
                                        .load(mGoodslist.get(0).getImgList().get(0).getImgUrl())
                                        .error(R.drawable.img_goodszanwei_z)//占位图
                                        .into(draftViewHolder.goodsImage);
                            } else {
                                Glide.with(DraftListActivity.this)
                                        .load(mGoodslist.get(0).getImgList().get(0).getFirstFrameUrl())
                                        .error(R.drawable.img_goodszanwei_z)//占位图
                                        .into(draftViewHolder.goodsImage);
                            }
                        }
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击之后，跳转到界面并将草稿数据回显过去
                            List<FabuGoodsBean.GoodsList> temp_goodslist = gson.fromJson(bean.getRecommendDetail(),
                                    new TypeToken<List<FabuGoodsBean.GoodsList>>() {
                                    }.getType());
                            Intent intent = new Intent(DraftListActivity.this, FabuJianhaoActivity.class);
                            intent.putExtra("type_jian", 1);
                            intent.putExtra("draftId", bean.getId());
                            intent.putExtra("title", bean.getRecommendTitle());
                            // recommendId is stored as a string but sent as an int, so it must
                            // parse as a decimal integer or Integer.parseInt throws
                            // NumberFormatException.
                            intent.putExtra("commendId", Integer.parseInt(bean.getRecommendId()));
                            intent.putExtra("mainId", bean.getJianhaoId());
                            // The goods list is sent only when the JSON decodes to a non-null
                            // list. Gson returns null for empty JSON input, so such drafts carry
                            // no GOODSLIST extra.
                            if (gson.fromJson(bean.getRecommendDetail(),
                                    new TypeToken<List<FabuGoodsBean.GoodsList>>() {
                                    }.getType()) != null) {
                                List<FabuGoodsBean.GoodsList> goodslist = gson.fromJson(bean.getRecommendDetail(),
                                        new TypeToken<List<FabuGoodsBean.GoodsList>>() {
                                        }.getType());
                                intent.putExtra("GOODSLIST", (Serializable) goodslist);
                            }

                            // imgORvideo is 0 when the first goods item's first media is a picture
                            // and 1 when it is a video. It is left out when that item has no
                            // media.
                            if (temp_goodslist != null && temp_goodslist.get(0) != null
                                    && temp_goodslist.get(0).getImgList().size() > 0) {
                                if (temp_goodslist.get(0).getImgList().get(0).getMediaType() == 0) {
                                    intent.putExtra("imgORvideo", 0);//图
                                } else {
                                    intent.putExtra("imgORvideo", 1);//视频
                                }
                            }
                            startActivity(intent);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 before initViews has created draftList.
            return draftList == null ? 0 : draftList.size();
        }
    }

    /**
     * Holds the thumbnail, title and time views of one draft row, found once when the row is
     * inflated.
     */
    protected class DraftViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView goodsName;
        private TextView releaseTime;

        public DraftViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.goodsImg);
            goodsName = (TextView) itemView.findViewById(R.id.goodsName);
            releaseTime = (TextView) itemView.findViewById(R.id.releaseTime);
        }
    }
}
