// Stand-in for GalleryFinal's PauseOnScrollListener. The stand-in gallery is the system picker, which has no list of
// this app's to scroll, so its pause/resume are never called.
package cn.finalteam.galleryfinal;

import android.app.Activity;

public abstract class PauseOnScrollListener {
    private Activity activity;

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract void resume();

    public abstract void pause();
}
