/*
 * Asks the user for phone-state, storage and location permissions when the screen is created. On
 * any answer it starts ZkkUtil and AGUtil, sets DdSdkHelper.isPermissionFinish and closes itself.
 * The callback never looks at requestCode or grantResults, so a refusal ends exactly like a grant.
 */
package com.bridelix.ddsdk.activity;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bridelix.ddsdk.base.BaseActivity;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.ZkkUtil;

/**
 * 权限申请页面，DdSdkHelper.init 在媒体未自行申请权限时启动
 */
public class DdSdkPermissionAc extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    // 设备号读手机状态，存储空间读写存储，wifi 名称读定位
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
    }

    /**
     * Whatever the answer, the stats start and the splash ad stops waiting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ZkkUtil.init();
        AGUtil.init();
        // Set only after both init calls have returned, so anything polling this flag sees them
        // already started.
        DdSdkHelper.isPermissionFinish = true;
        // Closing here keeps the empty screen from staying on top once the system dialog is
        // answered.
        finish();
    }
}
