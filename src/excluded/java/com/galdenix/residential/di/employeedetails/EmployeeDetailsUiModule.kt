/*
 * Builds the employee details header mapper. It passes its dependencies straight through and wraps
 * the context in a check for the device's 24-hour time setting.
 */
package com.galdenix.residential.di.employeedetails

import android.content.Context
import android.content.res.Resources
import android.text.format.DateFormat
import com.galdenix.common.presentation.time.TimestampProvider
import employeeui.EmployeeDetailsHeaderPresentationToUiMapper
import employeeui.ProfileAvatarPresentationToUiMapper

class EmployeeDetailsUiModule {

    fun providesPersonToEmployeeDetailsHeaderPresentationToUiMapper(
        timestampProvider: TimestampProvider,
        resources: Resources,
        profileAvatarPresentationToUiMapper: ProfileAvatarPresentationToUiMapper,
        context: Context
    ): EmployeeDetailsHeaderPresentationToUiMapper {
        // is24HourFormat is passed as a lambda. DateFormat.is24HourFormat runs each time the
        // mapper invokes it, not once when the module builds the mapper.
        return EmployeeDetailsHeaderPresentationToUiMapper(
            timestampProvider = timestampProvider,
            resources = resources,
            profileAvatarPresentationToUiMapper = profileAvatarPresentationToUiMapper,
            is24HourFormat = { DateFormat.is24HourFormat(context) }
        )
    }
}
