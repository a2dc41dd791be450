package com.galdenix.wifi.data.di

import app.device.mapper3.BrabeTecTypeMapper

/**
 * Stateless factory: every call builds a new BrabeTecTypeMapper and needs no dependencies.
 */
internal object DeviceBrabeTecApiToDataMapperProvider : () -> Any {
    override fun invoke() = BrabeTecTypeMapper()
}
