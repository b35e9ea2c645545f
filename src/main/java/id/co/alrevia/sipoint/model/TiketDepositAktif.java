/*
 * Maps a JSON reply with "response", "saldo", "ossekarang" and a "datas" array, and each element
 * becomes one Data row. A row holds "id_tiket", "tanggal_request", "jam_request", "nominal",
 * "total", "status" and "dt_expired", all as text. In BankClass "datas" is a single object, but
 * here it must be an array. The outer class has one all-field constructor, and Data has only the
 * implicit one.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TiketDepositAktif {

    @Expose
    @SerializedName("response")
    private String response;
    @Expose
    @SerializedName("datas")
    private List<Data> datas = null;
    @Expose
    @SerializedName("saldo")
    private Integer saldo;
    /**
     * The JSON key is the all lower-case "ossekarang" while the field is osSekarang; renaming the
     * field leaves the mapping intact, but changing the annotation breaks it.
     */
    @Expose
    @SerializedName("ossekarang")
    private String osSekarang;


    /**
     * Positional; stores the references as given, with no copy of the list.
     */
    public TiketDepositAktif(String response, List<Data> datas, Integer saldo, String osSekarang) {
        this.response = response;
        this.datas = datas;
        this.saldo = saldo;
        this.osSekarang = osSekarang;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public List<Data> getDatas() {
        return datas;
    }

    public void setDatas(List<Data> datas) {
        this.datas = datas;
    }

    public Integer getSaldo() {
        return saldo;
    }

    public void setSaldo(Integer saldo) {
        this.saldo = saldo;
    }

    public String getOsSekarang() {
        return osSekarang;
    }

    public void setOsSekarang(String osSekarang) {
        this.osSekarang = osSekarang;
    }

    public class Data {

        /**
         * The field is named id but reads the "id_tiket" key, so a reply that carries a plain "id"
         * key leaves it null.
         */
        @Expose
        @SerializedName("id_tiket")
        private String id;
        @Expose
        @SerializedName("tanggal_request")
        private String tanggalRequest;
        @Expose
        @SerializedName("jam_request")
        private String jamRequest;
        @Expose
        @SerializedName("nominal")
        private String nominal;
        /**
         * total is text here, while TiketInfo in BankClass reads its "total" as an Integer.
         */
        @Expose
        @SerializedName("total")
        private String total;
        /**
         * status is kept as raw text; nothing here limits it to known values.
         */
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("dt_expired")
        private String dtExpired;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTanggalRequest() {
            return tanggalRequest;
        }

        public void setTanggalRequest(String tanggalRequest) {
            this.tanggalRequest = tanggalRequest;
        }

        public String getJamRequest() {
            return jamRequest;
        }

        public void setJamRequest(String jamRequest) {
            this.jamRequest = jamRequest;
        }

        public String getDtExpired() {
            return dtExpired;
        }

        public void setDtExpired(String dtExpired) {
            this.dtExpired = dtExpired;
        }

        public String getNominal() {
            return nominal;
        }

        public void setNominal(String nominal) {
            this.nominal = nominal;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
