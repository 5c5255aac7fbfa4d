/*
 * Robolectric tests of the app's screen flow: the start screen's countdown, the MainAward paywall
 * with its continue dialog, and the SliderActivity slides with their unlock dialog. Purchases go
 * through BillingClient, which here cancels every purchase unless letNextPurchaseThrough was
 * called just before. Results are checked by reading the flags MySharedPre stores for
 * iap.robuxxxx.1 to 3. Timed steps are driven by advancing the main looper's clock, and the
 * helpers below hold the steps the tests share.
 */
package com.zalsavik.robloxmakerfulskin21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.zalsavik.robloxmakerfulskin21.inapp.MySharedPre;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    /**
     * Moves the main looper's clock 4 seconds ahead and runs whatever fell due; the tests rely on
     * every countdown being 4 seconds or shorter.
     */
    private static void countdown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the following start;
     * if nothing was started it returns null and the test fails here.
     */
    private static String nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * product is 1-based like the IDs: BaseInappPurchase index 0 buys product 1.
     */
    private static boolean bought(Activity activity, int product) {
        return MySharedPre.getPurchaseItemValueFromPref(activity, "iap.robuxxxx." + product);
    }

    /**
     * Returns the root of the dialog's own layout, the first child of its content frame, so tests
     * can reach its buttons by position.
     */
    private static ViewGroup openContinueDialog(MainAward award) {
        award.btnClose.performClick();
        assertTrue(award.dialogContinue.isShowing());
        return (ViewGroup) ((ViewGroup) award.dialogContinue.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startScreenShowsNextAfterTheCountdownAndOpensThePaywallForANonBuyer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A transparent status bar shows that WindowUtils was applied.
        assertEquals(Color.TRANSPARENT, main.getWindow().getStatusBarColor());
        assertEquals(View.INVISIBLE, main.btn_1_next.getVisibility());
        countdown();
        assertEquals(View.VISIBLE, main.btn_1_next.getVisibility());

        main.btn_1_next.performClick();
        assertEquals(MainAward.class.getName(), nextScreen(main));
        // Leaving the start screen finishes it, so back cannot return to it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void paywallLoadsItsAssetsContinueBuysAndCloseOpensTheContinueDialog() {
        MainAward award = Robolectric.buildActivity(MainAward.class).setup().get();
        // A background on each view shows that the screen's images were loaded into them.
        for (View view : new View[]{award.ln_banner, award.btnContinue, award.btnFreeview, award.btnClose}) {
            assertNotNull(view.getBackground());
        }
        assertTrue(award.txtdes.getText().toString().startsWith("3 days free"));

        BillingClient.letNextPurchaseThrough();
        award.btnContinue.performClick();
        // Continue buys exactly one of products 1 and 2 (hence the XOR), never product 3; which of
        // the two it buys is not pinned down here.
        assertTrue(bought(award, 1) ^ bought(award, 2));
        assertFalse(bought(award, 3));

        // The close button must still open the dialog after a purchase.
        openContinueDialog(award);
    }

    @Test
    public void continueDialogIgnoresBackAndItsCloseDismissesItThenOpensTheSlides() {
        MainAward award = Robolectric.buildActivity(MainAward.class).setup().get();
        ViewGroup dialogRoot = openContinueDialog(award);
        // Back leaves the dialog open.
        award.dialogContinue.onBackPressed();
        assertTrue(award.dialogContinue.isShowing());

        // The second child of the dialog layout acts as its close control and leads on to the
        // slides.
        dialogRoot.getChildAt(1).performClick();
        assertFalse(award.dialogContinue.isShowing());
        assertEquals(SliderActivity.class.getName(), nextScreen(award));
    }

    @Test
    public void aPurchaseLetThroughIsRecordedAndTheStartScreenThenOpensTheSlides() {
        MainAward award = Robolectric.buildActivity(MainAward.class).setup().get();
        // Try-for-free is the second child of the dialog layout's first child; this path must
        // follow the layout if it changes.
        View tryForFree = ((ViewGroup) openContinueDialog(award).getChildAt(0)).getChildAt(1);
        // Without this call the click would be cancelled and nothing recorded.
        BillingClient.letNextPurchaseThrough();
        tryForFree.performClick();
        assertTrue(bought(award, 1));
        assertFalse(bought(award, 2));

        // With product 1 recorded, a fresh start screen's next button leads to the slides instead
        // of the paywall.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        countdown();
        main.btn_1_next.performClick();
        assertEquals(SliderActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void slidesShowImg3ThenImg1ThenAskToUnlockUntilBoughtThenGreetTheVip() {
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class).setup().get();
        assertEquals(Color.TRANSPARENT, slider.getWindow().getStatusBarColor());
        // Backgrounds expected after the first and the second click, in that order.
        int[] slides = {R.drawable.img_3, R.drawable.img_1};
        for (int slide : slides) {
            countdown();
            slider.btn_slide_next.performClick();
            assertEquals(slide, shadowOf(slider.rootView.getBackground()).getCreatedFromResId());
            // After each click the next button stays gone until the following countdown ends.
            assertEquals(View.GONE, slider.btn_slide_next.getVisibility());
        }
        countdown();
        assertEquals(View.VISIBLE, slider.btn_slide_next.getVisibility());

        // On the last slide the button asks, in an AlertDialog, whether to unlock the full game.
        slider.btn_slide_next.performClick();
        AlertDialog unlock = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unlock FULL Game?", ((TextView) unlock.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // No purchase was let through, so this confirm ends as cancelled and product 3 stays
        // unbought.
        unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog click posted to the main looper before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bought(slider, 3));

        slider.btn_slide_next.performClick();
        // Must come after the click that opens the dialog and before the confirm click, so only
        // this purchase goes through.
        BillingClient.letNextPurchaseThrough();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bought(slider, 3));
        // Buying shows no toast; the toast comes only on the next click.
        assertNull(ShadowToast.getTextOfLatestToast());

        slider.btn_slide_next.performClick();
        // Once product 3 is bought, the button shows this toast instead of the unlock dialog.
        assertEquals("You are a VIP member!!!", ShadowToast.getTextOfLatestToast());
    }
}
