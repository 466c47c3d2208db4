/*
 * Crop screen for a list of image paths taken from the intent. Each path is compressed with Luban
 * and decoded into the bitmaps list. When the compression for the last index finishes, the crop
 * controls, the ViewPager and the TabLayout are wired up, and the first image opens in a 4:3 crop.
 * The user picks a 4:3, 1:1 or 3:4 ratio, then confirms or cancels; a confirmed crop is saved and
 * its new path replaces the current entry in imagePaths. The pager and tabs browse those paths,
 * and currentPage ties the pager to the crop view. "继续" (ll_set) passes the same extras and the
 * updated path list on to JianImgSeletorActivity.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edmodo.cropper.CropImageView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ImageUtil;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
* 剪图 裁剪
* */
public class JianImgCaijianActivity extends BaseActivity implements View.OnClickListener {

    protected TextView tvTitle;
    protected LinearLayout llClose;
    protected TextView tvConfirm;
    protected LinearLayout llSet;
    protected CropImageView cropImageView;
    protected TextView tetBian43;
    protected LinearLayout lay43;
    protected TextView tetBian11;
    protected LinearLayout lay11;
    protected TextView tetBian34;
    protected LinearLayout lay34;
    protected LinearLayout layNo;
    protected LinearLayout layOk;
    protected LinearLayout layOkOrNo;
    protected ViewPager viewPager;
    protected TabLayout tabLayout;
    /**
     * The "Duan" extra. It is used both to choose how the next screen is started and as the
     * request code for it.
     */
    private int section;
    /**
     * Paths shown by the pager. A confirmed crop overwrites the entry at currentPage with the
     * saved file's path.
     */
    private List<String> imagePaths;
    /**
     * Decoded bitmaps, appended as each compression callback fires. The crop view reads them by
     * page index.
     */
    private List<Bitmap> bitmaps;
    private int oneFlag;
    private int commendId;
    private int mainId=0;
    private String mainIdText = "";
    private int photoIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jianimg_caijian;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // photoIndex, commendId and oneFlag are only read here and passed on unchanged to
        // JianImgSeletorActivity.
        photoIndex = getIntent().getIntExtra("photo", 0);
        mainIdText = getIntent().getStringExtra("mainId");
        // mainId arrives as a String extra. A null or empty value gives 0; any other value must be
        // numeric, because Integer.parseInt throws otherwise.
        if (mainIdText != null && mainIdText.length() != 0){
            mainId = Integer.parseInt(mainIdText);
        } else {
            mainId = 0;
        }
        section = getIntent().getIntExtra("Duan", 0);
        commendId = getIntent().getIntExtra("commendId", 0);
        oneFlag = getIntent().getIntExtra("one", 0);
        // The list is required: initViews calls imagePaths.size() straight away.
        imagePaths = (ArrayList<String>) getIntent().getSerializableExtra("STRINGLIST");
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed child screen leaves this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The request code is the section value used in onClick. For sections 1 to 6 the child's
        // result is forwarded unchanged and this screen closes; other codes are ignored.
        switch (requestCode) {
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.ll_set) {
            // With section 0 this screen is replaced by the selector and no result is expected.
            // Otherwise it stays open, and the selector's result comes back through
            // onActivityResult.
            if (section == 0) {
                Intent intent = new Intent(this, JianImgSeletorActivity.class);
                intent.putExtra("Duan", section);
                intent.putExtra("one", oneFlag);
                intent.putExtra("mainId", mainId);
                intent.putExtra("commendId", commendId);
                intent.putExtra("photo", photoIndex);
                intent.putExtra("STRINGLIST", (ArrayList<String>) imagePaths);
                this.startActivity(intent);
                finish();
            } else {

                Intent intent = new Intent(this, JianImgSeletorActivity.class);
                intent.putExtra("Duan", section);
                intent.putExtra("one", oneFlag);
                intent.putExtra("mainId", mainId);
                intent.putExtra("commendId", commendId);
                intent.putExtra("photo", photoIndex);
                intent.putExtra("STRINGLIST", (ArrayList<String>) imagePaths);
                this.startActivityForResult(intent, section);
            }
        } else if (v.getId() == R.id.lay_43) {
            // Each ratio button hides the pager and shows the crop view loaded with the bitmap at
            // currentPage. Its label is marked with the yellow shape and the other two with the f5
            // shape, and the crop box is locked to the chosen ratio (here 4 wide by 3 high).
            layOkOrNo.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            cropImageView.setVisibility(View.VISIBLE);
            tetBian11.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
            tetBian34.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
            tetBian43.setBackgroundResource(R.drawable.shape_yellow_tetbian_43);
            cropImageView.setImageBitmap(bitmaps.get(currentPage));
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(4, 3);
        } else if (v.getId() == R.id.lay_11) {
            layOkOrNo.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            cropImageView.setVisibility(View.VISIBLE);
            tetBian11.setBackgroundResource(R.drawable.shape_yellow_tetbian_43);
            tetBian34.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
            tetBian43.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
            cropImageView.setImageBitmap(bitmaps.get(currentPage));
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(1, 1);
        } else if (v.getId() == R.id.lay_34) {
            layOkOrNo.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            cropImageView.setVisibility(View.VISIBLE);
            tetBian11.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
            tetBian34.setBackgroundResource(R.drawable.shape_yellow_tetbian_43);
            tetBian43.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
            cropImageView.setImageBitmap(bitmaps.get(currentPage));
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(3, 4);
        } else if (v.getId() == R.id.lay_no) {
            layOkOrNo.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            cropImageView.setVisibility(View.GONE);
            viewPager.getAdapter().notifyDataSetChanged();
            tetBian11.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
            tetBian34.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
            tetBian43.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
        } else if (v.getId() == R.id.lay_ok) {//裁剪完成 添加新的小照片，需刷新
            layOkOrNo.setVisibility(View.GONE);
            // The page is saved because setAdapter below reloads the pager; the matching tab is
            // then selected again from tabIndex.
            tabIndex = currentPage;
            Bitmap resultBitmap = cropImageView.getCroppedImage();
            // The crop is written to a file through ImageUtil.saveBitmap. Only a non-null returned
            // path replaces the entry, so on failure the old image stays.
            if (ImageUtil.saveBitmap(this,resultBitmap) != null){
                imagePaths.set(currentPage,ImageUtil.saveBitmap(this,resultBitmap));
            }
            viewPager.setVisibility(View.VISIBLE);
            cropImageView.setVisibility(View.GONE);
            tetBian11.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
            tetBian34.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
            tetBian43.setBackgroundResource(R.drawable.shape_f5_tetbian_43);
            // Setting the adapter again makes the pager rebuild its pages from imagePaths, so the
            // edited page loads the new file.
            viewPager.setAdapter(pagerAdapter);
            viewPager.getAdapter().notifyDataSetChanged();
            tabLayout.getTabAt(tabIndex).select();

        }

    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps currentPage in sync so the ratio buttons and the confirm action work on the
            // visible image. For example, position 2 of 5 paths gives the title "裁剪(3/5)".
            currentPage = position;
            tvTitle.setText("裁剪("+(currentPage+1)+"/"+imagePaths.size()+")");
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Pages are built from imagePaths, not from bitmaps, so they show the saved crop files after
     * confirmation.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates its own item view and loads the path with Glide. The view itself
            // is returned as the page key, which is why isViewFromObject compares by identity and
            // destroyItem can remove the key directly.
            View view = LayoutInflater.from(JianImgCaijianActivity.this).inflate(R.layout.item_jiancai_img, null, false);
            ImageView img = (ImageView) view.findViewById(R.id.jiancai_img);
            Glide.with(JianImgCaijianActivity.this)
                    .load(imagePaths.get(position))
                    .into(img);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };


    private void initViews() {

        tvTitle = (TextView) findViewById(R.id.tv_title);
        // The title starts at page 1 of the list size, and onPageSelected updates it as the user
        // swipes.
        tvTitle.setText("裁剪(1/" + imagePaths.size() + ")");

        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setText("继续");
        llSet = (LinearLayout) findViewById(R.id.ll_set);
        llSet.setOnClickListener(this);
        llSet.setVisibility(View.VISIBLE);

        bitmaps = new ArrayList<>();
        // One compression is started per path. The crop controls are not looked up here but in the
        // callback for the last index, so they stay null until that image finishes.
        for (int i = 0; i < imagePaths.size(); i++) {
            compressImage(i, imagePaths.get(i));
        }

    }


    private void compressImage(int index, String path) {
        // A dialog is shown for each image and hidden in onSuccess. onError also reaches
        // onSuccess, so each started compression hides it once.
        showDialog();
        Luban.with(JianImgCaijianActivity.this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        hideDialog();
                        bitmaps.add(BitmapFactory.decodeFile(file.getPath()));
                        // The full screen setup runs only in the callback whose index is the last
                        // one. It first hides the pager, then shows the crop view with
                        // bitmaps.get(0) at 4:3.
                        if (index == imagePaths.size() - 1) {
                            cropImageView = (CropImageView) findViewById(R.id.CropImageView);
                            tetBian43 = (TextView) findViewById(R.id.tet_bian_43);
                            lay43 = (LinearLayout) findViewById(R.id.lay_43);
                            lay43.setOnClickListener(JianImgCaijianActivity.this);
                            tetBian11 = (TextView) findViewById(R.id.tet_bian_11);
                            lay11 = (LinearLayout) findViewById(R.id.lay_11);
                            lay11.setOnClickListener(JianImgCaijianActivity.this);
                            tetBian34 = (TextView) findViewById(R.id.tet_bian_34);
                            lay34 = (LinearLayout) findViewById(R.id.lay_34);
                            lay34.setOnClickListener(JianImgCaijianActivity.this);
                            layNo = (LinearLayout) findViewById(R.id.lay_no);
                            layNo.setOnClickListener(JianImgCaijianActivity.this);
                            layOk = (LinearLayout) findViewById(R.id.lay_ok);
                            layOk.setOnClickListener(JianImgCaijianActivity.this);
                            layOkOrNo = (LinearLayout) findViewById(R.id.lay_okORno);
                            viewPager = (ViewPager) findViewById(R.id.viewpager);
                            tabLayout = (TabLayout) findViewById(R.id.tab1);
                            viewPager.setAdapter(pagerAdapter);
                            tabLayout.setupWithViewPager(viewPager);
                            viewPager.addOnPageChangeListener(pageChangeListener);

                            viewPager.setVisibility(View.GONE);
                            cropImageView.setVisibility(View.VISIBLE);
                            cropImageView.setImageBitmap(bitmaps.get(0));
                            cropImageView.setFixedAspectRatio(true);
                            cropImageView.setAspectRatio(4, 3);
                            // After 50 ms, showFirstCrop applies the 4:3 setup again and clicks
                            // the 4:3 option, so the confirm and cancel bar and the highlight
                            // appear as well.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    showFirstCrop();
                                }
                            }, 50);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is decoded instead. The bitmap
                        // list still grows, and the setup for the last index can still run.
                        onSuccess(new File(path));
                    }
                }).launch();
    }

    //压缩图片存储路径
    private String getCompressDir() {
        // Compressed files go under Luban/image/ on external storage.
        String dir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(dir);
        // mkdirs creates the directory if it is missing. The same path is returned whether or not
        // anything was created.
        return file.mkdirs() ? dir : dir;
    }


    private void showFirstCrop() {
        cropImageView.setImageBitmap(bitmaps.get(0));
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setAspectRatio(4, 3);
        // performClick runs the lay_43 branch of onClick, which uses currentPage (0 on first
        // display), shows the confirm and cancel bar and highlights the 4:3 label.
        lay43.performClick();
    }

    /**
     * Index of the page selected in the pager, kept up to date by pageChangeListener.
     */
    private int currentPage = 0;
    /**
     * Page to reselect after the pager is rebuilt in the confirm branch.
     */
    private  int tabIndex = 0;


}
