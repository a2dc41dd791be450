/*
 * Handles Firestore snapshot callbacks for the owner's catalog collection by checking the error
 * before the data. An error is logged with the collection in the message, and a non-empty snapshot
 * has its document changes saved to disk through the owner's local source.
 */
package app.rallaria

import com.google.firebase.firestore.EventListener as DocumentListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

class RallaRiaListener(val owner: RallaRiaSync) : DocumentListener<QuerySnapshot> {

    override fun onEvent(querySnapshot: QuerySnapshot?, exception: FirebaseFirestoreException?) {
        when {
            exception != null -> {
                owner.errorLogger.logError(
                    exception,
                    "Failed to get updates from ${owner.catalogCollection}"
                )
            }

            querySnapshot != null && !querySnapshot.isEmpty -> {
                owner.rallaRiaLocalFileService.saveToDisk(querySnapshot.documentChanges)
            }

            else -> {
                // This branch is also taken when both the snapshot and the error are null.
                owner.errorLogger.logMessage("${owner.catalogCollection} is empty")
            }
        }
    }
}
