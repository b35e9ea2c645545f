/*
 * Shows a confirmation dialog for one bill or purchase inquiry, then sends the payment or purchase
 * request after a second confirmation. The "dialog" argument selects one setup method. That method
 * reads positional "dataN" strings, parses a JSON list of bill lines with Gson, builds a label
 * block with orange-highlighted values, sums a total and binds the pay button. Confirming posts a
 * pipe-joined request through MySingleton. A "SWT:0000" reply opens PaymentActivity with the
 * receipt; any other reply dismisses this dialog and shows an error. Setup runs in
 * onActivityCreated, after onViewCreated has bound the views and initObject has created the shared
 * helpers.
 */
package id.co.alrevia.sipoint.ui.inquiry;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;
import com.squareup.picasso.Picasso;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.adapter.RecycleViewAdapter;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.Inquiry;
import id.co.alrevia.sipoint.model.Payment;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The fields are shared by every setup branch and request method. Each branch overwrites only the
 * ones it uses, so a field's meaning depends on which "dialog" kind was shown.
 */
public class InquiryDialog extends DialogFragment {


    SharedPrefManager sharedPrefManager;
    JsonObject value;
    /**
     * Used only by the prepaid branch: nominal comes from the "data7" int argument, and total is
     * nominal plus the admin fee.
     */
    Integer nominal, total;
    SpannableString colorText;
    Intent intent;
    Version version;
    View view;
    TextView title,tvTotalTagihan, firstData, totalTitle;
    /**
     * Bill lines parsed from the JSON argument. They feed the RecyclerView adapter, the total, and
     * in some branches the header values taken from the first element.
     */
    List<Inquiry.RespData> respdatums;
    /**
     * Parts of the API request, rebuilt on every request. UUID wraps the stored device id, PPID is
     * the stored credential string, and UDATA is the pipe-joined payload.
     */
    String UUID, PPID, UDATA, idpel;
    String nometer_idpel, nama, rp_admin, tarifdaya, nomorregistrasi, namatransaksi, tanggalregistrasi, respdata, keterangan, respid;
    /**
     * Starts at 0. Each setup branch adds every parsed line once and then shows the sum in
     * tvTotalTagihan.
     */
    Integer totalTagihan = 0;
    RecyclerView recyclerView;
    String branch, noTelp, blth;
    Gson gson;
    /**
     * Plain text of the header block. Highlight spans are placed by searching this string for each
     * value, so it must contain every value that is highlighted.
     */
    String dataInquiry;
    Payment payment;
    String icon;
    Button bayar, cancel;
    MySingleton mySingleton;
    LibraryPackageManager libraryPackageManager;
    ImageView image;
    NestedScrollView scrollView;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * input arrives through getArguments().
     */
    public InquiryDialog() {}

    /**
     * Supplies the dialog style that DialogFragment applies when it creates the dialog window.
     */
    @Override
    public int getTheme() {return R.style.DialogTheme;}

    /**
     * Inflates the layout without attaching it; the fragment framework attaches the returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_inquiry_dialog, container, false);
        return view;
    }

    /**
     * Binds every view that the setup methods write to. This runs before onActivityCreated, so the
     * fields are set before any setup branch uses them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstData = view.findViewById(R.id.firstData);
        tvTotalTagihan = view.findViewById(R.id.tvTotalTagihan);
        bayar = view.findViewById(R.id.btn_positif);
        cancel = view.findViewById(R.id.btn_negatif);
        recyclerView = view.findViewById(R.id.rc_inq);
        title = view.findViewById(R.id.title);
        image = view.findViewById(R.id.iv_postpaid);
        scrollView = view.findViewById(R.id.scroll);
        totalTitle = view.findViewById(R.id.text);
    }

    /**
     * Order matters here. initObject must create gson, sharedPrefManager and the other helpers
     * before setupViewInquiry parses JSON and binds listeners that use them, and listener() needs
     * the dialog window that exists by this point.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // idpel is read only here and is forwarded to PaymentActivity in response(); no setup
        // branch reads it.
        if (getArguments() != null) {
            idpel         = getArguments().getString("idpel");
        }
        initObject();
        setupViewInquiry();
        listener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart so the animation applies once the dialog window exists; the null checks
        // skip it when the fragment is not shown as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimations_SmileWindow);
    }

    /**
     * Dispatches to one setup method by the "dialog" argument. An unrecognised value matches no
     * case, so the layout keeps its inflated defaults and the pay button gets no listener.
     */
    private void setupViewInquiry() {
        if (getArguments() != null) {
            // Switching on a String throws NullPointerException when "dialog" is missing, so
            // callers must always supply it.
            switch (requireArguments().getString("dialog")) {
                case "prepaid":
                    prepaid();
                    break;
                case "postpaid":
                    postpaid();
                    break;
                case "nontaglis":
                    nontaglis();
                    break;
                case "telco":
                    telco();
                    break;
                case "pdam":
                    pdam();
                    break;
                case "pbb":
                    pbb();
                    break;
                case "bpjs":
                    bpjs();
                    break;
                case "m_finance":
                    mFinance();
                    break;
                case "tv":
                    tv();
                    break;
                case "tagihan":
                    // Only this branch takes an icon URL from the arguments; every other branch
                    // loads a fixed image path under server_url.
                    icon = getArguments().getString("icon");
                    tagihan(icon);
                    break;
            }
        }
    }

