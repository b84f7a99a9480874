package com.seldenix.bookshelf.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenix.basemvplib.impl.IPresenter;
import com.seldenix.basemvplib.impl.IView;
import com.seldenix.bookshelf.MApplication;

/**
 * 说明：Activity的基类;
 */
public abstract class MBaseActivity<T extends IPresenter> extends AppCompatActivity implements IView {
    /**
     * Set from initInjector in onCreate. It may be null, and then attach and detach are skipped.
     */
    protected T mPresenter;
    public final SharedPreferences preferences = MApplication.getConfigPreferences();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in MBaseFragment, the presenter is attached before super.onCreate.
        mPresenter = initInjector();
        attachView();
        super.onCreate(savedInstanceState);
        onCreateActivity();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detachView();
    }

    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    private void detachView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void toast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(int info) {
        Toast.makeText(this, getString(info), Toast.LENGTH_SHORT).show();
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
