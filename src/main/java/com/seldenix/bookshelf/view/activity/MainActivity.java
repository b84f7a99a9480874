/*
 * Bookshelf screen that only sets R.layout.activity_main as its content. It supplies no presenter,
 * so mPresenter stays null, and it loads no data.
 */
package com.seldenix.bookshelf.view.activity;

import com.seldenix.basemvplib.impl.IPresenter;
import com.seldenix.bookshelf.R;
import com.seldenix.bookshelf.base.MBaseActivity;

/**
 * The bookshelf screen, opened by the splash.
 */
public class MainActivity extends MBaseActivity<IPresenter> {

    @Override
    protected IPresenter initInjector() {
        return null;
    }

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {

    }
}
