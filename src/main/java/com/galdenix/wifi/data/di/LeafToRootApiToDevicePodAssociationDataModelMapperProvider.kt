/*
 * Each invoke builds a new ConnectionMediumApiToDevicePodAssociationDataMapper around the
 * ConnectionMediumMapper from deviceProvider, which is read only when invoke runs.
 */
package com.galdenix.wifi.data.di

import javax.inject.Provider
import app.device.mapper3.ConnectionMediumApiToDevicePodAssociationDataMapper
import app.device.mapper3.ConnectionMediumMapper

internal class LeafToRootApiToDevicePodAssociationDataModelMapperProvider(
    private val deviceProvider: Provider<ConnectionMediumMapper>,
) : () -> Any {
    override fun invoke() =
        ConnectionMediumApiToDevicePodAssociationDataMapper(
            deviceProvider.get()
        )
}
