/*
 * Shows a game hall screen: a cover-flow strip of seventeen entries, and a header with the user's
 * avatar, name, amount and ranking. When the view is created, it starts the login check if no user
 * id is stored. initData then builds the cover flow before it requests the hall data. The request
 * runs on an I/O thread, and its result is applied to the bound header views on the main thread.
 * Tapping the top cover starts a web activity chosen by that cover's position, passing the
 * position as the gameName extra.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.newmain.activity.FishWebActivity;
import com.obdenix.uubaoku.module.newmain.activity.WebActivity;
import com.obdenix.uubaoku.module.newmain.item.GameHallItem;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.newmain.view.CoverFlowView;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameFragment extends BaseFragment {

    /**
     * Service instance from the factory, used for the single game hall request made in
     * loadGameHall.
     */
    private final ApiService apiService = ServiceFactory.getCartApi();
    /**
     * The header and carousel views are injected by the companion ViewBinding class, stay null
     * until binding has run, and are set back to null on unbind.
     */
    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.gameMoney)
    TextView gameMoney;
    @BindView(R.id.upNum)
    TextView upNum;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.coverflow)
    CoverFlowView coverflow;

    /**
     * Position of the cover last reported by the cover flow. Both the top-image-changed and the
     * clicked callbacks write it, and only the click handler reads it.
     */
    private int selectedIndex;
    /**
     * Images served by GameBitmapAdapter and filled in initCoverFlow; their count of seventeen
     * matches the adapter's getCount.
     */
    private ArrayList<Bitmap> bitmaps;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the current user id is empty the login flow is started, yet the view is still
        // inflated through the base class either way.
        if (StringUtils.isEmpty((CharSequence) App.getInstance().getCurrentUserId()))
            LoginChecker.startOneLoginIfLoggedOut(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newyouxizhuan;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cover flow is set up before the network request starts, so the carousel is populated
        // without waiting for the response.
        initCoverFlow();
        loadGameHall();


    }

    private void initCoverFlow() {
        bitmaps = new ArrayList<>();
        // Seventeen decodes of the same drawable, one per carousel slot; each decodeResource call
        // yields its own Bitmap object.
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_goodszanwei_z));


        // The adapter reads the bitmaps list, so it is attached only after the list has been
        // filled above.
        GameBitmapAdapter adapter = new GameBitmapAdapter();
        coverflow.setAdapter(adapter);

        coverflow.setCoverFlowListener(new CoverFlowView.CoverFlowListener<GameBitmapAdapter>() {
            @Override
            public void onTopImageChanged(CoverFlowView<GameBitmapAdapter> coverFlow, int position, float left, float scale, float right, float top) {
                // Only records the position; no navigation happens until the top cover is clicked.
                selectedIndex = position;

            }

            @Override
            public void onTopImageClicked(CoverFlowView<GameBitmapAdapter> coverFlow, int position) {
                selectedIndex = position;

                // Positions 4 and 8 open FishWebActivity with only the gameName extra. Every other
                // position from 0 to 16 opens WebActivity with both gameName and YaoQingURL
                // extras. gameName is the position written as a string, e.g. clicking position 12
                // starts WebActivity with gameName "12". A position outside 0 to 16 starts
                // nothing.
                if (selectedIndex == 0) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "0");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 1) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("YaoQingURL","邀请URL");
                    intent.putExtra("gameName", "1");
                    startActivity(intent);
                } else if (selectedIndex == 2) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("YaoQingURL","邀请URL");
                    intent.putExtra("gameName", "2");
                    startActivity(intent);
                } else if (selectedIndex == 3) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "3");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 4) {
                    Intent intent = new Intent(getActivity(), FishWebActivity.class);
                    intent.putExtra("gameName","4");
                    startActivity(intent);
                } else if (selectedIndex == 5) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "5");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 6) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "6");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 7) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "7");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 8) {
                    Intent intent = new Intent(getActivity(), FishWebActivity.class);
                    intent.putExtra("gameName","8");
                    startActivity(intent);
                } else if (selectedIndex == 9) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "9");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 10) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "10");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 11) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "11");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 12) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "12");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 13) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "13");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 14) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "14");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 15) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "15");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                } else if (selectedIndex == 16) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("gameName", "16");
                    intent.putExtra("YaoQingURL","邀请URL");
                    startActivity(intent);
                }

            }

            // No action is taken when the cover flow reports that a refresh has finished.
            @Override
            public void onRefreshFinished() {

            }
        });
    }


    /**
     * Loads the user's game hall data and fills the header views.
     */
    private void loadGameHall() {
        // The user id is read again here rather than cached. The call subscribes on the I/O
        // scheduler and delivers its callbacks on the Android main thread, which onNext needs
        // because it writes to views.
        Subscription subscription = apiService.getGameHall(App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<GameHallItem>>() {
            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(Throwable e) {
                // Any error from the observable ends in a toast and leaves the header views as
                // they were.
                ToastUtils.showToast(getContext(), "加载出错");
            }

            @Override
            public void onNext(ResponseModel<GameHallItem> responseModel) {
                // Only a code status of 1 counts as success; any other value shows the server's
                // message and leaves the views untouched.
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getContext(), responseModel.getMessage());
                } else {
                    // Glide loads the avatar asynchronously into the circular image view, tied to
                    // the host activity.
                    Glide.with(getActivity()).load(responseModel.data.getFaceImg()).into(userImg);
                    userName.setText(responseModel.data.getNickName());
                    gameMoney.setText(responseModel.data.getTotalYouDian());
                    // Zero takes the first branch. A change of 5 prints 5 in the first text, and
                    // -3 takes the other branch, which prints 3 after negation.
                    if(responseModel.data.getChangeNo()>=0){
                        upNum.setText("比昨天上升"+responseModel.data.getChangeNo() + "名");
                    }else {
                        // the word already says "dropped", so show the amount without its sign
                        upNum.setText("比昨天下降"+(-responseModel.data.getChangeNo()) + "名");
                    }
                    // The text begins with a comma followed by today's sort number, e.g. a sort
                    // number of 7 gives ",排行第7名".
                    ranking.setText(","+"排行第" + responseModel.data.getTodaySortNo() + "名");
                }

            }
        });
        // Registered with the inherited subscription container, so it is managed together with the
        // fragment's other subscriptions.
        this.subscription.add(subscription);
    }

    /**
     * A non-static inner class, so it can read the fragment's bitmaps list directly.
     */
    class GameBitmapAdapter extends com.obdenix.uubaoku.module.newmain.adapter.BitmapAdapter{

        @Override
        public Bitmap getBitmap(int position) {
            // Positions at or past the list size return the first image, e.g. position 20 with 17
            // images returns image 0.
            if (position < bitmaps.size()) {
                return bitmaps.get(position);
            } else {
                return bitmaps.get(0);
            }
        }

        @Override
        public int getCount() {
            // The fixed count of seventeen matches both the number of decoded bitmaps and the
            // positions 0 to 16 handled by the click listener.
            return 17;
        }
    }
}
