/*
 * Billing service stand-in (not Google Play): there is no store here, so the client that the app
 * builds with Play Billing's BillingClient.newBuilder(...).build() is this one, handed in by the
 * Robolectric shadow of the builder below (registered in robolectric.properties; the library's own
 * client class cannot be shadowed, its constructors are beyond Robolectric's instrumentation). It sells
 * nothing and nothing is bought: it connects, knows no product for sale and answers every purchase
 * query with the purchases it holds, which are none. Only a test's own call to setPurchased() puts
 * a purchase into it, as a purchase made earlier in the store would be; the app then checks it as
 * it checks a store purchase (query, signature, acknowledge).
 */
package li.yapp.stub.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingStandIn extends BillingClient {
    /** Purchases held by the store stand-in: product id -> acknowledged. Empty unless a test sets one. */
    private static final Map<String, Boolean> PURCHASES = Collections.synchronizedMap(new LinkedHashMap<>());

    private final String packageName;
    private boolean connected;

    private BillingStandIn(Context context) {
        packageName = context.getPackageName();
    }

    /** Play Billing's client builder: the client it builds is the stand-in. */
    @Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
    public static class BuilderStandIn {
        @Implementation
        protected BillingClient build() {
            return new BillingStandIn(RuntimeEnvironment.getApplication());
        }
    }

    /** For a test only: [productId] counts as bought before (not yet acknowledged). */
    public static void setPurchased(String productId) {
        PURCHASES.put(productId, false);
    }

    /** For a test only: whether the app acknowledged the purchase of [productId]. */
    public static boolean isAcknowledged(String productId) {
        return Boolean.TRUE.equals(PURCHASES.get(productId));
    }

    /** For a test only: the store holds no purchase again. */
    public static void reset() {
        PURCHASES.clear();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private Purchase purchase(String productId, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "stand-in." + productId)
                    .put("packageName", packageName)
                    .put("productId", productId)
                    .put("purchaseState", 0)
                    .put("purchaseToken", "stand-in-token." + productId)
                    .put("acknowledged", acknowledged);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public int getConnectionState() {
        return connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK, "");
    }

    /** Nothing is for sale here: no product has details. */
    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(result(BillingResponseCode.ITEM_UNAVAILABLE, "no store here"), new ArrayList<>());
    }

    /** No payment can be taken here. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "no store here");
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (PURCHASES) {
            for (Map.Entry<String, Boolean> e : PURCHASES.entrySet()) purchases.add(purchase(e.getKey(), e.getValue()));
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases);
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        String prefix = "stand-in-token.";
        String token = params.getPurchaseToken();
        String productId = token != null && token.startsWith(prefix) ? token.substring(prefix.length()) : null;
        if (productId == null || !PURCHASES.containsKey(productId)) {
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "unknown purchase"));
            return;
        }
        PURCHASES.put(productId, true);
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
    }

    // Not used by the app.

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        throw new UnsupportedOperationException();
    }
}
