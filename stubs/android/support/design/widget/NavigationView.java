package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stand-in for the Android support library's NavigationView: the menu resource named by the
 * layout's app:menu attribute, shown as a column of tappable rows.
 */
public class NavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only top-level items of the app:menu resource become plain text rows here, whereas the
        // support library also shows icons, a header and submenu items.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                PopupMenu popupMenu = new PopupMenu(context, this);
                popupMenu.inflate(attrs.getAttributeResourceValue(i, 0));
                Menu menu = popupMenu.getMenu();
                for (int j = 0; j < menu.size(); j++) {
                    addView(createRow(menu.getItem(j)));
                }
            }
        }
    }

    private TextView createRow(final MenuItem item) {
        TextView row = new TextView(getContext());
        row.setText(item.getTitle());
        row.setTextSize(16);
        row.setPadding(48, 32, 48, 32);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The listener's boolean is ignored in this stub; the support library uses
                    // true to mark the item as checked.
                    listener.onNavigationItemSelected(item);
                }
            }
        });
        return row;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
