// Stand-in for the storage library com.obreto.lib.data.storage, which no registry here serves:
// lists and strings kept as JSON in the app's SharedPreferences, with only the calls the app makes.
package com.obreto.lib.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class StorageUtility {

    private static final Gson gson = new Gson();
    private static SharedPreferences preferences;

    public static void initLibrary(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("storage_utility", Context.MODE_PRIVATE);
    }

    /**
     * Reads the list stored under key, each element mapped to type; empty when nothing is stored.
     * Throws when an element can't be read as that type.
     */
    public static ArrayList<Object> getListObject(String key, Class<?> type) {
        ArrayList<Object> list = new ArrayList<>();
        String json = preferences.getString(key, null);
        if (json != null) {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, type));
            }
        }
        return list;
    }

    public static void setListObject(String key, ArrayList<Object> list) {
        JsonArray array = new JsonArray();
        for (Object object : list) {
            array.add(gson.toJsonTree(object));
        }
        preferences.edit().putString(key, array.toString()).apply();
    }

    public static void setStringData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
