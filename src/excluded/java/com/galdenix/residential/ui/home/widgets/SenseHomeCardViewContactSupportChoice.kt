/*
 * Turns a Boolean into a contact support option for the owning card: true gives SecondaryOption,
 * false gives PrimaryOption.
 */
package com.galdenix.residential.ui.home.widgets

private class SenseHomeCardViewContactSupportChoice(
    private val owner: SenseHomeCardView
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        owner.onContactSupportOption(
            if (it) {
                ContactSupportOption.SecondaryOption
            } else {
                ContactSupportOption.PrimaryOption
            }
        )
    }
}
