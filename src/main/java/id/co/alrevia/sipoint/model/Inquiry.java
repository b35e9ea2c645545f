/*
 * Gson fills these classes from a bill inquiry reply, and nothing sets them afterwards. Each
 * getter therefore returns what the server sent, or null for a key it left out. Every field
 * carries @Expose, so a Gson built to require that mark still reads all of them.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a bill inquiry reply: the status, the agent's balance, the inquiry id that the
 * payment refers to, and one RespData row per bill (or per customer for single-bill products).
 */
public class Inquiry {

    @SerializedName("response")
    @Expose
    private String response;
    /**
     * Boxed, so a missing balance stays null instead of 0; SharedPrefManager.updateSaldo skips
     * null values.
     */
    @SerializedName("saldo")
    @Expose
    private Integer saldo;
    @SerializedName("respid")
    @Expose
    private String respid;
    /**
     * Starts null, so an absent or null respdata key leaves the list null rather than empty; check
     * it before iterating.
     */
    @SerializedName("respdata")
    @Expose
    private List<RespData> respdata = null;

    public String getResponse() {
        return response;
    }

    public Integer getSaldo() {
        return saldo;
    }

    public String getRespid() {
        return respid;
    }

    public List<RespData> getRespdata() {
        return respdata;
    }

    /**
     * One bill row. Each product fills the keys it has; amounts are whole rupiah.
     */
    public static class RespData {

        @SerializedName("idpel")
        @Expose
        private String idpel;
        @SerializedName("nometer")
        @Expose
        private String nometer;
        @SerializedName("nopel")
        @Expose
        private String nopel;
        @SerializedName("custno")
        @Expose
        private String custno;
        @SerializedName("nama")
        @Expose
        private String nama;
        @SerializedName("custname")
        @Expose
        private String custname;
        @SerializedName("alamat")
        @Expose
        private String alamat;
        @SerializedName("notelp")
        @Expose
        private String notelp;
        @SerializedName("tarif")
        @Expose
        private String tarif;
        @SerializedName("daya")
        @Expose
        private String daya;
        /**
         * JSON keys with underscores map to camel-case fields only through SerializedName.
         * Changing the key string breaks parsing, while renaming the field does not.
         */
        @SerializedName("stan_awal")
        @Expose
        private String stanAwal;
        @SerializedName("stan_akhir")
        @Expose
        private String stanAkhir;
        @SerializedName("nama_transaksi")
        @Expose
        private String namaTransaksi;
        @SerializedName("nomor_registrasi")
        @Expose
        private String nomorRegistrasi;
        @SerializedName("tanggal_registrasi")
        @Expose
        private String tanggalRegistrasi;
        @SerializedName("branchid")
        @Expose
        private String branchid;
        @SerializedName("branchname")
        @Expose
        private String branchname;
        @SerializedName("periode")
        @Expose
        private String periode;
        /**
         * thbl and periode are separate keys, and code reading one does not see the other.
         */
        @SerializedName("thbl")
        @Expose
        private String thbl;
        @SerializedName("jatuhtempo")
        @Expose
        private String jatuhtempo;
        @SerializedName("keterangan")
        @Expose
        private String keterangan;
        /**
         * rp_admin is text, while admin below is a number; they are separate keys and can both be
         * present.
         */
        @SerializedName("rp_admin")
        @Expose
        private String rpAdmin;
        /**
         * Amounts are boxed Integer: a key the product lacks stays null, and unboxing it into an
         * int throws a NullPointerException.
         */
        @SerializedName("tagihan")
        @Expose
        private Integer tagihan;
        @SerializedName("amount")
        @Expose
        private Integer amount;
        @SerializedName("denda")
        @Expose
        private Integer denda;
        @SerializedName("admin")
        @Expose
        private Integer admin;
        @SerializedName("adminbank")
        @Expose
        private Integer adminbank;
        /**
         * total is taken as sent; nothing here computes it from tagihan, denda and admin.
         */
        @SerializedName("total")
        @Expose
        private Integer total;

        /**
         * One-line getters with no conversion or defaults.
         */
        public String getIdpel() { return idpel; }

        public String getNometer() { return nometer; }

        public String getNopel() { return nopel; }

        public String getCustno() { return custno; }

        public String getNama() { return nama; }

        public String getCustname() { return custname; }

        public String getAlamat() { return alamat; }

        public String getNotelp() { return notelp; }

        public String getTarif() { return tarif; }

        public String getDaya() { return daya; }

        public String getStanAwal() { return stanAwal; }

        public String getStanAkhir() { return stanAkhir; }

        public String getNamaTransaksi() { return namaTransaksi; }

        public String getNomorRegistrasi() { return nomorRegistrasi; }

        public String getTanggalRegistrasi() { return tanggalRegistrasi; }

        public String getBranchid() { return branchid; }

        public String getBranchname() { return branchname; }

        public String getPeriode() { return periode; }

        public String getThbl() { return thbl; }

        public String getJatuhtempo() { return jatuhtempo; }

        public String getKeterangan() { return keterangan; }

        public String getRpAdmin() { return rpAdmin; }

        public Integer getTagihan() { return tagihan; }

        public Integer getAmount() { return amount; }

        public Integer getDenda() { return denda; }

        public Integer getAdmin() { return admin; }

        public Integer getAdminbank() { return adminbank; }

        public Integer getTotal() { return total; }
    }
}
