/*
 * Binds a list of warm-up items to rows that show a name, a reps text and an image resource.
 * onCreateViewHolder inflates the row, onBindViewHolder fills its three views from the item at
 * that position, and the click listener is attached once, when the holder is built. A tap sends
 * the holder's adapter position, not an item id, to ExercisedetailsActivity in a new task.
 */
package com.talvovio.dailyyoga.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovio.dailyyoga.ExercisedetailsActivity;
import com.talvovio.dailyyoga.R;
import com.talvovio.dailyyoga.model.ThirtyCardArrayItemWarmup_new;

import java.util.ArrayList;

/**
 * Rows of the warm-up list. A tap opens ExercisedetailsActivity with the row's "position".
 */
public class WarmupAdapter extends RecyclerView.Adapter<WarmupAdapter.ViewHolder> {

    private ArrayList<ThirtyCardArrayItemWarmup_new> items;
    private Context context;

    /**
     * Keeps the caller's list by reference; later changes to it show only after a notify call, and
     * a null list yields no rows.
     */
    public WarmupAdapter(ArrayList<ThirtyCardArrayItemWarmup_new> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warmup, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ThirtyCardArrayItemWarmup_new item = items.get(position);
        holder.name.setText(item.getName());
        holder.reps.setText(item.getReps());
        holder.image.setImageResource(item.getImage());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView reps;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_warmup_name);
            reps = itemView.findViewById(R.id.txt_warmup_reps);
            image = itemView.findViewById(R.id.img_warmup);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time because the holder is rebound to other rows while
                    // scrolling; a value captured in the constructor would go stale.
                    int position = getAdapterPosition();
                    // A pending removal or data change leaves no valid position, so the tap is
                    // ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The context is the application context, so a new task is required.
                    Intent intent = new Intent(context, ExercisedetailsActivity.class);
                    intent.putExtra("position", position);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }
}
