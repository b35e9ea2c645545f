/*
 * Lets the user enter a card or phone number for a top-up product, asks a backend which product
 * and denominations belong to that number, shows them in a grid, and opens an inquiry dialog for
 * the denomination tapped. onCreate binds the views and reads the "menu" and "icon" intent extras.
 * setViewProductTagihan then uses the menu key to choose the title, hint, length limit, a
 * TextWatcher and a Done-key handler. Both the watchers and the Done handlers pass a product code
 * to onDoneClicked, which builds the UUID, PPID and UDATA request fields and sends them through
 * MySingleton. The response fills the shared fields dataIsiUlang, dataList and denoms, which
 * GridViewAdapter and the grid click handler then read. Tapping the field's right drawable opens a
 * contact picker that can fill in the number.
 */
package id.co.alrevia.sipoint.ui.menu.product.topup;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.customeview.DrawableClickListener;
import id.co.alrevia.sipoint.customeview.DrawableEditText;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.DataIsiUlang;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.ui.inquiry.InquiryDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * The fields below are state shared between the setup code, the async response listener, the
 * adapter and the click handlers; each successful response overwrites the data fields.
 */
public class ProductTagihanActivity extends BaseActivity {

    SharedPrefManager sharedPrefManager;
    LibraryPackageManager libraryPackageManager;
    MySingleton mySingleton;
    /**
     * These are rebuilt on each onDoneClicked call and sent as the request fields. UDATA is a
     * "group|code" pair that depends on the product code.
     */
    String UUID, PPID, UDATA;
    /**
     * Loaded once during setup and used for the base URI; the certificate and endpoint are read
     * from preferences again on every request.
     */
    Version version;
    /**
     * This holds the last parsed response. Only element 0 of dataList is ever read, and denoms is
     * that element's denomination list, indexed by grid position.
     */
    DataIsiUlang dataIsiUlang;
    List<DataIsiUlang.Data> dataList;
    List<DataIsiUlang.Denom> denoms;

    Gson gson;

    Toolbar toolbar;
    ImageView toolbarImage;
    CollapsingToolbarLayout collapsingToolbarLayout;

    ProgressDialog progressDialog;

    DrawableEditText nomor;

    /**
     * The raw JSON of a non-success response, used only to read its "response" field.
     */
    JsonObject value;

    GridView gridView;

    /**
     * Both come from intent extras. titleMenu must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    private String titleMenu, iconMenu;

    /**
     * The last contact number read from the picker, before it is normalised.
     */
    private String numContact;

    TextView tvProduk;

