/*
 * Maps one JSON object of string values onto a plain Gson bean: a version string, a link, an info
 * text, a uri, two cert strings and fifty-five keys ending in Endpoint or Enpoint. Gson fills the
 * fields through their @SerializedName keys when the object is parsed, and the rest of the program
 * reads them back through the getters. The 61-argument constructor is the other way in. It assigns
 * each parameter to the field of the same name in declaration order, so code that builds a Version
 * by hand must pass the values in exactly that order. Every member is a String and nothing is
 * validated, so any value may be null or empty.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson's default reflective parsing creates instances
 * without running the constructor below. Any key missing from the parsed JSON, or given as null,
 * leaves its field null. The class overrides neither equals nor hashCode, so two instances holding
 * the same values compare unequal. A setter call changes the value for every holder of the same
 * instance.
 */
public class Version {

    @SerializedName("version")
    @Expose
    private String version;
    /**
     * This is the only key that differs from its field name. The JSON must spell it LinkApp with a
     * capital L, because Gson matches keys case-sensitively; a lowercase linkApp key in the input
     * would leave this field null.
     */
    @SerializedName("LinkApp")
    @Expose
    private String linkApp;
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * This is a plain String, not java.net.URI, so no parsing or format check happens when Gson
     * fills it or when the constructor stores it.
     */
    @SerializedName("uri")
    @Expose
    private String uri;
    /**
     * The key and the field both keep the underscore, and the accessors follow it as getCert_api
     * and setCert_api. Renaming the field alone would not change the JSON key, which stays pinned
     * by the annotation.
     */
    @SerializedName("cert_api")
    @Expose
    private String cert_api;
    /**
     * This is argument 6 of the constructor, directly after cert_api. Both are Strings, so
     * swapping the two in a constructor call compiles silently and only shows up as each value
     * landing in the other field.
     */
    @SerializedName("cert_remmit")
    @Expose
    private String cert_remmit;
    /**
     * This is the first of five keys starting with nusantara, at constructor positions 7 to 11.
     * transferNusantaraEndpoint, at position 30, has the same word at its end instead and is
     * declared apart from them.
     */
    @SerializedName("nusantaraCustomerSaveEndpoint")
    @Expose
    private String nusantaraCustomerSaveEndpoint;
    @SerializedName("nusantaraFindDesaEndpoint")
    @Expose
    private String nusantaraFindDesaEndpoint;
    @SerializedName("nusantaraCustomerInfoEndpoint")
    @Expose
    private String nusantaraCustomerInfoEndpoint;
    @SerializedName("nusantaraListBankEndpoint")
    @Expose
    private String nusantaraListBankEndpoint;
    /**
     * This is argument 11 of the constructor. It is distinct from inquiryGameEndpoint at 26 and
     * inquiryEndpoint at 44, and each of the three is read from its own key.
     */
    @SerializedName("nusantaraInquiryAccountEndpoint")
    @Expose
    private String nusantaraInquiryAccountEndpoint;
    @SerializedName("listAllPromoEndpoint")
    @Expose
    private String listAllPromoEndpoint;
    /**
     * This is argument 13 of the constructor and is separate from travelBookingEndpoint at
     * position 33. The two names differ only by Schedule, so a value passed to the wrong slot goes
     * unnoticed.
     */
    @SerializedName("travelBookingScheduleEndpoint")
    @Expose
    private String travelBookingScheduleEndpoint;
    @SerializedName("travelCekScheduleEndpoint")
    @Expose
    private String travelCekScheduleEndpoint;
    @SerializedName("kaiCekScheduleEndpoint")
    @Expose
    private String kaiCekScheduleEndpoint;
    @SerializedName("listStasiunEndpoint")
    @Expose
    private String listStasiunEndpoint;
    @SerializedName("menuAllEndpoint")
    @Expose
    private String menuAllEndpoint;
    @SerializedName("cekStatusEndpoint")
    @Expose
    private String cekStatusEndpoint;
    @SerializedName("faqEndpoint")
    @Expose
    private String faqEndpoint;
    @SerializedName("menuListTravelTujuanEndpoint")
    @Expose
    private String menuListTravelTujuanEndpoint;
    @SerializedName("menuAgenTravelEndpoint")
    @Expose
    private String menuAgenTravelEndpoint;
    /**
     * The JSON key is spelled kursiScheduleEnpoint and must match the incoming key character for
     * character. Changing the annotation would make Gson leave this field null for input that uses
     * this spelling. It is constructor argument 22.
     */
    @SerializedName("kursiScheduleEnpoint")
    @Expose
    private String kursiScheduleEnpoint;
    @SerializedName("menuGasEndpoint")
    @Expose
    private String menuGasEndpoint;
    /**
     * This is argument 24, distinct from kaiBookingEndpoint at argument 32 and
     * kaiCekScheduleEndpoint at argument 15.
     */
    @SerializedName("kaiBookingScheduleEndpoint")
    @Expose
    private String kaiBookingScheduleEndpoint;
    @SerializedName("listGameEndpoint")
    @Expose
    private String listGameEndpoint;
    @SerializedName("inquiryGameEndpoint")
    @Expose
    private String inquiryGameEndpoint;
    @SerializedName("detailGameEndpoint")
    @Expose
    private String detailGameEndpoint;
    /**
     * deleteMessageEndpoint (28), detailMessageEndpoint (29) and messageEndpoint (41) are three
     * separate keys. The constructor places the delete and detail ones next to each other but far
     * from the plain message one.
     */
    @SerializedName("deleteMessageEndpoint")
    @Expose
    private String deleteMessageEndpoint;
    @SerializedName("detailMessageEndpoint")
    @Expose
    private String detailMessageEndpoint;
    /**
     * This is argument 30 of the constructor, between detailMessageEndpoint and termsEndpoint
     * rather than beside the other nusantara keys at 7 to 11.
     */
    @SerializedName("transferNusantaraEndpoint")
    @Expose
    private String transferNusantaraEndpoint;
    @SerializedName("termsEndpoint")
    @Expose
    private String termsEndpoint;
    @SerializedName("kaiBookingEndpoint")
    @Expose
    private String kaiBookingEndpoint;
    @SerializedName("travelBookingEndpoint")
    @Expose
    private String travelBookingEndpoint;
    /**
     * This is argument 34. paymentEndpoint at 43 is a different key, so the two hold independent
     * values.
     */
    @SerializedName("unipinPaymentEndpoint")
    @Expose
    private String unipinPaymentEndpoint;
    /**
     * This is argument 35, two slots before purchasePulsaEndpoint at 37, with kewajibanEndpoint at
     * 36 between them.
     */
    @SerializedName("purchaseDevPulsaEndpoint")
    @Expose
    private String purchaseDevPulsaEndpoint;
    @SerializedName("kewajibanEndpoint")
    @Expose
    private String kewajibanEndpoint;
    @SerializedName("purchasePulsaEndpoint")
    @Expose
    private String purchasePulsaEndpoint;
    @SerializedName("listDenomEndpoint")
    @Expose
    private String listDenomEndpoint;
    @SerializedName("listProviderEndpoint")
    @Expose
    private String listProviderEndpoint;
    /**
     * denomEndpoint (40) and listDenomEndpoint (38) are separate keys with separate values, and
     * nothing in this class derives one from the other.
     */
    @SerializedName("denomEndpoint")
    @Expose
    private String denomEndpoint;
    @SerializedName("messageEndpoint")
    @Expose
    private String messageEndpoint;
    @SerializedName("tvkabelEndpoint")
    @Expose
    private String tvkabelEndpoint;
    @SerializedName("paymentEndpoint")
    @Expose
    private String paymentEndpoint;
    @SerializedName("inquiryEndpoint")
    @Expose
    private String inquiryEndpoint;
    @SerializedName("menuTelcoEndpoint")
    @Expose
    private String menuTelcoEndpoint;
    @SerializedName("menuPdamEndpoint")
    @Expose
    private String menuPdamEndpoint;
    @SerializedName("menuPbbEndpoint")
    @Expose
    private String menuPbbEndpoint;
    @SerializedName("menuFinanceEndpoint")
    @Expose
    private String menuFinanceEndpoint;
    /**
     * This is argument 49 of the constructor. Like every field, it holds whatever string the JSON
     * supplied, with no check on its form.
     */
    @SerializedName("tokenfcmEndpoint")
    @Expose
    private String tokenfcmEndpoint;
    @SerializedName("loginEndpoint")
    @Expose
    private String loginEndpoint;
    @SerializedName("mainMenuEndpoint")
    @Expose
    private String mainMenuEndpoint;
    /**
     * depositRequestEndpoint (52), detilDepositRequestEndpoint (53), listDepositRequestEndpoint
     * (54) and nondepositRequestEndpoint (55) form a run of four adjacent constructor arguments,
     * so an off-by-one in a call shifts all four values.
     */
    @SerializedName("depositRequestEndpoint")
    @Expose
    private String depositRequestEndpoint;
    @SerializedName("detilDepositRequestEndpoint")
    @Expose
    private String detilDepositRequestEndpoint;
    @SerializedName("listDepositRequestEndpoint")
    @Expose
    private String listDepositRequestEndpoint;
    @SerializedName("nondepositRequestEndpoint")
    @Expose
    private String nondepositRequestEndpoint;
    @SerializedName("profileEndpoint")
    @Expose
    private String profileEndpoint;
    @SerializedName("changePasswordEndpoint")
    @Expose
    private String changePasswordEndpoint;

