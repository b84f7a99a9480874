/*
 * Counts ad views and clicks per pair of advert type ID and game type ID, keeps them as JSON in a
 * file in the app cache directory, and turns them into a compact report string. init loads the
 * file into the static bean, or creates the file with an empty data list. addPv and addClick
 * update bean, rewrite the whole file and parse it back into bean. Both read bean directly, so
 * init must run first, while getAgValue calls init itself when bean is still null. The static
 * paths read DdSdkHelper.app and appId when the class loads, so both must be set by then.
 */
package com.bridelix.ddsdk.util;

import com.google.gson.Gson;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.AGBean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AGUtil {
    private static final String folderPath = DdSdkHelper.app.getCacheDir().getPath();
    /**
     * The app ID is put directly in front of the name, e.g. an appId of 123 gives "<cache
     * dir>/123statistics.dat", so each app ID keeps its own counters.
     */
    private static final String filePath = folderPath + File.separator + DdSdkHelper.appId + "statistics.dat";
    private static File file;
    /**
     * In-memory copy of the file's counters; after each successful write it is replaced by a fresh
     * parse of the file.
     */
    private static AGBean bean;

    /**
     * 初始化AG，检测指定文件夹是否存在，并创建
     */
    public static void init() {
        File fileFolder = new File(folderPath);
        // mkdirs also returns false when the folder already exists, so the failure message alone
        // does not mean the folder is missing.
        if (fileFolder.mkdirs()) {
            LogUtil.log("创建统计文件夹成功");
        } else {
            LogUtil.log("创建统计文件夹失败: 已存在或未给权限");
        }
        file = new File(filePath);
        if (file.exists()) {
            // An empty file makes getFileJson return an empty string, which Gson parses to null;
            // the fallback below covers that case.
            bean = new Gson().fromJson(getFileJson(), AGBean.class);
        } else {
            // On success this writes an empty data list and, through writeFile, sets bean from it.
            createCountNewFile();
        }
        //统计文件为空或无法创建时，从空数据开始计数
        if (bean == null) {
            bean = new Gson().fromJson("{\"data\": []}", AGBean.class);
        }
    }

    /**
     * 创建一个用于统计的文件
     */
    private static void createCountNewFile() {
        try {
            if (file.createNewFile()) {
                LogUtil.log("创建统计文件成功");
                writeFile(file, "{\"data\": []}");
            } else {
                LogUtil.log("创建统计文件夹失败");
            }
        } catch (IOException e) {
            LogUtil.log("创建统计文件夹失败: " + e);
        }
    }

    /**
     * 写统计文件，并重新读取统计数据
     *
     * @param file  统计文件
     * @param value 要写入的内容
     */
    private static void writeFile(File file, String value) {
        try {
            FileWriter fw = new FileWriter(file);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(value);
            bw.close();
            bean = new Gson().fromJson(getFileJson(), AGBean.class);
            LogUtil.log("写入统计文件成功");
        } catch (IOException e) {
            LogUtil.log("写入统计文件失败: " + e);
        }
    }

    /**
     * 获取统计文件中的JSON
     *
     * @return 文件内容
     */
    private static String getFileJson() {
        //定义一个StringBuilder用于存放读取到的字符串
        StringBuilder sb = new StringBuilder();
        File file = new File(filePath);
        if (file.isDirectory()) {
            LogUtil.log("错误: 统计文件是目录");
        } else {
            try {
                InputStream is = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line = null;//一行一行的拼装
                while ((line = br.readLine()) != null) {
                    // readLine strips line endings, so each line gets a newline back and the text
                    // ends with one; Gson ignores this whitespace.
                    sb.append(line).append("\n");
                }
                is.close();
            } catch (FileNotFoundException e) {
                LogUtil.log("错误: 统计文件不存在");
            } catch (IOException e) {
                LogUtil.log("错误: " + e.getMessage());
            }
        }
        LogUtil.log("AGUtil: " + sb.toString());
        return sb.toString();
    }

    /**
     * 添加PV
     *
     * @param advertTypeId 广告类型ID
     * @param gameTypeId   游戏类型ID
     */
    public static void addPv(int advertTypeId, int gameTypeId) {
        // Linear search for the pair; entries are added below only when no entry matches, so these
        // calls never duplicate a pair. E.g. addPv(3, 7) twice leaves one entry with pvCount 2 and
        // clickCount 0.
        for (int i = 0; i < bean.getData().size(); i++) {
            if (bean.getData().get(i).getAdvertTypeID() == advertTypeId && bean.getData().get(i).getGameTypeID() == gameTypeId) {
                bean.getData().get(i).setPvCount(bean.getData().get(i).getPvCount() + 1);
                // Every increment rewrites the whole file with the serialized bean.
                writeFile(file, new Gson().toJson(bean));
                return;
            }
        }
        AGBean.DataDTO data = new AGBean.DataDTO();
        data.setAdvertTypeID(advertTypeId);
        data.setGameTypeID(gameTypeId);
        data.setPvCount(1);
        data.setClickCount(0);
        bean.getData().add(data);
        writeFile(file, new Gson().toJson(bean));
    }

    /**
     * 点击统计
     *
     * @param advertTypeId 广告类型ID
     * @param gameTypeId   游戏类型ID
     */
    public static void addClick(int advertTypeId, int gameTypeId) {
        for (int i = 0; i < bean.getData().size(); i++) {
            if (bean.getData().get(i).getAdvertTypeID() == advertTypeId && bean.getData().get(i).getGameTypeID() == gameTypeId) {
                bean.getData().get(i).setClickCount(bean.getData().get(i).getClickCount() + 1);
                writeFile(file, new Gson().toJson(bean));
                return;
            }
        }
        // A first click on a pair not yet seen records one view along with the click.
        AGBean.DataDTO data = new AGBean.DataDTO();
        data.setAdvertTypeID(advertTypeId);
        data.setGameTypeID(gameTypeId);
        data.setPvCount(1);
        data.setClickCount(1);
        bean.getData().add(data);
        writeFile(file, new Gson().toJson(bean));
    }

    /**
     * 获取AG统计值
     *
     * @return AG统计值，未初始化时为空字符串
     */
    public static String getAgValue() {
        StringBuilder ag = new StringBuilder();
        if (bean == null) {
            // This call only loads the counters and reports nothing; the next call returns them.
            init();
            return "";
        }
        ag.append("{");
        for (int i = 0; i < bean.getData().size(); i++) {
            // Zero counts are left out, so an entry made by addPv has no Click key until it is
            // clicked.
            if (bean.getData().get(i).getPvCount() > 0) {
                ag.append("\"");
                ag.append(bean.getData().get(i).getAdvertTypeID());
                ag.append("-");
                ag.append(bean.getData().get(i).getGameTypeID());
                ag.append("-PV\":");
                ag.append(bean.getData().get(i).getPvCount());
                ag.append(",");
            }
            if (bean.getData().get(i).getClickCount() > 0) {
                ag.append("\"");
                ag.append(bean.getData().get(i).getAdvertTypeID());
                ag.append("-");
                ag.append(bean.getData().get(i).getGameTypeID());
                ag.append("-Click\":");
                ag.append(bean.getData().get(i).getClickCount());
                ag.append(",");
            }
        }
        ag.append("}");
        // Every entry ends with a comma, so the one before the closing brace is dropped: pvCount 2
        // and clickCount 1 for pair 3/7 give {"3-7-PV":2,"3-7-Click":1}, and no counts give {}.
        return ag.toString().replace(",}", "}");
    }
}
