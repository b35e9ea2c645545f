/*
 * Gson model of a station listing: response, label and identifier strings plus an items array
 * whose elements each become an Item. Each SerializedName tells Gson which JSON key fills a field.
 */
package id.co.alrevia.sipoint.model

import com.google.gson.annotations.SerializedName

data class ListStasiun(

	@field:SerializedName("items")
	val items: List<Item>,

	@field:SerializedName("response")
	val response: String,

	@field:SerializedName("label")
	val label: String,

	@field:SerializedName("identifier")
	val identifier: String
) {
	/**
	 * Keys mix snake_case and camelCase exactly as the JSON sends them.
	 */
	data class Item(

		@field:SerializedName("id")
		val id: String,

		@field:SerializedName("name")
		val name: String,

		@field:SerializedName("kota_asal")
		val kota_asal: String,

		@field:SerializedName("cabang_asal")
		val cabang_asal: String,

		@field:SerializedName("alamatAsal")
		val alamatAsal: String,

		@field:SerializedName("kota_tujuan")
		val kota_tujuan: String,

		@field:SerializedName("cabang_tujuan")
		val cabang_tujuan: String,

		@field:SerializedName("kode")
		val kode: String,

		@field:SerializedName("nama")
		val nama: String,

		@field:SerializedName("alamatTujuan")
		val alamatTujuan: String
	)
}
