package app.converters

import network.data.StringDataModel
import util.reflect.ApiMapper

/**
 * Wraps a raw string in StringDataModel.
 */
class StringToDataModelMapper : ApiMapper() {
    /**
     * Any input that is not a String throws ClassCastException.
     */
    override fun mapToApi(input: Any): StringDataModel = StringDataModel(input as String)
}
