/*
 * Declares the shape of a JSON response as nested data classes that Gson fills by reflection. The
 * outer object holds a response string, a code and an integer balance, and wraps Datas. Datas
 * wraps Data, which carries a game, its denominations and its input fields. There is no logic
 * here, so the mapping lives entirely in the annotations and property types.
 */
package id.co.alrevia.sipoint.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GameModelDetail(
    @Expose
    @SerializedName("response")
    val response: String,
    @Expose
    @SerializedName("datas")
    val datas: Datas,
    @Expose
    @SerializedName("kode_tele")
    val kode_tele: String,
    @Expose
    @SerializedName("saldo")
    val saldo: Int
) {
    /**
     * Holds the transaction metadata as plain strings, with the payload nested one level deeper in
     * data.
     */
    data class Datas(
        @Expose
        @SerializedName("time_trx")
        val time_trx: String,
        @Expose
        @SerializedName("reference")
        val reference: String,
        @Expose
        @SerializedName("rc")
        val rc: String,
        @Expose
        @SerializedName("status")
        val status: String,
        @Expose
        @SerializedName("data")
        val data: Data,
        @Expose
        @SerializedName("idpp")
        val idpp: String
    )

    /**
     * If the JSON omits denominations or fields, Gson leaves the list null rather than empty, so
     * callers should check before iterating.
     */
    data class Data(
        @Expose
        @SerializedName("voucher_name")
        val voucher_name: String,
        @Expose
        @SerializedName("username")
        val username: String,
        @Expose
        @SerializedName("validation_token")
        val validation_token: String,
        @Expose
        @SerializedName("voucher_code")
        val voucher_code: String,
        @Expose
        @SerializedName("icon_url")
        val icon_url: String,
        @Expose
        @SerializedName("help_image_url")
        val help_image_url: String,
        @Expose
        @SerializedName("game")
        val game: Game,
        @Expose
        @SerializedName("denominations")
        val denominations: ArrayList<Denomination>,
        @Expose
        @SerializedName("fields")
        val fields: ArrayList<Fields>
    )

    /**
     * Each field has a name and type, and its data lists the name and value pairs offered for it.
     */
    data class Fields(
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("type")
        val type: String,
        @Expose
        @SerializedName("data")
        val data: ArrayList<FieldsData>
    )

    data class FieldsData(
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("value")
        val value: String
    )

    /**
     * Maps two parallel key sets: the denomination_ keys and the plain id, name, currency and
     * amount keys. Only the keys present in the JSON are filled, and an absent voucher_stock reads
     * as 0 because Int is primitive.
     */
    data class Denomination(
        @Expose
        @SerializedName("denomination_code")
        val denomination_code: String,
        @Expose
        @SerializedName("denomination_name")
        val denomination_name: String,
        @Expose
        @SerializedName("denomination_currency")
        val denomination_currency: String,
        @Expose
        @SerializedName("denomination_amount")
        val denomination_amount: String,
        @Expose
        @SerializedName("voucher_stock")
        val voucher_stock: Int,

        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("currency") val currency: String,
        @Expose @SerializedName("amount") val amount: String

    )

    /**
     * Identifies the game by name, code and category, all kept as raw strings.
     */
    data class Game(
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("code")
        val code: String,
        @Expose
        @SerializedName("category")
        val category: String
    )
}
