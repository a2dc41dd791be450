/*
 * Extension helpers that turn a color resource ID into a packed color int or a ColorStateList,
 * delegating to ResourcesCompat or ContextCompat.
 */
package app.color

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes a null theme, so no theme is applied when the color is resolved.
 */
fun Resources.resolveColorRes(
    @ColorRes colorRes: Int
): Int = ResourcesCompat.getColor(this, colorRes, null)

fun Context.resolveThemeColor(
    @ColorRes colorAttr: Int
): Int = ContextCompat.getColor(this, colorAttr)

/**
 * The View and ViewHolder variants both chain down to the Context version, so all three resolve a
 * given resource the same way.
 */
fun View.resolveViewThemeColor(
    @ColorRes colorAttr: Int
): Int = context.resolveThemeColor(colorAttr)

fun RecyclerView.ViewHolder.resolveViewHolderThemeColor(
    @ColorRes colorAttr: Int
): Int = itemView.resolveViewThemeColor(colorAttr)

fun View.resolveViewColorStateList(
    @ColorRes colorAttr: Int
): ColorStateList? = ContextCompat.getColorStateList(context, colorAttr)
