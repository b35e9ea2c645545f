/*
 * One adapter serves two row kinds, chosen by the status string fixed at construction.
 * "tiketaktif" shows each pipe-separated string in data1 as one colored text block and reports
 * taps. "mutasi" shows Mutasi.Datum records collected through add and addAll across ten text
 * views. The layout choice, the holder's view lookup, the count and the bind all switch on the
 * same status, so they stay in step. The click listener must be set before holders are created,
 * because each holder captures it when it is created.
 */
package id.co.alrevia.sipoint.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.model.Mutasi;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {

    private final Context context;
    /**
     * Only "tiketaktif" and "mutasi" match a case. Any other value gives a count of zero, so no
     * rows appear.
     */
    private final String status;
    private final ArrayList<String> data1;
    private final ArrayList<String> data2;
    private final ArrayList<String> data3;
    /**
     * Starts empty and grows only through add or addAll, so mutasi mode shows nothing until those
     * are called.
     */
    private final List<Mutasi.Datum> dataMutasi = new ArrayList<>();
    /**
     * Holds the most recently inflated row and is overwritten on every onCreateViewHolder call.
     */
    private View view;
    private RecycleViewOnItemClickListener clickListener;

    public RecyclerViewAdapter(Context context, String status, ArrayList<String> data1, ArrayList<String> data2, ArrayList<String> data3) {
        this.context = context;
        this.status = status;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = null;
        switch (status) {
            case "tiketaktif":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_tiketaktif, parent, false);
                // The current listener is passed in now, so a listener set later does not reach
                // holders that already exist.
                holder = new RecyclerViewHolder(view, clickListener);
                break;
            case "mutasi":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_mutasi, parent, false);
                // Mutasi rows get no click handling.
                holder = new RecyclerViewHolder(view, null);
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        switch (status) {
            case "tiketaktif":
                // Tiketaktif counts data1, and a null data1 counts as zero.
                count = data1 != null ? data1.size() : 0;
                break;
            case "mutasi":
                count = dataMutasi != null ? dataMutasi.size() : 0;
                break;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        switch (status) {
            case "tiketaktif":
                // For example, "T|50000|52500|WAITING" gives the expiry T, the nominal 50000, the
                // total 52500 and the status WAITING. The second and third fields must be integer
                // strings within int range, or Integer.valueOf throws NumberFormatException. Both
                // amounts are formatted with grouping for the locale given.
                String[] split = this.data1.get(position).split("\\|");
                String data = split[0];
                String data2 = split[1];
                String data3 = split[2];
                String data4 = split[3];
                String finalTxt = "Waktu Expired  : " + data + "\nNominal        : Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID`")).format(Integer.valueOf(data2)) + "\nTotal Bayar    : Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID`")).format(Integer.valueOf(data3)) +
                        "\nStatus Deposit : " + data4;
                // Orange spans go on the expiry value and on both "Rp" amounts. Each span is
                // placed with indexOf, so it marks the first match in the finished text.
                SpannableString ss = new SpannableString(finalTxt);
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.colorOrange));
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.colorOrange));
                ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(context.getResources().getColor(R.color.colorOrange));
                ss.setSpan(foregroundColorSpan1, finalTxt.indexOf(data), finalTxt.indexOf(data) + data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Because indexOf finds the first match, equal nominal and total amounts both give
                // the position of the Nominal amount.
                ss.setSpan(foregroundColorSpan2, finalTxt.indexOf("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID`")).format(Integer.valueOf(data2))),
                        finalTxt.indexOf("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID`")).format(Integer.valueOf(data2))) + ("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID`")).format(Integer.valueOf(data2))).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(foregroundColorSpan3, finalTxt.indexOf("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID`")).format(Integer.valueOf(data3))),
                        finalTxt.indexOf("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID`")).format(Integer.valueOf(data3))) + ("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID`")).format(Integer.valueOf(data3))).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The status word gets its own color for WAITING, IGNORED, APPROVED and EXPIRED.
                // Any other status keeps the base text color set below.
                switch (data4) {
                    case "WAITING":
                        ForegroundColorSpan foregroundColorSpanDeposit = new ForegroundColorSpan(context.getResources().getColor(R.color.colorBlue));
                        ss.setSpan(foregroundColorSpanDeposit, finalTxt.indexOf(data4), finalTxt.indexOf(data4) + data4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "IGNORED":
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorBlack21));
                        ss.setSpan(foregroundColorSpan, finalTxt.indexOf(data4), finalTxt.indexOf(data4) + data4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "APPROVED":
                        ForegroundColorSpan foregroundColorSpan0 = new ForegroundColorSpan(context.getResources().getColor(R.color.colorGreen));
                        ss.setSpan(foregroundColorSpan0, finalTxt.indexOf(data4), finalTxt.indexOf(data4) + data4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "EXPIRED":
                        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(context.getResources().getColor(R.color.colorGreyBold));
                        ss.setSpan(foregroundColorSpan4, finalTxt.indexOf(data4), finalTxt.indexOf(data4) + data4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                }
                // Sets the color of all text not covered by a span.
                holder.tv_data1.setTextColor(context.getResources().getColor(R.color.colorBlack21));
                holder.tv_data1.setText(ss);
                break;
            case "mutasi":
                holder.tv_data1.setText(dataMutasi.get(position).getTgl());
                // Puts spaces around each "|" in the remark so the parts read apart.
                holder.tv_data2.setText(dataMutasi.get(position).getRemark().replace("|", " | "));
                // For example, "-1,500" becomes "- Rp 1.500" and "1,500" becomes "Rp 1.500".
                // Commas are swapped for dots, and a minus sign moves in front of "Rp".
                if (dataMutasi.get(position).getSelisih().contains("-")) {
                    holder.tv_data3.setText("- Rp " + dataMutasi.get(position).getSelisih().replace(",", ".").replace("-", ""));
                } else {
                    holder.tv_data3.setText("Rp " + dataMutasi.get(position).getSelisih().replace(",", "."));
                }
                holder.tv_data4.setText(dataMutasi.get(position).getLembar());
                holder.tv_data5.setText(dataMutasi.get(position).getRupiah());
                holder.tv_data6.setText(dataMutasi.get(position).gettLembar());
                holder.tv_data7.setText(dataMutasi.get(position).gettRupiah());
                holder.tv_data8.setText(dataMutasi.get(position).getDtime());
                holder.tv_data9.setText(dataMutasi.get(position).getSetor());
                holder.tv_data10.setText(dataMutasi.get(position).gettSetor());
                break;
        }
    }

    /**
     * Notifies only the single new last row, so RecyclerView inserts that row without rebinding
     * the others.
     */
    public void add(Mutasi.Datum dataMutasi) {
        this.dataMutasi.add(dataMutasi);
        notifyItemInserted(this.dataMutasi.size() - 1);
    }

    /**
     * Adds the items one at a time, so a list of n records sends n single-insert notifications in
     * order.
     */
    public void addAll(List<Mutasi.Datum> dataMutasis) {
        for (Mutasi.Datum dataMutasi : dataMutasis) {
            add(dataMutasi);
        }
    }

    /**
     * Reads the mutasi list whatever the status is, and position must be below its size.
     */
    public Mutasi.Datum getItem(int position) {
        return dataMutasi.get(position);
    }

    // <----------- Listener rv --------------> //
    public void setOnRecycleViewOnItemClickListener(RecycleViewOnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Gets the adapter position of a tapped tiketaktif row.
     */
    public interface RecycleViewOnItemClickListener {
        public void onItemClick(int position);
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tv_data1;
        TextView tv_data2, tv_data4, tv_data5, tv_data6;
        TextView tv_data3, tv_data7, tv_data8, tv_data9, tv_data10;
        ImageView iv_data1;

        // <----------- Listener rv --------------> //
        RecyclerViewHolder(View itemView, final RecycleViewOnItemClickListener listener) {
            super(itemView);

            // This inner class reads the outer adapter's status, so the view ids looked up always
            // belong to the layout that onCreateViewHolder inflated.
            switch (status) {
                case "tiketaktif":
                    tv_data1 = itemView.findViewById(R.id.txt);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // getAdapterPosition returns NO_POSITION while the holder is
                                // removed or waiting for layout, and taps in that state are
                                // ignored.
                                int position = getAdapterPosition();
                                if (position != RecyclerView.NO_POSITION) {
                                    listener.onItemClick(position);
                                }
                            }
                        }
                    });
                    break;
                // Mutasi rows keep a separate reference to each of their ten text views for the
                // bind step.
                case "mutasi":
                    tv_data1 = itemView.findViewById(R.id.dt_waktu);
                    tv_data2 = itemView.findViewById(R.id.dt_keterangan);
                    tv_data3 = itemView.findViewById(R.id.dt_trx);
                    tv_data4 = itemView.findViewById(R.id.dt_lembar);
                    tv_data5 = itemView.findViewById(R.id.dt_rupiah);
                    tv_data6 = itemView.findViewById(R.id.dt_Tlembar);
                    tv_data7 = itemView.findViewById(R.id.dt_Trupiah);
                    tv_data8 = itemView.findViewById(R.id.dt_dtime);
                    tv_data9 = itemView.findViewById(R.id.dt_setor);
                    tv_data10 = itemView.findViewById(R.id.dt_Tsetor);
                    break;
            }
        }
    }
}
