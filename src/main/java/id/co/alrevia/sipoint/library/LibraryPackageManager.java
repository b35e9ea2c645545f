/*
 * Shows the app's user-facing dialogs: a progress spinner, warning and success popups, a
 * one-button alert and a custom DialogFragment. It also maps Volley request failures onto those
 * dialogs. getInstance hands out one lazily created shared instance. The loading dialog it stores
 * is the one loadingDismiss later closes, so loadingShow must run first on the same instance. Each
 * show method builds a new dialog and overwrites that field's earlier reference.
 */
package id.co.alrevia.sipoint.library;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.customeview.DialogFragmentCostume;

public class LibraryPackageManager {

    /**
     * Log tag that other classes read through getInstance() when they log successful responses.
     */
    public String TAG_SUCCESS = "TAG SIPOINT SUCCESS";
    private SweetAlertDialog loading;
    private SweetAlertDialog error;
    private SweetAlertDialog success;
    private DialogFragmentCostume dialogFragmentCostume;

    /**
     * Created lazily by getInstance; the constructor is public, so a separately constructed
     * instance keeps its own dialog fields.
     */
    private static LibraryPackageManager mInstance;

    public LibraryPackageManager(){}

    /**
     * synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized LibraryPackageManager getInstance() {
        if (mInstance == null) {
            mInstance = new LibraryPackageManager();
        }
        return mInstance;
    }

    /**
     * The dialog is stored in loading, and because it is not cancelable it stays on screen until
     * loadingDismiss closes it.
     */
    public void loadingShow(String titleText, String contentText, Context context){
        loading = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(context.getResources().getColor(R.color.colorPrimary));
        loading.getProgressHelper().setBarWidth(10);
        loading.setCancelable(false);
        loading.setTitleText(titleText);
        loading.setContentText(contentText);
        loading.show();
    }

    public void loadingDismiss(){
        // Needs an earlier loadingShow on this same instance; before that, loading is null.
        loading.dismiss();
    }

    public void errorShow(String contentText, Context context){
        // A null context shows nothing instead of throwing.
        if (context != null){
            error = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
            error.setCancelable(false);
            error.setContentText(contentText);
            // The dialog is not cancelable, so this neutral-button listener is what closes it;
            // successShow below follows the same rule.
            error.setNeutralClickListener(sweetAlertDialog -> error.dismiss());
            error.show();
        }
    }

    public void successShow(String titleText, String contentText, Context context){
        if (context != null){
            success = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            success.setCancelable(false);
            success.setTitleText(titleText);
            success.setContentText(contentText);
            success.setNeutralClickListener(sweetAlertDialog -> {
                success.dismiss();
            });
            success.show();
        }
    }

    /**
     * Back presses and outside touches cannot dismiss this one-button dialog; the caller's
     * listener runs when the positive button is pressed.
     */
    public void alertDialog(Context context, String titleText, String contentText, String positiveBtn, DialogInterface.OnClickListener onClickListener){
        new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setMessage(contentText)
                .setPositiveButton(positiveBtn, onClickListener)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Timeouts and lost connections get an alert offering a retry. Every other error type shows a
     * warning with the error's message, or with the fixed connection text when that message is
     * null.
     */
    public void onError(VolleyError error, Context context){
        String networkErrorMessage = "Cek koneksi internet anda";
        // This branch must stay ahead of the NetworkError check, because in Volley
        // NoConnectionError is a subclass of NetworkError and would otherwise fall into that
        // branch.
        if (error instanceof TimeoutError || error instanceof NoConnectionError){
            Log.d("TAG SIPOINT ERROR", "Network Error1 = " + error.getMessage());
            alertDialog(context, "Koneksi internet bermasalah!", "Sepertinya anda tidak terkoneksi dengan internet, silahkan coba lagi", "Coba Lagi", (dialog, which) -> {
                if (context != null){
                    // The cast requires the context to be an Activity. The retry restarts that
                    // activity with its own launching intent and extras, so the screen reloads.
                    Activity activity = (Activity) context;
                    Intent intent = activity.getIntent();
                    // NO_ANIMATION hides the transition, so the restart looks like an in-place
                    // reload.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.finish();
                    context.startActivity(intent);
                }
            });
        } else if (error instanceof AuthFailureError) {
            Log.d("TAG SIPOINT ERROR", "Network Error2 = " + error.getMessage());
            errorShow((error.getMessage() != null) ? error.getMessage() : networkErrorMessage, context);
        } else if (error instanceof ServerError) {
            Log.d("TAG SIPOINT ERROR", "Server Error = " + error.getMessage());
            errorShow((error.getMessage() != null) ? error.getMessage() : networkErrorMessage, context);
        } else if (error instanceof NetworkError) {
            Log.d("TAG SIPOINT ERROR", "Network Error3 = " + error.getMessage());
            errorShow((error.getMessage() != null) ? error.getMessage() : networkErrorMessage, context);
        } else if (error instanceof ParseError) {
            Log.d("TAG SIPOINT ERROR", "Data Error = " + error.getMessage());
            errorShow((error.getMessage() != null) ? error.getMessage() : networkErrorMessage, context);
        } else {
            // String.valueOf logs a null message as the text null instead of throwing.
            Log.d("TAG SIPOINT ERROR", String.valueOf(error.getMessage()));
            errorShow((error.getMessage() != null) ? error.getMessage() : networkErrorMessage, context);
        }
    }

    public void sheetShow(FragmentManager fragmentManager, String tag, String titleText, String contentText, String positiveBtn){
        // Each call creates a new fragment; the tag identifies it in the FragmentManager.
        dialogFragmentCostume = new DialogFragmentCostume(titleText, contentText, positiveBtn);
        dialogFragmentCostume.show(fragmentManager, tag);
    }
}
