/*
 * STAND-IN for Google Play's billing service (the Play Store app that the Play Billing library
 * binds to; it can't be had here). It answers as a store without this app's catalogue would:
 * no product details, no purchases, and a purchase flow that ends unavailable. So the app stays
 * unpaid. Only a test's own call to [setPurchases] puts purchases in the account, and only a
 * test's own call to [setProductDetails] puts products (their offers) in the catalogue.
 */
package com.server.auditor.ssh.client.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class PlayBillingService {

    @Volatile
    private var purchases: List<Purchase> = emptyList()

    @Volatile
    private var catalogue: Map<String, ProductDetails> = emptyMap()

    /** The store's details of a subscription product: none unless a test put the product in the catalogue. */
    fun queryProductDetails(productId: String): ProductDetails? = catalogue[productId]

    /** The account's owned subscriptions, as the store lists them. */
    fun queryPurchases(): List<Purchase> = purchases

    /** Launches the store's purchase screen: the store can't sell, so billing is unavailable. */
    fun launchBillingFlow(activity: Activity, productId: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build()

    /** Whether the store lets this device buy: the stand-in store can't sell. */
    fun isAllowed(): Boolean = false

    /** Tests only: the purchases the store account holds. */
    fun setPurchases(owned: List<Purchase>) {
        purchases = owned
    }

    /** Tests only: the products the store offers, by product id. */
    fun setProductDetails(products: Map<String, ProductDetails>) {
        catalogue = products
    }
}
