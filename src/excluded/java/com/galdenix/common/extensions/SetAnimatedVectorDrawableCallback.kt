/*
 * Callback for a LoadingAnimatable that ignores its argument and does nothing.
 */
package com.galdenix.common.extensions

import animation.LoadingAnimatable

internal object SetAnimatedVectorDrawableCallback : (LoadingAnimatable) -> Unit {

    override fun invoke(it: LoadingAnimatable) {}
}
