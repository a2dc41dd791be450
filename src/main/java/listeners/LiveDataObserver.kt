/*
 * Observer that hands each value LiveData emits to the given callback unchanged.
 */
package listeners

import androidx.lifecycle.Observer

class LiveDataObserver<T>(

    val callback: (data: T) -> Unit,
    val type: Int
)  : Observer<T> {

    override fun onChanged(data: T) {

        // Every type value, listed or not, ends in the same callback call.
        when(type){
            0-> callback(data)
            1-> callback(data)
            2-> callback(data)
            else-> callback(data)
        }
    }
}
