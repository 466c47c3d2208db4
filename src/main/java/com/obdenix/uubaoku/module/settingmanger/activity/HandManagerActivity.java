/*
 * Shows the gesture-lock settings screen: two switches, plus a row that opens either the pattern
 * setup screen or the pattern check screen. The preference key isHandPass_key decides the state of
 * the pattern switch. onResume rereads it and redraws the switch and the row label, so a value
 * written by HandSetActivity or the check flow while this screen was hidden appears on return. The
 * second switch writes isHandGuiji_key straight to preferences on each toggle. Moving the pattern
 * switch only starts another screen; the key itself is written there or in onActivityResult.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.SpUtil;

public class HandManagerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.lay_update)
    LinearLayout lay_update;
    @BindView(R.id.subToggle_hand)
    ToggleButton subToggle_hand;
    @BindView(R.id.subToggle_guiji)
    ToggleButton subToggle_guiji;
    @BindView(R.id.tet_pass)
    TextView tet_pass;

    /**
     * Cached copies of the two preference keys, refreshed in onResume. handPassOn decides which
     * screen the update row opens.
     */
    private boolean handPassOn = false;
    private boolean guijiOn    = true;
    /**
     * Request code that onActivityResult matches to tell the switch-off check apart from any other
     * result.
     */
    private static final int REQUEST_CHECK_OFF = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_handmanager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Only listeners are attached here. Switch state is loaded in onResume, so it is also
        // refreshed after returning from another screen.
        initListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume rather than once, because setup writes true only after a pattern is
        // finished. If the user leaves setup early, the key stays false and the switch is set back
        // off here.
        handPassOn = SpUtil.getBoolean2(this, "isHandPass_key");
        guijiOn = SpUtil.getBooleanDefaultTrue(this, "isHandGuiji_key");
        if (handPassOn) {
            subToggle_hand.setToggleOn(handPassOn);
        } else {
            subToggle_hand.setToggleOff(!handPassOn);
        }
        if (guijiOn) {
            subToggle_guiji.setToggleOn(guijiOn);
        } else {
            subToggle_guiji.setToggleOff(guijiOn);
        }
        // The row label follows the stored key: change the pattern when one is set, set a pattern
        // otherwise.
        if (handPassOn) {
            tet_pass.setText("修改手势密码");
        } else {
            tet_pass.setText("设置手势密码");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HandCheckActivity (type 0) finishes itself only after the pattern checks out; otherwise
        // it is closed by a login that clears the key itself, or with all screens on a double back.
        if (requestCode == REQUEST_CHECK_OFF) {
            SpUtil.putBoolean2(HandManagerActivity.this, "isHandPass_key", false);
        }
    }

    private void initListeners() {
        tv_title.setText("设置手势密码");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lay_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a pattern set, the row opens HandCheckActivity with type 1 so the old
                // pattern is checked first; without one it goes straight to setup.
                if (handPassOn) {
                    Intent intent = new Intent(HandManagerActivity.this, HandCheckActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HandManagerActivity.this, HandSetActivity.class);
                    startActivity(intent);
                }
            }
        });

        subToggle_hand.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {


                if (on) {
                    // Only the cached flag changes here; the key itself becomes true when
                    // HandSetActivity finishes a pattern.
                    handPassOn = true;
                    Intent intent = new Intent(HandManagerActivity.this, HandSetActivity.class);
                    startActivity(intent);
                } else {
                    handPassOn = false;
                    // Switching off first checks the pattern in HandCheckActivity; the key is
                    // written false in onActivityResult, and onResume resets the toggle from it.
                    startActivityForResult(new Intent(HandManagerActivity.this, HandCheckActivity.class), REQUEST_CHECK_OFF);

                }
            }
        });
        subToggle_guiji.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    guijiOn = true;
                    // This switch needs no pattern check, so its key is written at once.
                    SpUtil.putBoolean2(HandManagerActivity.this, "isHandGuiji_key", true);
                } else {
                    guijiOn = false;
                    SpUtil.putBoolean2(HandManagerActivity.this, "isHandGuiji_key", false);

                }
            }
        });
    }
}
