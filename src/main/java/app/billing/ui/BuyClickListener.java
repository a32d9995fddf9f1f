/*
 * Handles a tap on the buy button by querying SKU details for the type and SKU list held in
 * skuRequest, then starting one purchase flow for each returned detail. Control passes from
 * onClick's checks, through a task scheduled on the Bill activity's billing client with a 30000 ms
 * timeout, into the anonymous listener's callback. That callback checks the client's flags h, i
 * and j against the request, builds an extras Bundle when j is set, then waits up to 5000 ms for a
 * buy intent and hands it to ProxyBillingActivity. Both stages cast bill.billingClient to d_2, so
 * that field must hold a d_2. Most failures are passed to the client as a result object instead of
 * being thrown; only the missing type or SKU list throws.
 */
package app.billing.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import b.b.a.a.b0;
import b.b.a.a.c_2;
import b.b.a.a.d0;
import b.b.a.a.d_2;
import b.b.a.a.f_2;
import b.b.a.a.g_2;
import b.b.a.a.j;
import b.b.a.a.k;
import b.b.a.a.l;
import b.b.a.a.n;
import b.b.a.a.o;
import b.b.a.a.q;
import b.b.a.a.w;

import com.android.billingclient.api.ProxyBillingActivity;
import com.daldefen.learncprogramming.Billing.Bill;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Tap handler for the buy button, bound to one Bill screen and one SKU request.
 */
public class BuyClickListener implements View.OnClickListener{

    /**
     * Supplies the billing client and serves as the Context that starts the purchase activity.
     */
    public final Bill bill;
    /**
     * Request read on every tap; its a and b fields become the SKU type and SKU list.
     */
    public final k skuRequest;

    public BuyClickListener(Bill bill,k skuRequest) {
        this.bill = bill;
        this.skuRequest = skuRequest;
    }

