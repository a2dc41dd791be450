package app.integration2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import cloudconfig.ConfigRefreshListener
import com.galdenix.common.data.cloud.CloudConfigurationDataAccessor

/**
 * Task completion listener with two jobs selected by [kind]: for 0 it notifies the
 * callback in [target]; otherwise it adds a [ConfigRefreshListener] for the
 * [CloudConfigurationDataAccessor] in [target].
 *
 * @property target The object the listener acts on.
 * @property kind Selects which of the two jobs runs.
 */
class CloudConfigurationListener(private val target: Any, private val kind: Int) :
    OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        when (kind) {
            // Kind 0 notifies the target and does not inspect the completed task.
            0 -> (target as () -> Unit).invoke()
            else -> {
                val accessor = target as CloudConfigurationDataAccessor
                // Registers a refresh listener on the accessor's remote config after the task
                // completes.
                accessor.firebaseRemoteConfig.activate().addOnCompleteListener(ConfigRefreshListener(accessor))
            }
        }
    }
}
