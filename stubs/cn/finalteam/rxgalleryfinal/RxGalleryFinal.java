// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): picks one image or video through the system picker (via
// the multi-image-selector stand-in's picker activity) and sends an ImageRadioResultEvent to the subscriber.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import java.util.ArrayList;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class RxGalleryFinal {
    private final Context context;
    private boolean video;
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        video = false;
        return this;
    }

    public RxGalleryFinal video() {
        video = true;
        return this;
    }

    /** Single pick (the only mode the app uses). */
    public RxGalleryFinal radio() {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> disposable) {
        subscriber = disposable;
        return this;
    }

    public void openGallery() {
        MultiImageSelectorActivity.pick(context, video ? "video/*" : "image/*", false, false, new MultiImageSelectorActivity.PathsCallback() {
            @Override
            public void onPicked(ArrayList<String> paths) {
                if (subscriber != null && !paths.isEmpty()) {
                    subscriber.deliver(new ImageRadioResultEvent(new MediaBean(paths.get(0))));
                }
            }
        });
    }
}
