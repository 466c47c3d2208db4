/*
 * Shows recommended article categories fetched from the cart API as tabs, with one
 * RecommendArticleFragment per category in a ViewPager whose scroll events drive a MagicIndicator
 * tab strip. The creation arguments type and data choose the header mode. Type 0 shows a search
 * entry that opens a separate search screen and a publish button gated by login and runtime
 * permissions. Any other type shows an editable search box prefilled with data, whose text is
 * pushed to the child fragment of the page in view. A picked video returns through
 * onActivityResult, where it is size-checked and compressed above 30 MB before the video publish
 * screen opens. currentPosition is shared by the pager listener and the search handlers to pick
 * the child fragment that gets search keys.
 */
package com.obdenix.uubaoku.module.recommend.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lcw.library.imagepicker.ImagePicker;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vincent.videocompressor.VideoCompress;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ViewPagerTabBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.view.GlideImageLoader;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.module.newmain.fragment.NewMainTabFragment;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.module.recommend.activity.ArticleCameraActivity;
import com.obdenix.uubaoku.module.recommend.activity.JianImgCaijianActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoAddActivity;
import com.obdenix.uubaoku.module.recommend.model.RecommendClassBean;
import com.obdenix.uubaoku.module.recommend.view.ArticlePublishPupWindow;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import rx.functions.Action1;

public class ArticleRecommendFragment extends BaseFragment {
    private ViewPagerTabBinding binding;
    /**
     * titles and fragments are parallel lists rebuilt together in initTabs, so index i in each
     * belongs to category i; the adapters below read both by the same position.
     */
    private List<String> titles = new ArrayList();
    private List<BaseFragment> fragments = new ArrayList();

    private int type;
    private String data;
    private List<RecommendClassBean> recommendClasses = new ArrayList();
    /**
     * Index of the page in view, updated in onPageSelected; the search handlers bounds-check it
     * against fragments because the lists stay empty until the category request succeeds.
     */
    private int currentPosition = 0;

    /**
     * Packs type and data into the arguments Bundle, which initData reads back; type falls back to
     * 0 and data may be null if absent.
     */
    public static ArticleRecommendFragment newInstance(int type, String data) {
        ArticleRecommendFragment fragment = new ArticleRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articlecommend;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding must exist before loadRecommendClasses and setupSearchBar, because both use it.
        binding = DataBindingUtil.bind(rootView);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or otherwise given arguments.
        type = getArguments().getInt("type", 0);
        data = getArguments().getString("data");
        loadRecommendClasses();
        setupSearchBar();
    }

