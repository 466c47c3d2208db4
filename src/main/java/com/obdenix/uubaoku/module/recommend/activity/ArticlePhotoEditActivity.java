/*
 * Lets the user apply one of nine GPU image filters and toggle between two aspect ratios for each
 * photo in a list passed by Intent, then hand the edited list on to JianImgSeletorActivity. Each
 * banner page has a PagerIndexRatioFilterBean in ratioBeans, indexed the same way as imagePaths
 * and editedPaths, which stores that page's filter index and ratio. Choosing a filter or toggling
 * the ratio re-renders the current page in gpuImageView through refreshPreview and saves the
 * result, whose path the save callback writes into editedPaths. Swiping only re-renders. The next
 * button sends editedPaths to the selector, and results for request codes 1 to 6 are passed back
 * to the caller.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.BannerGpuImageBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.PagerIndexRatioFilterBean;
import com.obdenix.uubaoku.module.recommend.adapter.FilterTypeAdapter;
import com.obdenix.uubaoku.module.recommend.model.ArticleFilterTypeBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CacheCleaner;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.hll.android.utils.StringUtils;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

public class ArticlePhotoEditActivity extends BaseAppCompatActivity<BannerGpuImageBinding>
{


    private FilterTypeAdapter filterAdapter;
    /**
     * One entry per filter, built in initFilters; an entry's position is the filter index stored
     * in ratioBeans.
     */
    private List<ArticleFilterTypeBean> filterTypes;
    /**
     * Source photo paths from the Intent; previews are always rendered from these, never from
     * edited output.
     */
    private List<String> imagePaths;
    /**
     * Starts as a copy of imagePaths; a slot is replaced by the saved file's path once that page
     * is edited.
     */
    private List<String> editedPaths;
    private int mainId = 0;
    /**
     * Read from the "Duan" extra; 0 makes openSelector start the selector and finish, and any
     * other value becomes the request code for startActivityForResult.
     */
    private int segment;
    private int commendId;
    /**
     * A plain GPUImageFilter renders the image unchanged and sits at index 0, the entry selected
     * by default.
     */
    private GPUImageFilter baseFilter = new GPUImageFilter();
    /**
     * Per-page filter index and ratio, filled with one default bean per path in initData, so it
     * must stay the same length as imagePaths.
     */
    private List<PagerIndexRatioFilterBean> ratioBeans = new ArrayList<>();
    /**
     * Page shown in the banner, updated in onPageSelected; every per-page lookup uses it.
     */
    private int currentPosition = 0;
    private int editingPosition = 0;//正在编辑的位置
    /**
     * Runs when a delayed save in saveImage finishes: it closes the progress dialog and stores the
     * saved path for the page that was edited.
     */
    private GPUImageView.OnPictureSavedListener saveCallback = new GPUImageView.OnPictureSavedListener()
    {
        @Override
        public void onPictureSaved(Uri uri)
        {
            hideDialog();
            String path = ImageUtil.getPathFromUri(ArticlePhotoEditActivity.this, uri);
            LogUtil.logWarn(path);
            // Uses editingPosition, which was captured before the 1200 ms delay, so the path goes
            // to the edited page even if the user swiped away in the meantime.
            editedPaths.set(editingPosition, path);
        }
    };

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_articlephotoedit;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        ActivityUtil.setStatusBarDarkFont(this,false);

        mainId = getIntent().getIntExtra("mainid", 0);
        segment = getIntent().getIntExtra("Duan", 0);
        // The "STRINGLIST" extra must be present, because the loop below reads its size straight
        // away.
        imagePaths = (ArrayList<String>) getIntent().getSerializableExtra("STRINGLIST");
        commendId = getIntent().getIntExtra("commendId", 0);
        // Creates a default ratio and filter entry for every photo before any page can be shown or
        // edited.
        for (int i = 0; i < imagePaths.size(); i++)
        {
            PagerIndexRatioFilterBean bean = new PagerIndexRatioFilterBean();
            ratioBeans.add(bean);

        }
        initFilters();
        initPageViews();
    }

    /**
     * Builds the filter entries by pairing names, sample images and filter objects by index. Only
     * the first entry starts as selected.
     */
    private void initFilters()
    {
        filterTypes = new ArrayList<>();
//        滤镜名称
        List<String> filterNames = Arrays.asList("原图", "深色", "夜色", "五彩", "怀旧", "灰色", "锐化", "雕刻", "饱和");
//        滤镜图
        List<String> filterImages = Arrays.asList(AppConfig.img_path + "orange.webp",
                AppConfig.img_path + "orange_ss.webp",
                AppConfig.img_path + "orange_ys.webp",
                AppConfig.img_path + "orange_wc.webp",
                AppConfig.img_path + "orange_hj.webp",
                AppConfig.img_path + "orange_hs.webp",
                AppConfig.img_path + "orange_rh.webp",
                AppConfig.img_path + "orange_dk.webp",
                AppConfig.img_path + "orange_bh.webp"
        );
        // Filter strengths are fixed here, e.g. gamma 5.0, saturation 2.0, hue 90 degrees and
        // sharpness 5.0.
        GPUImageGammaFilter filterOne = new GPUImageGammaFilter(5.0f);
        GPUImageSaturationFilter filterTwo = new GPUImageSaturationFilter(2.0f);
        GPUImageColorInvertFilter filterThree = new GPUImageColorInvertFilter();
        GPUImageHueFilter filterFour = new GPUImageHueFilter(90.0f);
        GPUImageSepiaToneFilter filterFive = new GPUImageSepiaToneFilter();
        GPUImageGrayscaleFilter filterSix = new GPUImageGrayscaleFilter();
        GPUImageSharpenFilter filterSeven = new GPUImageSharpenFilter();
        filterSeven.setSharpness(5.0f);
        GPUImageEmbossFilter filterEight = new GPUImageEmbossFilter();
        // This order decides which filter each name and sample image gets, since all three lists
        // are read at the same index i.
        List<GPUImageFilter> filters = Arrays.asList(
                baseFilter,
                filterOne,
                filterThree,
                filterFour,
                filterFive,
                filterSix,
                filterSeven,
                filterEight,
                filterTwo);

        // The loop runs over filterImages, so filterNames and filters must have at least as many
        // entries; all three hold nine.
        for (int i = 0; i < filterImages.size(); i++)
        {
            ArticleFilterTypeBean bean = new ArticleFilterTypeBean();
            bean.setSelected(i == 0);
            bean.setFilterTypeName(filterNames.get(i));
            bean.setFilterTypeImag(filterImages.get(i));
            bean.setGpuImageFilter(filters.get(i));
            filterTypes.add(bean);
        }
    }

    /**
     * Wires the filter strip, the banner, the back, ratio and next buttons, and then shows page 0
     * in gpuImageView.
     */
    private void initPageViews()
    {

        editedPaths = new ArrayList<>();
        editedPaths.addAll(imagePaths);
        binding.typeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterTypeAdapter(this, filterTypes);
        binding.typeRecycler.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View v, int pos)
            {
                filterAdapter.notifyDataSetChanged();
                // Records the tapped filter index for the current page only; other pages keep
                // their own choice.
                ratioBeans.get(currentPosition).setFilter(pos);

                // Passing 1 re-renders and then saves the filtered image.
                refreshPreview(1);
            }
        });
        // The page counter is 1-based, e.g. "1/3" for three photos.
        binding.titleText.setText("1/" + imagePaths.size());
        binding.banner.setCanLoop(true);
        binding.banner.setPages(new CBViewHolderCreator<BannerImageHolder>()
        {
            @Override
            public BannerImageHolder createHolder()
            {
                return new BannerImageHolder();
            }
        }, imagePaths);
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                ArticlePhotoEditActivity.this.currentPosition = position;

                binding.titleText.setText(currentPosition+1 + "/" + imagePaths.size());

                // A page with ratio 0.8 shows img_ratio_11 and any other ratio shows img_ratio_34;
                // the same rule is used after a toggle.
                binding.ratioImage.setImageResource(ratioBeans.get(currentPosition).getImgRatio() == 0.8f ? R.drawable.img_ratio_11 : R.drawable.img_ratio_34);
                // Clears every selection and then marks only the new page's stored filter, so the
                // strip reflects that page.
                for (int i = 0; i < filterTypes.size(); i++) filterTypes.get(i).setSelected(false);
                filterTypes.get(ratioBeans.get(currentPosition).getFilter()).setSelected(true);
                filterAdapter.notifyDataSetChanged();

                // Passing 0 re-renders without saving, because nothing changed by swiping.
                refreshPreview(0);

            }

            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                LogUtil.logVerbose("state:" + state);
                // Any state but 0 (idle) means the pager is moving, so the GPU preview is hidden
                // and the banner images show during the swipe.
                if (state != 0)
                {
                    binding.gpuImageView.setVisibility(View.GONE);
                } else
                {
                    binding.gpuImageView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Overrides the earlier setCanLoop(true), leaving the banner without looping.
        binding.banner.setCanLoop(false);
        // Same prompt as onBackPressed, but this path finishes without clearing the saved-image
        // folder.
        binding.backImage.setOnClickListener(view -> {
            WarnPopup popup = new WarnPopup(this, "温馨提示", "发布荐好可赚采蜜金，确定放弃本次编辑吗？");
            popup.cancelView.setVisibility(View.VISIBLE);
            popup.confirmView.setText("放弃编辑");
            popup.cancelView.setText("取消");
            popup.messageView.setText(Html.fromHtml("发布荐好可赚<font color=\"#FF9F19\">采蜜金</font>，确定放弃本次编辑吗？"));
            popup.setOutsideTouchable(false);
            popup.setListener(new ConfirmCallback()
            {
                @Override
                public void onConfirm()
                {
                    popup.dismiss();
                }

                @Override
                public void onCancel()
                {
                    popup.dismiss();
                    finish();
                }
            });
        });
        RxHelper.debounceClick(binding.ratioImage, new BackgroundTask()
        {
            @Override
            public void doInBackground()
            {

                // Toggles the current page between 0.8 and 1: 0.8 becomes 1, and any other value,
                // including 1, becomes 0.8.
                ratioBeans.get(currentPosition).setImgRatio(ratioBeans.get(currentPosition).getImgRatio() == 0.8f
                        ? 1f
                        : 0.8f);
                binding.ratioImage.setImageResource(ratioBeans.get(currentPosition).getImgRatio() == 0.8f ? R.drawable.img_ratio_11 : R.drawable.img_ratio_34);
                refreshPreview(1);
            }
        });
        RxHelper.debounceClick(binding.okNextImage, new BackgroundTask()
        {
            @Override
            public void doInBackground()
            {
                openSelector();
            }
        });
        // Shows page 0 in the preview at startup; a missing file leaves the image unset, but ratio
        // and filter are still applied.
        File file = new File(imagePaths.get(currentPosition));
        if (file.exists())
        {
            binding.gpuImageView.setImage(file);
        }
        binding.gpuImageView.setRatio(ratioBeans.get(currentPosition).getImgRatio());
        binding.gpuImageView.setFilter(filterTypes.get(ratioBeans.get(currentPosition).getFilter()).getGpuImageFilter());
    }

    /**
     * Re-renders the current page from its original file with its stored ratio and filter, and
     * resizes the banner to match. A save value of 1 also saves the result.
     */
    private void refreshPreview(int save)
    {
        // Loading from imagePaths instead of editedPaths keeps filters from stacking: each choice
        // is applied to the untouched original.
        File file = new File(imagePaths.get(currentPosition));
        if (file.exists())
        {
            binding.gpuImageView.setImage(file);
        }
        binding.gpuImageView.setRatio(ratioBeans.get(currentPosition).getImgRatio());
        binding.gpuImageView.setFilter(filterTypes.get(ratioBeans.get(currentPosition).getFilter()).getGpuImageFilter());
        ViewGroup.LayoutParams params = binding.banner.getLayoutParams();
        params.width = StringUtils.getScreenWidth();
        // Height is width divided by ratio, e.g. 1080 / 0.8 = 1350 px, or 1080 / 1 = 1080 px.
        params.height = (int) (StringUtils.getScreenWidth() / ratioBeans.get(currentPosition).getImgRatio());
        binding.banner.setLayoutParams(params);

        // Remembers the page before saving, because saveCallback writes to editingPosition when
        // the save finishes later.
        if (save == 1)
        {
            //                            编辑完
            editingPosition = currentPosition;
            saveImage();
        }
    }

    @Override
    public void onBackPressed()
    {
        WarnPopup popup = new WarnPopup(this, "温馨提示", "发布荐好可赚采蜜金，确定放弃本次编辑吗？");
        popup.cancelView.setVisibility(View.VISIBLE);
        popup.confirmView.setText("放弃编辑");
        popup.cancelView.setText("取消");
        popup.messageView.setText(Html.fromHtml("发布荐好可赚<font color=\"#FF9F19\">采蜜金</font>，确定放弃本次编辑吗？"));
        popup.setOutsideTouchable(false);
        popup.setListener(new ConfirmCallback()
        {
            @Override
            public void onConfirm()
            {
                popup.dismiss();
            }

            @Override
            public void onCancel()
            {
                popup.dismiss();
                File sdCardFile = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // Same folder name that saveImage passes to saveToPictures, under the public
                // Pictures directory.
                File myDir = new File(sdCardFile, "示例荐好/");
                if (myDir.exists())
                {
                    CacheCleaner.clearDirectory(myDir);
                }
                finish();
            }
        });
    }

    //    编辑并且保存
    private void saveImage()
    {
        // The dialog stays up until saveCallback hides it.
        showDialog();
        // Waits 1200 ms before saving, giving the new image, ratio and filter time to render; each
        // edit schedules its own save.
        binding.gpuImageView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // File names are built from the current time in milliseconds.
                String fileName = System.currentTimeMillis() + ".jpg";
                binding.gpuImageView.saveToPictures("示例荐好", fileName, saveCallback);
            }
        }, 1200);
    }

    /**
     * Both branches send the same extras, with editedPaths as the photo list. Only the start mode
     * differs, which depends on segment.
     */
    private void openSelector()
    {
        // With segment 0, no result is expected, so this screen closes as soon as the selector
        // opens.
        if (segment == 0)
        {
            Intent intents = new Intent(ArticlePhotoEditActivity.this, JianImgSeletorActivity.class);
            intents.putExtra("commendId", commendId);
            intents.putExtra("Duan", segment);
            intents.putExtra("mainId", mainId);
            // The cast holds because editedPaths is always created as an ArrayList in initPageViews.
            intents.putExtra("STRINGLIST", (ArrayList<String>) editedPaths);
            startActivity(intents);
            finish();
        } else
        {

            Intent intents = new Intent(ArticlePhotoEditActivity.this, JianImgSeletorActivity.class);
            intents.putExtra("commendId", commendId);
            intents.putExtra("Duan", segment);
            intents.putExtra("mainId", mainId);
            intents.putExtra("STRINGLIST", (ArrayList<String>) editedPaths);
            // segment is the request code, so onActivityResult sees it again as requestCode.
            startActivityForResult(intents, segment);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data)
    {
        // A cancelled or failed selector leaves this screen open for more editing.
        if (resultCode != RESULT_OK)
        {
            return;
        }
        // Request codes 1 to 6 each forward the selector's data to the caller and finish; any
        // other code is ignored and the screen stays open.
        switch (requestCode)
        {
            case 1:
                setResult(RESULT_OK, data);
                finish();
                break;
            case 2:
                setResult(RESULT_OK, data);
                finish();
                break;
            case 3:
                setResult(RESULT_OK, data);
                finish();
                break;
            case 4:
                setResult(RESULT_OK, data);
                finish();
                break;
            case 5:
                setResult(RESULT_OK, data);
                finish();
                break;
            case 6:
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * Banner page view: it creates one center-cropped ImageView and loads the page's path into it
     * with Glide.
     */
    public class BannerImageHolder implements Holder<String>
    {
        private ImageView imageView;

        @Override
        public void UpdateUI(Context context, int position, String data)
        {
            loadImage(context, position, data);
        }

        @Override
        public View createView(Context context)
        {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        public void loadImage(Context context, int position, String data)
        {
            // A null or empty path is skipped, so the ImageView keeps whatever it showed before.
            if (!StringUtils.isEmpty(data))
            {
                Glide.with(context).load(data).into(imageView);
            }
        }
    }
}
