// Stands in for Firebase Firestore (com.google.firebase:firebase-firestore is served by no registry here):
// only what the app calls, written from its callers; no Google server is reachable, so it acts offline.
package com.google.firebase.firestore

/**
 * Stand-in for Firebase Firestore's query snapshot: the documents a query matches, and the changes
 * since the previous snapshot of that query.
 */
class QuerySnapshot internal constructor(
    private val documents: List<QueryDocumentSnapshot>,
    val documentChanges: List<DocumentChange>,
) {

    /** True when the query matches no documents. */
    val isEmpty: Boolean
        get() = documents.isEmpty()
}
