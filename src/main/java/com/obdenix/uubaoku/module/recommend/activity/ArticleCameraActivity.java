/*
 * Runs a camera screen that shows a live preview through a GPU filter view, lets the user pick one
 * of nine filters, switch the aspect ratio or camera, take a filtered photo or pick photos from
 * the gallery, and hands the image paths to the next screen. initData reads the intent extras,
 * builds the filter list, wires the click handlers and creates the orientation helper that feeds
 * camera frames into gpuImageView. onResume and onPause start and stop that helper. The extras
 * mainId, section, imgNum and commendId are passed on to the following screens. When section is
 * nonzero it is also the request code, and onActivityResult relays OK results for codes 1 to 6
 * back to the caller and closes.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.ImageEditBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.recommend.adapter.FilterTypeAdapter;
import com.obdenix.uubaoku.module.recommend.model.ArticleFilterTypeBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CacheCleaner;
import com.obdenix.uubaoku.util.Camera2OrientationHelper;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.OrientationHelper;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

public class ArticleCameraActivity extends BaseAppCompatActivity<ImageEditBinding> {
	/**
	 * Toggles only between the literals 0.8f and 1.0f, so the exact float comparisons in the ratio
	 * handler stay reliable.
	 */
	private float ratio = 0.8f;
	/**
	 * A plain pass-through filter; it is also the first, unfiltered entry in the filter list.
	 */
	private GPUImageFilter gpuFilter = new GPUImageFilter();
	private OrientationHelper orientation;
	private FilterTypeAdapter adapter;
	private List<ArticleFilterTypeBean> filterTypes;
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void initData(Bundle savedInstanceState) {

		ActivityUtil.setStatusBarDarkFont(this, false);
		// These extras are not used to build this screen; they are forwarded to the next activity,
		// and imgNum also caps the gallery selection.
		mainId = getIntent().getIntExtra("mainid", 0);
		section = getIntent().getIntExtra("Duan", 0);
		imgNum = getIntent().getIntExtra("imgnum", 0);
		commendId = getIntent().getIntExtra("commendId", 0);
		// filterTypes must be filled before initPageViews builds the adapter from it.
		initFilters();
		initPageViews();
		// Creates orientation, which onResume, onPause and the rotate handler dereference, so it
		// must exist before the activity resumes.
		initGpuImage();
	}

	private void initFilters() {
		filterTypes = new ArrayList<>();
		// names, images and gpus are parallel lists matched by index; the loop is bounded by
		// images.size(), so the other two need at least as many entries (nine each here).
		List<String> names = Arrays.asList("原图", "深色", "夜色", "五彩","怀旧","灰色","锐化","雕刻","饱和");
		List<String> images = Arrays.asList(AppConfig.img_path+"orange.webp",AppConfig.img_path+"orange_ss.webp",
				AppConfig.img_path+"orange_ys.webp",AppConfig.img_path+"orange_wc.webp",
				AppConfig.img_path+"orange_hj.webp",
				AppConfig.img_path+"orange_hs.webp",AppConfig.img_path+"orange_rh.webp",
				AppConfig.img_path+"orange_dk.webp",AppConfig.img_path+"orange_bh.webp"
		);
		GPUImageGammaFilter darkFilter = new GPUImageGammaFilter(5.0f);
		GPUImageColorInvertFilter nightFilter = new GPUImageColorInvertFilter();
		GPUImageHueFilter colorfulFilter = new GPUImageHueFilter(90f);
		GPUImageSepiaToneFilter nostalgiaFilter = new GPUImageSepiaToneFilter();
		GPUImageGrayscaleFilter grayFilter = new GPUImageGrayscaleFilter();
		GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
		sharpenFilter.setSharpness(5f);
		GPUImageEmbossFilter embossFilter = new GPUImageEmbossFilter();
		GPUImageSaturationFilter saturationFilter= new GPUImageSaturationFilter(2.0f);
		List<GPUImageFilter> gpus  = Arrays.asList(gpuFilter,darkFilter,nightFilter,colorfulFilter,nostalgiaFilter,grayFilter,sharpenFilter,embossFilter,saturationFilter);
		for (int i1 = 0; i1 < images.size(); i1++) {
			ArticleFilterTypeBean bean = new ArticleFilterTypeBean();
			// Only the first, unfiltered entry starts out marked as selected.
			bean.setSelected(i1 == 0);
			bean.setFilterTypeName(names.get(i1));
			bean.setFilterTypeImag(images.get(i1));
			bean.setGpuImageFilter(gpus.get(i1));
			filterTypes.add(bean);
		}
	}

	private void initPageViews() {
		binding.typeRecycler.setLayoutManager(new LinearLayoutManager(ArticleCameraActivity.this,
				LinearLayoutManager.HORIZONTAL,false));
		adapter = new FilterTypeAdapter(ArticleCameraActivity.this, filterTypes);
		binding.typeRecycler.setAdapter(adapter);
		adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            	// Reuses the filter instance stored in the bean, so choosing the same entry again
            	// applies the same object. The list is then hidden until gpuImgText is tapped
            	// again.
            	binding.gpuImageView.setFilter(filterTypes.get(position).getGpuImageFilter());
                adapter.notifyDataSetChanged();
                binding.typeRecycler.setVisibility(View.GONE);
            }
        });
		// Shows the same warning dialog as onBackPressed, but onCancel here only finishes and does
		// not clear the saved-pictures folder.
		binding.backImage.setOnClickListener(v -> {
			final WarnPopup popup = new WarnPopup(ArticleCameraActivity.this, "温馨提示", "发布荐好可赚采蜜金，确定放弃本次编辑吗？");
			popup.cancelView.setVisibility(View.VISIBLE);
			popup.confirmView.setText("放弃编辑");
			popup.cancelView.setText("取消");
			popup.messageView.setText(Html.fromHtml("发布荐好可赚<font color=\"#FF9F19\">采蜜金</font>，确定放弃本次编辑吗？"));
			popup.setOutsideTouchable(false);
			popup.setListener(new ConfirmCallback() {
				@Override
				public void onConfirm() {
					popup.dismiss();

				}

				@Override
				public void onCancel() {
					popup.dismiss();
					finish();
				}
			});
		});
		RxHelper.debounceClick(binding.ratioImage, new BackgroundTask() {
			@Override
			public void doInBackground() {
				// Worked example: 0.8 becomes 1.0, and the icon switches to the other drawable; a
				// second tap restores 0.8 and the first icon.
				ratio = ratio == 0.8f ? 1.0f : 0.8f;
				binding.ratioImage.setImageResource(ratio == 0.8f ? R.drawable.img_ratio_11 : R.drawable.img_ratio_34);
				binding.gpuImageView.setRatio(ratio);
			}
		});
		RxHelper.debounceClick(binding.rotateImage, new BackgroundTask() {

			@Override
			public void doInBackground() {

				// The frame held by GPUImage is cleared before switching, and updateRotation then
				// recomputes rotation and mirroring for the newly active camera.
				binding.gpuImageView.getGPUImage().deleteImage();
				orientation.switchCamera();
				updateRotation();
			}
		});

		RxHelper.debounceClick(binding.photoLayout, new BackgroundTask() {

			@Override
			public void doInBackground() {
				// The selection cap is 6 - imgNum, so with imgNum = 2 the user can pick up to 4
				// photos.
				cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(requestCode,
						new cn.finalteam.galleryfinal.FunctionConfig.Builder().setMutiSelectMaxSize(6 - imgNum).setEnableEdit(false).build(), galleryCallback);

			}
		});

		RxHelper.debounceClick(binding.cameraOkImage, new BackgroundTask() {

			@Override
			public void doInBackground() {

				saveImage();
			}
		});

		RxHelper.debounceClick(binding.gpuImgText, new BackgroundTask() {

			@Override
			public void doInBackground() {
				binding.typeRecycler.setVisibility(View.VISIBLE);

			}
		});
	}
	@Override
	public void onBackPressed() {
		final WarnPopup popup = new WarnPopup(ArticleCameraActivity.this, "温馨提示", "发布荐好可赚采蜜金，确定放弃本次编辑吗？");
		popup.cancelView.setVisibility(View.VISIBLE);
		popup.confirmView.setText("放弃编辑");
		popup.cancelView.setText("取消");
		popup.messageView.setText(Html.fromHtml("发布荐好可赚<font color=\"#FF9F19\">采蜜金</font>，确定放弃本次编辑吗？"));
		popup.setOutsideTouchable(false);
		popup.setListener(new ConfirmCallback() {
			@Override
			public void onConfirm() {
				popup.dismiss();

			}

			@Override
			public void onCancel() {
				// Abandoning through the system back key also empties the public Pictures
				// subfolder where saveImage writes captured photos.
				popup.dismiss();
				// 获取公共图片目录
				File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);;
				// 创建一个指定目录的文件对象
				File folder = new File(directory, "示例商城荐好/");
				// 检查目录是否存在
				if (folder.exists()) {
					// 如果目录存在，则清空目录
					CacheCleaner.clearDirectory(folder);
				}

				finish();
			}
		});
	}
	private final int requestCode = 1001;
	private int mainId=0;
	private int section;
	private int imgNum;
	private int commendId;

	private cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback galleryCallback =new cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback() {
		@Override
		public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
			// Results carrying another request code, or a null list, are ignored.
			if (requestCode == ArticleCameraActivity.this.requestCode && resultList != null) {


				List<String> list = new ArrayList<>();
				for (int i = 0; i < resultList.size(); i++) {
					list.add(resultList.get(i).getPhotoPath());
				}

				// list is never null here, so this effectively catches an empty selection only.
				if(list==null|| list.size()==0){
					ToastUtils.showToast(App.getContext(),"网络开小差，请重新上传！");
					return;
				}
				// When section is 0 the editor replaces this screen. Otherwise section is the
				// request code, and onActivityResult forwards the editor's OK result for codes 1
				// to 6.
				if (section==0){
					Intent i = new Intent(ArticleCameraActivity.this, ArticlePhotoEditActivity.class);
					i.putExtra("commendId", commendId);
					i.putExtra("mainid", mainId);
					i.putExtra("Duan", section);
					i.putExtra("STRINGLIST", (ArrayList<String>)list);
					startActivity(i);
					finish();

				}else {
					Intent i = new Intent(ArticleCameraActivity.this, ArticlePhotoEditActivity.class);
					i.putExtra("commendId", commendId);
					i.putExtra("Duan", section);
					i.putExtra("mainId", mainId);
					i.putExtra("STRINGLIST", (ArrayList<String>)list);
					startActivityForResult(i,section);

				}


			}
		}

		@Override
		public void onHanlderFailure(int requestCode, String errorMsg) { }
	};

	private GPUImageView.OnPictureSavedListener imageSavedCallback = new GPUImageView.OnPictureSavedListener() {
		@Override
		public void onPictureSaved(Uri uri) {

			hideDialog();
			// The saved image's Uri is turned into a file path and sent on as a one-element list,
			// using the same section-based branching as the gallery callback.
			String path = ImageUtil.getPathFromUri(ArticleCameraActivity.this, uri);
			LogUtil.logError(path);
			List<String> list = new ArrayList<>();
			list.add(path);
			if (section==0){
				Intent i = new Intent(ArticleCameraActivity.this, JianImgSeletorActivity.class);
				i.putExtra("commendId", commendId);
				i.putExtra("Duan", section);
				i.putExtra("mainId", mainId);
				i.putExtra("STRINGLIST", (ArrayList<String>)list);
				startActivity(i);
				finish();

			}else {
				Intent i = new Intent(ArticleCameraActivity.this, JianImgSeletorActivity.class);
				i.putExtra("commendId", commendId);
				i.putExtra("Duan", section);
				i.putExtra("mainId", mainId);
				i.putExtra("STRINGLIST", (ArrayList<String>)list);
				startActivityForResult(i,section);

			}
		}
	};

	private void saveImage() {
		showDialog();
		String picName = System.currentTimeMillis()+".jpg";
		// The folder name matches the one onBackPressed empties. The millisecond-timestamp file
		// name keeps successive captures distinct, and the dialog shown above is hidden in
		// imageSavedCallback.
		binding.gpuImageView.saveToPictures("示例商城荐好", picName, imageSavedCallback);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	private void initGpuImage() {
		orientation = new Camera2OrientationHelper(this);
		orientation.setDataListener(new OrientationHelper.DataListener() {
			@Override
			public void onData(byte[] data, int yRowStride, int uvRowStride) {
				// Forwards each camera frame, with its row strides, straight to the GPU view for
				// filtering and display.
				binding.gpuImageView.updatePreviewFrame(data, yRowStride, uvRowStride);
			}
		});
		binding.gpuImageView.setRatio(ratio);
		updateRotation();
		binding.gpuImageView.setRenderMode(1);
	}

	// 前置摄像头时按旋转角度做水平或垂直镜像
	private void updateRotation() {
		// Worked example: a front camera at 270 gives ROTATION_270, flipHorizontal false and
		// flipVertical true. At 0 or 180 it mirrors horizontally instead. A back camera gets no
		// flip.
		Rotation rotation = toRotation(orientation.getCameraOrientation());
		boolean flipHorizontal = orientation.isFrontCamera();
		boolean flipVertical = flipHorizontal;
		if (flipHorizontal) {
			flipHorizontal = rotation == Rotation.NORMAL
					|| rotation == Rotation.ROTATION_180;
			flipVertical = !flipHorizontal;
		}

		binding.gpuImageView.getGPUImage().setRotation(rotation,flipHorizontal,flipVertical);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Before the first layout the view's width and height may be zero, so the helper is
		// started only after layout. The listener removes itself so it runs once per resume.
		if (!ViewCompat.isLaidOut(binding.gpuImageView) || binding.gpuImageView.isLayoutRequested()) {
			binding.gpuImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
					binding.gpuImageView.removeOnLayoutChangeListener(this);
					orientation.onResume(binding.gpuImageView.getWidth(), binding.gpuImageView.getHeight());
				}
			});
		} else {
			orientation.onResume(binding.gpuImageView.getWidth(), binding.gpuImageView.getHeight());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the helper started in onResume.
		orientation.onPause();
	}

	/**
	 * Maps camera orientation in degrees to a GPUImage Rotation; 0 and any value other than 90,
	 * 180 or 270 fall back to NORMAL.
	 */
	private Rotation toRotation(int orientation) {
		switch (orientation) {
			case 90:
				return Rotation.ROTATION_90;
			case 180:
				return Rotation.ROTATION_180;
			case 270:
				return Rotation.ROTATION_270;
			default:
				return Rotation.NORMAL;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results leave this screen open. OK results for request codes 1 to 6,
		// which come from section, are passed back with their data and the screen closes; other
		// codes are ignored.
		if (resultCode!=RESULT_OK)return;
		switch (requestCode){

			case 1:
				setResult(Activity.RESULT_OK, data);
				finish();
				break;
			case 2:
				setResult(Activity.RESULT_OK, data);
				finish();

				break;
			case 3:
				setResult(Activity.RESULT_OK, data);
				finish();
				break;
			case 4:
				setResult(Activity.RESULT_OK, data);
				finish();
				break;
			case 5:
				setResult(Activity.RESULT_OK, data);
				finish();
				break;
			case 6:
				setResult(Activity.RESULT_OK, data);
				finish();
				break;

		}

	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_articlecamera;
	}
}
