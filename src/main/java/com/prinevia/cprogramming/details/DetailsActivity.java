/*
 * Fills the details screen from one DataModel carried in the launching intent: the layout's
 * toolbar becomes the action bar titled with the app name, then the two text views show the
 * model's question and answer.
 */
package com.prinevia.cprogramming.details;

import android.os.Bundle;
import android.widget.TextView;

import com.prinevia.cprogramming.app.AppConstants;
import com.prinevia.cprogramming.app.BaseActivity;
import com.prinevia.cprogramming.server.DataModel;
import com.prinevia.cprogramming.utils.CenterTitleToolbar;
import com.prinevia.seo.R;

/**
 * Shows the question and answer of the entry passed as extra AppConstants.OBJECT. Back returns to
 * the list.
 */
public class DetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        setSupportActionBar((CenterTitleToolbar) findViewById(R.id.toolbar));
        // Must follow setSupportActionBar, which gives getSupportActionBar a bar to return for
        // this toolbar.
        getSupportActionBar().setTitle(getString(R.string.app_name));

        // Without this extra the model is null and the next line throws NullPointerException;
        // HomeAdapter puts it under the literal key "object".
        DataModel model = (DataModel) getIntent().getSerializableExtra(AppConstants.OBJECT);
        ((TextView) findViewById(R.id.txt_question)).setText(model.getQUE());
        ((TextView) findViewById(R.id.txt_answer)).setText(model.getANS());
    }
}
