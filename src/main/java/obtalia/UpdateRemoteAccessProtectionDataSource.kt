/*
 * Holds the remote update service and the mapper for its requests as public properties, with no
 * behavior of its own.
 */
package obtalia

import com.galdenix.torrenix.data.remote.UpdateRemoteAccessProtectionService
import torrenix.mapper.RemoteAccessProtectionMapper

class UpdateRemoteAccessProtectionDataSource(
    val updateService: UpdateRemoteAccessProtectionService,
    val requestMapper: RemoteAccessProtectionMapper,
)
