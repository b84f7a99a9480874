/*
 * Base fragment that creates its presenter through initInjector, attaches itself as the
 * presenter's view in onCreate and detaches it in onDestroy. It also implements the IView toast
 * methods and exposes the shared config preferences.
 */
package com.seldenix.bookshelf.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.seldenix.basemvplib.BaseFragment;
import com.seldenix.basemvplib.impl.IPresenter;
import com.seldenix.basemvplib.impl.IView;
import com.seldenix.bookshelf.MApplication;

/**
 * 说明：Fragment的基类;
 */
public abstract class MBaseFragment<T extends IPresenter> extends BaseFragment<T> implements IView {
    protected T mPresenter;
    public final SharedPreferences preferences = MApplication.getConfigPreferences();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, so it already holds this
        // view while the base class initializes.
        mPresenter = initInjector();
        attachView();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching runs after super.onDestroy; a null presenter returned by initInjector is
        // skipped here and on attach.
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
    public void toast(String info) {
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(int resId) {
        // resId is a string resource id and is resolved before showing.
        Toast.makeText(getActivity(), getString(resId), Toast.LENGTH_SHORT).show();
    }

    protected abstract T initInjector();
}
