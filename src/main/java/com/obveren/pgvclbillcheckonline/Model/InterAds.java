/*
 * Keeps three process-wide settings in static fields with string defaults. Every instance reads
 * and writes the same values, so the three-argument constructor or a setter called on any object
 * changes what all other code sees.
 */
package com.obveren.pgvclbillcheckonline.Model;

public class InterAds {
    public static String interAd = "5";
    public static String interAd2 = "3";
    public static String dueamt = "on";

    public InterAds() {
    }

    /**
     * Writing the static fields here overwrites the shared values for the whole process, not just
     * this object.
     */
    public InterAds(String interAd, String interAd2,String dueamt) {
        InterAds.interAd = interAd;
        InterAds.interAd2 = interAd2;
        InterAds.dueamt = dueamt;

    }

    public String getInterAd() {
        return interAd;
    }

    public void setInterAd(String interAd) {
        InterAds.interAd = interAd;
    }

    /**
     * Unlike the other two accessors, this one is static, so it can be read without an instance.
     */
    public static String getInterAd2() {
        return interAd2;
    }

    public static void setInterAd2(String interAd2) {
        InterAds.interAd2 = interAd2;
    }

    public  String getDueamt() {
        return dueamt;
    }

    public void setDueamt(String dueamt) {

        InterAds.dueamt =dueamt ;

    }
}
