package mapper

/** Channel keys to the realtime client's model; PubNubRealTimeChannelClient is built with it. */
class ChannelKeysToPubNubModelMapper
