package d0

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Resolves the app's theme resources for views that are coloured in code. */
object ThemeResources {

    object ColorResolver {
        /** The colour of [colorRes] in the context's theme. */
        @ColorInt
        fun resolve(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    }
}
