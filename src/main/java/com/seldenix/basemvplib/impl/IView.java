/*
 * Lets presenters show toast messages by text or resource and get a Context.
 */
package com.seldenix.basemvplib.impl;

import android.content.Context;

/**
 * 自定义，基础View
 */

public interface IView {
    void toast(String info);

    void toast(int resId);

    Context getContext();
}
