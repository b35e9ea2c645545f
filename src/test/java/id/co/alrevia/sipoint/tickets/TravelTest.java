/*
 * Drives the travel ticket screens: choosing an agent, then date and passengers, a trip from the
 * schedule list, the passenger form, the seat grid, the inquiry and the payment, checked against
 * the stub backend's stored balance and seats. start() builds the search screen in travel mode,
 * waits for the agent loading dialog to close and picks the agent; open() adds a wait for the
 * origin station. book() and fill() carry one booking from the date to the inquiry and return the
 * seat numbers taken, which a later search in the same test expects to find disabled. Two tests
 * close dialogs while their requests run and check that the late replies open nothing, and one
 * exercises SeatAdapter on its own.
 */
package id.co.alrevia.sipoint.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.adapter.SeatAdapter;
import id.co.alrevia.sipoint.ui.menu.product.travel.ProductTravelActivity;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;
import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    @Test
    public void travelSeatsBookedAndPaid() {
        long saldo = Steps.signIn();
        ProductTravelActivity search = open();
        View screen = search.getWindow().getDecorView();
        assertEquals("Tiket Travel", Steps.text(screen, R.id.product_title));
        // every route of the agent gives its destination, the first one of each origin included
        assertEquals("JKS-Jakarta Sudirman-DTR", Steps.text(screen, R.id.dari_lokasi_kai));
        assertEquals("BDD-Bandung Dipatiukur-DTR", Steps.text(screen, R.id.ke_lokasi_kai));
        // The destination picker lists each destination across the agent's routes, in the order
        // asserted here; options closes the dialog again.
        assertEquals(Arrays.asList("BDD-Bandung Dipatiukur-DTR", "BDP-Bandung Pasteur-DTR", "JKS-Jakarta Sudirman-DTR"),
                Steps.options(screen, R.id.ke_lokasi_kai));

        // next(2) is the first Tuesday after today; book returns the two seat numbers it chose, in
        // the order it tapped them.
        List<Integer> seats = book(search, Steps.next(2));
        View inquiry = Steps.shown(search, "INQUIRYTRAVEL").requireView();
        assertEquals("Rp 245.000", Steps.text(inquiry, R.id.totalTagihan));
        // The inquiry lists the chosen seats joined by a comma, in the order book picked them.
        assertTrue(Steps.text(inquiry, R.id.firstData).contains("KURSI : " + seats.get(0) + "," + seats.get(1)));
        Steps.tap(inquiry, R.id.process);
        Steps.confirm();
        TestSupport.until(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent receipt = shadowOf(search).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), receipt.getComponent().getClassName());
        assertTrue(receipt.getStringExtra("infoStruk").contains("PENUMPANG : Budi Santoso, Ani Lestari"));
        // 245000 matches the inquiry total of Rp 245.000 for two passengers.
        assertEquals(saldo - 245000, Backend.start().store.agent("agen01").saldo);
    }

    @Test
    public void bookedSeatIsTakenOnTheNextSearch() {
        Steps.signIn();
        // The same date is used for the booking and for the second search, so the seats taken
        // there belong to the trip searched again.
        LocalDate date = Steps.next(4);
        List<Integer> seats = book(open(), date);

        // A second, fresh search screen for the same trip.
        ProductTravelActivity again = open();
        View screen = again.getWindow().getDecorView();
        Steps.date(screen, R.id.dariTgl, date);
        Steps.pick(screen, R.id.dewasa, "1");
        Steps.tap(screen, R.id.cek_jadwal_kai);
        RecyclerView trips = Steps.rows(Steps.shown(again, "LIST_SCHEDULE_FRAGMENT").requireView(), R.id.list_schedule_rv);
        // The first trip's booked count must include at least the two seats just booked.
        assertTrue(Integer.parseInt(Steps.text(trips.findViewHolderForAdapterPosition(0).itemView,
                R.id.rv_list_schedule_jumlah_booking_isi)) >= 2);
        Steps.tapRow(trips, 0);
        View form = Steps.shown(again, "INPUT_SCHEDULE").requireView();
        // One passenger is enough to reach the seat grid.
        fill(form, "Citra", null);
        RecyclerView grid = Steps.rows(Steps.shown(again, "SEATLAYOUTFRAGMENT").requireView(), R.id.rv_seat);
        // Seat numbers are adapter positions plus one, so seat 3 is checked at position 2; a taken
        // seat's view is disabled.
        for (int seat : seats) assertFalse(grid.findViewHolderForAdapterPosition(seat - 1).itemView.isEnabled());
    }

    @Test
    public void travelPaidWhileTheScreenIsRecreatedStillOpensItsReceipt() {
        long saldo = Steps.signIn();
        // The controller is kept, not just the activity, so the screen can be recreated while the
        // payment runs.
        ActivityController<ProductTravelActivity> controller = start("DTR-Daytrans");
        TestSupport.until(() -> !Steps.text(controller.get().getWindow().getDecorView(), R.id.dari_lokasi_kai).isEmpty());
        book(controller.get(), Steps.next(6));
        Steps.tap(Steps.shown(controller.get(), "INQUIRYTRAVEL").requireView(), R.id.process);
        // The positive button is clicked without idling the main looper, unlike Steps.confirm, so
        // the payment is still pending when recreate runs.
        ShadowDialog.getLatestDialog().findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        controller.recreate(); // the device is turned while the payment runs

        Application app = RuntimeEnvironment.getApplication();
        // The start is looked for on the application, since recreate has replaced the activity
        // that began the payment.
        TestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent receipt = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), receipt.getComponent().getClassName());
        assertTrue(receipt.getStringExtra("infoStruk").contains("PENUMPANG : Budi Santoso, Ani Lestari"));
        assertEquals(saldo - 245000, Backend.start().store.agent("agen01").saldo);
    }

    @Test
    public void repliesToClosedTravelDialogsAreDropped() {
        Steps.signIn();
        ProductTravelActivity search = open();
        View screen = search.getWindow().getDecorView();
        // next(1) is the first Monday after today.
        Steps.date(screen, R.id.dariTgl, Steps.next(1));
        Steps.pick(screen, R.id.dewasa, "1");

        // the schedule list is closed while the trip's seat layout is asked for
        Steps.tap(screen, R.id.cek_jadwal_kai);
        DialogFragment list = (DialogFragment) Steps.shown(search, "LIST_SCHEDULE_FRAGMENT");
        // The row is clicked directly, without idling, so the seat-layout request is still running
        // when the list is dismissed.
        Steps.rows(list.requireView(), R.id.list_schedule_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog layoutLoading = ShadowDialog.getLatestDialog();
        // dismissNow removes the list at once instead of in a later transaction.
        list.dismissNow();
        TestSupport.until(() -> !layoutLoading.isShowing());
        // Once the loading dialog hides, the late layout reply must not have opened the passenger
        // form.
        assertNull(search.getSupportFragmentManager().findFragmentByTag("INPUT_SCHEDULE"));

        // the seats are closed while their booking is refused (the password was changed elsewhere)
        Steps.tap(screen, R.id.cek_jadwal_kai);
        Steps.tapRow(Steps.rows(Steps.shown(search, "LIST_SCHEDULE_FRAGMENT").requireView(), R.id.list_schedule_rv), 0);
        fill(Steps.shown(search, "INPUT_SCHEDULE").requireView(), "Citra", null);
        DialogFragment seats = (DialogFragment) Steps.shown(search, "SEATLAYOUTFRAGMENT");
        RecyclerView grid = Steps.rows(seats.requireView(), R.id.rv_seat);
        // Position of the first free seat, found by stepping past disabled views; a taken seat's
        // view is disabled.
        int free = 0;
        while (!grid.findViewHolderForAdapterPosition(free).itemView.isEnabled()) free++;
        Steps.tapRow(grid, free);
        // Changing the stored password after the seat is picked makes the booking request be
        // refused.
        Backend.start().store.agent("agen01").password = "diganti";
        seats.requireView().findViewById(R.id.button_confirm_seat).performClick();
        Dialog bookingLoading = ShadowDialog.getLatestDialog();
        // Closed before the refusal comes back, so the refusal sheet tagged dialog must not
        // appear.
        seats.dismissNow();
        TestSupport.until(() -> !bookingLoading.isShowing());
        assertNull(search.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void agentWithoutRoutesOffersNone() {
        Steps.signIn();
        // This agent has no routes, so the search screen shows a warning and leaves the origin
        // empty.
        ProductTravelActivity search = start("CTR-Cititrans").get();
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.WARNING_TYPE);
        assertEquals("Produk tidak tersedia", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertEquals("", Steps.text(search.getWindow().getDecorView(), R.id.dari_lokasi_kai));
    }

    @Test
    public void reusedSeatRowShowsItsOwnSeat() {
        // Built directly, with no activity, from a one-entry list and the argument 2; the comments
        // below say which positions this makes taken and free.
        SeatAdapter adapter = new SeatAdapter(new ArrayList<>(Arrays.asList("0")), 2);
        // An empty listener is registered before the row is clicked further down.
        adapter.onItemClick(chosen -> { });
        // A four-column grid serves only as the parent handed to onCreateViewHolder.
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 4));
        SeatAdapter.ViewHolder row = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(row, 0); // seat 1 is taken
        assertFalse(row.itemView.isEnabled());
        // Binding the same holder to another position must undo the disabled state left by the
        // taken seat.
        adapter.onBindViewHolder(row, 1); // the row scrolled off and now shows free seat 2
        assertTrue(row.itemView.isEnabled());
        row.itemView.performClick();
        // After the click, binding the chosen seat again must keep its chosen look rather than
        // reset it.
        adapter.onBindViewHolder(row, 1); // seat 2, chosen, bound again
        GradientDrawable seat = (GradientDrawable) ((ImageView) row.itemView.findViewById(R.id.rv_seat_image)).getDrawable();
        // 0xFF1E88E5 is the fill colour the test expects for a chosen seat, read from the seat
        // image's GradientDrawable.
        assertEquals(0xFF1E88E5, seat.getColor().getDefaultColor());
    }

    static ProductTravelActivity open() {
        ProductTravelActivity search = start("DTR-Daytrans").get();
        View screen = search.getWindow().getDecorView();
        // The origin field fills in once the chosen agent's routes arrive.
        TestSupport.until(() -> !Steps.text(screen, R.id.dari_lokasi_kai).isEmpty());
        return search;
    }

    /** The travel search with this agent picked. */
    static ActivityController<ProductTravelActivity> start(String agent) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ProductTravelActivity> controller = Robolectric.buildActivity(ProductTravelActivity.class,
                new Intent(app, ProductTravelActivity.class).putExtra("product_code", "Tiket Travel")).setup();
        View screen = controller.get().getWindow().getDecorView();
        // Waits for the latest dialog, the agent loading, to close before the agent picker is
        // used.
        TestSupport.until(() -> !ShadowDialog.getLatestDialog().isShowing()); // the agents have arrived
        Steps.pick(screen, R.id.agen_travel, agent);
        return controller;
    }

    /** Jakarta Sudirman - Bandung Dipatiukur at 07:00 for two passengers on the first two free seats; returns them. */
    static List<Integer> book(ProductTravelActivity search, LocalDate date) {
        View screen = search.getWindow().getDecorView();
        Steps.date(screen, R.id.dariTgl, date);
        Steps.pick(screen, R.id.dewasa, "2");
        Steps.tap(screen, R.id.cek_jadwal_kai);
        RecyclerView trips = Steps.rows(Steps.shown(search, "LIST_SCHEDULE_FRAGMENT").requireView(), R.id.list_schedule_rv);
        // LocalDate's toString gives the ISO year-month-day form, so this checks that the first
        // trip leaves on the chosen date at 07:00.
        assertEquals(date + " 07:00", Steps.text(trips.findViewHolderForAdapterPosition(0).itemView, R.id.rv_list_schedule_keberangkatan_isi));
        Steps.tapRow(trips, 0);

        fill(Steps.shown(search, "INPUT_SCHEDULE").requireView(), "Budi Santoso", "Ani Lestari");
        View seatScreen = Steps.shown(search, "SEATLAYOUTFRAGMENT").requireView();
        RecyclerView grid = Steps.rows(seatScreen, R.id.rv_seat);
        List<Integer> seats = new ArrayList<>();
        // Scans the first 16 positions and taps the first two enabled ones; with positions 0 and 1
        // taken it would choose 2 and 3 and return seats 3 and 4. Fewer than two free seats there
        // leaves seats.get(1) out of range and fails the test.
        for (int p = 0; p < 16 && seats.size() < 2; p++) {
            if (grid.findViewHolderForAdapterPosition(p).itemView.isEnabled()) {
                Steps.tapRow(grid, p);
                seats.add(p + 1);
            }
        }
        // The seat screen shows the second passenger's seat as the second chosen number.
        assertEquals(String.valueOf(seats.get(1)), Steps.text(seatScreen, R.id.seat_fragment_penumpang2_isi));
        Steps.tap(seatScreen, R.id.button_confirm_seat);
        // Returns only after the inquiry is up, so callers can read or tap it.
        Steps.shown(search, "INQUIRYTRAVEL");
        return seats;
    }

    /** The orderer and the passengers' names, then on to the seats. */
    static void fill(View form, String first, String second) {
        // The orderer's details are the same on each call; only the passenger names vary.
        Steps.type(form, R.id.input_schedule_name, "Budi Santoso");
        Steps.type(form, R.id.input_schedule_address, "Jl. Merdeka 10, Bandung");
        Steps.type(form, R.id.input_schedule_number, "081234567890");
        Steps.type(form, R.id.input_schedule_email, "budi@example.com");
        Steps.type(form, R.id.input_schedule_penumpang1, first);
        // A null second name leaves the second passenger field untouched, for one-passenger
        // searches.
        if (second != null) Steps.type(form, R.id.input_schedule_penumpang2, second);
        Steps.tap(form, R.id.input_schedule_pesan);
    }
}
