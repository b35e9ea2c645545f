/*
 * Gson maps the top-up lookup JSON onto these read-only classes: the reply's status and balance,
 * then under datas one Data per product, each with its denominations as Denom entries. Only Gson
 * sets the fields, so any getter returns null for a key the reply leaves out.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the top-up lookup (Content/denom): the product found for the number, with its
 * picture, colours and denominations.
 */
public class DataIsiUlang {

    @SerializedName("response")
    private String response;

    @SerializedName("saldo")
    private Integer saldo;

    @SerializedName("datas")
    private List<Data> datas;

    public String getResponse() {
        return response;
    }

    public Integer getSaldo() {
        return saldo;
    }

    public List<Data> getDatas() {
        return datas;
    }

    public static class Data {
        @SerializedName("produk")
        private String produk;

        @SerializedName("img")
        private String img;

        @SerializedName("ket")
        private String ket;

        /**
         * Colours stay as the text the server sent; turning them into colour values is up to the
         * caller.
         */
        @SerializedName("bg_color")
        private String bg_color;

        @SerializedName("txt_color")
        private String txt_color;

        @SerializedName("denom")
        private List<Denom> denom;

        public String getProduk() {
            return produk;
        }

        public String getImg() {
            return img;
        }

        public String getKet() {
            return ket;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getTxt_color() {
            return txt_color;
        }

        public List<Denom> getDenom() {
            return denom;
        }
    }

    public static class Denom {
        /**
         * The price arrives as text, not a number, so callers must convert it before any
         * arithmetic.
         */
        @SerializedName("harga")
        private String harga;

        @SerializedName("nama")
        private String nama;

        /**
         * The denomination's code, a separate key from its display name nama.
         */
        @SerializedName("kode")
        private String kode;

        public String getHarga() {
            return harga;
        }

        public String getNama() {
            return nama;
        }

        public String getKode() {
            return kode;
        }
    }
}