    /**
     * The last four fields, at constructor positions 58 to 61, follow the same key-equals-name
     * pattern as the fields above them.
     */
    @SerializedName("debitKreditEndpoint")
    @Expose
    private String debitKreditEndpoint;

    @SerializedName("pantauanSetorEndpoint")
    @Expose
    private String pantauanSetorEndpoint;

    @SerializedName("reportDetilEndpoint")
    @Expose
    private String reportDetilEndpoint;

    @SerializedName("rekapPerUserEndpoint")
    @Expose
    private String rekapPerUserEndpoint;

    /**
     * Takes 61 Strings positionally and assigns each to the field of the same name, in declaration
     * order. For example, the first argument becomes version, the sixth cert_remmit and the
     * sixty-first rekapPerUserEndpoint. Because every parameter is a String, passing them out of
     * order still compiles. No argument is checked, so null or empty strings are stored as given.
     */
    public Version(String version, String linkApp, String info, String uri, String cert_api, String cert_remmit,
                   String nusantaraCustomerSaveEndpoint, String nusantaraFindDesaEndpoint, String nusantaraCustomerInfoEndpoint,
                   String nusantaraListBankEndpoint, String nusantaraInquiryAccountEndpoint, String listAllPromoEndpoint,
                   String travelBookingScheduleEndpoint, String travelCekScheduleEndpoint, String kaiCekScheduleEndpoint,
                   String listStasiunEndpoint, String menuAllEndpoint, String cekStatusEndpoint,
                   String faqEndpoint, String menuListTravelTujuanEndpoint, String menuAgenTravelEndpoint,
                   String kursiScheduleEnpoint, String menuGasEndpoint, String kaiBookingScheduleEndpoint,
                   String listGameEndpoint, String inquiryGameEndpoint, String detailGameEndpoint,
                   String deleteMessageEndpoint, String detailMessageEndpoint, String transferNusantaraEndpoint, String termsEndpoint,
                   String kaiBookingEndpoint, String travelBookingEndpoint, String unipinPaymentEndpoint, String purchaseDevPulsaEndpoint, String kewajibanEndpoint,
                   String purchasePulsaEndpoint, String listDenomEndpoint, String listProviderEndpoint, String denomEndpoint,
                   String messageEndpoint, String tvkabelEndpoint, String paymentEndpoint, String inquiryEndpoint,
                   String menuTelcoEndpoint, String menuPdamEndpoint, String menuPbbEndpoint, String menuFinanceEndpoint,
                   String tokenfcmEndpoint, String loginEndpoint, String mainMenuEndpoint, String depositRequestEndpoint,
                   String detilDepositRequestEndpoint, String listDepositRequestEndpoint,
                   String nondepositRequestEndpoint, String profileEndpoint,
                   String changePasswordEndpoint, String debitKreditEndpoint,
                   String pantauanSetorEndpoint, String reportDetilEndpoint, String rekapPerUserEndpoint) {
        // The assignment order mirrors the parameter order, which mirrors the field order. Adding
        // a field means adding a parameter, an assignment and an accessor pair, and every caller
        // of this constructor must then pass one more argument at the matching position.
        this.version = version;
        this.linkApp = linkApp;
        this.info = info;
        this.uri = uri;
        this.cert_api = cert_api;
        this.cert_remmit = cert_remmit;
        this.nusantaraCustomerSaveEndpoint = nusantaraCustomerSaveEndpoint;
        this.nusantaraFindDesaEndpoint = nusantaraFindDesaEndpoint;
        this.nusantaraCustomerInfoEndpoint = nusantaraCustomerInfoEndpoint;
        this.nusantaraListBankEndpoint = nusantaraListBankEndpoint;
        this.nusantaraInquiryAccountEndpoint = nusantaraInquiryAccountEndpoint;
        this.listAllPromoEndpoint = listAllPromoEndpoint;
        this.travelBookingScheduleEndpoint = travelBookingScheduleEndpoint;
        this.travelCekScheduleEndpoint = travelCekScheduleEndpoint;
        this.kaiCekScheduleEndpoint = kaiCekScheduleEndpoint;
        this.listStasiunEndpoint = listStasiunEndpoint;
        this.menuAllEndpoint = menuAllEndpoint;
        this.cekStatusEndpoint = cekStatusEndpoint;
        this.faqEndpoint = faqEndpoint;
        this.menuListTravelTujuanEndpoint = menuListTravelTujuanEndpoint;
        this.menuAgenTravelEndpoint = menuAgenTravelEndpoint;
        // The parameter and the field both use the Enpoint spelling, so the JSON key, field,
        // parameter and accessors all agree with one another.
        this.kursiScheduleEnpoint = kursiScheduleEnpoint;
        this.menuGasEndpoint = menuGasEndpoint;
        this.kaiBookingScheduleEndpoint = kaiBookingScheduleEndpoint;
        this.listGameEndpoint = listGameEndpoint;
        this.inquiryGameEndpoint = inquiryGameEndpoint;
        this.detailGameEndpoint = detailGameEndpoint;
        this.deleteMessageEndpoint = deleteMessageEndpoint;
        this.detailMessageEndpoint = detailMessageEndpoint;
        this.transferNusantaraEndpoint = transferNusantaraEndpoint;
        this.termsEndpoint = termsEndpoint;
        this.kaiBookingEndpoint = kaiBookingEndpoint;
        this.travelBookingEndpoint = travelBookingEndpoint;
        this.unipinPaymentEndpoint = unipinPaymentEndpoint;
        this.purchaseDevPulsaEndpoint = purchaseDevPulsaEndpoint;
        this.kewajibanEndpoint = kewajibanEndpoint;
        this.purchasePulsaEndpoint = purchasePulsaEndpoint;
        this.listDenomEndpoint = listDenomEndpoint;
        this.listProviderEndpoint = listProviderEndpoint;
        this.denomEndpoint = denomEndpoint;
        this.messageEndpoint = messageEndpoint;
        this.tvkabelEndpoint = tvkabelEndpoint;
        this.paymentEndpoint = paymentEndpoint;
        this.inquiryEndpoint = inquiryEndpoint;
        this.menuTelcoEndpoint = menuTelcoEndpoint;
        this.menuPdamEndpoint = menuPdamEndpoint;
        this.menuPbbEndpoint = menuPbbEndpoint;
        this.menuFinanceEndpoint = menuFinanceEndpoint;
        this.tokenfcmEndpoint = tokenfcmEndpoint;
        this.loginEndpoint = loginEndpoint;
        this.mainMenuEndpoint = mainMenuEndpoint;
        this.depositRequestEndpoint = depositRequestEndpoint;
        this.detilDepositRequestEndpoint = detilDepositRequestEndpoint;
        this.listDepositRequestEndpoint = listDepositRequestEndpoint;
        this.nondepositRequestEndpoint = nondepositRequestEndpoint;
        this.profileEndpoint = profileEndpoint;
        this.changePasswordEndpoint = changePasswordEndpoint;
        this.debitKreditEndpoint = debitKreditEndpoint;
        this.pantauanSetorEndpoint = pantauanSetorEndpoint;
        this.reportDetilEndpoint = reportDetilEndpoint;
        // After this last assignment every field holds its argument, so a hand-built Version has
        // no field left at its default unless a null was passed in.
        this.rekapPerUserEndpoint = rekapPerUserEndpoint;
    }

