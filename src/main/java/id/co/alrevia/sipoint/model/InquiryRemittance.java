/*
 * Maps a JSON reply with "response", "respid", "saldo" and a "respdata" array, and each array
 * element becomes one Respdatum carrying the beneficiary keys, "amount", "adminbank" and
 * "display". The layout matches PaymentRemittance, except that this Respdatum has "display" where
 * that one has "struk", and this outer class lacks "idpp". The two Respdatum types are still
 * distinct, so neither can be passed where the other is expected.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InquiryRemittance {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("respid")
    @Expose
    private String respid;
    /**
     * Null when the key is absent and empty when the array is empty, so callers must tell the two
     * apart before indexing.
     */
    @SerializedName("respdata")
    @Expose
    private List<Respdatum> respdata = null;
    /**
     * Must be a JSON number that fits an int, or parsing of the whole reply fails; an absent key
     * gives null.
     */
    @SerializedName("saldo")
    @Expose
    private Integer saldo;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getRespid() {
        return respid;
    }

    public void setRespid(String respid) {
        this.respid = respid;
    }

    public List<Respdatum> getRespdata() {
        return respdata;
    }

    public void setRespdata(List<Respdatum> respdata) {
        this.respdata = respdata;
    }

    public Integer getSaldo() {
        return saldo;
    }

    public void setSaldo(Integer saldo) {
        this.saldo = saldo;
    }

    /**
     * Non-static inner class with only the implicit constructor, so an instance built by hand
     * needs an enclosing InquiryRemittance.
     */
    public class Respdatum {

        @SerializedName("beneficiary_acc")
        @Expose
        private String beneficiaryAcc;
        @SerializedName("beneficiary_name")
        @Expose
        private String beneficiaryName;
        @SerializedName("beneficiary_bank")
        @Expose
        private String beneficiaryBank;
        /**
         * Kept as text, like adminbank, so any arithmetic on these values needs the caller to
         * parse them first.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("adminbank")
        @Expose
        private String adminbank;
        @SerializedName("display")
        @Expose
        private String display;

        public String getBeneficiaryAcc() {
            return beneficiaryAcc;
        }

        public void setBeneficiaryAcc(String beneficiaryAcc) {
            this.beneficiaryAcc = beneficiaryAcc;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public String getBeneficiaryBank() {
            return beneficiaryBank;
        }

        public void setBeneficiaryBank(String beneficiaryBank) {
            this.beneficiaryBank = beneficiaryBank;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAdminbank() {
            return adminbank;
        }

        public void setAdminbank(String adminbank) {
            this.adminbank = adminbank;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

    }

}
