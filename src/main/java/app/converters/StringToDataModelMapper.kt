package app.converters

import dhcp.Subnet as StringDataModel
import apirequest.ToApiMapper as ApiMapper

/**
 * Wraps a raw string in StringDataModel.
 */
class StringToDataModelMapper : ApiMapper<Any, StringDataModel>() {
    /**
     * Any input that is not a String throws ClassCastException.
     */
    override fun mapToApi(input: Any): StringDataModel = StringDataModel(input as String)
}
