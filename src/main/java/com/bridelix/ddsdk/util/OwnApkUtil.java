/*
 * Records a callback URL for a given APK in a .dat file in the app cache directory, named after
 * the APK. init builds the path, makes sure the folder exists, then overwrites the existing file
 * or creates a new one, writing the feedback URL with sdk_feedback.php swapped for
 * active_callback_app.php.
 */
package com.bridelix.ddsdk.util;

import com.bridelix.ddsdk.base.DdSdkHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class OwnApkUtil {
    private static final String folderPath = DdSdkHelper.app.getCacheDir().getPath();
    private static String filePath;
    private static File file;

    public static void init(String apkName, String feedbackUrl) {
        // Drops ".apk" from the name, e.g. "game.apk" gives "<cache dir>/game.dat"; filePath and
        // file stay unset until init runs.
        filePath = folderPath + File.separator + apkName.replace(".apk", "") + ".dat";
        File fileFolder = new File(folderPath);
        if (fileFolder.mkdirs()) {
            LogUtil.log("创建埋点文件夹成功");
        } else {
            LogUtil.log("创建埋点文件夹失败: 已存在或未给权限");
        }
        file = new File(filePath);
        if (file.exists()) {
            writeFile(file, feedbackUrl.replace("sdk_feedback.php", "active_callback_app.php"));
        } else {
            createCountNewFile(feedbackUrl.replace("sdk_feedback.php", "active_callback_app.php"));
        }
    }

    /**
     * 创建一个用于统计的文件
     */
    private static void createCountNewFile(String value) {
        try {
            if (file.createNewFile()) {
                LogUtil.log("创建游戏埋点文件成功");
                writeFile(file, value);
            } else {
                // When the file cannot be created, nothing is written.
                LogUtil.log("创建游戏埋点文件夹失败");
            }
        } catch (IOException e) {
            LogUtil.log("创建游戏埋点文件夹失败: " + e);
        }
    }

    /**
     * 写统计文件
     *
     * @param file 文件对象
     */
    private static void writeFile(File file, String value) {
        try {
            // FileWriter truncates the file, so it holds only the latest URL.
            FileWriter fw = new FileWriter(file);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(value);
            bw.close();
            LogUtil.log("写入游戏埋点文件成功");
        } catch (IOException e) {
            LogUtil.log("写入游戏埋点文件失败: " + e);
        }
    }

}
