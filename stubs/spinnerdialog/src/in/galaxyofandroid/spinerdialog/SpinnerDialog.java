// Stand-in for the SearchableSpinner library (not served by the registry): a searchable list dialog.
// It shows the items under a title with a search field that filters them (case-insensitive "contains"),
// and a close button; tapping an item closes the dialog and reports the item and its position in the
// full list it was built with.
package in.galaxyofandroid.spinerdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpinnerDialog {
    private final Activity context;
    private final ArrayList<String> items;
    private final String dTitle;
    private final int style;
    private final String closeTitle;
    private OnSpinerItemClick onSpinerItemClick;
    private boolean cancellable;
    private AlertDialog alertDialog;

    public SpinnerDialog(Activity activity, ArrayList<String> items, String dialogTitle, int style, String closeTitle) {
        this.context = activity;
        this.items = items;
        this.dTitle = dialogTitle;
        this.style = style;
        this.closeTitle = closeTitle;
    }

    public void bindOnSpinerListener(OnSpinerItemClick onSpinerItemClick) {
        this.onSpinerItemClick = onSpinerItemClick;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void showSpinerDialog() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(dTitle);
        title.setTextSize(18);
        root.addView(title);

        EditText search = new EditText(context);
        search.setHint("Cari");
        search.setSingleLine(true);
        root.addView(search);

        final List<Integer> shown = new ArrayList<>();
        final ArrayList<String> labels = new ArrayList<>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels);
        filter("", shown, labels);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button close = new Button(context);
        close.setText(closeTitle);
        root.addView(close);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(root);
        alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = style;
        }
        alertDialog.setCancelable(cancellable);
        alertDialog.setCanceledOnTouchOutside(cancellable);

        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                filter(s.toString(), shown, labels);
                adapter.notifyDataSetChanged();
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            alertDialog.dismiss();
            if (onSpinerItemClick != null) {
                onSpinerItemClick.onClick(labels.get(position), shown.get(position));
            }
        });
        close.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    /** Keeps the items containing the query, each with its index in the full list. */
    private void filter(String query, List<Integer> shown, List<String> labels) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        labels.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(i);
                labels.add(items.get(i));
            }
        }
    }
}
