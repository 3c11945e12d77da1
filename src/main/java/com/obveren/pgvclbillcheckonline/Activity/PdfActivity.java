/*
 * Shows one electricity bill in a WebView and lets the user print or save it through the system
 * print service, while adding the consumer to the stored search history. onCreate reads the xid
 * and num extras, shows a loader, sends the history request and loads the bill page.
 * MyWebChromeClient closes the loader and reveals the download button once loading nears
 * completion. saveBillHistory posts the consumer number with Volley and ends in save on every
 * path, either with parsed details or with a placeholder. The random value drawn in onCreate is
 * shared with onBackPressed, which uses it to decide whether an interstitial ad is shown before
 * leaving.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.obveren.pgvclbillcheckonline.Model.BillDetails;
import com.obveren.pgvclbillcheckonline.Model.InterAds;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utility.MyLoader;
import com.obveren.pgvclbillcheckonline.Utility.MySingleton;
import com.obveren.pgvclbillcheckonline.Utility.PrefManager;
import com.obreto.lib.data.storage.StorageUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PdfActivity extends AppCompatActivity {
    /**
     * xid picks the bill page in the WebView URL. num is the consumer number used in the history
     * request, the print job name and placeholder entries. API_RESPONSE keeps the last raw history
     * response.
     */
    String xid, API_RESPONSE = "", num;
    WebView pdfView;
    Button downloadBtn;
    Toolbar toolbar;
    MyLoader myLoader;
    AdView mAdView;
    int click = 0;
    InterstitialAd mInterstitialAd;
    /**
     * Drawn once per screen from 0 up to interAd minus one; only the value 2 enables the
     * interstitial, both when loading and on back press.
     */
    int rand;
    Integer interAd;
    private DownloadManager downloadManager;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        // interAd must parse to a positive integer: parseInt throws on non-numeric text and
        // nextInt throws for zero or less. With interAd 5, rand is 0 to 4 and the ad path runs on
        // about one visit in five; with interAd 2 or less, rand can never be 2.
        interAd = Integer.parseInt(new InterAds().getInterAd());
        rand = new Random().nextInt(interAd);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if (rand == 2) {
            // The same AdRequest serves the banner and the interstitial; the loaded ad is only
            // held here and is shown later from onBackPressed.
            InterstitialAd.load(this, getString(R.string.interstitial_ad), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Clearing the field makes onBackPressed fall through to normal back
                            // navigation.
                            mInterstitialAd = null;
                        }
                    });
        }

        pdfView = findViewById(R.id.idPDFView);
        toolbar = findViewById(R.id.toolbar);
        downloadBtn = findViewById(R.id.download_bill_bd);

        setSupportActionBar(toolbar);
        // setSupportActionBar must run first so that getSupportActionBar returns the toolbar's
        // bar. The up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        xid = getIntent().getStringExtra("xid");
        num = getIntent().getStringExtra("num");

        myLoader = new MyLoader(this);
        myLoader.showIndeterminantLoader("Loading E-Bill...");

        saveBillHistory();

        String url = "https://portal.guvnl.in/chatbot14/chatbot13/public/gprsBillDisplay.php?discom=PGVCL&xid=" + xid;

        // JavaScript is enabled for the bill page. The zoom settings allow pinch zoom without
        // on-screen buttons, and overview mode with a wide viewport fits the page width at 100
        // percent initial scale.
        pdfView.getSettings().setJavaScriptEnabled(true);
        pdfView.getSettings().setBuiltInZoomControls(true);
        pdfView.getSettings().setDisplayZoomControls(false);
        pdfView.getSettings().setLoadWithOverviewMode(true);
        pdfView.getSettings().setUseWideViewPort(true);
        pdfView.setInitialScale(100);
        pdfView.setWebChromeClient(new MyWebChromeClient());
        pdfView.loadUrl(url);

        downloadBtn.setOnClickListener(v -> printTheWebPage(pdfView));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen directly, skipping the interstitial check in
        // onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void printTheWebPage(WebView webView) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // For num 12345 the job name ends in Bill-12345; a null num gives Bill-null.
        String jobName = "PGVCL Bill-" + num;

        // The adapter renders whatever the WebView currently holds, which is why the button only
        // appears after loading.
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Compared with 99 rather than 100, so the loader can close slightly before the page
            // completes. The callback may fire more than once at that level, repeating both calls.
            if (newProgress >= 99) {
                myLoader.cancelIndeterminantLoader();
                downloadBtn.setVisibility(View.VISIBLE);
            }
        }
    }


    private void saveBillHistory() {
        // Both listeners end in save, so the consumer number is recorded even when details cannot
        // be fetched.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, PrefManager.GET_BILL_DETAILS, response -> {
            Log.e("BillDetails : ", response);
            API_RESPONSE = response;
            try {
                JSONObject jo = new JSONObject(response);
                // Only Y counts as success. A missing v_status key makes getString throw
                // JSONException, which leads to the placeholder in the catch.
                if (jo.getString("v_status").equals("Y")) {
                    Gson gson = new Gson();
                    // Gson maps the whole response object onto BillDetails fields by name.
                    BillDetails details = gson.fromJson(jo.toString(), BillDetails.class);
                    save(details);
                } else {
                    // The placeholder name is -, which the history adapter treats as no name and
                    // hides.
                    BillDetails details = new BillDetails(num, "-", "0", "0");
                    save(details);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                BillDetails details = new BillDetails(num, "-", "0", "0");
                save(details);
            }
        }, error -> {
            if (error != null && error.getMessage() != null && !error.getMessage().isEmpty()) {
                Log.e("Error : ", error.getMessage());
            }
            BillDetails details = new BillDetails(num, "-", "0", "0");
            save(details);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The Content-Type must match the form-encoded body that Volley builds from
                // getParams.
                headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                headers.put("Referer", "https://mpay.guvnl.in/paytm/QuickPay.php");
                headers.put("X-Requested-With", "XMLHttpRequest");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("consno", num);
                params.put("compan", "pgvcl");
                return params;
            }
        };
        MySingleton.getInstance(PdfActivity.this).addToRequestQueue(stringRequest, PrefManager.GET_BILL_DETAILS);
    }

    // Stores the consumer in history only when it is not already there
    private void save(BillDetails details) {
        ArrayList<BillDetails> arrayList = new ArrayList<>();
        ArrayList<Object> list = StorageUtility.getListObject(PrefManager.CONSUMER, BillDetails.class);
        boolean isSaved = false;
        for (Object object : list) {
            if (object != null) {
                BillDetails bd = (BillDetails) object;
                if (bd.getV_cons_no().equals(details.getV_cons_no())) {
                    isSaved = true;
                    // The loop must end right after the removal, because continuing a for-each
                    // loop over a list just changed would throw ConcurrentModificationException.
                    list.remove(object);
                    break;
                }
            }
        }

        if (!isSaved) {
            list.add(details);
            StorageUtility.setListObject(PrefManager.CONSUMER, list);
        }
    }

    @Override
    public void onBackPressed() {
        // The ad only intervenes when this visit drew 2 and an ad finished loading; otherwise back
        // works as usual.
        if (rand == 2) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(PdfActivity.this);
                // Closing the screen waits for this dismiss callback, so the user leaves only
                // after closing the ad.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd = null;
                        PdfActivity.super.onBackPressed();
                    }
                });
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
