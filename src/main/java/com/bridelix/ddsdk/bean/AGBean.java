/*
 * Gson model for a reply whose "data" array holds entries, each with an AdvertTypeID, a
 * GameTypeID, a PvCount and a ClickCount. Parsing fills the list and each DataDTO through the
 * annotated keys, and the accessors only read or replace those values.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AGBean {

    /**
     * The key is the lowercase "data", and Gson matches keys by exact case, so a payload keyed
     * "Data" leaves this list null.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        @SerializedName("GameTypeID")
        private int GameTypeID;
        @SerializedName("PvCount")
        private int PvCount;
        @SerializedName("ClickCount")
        private int ClickCount;

        public int getAdvertTypeID() {
            return AdvertTypeID;
        }

        public void setAdvertTypeID(int AdvertTypeID) {
            this.AdvertTypeID = AdvertTypeID;
        }

        public int getGameTypeID() {
            return GameTypeID;
        }

        public void setGameTypeID(int GameTypeID) {
            this.GameTypeID = GameTypeID;
        }

        public int getPvCount() {
            return PvCount;
        }

        public void setPvCount(int PvCount) {
            this.PvCount = PvCount;
        }

        public int getClickCount() {
            return ClickCount;
        }

        public void setClickCount(int ClickCount) {
            this.ClickCount = ClickCount;
        }
    }
}
