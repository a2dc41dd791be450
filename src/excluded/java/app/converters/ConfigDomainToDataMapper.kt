/*
 * Maps a ConfigDomainModel to a ConfigDataModel by carrying key and value across one to one, with
 * no checks or defaults.
 */
package app.converters

import util.reflect.DataMapper
import network.data.ConfigDataModel
import network.domain2.ConfigDomainModel

class ConfigDomainToDataMapper : DataMapper<ConfigDomainModel, ConfigDataModel>() {
    override fun mapToData(input: ConfigDomainModel): ConfigDataModel = input.run {
        ConfigDataModel(
            key = key,
            value = value
        )
    }
}
