/*
 * Each invoke returns a new ProtoMessageMapper with no dependencies.
 */
package com.galdenix.wifi.data.di

import app.mapper.connection.ProtoMessageMapper

internal object DeviceRenameRequestDataToApiMapperProvider : () -> Any {
    override fun invoke() =
        ProtoMessageMapper()
}
