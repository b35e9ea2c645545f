/*
 * Checks the printer settings screen end to end. Screens.pairPrinter registers one bonded
 * Bluetooth device whose socket output is captured. The test picks a printer type and that device,
 * prints the sample receipt and compares the captured ASCII text. It then saves and opens a second
 * SettingActivity, which must show the saved type and device.
 */
package id.co.alrevia.sipoint.tools;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.ui.menu.tools.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class PrinterSettingTest {

    @Test
    public void choosesAPairedPrinterPrintsTheTestReceiptAndKeepsTheChoice() throws Exception {
        // The returned agent is not needed here; only the signed-in state is.
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        // Pairing must come before the device list is opened, since the list entry picked below is
        // built from this device's name and MAC.
        Screens.Printer printer = Screens.pairPrinter("Printer58", "00:11:22:AA:BB:CC");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView kind = setting.findViewById(R.id.jenisPrinter);
        TextView device = setting.findViewById(R.id.pilihPrinter);
        // Before any choice is made, the device field shows this placeholder text.
        assertEquals("Pilih Printer", device.getText().toString());

        kind.performClick();
        TestSupport.pick("Termal");
        device.performClick();
        // A device entry is labelled with its name, a newline, then its MAC address.
        TestSupport.pick("Printer58\n00:11:22:AA:BB:CC");
        setting.findViewById(R.id.test).performClick();
        // The print happens after the click returns, so the test waits for the success dialog
        // before reading the bytes.
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "Berhasil Print".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        // The sample receipt must arrive exactly as written, spaces before each newline included;
        // any change to its wording or layout breaks this comparison.
        assertEquals("PPOB SAMPLEPAY \n10000001/OUTLET CONTOH \n\nSTRUK PEMBAYARAN PRODUK DUMMY \n\n"
                + "NOPEL  : 000001000 \nNAMA   : Dummy Name \nALAMAT : Alamat dummy No.115 \n\n"
                + "TAGIHAN: Rp.   999.999 \nADMIN  : Rp.     2.000 \nTOTAL  : Rp. 1.001.999 \n\n"
                + "Struk ini merupakan \nbukti pembayaran yang \nsah mohon disimpan\n\n", printer.bytes.toString("US-ASCII"));

        setting.findViewById(R.id.save).performClick();
        // A new instance has to read the choice back from storage, which proves that save kept it
        // rather than only the first screen's views.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Termal", ((TextView) again.findViewById(R.id.jenisPrinter)).getText().toString());
        assertEquals("Printer58\n00:11:22:AA:BB:CC", ((TextView) again.findViewById(R.id.pilihPrinter)).getText().toString());
    }
}
