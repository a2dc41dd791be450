/*
 * Each drawable callback from the animated drawable is posted to the view, so the listener runs on
 * the view's thread.
 */
package app.ui.view2

import android.graphics.drawable.Drawable
import android.view.View
import app.animation.AnimatedDrawable

fun AnimatedDrawable.postDrawableToView(view: View, listener: (Drawable) -> Unit) {
    registerCallback { drawable -> view.post { listener(drawable) } }
}
