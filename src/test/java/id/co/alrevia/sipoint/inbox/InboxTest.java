/*
 * Tests the inbox, promos and push messaging against the stub backend, each test signing in first
 * through TestSupport. Private helpers open MessageActivity for a message id, or MenuActivity once
 * its inbox RecyclerView has an adapter. They also read inbox rows by binding fresh holders
 * straight from that adapter, find the numeric badge on the bottom bar, and wait for a
 * DialogFragment by tag until its view exists. Promo tests call PromoDialogReceiver directly to
 * store the "show" state, so the next menu pops up the promo dialog. The Firebase service tests
 * post notifications and register a new token.
 */
package id.co.alrevia.sipoint.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.MyFirebaseInstanceIDService;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.receiver.PromoDialogReceiver;
import id.co.alrevia.sipoint.ui.auth.WebActivity;
import id.co.alrevia.sipoint.ui.home.MenuActivity;
import id.co.alrevia.sipoint.ui.menu.message.MessageActivity;
import stubserver.Agent;
import stubserver.InboxApi;

/** Reading and deleting a message, the promos, push messages; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * setup() runs the activity through create, start and resume, so the message load begins
     * before this returns.
     */
    private MessageActivity openMessage(String id) {
        Intent intent = new Intent(app, MessageActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    private MenuActivity openMenu() {
        // rv_message lives inside a pager page, so right after setup it may be missing or have no
        // adapter yet; the wait covers both.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        TestSupport.waitFor(() -> menu.findViewById(R.id.rv_message) != null
                && ((RecyclerView) menu.findViewById(R.id.rv_message)).getAdapter() != null);
        return menu;
    }

    /** The inbox page's rows, bound through its adapter (none before it is loaded). */
    private static List<View> inboxRows(MenuActivity menu) {
        // Rows are built by creating and binding one holder for each adapter position, not taken
        // from the RecyclerView's laid-out children, so every item is seen; a missing view or
        // adapter gives an empty list.
        RecyclerView rv = menu.findViewById(R.id.rv_message);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv == null ? null : (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The titles the inbox page lists. */
    private static List<String> inboxTitles(MenuActivity menu) {
        List<String> titles = new ArrayList<>();
        for (View row : inboxRows(menu))
            titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        return titles;
    }

    private static View inboxRow(MenuActivity menu, String title) {
        for (View row : inboxRows(menu))
            if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) return row;
        // Naming the title makes a missing row plain in the test report.
        throw new AssertionError("no message " + title);
    }

    /** An unread row has the light grey background. */
    private boolean unread(MenuActivity menu, String title) {
        // Read state is judged only by colour: the row's constraint_notification background is
        // cast to ColorDrawable, and colorLightGray means unread.
        ColorDrawable background = (ColorDrawable) inboxRow(menu, title).findViewById(R.id.constraint_notification).getBackground();
        return background.getColor() == app.getColor(R.color.colorLightGray);
    }

    /** Taps the inbox row, and opens the message screen it starts while the menu waits paused behind it. */
    private static MessageActivity openFromInbox(ActivityController<MenuActivity> menu, String title) {
        // The click only records the started intent. Pausing the menu before building the message
        // screen puts it behind that screen, so the tests' later controller.resume() gives it the
        // resume they then wait on for the updated list.
        inboxRow(menu.get(), title).performClick();
        Intent started = shadowOf(menu.get()).getNextStartedActivity();
        menu.pause();
        return Robolectric.buildActivity(MessageActivity.class, started).setup().get();
    }

    /** The unread badge the bottom bar shows, or "" when none is shown. */
    private static String badge(View v) {
        // Depth-first, the first visible TextView whose whole text is one or more digits is taken
        // as the badge; when none is shown the result is "".
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().matches("\\d+"))
            return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String b = badge(((ViewGroup) v).getChildAt(i));
                if (!b.isEmpty()) return b;
            }
        return "";
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) {
        // Waits until the fragment is both added under the tag and has created its view, because
        // callers go straight to requireView(); the unchecked cast relies on the caller's type.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The pop-up promo as the agent sees it. */
    private static DialogFragment promoDialog(MenuActivity menu) {
        return dialog(menu, "promo_dialog");
    }

    @Test
    public void readAndDeleteMessage() {
        TestSupport.signIn(app);
        // MSG002 is loaded asynchronously and the title stays empty until it arrives, hence the
        // wait before reading the fields.
        MessageActivity screen = openMessage("MSG002");
        TextView title = screen.findViewById(R.id.title);
        TestSupport.waitFor(() -> title.getText().length() > 0);
        assertEquals("Top up saldo berhasil", title.getText().toString());
        assertEquals("Top up saldo Rp 1.000.000 telah masuk ke akun loket Anda.",
                ((TextView) screen.findViewById(R.id.message)).getText().toString());
        // The date line joins date, time and sender into one string.
        assertEquals("10-12-2026 09:30 - Dari: Admin SiPoint", ((TextView) screen.findViewById(R.id.tgl)).getText().toString());

        screen.findViewById(R.id.delete).performClick();
        // Finishing happens asynchronously after the delete tap, so the test waits for it.
        TestSupport.waitFor(screen::isFinishing);
    }

    @Test
    public void unreadCountFallsAfterReading() {
        TestSupport.signIn(app);
        // Two messages start unread; after MSG003 has been opened and shown, a newly opened menu
        // must show a count of 1.
        assertEquals("2", badge(openMenu().findViewById(R.id.main_bottom_nav_view)));
        MessageActivity screen = openMessage("MSG003");
        TestSupport.waitFor(() -> ((TextView) screen.findViewById(R.id.title)).getText().length() > 0);
        assertEquals("1", badge(openMenu().findViewById(R.id.main_bottom_nav_view)));
    }

    @Test
    public void deletedMessageGoneFromList() {
        TestSupport.signIn(app);
        // Keeping the controller lets the test pause and resume this same menu around each message
        // screen.
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        // Three messages are listed before the delete; selecting page 1 makes the inbox page
        // current.
        TestSupport.waitFor(() -> inboxTitles(menu).size() == 3);
        ((ViewPager) menu.findViewById(R.id.main_view_pager)).setCurrentItem(1);

        MessageActivity screen = openFromInbox(controller, "Tiket deposit Hangus");
        screen.findViewById(R.id.delete).performClick();
        TestSupport.waitFor(screen::isFinishing);
        // Resuming the menu after the message screen finishes must reload the list without the
        // deleted message.
        controller.resume();
        TestSupport.waitFor(() -> inboxTitles(menu).size() == 2);
        assertFalse(inboxTitles(menu).contains("Tiket deposit Hangus"));

        // Promo akhir tahun starts unread; opening it, waiting for its title and backing out must
        // turn its row away from the unread grey once the menu resumes.
        assertTrue(unread(menu, "Promo akhir tahun"));
        MessageActivity read = openFromInbox(controller, "Promo akhir tahun");
        TestSupport.waitFor(() -> ((TextView) read.findViewById(R.id.title)).getText().length() > 0);
        read.onBackPressed();
        controller.resume();
        TestSupport.waitFor(() -> !unread(menu, "Promo akhir tahun"));

        // the message is gone on the server too: opening it again answers the server's message
        MessageActivity again = openMessage("MSG001");
        // The answer arrives in a SweetAlert dialog's content_text; the dialog and that view are
        // both checked for null, because the wait polls before the reply comes.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text) != null
                && "Pesan tidak ditemukan".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString()));
        // No message was loaded, so the title stays empty.
        assertEquals("", ((TextView) again.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void promoListOpensPromoPage() {
        TestSupport.signIn(app);
        // Calling the receiver directly stores the promo state "show" without any alarm, so the
        // menu opened next pops up the promo dialog.
        new PromoDialogReceiver().onReceive(app, new Intent());
        MenuActivity menu = openMenu();
        DialogFragment promo = promoDialog(menu);
        // more_promo opens the full list as another DialogFragment on the menu, and its adapter
        // appears only after the promos are loaded.
        promo.requireView().findViewById(R.id.more_promo).performClick();

        DialogFragment list = dialog(menu, "list_all_promo_fragment");
        RecyclerView rv = list.requireView().findViewById(R.id.rv_promo);
        TestSupport.waitFor(() -> rv.getAdapter() != null);
        // The stub serves three promos; row 1 is bound into a holder of view type 0, so its
        // schedule text and click can be checked without layout.
        assertEquals(3, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rv.getAdapter().createViewHolder(rv, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter()).bindViewHolder(row, 1);
        assertEquals("1 - 15 Desember 2026", ((TextView) row.itemView.findViewById(R.id.promo_schedule)).getText().toString());
        // Clicking a promo row starts WebActivity titled Promo with the detail image URL under the
        // stub's base URL.
        row.itemView.performClick();

        Intent page = shadowOf(menu).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Promo", page.getStringExtra("web_title"));
        assertEquals(TestSupport.backend().baseUrl() + "img/promo_cashback_pln_detail.png", page.getStringExtra("web_url"));
    }

    @Test
    public void promoListClosedBeforeItsReplyIsLeftClosed() {
        TestSupport.signIn(app);
        new PromoDialogReceiver().onReceive(app, new Intent());
        MenuActivity menu = openMenu();
        AtomicBoolean answered = new AtomicBoolean();
        // The Volley queue is read from the singleton's private mRequestQueue field, so a
        // finished-request listener can tell when the list_all_promo call completes; compareAndSet
        // keeps the flag true once it is set.
        RequestQueue queue = ReflectionHelpers.getField(MySingleton.getInstance(app), "mRequestQueue");
        queue.addRequestFinishedListener(request -> answered.compareAndSet(false, request.getUrl().endsWith("list_all_promo")));
        promoDialog(menu).requireView().findViewById(R.id.more_promo).performClick();
        menu.getSupportFragmentManager().executePendingTransactions(); // the list is up and asks for the promos
        DialogFragment list = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("list_all_promo_fragment");
        // Dismissing the list at once, before its reply, and then waiting for the request to
        // finish checks that the late reply does not bring the dialog back.
        list.dismissNow();
        TestSupport.waitFor(answered::get);
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("list_all_promo_fragment"));
    }

    @Test
    public void bannerOpensPromoDetailAndItsQrCode() {
        TestSupport.signIn(app);
        new PromoDialogReceiver().onReceive(app, new Intent());
        MenuActivity menu = openMenu();
        DialogFragment promo = promoDialog(menu);
        promo.requireView().findViewById(R.id.popup_promo).performClick();

        DialogFragment detail = dialog(menu, "promo_detail_fragment");
        detail.requireView().findViewById(R.id.image_promo).performClick();
        DialogFragment qr = dialog(menu, "barcode_fragment");
        ImageView code = qr.requireView().findViewById(R.id.img_result_barcode);
        // The QR code is drawn as a bitmap 400 pixels wide.
        assertEquals(400, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void promoShownOncePerState() {
        TestSupport.signIn(app);
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        new PromoDialogReceiver().onReceive(app, new Intent());
        // The receiver stores "show"; the first menu shows the dialog and stores "hide", so the
        // next menu shows none until the receiver runs again.
        assertEquals("show", prefs.loadStatePromo());
        promoDialog(openMenu());
        assertEquals("hide", prefs.loadStatePromo());

        MenuActivity again = openMenu();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("promo_dialog"));

        // the next alarm shows it once more
        new PromoDialogReceiver().onReceive(app, new Intent());
        promoDialog(openMenu());
        assertEquals("hide", prefs.loadStatePromo());
    }

    @Test
    public void pushMessagePostsNotificationThatOpensMenu() throws Exception {
        TestSupport.signIn(app);
        // buildService(...).create() gives a service whose callbacks the test calls directly, as
        // the messaging library would.
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sipoint@fcm.googleapis.com")
                .addData("title", "Top up saldo berhasil").addData("description", "Saldo masuk").addData("id", "MSG002").build());
        // a second message while the first is still unopened: its notification takes the first one's place
        service.onMessageReceived(new RemoteMessage.Builder("sipoint@fcm.googleapis.com")
                .addData("title", "Promo akhir tahun").addData("description", "Cashback PLN bulan ini").addData("id", "MSG003").build());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 0 must carry the second message's title and text on the PROMOTION channel.
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("PROMOTION", n.getChannelId());
        assertEquals("Promo akhir tahun", shadowOf(n).getContentTitle().toString());
        assertEquals("Cashback PLN bulan ini", shadowOf(n).getContentText().toString());

        // Its content intent is an activity PendingIntent; sending it starts MenuActivity with the
        // message id in the id extra.
        PendingIntent tap = n.contentIntent;
        assertTrue(shadowOf(tap).isActivityIntent());
        tap.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("MSG003", started.getStringExtra("id"));
    }

    @Test
    public void newTokenSavedAndRegistered() {
        Agent agent = TestSupport.signIn(app);
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        // The new token is saved in preferences at once and sent to the stub, which the wait polls
        // through InboxApi until it is recorded for this agent.
        service.onNewToken("token-baru-123");
        assertEquals("token-baru-123", SharedPrefManager.getInstance(app).loadTokenFCM());
        TestSupport.waitFor(() -> "token-baru-123".equals(InboxApi.token(agent)));
    }
}
