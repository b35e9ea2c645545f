/*
 * Lets the user pick a printer type from two fixed options and a paired Bluetooth device, saves
 * both through SharedPrefManager, and sends a fixed sample receipt to the chosen device as a print
 * test. onCreate reads the stored setting string, splits it on "|" into type and device, and shows
 * both in the two labels. The test button runs the connection on a worker thread, where
 * connectBluetooth writes the receipt and sets the shared success flag. The UI thread then reads
 * that flag to show a success or error dialog. The device label is the hand-off between picker and
 * test, because its second line carries the device address.
 */
package id.co.alrevia.sipoint.ui.menu.tools;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.SharedPrefManager;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public class SettingActivity extends BaseActivity {
    /**
     * Set on the worker thread by the test, then reused by the reflection fallback when the first
     * socket attempt throws.
     */
    BluetoothDevice bluetoothDevice;
    OutputStream outputStream;
    /**
     * Set to true at the end of connectBluetooth or to false when the fallback fails; read on the
     * UI thread afterwards.
     */
    Boolean success;
    InputStream inputStream;
    String MESSAGE;
    BluetoothAdapter bluetoothAdapter;

    Toolbar toolbar;
    TextView pilihPrinter,jenisPrinter;
    SpinnerDialog spinnerDialog;
    ArrayList<String> pilih;
    ArrayList<String> btDevice;
    Button test,save;
    TextView ganti;
    LibraryPackageManager libraryPackageManager;
    SharedPrefManager sharedPrefManager;
    /**
     * Raw stored setting, expected in the form "type|device".
     */
    String  datas;
    String[] data;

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
     * initViewAndObject must run before the split, because it fills datas and looks up the labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViewAndObject();
        setupToolbar();
        // split takes a regex, so the pipe is escaped. For example "Termal|Name\nAddress" gives
        // "Termal" and "Name\nAddress". A string with no "|", or with nothing after it, gives one
        // element, so data[1] needs a non-empty part after the pipe.
        data = datas.split("\\|");
        jenisPrinter.setText(data[0]);
        pilihPrinter.setText(data[1]);

        // If either stored part is the literal text "null", both labels fall back to the
        // choose-printer prompt.
        if(jenisPrinter.getText().toString().equals("null") || pilihPrinter.getText().toString().equals("null")){
            jenisPrinter.setText(getResources().getString(R.string.choosePrinter));
            pilihPrinter.setText(getResources().getString(R.string.choosePrinter));
        }
        listener();
    }

    private void listener() {
        jenisPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on each click, and choosing an item only changes the label;
                // nothing is stored until save is pressed.
                pilih = new ArrayList<>();
                pilih.add("DotMatrix");
                pilih.add("Termal");
                spinnerDialog = new SpinnerDialog(SettingActivity.this,pilih,"Pilih Printer",R.style.DialogAnimations_SmileWindow,"Batal");
                spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                    @Override
                    public void onClick(String item, int position) {
                        jenisPrinter.setText(item);
                    }
                });
                spinnerDialog.showSpinerDialog();
            }
        });
        pilihPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter == null) {
                        Toast.makeText(getApplicationContext(), "Device ini tidak support bluetooth", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With Bluetooth off, the user is only asked to enable it (request code 0),
                    // and no device list is shown on this click.
                    if (!bluetoothAdapter.isEnabled()) {
                        Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableAdapter, 0);
                    } else {
                        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                        if (bondedDevices.size() > 0) {
                            btDevice = new ArrayList<>();
                            for (BluetoothDevice iterator : bondedDevices) {
                                // Each entry is "name\naddress". The test splits on the line break
                                // and uses the second part as the address, so both places must
                                // keep this format.
                                btDevice.add(iterator.getName()+"\n"+iterator.getAddress());
                            }
                            spinnerDialog = new SpinnerDialog(SettingActivity.this,btDevice,"Jenis Printer",R.style.DialogAnimations_SmileWindow,"Batal");
                            spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                                @Override
                                public void onClick(String item, int position) {
                                    pilihPrinter.setText(item);
                                }
                            });
                            spinnerDialog.showSpinerDialog();
                        }else{
                            // With no bonded devices, a single placeholder entry is shown, and
                            // picking it sets the label to "Pilih", which has no address line.
                            ArrayList<String> noDevices = new ArrayList<>();
                            noDevices.add("Tidak ada device yang terpaired");
                            spinnerDialog = new SpinnerDialog(SettingActivity.this,noDevices,"Jenis Printer",R.style.DialogAnimations_SmileWindow,"Batal");
                            spinnerDialog.showSpinerDialog();
                            spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                                @Override
                                public void onClick(String item, int position) {
                                    pilihPrinter.setText("Pilih");
                                }
                            });
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same adapter checks as the picker, but the enable request uses code 2.
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null) {

                    Toast.makeText(getApplicationContext(), "Device ini tidak support bluetooth", Toast.LENGTH_SHORT).show();

                } else if (!bluetoothAdapter.isEnabled()) {

                    Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableAdapter, 2);

                }else{
                // The loading dialog is dismissed either at the end of connectBluetooth or in the
                // fallback's catch.
                libraryPackageManager.loadingShow("Loading...","Printing",SettingActivity.this);
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Lines are split on "\n" or "\r\n", and element 1 is the address. A
                            // label with no second line, such as the prompt text, makes pilih[1]
                            // throw and go straight to the catch.
                            String[] pilih = pilihPrinter.getText().toString().split("\\r?\\n");
                            bluetoothDevice = bluetoothAdapter.getRemoteDevice(pilih[1]);
                            // Any exception here, including a failed connect or write inside
                            // connectBluetooth, falls through to the reflection fallback.
                            connectBluetooth(bluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")));
                        }catch (Exception e){
                            e.printStackTrace();
                            try {
                                // Calls createRfcommSocket(int) through reflection with channel 1.
                                // If bluetoothDevice is still null, the call throws and the inner
                                // catch marks the test as failed.
                                connectBluetooth((BluetoothSocket) bluetoothDevice.getClass().getMethod("createRfcommSocket",int.class).invoke(bluetoothDevice,1));
                            }catch(Exception ex){
                               ex.printStackTrace();
                                libraryPackageManager.loadingDismiss();
                                success = false;
                            }
                        }
                        // The dialogs are shown from the UI thread, after the worker has set
                        // success on one of the two paths.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (success){
                                    libraryPackageManager.successShow("Sukses","Berhasil Print",SettingActivity.this);
                                }else{
                                    libraryPackageManager.errorShow("Gagal Print",SettingActivity.this);
                                }
                            }
                        });
                    }
                });
                t.start();
                }
            }

        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the label texts exactly as shown, so untouched prompt texts are saved too.
                sharedPrefManager.saveSettingData(jenisPrinter.getText().toString(),pilihPrinter.getText().toString());
                libraryPackageManager.successShow("Sukses","Berhasil di save",SettingActivity.this);
            }
        });
    }

    private void initViewAndObject() {
        toolbar = findViewById(R.id.toolbar);
        pilihPrinter = findViewById(R.id.pilihPrinter);
        jenisPrinter = findViewById(R.id.jenisPrinter);
        test = findViewById(R.id.test);
        save = findViewById(R.id.save);
        sharedPrefManager=SharedPrefManager.getInstance(this);
        libraryPackageManager = LibraryPackageManager.getInstance();
        datas = sharedPrefManager.getSettingData();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Setting Printer");
        }
    }
    /**
     * Connects, opens both streams, writes the receipt bytes in the platform default charset,
     * waits, and then closes the streams. Any IOException propagates to the caller, which then
     * tries the fallback socket.
     */
    private void connectBluetooth(BluetoothSocket bluetoothSocket) throws IOException, InterruptedException {
        // The socket is closed, with its streams, also when connecting or writing fails.
        try {
            bluetoothSocket.connect();
            outputStream = bluetoothSocket.getOutputStream();
            inputStream = bluetoothSocket.getInputStream();

            MESSAGE =   "PPOB SAMPLEPAY \n" +
                        "10000001/OUTLET CONTOH \n" +
                        "\n" +
                        "STRUK PEMBAYARAN PRODUK DUMMY \n" +
                        "\n" +
                        "NOPEL  : 000001000 \n" +
                        "NAMA   : Dummy Name \n" +
                        "ALAMAT : Alamat dummy No.115 \n" +
                        "\n" +
                        "TAGIHAN: Rp.   999.999 \n" +
                        "ADMIN  : Rp.     2.000 \n" +
                        "TOTAL  : Rp. 1.001.999 \n" +
                        "\n" +
                        "Struk ini merupakan \n" +
                        "bukti pembayaran yang \n" +
                        "sah mohon disimpan\n" +
                        "\n"+
                        "";
            outputStream.write(MESSAGE.getBytes());
            // waits longer for longer messages before closing the socket
            Thread.sleep(MESSAGE.length()+4000);
            outputStream.close();
            inputStream.close();
        } finally {
            bluetoothSocket.close();
        }
        // Reached only when connect, write, sleep and close all finish without an exception;
        // otherwise the loading dialog and flag are left to the caller's catch.
        libraryPackageManager.loadingDismiss();
        success = true;

    }
}
