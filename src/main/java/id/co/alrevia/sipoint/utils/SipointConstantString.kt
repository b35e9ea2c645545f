/*
 * Central table of string constants: short lookup keys, a preference name, and relative server
 * paths for each feature's requests. All of them sit in a companion object as const val, so
 * callers read them as SipointConstantString.NAME without creating an instance.
 */
package id.co.alrevia.sipoint.utils

class SipointConstantString {
    /**
     * const val values are inlined at compile time into every place that reads them, so a changed
     * value only reaches code that is recompiled.
     */
    companion object {
        /**
         * From here down to HELPER_GAME_DIALOG the values are plain lookup keys, apart from
         * GAMETOPUP.
         */
        const val JENIS_PRINTER = "jenis_printer"
        const val NAMA_PRINTER = "nama_printer"
        const val URI = "uri"

        const val FIRSTRUN = "firstrun"
        const val STATE_PROMO = "state_promo"
        const val SHARED_PREF_NAME = "SharedPrefManager"
        const val TOKEN_FCM = "token_fcm"
        const val AMOUNT = "amount"
        const val CERT_REMMIT = "cert_remmit"
        const val CERT_API = "cert_api"
        const val LINKAPP = "linkapp"
        const val VERSION = " version"
        const val NAMAPP = "namapp"
        const val IDSETOR = "idsetor"
        const val IDPP = "idpp"
        const val USERNAME = "username"
        const val PASSWORD = "password"
        const val SALDO = "saldo"
        const val INFO = "info"
        const val RESPONSE = "response"
        const val UNIQUE = "unique"
        const val PRODUCT_USERNAME = "username"
        const val PRODUCT_TOKEN = "product_token"
        const val PRODUCT_CODE = "product_code"
        const val PRODUCT_NAME = "product_name"
        const val PRODUCT_DENOM = "product_denom"
        const val PRODUCT_DENOM_NAME = "product_denom_name"
        const val PRODUCT_REFERENCE = "product_reference"
        const val PRODUCT = "product"
        const val PRODUCT_ICON = "product_icon"
        /**
         * Differs in shape from the keys around it: an uppercase, hyphen-separated code rather
         * than a lowercase key.
         */
        const val GAMETOPUP = "TELE-UNIPIN-TOPUP"
        const val JENISPRINTER = "jenis"
        const val PILIHPRINTER = "pilih"
        const val HELPER_GAME_DIALOG = "helper_game_dialog"

        /**
         * Each endpoint is a relative path of the form Segment/action with no leading slash, so it
         * only becomes a full address once joined to a base address.
         */
        const val loginEndpoint = "Auth/login"
        const val tokenfcmEndpoint = "Content/register_token_fcm"
        const val changePasswordEndpoint = "Auth/chgpwd"
        const val profileEndpoint = "Content/profile"
        const val messageEndpoint = "Content/message"
        const val detailMessageEndpoint = "Content/get_message"
        const val deleteMessageEndpoint = "Content/delete_message"
        const val termsEndpoint = "Content2/syarat"
        const val mainMenuEndpoint = "Content/menu_new"
        const val menuAllEndpoint = "Content/menu_all"
        const val menuTelcoEndpoint = "Produk/menu_telco"
        const val tvkabelEndpoint = "Produk/menu_tv"
        const val menuPdamEndpoint = "Content/menu_pdam"
        const val menuFinanceEndpoint = "Content/menu_finance"
        const val menuPbbEndpoint = "Produk/menu_pbb"
        const val menuGasEndpoint = "Produk/menu_gas"
        const val listProviderEndpoint = "Produk/list_provider"
        const val listDenomEndpoint = "Produk/list_denom"
        const val listAllPromoEndpoint = "Produk/list_all_promo"
        /**
         * cek_status sits under the Trx segment together with payment and inquiry further down,
         * not under Content.
         */
        const val cekStatusEndpoint = "Trx/cek_status"
        const val denomEndpoint = "Content/denom"
        const val paymentEndpoint = "Trx/payment"
        /**
         * These are two paths for the same pulsa purchase that differ only in the Purchase versus
         * Purchase_dev segment, so choosing one decides which server handler receives the request.
         */
        const val purchasePulsaEndpoint = "Purchase/pulsa"
        const val purchaseDevPulsaEndpoint = "Purchase_dev/pulsa"
        const val inquiryEndpoint = "Trx/inquiry"
        const val reportDetilEndpoint = "Content/report_detil"
        const val rekapPerUserEndpoint = "Content/rekap_peruser"
        const val pantauanSetorEndpoint = "Content/pantauansetor"
        const val debitKreditEndpoint = "Debitkredit/mutasi"
        const val depositRequestEndpoint = "Content/deposit_request"
        const val listDepositRequestEndpoint = "Content/list_deposit_request"
        const val faqEndpoint = "Content/faq"
        /**
         * The Unipin paths cover game listing and detail, then inquiry and payment.
         */
        const val listGameEndpoint = "Unipin/list_game"
        const val detailGameEndpoint = "Unipin/detail"
        const val unipinPaymentEndpoint = "Unipin/payment"
        const val inquiryGameEndpoint = "Unipin/inquiry"
        /**
         * Travel_tele here and Kai_tele below expose the same booking_schedule, booking_payment
         * and cek_schedule actions under different segments.
         */
        const val menuListTravelTujuanEndpoint = "Travel_tele/travel_list_tujuan"
        const val menuAgenTravelEndpoint = "Travel_tele/travel_agen"
        const val travelBookingScheduleEndpoint = "Travel_tele/booking_schedule"
        const val travelBookingEndpoint = "Travel_tele/booking_payment"
        const val travelCekScheduleEndpoint = "Travel_tele/cek_schedule"
        const val kursiScheduleEnpoint = "Travel_tele/kursi_schedule"
        const val listStasiunEndpoint = "Kai_tele/list_stasiun"
        const val kaiBookingScheduleEndpoint = "Kai_tele/booking_schedule"
        const val kaiBookingEndpoint = "Kai_tele/booking_payment"
        const val kaiCekScheduleEndpoint = "Kai_tele/cek_schedule"
        const val detilDepositRequestEndpoint = "Content/detil_deposit_request"
        const val kewajibanEndpoint = "Content/list_kewajiban_request"
        const val nondepositRequestEndpoint = "Produk/nondeposit_request"
        /**
         * The Nusantara paths cover the bank list, account inquiry, customer save and info,
         * finddesa lookup, and account transfer.
         */
        const val nusantaraListBankEndpoint = "Nusantara/listbank"
        const val nusantaraInquiryAccountEndpoint = "Nusantara/inquiryAccount"
        const val nusantaraCustomerSaveEndpoint = "Nusantara/customerSave"
        const val nusantaraCustomerInfoEndpoint = "Nusantara/customerinfo"
        const val nusantaraFindDesaEndpoint = "Nusantara/finddesa"
        const val transferNusantaraEndpoint = "Nusantara/transferAccount"
    }
}
