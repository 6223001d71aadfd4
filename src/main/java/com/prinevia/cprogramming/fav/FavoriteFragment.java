/*
 * Shows the saved favorite entries in a list and provides the row actions its adapter calls back
 * into. Once the activity exists, Init reads the favorites from the SubApp instance and hands them
 * to a FavoriteAdapter. That adapter holds this fragment so its rows can call copy, share and
 * setEmptyView. The ViewAnimator shows child 1 when there are favorites and child 2 when there are
 * none.
 */
package com.prinevia.cprogramming.fav;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.prinevia.cprogramming.HomeActivity;
import com.prinevia.cprogramming.app.SubApp;
import com.prinevia.cprogramming.fav.adapter.FavoriteAdapter;
import com.prinevia.cprogramming.server.DataModel;
import com.prinevia.seo.R;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

    ViewAnimator viewAnimator;
    RecyclerView recyclerView;
    TextView txtError;
    private FavoriteAdapter adapter;


    /**
     * Must run after onCreateView has filled the view fields, which is why onActivityCreated calls
     * it. A null favorites list and an empty one both lead to child 2.
     */
    private void Init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FavoriteAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        ArrayList<DataModel> favs = SubApp.getInstance().getFavs();
        if (favs != null && favs.size() > 0) {
            adapter.addItems(favs);
            viewAnimator.setDisplayedChild(1);
        } else {
            viewAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Puts the text on the system clipboard as plain text and confirms with a short toast. The
     * fragment must be attached, since getActivity supplies the clipboard service.
     */
    public void copy(String txt) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("textToCopy", txt);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) getActivity()).setToolbarTitle(getString(R.string.fav));
        // Runs after the toolbar title is set; the cast above fails unless the host is a
        // HomeActivity.
        Init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the home screen layout, and any of the three ids missing from it leaves its field
        // null.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        txtError = (TextView) view.findViewById(R.id.txt_error);
        viewAnimator = (ViewAnimator) view.findViewById(R.id.viewAnimator);
        return view;
    }

    /**
     * Called by the adapter once its last row is removed, switching to the same child Init shows
     * when there are no favorites.
     */
    public void setEmptyView() {
        viewAnimator.setDisplayedChild(2);
    }


    public void share(String txt) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the entry followed by a line pointing to this app's store page, built
        // from the package name at run time.
        sendIntent.putExtra(Intent.EXTRA_TEXT, txt + "\nfind out more like this at: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }
}
