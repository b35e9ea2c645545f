/*
 * Shows a change-password dialog that checks three text fields locally and, if they pass, sends
 * the old and new password to the server's change-password endpoint. Views are bound in
 * onViewCreated, and helpers are created in onActivityCreated before the click listeners are
 * attached. A Save click runs validate and then onProcess. The request callback closes the dialog
 * and then shows either a success alert whose confirm button logs the user out, or an error saying
 * the old password did not match; network failures go to the shared error handler.
 */
package id.co.alrevia.sipoint.ui.menu.tools;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.Version;

import org.json.JSONObject;

public class PasswordDialog extends DialogFragment {

    MaterialEditText passLama,passBaru,passBaruKonfirmasi;
    Button save,cancel;
    /**
     * Request parameters rebuilt on each submission in onProcess; userpass holds the stored
     * credential string split on '|'.
     */
    String UUID, PPID, UDATA,userpass[];
    SharedPrefManager sharedPrefManager;
    LibraryPackageManager libraryPackageManager;
    Version version;
    Gson gson;
    MySingleton mySingleton;
    /**
     * Success alert created once in initObject and reused; its confirm listener performs the
     * logout.
     */
    SweetAlertDialog success;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_password_dialog, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        passLama = view.findViewById(R.id.passLama);
        passBaru = view.findViewById(R.id.passBaru);
        passBaruKonfirmasi = view.findViewById(R.id.passBaruKonfirmasi);
        save = view.findViewById(R.id.save);
        cancel = view.findViewById(R.id.cancel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // variable initiation
        initObject();


        // method listener of component
        listener();

        // Makes the window background transparent so only the inflated layout is drawn; the dialog
        // or its window can be absent, hence both null checks.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window animations are set in onStart, once the dialog exists, with the same null guards
        // as above.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimations_SmileWindow);
        }
    }

    /**
     * Must run before listener(), because a Save click reaches onProcess, which uses mySingleton,
     * sharedPrefManager, version and the success alert created here.
     */
    private void initObject() {

        // assign variable

        mySingleton = MySingleton.getInstance(getActivity());
        libraryPackageManager = LibraryPackageManager.getInstance();
        sharedPrefManager = SharedPrefManager.getInstance(getActivity());
        success = new SweetAlertDialog(getActivity(),SweetAlertDialog.SUCCESS_TYPE);
        gson = new Gson();
        // version is cached here for the base URI, while onProcess reloads the version for the
        // certificate and endpoint on every request.
        version = sharedPrefManager.loadVersion();
    }

    /**
     * Sends the change request and expects the caller to have passed validate first; the loading
     * indicator is dismissed in the success callback after the dialog has been closed.
     */
    private void onProcess(final String passLama, final String passBaru) {
        // show loading
        libraryPackageManager.loadingShow("Loading...", "Changing Password", getActivity());
        //get username and password from sharedpreferences
        userpass =  SharedPrefManager.getInstance(getActivity()).loadUserPass().split("\\|");
        // request parameter
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        // PPID joins the first '|'-separated segment of the stored credentials with the old
        // password as typed, e.g. stored "u1|p1" and typed "old1" give "u1|old1".
        PPID = userpass[0]+"|"+passLama;
        // UDATA carries the new password unchanged.
        UDATA = passBaru;

        // executed request
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPrefManager.loadVersion().getChangePasswordEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
                // The dialog is closed before the result is shown, so the alert or error appears
                // over the hosting activity.
                dismiss();
                // transform response to object
                JsonObject respons= gson.fromJson(response.toString(), JsonObject.class);
                // The field is read as JSON text, so its surrounding quotes are stripped before
                // comparing; only the exact code SWT:0000 counts as success, and any other code is
                // reported as a wrong old password.
                if (respons.get("response").toString().replace("\"","").equals("SWT:0000"))
                {
                    success.setTitleText("Sukses ganti password");
                    success.setContentText("Silahkan login ulang");
                    // Not cancelable, so the user has to press confirm, which triggers the logout.
                    success.setCancelable(false);
                    success.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            success.dismiss();
                            sharedPrefManager.logout();
                        }
                    });
                    success.show();

                } else {
                    libraryPackageManager.errorShow("Password lama tidak cocok", getActivity());
                }
                // dismiss loading
                libraryPackageManager.loadingDismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport and HTTP failures go to the shared handler together with the host
                // activity.
                libraryPackageManager.onError(error,getActivity());
            }
        });
    }
    /**
     * Checks the fields top to bottom and stops at the first failure, setting an error on that
     * field and clearing the error of the field checked just before it. The new password needs at
     * least 6 characters: "12345" fails the third check, while "123456" passes it. The
     * confirmation is compared as a full string, and true is returned only after every check
     * passes and the confirmation error is cleared.
     */
    private boolean validate() {
        if (passLama.getText().length() == 0) {
            passLama.setError("Password lama tidak boleh kosong");
            return false;

        }  else if (passBaru.getText().length() == 0) {
            passLama.setError(null);
            passBaru.setError("Password baru boleh kosong");
            return false;
        } else if (passBaru.getText().length() < 6) {
            passBaru.setError(null);
            passBaru.setError("Password harus lebih dari 5 karakter");
            return false;
        }else if (passBaruKonfirmasi.getText().length() == 0) {
            passBaru.setError(null);
            passBaruKonfirmasi.setError("Konfirmasi Password tidak boleh kosong");
            return false;
        } else if (!passBaru.getText().toString().equals(passBaruKonfirmasi.getText().toString())) {
            passBaruKonfirmasi.setError(null);
            passBaruKonfirmasi.setError("Password tidak sesuai");
            return false;
        }
        passBaruKonfirmasi.setError(null);

        return true;

    }

    private void listener() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Save sends a request only when validate returns true; otherwise the field errors stay
        // visible and the dialog remains open.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (validate())
                        onProcess(passLama.getText().toString(),passBaru.getText().toString());

            }
        });
    }
}
