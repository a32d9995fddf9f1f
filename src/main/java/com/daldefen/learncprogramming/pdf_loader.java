/*
 * Shows a bundled HTML page from the "LetusC" asset folder in a WebView on a dark background. It
 * wipes the WebView's storage, cookies, cache, form data, history and SSL choices when back is
 * pressed, and again when the activity is destroyed.
 */
package com.daldefen.learncprogramming;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import app.support.Helpers;

public class pdf_loader extends AppCompatActivity {
    public WebView webView;
    public String pageName = "Index.html";

    @Override
    public void onBackPressed() {
        clearWebData();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Helpers.applyConfiguration(this, getResources().getConfiguration());

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.solution));
        }

        setContentView(R.layout.activity_pdf_loader);
        webView = findViewById(R.id.pdfView);

        webView.loadUrl("file:///android_asset/LetusC/" + pageName);

        // 主题设置
        webView.setBackgroundColor(Color.parseColor("#282B2E"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearWebData();
    }

    /**
     * WebStorage and CookieManager data is process-wide and affects every WebView in the app. The
     * remaining calls clear only this webView, which must already have been assigned in onCreate.
     */
    public void clearWebData() {
        WebStorage.getInstance().deleteAllData();
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
    }

}
