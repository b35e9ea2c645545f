/*
 * Shows a fixed grid of 16 seats and tracks which ones the user picks, up to a limit. list holds
 * the zero-based positions already taken, as strings, and those seats are drawn as unavailable and
 * disabled. Each tap on an enabled seat toggles it in selectedSeat within the limit jumlah, then
 * reports the whole selection to the registered ItemClick.
 */
package id.co.alrevia.sipoint.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.alrevia.sipoint.R

/**
 * jumlah is the most seats that can be selected at once.
 */
class SeatAdapter(private var list: ArrayList<String>, private var jumlah: Int): RecyclerView.Adapter<SeatAdapter.ViewHolder>() {

    /**
     * This holds the zero-based positions of the chosen seats. Only the adapter can replace it,
     * but the callback receives this same mutable instance.
     */
    var selectedSeat: ArrayList<Int> = ArrayList()
        private set
    private lateinit var itemClick: ItemClick

    init {
        selectedSeat = ArrayList()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface ItemClick {
        fun onItemClick(position: ArrayList<Int>)
    }

    fun onItemClick(itemClick: ItemClick) {
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_seat_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Resets the image and the tap on every bind, because a recycled view may still show the
        // state of another seat; a chosen seat stays drawn as chosen.
        holder.itemView.findViewById<ImageView>(R.id.rv_seat_image).setImageDrawable(holder.itemView.resources.getDrawable(if (selectedSeat.contains(position)) R.drawable.ic_seat_selected else R.drawable.ic_seat_empty))
        holder.itemView.isEnabled = true
        // seat labels "1".."16"
        val seats = ArrayList<String>()
        var count = 1;
        // The post-increment compares before adding one. count 1 passes and adds "1", and count 16
        // adds "16". At 17 the loop stops, giving 16 labels.
        while(count++ <= 16){
            seats.add((count-1).toString())
        }
        // Labels are one-based, so position 0 shows "1".
        holder.itemView.findViewById<TextView>(R.id.rv_seat_number).text = seats[position]
        // Taken seats are matched against the zero-based position, so an entry "3" disables the
        // seat labelled "4".
        if(list.contains(position.toString())){
            holder.itemView.findViewById<ImageView>(R.id.rv_seat_image).setImageDrawable(holder.itemView.resources.getDrawable(R.drawable.ic_seat_unavailable))
            // A disabled view gets no clicks, so a taken seat can never be selected.
            holder.itemView.isEnabled = false
        }
        holder.itemView.setOnClickListener {
            // A seat can be added only while fewer than jumlah are chosen, but a chosen seat can
            // always be removed. With jumlah 2 and seats 1 and 5 chosen, tapping seat 7 changes
            // nothing.
            if(selectedSeat.size < jumlah || selectedSeat.contains(position)){
                if(selectedSeat.isEmpty()) {
                    selectedSeat.add(position)
                    it.findViewById<ImageView>(R.id.rv_seat_image).setImageDrawable(
                        holder.itemView.resources.getDrawable(R.drawable.ic_seat_selected)
                    )
                }else{
                    if(selectedSeat.contains(position)){
                        // On an ArrayList<Int> this removes the value equal to position, not the
                        // element at that index.
                        selectedSeat.remove(position)
                        it.findViewById<ImageView>(R.id.rv_seat_image).setImageDrawable(
                            holder.itemView.resources.getDrawable(R.drawable.ic_seat_empty)
                        )
                    }else{
                        selectedSeat.add(position)
                        it.findViewById<ImageView>(R.id.rv_seat_image).setImageDrawable(
                            holder.itemView.resources.getDrawable(R.drawable.ic_seat_selected)
                        )
                    }
                }
            }
            // This runs after every tap, including one that changed nothing because the limit was
            // reached.
            itemClick.onItemClick(selectedSeat)
        }
    }


    /**
     * The grid size does not depend on list. list only marks which of the 16 seats are taken.
     */
    override fun getItemCount(): Int {
        return 16
    }
}
