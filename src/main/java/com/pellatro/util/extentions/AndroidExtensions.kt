package com.pellatro.util.extentions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.pellatro.util.ImageLoader
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view of the activity's layout, looked up on first read (after setContentView) and kept.
 */
fun <V : View> Activity.bindView(@IdRes id: Int): ReadOnlyProperty<Any?, V> = LazyView { findViewById(id) }

private class LazyView<V : View>(private val find: () -> V?) : ReadOnlyProperty<Any?, V> {
    private var view: V? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): V =
        view ?: (find() ?: throw IllegalStateException("View for ${property.name} not found"))
            .also { view = it }
}

/**
 * dp to whole pixels, with the system display metrics.
 */
fun Float.dpToPx(): Int = Math.round(
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
)

fun ImageView.loadUrl(url: String?) {
    ImageLoader.loadImage(this, url)
}

/**
 * True while the storage permissions that apply on this Android version are not yet granted,
 * i.e. they must be requested first. From Android 13 on they no longer apply: false. Write
 * access applies only below Android 10.
 */
fun Activity.requireWritePermissions(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return false
    val read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
    val write = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
    return read || write
}
