/*
 * Binds a list of mudra items to grid cells that show a name and an image resource.
 * onCreateViewHolder inflates the cell layout, onBindViewHolder fills it from the item at that
 * position, and the click listener is set once per holder in its constructor rather than on each
 * bind. A tap sends the holder's current adapter position, not an item id, to Mudraposedetails in
 * a new task.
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

import com.talvovio.dailyyoga.R;
import com.talvovio.dailyyoga.model.MudraPose_new;
import com.talvovio.dailyyoga.mudraposed.Mudraposedetails;

import java.util.ArrayList;

/**
 * Cells of the mudra grid. A tap opens Mudraposedetails with the cell's "position".
 */
public class MudraAdapter extends RecyclerView.Adapter<MudraAdapter.ViewHolder> {

    private ArrayList<MudraPose_new> items;
    private Context context;

    /**
     * The list is kept by reference, not copied; a null list shows zero cells.
     */
    public MudraAdapter(ArrayList<MudraPose_new> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mudra, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MudraPose_new item = items.get(position);
        holder.name.setText(item.getName());
        holder.image.setImageResource(item.getImage());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_mudra_name);
            image = itemView.findViewById(R.id.img_mudra);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time rather than captured at bind, because the same holder is
                    // rebound to other positions as cells scroll.
                    int position = getAdapterPosition();
                    // NO_POSITION means the cell is being removed or the data changed since
                    // layout; the tap is then dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The context is the application context, so a new task is required.
                    Intent intent = new Intent(context, Mudraposedetails.class);
                    intent.putExtra("position", position);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }
}
