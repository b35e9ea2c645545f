/*
 * Checks the balance report, the debit/credit history and the daily report screens against the
 * stub backend after the two payments made in setup. Each test opens one screen and waits with
 * until() for its asynchronous loads before it asserts. The expected numbers follow from the
 * setup: 52.500 + 102.500 = 155.000 in total, and the balance falls 1.000.000 → 947.500 → 845.000.
 * Only the PDF tests install the PdfEngine shadow, because exporting draws pages through
 * PdfDocument.
 */
package id.co.alrevia.sipoint.money;

import static id.co.alrevia.sipoint.money.MoneyScreens.texts;
import static id.co.alrevia.sipoint.TestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.ui.menu.tools.LaporanActivity;
import id.co.alrevia.sipoint.ui.menu.tools.MutasiActivity;
import id.co.alrevia.sipoint.ui.menu.tools.MutasiTransaksiActivity;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;
import stubserver.Agent;
import stubserver.Backend;

/** Balance report of a month with its PDF, debit/credit history of a date range, daily report. */
@RunWith(RobolectricTestRunner.class)
public class MoneyReportsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Formatted the way the screens print dates, so it can be compared directly with the first
     * column of a row.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private Agent agent;
    /**
     * The first payment's receipt text, kept so the daily-report test can check that tapping its
     * row reopens exactly this receipt.
     */
    private String receipt;

    /** Two bills paid today from 1.000.000: 52.500 and then 102.500. */
    @Before
    public void payTwoBills() throws Exception {
        agent = MoneyScreens.signIn();
        // Both payments carry a 2500 fee on top of the bill, which gives 52.500 and 102.500 in the
        // receipts and in the balances.
        receipt = Backend.start().store.pay(agent, "PDAM", "PDAM Kota", "400000000001", 50000, 2500,
                "STRUK PDAM|IDPEL : 400000000001|TOTAL : Rp 52.500").receipt;
        Backend.start().store.pay(agent, "PLNPOST", "PLN Pascabayar", "512345678901", 100000, 2500,
                "STRUK PLN|IDPEL : 512345678901|TOTAL : Rp 102.500");
    }

    @Test
    @Config(shadows = PdfEngine.class)
    public void balanceReportOfTheMonthIsExportedToPdf() throws Exception {
        // Grants the storage write permission before the screen opens, so the export can create
        // its file in the "Sipoint" folder.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MutasiActivity screen = Robolectric.buildActivity(MutasiActivity.class,
                new Intent(app, MutasiActivity.class).putExtra("nama_loket", "Loket Maju Jaya")).setup().get();
        screen.findViewById(R.id.cek).performClick();
        // The dialog fragment is added after the click, and its view exists only later, so the
        // wait checks both before reading the view.
        until(() -> screen.getSupportFragmentManager().findFragmentByTag("mutasi_fragment") != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("mutasi_fragment")).getView() != null);
        View report = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("mutasi_fragment")).getView();
        RecyclerView rows = report.findViewById(R.id.rv_mutasi);
        until(() -> rows.getChildCount() > 0);
        List<String> row = texts(rows.getChildAt(rows.getChildCount() - 1)); // today is the month's last day so far
        // "2" is the count of payments and "155,000" is 52.500 + 102.500, shown as a debit in the
        // last column.
        assertTrue(row.toString(), row.containsAll(Arrays.asList(today, "2", "155,000", "- Rp 155.000")));

        report.findViewById(R.id.pdf).performClick();
        // The export writes into a "Sipoint" folder under external storage, and each test starts
        // with an empty one, so exactly one file is expected.
        File[] pdfs = new File(Environment.getExternalStorageDirectory(), "Sipoint").listFiles();
        assertEquals(1, pdfs.length);
        // The name is "mutasisaldo" followed by an 8-digit and a 6-digit group, which matches a
        // date and time stamp.
        assertTrue(pdfs[0].getName().matches("mutasisaldo\\d{8}_\\d{6}\\.pdf"));
        byte[] head = new byte[4];
        // Reads only the first four bytes, which must be the PDF signature written by
        // PdfEngine.writeTo.
        try (FileInputStream in = new FileInputStream(pdfs[0])) {
            assertEquals(4, in.read(head));
        }
        assertArrayEquals("%PDF".getBytes(), head);
        // A bare header and cross-reference table stay well under 500 bytes, so a larger file
        // shows that a page image was written.
        assertTrue(pdfs[0].length() > 500);
    }

    @Test
    @Config(shadows = PdfEngine.class)
    public void refusedBalanceReportExportsNoRows() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        agent.password = "diganti"; // changed on another device: the server refuses the stored one
        MutasiActivity screen = Robolectric.buildActivity(MutasiActivity.class).setup().get();
        screen.findViewById(R.id.cek).performClick();
        until(() -> screen.getSupportFragmentManager().findFragmentByTag("mutasi_fragment") != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("mutasi_fragment")).getView() != null);
        View report = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("mutasi_fragment")).getView();
        // The empty-picture view signals that the refused request left no rows to list.
        assertEquals(View.VISIBLE, report.findViewById(R.id.img_null).getVisibility());

        report.findViewById(R.id.pdf).performClick();
        // Even with no rows, the export still writes one file; the test checks only the file
        // count.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Sipoint").listFiles().length);
    }

    @Test
    public void historyOfTodayListsBothPaymentsWithTheBalanceAfterEach() {
        MutasiTransaksiActivity screen = Robolectric.buildActivity(MutasiTransaksiActivity.class).setup().get();
        RecyclerView days = screen.findViewById(R.id.rv_mutasi_transaksi);
        // Waits for the second payment's text, because the rows arrive from a request after setup.
        until(() -> texts(days).contains("PLN Pascabayar 512345678901"));
        List<String> shown = texts(days);
        // The first text in the list is the day header, before the rows of that day.
        assertEquals(today, shown.get(0));
        // Each payment appears as a debit with the balance after it: 1.000.000 − 52.500 = 947.500,
        // then 947.500 − 102.500 = 845.000.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Debit", "PDAM Kota 400000000001", "-52,500",
                "947,500", "PLN Pascabayar 512345678901", "-102,500", "845,000")));
    }

    @Test
    public void historyOfARangeThatHoldsNothingShowsTheEmptyPicture() {
        MutasiTransaksiActivity screen = Robolectric.buildActivity(MutasiTransaksiActivity.class).setup().get();
        // Waits for the first load to finish, so the later range query is not overtaken by the
        // answer for today.
        until(() -> screen.findViewById(R.id.progressbar).getVisibility() == View.GONE
                && ((RecyclerView) screen.findViewById(R.id.rv_mutasi_transaksi)).getAdapter() != null);
        screen.findViewById(R.id.date1_mutasi).performClick();
        // Months are 1-12 here; pickDate shifts them to the picker's 0-based month.
        MoneyScreens.pickDate(2020, 1, 1);
        screen.findViewById(R.id.date2_mutasi).performClick();
        MoneyScreens.pickDate(2020, 1, 31);
        until(() -> screen.findViewById(R.id.img_null).getVisibility() == View.VISIBLE);
        assertEquals("2020-01-31", ((TextView) screen.findViewById(R.id.date2_mutasi)).getText().toString());
        // A range with no rows leaves the list without an adapter, so the rows loaded for today
        // disappear.
        assertNull(((RecyclerView) screen.findViewById(R.id.rv_mutasi_transaksi)).getAdapter()); // today's rows are gone
    }

    @Test
    public void reportOfTheDayListsThePaymentsAndOpensTheirReceipt() {
        LaporanActivity screen = Robolectric.buildActivity(LaporanActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list_laporan);
        TextView recap = screen.findViewById(R.id.rekap_laporan);
        // The list and the recap line are filled by separate updates, so the wait needs both.
        until(() -> list.getAdapter() != null && recap.getText().length() > 0);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().contains("PDAM Kota\n400000000001   Rp 52.500"));
        // The recap counts both payments and sums them, 52.500 + 102.500 = Rp 155.000.
        assertEquals("agen01: 2 transaksi, Rp 155.000", recap.getText().toString());

        // Position 0 is the PDAM payment, the first one made in setup.
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), opened.getComponent().getClassName());
        // The "cek" extra "laporan" tells PaymentActivity that it opens from the report.
        assertEquals("laporan", opened.getStringExtra("cek"));
        PaymentActivity receiptScreen = Robolectric.buildActivity(PaymentActivity.class, opened).setup().get();
        assertEquals(receipt, ((TextView) receiptScreen.findViewById(R.id.struk)).getText().toString());
    }
}
