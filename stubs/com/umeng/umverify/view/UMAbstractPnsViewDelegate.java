// Stand-in for UMeng one-tap verify's UMAbstractPnsViewDelegate: told when the app's own views
// on the one-tap login page have been created.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
