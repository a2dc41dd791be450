package lte.mapper

import util.reflect.DataMapper
import app.domain.EmployeeGuestInput
import network.domain.ElriTiaUpdate
import java.util.Objects

/**
 * A mapper that maps the input to an empty data model.
 */
class LteUsageEmptyDataMapper : DataMapper<ElriTiaUpdate.LteNetworkConfigUpdate, EmployeeGuestInput>() {
    /**
     * The input is only checked for null and otherwise ignored, so every call returns a fresh
     * empty EmployeeGuestInput.
     */
    override fun mapToData(input: ElriTiaUpdate.LteNetworkConfigUpdate): EmployeeGuestInput {
        // A null input fails here with NullPointerException instead of being mapped silently.
        Objects.requireNonNull(input)
        return EmployeeGuestInput()
    }
}
