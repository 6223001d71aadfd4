/*
 * Binds favorite entries to list rows and handles each row's copy, share, unfavorite and open
 * actions. Items arrive through addItems. Copy, share and the empty-state switch are delegated to
 * the FavoriteFragment passed in. Unchecking a row's box removes the entry from the backing list,
 * notifies the RecyclerView and saves the remaining list through SubApp. Tapping a row starts
 * DetailsActivity with that entry, which needs the context to be a HomeActivity for the transition
 * call.
 */
package com.prinevia.cprogramming.fav.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prinevia.cprogramming.HomeActivity;
import com.prinevia.cprogramming.app.SubApp;
import com.prinevia.cprogramming.details.DetailsActivity;
import com.prinevia.cprogramming.fav.FavoriteFragment;
import com.prinevia.cprogramming.server.DataModel;
import com.prinevia.seo.R;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every row; addItems and removals edit it in place, and this same object is
     * passed to saveFavs.
     */
    ArrayList<DataModel> beans = new ArrayList<>();
    Context context;
    FavoriteFragment favoriteFragment;

    public FavoriteAdapter(Context context, FavoriteFragment favoriteFragment) {
        this.context = context;
        this.favoriteFragment = favoriteFragment;
    }

    /**
     * Appends rather than replaces, so calling it twice shows the entries twice;
     * notifyDataSetChanged redraws every row.
     */
    public void addItems(List<DataModel> beanList) {
        beans.addAll(beanList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }


    /**
     * bind views with values for rows
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // model is captured final so the copy, share and open listeners act on the entry bound
        // now, while the removal listener reads the holder's current position instead.
        final DataModel model = beans.get(position);
        // onCreateViewHolder only creates ItemViewHolder, so every row is bound here. The box
        // takes its state from isFav, and any checked-change listener is cleared so only the click
        // listener below reacts.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).txtTitle.setText(model.getQUE());
            ((ItemViewHolder) holder).chkFav.setChecked(model.isFav());
            ((ItemViewHolder) holder).chkFav.setOnCheckedChangeListener(null);
            ((ItemViewHolder) holder).imgCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copy and share pass only the question text, not the whole entry.
                    favoriteFragment.copy(model.getQUE());
                }
            });
            ((ItemViewHolder) holder).imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    favoriteFragment.share(model.getQUE());
                }
            });
            ((ItemViewHolder) holder).chkFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click arrives after the box has toggled, so an unchecked box means the
                    // user just unfavorited this row; a click that checks it does nothing.
                    if (!((ItemViewHolder) holder).chkFav.isChecked()) {
                        // position is read once; it is no longer valid after the removal is notified
                        int removedPosition = holder.getAdapterPosition();
                        beans.remove(removedPosition);
                        notifyItemRemoved(removedPosition);
                        // Rebinds rows from the removed index onward so their positions match the
                        // shorter list; for example, removing index 1 of 4 items calls this with
                        // (1, 3).
                        notifyItemRangeChanged(removedPosition, beans.size());
                        // Saves the whole remaining list, so the stored favorites match what is
                        // shown.
                        SubApp.getInstance().saveFavs(beans);
                        // On the last removal the fragment switches to its empty state.
                        if (beans.size() == 0) {
                            favoriteFragment.setEmptyView();
                        }
                        Toast.makeText(context, "Removed from Favorite List", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            ((ItemViewHolder) holder).mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry travels as the "object" extra; the cast below throws
                    // ClassCastException unless the adapter was built with a HomeActivity context.
                    context.startActivity(new Intent(context, DetailsActivity.class).putExtra("object", model));
                    ((HomeActivity) context).overridePendingTransition(R.anim.enter, R.anim.leave);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, since RecyclerView adds the view itself;
        // viewType is not used.
        return new ItemViewHolder(this, LayoutInflater.from(context).inflate(R.layout.raw_home, parent, false));
    }

    /**
     * Row of a favorite entry
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {


        FavoriteAdapter adapter;
        View mView;
        TextView txtTitle;
        ImageView imgCopy, imgShare;
        CheckBox chkFav;

        /**
         * Looks up the row's views once so binding does not search the view tree on every bind; a
         * missing id leaves its field null.
         */
        public ItemViewHolder(FavoriteAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            mView = itemView;
            txtTitle = (TextView) itemView.findViewById(R.id.txt_title);
            imgShare = (ImageView) itemView.findViewById(R.id.img_share);
            imgCopy = (ImageView) itemView.findViewById(R.id.img_copy);
            chkFav = (CheckBox) itemView.findViewById(R.id.chk_fav);
        }
    }
}
