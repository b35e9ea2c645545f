/*
 * Runs the remittance flow in ActivityRemittance, whose steps are fragments swapped into one frame
 * under the tags "sender_remittance", "receiver_fragment", "info_remittance" and "inquiry_dialog".
 * The Flow helpers fill each form and move on. Customer ids travel between steps as fragment
 * arguments under "cust_id_sender" and "cust_id_receiver", and the tests read them to tell a fresh
 * save from a lookup. Balances are checked on the server's Agent and in SharedPrefManager, and
 * refusals are read from the "dialog" message sheet.
 */
package id.co.alrevia.sipoint.remittance;

import static id.co.alrevia.sipoint.TestSupport.until;
import static id.co.alrevia.sipoint.remittance.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.ui.menu.remittance.ActivityRemittance;
import id.co.alrevia.sipoint.ui.menu.remittance.InfoDanaRemittance;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;
import stubserver.Agent;
import stubserver.Backend;

/** Sending money — sender, receiver, funds, inquiry, transfer, receipt — and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class RemittanceTest {
    /** A customer saved in the stand-in's seed: SITI AMINAH, with an account at BANK BCA. */
    private static final String SAVED_RECEIVER = "3273014506920002";
    private final Context context = ApplicationProvider.getApplicationContext();

    private ActivityRemittance open() {
        // setup() brings the activity to resumed, and waiting for the sender fragment makes each
        // test start from a shown first step.
        ActivityRemittance activity = Robolectric.buildActivity(ActivityRemittance.class).setup().get();
        shown(activity, "sender_remittance");
        return activity;
    }

    private static String newNumber() {
        // Gives a 16-digit number that changes with System.nanoTime, so each call yields a person
        // not yet saved; a remainder of 123 gives 3200000000000123.
        return String.valueOf(3200000000000000L + System.nanoTime() % 100000000000000L);
    }

    @Test
    public void sendsMoneyFromNewSenderToSavedReceiverAndShowsReceiptAndNewBalance() {
        Agent agent = TestSupport.signIn(context);
        long before = agent.saldo;
        ActivityRemittance activity = open();

        View sender = activity.getSupportFragmentManager().findFragmentByTag("sender_remittance").requireView();
        fillPerson(sender, newNumber(), "Andi Pratama");
        tap(sender, R.id.next_sender_identitas_remittance);

        View receiver = shown(activity, "receiver_fragment").requireView();
        // The step indicator names the current step in its content description.
        assertEquals("Penerima", activity.findViewById(R.id.step_view).getContentDescription());
        pick(receiver, R.id.jenis_identitas_remittance, "KTP");
        type(receiver, R.id.nomor_identitas_remittance, SAVED_RECEIVER);
        tap(receiver, R.id.cek_identitas_remittance);
        // Checking a saved number fills the name from the server, and the wait ends once it reads
        // SITI AMINAH.
        until(() -> text(receiver, R.id.nama_identitas_remittance).equals("SITI AMINAH"));
        tap(receiver, R.id.next_sender_identitas_remittance);

        View funds = shown(activity, "info_remittance").requireView();
        assertEquals("Info Dana", activity.findViewById(R.id.step_view).getContentDescription());
        fillFunds(funds, "BANK BCA (014)", "1234567890", "150000");

        DialogFragment inquiry = (DialogFragment) shown(activity, "inquiry_dialog");
        View confirm = inquiry.requireView();
        assertTrue(text(confirm, R.id.firstData).contains("PENGIRIM      : ANDI PRATAMA"));
        // The 150,000 transfer totals 157,500, so 7,500 is charged on top, while totalTagihan
        // shows only the amount.
        assertTrue(text(confirm, R.id.firstData).contains("TOTAL BAYAR   : Rp 157.500"));
        assertEquals("Rp 150.000", text(confirm, R.id.totalTagihan));
        tap(confirm, R.id.process);
        // The process button opens a confirmation dialog, and its positive button sends the
        // transfer.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();

        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent receipt = shadowOf(activity).getNextStartedActivity();
        // The receipt intent is built into a real PaymentActivity so that the rendered struk text
        // can be read.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, receipt).setup().get();
        String struk = text(payment.getWindow().getDecorView(), R.id.struk);
        assertTrue(struk, struk.contains("PENERIMA      : SITI AMINAH"));
        assertTrue(struk, struk.contains("TOTAL BAYAR   : Rp 157.500"));

        long after = before - 157500;
        assertEquals(after, agent.saldo);
        // The server balance is already lower when the receipt starts, but the stored user's saldo
        // may change later, so the test waits for it.
        until(() -> SharedPrefManager.getInstance(context).loadDataUser().getSaldo() == after);
    }

    @Test
    public void savedCustomerIsFoundAgainAndGoesOnWithoutSavingTwice() {
        TestSupport.signIn(context);
        String number = newNumber();
        ActivityRemittance first = open();
        View form = first.getSupportFragmentManager().findFragmentByTag("sender_remittance").requireView();
        fillPerson(form, number, "Dewi Lestari");
        tap(form, R.id.next_sender_identitas_remittance);
        // The receiver step receives the sender's new customer id as an argument, and a fresh save
        // yields an id starting with CID.
        String savedId = shown(first, "receiver_fragment").requireArguments().getString("cust_id_sender");
        assertTrue(savedId, savedId != null && savedId.startsWith("CID"));

        ActivityRemittance again = open();
        View lookup = again.getSupportFragmentManager().findFragmentByTag("sender_remittance").requireView();
        pick(lookup, R.id.jenis_identitas_remittance, "KTP");
        type(lookup, R.id.nomor_identitas_remittance, number);
        tap(lookup, R.id.cek_identitas_remittance);
        // A second run with the same number finds the saved person: text fields come back
        // upper-cased and the day reads "07" where "7" was picked.
        until(() -> text(lookup, R.id.nama_identitas_remittance).equals("DEWI LESTARI"));
        assertEquals("07", text(lookup, R.id.tanggal_identitas_remittance));
        assertEquals("MEI", text(lookup, R.id.bulan_identitas_remittance));
        assertEquals("KARET KUNINGAN", text(lookup, R.id.desa_identitas_remittance));
        tap(lookup, R.id.next_sender_identitas_remittance);
        Fragment receiver = shown(again, "receiver_fragment");
        // An unchanged id shows the lookup reused the saved sender instead of saving it a second
        // time.
        assertEquals(savedId, receiver.requireArguments().getString("cust_id_sender"));
    }

    @Test
    public void receiverSavedAfterAnotherWasLookedUpIsTheOneSentTo() {
        TestSupport.signIn(context);
        ActivityRemittance activity = open();
        View sender = activity.getSupportFragmentManager().findFragmentByTag("sender_remittance").requireView();
        fillPerson(sender, newNumber(), "Andi Pratama");
        tap(sender, R.id.next_sender_identitas_remittance);

        View receiver = shown(activity, "receiver_fragment").requireView();
        pick(receiver, R.id.jenis_identitas_remittance, "KTP");
        type(receiver, R.id.nomor_identitas_remittance, SAVED_RECEIVER);
        tap(receiver, R.id.cek_identitas_remittance);
        until(() -> text(receiver, R.id.nama_identitas_remittance).equals("SITI AMINAH"));
        // someone else after all, saved as a new customer
        fillPerson(receiver, newNumber(), "Rudi Hartono");
        tap(receiver, R.id.next_sender_identitas_remittance);
        String receiverId = shown(activity, "info_remittance").requireArguments().getString("cust_id_receiver");
        // The id must differ from CID0001, the receiver id the other tests hand the funds step.
        assertTrue(receiverId, receiverId.startsWith("CID") && !receiverId.equals("CID0001"));
    }

    @Test
    public void transferWhileTheScreenIsRecreatedStillOpensItsReceipt() {
        Agent agent = TestSupport.signIn(context);
        ActivityController<ActivityRemittance> controller = Robolectric.buildActivity(ActivityRemittance.class).setup();
        shown(controller.get(), "sender_remittance");
        fundsFor(controller.get(), "CID0002", "CID0001");
        fillFunds(shown(controller.get(), "info_remittance").requireView(), "BANK MANDIRI (008)", "1370012345678", "10000");
        tap(shown(controller.get(), "inquiry_dialog").requireView(), R.id.process);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        // recreate() replaces the activity instance while the transfer request is still running.
        controller.recreate(); // the device is turned while the transfer runs

        Application app = (Application) context;
        // The first instance is gone, so the receipt intent is read from the application's shadow
        // instead of the activity's.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent receipt = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("payment", receipt.getStringExtra("cek"));
        // A 10,000 transfer to BANK MANDIRI totals 16,500, so 6,500 above the amount comes off the
        // starting 1,000,000.
        assertEquals(1000000 - 16500, agent.saldo);
    }

    /** The funds step as the receiver step opens it for two saved customers. */
    private static void fundsFor(ActivityRemittance activity, String senderId, String receiverId) {
        // Puts the funds step straight into the frame with both customer ids, which skips the
        // sender and receiver forms, and adds it to the back stack under its own tag.
        Bundle args = new Bundle();
        args.putString("cust_id_sender", senderId);
        args.putString("cust_id_receiver", receiverId);
        InfoDanaRemittance funds = new InfoDanaRemittance();
        funds.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.remittance_frame, funds, "info_remittance").addToBackStack("info_remittance").commit();
    }

    @Test
    public void unknownAccountIsRefusedAndNothingIsCharged() {
        Agent agent = TestSupport.signIn(context);
        ActivityRemittance activity = open();
        fundsFor(activity, "CID0002", "CID0001");
        fillFunds(shown(activity, "info_remittance").requireView(), "BANK BCA (014)", "9999999999", "150000");
        // An unknown account is refused before any inquiry dialog opens, and the balance stays at
        // 1,000,000.
        assertEquals("Nomor rekening 9999999999 tidak ditemukan di BANK BCA", sheet(activity));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("inquiry_dialog"));
        assertEquals(1000000, agent.saldo);
    }

    @Test
    public void transferBeyondTheBalanceIsRefusedAndLeavesTheBalance() {
        // agen02 holds 5,000, which is less than the 10,000 asked for, yet the inquiry is still
        // shown.
        Agent agent = TestSupport.signIn(context, "agen02", "rahasia2");
        ActivityRemittance activity = open();
        fundsFor(activity, "CID0002", "CID0001");
        fillFunds(shown(activity, "info_remittance").requireView(), "BANK MANDIRI (008)", "1370012345678", "10000");
        View confirm = shown(activity, "inquiry_dialog").requireView();
        assertEquals("Rp 10.000", text(confirm, R.id.totalTagihan));
        tap(confirm, R.id.process);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();

        assertEquals("Saldo tidak mencukupi", sheet(activity));
        assertEquals(5000, agent.saldo);
        // No transaction was recorded for the agent and no receipt screen was started.
        assertTrue(Backend.start().store.trx(agent).isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
