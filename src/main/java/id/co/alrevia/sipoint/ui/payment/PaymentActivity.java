/*
 * Shows a transaction receipt passed in through the launching Intent and lets the user copy it,
 * share it as an image, or send it to a Bluetooth printer. onCreate binds views and shared helpers
 * first, because the receipt step fires a request through those helpers that refreshes the stored
 * balance. The struk TextView holds the text that printing sends, and its container is what
 * sharing captures; copying reads the infoStruk extra directly. Printing runs on a worker thread
 * and reports through the shared success field, which the UI thread reads once the attempt ends.
 */
package id.co.alrevia.sipoint.ui.payment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.MainMenu;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.notification.NotificationManager;
import id.co.alrevia.sipoint.ui.menu.tools.SettingActivity;
import id.co.alrevia.sipoint.utils.ShareScreenshoot;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

/**
 * bluetoothDevice, outputStream, inputStream and success are written on the print worker thread
 * and read elsewhere, so they act as state shared between threads.
 */
public class PaymentActivity extends BaseActivity {
    LottieAnimationView image;
    ConstraintLayout container;
    Toolbar toolbar;
    TextView struk,copy,txt;
    Button cetak,share;
    LinearLayout rootStruk;

    BluetoothAdapter bluetoothAdapter;
    BluetoothDevice bluetoothDevice;
    OutputStream outputStream;
    InputStream inputStream;
    Intent intent;

