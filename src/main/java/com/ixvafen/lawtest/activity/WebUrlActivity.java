/*
 * Shows a server page in a BridgeWebView, taking the page from the int "type" extra and the
 * toolbar title from the "title" extra. Setup first enables JavaScript and installs the bridge's
 * default handler and client. It then builds the URL from R.string.base_url, keeps it in the
 * public url field and loads it. The Back key walks the WebView's own history first and only
 * leaves the screen when there is none.
 */
package com.ixvafen.lawtest.activity;

import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.BridgeBean;
import com.ixvafen.lawtest.presenter.WebUrlPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class WebUrlActivity extends ToolBarActivity<WebUrlPresenter> {

    @BindView(R.id.wv_recharge)
    BridgeWebView wv_recharge;

    public String url;


    private AlertDialog dialog;

    @Override
    protected String provideButton() {

        return null;
    }

    @Override
    protected String provideTitle(){
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // JavaScript is switched on before any page loads, so the page's scripts can run and talk
        // over the bridge.
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));

        Log.e("TAG", "进入H5加载页");
        // A missing type extra reads as 0. Types 1 and 3 append the "Id" string extra as a query
        // value; for Id "7", type 3 loads base_url + "Hfive/shop_intro?id=7". A type outside 0 to
        // 4 loads nothing and leaves url null.
        if (getIntent().getIntExtra("type", 0) == 0) {
            url = getString(R.string.base_url) + "Hfive/zhuce";
            wv_recharge.loadUrl(getString(R.string.base_url) + "Hfive/zhuce");
        } else if (getIntent().getIntExtra("type", 0) == 1) {
            url = getString(R.string.base_url) + "Hfive/slide?args=" + getIntent().getStringExtra("Id");
            Log.e("TAG", url);
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 2) {
            url = getString(R.string.base_url) + "Hfive/aboutour";
            wv_recharge.loadUrl(getString(R.string.base_url) + "Hfive/aboutour");
        } else if (getIntent().getIntExtra("type", 0) == 3) {
            url = getString(R.string.base_url) + "Hfive/shop_intro?id=" + getIntent().getStringExtra("Id");
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 4) {
            url = getString(R.string.base_url) + "Hfive/yonghu";
            wv_recharge.loadUrl(getString(R.string.base_url) + "Hfive/yonghu");
        }
    }

    /**
     * BridgeWebViewClient bound to wv_recharge; it adds no behaviour of its own.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

    }

    class myHadlerCallBack extends DefaultHandler{

        /**
         * Receives bridge messages that name no registered handler, and parses the JSON data into
         * a BridgeBean only when a callback is supplied.
         */
        @Override
        public void handler(String data, CallBackFunction function) {
            if (function != null) {
                BridgeBean bean = new Gson().fromJson(data,BridgeBean.class);
            }

        }
    }





    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history

         if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
             wv_recharge.goBack();
             return true;
         }
             return super.onKeyDown(keyCode, event);

    }

}
