package app.integration2

import a9.c_2
import a9.g
import cloudconfig.ConfigRefreshListener
import com.galdenix.common.data.cloud.CloudConfigurationDataAccessor
import app.integration2.w0_2

/**
 * Task completion listener with two jobs selected by [kind]: for 0 it notifies the
 * [w0_2.a_2] in [target]; otherwise it adds a [ConfigRefreshListener] for the
 * [CloudConfigurationDataAccessor] in [target].
 *
 * @property target The object the listener acts on.
 * @property kind Selects which of the two jobs runs.
 */
class CloudConfigurationListener(private val target: Any, private val kind: Int) :
    c_2 {
    override fun b(task: g) {
        when (kind) {
            // Kind 0 notifies the target and does not inspect the completed task.
            0 -> (target as w0_2.a_2).a()
            else -> {
                val accessor = target as CloudConfigurationDataAccessor
                // Registers a refresh listener on the accessor's remote config after the task
                // completes.
                accessor.remoteConfig().a().b(ConfigRefreshListener(accessor))
            }
        }
    }
}
