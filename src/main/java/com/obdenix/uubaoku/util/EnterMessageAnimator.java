/*
 * Shows live-room banners for users entering and for gifts: each call inflates a row, adds it to a
 * LinearLayout carried by the message bean, and slides it in with a TranslateAnimation. Both
 * layouts sit in static fields, so the last non-null layout from any bean serves later calls and
 * the two showing checks. When a banner ends, it drops the head of AppConfig.USER_ENTER_LIST or
 * GIFT_ENTER_LIST and calls the listener, so callers show the next queued message from that
 * callback. AppConfig.isGiftShowing is set while a gift banner animates and cleared when it
 * settles.
 */
package com.obdenix.uubaoku.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.livestream.model.GiftEnterMsgBean;
import com.obdenix.uubaoku.module.livestream.model.UserEnterMsgBean;

/*
 * 直播间用户进入与礼物提示的动画显示
 */
public class EnterMessageAnimator {

	private static EnterMessageAnimator instance;

	private EnterMessageAnimator() {
	};

	/**
	 * Creates the single instance lazily; the second null check inside the lock stops two threads
	 * that both saw null from each constructing one.
	 */
	public static EnterMessageAnimator getInstance() {
		if (instance == null) {
			synchronized (EnterMessageAnimator.class) {
				if (instance == null) {
					instance = new EnterMessageAnimator();
				}
			}
		}
		return instance;
	}

