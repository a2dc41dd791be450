/*
 * Checks whether every runtime permission in a group is held, and exposes the Context and
 * preference store that the permission repository uses directly.
 */
package com.galdenix.common.data.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.data.repository.PrimitivePreferences

class AppPermissionDataSource internal constructor(
    val context: Context,
    val primitivePersistenceDataAccessor: PrimitivePreferences
) {

    fun arePermissionsGranted(permissionGroup: PermissionGroup): Boolean {
        val permissions = permissionGroup.permissions

        // An empty group yields true; a single denied entry makes the whole group false.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
