/*
 * Base activity that sets one click listener on any number of views in a single call.
 */
package com.bridelix.ddsdk.base;

import android.app.Activity;
import android.view.View;

public class BaseActivity extends Activity {

    public void initOnClick(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }
}
