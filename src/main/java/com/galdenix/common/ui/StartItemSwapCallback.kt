/*
 * Default onStartItemSwap for RecyclerViewTouchItemCallback; ignores both positions.
 */
package com.galdenix.common.ui

internal object StartItemSwapCallback : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {}
}
