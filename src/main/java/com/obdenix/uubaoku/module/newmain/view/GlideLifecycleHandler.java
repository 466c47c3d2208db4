package com.obdenix.uubaoku.module.newmain.view;

import com.bumptech.glide.Glide;

/**
 * Passes both gesture flags unchanged to the superclass.
 */
public class GlideLifecycleHandler extends cn.finalteam.galleryfinal.f {
    public GlideLifecycleHandler(boolean longPress, boolean singleTap) {
        super(longPress, singleTap);
    }
    @Override
    public void b() {
        Glide.with(a()).c();
    }
    @Override
    public void c() {
        Glide.with(a()).placeholder();
    }
}
