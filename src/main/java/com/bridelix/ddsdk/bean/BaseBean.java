/*
 * Gson model for the two keys Status and Info; a reply without "Status" parses to 0, and one
 * without "Info" parses to null.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

public class BaseBean {
    @SerializedName("Status")
    private int Status;//	状态码
    @SerializedName("Info")
    private String Info;//	执行结果
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }


}
