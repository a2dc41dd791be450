// Stands in for Firebase Firestore (com.google.firebase:firebase-firestore is served by no registry here):
// only what the app calls, written from its callers; no Google server is reachable, so it acts offline.
package com.google.firebase.firestore

/**
 * Stand-in for Firebase Firestore's document change: one document added to, modified in or removed
 * from a query's results.
 */
class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot) {

    /** How the document changed. */
    enum class Type { ADDED, MODIFIED, REMOVED }
}
