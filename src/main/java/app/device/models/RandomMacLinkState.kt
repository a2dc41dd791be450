/*
 * Models a random MAC link as either enabled, with its link string, or disabled.
 */
package app.device.models

sealed class RandomMacLinkState {
    data class Enabled(val randomMacLink: String) : RandomMacLinkState()
    object Disabled : RandomMacLinkState()
}
