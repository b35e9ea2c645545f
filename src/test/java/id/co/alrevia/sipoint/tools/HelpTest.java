/*
 * Signs in, opens the help screen and, once its loading view is gone, checks the FAQ held in an
 * ExpandableLayout and the two contact shortcuts. Questions and answers alternate as children, so
 * each question's answer is the next child, which clicking the question shows and hides again.
 */
package id.co.alrevia.sipoint.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import iammert.com.expandablelib.ExpandableLayout;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.ui.menu.tools.HelpActivity;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void showsTheFaqAsSectionsThatOpenAndTheContactShortcuts() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        // Picasso's provider is started by hand, as Robolectric does not start content providers
        // on its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Waits for the loading view to hide before the FAQ is read.
        TestSupport.waitFor(() -> help.findViewById(R.id.loading).getVisibility() == View.GONE);

        ExpandableLayout faq = help.findViewById(R.id.exp);
        assertEquals(6, faq.getChildCount()); // three questions, one answer each
        View question = faq.getChildAt(0);
        TextView answer = faq.getChildAt(1).findViewById(R.id.answer);
        assertEquals("Bagaimana cara cek status transaksi?", ((TextView) question.findViewById(R.id.question)).getText().toString());
        assertEquals(View.GONE, faq.getChildAt(1).getVisibility());
        question.performClick();
        assertEquals(View.VISIBLE, faq.getChildAt(1).getVisibility());
        // Runs of line breaks are collapsed to one so blank lines in the answer do not affect the
        // match.
        assertTrue(answer.getText().toString().replaceAll("\n+", "\n").contains("pilih produk,\nisi ID pelanggan,\npilih tanggal transaksi."));
        question.performClick();
        assertEquals(View.GONE, faq.getChildAt(1).getVisibility());

        help.findViewById(R.id.help1).performClick();
        // getNextStartedActivity removes each intent it returns, so the dial intent is the next
        // one read.
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals("mailto:support@helpdesk.example", mail.getDataString());
        help.findViewById(R.id.help3).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:080000000002", dial.getDataString());
    }
}
