/*
 * Shows a two-level category browser. When the fragment becomes visible it loads the top-level
 * classes into the primary list, then simulates a click on the first row, which highlights it and
 * loads that class's children into the second list. Choosing a child opens the goods search screen
 * with the class name and id. When type is nonzero that screen is started for a result, and an OK
 * result is copied into a new intent that becomes the host activity's result before the activity
 * finishes. A scroll listener on the second list estimates how far it has scrolled and posts
 * MultiHolder events over EventBus.
 */
package com.obdenix.uubaoku.module.goods.groupbuy;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.databinding.ActionBarListBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Class;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.goods.activity.SearchAllGoodsActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.module.goods.adapter.PrimaryClassAdapter;
import com.obdenix.uubaoku.module.goods.adapter.SecondClassAdapter;
import com.obdenix.uubaoku.module.recommend.activity.ChoiceRecommendGoodsActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllGoodsClassifyFragment extends BaseFragment implements SecondClassAdapter.OnClassSelectedListener {
    /**
     * When false, initData hides the action bar container; nothing in this class changes it from
     * true.
     */
    private boolean showHeader = true;
    private ActionBarListBinding binding;
    private PrimaryClassAdapter primaryAdapter;
    private SecondClassAdapter secondAdapter;
    private UuApiService goodsService = ServiceFactory.getMainApi();
    public static AllGoodsClassifyFragment newInstance() {
        return new AllGoodsClassifyFragment();
    }
    /**
     * Chooses the branch in onClassSelected: 0 starts the search screen plainly, and any other
     * value starts it for a result that onActivityResult relays back.
     */
    private int type;//0默认，不用跳转到上一个界面

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_goods_classify;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding must exist before any of the listeners below are attached to its views.
        binding = DataBindingUtil.bind(rootView);

        binding.llSearch.setOnClickListener(view -> {
            Intent intent = new Intent(context, SearchHotGoodsActivity.class);
            startActivity(intent);
        });
        primaryAdapter = new PrimaryClassAdapter(context);
        binding.primaryContentLv.setAdapter(primaryAdapter);
        secondAdapter = new SecondClassAdapter(context);
        binding.secondContentRv.setAdapter(secondAdapter);
        // Child clicks arrive in onClassSelected.
        secondAdapter.setListener(this);
        // Row 0 gets the gray top-left drawable and every other row the white one. The row is then
        // marked selected, and its adapter item id is passed as the parent id for the child-class
        // request.
        binding.primaryContentLv.setOnItemClickListener((parent, view, position, id) -> {
            if(position == 0){
                binding.primaryContentLv.setBackgroundResource(R.drawable.shape_gray_top_left_10);
            }else{
                binding.primaryContentLv.setBackgroundResource(R.drawable.shape_white_top_left_10);
            }
            primaryAdapter.selectPosition(position);
            primaryAdapter.notifyDataSetChanged();
            loadSecondClasses(primaryAdapter.getItemId(position));
        });
        if (!showHeader) binding.actionbarContainer.setVisibility(View.GONE);
        // The listener keeps its own per-position record of row heights and tops, so it can
        // estimate scroll distance even though rows leave the screen.
        binding.secondContentRv.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstVisible = 0;
            private SparseArray measures = new SparseArray(0);

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first visible child's height and top are stored under its adapter position,
                // so getScrolledHeight can later sum the rows above it.
                firstVisible = firstVisibleItem;
                View view = absListView.getChildAt(0);
                if (view != null) {
                    ItemMeasure measure = (ItemMeasure) measures.get(firstVisibleItem);
                    if (measure == null) measure = new ItemMeasure();
                    measure.height = view.getHeight();
                    measure.top = view.getTop();
                    measures.append(firstVisibleItem, measure);

                    // Example: rows 0 and 1 were measured at 80 px each, firstVisible is 2 and its
                    // top is -30. That gives 160 + 30 = 190, which is over 100, so MultiHolder(9)
                    // is posted. A total of 50 posts MultiHolder(10), and 0 posts nothing.
                    int len = getScrolledHeight();
                    if (len > 100) EventBus.getDefault().post(new MultiHolder(9));
                    else if (len != 0) EventBus.getDefault().post(new MultiHolder(10));
                }
            }

            // Sums the recorded heights of all rows above the first visible one. A row that was
            // never recorded counts as 0, so a fast fling can make the estimate low.
            private int getScrolledHeight() {
                int len = 0;
                for (int i = 0; i < firstVisible; i++) {
                    ItemMeasure measure = (ItemMeasure) measures.get(i);
                    if (measure != null) len += measure.height;
                }
                // The top of a partly hidden first row is zero or negative, so subtracting it adds
                // the hidden part.
                ItemMeasure measure = (ItemMeasure) measures.get(firstVisible);
                if (measure == null) measure = new ItemMeasure();
                len = len - measure.top;
                return len;
            }

            class ItemMeasure {
                int height = 0, top = 0;
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Runs on every visible change to true, so coming back reloads the top classes and
        // reselects the first row.
        if (isVisible) loadTopClasses();
    }


    @Override
    public void onClassSelected(long classId, String name) {
        // Both branches pass the name and the id as strings under the same keys.
        if(type==0){
            Intent intent = new Intent(context, SearchAllGoodsActivity.class);
            intent.putExtra("keyWord", "" + name);
            intent.putExtra("classId", "" + classId);
            startActivity(intent);
        }else {
            Intent intent = new Intent(context, SearchAllGoodsActivity.class);
            intent.putExtra("keyWord", "" + name);
            intent.putExtra("classId", "" + classId);
            intent.putExtra("type", 1);
            startActivityForResult(intent,1);
        }
    }
    private void loadTopClasses() {
        Observable<ResponseModel<List<Class>>> observable = goodsService.getTopClasses(System.currentTimeMillis() + "");
        Subscription sub = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<Class>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtils.showToast(context, "加载分类失败，请稍后重试!");
                    }

                    @Override
                    public void onNext(ResponseModel<List<Class>> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<List<Class>> responseModel) {
                        // A status of 1 means success; any other status shows the server message
                        // as a toast.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(context, responseModel.getMessage() + "!");
                        } else {

                            List<Class> classes = responseModel.data;
                            primaryAdapter.setClasses(classes);
                            primaryAdapter.notifyDataSetChanged();
                            // A click with a null view still runs the item-click listener from
                            // initData, which selects row 0 and loads its children. This is
                            // skipped when the list is empty.
                            if (primaryAdapter.getCount() > 0) binding.primaryContentLv.performItemClick(
                                    null, 0, primaryAdapter.getItemId(0));
                        }
                    }
                });
        subscription.add(sub);
    }

    private void loadSecondClasses(long fatherId) {
        subscription.add(goodsService.getAllChildClasses(fatherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<Class>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed child load is only logged, with no toast, unlike a failed
                        // top-level load.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<List<Class>> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<List<Class>> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(context, responseModel.getMessage() + "!");
                        } else {

                            List<Class> classes = responseModel.data;
                            secondAdapter.setClasses(classes);
                            secondAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or any other non-OK result, is ignored.
        if (resultCode !=  Activity.RESULT_OK) {
            return;
        }
        // Request code 1 matches the startActivityForResult call in onClassSelected. The five
        // goods extras are copied into an intent that is never started; it only becomes the host
        // activity's result, which requires the context to be an Activity.
        if (requestCode==1) {
            Intent intent = new Intent(context, ChoiceRecommendGoodsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goodsId",data.getStringExtra("goodsId"));
            bundle.putString("goodsName",data.getStringExtra("goodsName"));
            bundle.putString("goodsPrice",data.getStringExtra("goodsPrice"));
            bundle.putString("goodsNum",data.getStringExtra("goodsNum"));
            bundle.putString("goodsImg",data.getStringExtra("goodsImg"));
            intent.putExtras(bundle);
            ((Activity)context).setResult(Activity.RESULT_OK,intent);
            ((Activity)context).finish();
        }
    }
}