    @Override
    public void onClick(View v) {
        c_2 billingClient;
        billingClient=bill.billingClient;
        k skuRequest = this.skuRequest;
        // A missing type or list throws here, before any billing call, so the caller learns of a
        // malformed request at once rather than through the listener.
        if (skuRequest.a == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        if (skuRequest.b == null) {
            throw new IllegalArgumentException("SKUs list must be set");
        }
        // Copied into finals so the anonymous listener and the query task below can capture them.
        final String skuType=skuRequest.a;
        final List<String> skusList=skuRequest.b;
        // Called when the details query finishes, and also called directly by the early failure
        // branches at the end of onClick.
        l listener = new l() {
            @Override
            public void a(g_2 billingResult, List<j> skuDetailsList) {

                // Proceeds only on response code 0 with a non-null list; the early failure calls
                // pass a null list, so for those this callback does nothing.
                if(skuDetailsList!=null && billingResult.a==0){
                    // Launch a separate billing flow for each returned SKU
                    for(j skuDetails : skuDetailsList){
                        // Each SKU gets its own one-item list, so a query returning three details
                        // starts three separate buy flows one after another.
                        ArrayList<j> skuDetailsList_ = new ArrayList<j>();
                        skuDetailsList_.add(skuDetails);
                        if (skuDetailsList_.isEmpty()) {
                            throw new IllegalArgumentException("SkuDetails must be provided.");
                        }
                        int numberOfNulls=0;
                        for (j skuDetails1 : skuDetailsList_) {
                            if (skuDetails1 == null) {
                                numberOfNulls++;
                            }
                        }
                        if (numberOfNulls != 0) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                        if (!skuDetailsList_.isEmpty() && skuDetailsList_.size() > 1) {
                            String firstSkuType = skuDetailsList_.get(0).b();
                            for (j skuDetails1 : skuDetailsList_) {
                                if (!firstSkuType.equals(skuDetails1.b())) {
                                    throw new IllegalArgumentException(
                                            "SKUs should have the same type.");
                                }
                            }
                            String firstSkuPackageName = skuDetailsList_.get(0).c();
                            if (TextUtils.isEmpty(firstSkuPackageName)) {
                                for (j skuDetails1 : skuDetailsList_) {
                                    if (!TextUtils.isEmpty(skuDetails1.c())) {
                                        throw new IllegalArgumentException(
                                                "All SKUs must have the same package name.");
                                    }
                                }
                            } else {
                                for (j skuDetails1 : skuDetailsList_) {
                                    if (!firstSkuPackageName.equals(skuDetails1.c())) {
                                        throw new IllegalArgumentException(
                                                "All SKUs must have the same package name.");
                                    }
                                }
                            }
                        }
                        // Flow parameters with only the SKU list set; the other fields stay null,
                        // 0 or false, which decides several branches below (no prorationMode, no
                        // skusToReplace, isSubscriptionUpdate false).
                        f_2 par = new f_2(null);
                        par.a =null;
                        par.b =null;
                        par.e =null;
                        par.c=null;
                        par.d=null;
                        par.f=0;
                        par.g=skuDetailsList_;
                        par.h=false;

                        Bill activity=bill;
                        // Reads the client again from the activity and casts it, because the
                        // capability flags are on d_2.
                        d_2 billingClient = (d_2) activity.billingClient;
                        g_2 invalidResult;
                        // Each check below picks a result from w, passes it to the client's d
                        // method, and skips the buy intent request.
                        if (!billingClient.c()) {
                            invalidResult = w.l;
                            billingClient.d(invalidResult);
                        } else {
                            ArrayList<j> skuDetailsList2 = new ArrayList<>();
                            skuDetailsList2.addAll(par.g);
                            // The first entry's b() value sets the item type used for the
                            // subscription check, the log line and the request task.
                            j firstSkuDetails = skuDetailsList2.get(0);
                            final String type = firstSkuDetails.b();
                            // A "subs" type needs the client's h flag; any other type skips this
                            // check.
                            if (type.equals("subs") && !billingClient.h) {
                                b.d.a.a.g.f.b_2.h("BillingClient","Current client doesn't support subscriptions.");
                                invalidResult = w.n;
                                billingClient.d(invalidResult);
                            } else {
                                final boolean isSubscriptionUpdate = par.c != null;
                                // This branch is not reached here: par.c is null, so
                                // isSubscriptionUpdate is false.
                                if (isSubscriptionUpdate && !billingClient.i) {
                                    b.d.a.a.g.f.b_2.h("BillingClient","Current client doesn't support subscriptions update.");
                                    invalidResult = w.o;
                                    billingClient.d(invalidResult);
                                } else {
                                    // Becomes false at the first detail whose c() is empty; when
                                    // all are non-empty, extras count as needed even though every
                                    // other field is at its default.
                                    boolean allHavePackageName = true;
                                    for (j skuDetails1 : par.g) {
                                        if (skuDetails1.c().isEmpty()) {
                                            allHavePackageName = false;
                                            break;
                                        }
                                    }
                                    // Extra buy intent params are needed unless everything is at its default
                                    final boolean hasExtraParams = par.h || par.b != null || par.a != null
                                            || par.e != null || par.f != 0 || allHavePackageName;
                                    if (hasExtraParams && !billingClient.j) {
                                        b.d.a.a.g.f.b_2.h("BillingClient","Current client doesn't support extra params for buy intent.");
                                        invalidResult = w.h;
                                        billingClient.d(invalidResult);
                                    } else {
                                        // Joins the string form of each detail with ", ", e.g. two
                                        // details become "X, Y"; used only in log messages.
                                        StringBuilder newJsonB = new StringBuilder();
                                        for (int i = 0; i < skuDetailsList2.size(); i++) {
                                            newJsonB.append(skuDetailsList2.get(i));
                                            if (i < skuDetailsList2.size() - 1) {
                                                newJsonB.append(", ");
                                            }
                                        }
                                        final String skus = newJsonB.toString();
                                        int length = skus.length();
                                        // The 41 extra characters are the fixed text:
                                        // "Constructing buy intent for " (28) plus ", item type: "
                                        // (13).
                                        StringBuilder sb = new StringBuilder(length + 41 + type.length());
                                        sb.append("Constructing buy intent for ");
                                        sb.append(skus);
                                        sb.append(", item type: ");
                                        sb.append(type);
                                        final String sb2 = sb.toString();
                                        b.d.a.a.g.f.b_2.e("BillingClient",sb2);
                                        Future<?> future;
                                        // With j set, a Bundle of extras goes to the o task;
                                        // without it, the n or q task is used with no Bundle.
                                        final boolean enableBillingV6 = billingClient.j;
                                        if (enableBillingV6) {
                                            Bundle bundle = new Bundle();
                                            // Always includes the client's b_4 value; each entry
                                            // after it is added only when its source is non-empty,
                                            // non-zero or true.
                                            bundle.putString("playBillingLibraryVersion", billingClient.b_4);
                                            if (par.f != 0) {
                                                bundle.putInt("prorationMode", par.f);
                                            }
                                            if (!TextUtils.isEmpty(par.b)) {
                                                bundle.putString("accountId", par.b);
                                            }
                                            if (!TextUtils.isEmpty(par.e)) {
                                                bundle.putString("obfuscatedProfileId", par.e);
                                            }
                                            if (par.h) {
                                                bundle.putBoolean("vr", true);
                                            }
                                            if (!TextUtils.isEmpty(par.c)) {
                                                bundle.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{par.c})));
                                            }
                                            if (!TextUtils.isEmpty(par.d)) {
                                                bundle.putString("oldSkuPurchaseToken", par.d);
                                            }
                                            // Added only when both the l and p flags of the client
                                            // are set.
                                            if (billingClient.l && billingClient.p) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            // The first detail's b object supplies the token; an
                                            // empty value leaves the key out of the Bundle.
                                            if (!firstSkuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                                bundle.putString("skuDetailsToken",
                                                        firstSkuDetails.b.optString("skuDetailsToken"));
                                            }
                                            if (!TextUtils.isEmpty(firstSkuDetails.c())) {
                                                bundle.putString("skuPackageName", firstSkuDetails.c());
                                            }
                                            if (!TextUtils.isEmpty(billingClient.r)) {
                                                bundle.putString("accountName", billingClient.r);
                                            }
                                            // Entries after the first would add their a() values
                                            // as additionalSkus.
                                            if (skuDetailsList2.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList2.size() - 1);
                                                for (int i = 1; i < skuDetailsList2.size(); i++) {
                                                    additionalSkus.add(skuDetailsList2.get(i).a());
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            }
                                            // Picks the version passed to the task: l set gives 9;
                                            // otherwise h set gives 7; otherwise 6. Here par.h is
                                            // false, so the result is 9 or 6.
                                            int apiVersion = billingClient.l ? 9 : par.h ? 7 : 6;
                                            // Task is scheduled with a 5000 ms timeout and no
                                            // third argument.
                                            future = billingClient.e(new o(billingClient, apiVersion, firstSkuDetails, type, par, bundle), 5000L, null);
                                        } else {
                                            // Without the j flag, the choice of task depends only
                                            // on whether this is a subscription update.
                                            if (isSubscriptionUpdate) {
                                                future = billingClient.e(new n(billingClient, par, firstSkuDetails), 5000L, null);
                                            } else {
                                                future = billingClient.e(new q(billingClient, firstSkuDetails, type), 5000L, null);
                                            }
                                        }
                                        try {
                                            // Blocks the calling thread for up to 5000 ms while
                                            // waiting for the Bundle the task returns.
                                            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            // Code and message are read from the returned Bundle
                                            // by the b_2 helper, which is also given the log tag.
                                            final int responseCode = b.d.a.a.g.f.b_2.a(buyIntentBundle, "BillingClient");
                                            final String responseMessage = b.d.a.a.g.f.b_2.g(buyIntentBundle, "BillingClient");
                                            if (responseCode == 0) {
                                                // On code 0, ProxyBillingActivity receives the
                                                // client's result receiver s and the PendingIntent
                                                // from the "BUY_INTENT" entry.
                                                final Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                intent.putExtra("result_receiver", billingClient.s);
                                                final PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");

                                                intent.putExtra("BUY_INTENT", pendingIntent);
                                                activity.startActivity(intent);
                                                invalidResult = w.k;

                                            } else {
                                                // Capacity 52 fits the 41-character prefix plus up
                                                // to 11 characters for an int such as -2147483648.
                                                StringBuilder sb4 = new StringBuilder(52);

                                                sb4.append("Unable to buy item, Error response code: ");
                                                sb4.append(responseCode);
                                                b.d.a.a.g.f.b_2.h("BillingClient", sb4.toString());
                                                // Builds a result from the Bundle's own code and
                                                // message so the failure reported matches the
                                                // service's answer.
                                                g_2.a aVar = g_2.a();
                                                aVar.a = responseCode;
                                                aVar.b = responseMessage;

                                                final g_2 result = aVar.a();
                                                invalidResult = result;
                                                // This failure goes through d.b.a.d on the client
                                                // with a null second argument, not through the
                                                // client's d method as the other failures do.
                                                billingClient.d.b.a.d(result, null);

                                            }
                                        }
                                        catch (CancellationException | TimeoutException unused) {
                                            // A cancelled or timed-out wait is reported with w.m;
                                            // the builder capacity is only a hint.
                                            StringBuilder sb5 = new StringBuilder(68 + skus.length());
                                            sb5.append("Time out while launching billing flow: ; for sku: ");
                                            sb5.append(skus);
                                            sb5.append("; try to reconnect");
                                            b.d.a.a.g.f.b_2.h("BillingClient", sb5.toString());
                                            invalidResult = w.m;
                                            billingClient.d(invalidResult);
                                        } catch (Exception unused2) {
                                            StringBuilder sb6 = new StringBuilder(69 + skus.length());

                                            sb6.append("Exception while launching billing flow: ; for sku: ");
                                            sb6.append(skus);
                                            sb6.append("; try to reconnect");
                                            b.d.a.a.g.f.b_2.h("BillingClient", sb6.toString());
                                            invalidResult = w.l;
                                            billingClient.d(invalidResult);
                                        }
                                    }
                                }
                            }
                        }
                        final int responseCode = invalidResult.a;


                    }
                }

            }
        };
        // The query runs only after three checks, and each failure calls the listener with a null
        // list.
        d_2 billingClientImpl=(d_2) billingClient;
        // When the client's c() check fails, the listener gets w.l before any task is scheduled.
        if (!billingClientImpl.c()) {
            listener.a(w.l, null);
        } else if (TextUtils.isEmpty(skuType)) {
            b.d.a.a.g.f.b_2.h("BillingClient", "Please fix the input params. SKU type can't be empty.");
            listener.a(w.g, null);
        } else if (skusList == null) {
            b.d.a.a.g.f.b_2.h("BillingClient", "Please fix the input params. The list of SKUs can't be empty.");
            listener.a(w.f, null);
        } else {
            final boolean verifiedSku=billingClientImpl.o;
            // Schedules the details query with a 30000 ms timeout; the listener is given both to
            // the task and to the d0 passed as the third argument.
            Future<?> future = billingClientImpl.e(new b0(billingClientImpl, skuType, skusList, null, listener), 30000L, new d0(listener));
            // A null future means the task was never scheduled, so the listener gets the client's
            // g() result with no details.
            if (future == null) {
                listener.a(billingClientImpl.g(), null);
            }
        }
    }
}
