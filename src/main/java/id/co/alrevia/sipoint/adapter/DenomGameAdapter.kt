/*
 * Shows a grid of denominations and keeps at most one highlighted, reporting that item's code,
 * name and formatted amount to a DenomGameListener. Binding reads either the name/amount/id fields
 * or the denomination_* fields, depending on the product type passed in. A tap only records the
 * new position and rebinds the old and new rows; the rebind itself restyles them and fires the
 * callback.
 */
package id.co.alrevia.sipoint.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.model.GameModelDetail
import java.text.NumberFormat
import java.util.Locale

class DenomGameAdapter(
    private val listDenom: ArrayList<GameModelDetail.Denomination>,
    private val type: String
) :
    RecyclerView.Adapter<DenomGameAdapter.ViewHolder>() {

    private lateinit var denomGameListener: DenomGameListener
    /**
     * Must be called before the first bind, since binding the selected row calls the lateinit
     * listener.
     */
    fun setOnGameSelectedListener(mDenomGameListener: DenomGameListener) {
        denomGameListener = mDenomGameListener
    }

    interface DenomGameListener {
        fun onGameSelected(productCode: String, productName: String, amount: String)
    }
    /**
     * Starts at 0, so the first row is highlighted and reported as soon as it binds, without any
     * tap.
     */
    private var selectedItem = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_denom_game, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val denomName = holder.itemView.findViewById<TextView>(R.id.denom_item_denom_game)
        val nominal = holder.itemView.findViewById<TextView>(R.id.nominal_item_denom_game)
        val itemDenom = holder.itemView.findViewById<ConstraintLayout>(R.id.parent_item_denom_game)
        var denomCode = ""
        var productName = ""
        var denomAmount = ""
        if (type == "TELE-UNIPIN-TOPUP") {
            denomName.text = listDenom[position].name
            // The amount is formatted the same on every device, and its dollar sign is swapped
            // for "Rp ".
            denomAmount = NumberFormat.getCurrencyInstance(Locale.US).format(listDenom[position].amount.toDouble()).replace("\$","Rp ")
            nominal.text = denomAmount
            productName = listDenom[position].name
            denomCode = listDenom[position].id
        } else {
            denomName.text = listDenom[position].denomination_name
            // Example: an amount of 15000 formats as $15,000.00 and is shown as Rp 15,000.00.
            denomAmount = NumberFormat.getCurrencyInstance(Locale.US).format(listDenom[position].denomination_amount.toDouble()).replace("\$","Rp ")
            nominal.text = denomAmount
            productName = listDenom[position].denomination_name
            denomCode = listDenom[position].denomination_code
        }

        // The default style is reapplied on every bind because recycled views may still carry the
        // selected style.
        itemDenom.setBackgroundResource(R.drawable.grid_border)
        denomName.setTextColor(Color.parseColor("#FF9800"))
        nominal.setTextColor(Color.parseColor("#212121"))

        if (selectedItem == position) {
            itemDenom.setBackgroundResource(R.drawable.grid_border_selected)
            denomName.setTextColor(Color.WHITE)
            nominal.setTextColor(Color.WHITE)
            // Fires on every bind of the selected row, including when it scrolls back into view,
            // so the listener may see the same item repeatedly.
            denomGameListener.onGameSelected(denomCode,productName,denomAmount)
        }

        holder.itemView.setOnClickListener {
            selectedItem.also { notifyItemChanged(it) }
            selectedItem = position
            selectedItem.also { notifyItemChanged(it) }
        }
    }

    override fun getItemCount(): Int {
        return listDenom.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
