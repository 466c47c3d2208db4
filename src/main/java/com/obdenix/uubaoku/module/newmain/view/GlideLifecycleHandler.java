/*
 * GalleryFinal scroll listener that pauses the current activity's Glide requests on pause and
 * resumes them on resume.
 */
package com.obdenix.uubaoku.module.newmain.view;

import com.bumptech.glide.Glide;

public class GlideLifecycleHandler extends cn.finalteam.galleryfinal.PauseOnScrollListener {
    /**
     * Both flags pass straight through to the superclass.
     */
    public GlideLifecycleHandler(boolean longPress, boolean singleTap) {
        super(longPress, singleTap);
    }
    @Override
    public void resume() {
        Glide.with(getActivity()).resumeRequests();
    }
    @Override
    public void pause() {
        Glide.with(getActivity()).pauseRequests();
    }
}
