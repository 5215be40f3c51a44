package li.yapp.sdk.core.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.stub.billing.BillingStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J49: the billing links of the example app (More items "Buy the extra pack", "Subscribe",
 * "Restore purchases") and the purchase-based app switching at start, against the billing
 * stand-in, which sells nothing and holds no purchase unless the test puts one in. A purchase counts
 * only when its signature verifies with the app's key; this build has none, so none counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class BillingTest {
    private static final String BUY = "native:/action/purchase?id=extra_pack";
    private static final String SUBSCRIBE = "native:/action/subscribe?id=monthly_plan&url=api/tab/atom/1";
    private static final String RESTORE = "native:/action/restore?id=extra_pack&url=api/tab/atom/1";

    @Rule
    public final AppRule run = new AppRule();
    private Application app;
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        app = run.application();
        session = run.session();
    }

    @After
    public void tearDown() throws Exception {
        BillingStandIn.reset();
    }

    private Activity startApp() throws Exception {
        session.launch();
        assertTrue("the main screen did not open", run.await(() -> session.current() instanceof YLMainActivity));
        return session.current();
    }

    /** What a tap on the More item does: the router opens its link. Returns the dialog it ends in. */
    private AlertDialog open(Activity main, String link) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        ((BaseApplication) app).router.startActivity(main, link, false);
        Dialog shown = null;
        for (int i = 0; i < 50; i++) {
            session.waitFor(100);
            shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown != before && shown.isShowing()) break;
        }
        assertTrue("no dialog after " + link, shown != null && shown != before && shown.isShowing());
        return (AlertDialog) shown;
    }

    private static String message(AlertDialog dialog) {
        TextView text = dialog.findViewById(android.R.id.message);
        assertNotNull(text);
        return text.getText().toString();
    }

    @Test
    public void buyingWithoutAStoreTellsThatThePurchaseDidNotGoThrough() throws Exception {
        Activity main = startApp();
        AlertDialog dialog = open(main, BUY);
        assertEquals(app.getString(R.string.in_app_billing_purchase_error_message), message(dialog));
        assertFalse(BillingStandIn.isAcknowledged("extra_pack"));
    }

    @Test
    public void subscribeAndRestoreCountNoPurchaseThatDoesNotVerify() throws Exception {
        Activity main = startApp();

        // Nothing bought: the subscription cannot be made.
        AlertDialog dialog = open(main, SUBSCRIBE);
        assertEquals(app.getString(R.string.in_app_billing_purchase_error_message), message(dialog));
        dialog.dismiss();

        // Held by the store, but its signature does not verify: there is nothing to restore, and
        // the purchase is not acknowledged.
        BillingStandIn.setPurchased("extra_pack");
        dialog = open(main, RESTORE);
        assertEquals(app.getString(R.string.in_app_billing_restore_error_message), message(dialog));
        assertFalse(BillingStandIn.isAcknowledged("extra_pack"));
    }

    @Test
    public void anUnverifiedPurchaseOfTheActivationDataDoesNotSwitchTheApp() throws Exception {
        // The activation data lists the app "extra" for the product extra_pack, held by the store
        // with a signature that does not verify.
        BillingStandIn.setPurchased("extra_pack");
        startApp();
        ActivationManager activation = ((BaseApplication) app).activationManager;
        assertNotEquals("extra", activation.getCurrentActivationCode());
    }
}
