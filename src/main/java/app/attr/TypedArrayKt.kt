/*
 * Reads styled XML attributes: withStyledAttributes obtains a TypedArray for the given ids and
 * default style attribute, runs the caller's block on it, then recycles it; the getters fall back
 * to a default when an attribute is unset.
 */
package app.attr

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

fun AttributeSet.withStyledAttributes(
    context: Context,
    attributeIds: IntArray,
    defStyleAttr: Int = 0,
    applyStyledAttributes: TypedArray.() -> Unit
) {
    context.obtainStyledAttributes(this, attributeIds, defStyleAttr, 0).run {
        try {
            applyStyledAttributes(this)
        } finally {
            // In finally, so the array is recycled even if the block throws; don't read it
            // afterwards.
            recycle()
        }
    }
}

fun TypedArray.getBooleanOrDefault(index: Int, defaultValue: Boolean) =
    if (hasValue(index)) getBoolean(index, defaultValue) else defaultValue

fun TypedArray.getColorOrDefault(index: Int, defaultValue: Int) =
    if (hasValue(index)) getColor(index, defaultValue) else defaultValue

fun TypedArray.getFloatOrDefault(index: Int, defaultValue: Float) =
    if (hasValue(index)) getFloat(index, defaultValue) else defaultValue

fun TypedArray.getResourceIdOrDefault(index: Int, defaultValue: Int) =
    if (hasValue(index)) getResourceId(index, defaultValue) else defaultValue

fun TypedArray.getIntOrDefault(index: Int, defaultValue: Int) =
    if (hasValue(index)) getInt(index, defaultValue) else defaultValue

fun TypedArray.getNonBlankStringOrDefault(
    index: Int,
) =
    if (hasValue(index)) {
        // Null and blank strings, such as "  ", also become empty.
        getString(index)?.takeIf { it.isNotBlank() } ?: ""
    } else {
        ""
    }
