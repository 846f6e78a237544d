package com.torvavel.coins.diamonds.guide.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvavel.coins.diamonds.guide.Model.AppStructureBase;

/**
 * Cells of the exit screen's grid: the config's other apps, each with its name and icon; a tap
 * opens its link. A null config gives no cells.
 */
public class BeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final AppStructureBase appStructureBase;
    private final Context context;

    public BeanAdapter(AppStructureBase appStructureBase, Context context) {
        this.appStructureBase = appStructureBase;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.activity_list_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppStructureBase.Bean bean = appStructureBase.getMore_apps().get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(bean.getName());
        Glide.with(context).load(bean.getIcon()).into((ImageView) holder.itemView.findViewById(android.R.id.icon));
        // The context is the application's, so the view intent needs a task of its own.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(bean.getLink())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    @Override
    public int getItemCount() {
        return appStructureBase == null || appStructureBase.getMore_apps() == null ? 0 : appStructureBase.getMore_apps().size();
    }
}
