/*
 * Default onStopItemSwap for RecyclerViewTouchItemCallback; ignores both positions.
 */
package com.galdenix.common.ui

internal object StopItemSwapCallback : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {}
}