    /**
     * Returns the stored value as is. For a Gson-parsed instance it is null when the JSON had no
     * version key.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Setters replace the value without any check, so null is accepted. The change is visible to
     * every part of the program holding this same instance.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the value Gson took from the capitalised LinkApp key, or the second constructor
     * argument.
     */
    public String getLinkApp() {
        return linkApp;
    }

    public void setLinkApp(String linkApp) {
        this.linkApp = linkApp;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the raw string. A caller that wants a URI object has to parse it and handle a null
     * or malformed value itself.
     */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * The accessor names keep the field's underscore. Gson reads and writes the field directly, so
     * these accessors play no part in parsing.
     */
    public String getCert_api() {
        return cert_api;
    }

    public void setCert_api(String cert_api) {
        this.cert_api = cert_api;
    }

    public String getCert_remmit() {
        return cert_remmit;
    }

    public void setCert_remmit(String cert_remmit) {
        this.cert_remmit = cert_remmit;
    }

    public String getNusantaraCustomerSaveEndpoint() {
        return nusantaraCustomerSaveEndpoint;
    }

    public void setNusantaraCustomerSaveEndpoint(String nusantaraCustomerSaveEndpoint) {
        this.nusantaraCustomerSaveEndpoint = nusantaraCustomerSaveEndpoint;
    }

    public String getNusantaraFindDesaEndpoint() {
        return nusantaraFindDesaEndpoint;
    }

    public void setNusantaraFindDesaEndpoint(String nusantaraFindDesaEndpoint) {
        this.nusantaraFindDesaEndpoint = nusantaraFindDesaEndpoint;
    }

    public String getNusantaraCustomerInfoEndpoint() {
        return nusantaraCustomerInfoEndpoint;
    }

    public void setNusantaraCustomerInfoEndpoint(String nusantaraCustomerInfoEndpoint) {
        this.nusantaraCustomerInfoEndpoint = nusantaraCustomerInfoEndpoint;
    }

    public String getNusantaraListBankEndpoint() {
        return nusantaraListBankEndpoint;
    }

    public void setNusantaraListBankEndpoint(String nusantaraListBankEndpoint) {
        this.nusantaraListBankEndpoint = nusantaraListBankEndpoint;
    }

    public String getNusantaraInquiryAccountEndpoint() {
        return nusantaraInquiryAccountEndpoint;
    }

    public void setNusantaraInquiryAccountEndpoint(String nusantaraInquiryAccountEndpoint) {
        this.nusantaraInquiryAccountEndpoint = nusantaraInquiryAccountEndpoint;
    }

    public String getListAllPromoEndpoint() {
        return listAllPromoEndpoint;
    }

    public void setListAllPromoEndpoint(String listAllPromoEndpoint) {
        this.listAllPromoEndpoint = listAllPromoEndpoint;
    }

    public String getTravelBookingScheduleEndpoint() {
        return travelBookingScheduleEndpoint;
    }

    public void setTravelBookingScheduleEndpoint(String travelBookingScheduleEndpoint) {
        this.travelBookingScheduleEndpoint = travelBookingScheduleEndpoint;
    }

    public String getTravelCekScheduleEndpoint() {
        return travelCekScheduleEndpoint;
    }

    public void setTravelCekScheduleEndpoint(String travelCekScheduleEndpoint) {
        this.travelCekScheduleEndpoint = travelCekScheduleEndpoint;
    }

    public String getKaiCekScheduleEndpoint() {
        return kaiCekScheduleEndpoint;
    }

    public void setKaiCekScheduleEndpoint(String kaiCekScheduleEndpoint) {
        this.kaiCekScheduleEndpoint = kaiCekScheduleEndpoint;
    }

    public String getListStasiunEndpoint() {
        return listStasiunEndpoint;
    }

    public void setListStasiunEndpoint(String listStasiunEndpoint) {
        this.listStasiunEndpoint = listStasiunEndpoint;
    }

    public String getMenuAllEndpoint() {
        return menuAllEndpoint;
    }

    public void setMenuAllEndpoint(String menuAllEndpoint) {
        this.menuAllEndpoint = menuAllEndpoint;
    }

    public String getCekStatusEndpoint() {
        return cekStatusEndpoint;
    }

    public void setCekStatusEndpoint(String cekStatusEndpoint) {
        this.cekStatusEndpoint = cekStatusEndpoint;
    }

    public String getFaqEndpoint() {
        return faqEndpoint;
    }

    public void setFaqEndpoint(String faqEndpoint) {
        this.faqEndpoint = faqEndpoint;
    }

    public String getMenuListTravelTujuanEndpoint() {
        return menuListTravelTujuanEndpoint;
    }

    public void setMenuListTravelTujuanEndpoint(String menuListTravelTujuanEndpoint) {
        this.menuListTravelTujuanEndpoint = menuListTravelTujuanEndpoint;
    }

    public String getMenuAgenTravelEndpoint() {
        return menuAgenTravelEndpoint;
    }

    public void setMenuAgenTravelEndpoint(String menuAgenTravelEndpoint) {
        this.menuAgenTravelEndpoint = menuAgenTravelEndpoint;
    }

    /**
     * The accessor pair keeps the Enpoint spelling of the field, so calls must use
     * getKursiScheduleEnpoint and setKursiScheduleEnpoint.
     */
    public String getKursiScheduleEnpoint() {
        return kursiScheduleEnpoint;
    }

    public void setKursiScheduleEnpoint(String kursiScheduleEnpoint) {
        this.kursiScheduleEnpoint = kursiScheduleEnpoint;
    }

    public String getMenuGasEndpoint() {
        return menuGasEndpoint;
    }

    public void setMenuGasEndpoint(String menuGasEndpoint) {
        this.menuGasEndpoint = menuGasEndpoint;
    }

    /**
     * Returns constructor argument 24, not the value that getKaiBookingEndpoint returns.
     */
    public String getKaiBookingScheduleEndpoint() {
        return kaiBookingScheduleEndpoint;
    }

    public void setKaiBookingScheduleEndpoint(String kaiBookingScheduleEndpoint) {
        this.kaiBookingScheduleEndpoint = kaiBookingScheduleEndpoint;
    }

    public String getListGameEndpoint() {
        return listGameEndpoint;
    }

    public void setListGameEndpoint(String listGameEndpoint) {
        this.listGameEndpoint = listGameEndpoint;
    }

    public String getInquiryGameEndpoint() {
        return inquiryGameEndpoint;
    }

    public void setInquiryGameEndpoint(String inquiryGameEndpoint) {
        this.inquiryGameEndpoint = inquiryGameEndpoint;
    }

    public String getDetailGameEndpoint() {
        return detailGameEndpoint;
    }

    public void setDetailGameEndpoint(String detailGameEndpoint) {
        this.detailGameEndpoint = detailGameEndpoint;
    }

    public String getDeleteMessageEndpoint() {
        return deleteMessageEndpoint;
    }

    public void setDeleteMessageEndpoint(String deleteMessageEndpoint) {
        this.deleteMessageEndpoint = deleteMessageEndpoint;
    }

    public String getDetailMessageEndpoint() {
        return detailMessageEndpoint;
    }

    public void setDetailMessageEndpoint(String detailMessageEndpoint) {
        this.detailMessageEndpoint = detailMessageEndpoint;
    }

    public String getTransferNusantaraEndpoint() {
        return transferNusantaraEndpoint;
    }

    public void setTransferNusantaraEndpoint(String transferNusantaraEndpoint) {
        this.transferNusantaraEndpoint = transferNusantaraEndpoint;
    }

    public String getTermsEndpoint() {
        return termsEndpoint;
    }

    public void setTermsEndpoint(String termsEndpoint) {
        this.termsEndpoint = termsEndpoint;
    }

    /**
     * Returns kaiBookingEndpoint, the 32nd constructor argument, which is independent of the
     * schedule value above.
     */
    public String getKaiBookingEndpoint() {
        return kaiBookingEndpoint;
    }

    public void setKaiBookingEndpoint(String kaiBookingEndpoint) {
        this.kaiBookingEndpoint = kaiBookingEndpoint;
    }

    public String getTravelBookingEndpoint() {
        return travelBookingEndpoint;
    }

    public void setTravelBookingEndpoint(String travelBookingEndpoint) {
        this.travelBookingEndpoint = travelBookingEndpoint;
    }

    public String getUnipinPaymentEndpoint() {
        return unipinPaymentEndpoint;
    }

    public void setUnipinPaymentEndpoint(String unipinPaymentEndpoint) {
        this.unipinPaymentEndpoint = unipinPaymentEndpoint;
    }

    public String getPurchaseDevPulsaEndpoint() {
        return purchaseDevPulsaEndpoint;
    }

    public void setPurchaseDevPulsaEndpoint(String purchaseDevPulsaEndpoint) {
        this.purchaseDevPulsaEndpoint = purchaseDevPulsaEndpoint;
    }

    public String getKewajibanEndpoint() {
        return kewajibanEndpoint;
    }

    public void setKewajibanEndpoint(String kewajibanEndpoint) {
        this.kewajibanEndpoint = kewajibanEndpoint;
    }

    public String getPurchasePulsaEndpoint() {
        return purchasePulsaEndpoint;
    }

    public void setPurchasePulsaEndpoint(String purchasePulsaEndpoint) {
        this.purchasePulsaEndpoint = purchasePulsaEndpoint;
    }

    /**
     * getListDenomEndpoint and getDenomEndpoint return independent values. A null or empty one
     * does not fall back to the other.
     */
    public String getListDenomEndpoint() {
        return listDenomEndpoint;
    }

    public void setListDenomEndpoint(String listDenomEndpoint) {
        this.listDenomEndpoint = listDenomEndpoint;
    }

    public String getListProviderEndpoint() {
        return listProviderEndpoint;
    }

    public void setListProviderEndpoint(String listProviderEndpoint) {
        this.listProviderEndpoint = listProviderEndpoint;
    }

    public String getDenomEndpoint() {
        return denomEndpoint;
    }

    public void setDenomEndpoint(String denomEndpoint) {
        this.denomEndpoint = denomEndpoint;
    }

    public String getMessageEndpoint() {
        return messageEndpoint;
    }

    public void setMessageEndpoint(String messageEndpoint) {
        this.messageEndpoint = messageEndpoint;
    }

    public String getTvkabelEndpoint() {
        return tvkabelEndpoint;
    }

    public void setTvkabelEndpoint(String tvkabelEndpoint) {
        this.tvkabelEndpoint = tvkabelEndpoint;
    }

    /**
     * Returns the plain payment key, which is separate from the value returned by
     * getUnipinPaymentEndpoint.
     */
    public String getPaymentEndpoint() {
        return paymentEndpoint;
    }

    public void setPaymentEndpoint(String paymentEndpoint) {
        this.paymentEndpoint = paymentEndpoint;
    }

    public String getInquiryEndpoint() {
        return inquiryEndpoint;
    }

    public void setInquiryEndpoint(String inquiryEndpoint) {
        this.inquiryEndpoint = inquiryEndpoint;
    }

    public String getMenuTelcoEndpoint() {
        return menuTelcoEndpoint;
    }

    public void setMenuTelcoEndpoint(String menuTelcoEndpoint) {
        this.menuTelcoEndpoint = menuTelcoEndpoint;
    }

    public String getMenuPdamEndpoint() {
        return menuPdamEndpoint;
    }

    public void setMenuPdamEndpoint(String menuPdamEndpoint) {
        this.menuPdamEndpoint = menuPdamEndpoint;
    }

    public String getMenuPbbEndpoint() {
        return menuPbbEndpoint;
    }

    public void setMenuPbbEndpoint(String menuPbbEndpoint) {
        this.menuPbbEndpoint = menuPbbEndpoint;
    }

    public String getMenuFinanceEndpoint() {
        return menuFinanceEndpoint;
    }

    public void setMenuFinanceEndpoint(String menuFinanceEndpoint) {
        this.menuFinanceEndpoint = menuFinanceEndpoint;
    }

    public String getTokenfcmEndpoint() {
        return tokenfcmEndpoint;
    }

    public void setTokenfcmEndpoint(String tokenfcmEndpoint) {
        this.tokenfcmEndpoint = tokenfcmEndpoint;
    }

    /**
     * Like every getter, this may return null for a parsed instance, so a caller building a
     * request from it has to handle that case itself.
     */
    public String getLoginEndpoint() {
        return loginEndpoint;
    }

    public void setLoginEndpoint(String loginEndpoint) {
        this.loginEndpoint = loginEndpoint;
    }

    public String getMainMenuEndpoint() {
        return mainMenuEndpoint;
    }

    public void setMainMenuEndpoint(String mainMenuEndpoint) {
        this.mainMenuEndpoint = mainMenuEndpoint;
    }

    public String getDepositRequestEndpoint() {
        return depositRequestEndpoint;
    }

    public void setDepositRequestEndpoint(String depositRequestEndpoint) {
        this.depositRequestEndpoint = depositRequestEndpoint;
    }

    public String getDetilDepositRequestEndpoint() {
        return detilDepositRequestEndpoint;
    }

    public void setDetilDepositRequestEndpoint(String detilDepositRequestEndpoint) {
        this.detilDepositRequestEndpoint = detilDepositRequestEndpoint;
    }

    public String getListDepositRequestEndpoint() {
        return listDepositRequestEndpoint;
    }

    public void setListDepositRequestEndpoint(String listDepositRequestEndpoint) {
        this.listDepositRequestEndpoint = listDepositRequestEndpoint;
    }

    public String getNondepositRequestEndpoint() {
        return nondepositRequestEndpoint;
    }

    public void setNondepositRequestEndpoint(String nondepositRequestEndpoint) {
        this.nondepositRequestEndpoint = nondepositRequestEndpoint;
    }

    public String getProfileEndpoint() {
        return profileEndpoint;
    }

    public void setProfileEndpoint(String profileEndpoint) {
        this.profileEndpoint = profileEndpoint;
    }

    public String getChangePasswordEndpoint() {
        return changePasswordEndpoint;
    }

    public void setChangePasswordEndpoint(String changePasswordEndpoint) {
        this.changePasswordEndpoint = changePasswordEndpoint;
    }
    /**
     * Starts the last four accessor pairs, which match the fields declared after the blank lines
     * above and behave like every other pair, with no check or conversion.
     */
    public String getDebitKreditEndpoint() {
        return debitKreditEndpoint;
    }

    public void setDebitKreditEndpoint(String debitKreditEndpoint) {
        this.debitKreditEndpoint = debitKreditEndpoint;
    }

    public String getPantauanSetorEndpoint() {
        return pantauanSetorEndpoint;
    }

    public void setPantauanSetorEndpoint(String pantauanSetorEndpoint) {
        this.pantauanSetorEndpoint = pantauanSetorEndpoint;
    }

    public String getReportDetilEndpoint() {
        return reportDetilEndpoint;
    }

    public void setReportDetilEndpoint(String reportDetilEndpoint) {
        this.reportDetilEndpoint = reportDetilEndpoint;
    }

    public String getRekapPerUserEndpoint() {
        return rekapPerUserEndpoint;
    }

    /**
     * This is the last setter. Like the others, it stores the value as given and returns nothing,
     * so setter calls cannot be chained.
     */
    public void setRekapPerUserEndpoint(String rekapPerUserEndpoint) {
        this.rekapPerUserEndpoint = rekapPerUserEndpoint;
    }
}
