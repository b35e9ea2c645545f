/*
 * Callback carrying a clicked item's url, image and title strings.
 */
package id.co.alrevia.sipoint.adapter

interface ItemClick {
    fun onItemClick(url: String,img: String, title: String)
}
