/*
 * Shows a feedback dialog with a single report row. `init` stores the feedback URL in the
 * arguments. Tapping the row sends a dislike report to that URL when arguments exist, shows a
 * thank-you toast, and dismisses the dialog.
 */
package com.bridelix.ddsdk.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.base.BaseDialogFragment;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.ToastUtil;

public class DdSdkReportDialog extends BaseDialogFragment {

    private View view;

    public static DdSdkReportDialog init(String feedbackUrl) {
        DdSdkReportDialog dg = new DdSdkReportDialog();
        Bundle bundle = new Bundle();
        bundle.putString("feedbackUrl", feedbackUrl);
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
        // Inflation and the click listener happen only on the first call; later calls reuse the
        // cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.dg_ddsdk_feedback, container, false);
            view.findViewById(R.id.linReport).setOnClickListener(v -> {
                // With no arguments the report is skipped, but the toast and dismissal still
                // happen.
                if (getArguments() != null) {
                    DdSdkReportModel.reportDislike(getArguments().getString("feedbackUrl"));
                }
                ToastUtil.show("感谢您的反馈！我们将为您带来更优质的广告体验");
                dismiss();
            });
        }
        initFragment(view);
        return view;
    }

}
