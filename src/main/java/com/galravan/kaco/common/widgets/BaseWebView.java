/*
 * Configures a WebView for app pages and routes its events to one WebViewListener set from
 * outside. Link clicks go through handleUrl, page-finished and title events go through the two
 * client classes, and calls from page script go through AppBridge. parseAction, toMap and toPlain
 * turn the JSON a page passes to performAppAction into an ActionBean made of plain Java maps and
 * lists.
 */
package com.galravan.kaco.common.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * App 内的网页控件：开启 JS，把页面事件交给 WebViewListener。
 * 网页通过 JS 对象 {@value #JS_BRIDGE_NAME} 调用 App：
 * performAppAction(json)（json 为 {"action":..., "param":{...}}）、getRoomId()、jumpToRecharge()。
 * 非 http/https 的链接交给 onUrlAction，不在页面里打开。
 */
public class BaseWebView extends WebView {

    /**
     * Name under which page script sees the bridge object.
     */
    public static final String JS_BRIDGE_NAME = "android";

    /**
     * May stay null. Every callback checks it before use, so events that come before
     * setWebViewListener are dropped.
     */
    private WebViewListener webViewListener;
    /** 是否第一次加载，登录状态变化时据此决定是否刷新 */
    private boolean first = true;

    /**
     * All three constructors run init, so views built in code and from layouts get the same
     * settings and bridge.
     */
    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets media start without a tap from the user.
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new AppWebViewClient());
        setWebChromeClient(new AppWebChromeClient());
        // Only AppBridge methods annotated with @JavascriptInterface are exposed to the page.
        addJavascriptInterface(new AppBridge(), JS_BRIDGE_NAME);
    }

    public void setWebViewListener(WebViewListener listener) {
        this.webViewListener = listener;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * Returning false lets the WebView load the link itself. A null url and any http or https link
     * are loaded that way. Any other scheme, such as "tel:123", goes to onUrlAction and is blocked
     * from loading, even when no listener is set.
     */
    private boolean handleUrl(String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        if (webViewListener != null) {
            webViewListener.onUrlAction(url);
        }
        return true;
    }

    /** JSON 转成 ActionBean，param 里的对象和数组转成 HashMap 和 List */
    static ActionBean parseAction(String json) throws JSONException {
        // Throws JSONException when the text is not a JSON object, such as an array or a bare
        // string.
        JSONObject obj = new JSONObject(json);
        ActionBean bean = new ActionBean();
        // A missing action gives null rather than an empty string.
        bean.setAction(obj.optString("action", null));
        JSONObject param = obj.optJSONObject("param");
        // When param is missing or is not an object, the bean's param is left unset.
        if (param != null) {
            bean.setParam(toMap(param));
        }
        return bean;
    }

    private static HashMap<String, Object> toMap(JSONObject obj) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = toPlain(obj.get(key));
            // Keys holding JSON null are left out. For example, {"a":null,"b":1} gives {b=1}.
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static Object toPlain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            // Inside arrays, JSON null stays as a null element, so element positions are kept.
            for (int i = 0; i < array.length(); i++) {
                list.add(toPlain(array.get(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    private class AppWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads share handleUrl, so the newer request form and the older string form
            // route links the same way.
            return handleUrl(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webViewListener != null) {
                webViewListener.onLoadComplete();
            }
        }
    }

    private class AppWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Null titles are not passed on.
            if (webViewListener != null && title != null) {
                webViewListener.titleChange(title);
            }
        }
    }

    /** 网页调用的方法在 JS 线程执行，这里转回主线程 */
    private class AppBridge {
        @JavascriptInterface
        public void performAppAction(final String json) {
            post(() -> {
                if (webViewListener == null || json == null) {
                    return;
                }
                try {
                    webViewListener.perFormAppAction(parseAction(json));
                } catch (JSONException e) {
                    // Malformed JSON is only printed; the page receives no error back.
                    e.printStackTrace();
                }
            });
        }

        @JavascriptInterface
        public String getRoomId() {
            // Runs on the bridge thread instead of being posted, because the page needs the return
            // value. The listener is read once into a local, so it cannot change between the check
            // and the call.
            WebViewListener listener = webViewListener;
            return listener == null ? "" : listener.getRoomId();
        }

        @JavascriptInterface
        public void jumpToRecharge() {
            post(() -> {
                if (webViewListener != null) {
                    webViewListener.jumpToRecharge();
                }
            });
        }
    }
}
