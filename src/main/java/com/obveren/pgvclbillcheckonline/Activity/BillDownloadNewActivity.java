/*
 * Shows one electricity bill page in a WebView and lets the user save it as a PDF or go on to pay
 * it. onCreate reads the consumer number, bill URL, session id and month from the intent. It
 * attaches the session as a PHPSESSID cookie, both in the CookieManager and as an explicit header,
 * and loads the page. Later navigations to the same scheme and host keep that header. When a page
 * finishes loading, the loading dialog closes and the download button appears. printAsPDF either
 * writes a file to Downloads, which leads to showOpenDialog, or hands the page to the system print
 * framework, depending on the API level, and the back action may show an interstitial ad before
 * leaving.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.databinding.ActivityBillDownloadNewBinding;
import com.obreto.lib.data.storage.StorageUtility;
import com.webviewtopdf.PdfView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class BillDownloadNewActivity extends AppCompatActivity {

    ActivityBillDownloadNewBinding binding;
    /**
     * Filled from intent extras in onCreate. url also decides in isBillHost which pages get the
     * cookie header, and consumerNumber and month make up the PDF file name and print job name.
     */
    String url,consumerNumber, sessionId,month;
    /**
     * Shown from onCreate until the first onPageFinished, or until the empty-consumer-number exit
     * dismisses it.
     */
    ProgressDialog mainProgressDialog;
    AdView mAdView;
    /**
     * The pay button is made visible in onPageFinished only when this equals "on"; with its
     * initial empty value the button keeps its layout visibility.
     */
    String maintenance_1 = "";

    /**
     * Stays null until the load callback delivers an ad and is reset to null if loading fails, so
     * onBackPressed checks it before showing.
     */
    InterstitialAd mInterstitialAd = null;
    /**
     * Exclusive upper bound of the random draw in onBackPressed: with 3 the draw is 0, 1 or 2 and
     * only 1 shows the ad, about one back press in three.
     */
    Integer interAd = 3;
    Boolean alreadyExecuted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillDownloadNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Installs a VM policy built with no detections enabled, replacing whatever VM policy the
        // process had before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        StorageUtility.initLibrary(this);

        // Any missing extra reads as null. In the else branch finish() does not stop onCreate, but
        // consumerNumber stays null, so the empty-number check below returns.
        if (getIntent() != null){
            consumerNumber = getIntent().getStringExtra("consumer_number");
            url = getIntent().getStringExtra("url");
            sessionId = getIntent().getStringExtra("sessionId");
            month = getIntent().getStringExtra("month");
            // String.valueOf turns a missing extra into the text "null" for the log message.
            Log.d("ConsNum : ",String.valueOf(consumerNumber));
            Log.d("url : ",String.valueOf(url));
        }else {
            Toast.makeText(this, "No bill found.", Toast.LENGTH_SHORT).show();
            finish();
        }

        mainProgressDialog = new ProgressDialog(this);
        mainProgressDialog.setMessage("Please wait");
        mainProgressDialog.setCanceledOnTouchOutside(false);
        mainProgressDialog.show();

        // finish() does not end onCreate, so the loading dialog is closed and the rest of the
        // setup is skipped.
        if (consumerNumber == null || consumerNumber.trim().length() == 0) {
            Toast.makeText(this, getString(R.string.error_empty_consumer_number), Toast.LENGTH_SHORT).show();
            mainProgressDialog.dismiss();
            finish();
            return;
        }

        // Synchronizing the current session cookies so it can be attached to the webview
        CookieManager cookieManager = CookieManager.getInstance();
        // The cookie is stored against the bill URL; a missing sessionId gives the text
        // "PHPSESSID=null".
        String cookieString = "PHPSESSID=" + sessionId;
        cookieManager.setCookie(url, cookieString);

        // From API 21 flush() writes the cookie store; older versions need CookieSyncManager
        // created and synced instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().sync();
        }

        // Sends the same session cookie as an explicit header on the first load and on same-host
        // navigations; it is final so the WebViewClient below can capture it.
        final Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Cookie", "PHPSESSID=" + sessionId);

        binding.webViewBd.getSettings().setJavaScriptEnabled(true);
        binding.webViewBd.getSettings().setDomStorageEnabled(true);
        binding.webViewBd.getSettings().setBuiltInZoomControls(true);

        // Overview mode with a wide viewport fits the full page width, and the 30 percent initial
        // scale shows a large part of the bill at once.
        binding.webViewBd.getSettings().setLoadWithOverviewMode(true);
        binding.webViewBd.getSettings().setUseWideViewPort(true);
        binding.webViewBd.getSettings().setNeedInitialFocus(false);
        binding.webViewBd.setInitialScale(30);

        binding.webViewBd.setWebChromeClient(new WebChromeClient());
        binding.webViewBd.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                webView.getSettings().setJavaScriptEnabled(true);
                String pageUrl = request.getUrl().toString();
                if (isBillHost(request.getUrl())) {
                    webView.loadUrl(pageUrl, extraHeaders);
                } else {
                    webView.loadUrl(pageUrl);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);

                if (!(BillDownloadNewActivity.this).isFinishing()) {
                    if (mainProgressDialog != null && mainProgressDialog.isShowing()) {
                        mainProgressDialog.dismiss();
                    }
                }

                // Highlights matches of this text in the loaded page; the match count is not read
                // here.
                view.findAllAsync("please check consumer number");
                // Shown only after a page has finished, so printAsPDF works on loaded content.
                binding.downloadBill.setVisibility(View.VISIBLE);
                if(maintenance_1.equals("on")){
                    binding.payBill.setVisibility(View.VISIBLE);
                }

                Log.d("TAG", "onPageFinished: "+ pageUrl);

            }
        });
        binding.webViewBd.getSettings().setJavaScriptEnabled(true);
        // Loading the bill download url in the webview
        if (url != null){
            binding.webViewBd.loadUrl(url, extraHeaders);
        }

        binding.downloadBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same WebView that shows the bill is printed, so whatever page it currently
                // holds is saved.
                printAsPDF(binding.webViewBd);
            }
        });

        binding.payBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The consumer number is copied before the dialog opens so the user can paste it
                // on the payment page.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Cons",consumerNumber);
                clipboard.setPrimaryClip(clip);

                Dialog dialog = new Dialog(BillDownloadNewActivity.this);
                dialog.setContentView(R.layout.custom_dialoge_copy);

                TextView text = dialog.findViewById(R.id.text_dialog);
                text.setText("Consumer Number " + consumerNumber + " Copy to Clipboard and Paste Consumer number in payment screen.");

                Button btn = dialog.findViewById(R.id.btn_dialog);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The dialog is dismissed first, then the external quick-pay page opens in
                        // a Custom Tab.
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                        customTabsIntent.launchUrl(BillDownloadNewActivity.this,Uri.parse("https://mpay.guvnl.in/paytm/QuickPay.php?&company=PGVCL"));

                    }
                });

                dialog.show();

            }
        });

        // The completion listener is empty, so the ad loads below start without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        // This one request object feeds both the banner and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial ad unit id comes from a string resource, and the result arrives
        // asynchronously in the callback.
        InterstitialAd.load(this,getString(R.string.interstitial_ad), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The up arrow goes through onBackPressed so it gets the same chance of an
                // interstitial ad.
                onBackPressed();

            }
        });
    }

    private void getData() {
    }

    /**
     * Compares scheme and host of a page with the bill URL, ignoring case, port and path. The same
     * host with another path matches, but the same host over a different scheme does not.
     */
    private boolean isBillHost(Uri pageUri) {
        // With no bill URL or no page URI nothing matches, so no header is attached.
        if (url == null || pageUri == null) {
            return false;
        }
        Uri billUri = Uri.parse(url);
        String billHost = billUri.getHost();
        String billScheme = billUri.getScheme();
        // The bill's host and scheme are null-checked because equalsIgnoreCase is called on them;
        // a null host or scheme on the page side simply compares false.
        return billHost != null && billHost.equalsIgnoreCase(pageUri.getHost())
                && billScheme != null && billScheme.equalsIgnoreCase(pageUri.getScheme());
    }

    /**
     * Used only on the API 23 to 29 branch of printAsPDF.
     */
    public boolean isFilePermissionAllowed() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestFilePermission() {
        // Request code 1 identifies this request in the permission result callback.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Below API 23 it only shows a message. From API 23 to 29 it needs the storage permission and
     * writes a PDF into public Downloads through PdfView. From API 30 it opens the system print
     * dialog instead. For example, API 29 produces a file and API 30 a print job.
     */
    public void printAsPDF(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if(isFilePermissionAllowed()) {
                    // The directory can come back null, which the else branch below reports.
                    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH-mm-ss");
                    format.format(calendar.getTime());
                    // With consumer number "123" and month "Jan" the name ends in "123-Jan.pdf"; a
                    // missing month shows up as "null" in the name.
                    String fName = "PGVCL E-Bill "+consumerNumber +"-"+ month+ ".pdf";

                    // Starting the Loading indicator
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Please wait");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    if (path != null){
                        // Runs asynchronously. success receives the saved file path, which
                        // showOpenDialog needs together with the file name for its open and share
                        // actions.
                        PdfView.createWebPrintJob(this, webView, path, fName, new PdfView.Callback() {
                            @Override
                            public void success(String path) {

                                progressDialog.dismiss();
                                showOpenDialog(path,fName);
                            }

                            @Override
                            public void failure() {
                                progressDialog.dismiss();
                                Toast.makeText(BillDownloadNewActivity.this, "Unable to save the bill.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else{
                        progressDialog.dismiss();
                        Toast.makeText(this, "Directory is empty. File permission is missing.", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, "Please accept the file permission to download the bill.", Toast.LENGTH_SHORT).show();
                    requestFilePermission();
                }
            }else{
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                // The job name equals the file name used below API 30, without the .pdf extension.
                String jobName = "PGVCL E-Bill "+consumerNumber +"-"+ month;
                PrintAttributes.Builder builder = new PrintAttributes.Builder();
                // The adapter comes from the binding's WebView, which is the same view the
                // download button passes in.
                PrintDocumentAdapter printAdapter = binding.webViewBd.createPrintDocumentAdapter(jobName);
                printManager.print(jobName, printAdapter, builder.build());
            }
        } else {
            Toast.makeText(getApplicationContext(), "This feature is not available for your device's Android version.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * path is the saved file's path from PdfView. Each of the three buttons dismisses the dialog.
     */
    private void showOpenDialog(String path, String name) {

        Dialog dialog = new Dialog(BillDownloadNewActivity.this);
        dialog.setContentView(R.layout.custom_download_complete);

        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText("File Name : " + name + "\n\n Saved in Download Folder");

        Button btn_open = dialog.findViewById(R.id.btn_open);
        Button btn_share = dialog.findViewById(R.id.btn_share);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);


        btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(path);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority must match the provider declared in the manifest, and the file
                // must lie in a path configured for it, or getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(
                        BillDownloadNewActivity.this,
                        "com.obveren.pgvclbillcheckonline.fileprovider",
                        file);

                intent.setDataAndType(uri, "application/pdf");
                // setFlags replaces any earlier flags. NO_HISTORY keeps the viewer off the back
                // stack, and the read grant lets it open the content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // When no app can handle PDFs, the ActivityNotFoundException is caught and shown
                // as a message.
                Intent i = Intent.createChooser(intent, "Open File");
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BillDownloadNewActivity.this, "Install a pdf viewer app to view the file.", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File f = new File(path);
                Uri uri = FileProvider.getUriForFile(BillDownloadNewActivity.this, "com.obveren.pgvclbillcheckonline.fileprovider", f);

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("application/pdf");
                // The file goes out as a content URI with a read grant so the receiving app can
                // open it without storage permission.
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(share);
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

        dialog.show();
    }

    // Please make sure to pass the "msg" parameter
    private void showDialoge(String msg){

        // Pressing the dialog's button closes both the dialog and this activity.
        Dialog dialog = new Dialog(BillDownloadNewActivity.this);
        dialog.setContentView(R.layout.custom_dialoge);

        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText( msg);

        Button btn = dialog.findViewById(R.id.btn_dialog);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();

            }
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {

        // Math.random() is in [0, 1), so the cast gives 0, 1 or 2 with interAd at 3; for example
        // 0.5 × 3 = 1.5 becomes 1 and shows the ad.
        int random = (int) (Math.random() * interAd);
        if (random == 1) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }
        }
        // The activity goes back whether or not an ad was shown; a shown ad stays on screen over
        // the activity that is finishing.
        super.onBackPressed();
    }
}