    // 加载推荐分类，成功后生成标签页
    private void loadRecommendClasses() {
        // The current time in milliseconds is sent as a string argument, so every request carries
        // a different value.
        ServiceFactory.getCartApi()
                .getRecommendClasses("" + System.currentTimeMillis())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(getActivity()) {
                    @Override
                    protected void onSuccess(Object t) {
                        // onSuccess receives a plain Object, so the response is cast unchecked to
                        // the list-of-categories model.
                        ResponseModel<List<RecommendClassBean>> result = (ResponseModel<List<RecommendClassBean>>) t;
                        handleRecommendClasses(result);

                    }

                    protected void handleRecommendClasses(ResponseModel<List<RecommendClassBean>> model) {
                        // Success means codeStatus 1 with non-null data; any other reply only
                        // toasts the server message and leaves existing tabs unchanged. An empty
                        // but non-null list still reaches initTabs and yields zero pages.
                        if (model.getCodeStatus() == 1 && model.data != null) {
                            // Clear before addAll so a repeated load replaces the categories
                            // instead of appending duplicates.
                            recommendClasses.clear();
                            recommendClasses.addAll(model.data);
                            initTabs();
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

    private void initTabs() {
        titles.clear();
        fragments.clear();
        if (recommendClasses.size() > 0) {
            for (int i = 0; i < recommendClasses.size(); i++) {
                titles.add(recommendClasses.get(i).getClassName());
                // Each page gets its index, its category id and the fragment's data string, so in
                // search mode every page starts from the same initial search text.
                fragments.add(RecommendArticleFragment.newInstance(i, recommendClasses.get(i).getClassId(), data));
            }
        }
        // A child fragment manager is used because the pages are nested inside this fragment; a
        // new adapter is set on every call.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tab strip is not bound to the pager by any helper here, so this listener forwards
        // all three pager events to binding.tab by hand.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.tab.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                ((RecommendArticleFragment) fragments.get(currentPosition)).updateSearchKey(binding.includedLayout.edtAricleCommend.getText().toString());
                binding.tab.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.tab.onPageScrollStateChanged(state);
            }
        });
        // The offscreen limit equals the tab count, so with 5 categories all 5 pages stay alive
        // and are not recreated when switching.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#E6333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                colorTransitionPagerTitleView.setText(titles.get(index));
                // A title click only moves the pager; the pager listener then updates
                // currentPosition and the strip.
                colorTransitionPagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.d_3));
                indicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.d_20));
                indicator.setRoundRadius(getResources().getDimensionPixelOffset(R.dimen.d_3));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        binding.tab.setNavigator(commonNavigator);
        // Every category with isSelected 1 moves the pager, so the last flagged one wins; with
        // categories 1 and 3 flagged the pager ends on page 3, and with none it stays on page 0.
        if (recommendClasses.size() > 0) {
            for (int i = 0; i < recommendClasses.size(); i++) {
                if (recommendClasses.get(i).getIsSelected() == 1) {
                    binding.viewPager.setCurrentItem(i);
                }
            }
        }


    }

    /**
     * Must run after the binding is set in initData; type 0 is the browse header, every other
     * value the search header.
     */
    private void setupSearchBar() {
        if (type == 0) {
            binding.includedLayout.imgFinish.setVisibility(View.GONE);
            binding.includedLayout.edtAricleCommend.setVisibility(View.GONE);
            binding.includedLayout.tetAricleCommend.setVisibility(View.VISIBLE);
            binding.includedLayout.layPublish.setVisibility(View.VISIBLE);
            binding.includedLayout.tetSearch.setVisibility(View.GONE);
            RxHelper.debounceClick(binding.includedLayout.laySearchAricleCommend, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    startActivity(new Intent(getActivity(), SearchHotGoodsActivity.class).putExtra("type", 4));
                }
            });
            RxHelper.debounceClick(binding.includedLayout.layPublish, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    // An empty user id counts as logged out: the main tab host switches to tab 0
                    // and login starts. This cast requires the host activity to contain the
                    // fragment with id newmainTabFragment.
                    if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                        ((NewMainTabFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.newmainTabFragment)).selectTab(0);
                        LoginChecker.startOneLoginIfLoggedOut(getActivity());
                    } else
                        RxPermissions.getInstance(getActivity()).request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                .subscribe((new Action1() {
                                    @Override
                                    public void call(Object object) {
                                        handlePermissionResult((Boolean) object);
                                    }

                                    public void handlePermissionResult(Boolean result) {
                                        if (!result) {
                                            // On any denial ActivityUtil.requestPermissions is
                                            // called with the activity, and the publish popup is
                                            // skipped.
                                            ActivityUtil.requestPermissions(getActivity());
                                        } else {
                                            showPublishDialog();

                                        }
                                    }
                                }));
                }
            });
        } else {
            binding.includedLayout.imgFinish.setVisibility(View.VISIBLE);
            binding.includedLayout.edtAricleCommend.setVisibility(View.VISIBLE);
            binding.includedLayout.tetAricleCommend.setVisibility(View.GONE);
            // The text is set before the watcher is attached below, so prefilling does not trigger
            // an updateSearchKey call.
            binding.includedLayout.edtAricleCommend.setText(data);
            binding.includedLayout.layPublish.setVisibility(View.GONE);
            binding.includedLayout.tetSearch.setVisibility(View.VISIBLE);
            binding.includedLayout.edtAricleCommend.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit forwards the full text to the current page only; other pages get
                    // it when they are selected, through onPageSelected.
                    if (currentPosition < fragments.size())
                        ((RecommendArticleFragment) fragments.get(currentPosition)).updateSearchKey(s.toString());
                }
            });
            RxHelper.debounceClick(binding.includedLayout.tetSearch, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    // An empty box only toasts; otherwise the current page reloads with the text,
                    // and does nothing if tabs have not loaded yet.
                    String searchText = binding.includedLayout.edtAricleCommend.getText().toString();
                    if (TextUtils.isEmpty(searchText))
                        ToastUtils.showToast(App.getContext(), "请输入搜索内容");
                    else if (currentPosition < fragments.size())
                        ((RecommendArticleFragment) fragments.get(currentPosition)).reloadWithSearchKey(searchText);
                }
            });
            binding.includedLayout.imgFinish.setOnClickListener(v -> getActivity().finish());
        }
    }

    /**
     * Builds the publish popup and wires its listener; both callbacks dismiss the popup first.
     */
    private void showPublishDialog() {
        ArticlePublishPupWindow articlePublishPupWindow = new ArticlePublishPupWindow(getActivity());
        articlePublishPupWindow.setPublishListener(new ArticlePublishPupWindow.OnPublishActionListener() {
            @Override
            public void onCloseClicked() {
                articlePublishPupWindow.dismiss();
            }

            @Override
            public void onOptionClicked(int position) {
                articlePublishPupWindow.dismiss();
                // Position 0 opens the article camera screen, position 1 the media picker, and any
                // other position the order screen with order extra 5.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), ArticleCameraActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    // The picker hides the camera, allows images and videos and caps the selection
                    // at one item; its result is requested with REQUEST_VIDEO, the code
                    // onActivityResult checks.
                    ImagePicker.getInstance().setTitle("示例应用").showCamera(false).showImage(true).showVideo(true).setMaxCount(1).setImageLoader(new GlideImageLoader()).start(getActivity(), REQUEST_VIDEO);

                } else {
                    startActivity(new Intent(getActivity(), OnlineRetailersOrderActivity.class).putExtra("order", 5));
                }
            }
        });
    }

    /**
     * REQUEST_VIDEO is matched in onActivityResult, while CODE_SINGLE_PHOTO and CODE_MULTI_PHOTO
     * are matched inside imageCallback.
     */
    private final int REQUEST_VIDEO = 1002;
    private final int CODE_SINGLE_PHOTO = 11;
    private final int CODE_MULTI_PHOTO = 1001;
    /**
     * Assigned by the single-photo branch of imageCallback; the multi-photo branch uses a local
     * list of the same name instead.
     */
    private List<String> photoPaths;

    /**
     * GalleryFinal callback that turns picked photos into paths and opens JianImgCaijianActivity
     * with them under STRINGLIST, with the photo extra set to 1 for multi-select and 0 for single.
     */
    private GalleryFinal.OnHanlderResultCallback imageCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            switch (reqeustCode) {
                case CODE_MULTI_PHOTO:
                    if (resultList != null) {
                        List<String> photoPaths = new ArrayList<>();
                        for (int i = 0; i < resultList.size(); i++) {
                            photoPaths.add(resultList.get(i).getPhotoPath());
                        }
                        // If resultList is empty the collected list is empty too, so the toast is
                        // shown and no screen opens.
                        if (photoPaths == null || photoPaths.size() == 0) {
                            ToastUtils.showToast(getContext(), "网络开小差，请重新上传！");
                            return;
                        }
                        Intent intent = new Intent(getContext(), JianImgCaijianActivity.class);
                        intent.putExtra("photo", 1);
                        intent.putExtra("STRINGLIST", (ArrayList<String>) photoPaths);
                        getContext().startActivity(intent);
                    }
                    break;
                case CODE_SINGLE_PHOTO:
                    if (resultList != null) {
                        photoPaths = new ArrayList<>();
                        // Single mode uses only the first entry of resultList.
                        photoPaths.add(resultList.get(0).getPhotoPath());
                        if (photoPaths == null || photoPaths.size() == 0) {
                            ToastUtils.showToast(App.getContext(), "网络开小差，请重新上传！");
                            return;
                        }
                        Intent intent = new Intent(getContext(), JianImgCaijianActivity.class);
                        intent.putExtra("photo", 0);
                        intent.putExtra("STRINGLIST", (ArrayList<String>) photoPaths);
                        getContext().startActivity(intent);
                    }
                    break;
            }
        }

        // Failures are ignored: no toast and no screen change.
        @Override
        public void onHanlderFailure(int reqeustCode, String errorMsg) {

        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's own request code with RESULT_OK is handled; other results go only to
        // the super call.
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            // 视频路径
            List<String> videoPaths = data.getStringArrayListExtra("selectItems");
            // The first path must be non-null and non-empty before any file check.
            if (videoPaths != null && videoPaths.size() > 0 && !TextUtils.isEmpty(videoPaths.get(0))) {
                // A path to a missing file returns silently.
                File vdeo = new File(videoPaths.get(0).toString());
                if (!vdeo.exists()) {
                    return;
                } else if (vdeo.length() > 1024 * 1024 * 150) {//视频大小不得超过150M
                    ToastUtils.showToast(App.getContext(), "视频资源过大");
                    return;
                } else if (vdeo.length() > 1024 * 1024 * 30) {//视频大小不得超过30M
                    String filePath = videoPaths.get(0);
                    //超过设定大小压缩
                    compressVideo(filePath);
                } else {
                    Intent intent = new Intent(getActivity(), VideoAddActivity.class);
                    intent.putExtra("videoURL", videoPaths.get(0).toString());
                    getActivity().startActivity(intent);
                }
            }


        }
    }

    // 压缩视频到外部存储目录，完成后进入视频发布页
    private void compressVideo(String filePath) {
        // Output goes to a folder under the external storage root; mkdir creates only that last
        // level, so the root must already exist.
        String outPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "示例应用";
        File dir = new File(outPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The timestamp makes each output name distinct, so repeated compressions do not overwrite
        // each other.
        String time = "VID_" + System.currentTimeMillis() + ".mp4";
        String outVidOutPathPath = outPath + File.separator + time;
        // Each callback first checks getActivity(), since the fragment may be detached when
        // compression reports back; the casts need the host to be a BaseActivity.
        VideoCompress.compressVideoHigh(filePath, outVidOutPathPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                // Opens the host's progress dialog and sets its message before progress updates
                // arrive.
                if (getActivity() == null) return;
                ((BaseActivity) getActivity()).showDialog1("0");
                ((BaseActivity) getActivity()).setMessage("视频压缩中...");
            }

            @Override
            public void onSuccess() {
                if (getActivity() == null) return;
                ((BaseActivity) getActivity()).hideDialog1();

                File vdeo = new File(outVidOutPathPath);
                // The compressed file is checked against the same 30 MB limit; if it is still
                // larger, only a toast is shown and the publish screen does not open.
                if (vdeo.length() > 1024 * 1024 * 30) {//视频大小不得超过30M
                    ToastUtils.showToast(App.getContext(), "视频资源过大");
                } else {
                    // The publish screen receives the compressed file's path rather than the
                    // original video path.
                    Intent intent = new Intent(getActivity(), VideoAddActivity.class);
                    intent.putExtra("videoURL", outVidOutPathPath);
                    getActivity().startActivity(intent);
                }

            }

            @Override
            public void onFail() {
                // On failure the dialog is closed and nothing else happens; no toast is shown.
                if (getActivity() == null) return;
                ((BaseActivity) getActivity()).hideDialog1();
            }

            @Override
            public void onProgress(float v) {
                // Progress values are formatted by NumberFormatter before being shown in the
                // host's dialog.
                if (getActivity() == null) return;
                ((BaseActivity) getActivity()).setProcess(NumberFormatter.format(v));
            }
        });

    }

}
