/*
 * Lists games with their name, uppercased product name and icon, and passes a tapped game's code,
 * name, icon url and type to a DenomGameListener. Nothing is reported until a row is tapped, so
 * the listener only has to be set before the first tap.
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
import id.co.alrevia.sipoint.model.GameModel
import java.util.Locale

class ListGameAdapter (private val listGame: ArrayList<GameModel.Data>) : RecyclerView.Adapter<ListGameAdapter.ViewHolder>() {

    /**
     * lateinit: a tap before setOnGameSelectedListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var denomGameListener: DenomGameListener

    fun setOnGameSelectedListener(mDenomGameListener: DenomGameListener) {
        denomGameListener = mDenomGameListener
    }

    interface DenomGameListener {
        fun onGameSelected(productCode: String, productName: String,icon: String,type:String)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_all_product, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageList = holder.itemView.findViewById<ImageView>(R.id.imageView)
        val judul = holder.itemView.findViewById<TextView>(R.id.title)
        val status = holder.itemView.findViewById<TextView>(R.id.status)

        // The !! asserts throw NullPointerException while binding if game_name, game_code or
        // product_name is null.
        judul.text = listGame[position].game_name!!
        val productName = listGame[position].game_name!!
        val productCode = listGame[position].game_code!!

        // Locale.ENGLISH keeps the uppercasing the same on every device, whatever the default
        // locale.
        val type = listGame[position].product_name!!.uppercase(Locale.ENGLISH)
        status.text = type

        // An empty icon_url skips loading and clears the image a recycled row may still show.
        if (listGame[position].icon_url != "") {
            Picasso.get().load(listGame[position].icon_url).into(imageList)
        } else {
            Picasso.get().cancelRequest(imageList)
            imageList.setImageDrawable(null)
        }
        holder.itemView.setOnClickListener {
            // Also asserts that icon_url and type are non-null, but only when the row is tapped.
            denomGameListener.onGameSelected(productCode,productName,listGame[position].icon_url!!,listGame[position].type!!)
        }
    }

    override fun getItemCount(): Int {
        return listGame.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
