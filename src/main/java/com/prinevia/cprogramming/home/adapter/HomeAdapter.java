/*
 * Backs the home list: each row shows an entry's question with copy, share and favorite controls,
 * and tapping the row opens DetailsActivity for that entry. Entries only accumulate, through
 * addItems. Copy and share are handed to the owning HomeFragment. The favorite box reads the
 * stored list from SubApp, edits it, sets the entry's fav flag and writes the whole list back
 * through saveFavs.
 */
package com.prinevia.cprogramming.home.adapter;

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
import com.prinevia.cprogramming.home.HomeFragment;
import com.prinevia.cprogramming.server.DataModel;
import com.prinevia.seo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of all entries. Checking a row's box adds the entry to the stored favorites, unchecking it
 * removes the stored entry with the same question.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<DataModel> beans = new ArrayList<>();
    Context context;
    HomeFragment homeFragment;

    public HomeAdapter(Context context, HomeFragment homeFragment) {
        this.context = context;
        this.homeFragment = homeFragment;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows every entry twice;
     * notifyDataSetChanged then redraws all rows.
     */
    public void addItems(List<DataModel> beanList) {
        beans.addAll(beanList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Listeners are set on every bind because holders are reused across positions; each bind
        // replaces the earlier listeners, so clicks act on the entry now shown in that row.
        final DataModel model = beans.get(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).txtTitle.setText(model.getQUE());
            ((ItemViewHolder) holder).chkFav.setChecked(model.isFav());
            ((ItemViewHolder) holder).imgCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFragment.copy(model.getQUE());
                }
            });
            ((ItemViewHolder) holder).imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFragment.share(model.getQUE());
                }
            });
            ((ItemViewHolder) holder).chkFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<DataModel> favs = SubApp.getInstance().getFavs();
                    if (favs == null) {
                        favs = new ArrayList<>();
                    }
                    // The box has already toggled when onClick runs, so its state is the new
                    // choice; storing it in model keeps a later rebind of this row showing the
                    // same state.
                    model.setFav(((ItemViewHolder) holder).chkFav.isChecked());
                    if (model.isFav()) {
                        // Adds without looking for an entry with the same question; any such
                        // duplicates are all removed together by the loop below on uncheck.
                        favs.add(model);
                        Toast.makeText(context, "Added to Favorite List", Toast.LENGTH_SHORT).show();
                    } else {
                        // Walks backwards so a removal only shifts entries already visited: with
                        // [A, B, A] and A unchecked, i=2 removes A, i=1 keeps B, i=0 removes A,
                        // leaving [B]. Matching is by question text, so a different object with
                        // the same question is removed too.
                        for (int i = favs.size() - 1; i >= 0; i--) {
                            if (favs.get(i).getQUE().equals(model.getQUE())) {
                                favs.remove(i);
                            }
                        }
                        Toast.makeText(context, "Removed from Favorite List", Toast.LENGTH_SHORT).show();
                    }
                    // Saves on both paths, including when the stored list was null, so the first
                    // favorite creates the stored list.
                    SubApp.getInstance().saveFavs(favs);
                }
            });

            ((ItemViewHolder) holder).mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key must equal AppConstants.OBJECT for DetailsActivity to find the
                    // model, and context must be a HomeActivity for the cast on the next line.
                    context.startActivity(new Intent(context, DetailsActivity.class).putExtra("object", model));
                    ((HomeActivity) context).overridePendingTransition(R.anim.enter, R.anim.leave);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row is an ItemViewHolder, so the instanceof check in
        // onBindViewHolder always passes.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.raw_home, parent, false));
    }

    /**
     * Row of an entry
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        View mView;
        TextView txtTitle;
        ImageView imgCopy, imgShare;
        CheckBox chkFav;

        /**
         * Looks up the four row views once per inflated row, so binding does not search the
         * hierarchy again.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            txtTitle = (TextView) itemView.findViewById(R.id.txt_title);
            imgShare = (ImageView) itemView.findViewById(R.id.img_share);
            imgCopy = (ImageView) itemView.findViewById(R.id.img_copy);
            chkFav = (CheckBox) itemView.findViewById(R.id.chk_fav);
        }
    }
}
