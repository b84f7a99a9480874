package com.bridelix.ddsdk.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.king.app.updater.AppUpdater;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.base.BaseActivity;
import com.bridelix.ddsdk.model.WebViewModel;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

public class WebViewAc extends BaseActivity implements View.OnClickListener
{
    public LinearLayout lin;

    public ImageView ivBack;

    public ImageView ivClose;

    public ImageView ivOpen;

    public WebView webView;

    private WebViewModel model;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_webview);
        model = new WebViewModel(this);

        findView();
        initWebView();

        // A missing "isNeed2Request" extra counts as false, so by default the URL goes to
        // handleAdsUrlContent rather than being fetched first through getAdsUrlContent.
        if (getIntent().getBooleanExtra("isNeed2Request", false))
            model.getAdsUrlContent(getIntent().getStringExtra("url"));
        else
            model.handleAdsUrlContent(getIntent().getStringExtra("url"));

        initOnClick(this, ivBack, ivClose, ivOpen);
    }

    private void findView()
    {
        lin = findViewById(R.id.lin);
        ivBack = findViewById(R.id.ivBack);
        ivClose = findViewById(R.id.ivClose);
        ivOpen = findViewById(R.id.ivOpen);
        webView = findViewById(R.id.webView);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView()
    {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {//安卓5.0以上默认不能允许http与https混用的，在这里设置下，不然h5页面下次内部页面图片icon等 展示不出来
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //使用utf-8编码，不加的话，会有中文乱码
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                if (url.startsWith("weixin://"))
                { //如果是微信
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try
                    {
                        startActivity(intent);
                    } catch (Exception e)
                    {
                        ToastUtil.show("请先安装微信");
                    }
                    return true;
                }
                // Every other URL is loaded into this same view, and returning true keeps the
                // navigation inside the app.
                view.loadUrl(url);
                return true;
            }
        });
        // A download started by the page goes to AppUpdater with the download URL; the other
        // listener arguments are ignored.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
        {
            ToastUtil.show("开始下载…");
            new AppUpdater(this, url).start();
        });
        // Placeholder text shown until the model supplies the real page.
        webView.loadData("正在跳转中……", "text/html; charset=UTF-8", null);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.ivBack)
            webView.goBack();
        else if (v.getId() == R.id.ivClose)
            finish();
        else if (v.getId() == R.id.ivOpen)
            ToolsUtil.openWithDefaultBrowser(webView.getUrl(), this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed only when the WebView has history. Otherwise default handling applies,
        // which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
