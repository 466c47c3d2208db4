/*
 * Shows a commission ranking. loadRanking requests the ranking for the current user, and
 * bindRanking fills the user's own row, the three podium slots and the scrolling list. rankItems
 * is the same list object handed to RankingAdapter in initViews, so initViews must run before
 * loadRanking. Entries from index 3 on are appended to that list, followed by
 * notifyDataSetChanged. The subscription is added to rxSubscriptions from BaseActivity.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.MoneyTreeService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.adapter.RankingAdapter;
import com.obdenix.uubaoku.module.capitalaccount.model.PaihangBean;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FuliPaihangActivity extends BaseActivity implements View.OnClickListener
{

	protected ImageView backImage;
	protected RelativeLayout finishLayout;
	protected ImageView user2Image;
	protected TextView name2Text;
	protected TextView money2Text;
	protected ImageView user1Image;
	protected TextView name1Text;
	protected TextView money1Text;
	protected ImageView user3Image;
	protected TextView name3Text;
	protected TextView money3Text;
	protected RecyclerView rankList;
	protected TextView rankText;
	protected ImageView userImage;
	protected TextView userNameText;
	protected TextView userMoneyText;
	/**
	 * Created when the activity object is built, before initData runs.
	 */
	private final MoneyTreeService apiService = ServiceFactory.getOrderApi();
	private RankingAdapter rankAdapter;
	/**
	 * Shared by reference with rankAdapter. It starts empty and is only appended to, once per
	 * successful load.
	 */
	List<PaihangBean.ListBean> rankItems;

	@Override
	protected void initData(Bundle savedInstanceState)
	{
		ActivityUtil.setStatusBarDarkFont(this, true);
		initViews();
		loadRanking();
	}

	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.rel_finish)
		{
			finish();
		}
	}


	private void initViews()
	{
		// The list must exist before the adapter is built from it just below.
		rankItems = new ArrayList<>();
		backImage = (ImageView) findViewById(R.id.img_back_left_finish);

		finishLayout = (RelativeLayout) findViewById(R.id.rel_finish);
		finishLayout.setOnClickListener(this);

		user2Image = (ImageView) findViewById(R.id.img_user2);
		name2Text = (TextView) findViewById(R.id.tet_name2);
		money2Text = (TextView) findViewById(R.id.tet_money2);

		user1Image = (ImageView) findViewById(R.id.img_user1);
		name1Text = (TextView) findViewById(R.id.tet_name1);
		money1Text = (TextView) findViewById(R.id.tet_money1);

		user3Image = (ImageView) findViewById(R.id.img_user3);
		name3Text = (TextView) findViewById(R.id.tet_name3);
		money3Text = (TextView) findViewById(R.id.tet_money3);

		rankList = (RecyclerView) findViewById(R.id.rec_paihang);

		rankText = (TextView) findViewById(R.id.tet_paiming);
		userImage = (ImageView) findViewById(R.id.img_user);
		userNameText = (TextView) findViewById(R.id.tet_userName);
		userMoneyText = (TextView) findViewById(R.id.tet_usermoney);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		rankList.setLayoutManager(layoutManager);
		rankAdapter = new RankingAdapter(this, rankItems);
		rankList.setAdapter(rankAdapter);
	}

	private void loadRanking()
	{
		Observable<ResponseModel<PaihangBean>> observable = apiService.getPaihangInfo(App.getInstance().getCurrentUserId());
		// A null observable ends the load silently, leaving the podium and the list unfilled.
		if(observable == null)
			return;
		Subscription subscription = observable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseModel<PaihangBean>>()
				{
					@Override
					public void onCompleted()
					{

					}

					@Override
					public void onError(Throwable e)
					{
						e.printStackTrace();
						// Failures only log and toast; no view is changed.
						ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后重试");
					}

					@Override
					public void onNext(ResponseModel<PaihangBean> model)
					{
						bindRanking(model);
					}

					// the first three places get their own views, the rest go into the list
					public void bindRanking(ResponseModel<PaihangBean> model)
					{
						// Only status 1 binds data. Any other status shows the server message and
						// leaves every view untouched.
						if(model.getCodeStatus() == 1)
						{
							// Rank 0 is shown as two spaces instead of a number, so a user with no
							// place shows an empty rank.
							if(model.data.getCurrentUser().getRankNo()==0){
								rankText.setText("  ");
							}else {
								rankText.setText(model.data.getCurrentUser().getRankNo() + "");
							}
							userNameText.setText(model.data.getCurrentUser().getNickName() + "");
							// Concatenating "" turns the commission value into display text.
							userMoneyText.setText(model.data.getCurrentUser().getTotalCommission() + "");
							// The avatar is drawn with all corners rounded; no error image is set.
							Glide.with(FuliPaihangActivity.this).load(model.data.getCurrentUser().getFaceImage()).bitmapTransform(new RoundedCornersTransformation(FuliPaihangActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
									.into(userImage);
							// Index 0 to 2 are read only when the list holds them.
							if (model.data.getList().size() > 0) {
							Glide.with(FuliPaihangActivity.this).load(model.data.getList().get(0).getFaceImg()).bitmapTransform(new RoundedCornersTransformation(FuliPaihangActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
									.into(user1Image);
							// A null nickname leaves name1Text as it was, while the photo and the
							// commission still update.
							if(model.data.getList().get(0).getNickName()!=null) {
								// Names longer than four characters are cut. For example,
								// "Sunflower" becomes "Sunf...", while a four-character name stays
								// whole.
								if (model.data.getList().get(0).getNickName().length() > 4) {
									name1Text.setText(model.data.getList().get(0).getNickName().substring(0, 4) + "...");
								} else
									name1Text.setText(model.data.getList().get(0).getNickName() + "");
								}

							// The commission is set whether or not a nickname was present.
							money1Text.setText(model.data.getList().get(0).getTotalCommission() + "");
							}
							if (model.data.getList().size() > 1) {
							// Index 1 fills the views numbered 2 and index 2 fills those numbered
							// 3, so each view pair follows list order.
							Glide.with(FuliPaihangActivity.this).load(model.data.getList().get(1).getFaceImg()).bitmapTransform(new RoundedCornersTransformation(FuliPaihangActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
									.into(user2Image);
							if(model.data.getList().get(1).getNickName()!=null) {
								if (model.data.getList().get(1).getNickName().length() > 4) {
									name2Text.setText(model.data.getList().get(1).getNickName().substring(0, 4) + "...");
								} else
									name2Text.setText(model.data.getList().get(1).getNickName() + "");
							}money2Text.setText(model.data.getList().get(1).getTotalCommission() + "");
							}
							if (model.data.getList().size() > 2) {
							Glide.with(FuliPaihangActivity.this).load(model.data.getList().get(2).getFaceImg()).bitmapTransform(new RoundedCornersTransformation(FuliPaihangActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
									.into(user3Image);
							if(model.data.getList().get(2).getNickName()!=null) {
								if (model.data.getList().get(2).getNickName().length() > 4) {
									name3Text.setText(model.data.getList().get(2).getNickName().substring(0, 4) + "...");
								} else
									name3Text.setText(model.data.getList().get(2).getNickName() + "");
							}money3Text.setText(model.data.getList().get(2).getTotalCommission() + "");
							}
							// Only positions from index 3 on reach the list. A response of five
							// entries appends items 3 and 4; three or fewer append nothing.
							for (int i = 3; i < model.data.getList().size(); i++)
								rankItems.add(model.data.getList().get(i));

							// A single notify runs after all appends, so the adapter redraws once
							// per load.
							rankAdapter.notifyDataSetChanged();
						}
						else
						{
							ToastUtils.showToast(getApplicationContext(), model.getMessage());
						}
					}

				});

		// The subscription is registered here, after subscribe returns.
		rxSubscriptions.add(subscription);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_fulipaihang;

	}

}
