"""Stand-in for the realtime channel service (PubNub, https://ps.pndsn.com), which can't be had here. The cloud
stand-in (cloud_stub.py) serves these paths beside the cloud's; the app's client is the served PubNub SDK
(com.pubnub:pubnub-gson 6.4.5, source/realtimechannel/pubnub/PubNubRealTimeChannelClient.kt), which calls only:

  GET v2/subscribe/{subKey}/{channels}/0?tt=T&tr=R   long-poll: with tt=0 answers the current timetoken at once
          ({"t": {"t": T, "r": R}, "m": []}); with a timetoken, answers the messages published later on any of the
          comma-separated channels ({"t": latest, "m": [{"a", "b", "c", "d", "f", "i", "k", "p"}]}), waiting up to
          POLL_SECONDS for one and answering none when none comes.
  GET v2/presence/sub-key/{subKey}/channel/{channels}/heartbeat   and   .../leave   presence: answered OK.
  GET time/0                                         the current timetoken (the SDK's reconnection probe).

The cloud stand-in publishes on a channel when its own data changes (the seed's "realtime" rules); a message is
kept for KEEP_SECONDS so a subscriber whose next long-poll is under way still gets it.
"""

import threading
import time

POLL_SECONDS = 20
KEEP_SECONDS = 120


class Channels:
    """Messages published on each channel, with their timetokens (1/10,000,000 s since 1970, as PubNub's)."""

    def __init__(self):
        self.messages = []  # (timetoken, channel, payload, published at)
        self.last = 0
        self.changed = threading.Condition()

    def now(self):
        with self.changed:
            self.last = max(self.last + 1, int(time.time() * 10_000_000))
            return self.last

    def publish(self, channel, payload):
        timetoken = self.now()
        with self.changed:
            cutoff = time.time() - KEEP_SECONDS
            self.messages = [m for m in self.messages if m[3] >= cutoff] + [(timetoken, channel, payload, time.time())]
            self.changed.notify_all()

    def subscribe(self, sub_key, channels, tt, region):
        if not tt or tt == "0":
            return {"t": {"t": str(self.now()), "r": 1}, "m": []}
        since = int(tt)
        wanted = set(channels)
        deadline = time.time() + POLL_SECONDS
        with self.changed:
            while True:
                found = [m for m in self.messages if m[0] > since and m[1] in wanted]
                left = deadline - time.time()
                if found or left <= 0:
                    break
                self.changed.wait(left)
        return {"t": {"t": str(found[-1][0] if found else since), "r": int(region or 1)},
                "m": [{"a": "0", "b": c, "c": c, "d": d, "f": 0, "i": "cloud", "k": sub_key,
                       "p": {"t": str(t), "r": int(region or 1)}} for t, c, d, _ in found]}

    def answer(self, segs, query):
        """The answer to a PubNub call at segs, or None when segs is none of them."""
        first = lambda k: (query.get(k) or [None])[-1]
        if len(segs) == 5 and segs[:2] == ["v2", "subscribe"]:
            return self.subscribe(segs[2], [c for c in segs[3].split(",") if c], first("tt"), first("tr"))
        if len(segs) == 7 and segs[:3] == ["v2", "presence", "sub-key"] and segs[4] == "channel" \
                and segs[6] in ("heartbeat", "leave"):
            answer = {"status": 200, "message": "OK", "service": "Presence"}
            return dict(answer, action="leave") if segs[6] == "leave" else answer
        if segs == ["time", "0"]:
            return [self.now()]
        return None
