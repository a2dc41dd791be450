/*
 * Holds the deviceTypeCatalog collection reference together with the local file source and logger,
 * which RallaRiaListener reaches through this owner.
 */
package app.rallaria

import rallaria.DeviceTypeCatalogLocalSource
import com.google.firebase.firestore.ListenerRegistration as SnapshotRegistration
import app.logging.legacy.LegacyLogger
import com.google.firebase.firestore.FirebaseFirestore

class RallaRiaSync(
    firebaseFirestore: FirebaseFirestore,
    val rallaRiaLocalFileService: DeviceTypeCatalogLocalSource,
    val errorLogger: LegacyLogger,
) {

    /**
     * Starts null; nothing here assigns it.
     */
    var listenerRegistration: SnapshotRegistration? = null
    val catalogCollection = firebaseFirestore.collection("deviceTypeCatalog")
}
