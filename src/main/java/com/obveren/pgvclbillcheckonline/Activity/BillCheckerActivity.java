/*
 * Looks up a consumer's electricity bill, either from a typed number or from a stored list of
 * consumers, and picks one of two request paths from the "mode" intent extra. In "simple" mode it
 * posts a form to the bill-details endpoint and hands the raw reply to BillDetailActivity when
 * v_status is "Y". In "detailed" mode it posts JSON to obtain an xid and opens PdfActivity with
 * it. onCreate wires the views and ads, onResume rebuilds the saved-consumer list, and both the
 * button and list taps lead into validateConsumerNumber. A loader is shown before each request and
 * is cancelled on every handled reply or error.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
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
import com.obveren.pgvclbillcheckonline.Adapter.ConsumerDetailsAdapter;
import com.obveren.pgvclbillcheckonline.Model.BillDetails;
import com.obveren.pgvclbillcheckonline.Model.InterAds;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utility.MyLoader;
import com.obveren.pgvclbillcheckonline.Utility.MySingleton;
import com.obveren.pgvclbillcheckonline.Utility.PrefManager;
import com.obveren.pgvclbillcheckonline.WebResponse;
import com.obveren.pgvclbillcheckonline.WebviewActivity;
import com.obreto.lib.data.storage.StorageUtility;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class BillCheckerActivity extends AppCompatActivity {

    ImageView backBtn;
    EditText consumer_num_et;
    Button details_btn;
    /**
     * Drawn once per creation; the value 2 gates both loading the interstitial in onCreate and
     * showing it in onBackPressed.
     */
    int rand;
    AdView mAdView;
    /**
     * Stays null until a load succeeds and is reset to null after the ad is dismissed, so
     * onBackPressed falls back to a normal back press whenever no ad is ready.
     */
    InterstitialAd mInterstitialAd = null;
    /**
     * Holds the last raw reply from the simple-mode request, which is forwarded unparsed to
     * BillDetailActivity.
     */
    String API_RESPONSE = "";
    String maintenance="off";
    Integer interAd;
    RecyclerView consumerRv;
    ArrayList<BillDetails> billDetailsList;
    ConsumerDetailsAdapter consumerDetailsAdapter;
    MyLoader myLoader;
    /**
     * Expected to be "simple" or "detailed"; for any other value validateConsumerNumber sends no
     * request.
     */
    String mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_checker);
        mode=getIntent().getStringExtra("mode");

        // The no-internet dialog does not stop the rest of setup; it cannot be cancelled, so its
        // exit button is the only way out of it.
        if (!internetIsConnected()) {
             noInternetDialouge();
        }
        interAd = Integer.parseInt(new InterAds().getInterAd());
        // nextInt returns 0 to interAd-1, so the parsed value must be a positive integer; for
        // example, 5 gives values 0 to 4, and 2 comes up about once in five launches.
        rand = new Random().nextInt(interAd);
        consumerRv=findViewById(R.id.consumer_rv);
        details_btn = findViewById(R.id.btn_details);
        consumer_num_et = findViewById(R.id.et_number);
        myLoader = new MyLoader(this);


        // The completion callback does nothing, and the banner load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);

        // The same request object is reused for the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Matches the rand check in onBackPressed, so an ad is only loaded when it could later be
        // shown.
        if (rand == 2) {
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

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow goes through onBackPressed, so it may also show the interstitial.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        details_btn.setOnClickListener(v -> {
            // Only an empty field is rejected here; the length in the message is not checked, and
            // the text is trimmed only when it is passed on.
            if (consumer_num_et.getText().toString().isEmpty()) {
                showDialoge("Enter 11 Digit Consumer Number");
            } else {
                // Typed numbers have no stored name, so an empty name is passed.
                validateConsumerNumber(consumer_num_et.getText().toString().trim(),"");

            }
        });

    }

    /**
     * Plain notice dialog whose single button only dismisses it.
     */
    private void showDialoge(String errorText) {
        Dialog dialogCustom = new Dialog(this);
        dialogCustom.setContentView(R.layout.custom_dialoge);
        TextView textView = dialogCustom.findViewById(R.id.text_dialog);
        textView.setText(errorText);

        Button btnYes = dialogCustom.findViewById(R.id.btn_dialog);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCustom.dismiss();
            }
        });

        dialogCustom.show();
    }



    /**
     * Error dialog with two buttons: the first closes it and opens WebviewActivity, and the close
     * button only dismisses it.
     */
    private void showDialogeError(String errorText) {
        Dialog dialogCustom = new Dialog(this);
        dialogCustom.setContentView(R.layout.custom_dialoge_error);
        TextView textView = dialogCustom.findViewById(R.id.text_dialog);
        textView.setText(errorText);

        Button btnYes = dialogCustom.findViewById(R.id.btn_dialog);
        Button btClose = dialogCustom.findViewById(R.id.btn_close);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCustom.dismiss();
                startActivity(new Intent(BillCheckerActivity.this, WebviewActivity.class));

            }
        });
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCustom.dismiss();
            }
        });

        dialogCustom.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so stored consumers saved while this screen was in
        // the background appear when it returns.
        loadData();

    }

    private void loadData() {
        // The storage library is initialised before the read below.
        StorageUtility.initLibrary(this);
        ArrayList<Object> arrList = new ArrayList<>();
        // If the read throws, arrList keeps the empty list created above, and the finally block
        // still installs an adapter with no rows.
        try {
            arrList = StorageUtility.getListObject(PrefManager.CONSUMER, BillDetails.class);
        } catch (Exception e) {
            // no stored consumers yet; show an empty list
        }finally {
            billDetailsList = new ArrayList<>();
            for (Object ob : arrList) {
                // Each stored object is cast to BillDetails, the class passed to the read.
                billDetailsList.add((BillDetails) ob);

            }
            // A new adapter and layout manager are built on every call instead of updating the
            // existing ones.
            consumerDetailsAdapter=new ConsumerDetailsAdapter(billDetailsList, this, new ConsumerDetailsAdapter.ConsumerClicker() {
                @Override
                public void OnClick(int position) {
                    // A tap on a saved row repeats the lookup with that row's stored number and
                    // name.
                    validateConsumerNumber(billDetailsList.get(position).getV_cons_no(),billDetailsList.get(position).getV_cons_name());
                }
            });
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
            consumerRv.setLayoutManager(linearLayoutManager);
            consumerRv.setAdapter(consumerDetailsAdapter);
        }


    }

    private void validateConsumerNumber(String consumerNo,String name) {
        // The two mode checks are separate ifs; for the two known modes exactly one of them runs.
        if(mode.equals("detailed")){
            generateLastBillLink(this,consumerNo,"PGVCL");
        }

        if(mode.equals("simple")){
            myLoader.showIndeterminantLoader("Checking consumer number...");
            // Volley encodes the map from getParams as the form body of this POST.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, PrefManager.GET_BILL_DETAILS, response -> {

                Log.e("BillDetails : ",response);
                API_RESPONSE=response;
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // Only "Y" counts as found; any other value shows the wrong-number dialog, and
                    // a missing v_status key throws JSONException, which shows the connection
                    // error dialog instead.
                    if (jsonObject.getString("v_status").equals("Y")){
                        myLoader.cancelIndeterminantLoader();
                        Intent intent=new Intent(this,BillDetailActivity.class);
                        intent.putExtra("num",consumerNo);
                        // The reply is passed on as a string, and the next screen parses it
                        // itself.
                        intent.putExtra("API_RESPONSE",API_RESPONSE);

                        startActivity(intent);

                        // The input is cleared only after a successful lookup, so a wrong number
                        // stays in place to be corrected.
                        consumer_num_et.setText("");

                    }else {
                        myLoader.cancelIndeterminantLoader();
                        showDialoge("Wrong Consumer Number Try again");
                    }
                } catch (JSONException e) {
                    myLoader.cancelIndeterminantLoader();
                    showDialogeError("Unable to Get Details. Check Your Internet Connection or Try after Some time.");
                    e.printStackTrace();
                }

            }, error ->  {
                myLoader.cancelIndeterminantLoader();
                showDialogeError("Unable to Get Details. Check Your Internet Connection or Try after Some time.");

                // Volley errors may carry no message, so the log call is guarded against null or
                // empty text.
                if(error!=null&&error.getMessage()!=null&&!error.getMessage().isEmpty()) {
                    Log.e("Error : ", error.getMessage());
                }

            }

            ) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    headers.put("Referer", "https://mpay.guvnl.in/paytm/QuickPay.php");
                    headers.put("X-Requested-With", "XMLHttpRequest");
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // The typed or stored consumer number goes in consno and a fixed company code
                    // goes in compan.
                    Map<String, String> params = new HashMap<>();
                    params.put("consno", consumerNo);
                    params.put("compan", "pgvcl");

                    return params;
                }
            };

            // The request is queued through the shared singleton, with the endpoint URL as its
            // tag.
            MySingleton.getInstance(this).addToRequestQueue(stringRequest, PrefManager.GET_BILL_DETAILS);
        }




    }


    /**
     * Shows a captcha dialog whose image is fetched on a background thread, because Android
     * forbids network calls on the main thread; a valid entry is stored under PrefManager.CAPTCHA
     * before the lookup is repeated.
     */
    private void getCaptcha(String consumerNo,int position) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_captcha);
        AppCompatImageView captchaIv = dialog.findViewById(R.id.captcha_iv);
        AppCompatEditText captchaEt = dialog.findViewById(R.id.captcha_et);


        Thread thread = new Thread(() -> {
            try {


                Drawable drawable = Drawable.createFromStream(new URL("https://mpay.guvnl.in/paytm/securimage/securimage_show.php").openStream(), "src");
                // Views can only be changed on the UI thread, so the decoded image is posted back
                // to it; createFromStream returns null for undecodable data, which leaves the
                // image blank.
                runOnUiThread(() -> {
                    captchaIv.setImageDrawable(drawable);
                });
            } catch (Exception e) {
                // A failed fetch is only logged, and the dialog stays open with no image.
                try {
                    Log.e("Captcha exception", String.valueOf(e));


                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        thread.start();


        Button btnSubmit = dialog.findViewById(R.id.btn_dialog);
        btnSubmit.setOnClickListener(v -> {
            String captcha = captchaEt.getText().toString();
            // An empty entry sets a field error and keeps the dialog open.
            if (captcha.isEmpty() || captcha == null) {
                captchaEt.setError("Enter Captcha to Continue");
                captchaEt.requestFocus();

            } else {

                StorageUtility.setStringData(PrefManager.CAPTCHA, captcha);
                validateConsumerNumber(consumerNo,"");

                // The dialog closes after the lookup has been started.
                dialog.dismiss();
            }
        });
        dialog.show();
    }





    @Override
    public void onBackPressed() {

        // The interstitial is considered only when rand is 2, the only case in which one was
        // loaded.
        if(rand==2){
            if(mInterstitialAd!=null){

                mInterstitialAd.show(this);
                // The callback is set after show(); on dismissal it clears the ad and calls the
                // superclass back action, so the screen closes only after the ad is gone.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd=null;

                        // Calling the superclass directly skips this override, so the ad logic
                        // does not run a second time.
                        BillCheckerActivity.super.onBackPressed();

                    }


                });
            }else {

                super.onBackPressed();
            }
        }else {

            super.onBackPressed();
        }
    }

    public boolean internetIsConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network both count as offline.
        @SuppressLint("MissingPermission") NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    private void noInternetDialouge() {
        final Dialog dialoge_nointernet = new Dialog(this);
        dialoge_nointernet.setContentView(R.layout.dialoge_nointernet);
        Button btnExit = dialoge_nointernet.findViewById(R.id.btn_exit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillCheckerActivity.this.finish();
                dialoge_nointernet.dismiss();
            }
        });
        // Back presses and outside touches cannot close this dialog; only the exit button does,
        // and it finishes the activity.
        dialoge_nointernet.setCancelable(false);
        dialoge_nointernet.setCanceledOnTouchOutside(false);
        dialoge_nointernet.show();
    }


    /**
     * Detailed-mode lookup: it posts consumer_no and discom as a JSON body and expects an object
     * carrying an xid to pass to PdfActivity.
     */
    private void generateLastBillLink(Context context,
                                      String consumerNo,
                                      String discom)

    {
        myLoader.showIndeterminantLoader("Please Wait... geting your E-Bill");
        RequestQueue queue = MySingleton.getInstance(context).getRequestQueue();
        JSONObject params = new JSONObject();

        // A failed put is only logged, and the request is still sent with whatever fields were
        // set.
        try {
            params.put("consumer_no", consumerNo);
            params.put("discom", discom);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // JsonObjectRequest sends the JSONObject as the request body and parses the reply as a
        // JSON object.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://portal.guvnl.in/services/encryptCust.php",
                params, response -> {
            myLoader.cancelIndeterminantLoader();
            // Gson maps the response onto WebResponse; a reply without an xid gets the same dialog
            // as a failed request.
            WebResponse webResponse = new Gson().fromJson(response.toString(), WebResponse.class);
            // Without an xid nothing is opened, and the typed number stays in the field.
            if (webResponse.getXid() == null) {
                showDialoge("Unable to get E-Bill\nCheck your Consumer number or try again after some time.");
                return;
            }

            Log.d("Res XID", webResponse.getXid());
            // The activity is started through the given context, which is this activity in the
            // shown call.
            Intent i = new Intent(context, PdfActivity.class);
            i.putExtra("xid", webResponse.getXid());
            i.putExtra("num",consumerNo);

            context.startActivity(i);

            consumer_num_et.setText("");
        }, error -> {

            Log.e("Error",error.toString());
            myLoader.cancelIndeterminantLoader();
            showDialoge("Unable to get E-Bill\nCheck your Consumer number or try again after some time.");
        });

        // The request is added straight to the singleton's queue, unlike the simple path, which
        // uses addToRequestQueue with a tag.
        queue.add(req);

    }


}
