package com.bridelix.ddsdk.base;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Every given view gets the same listener; passing no views does nothing.
     */
    public void initOnClick(View.OnClickListener onClickListener, View... views) {
        // A null entry in views throws NullPointerException at that entry. Earlier views keep
        // their listener.
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * Last step of onCreateView. The dialogs keep their view across onCreateView calls, so it is
     * taken out of the previous dialog first. The window gets the screen's width: the decor is
     * set up here, before the dialog receives the view, because setting it up later would put a
     * floating window back to wrap_content.
     */
    public void initFragment(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // getDialog is null when the fragment is not shown as a dialog. Then only the detach step
        // above runs.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // The returned view is not used. The call is kept for its effect of creating the decor
            // before setLayout.
            window.getDecorView();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
