/*
 * Holds a set of settings: userId, appId and appKey, ids and keys under the csj, gdt and mtg
 * prefixes, the Application instance, and three switches. Builder collects the same values through
 * chained setters, and create() copies them into a fresh DDSDK. The object keeps its own public
 * setters, so it can still be changed after it is built. Nothing here checks that any id or key is
 * present, and no Gson annotations are used.
 */
package com.bridelix.ddsdk.bean;

import android.app.Application;

public class DDSDK {

    private String userId;
    private String appId;
    private String appKey;
    private String csjAppId;
    private String gdtAppId;
    private String mtgAppId;
    private String mtgAppKey;
    /**
     * The process-wide Application, stored as passed; it is null unless set.
     */
    private Application app;
    /**
     * The three switches start false, so a DDSDK made with new and never configured has each of
     * them off.
     */
    private boolean isShowLog = false;
    private boolean isNewCsjAd = false;
    private boolean isCustomRequestPermission = false;

    public boolean isCustomRequestPermission() {
        return isCustomRequestPermission;
    }

    public void setCustomRequestPermission(boolean customRequestPermission) {
        isCustomRequestPermission = customRequestPermission;
    }

    public boolean isNewCsjAd() {
        return isNewCsjAd;
    }

    public void setNewCsjAd(boolean newCsjAd) {
        isNewCsjAd = newCsjAd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    public String getMtgAppId() {
        return mtgAppId;
    }

    public void setMtgAppId(String mtgAppId) {
        this.mtgAppId = mtgAppId;
    }

    public String getMtgAppKey() {
        return mtgAppKey;
    }

    public void setMtgAppKey(String mtgAppKey) {
        this.mtgAppKey = mtgAppKey;
    }

    public Application getApp() {
        return app;
    }

    public void setApp(Application app) {
        this.app = app;
    }

    public boolean isShowLog() {
        return isShowLog;
    }

    public void setShowLog(boolean showLog) {
        isShowLog = showLog;
    }

    /**
     * Keeps its own copy of every DDSDK field, and each setter returns this so calls can be
     * chained. No value reaches a DDSDK until create() runs.
     */
    public static class Builder {
        private String userId;
        private String appId;
        private String appKey;
        private String csjAppId;
        private String gdtAppId;
        private String mtgAppId;
        private String mtgAppKey;
        private Application app;
        private boolean isShowLog = false;
        private boolean isNewCsjAd = false;
        private boolean isCustomRequestPermission = false;

        public Builder setNewCsjAd(boolean newCsjAd) {
            isNewCsjAd = newCsjAd;
            return this;
        }

        public Builder setShowLog(boolean showLog) {
            isShowLog = showLog;
            return this;
        }

        public Builder setCustomRequestPermission(boolean customRequestPermission) {
            isCustomRequestPermission = customRequestPermission;
            return this;
        }

        public Builder setApp(Application app) {
            this.app = app;
            return this;
        }

        public Builder setMtgAppKey(String mtgAppKey) {
            this.mtgAppKey = mtgAppKey;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setCsjAppId(String csjAppId) {
            this.csjAppId = csjAppId;
            return this;
        }

        public Builder setGdtAppId(String gdtAppId) {
            this.gdtAppId = gdtAppId;
            return this;
        }

        public Builder setMtgAppId(String mtgAppId) {
            this.mtgAppId = mtgAppId;
            return this;
        }

        /**
         * Each call builds a new DDSDK, so one Builder can produce several independent objects.
         * Later Builder changes do not reach objects already created, though all of them share the
         * same Application reference.
         */
        public DDSDK create() {
            DDSDK ddsdk = new DDSDK();
            // A null String or a null app is skipped, which leaves the matching DDSDK field at its
            // default null. The outcome therefore equals a direct copy; these checks would matter
            // only if DDSDK gave those fields other starting values.
            if (userId != null) {
                ddsdk.setUserId(userId);
            }

            if (appId != null) {
                ddsdk.setAppId(appId);
            }

            if (appKey != null) {
                ddsdk.setAppKey(appKey);
            }

            if (csjAppId != null) {
                ddsdk.setCsjAppId(csjAppId);
            }

            if (gdtAppId != null) {
                ddsdk.setGdtAppId(gdtAppId);
            }

            if (mtgAppId != null) {
                ddsdk.setMtgAppId(mtgAppId);
            }

            if (mtgAppKey != null) {
                ddsdk.setMtgAppKey(mtgAppKey);
            }
            if (app != null) {
                ddsdk.setApp(app);
            }

            // The booleans are copied without a check because a primitive cannot be null. For
            // example, a Builder with only setShowLog(true) yields a DDSDK with isShowLog true and
            // the other two switches false.
            ddsdk.setShowLog(isShowLog);
            ddsdk.setNewCsjAd(isNewCsjAd);
            ddsdk.setCustomRequestPermission(isCustomRequestPermission);
            return ddsdk;
        }

    }

}
