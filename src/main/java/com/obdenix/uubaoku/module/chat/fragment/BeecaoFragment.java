/*
 * Shows the user's nest list in a pull-to-refresh RecyclerView and opens a group chat for a tapped
 * nest. initData wires the views and starts the first load, and each pull-to-refresh runs the same
 * loadNests request. The request runs on an RxJava IO thread and delivers on the main thread.
 * There, a successful response replaces the contents of the nests list the adapter was built on,
 * so the adapter is only notified and never rebuilt. Header taps either show a toast or open
 * RedPickQiandaoActivity.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.chat.EMGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ChatApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoActivity;
import com.obdenix.uubaoku.module.chat.activity.NewGroupChatActivity;
import com.obdenix.uubaoku.module.chat.adapter.HoneyGroupAdapter;
import com.obdenix.uubaoku.module.chat.model.MyNestListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BeecaoFragment extends BaseFragment implements View.OnClickListener{

    protected TextView signatureText;
    protected LinearLayout beeLayout;
    protected RecyclerView beeList;
    protected RelativeLayout descriptionLayout;
    protected ImageView fazanImage;
    protected TextView fazanText;
    protected TextView descriptionText;
    protected SmartRefreshLayout refreshLayout;
    private boolean initialLoad=true;
    protected HoneyGroupAdapter adapter;
    private List<EMGroup> groups;
    private List<MyNestListBean> nests;
    private final ChatApi api = ServiceFactory.getAddressApi();
    private OnBeecaoActionListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beecao;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        initRefresh();
    }

    private void initViews() {
        groups = new ArrayList<>();
        nests = new ArrayList<>();
        // Views are looked up through the activity, not the fragment root, so the fragment layout
        // must already be in the activity's hierarchy when initData runs; a missing id gives null
        // and the listener calls that follow would throw.
        signatureText = getActivity().findViewById(R.id.tet_qianming_mybee);
        beeLayout = getActivity().findViewById(R.id.lay_mybee);
        beeLayout.setOnClickListener(this);
        beeList = getActivity().findViewById(R.id.rec_my_beecao);
        descriptionLayout = getActivity().findViewById(R.id.rel_shuoming);
        fazanImage = getActivity().findViewById(R.id.img_zhenyu_fazan);
        fazanImage.setOnClickListener(this);
        fazanText = getActivity().findViewById(R.id.tet_fazanbee);
        fazanText.setOnClickListener(this);
        descriptionText = getActivity().findViewById(R.id.tet_shuoming);
        refreshLayout = getActivity().findViewById(R.id.beecao_refreshLayout);
        // The load starts before the adapter below is assigned, which still works because the
        // main-thread scheduler posts the result to run after this method returns, by which time
        // adapter is set.
        loadNests();//加载用户的蜂巢列表

        // Nested scrolling is turned off so the list moves with an enclosing scrolling parent
        // instead of scrolling on its own.
        beeList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        beeList.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.line_gray));
        beeList.addItemDecoration(itemDecoration);
        // The adapter keeps this same nests instance; loadNests changes it in place, so
        // notifyDataSetChanged is enough to show new data.
        adapter = new HoneyGroupAdapter(getContext(),nests);
        beeList.setAdapter(adapter);
        adapter.setItemClickListener(new HoneyGroupAdapter.HoneyGroupClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the first row is checked for membership: if the user is not in it, a toast
                // is shown instead of a chat. Every other case opens NewGroupChatActivity with the
                // nest's IM group id sent as the "userId" string extra.
                if(position==0&&!nests.get(position).isInMember()){
                    ToastUtils.showToast(App.getContext(),"您还没有小蜜蜂，快去发展小蜜蜂吧！");
                }else {
                    getActivity().startActivity(new Intent(getActivity(), NewGroupChatActivity.class)
                            .putExtra("EXTRA_TITLE","蜂巢")
                            .putExtra("userId",""+nests.get(position).getIMGroupID()));
                }
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNests();//加载用户的蜂巢列表
            }
        });
        // Load-more is off; loadNests has no paging and always fetches the whole list.
        refreshLayout.setEnableLoadMore(false);
    }

    public void setListener(OnBeecaoActionListener listener) {
        this.listener = listener;
    }

    public interface OnBeecaoActionListener{
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.lay_mybee) {
            ToastUtils.showToast(App.getContext(),"您还没有小蜜蜂，快去发展小蜜蜂吧！");
        }else if(v.getId() == R.id.tet_fazanbee || v.getId() == R.id.img_zhenyu_fazan) {
            startActivity(new Intent(getContext(), RedPickQiandaoActivity.class));
        }
    }

    private void loadNests() {
        // The argument is the current time in milliseconds as a string, so each call sends a
        // different value.
        api.getMyNestList(System.currentTimeMillis() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<List<MyNestListBean>>>() {
            @Override
            public void onCompleted() {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // finishRefresh runs on every outcome, so the refresh spinner stops after success,
                // a server error or a network failure.
                refreshLayout.finishRefresh();
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(ResponseModel<List<MyNestListBean>> responseModel) {
                refreshLayout.finishRefresh();
                // Status 1 is success: the list is replaced wholesale, so a refresh never
                // duplicates rows. Any other status keeps the old rows and shows the server's
                // message.
                if(responseModel.getCodeStatus()==1){
                    nests.clear();
                    nests.addAll(responseModel.data);
                    adapter.notifyDataSetChanged();
                }else  {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }
            }
        });
    }
}
