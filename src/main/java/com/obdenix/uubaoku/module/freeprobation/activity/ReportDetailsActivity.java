/*
 * Shows one trial report with its author, content, images and the faces of users who praised it,
 * and lets the current user praise it once. initData takes the report id and user id from the
 * intent, finds the views in initViews and, when both ids are present, calls
 * loadReportDetail(false) to fill every view. The report images and praise users live in two lists
 * owned by the activity and read by ImageAdapter and FaceAdapter, so the lists are refilled before
 * either adapter is notified. A praise tap calls praise. On success it marks the report as
 * praised, posts an EmptyHolderThree event and calls loadReportDetail(true) to refresh only the
 * praise counts.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.EmptyHolderThree;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.freeprobation.model.ReportDetailBean;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * Class 试用报告详情
 * @变量
 *    reportImages: 报告图片;
 *    praiseUsers; 点赞用户;
 */
public class ReportDetailsActivity extends BaseActivity implements View.OnClickListener
{
    protected TextView titleText;

    protected LinearLayout closeLayout;

    protected ImageView faceView;

    protected TextView reportTitleView;

    protected TextView nameView;

    protected TextView typeView;

    protected TextView contentView;

    /**
     * contentView and contentView1 each show one half of the report text.
     */
    protected TextView contentView1;

    protected TextView timeView;

    protected TextView lookNumberView;

    protected TextView zanNumberView;

    protected ImageView zanImageView;

    /**
     * Shows the count with the "人点赞" suffix, while zanNumberView shows the bare count; both are
     * updated by every load.
     */
    protected TextView zanNumberView1;

    protected RecyclerView imageRecycler;

    protected RecyclerView faceRecycler;

    private ImageAdapter imageAdapter;
    private FaceAdapter faceAdapter;
    /**
     * Backing lists for FaceAdapter and ImageAdapter. They are created once in initData and
     * cleared and refilled in place on a full load, so the adapters keep the same references.
     */
    private List<ReportDetailBean.PraiseUserListBean> praiseUsers;
    private List<String> reportImages;
    /**
     * Both ids are sent with the detail request and the praise request. If either is empty by
     * StringUtils.isEmpty, no request is made.
     */
    private String reportId = "";
    private String userId = "";
    /**
     * Taken from the server on a full load, and set after a successful praise. While true, no
     * praise request is sent.
     */
    private boolean isPraised = false;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_reportdetails;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        //接受传值;
        reportId = getIntent().getStringExtra("ReportId");  //报告ID
        userId = getIntent().getStringExtra("UserId");
        // The lists must exist before initViews attaches the adapters, because getItemCount reads
        // their sizes.
        reportImages = new ArrayList<>();
        praiseUsers = new ArrayList<>();

        // imageAdapter is built here and attached in initViews, while faceAdapter is built inside
        // initViews.
        imageAdapter = new ImageAdapter();

        initViews();

