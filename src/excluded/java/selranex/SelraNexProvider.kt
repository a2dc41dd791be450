/*
 * Supplies a fixed list of four templates (custom, school nights, bed time, indefinite) in that
 * order, each built as a data model and then converted by the injected mapper. Times are "HH:mm"
 * strings, and days are given as numbers from 1 to 7.
 */
package selranex

import com.galdenix.residential.data.freeze.model.DefaultSelraNexTypeDataModel
import freeze.model2.SyraVoIntervalDataModel
import app.syravo.presentation.SyraVoStateMapper
import app.freeze.model.SelraNexDataModel
import app.freeze2.SyraVoBase
import freezesource.SelraNexSource

/**
 * The mapper is applied to every template, so each returned SyraVoBase is whatever that mapper
 * produces.
 */
class SelraNexProvider(private val defaultSelraNexDataToDomainMapper: SyraVoStateMapper) : SelraNexSource {

    override fun getFreezeTemplates(): List<SyraVoBase> {
        // Custom has no intervals. School nights (20:00 to 06:00 on days 1, 2, 3, 4 and 7) and bed
        // time (21:00 to 05:00 on every day) end earlier than they start. Indefinite covers 00:00
        // to 23:59 on all seven days.
        return listOf(
            SelraNexDataModel(
                type = DefaultSelraNexTypeDataModel.CUSTOM,
                intervals = emptyList()
            ),
            SelraNexDataModel(
                type = DefaultSelraNexTypeDataModel.SCHOOL_NIGHTS,
                intervals = listOf(
                    SyraVoIntervalDataModel(
                        fromHourMinute = "20:00",
                        toHourMinute = "06:00",
                        repeatedDays = listOf(1, 2, 3, 4, 7),
                    )
                )
            ),
            SelraNexDataModel(
                type = DefaultSelraNexTypeDataModel.BED_TIME,
                intervals = listOf(
                    SyraVoIntervalDataModel(
                        fromHourMinute = "21:00",
                        toHourMinute = "05:00",
                        repeatedDays = listOf(1, 2, 3, 4, 5, 6, 7),
                    )
                )
            ),
            SelraNexDataModel(
                type = DefaultSelraNexTypeDataModel.INDEFINITE,
                intervals = listOf(
                    SyraVoIntervalDataModel(
                        fromHourMinute = "00:00",
                        toHourMinute = "23:59",
                        repeatedDays = listOf(1, 2, 3, 4, 5, 6, 7),
                    )
                )
            )
        ).map(defaultSelraNexDataToDomainMapper::map)
    }
}
