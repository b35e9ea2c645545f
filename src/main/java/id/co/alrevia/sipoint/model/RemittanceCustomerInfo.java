/*
 * Gson reads the remittance customer lookup into a status and a list of Data, one entry per
 * matching customer. The list starts null, so a reply without data leaves it null rather than
 * empty. Every field is a String, so values keep their leading zeros and no number or date parsing
 * happens here.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the remittance customer lookup (Nusantara/customerinfo): the customers that match an
 * identity type and number. tanggallahir is "yyyy-MM-dd".
 */
public class RemittanceCustomerInfo {

    @SerializedName("response")
    private String response;
    @SerializedName("data")
    private List<Data> data = null;

    public String getResponse() {
        return response;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data {
        /**
         * identitas_id and nomor_identitas are separate keys, matching the identity type and
         * number that the lookup uses.
         */
        @SerializedName("identitas_id")
        private String identitasId;
        @SerializedName("nomor_identitas")
        private String nomorIdentitas;
        @SerializedName("nama")
        private String nama;
        @SerializedName("tempatlahir")
        private String tempatlahir;
        /**
         * Gson leaves it a String in the format above; convert it with a matching parser before
         * doing any date arithmetic.
         */
        @SerializedName("tanggallahir")
        private String tanggallahir;
        @SerializedName("notelp")
        private String notelp;
        @SerializedName("warganegara")
        private String warganegara;
        @SerializedName("pekerjaan")
        private String pekerjaan;
        @SerializedName("alamat")
        private String alamat;
        /**
         * rt and rw stay text, so a value such as "001" keeps its leading zeros.
         */
        @SerializedName("rt")
        private String rt;
        @SerializedName("rw")
        private String rw;
        /**
         * desa through propinsi are independent keys, and nothing here checks that they agree.
         */
        @SerializedName("desa")
        private String desa;
        @SerializedName("kecamatan")
        private String kecamatan;
        @SerializedName("kota")
        private String kota;
        @SerializedName("propinsi")
        private String propinsi;
        @SerializedName("kodepos")
        private String kodepos;

        public String getIdentitasId() {
            return identitasId;
        }

        public String getNomorIdentitas() {
            return nomorIdentitas;
        }

        public String getNama() {
            return nama;
        }

        public String getTempatlahir() {
            return tempatlahir;
        }

        public String getTanggallahir() {
            return tanggallahir;
        }

        public String getNotelp() {
            return notelp;
        }

        public String getWarganegara() {
            return warganegara;
        }

        public String getPekerjaan() {
            return pekerjaan;
        }

        public String getAlamat() {
            return alamat;
        }

        public String getRt() {
            return rt;
        }

        public String getRw() {
            return rw;
        }

        public String getDesa() {
            return desa;
        }

        public String getKecamatan() {
            return kecamatan;
        }

        public String getKota() {
            return kota;
        }

        public String getPropinsi() {
            return propinsi;
        }

        public String getKodepos() {
            return kodepos;
        }
    }
}
