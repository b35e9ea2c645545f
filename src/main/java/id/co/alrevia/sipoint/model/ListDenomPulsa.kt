/*
 * Maps, for Gson, a JSON reply whose items each pair a kode and nama with a harga held as text,
 * beside response and saldo.
 */
package id.co.alrevia.sipoint.model

import com.google.gson.annotations.SerializedName

data class ListDenomPulsa (
    @SerializedName("items")
    val items: List<Item>,

    @SerializedName("response")
    val response: String,

    @SerializedName("saldo")
    val saldo: Int
){
    data class Item(
        @SerializedName("harga")
        val harga: String,

        @SerializedName("kode")
        val kode: String,

        @SerializedName("nama")
        val nama: String
    )
}
