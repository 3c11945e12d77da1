// Stand-in for the realtime database's root reference: hands the local tree (see FirebaseDatabase)
// to each listener that is still attached, on the main thread; offline, it calls nothing.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final Set<ValueEventListener> listeners = new HashSet<>();

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        String file = System.getProperty("firebase.database.file");
        listeners.add(listener);
        if (file != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!listeners.contains(listener)) {
                    return;
                }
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

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
