// Stands in for Firebase Firestore (com.google.firebase:firebase-firestore is served by no registry here):
// only what the app calls, written from its callers; no Google server is reachable, so it acts offline.
package com.google.firebase.firestore

/**
 * Stand-in for Firebase Firestore's query document snapshot: a document's id and its fields.
 */
class QueryDocumentSnapshot internal constructor(val id: String, val data: Map<String, Any>)
