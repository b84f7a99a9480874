/*
 * Shows an interstitial image dialog whose data and reporting live in `DdSdkInterDialogModel`,
 * which receives this fragment and is started with `post(false)`. `init` stores an image margin in
 * dp. `onCreateView` inflates once, checks the margin, and applies it on all four sides with a
 * portrait or landscape aspect ratio. The close button appears after two seconds. Its touch
 * listener saves the press point in the model, and its click saves the button bounds and
 * dismisses. `onDismiss` then uses both sets of values for the close report.
 */
package com.bridelix.ddsdk.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.ad.DdSdkInterAd;
import com.bridelix.ddsdk.base.BaseDialogFragment;
import com.bridelix.ddsdk.model.DdSdkInterDialogModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.ToolsUtil;

/**
 * Interstitial ad dialog. The image margin comes from the arguments, and closing the dialog of an
 * own ad triggers the close callback on DdSdkInterAd.
 */
public class DdSdkInterDialog extends BaseDialogFragment implements View.OnClickListener {

    private View view;
    public SimpleDraweeView iv;
    public TextView tvClose;
    public TextView tvLogo;
    public TextView tvFeedback;
    public ConstraintLayout ly;
    public Activity ac;
    private DdSdkInterDialogModel model;
    /**
     * Close-button bounds, set only by `onClick`. A dismissal by any other route leaves them at 0,
     * and `onDismiss` reports those zeros.
     */
    private int closeLeft = 0;
    private int closeTop = 0;
    private int closeWidth = 0;
    private int closeHeight = 0;
    /**
     * Used as is when the fragment has no arguments.
     */
    private float marginDp = 24;

    /**
     * `margin` is a boxed Float, so passing null throws a NullPointerException when it is unboxed
     * for `putFloat`.
     */
    public static DdSdkInterDialog init(Float margin) {
        DdSdkInterDialog dg = new DdSdkInterDialog();
        Bundle bundle = new Bundle();
        bundle.putFloat("margin", margin);
        dg.setArguments(bundle);
        return dg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        if (view == null) {
            view = inflater.inflate(R.layout.dg_ddsdk_inter, container, false);
            model = new DdSdkInterDialogModel(this);
            if (getArguments() != null) {
                marginDp = getArguments().getFloat("margin");
                // Out-of-range values fall back to 24 rather than to the nearest bound: -5 gives
                // 24, 60 gives 24, and 48 is kept.
                if (marginDp < 0) {
                    marginDp = 24;
                } else if (marginDp > 48) {
                    marginDp = 24;
                }
            }
            findView();
            initView();
            initOnClick(this, iv, tvClose);
            model.post(false);
        }
        initFragment(view);
        return view;
    }

    private void findView() {
        iv = view.findViewById(R.id.iv);
        tvClose = view.findViewById(R.id.tvClose);
        tvLogo = view.findViewById(R.id.tvLogo);
        tvFeedback = view.findViewById(R.id.tvFeedback);
        ly = view.findViewById(R.id.ly);
    }

    private void initView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.bottomMargin = ToolsUtil.dp2px(marginDp);
        layoutParams.leftMargin = ToolsUtil.dp2px(marginDp);
        layoutParams.topMargin = ToolsUtil.dp2px(marginDp);
        layoutParams.rightMargin = ToolsUtil.dp2px(marginDp);
        // A screen narrower than it is tall gets the 640:960 portrait ratio; otherwise the ratio
        // is 960:640.
        if (ToolsUtil.getWidth(ac) < ToolsUtil.getHeight(ac)) {
            layoutParams.dimensionRatio = "640:960";
        } else {
            layoutParams.dimensionRatio = "960:640";
        }
        iv.setLayoutParams(layoutParams);
        // The close button becomes visible 2000 ms after the view is first built.
        new Handler().postDelayed(() -> tvClose.setVisibility(View.VISIBLE), 2000);
        tvClose.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Stored on the model rather than locally because `onDismiss` reads the touch
                // point from there.
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvClose) {
            // Bounds are captured before `dismiss()` because `onDismiss` reads them for the
            // report.
            closeLeft = v.getLeft();
            closeTop = v.getTop();
            closeWidth = v.getWidth();
            closeHeight = v.getHeight();
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports and calls close only for its own ads, using close code "16".
        if (!model.isOtherAd) {
            // `DdSdkInterAd.callback` is a static field and is called only after the report is
            // sent.
            DdSdkReportModel.reportClose(model.isoUrl, "16", model.adsId, closeLeft, closeTop, model.touchX, model.touchY, closeWidth, closeHeight, ac);
            DdSdkInterAd.callback.close();
        }
    }

}
