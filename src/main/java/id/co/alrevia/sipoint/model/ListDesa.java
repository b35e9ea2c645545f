/*
 * Maps a JSON reply holding a "response" string and a "dataDesa" array, and each element becomes
 * one DataDesa with six String fields, from "id" and "kode" through "propinsi". There is no logic
 * beyond the accessors, and the list getter returns the held reference, so edits made through it
 * change this object.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListDesa {

    /**
     * The key keeps the camel-case spelling "dataDesa", unlike the snake-case keys inside each
     * element; a missing key leaves null.
     */
    @SerializedName("dataDesa")
    @Expose
    private List<DataDesa> dataDesa = null;
    @SerializedName("response")
    @Expose
    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public List<DataDesa> getDataDesa() {
        return dataDesa;
    }

    public void setDataDesa(List<DataDesa> dataDesa) {
        this.dataDesa = dataDesa;
    }

    /**
     * Non-static inner class; its implicit constructor takes the enclosing ListDesa, so building
     * one by hand needs an outer instance.
     */
    public class DataDesa {

        /**
         * Declared as String, so a numeric JSON id is held as its text.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("kode")
        @Expose
        private String kode;
        @SerializedName("desa_kel")
        @Expose
        private String desaKel;
        @SerializedName("kecamatan")
        @Expose
        private String kecamatan;
        @SerializedName("kab_kota")
        @Expose
        private String kabKota;
        @SerializedName("propinsi")
        @Expose
        private String propinsi;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public String getDesaKel() {
            return desaKel;
        }

        public void setDesaKel(String desaKel) {
            this.desaKel = desaKel;
        }

        public String getKecamatan() {
            return kecamatan;
        }

        public void setKecamatan(String kecamatan) {
            this.kecamatan = kecamatan;
        }

        public String getKabKota() {
            return kabKota;
        }

        public void setKabKota(String kabKota) {
            this.kabKota = kabKota;
        }

        public String getPropinsi() {
            return propinsi;
        }

        public void setPropinsi(String propinsi) {
            this.propinsi = propinsi;
        }
    }
}
