/*
 * Binds each inquiry bill to one card: onCreateViewHolder inflates the card binding, and
 * onBindViewHolder fills its period line and a multi-line detail text that line builds from the
 * row's amounts. The status given at construction picks both the period label and which amounts
 * appear; it is compared exactly, so any value but "bpjs" gets the four-amount form.
 */
package id.co.alrevia.sipoint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.co.alrevia.sipoint.databinding.CvPostPaidBinding;
import id.co.alrevia.sipoint.model.Inquiry;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Bill rows of an inquiry dialog (layout cv_post_paid): the period of each bill and its amounts.
 * The status names the product ("postpaid", "pdam", "telco", "tv", "bpjs", "pbb", "multifinance",
 * "gas"); BPJS rows carry amount + admin, the others tagihan, denda, admin and total.
 */
public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ViewHolder> {

    private final Context context;
    private final List<Inquiry.RespData> list;
    private final String status;

    public RecycleViewAdapter(Context context, List<Inquiry.RespData> list, String status) {
        this.context = context;
        this.list = list;
        this.status = status;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CvPostPaidBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Inquiry.RespData row = list.get(position);
        // thbl wins over periode; when both are null the line shows "-".
        String period = row.getThbl() != null ? row.getThbl() : row.getPeriode();
        holder.binding.bulan.setText(("pbb".equals(status) ? "Tahun Pajak : " : "Periode : ") + (period == null ? "-" : period));

        // line skips null amounts, so a row with only tagihan and total gives two lines, for
        // example "Tagihan : Rp 150.000" then "Total : Rp 152.500".
        StringBuilder detail = new StringBuilder();
        if ("bpjs".equals(status)) {
            line(detail, "Iuran", row.getAmount());
            line(detail, "Admin", row.getAdmin());
        } else {
            line(detail, "Tagihan", row.getTagihan());
            line(detail, "Denda", row.getDenda());
            // When admin is null, adminbank is shown under the same Admin label.
            line(detail, "Admin", row.getAdmin() != null ? row.getAdmin() : row.getAdminbank());
            line(detail, "Total", row.getTotal());
        }
        holder.binding.secondData.setText(detail.toString());
    }

    /**
     * Appends "label : Rp amount" with Indonesian digit grouping, so 1500000 becomes "1.500.000".
     * A newline goes before each line except the first, and a null amount adds nothing, not even a
     * separator.
     */
    private static void line(StringBuilder out, String label, Integer amount) {
        if (amount == null) return;
        if (out.length() > 0) out.append('\n');
        out.append(label).append(" : Rp ").append(NumberFormat.getNumberInstance(new Locale("in", "ID")).format(amount));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CvPostPaidBinding binding;

        ViewHolder(CvPostPaidBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
