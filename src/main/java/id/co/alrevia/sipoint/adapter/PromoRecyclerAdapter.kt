/*
 * Shows promotion cards as a list, each with an image loaded by Picasso and a schedule text. The
 * caller registers a listener with onItemClick. Tapping a card then passes that promo's url, image
 * and title to the listener.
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
import id.co.alrevia.sipoint.model.PromoResponse

class PromoRecyclerAdapter(val listPromo: List<PromoResponse.Datas>):
    RecyclerView.Adapter<PromoRecyclerAdapter.PromoViewHolder>(){

    class PromoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * This must be set through onItemClick before any card is tapped. Otherwise the click handler
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var itemClick: ItemClick

    fun onItemClick(itemClick: ItemClick) {
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.list_promo_item, parent, false)
        return PromoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        // fit() scales the image to the ImageView's measured size, so Picasso waits until the view
        // has been laid out before it draws.
        Picasso.get().load(listPromo[position].img).fit().into(holder.itemView.findViewById<ImageView>(R.id.promo_image))
        holder.itemView.findViewById<TextView>(R.id.promo_schedule).text = listPromo[position].waktu
        // The listener captures the bound position and re-reads the list when tapped, so the
        // callback gets that row's current url, img and title.
        holder.itemView.setOnClickListener {
            itemClick.onItemClick(listPromo[position].url, listPromo[position].img, listPromo[position].title)
        }
    }

    override fun getItemCount(): Int {
        return listPromo.size
    }


}
