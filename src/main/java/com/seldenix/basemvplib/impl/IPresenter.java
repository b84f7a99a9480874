/*
 * Presenter contract: a view is attached, then later detached again.
 */
package com.seldenix.basemvplib.impl;

/**
 * 自定义，基础Presenter
 */
public interface IPresenter {

    void attachView(IView view);

    void detachView();
}
