/*
 * Fetches a list of top-up games from the server, lets the user filter it by name and opens a
 * detail screen for the chosen game. onCreate binds views and helpers, sends the list request and
 * then wires the back button. The request's success callback parses the response, keeps the full
 * list, shows it and only then attaches the search watcher. Each keystroke rebuilds the adapter
 * from the full list or a filtered copy. Every adapter's selection callback starts
 * ProductGameDetailActivity with the chosen game's code, type, icon and name.
 */
package id.co.alrevia.sipoint.ui.menu.product.game

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint

import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.adapter.ListGameAdapter
import id.co.alrevia.sipoint.customeview.DrawableEditText
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPreferencesManager
import id.co.alrevia.sipoint.model.GameModel
import id.co.alrevia.sipoint.model.Version

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint
class ProductGameTopupActivity : Hilt_ProductGameTopupActivity(){

    @Inject override lateinit var sharedPreferencesManager: SharedPreferencesManager

    private lateinit var version: Version
    private lateinit var libraryPackageManager : LibraryPackageManager
    private lateinit var mySingleton: MySingleton
    private lateinit var gson : Gson
    private lateinit var gameModel: GameModel
    private lateinit var listGameModel: ArrayList<GameModel.Data>
    private lateinit var filteredListGameModel: ArrayList<GameModel.Data>
    private lateinit var value : JsonObject
    private lateinit var rvGame : RecyclerView

    private var type: String = ""

    private lateinit var productCode : String
    private lateinit var title: TextView
    private lateinit var backButton: ImageView
    private lateinit var searchText: DrawableEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_game_topup)
        dependency()
        hitListGame()
        listener()
    }

    private fun dependency(){
        version = sharedPreferencesManager.loadVersion()
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(this)
        gson = Gson()

        rvGame = findViewById(R.id.rv_list_game)
        title = findViewById(R.id.product_title)
        backButton = findViewById(R.id.back)
        searchText = findViewById(R.id.search_produk)

        // The string template turns a missing "menu" extra into the text "null" rather than a null
        // value.
        type = "${intent.getStringExtra("menu")}"

        title.text = "Voucher & Game"
    }

    private fun listener() {
        backButton.setOnClickListener { onBackPressed()}
    }

    private fun hitListGame(){
        libraryPackageManager.loadingShow(resources.getString(R.string.loading),"",this)
        // Appends the list endpoint from a freshly loaded version object to the base uri that
        // dependency() stored.
        val URL = version.uri + sharedPreferencesManager.loadVersion().listGameEndpoint
        val BASIC_AUTH = "tele-android-${sharedPreferencesManager.loadUniqueDevice()}-indonesia"
        val PARAM_PASS = sharedPreferencesManager.loadUserPass()

        // The first lambda receives the response body and the second handles request failures.
        // Both dismiss the loading dialog before doing anything else.
        mySingleton.apiRequest(sharedPreferencesManager.loadVersion().cert_api,URL,BASIC_AUTH,PARAM_PASS,"",
            {
                libraryPackageManager.loadingDismiss()
                gameModel = gson.fromJson(it.toString(), GameModel::class.java)

                // Only the exact "SWT:0000" response code counts as success, and any other code
                // takes the error branch.
                if (gameModel.response ==  "SWT:0000"){
                    // Round-trips the data array through JSON to get a typed ArrayList. Searches
                    // later filter copies of it and leave it unchanged.
                    listGameModel = gson.fromJson(gson.toJson(gameModel.datas.data), object : TypeToken<ArrayList<GameModel.Data>>() {}.type)
                    setupRecyclerViewGameList(listGameModel)
                    // The watcher is attached only after listGameModel is set, because it reads
                    // that list and a keystroke before then would hit an uninitialised lateinit.
                    searchFunction()
                }else{
                  value = gson.fromJson(it.toString(), JsonObject::class.java)
                  // toString on the JSON element keeps its quotes. For a response of KILLME:ABC
                  // the raw string is "KILLME:ABC" with surrounding quotes, and the next line
                  // reduces it to ABC.
                  val errorResp = value["response"].toString()

                  libraryPackageManager.errorShow(errorResp.replace("\"","").replace("KILLME:",""),this)
                }
            },
            {
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(it,this)
            })
    }

    private fun searchFunction() {
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A fresh list is built on every keystroke, so earlier filter results are never
                // reused or changed.
                filteredListGameModel = java.util.ArrayList()
                filteredListGameModel.clear()

                if (s != "") {
                    listGameModel.forEach {
                        // Matches substrings without regard to case under the default locale, so
                        // typing "ARE" keeps a game named "Alpha Arena".
                        if ((it.game_name.lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault())))){
                            filteredListGameModel.add(it)
                        }
                    }
                    setupRecyclerViewGameList(filteredListGameModel)
                } else {
                    setupRecyclerViewGameList(listGameModel)
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Replaces the layout manager and adapter on every call instead of updating one adapter, so
     * the selection listener below is registered again for each new list.
     */
    private fun setupRecyclerViewGameList(list : ArrayList<GameModel.Data>) {
        rvGame.hasFixedSize()
        rvGame.layoutManager =
            LinearLayoutManager(this)
        val adapter = ListGameAdapter(list)
        adapter.notifyDataSetChanged()
        rvGame.adapter = adapter

        adapter.setOnGameSelectedListener(object : ListGameAdapter.DenomGameListener {
            // This type parameter is the value the adapter supplies for the chosen game. It
            // shadows the activity's type field, so the "menu" extra is not what gets forwarded.
            override fun onGameSelected(code: String, name: String, icon: String, type: String) {
                productCode = code
                val intent = Intent(this@ProductGameTopupActivity, ProductGameDetailActivity::class.java)

                intent.putExtra(ProductGameDetailActivity.PRODUCT_GAME, productCode)
                intent.putExtra(ProductGameDetailActivity.PRODUCT_TYPE, type)
                intent.putExtra(ProductGameDetailActivity.PRODUCT_ICON, icon)
                intent.putExtra(ProductGameDetailActivity.PRODUCT_NAME, name)

                // Starts the detail screen without finishing this one, so pressing back returns to
                // the list with its current filter.
                startActivity(intent)
            }
        })
    }
}
