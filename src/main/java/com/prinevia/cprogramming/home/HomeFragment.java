/*
 * Shows the full list of entries loaded from a raw JSON resource, marking those already saved as
 * favorites. Init reads the resource into a string and parses it with Gson into DataModel objects.
 * It then sets each entry's favorite flag by matching its question text against the stored
 * favorites. The list goes to a HomeAdapter that calls back into copy and share. A permission
 * result that lacks the expected grants shows a non-cancelable dialog that closes the activity.
 */
package com.prinevia.cprogramming.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.google.gson.Gson;
import com.prinevia.cprogramming.HomeActivity;
import com.prinevia.cprogramming.app.AppConstants;
import com.prinevia.cprogramming.app.SubApp;
import com.prinevia.cprogramming.home.adapter.HomeAdapter;
import com.prinevia.cprogramming.server.DataModel;
import com.prinevia.seo.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends Fragment {

    ViewAnimator viewAnimator;
    RecyclerView recyclerView;
    TextView txtError;
    private HomeAdapter adapter;


    /**
     * Runs from onActivityCreated, after onCreateView has set the view fields.
     */
    private void Init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomeAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        // The raw data file is read and parsed on the main thread each time the fragment's
        // activity is created.
        InputStream inputStream = getResources().openRawResource(R.raw.data);
        String json = inputStreamToString(inputStream);

        // Gson maps the JSON array to DataModel[]. If the read above returned null, fromJson
        // yields null and the next line throws.
        DataModel[] dataModels = new Gson().fromJson(json, DataModel[].class);
        List<DataModel> list = Arrays.asList(dataModels);
        // Arrays.asList gives a fixed-size view; this copy is a resizable list holding the same
        // DataModel objects, so setFav below edits them.
        List<DataModel> beans = new ArrayList<>(list);


        ArrayList<DataModel> favs = SubApp.getInstance().getFavs();
        if ((favs != null && favs.size() > 0)) {
            // Compares each entry with each favorite by question text; for example, 50 entries and
            // 3 favorites make 150 comparisons. Matches only ever set the flag true, and an entry
            // whose getQUE is null would throw on equals.
            for (DataModel bean : beans) {
                for (DataModel favModel : favs) {
                    if (bean.getQUE().equals(favModel.getQUE())) {
                        bean.setFav(true);
                    }
                }
            }
        }

        adapter.addItems(beans);
        // Child 1 is shown even when the parsed list is empty.
        viewAnimator.setDisplayedChild(1);


    }

    /**
     * Not cancelable, so the only way out is the button, which dismisses the dialog and finishes
     * the host activity.
     */
    private void showErrorDialog(String message) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle("Warning");
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "DISMISS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
                getActivity().finish();

            }
        });
        dialog.show();
    }


    /**
     * Same clipboard behaviour as the favorites screen: plain text, then a short toast, with the
     * fragment attached.
     */
    public void copy(String txt) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("textToCopy", txt);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads all available() bytes in a single read and decodes them with the platform default
     * charset, then closes the stream. Returns null if an IOException occurs.
     */
    public String inputStreamToString(InputStream inputStream) {
        String str = null;
        try {

            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes, 0, bytes.length);
            str = new String(bytes);
            inputStream.close();

        } catch (IOException e) {
        }
        return str;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) getActivity()).setToolbarTitle(getString(R.string.home));
        // The title is set on the HomeActivity before loading; the cast fails if another activity
        // hosts this fragment.
        Init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as the favorites screen; the views are kept in fields for Init to use.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        txtError = (TextView) view.findViewById(R.id.txt_error);
        viewAnimator = (ViewAnimator) view.findViewById(R.id.viewAnimator);
        return view;
    }


    public void share(String txt) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Appends a line pointing to this app's store page, built from the package name at run
        // time.
        sendIntent.putExtra(Intent.EXTRA_TEXT, txt + "\nfind out more like this at: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only AppConstants.REQUEST_CODE is handled; any other code does nothing.
        switch (requestCode) {
            case AppConstants.REQUEST_CODE: {
                // Only results at indices 0, 1 and 2 all granted count as success, and success
                // does nothing further. An empty result, as when the request is interrupted, goes
                // straight to the dialog.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    showErrorDialog("Please allow all permissions to continue");
                }
            }

        }
    }
}
