package com.obveren.pgvclbillcheckonline.Utils;

/**
 * Keys of the stored plain consumer numbers and names. CONSUMER differs from the Utility
 * PrefManager's key, which holds BillDetails objects.
 */
public class PrefManager {

    public static String CONSUMER ="consumer_number";
    public static String CONSUMER_NAME ="consumer_name";
}
