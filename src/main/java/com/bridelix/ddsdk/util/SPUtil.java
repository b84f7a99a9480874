/*
 * Holds the SharedPreferences file named "data" and an editor for it; both getters return null
 * until init runs, and committing edits is left to callers.
 */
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

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
    }

}
