/*
 * Shows one consumer's current bill, bill history rows and payment history, and offers actions to
 * pay, update the mobile number, download a bill and open the payment history list. onCreate finds
 * the views and starts banner and interstitial ad loading. It also attaches a realtime database
 * listener that keeps oldbillads current, reads the consumer number and name from the launching
 * intent, and calls getBillHistory. That request's response fills the bound fields, saves the
 * consumer to local storage once, builds one row per past bill and collects payment records. The
 * button handlers read sessionId, billLink, month and paymentHistoryArrayList, which stay null
 * until that response has been parsed. Interstitial display is gated by rand, click and
 * oldbillads, and mInterstitialAd is replaced by load callbacks and cleared after each ad is
 * dismissed.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.obveren.pgvclbillcheckonline.Model.BillDetails;
import com.obveren.pgvclbillcheckonline.Model.InterAds;
import com.obveren.pgvclbillcheckonline.Model.PaymentHistory;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utility.MyLoader;
import com.obveren.pgvclbillcheckonline.Utility.MySingleton;
import com.obveren.pgvclbillcheckonline.Utility.PrefManager;
import com.obveren.pgvclbillcheckonline.databinding.ActivityBillDetailNewBinding;
import com.obveren.pgvclbillcheckonline.databinding.LayoutBillHistoryBinding;
import com.obreto.lib.data.storage.StorageUtility;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in plain fields that the network and database callbacks write and the click
 * handlers read later, so most handlers must cope with a field that is still at its initial value.
 */
public class BillDetailNewActivity extends AppCompatActivity {

    TextView cName, cNumber, billDate, dueDate, totalBillAmount, lastPaymentDate, lastPaidAmount, lastPaymentMode;

    TextView conName, conNumber, conAddress, due_amt, dueAmount, unitConsumed, lastReading;

    AppCompatImageView backIv;

    Button downloadBill, updateMobile, pay_bill, oldBill;
    LinearLayout buttons,main;

    /**
     * Consumer number from the "num" extra. It is the query id, the clipboard text for mobile
     * update, the duplicate key in the stored consumer list and the consumer_number extra for the
     * download screen.
     */
    String num = "";

    String consName = "";

    /**
     * Raw text of the API_RESPONSE extra from the launching intent.
     */
    String API_RESPONSE;
    /**
     * String switches that are compared against "on" and "off". oldbillads starts as "off" and is
     * replaced by the database listener each time the root node changes.
     */
    String payment = "off";
    String download = "off";
    String oldbillads = "off";

    LinearLayoutCompat billHistoryLL;

    /**
     * Random value in the range 0 to interAd minus one. A value of 1 puts an ad in front of the
     * update-mobile action and a value of 2 puts one in front of leaving the screen. For example,
     * with interAd 3 each gate fires on about one launch in three.
     */
    int rand;
    Integer interAd;
    AdView mAdView;
    /**
     * Null means no interstitial is ready. Load callbacks set it, failures and dismissals clear
     * it, and every show path checks it first.
     */
    InterstitialAd mInterstitialAd = null;

    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    ValueEventListener oldBillAdsListener;

    private final String TAG = BillDetailNewActivity.class.getSimpleName();

    /**
     * Period text from the current bill, passed as the month extra when the download button opens
     * the current bill.
     */
    String month;
    /**
     * Stays null until the history response has been parsed, which is why the payment history
     * button checks for both null and empty.
     */
    ArrayList<PaymentHistory> paymentHistoryArrayList;

    CardView card_due;
    /**
     * Copied from InterAds.getDueamt. "off" hides the due-amount card, and "on" turns on the due
     * computation in getDetails.
     */
    String card = "off";

    ActivityBillDetailNewBinding binding;
    MyLoader myLoader;
    /**
     * Stays 0 until an old-bill ad has been dismissed, or OK was pressed with no ad ready, and then
     * stays 1 for the rest of this activity's life, so one watched ad unlocks every old bill row.
     */
    int click = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is both inflated and set as the content view, so the views found by id below
        // are the same objects the binding fields refer to.
        binding = ActivityBillDetailNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        main = findViewById(R.id.main);
        // Hidden while loading. Only a successful history parse makes it visible again.
        main.setVisibility(View.GONE);

