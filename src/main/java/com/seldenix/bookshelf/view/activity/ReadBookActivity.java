/*
 * Reading screen that inflates its layout through ActivityBookReadBinding and then asks AdHelper
 * for a type-1 flow ad placed in binding.adShow. MBaseActivity calls onCreateActivity before
 * initData, so binding is set by the time the ad request uses it.
 */
package com.seldenix.bookshelf.view.activity;

import com.seldenix.basemvplib.impl.IPresenter;
import com.seldenix.bookshelf.AdHelper;
import com.seldenix.bookshelf.base.MBaseActivity;
import com.seldenix.bookshelf.databinding.ActivityBookReadBinding;

/**
 * The reading screen, with a flow ad in its ad_show row.
 */
public class ReadBookActivity extends MBaseActivity<IPresenter> {
    private ActivityBookReadBinding binding;

    @Override
    protected IPresenter initInjector() {
        return null;
    }

    @Override
    protected void onCreateActivity() {
        binding = ActivityBookReadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {
        //信息流广告
        new AdHelper().getFlowViews(1, binding.adShow, this);
    }
}
