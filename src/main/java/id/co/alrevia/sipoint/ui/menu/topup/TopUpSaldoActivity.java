/*
 * Shows the user's stored balance and a list of active tickets, and lets the user either submit a
 * top-up amount or open one listed ticket. The "status_loket" extra, read once in
 * checkLoketDepositOrNot, picks the mode: 1 uses the kewajiban and nondeposit endpoints, anything
 * else uses the deposit-list and deposit endpoints. Every request is sent through
 * MySingleton.apiRequest with the shared UUID, PPID and UDATA fields, which are overwritten just
 * before each call. A reply whose response code equals "SWT:0000" is parsed with Gson into
 * BankClass or TiketDepositAktif. For a submitted amount or a tapped ticket, that reply becomes
 * Intent extras for TopUpSummaryActivity.
 */
package id.co.alrevia.sipoint.ui.menu.topup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.adapter.RecyclerViewAdapter;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.BankClass;
import id.co.alrevia.sipoint.model.TiketDepositAktif;
import id.co.alrevia.sipoint.model.User;
import id.co.alrevia.sipoint.model.Version;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class TopUpSaldoActivity extends BaseActivity {

    TextView saldo, jml, tambah;
    MySingleton mySingleton;
    SharedPrefManager sharedPrefManager;
    LibraryPackageManager libraryPackageManager;
    Toolbar toolbar;
    User user;
    Gson gson;
    Version version;
    Button topUp;
    MaterialEditText nominal;
    /**
     * Request parameters shared by every API call on this screen. Each method reassigns all three
     * before its request, so a later call replaces the values of an earlier one.
     */
    String UUID, PPID, UDATA;
    JsonObject value;
    Intent intent;
    BankClass bankClass;
    BankClass.Datas datas;
    BankClass.TiketInfo tiketInfo;
    List<BankClass.Bank> banks;
    TiketDepositAktif tiketDepositAktif;
    /**
     * Replaced by each successful ticket-list reply. Item clicks index into it, and its order
     * matches the adapter rows because both come from the same loop.
     */
    List<TiketDepositAktif.Data> dataTickets;
    RecyclerView recyclerView;
    /**
     * Copied from the "status_loket" extra in checkLoketDepositOrNot, defaulting to 0. The top-up
     * button reads it at click time: 1 routes to onProcessShowBank, any other value routes to
     * onProcessAddSaldo.
     */
    private int status;

    /**
     * TextWatcher that onCreate registers on the amount field.
     */
    private class CurrencyEditText implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * The toolbar up arrow goes through the same back handling as the hardware back key. Returning
     * true tells the support library that navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        // Called after the back call so the zoom pair applies to this screen's exit transition.
        overridePendingTransition(R.anim.zoom_enter_animate,R.anim.zoom_exit_animate);
        return true;
    }

    /**
     * Back navigation plays the same zoom animation as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
    }

    /**
     * Views are bound before checkLoketDepositOrNot runs, because that method and its callbacks
     * write to the button, labels, amount field and list. The user is loaded from preferences
     * before the balance label is formatted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_saldo);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Tambah Saldo");
        }

        topUp = findViewById(R.id.topUp);
        saldo = findViewById(R.id.saldo);
        nominal = findViewById(R.id.nominal);
        jml = findViewById(R.id.jml);
        recyclerView = findViewById(R.id.rvTiketAktif);
        tambah = findViewById(R.id.tambah);

        sharedPrefManager = SharedPrefManager.getInstance(this);
        mySingleton = MySingleton.getInstance(this);
        sharedPrefManager = SharedPrefManager.getInstance(this);
        libraryPackageManager = LibraryPackageManager.getInstance();
        gson = new Gson();
        // The version object supplies the base URI used by every request. Certificates and
        // endpoint paths are read again from preferences at each call.
        version = sharedPrefManager.loadVersion();
        user = sharedPrefManager.loadDataUser();

        // Formats the stored balance with Indonesian grouping, which uses periods, so a balance of
        // 1500000 shows as "Rp 1.500.000".
        saldo.setText("Rp " + (NumberFormat.getNumberInstance(new Locale("in", "ID")).format(user.getSaldo())));
        nominal.addTextChangedListener(new CurrencyEditText());
        // Sets status and starts the ticket-list request before the click listener is attached.
        // The listener only reads status when the button is pressed.
        checkLoketDepositOrNot();
        listener();
    }

    /**
     * One click handler for the button. A blank amount stops it before any dialog or request.
     * Otherwise a loading dialog opens and the request depends on the current mode.
     */
    private void listener() {
        topUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    // Every callback of both submit requests dismisses this dialog, whether it
                    // succeeds, gets a non-success code or fails on the network.
                    libraryPackageManager.loadingShow("TopUp Saldo", "", TopUpSaldoActivity.this);
                    if (status == 1) {
                        onProcessShowBank();
                    } else {
                        onProcessAddSaldo();
                    }
                }
            }
        });
    }

    /**
     * Sends the amount in nondeposit mode. On success it stores the returned balance and opens the
     * summary tagged "nondeposit". This screen is not finished, so back returns here.
     */
    private void onProcessShowBank() {
        // Builds the device identifier by wrapping the stored unique device value in a fixed
        // prefix and suffix. The same format is used for every request on this screen.
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        // Removes comma separators from the typed amount, so "1,500,000" is sent as "1500000".
        UDATA = nominal.getText().toString().replace(",", "");

        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPreferencesManager.loadVersion().getNondepositRequestEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
                // The whole reply is parsed into BankClass first. Only its response code is
                // checked before the nested data is used.
                bankClass = gson.fromJson(response.toString(), BankClass.class);
                if (bankClass.getResponse().equals("SWT:0000")) {
                    libraryPackageManager.loadingDismiss();
                    sharedPrefManager.updateSaldo(bankClass.getSaldo());
                    // Each nested part is serialized back to JSON and parsed into its typed class.
                    // This turns whatever getDatas and getTiketInfo return into BankClass.Datas
                    // and BankClass.TiketInfo objects.
                    datas = gson.fromJson(gson.toJson(bankClass.getDatas()), BankClass.Datas.class);
                    tiketInfo = gson.fromJson(gson.toJson(datas.getTiketInfo()), BankClass.TiketInfo.class);
                    banks = gson.fromJson(gson.toJson(datas.getBank()), new TypeToken<ArrayList<BankClass.Bank>>(){}.getType());
                    intent = new Intent(TopUpSaldoActivity.this, TopUpSummaryActivity.class);
                    intent.putExtra("nominal", tiketInfo.getNominal());
                    // Only this path adds the "tipe" extra. The deposit and ticket-detail paths
                    // leave it out.
                    intent.putExtra("tipe", "nondeposit");
                    intent.putExtra("tiket", tiketInfo.getTiketId());
                    intent.putExtra("total", tiketInfo.getTotal());
                    intent.putExtra("date-awal", tiketInfo.getDtProses());
                    intent.putExtra("date-akhir", tiketInfo.getDtExpired());
                    // The bank list goes to the summary screen as a JSON string, serialized
                    // straight from datas.getBank().
                    intent.putExtra("data-bank", gson.toJson(datas.getBank()));
                    startActivity(intent);
                } else {
                    libraryPackageManager.loadingDismiss();
                    // A reply whose code is not "SWT:0000" is reread as a raw JsonObject to get
                    // its "response" field. toString keeps the JSON quotes, so they are stripped,
                    // then the "KILLME:" marker is removed: a field value of KILLME:abc displays
                    // as abc.
                    value = gson.fromJson(response.toString(),JsonObject.class);
                    libraryPackageManager.errorShow(value.get("response").toString()
                            .replace("\"", "")
                            .replace("KILLME:", ""), TopUpSaldoActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                libraryPackageManager.loadingDismiss();
                // Volley transport and HTTP failures go to the shared error handler after the
                // dialog closes.
                libraryPackageManager.onError(error, TopUpSaldoActivity.this);
            }
        });
    }

    /**
     * Reads the mode once per creation. Mode 1 relabels the button and heading for obligations and
     * loads from the kewajiban endpoint. Every other value loads the deposit ticket list.
     */
    private void checkLoketDepositOrNot() {
        status = getIntent().getIntExtra("status_loket", 0);
        if (status == 1) {
            // Hides the clear button, because mode 1 later fills the amount field from the server.
            nominal.setShowClearButton(false);
            topUp.setText(getResources().getString(R.string.bayar_kewajiban_kamu));
            tambah.setText(getResources().getString(R.string.kewajiban));
            onProcessListTiketAktifNonDeposit();
        } else {
            onProcessListTiketAktif();
        }
    }

    /**
     * Requests the obligation ticket list with an empty UDATA. On success it stores the balance,
     * shows the ticket count and fills the amount field with getOsSekarang. It also makes the
     * field read-only, so the button then submits that server value through onProcessShowBank. No
     * loading dialog is shown for this request or for the ticket-detail request it sets up.
     */
    private void onProcessListTiketAktifNonDeposit() {
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        UDATA = "";

        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPreferencesManager.loadVersion().getKewajibanEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
                tiketDepositAktif = gson.fromJson(response.toString(), TiketDepositAktif.class);
                if (tiketDepositAktif.getResponse().equals("SWT:0000")) {
                    sharedPrefManager.updateSaldo(tiketDepositAktif.getSaldo());
                    dataTickets = gson.fromJson(gson.toJson(tiketDepositAktif.getDatas()), new TypeToken<ArrayList<TiketDepositAktif.Data>>() {
                    }.getType());
                    jml.setText(String.valueOf(dataTickets.size()));
                    // Writes the server's outstanding amount into the field, then disables editing
                    // so validate and onProcessShowBank use exactly this text.
                    nominal.setText(tiketDepositAktif.getOsSekarang());
                    nominal.setEnabled(false);
                    topUp.setText(getResources().getString(R.string.bayar_kewajiban_kamu));
                    ArrayList<String> list = new ArrayList<>();
                    for (TiketDepositAktif.Data data : dataTickets) {
                        // Each row is one string joined by "|" in the order expiry, nominal,
                        // total, status. The adapter receives only these strings, not the Data
                        // objects.
                        list.add(data.getDtExpired() + "|" + data.getNominal() + "|" + data.getTotal() + "|" + data.getStatus());
                    }
                    final RecyclerViewAdapter adapter = new RecyclerViewAdapter(TopUpSaldoActivity.this, "tiketaktif", list, null, null);
                    // A grid with span 1 and vertical orientation lays the tickets out as a
                    // single-column list.
                    recyclerView.setLayoutManager(new GridLayoutManager(TopUpSaldoActivity.this, 1, GridLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                    // Tapping a row requests that ticket's detail by id. On success it opens the
                    // summary with the ticket and bank extras and finishes this screen.
                    adapter.setOnRecycleViewOnItemClickListener(new RecyclerViewAdapter.RecycleViewOnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
                            PPID = sharedPrefManager.loadUserPass();
                            // The clicked position maps straight to dataTickets because the rows
                            // were built from it in order. The ticket id is the only request data.
                            UDATA = dataTickets.get(position).getId();
                            mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPreferencesManager.loadVersion().getDetilDepositRequestEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
                                    bankClass = gson.fromJson(response.toString(), BankClass.class);
                                    if (bankClass.getResponse().equals("SWT:0000")) {
                                        sharedPrefManager.updateSaldo(bankClass.getSaldo());
                                        datas = gson.fromJson(gson.toJson(bankClass.getDatas()), BankClass.Datas.class);
                                        tiketInfo = gson.fromJson(gson.toJson(datas.getTiketInfo()), BankClass.TiketInfo.class);
                                        banks = gson.fromJson(gson.toJson(datas.getBank()), new TypeToken<ArrayList<BankClass.Bank>>(){}.getType());
                                        intent = new Intent(TopUpSaldoActivity.this, TopUpSummaryActivity.class);
                                        intent.putExtra("nominal", tiketInfo.getNominal());
                                        intent.putExtra("tiket", tiketInfo.getTiketId());
                                        intent.putExtra("total", tiketInfo.getTotal());
                                        intent.putExtra("date-awal", tiketInfo.getDtProses());
                                        intent.putExtra("date-akhir", tiketInfo.getDtExpired());
                                        intent.putExtra("data-bank", gson.toJson(datas.getBank()));
                                        startActivity(intent);
                                        // Unlike the submit paths, opening a ticket's detail
                                        // removes this screen, so back from the summary skips it.
                                        finish();
                                    } else {
                                        value = gson.fromJson(response.toString(), JsonObject.class);
                                        libraryPackageManager.errorShow(value.get("response")
                                                .toString().replace("\"", "")
                                                .replace("KILLME:", ""), TopUpSaldoActivity.this);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    libraryPackageManager.onError(error, TopUpSaldoActivity.this);
                                }
                            });
                        }
                    });
                } else {
                    // A list reply with a non-success code only shows the unwrapped "response"
                    // text. The list, count and amount field stay as they were.
                    value = gson.fromJson(response.toString(), JsonObject.class);
                    libraryPackageManager.errorShow(value.get("response")
                            .toString().replace("\"", "")
                            .replace("KILLME:", ""), TopUpSaldoActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                libraryPackageManager.onError(error, TopUpSaldoActivity.this);
            }
        });
    }

    /**
     * Deposit-mode counterpart of onProcessListTiketAktifNonDeposit. It calls the list-deposit
     * endpoint, fills the same count and list, and wires the same detail-on-tap flow. It leaves
     * the amount field and button text untouched, so the user types the amount.
     */
    private void onProcessListTiketAktif() {
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        UDATA = "";

        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPrefManager.loadVersion().getListDepositRequestEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
                tiketDepositAktif = gson.fromJson(response.toString(), TiketDepositAktif.class);
                if (tiketDepositAktif.getResponse().equals("SWT:0000")) {
                    sharedPrefManager.updateSaldo(tiketDepositAktif.getSaldo());
                    dataTickets = gson.fromJson(gson.toJson(tiketDepositAktif.getDatas()), new TypeToken<ArrayList<TiketDepositAktif.Data>>() {
                    }.getType());
                    // Shows the number of active tickets the server returned.
                    jml.setText(String.valueOf(dataTickets.size()));
                    ArrayList<String> list = new ArrayList<>();
                    for (TiketDepositAktif.Data data : dataTickets) {
                        list.add(data.getDtExpired() + "|" + data.getNominal() + "|" + data.getTotal() + "|" + data.getStatus());
                    }
                    final RecyclerViewAdapter adapter = new RecyclerViewAdapter(TopUpSaldoActivity.this, "tiketaktif", list, null, null);
                    recyclerView.setLayoutManager(new GridLayoutManager(TopUpSaldoActivity.this, 1, GridLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                    adapter.setOnRecycleViewOnItemClickListener(new RecyclerViewAdapter.RecycleViewOnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
                            PPID = sharedPrefManager.loadUserPass();
                            // The position indexes the dataTickets list that was current when the
                            // row was tapped. A newer list reply would replace it.
                            UDATA = dataTickets.get(position).getId();
                            mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPreferencesManager.loadVersion().getDetilDepositRequestEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
                                    bankClass = gson.fromJson(response.toString(), BankClass.class);
                                    if (bankClass.getResponse().equals("SWT:0000")) {
                                        sharedPrefManager.updateSaldo(bankClass.getSaldo());
                                        datas = gson.fromJson(gson.toJson(bankClass.getDatas()), BankClass.Datas.class);
                                        tiketInfo = gson.fromJson(gson.toJson(datas.getTiketInfo()), BankClass.TiketInfo.class);
                                        banks = gson.fromJson(gson.toJson(datas.getBank()), new TypeToken<ArrayList<BankClass.Bank>>(){}.getType());
                                        intent = new Intent(TopUpSaldoActivity.this, TopUpSummaryActivity.class);
                                        intent.putExtra("nominal", tiketInfo.getNominal());
                                        intent.putExtra("tiket", tiketInfo.getTiketId());
                                        intent.putExtra("total", tiketInfo.getTotal());
                                        intent.putExtra("date-awal", tiketInfo.getDtProses());
                                        intent.putExtra("date-akhir", tiketInfo.getDtExpired());
                                        intent.putExtra("data-bank", gson.toJson(datas.getBank()));
                                        startActivity(intent);
                                        // Finishing here matches the nondeposit list flow: after
                                        // opening a ticket's detail the summary replaces this
                                        // screen.
                                        finish();
                                    } else {
                                        value = gson.fromJson(response.toString(), JsonObject.class);
                                        libraryPackageManager.errorShow(value.get("response")
                                                .toString().replace("\"", "")
                                                .replace("KILLME:", ""), TopUpSaldoActivity.this);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    libraryPackageManager.onError(error, TopUpSaldoActivity.this);
                                }
                            });
                        }
                    });
                } else {
                    value = gson.fromJson(response.toString(), JsonObject.class);
                    libraryPackageManager.errorShow(value.get("response")
                            .toString().replace("\"", "")
                            .replace("KILLME:", ""), TopUpSaldoActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                libraryPackageManager.onError(error, TopUpSaldoActivity.this);
            }
        });
    }

    /**
     * Sends the typed amount to the deposit endpoint in deposit mode. On success it stores the
     * returned balance and opens the summary with nominal, ticket, total, date and bank extras.
     * This screen stays on the back stack.
     */
    private void onProcessAddSaldo() {
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        // Uses the same comma stripping as onProcessShowBank, so both submit paths send the amount
        // in the same form.
        UDATA = nominal.getText().toString().replace(",", "");

        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPreferencesManager.loadVersion().getDepositRequestEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
                bankClass = gson.fromJson(response.toString(), BankClass.class);
                if (bankClass.getResponse().equals("SWT:0000")) {
                    // The loading dialog is dismissed on this path and on both error branches.
                    libraryPackageManager.loadingDismiss();
                    // Saves the balance from the reply in preferences before building the summary
                    // intent.
                    sharedPrefManager.updateSaldo(bankClass.getSaldo());
                    datas = gson.fromJson(gson.toJson(bankClass.getDatas()), BankClass.Datas.class);
                    tiketInfo = gson.fromJson(gson.toJson(datas.getTiketInfo()), BankClass.TiketInfo.class);
                    banks = gson.fromJson(gson.toJson(datas.getBank()), new TypeToken<ArrayList<BankClass.Bank>>(){}.getType());
                    intent = new Intent(TopUpSaldoActivity.this, TopUpSummaryActivity.class);
                    intent.putExtra("nominal", tiketInfo.getNominal());
                    intent.putExtra("tiket", tiketInfo.getTiketId());
                    intent.putExtra("total", tiketInfo.getTotal());
                    intent.putExtra("date-awal", tiketInfo.getDtProses());
                    intent.putExtra("date-akhir", tiketInfo.getDtExpired());
                    intent.putExtra("data-bank", gson.toJson(datas.getBank()));
                    startActivity(intent);
                } else {
                    libraryPackageManager.loadingDismiss();
                    value = gson.fromJson(response.toString(), JsonObject.class);
                    libraryPackageManager.errorShow(value.get("response")
                            .toString().replace("\"", "")
                            .replace("KILLME:", ""), TopUpSaldoActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                libraryPackageManager.loadingDismiss();
                libraryPackageManager.onError(error, TopUpSaldoActivity.this);
            }
        });
    }

    /**
     * Fails only when the amount field is empty and shows the error message on it. Any non-empty
     * text passes, with no check on its size or format.
     */
    private boolean validate() {
        if (nominal.getText().length() == 0) {
            nominal.setError("Nominal wajib di isi");
            return false;
        } else {
            // Clears an error left by an earlier blank submit once the field has text.
            nominal.setError(null);
        }
        return true;
    }
}
