/*
 * Maps a JSON reply with the keys "response", "cust_id" and "identitas_id" onto three String
 * fields; with no declared constructor the implicit no-argument one is used, and fields left unset
 * stay null.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  CostumerSaveRemit
{

    @SerializedName("response")
    @Expose
    private String response;

    @Expose
    @SerializedName("cust_id")
    private String custId;
    @Expose
    @SerializedName("identitas_id")
    private String identitasId;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getIdentitasId() {
        return identitasId;
    }

    public void setIdentitasId(String identitasId) {
        this.identitasId = identitasId;
    }
}
