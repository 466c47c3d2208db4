/*
 * Shows a two-level goods category browser with a search box, and opens the goods search screen
 * for a typed keyword or a picked child category. On start it loads the top-level categories, and
 * when they arrive it selects the first one, which loads that category's children into the second
 * list. Picking another top-level item cancels any child request still running before it starts a
 * new one. The integer extra type sets the mode: 0 just opens the search screen, while any other
 * value opens it for a result and, when a goods item comes back, returns that item's fields to
 * this screen's caller and finishes.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.adapter.PrimaryClassAdapter;
import com.obdenix.uubaoku.module.goods.adapter.SecondClassAdapter;
import com.obdenix.uubaoku.module.recommend.activity.ChoiceRecommendGoodsActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassificationActivity extends BaseActivity implements SecondClassAdapter.OnClassSelectedListener {

    @BindView(R.id.primaryContentLv)
    ListView primaryContentLv;
    @BindView(R.id.secondContentRv)
    ListView secondContentLv;
    @BindView(R.id.searchEdt)
    EditText searchEdt;
    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    @BindView(R.id.search_lldelete)
    LinearLayout llDelete;

    /**
     * Shared by both the top-level request and the child-category request.
     */
    private UuApiService classService = ServiceFactory.getMainApi();
    private Subscription secondSubscription;
    PrimaryClassAdapter primaryAdapter;//一级
    SecondClassAdapter secondAdapter;//二级
    /**
     * Read once from the launch intent and 0 when the extra is absent.
     */
    private int type;


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        type = getIntent().getIntExtra("type", 0);
        initActionBar();
        initListViews();
        loadPrimaryClasses();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_classification;
    }

    private void initActionBar() {
        showActionBar(true);
        setLeftIcon(R.drawable.img_left_back, v -> finish());

        setRightBtn(0, "搜索", view -> {

            // Input made only of whitespace counts as empty and shows a toast instead of
            // searching.
            if (!StringUtils.isEmpty(searchEdt.getText().toString().trim())) {
                if (type == 0) {
                    Intent intent = new Intent(ClassificationActivity.this, SearchAllGoodsActivity.class);
                    intent.putExtra("keyWord", searchEdt.getText().toString().trim());
                    // A keyword search passes an empty classId, unlike onClassSelected, which
                    // passes the picked category's id.
                    intent.putExtra("classId", "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ClassificationActivity.this, SearchAllGoodsActivity.class);
                    intent.putExtra("keyWord", searchEdt.getText().toString().trim());
                    intent.putExtra("classId", "");
                    intent.putExtra("type", 1);
                    // Request code 1 is the only one onActivityResult acts on.
                    startActivityForResult(intent, 1);
                }
            } else {
                ToastUtils.showToast(ClassificationActivity.this, "请输入搜索内容!");
            }
        });
    }

    /**
     * 初始化view
     */
    private void initListViews() {
        // The delete button only clears the search text; it does not reload either list.
        llDelete.setOnClickListener(view -> searchEdt.setText(""));


        primaryAdapter = new PrimaryClassAdapter(this);
        primaryContentLv.setAdapter(primaryAdapter);

        secondAdapter = new SecondClassAdapter(this);
        secondContentLv.setAdapter(secondAdapter);
        secondAdapter.setListener(this);

        // Marks the tapped row as selected, redraws the list so the highlight moves, then loads
        // children for that row's id.
        primaryContentLv.setOnItemClickListener((parent, view, position, id) -> {
            primaryAdapter.selectPosition(position);
            primaryAdapter.notifyDataSetChanged();
            loadSecondClasses(primaryAdapter.getItemId(position));
        });
    }

    @Override
    public void onClassSelected(long id, String className) {
        // Both branches pass the category name as the keyword and its id as text, so id 12 becomes
        // "12"; only a nonzero type waits for a result.
        if (type == 0) {
            Intent intent = new Intent(this, SearchAllGoodsActivity.class);
            intent.putExtra("keyWord", "" + className);
            intent.putExtra("classId", "" + id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SearchAllGoodsActivity.class);
            intent.putExtra("keyWord", "" + className);
            intent.putExtra("classId", "" + id);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1);
        }

    }

    private void loadPrimaryClasses() {
        // Runs on the IO scheduler and delivers on the main thread, so the adapter is updated on
        // the UI thread.
        Subscription subscription = classService.getTopClasses(System.currentTimeMillis() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<com.obdenix.uubaoku.model.uu.Class>>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ClassificationActivity.this,"网络加载出错了!");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<List<com.obdenix.uubaoku.model.uu.Class>> response) {
                       handlePrimaryClasses(response);
                    }

                    private void handlePrimaryClasses(ResponseModel<List<com.obdenix.uubaoku.model.uu.Class>> response) {
                        // Only status 1 fills the list; any other status shows the server message
                        // with "!" appended.
                        if (response.getCodeStatus() == 1) {
                            primaryAdapter.setClasses(response.data);
                            primaryAdapter.notifyDataSetChanged();
                            // Row 0 is selected through performItemClick so the same listener as a
                            // user tap runs and loads the first category's children; with no rows
                            // nothing is selected.
                            if (primaryAdapter.getCount() > 0) {
                                //默认选择第一个一级分类,显示二级分类
                                primaryContentLv.performItemClick(null, 0, primaryAdapter.getItemId(0));
                            }
                        } else {
                            ToastUtils.showToast(ClassificationActivity.this, response.getMessage() + "!");
                        }
                    }
                });
        // Only this request is added to subscriptions. The child request in loadSecondClasses is
        // kept in secondSubscription instead.
        rxSubscriptions.add(subscription);
    }

    /**
     * 根据一级分类id查询对应的二级分类数据
     */
    private void loadSecondClasses(long id) {
        // Cancelling the earlier child request means only the latest tap's response reaches the
        // adapter, so a slow reply for a previous category cannot overwrite the current one.
        if (secondSubscription != null) {
            secondSubscription.unsubscribe();
        }
        secondSubscription = classService.getAllChildClasses(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<com.obdenix.uubaoku.model.uu.Class>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ClassificationActivity.this,"网络加载出错了!");
                       e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<List<com.obdenix.uubaoku.model.uu.Class>> response) {
                        handleSecondClasses(response);
                    }

                    private void handleSecondClasses(ResponseModel<List<com.obdenix.uubaoku.model.uu.Class>> response) {
                        if (response.getCodeStatus() == 1) {
                            // On any status other than 1, or on a network error, the adapter is
                            // left unchanged and the previous children stay visible.
                            secondAdapter.setClasses(response.data);
                            secondAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(ClassificationActivity.this, response.getMessage() + "!");
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The child request is cancelled here because it is not in rxSubscriptions; the field
        // stays null if no top-level item was ever selected.
        if (secondSubscription != null) {
            secondSubscription.unsubscribe();
        }
        ActivityUtil.resetStatusBar(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A search that was cancelled or that returns no result leaves this screen as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // The intent is only handed back as this screen's result; it names
            // ChoiceRecommendGoodsActivity but is not started here, and it carries five goods
            // fields copied from the search result's extras.
            Intent intent = new Intent(this, ChoiceRecommendGoodsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", data.getStringExtra("goodsId"));
            bundle.putString("goodsName", data.getStringExtra("goodsName"));
            bundle.putString("goodsPrice", data.getStringExtra("goodsPrice"));
            bundle.putString("goodsNum", data.getStringExtra("goodsNum"));
            bundle.putString("goodsImg", data.getStringExtra("goodsImg"));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
