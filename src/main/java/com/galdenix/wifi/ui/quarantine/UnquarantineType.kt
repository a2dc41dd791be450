/*
 * A two-valued enum that marks an unquarantine as permanent or temporary; neither constant carries
 * any data or behaviour.
 */
package com.galdenix.wifi.ui.quarantine

enum class UnquarantineType {
    PERMANENT,
    TEMPORARY
}
