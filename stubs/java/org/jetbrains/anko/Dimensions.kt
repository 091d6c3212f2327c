// Stand-in for Anko 0.10.8 (org.jetbrains.anko, anko-commons), which the registry does not serve:
// the dp/px conversions the app calls.
@file:JvmName("DimensionsKt")

package org.jetbrains.anko

import android.content.Context
import android.view.View

/** dp to whole pixels, from the display density. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

/** Pixels to dp. */
fun Context.px2dip(px: Int): Float = px.toFloat() / resources.displayMetrics.density

fun View.dip(value: Int): Int = context.dip(value)

fun View.dip(value: Float): Int = context.dip(value)

fun View.px2dip(px: Int): Float = context.px2dip(px)
