package com.seldenix.bookshelf.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenix.basemvplib.impl.IPresenter;
import com.seldenix.bookshelf.MApplication;

/**
 * 说明：Activity的基类;
 */
public abstract class MBaseActivity<T extends IPresenter> extends AppCompatActivity {
    /**
     * Set from initInjector in onCreate; the app's screens have none.
     */
    protected T mPresenter;
    /**
     * Read in the constructor. This relies on Application.onCreate having run, which Android does
     * before creating any activity.
     */
    public final SharedPreferences preferences = MApplication.getConfigPreferences();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so initInjector must not touch views or the window.
        mPresenter = initInjector();
        super.onCreate(savedInstanceState);
        // Views are set up before initData, so initData may use bindings made here;
        // ReadBookActivity relies on this.
        onCreateActivity();
        initData();
    }

    public Context getContext() {
        return this;
    }

    /**
     * Starts the screen with the given enter and exit animations.
     */
    public void startActivityByAnim(Intent intent, int enterAnim, int exitAnim) {
        startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    protected abstract T initInjector();

    /**
     * Sets up the screen's views, after super.onCreate.
     */
    protected abstract void onCreateActivity();

    protected abstract void initData();
}
