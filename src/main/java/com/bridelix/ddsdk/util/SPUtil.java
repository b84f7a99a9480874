package com.bridelix.ddsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    public static SharedPreferences getSP() {
        return sharedPreferences;
    }

    public static SharedPreferences.Editor getEditor() {
        return editor;
    }

    public static void init(Context activity) {
        sharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
    }

}
