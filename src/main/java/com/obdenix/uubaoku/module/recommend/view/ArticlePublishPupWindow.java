/*
 * Builds and immediately shows a full-screen popup for starting a post: it fills in the user's
 * avatar, name and a count of stored drafts, dims the host activity while visible and restores it
 * on dismiss. Close and option taps are forwarded through OnPublishActionListener, while the draft
 * label opens DraftListActivity by itself. Because the constructor already shows the window, the
 * caller sets the listener afterwards, and it has to be set before the user taps close or an
 * option.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.NewDraftBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.recommend.activity.DraftListActivity;

/*
投稿分享
 * */
public class ArticlePublishPupWindow extends PopupWindow {


    private ImageView userIconView;
    /**
     * These views are public so a caller can change their text or state after construction.
     */
    public TextView usernameView;
    public TextView draftView;
    public TextView uploadImageView;
    public TextView uploadVideoView;
    public TextView reviewView;
    private ImageView closeView;
    private Context context;

    /*
    *
    *
    * 投稿发布弹窗的触发事件
    *
    * */

    private OnPublishActionListener listener;

    /**
     * Both callbacks only report the tap; the popup stays open until the caller dismisses it.
     */
    public interface OnPublishActionListener {
        void onCloseClicked();

        void onOptionClicked(int option);//option 0: 上传图片; 1：上传视频；2：评价
    }


    /**
     * The context must be an Activity that is also a BaseActivity, since initView casts it to both
     * to dim the window and to find the anchor view.
     */
    public ArticlePublishPupWindow(Context c) {
        context = c;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_articlepublishpup, null);
        setContentView(view);

        userIconView = (ImageView) view.findViewById(R.id.img_usericon);
        usernameView = (TextView) view.findViewById(R.id.tet_username);
        draftView = (TextView) view.findViewById(R.id.tet_userreadatticle);
        uploadImageView = (TextView) view.findViewById(R.id.tet_upimg);
        uploadVideoView = (TextView) view.findViewById(R.id.tet_upvideo);
        reviewView = (TextView) view.findViewById(R.id.tet_pingjia);
        closeView = (ImageView) view.findViewById(R.id.img_close);

        // If the avatar load fails, the placeholder drawable is shown instead.
        Glide.with(context).load(App.getInstance().getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(userIconView);
        usernameView.setText(App.getInstance().getUserName());
        NewDraftBeanDao dao = DatabaseManager.getCache().getNewDraftBeanDao();
        // The count comes from loading every stored draft once, here, so the label does not change
        // while the popup is open; with 3 stored drafts it ends in (3).
        draftView.setText("草稿箱(" + dao.loadAll().size() + ")");

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCloseClicked();
            }
        });

        uploadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionClicked(0);
            }
        });

        uploadVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionClicked(1);
            }
        });

        reviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionClicked(2);
            }
        });

        draftView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Dismissing first runs the dismiss listener below, which puts the window alpha
                // back to 1 before the draft list activity starts.
                ArticlePublishPupWindow.this.dismiss();
                Intent draftintent = new Intent(context, DraftListActivity.class);
                context.startActivity(draftintent);
            }
        });

        // MATCH_PARENT in both directions makes the popup cover the whole activity window.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);

        //背景变暗
        final WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
        // An alpha of 0.3 dims the activity window behind the popup; the same params object is
        // captured so the dismiss listener can set it back.
        params.alpha = 0.3f;
        ((Activity)context).getWindow().setAttributes(params);
        showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(params);
            }
        });
    }


    public void setPublishListener(OnPublishActionListener l) {
        listener = l;
    }
}
