/*
 * Link outcomes chosen by LinkStateMapper; only Connected carries the contact-support flag.
 */
package network.status2

sealed class LinkStateResult{
    object Unavailable : LinkStateResult()
    object Connecting : LinkStateResult()
    data class Connected(val isContactSupportEnabled: Boolean) : LinkStateResult()

}
