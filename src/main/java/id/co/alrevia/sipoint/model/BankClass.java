/*
 * Holds a parsed JSON reply as a tree of plain objects that Gson fills through the @SerializedName
 * keys. The top level carries "response", "saldo" and one "datas" object. That object holds a
 * "tiket_info" object and a "bank" array, and each bank entry holds its own "tutor" array. Bank,
 * Datas, Tutor and TiketInfo are non-static inner classes, so code that builds them by hand needs
 * an enclosing BankClass instance. BankUtama and BankTutorial are static, carry no JSON
 * annotations and are filled through their constructors or public fields. Nothing here checks or
 * derives values; each accessor reads or replaces one field.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankClass {

    @Expose
    @SerializedName("response")
    private String response;

    /**
     * Unlike "datas" in TiketDepositAktif, this key maps to a single object, so a reply whose
     * "datas" is a JSON array fails to parse into this class.
     */
    @Expose
    @SerializedName("datas")
    private BankClass.Datas datas;

    /**
     * Boxed, so a missing "saldo" key leaves null rather than 0; callers that unbox it must check
     * for null first.
     */
    @Expose
    @SerializedName("saldo")
    private Integer saldo;


    public BankClass(String response, Datas datas, Integer saldo) {
        this.response = response;
        this.datas = datas;
        this.saldo = saldo;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Datas getDatas() {
        return datas;
    }

    public void setDatas(Datas datas) {
        this.datas = datas;
    }

    public Integer getSaldo() {
        return saldo;
    }

    public void setSaldo(Integer saldo) {
        this.saldo = saldo;
    }

    /**
     * Static nested, so it can be created without a BankClass instance; its fields parallel those
     * of Bank but have no JSON key mapping.
     */
    public static class BankUtama{
        public String image;
        public String atasNama;
        public String noRek;

        public BankUtama(String image, String atasNama, String noRek) {
            this.image = image;
            this.atasNama = atasNama;
            this.noRek = noRek;
        }
    }

    /**
     * Static counterpart of Tutor holding text and image; like BankUtama, nothing maps it to JSON
     * keys.
     */
    public static class BankTutorial{
        public String text;
        public String image;

        public BankTutorial(String text, String image) {
            this.text = text;
            this.image = image;
        }
    }

    /**
     * Inner (non-static) class: outside BankClass's own instance methods it has to be created as
     * outer.new Bank(...).
     */
    public class Bank {

        @Expose
        @SerializedName("img_bank")
        private String imgBank;
        @Expose
        @SerializedName("atas_nama")
        private String atasNama;
        @Expose
        @SerializedName("no_rek")
        private String noRek;
        /**
         * The explicit null equals the default; a bank entry without "tutor" leaves this null, not
         * an empty list, so callers of getTutor must check before iterating.
         */
        @Expose
        @SerializedName("tutor")
        private List<BankClass.Tutor> tutor = null;


        public Bank(String imgBank, String atasNama, String noRek, List<Tutor> tutor) {
            this.imgBank = imgBank;
            this.atasNama = atasNama;
            this.noRek = noRek;
            this.tutor = tutor;
        }

        public String getImgBank() {
            return imgBank;
        }

        public void setImgBank(String imgBank) {
            this.imgBank = imgBank;
        }

        public String getAtasNama() {
            return atasNama;
        }

        public void setAtasNama(String atasNama) {
            this.atasNama = atasNama;
        }

        public String getNoRek() {
            return noRek;
        }

        public void setNoRek(String noRek) {
            this.noRek = noRek;
        }

        public List<Tutor> getTutor() {
            return tutor;
        }

        public void setTutor(List<Tutor> tutor) {
            this.tutor = tutor;
        }
    }

    public class Datas {

        @Expose
        @SerializedName("tiket_info")
        private BankClass.TiketInfo tiketInfo;
        /**
         * Each array element becomes one Bank; an empty array gives an empty list and a missing
         * key gives null.
         */
        @Expose
        @SerializedName("bank")
        private List<BankClass.Bank> bank = null;

        public Datas(TiketInfo tiketInfo, List<Bank> bank) {
            this.tiketInfo = tiketInfo;
            this.bank = bank;
        }

        public TiketInfo getTiketInfo() {
            return tiketInfo;
        }

        public void setTiketInfo(TiketInfo tiketInfo) {
            this.tiketInfo = tiketInfo;
        }

        public List<Bank> getBank() {
            return bank;
        }

        public void setBank(List<Bank> bank) {
            this.bank = bank;
        }
    }

    public class Tutor {

        @Expose
        @SerializedName("img_num")
        private String imgNum;
        @Expose
        @SerializedName("txt")
        private String txt;

        public Tutor(String imgNum, String txt) {
            this.imgNum = imgNum;
            this.txt = txt;
        }

        public String getImgNum() {
            return imgNum;
        }

        public void setImgNum(String imgNum) {
            this.imgNum = imgNum;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }

    /**
     * Mixes types: tiket_id and total must be JSON numbers that fit an int, while nominal and the
     * two dt_ fields are kept as the text received.
     */
    public class TiketInfo {

        @Expose
        @SerializedName("tiket_id")
        private Integer tiketId;
        @Expose
        @SerializedName("nominal")
        private String nominal;
        @Expose
        @SerializedName("total")
        private Integer total;
        @Expose
        @SerializedName("dt_proses")
        private String dtProses;
        @Expose
        @SerializedName("dt_expired")
        private String dtExpired;

        public TiketInfo(Integer tiketId, String nominal, Integer total, String dtProses, String dtExpired) {
            this.tiketId = tiketId;
            this.nominal = nominal;
            this.total = total;
            this.dtProses = dtProses;
            this.dtExpired = dtExpired;
        }

        public Integer getTiketId() {
            return tiketId;
        }

        public void setTiketId(Integer tiketId) {
            this.tiketId = tiketId;
        }

        public String getNominal() {
            return nominal;
        }

        public void setNominal(String nominal) {
            this.nominal = nominal;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public String getDtProses() {
            return dtProses;
        }

        public void setDtProses(String dtProses) {
            this.dtProses = dtProses;
        }

        public String getDtExpired() {
            return dtExpired;
        }

        public void setDtExpired(String dtExpired) {
            this.dtExpired = dtExpired;
        }
    }
}
