// Stands in for Firebase Firestore (com.google.firebase:firebase-firestore is served by no registry here):
// only what the app calls, written from its callers; no Google server is reachable, so it acts offline.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

/**
 * Stand-in for Firebase Firestore's exception: the error a listener gets when listening fails.
 */
class FirebaseFirestoreException(message: String) : FirebaseException(message)
