package id.co.alrevia.sipoint.tools;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.util.Collections;
import java.util.UUID;

/** Helpers of the tools tests: whether a dialog shows, a paired printer and the bytes it receives. */
final class Screens {
    private Screens() {
    }

    /**
     * A null dialog, as when none was ever shown, counts as not showing.
     */
    static boolean showing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    /** A paired, switched-on Bluetooth printer (Robolectric's adapter); returns what it receives. */
    static Printer pairPrinter(String name, String mac) throws IOException {
        // On Android 12 and later the app's Bluetooth calls need this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // Only this device is bonded, so the app's printer list holds exactly one entry.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        Printer printer = new Printer();
        // Robolectric hands every caller the same SPP socket
        shadowOf(device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")))
                .setOutputStream(printer);
        return printer;
    }

    /** Stands for the printer's end of the Bluetooth socket: keeps every byte written to it. */
    static final class Printer extends PipedOutputStream {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        @Override
        public synchronized void write(int b) {
            bytes.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            bytes.write(b, off, len);
        }

        /**
         * Does nothing, so closing the socket after one print leaves the stream writable for the
         * next print and leaves the bytes readable.
         */
        @Override
        public void close() {
        }
    }
}
