// Plain stand-in for the CSJ ad SDK's permission window (com.ss.android.downloadlib.activity.TTDelegateActivity):
// a(key, permissions) opens it, it asks the system for the permissions and answers through the project's
// com.ss.android.downloadlib.g.j: j.a(key) when all are granted, j.a(key, permission) with the first refused one.
package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.ss.android.downloadlib.g.j;

public class TTDelegateActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    public static void a(String key, String[] permissions) {
        Context context = com.ss.android.downloadlib.addownload.j.getContext();
        context.startActivity(new Intent(context, TTDelegateActivity.class)
                .putExtra("key", key)
                .putExtra("permissions", permissions)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
        String key = getIntent().getStringExtra("key");
        // Read from the request: an interrupted request answers with empty arrays, and counts as refused.
        String[] asked = getIntent().getStringArrayExtra("permissions");
        for (int i = 0; i < asked.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                j.a(key, asked[i]);
                return;
            }
        }
        j.a(key);
    }
}
