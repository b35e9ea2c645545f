/*
 * Gson reads the bank list reply into a status text and a list of DataBank entries, each holding
 * an id and a name.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the remittance bank list (Nusantara/listbank): each bank's id and name.
 */
public class ListBankRemittance {

    @SerializedName("response")
    private String response;
    /**
     * Starts null, so a reply without dataBank leaves the list null rather than empty.
     */
    @SerializedName("dataBank")
    private List<DataBank> dataBank = null;

    public String getResponse() {
        return response;
    }

    public List<DataBank> getDataBank() {
        return dataBank;
    }

    /**
     * Both id and nama are kept as the text received.
     */
    public class DataBank {
        @SerializedName("id")
        private String id;
        @SerializedName("nama")
        private String nama;

        public String getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }
    }
}