        InterAds data = new InterAds();
        // The InterAds value must parse as a positive integer: parseInt rejects non-numeric text
        // and nextInt throws for zero or less.
        interAd = Integer.parseInt(data.getInterAd());
        rand = new Random().nextInt(interAd);

        card = data.getDueamt();

        cName = findViewById(R.id.con_name);
        cNumber = findViewById(R.id.con_no);
        billDate = findViewById(R.id.bill_date_bd);
        dueDate = findViewById(R.id.due_date_bd);
        totalBillAmount = findViewById(R.id.total_bill_amount_bd);
        lastPaymentDate = findViewById(R.id.last_payment_date);
        lastPaidAmount = findViewById(R.id.last_paid_amount);
        lastPaymentMode = findViewById(R.id.last_payment_mode);
        due_amt = findViewById(R.id.due_amt);
        card_due = findViewById(R.id.card_due);
        downloadBill = findViewById(R.id.download_bill_bd);
        updateMobile = findViewById(R.id.update_mobile);
        pay_bill = findViewById(R.id.pay_bill);
        buttons = findViewById(R.id.buttons);

        billHistoryLL = findViewById(R.id.billHistoryLL);

        // Must run before the response handlers call getListObject and setListObject on the stored
        // consumer list.
        StorageUtility.initLibrary(this);

        if (card.equals("off")) {
            card_due.setVisibility(View.GONE);
        }

        myLoader = new MyLoader(this);

        // The completion listener is empty, so ad requests below go out without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        // The same request object serves the banner and the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Both loadInterAd and the inline load below request an interstitial, so whichever
        // callback runs last decides the value of mInterstitialAd.
        loadInterAd();

