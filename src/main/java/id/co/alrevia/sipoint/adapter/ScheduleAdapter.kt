/*
 * Lists travel or train departures from one list of ListCheckSchedule.Kereta entries. The
 * codeProduct given at construction decides how every row is filled in. Travel rows show operator,
 * departure, seats, bookings and one ticket price. Train rows show departure and arrival times,
 * seat availability, class and three fares. In both modes a tap sends four values through the same
 * ItemClick callback. That callback must be registered with onItemClick before any tap.
 */
package id.co.alrevia.sipoint.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.model.ListCheckSchedule
import java.text.NumberFormat
import java.util.Locale

/**
 * codeProduct is fixed for the adapter's life, so every row takes the same branch in
 * onBindViewHolder.
 */
class ScheduleAdapter(private val listCheckScheduleKereta: ArrayList<ListCheckSchedule.Kereta>,private val codeProduct: String): RecyclerView.Adapter<ScheduleAdapter.ViewHolder>() {

    /**
     * This is set through onItemClick. A tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClick: ItemClick

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Train rows reuse these slots with different meanings: no_ka as code, sub_tipe as codeTravel,
     * tipe as layout and the summed fare as ticketPrice.
     */
    interface ItemClick {
        fun onItemClick(code: String, codeTravel: String, layout: String, ticketPrice: Int)
    }

    fun onItemClick(itemClick: ItemClick) {
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_list_schedule, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listCheckScheduleKereta.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only "Tiket Travel" and "Kereta Api" are handled. Any other codeProduct binds no data
        // and sets no click listener on the row.
        when (codeProduct) {
            "Tiket Travel" -> {
                // The icon URL is built from the server_url string resource plus a fixed path.
                // ic_loading shows until the image arrives.
                Picasso.get().load(holder.itemView.context.getString(R.string.server_url) + "icon_android/bus.png")
                    .placeholder(R.drawable.ic_loading).into(holder.itemView.findViewById<ImageView>(R.id.rv_list_schedule_icon))
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_nama).text = listCheckScheduleKereta[position].nama_travel
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_keberangkatan_isi).text = listCheckScheduleKereta[position].keberangkatan
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_jumlah_kursi_isi).text = listCheckScheduleKereta[position].jumlah_kursi.toString()
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_jumlah_booking_isi).text = listCheckScheduleKereta[position].jumlah_booking.toString()
                // The price goes through the locale's number formatter for digit grouping, then
                // gets an "Rp " prefix.
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_harga_isi).text = "Rp " + NumberFormat.getNumberInstance(Locale("in", "ID`")).format(listCheckScheduleKereta[position].harga_tiket)
                // The captured position is read again when tapped, so the callback gets that row's
                // code, operator code, seat layout and ticket price.
                holder.itemView.setOnClickListener {
                    itemClick.onItemClick(
                        listCheckScheduleKereta[position].kode,
                        listCheckScheduleKereta[position].kode_travel,
                        listCheckScheduleKereta[position].layout_kursi,
                        listCheckScheduleKereta[position].harga_tiket
                    )
                }
            }
            "Kereta Api" -> {
                // Each fare is formatted on its own because all three are shown on separate lines.
                val tempDewasa = NumberFormat.getNumberInstance(Locale("in", "ID`")).format(listCheckScheduleKereta[position].dewasa)
                val harga_dewasa = "Rp $tempDewasa"
                val tempAnak = NumberFormat.getNumberInstance(Locale("in", "ID`")).format(listCheckScheduleKereta[position].anak)
                val harga_anak = "Rp $tempAnak"
                val tempBayi = NumberFormat.getNumberInstance(Locale("in", "ID`")).format(listCheckScheduleKereta[position].bayi)
                val harga_bayi = "Rp $tempBayi"
                // The summed fare is what a tap reports as the price. For example, 100000 adult +
                // 50000 child + 0 infant gives 150000.
                val total_harga = listCheckScheduleKereta[position].dewasa + listCheckScheduleKereta[position].anak + listCheckScheduleKereta[position].bayi
                // times come as "HHmm"; insert a colon to show "HH:mm"
                val sb1 = StringBuffer(listCheckScheduleKereta[position].keberangkatan)
                // insert(2, ...) needs at least two characters. A shorter time string throws
                // StringIndexOutOfBoundsException.
                sb1.insert(2, ":")
                val sb2 = StringBuffer(listCheckScheduleKereta[position].kedatangan)
                sb2.insert(2, ":")
                val tipe = listCheckScheduleKereta[position].tipe
                val sub_tipe = listCheckScheduleKereta[position].sub_tipe
                val full_nama = listCheckScheduleKereta[position].nama_ka
                val no_ka = listCheckScheduleKereta[position].no_ka
                Picasso.get().load(holder.itemView.context.getString(R.string.server_url) + "icon_android/kereta.png")
                    .placeholder(R.drawable.ic_loading).into(holder.itemView.findViewById<ImageView>(R.id.rv_list_schedule_icon))
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_nama).text = "$full_nama($no_ka)"
                // Train rows relabel the departure and booking headings. Because codeProduct never
                // changes, these labels never show up in a travel row.
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_keberangkatan).text = holder.itemView.resources.getString(R.string.pergi_tiba)
                // This combines departure and arrival, so "0730" and "1015" become "07:30/10:15".
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_keberangkatan_isi).setText(sb1.toString() + "/" + sb2)
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_jumlah_kursi_isi).text = listCheckScheduleKereta[position].ketersediaan.toString()
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_jumlah_booking).text = "Tipe"
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_jumlah_booking_isi).text = "$tipe($sub_tipe)"
                holder.itemView.findViewById<TextView>(R.id.rv_list_schedule_harga_isi).text = "Dewasa : "+ harga_dewasa + " \n Anak : "+harga_anak+" \n Bayi : "+harga_bayi
                holder.itemView.setOnClickListener {
                    // The values are captured at bind time, so the tap reports this row's train
                    // number, sub-class, class and total fare.
                    itemClick.onItemClick(no_ka, sub_tipe, tipe, total_harga)
                }
            }
        }
    }

}
