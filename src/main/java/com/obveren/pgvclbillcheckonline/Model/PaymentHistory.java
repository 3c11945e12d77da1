/*
 * Holds one payment record as five strings that are set once in the constructor and read through
 * getters. Nothing is parsed, so the amount and date stay as text.
 */
package com.obveren.pgvclbillcheckonline.Model;

/**
 * One past payment; a list of them goes to PaymentHistoryActivity as JSON.
 */
public class PaymentHistory {
    String sno;
    String receipt_no;
    String date;
    String amount;
    String mode;

    /**
     * Arguments are, in order, serial number, receipt number, date, amount and mode; all are
     * stored unchecked, nulls included.
     */
    public PaymentHistory(String sno, String receipt_no, String date, String amount, String mode) {
        this.sno = sno;
        this.receipt_no = receipt_no;
        this.date = date;
        this.amount = amount;
        this.mode = mode;
    }

    public String getSno() {
        return sno;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getMode() {
        return mode;
    }
}
