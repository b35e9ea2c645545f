/*
 * Maps, for Gson, a JSON reply whose datas entries each hold a kode, a nama and an optional field,
 * beside response and saldo.
 */
package id.co.alrevia.sipoint.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListProductMenu  (
    @Expose
    @SerializedName("response")
    val response: String,

    @Expose
    @SerializedName("datas")
    val datas: List<Data>,

    @Expose
    @SerializedName("saldo")
    val saldo: Int
){
    /**
     * Field alone is declared nullable, so callers must check it before use.
     */
    data class Data(
        @Expose
        @SerializedName("kode")
        val kode: String,

        @Expose
        @SerializedName("nama")
        val nama: String,

        // "year" when the product asks for a tax year (PBB lists)
        @Expose
        @SerializedName("field")
        val field: String?

    )


}