	/**
	 * Static, so every caller shares them; a bean without a layout reuses the one stored by an
	 * earlier call.
	 */
	private static LinearLayout userEnterLayout;
	private static LinearLayout giftEnterLayout;
	public interface OnUserEnterFinishedListener {
		void onUserEnterFinished();
	}
	/**
	 * With a null bean or an empty message, nothing is shown and the listener is never called, so
	 * the queue does not advance.
	 */
	public void showUserEnter(final Context context, final UserEnterMsgBean userEnterMsgBean, final OnUserEnterFinishedListener listener) {
		if(App.getContext() == null || userEnterMsgBean == null){
			return;
		}
		if (TextUtils.isEmpty(userEnterMsgBean.getMsg())) {
			return;
		}
		if (userEnterMsgBean.getLayuserenter() != null) {
			userEnterLayout = userEnterMsgBean.getLayuserenter();
		}

		LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; it is attached only by the addView below, when a layout is
		// known.
		View view = inflaterDl.inflate(R.layout.item_message_userenter, null, false);
		TextView tet_massage = (TextView) view.findViewById(R.id.tet_massage);
		// A purchase notice containing both "在买" and "号商品" is always yellow, whatever its type;
		// otherwise types 0, 1 and any unlisted value such as 7 fall to green.
		if (userEnterMsgBean.getMsg().contains("在买") && userEnterMsgBean.getMsg().contains("号商品")) {
			tet_massage.setBackgroundResource(R.drawable.shape_toast_customuserenter_yellow);
		} else {
			if (userEnterMsgBean.getType()==0||userEnterMsgBean.getType()==1) {
				tet_massage.setBackgroundResource(R.drawable.shape_toast_customuserenter_green);
			} else if (userEnterMsgBean.getType()==2) {
				tet_massage.setBackgroundResource(R.drawable.shape_toast_customuserenter_fen);
			} else if (userEnterMsgBean.getType()==3) {
				tet_massage.setBackgroundResource(R.drawable.shape_toast_customuserenter_blue);
			}else if (userEnterMsgBean.getType()==4) {
				tet_massage.setBackgroundResource(R.drawable.shape_toast_customuserenter_red);
			}else if (userEnterMsgBean.getType()==5) {
				tet_massage.setBackgroundResource(R.drawable.shape_toast_customuserenter_yellow);
			}else{
				tet_massage.setBackgroundResource(R.drawable.shape_toast_customuserenter_green);
			}
		}
		tet_massage.setText(userEnterMsgBean.getMsg());

		// The cast holds only while the anim resource's root is a translate element; any other
		// root throws ClassCastException.
		final TranslateAnimation userEnterInAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.slide_userjion_in);
		if (userEnterLayout != null) {
			userEnterLayout.addView(view);
		}
		view.startAnimation(userEnterInAnim);
		userEnterInAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (userEnterLayout != null) {
					// After the slide-in ends, the banner stays for 1500 ms, then the layout is
					// cleared and the queue head dropped before the listener asks for the next
					// message.
					userEnterLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							userEnterLayout.removeAllViews();
							AppConfig.USER_ENTER_LIST.remove(0);
							// 当整个提示下来完之后需要弹出下一个提示回调
							if (listener != null) {
								listener.onUserEnterFinished();
							}
						}
					}, 1500);
				}
			}
		});
	}
	public interface OnGiftEnterFinishedListener {
		void onGiftEnterFinished();
	}
	/**
	 * Puts the gift banner first in the gift layout and slides it in. With no layout yet, nothing
	 * starts and neither listener fires, so the queue does not advance.
	 */
	public void showGiftEnter(final Context context, final GiftEnterMsgBean giftEnterMsgBean, final OnGiftEnterFinishedListener listener) {
		if(App.getContext() == null || giftEnterMsgBean == null){
			return;
		}

		if (TextUtils.isEmpty(giftEnterMsgBean.getGiftName())) {
			return;
		}
		if (giftEnterMsgBean.getLaygiftenter() != null) {
			giftEnterLayout = giftEnterMsgBean.getLaygiftenter();
		}

		LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflaterDl.inflate(R.layout.item_message_giftenter, null, false);
		TextView tet_username = (TextView) view.findViewById(R.id.tet_username);
		ImageView img_gift = (ImageView) view.findViewById(R.id.img_gift);
		TextView tet_giftnum = (TextView) view.findViewById(R.id.tet_giftnum);

		tet_username.setText(giftEnterMsgBean.getUserName());
		// A count of 3 displays as "x3".
		tet_giftnum.setText("x" + giftEnterMsgBean.getGiftNum());
		Glide.with(context).load(giftEnterMsgBean.getGiftImgUrl()).into(img_gift);

		final TranslateAnimation inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.slide_userjion_in);
		final TranslateAnimation outAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.slide_userjion_out);

		if (giftEnterLayout != null) {
			// Index 0 puts the new banner on top and pushes older rows down, so child 0 below is
			// always this view.
			giftEnterLayout.addView(view, 0);
		}
		if (giftEnterLayout != null && giftEnterLayout.getChildCount() > 0) {
			giftEnterLayout.getChildAt(0).startAnimation(inAnim);
		}
		inAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {// 动画开始
				AppConfig.isGiftShowing = true;
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (giftEnterLayout != null) {
					// With more than one gift queued, every row slides out on the shared outAnim;
					// its end listener then dequeues and notifies, so this branch returns without
					// doing either.
					if (AppConfig.GIFT_ENTER_LIST != null && AppConfig.GIFT_ENTER_LIST.size() > 1) {
						giftEnterLayout.getChildAt(0).startAnimation(outAnim);
						if (giftEnterLayout.getChildCount() > 1) {
							for (int i = 1; i < giftEnterLayout.getChildCount(); i++) {
								giftEnterLayout.getChildAt(i).startAnimation(outAnim);
							}
						}
						return;
					} else {
						// At most the current gift is queued here: the rows are cleared 1000 ms
						// later only if the queue is empty by then, so a gift added meanwhile
						// keeps its row.
						AppConfig.isGiftShowing = false;
						giftEnterLayout.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (AppConfig.GIFT_ENTER_LIST != null && AppConfig.GIFT_ENTER_LIST.size() == 0) {
									giftEnterLayout.removeAllViews();
								}
							}
						}, 1000);
						if (AppConfig.GIFT_ENTER_LIST != null && AppConfig.GIFT_ENTER_LIST.size() > 0) {
							AppConfig.GIFT_ENTER_LIST.remove(0);
						}
						if (listener != null) {
							listener.onGiftEnterFinished();
						}
					}
				}
			}
		});
		outAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				AppConfig.isGiftShowing = false;
				if (giftEnterLayout != null) {
					// Keeps only the top two rows; removing from the last index down stops indices
					// from shifting, so 4 children loses index 3 then 2, leaving 0 and 1.
					if (giftEnterLayout.getChildCount() > 2) {
						for (int i = giftEnterLayout.getChildCount() - 1; i >= 2; i--) {
							giftEnterLayout.removeViewAt(i);
						}
					} else {
						giftEnterLayout.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (AppConfig.GIFT_ENTER_LIST != null && AppConfig.GIFT_ENTER_LIST.size() == 0) {
									giftEnterLayout.removeAllViews();
								}
							}
						}, 1000);
					}
					if (AppConfig.GIFT_ENTER_LIST != null && AppConfig.GIFT_ENTER_LIST.size() > 0) {
						AppConfig.GIFT_ENTER_LIST.remove(0);
					}
					if (listener != null) {
						listener.onGiftEnterFinished();
					}
				}
			}
		});
	}
	/**
	 * 是否有用户进入直播间显示在界面
	 * @return
	 */
	public static boolean isUserEnterShowing() {
		// Stays true through the 1500 ms hold, since the row is removed only after it.
		return userEnterLayout != null && userEnterLayout.getChildCount() > 0;
	}
	/**
	 * 是否有用户赠送礼物显示在界面
	 * @return
	 */
	public static boolean isGiftEnterShowing() {
		// Also needs isGiftShowing, so rows left in the layout after a banner finishes do not
		// count as showing.
		return giftEnterLayout != null && giftEnterLayout.getChildCount() > 0 && AppConfig.isGiftShowing;
	}
}
