/*
 * Lazily turns each HeartRateSample from the upstream flow into a HeartRateDomainModel that
 * carries its value, doing work only while the result is collected.
 */
package com.galdenix.frodo.data.personalwellbeing.mapper

import domain.HeartRateDomainModel
import heartrate.HeartRateSample
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HeartRateDataToDomainFlowMapper {

    fun map(
        upstream: Flow<HeartRateSample>,
    ): Flow<HeartRateDomainModel> = upstream.map {
        HeartRateDomainModel(
            sample = it.value,
        )
    }
}
