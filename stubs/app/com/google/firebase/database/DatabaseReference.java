// Stand-in for the realtime database's root reference: hands the local tree (see FirebaseDatabase)
// to each listener on the main thread; offline, it calls nothing.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        String file = System.getProperty("firebase.database.file");
        if (file != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                    listener.onDataChange(new DataSnapshot(JsonParser.parseString(json)));
                } catch (IOException e) {
                    listener.onCancelled(new DatabaseError());
                }
            });
        }
        return listener;
    }
}
