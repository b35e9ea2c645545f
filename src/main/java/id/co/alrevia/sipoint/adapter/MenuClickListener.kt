/*
 * Callback invoked with the MenuProduct that the user clicked.
 */
package id.co.alrevia.sipoint.adapter

import id.co.alrevia.sipoint.model.MenuProduct

interface MenuClickListener {
    fun onClick(menuProduct: MenuProduct)
}
