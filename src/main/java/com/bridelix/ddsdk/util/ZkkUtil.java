/*
 * Keeps a per-app JSON counter file in the app cache directory and sends usage reports to the
 * NetRequest endpoints with OkGo POST requests. The file holds the day, a flag for whether today's
 * alive report succeeded, a launch count and the seconds spent in the foreground. init loads the
 * file, or resets or recreates it, and sends the new-device, alive and launch-milestone reports.
 * It then starts a once-per-second timer that counts foreground seconds and reports stay
 * milestones. The static fields bean, file and countStay are shared by all of these, so init must
 * run before any report or timer code. Each report's "p" parameter is a query string signed
 * through CheckKeyUtil and passed to DesUtil.encrypt, with a key string built from the month and
 * day.
 */
package com.bridelix.ddsdk.util;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.ZkkBean;
import com.bridelix.ddsdk.net.NetRequest;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ZkkUtil {

    /**
     * Both paths are computed when the class loads, so DdSdkHelper.app and DdSdkHelper.appId must
     * already be set the first time ZkkUtil is touched.
     */
    private final static String folderPath = DdSdkHelper.app.getCacheDir().getPath();
    private final static String filePath = folderPath + File.separator + DdSdkHelper.appId + "data.dat";

    /**
     * Holds the in-memory copy of the file and stays null until init parses it, which is why
     * postCountStay checks it before writing.
     */
    private static ZkkBean bean;
    private static File file;

    /**
     * Counts foreground seconds for the current day; init restores it from the file and the timer
     * increments it.
     */
    private static int countStay = 0;

    /**
     * mkdirs returns false both when the folder already exists and when it cannot be created, so
     * the else branch only logs and setup continues.
     */
    public static void init() {
        //创建质检文件夹
        if (new File(folderPath).mkdirs()) {
            LogUtil.log("创建质检文件夹成功");
        } else {
            LogUtil.log("创建质检文件夹失败: 已存在或未给权限");
        }

        //创建质检文件
        file = new File(filePath);
        if (file.exists()) {
            try {
                // An empty file makes Gson return null, and malformed JSON throws, so both cases
                // end in the delete-and-retry branch below.
                bean = new Gson().fromJson(getFileJson(), ZkkBean.class);
            } catch (JsonSyntaxException e) {
                bean = null;
            }
            if (bean == null) {
                //质检文件为空或已损坏：删除后按新文件重新初始化
                if (file.delete()) {
                    // The recursive call finds no file and takes the create branch, which also
                    // starts the timer; the return stops this call from starting a second one, and
                    // if delete fails the timer is not started.
                    init();
                }
                return;
            }

            // The stored date is compared as an eight-digit yyyyMMdd string, so any change of day,
            // forward or back, resets the counters.
            String dateNow = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
            LogUtil.log("读取日期: " + bean.getDate() + ", 实际日期: " + dateNow);
            if (!bean.getDate().equals(dateNow)) {
                //日期不匹配，要重新计算
                LogUtil.log("日期不匹配，写入默认数据并重新计算");
                // Resets the file to the defaults (countOpen 1, countStay 0), then reads it back,
                // so the increment below makes countOpen 2 and sends the CountOpen2 milestone on
                // the first launch of a new day.
                writeCountNewFileJson(file);

                postCountAlive();
                try {
                    bean = new Gson().fromJson(getFileJson(), ZkkBean.class);
                } catch (JsonSyntaxException e) {
                    createCountNewFile();
                }
            }
            if (!bean.isIsPostAlive()) {
                // The flag is set to true only in the success callback of postCountAlive, so a
                // failed request leaves false on disk and the next init sends the report again.
                postCountAlive();
            } else {
                LogUtil.log("isPostAlive 为 true，今日不再上报");
            }

            try {
                // Any exception falls back to 0 seconds, so a bad stay value never blocks the
                // launch counting.
                countStay = bean.getCountStay();
            } catch (Exception e) {
                countStay = 0;
            }
            int countOpen = bean.getCountOpen() + 1;
            bean.setCountOpen(countOpen);
            postCountOpen(countOpen);

            // The incremented launch count is saved whether or not the milestone request succeeds.
            writeFileJson(file);
            LogUtil.log("启动次数: " + countOpen);

        } else {
            // On first run the file is created with countOpen 1 and the new-device report is sent;
            // no launch milestone is posted on this path.
            createCountNewFile();
            try {
                bean = new Gson().fromJson(getFileJson(), ZkkBean.class);
            } catch (JsonSyntaxException e) {}
        }
        startTimer();
    }

    //启动次数
    private static void postCountOpen(int countOpen) {
        // Only the counts 2, 5, 9, 19, 49 and 50 send a request; every other count returns at
        // once, so launches after the 50th are never reported.
        String milestone;
        if (2 == countOpen)
            milestone = "CountOpen2";
        else if (5 == countOpen)
            milestone = "CountOpen5";
        else if (9 == countOpen)
            milestone = "CountOpen9";
        else if (19 == countOpen)
            milestone = "CountOpen19";
        else if (49 == countOpen)
            milestone = "CountOpen49";
        else if (50 == countOpen)
            milestone = "CountOpen50";
        else {
            LogUtil.log("启动次数: return");
            return;
        }
        // The response body is ignored, and a failed request is neither retried nor recorded.
        OkGo.<String>post(NetRequest.zkkCountOpen)
                .params("p", getCountOpenP(milestone))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }
    private static String getCountOpenP(String countOpen) {
        // currentTime is in Unix seconds; time is the month and day followed by a fixed suffix,
        // and it feeds both the check key and the encryption key argument.
        String currentTime = System.currentTimeMillis()/1000 + "";
        Date d = new Date(System.currentTimeMillis());
        String time = new SimpleDateFormat("MMdd").format(d) + "XXXX";
        String checkKey = CheckKeyUtil.getCheckKey("0" + DdSdkHelper.appId + time + currentTime);
        String info = "AppID=" + DdSdkHelper.appId + "&FeeTypeID=0&CountOpen="+countOpen+"&CurrentTime="+currentTime + "&CheckKey=" + checkKey;
        return DesUtil.encrypt(info, time);//密钥
    }

    //创建质检文件
    private static void createCountNewFile() {
        try {
            // createNewFile returns false if the file already exists, so the defaults and the
            // new-device report happen only when this call actually creates it.
            if (file.createNewFile()) {
                LogUtil.log("创建质检文件成功");
                writeCountNewFileJson(file);
                postCountNew();
            } else {
                LogUtil.log("创建质检文件夹失败");
            }
        } catch (IOException e) {
            LogUtil.log("创建质检文件夹失败: " + e);
        }
    }

    //写入默认数据
    private static void writeCountNewFileJson(File file) {
        String time = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        try {
            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            // The date is written as a bare number rather than a quoted string, and the file is
            // overwritten, not appended.
            writer.write("{\"date\": " + time + ", \"isPostAlive\": true, \"countOpen\": 1, \"countStay\": 0}");
            writer.close();
            LogUtil.log("写入默认数据质检文件成功");
        } catch (IOException e) {
            LogUtil.log("写入默认数据质检文件失败: " + e);
        }
    }
    //写入当前数据
    private static void writeFileJson(File file) {
        try {
            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            // Serializes the whole current bean, so any field changed in memory since the last
            // write is saved at the same time.
            writer.write(new Gson().toJson(bean));
            writer.close();
            LogUtil.log("更新质检文件成功");
        } catch (IOException e) {
            LogUtil.log("更新质检文件失败: " + e);
        }
    }

    //新增设备
    private static void postCountNew() {
        OkGo.<String>post(NetRequest.zkkCountNew)
                .params("p", getCountNewAndAliveP())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }
    //日活
    private static void postCountAlive() {
        OkGo.<String>post(NetRequest.zkkCountAlive)
                .params("p", getCountNewAndAliveP())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Runs later on the callback thread; it marks today's alive report as done
                        // and persists that, which stops init from re-sending it later the same
                        // day.
                        bean.setIsPostAlive(true);
                        writeFileJson(file);
                    }
                });
    }
    private static String getCountNewAndAliveP() {
        String currentTime = System.currentTimeMillis()/1000 + "";
        Date d = new Date(System.currentTimeMillis());
        String time = new SimpleDateFormat("MMdd").format(d) + "XXXX";
        String checkKey = CheckKeyUtil.getCheckKey("0" + DdSdkHelper.appId + time + currentTime);
        // The device model from Build.MODEL identifies the device; the new-device and alive
        // reports share this same payload.
        String info = "AppID=" + DdSdkHelper.appId + "&FeeTypeID=0&DeviceName="+Build.MODEL+"&CurrentTime="+currentTime + "&CheckKey=" + checkKey;
        return DesUtil.encrypt(info, time);//密钥
    }

    /**
     * Reads from filePath rather than the static file field, so it works before init assigns file.
     * It returns an empty string when the path is a directory or cannot be read, which Gson then
     * parses as null.
     */
    private static String getFileJson() {
        StringBuilder result = new StringBuilder();
        File file = new File(filePath);
        if (file.isDirectory()) {
            LogUtil.log("错误: 质检文件是目录");
        } else {
            try {
                InputStream in = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(in);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line).append("\n");
                }
                in.close();
            } catch (FileNotFoundException e) {
                LogUtil.log("错误: 质检文件不存在");
            } catch (IOException e) {
                LogUtil.log("错误: " + e.getMessage());
            }
        }
        return result.toString();
    }

    private static void startTimer() {
        LogUtil.log("开启计时器");
        Timer timer = new Timer();
        // 参1：要执行的任务
        // 参2：多长时间以后才执行：1 毫秒
        // 参3：每隔多少毫秒重复执行一次：1000 毫秒 = 1 秒
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Seconds spent in the background are not counted, but the task keeps firing every
                // second.
                if (!ToolsUtil.isAppOnForeground()) {
                    return;
                }
                // Counting resumes from the stored value, so milestones already passed today are
                // not sent again; with 45 stored, the next report comes at 60.
                countStay++;
                postCountStay();
                //最多一个小时
                if (countStay > 3600) {
                    this.cancel();
                }
            }
        }, 1, 1000);
    }

    //停留时间
    private static void postCountStay() {
        // The count is written to the file only at these milestones, so a restart after 45 seconds
        // resumes from the last saved milestone, 30.
        String milestone;
        if (3 == countStay)
            milestone = "CountStay3";
        else if (10 == countStay)
            milestone = "CountStay10";
        else if (30 == countStay)
            milestone = "CountStay30";
        else if (60 == countStay)
            milestone = "CountStay60";
        else if (180 == countStay)
            milestone = "CountStay180";
        else if (600 == countStay)
            milestone = "CountStay600";
        else if (1800 == countStay)
            milestone = "CountStay1800";
        else if (3600 == countStay)
            milestone = "CountStay3600";
        else
            return;
        if (bean != null) {
            bean.setCountStay(countStay);
            writeFileJson(file);
        }
        OkGo.<String>post(NetRequest.zkkCountStay)
                .params("p", getCountStayP(milestone))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }
    /**
     * Builds the same signed and encrypted payload as the other reports, with the stay milestone
     * name as CountStay.
     */
    private static String getCountStayP(String countStay) {
        String currentTime = System.currentTimeMillis()/1000 + "";
        Date d = new Date(System.currentTimeMillis());
        String time = new SimpleDateFormat("MMdd").format(d) + "XXXX";
        String checkKey = CheckKeyUtil.getCheckKey("0" + DdSdkHelper.appId + time + currentTime);
        String info = "AppID=" + DdSdkHelper.appId + "&FeeTypeID=0&CountStay="+countStay+"&CurrentTime="+currentTime + "&CheckKey=" + checkKey;
        return DesUtil.encrypt(info, time);//密钥
    }

}
