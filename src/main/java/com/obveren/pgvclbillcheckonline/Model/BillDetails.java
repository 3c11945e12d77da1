/*
 * Holds one consumer's bill record as read from JSON, with each field bound by @SerializedName to
 * the exact key Gson reads and writes. Renaming a Java field leaves the mapping intact, while
 * changing an annotation breaks it. Every value stays a String with no parsing or checks, amounts
 * and dates included. Because the class is Serializable, an instance can be put whole into a
 * Bundle or an Intent extra.
 */
package com.obveren.pgvclbillcheckonline.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillDetails implements Serializable {
    /**
     * Each key here must match the JSON exactly, and a key absent from a response leaves its field
     * null.
     */
    @SerializedName("v_status")
    String v_status;
    @SerializedName("v_cons_no")
    String v_cons_no;
    @SerializedName("v_cons_name")
    String v_cons_name;
    @SerializedName("v_circle")
    String v_circle;
    @SerializedName("v_division")
    String v_division;
    @SerializedName("v_subdiv")
    String v_subdiv;
    @SerializedName("cons_location")
    String cons_location;
    @SerializedName("last_bill_amount")
    String last_bill_amount;
    @SerializedName("last_bill_date")
    String last_bill_date;
    /**
     * Kept as one string, with no splitting into amount, date or mode.
     */
    @SerializedName("last_paid_detail")
    String last_paid_detail;

    /**
     * Sets only the number, name, amount and date. Status, circle, division, subdivision, location
     * and payment detail stay null until their setters run.
     */
    public BillDetails(String v_cons_no, String v_cons_name, String last_bill_amount, String last_bill_date) {
        this.v_cons_no = v_cons_no;
        this.v_cons_name = v_cons_name;
        this.last_bill_amount = last_bill_amount;
        this.last_bill_date = last_bill_date;
    }
    public String getV_status() {
        return v_status;
    }

    public void setV_status(String v_status) {
        this.v_status = v_status;
    }

    public String getV_cons_no() {
        return v_cons_no;
    }

    public void setV_cons_no(String v_cons_no) {
        this.v_cons_no = v_cons_no;
    }

    public String getV_cons_name() {
        return v_cons_name;
    }

    public void setV_cons_name(String v_cons_name) {
        this.v_cons_name = v_cons_name;
    }

    public String getV_circle() {
        return v_circle;
    }

    public void setV_circle(String v_circle) {
        this.v_circle = v_circle;
    }

    public String getV_division() {
        return v_division;
    }

    public void setV_division(String v_division) {
        this.v_division = v_division;
    }

    public String getV_subdiv() {
        return v_subdiv;
    }

    public void setV_subdiv(String v_subdiv) {
        this.v_subdiv = v_subdiv;
    }

    public String getCons_location() {
        return cons_location;
    }

    public void setCons_location(String cons_location) {
        this.cons_location = cons_location;
    }

    public String getLast_bill_amount() {
        return last_bill_amount;
    }

    public void setLast_bill_amount(String last_bill_amount) {
        this.last_bill_amount = last_bill_amount;
    }

    public String getLast_bill_date() {
        return last_bill_date;
    }

    public void setLast_bill_date(String last_bill_date) {
        this.last_bill_date = last_bill_date;
    }

    public String getLast_paid_detail() {
        return last_paid_detail;
    }

    public void setLast_paid_detail(String last_paid_detail) {
        this.last_paid_detail = last_paid_detail;
    }
}
