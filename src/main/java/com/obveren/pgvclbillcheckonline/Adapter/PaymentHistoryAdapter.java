/*
 * Binds a list of PaymentHistory records to rows inflated through view binding, with one row per
 * record in list order.
 */
package com.obveren.pgvclbillcheckonline.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.pgvclbillcheckonline.Model.PaymentHistory;
import com.obveren.pgvclbillcheckonline.databinding.AdapterPaymentHistoryBinding;

import java.util.ArrayList;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.MyViewHolder1> {
    Context context;
    ArrayList<PaymentHistory> paymentHistoryArrayList;

    public PaymentHistoryAdapter(ArrayList<PaymentHistory> paymentHistoryArrayList, Context context) {
        this.context = context;
        this.paymentHistoryArrayList = paymentHistoryArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToParent false gives the row correct layout params and
        // leaves attaching it to RecyclerView.
        AdapterPaymentHistoryBinding listItem = AdapterPaymentHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder1(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentHistoryAdapter.MyViewHolder1 holder, int position) {
        PaymentHistory hist = paymentHistoryArrayList.get(position);

        // Fixed labels are added to some values: serial 3 shows as 3., amount 500 as Rs : 500, and
        // the date gets a Date : prefix. Receipt number and mode are shown as given.
        holder.binding.adapterPhSno.setText(hist.getSno() + ".");
        holder.binding.adapterPhRno.setText(hist.getReceipt_no());
        holder.binding.adapterPhDate.setText("Date : " + hist.getDate());
        holder.binding.adapterPhAmount.setText("Rs : " + hist.getAmount());
        holder.binding.adapterPhMode.setText(hist.getMode());
    }

    @Override
    public int getItemCount() {
        return paymentHistoryArrayList.size();
    }

    public static class MyViewHolder1 extends RecyclerView.ViewHolder {
        /**
         * Keeping the binding in the holder avoids repeated view lookups on each bind.
         */
        AdapterPaymentHistoryBinding binding;

        public MyViewHolder1(AdapterPaymentHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
