package app.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/** Gives a list divider a solid colour, inset at its start and end. */
fun DividerItemDecoration.setInsetColorBackground(context: Context, colorResId: Int, startInset: Int, endInset: Int) {
    val color = ContextCompat.getColor(context, colorResId)
    val insetStart = context.resources.getDimensionPixelSize(startInset)
    val insetEnd = context.resources.getDimensionPixelSize(endInset)
    // Insets apply horizontally only; top and bottom stay 0.
    setDrawable(InsetDrawable(ColorDrawable(color), insetStart, 0, insetEnd, 0))
}
