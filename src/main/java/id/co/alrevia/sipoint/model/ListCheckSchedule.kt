/*
 * Gson data classes that a JSON response can be parsed into, with the JSON keys set by the
 * @SerializedName annotations. A ListCheckSchedule holds one Items object, and Items holds a list
 * of Kereta, each with its own list of Promo, so a parse fills the whole tree from a single JSON
 * object. LayoutKursi and TravelInquiry are nested only to share a namespace and no field of the
 * others refers to them. Each is a plain class, so none holds a reference to an outer instance.
 */
package id.co.alrevia.sipoint.model

import com.google.gson.annotations.SerializedName

/**
 * Renaming a Kotlin property leaves parsing unchanged, because the annotation keeps the JSON key.
 * Gson builds these objects reflectively, so it does not check the non-null Kotlin types when a
 * key is missing or null in the JSON.
 */
data class ListCheckSchedule(
    @SerializedName("telereff")
    val telereff: String,
    @SerializedName("idpp")
    val idpp: String,
    @SerializedName("waktu")
    val waktu: String,
    @SerializedName("produk")
    val produk: String,
    @SerializedName("numRows")
    val numRows: String,
    @SerializedName("response")
    val response: String,
    @SerializedName("merchantCode")
    val merchantCode: String,
    @SerializedName("merchantName")
    val merchantName: String,
    @SerializedName("items")
    val items: Items
) {
    /**
     * Gson parses balance as a JSON number into Int, so a value outside the Int range or with a
     * fraction makes the parse fail. A JSON array under "kereta" becomes the kereta list.
     */
    data class Items(
            @SerializedName("rc")
            val rc: String,
            @SerializedName("transid")
            val transid: String,
            @SerializedName("trxid")
            val trxid: String,
            @SerializedName("balance")
            val balance: Int,
            @SerializedName("kereta")
            val kereta: List<Kereta>
    )

    /**
     * The counts and harga_tiket are Int, while the codes, times and layout_kursi stay as raw
     * strings. No parsing or validation is done on those strings here. The promo field expects a
     * JSON array, and promo_pp is a separate String field.
     */
    data class Kereta(
            @SerializedName("kode_travel")
            val kode_travel: String,
            @SerializedName("nama_travel")
            val nama_travel: String,
            @SerializedName("kode")
            val kode: String,
            @SerializedName("keberangkatan")
            val keberangkatan: String,
            @SerializedName("kedatangan")
            val kedatangan: String,
            @SerializedName("layout_kursi")
            val layout_kursi: String,
            @SerializedName("jumlah_kursi")
            val jumlah_kursi: Int,
            @SerializedName("jumlah_booking")
            val jumlah_booking: Int,
            @SerializedName("harga_tiket")
            val harga_tiket: Int,
            @SerializedName("layout_id")
            val layout_id: String,
            @SerializedName("promo")
            val promo: List<Promo>,
            @SerializedName("promo_pp")
            val promo_pp: String,
            @SerializedName("no_ka")
            val no_ka: String,
            @SerializedName("nama_ka")
            val nama_ka: String,
            @SerializedName("tipe")
            val tipe: String,
            @SerializedName("ketersediaan")
            val ketersediaan: Int,
            @SerializedName("sub_tipe")
            val sub_tipe: String,
            @SerializedName("dewasa")
            val dewasa: Int,
            @SerializedName("anak")
            val anak: Int,
            @SerializedName("bayi")
            val bayi: Int
    )

    /**
     * tipe and ispp are Int here, while Kereta.tipe is a String, so the same key name maps to
     * different JSON types in the two classes.
     */
    data class Promo(
            @SerializedName("kode")
            val kode: String,
            @SerializedName("nama")
            val nama: String,
            @SerializedName("tipe")
            val tipe: Int,
            @SerializedName("ispp")
            val ispp: Int,
            @SerializedName("kursi")
            val kursi: String,
            @SerializedName("kuota_id")
            val kuota_id: String,
            @SerializedName("kuota")
            val kuota: Int,
            @SerializedName("prioritas")
            val prioritas: Int,
            @SerializedName("potongan")
            val potongan: Int
    )

    /**
     * All fields are Strings, including kursi_kosong and kursi_isi, so any structure inside them
     * is left for the caller to parse.
     */
    data class LayoutKursi(
        @SerializedName("telereff")
        val telereff: String,
        @SerializedName("idpp")
        val idpp: String,
        @SerializedName("waktu")
        val waktu: String,
        @SerializedName("produk")
        val produk: String,
        @SerializedName("merchantCode")
        val merchantCode: String,
        @SerializedName("merchantName")
        val merchantName: String,
        @SerializedName("label")
        val label: String,
        @SerializedName("identifier")
        val identifier: String,
        @SerializedName("kursi_kosong")
        val kursi_kosong: String,
        @SerializedName("kursi_isi")
        val kursi_isi: String,
        @SerializedName("response")
        val response: String
    )

    /**
     * Here "items" maps to a String and numRows to an Int, unlike ListCheckSchedule, where items
     * is an object and numRows a String. A JSON object under "items" therefore cannot fill this
     * class. The rp amounts are kept as separate Int fields, and nothing here recomputes rptotal
     * from the others.
     */
    data class TravelInquiry(
        @SerializedName("telereff")
        val telereff: String,
        @SerializedName("reference1")
        val reference1: String,
        @SerializedName("reference2")
        val reference2: String,
        @SerializedName("idpp")
        val idpp: String,
        @SerializedName("waktu")
        val waktu: String,
        @SerializedName("produk")
        val produk: String,
        @SerializedName("merchantCode")
        val merchantCode: String,
        @SerializedName("merchantName")
        val merchantName: String,
        @SerializedName("items")
        val items: String,
        @SerializedName("rpharga")
        val rpharga: Int,
        @SerializedName("rpdiskon")
        val rpdiskon: Int,
        @SerializedName("rpadmin")
        val rpadmin: Int,
        @SerializedName("rptotal")
        val rptotal: Int,
        @SerializedName("numRows")
        val numRows: Int,
        @SerializedName("code_book")
        val code_book: String,
        @SerializedName("response")
        val response: String
    )
}
