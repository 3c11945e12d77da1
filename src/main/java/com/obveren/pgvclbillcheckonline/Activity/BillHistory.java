/*
 * Loads a consumer's current bill, bill history and payment history with one GET request and shows
 * them on a bill details screen. onCreate reads the consumer number from the "num" extra and calls
 * getBillHistory. getBillHistory builds a twelve-month query, reads each JSON section by fixed
 * column positions and writes the current bill into the binding's text views. It then adds one row
 * per past bill to billHistoryLL, whose download button opens BillDownloadNewActivity with that
 * row's link and the response's session id. Payment rows are collected into
 * paymentHistoryArrayList.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obveren.pgvclbillcheckonline.Model.PaymentHistory;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utility.MyLoader;
import com.obveren.pgvclbillcheckonline.Utility.MySingleton;
import com.obveren.pgvclbillcheckonline.Utility.PrefManager;
import com.obveren.pgvclbillcheckonline.databinding.ActivityBillDetailNewBinding;
import com.obveren.pgvclbillcheckonline.databinding.LayoutBillHistoryBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillHistory extends AppCompatActivity {

    /**
     * Sent as the id query parameter and passed on as consumer_number to the download screen.
     */
    String num = "";
    ActivityBillDetailNewBinding binding;

    ArrayList<PaymentHistory> paymentHistoryArrayList;
    /**
     * Shown when getBillHistory starts and cancelled on the success, parse-failure and
     * network-error paths.
     */
    MyLoader myLoader;

    LinearLayoutCompat billHistoryLL;

    /**
     * Set from each response. Row click listeners read sessionId when clicked, so they use the
     * value from the latest response.
     */
    String sessionId = null, billLink = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillDetailNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        myLoader = new MyLoader(this);
        billHistoryLL = findViewById(R.id.billHistoryLL);

        if (getIntent() != null) {
            num = getIntent().getStringExtra("num");
            Log.e("ConsumerNumber : ", num);

            // The request starts before the toolbar is set up; Volley delivers the response later
            // on the main thread.
            getBillHistory();
        }

        //App Toolbar code
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void getBillHistory() {

        myLoader.showIndeterminantLoader("Loading bill details...");

        Log.d("id ", num);
        Log.d("fromYr ", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        Log.d("fromMnth ", String.valueOf(Calendar.getInstance().get(Calendar.MONTH)));
        Log.d("toYr ", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        Log.d("toMnth ", String.valueOf(Calendar.getInstance().get(Calendar.MONTH)));

        // The range runs from the current month last year to the current month this year.
        // Calendar.MONTH is zero-based, so one is added and the month is sent as two digits. For
        // example, March gives "03" and November "11".
        String thisMonth = String.format(Locale.US, "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);
        // In month 6 of year Y this gives ?id=<num>&fromYr=Y-1&fromMnth=06&toYr=Y&toMnth=06.
        String query = "?id=" + num + "&fromYr=" + (Calendar.getInstance().get(Calendar.YEAR) - 1) +
                "&fromMnth=" + thisMonth + "&toYr=" + (Calendar.getInstance().get(Calendar.YEAR)) +
                "&toMnth=" + thisMonth;

        // The full URL is the base constant plus the query, and the same constant is used as the
        // request tag when queuing.
        StringRequest request = new StringRequest(Request.Method.GET, PrefManager.GET_BILL_DETAILS_NEW + query,
                response -> {
                    try {
                        // Expects an object with session_id, current_bill, bill_history and
                        // payment_history. Each section's "values" array holds rows, and each row
                        // is an array read by column index; a missing key or short row throws
                        // JSONException into the catch below.
                        JSONObject mainObj = new JSONObject(response);

                        sessionId = mainObj.getString("session_id");

                        JSONObject currentBillDetailsObj = mainObj.getJSONObject("current_bill");
                        // Row 0 of current_bill is the current bill. Column 8 holds its bill link
                        // and columns 2 to 6 hold date, units, amount, arrears and total payable.
                        billLink = currentBillDetailsObj.getJSONArray("values").getJSONArray(0).getString(8);

                        String currentBillDateStr = currentBillDetailsObj.getJSONArray("values").getJSONArray(0).getString(2);
                        String currentBillUnitsStr = currentBillDetailsObj.getJSONArray("values").getJSONArray(0).getString(3);
                        String currentBillAmountStr = currentBillDetailsObj.getJSONArray("values").getJSONArray(0).getString(4);
                        String currentBillArrearsStr = currentBillDetailsObj.getJSONArray("values").getJSONArray(0).getString(5);
                        String totalPayableStr = currentBillDetailsObj.getJSONArray("values").getJSONArray(0).getString(6);

                        binding.billDateBd.setText(currentBillDateStr);
                        binding.unitsBd.setText(currentBillUnitsStr);
                        binding.totalBillAmountBd.setText(currentBillAmountStr);
                        binding.arrearsBd.setText(currentBillArrearsStr);
                        binding.payableBd.setText(totalPayableStr);

                        JSONObject billHistoryObj = mainObj.getJSONObject("bill_history");
                        if (billHistoryObj != null) {
                            JSONArray billHistoryArray = billHistoryObj.getJSONArray("values");

                            // Clearing first means a second response replaces the rows instead of
                            // adding to them.
                            billHistoryLL.removeAllViews();

                            // The header is inflated from the same layout as the rows and keeps
                            // that layout's text and style; only the data rows below get 14sp
                            // normal text.
                            View header = LayoutBillHistoryBinding.inflate(getLayoutInflater()).getRoot();
                            billHistoryLL.addView(header);

                            for (int i = 0; i < billHistoryArray.length(); i++) {

                                LayoutBillHistoryBinding historyBinding = LayoutBillHistoryBinding.inflate(getLayoutInflater());

                                historyBinding.lbhSno.setText(billHistoryArray.getJSONArray(i).getString(0));
                                historyBinding.lbhBillDate.setText(billHistoryArray.getJSONArray(i).getString(2));
                                historyBinding.lbhUnit.setText(billHistoryArray.getJSONArray(i).getString(3));
                                historyBinding.lbhAmount.setText(billHistoryArray.getJSONArray(i).getString(4));

                                historyBinding.lbhSno.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                historyBinding.lbhBillDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                historyBinding.lbhUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                historyBinding.lbhAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                                historyBinding.lbhSno.setTypeface(null, Typeface.NORMAL);
                                historyBinding.lbhBillDate.setTypeface(null, Typeface.NORMAL);
                                historyBinding.lbhUnit.setTypeface(null, Typeface.NORMAL);
                                historyBinding.lbhAmount.setTypeface(null, Typeface.NORMAL);

                                // A new local on each iteration, so each row's button opens its
                                // own bill link.
                                String billUrl = billHistoryArray.getJSONArray(i).getString(8);
                                historyBinding.lbhDownload.setOnClickListener(view -> {

                                    // No "month" extra is added here, so BillDownloadNewActivity
                                    // reads null for it.
                                    Intent intent = new Intent(this, BillDownloadNewActivity.class);
                                    intent.putExtra("consumer_number", num);
                                    intent.putExtra("sessionId", sessionId);
                                    intent.putExtra("url", billUrl);
                                    startActivity(intent);
                                });

                                billHistoryLL.addView(historyBinding.getRoot());
                            }
                            // The loader closes once the bill rows are built, before the payment
                            // history is parsed.
                            myLoader.cancelIndeterminantLoader();
                        } else {
                            myLoader.cancelIndeterminantLoader();
                            Toast.makeText(this, "Unable to get the bill history", Toast.LENGTH_SHORT).show();
                        }

                        JSONObject paymentHistoryObj = mainObj.getJSONObject("payment_history");

                        paymentHistoryArrayList = new ArrayList<>();

                        for (int i = 0; i < paymentHistoryObj.getJSONArray("values").length(); i++) {

                            // Takes the text between the first "=" and the next "&" in column 1;
                            // for "x?rrn=ABC&y=1", split("=")[1] is "ABC&y" and split("&")[0] is
                            // "ABC".
                            String rrn = paymentHistoryObj.getJSONArray("values").getJSONArray(i).getString(1).split("=")[1].split("&")[0];
                            PaymentHistory paymentHistory = new PaymentHistory(
                                    paymentHistoryObj.getJSONArray("values").getJSONArray(i).getString(0),
                                    rrn,
                                    paymentHistoryObj.getJSONArray("values").getJSONArray(i).getString(2),
                                    paymentHistoryObj.getJSONArray("values").getJSONArray(i).getString(3),
                                    paymentHistoryObj.getJSONArray("values").getJSONArray(i).getString(4)
                            );

                            paymentHistoryArrayList.add(paymentHistory);
                        }

                        // The inline loader hides only after all sections parse; the catch block
                        // and the error listener hide it too.
                        binding.billHistoryLoader.setVisibility(View.GONE);

                    } catch (JSONException e) {
                        binding.billHistoryLoader.setVisibility(View.GONE);
                        Toast.makeText(this, "Unable to get the bill history", Toast.LENGTH_SHORT).show();
                        myLoader.cancelIndeterminantLoader();
                        e.printStackTrace();
                    }
                },
                error -> {
                    binding.billHistoryLoader.setVisibility(View.GONE);
                    myLoader.cancelIndeterminantLoader();
                    Toast.makeText(this, "Unable to get the bill history", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // These values are computed apart from the query string. fromMnth is "0" followed
                // by the zero-based month minus one, and toMnth is "0" followed by the zero-based
                // month; in March that gives "01" and "02", in November "09" and "010".
                Map<String, String> params = new HashMap<>();
                params.put("id", num);
                params.put("fromYr", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
                params.put("fromMnth", "0" + (Calendar.getInstance().get(Calendar.MONTH) - 1));
                params.put("toYr", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                params.put("toMnth", "0" + (Calendar.getInstance().get(Calendar.MONTH)));
                return params;
            }
        };

        MySingleton.getInstance(this).addToRequestQueue(request, PrefManager.GET_BILL_DETAILS_NEW);

    }
}
