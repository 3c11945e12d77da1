/*
 * Lists consumer numbers held as plain strings, each shown with a fixed - name. Deleting a row
 * changes the passed-in list in place and stores it under the CONSUMER key. Tapping a row opens
 * BillDownloadActivity for that number.
 */
package com.obveren.pgvclbillcheckonline.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.pgvclbillcheckonline.Activity.BillDownloadActivity;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utils.PrefManager;
import com.obreto.lib.data.storage.StorageUtility;

import java.util.ArrayList;

public class ConsumerDetailsAdapter1 extends RecyclerView.Adapter<ConsumerDetailsAdapter1.MyViewHolder1> {
    Context context;
    ArrayList<String> billDetailsList;
    ArrayList<Object> billDetailsName;

    public ConsumerDetailsAdapter1(ArrayList<String> billDetailsList, ArrayList<Object> billDetailsName, Context context) {
        this.billDetailsList = billDetailsList;
        this.context = context;
        this.billDetailsName = billDetailsName;
    }

    @NonNull
    @Override
    public MyViewHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_consumer1, parent, false);
        return new MyViewHolder1(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsumerDetailsAdapter1.MyViewHolder1 holder, int position) {
        // All spaces are removed before display and before the number goes into the intent, so 12
        // 345 becomes 12345.
        String number = billDetailsList.get(position).replaceAll(" ", "");
        holder.consumer_num.setText(number);
        // No name is looked up for these rows, so the placeholder always shows.
        holder.consumer_name.setText("-");

        //Delete Historically Search Data
        holder.btn_del.setOnClickListener(v -> {
            // Deleting writes the string list back under its own CONSUMER key.
            billDetailsList.remove(position);
            // The rows hold strings, so the stored list holds strings rather than BillDetails
            // objects; the full rebind that follows refreshes the positions captured by the
            // listeners.
            ArrayList<Object> arr = new ArrayList<>(billDetailsList);
            StorageUtility.setListObject(PrefManager.CONSUMER, arr);
            notifyDataSetChanged();
        });

        //Open the bill download screen for this consumer
        holder.linearLayout.setOnClickListener(v -> {
            // The space-free number is passed under the consumer_number extra.
            Intent intent = new Intent(context, BillDownloadActivity.class);
            intent.putExtra("consumer_number", number);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return billDetailsList.size();
    }

    public static class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView consumer_num, consumer_name;
        ImageView btn_del;
        LinearLayout linearLayout;

        public MyViewHolder1(@NonNull View itemView) {
            super(itemView);
            consumer_num = itemView.findViewById(R.id.consumer_num_rv);
            consumer_name = itemView.findViewById(R.id.consumer_name_rv);
            btn_del = itemView.findViewById(R.id.trash_rv);
            linearLayout = itemView.findViewById(R.id.adapter_rl);
        }
    }
}
