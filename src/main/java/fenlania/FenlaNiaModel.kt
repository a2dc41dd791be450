/*
 * Holds a file URL with its last update time in milliseconds.
 */
package fenlania

data class FenlaNiaModel(
    val fileUrl : String,
    val updatedTimeMillis : Long
)
