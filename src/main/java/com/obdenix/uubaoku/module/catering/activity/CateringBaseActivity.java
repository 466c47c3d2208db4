/*
 * Registers each catering screen with ActivityStack once it is created and removes it when
 * destroyed, passing its runtime class at registration.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.os.Bundle;

import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.manager.ActivityStack;

public abstract class CateringBaseActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass gives the concrete subclass.
        ActivityStack.register(this, getClass());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.unregister(this);
    }
}
