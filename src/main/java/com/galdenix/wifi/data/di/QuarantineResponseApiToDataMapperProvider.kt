/*
 * Each invoke returns a new QuarantineResponseApiToDataMapper needing no dependencies.
 */
package com.galdenix.wifi.data.di

import quarantinemapper.QuarantineResponseApiToDataMapper

internal object QuarantineResponseApiToDataMapperProvider : () -> Any {
    override fun invoke() =
        QuarantineResponseApiToDataMapper()
}
