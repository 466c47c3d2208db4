/*
 * Shows the screen a user sees after applying for a trial, together with a list of more trial
 * goods. initData reads the intent extras and initPageViews builds the lists and adapters. The
 * type extra then picks the free or lucky adapter, the header and the list request, and
 * loadApplyDetail fetches the application itself. The detail response redraws the header from the
 * server's freeType and fills the countdown, the invite row of share users and the goods card. The
 * two list loaders call one endpoint, differing in state argument, counters and target list;
 * tapping a row opens goods detail through the login checker and closes this screen.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ApplicantBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.freeprobation.model.FreeTryApplyDetailBean;
import com.obdenix.uubaoku.module.freeprobation.model.ProbationMXBean;
import com.obdenix.uubaoku.module.group.item.GroupShareUserItemViewProvider;
import com.obdenix.uubaoku.module.group.item.JoinUser;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;

public class ApplicantSuccessActivity extends BaseAppCompatActivity<ApplicantBinding> implements View.OnClickListener {


    /**
     * Intent extra "type": "1" selects the free trial list and "2" the lucky trial list; any other
     * value, or none, leaves the goods list with no adapter and no request.
     */
    private String type;
    private ApplicantSuccessActivity.FreeAdapter freeAdapter;
    private ApplicantSuccessActivity.LuckyAdapter luckyAdapter;
    private String freeId;
    private String time;
    /**
     * Backing list of joinAdapter; handleApplyDetail appends JoinUser rows here and then only
     * notifies the adapter.
     */
    List<Object> shareUsers;
    private String userNumber;
    MultiTypeAdapter joinAdapter;
    List<ProbationMXBean.ListBean> freeList;
    List<ProbationMXBean.ListBean> luckyList;
    //免费试用
    int freePage=1;
    /**
     * freePage is the next page to request. freeHasMore turns false once loaded rows reach the
     * server's total, after which a non-reset loadFreeList call returns without a request.
     */
    boolean freeHasMore=true;
    private int freeTotal=1;
    //幸运试用
    int luckyPage=1;
    /**
     * The lucky counters follow the same rules as the free ones and are driven by loadLuckyList.
     */
    boolean luckyHasMore=true;
    private int luckyTotal=1;

    /**
     * Taken from the "applyID" extra; it keys the detail request and is forwarded to the share
     * screen.
     */
    private String applyId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        type=getIntent().getStringExtra("type");
        freeId = getIntent().getStringExtra("mFreeId");
        time = getIntent().getStringExtra("time");
        userNumber = getIntent().getStringExtra("userNumber");

        applyId = getIntent().getStringExtra("applyID");
        // The adapters and lists are created here, so this must run before the switch attaches an
        // adapter and before any response writes into the lists.
        initPageViews();
        if (!TextUtils.isEmpty(type)){
            switch (type){
                case "1":
                    binding.applicantRecyclerView.setAdapter(freeAdapter);
                    binding.includeCapacityRob.tvTitle.setText("免费试用");
                    binding.textQt.setText("其它免费试用");
                    binding.layMfsyTop.setVisibility(View.VISIBLE);
                    binding.tetMfNum.setText(Html.fromHtml("您已成功申请，再邀<font color=\"#FFA019\">"+userNumber+"</font>"+"位新朋友"));
                    binding.layXysyTop.setVisibility(View.GONE);
                    // State "2" is requested for free trial goods; true resets paging to page 1
                    // and makes the response replace the list.
                    loadFreeList("2",true);
                    break;
                case "2":
                    binding.applicantRecyclerView.setAdapter(luckyAdapter);
                    binding.includeCapacityRob.tvTitle.setText("幸运试用");
                    binding.textQt.setText("其他幸运试用");
                    binding.layMfsyTop.setVisibility(View.GONE);
                    binding.layXysyTop.setVisibility(View.VISIBLE);
                    // Lucky trial goods use state "1", with the same reset flag.
                    loadLuckyList("1",true);
                    break;
            }

        }
        // Runs for every type value; its response rewrites the title, the headers and the invite
        // count set above, using freeType from the server rather than the intent.
        loadApplyDetail();
    }

    /**
     *  加载试用详情
     * */
    private void loadApplyDetail() {
        // Keyed only by applyId; onSuccess casts the untyped payload to the expected response
        // model before handling it.
        ServiceFactory.getCouponApi().getFreeTryApplyDetail(applyId).compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber(this,true) {
            @Override
            protected void onSuccess(Object data) {
                ResponseModel<FreeTryApplyDetailBean> model= (ResponseModel<FreeTryApplyDetailBean>) data;
                handleApplyDetail(model);
            }

            protected  void  handleApplyDetail(ResponseModel<FreeTryApplyDetailBean> model){

                // Only codeStatus 1 counts as success; any other code shows the server message as
                // a toast and leaves the views as they were.
                if (model.getCodeStatus()==1){
                    // freeType 2 is handled as free trial, matching the name tag chosen below;
                    // every other value is handled as lucky trial.
                    if (model.data.getFreeType()==2) {
                        binding.includeCapacityRob.tvTitle.setText("免费试用");
                        binding.textQt.setText("其它免费试用");
                        binding.layMfsyTop.setVisibility(View.VISIBLE);
                        binding.tetMfNum.setText(Html.fromHtml("您已成功申请，再邀<font color=\"#FFA019\">"+model.data.getNeedMoreNum()+"</font>位新朋友"));
                        binding.layXysyTop.setVisibility(View.GONE);
                        binding.tetEndContent.setText("结束，若时间到未分享成功，则领取失败");
                    }else {
                        binding.includeCapacityRob.tvTitle.setText("幸运试用");
                        binding.textQt.setText("其他幸运试用");
                        binding.layMfsyTop.setVisibility(View.GONE);
                        binding.layXysyTop.setVisibility(View.VISIBLE);
                        binding.tetEndContent.setText("后开奖，敬请期待开奖结果");
                    }

                    if (model.data.getEndDate()==null){
                        binding.linearTime.setVisibility(View.GONE);
                    }else {
                        binding.linearTime.setVisibility(View.VISIBLE);
                        // Remaining time in milliseconds by the device clock: an end date 90
                        // seconds ahead gives 90000 passed to the countdown view.
                        long timeLong = (model.data.getEndDate().getTime() - System.currentTimeMillis());
                        binding.textTime.start(timeLong);
                    }
                    // The first share user is marked as leader through both setters; each user
                    // carries only its face image.
                    for (int i=0;i<model.data.getShareUserList().size();i++){
                        JoinUser mJoinUser=new JoinUser();
                        if (i==0){
                            mJoinUser.setLeader(true);
                            mJoinUser.setIsLeader(true);
                        }
                        mJoinUser.setFaceImg(model.data.getShareUserList().get(i).getFaceImage());
                        shareUsers.add(mJoinUser);
                    }
                    // One empty JoinUser is appended as a placeholder per friend still needed: two
                    // sharers and getNeedMoreNum 3 give five items, with faces on the first two
                    // only.
                    for (int i=0;i<model.data.getNeedMoreNum();i++){
                        JoinUser mJoinUser=new JoinUser();
                        shareUsers.add(mJoinUser);
                    }
                    // shareUsers is appended to, not cleared, so each handled response adds its
                    // rows after any already present.
                    joinAdapter.notifyDataSetChanged();
                    // The goods card is filled only when goods info is present; otherwise its
                    // views keep their layout defaults.
                    if (model.data.getGoodsInfo()!=null) {
                        Glide.with(ApplicantSuccessActivity.this).load(model.data.getGoodsInfo().getGoodsImage())
                                .error(R.drawable.img_goodszanwei_z).into(binding.imgGoods);
                        if (model.data.getFreeType()==2) {
                            binding.tetGoodsName.setText(Html.fromHtml("<font color=\"#FD5D6B\">【免费试用】</font>"+model.data.getGoodsInfo().getGoodsName()));
                        }else {
                            binding.tetGoodsName.setText(Html.fromHtml("<font color=\"#FD5D6B\">【幸运试用】</font>"+model.data.getGoodsInfo().getGoodsName()));
                        }
                        binding.tetGoodsTitle.setText(model.data.getGoodsInfo().getGoodsTitle());
                        binding.tetGoodNum.setText(model.data.getGoodsInfo().getMinShareNum()+"人试用");
                        binding.tetGoodsPrice.setText("￥"+NumberFormatter.format(model.data.getGoodsInfo().getGoodsPrice()));
                        // setFlags replaces every paint flag, so anti-aliasing is set together
                        // with the strike-through to keep the crossed-out price smoothly drawn.
                        binding.tetGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                }else {
                    ToastUtils.showToast(App.getContext(),model.getMessage());
                }


            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.applicant_success_layout;
    }

    @Override
    public void onClick(View v) {

        // The close view finishes the screen; applicant_text_yqhy opens the share screen, passing
        // freeId and applyId under the keys "freeId" and "applyID".
        if (v.getId() == R.id.ll_close) {
            finish();
        }else  if (v.getId()==R.id.applicant_text_yqhy){
            Intent intent = new Intent(ApplicantSuccessActivity.this, ProbationShareActivity.class);
            intent.putExtra("freeId", freeId);
            intent.putExtra("applyID", applyId);
            startActivity(intent);

        }
    }

    private void initPageViews() {
        binding.includeCapacityRob.llClose.setOnClickListener(this);
        freeList=new ArrayList<>();
        luckyList=new ArrayList<>();
        freeAdapter=new FreeAdapter();
        luckyAdapter=new LuckyAdapter();
        // With nested scrolling disabled, this list does not dispatch nested scroll events to a
        // scrolling parent.
        binding.applicantRecyclerView.setNestedScrollingEnabled(false);
        binding.applicantRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shareUsers = new ArrayList<>();
        joinAdapter = new MultiTypeAdapter(shareUsers);
        // Every item in shareUsers is a JoinUser, drawn by GroupShareUserItemViewProvider.
        joinAdapter.register(JoinUser.class, new GroupShareUserItemViewProvider());
        binding.userList.setAdapter(joinAdapter);
        // One span laid out horizontally keeps the share users in a single row.
        binding.userList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

    }

    /**
     * Binds luckyList rows into ItemViewHolder views; the list is read at bind time, so every
     * change must be followed by a notify call, as loadLuckyList does.
     */
    protected class LuckyAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with no parent means the item root's XML layout parameters are not
            // applied.
            View mView=View.inflate(parent.getContext(),R.layout.applicant_recycler_itm,null);
            return new ApplicantSuccessActivity.ItemViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Guards against an empty list; getItemCount reads the same list, so it also reports
            // zero then.
            if (luckyList.size()>0) {
                final ProbationMXBean.ListBean model = luckyList.get(position);
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder mHolder = (ItemViewHolder) holder;
                    mHolder.nameView.setText("                             " + model.getGoodsName());
                    mHolder.typeView.setText("幸运试用");
                    // Prefixing the string literal selects the CharSequence setText overload, so
                    // the price is shown as text whatever its numeric type.
                    mHolder.newPriceView.setText("" + model.getGoodsPrice());
                    Glide.with(ApplicantSuccessActivity.this)
                            .load(model.getGoodsImage())
                            .bitmapTransform(new Transformation[]{new GlideCircleTransform(ApplicantSuccessActivity.this)})
                            .error(R.drawable.img_goodszanwei_z)
                            .into(mHolder.imageView);
                    mHolder.userNumberView.setText(model.getLuckyShareNum() + "人申请");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ApplicantSuccessActivity.this, ProbationJMPBActivity.class);
                            intent.putExtra("freeID", model.getFreeID());
                            intent.putExtra("ProbationDingwei", "0");//定位标识
                            // startIfLoggedIn decides whether the detail screen opens; finish()
                            // below runs either way and closes this screen.
                            LoginChecker.startIfLoggedIn(ApplicantSuccessActivity.this, intent);

                            finish();
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return luckyList==null?0:luckyList.size();
        }
    }

    /**
     * Mirrors LuckyAdapter over freeList with the free trial label; the applicant count here also
     * comes from getLuckyShareNum.
     */
    protected class FreeAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mView=View.inflate(parent.getContext(),R.layout.applicant_recycler_itm,null);
            return new ApplicantSuccessActivity.ItemViewHolder(mView);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (freeList.size()>0) {
                final ProbationMXBean.ListBean model = freeList.get(position);
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder mHolder = (ItemViewHolder) holder;
                    mHolder.nameView.setText("                             " + model.getGoodsName());
                    mHolder.typeView.setText("免费试用");
                    mHolder.newPriceView.setText("" + model.getGoodsPrice());
                    Glide.with(ApplicantSuccessActivity.this).load(model.getGoodsImage()).bitmapTransform(new Transformation[]{new GlideCircleTransform(ApplicantSuccessActivity.this)}).
                            error(R.drawable.img_goodszanwei_z).into(mHolder.imageView);
                    mHolder.userNumberView.setText(model.getLuckyShareNum() + "人申请");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ApplicantSuccessActivity.this, ProbationJMPBActivity.class);
                            intent.putExtra("freeID", model.getFreeID());
                            intent.putExtra("ProbationDingwei", "0");//定位标识
                            LoginChecker.startIfLoggedIn(ApplicantSuccessActivity.this, intent);
                            finish();
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return freeList==null?0:freeList.size();
        }
    }
    /**
     * Looks up the item views once per inflated row, so binding does not search the view tree
     * again.
     */
    protected class ItemViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;
        private TextView nameView;
        private TextView oldPriceView;
        private TextView newPriceView;
        private TextView typeView;
        private TextView userNumberView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.applicant_recycleritm_imag);
            nameView = itemView.findViewById(R.id.applicant_recycleritm_name);
            oldPriceView = itemView.findViewById(R.id.applicant_recycleritm_oldprice);
            newPriceView = itemView.findViewById(R.id.applicant_recycleritm_newprice);
            typeView = itemView.findViewById(R.id.applicant_recycleritm_type);
            userNumberView = itemView.findViewById(R.id.applicant_recycleritm_usernumber);
        }
    }
    /**
     * 免费试用列表
     * */
    private void loadFreeList(String state, boolean isLoadMore) {
        // isLoadMore true resets to page 1, restores freeHasMore and makes the response replace
        // freeList; false appends the next page, or returns at once when freeHasMore is already
        // false.
        if (isLoadMore){
            freePage = 1;
            freeHasMore = true;
        }else if (!freeHasMore){
            return;
        }
        // Requests pages of 20 rows for the given state; the call runs on the io scheduler and
        // results come back on the Android main thread.
        ServiceFactory.getCouponApi().getFreeGoodsList(freePage, 20,state).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }


            @Override
            public void onError(Throwable e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                // A failure is logged and shows a generic toast; the paging counters stay
                // unchanged, so a later call retries the same page.
                ToastUtils.showToast(ApplicantSuccessActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleFreeResponse((ResponseModel<ProbationMXBean>) o);
            }
            void handleFreeResponse(ResponseModel<ProbationMXBean> model) {
                if (model.getCodeStatus() == 1) {
                    if (isLoadMore) {
                        freeList.clear();
                        if (model.data.getList() != null && model.data.getList().size() != 0)
                            freeList.addAll(model.data.getList());
                    } else {
                        if (model.data.getList() != null && model.data.getList().size() != 0)
                            freeList.addAll(model.data.getList());
                    }
                    freeAdapter.notifyDataSetChanged();
                    // Paging stops when the response has no list or the loaded rows reach
                    // totalCount: with a total of 45, pages of 20 give 20, 40, then 45, and 45 >=
                    // 45 clears freeHasMore.
                    if (model.data.getList() == null || freeList.size() >= model.data.getTotalCount()) {
                        freeHasMore = false;
                    }
                    freeTotal = model.data.getTotalCount();
                    // The page advances after every successful response, including an empty one.
                    freePage++;
                } else
                    ToastUtils.showToast(ApplicantSuccessActivity.this, model.getMessage());

            }
        });
}
    /**
     * 幸运试用列表
     * */
    private void loadLuckyList(String state, boolean isLoadMore) {
        // Same reset and early-return rules as loadFreeList, applied to the lucky counters.
        if (isLoadMore){
            luckyPage = 1;
            luckyHasMore = true;
        }else if (!luckyHasMore){
            return;
        }
        // Same endpoint as the free list; only the state argument, the page counter and the target
        // list differ.
        ServiceFactory.getCouponApi().getFreeGoodsList(luckyPage,20,state).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }


            @Override
            public void onError(Throwable e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                // As in the free loader, a failure leaves the lucky counters unchanged.
                ToastUtils.showToast(ApplicantSuccessActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleLuckyResponse((ResponseModel<ProbationMXBean>) o);
            }

            void handleLuckyResponse(ResponseModel<ProbationMXBean> model) {
                if (model.getCodeStatus() == 1) {
                    if (isLoadMore) {
                        luckyList.clear();
                        if (model.data.getList() != null && model.data.getList().size() != 0)
                            luckyList.addAll(model.data.getList());
                    } else {
                        if (model.data.getList() != null && model.data.getList().size() != 0)
                            luckyList.addAll(model.data.getList());
                    }
                    luckyAdapter.notifyDataSetChanged();
                    // Same stop rule as the free list, measured against luckyList.
                    if (model.data.getList() == null || luckyList.size() >= model.data.getTotalCount()) {
                        luckyHasMore = false;
                    }
                    luckyTotal = model.data.getTotalCount();
                    luckyPage++;
                } else
                    ToastUtils.showToast(ApplicantSuccessActivity.this, model.getMessage());


            }
        });
    }

}
