/*
 * Shows a consumer's electricity bill page in a WebView, checks whether the number was accepted,
 * and offers saving, sharing and paying. onCreate loads the bill URL built from the
 * "consumer_number" extra, with a Referer header. When a page finishes loading, a text search for
 * the invalid-number message decides the next step. If the message is absent, the download and pay
 * buttons appear and the number is added to a stored list; if it is present, an error dialog
 * closes the screen. Download goes through printAsPDF, which picks a path by Android version and,
 * when it writes a file, hands it to showOpenDialog for opening or sharing. Banner and
 * interstitial ads load in onCreate, and the interstitial may show on a back press.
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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utils.PrefManager;
import com.obreto.lib.data.storage.StorageUtility;
import com.webviewtopdf.PdfView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class BillDownloadActivity extends AppCompatActivity {

    WebView webView;
    /**
     * Made visible only in the find listener, once a loaded page lacks the invalid-number text;
     * payBill also needs maintenance_1 to equal "on".
     */
    Button downloadBill, payBill;
    /**
     * consumerNumber feeds the bill URL, the stored list, the clipboard and the PDF name;
     * maintenance_1 starts empty and gates the pay button.
     */
    String consumerNumber, maintenance_1 = "";

    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until the interstitial load succeeds and set back to null if it fails, so onBackPressed
     * checks it before showing.
     */
    InterstitialAd mInterstitialAd = null;
    AdView mAdView;
    /**
     * Upper bound for the random draw in onBackPressed: with 3 the int cast yields 0, 1 or 2, and
     * only 1 shows the ad.
     */
    Integer interAd = 3;

    /**
     * Set after the first wrong-number dialog, so later page finishes on the same screen don't
     * stack more dialogs.
     */
    Boolean alreadyExecuted = false;
    /**
     * Shown at the start of onCreate and closed either on the empty-number exit or at the first
     * page finish.
     */
    ProgressDialog mainProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_download);

        // An empty VmPolicy replaces any earlier VM policy, leaving no VM-level StrictMode checks
        // active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // Must run before the find listener reads and writes the stored consumer list through
        // StorageUtility.
        StorageUtility.initLibrary(BillDownloadActivity.this);

        webView = findViewById(R.id.web_view_bd);
        downloadBill = findViewById(R.id.download_bill);
        payBill = findViewById(R.id.pay_bill);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);

        // Null when the extra is absent; the check below covers that as well as blank input.
        consumerNumber = getIntent().getStringExtra("consumer_number");

        mainProgressDialog =new ProgressDialog(this);
        mainProgressDialog.setMessage("Please wait");
        mainProgressDialog.setCanceledOnTouchOutside(false);
        mainProgressDialog.show();

        // finish() does not stop onCreate, so the loading dialog shown above is closed and the rest
        // of the setup is skipped.
        if (consumerNumber == null || consumerNumber.trim().length() == 0) {
            Toast.makeText(BillDownloadActivity.this, getString(R.string.error_empty_consumer_number), Toast.LENGTH_SHORT).show();
            mainProgressDialog.dismiss();
            finish();
            return;
        }
        // ref header
        Map<String, String> extraHeaders = new HashMap<>();
        // Sent with the first load and with every link the page follows, through
        // shouldOverrideUrlLoading below.
        extraHeaders.put("Referer","https://www.pgvcl.com");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient());
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.getSettings().setJavaScriptEnabled(true);
                // Loading the URL here with extraHeaders and returning true keeps the WebView from
                // loading the same request itself without the Referer header.
                view.loadUrl(request.getUrl().toString(), extraHeaders);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // onPageFinished can run once per loaded page, so the checks skip the dismiss when
                // the dialog is already gone or the activity is closing.
                if(!BillDownloadActivity.this.isFinishing() && mainProgressDialog!=null && mainProgressDialog.isShowing()){
                    mainProgressDialog.dismiss();
                }

                final String[] address = {""};



                // The result arrives later as a JSON-encoded string, so quotes and spaces are
                // stripped; if the element is absent the script throws and the callback gets the
                // text null.
                webView.evaluateJavascript("document.querySelector('.address > b').innerText" ,
                        s -> {
                    Log.e("value", s);
                    address[0] = s.replaceAll(" ","").replaceAll("\"","");
                });

                // the page shows this text when the consumer number is invalid
                view.findAllAsync("please check consumer number");
                // The listener is attached again on every page finish, and only the latest one
                // receives the counts from findAllAsync.
                view.setFindListener((int activeMatchOrdinal, int matchCount, boolean isDoneCounting) -> {
                    // Interim counts arrive before the search is done; only the final one is used.
                    if (!isDoneCounting) {
                        return;
                    }
                    // No match means the page is treated as a real bill: the buttons appear and
                    // the consumer number is remembered.
                    if (matchCount <= 0) {
                        downloadBill.setVisibility(View.VISIBLE);
                        if (maintenance_1.equals("on")) {
                            payBill.setVisibility(View.VISIBLE);
                        }

                        // The linear scan adds the number only when absent, so opening consumer
                        // 12345 twice still leaves a single "12345" entry in the stored list.
                        ArrayList<Object> list = StorageUtility.getListObject(PrefManager.CONSUMER, String.class);

                        boolean isCnoExist = false;
                        for (Object obj : list) {
                            String cno = (String) obj;
                            if (cno.equals(consumerNumber)) {
                                isCnoExist = true;
                                break;
                            }
                        }

                        if (!isCnoExist) {
                            list.add(consumerNumber);
                            StorageUtility.setListObject(PrefManager.CONSUMER, list);
                        }

                        return;
                    } else {
                        if (!alreadyExecuted) {
                            // The dialog's OK button also finishes the activity.
                            showDialoge("Wrong Consumer Number Try again");
                            alreadyExecuted = true;
                        }
                    }
                });

                Log.d("TAG", "onPageFinished: " + url);
            }

        };

        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        // The consumer number is appended to the query as typed, e.g. 12345 gives
        // ...BillHTML.php?cno=12345.
        webView.loadUrl("https://www.pgvcl.com/consumer/billview/BillHTML.php?cno=" + consumerNumber, extraHeaders);

        downloadBill.setOnClickListener(view -> {
            printAsPDF(webView);
        });


        payBill.setOnClickListener(view -> {
            // The number goes to the clipboard because the payment page opened next is a separate
            // site where the user pastes it.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Cons", consumerNumber);
            clipboard.setPrimaryClip(clip);

            Dialog dialog = new Dialog(BillDownloadActivity.this);
            dialog.setContentView(R.layout.custom_dialoge_copy);

            TextView textView = dialog.findViewById(R.id.text_dialog);
            textView.setText("Consumer Number " + consumerNumber + " Copy to Clipboard and Paste Consumer number in payment screen.");

            Button okBtn = dialog.findViewById(R.id.btn_dialog);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    // Opens in a Custom Tab rather than this WebView, so the Referer header and
                    // the find check don't apply there.
                    customTabsIntent.launchUrl(BillDownloadActivity.this, Uri.parse("https://mpay.guvnl.in/paytm/QuickPay.php?&company=PGVCL"));
                }
            });
            dialog.show();
        });

        // The initialisation result is ignored; the ad loads below start right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // One interstitial is loaded per activity creation, reusing the banner's AdRequest.
        InterstitialAd.load(this, getString(R.string.interstitial_ad), adRequest,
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

        // getSupportActionBar() is non-null here because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so the up arrow also takes part in the interstitial
                // draw.
                onBackPressed();
            }
        });

    }

    /**
     * printAsPDF calls this only on API 23 to 29, the range where direct writes to public
     * Downloads use this permission.
     */
    public boolean isFilePermissionAllowed() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public void requestFilePermission() {
        // Request code 1; the system dialog is asynchronous, so the current printAsPDF call
        // returns without saving anything.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void printAsPDF(WebView webView) {
        // Three paths: below API 23 only a toast; API 23 to 29 a PDF written straight to the
        // public Downloads folder; API 30 and up the system print dialog, where the user chooses
        // the destination.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Toast.makeText(getApplicationContext(), "This feature is not available for your device's Android version.", Toast.LENGTH_LONG).show();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (isFilePermissionAllowed()) {
                File localFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy HH-mm-ss");
                String date = simpleDateFormat.format(c.getTime());
                // The name depends only on the consumer number, e.g. 12345 gives "PGVCL
                // Bill-12345.pdf", so every save of the same bill uses the same name.
                String outputFileName = "PGVCL Bill-" + consumerNumber +  ".pdf";
                // Dismissed in all three outcomes: success, failure and a null directory.
                ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage("Please wait");
                pd.setCanceledOnTouchOutside(false);
                pd.show();
                if (localFile != null) {
                    PdfView.createWebPrintJob(this, webView, localFile, outputFileName, new PdfView.Callback() {
                        @Override
                        public void success(String path) {
                            pd.dismiss();
                            // path is the saved file's location as reported by PdfView;
                            // showOpenDialog turns it into a content URI.
                            showOpenDialog(path, outputFileName);
                        }

                        @Override
                        public void failure() {
                            pd.dismiss();
                            Toast.makeText(BillDownloadActivity.this, "Unable to save the bill.", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    pd.dismiss();
                    Toast.makeText(this, "Directory is empty. File permission is missing.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please accept the file permission to download the bill.", Toast.LENGTH_SHORT).show();
                requestFilePermission();
            }
        } else {
            // From API 30 the print framework renders the page and its own UI writes any file, so
            // no storage permission is checked.
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            String jobName =  "PGVCL Bill-" + consumerNumber;
            // Uses the webView field, the same view the download button passes in.
            PrintDocumentAdapter printAdapter = this.webView.createPrintDocumentAdapter(jobName);
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            printManager.print(jobName, printAdapter, builder.build());
        }
    }

    /**
     * Offers to open or share the saved PDF at path; name is used only in the message text.
     */
    private void showOpenDialog(String path, String name) {
        Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.custom_download_complete);

        TextView textViewDes = openDialog.findViewById(R.id.text_dialog);
        textViewDes.setText("File Name : " + name + "\n\n Saved in Download Folder");

        Button btnOpen = openDialog.findViewById(R.id.btn_open);
        Button btnShare = openDialog.findViewById(R.id.btn_share);
        Button btnCancel = openDialog.findViewById(R.id.btn_cancel);

        btnOpen.setOnClickListener(view -> {
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The file is handed over through the FileProvider, with read access granted.
            Uri uri = FileProvider.getUriForFile(BillDownloadActivity.this, "com.obveren.pgvclbillcheckonline.fileprovider", file);
            intent.setDataAndType(uri, "application/pdf");
            // NO_HISTORY keeps the viewer out of the back stack; the read grant lets the chosen
            // app open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent i = Intent.createChooser(intent, "Open File");

            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(BillDownloadActivity.this, "Install a pdf viewer app to view the file.", Toast.LENGTH_SHORT).show();
            }
            openDialog.dismiss();

        });

        btnShare.setOnClickListener(view -> {
            File file = new File(path);
            // getUriForFile needs the authority declared for this app's FileProvider and a path
            // that provider covers, otherwise it throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(BillDownloadActivity.this, "com.obveren.pgvclbillcheckonline.fileprovider", file);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);
            openDialog.dismiss();
        });

        btnCancel.setOnClickListener(view -> {
            openDialog.dismiss();
        });

        openDialog.show();
    }

    /**
     * Error dialog whose OK button also closes the activity, returning the user to the previous
     * screen.
     */
    private void showDialoge(String msg) {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialoge);

        TextView textView = dialog.findViewById(R.id.text_dialog);
        textView.setText(msg);

        Button okBtn = dialog.findViewById(R.id.btn_dialog);
        okBtn.setOnClickListener(new View.OnClickListener() {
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
        // show the interstitial on a random subset of back presses
        if ((int) (Math.random() * interAd) == 1) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(BillDownloadActivity.this);
            }
        }

        // Runs whether or not an ad was shown, so the activity closes behind the interstitial.
        super.onBackPressed();
    }

    private void getData() {
    }
}
