/*
 * Gathers small shared helpers: version-aware Parcelable reads, tag-based logging, number
 * formatting, JSON round-trip conversions, crash reporting, Rx timers and local time. The
 * conversion helpers all use the shared gson instance, so their number handling follows its
 * policy. The timer helpers read the mutable isTesting flag on each call, so the flag must be set
 * before scheduling.
 */
package com.pellatro.util.ext

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * On API 33 and up the typed getter is used; older releases use the deprecated getter with a safe
 * cast, so an extra of the wrong type gives null.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

fun Any.logger(text: String, type: Int = Log.DEBUG) {
    // Only the tag is resolved for each level; the text itself is not written out.
    when(type) {
        Log.ERROR -> tag()
        Log.WARN -> tag()
        Log.DEBUG -> tag()
        Log.INFO -> tag()
        Log.VERBOSE -> tag()
        else -> tag()
    }
}

fun Any.logD(message: String) = Log.d(tag(), message)

fun Any.logE(message: String) = Log.e(tag(), message)

fun Any.logW(message: String) = Log.w(tag(), message)

fun Any.logI(message: String) = Log.i(tag(), message)

fun Any.logV(message: String) = Log.v(tag(), message)

/**
 * Uses localizedMessage when message is null, with the throwable's own class name as the tag.
 */
fun Throwable.logE() = Log.e(tag(), message ?: localizedMessage)

fun Any.tag() = this::class.java.simpleName

fun Context.color(@ColorRes color: Int) = ContextCompat.getColor(this, color)

/**
 * A null resources, configuration or uiMode makes the comparison false, so the result is false
 * rather than an exception.
 */
fun Context.isNightTheme() =
    resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Formats with a dot separator and parses back, e.g. 3.14159 becomes "3.14" and then 3.14.
 */
fun Double.toPriceDouble(): Double = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(this).toDouble()

/**
 * '#' drops trailing zeros, e.g. 2.456 becomes "2.46" and 2.5 becomes "2.5".
 */
fun Double.toShortDouble(): Double = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(this).toDouble()

/**
 * Goes through JSON, so nested objects come back as maps and integral numbers come back as Long.
 */
fun <T> T.serializeToMap(): Map<String, Any> = gson.toJson(this).let { gson.fromJson(it, object : TypeToken<Map<String, Any>>() {}.type) }

inline fun <reified T> Map<String, Any>.toDataClass(): T = gson.toJson(this).let { gson.fromJson(it, object : TypeToken<T>() {}.type) }

inline fun <I, reified O> I.convert(): O = gson.toJson(this).let { gson.fromJson(it, object : TypeToken<O>() {}.type) }

/**
 * For 12345, log10 is about 4.09, so powerOf is 4 and power is 1, giving 12.345 formatted as
 * "12.3k". For 999, powerOf is 2, giving "999". Zero and negative counts also take the plain
 * branch.
 */
fun countReadingsFormat(count: Long): String {
    val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
    val value = count.toDouble()
    val powerOf = Math.floor(Math.log10(value)).toInt()
    val power = powerOf / 3

    return if (powerOf < 3 || power >= suffix.size) DecimalFormat("###").format(count)
    else DecimalFormat("#0.#").format(value / 10.0.pow(power.toDouble() * 3.0)) + suffix[power]
}

fun Throwable.toCrashlytics() {
    FirebaseCrashlytics.getInstance().recordException(this)
    printStackTrace()
}

/**
 * Runs the action once after the delay on the main thread, and disposing the result cancels it.
 * With isTesting set, each call creates its own TestScheduler instances, which nothing here
 * advances.
 */
fun Any.doWithDelay(delayInMillseconds: Long, action: () -> Unit): Disposable =
    Completable.timer(delayInMillseconds, TimeUnit.MILLISECONDS)
        .subscribeOn(if (isTesting) TestScheduler() else Schedulers.computation())
        .observeOn(if (isTesting) TestScheduler() else AndroidSchedulers.mainThread())
        .subscribe({ action() }, ErrorLogConsumer.instance)

/**
 * The first tick comes after one delay, and the tick count is ignored.
 */
fun Any.doWithInterval(delayInMillseconds: Long, action: () -> Unit) : Disposable =
    Observable.interval(delayInMillseconds, TimeUnit.MILLISECONDS)
        .subscribeOn(if (isTesting) TestScheduler() else Schedulers.computation())
        .observeOn(if (isTesting) TestScheduler() else AndroidSchedulers.mainThread())
        .subscribe({ action() }, ErrorLogConsumer.instance)

var isTesting: Boolean = false

/**
 * LONG_OR_DOUBLE turns 5 into Long 5 and 5.5 into Double.
 */
val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

/**
 * Adds the default zone's current offset to epoch millis, so UTC+2 adds 7,200,000.
 */
val localTime: Long
    get() {
        val cal = Calendar.getInstance()
        val currentLocalTime = cal.timeInMillis
        val timeZone = TimeZone.getDefault()
        val offset = timeZone.getOffset(cal.timeInMillis)
        return currentLocalTime + offset
    }

/**
 * Unlike tag(), appends hashCode in hex to tell instances apart.
 */
val Any.TAG: String
    get() = this::class.java.simpleName + "@" + Integer.toHexString(hashCode())
