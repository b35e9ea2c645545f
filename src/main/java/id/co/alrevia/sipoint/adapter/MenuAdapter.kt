/*
 * Renders one row per category, each holding a four-column grid of the menu items whose kategori
 * equals that category's title. Each bind builds a fresh SubMenuAdapter and forwards its
 * selections unchanged to the listener set through mainMenuSelectedListener.
 */
package id.co.alrevia.sipoint.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.model.MainMenu

class MenuAdapter (val activity: Context, val category: List<MainMenu.Category>, val iconList: List<MainMenu.Menu>) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private lateinit var mainMenuSelectedListener: MainMenuSelectedListener

    fun mainMenuSelectedListener(mainMenuSelectedListener: MainMenuSelectedListener) {
        this.mainMenuSelectedListener = mainMenuSelectedListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_category_product, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return category.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val categoryMenus = ArrayList<MainMenu.Menu>()

        // pisahin item menu per kategori
        holder.itemView.findViewById<TextView>(R.id.title).text =category[position].title
        // Exact string match: with titles A and B and items in A, B, A, row A gets two items, and
        // items matching no title appear nowhere.
        for (i in iconList.indices) {
            if(category[position].title == iconList[i].kategori){
                categoryMenus.add(iconList[i])
            }
        }
        holder.itemView.findViewById<RecyclerView>(R.id.rv_item).hasFixedSize()
        holder.itemView.findViewById<RecyclerView>(R.id.rv_item).layoutManager = GridLayoutManager(holder.itemView.context, 4)

        // A new adapter per bind means the row's grid is rebuilt whenever the row scrolls back
        // into view.
        val adapter = SubMenuAdapter(
            activity,
            categoryMenus
        )
        holder.itemView.findViewById<RecyclerView>(R.id.rv_item).adapter = adapter

        // The forwarder reads the outer listener only when a selection happens, so that listener
        // must be set before the first tap, not before binding.
        adapter.mainMenuSelectedListener(
            object : MainMenuSelectedListener {
                override fun mainMenuSelectedListener(menu: ArrayList<MainMenu.Menu>,position: Int) {
                    mainMenuSelectedListener.mainMenuSelectedListener(menu,position)
                }
            }
        )
    }
}
