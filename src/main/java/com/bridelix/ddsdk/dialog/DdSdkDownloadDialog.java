/*
 * Builds an install prompt for an app, showing its icon, name, version, developer and release
 * date, with three links that open WebViewAc and two action buttons. `init` packs every value,
 * including a Parcelable `Next` callback, into the fragment arguments. `onCreateView` inflates
 * once and then binds those arguments to the views. On tv6 and tv7 a touch listener first records
 * where the press landed. The click then reports that point with the button's bounds unless its
 * flag is set, dismisses the dialog, and calls `Next` 500 ms later.
 */
package com.bridelix.ddsdk.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.base.BaseDialogFragment;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.ImageUtil;

public class DdSdkDownloadDialog extends BaseDialogFragment {

    private View view;
    public SimpleDraweeView iv;
    public TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    public Activity ac;
    /**
     * Shared by tv6 and tv7: the last ACTION_DOWN position, relative to the pressed view, which
     * the click report sends. It stays 0 until a press is seen.
     */
    private float touchX = 0f, touchY = 0f;

    /**
     * Extends Parcelable so it can be stored in the argument bundle. `cancel` runs after tv6 and
     * `download` after tv7.
     */
    public interface Next extends Parcelable {
        void cancel();

        void download();
    }

    /**
     * Each string is stored under a key matching its parameter name. A true `isClickDialogCancel`
     * or `isClickDialogDownload` skips the report for that button; the dismissal and callback
     * still happen.
     */
    public static DdSdkDownloadDialog init(String iconImg, String appApkName, String developer, String releaseDate, String apkVersion, String permissionUrl,
                                           String privacyUrl, String detailUrl, String isoUrl, String ft, String adsId, String mid,
                                           boolean isClickDialogCancel, boolean isClickDialogDownload, Next next) {
        DdSdkDownloadDialog dg = new DdSdkDownloadDialog();
        Bundle bundle = new Bundle();
        bundle.putString("iconImg", iconImg);
        bundle.putString("appApkName", appApkName);
        bundle.putString("developer", developer);
        bundle.putString("releaseDate", releaseDate);
        bundle.putString("apkVersion", apkVersion);
        bundle.putString("permissionUrl", permissionUrl);
        bundle.putString("privacyUrl", privacyUrl);
        bundle.putString("detailUrl", detailUrl);
        bundle.putString("isoUrl", isoUrl);
        bundle.putString("ft", ft);
        bundle.putString("adsId", adsId);
        bundle.putString("mid", mid);
        bundle.putBoolean("isClickDialogCancel", isClickDialogCancel);
        bundle.putBoolean("isClickDialogDownload", isClickDialogDownload);
        bundle.putParcelable("next", next);
        dg.setArguments(bundle);
        return dg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `setStyle` has to run before the dialog is created, which is why it sits in `onCreate`
        // rather than `onCreateView`.
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // Refreshed on every call because the cached view is reused, and the link listeners read
        // `ac` when clicked.
        ac = getActivity();
        // The view is cached in a field, so inflation and listener wiring happen only on the first
        // call; later calls return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.dg_ddsdk_download_app, container, false);
            findView();
            // Returning false leaves the event unconsumed, so the click listener set further down
            // still fires after the coordinates are stored.
            tv6.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getX();
                    touchY = event.getY();
                }
                return false;
            });
            tv7.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getX();
                    touchY = event.getY();
                }
                return false;
            });
            // With no arguments the views are inflated but stay empty, and no click listeners are
            // attached.
            if (getArguments() != null) {
                ImageUtil.load(iv, getArguments().getString("iconImg"), null);
                tv1.setText(getArguments().getString("appApkName"));
                tv2.setText("版本号: " + getArguments().getString("apkVersion") + "\n"
                        + "开发者: " + getArguments().getString("developer") + "\n"
                        + "最新版本上线日期: " + getArguments().getString("releaseDate"));
                String detailUrl = getArguments().getString("detailUrl");
                // `detailUrl` is captured now, while the privacy and permission URLs are read from
                // the arguments at click time; both give the same stored values.
                tv3.setOnClickListener(v -> ac.startActivity(new Intent(ac, WebViewAc.class).putExtra("url", detailUrl)));
                tv4.setOnClickListener(v -> ac.startActivity(new Intent(ac, WebViewAc.class).putExtra("url", getArguments().getString("privacyUrl"))));
                tv5.setOnClickListener(v -> ac.startActivity(new Intent(ac, WebViewAc.class).putExtra("url", getArguments().getString("permissionUrl"))));
                tv6.setOnClickListener(v -> {
                    // Report type "2" marks the cancel button; tv7 sends "1".
                    if (!getArguments().getBoolean("isClickDialogCancel")) {
                        DdSdkReportModel.reportDownloadZkk(getArguments().getString("isoUrl"), getArguments().getString("ft"), getArguments().getString("adsId"), v.getLeft(), v.getTop(), touchX, touchY, v.getWidth(), v.getHeight(), getArguments().getString("mid"), "2", ac);
                    }
                    dismiss();
                    // The callback waits 500 ms after dismissal and fetches `Next` from the
                    // arguments at that moment; `new Handler()` posts on the current thread's
                    // looper.
                    new Handler().postDelayed(() -> ((Next) getArguments().getParcelable("next")).cancel(), 500);
                });
                tv7.setOnClickListener(v -> {
                    if (!getArguments().getBoolean("isClickDialogDownload")) {
                        DdSdkReportModel.reportDownloadZkk(getArguments().getString("isoUrl"), getArguments().getString("ft"), getArguments().getString("adsId"), v.getLeft(), v.getTop(), touchX, touchY, v.getWidth(), v.getHeight(), getArguments().getString("mid"), "1", ac);
                    }
                    dismiss();
                    new Handler().postDelayed(() -> ((Next) getArguments().getParcelable("next")).download(), 500);
                });
            }

        }
        // Runs on every call, including when the cached view is returned.
        initFragment(view);
        return view;
    }

    private void findView() {
        iv = view.findViewById(R.id.iv);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        tv6 = view.findViewById(R.id.tv6);
        tv7 = view.findViewById(R.id.tv7);
    }

}
