// Stands in for Firebase Firestore (com.google.firebase:firebase-firestore is served by no registry here):
// only what the app calls, written from its callers; no Google server is reachable, so it acts offline.
package com.google.firebase.firestore

/**
 * Stand-in for Firebase Firestore's collection reference: the query over all documents of one
 * collection.
 */
class CollectionReference internal constructor(collectionPath: String) : Query(collectionPath)
