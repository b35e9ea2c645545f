/*
 * Shows and deletes one inbox message through a single request helper. The two uses differ only in
 * the endpoint and in what happens on success. Every value the requests need is set in onCreate
 * before the first one: the version record, device tag, stored credentials and the message id from
 * the intent. Both requests send the message id as the extra argument. A failing code or network
 * error is shown through the shared helpers and leaves the screen open.
 */
package id.co.alrevia.sipoint.ui.menu.message;

import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.databinding.ActivityMessageBinding;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.Version;

/**
 * One inbox message (extra "id"): shows it from the detail endpoint, which marks it read; the
 * delete button removes it and closes the screen.
 */
public class MessageActivity extends BaseActivity {
    ActivityMessageBinding binding;
    SharedPrefManager sharedPrefManager;
    LibraryPackageManager libraryPackageManager;
    MySingleton mySingleton;
    Version version;
    Gson gson;
    /**
     * id is the message id from the extra, UUID the device tag, and PPID the stored credentials
     * string; all three go with each request.
     */
    String id, UUID, PPID;

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed so it gets the same zoom transition as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after the back handling so it animates this screen leaving.
        overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        id = getIntent().getStringExtra("id");
        sharedPrefManager = SharedPrefManager.getInstance(this);
        libraryPackageManager = LibraryPackageManager.getInstance();
        mySingleton = MySingleton.getInstance(this);
        version = sharedPrefManager.loadVersion();
        gson = new Gson();
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.inbox_message);
        }
        // The listener is set before the detail load starts, so delete can be pressed while the
        // message is still loading.
        binding.delete.setOnClickListener(v -> hitApi(version.getDeleteMessageEndpoint(), true));
        hitApi(version.getDetailMessageEndpoint(), false);
    }

    private void hitApi(String endpoint, boolean delete) {
        // The loading dialog's subtitle names the action: the delete string for a delete, the
        // message string for a load.
        libraryPackageManager.loadingShow("Loading...", getString(delete ? R.string.inbox_delete : R.string.inbox_message), this);
        mySingleton.apiRequest(version.getCert_api(), version.getUri() + endpoint, UUID, PPID, id,
                response -> {
                    libraryPackageManager.loadingDismiss();
                    JsonObject value = gson.fromJson(response.toString(), JsonObject.class);
                    String code = value.get("response").getAsString();
                    // Any code but SWT:0000 shows the error with "KILLME:" removed and leaves the
                    // screen as it is.
                    if (!code.equals("SWT:0000")) {
                        libraryPackageManager.errorShow(code.replace("KILLME:", ""), MessageActivity.this);
                    } else if (delete) {
                        // A successful delete shows a toast and finishes without the zoom
                        // transition that back uses.
                        Toast.makeText(MessageActivity.this, R.string.inbox_deleted, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // The detail reply carries the message object under "datas", and each
                        // field is read from it as a string.
                        JsonObject datas = value.getAsJsonObject("datas");
                        binding.title.setText(datas.get("title").getAsString());
                        // Date and time are joined with a space, then " - ", the sender label and
                        // the sender name from "from".
                        binding.tgl.setText(datas.get("tanggal").getAsString() + " " + datas.get("jam").getAsString()
                                + " - " + getString(R.string.sender) + datas.get("from").getAsString());
                        binding.message.setText(datas.get("message").getAsString());
                        // Picasso shows the loading drawable until the image from "img" has
                        // loaded.
                        Picasso.get().load(datas.get("img").getAsString()).placeholder(R.drawable.ic_loading).into(binding.image);
                    }
                }, error -> {
                    libraryPackageManager.loadingDismiss();
                    libraryPackageManager.onError(error, MessageActivity.this);
                });
    }
}
