/*
 * Shows a payment history list that arrives as a JSON string in the "ph" extra. The string is
 * deserialized with Gson into PaymentHistory objects and shown through PaymentHistoryAdapter in a
 * vertical RecyclerView.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obveren.pgvclbillcheckonline.Adapter.PaymentHistoryAdapter;
import com.obveren.pgvclbillcheckonline.Model.PaymentHistory;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.databinding.ActivityPaymentHistoryBinding;

import java.util.ArrayList;

public class PaymentHistoryActivity extends AppCompatActivity {

    ActivityPaymentHistoryBinding binding;
    ArrayList<PaymentHistory> paymentHistoryArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null) {
            String json = getIntent().getStringExtra("ph");
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // PaymentHistory objects rather than maps; a missing extra gives null, which Gson
            // returns as a null list.
            paymentHistoryArrayList = new Gson().fromJson(json, new TypeToken<ArrayList<PaymentHistory>>() {
            }.getType());

            PaymentHistoryAdapter paymentHistoryAdapter = new PaymentHistoryAdapter(paymentHistoryArrayList, this);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.phRv.setLayoutManager(linearLayoutManager);
            binding.phRv.setAdapter(paymentHistoryAdapter);
        }else{
            // finish() does not end onCreate, so the toolbar setup below still runs.
            Toast.makeText(this, "No history found.", Toast.LENGTH_SHORT).show();
            finish();
        }

        //App Toolbar code
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow behaves the same as the system back action.
                onBackPressed();
            }
        });
    }
}
