/*
 * Shows and edits the signed-in user's profile, which is kept in the shared App.getInstance().user
 * object. onResume binds the views, draws the profile from that object, and asks the server for
 * the stranger-message setting. Taps open editor or picker screens under request codes.
 * onActivityResult turns each result into one server update. A successful reply replaces the
 * shared user, saves it through SessionManager and redraws the screen with loadUserInfo. A new
 * avatar takes a longer path: permission check, image selector, Luban compression, OSS upload, and
 * then the same profile update with the uploaded URL.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.model.uu.Interest;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.activity.SexActivity;
import com.obdenix.uubaoku.module.newmain.activity.AlterNameActivity;
import com.obdenix.uubaoku.module.newmain.activity.MyErweimaCodeActivity;
import com.obdenix.uubaoku.module.newmain.model.FriendDataBean;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.callback.OssUploadCallback;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.hll.android.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 个人资料
 */
public class PersonZiliaoActivity extends BaseActivity implements View.OnClickListener
{
	protected LinearLayout			llClose;
	protected TextView				tvName;
	protected TextView				tvTitle;
	protected CircleImageView		imgAvatar;
	protected TextView				tvNickName;
	protected TextView				tvZhenyouCode;
	protected ImageView				imgErweima;
	protected TextView				tvSex;
	protected TextView				tvRegion;
	protected TextView				tvSignature;
	protected RelativeLayout		relAvatar;
	protected RelativeLayout		relNickName;
	protected RelativeLayout		relZhenyouCode;
	protected RelativeLayout		relErweima;
	protected RelativeLayout		relSex;
	protected RelativeLayout	relRegion;
	protected RelativeLayout	relSignature;
	protected RelativeLayout	relYwkj;
	protected TextView				tvWelcomeTips;
	protected RelativeLayout	relWelcomeTips;
	protected ToggleButton tbReceiveStranger;
	/**
	 * Client for the profile and address update calls. The stranger-message calls go through
	 * ServiceFactory.getPeiFuApi() instead.
	 */
	private final UuApi uuApi = ServiceFactory.getShopApi();
	/**
	 * Last stranger-message state the server confirmed: 1 means on, anything else is treated as
	 * off. toggleReceiveStranger reads it to decide which value to send, so it must only change
	 * after a server reply.
	 */
	private  int receiveStranger=0;
	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_person_ziliao;
	}

	@Override
	protected void initData(Bundle savedInstanceState)
	{
		// Dark status-bar icons are set once here and undone in onDestroy.
		ActivityUtil.setStatusBarDarkFont(this, true);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Views are found and listeners attached again on every resume. This must run before
		// loadUserInfo, which writes into these views.
		initViews();

		// Redrawing on resume also picks up changes made by screens opened without a result, such
		// as the signature editor.
		loadUserInfo();

		loadFriendReceiveStatus();
	}

	@Override
	public void onClick(View v)
	{
		// The avatar image and avatar row lead to the same action. So do the sex, region and
		// signature text views and their rows.
		if (v.getId() == R.id.ll_close)
		{ //返回键
			finish();
		}
		else if(v.getId()==R.id.img_touxiang_zilaio)
		{
			// RxPermissions emits true only when all three permissions are granted. The selector
			// then opens in single-image mode with the camera option, and its result comes back
			// under request code 1.
			RxPermissions.getInstance(PersonZiliaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>()
			{
				@Override
				public void call(Boolean aBoolean)
				{
					if (aBoolean)
					{
						MultiImageSelector.create().showCamera(true).single().start(PersonZiliaoActivity.this, 1);
					}
					else
					{
						ActivityUtil.requestPermissions(PersonZiliaoActivity.this);
					}
				}
			});
		}
		else if (v.getId() == R.id.tet_sex)
		{
			Intent intentsex = new Intent(this, SexActivity.class);
			intentsex.putExtra("sex", App.getInstance().user.sex);
			// The current sex value goes along with the request. The choice comes back under code
			// 2 as EXTRA_SEX.
			startActivityForResult(intentsex, 2);
		}
		else if (v.getId() == R.id.tet_diqu)
		{
			Intent intent = new Intent(this, SelectRegionActivity.class);
			// The picker is asked for three levels, which matches case 11 accepting only a list of
			// exactly three regions.
			intent.putExtra("EXTRA_LEVEL", 3);
			startActivityForResult(intent, 11);
		}
		else if(v.getId()==R.id.tet_qianming)
		{
			startActivity(new Intent(this, FriendQianmingActivity.class));
		}
		else if(v.getId()==R.id.rel_touxaing)
		{
			RxPermissions.getInstance(PersonZiliaoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>()
			{
				@Override
				public void call(Boolean aBoolean)
				{
					if (aBoolean)
					{
						MultiImageSelector.create().showCamera(true).single().start(PersonZiliaoActivity.this, 1);
					}
					else
					{
						ActivityUtil.requestPermissions(PersonZiliaoActivity.this);
					}
				}
			});
		}
		else if(v.getId()==R.id.rel_nickName)
		{
			Intent it = new Intent(this, AlterNameActivity.class);
			// The same AlterNameActivity edits both the nickname (code 10086) and the welcome text
			// (code 10186). The request code decides which save runs.
			it.putExtra("Title", "修改昵称");
			if (App.getInstance().user.userName != null)
			{
				it.putExtra("Content", App.getInstance().user.userName);
			}
			else
			{
				// A null nickname is sent as the placeholder text so the editor has something to
				// show.
				it.putExtra("Content", "未设置");
			}
			it.putExtra("Code", 10086);
			startActivityForResult(it, 10086);
		}
		else if (v.getId()==R.id.rel_erweima)
		{
			startActivity(new Intent(this, MyErweimaCodeActivity.class));
		}
		else if(v.getId()==R.id.rel_sex)
		{
			Intent intentsex = new Intent(this, SexActivity.class);
			intentsex.putExtra("sex", App.getInstance().user.sex);
			startActivityForResult(intentsex, 2);
		}
		else if(v.getId()==R.id.rel_diqu)
		{
			Intent intent = new Intent(this, SelectRegionActivity.class);
			intent.putExtra("EXTRA_LEVEL", 3);
			startActivityForResult(intent, 11);
		}
		else if(v.getId()==R.id.rel_qianming)
		{
			startActivity(new Intent(this, FriendQianmingActivity.class));
		}
		else if(v.getId()==R.id.rel_ywkj)
		{
			Intent it = new Intent(this, RecommendCenterActivity.class);
			it.putExtra("userId", App.getInstance().getCurrentUserId());
			startActivity(it);
		}
		else if(v.getId()==R.id.rel_zixun)
		{
			Intent it = new Intent(this, AlterNameActivity.class);
			it.putExtra("Title", "设置欢迎语");
			if (App.getInstance().user.WelcomeTips != null)
			{
				it.putExtra("Content", App.getInstance().user.WelcomeTips);
			}
			else
			{
				it.putExtra("Content", "欢迎光临！很高兴为您服务");
			}
			it.putExtra("Code", 10186);
			startActivityForResult(it, 10186);
		}

	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Each case rebuilds the complete profile from the shared user and changes one field,
		// because the update calls take every field at once.
		switch (requestCode)
		{
			case 2:
				if (resultCode == RESULT_OK)
				{
					// A missing extra reads as 0. A returned -1 skips the save, so the profile
					// stays as it is.
					int sex = data.getIntExtra("EXTRA_SEX", 0);
					if (sex != -1)
					{
						saveUserInfo(App.getInstance().user.userIcon, sex, App.getInstance().user.userName, App.getInstance().user.birthday, App.getInstance().user.interestList,App.getInstance().user.realName,App.getInstance().user.taobaoAccount);
					}
				}
			break;

			case 1:
				if (resultCode == RESULT_OK)
				{
					//获取选择的图片
					ArrayList<String> images = data.getStringArrayListExtra("select_result");
					// Single-select mode was requested, so the first path is the chosen image.
					String         path   = images.get(0);

					compressImage(1, path);
				}
			break;
			case 11:
				// A cancelled picker returns before data is read, so a null Intent is never
				// touched here.
				if (resultCode != RESULT_OK)
				{
					return;
				}
				ArrayList<Region> list = (ArrayList<Region>) data.getSerializableExtra("EXTRA_DATA");

				if (list != null && list.size() == 3)
				{
					// The spaced region text appears at once. After a successful save,
					// loadUserInfo redraws it from the server's user, with the names joined
					// without spaces.
					tvRegion.setText(list.get(0).RegionName + " " + list.get(1).RegionName + " " + list.get(2).RegionName);

					// Region IDs are sent as strings. The "+ \"\"" converts whatever numeric type
					// RegionID holds.
					saveSignature(list.get(0).RegionID + "", list.get(1).RegionID + "", list.get(2).RegionID + "", list.get(0).RegionName, list.get(1).RegionName, list.get(2).RegionName);
				}
				else
				{
					ToastUtils.showToast(App.getContext(), "internal error");
				}
			break;
			case 10086:
			{
				// Cancelled editors may return no Intent, so null data is treated as no text. An
				// empty or null result skips the server call whatever the result code.
				String name = data == null ? null : data.getStringExtra("Content");
				if (!StringUtils.isEmpty(name))
				{
					saveUserInfo(App.getInstance().user.userIcon, App.getInstance().user.sex, name, App.getInstance().user.birthday, App.getInstance().user.interestList,App.getInstance().user.realName,App.getInstance().user.taobaoAccount);
				}
			}
			break;
			case 10186:
			{
				String welcomeTips = data == null ? null : data.getStringExtra("Content");
				if (!StringUtils.isEmpty(welcomeTips))
				{
					saveUserInfoWithTips(App.getInstance().user.userIcon, App.getInstance().user.sex, App.getInstance().user.userName, App.getInstance().user.birthday, App.getInstance().user.interestList,App.getInstance().user.realName,App.getInstance().user.taobaoAccount,welcomeTips);
				}
			}
			break;

		}
	}


	private void compressImage(final int type, String path){
		// Luban leaves files of 100 KB or less uncompressed and writes compressed copies to the
		// directory from getCompressDir. On success the resulting file goes straight to the
		// upload.
		Luban.with(this).load(path).ignoreBy(100).setTargetDir(getCompressDir())
				.setCompressListener(new OnCompressListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(final File file) {
						uploadAvatar(type, file);
					}

					@Override
					public void onError(Throwable e) {
						// The toast is posted with runOnUiThread so it is shown on the main thread
						// whichever thread reports the error.
						runOnUiThread(()-> ToastUtils.showToast(App.getContext(), "图片处理失败，请重新选择"));
					}
				}).launch();
	}

	private String getCompressDir(){
		// The path sits under the external storage root. mkdirs returns false both when the folder
		// already exists and when it cannot be made, and either way the same path is returned.
		String dirPath = Environment.getExternalStorageDirectory() + "/Luban/image/";
		File   file    = new File(dirPath);
		if(file.mkdirs()){
			return dirPath;
		}
		return dirPath;
	}

	private void uploadAvatar(final int type, File file){
		// The dialog stays up until the upload callback hides it, on both success and failure.
		showDialog();
		String name = file.getName();
		// The object key is built from the compressed file's name inside the OSS object directory.
		// The Avatar file type value is sent as custom upload parameters.
		String objectKey = ObjectKeyUtils.buildObjectKey(name, OssConstants.OBJECT_DIR);
		OssManager.getInstance().upload(objectKey, file.toString(), RequestParams.buildParams(String.valueOf(FileType.Avatar.value())), new OssUploadCallback() {
			@Override
			public void onProgress(OSSRequest request, long currentSize, long totalSize) {

			}

			@Override
			public void onSuccess(OSSRequest request, OSSResult result, Map customParam) {
				hideDialog();
				// The uploaded file's URL is read from the callback's custom parameter map under
				// RESULT_URL.
				String url = (String) customParam.get(OssConstants.RESULT_URL);
				// 上传成功后更新头像
				updateAvatar(url, 1);
			}

			@Override
			public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
				hideDialog();
				// Upload callbacks are not assumed to run on the main thread, so the failure toast
				// is posted with runOnUiThread.
				runOnUiThread(()-> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传嘛！"));
			}
		});
	}

	private void updateAvatar(String imageUrl, int type){
		// The URL is wrapped in an observable. Each value it emits becomes the new userIcon, and
		// the other fields are copied from the shared user.
		RxHelper.justString(imageUrl).subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
			@Override
			public void onNext(Object o) {
				updateAvatarUrl((String) o);
			}

			private void updateAvatarUrl(String url){
				saveUserInfo(url, App.getInstance().user.sex, App.getInstance().user.userName, App.getInstance().user.birthday, App.getInstance().user.interestList,App.getInstance().user.realName,App.getInstance().user.taobaoAccount);
			}
		});
	}

	private void saveUserInfo(String userIcon, int sex, String nickName, String birthDay, List<Interest> interestList,String realName,String taobaoAccount)
	{

		// Interest IDs are joined with commas on both ends. For example, IDs 3 and 7 give ",3,7,",
		// while a null or empty list gives just ",".
		StringBuilder sb = new StringBuilder();
		sb.append(",");
		if (interestList != null)
		{
			for (int i = 0; i < interestList.size(); i++)
			{
				sb.append(interestList.get(i).ID);
				sb.append(",");
			}

		}
		showDialog();
		// The request runs on the io scheduler and its callbacks run on the main thread, so the
		// views and dialog can be touched directly.
		uuApi.updateUserInfo(App.getInstance().getCurrentUserId(), userIcon, sex, nickName, birthDay, sb.toString(),realName,taobaoAccount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<UUUser>>()
		{
			@Override
			public void onCompleted()
			{
				hideDialog();
			}

			@Override
			public void onError(Throwable e)
			{
				hideDialog();
				ToastUtils.showToast(App.getContext(), "出错了");

				e.printStackTrace();
			}

			@Override
			public void onNext(ResponseModel<UUUser> entity)
			{
				// Only status 1 counts as success. On any other status the server message is shown
				// and the shared user is left unchanged.
				if (entity.getCodeStatus() != 1)
				{
					ToastUtils.showToast(getApplicationContext(), entity.getMessage());
					return;
				}

				// The reply replaces the shared user and is persisted before the redraw. Later
				// screens and the next save read these values.
				App.getInstance().user = entity.data.convert(1);
				SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);

				loadUserInfo();
			}
		});
	}

	private void saveUserInfoWithTips(String userIcon, int sex, String nickName, String birthDay, List<Interest> interestList,String realName,String taobaoAccount,String WelcomeTips)
	{

		StringBuilder sb = new StringBuilder();
		sb.append(",");
		if (interestList != null)
		{
			for (int i = 0; i < interestList.size(); i++)
			{
				sb.append(interestList.get(i).ID);
				sb.append(",");
			}

		}
		showDialog();
		// Same flow as saveUserInfo, including the comma-wrapped interest string. It calls the
		// endpoint that also takes the welcome text.
		uuApi.updateUserInfoWithTips(App.getInstance().getCurrentUserId(), userIcon, sex, nickName, birthDay, sb.toString(),realName,taobaoAccount,WelcomeTips).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<UUUser>>()
		{
			@Override
			public void onCompleted()
			{
				hideDialog();
			}

			@Override
			public void onError(Throwable e)
			{
				hideDialog();
				ToastUtils.showToast(App.getContext(), "出错了");

				e.printStackTrace();
			}

			@Override
			public void onNext(ResponseModel<UUUser> entity)
			{
				if (entity.getCodeStatus() != 1)
				{
					ToastUtils.showToast(getApplicationContext(), entity.getMessage());
					return;
				}

				App.getInstance().user = entity.data.convert(1);
				SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);

				loadUserInfo();
			}
		});
	}

	private void saveSignature(String id1,String id2,String id3,final String name1,final String name2,final String name3)
	{
		showDialog();
		// Despite the method name, this is the address update. It sends the three region IDs and
		// resends the current Signature unchanged.
		uuApi.updateUserAddress(App.getInstance().getCurrentUserId(),id1,id2,id3,App.getInstance().user.Signature).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<UUUser>>()
		{

			@Override
			public void onCompleted()
			{
				hideDialog();
			}

			@Override
			public void onError(Throwable e)
			{
				hideDialog();
				ToastUtils.showToast(App.getContext(), "出错了");

				e.printStackTrace();
			}

			@Override
			public void onNext(ResponseModel<UUUser> entity)
			{
				if (entity.getCodeStatus() != 1)
				{
					// A failed status shows the server message and keeps the old region in the
					// shared user. The spaced text set in case 11 stays on screen.
					ToastUtils.showToast(PersonZiliaoActivity.this, entity.getMessage());
					return;
				}
				App.getInstance().user = entity.data.convert(1);
				SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);

				loadUserInfo();
			}
		});
	}

	private void initViews()
	{
		llClose = (LinearLayout) findViewById(R.id.ll_close);
		llClose.setOnClickListener(this);

		tvName = (TextView) findViewById(R.id.tv_name);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("个人信息");
		imgAvatar = (CircleImageView) findViewById(R.id.img_touxiang_zilaio);
		imgAvatar.setOnClickListener(this);
		tvNickName = (TextView) findViewById(R.id.tet_nickName);
		tvZhenyouCode = (TextView) findViewById(R.id.tet_zhenyouhao);
		imgErweima = (ImageView) findViewById(R.id.img_erweima);
		tvSex = (TextView) findViewById(R.id.tet_sex);
		tvSex.setOnClickListener(this);
		tvRegion = (TextView) findViewById(R.id.tet_diqu);
		tvRegion.setOnClickListener(this);
		tvSignature = (TextView) findViewById(R.id.tet_qianming);
		tvSignature.setOnClickListener(this);
		relAvatar = (RelativeLayout) findViewById(R.id.rel_touxaing);
		relAvatar.setOnClickListener(this);
		relNickName = (RelativeLayout) findViewById(R.id.rel_nickName);
		relNickName.setOnClickListener(this);
		relZhenyouCode = (RelativeLayout) findViewById(R.id.rel_zhenyouhao);
		relZhenyouCode.setOnClickListener(this);
		relErweima = (RelativeLayout) findViewById(R.id.rel_erweima);
		relErweima.setOnClickListener(this);
		relSex = (RelativeLayout) findViewById(R.id.rel_sex);
		relSex.setOnClickListener(this);
		relRegion = (RelativeLayout) findViewById(R.id.rel_diqu);
		relRegion.setOnClickListener(this);
		relSignature = (RelativeLayout) findViewById(R.id.rel_qianming);
		relSignature.setOnClickListener(this);
		relYwkj = (RelativeLayout) findViewById(R.id.rel_ywkj);
		relYwkj.setOnClickListener(this);
		tvWelcomeTips = (TextView) findViewById(R.id.tet_zixun);
		relWelcomeTips = (RelativeLayout) findViewById(R.id.rel_zixun);
		// The welcome row is clickable even while hidden; loadUserInfo decides its visibility.
		relWelcomeTips.setOnClickListener(this);

		tbReceiveStranger = (ToggleButton) findViewById(R.id.togglebtn_sendmsg_tome);
		// The toggle has its own listener that calls toggleReceiveStranger rather than going
		// through onClick.
		tbReceiveStranger.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				toggleReceiveStranger();
			}
		});
	}

	private void loadUserInfo()
	{

		//设置头像
		Glide.with(this).load(App.getInstance().getFaceImg()).error(R.drawable.img_goodszanwei_z).into(imgAvatar);
		//设置昵称
		tvNickName.setText(App.getInstance().user.userName);
		// 设置性别
		if (App.getInstance().user.sex == 0)
		{
			tvSex.setText("男");
		}
		else
		{
			tvSex.setText("女");
		}
		//设置真有号
		tvZhenyouCode.setText(App.getInstance().user.ZhenYouCode);

		// Province, city and county names are joined without separators, skipping empty ones. For
		// example, province "A" with an empty city and county "C" gives "AC". If all three are
		// empty, the text is "未设置".
		String areaString = "";
		if (!StringUtils.isEmpty(App.getInstance().user.ProvinceName))
		{
			areaString += App.getInstance().user.ProvinceName;
		}
		if (!StringUtils.isEmpty(App.getInstance().user.CityName))
		{
			areaString += App.getInstance().user.CityName;
		}
		if (!StringUtils.isEmpty(App.getInstance().user.CountyName))
		{
			areaString += App.getInstance().user.CountyName;
		}

		if (StringUtils.isEmpty(areaString))
		{
			areaString = "未设置";
		}
		tvRegion.setText(areaString);
		if (App.getInstance().user.Signature != null )
		{
			// Signatures longer than 15 characters are cut. A 20-character signature shows its
			// first 15 characters followed by "...". A null signature shows the placeholder.
			if (App.getInstance().user.Signature.length() > 15)
			{
				tvSignature.setText(App.getInstance().user.Signature.substring(0, 15) + "...");
			}
			else
			{
				tvSignature.setText(App.getInstance().user.Signature);
			}

		}


		else
		{
			tvSignature.setText("我的个人签名");
		}


		// The welcome-text row appears only when IsXiuke is non-zero. It uses the same
		// 15-character cut and a default greeting when the text is null.
		if(App.getInstance().user.IsXiuke==0)
		{
			relWelcomeTips.setVisibility(View.GONE);
		}
		else
		{
			relWelcomeTips.setVisibility(View.VISIBLE);

			if (App.getInstance().user.WelcomeTips != null)
			{
				if (App.getInstance().user.WelcomeTips.length() > 15)
				{
					tvWelcomeTips.setText(App.getInstance().user.WelcomeTips.substring(0, 15) + "...");
				}
				else
				{
					tvWelcomeTips.setText(App.getInstance().user.WelcomeTips);
				}

			}
			if (App.getInstance().user.WelcomeTips == null)
			{
				tvWelcomeTips.setText("欢迎光临！很高兴为您服务");
			}
		}


	}
	private void loadFriendReceiveStatus()
	{
		showDialog();
		// The current user's ID is passed as both arguments, so the reply describes the user's own
		// settings, including IsReceiveStranger.
		ServiceFactory.getPeiFuApi().getFriendWithGroupInfo(App.getInstance().getCurrentUserId(), App.getInstance().getCurrentUserId())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<FriendDataBean>>()
		{

			@Override
			public void onCompleted()
			{
				hideDialog();
			}

			@Override
			public void onError(Throwable e)
			{
				// On a network error the toggle and receiveStranger keep their previous values,
				// and no message is shown.
				hideDialog();
			}


			@Override
			public void onNext(ResponseModel<FriendDataBean> model)
			{
				hideDialog();

				if (model.getCodeStatus() == 1)
				{
					// The stored state is refreshed from the server before the toggle is drawn, so
					// the next tap flips the real value.
					receiveStranger=model.data.getIsReceiveStranger();
					if (model.data.getIsReceiveStranger()==1)
					{
						tbReceiveStranger.setToggleOn(true);
					}
					else
					{
						tbReceiveStranger.setToggleOff(true);
					}

				}
				else
				{
					ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
				}
			}
		});
	}
	private void toggleReceiveStranger()
	{
		final int newState;
		// 0 becomes 1, and any non-zero value becomes 0.
		if (receiveStranger==0)
		{
			newState=1;
		}
		else
		{
			newState=0;
		}
		// No dialog is shown before this call. The hideDialog calls below only close one that is
		// already open.
		ServiceFactory.getPeiFuApi().setReceiveStranger(newState)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>()
		{

			@Override
			public void onCompleted()
			{

			}

			@Override
			public void onError(Throwable e)
			{
				e.printStackTrace();
				hideDialog();
			}

			@Override
			public void onNext(ResponseModel<BaseBean> model)
			{
				hideDialog();
				if (model.getCodeStatus() != 1)
				{
					ToastUtils.showToast(App.getContext(), model.getMessage());
					return;
				}

				// The local state changes only after status 1. The toggle is then set from that
				// state, so after a rejected request the next tap sends the same value again.
				receiveStranger=newState;
				if (receiveStranger==1)
				{
					tbReceiveStranger.setToggleOn(true);
				}
				else
				{
					tbReceiveStranger.setToggleOff(true);
				}

			}
		});
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Undoes the dark status-bar setting applied in initData.
		ActivityUtil.resetStatusBar(this);
	}

}
