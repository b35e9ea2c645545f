/*
 * Maps a JSON reply with a "response" string and a "data" array, and each element becomes one
 * Datum with seventeen String fields. These range from "tgl", "lembar" and "rupiah" through
 * "setor", "selisih", "idpel" and "waktu_transaksi" to "debit", "kredit" and "balance". Mutasi and
 * Datum each have only an all-field constructor, so code that builds them passes every value by
 * position. Every field is text, and nothing here checks or computes a value.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Mutasi {
    @SerializedName("response")
    @Expose
    private String response;
    /**
     * A missing "data" key leaves null, while an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    /**
     * Stores the list reference as given, with no copy and no null check.
     */
    public Mutasi(String response, List<Datum> data) {
        this.response = response;
        this.data = data;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Returns the held list itself, so adding or removing rows through it changes this Mutasi.
     */
    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so new Datum(...) needs an enclosing Mutasi; its fields have package
     * access, so code in this package can read them without the getters.
     */
    public class Datum {
        @SerializedName("tgl")
        @Expose
        String tgl;
        @SerializedName("lembar")
        @Expose
        String lembar;
        @SerializedName("rupiah")
        @Expose
        String rupiah;
        @SerializedName("t_lembar")
        @Expose
        String tLembar;
        @SerializedName("t_rupiah")
        @Expose
        String tRupiah;
        @SerializedName("remark")
        @Expose
        String remark;
        @SerializedName("dtime")
        @Expose
        String dtime;
        @SerializedName("setor")
        @Expose
        String setor;
        @SerializedName("t_setor")
        @Expose
        String tSetor;
        @SerializedName("selisih")
        @Expose
        String selisih;
        @SerializedName("layanan")
        @Expose
        String layanan;
        /**
         * The only field whose Java name keeps the JSON key's underscore, and its accessors are
         * named getWaktu_transaksi and setWaktu_transaksi to match.
         */
        @SerializedName("waktu_transaksi")
        @Expose
        String waktu_transaksi;
        @SerializedName("idpel")
        @Expose
        String idpel;
        @SerializedName("jenis")
        @Expose
        String jenis;
        /**
         * debit, kredit and balance are text, so comparing or summing them needs parsing first; a
         * JSON number arriving here is stored as its digits.
         */
        @SerializedName("debit")
        @Expose
        String debit;
        @SerializedName("kredit")
        @Expose
        String kredit;
        @SerializedName("balance")
        @Expose
        String balance;


        /**
         * Seventeen String parameters in field order; because all share one type, swapping two
         * arguments still compiles and stores the values under the wrong fields.
         */
        public Datum(String tgl, String lembar, String rupiah, String tLembar, String tRupiah, String remark, String dtime, String setor, String tSetor, String selisih
        , String layanan
                , String waktu_transaksi
                , String idpel
                , String jenis
                , String debit
                , String kredit
                , String balance

        ) {
            this.tgl = tgl;
            this.lembar = lembar;
            this.rupiah = rupiah;
            this.tLembar = tLembar;
            this.tRupiah = tRupiah;
            this.remark = remark;
            this.dtime = dtime;
            this.setor = setor;
            this.tSetor = tSetor;
            this.selisih = selisih;
            this.layanan = layanan;
            this.waktu_transaksi = waktu_transaksi;
            this.idpel = idpel;
            this.jenis = jenis;
            this.debit = debit;
            this.kredit = kredit;
            this.balance = balance;

        }

        public String getTgl() {
            return tgl;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }

        public String getLembar() {
            return lembar;
        }

        public void setLembar(String lembar) {
            this.lembar = lembar;
        }

        public String getRupiah() {
            return rupiah;
        }

        public void setRupiah(String rupiah) {
            this.rupiah = rupiah;
        }

        /**
         * Bean-style accessor for tLembar that keeps the lower-case t after get, as gettRupiah and
         * gettSetor do.
         */
        public String gettLembar() {
            return tLembar;
        }

        public void settLembar(String tLembar) {
            this.tLembar = tLembar;
        }

        public String gettRupiah() {
            return tRupiah;
        }

        public void settRupiah(String tRupiah) {
            this.tRupiah = tRupiah;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDtime() {
            return dtime;
        }

        public void setDtime(String dtime) {
            this.dtime = dtime;
        }

        public String getSetor() {
            return setor;
        }

        public void setSetor(String setor) {
            this.setor = setor;
        }

        public String gettSetor() {
            return tSetor;
        }

        public void settSetor(String tSetor) {
            this.tSetor = tSetor;
        }

        public String getSelisih() {
            return selisih;
        }

        public void setSelisih(String selisih) {
            this.selisih = selisih;
        }

        public String getLayanan() {
            return layanan;
        }

        public void setLayanan(String layanan) {
            this.layanan = layanan;
        }

        public String getWaktu_transaksi() {
            return waktu_transaksi;
        }

        public void setWaktu_transaksi(String waktu_transaksi) {
            this.waktu_transaksi = waktu_transaksi;
        }

        public String getIdpel() {
            return idpel;
        }

        public void setIdpel(String idpel) {
            this.idpel = idpel;
        }

        public String getJenis() {
            return jenis;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }

        public String getDebit() {
            return debit;
        }

        public void setDebit(String debit) {
            this.debit = debit;
        }

        public String getKredit() {
            return kredit;
        }

        public void setKredit(String kredit) {
            this.kredit = kredit;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
