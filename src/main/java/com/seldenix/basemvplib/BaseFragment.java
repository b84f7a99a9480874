package com.seldenix.basemvplib;

import androidx.fragment.app.Fragment;

import com.seldenix.basemvplib.impl.IPresenter;

/**
 * 自定义，基础Fragment
 */
public abstract class BaseFragment<T extends IPresenter> extends Fragment {
}
