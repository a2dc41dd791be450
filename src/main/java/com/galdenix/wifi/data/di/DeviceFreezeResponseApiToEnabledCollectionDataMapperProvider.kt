/*
 * Each invoke returns a new FreezeNameListMapper; it needs no dependencies.
 */
package com.galdenix.wifi.data.di

import freeze.mapper2.FreezeNameListMapper

internal object DeviceFreezeResponseApiToEnabledCollectionDataMapperProvider : () -> Any {
    override fun invoke() = FreezeNameListMapper()
}