    /**
     * Multifinance setup. It reads the customer fields from data…data8, lists the bill lines in
     * the RecyclerView, highlights the header values, sums getTotal() over the lines and binds the
     * pay button with kdProduk uppercased.
     */
    private void mFinance(){
        title.setText("MultiFinance");
        Picasso.get()
                .load(getString(R.string.server_url) + "icon_android/multifinance.png")
                .placeholder(R.drawable.ic_loading)
                .resize(170, 170)
                .into(image);
        // Argument keys are positional. Here "data" holds the customer number, "data2" the name,
        // "data3" and "data4" the two dated fields, "data6" the JSON line list and "data8" the
        // response id; "data5" is read but not displayed.
        nometer_idpel   = getArguments().getString("data");
        nama            = getArguments().getString("data2");
        rp_admin        = getArguments().getString("data3");
        tarifdaya       = getArguments().getString("data4");
        nomorregistrasi = getArguments().getString("data5");
        respdata        = getArguments().getString("data6");
        respid          = getArguments().getString("data8");

        // Gson needs the TypeToken to keep the ArrayList's element type at runtime. A null
        // respdata yields null, and the later loop would then throw.
        respdatums = gson.fromJson(respdata, new TypeToken<ArrayList<Inquiry.RespData>>(){}.getType());

        recyclerView.setVisibility(View.VISIBLE);
        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter content
        // changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new RecycleViewAdapter(getActivity(), respdatums, "multifinance"));

        // Labels are padded with spaces so the colons line up in the header block. Each value is
        // concatenated as is, so a null argument appears as the text "null".
        dataInquiry = "\tNo Pelanggan : " + nometer_idpel + "\n" +
                "\tNama         : " + nama + "\n" +
                "\tJatuh Tempo  : " + rp_admin + "\n" +
                "\tPeriode      : " + tarifdaya;
        colorText = new SpannableString(dataInquiry);
        // Each span covers the first occurrence of the value in dataInquiry, from indexOf to
        // indexOf plus length. indexOf and length throw NullPointerException when the value is
        // null, so every highlighted value must be non-null.
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nometer_idpel), dataInquiry.indexOf(nometer_idpel)+nometer_idpel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nama), dataInquiry.indexOf(nama)+nama.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(rp_admin), dataInquiry.indexOf(rp_admin)+rp_admin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(tarifdaya), dataInquiry.indexOf(tarifdaya)+tarifdaya.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstData.setText(colorText);

        // Adds each line's getTotal() to the shared accumulator, which starts at 0.
        for (Inquiry.RespData tagihan : respdatums) {
            totalTagihan = totalTagihan + tagihan.getTotal();
        }
        // The Indonesian locale groups thousands with dots. For example, lines totalling 150000
        // display as "Rp 150.000".
        tvTotalTagihan.setText("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(totalTagihan));

        String kdProduk = requireArguments().getString("kdProduk").toUpperCase();
        // The request uses the uppercased kdProduk, but the title strips text from the raw one.
        // For example, "TELE-ABC-FINANCE" loses "TELE" to give "-ABC-FINANCE", loses the dashes to
        // give "ABCFINANCE", is unchanged by the "BKUL" removal, and loses "FINANCE" to leave
        // "Bayar Tagihan ABC".
        bayar.setOnClickListener(new ButtonBayarClicked(kdProduk, "Bayar Tagihan "+ requireArguments().getString("kdProduk").replace("TELE", "").replace("-", "").replace("BKUL","").replace("FINANCE",""), "", nometer_idpel, respid));
    }

    /**
     * PBB setup. Unlike the other branches, the customer number and name come from the first
     * parsed line instead of separate arguments, so the list must hold at least one element or
     * get(0) throws IndexOutOfBoundsException.
     */
    private void pbb(){
        title.setText("PBB");
        Picasso.get()
                .load(getString(R.string.server_url) + "icon_android/pbb.png")
                .placeholder(R.drawable.ic_loading)
                .resize(170, 170)
                .into(image);

        // In this branch "data" is the response id and "data2" is the JSON line list.
        respid      = getArguments().getString("data");
        respdata    = getArguments().getString("data2");

        respdatums = gson.fromJson(respdata, new TypeToken<ArrayList<Inquiry.RespData>>(){}.getType());
        nometer_idpel   = respdatums.get(0).getCustno();
        nama            = respdatums.get(0).getNama();
        // A null keterangan is replaced with "" so the concatenation, the indexOf search and the
        // length() call below do not meet a null.
        if (respdatums.get(0).getKeterangan() != null) {
            keterangan = respdatums.get(0).getKeterangan();
        } else {
            keterangan = "";
        }

        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new RecycleViewAdapter(getActivity(), respdatums, "pbb"));

        dataInquiry = "\tNo Pelanggan : " + nometer_idpel + "\n" +
                "\tNama         : " + nama + "\n" +
                "\tKeterangan   :  " + keterangan;
        colorText = new SpannableString(dataInquiry);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nometer_idpel), dataInquiry.indexOf(nometer_idpel)+nometer_idpel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nama), dataInquiry.indexOf(nama)+nama.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(keterangan), dataInquiry.indexOf(keterangan)+keterangan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstData.setText(colorText);

        for (Inquiry.RespData tagihan : respdatums) {
            totalTagihan = totalTagihan + tagihan.getTotal();
        }
        tvTotalTagihan.setText("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(totalTagihan));

        // The product code is the uppercased kdProduk argument, and the payment id is the customer
        // number taken from the first line.
        bayar.setOnClickListener(new ButtonBayarClicked(requireArguments().getString("kdProduk").toUpperCase(), "Bayar Tagihan PBB", "", nometer_idpel, respid));
    }

    /**
     * Pay-button listener that captures one product code, confirmation title, customer id and
     * response id at bind time. Each setup branch can therefore send its own payload through the
     * shared hitApiPayment flow.
     */
    private class ButtonBayarClicked implements View.OnClickListener {
        String kdProduk, msg, response, nometer_idpel, respid;

        ButtonBayarClicked(String kdProduk, String msg, String response, String nometer_idpel, String respid) {
            this.kdProduk           = kdProduk;
            this.msg                = msg;
            this.response           = response;
            this.nometer_idpel      = nometer_idpel;
            this.respid             = respid;
        }

        /**
         * A second, non-cancelable confirmation opens before any request is sent, so the user must
         * choose pay or cancel explicitly.
         */
        @Override
        public void onClick(View view) {
            MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .setTitle(msg)
                    .setMessage(getResources().getString(R.string.payment_message2))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.pay), R.drawable.ic_wallet_filled_money_tool, new AbstractDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // The confirmation is dismissed before the request starts, so the
                            // loading indicator shown by hitApiPayment is the only overlay.
                            dialogInterface.dismiss();
                            hitApiPayment();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.cancel), R.drawable.ic_cancel,
                            new AbstractDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                    .build();
            mDialog.show();
        }

        /**
         * Sends the payment request. The reply is first checked for "SWT:0000" here and then
         * parsed fully in response(), which opens the receipt screen or shows the error.
         */
        private void hitApiPayment() {
            libraryPackageManager.loadingShow("Loading...", msg, getActivity());
            // Device identity has the form "tele-android-" + stored device id + "-indonesia"; it
            // is rebuilt on every request.
            UUID = "tele-android-"+ sharedPrefManager.loadUniqueDevice() + "-indonesia";
            PPID = sharedPrefManager.loadUserPass();
            // Payload format is code|customer|respid. For prepaid, respid already carries
            // "|nominal", giving for example "TELE-PLN-PREPAID|123|R1|20000".
            UDATA = kdProduk + "|" + nometer_idpel + "|" + respid;

            // The base URI comes from the version cached in initObject, while the certificate and
            // endpoint path come from a fresh loadVersion() call.
            mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri()+sharedPrefManager.loadVersion().getPaymentEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(libraryPackageManager.TAG_SUCCESS, UDATA);
                    Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
                    value = gson.fromJson(response.toString(), JsonObject.class);
                    // JsonElement.toString() returns JSON text with quotes, so the quotes are
                    // removed before comparing with the success code. If the reply has no
                    // "response" key, get returns null and this line throws.
                    if (value.get("response").toString().replace("\"", "").equals("SWT:0000")) {
                        response(response.toString());
                    } else {
                        // On a non-success code the dialog and loading indicator close, and the
                        // message is shown with any "KILLME:" prefix removed.
                        dismiss();
                        libraryPackageManager.loadingDismiss();
                        libraryPackageManager.errorShow(value.get("response").toString().replace("\"", "").replace("KILLME:", ""), getActivity());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Unlike hitApiPurchase, this error path does not dismiss the inquiry dialog,
                    // so it stays on screen after a network or server error.
                    libraryPackageManager.onError(error, getActivity());
                    libraryPackageManager.loadingDismiss();
                }
            });
        }
    }

    /**
     * BPJS setup. Branch, account number, phone and period come from the arguments, while the name
     * and admin fee come from the first parsed line, which must exist.
     */
    private void bpjs(){
        title.setText("BPJS");
        Picasso.get()
                .load(getString(R.string.server_url) + "icon_android/bpjs.png")
                .placeholder(R.drawable.ic_loading)
                .resize(170, 170)
                .into(image);

        // This branch uses its own key order: "data" is the branch, "data2" the account number,
        // "data3" the response id, "data4" the phone, "data5" the period and "data8" the JSON line
        // list.
        respid          = getArguments().getString("data3");
        branch          = getArguments().getString("data");
        nometer_idpel   = getArguments().getString("data2");
        noTelp          = getArguments().getString("data4");
        blth            = getArguments().getString("data5");
        respdata        = getArguments().getString("data8");
        respdatums      = gson.fromJson(respdata, new TypeToken<ArrayList<Inquiry.RespData>>(){}.getType());

        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new RecycleViewAdapter(getActivity(), respdatums, "bpjs"));

        dataInquiry = "\tBranch     : " + branch + "\n" +
                "\tNo.VA      : " + nometer_idpel + "\n" +
                "\tNama       : " + respdatums.get(0).getCustname() + "\n" +
                "\tNo.Telp    : " + noTelp + "\n" +
                "\tPeriode    : " + blth + "\n" +
                "\tAdmin Bank : " + respdatums.get(0).getAdmin();
        colorText = new SpannableString(dataInquiry);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(branch), dataInquiry.indexOf(branch)+branch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nometer_idpel), dataInquiry.indexOf(nometer_idpel)+nometer_idpel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(respdatums.get(0).getCustname()), dataInquiry.indexOf(respdatums.get(0).getCustname())+respdatums.get(0).getCustname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(noTelp), dataInquiry.indexOf(noTelp)+noTelp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(blth), dataInquiry.indexOf(blth)+blth.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getAdmin() is converted with toString() for the search because the header text holds its
        // string form after concatenation.
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(respdatums.get(0).getAdmin().toString()), dataInquiry.indexOf(respdatums.get(0).getAdmin().toString())+respdatums.get(0).getAdmin().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstData.setText(colorText);

        for (Inquiry.RespData tagihan : respdatums) {
            // This total differs from the other branches: it adds amount plus admin per line
            // instead of getTotal(). For example, two lines of 50000 with admin 2500 each give
            // 105000.
            totalTagihan = totalTagihan + (tagihan.getAmount() + tagihan.getAdmin());
        }
        tvTotalTagihan.setText("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(totalTagihan));

        // The product code is fixed here rather than taken from the kdProduk argument.
        bayar.setOnClickListener(new ButtonBayarClicked("TELE-BPJS-KS", "Bayar Tagihan BPJS", "", nometer_idpel, respid));
    }

    /**
     * Cable TV setup. Only the customer number and name are shown in the header, and the bill
     * lines are listed and summed by getTotal().
     */
    private void tv(){
        title.setText("Tv Kabel");
        Picasso.get()
                .load(getString(R.string.server_url) + "icon_android/tv-kabel.png")
                .placeholder(R.drawable.ic_loading)
                .resize(170, 170)
                .into(image);
        nometer_idpel   = getArguments().getString("data");
        nama            = getArguments().getString("data2");
        respdata        = getArguments().getString("data6");
        // "data4" is the response id and "data6" the JSON list; "data3" and "data5" are not read
        // in this branch.
        respid          = getArguments().getString("data4");

        respdatums = gson.fromJson(respdata, new TypeToken<ArrayList<Inquiry.RespData>>(){}.getType());

        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new RecycleViewAdapter(getActivity(), respdatums, "tv"));

        dataInquiry = "\tNo Pelanggan   : " + nometer_idpel + "\n" +
                "\tNama           : " + nama;
        colorText = new SpannableString(dataInquiry);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nometer_idpel), dataInquiry.indexOf(nometer_idpel)+nometer_idpel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nama), dataInquiry.indexOf(nama)+nama.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstData.setText(colorText);

        for (Inquiry.RespData tagihan : respdatums) {
            totalTagihan = totalTagihan + tagihan.getTotal();
        }
        tvTotalTagihan.setText("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(totalTagihan));

        String kdProduk = requireArguments().getString("kdProduk").toUpperCase();
        // The request code is "TELE-TV-" followed by the uppercased kdProduk. For example,
        // kdProduk "abc" becomes "TELE-TV-ABC".
        bayar.setOnClickListener(new ButtonBayarClicked("TELE-TV-"+kdProduk, "Bayar Tagihan Tv Kabel", "", nometer_idpel, respid));
    }

    /**
     * PDAM setup. It reads the same argument keys as mFinance but labels "data3", "data4" and
     * "data5" as address, tariff and meter reading.
     */
    private void pdam(){
        title.setText("PDAM");
        Picasso.get()
                .load(getString(R.string.server_url) + "icon_android/pdam.png")
                .placeholder(R.drawable.ic_loading)
                .resize(170, 170)
                .into(image);

        nometer_idpel   = getArguments().getString("data");
        nama            = getArguments().getString("data2");
        rp_admin        = getArguments().getString("data3");
        tarifdaya       = getArguments().getString("data4");
        nomorregistrasi = getArguments().getString("data5");
        respdata        = getArguments().getString("data6");
        respid          = getArguments().getString("data8");

        respdatums = gson.fromJson(respdata, new TypeToken<ArrayList<Inquiry.RespData>>(){}.getType());

        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new RecycleViewAdapter(getActivity(), respdatums, "pdam"));

        // All five header values are highlighted below, so each of them must be non-null.
        dataInquiry = "\tNo Pelanggan : " + nometer_idpel + "\n" +
                "\tNama         : " + nama + "\n" +
                "\tAlamat       : " + rp_admin + "\n" +
                "\tTarif        : " + tarifdaya + "\n" +
                "\tStan         : " + nomorregistrasi;
        colorText = new SpannableString(dataInquiry);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nometer_idpel), dataInquiry.indexOf(nometer_idpel)+nometer_idpel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nama), dataInquiry.indexOf(nama)+nama.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(rp_admin), dataInquiry.indexOf(rp_admin)+rp_admin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(tarifdaya), dataInquiry.indexOf(tarifdaya)+tarifdaya.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nomorregistrasi), dataInquiry.indexOf(nomorregistrasi)+nomorregistrasi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstData.setText(colorText);

        for (Inquiry.RespData tagihan : respdatums) {
            totalTagihan = totalTagihan + tagihan.getTotal();
        }
        tvTotalTagihan.setText("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(totalTagihan));

        String pdam = requireArguments().getString("kdProduk").toUpperCase();
        // The title takes the raw kdProduk, removes "TELE" and turns dashes into spaces. For
        // example, "TELE-PDAM-XYZ" gives "Bayar Tagihan PDAM XYZ", and the leading dash supplies
        // the space after "Tagihan".
        bayar.setOnClickListener(new ButtonBayarClicked(pdam, "Bayar Tagihan"+ requireArguments().getString("kdProduk").replace("TELE", "").replace("-", " "), "", nometer_idpel, respid));
    }

    /**
     * Telco setup. It shows the customer number and name, lists and sums the lines, and prefixes
     * the uppercased kdProduk with "TELE-TELCO-" for the request.
     */
    private void telco(){
        title.setText("Telco");
        Picasso.get()
                .load(getString(R.string.server_url) + "icon_android/telco.png")
                .placeholder(R.drawable.ic_loading)
                .resize(170, 170)
                .into(image);

        nometer_idpel   = getArguments().getString("data");
        nama            = getArguments().getString("data2");
        respdata        = getArguments().getString("data3");
        respid          = getArguments().getString("data4");

        respdatums = gson.fromJson(respdata, new TypeToken<ArrayList<Inquiry.RespData>>(){}.getType());

        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new RecycleViewAdapter(getActivity(), respdatums, "telco"));

        dataInquiry = "\tNo Pelanggan : " + nometer_idpel + "\n" +
                "\tNama         : " + nama;
        colorText = new SpannableString(dataInquiry);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nometer_idpel), dataInquiry.indexOf(nometer_idpel)+nometer_idpel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nama), dataInquiry.indexOf(nama)+nama.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstData.setText(colorText);

        for (Inquiry.RespData tagihan : respdatums) {
            totalTagihan = totalTagihan + tagihan.getTotal();
        }
        tvTotalTagihan.setText("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(totalTagihan));

        String telco = requireArguments().getString("kdProduk").toUpperCase();
        // For example, kdProduk "TELE-ABC" gives the code "TELE-TELCO-TELE-ABC" and the title
        // "Bayar Tagihan ABC", because the title is built from the raw argument, not the prefixed
        // code.
        bayar.setOnClickListener(new ButtonBayarClicked("TELE-TELCO-"+telco, "Bayar Tagihan"+ requireArguments().getString("kdProduk").replace("TELE", "").replace("-", " "), "", nometer_idpel, respid));
    }

    /**
     * Non-bill electricity setup. The line list is parsed but not displayed. Its first element
     * supplies the bill and admin values in the header, and all lines still contribute to the
     * total.
     */
    private void nontaglis(){
        recyclerView.setVisibility(View.GONE);
        title.setText("Listrik Nontaglis");
        Picasso.get()
                .load(getString(R.string.server_url) + "icon_android/postpaid.png")
                .placeholder(R.drawable.ic_loading)
                .resize(170, 170)
                .into(image);

        namatransaksi       = getArguments().getString("data");
        nomorregistrasi     = getArguments().getString("data2");
        tanggalregistrasi   = getArguments().getString("data3");
        nama                = getArguments().getString("data4");
        respdata            = getArguments().getString("data5");
        respid              = getArguments().getString("data6");

        respdatums = gson.fromJson(respdata, new TypeToken<ArrayList<Inquiry.RespData>>(){}.getType());

        // getTagihan() and getAdmin() come from the first line, so an empty list throws
        // IndexOutOfBoundsException here.
        dataInquiry = "\tTransaksi        : " + namatransaksi + "\n" +
                "\tNo Registrasi    : " + nomorregistrasi + "\n" +
                "\tTgl Transaksi    : " + tanggalregistrasi + "\n" +
                "\tNama             : " + nama + "\n" +
                "\tTagihan          : " + respdatums.get(0).getTagihan() + "\n" +
                "\tAdmin            : " + respdatums.get(0).getAdmin();
        colorText = new SpannableString(dataInquiry);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(namatransaksi), dataInquiry.indexOf(namatransaksi)+namatransaksi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nomorregistrasi), dataInquiry.indexOf(nomorregistrasi)+nomorregistrasi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(tanggalregistrasi), dataInquiry.indexOf(tanggalregistrasi)+tanggalregistrasi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nama), dataInquiry.indexOf(nama)+nama.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(respdatums.get(0).getTagihan().toString()), dataInquiry.indexOf(respdatums.get(0).getTagihan().toString())+respdatums.get(0).getTagihan().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(respdatums.get(0).getAdmin().toString()), dataInquiry.indexOf(respdatums.get(0).getAdmin().toString())+respdatums.get(0).getAdmin().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstData.setText(colorText);

        for (Inquiry.RespData tagihan : respdatums) {
            totalTagihan = totalTagihan + tagihan.getTotal();
        }
        tvTotalTagihan.setText("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(totalTagihan));

        // This branch sends the registration number, not nometer_idpel, as the customer field of
        // the payload.
        bayar.setOnClickListener(new ButtonBayarClicked("TELE-PLN-NONTAGLIS", "Bayar non tagihan listrik", "", nomorregistrasi, respid));
    }

    /**
     * Postpaid electricity setup. It shows the customer number, name and tariff, lists the bill
     * lines and sums getTotal() over them.
     */
    private void postpaid(){
        Picasso.get()
                .load(getString(R.string.server_url) + "icon_android/postpaid.png")
                .placeholder(R.drawable.ic_loading)
                .resize(170, 170)
                .into(image);

        title.setText("Listrik Pascabayar");
        nometer_idpel   = getArguments().getString("data");
        nama            = getArguments().getString("data2");
        // "data3" is not read here; "data5" holds the JSON line list and "data6" the response id.
        tarifdaya       = getArguments().getString("data4");
        respdata        = getArguments().getString("data5");
        respid          = getArguments().getString("data6");

        respdatums = gson.fromJson(respdata, new TypeToken<ArrayList<Inquiry.RespData>>(){}.getType());

        dataInquiry = "\tNo Pelanggan : " + nometer_idpel + "\n" +
                "\tNama         : " + nama + "\n" +
                "\tTarif/Daya   : " + tarifdaya;
        colorText = new SpannableString(dataInquiry);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nometer_idpel), dataInquiry.indexOf(nometer_idpel)+nometer_idpel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nama), dataInquiry.indexOf(nama)+nama.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(tarifdaya), dataInquiry.indexOf(tarifdaya)+tarifdaya.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstData.setText(colorText);

        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new RecycleViewAdapter(getActivity(), respdatums, "postpaid"));

        for (Inquiry.RespData tagihan : respdatums) {
            totalTagihan = totalTagihan + tagihan.getTotal();
        }
        tvTotalTagihan.setText("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(totalTagihan));

        // The product code is fixed, so the kdProduk argument is not needed for this branch.
        bayar.setOnClickListener(new ButtonBayarClicked("TELE-PLN-POSTPAID", "Bayar tagihan listrik", "", nometer_idpel, respid));
    }

    /**
     * Prepaid token setup. There is no line list: the total is the chosen nominal plus the admin
     * fee, and the nominal is appended to respid in the payload.
     */
    private void prepaid(){
        title.setText("Token Listrik");
        // The button label is set only in this branch and tagihan(); other branches keep the
        // layout's label.
        bayar.setText("BAYAR");
        Picasso.get()
                .load(getString(R.string.server_url) + "icon_android/postpaid.png")
                .placeholder(R.drawable.ic_loading)
                .resize(170, 170)
                .into(image);
        nometer_idpel   = getArguments().getString("data");
        nama            = getArguments().getString("data2");
        tarifdaya       = getArguments().getString("data4");
        rp_admin        = getArguments().getString("data5");
        respid          = getArguments().getString("data6");
        // Bundle.getInt returns 0 when "data7" is absent, so a missing nominal gives a total equal
        // to the admin fee alone.
        nominal         = getArguments().getInt("data7");

        // rp_admin must be a plain integer string, otherwise Integer.valueOf throws
        // NumberFormatException. For example, nominal 20000 and "2500" give 22500, shown as "Rp
        // 22.500".
        total = nominal + Integer.valueOf(rp_admin);

        recyclerView.setVisibility(View.GONE);

        // The nominal is formatted with dot grouping before it is placed in the text, so the span
        // search below must format it the same way to find it.
        dataInquiry = "\tNo Meter      : " + nometer_idpel + "\n" +
                "\tNama          : " + nama + "\n" +
                "\tTarif/Daya    : " + tarifdaya + "\n" +
                "\tNominal       : " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(nominal) + "\n" +
                "\tAdmin Bank    : " + rp_admin;
        colorText = new SpannableString(dataInquiry);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nometer_idpel), dataInquiry.indexOf(nometer_idpel)+nometer_idpel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(nama), dataInquiry.indexOf(nama)+nama.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(tarifdaya), dataInquiry.indexOf(tarifdaya)+tarifdaya.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same formatted nominal string is produced three times, for the search, the start
        // index and the length, so all three calls agree.
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(NumberFormat.getNumberInstance(new Locale("in", "ID")).format(nominal)), dataInquiry.indexOf(NumberFormat.getNumberInstance(new Locale("in", "ID")).format(nominal))+NumberFormat.getNumberInstance(new Locale("in", "ID")).format(nominal).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(rp_admin), dataInquiry.indexOf(rp_admin)+rp_admin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstData.setText(colorText);

        tvTotalTagihan.setText("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(total));

        // respid is sent as respid|nominal, which extends the payload to four pipe-separated
        // fields.
        bayar.setOnClickListener(new ButtonBayarClicked("TELE-PLN-PREPAID", "Beli token listrik", "", nometer_idpel, respid+"|"+nominal));
    }

    /**
     * Prepaid purchase setup, driven by an icon URL. The fields are reused with different roles:
     * "data2" is parsed as the amount, "data3" is shown as the denomination, "data4" as the
     * customer number, "data5" as the description, and "data6" starts the purchase payload.
     */
    private void tagihan(String icon) {
        Picasso.get()
                .load(icon)
                .placeholder(R.drawable.ic_loading)
                .resize(160, 160)
                .into(image);
        bayar.setText("BAYAR");

        // Removes a leading "Pulsa " or "Paket Data " so the title shows only the rest. For
        // example, "Pulsa ABC" becomes "ABC".
        branch      = requireArguments().getString("data").replace("Pulsa ", "").replace("Paket Data ", "");
        nometer_idpel = getArguments().getString("data2");
        noTelp        = getArguments().getString("data3");
        respid        = getArguments().getString("data4");
        rp_admin      = getArguments().getString("data5");
        respdata      = getArguments().getString("data6");
        title.setText(branch);

        recyclerView.setVisibility(View.GONE);

        // Here respid is the customer number shown in the header, and it also becomes the second
        // payload field in hitApiPurchase.
        dataInquiry = "\tNo Pel       : " + respid + "\n" +
                "\tType         : " + branch + "\n" +
                "\tDenom        : " + noTelp + "\n" +
                "\tKeterangan   : " + rp_admin;
        colorText = new SpannableString(dataInquiry);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(respid), dataInquiry.indexOf(respid)+respid.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(branch), dataInquiry.indexOf(branch)+branch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(noTelp), dataInquiry.indexOf(noTelp)+noTelp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), dataInquiry.indexOf(rp_admin), dataInquiry.indexOf(rp_admin)+rp_admin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstData.setText(colorText);

        // The total comes straight from "data2" as an integer, so that argument must be a plain
        // number or Integer.valueOf throws.
        tvTotalTagihan.setText("Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(Integer.valueOf(nometer_idpel)));

        // This listener does not use ButtonBayarClicked. It shows its own confirmation and calls
        // hitApiPurchase, which uses the purchase endpoint instead of the payment endpoint.
        bayar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.payment))
                        .setMessage(getResources().getString(R.string.payment_message))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.pay), R.drawable.ic_wallet_filled_money_tool, new AbstractDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                hitApiPurchase();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), R.drawable.ic_cancel,
                                new AbstractDialog.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialogInterface.dismiss();
                                    }
                                })
                        .build();
                mDialog.show();
            }
        });
    }

    /**
     * Sends the purchase request with the payload built from fields set by tagihan(), so it only
     * has meaningful input after that branch has run.
     */
    private void hitApiPurchase() {
        libraryPackageManager.loadingShow("Loading...", "Beli Pulsa", getActivity());
        UUID = "tele-android-"+ sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();

        // Payload format is respdata|respid. For example, "P10|0812" with data6 "P10" and data4
        // "0812".
        UDATA = respdata + "|" + respid;
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri()+sharedPrefManager.loadVersion().getPurchasePulsaEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
                value = gson.fromJson(response.toString(), JsonObject.class);
                // Same check as the payment path. The quoted JSON string is unquoted before
                // comparing with "SWT:0000", and success is handed to response() for full parsing.
                if (value.get("response").toString().replace("\"", "").equals("SWT:0000")) {
                    response(response.toString());
                } else {
                    dismiss();
                    libraryPackageManager.loadingDismiss();
                    libraryPackageManager.errorShow(value.get("response").toString().replace("\"", "").replace("KILLME:", ""), getActivity());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a transport error this path closes both the inquiry dialog and the loading
                // indicator before reporting the error.
                dismiss();
                libraryPackageManager.loadingDismiss();
                libraryPackageManager.onError(error, getActivity());
            }
        });
    }

    /**
     * Creates the helpers that every setup branch and request method reads. It must run before
     * setupViewInquiry, otherwise gson and the managers are null there.
     */
    private void initObject() {
        mySingleton = MySingleton.getInstance(getActivity());
        libraryPackageManager = LibraryPackageManager.getInstance();
        sharedPrefManager = SharedPrefManager.getInstance(getActivity());
        gson = new Gson();
        // The version is read once here. Its getUri() forms the base of every request URL sent
        // from this dialog.
        version = sharedPrefManager.loadVersion();
    }

    /**
     * Parses a reply that already passed the quick code check into Payment. On "SWT:0000" it opens
     * the receipt screen, otherwise it shows the server message.
     */
    private void response(String response_) {
        payment = gson.fromJson(response_, Payment.class);
        if (payment.getResponse().equals("SWT:0000")) {
            intent = new Intent(getActivity(), PaymentActivity.class);
            intent.putExtra("cek","payment");
            // Each "|" in the receipt text becomes CRLF, so every pipe-separated field shows on
            // its own line in PaymentActivity.
            intent.putExtra("infoStruk", payment.getInfoStruk().replace("|", "\r\n"));
            intent.putExtra("response", payment.getTrxid());
            intent.putExtra("idpel", idpel);
            startActivity(intent);
            // The loading indicator and this dialog close only after startActivity has been
            // called, so the next screen is launched from a live fragment.
            libraryPackageManager.loadingDismiss();
            dismiss();
        } else {
            // The raw reply is reparsed as a JsonObject so the "response" text can be shown with
            // quotes and any "KILLME:" prefix removed.
            dismiss();
            libraryPackageManager.loadingDismiss();
            value = gson.fromJson(response_, JsonObject.class);
            libraryPackageManager.errorShow(value.get("response").toString().replace("\"","").replace("KILLME:", ""), getActivity());
        }
    }

    /**
     * Binds the cancel button to close the dialog and makes the window background transparent, so
     * only the inflated layout's own background is visible.
     */
    private void listener() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // getDialog() is dereferenced without a null check, so this relies on the fragment being
        // shown as a dialog when onActivityCreated runs.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
