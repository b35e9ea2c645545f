/*
 * Drives the train ticket screens under Robolectric the way a user would, through the Steps
 * helpers, against the stub backend whose stored agent balance is read back at the end. open()
 * starts the search screen in train mode and waits for the station list to fill the origin;
 * search() fills destination, date and the three passenger counts, taps the schedule check and
 * returns the schedule list once it is resumed. The tests go from that list through the passenger
 * form and inquiry to payment, or read the refusal sheet the search screen shows.
 */
package id.co.alrevia.sipoint.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.ui.menu.product.travel.ProductTravelActivity;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;
import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    @Test
    public void trainForTwoPassengersBookedAndPaid() {
        // Balance before buying, so the end of the test can require a deduction of exactly the
        // inquiry total.
        long saldo = Steps.signIn();
        ProductTravelActivity search = open();
        View screen = search.getWindow().getDecorView();
        // Steps.next(2) is the first Tuesday after today, one to seven days ahead, so the travel
        // date is in the future whatever day the test runs.
        Fragment list = search(search, "BD - BANDUNG BANDUNG", Steps.next(2), "2", "0", "0");
        assertEquals("Dewasa : 2, Anak : 0, Bayi : 0",
                Steps.text(list.requireView(), R.id.list_schedule_title_text_penumpang_isi));
        // Steps.rows waits until the adapter has items and a row view is laid out, which
        // findViewHolderForAdapterPosition(0) below relies on.
        RecyclerView trains = Steps.rows(list.requireView(), R.id.list_schedule_rv);
        assertEquals(2, trains.getAdapter().getItemCount());
        assertEquals("ARGO PARAHYANGAN(7)", Steps.text(trains.findViewHolderForAdapterPosition(0).itemView, R.id.rv_list_schedule_nama));
        Steps.tapRow(trains, 0);

        // Tapping a schedule row opens the passenger form under this tag; shown waits until it is
        // resumed with a view before anything is typed.
        View form = Steps.shown(search, "KAI_FRAGMENT").requireView();
        // two adult rows, no child or infant rows
        assertEquals(View.VISIBLE, form.findViewById(R.id.input_schedule_penumpang2).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.input_schedule_penumpang3).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.input_schedule_penumpang_anak1).getVisibility());
        Steps.type(form, R.id.input_schedule_name, "Budi Santoso");
        Steps.type(form, R.id.input_schedule_number, "081234567890");
        Steps.type(form, R.id.input_schedule_penumpang1, "Budi Santoso");
        // Only the first passenger gets a birth date, each part picked from its own list dialog.
        Steps.pick(form, R.id.tgl_lahir1, "7");
        Steps.pick(form, R.id.bln_lahir1, "MAR");
        Steps.pick(form, R.id.thn_lahir1, "1990");
        Steps.pick(form, R.id.input_schedule_jenis_ktp1, "KTP");
        Steps.type(form, R.id.input_schedule_nomor_ktp1, "3273010101900001");
        Steps.type(form, R.id.input_schedule_penumpang2, "Ani Lestari");
        Steps.pick(form, R.id.input_schedule_jenis_ktp2, "PASSPORT");
        Steps.type(form, R.id.input_schedule_nomor_ktp2, "B1234567");
        Steps.tap(form, R.id.input_schedule_pesan);

        // The order button leads to the inquiry, whose total for two adults is checked next.
        View inquiry = Steps.shown(search, "INQUIRYKERETA").requireView();
        assertEquals("Rp 307.500", Steps.text(inquiry, R.id.totalTagihan));
        assertTrue(Steps.text(inquiry, R.id.firstData).contains("PENUMPANG : Budi Santoso, Ani Lestari"));
        Steps.tap(inquiry, R.id.process);
        // Confirm taps the positive button of the payment question and idles the main looper; the
        // purchase finishes later, hence the wait for a started activity.
        Steps.confirm();
        TestSupport.until(() -> shadowOf(search).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent that peek only looked at, so it is read once
        // here.
        Intent receipt = shadowOf(search).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), receipt.getComponent().getClassName());
        assertTrue(receipt.getStringExtra("infoStruk").startsWith("LUNAS"));
        // 307500 is the inquiry total of Rp 307.500, compared with the balance the stub store now
        // holds for the agent.
        assertEquals(saldo - 307500, Backend.start().store.agent("agen01").saldo);
    }

    @Test
    public void schedulesFollowTheStationsAndTheDate() {
        Steps.signIn();
        ProductTravelActivity search = open();
        // the Gambir - Yogyakarta train runs Friday to Sunday only
        Fragment list = search(search, "YK - YOGYAKARTA YOGYAKARTA", Steps.next(5), "1", "0", "0");
        RecyclerView trains = Steps.rows(list.requireView(), R.id.list_schedule_rv);
        assertEquals(1, trains.getAdapter().getItemCount());
        assertEquals("TAKSAKA(4)", Steps.text(trains.findViewHolderForAdapterPosition(0).itemView, R.id.rv_list_schedule_nama));
        ((androidx.fragment.app.DialogFragment) list).dismiss();

        // next(3) is a Wednesday, outside the Friday to Sunday run, so the same route gets no
        // schedule.
        Steps.date(search.getWindow().getDecorView(), R.id.dariTgl, Steps.next(3));
        Steps.tap(search.getWindow().getDecorView(), R.id.cek_jadwal_kai);
        // The sheet shows the refusal text as it came back, surrounding quotes included.
        assertEquals("\"KILLME:Jadwal kereta tidak tersedia pada tanggal itu\"", Steps.sheet(search));
    }

    @Test
    public void passengerCountMustBeOneToFour() {
        Steps.signIn();
        ProductTravelActivity search = open();
        View screen = search.getWindow().getDecorView();
        // Only the date is set; the passenger counts stay empty, which gives the first refusal.
        Steps.date(screen, R.id.dariTgl, Steps.next(2));
        Steps.tap(screen, R.id.cek_jadwal_kai);
        assertEquals("Jumlah penumpang belum diisi", Steps.sheet(search));
        ((androidx.fragment.app.DialogFragment) search.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();
        // Waits until the first sheet is gone, since Steps.sheet finds the sheet by its tag and
        // would otherwise read the old one.
        TestSupport.until(() -> search.getSupportFragmentManager().findFragmentByTag("dialog") == null);

        Steps.pick(screen, R.id.dewasa, "3");
        // 3 adults plus 2 children make 5, one more than the screen allows.
        Steps.pick(screen, R.id.anak, "2");
        Steps.tap(screen, R.id.cek_jadwal_kai);
        assertEquals("Jumlah penumpang tidak boleh lebih dari 4", Steps.sheet(search));
    }

    static ProductTravelActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        ProductTravelActivity search = Robolectric.buildActivity(ProductTravelActivity.class,
                new Intent(app, ProductTravelActivity.class).putExtra("product_code", "Kereta Api")).setup().get();
        View screen = search.getWindow().getDecorView();
        // The origin field is filled asynchronously once stations arrive; until then its text is
        // empty.
        TestSupport.until(() -> !Steps.text(screen, R.id.dari_lokasi_kai).isEmpty());
        assertEquals("GMR - GAMBIR JAKARTA", Steps.text(screen, R.id.dari_lokasi_kai));
        return search;
    }

    /** From Gambir to this station on this date with these passenger counts; returns the schedule list. */
    static Fragment search(ProductTravelActivity search, String to, LocalDate date, String adults, String children, String infants) {
        View screen = search.getWindow().getDecorView();
        Steps.pick(screen, R.id.ke_lokasi_kai, to);
        Steps.date(screen, R.id.dariTgl, date);
        Steps.pick(screen, R.id.dewasa, adults);
        Steps.pick(screen, R.id.anak, children);
        Steps.pick(screen, R.id.bayi, infants);
        Steps.tap(screen, R.id.cek_jadwal_kai);
        // Returns the schedule list only after shown sees it resumed with its view.
        return Steps.shown(search, "LIST_SCHEDULE_FRAGMENT");
    }
}
