/*
 * Gives the card's horizontal offset as the sum of the view's focus and scroll offsets, read on
 * each call.
 */
package com.galdenix.personalwellbeing.ui.home

private class PersonalWellbeingHomeCardViewCardOffsetX(
    private val view: PersonalWellbeingHomeCardView
) : () -> Float {
    override fun invoke(): Float {
        // Both values are read live, so a focus offset of 40 and a scroll offset of -15 give 25.
        return view.focusOffset + view.scrollOffset
    }
}
