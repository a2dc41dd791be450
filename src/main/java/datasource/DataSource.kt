/*
 * Holds a titled, timestamped entry. The short constructor sets image URL and id to empty strings
 * and imageResource to null.
 */
package datasource

data class DataSource(
    val title:String,
    val imageUrl:String,
    val timestamp:String,
    val imageResource:Int?,
    val id:String,
){
    constructor(title: String, timestamp: String) : this(title, "", timestamp, null, "")
}
