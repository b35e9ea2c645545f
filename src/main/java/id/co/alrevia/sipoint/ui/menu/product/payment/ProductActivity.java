/*
 * Builds one bill-payment form whose setup depends on the "menu" extra of the starting intent.
 * onCreate wires the views and helpers, then checkSelectedMenu runs one per-product method. Most
 * of these first fetch a product list from the server; each ends by calling menu(), directly or
 * after a successful list reply, to set the hints, visibility and click listeners of the product
 * field, the period/nominal field and the submit button. Submitting runs validate, then onProcess,
 * which sends an inquiry; response() turns the reply into a Bundle for an InquiryDialog. Fields
 * such as kdProduk, listData and listDatamFinance carry state from the list callbacks to the
 * submit handlers, and the barcode scanner and contact picker both fill the customer number
 * through onActivityResult.
 */
package id.co.alrevia.sipoint.ui.menu.product.payment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.Inquiry;
import id.co.alrevia.sipoint.model.ListProductMenu;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.ui.inquiry.InquiryDialog;
import id.co.alrevia.sipoint.utils.ScannerActivity;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import static android.view.View.VISIBLE;

/**
 * One instance serves one product type, chosen once in onCreate. The fields below are shared
 * between the network callbacks, the picker callbacks and the submit listeners.
 */
public class ProductActivity extends BaseActivity {
    /**
     * Source of the stored version data (API certificate, base URI, endpoints), the device id, the
     * user credential string and the balance update after an inquiry.
     */
    SharedPrefManager sharedPrefManager;

    Toolbar toolbar;
    /**
     * nomorID holds the customer number that every inquiry sends, produk shows the chosen product,
     * and numProduk shows the chosen period or nominal. numProduk gets no key listener in
     * onCreate, so only a picker can fill it.
     */
    EditText nomorID, produk, numProduk;
    Button btnAction;
    ImageView scannerImage, toolbarImage;
    Handler handler;
    Runnable runnable;
    /**
     * Both cards stay hidden unless pln, pdam or telco shows them; telco shows only the contact
     * card.
     */
    CardView scan, contact;
    /**
     * Raw phone number read from the picked contact, before onActivityResult strips it.
     */
    private String numContact;
    LibraryPackageManager libraryPackageManager;
    MySingleton mySingleton;
    Bundle bundle;
    /**
     * Holds the last error reply parsed as a JsonObject, so its "response" member can be read and
     * shown.
     */
    JsonObject value;
    InquiryDialog inquiryDialog;
    Inquiry inquiry;
    Gson gson;
    /**
     * Typed list of bill entries from the last successful inquiry; response() reads entry 0 for
     * most products.
     */
    List<Inquiry.RespData> respDataInquiry;
    Version version;
    LinearLayout featureLinearLayout;

    /**
     * UUID, PPID and UDATA are rebuilt before every request. kdProduk is the server code of the
     * picked product, set only by the PDAM, PBB and multifinance pickers.
     */
    String UDATA, UUID, PPID, kdProduk;
    /**
     * listPDAM and listData are filled only by the PDAM menu; listDatamFinance is filled by
     * whichever of the multifinance, PBB, TV or telco menus loaded, and the picker callbacks index
     * into it by position.
     */
    ListProductMenu listPDAM;
    List<ListProductMenu.Data> listData;
    ArrayList<ListProductMenu.Data> listDatamFinance;
    /**
     * Display names built from listData in the same order, so a picker position indexes both
     * lists.
     */
    ArrayList<String> produkPdam;

    /**
     * Replaced by a new dialog on every tap of a picker field.
     */
    SpinnerDialog spinnerDialog;
    // Picasso holds a Target only weakly, so the screen keeps the icon's target itself.
    Target iconTarget;
    /**
     * Its expanded and collapsed titles both use the font loaded from assets in initUiAndObject.
     */
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Notice label that only the multifinance menu makes visible.
     */
    TextView warnLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        initUiAndObject();
        initToolbar();
        version = sharedPrefManager.loadVersion();
        // Removing the key listener makes the field read-only for typing, so its text can only
        // come from the period or nominal picker.
        numProduk.setKeyListener(null);

