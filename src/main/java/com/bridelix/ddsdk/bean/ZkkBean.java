/*
 * Holds a small Gson-mapped record: a date string, a boolean and two int counters, each bound to
 * the JSON key of the same name, with plain unchecked getters and setters.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

public class ZkkBean {

    @SerializedName("date")
    private String date;
    @SerializedName("isPostAlive")
    private boolean isPostAlive;
    @SerializedName("countOpen")
    private int countOpen;
    @SerializedName("countStay")
    private int countStay;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The doubled "Is" comes from the field already starting with "is"; Gson uses the field
     * itself, not this method.
     */
    public boolean isIsPostAlive() {
        return isPostAlive;
    }

    public void setIsPostAlive(boolean isPostAlive) {
        this.isPostAlive = isPostAlive;
    }

    public int getCountOpen() {
        return countOpen;
    }

    public void setCountOpen(int countOpen) {
        this.countOpen = countOpen;
    }

    public int getCountStay() {
        return countStay;
    }

    public void setCountStay(int countStay) {
        this.countStay = countStay;
    }
}
