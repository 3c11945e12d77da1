/*
 * Lists saved consumers from the history list and lets each row be deleted, renamed or opened. The
 * list passed to the constructor is kept by reference and changed in place. After each change, the
 * whole list is written back to StorageUtility under the CONSUMER key and every row is rebound.
 * Tapping a row only reports its position to the ConsumerClicker, which leaves the action to the
 * caller.
 */
package com.obveren.pgvclbillcheckonline.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obveren.pgvclbillcheckonline.Model.BillDetails;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utility.PrefManager;
import com.obveren.pgvclbillcheckonline.databinding.DialogConsumerNameBinding;
import com.obreto.lib.data.storage.StorageUtility;

import java.util.ArrayList;

public class ConsumerDetailsAdapter extends RecyclerView.Adapter<ConsumerDetailsAdapter.MyViewHolder> {
    Context context;
    ArrayList<BillDetails> billDetailsList;
    ConsumerClicker consumerClicker;

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface ConsumerClicker {
        void OnClick(int position);
    }

    public ConsumerDetailsAdapter(ArrayList<BillDetails> billDetailsList, Context context, ConsumerClicker consumerClicker) {
        this.billDetailsList = billDetailsList;
        this.context = context;
        this.consumerClicker = consumerClicker;
    }

    @NonNull
    @Override
    public ConsumerDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_consumer, parent, false);
        return new ConsumerDetailsAdapter.MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsumerDetailsAdapter.MyViewHolder holder, int position) {
        BillDetails bd = billDetailsList.get(position);
        String num = bd.getV_cons_no(), name = bd.getV_cons_name();
        holder.consumer_num.setText(num);

        // name must not be null here. An empty name or the - placeholder hides the line. VISIBLE
        // is set in the other branch because a recycled holder may arrive hidden.
        if (name.isEmpty() || name.equals("-")) {
            holder.consumer_name.setVisibility(View.GONE);
        } else {
            holder.consumer_name.setText(name);
            holder.consumer_name.setVisibility(View.VISIBLE);
        }

        //Delete Historically Search Data
        holder.btn_del.setOnClickListener(v -> {
            // position is the value captured at bind time; notifyDataSetChanged below rebinds
            // every row so later clicks carry current positions.
            billDetailsList.remove(position);
            // Copied into an ArrayList<Object>, the element type the StorageUtility list calls use
            // here.
            ArrayList<Object> arr = new ArrayList<>(billDetailsList);
            StorageUtility.setListObject(PrefManager.CONSUMER, arr);
            notifyDataSetChanged();
        });

        //Edit Alias
        holder.edit_iv.setOnClickListener(v -> {
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            DialogConsumerNameBinding con = DialogConsumerNameBinding.inflate(LayoutInflater.from(context));

            // For number 12345, the dialog title gains a new line with 12345 followed by the alias
            // examples.
            String consNumText = "\n" + num + " (Ex : Home, Vijaybhai)";
            con.consNameTitle.append(consNumText);
            if (!name.isEmpty() && !name.equals("-")) {
                con.consNameEdit.setText(name);
            }

            con.consNameDismiss.setOnClickListener(v1 -> dialog.dismiss());

            con.consNameUpdate.setOnClickListener(v1 -> {
                String n = con.consNameEdit.getText().toString();
                // An empty alias is rejected with a toast and the dialog stays open. A non-empty
                // alias replaces the name and is persisted the same way as a delete.
                if (!n.isEmpty()) {
                    billDetailsList.get(position).setV_cons_name(n);
                    ArrayList<Object> arr = new ArrayList<>(billDetailsList);
                    StorageUtility.setListObject(PrefManager.CONSUMER, arr);
                    notifyDataSetChanged();
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "Consumer name should not be empty", Toast.LENGTH_SHORT).show();
                }
            });

            dialog.setContentView(con.getRoot());
            dialog.show();
        });

        holder.relativeLayout.setOnClickListener(v -> consumerClicker.OnClick(position));

    }

    @Override
    public int getItemCount() {
        return billDetailsList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView consumer_name, consumer_num;
        ImageView btn_del, edit_iv;
        LinearLayout relativeLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            consumer_name = itemView.findViewById(R.id.consumer_name_rv);
            consumer_num = itemView.findViewById(R.id.consumer_num_rv);
            btn_del = itemView.findViewById(R.id.trash_rv);
            relativeLayout = itemView.findViewById(R.id.adapter_rl);
            edit_iv = itemView.findViewById(R.id.edit_rv);
        }
    }
}