        checkSelectedMenu();
        listener();
    }

    /**
     * Attaches the two shortcut buttons. They stay attached even while the cards are hidden for
     * products that do not use them.
     */
    private void listener() {
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanIntent();
            }
        });

        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionContact();
            }
        });
    }

    /**
     * If contact access is granted, opens the phone-number picker with request code 10, which
     * onActivityResult handles. Otherwise it asks for the permission with request code 2; both
     * branches make the same request.
     */
    private void checkPermissionContact() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 10);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 2);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 2);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(contact, R.string.permission_contact, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the barcode scanner with ScannerActivity as the capture screen and a locked
     * orientation. The scanned text comes back through onActivityResult, where
     * IntentIntegrator.parseActivityResult recognises it.
     */
    private void scanIntent() {
        IntentIntegrator integrator;
        integrator = new IntentIntegrator(this);
        integrator.setOrientationLocked(true);
        integrator.setCaptureActivity(ScannerActivity.class);
        integrator.initiateScan();
    }

    /**
     * requireNonNull throws if setSupportActionBar left no action bar; the later
     * getSupportActionBar call relies on that check.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Looks up every view and singleton the rest of the class uses. Each must be in
     * activity_product, or later calls on the field throw.
     */
    private void initUiAndObject() {
        toolbar = findViewById(R.id.toolbar);
        produk = findViewById(R.id.produk);
        numProduk = findViewById(R.id.num_produk);
        nomorID = findViewById(R.id.nomor);
        btnAction = findViewById(R.id.button_level_payment);
        scannerImage = findViewById(R.id.scan_barcode);
        toolbarImage = findViewById(R.id.toolbar_image);
        scan = findViewById(R.id.scan);
        contact = findViewById(R.id.contact);
        warnLabel = findViewById(R.id.warn_label);
        featureLinearLayout = findViewById(R.id.feature);

        libraryPackageManager = LibraryPackageManager.getInstance();
        mySingleton = MySingleton.getInstance(this);
        sharedPrefManager = SharedPrefManager.getInstance(this);

        gson = new Gson();

        collapsingToolbarLayout = findViewById(R.id.collapsing);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        // The same asset font is loaded twice; Typeface.createFromAsset throws if the file is
        // missing from assets.
        collapsingToolbarLayout.setExpandedTitleTypeface(Typeface.createFromAsset(getAssets(), "font/lato_black.ttf"));
        collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.createFromAsset(getAssets(), "font/lato_black.ttf"));

    }

    /**
     * requireNonNull makes a launch without a "menu" extra throw a NullPointerException. An
     * unknown value leaves the form unconfigured, with no listeners on the picker fields or on the
     * button.
     */
    private void checkSelectedMenu() {
        switch (Objects.requireNonNull(getIntent().getStringExtra("menu"))) {
            case "telco":
                telco();
                break;
            case "pln":
                pln();
                break;
            case "pdam":
                pdam();
                break;
            case "bpjs":
                bpjs();
                break;
            case "pbb":
                pbb();
                break;
            case "tv":
                tv();
                break;
            case "m_finance":
                // This case has no break and falls into default, which does nothing more.
                mFinance();
            default:
                break;
        }
    }

    /**
     * Sets the title, shows the warning label, then loads the product list. menu() later replaces
     * this title with "MultiFinance".
     */
    private void mFinance() {
        Objects.requireNonNull(getSupportActionBar()).setTitle("Multifinance");
        warnLabel.setVisibility(View.VISIBLE);
        hitMfinanceMenu();
    }

    /**
     * Shows the loading sheet and requests the multifinance product list. A reply carrying
     * SWT:0000 builds the picker and submit handler. Any other reply, or a network error,
     * dismisses the loading sheet and shows a message instead.
     */
    private void hitMfinanceMenu() {
        libraryPackageManager.loadingShow(getResources().getString(R.string.loading), "", this);
        //call menu this product
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        UDATA = "";
        // Uses sharedPreferencesManager, not the local sharedPrefManager field, to read the
        // endpoint. The base URI comes from the version cached in onCreate.
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPreferencesManager.loadVersion().getMenuFinanceEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                libraryPackageManager.loadingDismiss();
                ListProductMenu listMultifFinance = gson.fromJson(response.toString(), ListProductMenu.class);
                if (listMultifFinance.getResponse().equals("SWT:0000")) {
                    // Serialising getDatas back to JSON and parsing it with a TypeToken yields a
                    // typed ArrayList, whatever type getDatas returns.
                    listDatamFinance = gson.fromJson(gson.toJson(listMultifFinance.getDatas()), new TypeToken<ArrayList<ListProductMenu.Data>>() {
                    }.getType());
                    ArrayList<String> arrayListPdamProduk = new ArrayList<>();
                    arrayListPdamProduk.clear();
                    // Only the displayed names drop the "TI-" text; the codes stay in
                    // listDatamFinance at the same index. For example "TI-ABC" shows as "ABC" but
                    // still maps to its own kode.
                    for (ListProductMenu.Data data : listDatamFinance) {
                        arrayListPdamProduk.add(data.getNama().replace("TI-", ""));
                    }

                    // No period field here: its hint and listener are null and its visibility is
                    // GONE, so only the product picker and the customer number are used.
                    menu("MultiFinance"
                            , VISIBLE
                            , "Pilih Produk MultiFinance"
                            , null
                            , View.GONE
                            , "Nomor Pelanggan"
                            , null
                            , new NominalClicked(arrayListPdamProduk, "Pilih Produk MultiFinance",
                                    new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String item, int position) {
                                            produk.setText(item);
                                            // kdProduk is set only when the user picks from the
                                            // list; submitting without a pick is refused.
                                            kdProduk = listDatamFinance.get(position).getKode();
                                        }
                                    }
                            )
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (kdProduk == null) {
                                        produk.setError("Harus diisi");
                                    } else if (validate()) {
                                        // An empty nominal means UDATA is just the code and
                                        // customer number, for example "K|12345".
                                        onProcess(kdProduk, Objects.requireNonNull(produk.getText()).toString(), "", new Response.Listener() {
                                            @Override
                                            public void onResponse(Object response) {
                                                response(response.toString(), "m_finance");
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    // The "response" member is read through toString, which keeps the JSON quotes,
                    // so they are stripped along with the "KILLME:" prefix before the message is
                    // shown.
                    value = gson.fromJson(response.toString(), JsonObject.class);
                    libraryPackageManager.sheetShow(getSupportFragmentManager(),
                            "dialog", value.get("response").toString().replace("\"", "").replace("KILLME:", ""), getResources().getString(R.string.dialog_try_again), "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // onError reports the failure first, then the loading sheet is closed.
                libraryPackageManager.onError(error, ProductActivity.this);
                libraryPackageManager.loadingDismiss();
            }
        });
        //end of menu this product
    }

    /**
     * Loads the PBB product list and offers a year picker. kdProduk and the year visibility both
     * depend on the picked product's data.
     */
    private void pbb() {
        if (getIntent() != null && getSupportActionBar() != null)
            getSupportActionBar().setTitle("PBB");

        libraryPackageManager.loadingShow(getResources().getString(R.string.loading), "", this);
        //call menu this product
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        UDATA = "";
        ArrayList<String> listBulan = new ArrayList<>();
        // Fills the list with every year from 2000 to the current year, then reverses it so the
        // newest year comes first. In year Y it holds Y - 1999 entries, from Y down to 2000.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 2000; i <= thisYear; i++) {
            listBulan.add(Integer.toString(i));
        }

        Collections.reverse(listBulan);
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPreferencesManager.loadVersion().getMenuPbbEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                libraryPackageManager.loadingDismiss();
                ListProductMenu listMultifFinance = gson.fromJson(response.toString(), ListProductMenu.class);
                if (listMultifFinance.getResponse().equals("SWT:0000")) {
                    listDatamFinance = gson.fromJson(gson.toJson(listMultifFinance.getDatas()), new TypeToken<ArrayList<ListProductMenu.Data>>() {
                    }.getType());
                    ArrayList<String> arrayListPdamProduk = new ArrayList<>();
                    arrayListPdamProduk.clear();
                    for (ListProductMenu.Data data : listDatamFinance) {
                        arrayListPdamProduk.add(data.getNama().replace("TI-", ""));
                    }

                    // The raw "menu" extra, here "pbb", becomes the toolbar title.
                    menu(getIntent().getStringExtra("menu")
                            , VISIBLE
                            , "Pilih Produk PBB"
                            , "Pilih Periode"
                            , VISIBLE
                            , "Nomor Pelanggan"
                            , new NominalClicked(listBulan, "Pilih Periode",
                                    new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String item, int position) {
                                            numProduk.setText(item);
                                        }
                                    }
                            )
                            , new NominalClicked(arrayListPdamProduk, "Pilih Produk PBB",
                                    new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String item, int position) {
                                            produk.setText(item);
                                            // The position indexes listDatamFinance, which was
                                            // filled in the same order as the names shown.
                                            kdProduk = listDatamFinance.get(position).getKode();
                                            //cek data year
                                            if (listDatamFinance.get(position).getField().equals("year"))
                                                numProduk.setVisibility(VISIBLE);
                                            else
                                                numProduk.setVisibility(View.GONE);
                                        }
                                    }
                            )
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (kdProduk == null) {
                                        produk.setError("Harus diisi");
                                    } else if (validate()) {
                                        // UDATA becomes code|customer|year, for example
                                        // "K|12345|2020". With no year picked the suffix is "|"
                                        // alone.
                                        onProcess(kdProduk,
                                                Objects.requireNonNull(produk.getText()).toString(),
                                                "|" + Objects.requireNonNull(numProduk.getText()).toString(), new Response.Listener() {
                                                    @Override
                                                    public void onResponse(Object response) {
                                                        response(response.toString(), "pbb");
                                                    }
                                                });
                                    }
                                }
                            });
                } else {
                    value = gson.fromJson(response.toString(), JsonObject.class);
                    libraryPackageManager.sheetShow(getSupportFragmentManager(),
                            "dialog", value.get("response").toString().replace("\"", "").replace("KILLME:", ""), getResources().getString(R.string.dialog_try_again), "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                libraryPackageManager.onError(error, ProductActivity.this);
                libraryPackageManager.loadingDismiss();
            }
        });
        //end of menu this product
    }

    /**
     * Loads the cable-TV list. The product code is built from the displayed name instead of being
     * read from the list, so kdProduk is never set here.
     */
    private void tv() {
        Objects.requireNonNull(getSupportActionBar()).setTitle("TV Kabel");

        libraryPackageManager.loadingShow(getResources().getString(R.string.loading), "", this);
        //call menu this product
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        UDATA = "";
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPreferencesManager.loadVersion().getTvkabelEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                libraryPackageManager.loadingDismiss();
                ListProductMenu listMultifFinance = gson.fromJson(response.toString(), ListProductMenu.class);
                if (listMultifFinance.getResponse().equals("SWT:0000")) {
                    listDatamFinance = gson.fromJson(gson.toJson(listMultifFinance.getDatas()), new TypeToken<ArrayList<ListProductMenu.Data>>() {
                    }.getType());
                    ArrayList<String> arrayListPdamProduk = new ArrayList<>();
                    arrayListPdamProduk.clear();
                    for (ListProductMenu.Data data : listDatamFinance) {
                        arrayListPdamProduk.add(data.getNama().replace("TI-", ""));
                    }

                    menu("Tv Kabel"
                            , VISIBLE
                            , "Pilih Produk Tv Kabel"
                            , null
                            , View.GONE
                            , "Nomor Pelanggan"
                            , null
                            , new NominalClicked(arrayListPdamProduk, "Pilih Produk Tv Kabel",
                                    new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String item, int position) {
                                            produk.setText(item);
                                        }
                                    }
                            )
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (validate()) {

                                        // The key is the fixed prefix plus the shown name. Picking
                                        // "ABC" sends "TELE-TV-ABC|<customer number>".
                                        onProcess("TELE-TV-" + Objects.requireNonNull(produk.getText()).toString(), produk.getText().toString(), "", new Response.Listener() {
                                            @Override
                                            public void onResponse(Object response) {
                                                response(response.toString(), "tv");
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    value = gson.fromJson(response.toString(), JsonObject.class);
                    libraryPackageManager.sheetShow(getSupportFragmentManager(),
                            "dialog", value.get("response").toString().replace("\"", "").replace("KILLME:", ""), getResources().getString(R.string.dialog_try_again), "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                libraryPackageManager.onError(error, ProductActivity.this);
                libraryPackageManager.loadingDismiss();
            }
        });
        //end of menu this product
    }

    /**
     * Needs no server list: one fixed product is pre-filled, and the period picker offers "01" to
     * "12". The local list named produk shadows the EditText field, so the callbacks reach the
     * field through ProductActivity.this.produk.
     */
    private void bpjs() {
        produk.setText("BPJS Kesehatan");
        ArrayList<String> produk = new ArrayList<>();
        produk.add("BPJS Kesehatan");
        ArrayList<String> listBulan = new ArrayList<>();
        listBulan.add("01");
        listBulan.add("02");
        listBulan.add("03");
        listBulan.add("04");
        listBulan.add("05");
        listBulan.add("06");
        listBulan.add("07");
        listBulan.add("08");
        listBulan.add("09");
        listBulan.add("10");
        listBulan.add("11");
        listBulan.add("12");
        menu("BPJS"
                , VISIBLE
                , "Pilih Produk BPJS"
                , "Pilih Periode"
                , VISIBLE
                , "Nomor Pelanggan"
                , new NominalClicked(listBulan, "Pilih Periode",
                        new OnSpinerItemClick() {
                            @Override
                            public void onClick(String item, int position) {
                                numProduk.setText(item);
                            }
                        }
                )
                , new NominalClicked(produk, "Pilih Produk BPJS",
                        new OnSpinerItemClick() {
                            @Override
                            public void onClick(String item, int position) {
                                ProductActivity.this.produk.setText(item);
                            }
                        }
                )
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (validate()) {
                            // The code is fixed and the period follows a "|". Customer 12345 with
                            // period "03" sends "TELE-BPJS-KS|12345|03".
                            onProcess("TELE-BPJS-KS",
                                    Objects.requireNonNull(ProductActivity.this.produk.getText()).toString(),
                                    "|" + Objects.requireNonNull(numProduk.getText()).toString(), new Response.Listener() {
                                        @Override
                                        public void onResponse(Object response) {
                                            response(response.toString(), "bpjs");
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Shows the scan and contact shortcuts inside the feature row, then loads the PDAM product
     * list.
     */
    private void pdam() {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("PDAM");
        featureLinearLayout.setVisibility(VISIBLE);
        contact.setVisibility(View.VISIBLE);
        scan.setVisibility(VISIBLE);
        hitPdamMenu();

    }

    /**
     * Same request and error handling as the other list menus. It fills listPDAM and listData
     * instead of listDatamFinance and keeps the names as sent, without removing "TI-".
     */
    private void hitPdamMenu() {
        libraryPackageManager.loadingShow(getResources().getString(R.string.loading), "", this);
        //call menu this product
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        UDATA = "";
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPreferencesManager.loadVersion().getMenuPdamEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                libraryPackageManager.loadingDismiss();
                listPDAM = gson.fromJson(response.toString(), ListProductMenu.class);
                if (listPDAM.getResponse().equals("SWT:0000")) {
                    listData = gson.fromJson(gson.toJson(listPDAM.getDatas()), new TypeToken<ArrayList<ListProductMenu.Data>>() {
                    }.getType());
                    // A reply with no datas parses to null; an empty list lets the loop run and
                    // the picker open with no entries.
                    if (listData == null) {
                        listData = new ArrayList<>();
                    }

                    produkPdam = new ArrayList<>();
                    for (ListProductMenu.Data data : listData) {
                        produkPdam.add(data.getNama());
                    }

                    menu("PDAM"
                            , VISIBLE
                            , "Pilih Produk PDAM"
                            , null
                            , View.GONE
                            , "Nomor Pelanggan"
                            , null
                            , new NominalClicked(produkPdam, "Pilih Produk PDAM",
                                    new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String item, int position) {
                                            produk.setText(item);
                                            // Customer-number entry switches to upper-case text
                                            // for this one named provider and to digits for every
                                            // other provider. It is set again on each pick.
                                            if (item.equals("PDAM KOTA SALATIGA")) {
                                                nomorID.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                                            } else {
                                                nomorID.setInputType(InputType.TYPE_CLASS_NUMBER);
                                            }
                                            // Same position as in produkPdam, since both lists
                                            // were built in one pass over listData.
                                            kdProduk = listData.get(position).getKode();
                                        }
                                    }
                            )
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (kdProduk == null) {
                                        produk.setError("Harus diisi");
                                    } else if (validate()) {
                                        onProcess(kdProduk, Objects.requireNonNull(produk.getText()).toString(), "", new Response.Listener() {
                                            @Override
                                            public void onResponse(Object response) {
                                                response(response.toString(), "pdam");
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    value = gson.fromJson(response.toString(), JsonObject.class);
                    libraryPackageManager.sheetShow(getSupportFragmentManager(),
                            "dialog", value.get("response").toString().replace("\"", "").replace("KILLME:", ""), getResources().getString(R.string.dialog_try_again), "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                libraryPackageManager.onError(error, ProductActivity.this);
                libraryPackageManager.loadingDismiss();
            }
        });
        //end of menu this product
    }

    /**
     * Shows the contact shortcut but not the scanner, then loads the postpaid telco list. The code
     * is derived from the displayed name at submit time.
     */
    private void telco() {
        Objects.requireNonNull(getSupportActionBar()).setTitle("Telco Pasca");
        featureLinearLayout.setVisibility(VISIBLE);
        contact.setVisibility(View.VISIBLE);
        libraryPackageManager.loadingShow(getResources().getString(R.string.loading), "", this);
        //call menu this product
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        UDATA = "";
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPreferencesManager.loadVersion().getMenuTelcoEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                libraryPackageManager.loadingDismiss();
                ListProductMenu listMultifFinance = gson.fromJson(response.toString(), ListProductMenu.class);
                if (listMultifFinance.getResponse().equals("SWT:0000")) {
                    listDatamFinance = gson.fromJson(gson.toJson(listMultifFinance.getDatas()), new TypeToken<ArrayList<ListProductMenu.Data>>() {
                    }.getType());
                    ArrayList<String> arrayListPdamProduk = new ArrayList<>();
                    arrayListPdamProduk.clear();
                    for (ListProductMenu.Data data : listDatamFinance) {
                        arrayListPdamProduk.add(data.getNama().replace("TI-", ""));
                    }

                    menu("Telco"
                            , VISIBLE
                            , "Pilih Produk Telco"
                            , null
                            , View.GONE
                            , "Nomor Pelanggan"
                            , null
                            , new NominalClicked(arrayListPdamProduk, "Pilih Produk Telco",
                                    new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String item, int position) {
                                            produk.setText(item);
                                        }
                                    }
                            )
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (validate()) {
                                        // "(Pascabayar)" is cut from the shown name to form the
                                        // key, so "ABC(Pascabayar)" sends
                                        // "TELE-TELCO-ABC|<customer number>". The loading message
                                        // still uses the full name.
                                        onProcess("TELE-TELCO-" + Objects.requireNonNull(produk.getText()).toString().replace("(Pascabayar)", ""), produk.getText().toString(), "", new Response.Listener() {
                                            @Override
                                            public void onResponse(Object response) {
                                                response(response.toString(), "telco");
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    value = gson.fromJson(response.toString(), JsonObject.class);
                    libraryPackageManager.sheetShow(getSupportFragmentManager(),
                            "dialog", value.get("response").toString().replace("\"", "").replace("KILLME:", ""), getResources().getString(R.string.dialog_try_again), "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                libraryPackageManager.onError(error, ProductActivity.this);
                libraryPackageManager.loadingDismiss();
            }
        });
        //end of menu this product
    }

    /**
     * Makes no list request: the three PLN products and the nominals are fixed here. A text
     * watcher on the customer number guesses the product from its length as the user types.
     */
    private void pln() {
        featureLinearLayout.setVisibility(VISIBLE);
        scan.setVisibility(VISIBLE);
        contact.setVisibility(View.VISIBLE);
        nomorID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length picks the product: under 11 characters resets to the choose-product
                // prompt, exactly 11 means Token Listrik, exactly 12 Pascabayar, and 13 or more
                // Nontaglis. For example, typing the twelfth digit switches the choice from Token
                // Listrik to Pascabayar and hides the nominal field.
                if (s.length() < 11 && s.length() >= 0) {
                    numProduk.setVisibility(VISIBLE);
                    produk.setText(getResources().getString(R.string.chooseproduct));
                } else if (s.length() >= 11 && s.length() < 12) {
                    numProduk.setVisibility(VISIBLE);
                    produk.setText("Token Listrik");
                } else if (s.length() >= 12 && s.length() < 13) {
                    numProduk.setVisibility(View.GONE);
                    produk.setText("Pascabayar");
                } else if (s.length() >= 13) {
                    numProduk.setVisibility(View.GONE);
                    produk.setText("Nontaglis");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ArrayList<String> produk = new ArrayList<>();
        produk.add("Token Listrik");
        produk.add("Pascabayar");
        produk.add("Nontaglis");
        // Nominals are shown with dots as thousands separators. The dots are removed before
        // sending, so "1.000.000" is sent as 1000000.
        ArrayList<String> nominal = new ArrayList<>();
        nominal.add("20.000");
        nominal.add("50.000");
        nominal.add("100.000");
        nominal.add("200.000");
        nominal.add("500.000");
        nominal.add("1.000.000");
        nominal.add("5.000.000");
        nominal.add("10.000.000");
        nominal.add("50.000.000");

        menu("PLN"
                , VISIBLE
                , "Pilih Produk"
                , "Pilih Nominal"
                , VISIBLE
                , "No.Meter/ID Pel"
                , new NominalClicked(nominal, "Pilih Nominal",
                        new OnSpinerItemClick() {
                            @Override
                            public void onClick(String item, int position) {
                                numProduk.setText(item);
                            }
                        }
                )
                , new NominalClicked(produk, "Pilih Produk PLN",
                        new OnSpinerItemClick() {
                            @Override
                            public void onClick(String item, int position) {
                                // Only Token Listrik needs a nominal. The other two hide it with
                                // INVISIBLE, which keeps its layout space, while the text watcher
                                // uses GONE.
                                switch (item) {
                                    case "Token Listrik":
                                        numProduk.setVisibility(VISIBLE);
                                        break;
                                    case "Pascabayar":
                                        numProduk.setVisibility(View.INVISIBLE);
                                        break;
                                    case "Nontaglis":
                                        numProduk.setVisibility(View.INVISIBLE);
                                        break;
                                }
                                ProductActivity.this.produk.setText(item);
                            }
                        }
                )
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (validate()) {
                            // The choice is read from the field's text, so it can come from the
                            // picker, the length watcher or the "pln" extra. If the text is still
                            // the prompt, no case matches and nothing is sent.
                            switch (Objects.requireNonNull(ProductActivity.this.produk.getText()).toString()) {
                                case "Token Listrik":
                                    // The nominal follows a "|" with its dots removed, for example
                                    // "TELE-PLN-PREPAID|12345678901|20000". An empty nominal is
                                    // only caught in response(), after the inquiry has returned.
                                    onProcess("TELE-PLN-PREPAID", "PLN Token Listrik",
                                            "|" + Objects.requireNonNull(numProduk.getText()).toString().replace(".", ""), new Response.Listener() {
                                                @Override
                                                public void onResponse(Object response) {
                                                    response(response.toString(), "prepaid");
                                                }
                                            });
                                    break;
                                case "Pascabayar":
                                    onProcess("TELE-PLN-POSTPAID", "PLN Pascabayar", "", new Response.Listener() {
                                        @Override
                                        public void onResponse(Object response) {
                                            response(response.toString(), "postpaid");
                                        }
                                    });
                                    break;
                                case "Nontaglis":
                                    onProcess("TELE-PLN-NONTAGLIS", "PLN Nontaglis", "", new Response.Listener() {
                                        @Override
                                        public void onResponse(Object response) {
                                            response(response.toString(), "nontaglis");
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Applies one product's layout. produkHint labels the product field and hintProduk labels the
     * period/nominal field. Both visibility arguments are View constants that are unboxed, so they
     * must not be null. The three listeners go to the period/nominal field, the product field and
     * the submit button.
     */
    private void menu(String label
            , Integer visibleProduct
            , String produkHint
            , String hintProduk
            , Integer visibleNominal
            , String hintNumber
            , View.OnClickListener onNumClicked
            , View.OnClickListener onItemClicked
            , View.OnClickListener onButtons) {
        // The "icon" extra is loaded twice: once into the toolbar image with a loading
        // placeholder, and once by setDrawableLeftIcon as the customer-number field's icon.
        Picasso.get().load(getIntent().getStringExtra("icon")).placeholder(R.drawable.ic_loading).into(toolbarImage);
        Objects.requireNonNull(getSupportActionBar()).setTitle(label);
        setDrawableLeftIcon(getIntent().getStringExtra("icon"));
        numProduk.setVisibility(visibleNominal);
        numProduk.setHint(hintProduk);
        numProduk.setOnClickListener(onNumClicked);
        produk.setVisibility(visibleProduct);
        produk.setHint(produkHint);
        produk.setOnClickListener(onItemClicked);
        nomorID.setHint(hintNumber);

        // A "pln" extra preselects a PLN product and its nominal visibility. It is checked
        // whatever the menu is, and an unknown value changes nothing.
        if (getIntent().getStringExtra("pln") != null) {
            switch (Objects.requireNonNull(getIntent().getStringExtra("pln"))) {
                case "prepaid":
                    produk.setText("Token Listrik");
                    numProduk.setVisibility(View.VISIBLE);
                    break;
                case "postpaid":
                    produk.setText("Pascabayar");
                    numProduk.setVisibility(View.INVISIBLE);
                    break;
                case "nontaglis":
                    produk.setText("Nontaglis");
                    numProduk.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        // The submit listener is set last, after every field is configured.
        btnAction.setOnClickListener(onButtons);
    }

    /**
     * Loads the icon at 100 by 100 pixels, centre-cropped, and sets it as the left drawable of the
     * customer-number field. If loading fails, the field keeps whatever drawable it had.
     */
    private void setDrawableLeftIcon(String url) {
        Picasso.get().load(url).placeholder(R.drawable.ic_loading).resize(100, 100).centerCrop().into(iconTarget = new Target() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                nomorID.setCompoundDrawablesWithIntrinsicBounds(
                        new BitmapDrawable(
                                getResources(),
                                bitmap
                        )
                        ,
                        null,
                        null,
                        null
                );
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }

    /**
     * Click listener for a picker field. It opens a searchable list dialog over a fixed list of
     * names and hands the chosen name and position to the callback. Callers use that position as
     * an index into the list the names were built from.
     */
    private class NominalClicked implements View.OnClickListener {
        ArrayList<String> datas;
        String title;
        OnSpinerItemClick click;

        NominalClicked(ArrayList<String> datas, String title, OnSpinerItemClick click) {
            this.datas = datas;
            this.title = title;
            this.click = click;
        }

        @Override
        public void onClick(View v) {
            // A new dialog is built on every tap, with "Batal" as its cancel button text.
            spinnerDialog = new SpinnerDialog(
                    ProductActivity.this,
                    datas,
                    title,
                    R.style.DialogAnimations_SmileWindow,// Animation
                    "Batal");// Cancel Text

            spinnerDialog.bindOnSpinerListener(click);
            spinnerDialog.showSpinerDialog();
        }
    }

    /**
     * Handles every inquiry reply. On SWT:0000 it stores the new balance, rejects a reply with no
     * bill entries, and packs product-specific values into the positional dialog slots. The slots
     * mean different things for each product, and InquiryDialog reads them using the "dialog" key.
     * Any other code shows the server message.
     */
    private void response(String resBody, String product) {
        ProductActivity.this.inquiry = gson.fromJson(resBody, Inquiry.class);
        if (inquiry.getResponse().equals("SWT:0000")) {
            sharedPrefManager.updateSaldo(inquiry.getSaldo());

            respDataInquiry = gson.fromJson(gson.toJson(inquiry.getRespdata()), new TypeToken<ArrayList<Inquiry.RespData>>() {
            }.getType());
            // A missing respdata parses to null; turning it into an empty list sends it to the
            // no-data sheet below instead of throwing.
            if(respDataInquiry == null){
                respDataInquiry = new ArrayList<>();
            }
            // Without any bill data there is nothing to confirm, so it is told like a refusal.
            if (respDataInquiry.isEmpty()) {
                libraryPackageManager.loadingDismiss();
                libraryPackageManager.sheetShow(getSupportFragmentManager(), "dialog",
                        getResources().getString(R.string.bills_no_data), getResources().getString(R.string.dialog_try_again), "");
                return;
            }
            switch (product) {
                case "prepaid":
                    // The nominal is only checked here, after the inquiry has already run; if it
                    // is empty, an error mark is shown and no dialog opens.
                    if (Objects.requireNonNull(numProduk.getText()).toString().equals("")) {
                        numProduk.setError("pilih nominal pembelian");
                    } else {
                        numProduk.setError(null);
                        setToInquiryDialog("prepaid", product
                                , respDataInquiry.get(0).getNometer()
                                , respDataInquiry.get(0).getNama()
                                , null
                                , respDataInquiry.get(0).getTarif() + "/" + respDataInquiry.get(0).getDaya()
                                , respDataInquiry.get(0).getRpAdmin()
                                , inquiry.getRespid()
                                , Integer.valueOf(numProduk.getText().toString().replace(".", ""))
                                , null);
                    }
                    break;
                case "postpaid":
                    // data5 carries the whole respdata array as JSON, so the dialog can show every
                    // bill rather than only entry 0.
                    setToInquiryDialog("postpaid", product
                            , respDataInquiry.get(0).getIdpel()
                            , respDataInquiry.get(0).getNama()
                            , null
                            , respDataInquiry.get(0).getTarif() + "/" + respDataInquiry.get(0).getDaya()
                            , gson.toJson(inquiry.getRespdata())
                            , inquiry.getRespid()
                            , 0
                            , null);
                    break;
                case "nontaglis":
                    setToInquiryDialog("nontaglis", product
                            , respDataInquiry.get(0).getNamaTransaksi()
                            , respDataInquiry.get(0).getNomorRegistrasi()
                            , respDataInquiry.get(0).getTanggalRegistrasi()
                            , respDataInquiry.get(0).getNama()
                            , gson.toJson(inquiry.getRespdata())
                            , inquiry.getRespid()
                            , 0
                            , null);
                    break;
                case "pdam":
                    // Unlike the PLN cases, slot two holds the picked provider code, and the meter
                    // readings are joined as start-end, for example "100-150".
                    setToInquiryDialog("pdam", kdProduk
                            , respDataInquiry.get(0).getNopel()
                            , respDataInquiry.get(0).getNama()
                            , respDataInquiry.get(0).getAlamat()
                            , respDataInquiry.get(0).getTarif()
                            , respDataInquiry.get(0).getStanAwal() + "-" + respDataInquiry.get(0).getStanAkhir()
                            , gson.toJson(inquiry.getRespdata())
                            , 0
                            , inquiry.getRespid());
                    break;
                case "telco":
                    // Slot two repeats the submit-time operator name with "(Pascabayar)" removed;
                    // the full respdata JSON goes in data3.
                    setToInquiryDialog("telco", Objects.requireNonNull(produk.getText()).toString().replace("(Pascabayar)", "")
                            , respDataInquiry.get(0).getIdpel()
                            , respDataInquiry.get(0).getNama()
                            , gson.toJson(inquiry.getRespdata())
                            , inquiry.getRespid()
                            , null
                            , null
                            , 0
                            , null);
                    break;
                case "bpjs":
                    // Branch id and name are joined as "id/name", and the period gets " Bulan"
                    // added, so "3" shows as "3 Bulan".
                    setToInquiryDialog("bpjs", "TELE-BPJS-KS"
                            , respDataInquiry.get(0).getBranchid() + "/" + respDataInquiry.get(0).getBranchname()
                            , respDataInquiry.get(0).getCustno()
                            , inquiry.getRespid()
                            , respDataInquiry.get(0).getNotelp()
                            , respDataInquiry.get(0).getPeriode() + " Bulan"
                            , null
                            , 0
                            , gson.toJson(inquiry.getRespdata()));
                    break;
                case "pbb":
                    // Only the code, the response id and the full respdata JSON are passed; the
                    // dialog has to read every bill detail from that JSON.
                    setToInquiryDialog("pbb", kdProduk
                            , inquiry.getRespid()
                            , gson.toJson(inquiry.getRespdata())
                            , null
                            , null
                            , null
                            , null
                            , 0
                            , null);
                    break;
                case "tv":
                    // The response id is passed twice, in data4 and in data8, with the full
                    // respdata JSON in data6.
                    setToInquiryDialog("tv", Objects.requireNonNull(produk.getText()).toString()
                            , respDataInquiry.get(0).getIdpel()
                            , respDataInquiry.get(0).getNama()
                            , null
                            , inquiry.getRespid()
                            , null
                            , gson.toJson(inquiry.getRespdata())
                            , 0
                            , inquiry.getRespid());
                    break;
                case "m_finance":
                    // Admin fee, penalty and bill amount are combined and passed as a single
                    // string in data5.
                    setToInquiryDialog("m_finance", kdProduk
                            , respDataInquiry.get(0).getCustno()
                            , respDataInquiry.get(0).getNama()
                            , respDataInquiry.get(0).getJatuhtempo()
                            , respDataInquiry.get(0).getPeriode()
                            , String.valueOf(respDataInquiry.get(0).getAdminbank() + respDataInquiry.get(0).getDenda() + respDataInquiry.get(0).getTagihan())
                            , gson.toJson(inquiry.getRespdata())
                            , 0
                            , inquiry.getRespid());
                    break;

            }
            // The loading sheet from onProcess is closed only here and in the error branches,
            // since the success callback from onProcess does not close it.
            libraryPackageManager.loadingDismiss();
        } else {
            // Closes the loading sheet before showing the server's message, with quotes and the
            // "KILLME:" prefix removed as in the menu requests.
            libraryPackageManager.loadingDismiss();
            value = gson.fromJson(resBody, JsonObject.class);
            libraryPackageManager.sheetShow(getSupportFragmentManager(),
                    "dialog",
                    value.get("response").toString().replace("\"", "").replace("KILLME:", ""),
                    getResources().getString(R.string.dialog_try_again), "");
        }
    }

    /**
     * Packs up to ten positional values into a Bundle, adds the typed customer number as "idpel",
     * and shows a new InquiryDialog tagged with the product name. data7 is unboxed into putInt, so
     * callers always pass a number. setCancelable(false) stops back presses and outside taps from
     * closing the dialog.
     */
    private void setToInquiryDialog(String product, String produk, String data, String data2, String data3, String data4, String data5, String data6, Integer data7, String data8) {
        bundle = new Bundle();
        bundle.putString("dialog", product);
        bundle.putString("kdProduk", produk);
        bundle.putString("data", data);
        bundle.putString("data2", data2);
        bundle.putString("data3", data3);
        bundle.putString("data4", data4);
        bundle.putString("data5", data5);
        bundle.putString("data6", data6);
        bundle.putInt("data7", data7);
        bundle.putString("data8", data8);
        if (nomorID.getText() != null) {
            bundle.putString("idpel", Objects.requireNonNull(nomorID.getText()).toString());
        }
        inquiryDialog = new InquiryDialog();
        inquiryDialog.setArguments(bundle);
        inquiryDialog.show(getSupportFragmentManager(), product);
        inquiryDialog.setCancelable(false);
    }

    /**
     * Sends one inquiry. UDATA is key, "|", customer number, then the nominal, which carries its
     * own leading "|" or is empty. For example "TELE-PLN-POSTPAID|12345" or
     * "TELE-PLN-PREPAID|12345|20000". The success listener goes straight to the caller's callback,
     * and errors dismiss the loading sheet here.
     */
    private void onProcess(String key, String produk, String nominal, Response.Listener listener) {
        libraryPackageManager.loadingShow("Loading...", produk, this);
        //start inquiry
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        UDATA = key + "|" + Objects.requireNonNull(nomorID.getText()).toString() + nominal;

        // The inquiry endpoint is read from sharedPrefManager, while the base URI comes from the
        // version cached in onCreate.
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPrefManager.loadVersion().getInquiryEndpoint(), UUID, PPID, UDATA, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                libraryPackageManager.onError(error, ProductActivity.this);
                libraryPackageManager.loadingDismiss();
            }
        });
        //end of inquiry
    }

    /**
     * Only the customer number is required. Each product's own check, such as kdProduk or the
     * prepaid nominal, happens in its caller. It also clears any earlier error mark on the
     * period/nominal field.
     */
    private boolean validate() {
        if (Objects.requireNonNull(nomorID.getText()).length() == 0) {
            nomorID.setError("Harus diisi");
            return false;
        }
        numProduk.setError(null);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // parseActivityResult recognises only scanner results and returns null for other request
        // codes, so the contact-picker result falls through to the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            //if qrcode has nothing in it
            if (result.getContents() == null) {
                // The snackbar is anchored to the scanner icon. Nothing is written into the
                // customer number field when the scan has no contents.
                Snackbar.make(scannerImage, getResources().getString(R.string.scan_barcode_not_found), Snackbar.LENGTH_SHORT).show();
            } else {
                //everything's fine
                nomorID.setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);

            // Only a completed contact pick, with request code 10 from checkPermissionContact, is
            // read here; a cancelled pick changes nothing.
            if (requestCode == 10 && resultCode == RESULT_OK) {
                Cursor cursor = null;
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        cursor = getContentResolver().query(uri, null, null, null, null);
                    }
                }
                if (cursor != null && cursor.moveToFirst()) {
                    // The NUMBER column of the first row gives the raw phone number of the picked
                    // entry.
                    numContact = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Strips star and hash, replaces "+62" with "0" and removes spaces and dashes.
                    // For example "+62 812-3456" becomes "0 812-3456", then "0812-3456", then
                    // "08123456".
                    String number = numContact.replace("*", "").replace("#", "").replace("+62", "0").replace(" ", "").replace("-", "");
                    nomorID.setText(number);
                }
                // The cursor is closed whether or not it had a row; it stays null when no URI came
                // back.
                if (cursor != null) cursor.close();
            }
        }
    }
}
