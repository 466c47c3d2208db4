/*
 * Shows a QR card for either the current user or a group, selected by the "source" intent extra,
 * and lets the user share or save the card as an image. initView fills in the name, region and
 * avatar, and draws the QR bitmap with QrCodeUtil. A long press on the card or the title-bar
 * button opens a share/save/cancel popup. Saving captures the card view into a bitmap file.
 * Sharing captures the card, compresses it with Luban, then either sends it to a third-party
 * platform or, for channel 1, opens a friend picker whose result onActivityResult sends as chat
 * image messages. The imagePath field carries the captured file from the share step to
 * onActivityResult.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.zxing.WriterException;
import com.hll.android.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.databinding.ZxingCodeBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.view.SharePupWindow;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.QrCodeUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;

public class MyZXingImagActivity extends BaseAppCompatActivity<ZxingCodeBinding> {
    /**
     * Group ID from the "userId" extra; it is only set in the "group" case and goes into the group
     * QR content.
     */
    private String groupUserId;

    /**
     * 我的二维码,群二维码.
     */
    private String source;
    /**
     * The card image captured when a share channel is picked. onActivityResult sends this
     * uncompressed capture, not the compressed file that Luban produces.
     */
    private String imagePath;
    private String groupName, groupFaces;

    @Override
    protected void initData(Bundle savedInstanceState) {
        source = getIntent().getStringExtra("source");
        initView();
    }

    private void initView() {
        binding.includeCapacityRob2.llClose.setOnClickListener(v -> this.finish());
        binding.includeCapacityRob2.llSet.setVisibility(View.VISIBLE);
        // Only "me" and "group" are handled; with any other value the title, name and QR stay
        // empty, but the share actions below are still attached.
        switch (source) {
            case "me":
                binding.includeCapacityRob2.tvTitle.setText("我的二维码");

                // Only ProvinceName is checked for null; when it is set, province, city and county
                // are joined with single spaces.
                if (App.getInstance().user.ProvinceName == null) {
                    binding.tvZxingCity.setText("暂未设置");
                } else {
                    binding.tvZxingCity.setText(App.getInstance().user.ProvinceName + " " + App.getInstance().user.CityName + " " + App.getInstance().user.CountyName);
                }
                binding.tvZxingName.setText(App.getInstance().getUserName());
                Glide.with(this)
                        .load(App.getInstance().getFaceImg())
                        .bitmapTransform(new Transformation[]{new GlideCircleTransform(this)})
                        .error(R.drawable.img_goodszanwei_z)
                        .into(binding.imgZxingFace);
                // The QR image is drawn only when the user has a QrcodeUrl; otherwise the QR view
                // stays empty.
                if (App.getInstance().user.QrcodeUrl != null)
                    showQrCode(App.getInstance().user.QrcodeUrl);
                break;
            case "group":
                binding.tvZxingCity.setVisibility(View.GONE);
                binding.tvZxingJj.setText("扫一扫上面的二维码图案，加入群聊");
                groupUserId = getIntent().getStringExtra("userId");
                groupName = getIntent().getStringExtra("name");
                groupFaces = getIntent().getStringExtra("face");
                binding.includeCapacityRob2.tvTitle.setText("群二维码名片");
                // The group QR encodes a download address that carries both the group ID and the
                // current user's ID as the inviter.
                showQrCode("https://m.shop.example/User/AppDownLoad/gid=" + groupUserId + "/InvitedUserID=" + App.getInstance().getCurrentUserId());
                binding.tvZxingName.setText(groupName);
                // The face extra is a comma-separated URL list, and empty entries become "404" so
                // that each slot still has a URL. For example, "a,,b" gives ["a","404","b"], while
                // "a,b," gives only ["a","b"] because split drops trailing empty strings.
                String[] faces = groupFaces.split("[,]");
                String[] urls = new String[faces.length];
                for (int i = 0; i < faces.length; i++) {
                    if (!StringUtils.isEmpty(faces[i]))
                        urls[i] = faces[i];
                    else
                        urls[i] = "404";
                }
                combineAvatars(urls, binding.imgZxingFace);
                break;
        }
        binding.relCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSharePopup();
                // Returning false leaves the long click unconsumed, so the view's normal touch
                // handling still continues after the popup opens.
                return false;
            }
        });
        RxHelper.debounceClick(binding.includeCapacityRob2.llSet, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showSharePopup();
            }
        });
    }

    /**
     * Renders the current card layout into a bitmap and saves it, returning the saved file path
     * for the share flow.
     */
    private String getQrImagePath() {
        Bitmap bitmap = ImageUtil.captureView(MyZXingImagActivity.this, binding.relCode);
        String path = ImageUtil.saveBitmap(MyZXingImagActivity.this, bitmap);
        return path;
    }

    private void shareImage(final int shareChannel, String path) {
        // Luban's ignoreBy(100) skips compression for files under 100 KB. The compressed copy is
        // written to the directory from getCompressDir.
        Luban.with(this).load(path).ignoreBy(100).setTargetDir(getCompressDir()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(MyZXingImagActivity.this, "图片分享失败...请重试");
            }

            @Override
            public void onSuccess(File file) {
                // Channel 1 opens the in-app friend picker with type 2 and request code 1, and
                // onActivityResult handles the result. Every other channel is used as an index
                // into ShareChannels.shareSdkNames for platform sharing.
                if (shareChannel == 1) {
                    Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1);

                } else {
                    ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[shareChannel], file.getAbsolutePath());
                }
            }
        }).launch();
    }

    private String getCompressDir() {
        String filePaht = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(filePaht);
        // mkdirs returns false when the directory already exists, and the same path is returned
        // whether or not the directory was created.
        if (file.mkdirs()) {
            return filePaht;
        } else {
            return filePaht;
        }
    }

    private void combineAvatars(String[] faces, final ImageView imageView) {
        // Only the first four avatars are kept; for example, six URLs are cut to the first four
        // before the images are combined.
        if (null != faces && faces.length > 4) {
            String[] avs = new String[4];
            for (int i = 0; i < 4; i++) {
                avs[i] = faces[i];
            }
            faces = avs;
        }
        if (faces != null) {
            // Builds one composite bitmap of 50 units with a 2-unit gap from the avatar URLs,
            // using a placeholder for images that can't be loaded. The result replaces the
            // ImageView content when onComplete fires.
            CombineBitmap.init(context)
                    .setLayoutManager(new com.othershe.combinebitmap.layout.WechatLayoutManager())
                    .setSize(50)
                    .setGap(2)
                    .setPlaceholder(R.drawable.img_touxiang_zanwei)
                    .setUrls(faces)
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(Bitmap bitmap) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }).build();
        }
    }

    protected void showQrCode(String url) {
        try {
            // Encodes the text into a QR bitmap with a size of 600. Exceptions are only logged, so
            // the screen still opens without a QR image.
            Bitmap bitmap = QrCodeUtil.createQrCode(url, 600);
            binding.imgZxing.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The status bar is reset after the base class has finished its own teardown.
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * 显示分享弹窗
     */
    private void showSharePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_codeshare, null);
        TextView shareBtn = (TextView) contentView.findViewById(R.id.btn_share);
        TextView saveBtn = (TextView) contentView.findViewById(R.id.btn_save);
        TextView cancelBtn = (TextView) contentView.findViewById(R.id.btn_cancel);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background is set together with setOutsideTouchable so that a touch
        // outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));

        //show的view仅充当找到window对象
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);

        // Dims the whole activity window to 0.3 alpha while the popup is open. The same params
        // object is set back to 1.0 in onDismiss, so every path that closes the popup restores
        // full brightness.
        final WindowManager.LayoutParams params = ((Activity) this).getWindow().getAttributes();
        params.alpha = 0.3f;
        ((Activity) this).getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                ((Activity) MyZXingImagActivity.this).getWindow().setAttributes(params);
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Opens the channel picker. A choice captures the card as it looks now and stores
                // the path in imagePath before compressing it.
                final SharePupWindow sharePupWindow = new SharePupWindow(MyZXingImagActivity.this);
                sharePupWindow.setShareListener(new SharePupWindow.SharePupCallback() {
                    @Override
                    public void onShare(final int shareChannel) {
                        sharePupWindow.dismiss();

                        imagePath = MyZXingImagActivity.this.getQrImagePath();
                        shareImage(shareChannel, imagePath);
                    }

                    @Override
                    public void onCancel() {
                        sharePupWindow.dismiss();
                    }
                });
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving captures and writes the card directly without compression; an empty
                // returned path is treated as failure.
                Bitmap bitmap = ImageUtil.captureView(MyZXingImagActivity.this, binding.relCode);
                String path = ImageUtil.saveBitmap(MyZXingImagActivity.this, bitmap);
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showToast(MyZXingImagActivity.this, "图片保存失败...请重试");
                } else {
                    ToastUtils.showToast(MyZXingImagActivity.this, "图片已保存至本地相册");
                }
                popupWindow.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the picker opened in shareImage. Each picked friend gets a
        // single-chat image message addressed by userId, and each picked group gets a group-chat
        // message addressed by its ID as a string. Both carry the sender's nickname and avatar as
        // attributes. The "sent" toast is shown for any OK result, even when both lists are empty.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 发送图片
            ArrayList<User> shareFriends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> shareGroups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
            if (shareFriends != null && shareFriends.size() > 0) {
                for (int i = 0; i < shareFriends.size(); i++) {
                    EMMessage message = EMMessage.createImageSendMessage(imagePath, true, shareFriends.get(i).userId);
                    message.setChatType(EMMessage.ChatType.Chat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }

            if (shareGroups != null && shareGroups.size() > 0) {
                for (int i = 0; i < shareGroups.size(); i++) {
                    EMMessage message = EMMessage.createImageSendMessage(imagePath, true, shareGroups.get(i).groupChatId + "");
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zxing_layout;
    }
}
