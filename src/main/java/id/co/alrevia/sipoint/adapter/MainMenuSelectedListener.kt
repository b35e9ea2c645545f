/*
 * Callback receiving a category's menu list and the chosen item's position.
 */
package id.co.alrevia.sipoint.adapter

import id.co.alrevia.sipoint.model.MainMenu
import java.util.ArrayList

interface MainMenuSelectedListener {
    fun mainMenuSelectedListener(menu: ArrayList<MainMenu.Menu>,position: Int)
}
