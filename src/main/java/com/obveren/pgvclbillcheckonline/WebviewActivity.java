/*
 * Shows one fixed payment page in a WebView, with a banner ad and a toolbar whose up arrow acts as
 * back. It reuses the bill-check layout binding for its views. A progress bar stays visible until
 * a page finishes loading.
 */
package com.obveren.pgvclbillcheckonline;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.obveren.pgvclbillcheckonline.databinding.ActivityBillCheckBinding;

/**
 * Fallback when the bill lookup fails: shows the quick-pay bill page in a WebView.
 */
public class WebviewActivity extends AppCompatActivity {

    ActivityBillCheckBinding binding;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.adView.loadAd(new AdRequest.Builder().build());

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before; reversing the two lines would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow calls onBackPressed, so it behaves exactly like the back key.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar is hidden on every finished page, redirects included, and nothing in
                // this class shows it again.
                binding.progressbar.setVisibility(View.GONE);
            }
        });
        binding.webview.loadUrl("https://mpay.guvnl.in/paytm/QuickPay.php?&company=PGVCL");
    }
}
