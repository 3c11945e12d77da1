/*
 * Builds the launcher screen, wires four buttons to other screens, and on each resume rebuilds the
 * saved-number list from storage. The typed number is read when a button is clicked, so each
 * button sends whatever the field holds at that moment, an empty string included.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.pgvclbillcheckonline.Adapter.ConsumerDetailsAdapter1;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utils.PrefManager;
import com.obreto.lib.data.storage.StorageUtility;

import java.util.ArrayList;

/**
 * Launcher: opens the bill lookup and the e-bill lookup, the bill page and the bill history for a
 * typed number, and lists the numbers saved by the bill page.
 */
public class MainActivity extends AppCompatActivity {

    EditText consumerNumberEt;
    RecyclerView savedRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        consumerNumberEt = findViewById(R.id.et_consumer_number);
        savedRv = findViewById(R.id.saved_rv);
        savedRv.setLayoutManager(new LinearLayoutManager(this));

        // Both lookup buttons open the same BillCheckerActivity and differ only in the "mode"
        // extra. No number is passed, so the checker must get it on its own screen.
        findViewById(R.id.btn_bill_check).setOnClickListener(v -> openChecker("simple"));
        findViewById(R.id.btn_e_bill).setOnClickListener(v -> openChecker("detailed"));
        // The bill page reads its number from the "consumer_number" extra, while the history
        // screen below reads "num"; each key has to match what its receiving activity reads.
        findViewById(R.id.btn_bill_download).setOnClickListener(v -> startActivity(
                new Intent(this, BillDownloadActivity.class).putExtra("consumer_number", consumerNumberEt.getText().toString())));
        findViewById(R.id.btn_bill_history).setOnClickListener(v -> startActivity(
                new Intent(this, BillHistory.class).putExtra("num", consumerNumberEt.getText().toString())));
    }

    private void openChecker(String mode) {
        startActivity(new Intent(this, BillCheckerActivity.class).putExtra("mode", mode));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The storage library is initialised before any read. Because this runs on every resume,
        // the list also picks up numbers saved while another screen was in front.
        StorageUtility.initLibrary(this);
        ArrayList<String> numbers = new ArrayList<>();
        // Stored items come back as Object and each is cast to String, so a non-string entry under
        // this key would throw ClassCastException here.
        for (Object number : StorageUtility.getListObject(PrefManager.CONSUMER, String.class)) {
            numbers.add((String) number);
        }
        // Names are left as Object and handed to the adapter together with the numbers.
        ArrayList<Object> names = StorageUtility.getListObject(PrefManager.CONSUMER_NAME, String.class);
        savedRv.setAdapter(new ConsumerDetailsAdapter1(numbers, names, this));
    }
}
