/*
 * Maps a JSON reply with "response", "idpp", "respid", "saldo" and a "respdata" array, and each
 * element becomes one Respdatum carrying the beneficiary keys, "amount", "adminbank" and "struk".
 * It shares its shape with InquiryRemittance, apart from "idpp" here and "struk" in place of
 * "display". The classes are nonetheless unrelated types, so code handling both needs separate
 * paths.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentRemittance {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("idpp")
    @Expose
    private String idpp;
    @SerializedName("respid")
    @Expose
    private String respid;
    /**
     * A missing key gives null and an empty array gives an empty list; check both before indexing.
     */
    @SerializedName("respdata")
    @Expose
    private List<Respdatum> respdata = null;
    /**
     * Boxed, so it is null when absent; a value that doesn't fit an int makes parsing of the whole
     * reply fail.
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

    public String getIdpp() {
        return idpp;
    }

    public void setIdpp(String idpp) {
        this.idpp = idpp;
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
     * Non-static inner class with only the implicit constructor, which needs an enclosing
     * PaymentRemittance.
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
         * amount and adminbank are text, so they must be parsed before any arithmetic.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("adminbank")
        @Expose
        private String adminbank;
        /**
         * Held as one String exactly as received; nothing here splits or formats it.
         */
        @SerializedName("struk")
        @Expose
        private String struk;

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

        public String getStruk() {
            return struk;
        }

        public void setStruk(String struk) {
            this.struk = struk;
        }

    }

}
