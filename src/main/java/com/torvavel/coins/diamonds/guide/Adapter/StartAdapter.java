/*
 * Binds a list of StartBean rows into stock one-line list items and sends each tap to Caption with
 * the row's index. Caption looks that index up in its own static list, so that list has to hold
 * the rows in this adapter's order for a tap to open the matching topic.
 */
package com.torvavel.coins.diamonds.guide.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.coins.diamonds.guide.Caption;
import com.torvavel.coins.diamonds.guide.Model.StartBean;

import java.util.ArrayList;

/**
 * Rows of guide titles; a tap opens Caption for that row's position.
 */
public class StartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<StartBean> arrayList;

    public StartAdapter(Context context, ArrayList<StartBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stock layout has a single text1 TextView; the empty anonymous subclass is there
        // because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(arrayList.get(position).getTitle());
        // The position is read from the holder at tap time rather than captured at bind time, so a
        // row that has moved since binding sends its current index.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, Caption.class).putExtra("position", holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
