/*
 * Lets the user search shops by keyword and returns the matches to the screen that started it.
 * initData reads the search key and table id from string resources and the city from the launching
 * intent, then sets up listeners and the hot-word tags before requesting hot words. Tapping a hot
 * word only fills the input; a search starts from the keyboard's search action or the search icon.
 * Each search shows a dialog and calls searchLocal on an IO thread. On the main thread it then
 * shows the empty view, finishes with RESULT_OK and the list, or toasts the server's message.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.CloudSearchApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseCloudMapModel;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.model.CloudSearchItem;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CateringCloudMapSearchActivity
  extends BaseActivity
{
  /**
   * Built in initListeners over hotWords; the hot-word callback calls notifyDataChanged on it, so
   * initListeners must run before loadHotWords.
   */
  private TagAdapter tagAdapter;
  private Context context;
  /**
   * This same list backs tagAdapter, so the loader clears and refills it in place rather than
   * assigning a new list, which the adapter would never see.
   */
  private ArrayList<String> hotWords;
  private ApiService userApi = ServiceFactory.getCartApi();
  private CloudSearchApi cloudMapApi = ServiceFactory.getLoginApi();
  
  @BindView(R.id.ll_catering_cloudmapsearch_search)
  LinearLayout llCateringCloudmapsearchSearch;
  @BindView(R.id.lay_no_data_noset)
  LinearLayout layNoDataNoset;
  @BindView(R.id.fl_catering_cloudmapsearch_hot)
  TagFlowLayout flCateringCloudmapsearchHot;
  @BindView(R.id.rel_share_zanwei)
  RelativeLayout relShareZanwei;
  @BindView(R.id.ll_catering_cloudmapsearch_hot)
  LinearLayout llCateringCloudmapsearchHot;
  @BindView(R.id.linearlayout_input_gray)
  LinearLayout linearlayoutInputGray;
  @BindView(R.id.edittext_gray)
  EditText edittextGray;
  @BindView(R.id.img_sousuo_gray)
  ImageView imgSousuoGray;
  @BindView(R.id.tv_cateirng_cloudmapsearch_cancel)
  TextView tvCateirngCloudmapsearchCancel;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.iv_right1)
  ImageView ivRight1;
  @BindView(R.id.lay_include2)
  LinearLayout layInclude2;
  @BindView(R.id.ll_cancel)
  LinearLayout llCancel;
  @BindView(R.id.ll_catering_cloudmapsearch_toolbar)
  LinearLayout llCateringCloudmapsearchToolbar;
  @BindView(R.id.ll_close)
  LinearLayout llClose;
  @BindView(R.id.ll_set)
  LinearLayout llSet;
  @BindView(R.id.ll_share)
  LinearLayout llShare;
  @BindView(R.id.ll_share1)
  LinearLayout llShare1;
  @BindView(R.id.text_cancel)
  TextView textCancel;
  @BindView(R.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.view_catering_cloudmapsearch_line)
  View viewCateringCloudmapsearchLine;
  /**
   * Empty until initData reads them from string resources; searchShops sends them with every
   * query.
   */
  private String cloudMapKey = "";
  private String cloudMapId = "";
  /**
   * Taken from the launching intent's "city" extra; if the caller omits it, null is passed
   * straight to searchLocal.
   */
  private String city;
  
  @Override
  protected void initData(Bundle bundle)
  {
    ActivityUtil.setStatusBarDarkFont(this, true);
    this.context = this;
    this.hotWords = new ArrayList();
    this.tvTitle.setText("搜索店铺");
    this.cloudMapKey = getResources().getString(R.string.cloud_map_key);
    this.cloudMapId = getResources().getString(R.string.cloud_map_id);
    this.city = getIntent().getStringExtra("city");
    // Must come before loadHotWords so tagAdapter exists when the hot-word response calls
    // notifyDataChanged on it.
    initListeners();
    loadHotWords();
  }
  
  /**
   * Callers pass a trimmed, non-empty keyword. The dialog shown here is hidden in onError and in
   * handleSearchResult; onCompleted does nothing.
   */
  private void searchShops(String keyword)
  {
    showDialog();
    this.cloudMapApi.searchLocal(this.cloudMapKey, this.cloudMapId, this.city, keyword).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable error)
      {
        // A failed request only closes the dialog, with no message, and the visible empty or
        // hot-word view stays as it was.
        CateringCloudMapSearchActivity.this.hideDialog();
      }
      
      @Override
      public void onNext(Object hotModel)
      {
        // The subscriber is raw, so the response is cast here; any other response type fails at
        // this cast.
        handleSearchResult((ResponseCloudMapModel)hotModel);
      }
      
      public void handleSearchResult(ResponseCloudMapModel<ArrayList<CloudSearchItem>> result)
      {
        CateringCloudMapSearchActivity.this.hideDialog();
        // Only status 1 is treated as success; any other status shows the response's info text and
        // keeps the screen open.
        if (result.status == 1)
        {
          if (result.count == 0)
          {
            // Zero matches shows the empty state and hides the hot words.
            CateringCloudMapSearchActivity.this.layNoDataNoset.setVisibility(View.VISIBLE);
            CateringCloudMapSearchActivity.this.llCateringCloudmapsearchHot.setVisibility(View.GONE);
          }
          else
          {
            Intent intent = new Intent();
            // The calling screen reads the matches under the "cloudList" key. This extra requires
            // CloudSearchItem to be Parcelable.
            intent.putParcelableArrayListExtra("cloudList", result.datas);
            // Set before finish, so the result reaches the caller when this screen closes.
            CateringCloudMapSearchActivity.this.setResult(RESULT_OK, intent);
            CateringCloudMapSearchActivity.this.finish();
          }
        }
        else {
          ToastUtils.showToast(CateringCloudMapSearchActivity.this.context, result.getInfo());
        }
      }
    });
  }
  
  /**
   * Requests hot words for the current user id with the fixed argument "1". Errors are ignored, so
   * the tag area stays empty or keeps its previous words.
   */
  private void loadHotWords()
  {
    this.userApi.getHotKeywords(App.getInstance().getCurrentUserId(), "1").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable error) {}
      
      @Override
      public void onNext(Object hotModel)
      {
        handleHotWords((ResponseModel)hotModel);
      }
      
      public void handleHotWords(ResponseModel<List<String>> result)
      {
        // Only code status 1 replaces the words; clear-then-addAll keeps the list instance
        // tagAdapter holds.
        if (result.getCodeStatus() == 1)
        {
          CateringCloudMapSearchActivity.this.hotWords.clear();
          CateringCloudMapSearchActivity.this.hotWords.addAll(result.data);
          CateringCloudMapSearchActivity.this.tagAdapter.notifyDataChanged();
        }
      }
    });
  }
  
  private void initListeners()
  {
    RxHelper.debounceClick(this.llClose, new BackgroundTask()
    {
      @Override
      public void doInBackground()
      {
        CateringCloudMapSearchActivity.this.finish();
      }
    });
    
    // Each tag's text comes from hotWords by position, which matches the item the adapter passes
    // in, since both read the same list.
    this.tagAdapter = new TagAdapter(this.hotWords)
    {
      @Override
      public View getView(FlowLayout parent, int position, Object o)
      {
        return createTagView(parent, position, (String)o);
      }
      
      public View createTagView(FlowLayout parent, int position, String s)
      {
        // Inflated with no parent, so each tag is a stand-alone TextView that the flow layout then
        // places itself.
        TextView textView = (TextView)LayoutInflater.from(CateringCloudMapSearchActivity.this.context).inflate(R.layout.tv_catering_cloudmapsearch, null);
        textView.setText((CharSequence)CateringCloudMapSearchActivity.this.hotWords.get(position));
        return textView;
      }
    };
    this.flCateringCloudmapsearchHot.setAdapter(this.tagAdapter);
    this.flCateringCloudmapsearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
    {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent)
      {
        // Fills the input and moves the cursor to the end, but does not start a search; returning
        // true consumes the tap.
        CateringCloudMapSearchActivity.this.edittextGray.setText((CharSequence)CateringCloudMapSearchActivity.this.hotWords.get(position));
        Editable etext = CateringCloudMapSearchActivity.this.edittextGray.getText();
        Selection.setSelection(etext, etext.length());
        return true;
      }
    });
    this.edittextGray.setOnEditorActionListener(new TextView.OnEditorActionListener()
    {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
      {
        // 3 is the IME "search" action
        if ((actionId == 3) && (!TextUtils.isEmpty(CateringCloudMapSearchActivity.this.edittextGray.getText().toString().trim())))
        {
          CateringCloudMapSearchActivity.this.searchShops(CateringCloudMapSearchActivity.this.edittextGray.getText().toString().trim());
          return true;
        }
        return false;
      }
    });
    // Clears the input and restores the hot-word view, undoing the empty state a zero-result
    // search leaves behind.
    RxHelper.debounceClick(this.tvCateirngCloudmapsearchCancel, new BackgroundTask()
    {
      @Override
      public void doInBackground()
      {
        CateringCloudMapSearchActivity.this.edittextGray.setText("");
        CateringCloudMapSearchActivity.this.layNoDataNoset.setVisibility(View.GONE);
        CateringCloudMapSearchActivity.this.llCateringCloudmapsearchHot.setVisibility(View.VISIBLE);
      }
    });
    // Uses the same trimmed non-empty check as the keyboard search action, so both entry points
    // send the same keyword.
    RxHelper.debounceClick(this.imgSousuoGray, new BackgroundTask()
    {
      @Override
      public void doInBackground()
      {
        if (!TextUtils.isEmpty(CateringCloudMapSearchActivity.this.edittextGray.getText().toString().trim())) {
          CateringCloudMapSearchActivity.this.searchShops(CateringCloudMapSearchActivity.this.edittextGray.getText().toString().trim());
        }
      }
    });
  }
  
  /**
   * This layout must contain every id bound above, since a missing required id fails when the
   * views are bound.
   */
  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_catering_cloud_map_search;
  }
}
