package t41

/** What the protected events list reports about its rows. */
interface SecurityEventListener {

    /** The paging state of the shown rows: whether the cloud holds more events and the time the next page starts at. */
    interface SecurityEventDataSource {
        var hasMoreEvents: Boolean
        var lastEventTime: Long
    }
}
