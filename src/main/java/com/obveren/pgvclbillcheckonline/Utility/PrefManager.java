/*
 * Holds endpoint URLs and key names as static strings. GET_BILL_DETAILS joins BASE_URL once, at
 * class load, so later changes to BASE_URL don't reach it.
 */
package com.obveren.pgvclbillcheckonline.Utility;

public class PrefManager {
    public static String BASE_URL = "https://mpay.guvnl.in/paytmservices/";
    public static String GET_BILL_DETAILS = BASE_URL + "GetConsStatus.php";
    public static String GET_BILL_DETAILS_NEW = "https://billapps.example/pgvcl/getData.php";
    public static String CAPTCHA ="captcha";
    public static String CONSUMER ="consumer";
}
