/*
 * Logs through the accessor's logger how a cloud configuration activation ended: a warning with
 * the failure, or a debug line with the Boolean result.
 */
package cloudconfig

import com.galdenix.common.data.cloud.CloudConfigurationDataAccessor
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Reports through the accessor's logger how activating freshly fetched cloud configuration ended.
 */
class ConfigRefreshListener(
    private val accessor: CloudConfigurationDataAccessor
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        val failure = task.exception
        // The exception is checked first, so the result is read only when no exception was
        // recorded.
        if (failure != null) {
            accessor.logger.warn("Cloud configuration could not be activated", failure)
        } else {
            accessor.logger.debug("Cloud configuration activated, values changed: ${task.result}")
        }
    }
}
