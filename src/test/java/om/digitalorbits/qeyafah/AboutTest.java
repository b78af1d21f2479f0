/*
 * Opens the about screen from the main screen and checks the intents its taps start. Links start
 * view intents, the location starts a chooser, and the call sheet's buttons start a dial intent
 * and a chat link. Each tap is followed by reading the next started intent, so intents are
 * consumed in the order they were started.
 */
package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import om.digitalorbits.qeyafah.home.AboutUsActivity;
import om.digitalorbits.qeyafah.home.MainActivity;

/** The about screen, its links and the call sheet. */
public class AboutTest extends AppRun {

    /**
     * Taps the view, requires the started intent to be a view intent, and returns its data URI for
     * comparison.
     */
    private static String opened(AboutUsActivity about, int id) {
        tap(about, id);
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void aboutShowsTheHomePageLinksAndTheCallSheet() {
        MainActivity main = startApp();
        tap(main, R.id.aboutBtn);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        // The page loads asynchronously; the progress bar turning gone marks it as loaded, after
        // which the web view must have received content through one of its two load calls.
        waitFor("the home page", () -> about.progressBar.getVisibility() == View.GONE);
        assertTrue(shadowOf(about.webView).getLastLoadDataWithBaseURL() != null
                || shadowOf(about.webView).getLastLoadData() != null);

        assertEquals("https://store.example/home", opened(about, R.id.websiteImg));
        assertEquals("http://www.developer.example", opened(about, R.id.aboutDO));
        assertEquals("https://www.instagram.com/examplestore", opened(about, R.id.instagramImg));
        tap(about, R.id.locationImg);
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        tap(about, R.id.callImg);
        assertTrue(about.callDialog.isShowing());
        about.callDialog.findViewById(R.id.firstNumCall).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:55500001", dial.getDataString());
        // Dialing also closes the sheet, so each later button needs another tap on the call image
        // to reopen it first.
        assertFalse(about.callDialog.isShowing());
        tap(about, R.id.callImg);
        about.callDialog.findViewById(R.id.secondNumWhatsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=55500002", shadowOf(about).getNextStartedActivity().getDataString());
        tap(about, R.id.callImg);
        about.callDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(about.callDialog.isShowing());
    }
}
