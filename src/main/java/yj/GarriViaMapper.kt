package yj

import app.ui.state2.GarriViaApiModel
import app.ui.state2.GarriViaDataModel
import com.galdenix.wifi.data.flex.mapper.GarriViaApiToDataMapper

/**
 * The flex settings the cloud answered (GarriViaDataSource), turned into the data model by the
 * given mapper.
 */
object GarriViaMapper {

    fun map(modelApi: GarriViaApiModel, apiToModelMapper: GarriViaApiToDataMapper): GarriViaDataModel =
        apiToModelMapper.toDomain(modelApi)
}
