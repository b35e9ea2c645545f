/*
 * Checks the receipt screen opened after a phone-credit purchase: it shows the receipt, posts a
 * notification, copies it, shares it and prints it over Bluetooth. receipt() signs in and opens
 * PaymentActivity with a fixed receipt and extras. Printer takes the place of the socket's output
 * stream, so the exact bytes sent to the printer can be compared. The second test leaves no
 * printer configured and checks that printing leads to the printer settings instead.
 */
package id.co.alrevia.sipoint.purchase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.ui.menu.tools.CetakUlangActivity;
import id.co.alrevia.sipoint.ui.menu.tools.SettingActivity;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;

@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    /**
     * Lines end with CRLF, so printed bytes and copied text must reproduce the receipt exactly.
     */
    private static final String STRUK = "SIPOINT - Loket Maju Jaya\r\nSTRUK PEMBELIAN PULSA\r\n\r\n"
            + "NOMOR   : 081234567890\r\nPRODUK  : Telkomsel 10.000\r\nTOTAL   : Rp 11.500\r\n";

    private final Application app = RuntimeEnvironment.getApplication();

    private PaymentActivity receipt() {
        Purchases.signIn("agen01", "rahasia1");
        // "cek" = "payment" opens the screen as a fresh purchase receipt; "idpel" is the customer
        // number.
        Intent intent = new Intent(app, PaymentActivity.class).putExtra("cek", "payment")
                .putExtra("infoStruk", STRUK).putExtra("idpel", "081234567890").putExtra("response", "TRX000001");
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /** The printer's end of Robolectric's Bluetooth socket: keeps every byte written to it. */
    static final class Printer extends PipedOutputStream {
        /**
         * Collects the written bytes instead of passing them to a connected pipe reader.
         */
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        /**
         * Overridden so that writing never needs a connected PipedInputStream.
         */
        @Override
        public synchronized void write(int b) {
            bytes.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            bytes.write(b, off, len);
        }

        /**
         * Closing does nothing, so the bytes stay readable after the print finishes.
         */
        @Override
        public void close() {
        }
    }

    @Test
    public void theReceiptIsShownNotifiedCopiedSharedAndPrinted() throws Exception {
        PaymentActivity screen = receipt();
        assertEquals(STRUK, ((TextView) screen.findViewById(R.id.struk)).getText().toString());

        Notification note = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertTrue(shadowOf(note).getContentText().toString().contains("081234567890"));
        // The notification's tap target must be an immutable PendingIntent.
        assertTrue(shadowOf(note.contentIntent).isImmutable());
        Intent tap = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(CetakUlangActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("081234567890", tap.getStringExtra("idpel"));

        screen.findViewById(R.id.copy).performClick();
        assertEquals(STRUK, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Struk sudah dicopy", ShadowToast.getTextOfLatestToast());

        // The share captures the receipt view as an image, so the view must have been laid out
        // with a height first.
        TestSupport.until(() -> screen.findViewById(R.id.content_struk).getHeight() > 0);
        screen.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image is a content Uri under the app's file provider authority, backed by
        // images/screenshot.png in the cache.
        assertEquals("id.co.alrevia.sipoint.provider", image.getAuthority());
        assertTrue(new File(app.getCacheDir(), "images/screenshot.png").length() > 0);

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The printer must be among the bonded devices to be reachable by its address.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        Printer printer = new Printer();
        // The app's RFCOMM socket for this device writes into printer.
        shadowOf(device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")))
                .setOutputStream(printer);
        // The printer setting pairs a name with the device address on a second line.
        SharedPrefManager.getInstance(app).saveSettingData("Termal", "Printer 58\n00:11:22:33:44:55");

        screen.findViewById(R.id.cetak).performClick();
        TestSupport.until(() -> Purchases.latestShows("Berhasil Print"));
        byte[] struk = STRUK.getBytes(StandardCharsets.UTF_8);
        // The expected bytes are three command bytes followed by the receipt's UTF-8 bytes.
        byte[] expected = new byte[struk.length + 3];
        expected[0] = 27; // ESC ! 1: font B
        expected[1] = 33;
        expected[2] = 1;
        System.arraycopy(struk, 0, expected, 3, struk.length);
        // Any extra byte, or a missing one, fails the test, since the whole stream is compared.
        assertArrayEquals(expected, printer.bytes.toByteArray());
    }

    @Test
    public void printingWithNoPrinterChosenLeadsToThePrinterSetting() {
        PaymentActivity screen = receipt();
        // Bluetooth is on but no printer is saved, so printing shows "Printer belum di setting".
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        screen.findViewById(R.id.cetak).performClick();
        TestSupport.until(() -> Purchases.latestShows("Printer belum di setting"));
        // The dialog's "Setting" button opens SettingActivity.
        Purchases.tap("Setting");
        assertEquals(SettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
