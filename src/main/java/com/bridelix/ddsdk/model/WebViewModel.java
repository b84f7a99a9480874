/*
 * Fetches the text behind an ad link for a WebViewAc and acts on it as a target. An http(s) text
 * containing ".apk" is downloaded with AppUpdater, other http(s) text is loaded into the
 * activity's webView, and anything else is opened as an app scheme.
 */
package com.bridelix.ddsdk.model;

import com.king.app.updater.AppUpdater;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

public class WebViewModel {

    // ----------------------------- fields -----------------------------

    private static final String TAG = "DdSdkLog";

    private final WebViewAc ac;

    // ----------------------------- constructors -----------------------------

    public WebViewModel(WebViewAc ac) {
        this.ac = ac;
    }

    // ----------------------------- public methods -----------------------------

    // 请求广告链接并处理返回的内容
    public void getAdsUrlContent(String url) {
        // Only onSuccess is overridden, so a failed request triggers none of the actions below.
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                handleAdsUrlContent(response.body());
            }
        });
    }

    public void handleAdsUrlContent(String content) {
        if (content.contains("http://") || content.contains("https://")) {
            if (content.contains(".apk")) {
                ToastUtil.show("开始下载…");
                new AppUpdater(ac, content).start();
                ac.finish();
            } else {
                ac.webView.loadUrl(content);
            }
        } else {
            // Content without an http(s) link is passed to startAppWithScheme, then the web
            // activity closes.
            ToolsUtil.startAppWithScheme(ac, content);
            ac.finish();
        }
    }
}
