/*
 * Keeps seven untyped, set-once fields filled by one of two constructors, and as a SKU details
 * listener hands each response, with itself, to a BillingTask passed to execute() on c's a(). That
 * cast needs c to be a j_2, which only the second constructor can supply, since the first stores a
 * text view there.
 */
package com.google.android.gms.common.internal

import P0.i
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.BillingTask
import com.yandex.metrica.impl.ob.j_2
import core.SkuDetailsCallback

/**
 * Holder with two roles: Sub's view binding (a = root, b and c = texts, d = close button, e = progress bar,
 * f = subscribe button, g = video), and the SKU details listener of the second reporting flow (a = product
 * type, b = billing connection, c = the SDK's utils, e = the deferred save, f = history records,
 * g = connection holder); BillingTask kind 0 reads the same form as c = worker executor, e = billing connection.
 */
class h : SkuDetailsCallback {
    /**
     * Readers must cast each field to the type its constructor stored; a wrong cast throws
     * ClassCastException.
     */
    @JvmField val a: Any?
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val e: Any?
    @JvmField val f: Any?
    @JvmField val g: Any?

    constructor(
        a: ConstraintLayout, b: AppCompatTextView, c: AppCompatTextView, d: AppCompatImageView,
        e: ProgressBar, f: AppCompatButton, g: VideoView
    ) {
        this.a = a
        this.b = b
        this.c = c
        this.d = d
        this.e = e
        this.f = f
        this.g = g
    }

    /**
     * d is always null for holders built here.
     */
    constructor(a: String?, b: Any?, c: Any?, e: Any?, f: Any?, g: Any?) {
        this.a = a
        this.b = b
        this.c = c
        this.d = null
        this.e = e
        this.f = f
        this.g = g
    }

    // The second flow's SKU details answer is handled by BillingTask on the worker executor.
    override fun onSkuDetailsResponse(billingResult: i, skuDetails: List<*>?) {
        (c as j_2).a().execute(BillingTask(this, billingResult, skuDetails, false, 8))
    }
}
