// Stands in for Firebase Firestore (com.google.firebase:firebase-firestore is served by no registry here):
// only what the app calls, written from its callers; no Google server is reachable, so it acts offline.
package com.google.firebase.firestore

/**
 * Stand-in for Firebase Firestore (its library isn't served): the database handle the app opens
 * its collections from. No Google server is reachable here, so every collection behaves as the
 * real client does offline with an empty local cache.
 */
class FirebaseFirestore private constructor() {

    /**
     * A reference to the collection at [collectionPath]; nothing is read until a listener is added.
     */
    fun collection(collectionPath: String): CollectionReference {
        require(collectionPath.isNotBlank()) { "Provided collection path must not be blank." }
        return CollectionReference(collectionPath)
    }

    companion object {
        private val defaultInstance by lazy { FirebaseFirestore() }

        /** The default database of the default app; every call returns the same handle. */
        @JvmStatic
        fun getInstance(): FirebaseFirestore = defaultInstance
    }
}
