/*
 * Shows one consumer's electricity bill summary from a JSON string passed in the launching intent.
 * It records that consumer in a stored list and fills the screen's labels, including a computed
 * outstanding amount. The buttons copy the consumer number to the clipboard and open web pages for
 * payment or for updating the mobile number, request an e-bill token and hand it to PdfActivity,
 * or open BillDetailNewActivity for older bills. A random number drawn once in onCreate decides
 * whether an interstitial ad is loaded. It also decides whether that ad is shown from the
 * update-mobile button (value 1) or on back navigation (value 2). getDetails fills the same views
 * from a network request instead of an intent extra.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.obveren.pgvclbillcheckonline.Model.BillDetails;
import com.obveren.pgvclbillcheckonline.Model.InterAds;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utility.MyLoader;
import com.obveren.pgvclbillcheckonline.Utility.MySingleton;
import com.obveren.pgvclbillcheckonline.Utility.PrefManager;
import com.obveren.pgvclbillcheckonline.WebResponse;
import com.obreto.lib.data.storage.StorageUtility;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class BillDetailActivity extends AppCompatActivity {

    /**
     * Raw JSON from the "API_RESPONSE" intent extra, parsed once in onCreate by parseResponse.
     */
    String API_RESPONSE;
    /**
     * Labels filled from the parsed bill. lastPaidAmount, totalBillAmount, lastPaymentDate and
     * billDate are also read back as inputs to the due-amount calculation, so their text format
     * ("Rs." prefix, dd-MM-yyyy dates, "No Details") must stay as written here.
     */
    TextView dueDate, billDate, conNumber, conName, conAddress, totalBillAmount, lastPaymentDate, lastPaidAmount, lastPaymentMode, cName, cNumber, dueAmount,
            due_amt, unitConsumed, lastReading;
    Button updateMobile, downloadBill, pay_bill,old_bills;
    MyLoader myLoader;
    /**
     * Consumer number from the intent. It is used for the old-bills screen, the e-bill request,
     * the update-mobile clipboard text and getDetails.
     */
    String num = "", payment = "on", download = "on";
    /**
     * Exclusive upper bound for the random draw in onCreate, read from InterAds.
     */
    Integer interAd;
    LinearLayout buttons;
    CardView card_due;
    AppCompatImageView backIv;
    AdView mAdView;
    /**
     * Non-null only between a successful interstitial load and the ad being dismissed. Every show
     * path checks it and falls back to the normal action when it is null.
     */
    InterstitialAd mInterstitialAd = null;
    /**
     * Drawn once per activity creation in the range 0 to interAd minus 1. Only the values 1 and 2
     * change behaviour: 1 targets the update-mobile button and 2 targets back navigation.
     */
    int rand;

    private final String TAG = BillDetailActivity.class.getSimpleName();
    /**
     * Switch from InterAds. "on" shows the due card and enables the due-amount calculation, and
     * "off" hides the card. Any other value leaves the layout's default visibility and skips the
     * calculation.
     */
    String card="on";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Example: if getInterAd returns "5", rand is one of 0 to 4, so an interstitial is loaded
        // in two of five launches. parseInt throws on non-numeric text, and nextInt throws when
        // the bound is zero or negative.
        InterAds interAds=new InterAds();
        interAd=Integer.parseInt(interAds.getInterAd());
        rand = new Random().nextInt(interAd);
        card=interAds.getDueamt();
        cName = findViewById(R.id.con_name);
        cNumber = findViewById(R.id.con_no);
        billDate = findViewById(R.id.bill_date_bd);
        dueDate = findViewById(R.id.due_date_bd);
        totalBillAmount = findViewById(R.id.total_bill_amount_bd);
        lastPaymentDate = findViewById(R.id.last_payment_date);
        lastPaidAmount = findViewById(R.id.last_paid_amount);
        lastPaymentMode = findViewById(R.id.last_payment_mode);
        due_amt=findViewById(R.id.due_amt);
        card_due=findViewById(R.id.card_due);
        downloadBill = findViewById(R.id.download_bill_bd);
        updateMobile = findViewById(R.id.update_mobile);
        pay_bill = findViewById(R.id.pay_bill);
        old_bills = findViewById(R.id.old_bills);
        buttons = findViewById(R.id.buttons);
        // The storage helper must be initialised before parseResponse, later in this method, reads
        // and writes the stored consumer list.
        StorageUtility.initLibrary(this);
        // The two checks are independent, so a value other than "on" or "off" changes neither
        // branch.
        if(card.equals("on")) {
            card_due.setVisibility(View.VISIBLE);
        }
        if(card.equals("off")) {
            card_due.setVisibility(View.GONE);
        }

        // Created before parseResponse runs, because parseResponse shows and cancels this loader.
        myLoader = new MyLoader(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The interstitial is loaded only for the two rand values that can ever show it, reusing
        // the banner's AdRequest.
        if (rand==2 || rand==1)
        InterstitialAd.load(this,getString(R.string.interstitial_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the reference makes both show paths fall through to their normal
                // action.
                mInterstitialAd = null;
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar was just given the toolbar, so the action bar returned here is the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The navigation icon goes through onBackPressed so the rand==2 interstitial logic also
        // applies to the toolbar arrow.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // parseResponse runs synchronously here, on the main thread, before any click listener is
        // attached.
        if (getIntent() != null) {
            num = getIntent().getStringExtra("num");
            API_RESPONSE = getIntent().getStringExtra("API_RESPONSE");
            Log.e("ConsumerNumber : ", num);
            Log.e("API RESPONSE : ", API_RESPONSE);
            parseResponse(API_RESPONSE);

        }
        // Copies the number shown in cNumber, which comes from the parsed response, not the num
        // extra. The system browser is then opened on the payment page after the user confirms.
        pay_bill.setOnClickListener(view -> {
            // Gets a handle to the clipboard service.
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
// Creates a new text clip to put on the clipboard
            ClipData clip = ClipData.newPlainText("Cons", cNumber.getText().toString());

// Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip);
            final Dialog dialog = new Dialog(BillDetailActivity.this);
            dialog.setContentView(R.layout.custom_dialoge_copy);
            TextView textView = dialog.findViewById(R.id.text_dialog);
            textView.setText("Consumer Number " + cNumber.getText().toString() + " Copy to Clipboard and Paste Consumer number in payment screen.");
            Button btn_dialog = dialog.findViewById(R.id.btn_dialog);

            btn_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // use browser to open payment screen
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mpay.guvnl.in/paytm/QuickPay.php?&company=PGVCL"));
                    // The activity is started with NEW_TASK and first tries one specific browser
                    // package. If that package is missing, ActivityNotFoundException is caught and
                    // the package is cleared so the system can pick any handler for the link.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.chrome");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser presumably not installed so allow user to choose instead
                        intent.setPackage(null);
                        startActivity(intent);
                    }
                }
            });
            dialog.show();
        });
        old_bills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new screen gets an empty API_RESPONSE together with the number and the
                // displayed name.
                Intent i = new Intent(BillDetailActivity.this, BillDetailNewActivity.class);
                i.putExtra("num", num);
                i.putExtra("name", cName.getText().toString());
                i.putExtra("API_RESPONSE", "");
                startActivity(i);
            }
        });
        downloadBill.setOnClickListener((View view) -> {
            // Uses num from the intent with a fixed discom code. The result is delivered
            // asynchronously to PdfActivity.
            generateLastBillLink(BillDetailActivity.this,num,"PGVCL");
        });
        updateMobile.setOnClickListener(view -> {
            // With rand 1 and a loaded ad, this click only shows the ad and does not open the
            // dialog. Dismissing the ad clears the reference, so the next click goes straight to
            // updateMobileNumber.
            if (rand==1) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(BillDetailActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            mInterstitialAd = null;
                        }
                    });

                } else {
                    updateMobileNumber();
                }

            } else {
                updateMobileNumber();
            }
        });

    }

    /**
     * Copies the intent's num (not the displayed cNumber) to the clipboard and shows the copy
     * dialog with a relabelled button. Confirming opens the contact page in a Custom Tab.
     */
    private void updateMobileNumber() {
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
// Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("Cons", num);

// Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
        final Dialog dialog = new Dialog(BillDetailActivity.this);
        dialog.setContentView(R.layout.custom_dialoge_copy);
        TextView textView = dialog.findViewById(R.id.text_dialog);
        textView.setText("Consumer Number " + num + " Copy to Clipboard and Paste Consumer number in payment screen.");
        Button btn_dialog = dialog.findViewById(R.id.btn_dialog);
        // The dialog layout is shared with the payment flow. Only the button label and size differ
        // here.
        btn_dialog.setText("Update Mobile Number");
        // Replaces the layout params so the button sizes itself to the longer label.
        btn_dialog.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // A default Custom Tab opens the page without leaving this app's task.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();

                String url = "http://202.8.125.17:8001/pgcontact/";
                customTabsIntent.launchUrl(BillDetailActivity.this, Uri.parse(url));
            }
        });
        dialog.show();
    }

    /**
     * Runs on the main thread from onCreate. Only a response whose v_status is "Y" is shown. Any
     * other status gives a "wrong number" dialog, and malformed JSON gives a connection dialog.
     * The loader is cancelled on each of these paths.
     */
    private void parseResponse(String api_RESPONSE) {
        myLoader.showIndeterminantLoader("Getting bill details...");
        try {
            JSONObject jsonObject = new JSONObject(api_RESPONSE);
            if (jsonObject.getString("v_status").equals("Y")) {

                // Gson maps the whole response object onto BillDetails, including the fields read
                // below.
                BillDetails bills = new Gson().fromJson(jsonObject.toString(), BillDetails.class);

                ArrayList<Object> consumers = new ArrayList<>();
                boolean isSame = false;
                // If reading fails, for example when nothing is stored yet, consumers stays an
                // empty list, so the first consumer is simply added.
                try {
                    consumers = StorageUtility.getListObject(PrefManager.CONSUMER, BillDetails.class);

                } catch (Exception e) {

                }
                // Duplicate check by consumer number. The break is required because removing from
                // the list during the for-each would otherwise throw
                // ConcurrentModificationException on the next step. The removal only touches the
                // in-memory copy, which is not saved because isSame is true, so the stored list
                // keeps its entry.
                for (Object entry : consumers) {
                    BillDetails saved = (BillDetails) entry;
                    if (saved != null && saved.getV_cons_no().equals(bills.getV_cons_no())) {
                        isSame = true;
                        consumers.remove(entry);
                        break;
                    }
                }
                // A new consumer is appended and the whole list is written back.
                if (!isSame) {
                    consumers.add(bills);
                    StorageUtility.setListObject(PrefManager.CONSUMER, consumers);
                }

                // Called on the main thread, so runOnUiThread runs the block immediately, before
                // parseResponse returns.
                runOnUiThread(() -> {
                    cName.setText(bills.getV_cons_name());
                    cNumber.setText(bills.getV_cons_no());
                    // A null bill amount sets three labels to "No Details". That text is also the
                    // marker the due-amount block checks below.
                    if (bills.getLast_bill_amount()==null){
                        totalBillAmount.setText("No Details");
                        billDate.setText("No Details");
                        dueDate.setText("No Details");
                    }else {
                        totalBillAmount.setText(bills.getLast_bill_amount());
                        // Converts the bill date from yyyy-MM-dd to dd-MM-yyyy for display. If
                        // parsing fails, s stays empty and the label is blank.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat fd = new SimpleDateFormat("dd-MM-yyyy");
                        String s = "";
                        Date date = null;
                        try {
                            date = formatter.parse(bills.getLast_bill_date());
                            s = fd.format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        billDate.setText(s);
                        // Re-parses the original date and formats it back to yyyy-MM-dd, so that s
                        // is in formatter's pattern for the Calendar parse below. At this point s
                        // holds the dd-MM-yyyy display text.
                        Date lastBillDate = null;
                        try {
                            lastBillDate = formatter.parse(bills.getLast_bill_date());
                            s = formatter.format(lastBillDate);
                        } catch (ParseException e) {

                        }
                        Calendar cal = Calendar.getInstance();
                        try {
                            // If this parse fails, cal keeps the current time, so the due date
                            // shown is ten days from today.
                            cal.setTime(formatter.parse(s));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        cal.add(Calendar.DATE, 10); // due date is 10 days after the bill date
                        String completion = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
                        dueDate.setText(completion);
                    }

                    // Expects text shaped like "Rs.<amount> paid on <date> through <mode>". The
                    // first split gives ["Rs.<amount>", "<date> through <mode>"], and the second
                    // gives ["<date>", "<mode>"]. Both separators must be present, or the index
                    // accesses throw.
                    String[] last_paydetail = bills.getLast_paid_detail().split(" paid on ");
                    String[] last_paiddate = last_paydetail[1].split(" through ");

                    // An amount part of exactly "Rs." means no payment figure was supplied.
                    if (last_paydetail[0].equals("Rs.")){
                        lastPaidAmount.setText("No Details");
                        lastPaymentMode.setText("No Details");
                        lastPaymentDate.setText("No Details");
                    }else {
                        // The paid amount keeps its "Rs." prefix. The due calculation strips it
                        // with substring(3).
                        lastPaidAmount.setText(last_paydetail[0]);
                        lastPaymentMode.setText(last_paiddate[1]);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat fd = new SimpleDateFormat("dd-MM-yyyy");
                        Date date = null;
                        try {
                            date = formatter.parse(last_paiddate[0]);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String s = fd.format(date);
                        lastPaymentDate.setText(s);
                    }
                    // If either amount is "No Details", the due card shows the bill amount text,
                    // which may itself be "No Details".
                    if (card.equals("on")) {
                        String paidText = lastPaidAmount.getText().toString();
                        String billText = totalBillAmount.getText().toString();
                        if (paidText.equals("No Details") || billText.equals("No Details")) {
                            due_amt.setText(billText);
                        } else {
                            String paidDateText = lastPaymentDate.getText().toString();
                            String billDateText = billDate.getText().toString();
                            // Drops the three-character "Rs." prefix, so "Rs.500" becomes "500".
                            String paid = paidText.substring(3);
                            SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
                            try {
                                Date paidOn = myFormat.parse(paidDateText);
                                Date billedOn = myFormat.parse(billDateText);
                                // A payment dated on or after the bill date counts against that
                                // bill: due equals bill minus paid, formatted to two decimals.
                                // Example: bill "1200.50" and paid "Rs.1000" give "200.50", while
                                // paid "Rs.1500" gives "-299.50". A payment dated before the bill
                                // date shows the full bill amount.
                                if (paidOn.after(billedOn) || paidOn.equals(billedOn)) {
                                    Double paidAmount = Double.parseDouble(paid);
                                    Double billAmount = Double.parseDouble(billText);
                                    Double due = billAmount - paidAmount;
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                                    due_amt.setText(decimalFormat.format(due));
                                } else {
                                    due_amt.setText(billText);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                    // Cancelled inside the UI block so the loader stays up until every label is
                    // filled.
                    myLoader.cancelIndeterminantLoader();
                });

            } else {
                // Reached for any v_status other than "Y".
                myLoader.cancelIndeterminantLoader();
                showDialoge("Wrong Consumer Number Try again");

            }


        } catch (JSONException e) {
            myLoader.cancelIndeterminantLoader();
            showDialoge("Unable to Get Details. Check Your Internet Connection or Try after Some time.");
            e.printStackTrace();
        }
    }


    /**
     * Posts the consumer number and a fixed company code as form parameters. The response is
     * handled like parseResponse, but without the null-amount and "No Details" checks, and an
     * existing consumer is left in the list untouched. A status other than "Y" finishes the
     * activity.
     */
    private void getDetails() {
        myLoader.showIndeterminantLoader("Getting Bill Details");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, PrefManager.GET_BILL_DETAILS,
                response -> {

                    Log.e("BillDetails : ", response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("v_status").equals("Y")) {
                            BillDetails bills = new Gson().fromJson(jsonObject.toString(), BillDetails.class);

                            // Unlike parseResponse, this read is not wrapped in a try block.
                            ArrayList<Object> consumers = StorageUtility.getListObject(PrefManager.CONSUMER, BillDetails.class);
                            boolean isSame = false;
                            for (Object entry : consumers) {
                                BillDetails saved = (BillDetails) entry;
                                if (saved.getV_cons_no().equals(bills.getV_cons_no())) {
                                    isSame = true;
                                    break;
                                }
                            }
                            if (!isSame) {
                                consumers.add(bills);
                                StorageUtility.setListObject(PrefManager.CONSUMER, consumers);
                            }
                            cName.setText(bills.getV_cons_name());
                            cNumber.setText(bills.getV_cons_no());
                            totalBillAmount.setText(bills.getLast_bill_amount());
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat fd = new SimpleDateFormat("dd-MM-yyyy");
                            Date date = null;
                            try {
                                date = formatter.parse(bills.getLast_bill_date());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String s = fd.format(date);
                            billDate.setText(s);
                            String[] last_paydetail = bills.getLast_paid_detail().split(" paid on ");
                            String[] last_paiddate = last_paydetail[1].split(" through ");
                            lastPaidAmount.setText(last_paydetail[0]);
                            lastPaymentMode.setText(last_paiddate[1]);
                            date = null;
                            try {
                                date = formatter.parse(last_paiddate[0]);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            s = fd.format(date);
                            lastPaymentDate.setText(s);
                            if (card.equals("on")) {
                                String paidText = lastPaidAmount.getText().toString();
                                String billText = totalBillAmount.getText().toString();
                                String paidDateText = lastPaymentDate.getText().toString();
                                String billDateText = billDate.getText().toString();
                                String paid = paidText.substring(3);
                                Double due = Double.valueOf(0);
                                SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
                                try {
                                    Date paidOn = myFormat.parse(paidDateText);
                                    Date billedOn = myFormat.parse(billDateText);
                                    // Here a payment counts only if it is strictly after the bill
                                    // date, so a same-day payment shows the full bill. When paid
                                    // equals bill, neither branch runs and due stays 0, giving
                                    // "0.00".
                                    if (paidOn.after(billedOn)) {
                                        Double paidAmount = Double.parseDouble(paid);
                                        Double billAmount = Double.parseDouble(billText);
                                        if (paidAmount > billAmount) {
                                            due = billAmount - paidAmount;
                                        } else if (paidAmount < billAmount) {
                                            due = billAmount - paidAmount;
                                        }
                                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                                        due_amt.setText(decimalFormat.format(due));
                                    } else {
                                        due_amt.setText(billText);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                            myLoader.cancelIndeterminantLoader();

                        } else {

                            myLoader.cancelIndeterminantLoader();
                            showDialoge("Wrong Consumer Number Try again");
                            // Closes the activity right after showing the dialog, since a wrong
                            // number leaves nothing to display.
                            finish();
                        }


                    } catch (JSONException e) {
                        myLoader.cancelIndeterminantLoader();
                        showDialoge("Unable to Get Details. Check Your Internet Connection or Try after Some time.");
                        e.printStackTrace();
                    }
                },
                error -> {
                    myLoader.cancelIndeterminantLoader();
                    showDialoge("Unable to Get Details. Check Your Internet Connection or Try after Some time.");
                    if (error != null && error.getMessage() != null) {
                        Log.e("Error : ", error.getMessage());

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("consno", num);
                params.put("company", "pgvcl");
                return params;
            }
        };
        // Queued on the queue held by MySingleton, tagged with the request URL.
        MySingleton.getInstance(this).addToRequestQueue(stringRequest, PrefManager.GET_BILL_DETAILS);
    }

    /**
     * Generic one-button message dialog. The button only dismisses it.
     */
    private void showDialoge(String s) {
        final Dialog dialog = new Dialog(BillDetailActivity.this);
        dialog.setContentView(R.layout.custom_dialoge);
        TextView textView = dialog.findViewById(R.id.text_dialog);
        textView.setText(s);
        Button btn_dialog = dialog.findViewById(R.id.btn_dialog);

        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // With rand 2 and a loaded ad, the back action waits until the ad is dismissed or fails to
        // show.
        // BillDetailActivity.super is needed because a plain super inside the anonymous callback
        // would refer to FullScreenContentCallback.
        if (rand==2) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(BillDetailActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd = null;
                        BillDetailActivity.super.onBackPressed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        mInterstitialAd = null;
                        BillDetailActivity.super.onBackPressed();
                    }
                });
            } else
                super.onBackPressed();

        } else
            super.onBackPressed();
    }
    /**
     * Uses the app's one request queue from MySingleton. It posts
     * consumer_no and discom as a JSON body, maps the reply to WebResponse, and passes its xid and
     * the number to PdfActivity.
     */
    private void generateLastBillLink(Context context, String consumer_no, String discom) {
        myLoader.showIndeterminantLoader("Please Wait... geting your E-Bill");

        RequestQueue queue = MySingleton.getInstance(context).getRequestQueue();
        JSONObject params = new JSONObject();
        try {
            params.put("consumer_no", consumer_no);
            params.put("discom", discom);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://portal.guvnl.in/services/encryptCust.php", params,
                res -> {

                    // The loader is cancelled before the reply is mapped, so it closes as soon as
                    // any successful response arrives.
                    myLoader.cancelIndeterminantLoader();
                    WebResponse webresponse = new Gson().fromJson(res.toString(), WebResponse.class);
                    // A reply without an xid gets the same dialog as a failed request.
                    if (webresponse.getXid() == null) {
                        showDialoge("Unable to get E-Bill\nCheck your Consumer number or try again after some time.");
                        return;
                    }
                    Log.d("Res XID",webresponse.getXid());
                    // The activity is started through the passed-in context, which is this
                    // activity at the only call site.
                    Intent intent = new Intent(context, PdfActivity.class);
                    intent.putExtra("xid", webresponse.getXid());
                    intent.putExtra("num", consumer_no);
                    context.startActivity(intent);

                },
                error -> {
                    // On failure only the dialog is shown, and PdfActivity is not started.
                    Log.e("Error", error.toString());
                    myLoader.cancelIndeterminantLoader();
                    showDialoge("Unable to get E-Bill\nCheck your Consumer number or try again after some time.");

                }
        );
        queue.add(jsonObjReq);
    }

}
