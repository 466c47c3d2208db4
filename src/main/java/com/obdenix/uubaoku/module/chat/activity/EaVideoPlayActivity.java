/*
 * Plays a chat video in a JZVideoPlayer view. initData reads the paths and the sender id from the
 * launching Intent, then playVideo picks the local file or the remote address, starts playback and
 * wires the close area. Back presses go to the player first, and all players are released when the
 * screen is destroyed.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;

import cn.jzvd.JZVideoPlayer;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.VideoDetailBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.observable.RxHelper;

/**
 * 视频播放界面
 */
public class EaVideoPlayActivity extends BaseAppCompatActivity<VideoDetailBinding> {

	private String localPath;
	private String remotePath;
	private String secret;
	private String from;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_videopaly;
	}


	@Override
	protected void initData(Bundle savedInstanceState) {
		localPath = getIntent().getStringExtra("localpath");
		remotePath = getIntent().getStringExtra("remotepath");
		secret = getIntent().getStringExtra("secret");
		from = getIntent().getStringExtra("from");
		playVideo();
	}


	private void playVideo() {
		//播放本地或者网络视频
		showDialog();
		// An empty or missing sender becomes "0", so the remote path is used unless the current
		// user id is also "0".
		if(TextUtils.isEmpty(from))from="0";
		if(App.getInstance().getCurrentUserId().equals(from)){//本地
			binding.videoPlayer.setUp(localPath, 0);
		}else{//网络
			binding.videoPlayer.setUp(remotePath, 0);
		}
		hideDialog();
		binding.videoPlayer.cancelDismissControlViewTimer();
		binding.videoPlayer.startVideo();
		binding.videoPlayer.onEvent(0);
		binding.videoPlayer.playStopButton.setImageResource(R.drawable.img_video_stop);
		// The close area finishes the screen through RxHelper.debounceClick rather than a plain
		// click listener.
		RxHelper.debounceClick(binding.finishLayout,new BackgroundTask() {
			@Override
			public void doInBackground() {
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// When JZVideoPlayer.backPress() returns true, the back press is consumed and the screen stays
		// open.
		if (JZVideoPlayer.backPress()) {
			return;
		}
		super.onBackPressed();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Release comes after super.onDestroy so that no player keeps playing once the screen is
		// gone.
		JZVideoPlayer.releaseAllVideos();
	}
}
