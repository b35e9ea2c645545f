package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a payment or purchase: the response code, the receipt text (fields joined by "|") and
 * the transaction id.
 */
public class Payment {

    @SerializedName("response")
    private String response;

    /**
     * Split on "|" before printing. String.split drops trailing empty parts, so the number of
     * fields can vary.
     */
    @SerializedName("infoStruk")
    private String infoStruk;

    @SerializedName("trxid")
    private String trxid;

    public String getResponse() {
        return response;
    }

    public String getInfoStruk() {
        return infoStruk;
    }

    public String getTrxid() {
        return trxid;
    }
}
