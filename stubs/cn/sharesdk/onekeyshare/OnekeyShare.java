// Stand-in for ShareSDK's OnekeyShare (the share panel). The stand-in shows no panel: show()
// shares straight to the platform named with setPlatform, so its callback hears that platform's
// outcome (see cn.sharesdk.framework.Platform); with no platform named nothing is shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private final Set<String> hiddenPlatforms = new HashSet<>();
    private String platform;
    private PlatformActionListener callback;

    public void addHiddenPlatform(String name) {
        hiddenPlatforms.add(name);
    }

    /**
     * Ignored in this stub, while OnekeyShare would make sign-in use web authorisation instead of
     * the platform client.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.setImagePath(imagePath);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    public void setShareType(int shareType) {
        params.setShareType(shareType);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform target = platform == null || hiddenPlatforms.contains(platform) ? null : ShareSDK.getPlatform(platform);
        if (target == null) {
            return;
        }
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
