package base

/** An event sent on the app's error channel (forbidden access, membership state). */
interface ChannelEvent
