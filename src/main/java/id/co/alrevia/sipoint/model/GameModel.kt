/*
 * Maps a JSON reply listing game vouchers for Gson: the top level holds a response string, a saldo
 * integer and a Datas block, whose data list carries one Data entry per voucher.
 */
package id.co.alrevia.sipoint.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GameModel(

    @Expose
    @SerializedName ("response")
    val response:String,

    @Expose
    @SerializedName ("datas")
    val datas: Datas,

    @Expose
    @SerializedName ("saldo")
    val saldo: Int


){

    /**
     * Gson sets these fields reflectively, so a key absent from the JSON leaves one null despite
     * its non-null type.
     */
    data class Datas(

        @Expose
        @SerializedName("time_trx")
        val time_trx: String,

        @Expose
        @SerializedName("rc")
        val rc:String,

        @Expose
        @SerializedName("status")
        val status: String,

        @Expose
        @SerializedName("data")
        val data: ArrayList<Data>,

        @Expose
        @SerializedName("idpp")
        val idpp: String

    )

    /**
     * Property type takes its value from the JSON key kode_tele, not from a key named type.
     */
    data class Data(

        @Expose
        @SerializedName ("game_code")
        val game_code: String,

        @Expose
        @SerializedName ("icon_url")
        val icon_url: String,

        @Expose
        @SerializedName ("voucher_code")
        val voucher_code: String,

        @Expose
        @SerializedName ("voucher_name")
        val voucher_name: String,

        @Expose
        @SerializedName ("product_name")
        val product_name: String,

        @Expose
        @SerializedName ("kode_tele")
        val type: String,

        @Expose
        @SerializedName ("game_name")
        val game_name: String
    )

}
