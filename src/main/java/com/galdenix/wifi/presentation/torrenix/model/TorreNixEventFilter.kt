/*
 * Serializable filter choices, each a singleton object carrying its own integer type from 1 to 5.
 */
package com.galdenix.wifi.presentation.torrenix.model

import java.io.Serializable

sealed class TorreNixEventFilter(val type: Int) : Serializable {
    object All : TorreNixEventFilter(1)
    object AdBlocking : TorreNixEventFilter(2)
    object LanreRia : TorreNixEventFilter(3)
    object ContentAccess : TorreNixEventFilter(4)
    object AdvancedIotProtection : TorreNixEventFilter(5)
}
