/*
 * Copies the download speed, upload speed and start time of one speed result into the domain model
 * unchanged, with no unit conversion or value checks.
 */
package lte.mapper

import app.domain.SpeedResult
import mapper.DomainMapper
import network.domain.LteSpeedResultDomainModel

internal class LteSpeedResultDataToDomainMapper : DomainMapper<SpeedResult, LteSpeedResultDomainModel>() {

    override fun map(input: SpeedResult): LteSpeedResultDomainModel {
        return LteSpeedResultDomainModel(
            downloadSpeed = input.downloadSpeed,
            uploadSpeed = input.uploadSpeed,
            startedAtInMilliseconds = input.startedAtInMilliseconds,
        )
    }
}
