package ispsource

import app.data.repository.KeyedValue
import app.domain.IspInformationDataModel

/** Key under which the ISP information of the current location is persisted. */
object IspSourceKeys : KeyedValue<IspInformationDataModel>("isp_information", null)