        // Without both ids the screen keeps its static title and empty lists, and the praise icon
        // still responds to taps.
        if (StringUtils.isEmpty(reportId) || StringUtils.isEmpty(userId))
        {
            return;
        }
        loadReportDetail(false);
    }

    @Override
    public void onClick(View view)
    {
        // Only the close layout and the praise icon use this listener; taps on any other view do
        // nothing here.
        if (view.getId() == R.id.ll_close)
        {
            finish();
        }
        //点赞
        else if (view.getId() == R.id.reportdetails_img_zan)
        {
            // isPraised reflects the last full load or a successful praise. Once it is true, a tap
            // only shows a toast.
            if (!isPraised)
            {
                praise();
            } else
            {
                ToastUtils.showToast(this, "您已经点过赞了！");
            }
        }
    }

    private void initViews()
    {
        titleText = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        faceView = (ImageView) findViewById(R.id.reportdetails_face);
        reportTitleView = (TextView) findViewById(R.id.reportdetails_title);
        nameView = (TextView) findViewById(R.id.reportdetails_name);
        typeView = (TextView) findViewById(R.id.reportdetails_type);
        contentView = (TextView) findViewById(R.id.reportdetails_content);
        contentView1 = (TextView) findViewById(R.id.reportdetails_content1);
        timeView = (TextView) findViewById(R.id.reportdetails_time);
        lookNumberView = (TextView) findViewById(R.id.reportdetails_look_number);
        zanNumberView = (TextView) findViewById(R.id.reportdetails_zan_number);
        zanImageView = (ImageView) findViewById(R.id.reportdetails_img_zan);
        zanNumberView1 = (TextView) findViewById(R.id.reportdetails_zan_number1);
        imageRecycler = (RecyclerView) findViewById(R.id.reportdetails_recycler_img);
        faceRecycler = (RecyclerView) findViewById(R.id.reportdetails_recycler_face);

        titleText.setText("试用报告");
        closeLayout.setOnClickListener(this);
        zanImageView.setOnClickListener(this);

        //瀑布流
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //水平布局
        LinearLayoutManager faceManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        faceAdapter = new FaceAdapter();

        // Report images flow in a staggered vertical grid of 2 columns, while praise faces scroll
        // in one horizontal row.
        imageRecycler.setLayoutManager(manager);
        imageRecycler.setAdapter(imageAdapter);

        faceRecycler.setLayoutManager(faceManager);
        faceRecycler.setAdapter(faceAdapter);
    }

    /**
     * 加载试用报告详情
     * @param isPraise 为 true 时仅刷新点赞数相关的信息
     */
    private void loadReportDetail(final boolean isPraise)
    {
        // Both modes send the same request and receive the full detail; isPraise only decides how
        // much of it is applied. The subscription is added to rxSubscriptions from BaseActivity.
        Subscription subscription = ServiceFactory.getCouponApi()
                .getFreeTryReportDetail(reportId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        ToastUtils.showToast(ReportDetailsActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object response)
                    {
                        handleReportDetail((ResponseModel<ReportDetailBean>) response);
                    }

                    public void handleReportDetail(ResponseModel<ReportDetailBean> response)
                    {
                        // A status other than 1 shows the server message with "!" appended and
                        // changes no view.
                        if (response.getCodeStatus() != 1)
                        {
                            ToastUtils.showToast(ReportDetailsActivity.this, response.message + "!");
                            return;
                        }

                        ReportDetailBean bean = response.data;

                        // A praise refresh touches only the two count views and leaves the lists,
                        // the icon and isPraised as praise() set them.
                        if (isPraise)
                        {
                            //点赞相关信息: 点赞数 和 xxx人已点赞, 不刷新RecyclerView;
                            zanNumberView.setText(bean.getPraiseNum() + "");
                            zanNumberView1.setText(bean.getPraiseNum() + "人点赞");

                        } else
                        {
                            // Clearing both lists before adding keeps a reload from duplicating
                            // images or faces.
                            reportImages.clear();
                            praiseUsers.clear();

                            // An empty image list from the server leaves reportImages empty, so
                            // the grid shows nothing.
                            if (bean.getReportImages().size() > 0)
                            {
                                reportImages.addAll(bean.getReportImages());
                            }

                            //点赞用户
                            praiseUsers.addAll(response.data.getPraiseUserList());

                            //时间格式处理
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
                            // Formats the creation time with the pattern yyyy-MM-dd-HH:mm:ss,
                            // which puts a dash between the date and the time.
                            timeView.setText(sdf.format(bean.getCreateTime().getTime()));

                            //浏览数
                            lookNumberView.setText(bean.getClickNum() + "");

                            zanNumberView.setText(bean.getPraiseNum() + "");
                            zanNumberView1.setText(bean.getPraiseNum() + "人点赞");

                            //用户头像
                            Glide.with(ReportDetailsActivity.this)
                                    .load(bean.getFaceImg())
                                    .bitmapTransform(new GlideCircleTransform(ReportDetailsActivity.this))
                                    .error(R.drawable.img_touxiang_zanwei)
                                    .into(faceView);

                            //报告标题
                            reportTitleView.setText(bean.getReportTitle());

                            //用户昵称
                            nameView.setText("@" + bean.getNickName());

                            //是否点过赞, 影响点赞图标
                            isPraised = bean.isIsPrize();
                            // The server's flag replaces any local value, so the icon is
                            // img_dianzan_y when praised and img_dianzan otherwise.
                            if (isPraised)
                            {
                                zanImageView.setBackgroundResource(R.drawable.img_dianzan_y);
                            } else
                            {
                                zanImageView.setBackgroundResource(R.drawable.img_dianzan);
                            }

                            //评测等级
                            String degreeName = "";
                            // Maps the degree codes "1" to "4" to their labels; any other code
                            // leaves typeView empty.
                            switch (bean.getDegreeName())
                            {
                                case "1":
                                    degreeName = "一级评测师";
                                    break;
                                case "2":
                                    degreeName = "二级评测师";
                                    break;
                                case "3":
                                    degreeName = "三级评测师";
                                    break;
                                case "4":
                                    degreeName = "四级评测师";
                                    break;
                            }
                            typeView.setText(degreeName);

                            //试用报告;
                            String str = bean.getReportContent();

                            //分两截显示;
                            if (str.length() % 2 == 0)
                            {
                                // The text is split at length / 2 with integer division, so an odd
                                // length puts the extra character in the second half. For example,
                                // 7 characters give 3 and 4, and 6 characters give 3 and 3.
                                contentView.setText(str.substring(0, str.length() / 2));
                                contentView1.setText(str.substring(str.length() / 2, str.length()));
                            } else
                            {
                                contentView.setText(str.substring(0, str.length() / 2));
                                contentView1.setText(str.substring(str.length() / 2, str.length()));
                            }


                            // The adapters are notified only after both lists are refilled,
                            // because onBindViewHolder reads them by position.
                            imageAdapter.notifyDataSetChanged();
                            faceAdapter.notifyDataSetChanged();
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }  //loadReportDetail

    /**
     * 点赞
     */
    protected void praise()
    {
        // Sends a praise of reportId by userId. isPraised changes only when a reply with status 1
        // arrives.
        Subscription subscription = ServiceFactory.getCouponApi()
                .AddReportPrize(reportId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        ToastUtils.showToast(ReportDetailsActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object response)
                    {
                        handlePraiseResult((ResponseModel<String>) response);
                    }

                    public void handlePraiseResult(ResponseModel<String> response)
                    {
                        if (response.getCodeStatus() == 1)
                        {
                            // Marks the report as praised and switches the icon at once, before
                            // the count refresh returns. Then loadReportDetail(true) refreshes the
                            // counts, and an EmptyHolderThree event goes to the default EventBus.
                            isPraised = true;
                            zanImageView.setBackgroundResource(R.drawable.img_dianzan_y);

                            //只刷新点赞相关的内容;
                            loadReportDetail(true);

                            //点赞成功后发送事件;
                            EventBus.getDefault().post(new EmptyHolderThree());

                            ToastUtils.showToast(ReportDetailsActivity.this, "点赞成功！");
                            return;
                        }
                        // Any other status shows the server message with a full-width "！"
                        // appended. isPraised stays false, so a later tap sends the request again.
                        ToastUtils.showToast(ReportDetailsActivity.this, response.getMessage() + "！");
                    }
                });
        rxSubscriptions.add(subscription);
    }

    /**
     * Shows one grid cell per entry of reportImages, each loaded by Glide with img_goodszanwei_z
     * on error.
     */
    protected class ImageAdapter extends RecyclerView.Adapter
    {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reportdetails_recycler_itm, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // Binds only when the list has entries and the holder is an ImageViewHolder; position
            // indexes reportImages directly.
            if (reportImages.size() > 0 && holder instanceof ImageViewHolder)
            {
                Glide.with(ReportDetailsActivity.this)
                        .load(reportImages.get(position))
                        .error(R.drawable.img_goodszanwei_z)
                        .into(((ImageViewHolder) holder).itemImage);
            }
        }

        @Override
        public int getItemCount()
        {
            return reportImages.size();
        }
    }


    /**
     * Shows the avatars of the praise users, cropped to circles by GlideCircleTransform, with
     * img_touxiang_zanwei on error.
     */
    protected class FaceAdapter extends RecyclerView.Adapter
    {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reportdetails_faceitm, parent, false);
            return new FaceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            // With no praise users nothing is bound; getItemCount is 0 in that case anyway.
            if (praiseUsers.size() <= 0)
            {
                return;
            }

            if (holder instanceof FaceViewHolder)
            {
                ReportDetailBean.PraiseUserListBean itm = praiseUsers.get(position);
                Glide.with(ReportDetailsActivity.this)
                        .load(itm.getFaceImage())
                        .bitmapTransform(new GlideCircleTransform(ReportDetailsActivity.this))
                        .error(R.drawable.img_touxiang_zanwei)
                        .into(((FaceViewHolder) holder).faceImage);
            }
        }

        @Override
        public int getItemCount()
        {
            // Shows at most five faces: with 8 praise users the count is 5, and positions 0 to 4
            // bind the first five entries.
            if (praiseUsers.size() > 5)
            {
                return 5;
            }
            return praiseUsers.size();
        }
    }


    /**
     * Holds the single image view of one reportdetails_recycler_itm row.
     */
    protected class ImageViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView itemImage;

        public ImageViewHolder(View itemView)
        {
            super(itemView);
            itemImage = (ImageView) itemView.findViewById(R.id.reportdetails_itm_imag);
        }
    }


    /**
     * Holds the single avatar view of one reportdetails_faceitm row.
     */
    protected class FaceViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView faceImage;

        public FaceViewHolder(View itemView)
        {
            super(itemView);
            faceImage = (ImageView) itemView.findViewById(R.id.reportdetails_faceitmimg);
        }
    }

}
