/*
 * Wraps one callback that receives an OperationResult; the callback is fixed when the holder is
 * created.
 */
package result

class ResultCallbackHolder(
    val onResult: (OperationResult) -> Unit
)
