package com.obveren.pgvclbillcheckonline.Utils;

/**
 * Holds the same CONSUMER key as the Utility PrefManager; both must stay equal if they address the
 * same stored value.
 */
public class PrefManager {

    public static String CONSUMER ="consumer";
    public static String CONSUMER_NAME ="consumer_name";
}