        InterstitialAd.load(this, getString(R.string.interstitial_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Set the back button on the toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Toolbar navigation goes through onBackPressed, so the back-ad gate applies to it as
        // well.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();

        // Listens on the database root, so any change anywhere under it triggers the callback and
        // re-reads the oldbillads child. onDestroy removes the listener.
        oldBillAdsListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                oldbillads = snapshot.child("oldbillads").getValue(String.class);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


        if (getIntent() != null) {
            num = getIntent().getStringExtra("num");
            consName = getIntent().getStringExtra("name");
            API_RESPONSE = getIntent().getStringExtra("API_RESPONSE");

            Log.e("ConsumerNumber : ", num);
            Log.e("ConsumerName : ", consName);
            cName.setText(consName);
            cNumber.setText(num);

            // The bill details are not in the intent. They arrive later through this request,
            // which also reveals the main layout.
            getBillHistory();
        }

        pay_bill.setOnClickListener(v -> {

            // Copies the displayed consumer number so the user can paste it into the external
            // payment page the dialog button opens.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Cons", cNumber.getText().toString());
            clipboard.setPrimaryClip(clip);

            Dialog dialog = new Dialog(BillDetailNewActivity.this);
            dialog.setContentView(R.layout.custom_dialoge_copy);

            TextView msg = dialog.findViewById(R.id.text_dialog);
            msg.setText("Consumer Number " + cNumber.getText().toString() + " Copy to Clipboard and Paste Consumer number in payment screen.");
            Button ok = dialog.findViewById(R.id.btn_dialog);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent b = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mpay.guvnl.in/paytm/QuickPay.php?&company=PGVCL"));
                    b.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The view intent first targets one browser package. If that package is
                    // missing, ActivityNotFoundException is caught and the intent is retried with
                    // no package so any handler can open the page.
                    b.setPackage("com.android.chrome");
                    try {
                        startActivity(b);
                    } catch (ActivityNotFoundException ex) {
                        b.setPackage(null);
                        startActivity(b);
                    }
                }
            });
            dialog.show();
        });

        downloadBill.setOnClickListener(v -> {

            Dialog dialog = new Dialog(BillDetailNewActivity.this);
            dialog.setContentView(R.layout.custom_dialoge);

            TextView msg = dialog.findViewById(R.id.text_dialog);
            TextView title = dialog.findViewById(R.id.txt_title);
            title.setText("E-Bill Coming Soon");
            msg.setText("E-Bill Download Coming soon. \nWe are working on it, And it will be available soon. Please wait a few days.");
            Button ok = dialog.findViewById(R.id.btn_dialog);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // sessionId is set early in the history response. It is still null if that response
            // has not arrived or failed before session_id, and in that case a toast is shown
            // instead of opening the download screen.
            if (sessionId != null && !sessionId.equals("")){

                Intent i = new Intent(BillDetailNewActivity.this, BillDownloadNewActivity.class);
                i.putExtra("consumer_number", num);
                i.putExtra("sessionId", sessionId);
                i.putExtra("url", billLink);
                i.putExtra("month", month);
                startActivity(i);
            }else {
                Toast.makeText(this, "No bill found to download.", Toast.LENGTH_SHORT).show();
            }
        });

        updateMobile.setOnClickListener(v -> {

            // In the ad branch the ad is shown first, and the update dialog opens once it is
            // dismissed. The dialog opens directly when rand is not 1 or when no ad is ready.
            if (rand == 1) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(BillDetailNewActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            mInterstitialAd = null;
                            updateMobileNumber();
                        }
                    });
                } else {
                    updateMobileNumber();
                }
            } else {
                updateMobileNumber();
            }
        });

        // The payment list is serialised with Gson and handed over as the "ph" string extra.
        binding.paymentHistoryBd.setOnClickListener(view -> {
            if (paymentHistoryArrayList == null || paymentHistoryArrayList.size() == 0) {
                Toast.makeText(this, "No payment history found.", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, PaymentHistoryActivity.class);
            intent.putExtra("ph", new Gson().toJson(paymentHistoryArrayList));
            startActivity(intent);
        });
    }

    /**
     * Replaces mInterstitialAd asynchronously. A failed load sets it to null, so the show paths
     * fall back to their no-ad behaviour.
     */
    private void loadInterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Copies num, the intent value, rather than the displayed text, then shows a dialog whose
     * button opens the contact page in a Custom Tab.
     */
    private void updateMobileNumber() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Cons", num);
        clipboard.setPrimaryClip(clip);

        Dialog dialog = new Dialog(BillDetailNewActivity.this);
        dialog.setContentView(R.layout.custom_dialoge_copy);

        TextView msg = dialog.findViewById(R.id.text_dialog);
        msg.setText("Consumer Number " + num + " Copy to Clipboard and Paste Consumer number in payment screen.");
        Button ok = dialog.findViewById(R.id.btn_dialog);
        ok.setText("Update Mobile Number");
        // Replaces the button's layout params with wrap-content so it sizes itself to the longer
        // "Update Mobile Number" label.
        ok.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(BillDetailNewActivity.this, Uri.parse("http://202.8.125.17:8001/pgcontact/"));
            }
        });
        dialog.show();
    }

    /**
     * Written by the history response and read by the download button, which needs both to open
     * the current bill.
     */
    String sessionId=null,billLink=null;

    private void getBillHistory() {
        // This loader stays up until the success path, the JSON catch or the error listener
        // cancels it.
        myLoader.showIndeterminantLoader("Please Wait... \nSome time it takes time to get Bill Details. \nSome time Server is Down so check on Quick Bill Check or try again");

        Log.d("id ", num);
        Log.d("fromYr ", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        Log.d("fromMnth ", String.valueOf(Calendar.getInstance().get(Calendar.MONTH)));
        Log.d("toYr ", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        Log.d("toMnth ", String.valueOf(Calendar.getInstance().get(Calendar.MONTH)));

        // Builds a one-year query: fromYr is last year and toYr is this year, and both months are
        // Calendar.MONTH, which is zero-based, plus one as two digits. For example, in May the
        // query carries fromMnth=05 and toMnth=05.
        String thisMonth = String.format(Locale.US, "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);
        String query = "?id=" + num +
                "&fromYr=" + (Calendar.getInstance().get(Calendar.YEAR) - 1) +
                "&fromMnth=" + thisMonth +
                "&toYr=" + Calendar.getInstance().get(Calendar.YEAR) +
                "&toMnth=" + thisMonth;
        StringRequest billRequest = new StringRequest(Request.Method.GET, PrefManager.GET_BILL_DETAILS_NEW + query,
                response -> {

                    try {
                        Log.e("Bill History : ", response);
                        JSONObject j = new JSONObject(response);

                        // Read before anything else, so a JSONException later in parsing still
                        // leaves sessionId set while billLink may remain null.
                        sessionId = j.getString("session_id");

                        // Bill Details
                        JSONObject currentBill = j.getJSONObject("current_bill");

                        // Everything comes from row 0 of current_bill.values. Index 8 is the bill
                        // link, 1 the period, 2 the bill date, 3 units, 4 total, 5 arrears, 6
                        // payable and 7 the due date. A short row throws JSONException and goes to
                        // the catch.
                        billLink = currentBill.getJSONArray("values").getJSONArray(0).getString(8);

                        String period = currentBill.getJSONArray("values").getJSONArray(0).getString(1);
                        String currentBillDate = currentBill.getJSONArray("values").getJSONArray(0).getString(2);
                        String units = currentBill.getJSONArray("values").getJSONArray(0).getString(3);
                        String totalAmount = currentBill.getJSONArray("values").getJSONArray(0).getString(4);
                        String arrears = currentBill.getJSONArray("values").getJSONArray(0).getString(5);
                        String payable = currentBill.getJSONArray("values").getJSONArray(0).getString(6);
                        String currentDueDate = currentBill.getJSONArray("values").getJSONArray(0).getString(7);

                        binding.billDateBd.setText(currentBillDate);
                        binding.unitsBd.setText(units);
                        binding.totalBillAmountBd.setText(totalAmount);
                        binding.arrearsBd.setText(arrears);
                        binding.payableBd.setText(payable);
                        binding.dueDateBd.setText(currentDueDate);
                        binding.periodBd.setText(period);

                        month = period;

                        // Adds the consumer to the stored list only when no saved entry has the
                        // same number. A new entry stores "-" as the name together with the
                        // payable amount and the bill date.
                        int flag = 0;
                        ArrayList<Object> arrayList = StorageUtility.getListObject(PrefManager.CONSUMER, BillDetails.class);
                        Iterator itr = arrayList.iterator();
                        while (itr.hasNext()) {
                            BillDetails billDetails = (BillDetails) itr.next();
                            if (billDetails.getV_cons_no().equals(num)) {
                                flag = 1;
                                break;
                            }
                        }

                        if (flag == 0) {
                            BillDetails billDetails = new BillDetails(num, "-", payable, currentBillDate);
                            arrayList.add(billDetails);
                            StorageUtility.setListObject(PrefManager.CONSUMER, arrayList);
                        }

                        // Bill History
                        JSONObject billHistory = j.getJSONObject("bill_history");
                        // getJSONObject throws JSONException for a missing key, so a response
                        // without bill_history is handled by the catch block.
                        if (billHistory != null) {

                            JSONArray historyArray = billHistory.getJSONArray("values");

                            // Clears rows from any earlier response. The first row, inflated
                            // without data, acts as the column header.
                            billHistoryLL.removeAllViews();

                            LayoutBillHistoryBinding layoutBillHistoryHeaderBinding = LayoutBillHistoryBinding.inflate(getLayoutInflater());
                            View view = layoutBillHistoryHeaderBinding.getRoot();
                            billHistoryLL.addView(view);

                            for (int i = 0; i < historyArray.length(); i++) {
                                // Keeps only the text between the first and second hyphen of field
                                // 2 as the row's month label. This same text is passed as the
                                // month extra.
                                String billMonth = historyArray.getJSONArray(i).getString(2).split("-")[1];
                                LayoutBillHistoryBinding historyBinding = LayoutBillHistoryBinding.inflate(getLayoutInflater());
                                historyBinding.lbhSno.setText(historyArray.getJSONArray(i).getString(0));
                                // bill month
                                historyBinding.lbhBillDate.setText(billMonth);
                                historyBinding.lbhUnit.setText(historyArray.getJSONArray(i).getString(3));
                                historyBinding.lbhAmount.setText(historyArray.getJSONArray(i).getString(4));

                                // Only data rows get 16sp bold text, which keeps the header row at
                                // its layout defaults.
                                historyBinding.lbhSno.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                historyBinding.lbhBillDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                historyBinding.lbhUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                historyBinding.lbhAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                                historyBinding.lbhSno.setTypeface(null, Typeface.BOLD);
                                historyBinding.lbhBillDate.setTypeface(null, Typeface.BOLD);
                                historyBinding.lbhUnit.setTypeface(null, Typeface.BOLD);
                                historyBinding.lbhAmount.setTypeface(null, Typeface.BOLD);

                                // billUrl and billMonth are captured per iteration, so each row's
                                // button opens its own bill.
                                String billUrl = historyArray.getJSONArray(i).getString(8);
                                // When old bill ads are on, the bill opens only after one ad has been watched
                                historyBinding.lbhDownload.setOnClickListener(view1 -> {
                                    if (oldbillads.equals("on")) {
                                        // A tap while click is 0 only offers the ad. The bill
                                        // opens on a later tap, after the ad dismissal has set
                                        // click to 1.
                                        if(click == 0){
                                         showDialogeAds("For Download old Bill you need to View Advertisement for the first time after that old bill link open");
                                        }
                                        if (click == 1) {
                                            // Requests a fresh interstitial on each unlocked
                                            // download tap, in addition to opening the bill.
                                            loadInterAd();
                                            Intent intent = new Intent(BillDetailNewActivity.this, BillDownloadNewActivity.class);
                                            intent.putExtra("consumer_number", num);
                                            intent.putExtra("sessionId", sessionId);
                                            intent.putExtra("url", billUrl);
                                            intent.putExtra("month", billMonth);
                                            startActivity(intent);
                                        }
                                    }
                                    // If oldbillads holds any value other than "on" or "off",
                                    // neither branch runs and the tap does nothing.
                                    if (oldbillads.equals("off")) {
                                        Intent intent = new Intent(BillDetailNewActivity.this, BillDownloadNewActivity.class);
                                        intent.putExtra("consumer_number", num);
                                        intent.putExtra("sessionId", sessionId);
                                        intent.putExtra("url", billUrl);
                                        intent.putExtra("month", billMonth);
                                        startActivity(intent);
                                    }
                                });

                                view = historyBinding.getRoot();

                                billHistoryLL.addView(view);
                            }
                            // The screen is revealed once the bill rows are built, before the
                            // payment history has been parsed.
                            myLoader.cancelIndeterminantLoader();
                            main.setVisibility(View.VISIBLE);
                        } else {
                            myLoader.cancelIndeterminantLoader();
                            showDialoge("Unable to get the Bill Details \nSome time Server is Down so try again after some time.");
                        }

                        // Payment History
                        JSONObject paymentHistoryObject = j.getJSONObject("payment_history");

                        // A new list is built on each response, so earlier entries never carry
                        // over.
                        paymentHistoryArrayList = new ArrayList<>();

                        for (int i = 0; i < paymentHistoryObject.getJSONArray("values").length(); i++) {

                            // Takes the receipt number after the first "=" up to the next "&" in
                            // field 1. For example, "k=v&w" yields "v".
                            String receiptNo = paymentHistoryObject.getJSONArray("values").getJSONArray(i).getString(1).split("=")[1].split("&")[0];

                            PaymentHistory paymentHistory = new PaymentHistory(
                                    paymentHistoryObject.getJSONArray("values").getJSONArray(i).getString(0),
                                    receiptNo,
                                    paymentHistoryObject.getJSONArray("values").getJSONArray(i).getString(2),
                                    paymentHistoryObject.getJSONArray("values").getJSONArray(i).getString(3),
                                    paymentHistoryObject.getJSONArray("values").getJSONArray(i).getString(4)
                            );
                            paymentHistoryArrayList.add(paymentHistory);
                        }

                        // This inline loader is hidden only after both the bill rows and the
                        // payment list have been parsed.
                        binding.billHistoryLoader.setVisibility(View.GONE);

                    } catch (JSONException e) {

                        // Any JSON error shows a dialog whose OK button calls onBackPressed, so
                        // the user leaves the screen.
                        binding.billHistoryLoader.setVisibility(View.GONE);
                        showDialoge("Unable to get the Bill Details \nSome time Server is Down so try again after some time.");
                        myLoader.cancelIndeterminantLoader();
                        e.printStackTrace();
                    }

                }, error -> {

            // Network failures get the same dialog, so they also end with the user leaving the
            // screen.
            binding.billHistoryLoader.setVisibility(View.GONE);
            myLoader.cancelIndeterminantLoader();
            showDialoge("Unable to get the Bill Details \nSome time Server is Down so try again after some time.");

        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("id", num);
                map.put("fromYr", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
                map.put("fromMnth", "0" + (Calendar.getInstance().get(Calendar.MONTH) - 1));
                map.put("toYr", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                map.put("toMnth", "0" + Calendar.getInstance().get(Calendar.MONTH));

                return map;
            }
        };

        // Queued through the shared singleton and tagged with the endpoint constant.
        MySingleton.getInstance(this).addToRequestQueue(billRequest, PrefManager.GET_BILL_DETAILS_NEW);
    }

    /**
     * POSTs the consumer number and a company key, then treats v_status "Y" as a found consumer
     * and anything else as an invalid number.
     */
    private void getDetails() {

        myLoader.showIndeterminantLoader("Getting Bill Details");

        StringRequest detailRequest = new StringRequest(Request.Method.POST,
                PrefManager.GET_BILL_DETAILS,
                response -> {
                    Log.e("BillDetails : ", response);

                    try {
                        JSONObject j = new JSONObject(response);

                        String status = j.getString("v_status");

                        if (status.equals("Y")) {
                            // Consumer found

                            BillDetails billDetails = new Gson().fromJson(j.toString(), BillDetails.class);

                            // Saves the full parsed BillDetails only when no stored entry has the
                            // same consumer number.
                            int flag = 0;
                            ArrayList<Object> arrayList = StorageUtility.getListObject(PrefManager.CONSUMER, BillDetails.class);
                            Iterator itr = arrayList.iterator();
                            while (itr.hasNext()) {
                                BillDetails saved = (BillDetails) itr.next();
                                if (saved.getV_cons_no().equals(billDetails.getV_cons_no())) {
                                    flag = 1;
                                    break;
                                }
                            }

                            if (flag == 0) {
                                arrayList.add(billDetails);
                                StorageUtility.setListObject(PrefManager.CONSUMER, arrayList);
                            }

                            cName.setText(billDetails.getV_cons_name());
                            cNumber.setText(billDetails.getV_cons_no());
                            totalBillAmount.setText(billDetails.getLast_bill_amount());
                            // Converts server dates from year-month-day to day-month-year before
                            // display. The same output pattern is parsed again below for
                            // comparison.
                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

                            Date date = null;
                            try {
                                date = inputFormat.parse(billDetails.getLast_bill_date());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // And convert to string
                            String newDate = outputFormat.format(date);
                            billDate.setText(newDate);

                            String last_payment = billDetails.getLast_paid_detail();

                            // "<amount> paid on <date> through <mode>"
                            String[] lastPaid = last_payment.split(" paid on ");
                            // lastPaid[1] holds "<date> through <mode>". Splitting it again gives
                            // the date at index 0 and the mode at index 1.
                            String[] lastPayment = lastPaid[1].split(" through ");

                            lastPaidAmount.setText(lastPaid[0]);

                            lastPaymentMode.setText(lastPayment[1]);

                            Date depositDate = null;
                            try {
                                depositDate = inputFormat.parse(lastPayment[0]);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // And convert to string
                            String paymentDate = outputFormat.format(depositDate);
                            lastPaymentDate.setText(paymentDate);

                            // The due amount uses the displayed texts. The first three characters
                            // of the paid amount are dropped before parsing, and the bill total is
                            // parsed as it is.
                            if (card.equals("on")) {
                                String paidText = lastPaidAmount.getText().toString();
                                String totalBill = totalBillAmount.getText().toString();
                                String paidDateText = lastPaymentDate.getText().toString();
                                String billDateText = billDate.getText().toString();

                                String paid = paidText.substring(3);

                                DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                Date paidOn = null;
                                Date billedOn = null;
                                try {
                                    paidOn = sdf.parse(paidDateText);
                                    billedOn = sdf.parse(billDateText);

                                    // Comparison of dates
                                    if (paidOn.after(billedOn)) {
                                        Double amount = Double.parseDouble(paid);
                                        Double bill = Double.parseDouble(totalBill);

                                        Double dueAmt = bill - amount;
                                        DecimalFormat df = new DecimalFormat("0.00");

                                        due_amt.setText(df.format(dueAmt));
                                    } else {
                                        due_amt.setText(totalBill);
                                    }

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            myLoader.cancelIndeterminantLoader();
                        } else {
                            // Wrong Consumer Number
                            myLoader.cancelIndeterminantLoader();
                            showDialoge("Wrong Consumer Number Try again");
                            // The activity finishes while the error dialog is being shown. The
                            // dialog's OK button would also call onBackPressed.
                            finish();
                        }

                    } catch (JSONException e) {
                        myLoader.cancelIndeterminantLoader();
                        showDialoge("Unable to Get Details. Check Your Internet Connection or Try after Some time.");
                        e.printStackTrace();
                    }


                }
                , error -> {
            myLoader.cancelIndeterminantLoader();
            showDialoge("Unable to Get Details. Check Your Internet Connection or Try after Some time.");

            if (error != null && error.getMessage() != null) {
                Log.e("Error : ", error.getMessage());
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();

                map.put("consno", num);
                map.put("company", "pgvcl");
                return map;
            }
        };

        MySingleton.getInstance(this).addToRequestQueue(detailRequest, PrefManager.GET_BILL_DETAILS);
    }

    /**
     * Every OK press closes the dialog and goes back through onBackPressed, so each message shown
     * this way ends the screen and may first show the back ad.
     */
    private void showDialoge(String msg) {
        Dialog dialog = new Dialog(BillDetailNewActivity.this);
        dialog.setContentView(R.layout.custom_dialoge);

        TextView msgT = dialog.findViewById(R.id.text_dialog);
        msgT.setText(msg);
        Button ok = dialog.findViewById(R.id.btn_dialog);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        dialog.show();

    }
    /**
     * OK shows the interstitial when one is ready, and click becomes 1 once the ad is dismissed.
     * With no ad ready, click becomes 1 at once, so the next tap opens the bill.
     */
    private void showDialogeAds(String msg) {
        Dialog dialog = new Dialog(BillDetailNewActivity.this);
        dialog.setContentView(R.layout.custom_dialoge_ads);

        TextView msgT = dialog.findViewById(R.id.text_dialog);
        msgT.setText(msg);
        Button ok = dialog.findViewById(R.id.btn_dialog);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(BillDetailNewActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            mInterstitialAd = null;

                            // An interstitial object is shown only once, so a new one is loaded
                            // for later gates.
                            loadInterAd();
                            click = 1;
                        }
                    });
                } else {
                    click = 1;
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    @Override
    protected void onDestroy() {
        databaseReference.removeEventListener(oldBillAdsListener);
        super.onDestroy();
    }

    /**
     * When rand is 2 and an ad is ready, leaving is delayed until the ad is dismissed or fails to
     * show. Otherwise the screen closes at once.
     */
    @Override
    public void onBackPressed() {
        if (rand == 2) {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(BillDetailNewActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd = null;
                        // A plain super call here would refer to the anonymous callback, so the
                        // qualified form is needed to reach the activity's own back handling.
                        BillDetailNewActivity.super.onBackPressed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        mInterstitialAd = null;
                        BillDetailNewActivity.super.onBackPressed();
                    }
                });
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Parses a status payload in the getDetails response format. It stores the consumer if new and
     * shows its name and number.
     */
    private void parseResponse(String API_RESPONSE) {
        myLoader.showIndeterminantLoader("Getting bill details...");
        JSONObject j = null;
        try {
            j = new JSONObject(API_RESPONSE);
            String status = j.getString("v_status");

            if (status.equals("Y")) {
                //success
                BillDetails billDetails = new Gson().fromJson(j.toString(), BillDetails.class);

                ArrayList<Object> consumerArrayList = new ArrayList<>();
                try {
                    // If reading the stored list throws, the empty list made above is used and the
                    // new consumer becomes the only saved entry.
                    consumerArrayList = StorageUtility.getListObject(PrefManager.CONSUMER, BillDetails.class);
                } catch (Exception e) {
                }
                int flag = 0;
                for (Object object : consumerArrayList) {
                    // Null entries in the stored list are skipped rather than compared.
                    if (object != null) {
                        BillDetails saved = (BillDetails) object;
                        if (saved.getV_cons_no().equals(billDetails.getV_cons_no())) {
                            flag = 1;
                            break;
                        }
                    }
                }
                if (flag == 0) {
                    consumerArrayList.add(billDetails);
                    StorageUtility.setListObject(PrefManager.CONSUMER, consumerArrayList);
                }

                // The views are updated through runOnUiThread, so this method can also be called
                // from a thread other than the main one.
                runOnUiThread(() -> {
                    cName.setText(billDetails.getV_cons_name());
                    cNumber.setText(billDetails.getV_cons_no());
                    myLoader.cancelIndeterminantLoader();
                });
            } else {
                myLoader.cancelIndeterminantLoader();
                showDialoge("Wrong Consumer Number Try again");
            }
        } catch (JSONException e) {
            myLoader.cancelIndeterminantLoader();
            showDialoge("Unable to Get Details. Check Your Internet Connection or Try after Some time.");
            e.printStackTrace();
        }
    }
}