    private File imagePath;
    SharedPrefManager sharedPrefManager;
    MainMenu mainMenu;
    Gson gson;
    MySingleton mySingleton;
    LibraryPackageManager libraryPackageManager;
    Version version;
    /**
     * Request credentials are rebuilt on every hitApiMenu call, and udata is only ever set to an
     * empty string.
     */
    String uuid,udata,ppid;
    JsonObject value;
    /**
     * Boxed flag stays null until the first print attempt; each path through the print worker
     * assigns it before the UI thread reads it.
     */
    Boolean success;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Must run before getdataStruk, which writes into these views and calls hitApiMenu using
        // sharedPrefManager, version, mySingleton and gson.
        initViewAndObject();
        initToolbar();
        getdataStruk();
        listener();
    }

    /**
     * Fires an asynchronous request and returns at once; its result only updates the stored
     * balance or shows an error, and the receipt screen never waits for it.
     */
    private void hitApiMenu() {
        // For a unique device value of "abc" the identifier becomes "tele-android-abc-indonesia".
        uuid = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        ppid = sharedPrefManager.loadUserPass();
        udata = "";

        // The base URI comes from the version cached at creation, while the certificate and
        // endpoint come from a fresh loadVersion call.
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPrefManager.loadVersion().getMainMenuEndpoint(), uuid, ppid
                , udata, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mainMenu = gson.fromJson(response.toString(), MainMenu.class);

                        // Only the response code SWT:0000 leads to a balance update; any other
                        // code is shown as an error message.
                        if(mainMenu.getResponse().equals("SWT:0000")){
                            sharedPrefManager.updateSaldo(mainMenu.getSaldo());

                        }else{
                            value = gson.fromJson(response.toString(), JsonObject.class);
                            // replace strips every occurrence of the prefix, not just a leading
                            // one.
                            libraryPackageManager.errorShow(mainMenu.getResponse().replace("KILLME:", ""), PaymentActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures are handed to the shared handler rather than
                        // shown here.
                        libraryPackageManager.onError(error, PaymentActivity.this);
                    }
                });


    }
    private void initViewAndObject(){
        toolbar = findViewById(R.id.toolbar);
        image = findViewById(R.id.image);
        struk = findViewById(R.id.struk);
        cetak = findViewById(R.id.cetak);
        txt = findViewById(R.id.txt);
        copy = findViewById(R.id.copy);
        share = findViewById(R.id.btn_share);
        rootStruk = findViewById(R.id.content_struk);
        container = getWindow().getDecorView().findViewById(R.id.container_payment);

        libraryPackageManager = LibraryPackageManager.getInstance();
        sharedPrefManager = SharedPrefManager.getInstance(this);
        // Read once at creation, so later changes to the stored version do not reach the base URI
        // used by hitApiMenu.
        version = sharedPrefManager.loadVersion();
        mySingleton = MySingleton.getInstance(this);
        gson = new Gson();
    }
    private void initToolbar(){
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Struk Transaksi");

        }
    }

    /**
     * Wires the three actions; it runs after getdataStruk, which would already have thrown if the
     * Intent had no extras.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void listener(){
        cetak.setOnClickListener(v -> printAction());

        copy.setOnClickListener(v -> {
            ClipboardManager clipboard  = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the raw infoStruk extra rather than the TextView, so in the default case the
            // fallback "Failed Show Struk" text is not what gets copied.
            ClipData clip = ClipData.newPlainText("Info Struk", getIntent().getExtras().getString("infoStruk"));
            Objects.requireNonNull(clipboard).setPrimaryClip(clip);
            Toast.makeText(this, "Struk sudah dicopy", Toast.LENGTH_SHORT).show();
        });
        share.setOnClickListener(v -> {
            // From Android Q onward no storage permission is checked; on older versions sharing
            // proceeds only once WRITE_EXTERNAL_STORAGE is granted.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                new ShareScreenshoot(this).share(takeScreenshot(), "Struk Sipoint, kunjungi www.store.example", "screenshot");
            }else if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                // Shows an explanation first, then asks with the same request code 100 that
                // onRequestPermissionsResult handles.
                libraryPackageManager.alertDialog(this, "Permission Dibutuhkan!", "Klik allow untuk melanjutkan proses login", "Saya Megerti", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(PaymentActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},100);
                        dialog.dismiss();
                    }
                });
            }else{
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},100);
            }
        });
    }
    /**
     * The receipt view must already be laid out, because Bitmap.createBitmap rejects a width or
     * height of zero.
     */
    public Bitmap takeScreenshot() {
        View rootView = findViewById(R.id.content_struk);
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Gets the background of the root view
        Drawable bgDrawable = rootView.getBackground();

        // Painting a background first keeps transparent areas from coming out transparent in the
        // shared image.
        if (bgDrawable != null) {
            // has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            // does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // Draws the view hierarchy on top of the background at the view's current size.
        rootView.draw(canvas);
        return bitmap;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100, used by both permission requests in listener, is handled; on a grant the
        // share is retried at once.
        if(requestCode == 100){
            // An interrupted request arrives with empty result arrays, which counts as a denial
            // here.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                new ShareScreenshoot(this).share(takeScreenshot(), "Struk Sipoint, kunjungi www.store.example", "screenshot");
            }else{
                Toast.makeText(this, "Klik allow jika ingin melanjutkan proses login", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Printing needs the adapter to exist, to be enabled and to have a saved printer setting; each
     * missing condition stops with its own message.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void printAction(){
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter == null){
            Toast.makeText(getApplicationContext(), "Device ini tidak support bluetooth", Toast.LENGTH_SHORT).show();
        }else{
            if(!bluetoothAdapter.isEnabled()){
                intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Only asks the user to turn Bluetooth on with request code 0; this method does
                // not print afterwards, so the user taps print again.
                startActivityForResult(intent, 0);
            }else{
                // Settings made of two unset values concatenate to the text "null|null", so that
                // exact string means no printer has been chosen yet.
                if(sharedPrefManager.getSettingData().equals(null+"|"+null)){
                    // Offers a shortcut to SettingActivity and leaves printing for a later tap.
                    libraryPackageManager.alertDialog(PaymentActivity.this, "Printer belum di setting", "klik setting untuk menyetting printer", "Setting", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            intent = new Intent(PaymentActivity.this, SettingActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
                        }
                    });
                }else{
                    // The loading dialog opens here and is dismissed either in connectBluetooth on
                    // success or in the failure branch below.
                    libraryPackageManager.loadingShow("Loading...", "Printing", PaymentActivity.this);
                    new Thread(new Runnable() {
                        public void run() {

                            try{
                                // Setting data such as "A|Printer\nAA:BB:CC:DD:EE:FF" splits into
                                // name[1] = "Printer\nAA:BB:CC:DD:EE:FF", whose second line,
                                // "AA:BB:CC:DD:EE:FF", becomes the device address.
                                String[] name = sharedPrefManager.getSettingData().split("\\|");
                                String[] newSettingPrint = name[1].split("\\r?\\n");
                                // A setting with too few parts, an invalid address or a failed
                                // connection all throw, which sends control to the fallback below.
                                bluetoothDevice = bluetoothAdapter.getRemoteDevice(newSettingPrint[1]);
                                connectBluetooth(bluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")));
                            }catch (final Exception e){
                                // Fall back to the hidden channel-1 RFCOMM socket
                                try{
                                    // Reuses whatever bluetoothDevice holds; if the first attempt
                                    // failed before assigning it, the field may be null or left
                                    // from an earlier print, and the call then fails into the
                                    // inner catch.
                                    connectBluetooth((BluetoothSocket) Objects.requireNonNull(bluetoothDevice.getClass().getMethod("createRfcommSocket", int.class).invoke(bluetoothDevice, 1)));
                                }catch (final Exception f){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            libraryPackageManager.alertDialog(PaymentActivity.this, "Printer belum di setting", "klik setting untuk menyetting printer", "Setting", new DialogInterface.OnClickListener(){
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    intent = new Intent(PaymentActivity.this, SettingActivity.class);
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
                                                }
                                            });
                                        }
                                    });
                                    // Runs on the worker thread right after posting the dialog, so
                                    // the failure flag is set before the final report below is
                                    // queued.
                                    libraryPackageManager.loadingDismiss();
                                    success = false;
                                }
                            }

                            // Posted after either attempt finishes, so both the settings dialog
                            // and the error toast can appear on a double failure.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if(success){
                                        libraryPackageManager.successShow("Sukses", "Berhasil Print", PaymentActivity.this);
                                    }else{
                                        libraryPackageManager.errorShow("Gagal Print", PaymentActivity.this);
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Fills the screen from the Intent extras; the cek extra selects the title and animation, and
     * infoStruk supplies the receipt text.
     */
    private void getdataStruk(){
        hitApiMenu();
        // Missing extras or a missing cek value throw a NullPointerException here and stop
        // onCreate before listener runs.
        switch (Objects.requireNonNull(Objects.requireNonNull(getIntent().getExtras()).getString("cek"))){
            case "payment":
                txt.setText("PAYMENT");
                image.setAnimation(R.raw.success);
                image.playAnimation();
                image.setSpeed(1f);
                struk.setText(getIntent().getExtras().getString("infoStruk"));
                String cek = getIntent().getExtras().getString("cek");
                String idpel =  getIntent().getExtras().getString("idpel");
                NotificationManager notificationManager = new NotificationManager(this);
                // cek is non-null whenever this case is reached, so in practice only a missing
                // idpel skips the notification.
                if(cek!=null && idpel!=null) {
                    notificationManager.sendNotification(cek, idpel);
                }
                break;

            case "cekstatus":
                txt.setText("CEK STATUS");
                image.setAnimation(R.raw.success);
                image.playAnimation();
                image.setSpeed(1f);
                struk.setText(getIntent().getExtras().getString("infoStruk"));
                break;

            case "laporan":
                txt.setText("LAPORAN");
                image.setAnimation(R.raw.success);
                image.playAnimation();
                image.setSpeed(1f);
                struk.setText(getIntent().getExtras().getString("infoStruk"));
                break;

            default:
                txt.setText("Failed Show Struk");
                image.setAnimation(R.raw.fail);
                image.playAnimation();
                image.setSpeed(1f);
                // Falls back to a fixed message when no receipt text was passed, so the view is
                // never left with null text.
                struk.setText((getIntent().getExtras().getString("infoStruk") != null) ? getIntent().getExtras().getString("infoStruk") : "Failed Show Struk");
                break;
        }


    }

    /**
     * Sends the receipt over an already created socket; it returns normally only if connecting,
     * writing and waiting all succeed.
     */
    private void connectBluetooth(BluetoothSocket bluetoothSocket) throws IOException, InterruptedException {
        // The socket is closed, with its streams, also when connecting or writing fails.
        try {
            bluetoothSocket.connect();

            outputStream = bluetoothSocket.getOutputStream();
            inputStream = bluetoothSocket.getInputStream();

            // ESC ! n : select print mode
            byte[] format = {27, 33, 0};
            // Setting bit 0 turns the third byte from 0 into 1, so the bytes sent are 27, 33, 1.
            format[2] = (byte) (format[2] | 1);
            outputStream.write(format);
            // The text is encoded with the platform default charset and sent in one write.
            outputStream.write(struk.getText().toString().getBytes(), 0, struk.getText().toString().getBytes().length);

            // Waits one millisecond per character plus 4000 ms before the streams and socket
            // close, so a 200-character receipt holds the connection for 4200 ms.
            Thread.sleep(struk.getText().toString().length()+4000);

            outputStream.close();
            inputStream.close();
        } finally {
            bluetoothSocket.close();
        }

        // Reached only when no exception was thrown, so success becomes true only after a complete
        // send.
        libraryPackageManager.loadingDismiss();
        success = true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The same transition is set again inside onBackPressed, so navigating up and pressing
        // back animate alike.
        overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the Lottie animation started in getdataStruk before the view is torn down.
        image.cancelAnimation();
        super.onDestroy();
    }
}
