package com.obdenix.uubaoku.module.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obdenix.uubaoku.navigation.Navigator;

/**
 * The launcher screen: it opens the home screen (MainActivity) through Navigator and closes.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.openMainActivity(getIntent().getStringExtra("xiukeid"));
        finish();
    }
}
