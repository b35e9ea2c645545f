/*
 * Shows the signed-in user's profile by requesting profile data from the server on creation. It
 * fills the text fields with id, name, address, phone and the first listed user's username, and
 * draws a round avatar from the name's initials. A successful response also updates the stored
 * balance through SharedPrefManager. onCreate binds views and helpers before it sets up the
 * toolbar and sends the request. A tap on the change-password label opens PasswordDialog, and both
 * back and up navigation finish with a zoom transition.
 */
package id.co.alrevia.sipoint.ui.menu.tools;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.amulyakhare.textdrawable.TextDrawable;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.Profile;
import id.co.alrevia.sipoint.model.User;
import id.co.alrevia.sipoint.model.Version;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {
    Toolbar toolbar;
    ImageView ivprofile;
    TextView dataID, dataNama, dataAlamat, dataHp, dataEmail,gantiPassword;
    SharedPrefManager sharedPrefManager;
    LibraryPackageManager libraryPackageManager;
    MySingleton mySingleton;
    Gson gson;
    /**
     * Request parameters rebuilt on every call to hitApiProfile.
     */
    String UUID, PPID, UDATA;
    User user;
    Version version;
    Profile profile;
    Profile.Datas datas;
    Profile.DataUser dataUser;
    List<Profile.User> users;
    /**
     * Parsed only for failed responses, to pull out the error message.
     */
    JsonObject value;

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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);

		// Order matters: views and helpers must exist before the toolbar is attached and before
		// the request reads sharedPrefManager and version.
		initViewAndObject();
		setupToolbar();
		hitApiProfile();
		listener();


	}

    private void initViewAndObject() {
        toolbar = findViewById(R.id.toolbar);
        dataID = findViewById(R.id.dataID);
        dataNama = findViewById(R.id.dataNama);
        // dataAlamat is bound to the dataIdentity view, which later shows the address.
        dataAlamat = findViewById(R.id.dataIdentity);
        dataHp = findViewById(R.id.dataHP);
        dataEmail = findViewById(R.id.dataEmail);
        gantiPassword = findViewById(R.id.ganti);
        ivprofile = findViewById(R.id.image_profile);

        sharedPrefManager = SharedPrefManager.getInstance(this);
        libraryPackageManager = LibraryPackageManager.getInstance();
        mySingleton = MySingleton.getInstance(this);

        gson = new Gson();
        user = sharedPrefManager.loadDataUser();
        // version is cached for the base URI; the request also reloads the version for the
        // certificate and endpoint.
        version = sharedPrefManager.loadVersion();
    }

    private void setupToolbar(){

			setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("Profile");
            }
	}
    /**
     * PPID here is the whole stored credential string and UDATA is empty. The endpoint path is
     * read through the inherited sharedPreferencesManager, while the certificate, device id and
     * base URI come from the SharedPrefManager singleton.
     */
    private void hitApiProfile() {
        // show loading
        libraryPackageManager.loadingShow("Loading...", "Cek Status", this);
        // request parameter
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        UDATA = "";

        // executed request
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(),version.getUri() + sharedPreferencesManager.loadVersion().getProfileEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // dismiss progress
                libraryPackageManager.loadingDismiss();
                Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());

                // transform response to object
                profile = gson.fromJson(response.toString(), Profile.class);
                // Only the code SWT:0000 fills the screen; any other code shows the server's own
                // message.
                if (profile.getResponse().equals("SWT:0000")) {
                    sharedPrefManager.updateSaldo(profile.getSaldo());
                    // Nested parts are turned back into JSON and re-parsed to get typed objects;
                    // users is read as a list, and only its first entry is shown, in the email
                    // field.
                    datas = gson.fromJson(gson.toJson(profile.getDatas()), Profile.Datas.class);
                    dataUser = gson.fromJson(gson.toJson(datas.getDataUser()), Profile.DataUser.class);
                    users = gson.fromJson(gson.toJson(datas.getUsers()), new TypeToken<ArrayList<Profile.User>>() {
                    }.getType());
                    dataID.setText(dataUser.getId());
                    dataNama.setText(dataUser.getNama());
                    dataAlamat.setText(dataUser.getAlamat());
                    dataEmail.setText(users.get(0).getUsername());
                    dataHp.setText(dataUser.getTelepon());

                    // Collects up to two initials, taking the first character of each word. "Budi
                    // Santoso" gives "BS" (index 0, then index 5 after a space), and the loop
                    // breaks once two are held. A single word "Ana" gives "A", and leading spaces
                    // are skipped because a space is never appended.
                    char[] words = dataUser.getNama().toCharArray();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < words.length; i++) {
                        /* Stop once two initials have been collected*/
                        if (sb.length() > 1) break;
                        /* Check if: character is not a white space and is the first letter of a word*/
                        if (words[i] != ' ' && ((i == 0) ||
                                (words[i - 1] == ' '))) {
                            sb.append(words[i]);
                        }
                    }
                    // The initials are drawn upper-cased, bold and white on a grey 60 by 60
                    // circle.
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .textColor(Color.WHITE)
                            .useFont(Typeface.DEFAULT)
                            .fontSize(30)
                            .bold()
                            .toUpperCase()
                            .width(60)
                            .height(60)
                            .endConfig()
                            .buildRound(String.valueOf(sb), Color.GRAY);
                    ivprofile.setImageDrawable(drawable);
                }
                // failed request
                else {
                    value = gson.fromJson(response.toString(), JsonObject.class);
                    // The JSON quotes and the KILLME: marker are removed before the text is shown.
                    libraryPackageManager.errorShow(value.get("response").toString().replace("\"", "").replace("KILLME:", ""), ProfileActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // dismiss progress
                libraryPackageManager.loadingDismiss();
                libraryPackageManager.onError(error,ProfileActivity.this);
            }
        });
    }

    private void listener() {
        gantiPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each tap; the tag identifies it in the fragment
                // manager.
                PasswordDialog changeDialog = new PasswordDialog();
                changeDialog.show(getSupportFragmentManager(), "change_password");
            }
        });
    }
}