    /**
     * A new adapter is created for every successful response with denominations.
     */
    GridViewAdapter gridViewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: initViewAndObject must run first, because initActionBar needs the
        // toolbar and setViewProductTagihan reads titleMenu, iconMenu and nomor; listener also
        // needs nomor to be bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_tagihan);
        initViewAndObject();
        initActionBar();
        listener();
    }

    /**
     * setViewProductTagihan is called only after setSupportActionBar, because it sets the title
     * through getSupportActionBar. requireNonNull throws if the support action bar is missing.
     */
    private void initActionBar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setViewProductTagihan();
    }

    private void initViewAndObject() {
        toolbar = findViewById(R.id.toolbar);
        nomor = findViewById(R.id.nomor);
        gridView = findViewById(R.id.gridView);
        tvProduk = findViewById(R.id.tvProduk);
        toolbarImage = findViewById(R.id.toolbar_image);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);

        sharedPrefManager = SharedPrefManager.getInstance(this);
        mySingleton = MySingleton.getInstance(this);
        libraryPackageManager = LibraryPackageManager.getInstance();
        gson = new Gson();

        // This snapshot supplies the URI used by onDoneClicked.
        version = sharedPrefManager.loadVersion();

        titleMenu = getIntent().getStringExtra("menu");
        iconMenu = getIntent().getStringExtra("icon");

        // The same font asset is loaded twice, giving separate Typeface objects for the expanded
        // and collapsed title.
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbarLayout.setExpandedTitleTypeface(Typeface.createFromAsset(getAssets(), "font/lato_black.ttf"));
        collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.createFromAsset(getAssets(), "font/lato_black.ttf"));
    }

    private void setViewProductTagihan(){
        // The menu icon from the intent is the default toolbar image. The same load is repeated
        // wherever the number is cleared or rejected, so the product image from a response is
        // replaced again.
        Picasso.get()
                .load(iconMenu)
                .placeholder(R.drawable.ic_loading)
                .fit()
                .into(toolbarImage);

        // A menu key that matches no case leaves the field with no watcher and no Done handler, so
        // no request is ever sent.
        switch (titleMenu){
            case "e-money-bni":
                Objects.requireNonNull(getSupportActionBar()).setTitle("E-Money BNI");
                nomor.setHint("Masukan Nomor Kartu");
                // The card-number menus use EmoneyTextListener with a 20-character limit. The
                // watcher sends a request at 16 or more characters, while the Done key accepts
                // anything longer than 10.
                nomor.addTextChangedListener(new EmoneyTextListener("BNI"));
                nomor.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
                nomor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        if (actionId == EditorInfo.IME_ACTION_DONE){
                            // For example, a 10-character entry gets the error, and an
                            // 11-character one sends the request.
                            if (nomor.length() <= 10){
                                nomor.setError("Nomor yang anda masukan tidak sesuai");
                            }else {
                                progressDialog = ProgressDialog.show(ProductTagihanActivity.this,"","Loading...",true);
                                onDoneClicked("BNI");
                                progressDialog.dismiss();
                            }
                        }
                        // Returning false reports the action as not consumed, so the framework's
                        // default handling of the Done action still runs.
                        return false;
                    }
                });
                break;
            case "e-money-mandiri":
                Objects.requireNonNull(getSupportActionBar()).setTitle("E-Money Mandiri");
                nomor.setHint("Masukan Nomor Kartu");
                nomor.addTextChangedListener(new EmoneyTextListener("MANDIRI"));
                nomor.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
                nomor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        if (actionId == EditorInfo.IME_ACTION_DONE){
                            if (nomor.length() <= 10){
                                nomor.setError("Nomor yang anda masukan tidak sesuai");
                            }else {
                                progressDialog = ProgressDialog.show(ProductTagihanActivity.this,"","Loading...",true);
                                onDoneClicked("MANDIRI");
                                progressDialog.dismiss();
                            }
                        }
                        return false;
                    }
                });
                break;
            case "gopay":
                Objects.requireNonNull(getSupportActionBar()).setTitle("Gopay");
                nomor.setHint("Masukan Nomor HP");
                // The phone-number menus use TextPulsaDataListener with a 14-character limit.
                nomor.addTextChangedListener(new TextPulsaDataListener("GOJEK"));
                nomor.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
                nomor.setOnEditorActionListener( new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE){
                            // Done rejects 7 or fewer characters, so 8 is the shortest number that
                            // sends a request from the keyboard.
                            if (nomor.length() <= 7){
                                nomor.setError("Nomor yang anda masukan tidak sesuai");
                            }else {
                                progressDialog = ProgressDialog.show(ProductTagihanActivity.this,"","Loading...",true);
                                onDoneClicked("GOJEK");
                                progressDialog.dismiss();
                            }
                        }
                        return false;
                    }
                });
                break;
            case "gopay-driver":
                Objects.requireNonNull(getSupportActionBar()).setTitle("Gopay Driver");
                nomor.setHint("Masukan Nomor HP");
                nomor.addTextChangedListener(new TextPulsaDataListener("GOJEK-DRIVER"));
                nomor.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
                nomor.setOnEditorActionListener( new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE){
                            if (nomor.length() <= 7){
                                nomor.setError("Nomor yang anda masukan tidak sesuai");
                            }else {
                                progressDialog = ProgressDialog.show(ProductTagihanActivity.this,"","Loading...",true);
                                onDoneClicked("GOJEK-DRIVER");
                                progressDialog.dismiss();
                            }
                        }
                        return false;
                    }
                });
                break;
            case "dana":
                Objects.requireNonNull(getSupportActionBar()).setTitle("DANA");
                nomor.setHint("Masukan Nomor Handphone");
                nomor.addTextChangedListener(new TextPulsaDataListener("DANA"));
                nomor.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
                nomor.setOnEditorActionListener( new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE){
                            if (nomor.length() <= 7){
                                nomor.setError("Nomor yang anda masukan tidak sesuai");
                            }else {
                                progressDialog = ProgressDialog.show(ProductTagihanActivity.this,"","Loading...",true);
                                onDoneClicked("DANA");
                                progressDialog.dismiss();
                            }
                        }
                        return false;
                    }
                });
                break;
            case "spay":
                Objects.requireNonNull(getSupportActionBar()).setTitle("SHOPEEPAY");
                nomor.setHint("Masukan Nomor Handphone");
                nomor.addTextChangedListener(new TextPulsaDataListener("SPAY"));
                nomor.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
                nomor.setOnEditorActionListener( new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE){
                            if (nomor.length() <= 7){
                                nomor.setError("Nomor yang anda masukan tidak sesuai");
                            }else {
                                progressDialog = ProgressDialog.show(ProductTagihanActivity.this,"","Loading...",true);
                                onDoneClicked("SPAY");
                                progressDialog.dismiss();
                            }
                        }
                        return false;
                    }
                });
                break;
            case "ovo":
                Objects.requireNonNull(getSupportActionBar()).setTitle("OVO");
                nomor.setHint("Masukan Nomor Handphone");
                nomor.addTextChangedListener(new TextPulsaDataListener("OVO"));
                nomor.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
                nomor.setOnEditorActionListener( new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE){
                            if (nomor.length() <= 7){
                                nomor.setError("Nomor yang anda masukan tidak sesuai");
                            }else {
                                progressDialog = ProgressDialog.show(ProductTagihanActivity.this,"","Loading...",true);
                                onDoneClicked("OVO");
                                progressDialog.dismiss();
                            }
                        }
                        return false;
                    }
                });
                break;
            case "linkaja":
                Objects.requireNonNull(getSupportActionBar()).setTitle("LINKAJA");
                nomor.setHint("Masukan Nomor Handphone");
                nomor.addTextChangedListener(new TextPulsaDataListener("LINK"));
                nomor.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
                nomor.setOnEditorActionListener( new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE){
                            if (nomor.length() <= 7){
                                nomor.setError("Nomor yang anda masukan tidak sesuai");
                            }else {
                                progressDialog = ProgressDialog.show(ProductTagihanActivity.this,"","Loading...",true);
                                onDoneClicked("LINK");
                                progressDialog.dismiss();
                            }
                        }
                        return false;
                    }
                });
                break;
            case "paket-data":
                Objects.requireNonNull(getSupportActionBar()).setTitle("Paket Data");
                nomor.setHint("Masukan Nomor HP");
                // For this menu the request also carries the first four characters of the number,
                // so every caller must make sure the field holds at least four characters.
                nomor.addTextChangedListener(new TextPulsaDataListener("PAKET-INTERNET"));
                nomor.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
                nomor.setOnEditorActionListener( new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE){
                            if (nomor.length() <= 7){
                                nomor.setError("Nomor yang anda masukan tidak sesuai");
                            }else {
                                progressDialog = ProgressDialog.show(ProductTagihanActivity.this,"","Loading...",true);
                                onDoneClicked("PAKET-INTERNET");
                                progressDialog.dismiss();
                            }
                        }
                        return false;
                    }
                });
                break;
        }
    }

    private void listener(){
        // Only a tap on the right drawable starts the contact flow; taps on any other drawable
        // position are ignored.
        nomor.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                if (target == DrawablePosition.RIGHT) {
                    checkPermissionReadContact();
                }
            }
        });
    }

    /**
     * Builds the request for one product code and sends it asynchronously; everything after the
     * request runs in the listeners below.
     */
    private void onDoneClicked(final String kdProduk){
        // The grid is hidden while the request is in flight, so denominations from the previous
        // number are not left on screen.
        gridView.setVisibility(View.GONE);
        // The device id from preferences is wrapped in a fixed prefix and suffix.
        UUID = "tele-android-"+sharedPrefManager.loadUniqueDevice()+"-indonesia";
        PPID = sharedPrefManager.loadUserPass();

        // Examples of the mapping: "GOJEK-DRIVER" gives "GOJEK|GOJEK-DRIVER" and "BNI" gives
        // "EMONEY|BNI". A code with no case keeps the UDATA left by the previous call.
        switch (kdProduk){
            case "GOJEK-DRIVER":
                UDATA = "GOJEK|"+kdProduk;
                break;
            case "GOJEK":
                UDATA = "GOJEK|"+kdProduk;
                break;
            case "LINK":
                UDATA = "LINKAJA|LINK";
                break;
            case "VELEKTRIK":
            case "PAKET-INTERNET":
                // the first four digits identify the operator prefix
                UDATA = kdProduk+"|"+nomor.getText().toString().substring(0, 4);
                break;
            case "SPAY":
                UDATA = "SPAY|SPAY";
                break;
            case "DANA":
                UDATA = "DANA|DANA";
                break;
            case "OVO":
                UDATA = "ovo|ovo";
                break;
            case "BNI":
                UDATA = "EMONEY|BNI";
                break;
            case "MANDIRI":
                UDATA = "EMONEY|MANDIRI";
                break;
        }

        // The URL is the saved URI followed by the denomination endpoint. The listeners below are
        // Volley callbacks, which are delivered on the main thread, so they can touch the views
        // directly.
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(),
                version.getUri() + sharedPrefManager.loadVersion().getDenomEndpoint(),
                UUID,
                PPID,
                UDATA,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());

                        dataIsiUlang = gson.fromJson(response.toString(), DataIsiUlang.class);
                        // Any response code other than this success value goes to the bottom sheet
                        // in the else branch.
                        if (dataIsiUlang.getResponse().equals("SWT:0000")){
                            // The balance is stored before the data is checked, so it updates even
                            // when the number is then rejected.
                            sharedPrefManager.updateSaldo(dataIsiUlang.getSaldo());
                            // Round-tripping through toJson and fromJson turns the parsed datas
                            // into a typed ArrayList. Gson yields null for a JSON null, hence the
                            // check that follows.
                            dataList = gson.fromJson(gson.toJson(dataIsiUlang.getDatas()), new TypeToken<ArrayList<DataIsiUlang.Data>>(){}.getType());
                            if (dataList == null){
                                dataList = new ArrayList<>();
                            }

                            // dataList.get(0) needs at least one element. A null list becomes
                            // empty just above; an empty list, like an empty product name, is the
                            // signal for a wrong number.
                            if (!dataList.isEmpty() && !dataList.get(0).getProduk().equals("")){
                                // When element 0 has no denomination list, nothing is shown and no
                                // error is set; the grid stays hidden from the start of this call.
                                if (dataList.get(0).getDenom() != null){
                                    denoms = gson.fromJson(gson.toJson(dataList.get(0).getDenom()), new TypeToken<ArrayList<DataIsiUlang.Denom>>(){}.getType());
                                    if (denoms == null){
                                        denoms = new ArrayList<>();
                                    }
                                    // The switch chooses the adapter label and the column count:
                                    // two columns for every code here except PAKET-INTERNET, which
                                    // uses one.
                                    switch (kdProduk) {
                                        case "VELEKTRIK":
                                            gridViewAdapter = new GridViewAdapter(ProductTagihanActivity.this, "Pulsa");
                                            gridView.setNumColumns(2);
                                            break;
                                        case "GOJEK":
                                            gridViewAdapter = new GridViewAdapter(ProductTagihanActivity.this, "Gopay");
                                            gridView.setNumColumns(2);
                                        case "GOJEK-DRIVER":
                                            gridViewAdapter = new GridViewAdapter(ProductTagihanActivity.this, "Gopay");
                                            gridView.setNumColumns(2);
                                            break;
                                        case "LINK":
                                            gridViewAdapter = new GridViewAdapter(ProductTagihanActivity.this, "LINK");
                                            gridView.setNumColumns(2);
                                            break;
                                        case "SPAY":
                                            gridViewAdapter = new GridViewAdapter(ProductTagihanActivity.this, "SPAY");
                                            gridView.setNumColumns(2);
                                            break;
                                        case "DANA":
                                            gridViewAdapter = new GridViewAdapter(ProductTagihanActivity.this, "DANA");
                                            gridView.setNumColumns(2);
                                            break;
                                        case "OVO":
                                            gridViewAdapter = new GridViewAdapter(ProductTagihanActivity.this, "OVO");
                                            gridView.setNumColumns(2);
                                            break;
                                        case "BNI":
                                        case "MANDIRI":
                                            gridViewAdapter = new GridViewAdapter(ProductTagihanActivity.this, "e-Money");
                                            gridView.setNumColumns(2);
                                            break;
                                        case "PAKET-INTERNET":
                                            gridViewAdapter = new GridViewAdapter(ProductTagihanActivity.this, "Paket Data");
                                            gridView.setNumColumns(1);
                                            break;
                                    }

                                    gridView.setAdapter(gridViewAdapter);
                                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // position comes from the adapter, whose count is the
                                            // size of dataList.get(0).getDenom(), the same list
                                            // that was copied into denoms, so position always
                                            // indexes denoms.
                                            Bundle bundle = new Bundle();
                                            InquiryDialog dialog = new InquiryDialog();

                                            bundle.putString("dialog", "tagihan");
                                            bundle.putString("tagihan", kdProduk);
                                            bundle.putString("icon", dataList.get(0).getImg());
                                            // "data" is the product name that getView wrote into
                                            // tvProduk. "data4" and "idpel" both read the field at
                                            // tap time, so any edit made after the response is
                                            // what gets sent.
                                            bundle.putString("data", tvProduk.getText().toString());
                                            bundle.putString("data2", denoms.get(position).getHarga());
                                            bundle.putString("data3", denoms.get(position).getNama());
                                            bundle.putString("data4", Objects.requireNonNull(nomor.getText()).toString());
                                            bundle.putString("data5", dataList.get(0).getKet());
                                            bundle.putString("data6", denoms.get(position).getKode());
                                            bundle.putString("idpel", nomor.getText().toString());

                                            dialog.setArguments(bundle);
                                            dialog.show(getSupportFragmentManager(), "tagihan");
                                            dialog.setCancelable(false);
                                        }
                                    });

                                    // GridView takes these values in pixels.
                                    gridView.setColumnWidth(60);
                                    gridView.setHorizontalSpacing(50);
                                    gridView.setVerticalSpacing(50);
                                    // The grid and the product label are shown together, and only
                                    // once the adapter and click handler are in place.
                                    gridView.setVisibility(View.VISIBLE);
                                    tvProduk.setVisibility(View.VISIBLE);

                                }
                            }else {
                                // A success code with no product, or an empty product name, is
                                // treated as a wrong number. The icon is restored and the grid
                                // hidden.
                                nomor.setError("Nomor yang anda masukan salah");
                                Picasso.get()
                                        .load(iconMenu)
                                        .placeholder(R.drawable.ic_loading)
                                        .fit()
                                        .into(toolbarImage);
                                tvProduk.setVisibility(View.GONE);
                                gridView.setVisibility(View.GONE);
                            }
                        }else {
                            // value.get("response").toString() returns the JSON-quoted form, so
                            // the quotes are stripped and the "KILLME:" prefix is removed. For
                            // example, "\"KILLME:abc\"" becomes "abc" before it is shown.
                            value = gson.fromJson(response.toString(), JsonObject.class);
                            libraryPackageManager.sheetShow(getSupportFragmentManager(),
                                    "dialog",
                                    value.get("response").toString().replace("\"", "").replace("KILLME:",""),
                                    getResources().getString(R.string.dialog_try_again),
                                    ""
                            );
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network and HTTP failures go to the shared error handler, which also
                        // dismisses its loading indicator; no view state here is reset.
                        libraryPackageManager.onError(volleyError, ProductTagihanActivity.this);
                        libraryPackageManager.loadingDismiss();
                    }
                }
        );
    }

    /**
     * Watches the phone-number field and sends a request at set lengths, using the product code
     * given for the menu.
     */
    private class TextPulsaDataListener implements TextWatcher {

        String kdProduk;

        TextPulsaDataListener(String kdProduk){
            this.kdProduk= kdProduk;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A request goes out once the field holds exactly four characters, and again on every
            // change while it holds 11 or more. For example, typing "081234567890" sends requests
            // at "0812", "08123456789" and "081234567890". Lengths from 5 to 10 send nothing.
            if (s.length() == 4){
                onDoneClicked(kdProduk);
            }else if (s.length() >= 11) {
                onDoneClicked(kdProduk);
            }else if (s.length() == 0){
                // Clearing the field hides the results and puts the menu icon back.
                tvProduk.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                Picasso.get()
                        .load(iconMenu)
                        .placeholder(R.drawable.ic_loading)
                        .fit()
                        .into(toolbarImage);
            }
        }
    }

    /**
     * The toolbar's up arrow behaves like back, with the same zoom transition, and returns true
     * because it handled the navigation.
     */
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

    /**
     * Reads the outer dataList directly rather than keeping its own data, so it reflects whatever
     * dataList holds when the grid redraws. namaProduk is the label passed in at creation.
     */
    private class GridViewAdapter extends BaseAdapter {

        Context context;
        LayoutInflater layoutInflater;
        String namaProduk;

        GridViewAdapter(Context context, String namaProduk) {
            this.context = context;
            this.namaProduk = namaProduk;
        }

        @Override
        public int getCount() {
            // This requires dataList to be non-empty and element 0 to have a denomination list.
            // Both were checked before the adapter was set.
            return dataList.get(0).getDenom().size();
        }

        @Override
        public Object getItem(int i) {
            // The item and the id are both just the position; callers read the denomination from
            // denoms themselves.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The inflater is looked up again on every call.
            layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            ViewHolder holder;
            View view = convertView;
            // Recycled views keep their ViewHolder in the tag, so findViewById runs only when a
            // new cell is inflated.
            if (view == null) {
                // With a null root, the layout params declared on the item layout's root are not
                // applied against the parent.
                view = layoutInflater.inflate(R.layout.grid_pulsa, null);
                holder = new ViewHolder();
                holder.nominal = view.findViewById(R.id.nominal);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // This block runs for every cell drawn, so the toolbar image, product name and colours
            // are set again on each getView call. Color.parseColor throws IllegalArgumentException
            // if the colour string cannot be parsed.
            if (!dataList.get(0).getProduk().equals("")){
                Picasso.get()
                        .load(dataList.get(0).getImg())
                        .placeholder(R.drawable.ic_loading)
                        .into(toolbarImage);

                tvProduk.setText(dataList.get(0).getProduk());
                // Each cell shows the name of the denomination at its own position.
                holder.nominal.setText(dataList.get(0).getDenom().get(position).getNama());
                tvProduk.setBackgroundColor(Color.parseColor(dataList.get(0).getBg_color()));
                tvProduk.setTextColor(Color.parseColor(dataList.get(0).getTxt_color()));
            }
            return view;
        }
    }

    /**
     * Caches the one TextView each grid cell uses.
     */
    static class ViewHolder {

        TextView nominal;

    }

    /**
     * Watches the card-number field. It reacts in onTextChanged, so it runs on every edit.
     */
    private class EmoneyTextListener implements TextWatcher {

        String kdProduk;

        EmoneyTextListener(String kdProduk){
            this.kdProduk = kdProduk;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // At 16 or more characters, each change sends a request; typing up to the 20-character
            // limit sends five of them, at 16, 17, 18, 19 and 20. Dropping below 16 hides the
            // results and restores the menu icon.
            if (s.length() >= 16){
                progressDialog = ProgressDialog.show(ProductTagihanActivity.this,"","Loading...",true);
                onDoneClicked(kdProduk);
                progressDialog.dismiss();
            }else {
                Picasso.get()
                        .load(iconMenu)
                        .placeholder(R.drawable.ic_loading)
                        .fit()
                        .into(toolbarImage);
                gridView.setVisibility(View.GONE);
                tvProduk.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * With the permission granted, the phone picker opens with request code 10. Otherwise the
     * permission is requested with code 2, and the user must tap the drawable again after granting
     * it.
     */
    private void checkPermissionReadContact() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {//checked permission
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            // Request code 10 is what onActivityResult matches to read the picked number.
            startActivityForResult(intent, 10);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 2);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 2 is handled, and only a grant gets feedback; a denial or an empty result does
        // nothing.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(nomor, R.string.permission_contact, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // If there is no result intent or URI, the cursor stays null and the field is left as
            // it was.
            Uri uriContact = null;

            if (data != null) {
                uriContact = data.getData();
            }

            Cursor cursor = null;
            if (uriContact != null) {
                cursor = getContentResolver().query(uriContact, null, null,
                        null, null);
            }

            if (cursor != null && cursor.moveToFirst()) {
                // Phone.NUMBER is the phone number column of the picked row. The cursor is read
                // from its first row only.
                numContact = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // For example, "+62 812-3456-789" becomes "0 812-3456-789", then "0812-3456-789",
                // and finally "08123456789".
                String number = numContact.replace("*","").replace("#","").replace("+62","0").replace(" ","").replace("-","");
                // setText runs the active TextWatcher and the length filter. A result that passes
                // the watcher's length check, such as the 11-digit example above, sends a request
                // immediately.
                nomor.setText(number);
            }
            // The cursor is closed whether or not moveToFirst found a row.
            if (cursor != null) cursor.close();

        }
    }
}
