/*
 * Drives the bill-payment product screen, opened for the "pln" menu through BillsPaymentTest's
 * helper, through a barcode scan: the scan button must start ScannerActivity for a result with the
 * integration library's request code, and the SCAN_RESULT extra it returns fills the customer
 * number field and picks the product.
 */
package id.co.alrevia.sipoint.bills;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.ui.menu.product.payment.ProductActivity;
import id.co.alrevia.sipoint.utils.ScannerActivity;

/** Scanning a barcode into the customer number: the camera's result comes back as the scan's activity result. */
@RunWith(RobolectricTestRunner.class)
public class BillsScanTest {

    @Test
    public void scannedBarcodeFillsTheCustomerNumber() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        ProductActivity screen = BillsPaymentTest.open(ProductActivity.class, "pln");

        screen.findViewById(R.id.scan).performClick();
        // Taking the next activity started for a result gives both its intent and request code, so
        // the scanner launch is checked on both.
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);

        // Handing the result back with the same intent and RESULT_OK reaches the screen's
        // onActivityResult as a real scanner return would.
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "14012345678"));
        assertEquals("14012345678", Bills.text(screen.getWindow().getDecorView(), R.id.nomor));
        // an 11-digit meter number is a prepaid token purchase
        assertEquals("Token Listrik", Bills.text(screen.getWindow().getDecorView(), R.id.produk));
    }
}
