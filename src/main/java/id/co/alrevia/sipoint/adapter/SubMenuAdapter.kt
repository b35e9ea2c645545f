/*
 * Shows menu buttons, each with a Picasso-loaded icon, a title and a status badge chosen by the
 * item's status code. A listener registered through mainMenuSelectedListener gets the full menu
 * list and the tapped index when a button is pressed.
 */
package id.co.alrevia.sipoint.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.model.MainMenu

class SubMenuAdapter(
    val activity: Context,
    val iconList : List<MainMenu.Menu>
): RecyclerView.Adapter<SubMenuAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * This must be registered before any tap, or the click handler throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainMenuSelectedListener : MainMenuSelectedListener

    fun mainMenuSelectedListener(mainMenuSelectedListener : MainMenuSelectedListener) {
        this.mainMenuSelectedListener = mainMenuSelectedListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.button_beranda, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return iconList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Picasso.get().load(iconList[position].img).into(holder.itemView.findViewById<ImageView>(R.id.item_product_icon))
        holder.itemView.findViewById<TextView>(R.id.item_product_title).text = iconList[position].title
        // "0" hides the badge but keeps its space. "1" shows "New" and "2" shows "Soon". Any other
        // status leaves the badge as it was, which may be a recycled row's text and visibility.
        when(iconList[position].status){
            "0" -> {
                holder.itemView.findViewById<TextView>(R.id.item_product_status).visibility = View.INVISIBLE
            }
            "1" -> {
                holder.itemView.findViewById<TextView>(R.id.item_product_status).text = "New"
                holder.itemView.findViewById<TextView>(R.id.item_product_status).visibility = View.VISIBLE
            }
            "2" -> {
                holder.itemView.findViewById<TextView>(R.id.item_product_status).text = "Soon"
                holder.itemView.findViewById<TextView>(R.id.item_product_status).visibility = View.VISIBLE
            }
        }
        holder.itemView.setOnClickListener {
            // The cast requires the list passed to the constructor to be an ArrayList at runtime,
            // or the tap throws ClassCastException. The listener gets the whole list plus the
            // tapped position.
            mainMenuSelectedListener.mainMenuSelectedListener(iconList as ArrayList<MainMenu.Menu>, position)
        }
    }
}
