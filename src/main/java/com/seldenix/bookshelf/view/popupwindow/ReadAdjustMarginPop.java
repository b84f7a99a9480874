package com.seldenix.bookshelf.view.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel of the reading screen (activity_book_read).
 */
public class ReadAdjustMarginPop extends FrameLayout {

    /**
     * This is the only constructor, so the view can be built from layout XML only.
     */
    public ReadAdjustMarginPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
