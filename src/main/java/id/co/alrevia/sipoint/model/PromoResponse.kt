/*
 * Gson model of a promo reply: a response string, an integer saldo and a datas array, each element
 * mapped to Datas by its SerializedName keys.
 */
package id.co.alrevia.sipoint.model

import com.google.gson.annotations.SerializedName

data class PromoResponse(

	@field:SerializedName("response")
	val response: String,

	@field:SerializedName("saldo")
	val saldo: Int,

	@field:SerializedName("datas")
	val datas: List<Datas>
) {
	data class Datas(

		@field:SerializedName("img")
		val img: String,

		@field:SerializedName("title")
		val title: String,


		@field:SerializedName("url")
		val url: String,

		@field:SerializedName("waktu")
		val waktu: String
	)
}
