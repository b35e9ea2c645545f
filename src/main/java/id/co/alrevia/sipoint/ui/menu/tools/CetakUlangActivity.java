/*
 * Looks up the status of a past transaction and hands its receipt text to PaymentActivity.
 * onCreate builds the views and helpers, shows a loading dialog, requests the product list and
 * then wires the click listeners. A successful list response fills listData and builds
 * spinnerDialog, whose selection sets the product text and kdProduk. The print button runs
 * validate() and then sends product code, customer id and date as one pipe-joined payload. A
 * successful status response opens PaymentActivity; any other response code or a network error
 * shows an error message instead.
 */
package id.co.alrevia.sipoint.ui.menu.tools;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.ListProductMenu;
import id.co.alrevia.sipoint.model.Payment;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class CetakUlangActivity extends BaseActivity {

    /**
     * Stays null until the product list loads with a success code, so the product field does
     * nothing before then.
     */
    SpinnerDialog spinnerDialog;
    ArrayList<String> produks;
    ListProductMenu listPDAM;
    List<ListProductMenu.Data> listData;

    /**
     * UUID and PPID are rebuilt before each request. UDATA holds the request payload, and kdProduk
     * holds the code of the product picked in the dialog.
     */
    String UUID, PPID, UDATA, kdProduk;
    Calendar calendar;

    Version version;
    Payment payment;
    Intent intent;
    JsonObject value;

    Toolbar toolbar;
    MaterialEditText produk, idpel, tanggal;
    Button print;

    SharedPrefManager sharedPrefManager;
    MySingleton mySingleton;
    LibraryPackageManager libraryPackageManager;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cetak_ulang);

        initViewAndObject();
        initToolbar();
        // The loading dialog stays open until one of the product-list listeners dismisses it.
        libraryPackageManager.loadingShow("Loading...", "Cek Status", CetakUlangActivity.this);
        hitListAllProduct();
        listener();
    }

    private void hitListAllProduct() {
        // doInBackground returns null as soon as apiRequest returns. Everything the request
        // produces is handled only in the two listeners.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // The device id from storage is wrapped in a fixed prefix and suffix; onProcessCek
                // builds the same value.
                UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
                PPID = sharedPrefManager.loadUserPass();
                // The list request carries an empty payload, unlike the status request, which
                // sends product, customer id and date.
                UDATA = "";

                mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(),
                        version.getUri() + sharedPrefManager.loadVersion().getMenuAllEndpoint(),
                        UUID,
                        PPID,
                        UDATA,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                libraryPackageManager.loadingDismiss();
                                Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
                                listPDAM = gson.fromJson(response.toString(), ListProductMenu.class);
                                // Only the response code SWT:0000 leads to building the product
                                // picker; every other code goes to the error branch.
                                if (listPDAM.getResponse().equals("SWT:0000")) {
                                    // Round-trips the data through JSON so it comes back typed as
                                    // a list of ListProductMenu.Data.
                                    String json = gson.toJson(listPDAM.getDatas());
                                    listData = gson.fromJson(json, new TypeToken<ArrayList<ListProductMenu.Data>>() {
                                    }.getType());
                                    // If the response has no data list, an empty list is used, so
                                    // the loop below and the dialog still work and show nothing.
                                    if (listData == null) {
                                        listData = new ArrayList<>();
                                    }
                                    // Names are added in listData order, so a dialog index i
                                    // points to listData.get(i).
                                    produks = new ArrayList<>();
                                    for (ListProductMenu.Data data : listData) {
                                        produks.add(data.getNama());
                                    }

                                    spinnerDialog = new SpinnerDialog(CetakUlangActivity.this, produks, "Pilih Produk", R.style.DialogAnimations_SmileWindow, "Batal");
                                    spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String item, int i) {
                                            produk.setText(item);
                                            // Relies on the index matching listData. For example,
                                            // picking the third name gives the code of
                                            // listData.get(2).
                                            kdProduk = listData.get(i).getKode();
                                        }
                                    });
                                } else {
                                    value = gson.fromJson(response.toString(), JsonObject.class);
                                    // toString() on a JSON string keeps its quotes, so the quotes
                                    // are removed first, then the KILLME: marker. For example,
                                    // "KILLME:ABC" becomes ABC.
                                    libraryPackageManager.errorShow(value.get("response").toString().replace("\"", "").replace("KILLME:", ""), CetakUlangActivity.this);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Dismissed before the error is shown, so a failed load leaves the
                                // screen usable but without a product picker.
                                libraryPackageManager.loadingDismiss();
                                libraryPackageManager.onError(error, CetakUlangActivity.this);
                            }
                        });
                return null;
            }
        }.execute();
    }

    /**
     * Must run before initToolbar and before any request, because both use the views, helpers and
     * version set here.
     */
    private void initViewAndObject() {
        toolbar = findViewById(R.id.toolbar);
        produk = findViewById(R.id.produk);
        idpel = findViewById(R.id.idpel);

        // An optional idpel extra pre-fills the customer id; without extras, the field starts
        // empty.
        if (getIntent().getExtras() != null) {
            String idPelanggan = getIntent().getExtras().getString("idpel");
            idpel.setText(idPelanggan);
        }

        tanggal = findViewById(R.id.tanggal);
        print = findViewById(R.id.print);

        sharedPrefManager = SharedPrefManager.getInstance(CetakUlangActivity.this);
        mySingleton = MySingleton.getInstance(CetakUlangActivity.this);
        libraryPackageManager = LibraryPackageManager.getInstance();
        gson = new Gson();
        // Loaded once; its URI is the base of both request URLs, while each endpoint path is read
        // from storage again at request time.
        version = sharedPrefManager.loadVersion();
    }

    private void initToolbar() {
        // Up navigation is enabled here and handled in onSupportNavigateUp.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.print_cek_title));
        }
    }

    private void listener() {
        produk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded because spinnerDialog is created only after a successful product-list
                // response.
                if (spinnerDialog != null) spinnerDialog.showSpinerDialog();
            }
        });
        tanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh calendar on each tap makes the picker open on the current date in the
                // default time zone.
                calendar = Calendar.getInstance(TimeZone.getDefault());
                new DatePickerDialog(CetakUlangActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        // DatePicker and Calendar both use zero-based months, so the month value
                        // is passed through unchanged.
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DATE, dayOfMonth);
                        // Locale.ROOT keeps the output in plain ASCII digits whatever the device
                        // language is. For example, month index 0 and day 5 give -01-05 after the
                        // year.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                        tanggal.setText(format.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
            }
        });
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent, and no loading dialog is shown, unless all three fields are
                // filled.
                if (validate()) {
                    onProcessCek();
                }
            }
        });
    }

    /**
     * Expects validate() to have passed. kdProduk is set only by a selection in the product
     * dialog.
     */
    private void onProcessCek() {
        libraryPackageManager.loadingShow("Loading...", "Cek Status", CetakUlangActivity.this);
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        // Payload: product code|customer id|date
        UDATA = kdProduk + "|" + idpel.getText().toString() + "|" + tanggal.getText().toString();

       mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(),
                version.getUri() + sharedPreferencesManager.loadVersion().getCekStatusEndpoint(),
                UUID,
                PPID,
                UDATA,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        payment = gson.fromJson(response.toString(), Payment.class);
                        // Only SWT:0000 opens the payment screen; every other code is shown as an
                        // error using the same quote and KILLME: stripping as the list request.
                        if (payment.getResponse().equals("SWT:0000")) {
                            intent = new Intent(CetakUlangActivity.this, PaymentActivity.class);
                            // The cek extra and the receipt text are the only data passed to
                            // PaymentActivity.
                            intent.putExtra("cek", "cekstatus");
                            // Each "|" becomes CRLF, so A|B|C arrives as three lines.
                            intent.putExtra("infoStruk", payment.getInfoStruk().replace("|", "\r\n"));
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
                        } else {
                            value = gson.fromJson(response.toString(), JsonObject.class);
                            libraryPackageManager.errorShow(value.get("response").toString().replace("\"", "").replace("KILLME:", ""), CetakUlangActivity.this);
                        }
                        // Runs after either branch, so the loading dialog closes whether
                        // PaymentActivity was started or an error was shown.
                        libraryPackageManager.loadingDismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors go to the shared error handler, and then the
                        // loading dialog is closed.
                        libraryPackageManager.onError(error, CetakUlangActivity.this);
                        libraryPackageManager.loadingDismiss();
                    }
                });
    }

    /**
     * Checks product, customer id and date in that order and returns false at the first empty one,
     * marking only that field. When a field passes, the error on the field checked before it is
     * cleared.
     */
    private boolean validate() {
        if (produk.getText().toString().equals("")) {
            produk.setError("Pilih produk");
            return false;
        } else if (idpel.getText().toString().equals("")) {
            produk.setError(null);
            idpel.setError("Masukan ID Pelanggan");
            return false;
        } else if (tanggal.getText().toString().equals("")) {
            idpel.setError(null);
            tanggal.setError("Pilih tanggal");
            return false;
        } else {
            tanggal.setError(null);
            return true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like Back, including the zoom transition, and returns true
        // to mark the event as handled.
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);

        return true;
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after the default back handling.
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
    }
}
