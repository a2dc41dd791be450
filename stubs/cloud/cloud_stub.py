#!/usr/bin/env python3
"""Stand-in for the cloud service (the REST API behind https://{cloud host}/api/Customers/... and the
global sign-in host), which can't be had here. Plain HTTPS server on this machine, Python 3 standard
library only.

It keeps what the app writes and answers reads from what it holds, per resource path, seeded at
start from one data file of a home (home.json). No answers are written per screen.

The data file: "account" (e-mail, password, customer id) signs in; "vars" fill {name} placeholders
anywhere in the file; "idKeys" are the fields that name an element of a list in a path, and
"aliasKeys" the fields that name one when no id key does (an access zone named by its type); "public"
lists [method, path regex] pairs that need no token; "listAnswers" lists [method, path regex] pairs
of writes that the cloud answers with the whole list written to (a key of an access zone changed,
added or removed answers the zone's keys); "ownerAnswers" lists [method, path regex, n] triples of
writes that the cloud answers with the resource n segments above the one written (a website added
to a security policy's list answers the policy); "reads" lists [method, path regex] pairs of calls
that the cloud answers as reads though they carry a body (a look-up): answered as GET, nothing
written; "readFilters" lists
[method, path regex, {body field: item field}] of such look-ups that answer only the list elements matching the
body, at any depth: an element holding the item field is left out when the body's field is a text other than its
value, or a list without it; a body field that is absent, null or empty asks for any (a security-events query for one
website or device); "emptyReads" lists [method, path regex] pairs of reads that the cloud answers with an empty
record ({}) rather than 404 when it holds nothing there (a resource it has, blank, for every item, such
as a device's DHCP reservation); "ownerFields" lists [method, path regex, n, fields] of writes after
which the resource n segments above the one written takes those fields (merged), as the cloud changes
it (a site whitelisted from a device's anomaly list lifts the device's quarantine); "addressedFields" lists
[method, path regex, n, list path, {body field: item field}, fields] of writes whose body names an element of the list
at that path below the resource n segments above the one written (by the item fields equal to those body fields): that
element takes the fields (merged), each "=./field" in them read from the body (this phone's outside-home protection uuid,
sent with its LAN address, kept in its device's "ohp" block); "unaddressed" lists [method, path regex, n, list path,
{body field: item field}] of writes refused with 422 when their body names no element of that list so (a registration
link asked for a LAN address that none of the home's devices holds: the phone is not on the home's network); "tree"
holds the resources. In the tree a key
starting with "/" is a sub-resource (walked by path, never part of the parent's own answer); other
keys are the resource's fields. A field written "=/some/path" answers, when read, the value at that
path (a facade that shows other resources, such as the home summary showing the nodes). A value
written {"=each": "/some/list", "as": {...}} answers, when read, one copy of "as" per element of that
list, each "=./field" in it read from that element (fields it lacks are left out): a list that shows
another list in other field names, and follows what is added to or removed from it. An element of
a list whose id key is "*" stands for any id that list lacks (what the cloud has for every location,
such as its realtime-channel keys, for a location added later). "newItems" lists [path regex,
record] pairs: a record POSTed to a list at such a path (a POST without a body too), or PUT there under a new id, starts from a copy of
that record (the sub-resources the cloud gives every new record of that kind, such as a new location's empty
lists); an id key held null in such a record is the field the cloud names a POSTed record by (a fronthaul network's
"networkId"); in one PUT under a new id, or in a POSTed record, each "{id}" in it is read as that id (a device's reservation named after the device); "numberIds"
lists path regexes of lists whose new records the cloud numbers: a record POSTed there without an id
gets the next number above every integer id held (an access zone and its keys). "ownerRecords" lists
[path regex, n, {field: owner's field}]: a record POSTed to a list at such a path takes those fields
from the resource n segments above (a new key of an access zone names the zone's type). "assignments" lists [path regex, body field, n, list path,
item field]: a record POSTed to a list at such a path that names, in that body field, ids of elements of the list at
list path below the resource n segments above that list gives each of them its own id in the item field (ids the list
lacks are left out), and a DELETE of such a record takes that field from the elements that hold its id (a person created
with devices becomes their owner; a person removed leaves their devices to the household). "claimAnswers" lists [path regex,
id field, answer field] triples of lists that a POST claims into: the record posted takes its id from that
field of its body and is answered as {answer field: [record]}, as the cloud answers a pod claimed by serial
number. "uniqueFields" lists [path regex, field] pairs: a PUT of an element of a list at such a path that gives the
field a value another element of that list holds is refused with 422 (an IP address that another DHCP reservation
holds). "queryKeys" lists [path regex, query parameter] pairs of reads that the cloud answers by that parameter: a read
at such a path carrying the parameter answers the sub-resource named by its value ("<path>/<value>"), or the path itself
when that is absent (the monthly and yearly outage figures of one path, told apart by "type").
"realtime" lists [path regex, channel, resource path] triples: a write answered 2xx at such a path publishes, on the
channel (its \\1... filled from the regex's groups), the resource then read at that path (a change of the home's
dashboard published on "{locationId}.dashboard"). The realtime channel service itself is realtime_stub.py's.

A path is walked segment by segment from the root of the tree: an object gives its sub-resource or
field of that name, a list gives its element whose id key equals the segment, and an object that has
no such key gives the element of that id from one of its lists (so ".../nodes/{id}" finds a node in
{"nodes": [...]}).

  GET     answers the value at the path, without sub-resources; 404 when there is none.
  PUT     puts the body at the path; onto an object, sets each field given and keeps the others
          (the app's PUTs send only the fields they change).
  PATCH   merges the body into the value at the path.
  POST    adds the body to the list at the path (giving it an "id" when it has no id key); to an
          object holding one list, adds it to that list; into any other object, merges it.
  DELETE  removes the value at the path.

Sign-in: POST {login path} with the account's e-mail (or username) and password answers a token
({"id", "ttl", "created", "userId", "user"}) and a refresh token ("refreshToken"); any other pair is
refused with 401. Every other call, except the public ones, must carry that token in Authorization
(as it is, "Bearer t", or "Basic base64(userId:t)") or in access_token; a token is refused with 401
once its ttl ("auth": {"ttl": seconds} in the data file) has passed; POST {logout path} ends it.

Login options: POST {login options path} (the global sign-in host's root) with {"email"} answers
{"options": [{"loginType": T}, ...]} with the account's "loginOptions" (default ["UsernamePassword"]) for
an account's e-mail and {"options": []} for any other. "otherAccounts" in the data file lists further
accounts ({"email", "customerId", "loginOptions"}, no password) that sign in only by magic link; one whose
"loginOptions" is empty has no legacy login and is answered {"error": "no legacy login"}: it signs in
through the global sign-in page (Auth0's), below.

Global sign-in (Auth0): the page itself is not rebuilt. GET {authorize path} (authorize) answers as the
page ends once the user signed in: a redirect (302) to its redirect_uri with its state and a code for the account
of its login_hint (access_denied for any other e-mail). POST {oauth token path} with grant_type
authorization_code and that code answers {"access_token", "id_token", "refresh_token", "expires_in",
"token_type"}: an ID token for the account (iss https://{host}/, sub its customer id, aud the client id, the
page's nonce), signed RS256 with the stand-in's key, whose public part GET {jwks path}
(.well-known/jwks.json) answers. GET on the global sign-in host's root with that access token answers the
account's customers, [{"customerId", "details": {"token": cloud environment id}}], the environment being
"gamma" (the app's default) unless "auth": {"globalEnvironment"} says otherwise.

Magic link: POST {passwordless path} (api/Customers/passwordlessToken) with an account's {"email"} mails
the sign-in link and answers a pending token ({"id", "ttl", "created", "userId", "refreshToken":
{"refreshToken", "refreshTokenTimeToLiveSeconds"}}), refused with 401 until the link is opened; 404 for an
unknown e-mail. The link in the mail, GET {passwordless path}/{token}/verify, makes that token valid.

Refresh: a valid refresh token gets a new token, any other is refused with 401:
  POST {refresh path} (api/Customers/accessToken) with the refresh token in Authorization answers
          {"id", "ttl", "created", "userId"}; the refresh token stays valid.
  POST {sso refresh path} (provisioning/sso/partners/{id}/refreshToken) with {"refreshToken"}
          answers {"customerId", "locations", "accountId", "sessionToken", "ttl", "refreshToken"}.
  POST {oauth token path} (oauth/token) with the form grant_type=refresh_token, refresh_token
          answers {"access_token", "refresh_token", "expires_in", "token_type"}.
The last two hand out a new refresh token and end the one sent.

Samsung (SmartThings) sign-in: POST {saToken path} (provisioning/hallasan/saToken) with {"authCode", "saUrl",
"codeVerifier", "appType"} answers the Samsung account's tokens ({"access_token", "refresh_token", ...}; the Samsung
account is the data file's account), 401 without a code; POST {saExchange path} (provisioning/hallasan/exchangeToken)
with such an {"saToken"} answers {"customerId", "locations", "accountId", "sessionToken", "ttl": [seconds]}, 401 for
any other token.

Partner SSO sign-in: GET {ssoLogin path} (api/Customers/sso/partners/{id}/login) answers the partner's SSO
page, {"ssoUri": "auth": {"ssoPage"} with its {partnerId} filled} (404 when the data file names none). The page itself
is not rebuilt: it ends, the partner having signed the user in, with a POST to that path, which answers the data
file's account a session {"customerId", "locations", "accountId", "sessionToken", "ttl", "refreshToken"}, as the SSO
refresh does.

Usage: cloud_stub.py --seed home.json --cert cert.pem --key key.pem [--port 443] [--bind 127.0.0.1]
       cloud_stub.py --ping HOST --cafile cert.pem [--port 443]   (exit 0 when it answers)
"""

import argparse
import base64
import copy
import datetime
import hashlib
import http.client
import http.server
import json
import re
import secrets
import socket
import ssl
import sys
import threading
import time
import urllib.parse

import realtime_stub

TOKEN_TTL_SECONDS = 1209600


class Store:
    """The resource tree of the seed, and the tokens handed out."""

    def __init__(self, seed):
        self.account = seed["account"]
        self.id_keys = seed.get("idKeys", ["id"])
        self.alias_keys = seed.get("aliasKeys", [])
        self.public = [(m.upper(), re.compile(p)) for m, p in seed.get("public", [])]
        self.list_answers = [(m.upper(), re.compile(p)) for m, p in seed.get("listAnswers", [])]
        self.new_items = [(re.compile(p), record) for p, record in seed.get("newItems", [])]
        self.number_ids = [re.compile(p) for p in seed.get("numberIds", [])]
        self.owner_records = [(re.compile(p), int(n), f) for p, n, f in seed.get("ownerRecords", [])]
        self.owner_answers = [(m.upper(), re.compile(p), int(n)) for m, p, n in seed.get("ownerAnswers", [])]
        self.reads = [(m.upper(), re.compile(p)) for m, p in seed.get("reads", [])]
        self.empty_reads = [(m.upper(), re.compile(p)) for m, p in seed.get("emptyReads", [])]
        self.read_filters = [(m.upper(), re.compile(p), f) for m, p, f in seed.get("readFilters", [])]
        self.owner_fields = [(m.upper(), re.compile(p), int(n), f) for m, p, n, f in seed.get("ownerFields", [])]
        self.addressed_fields = [(m.upper(), re.compile(p), int(n), l, k, f) for m, p, n, l, k, f in seed.get("addressedFields", [])]
        self.unaddressed = [(m.upper(), re.compile(p), int(n), l, k) for m, p, n, l, k in seed.get("unaddressed", [])]
        self.assignments = [(re.compile(p), b, int(n), l, f) for p, b, n, l, f in seed.get("assignments", [])]
        self.claim_answers = [(re.compile(p), i, f) for p, i, f in seed.get("claimAnswers", [])]
        self.unique_fields = [(re.compile(p), f) for p, f in seed.get("uniqueFields", [])]
        self.query_keys = [(re.compile(p), k) for p, k in seed.get("queryKeys", [])]
        self.realtime = [(re.compile(p), c, r) for p, c, r in seed.get("realtime", [])]
        self.channels = realtime_stub.Channels()
        auth = seed.get("auth", {})
        self.login_path = auth.get("login", "api/Customers/login").strip("/")
        self.logout_path = auth.get("logout", "api/Customers/logout").strip("/")
        self.customer_path = auth.get("customer", "api/Customers/" + self.account["customerId"]).strip("/")
        self.refresh_path = auth.get("refresh", "api/Customers/accessToken").strip("/")
        self.sso_refresh_path = re.compile(auth.get("ssoRefresh", "provisioning/sso/partners/(?:[^/]+/)?refreshToken"))
        self.oauth_token_path = auth.get("oauthToken", "oauth/token").strip("/")
        self.exists_path = auth.get("exists", "api/Customers/exists").strip("/")
        self.login_options_path = auth.get("loginOptions", "").strip("/")
        self.passwordless_path = auth.get("passwordless", "api/Customers/passwordlessToken").strip("/")
        self.sa_token_path = auth.get("saToken", "provisioning/hallasan/saToken").strip("/")
        self.sa_exchange_path = auth.get("saExchange", "provisioning/hallasan/exchangeToken").strip("/")
        self.sa_tokens = {}
        self.sso_login_path = re.compile(auth.get("ssoLogin", "api/Customers/sso/partners/([^/]+)/login"))
        self.sso_page = auth.get("ssoPage")
        self.authorize_path = auth.get("authorize", "authorize").strip("/")
        self.jwks_path = auth.get("jwks", ".well-known/jwks.json").strip("/")
        self.global_environment = auth.get("globalEnvironment", "gamma")
        self.codes = {}
        self.signing_key = None
        self.accounts = [self.account] + seed.get("otherAccounts", [])
        self.pending = {}
        self.ttl = int(auth.get("ttl", TOKEN_TTL_SECONDS))
        self.tree = seed["tree"]
        self.last_number = max(self._numbers(self.tree), default=0)
        self.tokens = {}
        self.expiry = {}
        self.refresh_tokens = {}
        self.lock = threading.Lock()

    # --- walking ---

    def _find(self, items, seg, any_id=False):
        for keys in (self.id_keys, self.alias_keys):
            for i, item in enumerate(items):
                if isinstance(item, dict):
                    for k in keys:
                        v = item.get(k)
                        if v is not None and not isinstance(v, (dict, list)) and str(v).lower() == seg.lower():
                            return i
        if any_id:
            for i, item in enumerate(items):
                if isinstance(item, dict) and any(item.get(k) == "*" for k in self.id_keys):
                    return i
        return None

    def _step(self, node, seg, create):
        """The (container, key) of seg under node, or None; with create, makes it when missing."""
        if isinstance(node, dict):
            for k in ("/" + seg, seg):
                if k in node:
                    return node, k
            # A singular segment names one item of its plural list (".../portForward/{id}" in ".../portForwards").
            for k in ("/" + seg + "s", seg + "s"):
                if isinstance(node.get(k), list):
                    return node, k
            for v in node.values():
                if isinstance(v, list):
                    i = self._find(v, seg)
                    if i is not None:
                        return v, i
            if create:
                node["/" + seg] = {}
                return node, "/" + seg
            return None
        if isinstance(node, list):
            i = self._find(node, seg, any_id=True)
            if i is not None:
                return node, i
            if create:
                node.append({self._id_key_of(node): seg})
                return node, len(node) - 1
        return None

    def _id_key_of(self, items):
        for item in items:
            if isinstance(item, dict):
                for k in self.id_keys:
                    if k in item:
                        return k
        return self.id_keys[0]

    def locate(self, segs, create=False):
        container, key = None, None
        node = self.tree
        for seg in segs:
            slot = self._step(node, seg, create)
            if slot is None:
                return None
            container, key = slot
            node = container[key]
        return container, key

    # --- answers ---

    @staticmethod
    def own(value):
        """The value without its sub-resources."""
        if isinstance(value, dict):
            return {k: Store.own(v) for k, v in value.items() if not k.startswith("/")}
        if isinstance(value, list):
            return [Store.own(v) for v in value]
        return value

    def resolve(self, value):
        """The value with each "=/path" field replaced by the value at that path."""
        if isinstance(value, str) and value.startswith("=/"):
            slot = self.locate([seg for seg in value[2:].split("/") if seg])
            return self.resolve(self.own(slot[0][slot[1]])) if slot else None
        if isinstance(value, dict) and "=each" in value:
            slot = self.locate([seg for seg in value["=each"].split("/") if seg])
            items = slot[0][slot[1]] if slot and isinstance(slot[0][slot[1]], list) else []
            return [self.resolve(self._read_from(value.get("as", {}), self.own(item))) for item in items]
        if isinstance(value, dict):
            return {k: self.resolve(v) for k, v in value.items()}
        if isinstance(value, list):
            return [self.resolve(v) for v in value]
        return value

    def _read_from(self, template, item):
        """The template with each "=./a/b" replaced by item's a.b; what item lacks (and objects left empty) dropped."""
        if isinstance(template, str) and template.startswith("=./"):
            node = item
            for seg in template[3:].split("/"):
                node = node.get(seg) if isinstance(node, dict) else None
            return node
        if isinstance(template, dict):
            read = {k: self._read_from(v, item) for k, v in template.items()}
            return {k: v for k, v in read.items() if v is not None and v != {}}
        return template

    def _merge(self, old, new):
        if isinstance(old, dict) and isinstance(new, dict):
            merged = dict(old)
            for k, v in new.items():
                merged[k] = self._merge(old[k], v) if k in old else v
            return merged
        return new

    def _numbers(self, node):
        """The integer ids held anywhere in the tree."""
        if isinstance(node, dict):
            for k, v in node.items():
                if k == "id" and isinstance(v, int) and not isinstance(v, bool):
                    yield v
                else:
                    yield from self._numbers(v)
        elif isinstance(node, list):
            for v in node:
                yield from self._numbers(v)

    def _with_id(self, item, items):
        if isinstance(item, dict) and not any(item.get(k) is not None for k in self.id_keys):
            item = dict(item)
            item[next((k for k in self.id_keys if k in item), self._id_key_of(items) if items else "id")] = secrets.token_hex(12)
        # A record the server creates carries its creation time, as the other records of its list do.
        if isinstance(item, dict) and items and "createdAt" not in item and all(
                isinstance(i, dict) and "createdAt" in i for i in items):
            item = dict(item)
            item["createdAt"] = time.strftime("%Y-%m-%dT%H:%M:%S.000Z", time.gmtime())
        return item

    def get(self, segs):
        with self.lock:
            if not segs:
                return None
            slot = self.locate(segs)
            if slot is None:
                return None
            container, key = slot
            return copy.deepcopy(self.resolve(self.own(container[key])))

    def put(self, segs, body):
        with self.lock:
            created = self.locate(segs) is None
            container, key = self.locate(segs, create=True)
            for p, record in self.new_items:
                if created and isinstance(container, list) and p.fullmatch("/".join(segs[:-1])):
                    record = json.loads(json.dumps(record).replace("{id}", segs[-1]))
                    container[key] = {**record, **container[key]}
            old = container[key]
            new = body
            if isinstance(old, dict) and isinstance(new, dict):
                new = dict(old, **new)
            container[key] = new
            return copy.deepcopy(self.resolve(self.own(new)))

    def patch(self, segs, body):
        with self.lock:
            container, key = self.locate(segs, create=True)
            container[key] = self._merge(container[key], body)
            return copy.deepcopy(self.resolve(self.own(container[key])))

    def post(self, segs, body):
        with self.lock:
            if body is None and any(p.fullmatch("/".join(segs)) for p, _ in self.new_items):
                body = {}
            slot = self.locate(segs)
            if slot is None:
                if body is None:
                    return {}
                container, key = self.locate(segs, create=True)
                if isinstance(body, dict):
                    container[key] = []
                else:
                    container[key] = body
                    return copy.deepcopy(self.own(body))
                slot = container, key
            container, key = slot
            target = container[key]
            if isinstance(target, dict):
                lists = [v for v in target.values() if isinstance(v, list)]
                plain = [k for k, v in target.items() if not k.startswith("/") and not isinstance(v, list)]
                if len(lists) == 1 and not plain and isinstance(body, dict):
                    target = lists[0]
                else:
                    container[key] = self._merge(target, body if body is not None else {})
                    return copy.deepcopy(self.own(container[key]))
            if isinstance(target, list):
                if body is None:
                    return {}
                if isinstance(body, dict) and "id" not in body and any(p.fullmatch("/".join(segs)) for p in self.number_ids):
                    self.last_number += 1
                    body = dict(body, id=self.last_number)
                for p, record in self.new_items:
                    if isinstance(body, dict) and p.fullmatch("/".join(segs)):
                        body = {**copy.deepcopy(record), **body}
                item = self._with_id(body, target)
                if isinstance(item, dict) and any(p.fullmatch("/".join(segs)) for p, _ in self.new_items):
                    item = json.loads(json.dumps(item).replace("{id}", str(item.get("id"))))
                for p, n, fields in self.owner_records:
                    owner = self.locate(segs[:-n]) if isinstance(item, dict) and p.fullmatch("/".join(segs)) else None
                    if owner and isinstance(owner[0][owner[1]], dict):
                        taken = {k: owner[0][owner[1]][v] for k, v in fields.items() if v in owner[0][owner[1]]}
                        item = {**taken, **item}
                target.append(item)
                self._assign(segs, body, self._id_of(item))
                return copy.deepcopy(self.own(item))
            container[key] = body
            return copy.deepcopy(self.own(body))

    def delete(self, segs):
        with self.lock:
            slot = self.locate(segs)
            if slot is None:
                return 0
            container, key = slot
            if isinstance(container, list):
                self._assign(segs[:-1], None, self._id_of(container[key]))
            del container[key]
            return 1

    def _id_of(self, item):
        return next((item[k] for k in self.id_keys if isinstance(item, dict) and item.get(k) is not None), None)

    def _assign(self, list_segs, body, record_id):
        """The seed's "assignments" for a record posted with body to, or (body None) deleted from, the list at list_segs:
        the elements that the body names take record_id in the item field; with no body, those holding it lose it."""
        for p, field, n, rel, item_field in self.assignments:
            if record_id is None or not p.fullmatch("/".join(list_segs)):
                continue
            slot = self.locate(list_segs[:-n] + [s for s in rel.split("/") if s])
            items = slot[0][slot[1]] if slot and isinstance(slot[0][slot[1]], list) else []
            if body is None:
                for item in items:
                    if isinstance(item, dict) and item.get(item_field) == record_id:
                        del item[item_field]
            elif isinstance(body, dict) and isinstance(body.get(field), list):
                for named in body[field]:
                    i = self._find(items, str(named)) if isinstance(named, (str, int)) else None
                    if i is not None and isinstance(items[i], dict):
                        items[i][item_field] = record_id

    def set_freeze(self, owner_segs, name, body, on):
        """PUT, POST or DELETE <owner>/freeze/<name>: turns that timeout of a person, device or group on or off and
        answers the owner's whole freeze state, as the cloud does; None when the owner is unknown. A name that is one
        of the location's freeze schedules puts the owner on that schedule or takes it off, listed by name in the
        owner's freezeStateDevices; the owner counts as frozen while one of its timeouts is on (schedule times are not
        followed)."""
        with self.lock:
            slot = self.locate(owner_segs)
            if slot is None:
                return None
            container, key = slot
            owner = container[key]
            freeze = owner.get("freeze") or owner.get("/freezePolicy")
            if freeze is None:
                freeze = owner["freeze"] = {}
            location = owner_segs[:owner_segs.index("locations") + 2] if "locations" in owner_segs else None
            schedules = self.locate(location + ["freezeSchedules"]) if location else None
            templates = freeze.get("timeTemplates") or []
            if schedules and any(isinstance(s, dict) and s.get("id") == name for s in schedules[0][schedules[1]]):
                listed = [d for d in freeze.get("freezeStateDevices") or [] if d.get("name") != name]
                freeze["freezeStateDevices"] = listed + ([{"name": name}] if on else [])
            else:
                entry = freeze.get(name) if isinstance(freeze.get(name), dict) else next(
                    (t for t in templates if isinstance(t, dict) and t.get("id") == name), None)
                if entry is None:
                    entry = freeze[name] = {"id": name, "name": ""}
                for flag in ("enable", "enabled"):
                    if flag in entry or flag == "enable":
                        entry[flag] = on
                if on and isinstance(body, dict):
                    entry.update(body)
            parts = [v for v in freeze.values() if isinstance(v, dict)] + [t for t in templates if isinstance(t, dict)]
            freeze["frozen"] = any(p.get("enable") or p.get("enabled") for p in parts)
            return copy.deepcopy(self.own(freeze))

    def set_access(self, location_segs, mode, macs, network_id=None):
        """POST <location>/networkAccess/networks/<id>/approved or <location>/networkAccess/blocked: sets each
        listed device's network access mode (approved ones join that network's approved list) and answers the
        MAC addresses, as the cloud does; None when the location is unknown."""
        with self.lock:
            macs = [m for m in (macs or []) if isinstance(m, str)]
            for mac in macs:
                slot = self.locate(location_segs + ["devices", mac])
                if slot is not None and isinstance(slot[0][slot[1]], dict):
                    slot[0][slot[1]]["networkAccess"] = {"mode": mode}
            if network_id is not None:
                slot = self.locate(location_segs + ["networkAccess", "networks", network_id])
                if slot is None:
                    return None
                heaven = slot[0][slot[1]].setdefault("heaven", [])
                heaven.extend(m for m in macs if m not in heaven)
            return list(macs)

    # --- sign-in ---

    def set_priority(self, details_segs, action, body):
        """PUT <location>/appQoe/priority/<action>: changes the network's traffic priority and answers the whole
        priority details, as the cloud does; None when the location has none."""
        with self.lock:
            slot = self.locate(details_segs)
            if slot is None:
                return None
            details = slot[0][slot[1]]
            body = body if isinstance(body, dict) else {}
            if action == "enable":
                details["enable"] = bool(body.get("enable"))
            elif action == "valneTor":
                details.setdefault("valneTor", {})["enable"] = bool(body.get("valneTorEnabled"))
            elif action == "template":
                details["/template"] = body.get("template")
            elif action == "ftux":
                details["ftuxEngagedAt"] = body.get("ftuxEngagedAt")
            elif action == "current":
                def expiring(entry):
                    entry = dict(entry)
                    entry["autoExpire"] = {"enable": True, "expiresAt": (entry.get("autoExpire") or {}).get("expiresAt")}
                    return entry
                category = body.get("category")
                if category is None:
                    details.pop("category", None)
                else:
                    details["category"] = expiring(category)
                details["personIds"] = [expiring(e) for e in body.get("personIds") or []]
                details["deviceIds"] = [expiring(e) for e in body.get("deviceIds") or []]
            else:
                return None
            return copy.deepcopy(self.resolve(self.own(details)))

    def login(self, body):
        body = body if isinstance(body, dict) else {}
        name = body.get("email") or body.get("username") or ""
        if name.lower() != self.account["email"].lower() or body.get("password") != self.account["password"]:
            return None
        answer = self._token_answer(self._issue(self.account["customerId"]), self.account["customerId"])
        answer["refreshToken"] = self._issue_refresh(self.account["customerId"])
        user = self.get(self.customer_path.split("/"))
        if user is not None:
            answer["user"] = user
        return answer

    def account_of(self, email):
        """The account that signs in with the e-mail, or None."""
        return next((a for a in self.accounts if a["email"].lower() == (email or "").lower()), None)

    def exists(self, query):
        """Whether an account holds the e-mail of the query (asked before sign-in and sign-up); the
        handler answers 404 for an e-mail that no account holds, as the app's readers expect."""
        email = (query.get("email") or [""])[-1]
        return {"exists": self.account_of(email) is not None}

    def login_options(self, body):
        """How an e-mail signs in (asked by the e-mail entry screen): the account's login options
        (a password unless it lists others), nothing for an unknown e-mail."""
        email = (body.get("email") if isinstance(body, dict) else None) or ""
        account = self.account_of(email)
        types = account.get("loginOptions", ["UsernamePassword"]) if account else []
        if account and not types:
            return {"error": "no legacy login", "options": []}
        return {"options": [{"loginType": t} for t in types]}

    def authorize(self, query):
        """Where the global sign-in page sends the browser once the user signed in: the app's redirect_uri with
        the state and a code for the login hint's account (error access_denied for an unknown e-mail)."""
        q = {k: v[-1] for k, v in query.items()}
        account = self.account_of(q.get("login_hint"))
        params = {"state": q.get("state", "")}
        if account is None:
            params["error"] = "access_denied"
        else:
            params["code"] = secrets.token_urlsafe(24)
            with self.lock:
                self.codes[params["code"]] = (account["customerId"], q.get("nonce"), q.get("client_id"))
        return q.get("redirect_uri", "") + "?" + urllib.parse.urlencode(params)

    def code_token(self, body, host):
        """The tokens for a code handed out by authorize; None for any other code."""
        with self.lock:
            grant = self.codes.pop((body or {}).get("code") or "", None)
        if grant is None:
            return None
        customer_id, nonce, client_id = grant
        now = int(time.time())
        claims = {"iss": "https://%s/" % host, "sub": customer_id, "aud": client_id or body.get("client_id"),
                  "iat": now, "exp": now + self.ttl}
        if nonce:
            claims["nonce"] = nonce
        return {"access_token": self._issue(customer_id), "id_token": self._jwt(claims),
                "refresh_token": self._issue_refresh(customer_id), "expires_in": self.ttl, "token_type": "Bearer"}

    def _jwt(self, claims):
        """claims as a JWT signed RS256 (PKCS#1 v1.5, SHA-256) with the stand-in's key."""
        n, _, d = self.signing_key
        b64 = lambda b: base64.urlsafe_b64encode(b).rstrip(b"=").decode("ascii")
        signed = b64(json.dumps({"alg": "RS256", "typ": "JWT", "kid": "stand-in"}).encode()) + "." + b64(json.dumps(claims).encode())
        k = (n.bit_length() + 7) // 8
        info = bytes.fromhex("3031300d060960864801650304020105000420") + hashlib.sha256(signed.encode()).digest()
        em = b"\x00\x01" + b"\xff" * (k - len(info) - 3) + b"\x00" + info
        return signed + "." + b64(pow(int.from_bytes(em, "big"), d, n).to_bytes(k, "big"))

    def jwks(self):
        """The public part of the key that signs the ID tokens."""
        n, e, _ = self.signing_key
        b64 = lambda i: base64.urlsafe_b64encode(i.to_bytes((i.bit_length() + 7) // 8, "big")).rstrip(b"=").decode("ascii")
        return {"keys": [{"kty": "RSA", "use": "sig", "alg": "RS256", "kid": "stand-in", "n": b64(n), "e": b64(e)}]}

    def global_customers(self, token):
        """The customers of the global sign-in's account (one: its own, in the stand-in's environment)."""
        with self.lock:
            customer_id = self.tokens.get(token)
        return [{"customerId": customer_id, "details": {"token": self.global_environment}}]

    def send_magic_link(self, body):
        """The pending token of a magic link mailed to an account's e-mail; None for an unknown e-mail."""
        account = self.account_of(body.get("email") if isinstance(body, dict) else None)
        if account is None:
            return None
        customer_id = account["customerId"]
        token = secrets.token_urlsafe(48)
        with self.lock:
            self.pending[token] = customer_id
        answer = self._token_answer(token, customer_id)
        answer["refreshToken"] = {"refreshToken": self._issue_refresh(customer_id),
                                  "refreshTokenTimeToLiveSeconds": self.ttl}
        return answer

    def open_magic_link(self, token):
        """Opening the mailed link: its pending token becomes a valid one. False when there is no such link."""
        with self.lock:
            customer_id = self.pending.pop(token, None)
            if customer_id is None:
                return False
            self.tokens[token] = customer_id
            self.expiry[token] = time.time() + self.ttl
            return True

    def sa_token(self, body):
        """Samsung (SmartThings) sign-in: the Samsung account's tokens for the authorization code that its
        sign-in page handed the app (the Samsung account is the seed's account); None without a code."""
        body = body if isinstance(body, dict) else {}
        if not body.get("authCode"):
            return None
        customer_id = self.account["customerId"]
        access_token = secrets.token_urlsafe(32)
        with self.lock:
            self.sa_tokens[access_token] = customer_id
        return {"access_token": access_token, "token_type": "bearer", "access_token_expires_in": self.ttl,
                "refresh_token": secrets.token_urlsafe(32), "refresh_token_expires_in": self.ttl,
                "userId": customer_id, "api_server_url": body.get("saUrl")}

    def exchange_sa_token(self, body):
        """A session for a Samsung access token handed out by sa_token; None for any other."""
        body = body if isinstance(body, dict) else {}
        with self.lock:
            customer_id = self.sa_tokens.get(body.get("saToken") or "")
        if customer_id is None:
            return None
        customer = self.get(self.customer_path.split("/")) or {}
        locations = self.get(self.customer_path.split("/") + ["locations"]) or []
        return {
            "customerId": customer_id,
            "locations": [{"id": l.get("id"), "name": l.get("name")} for l in locations if isinstance(l, dict)],
            "accountId": customer.get("accountId") or "",
            "sessionToken": self._issue(customer_id),
            "ttl": [self.ttl],
        }

    def sso_login(self, method, partner_id):
        """GET: the partner's SSO page, None when the data file names none; POST (the page's end): a session."""
        if method == "GET":
            return {"ssoUri": self.sso_page.replace("{partnerId}", partner_id)} if self.sso_page else None
        customer_id = self.account["customerId"]
        customer = self.get(self.customer_path.split("/")) or {}
        locations = self.get(self.customer_path.split("/") + ["locations"]) or []
        return {
            "customerId": customer_id,
            "locations": [{"id": l.get("id"), "name": l.get("name"), "ssid": l.get("ssid")}
                          for l in locations if isinstance(l, dict)],
            "accountId": customer.get("accountId"),
            "sessionToken": self._issue(customer_id),
            "ttl": self.ttl,
            "refreshToken": self._issue_refresh(customer_id),
        }

    def _issue(self, customer_id):
        token = secrets.token_urlsafe(48)
        with self.lock:
            self.tokens[token] = customer_id
            self.expiry[token] = time.time() + self.ttl
        return token

    def _issue_refresh(self, customer_id):
        refresh_token = secrets.token_urlsafe(48)
        with self.lock:
            self.refresh_tokens[refresh_token] = customer_id
        return refresh_token

    def _token_answer(self, token, customer_id):
        return {
            "id": token,
            "ttl": self.ttl,
            "created": datetime.datetime.now(datetime.timezone.utc).isoformat(timespec="milliseconds").replace("+00:00", "Z"),
            "userId": customer_id,
        }

    # --- refresh ---

    def is_refresh(self, path):
        return path in (self.refresh_path, self.oauth_token_path) or self.sso_refresh_path.fullmatch(path) is not None

    def refresh(self, path, headers, body):
        """The answer to a refresh call, or None when the refresh token is not a valid one."""
        body = body if isinstance(body, dict) else {}
        auth = (headers.get("Authorization") or "").strip()
        if auth.lower().startswith("bearer "):
            auth = auth[7:].strip()
        if path == self.oauth_token_path:
            if body.get("grant_type") != "refresh_token":
                return None
            sent = body.get("refresh_token") or ""
        elif path == self.refresh_path:
            sent = auth
        else:
            sent = body.get("refreshToken") or auth
        with self.lock:
            customer_id = self.refresh_tokens.get(sent)
            if customer_id is not None and path != self.refresh_path:
                del self.refresh_tokens[sent]
        if customer_id is None:
            return None
        token = self._issue(customer_id)
        if path == self.refresh_path:
            return self._token_answer(token, customer_id)
        refresh_token = self._issue_refresh(customer_id)
        if path == self.oauth_token_path:
            return {"access_token": token, "refresh_token": refresh_token, "expires_in": self.ttl, "token_type": "Bearer"}
        customer = self.get(self.customer_path.split("/")) or {}
        locations = self.get(self.customer_path.split("/") + ["locations"]) or []
        return {
            "customerId": customer_id,
            "locations": [{"id": l.get("id"), "name": l.get("name"), "ssid": l.get("ssid")}
                          for l in locations if isinstance(l, dict)],
            "accountId": customer.get("accountId"),
            "sessionToken": token,
            "ttl": self.ttl,
            "refreshToken": refresh_token,
        }

    def token_of(self, headers, query):
        candidates = []
        auth = headers.get("Authorization")
        if auth:
            auth = auth.strip()
            if auth.lower().startswith("bearer "):
                candidates.append(auth[7:].strip())
            elif auth.lower().startswith("basic "):
                try:
                    user_token = base64.b64decode(auth[6:].strip()).decode("utf-8")
                    candidates.append(user_token.split(":", 1)[-1])
                except (ValueError, UnicodeDecodeError):
                    pass
            else:
                candidates.append(auth)
        candidates += query.get("access_token", [])
        with self.lock:
            for c in candidates:
                if c in self.tokens and self.expiry.get(c, 0) > time.time():
                    return c
        return None

    def logout(self, token):
        with self.lock:
            self.tokens.pop(token, None)
            self.expiry.pop(token, None)

    def publish_changes(self, path):
        """Publishes what a write at path changed, on the channels of the "realtime" rules it matches."""
        for p, channel, resource in self.realtime:
            m = p.fullmatch(path)
            if m:
                self.channels.publish(m.expand(channel), self.get([s for s in m.expand(resource).split("/") if s]) or {})

    def is_public(self, method, path):
        return any((m == "*" or m == method) and p.fullmatch(path) for m, p in self.public)

    def is_read(self, method, path):
        return any((m == "*" or m == method) and p.fullmatch(path) for m, p in self.reads)

    def filtered(self, method, path, value, body):
        """The answer of a look-up, narrowed by the seed's "readFilters" to the elements that match its body."""
        for m, p, fields in self.read_filters:
            if (m == "*" or m == method) and p.fullmatch(path) and isinstance(body, dict):
                wanted = {item: body.get(field) for field, item in fields.items() if body.get(field) not in (None, "", [])}
                return self._keep(value, wanted)
        return value

    def _keep(self, value, wanted):
        if isinstance(value, list):
            return [self._keep(v, wanted) for v in value if not (isinstance(v, dict) and any(
                k in v and (v[k] not in w if isinstance(w, list) else v[k] != w) for k, w in wanted.items()))]
        if isinstance(value, dict):
            return {k: self._keep(v, wanted) for k, v in value.items()}
        return value

    def keyed(self, path, segs, query):
        """The path this read answers from: "<path>/<value>" of the seed's "queryKeys" when held, else the path."""
        for p, key in self.query_keys:
            if p.fullmatch(path) and query.get(key) and self.get(segs + [query[key][-1]]) is not None:
                return segs + [query[key][-1]]
        return segs

    def is_empty_read(self, method, path):
        return any((m == "*" or m == method) and p.fullmatch(path) for m, p in self.empty_reads)

    def clashes(self, method, path, segs, body):
        """Whether this PUT gives a field of the seed's "uniqueFields" a value that another element of its list holds."""
        for p, field in self.unique_fields:
            if method == "PUT" and p.fullmatch(path) and isinstance(body, dict) and field in body:
                with self.lock:
                    slot = self.locate(segs[:-1])
                    items = slot[0][slot[1]] if slot else None
                    if isinstance(items, list):
                        own = self._find(items, segs[-1])
                        if any(isinstance(e, dict) and e.get(field) == body[field] for i, e in enumerate(items) if i != own):
                            return True
        return False

    def set_owner_fields(self, method, path, segs):
        """Merges the seed's "ownerFields" into the resource above this write, where that resource is held."""
        for m, p, n, fields in self.owner_fields:
            if method in ("PUT", "POST", "DELETE") and (m == "*" or m == method) and p.fullmatch(path) \
                    and self.locate(segs[:-n]) is not None:
                self.patch(segs[:-n], fields)

    def _addressed(self, segs, n, rel, keys, body):
        """The elements of the list at rel (below the resource n segments above segs) that body names by keys."""
        slot = self.locate(segs[:-n] + [s for s in rel.split("/") if s])
        items = slot[0][slot[1]] if slot else None
        return [i for i, item in enumerate(items if isinstance(items, list) else []) if isinstance(item, dict) and all(
            body.get(b) not in (None, "") and item.get(f) == body.get(b) for b, f in keys.items())], items

    def is_unaddressed(self, method, path, segs, body):
        """Whether this write is one of the seed's "unaddressed" whose body names no element of its list."""
        for m, p, n, rel, keys in self.unaddressed:
            if (m == "*" or m == method) and p.fullmatch(path):
                with self.lock:
                    if not self._addressed(segs, n, rel, keys, body if isinstance(body, dict) else {})[0]:
                        return True
        return False

    def set_addressed_fields(self, method, path, segs, body):
        """Merges the seed's "addressedFields" into the list element that this write's body names."""
        for m, p, n, rel, keys, fields in self.addressed_fields:
            if method in ("PUT", "POST", "PATCH") and (m == "*" or m == method) and p.fullmatch(path) and isinstance(body, dict):
                with self.lock:
                    found, items = self._addressed(segs, n, rel, keys, body)
                    for i in found:
                        items[i] = self._merge(items[i], self._read_from(fields, body))

    def answered_owner(self, method, path, segs):
        """The path of the resource that this write answers with (the seed's "ownerAnswers": the
        resource the given number of segments above the one written); None for any other request."""
        for m, p, n in self.owner_answers:
            if method in ("PUT", "POST", "DELETE") and (m == "*" or m == method) and p.fullmatch(path):
                return segs[:-n]
        return None

    def answered_list(self, method, path, segs):
        """The path of the list that this write answers whole (the seed's "listAnswers"): the list
        written to, or the one holding the item written; None for any other request."""
        if method not in ("PUT", "POST", "DELETE") or not any(
                (m == "*" or m == method) and p.fullmatch(path) for m, p in self.list_answers):
            return None
        with self.lock:
            slot = self.locate(segs)
            return segs if slot is not None and isinstance(slot[0][slot[1]], list) else segs[:-1]


def error_body(status, message, code):
    # "meta" is what the app's error model reads; "error" is the usual form of this API.
    return {"meta": {"code": status, "message": message},
            "error": {"statusCode": status, "name": "Error", "message": message, "code": code}}


def make_handler(store):
    class Handler(http.server.BaseHTTPRequestHandler):
        protocol_version = "HTTP/1.1"
        server_version = "CloudStandIn/1"

        def _send(self, status, value=None):
            data = b"" if status == 204 else json.dumps(value if value is not None else {}).encode("utf-8")
            self.send_response(status)
            if status != 204:
                self.send_header("Content-Type", "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            if data and self.command != "HEAD":
                self.wfile.write(data)
            if self.command in ("PUT", "POST", "PATCH", "DELETE") and 200 <= status < 300:
                store.publish_changes("/".join(urllib.parse.unquote(s) for s in urllib.parse.urlsplit(self.path).path.split("/") if s))

        def _body(self):
            length = int(self.headers.get("Content-Length") or 0)
            raw = self.rfile.read(length) if length > 0 else b""
            if not raw.strip():
                return None
            ctype = (self.headers.get("Content-Type") or "").lower()
            if "x-www-form-urlencoded" in ctype:
                return {k: v[-1] for k, v in urllib.parse.parse_qs(raw.decode("utf-8")).items()}
            try:
                return json.loads(raw)
            except ValueError:
                return raw.decode("utf-8", "replace")

        def _handle(self):
            url = urllib.parse.urlsplit(self.path)
            segs = [urllib.parse.unquote(s) for s in url.path.split("/") if s]
            path = "/".join(segs)
            query = urllib.parse.parse_qs(url.query)
            method = self.command
            body = self._body() if method in ("POST", "PUT", "PATCH", "DELETE") else None

            realtime = store.channels.answer(segs, query) if method == "GET" else None
            if realtime is not None:
                return self._send(200, realtime)

            if method == "POST" and path == store.login_path:
                answer = store.login(body)
                if answer is None:
                    return self._send(401, error_body(401, "login failed", "LOGIN_FAILED"))
                return self._send(200, answer)

            if method == "POST" and path == store.login_options_path:
                return self._send(200, store.login_options(body))

            if method == "GET" and path == store.exists_path:
                answer = store.exists(query)
                if not answer["exists"]:
                    return self._send(404, error_body(404, "Email not found", "EMAIL_NOT_FOUND"))
                return self._send(200, answer)

            if method == "POST" and path == store.passwordless_path:
                answer = store.send_magic_link(body)
                if answer is None:
                    return self._send(404, error_body(404, "Email not found", "EMAIL_NOT_FOUND"))
                return self._send(200, answer)

            if method == "GET" and len(segs) > 1 and segs[-1] == "verify" and "/".join(segs[:-2]) == store.passwordless_path:
                if not store.open_magic_link(segs[-2]):
                    return self._send(404, error_body(404, "Unknown link", "MODEL_NOT_FOUND"))
                return self._send(200, {})

            if method == "POST" and path in (store.sa_token_path, store.sa_exchange_path):
                answer = (store.sa_token if path == store.sa_token_path else store.exchange_sa_token)(body)
                if answer is None:
                    return self._send(401, error_body(401, "Invalid token", "INVALID_TOKEN"))
                return self._send(200, answer)

            sso_login = store.sso_login_path.fullmatch(path)
            if sso_login and method in ("GET", "POST"):
                answer = store.sso_login(method, sso_login.group(1))
                if answer is None:
                    return self._send(404, error_body(404, "Unknown partner", "MODEL_NOT_FOUND"))
                return self._send(200, answer)

            if method == "GET" and path == store.authorize_path:
                self.send_response(302)
                self.send_header("Location", store.authorize(query))
                self.send_header("Content-Length", "0")
                self.end_headers()
                return None
            if method == "GET" and path == store.jwks_path and store.signing_key:
                return self._send(200, store.jwks())
            if method == "POST" and path == store.oauth_token_path and isinstance(body, dict) \
                    and body.get("grant_type") == "authorization_code":
                answer = store.code_token(body, (self.headers.get("Host") or "").split(":")[0])
                if answer is None:
                    return self._send(403, {"error": "invalid_grant", "error_description": "Invalid authorization code"})
                return self._send(200, answer)
            if method == "GET" and path == store.login_options_path and store.token_of(self.headers, query):
                return self._send(200, store.global_customers(store.token_of(self.headers, query)))

            if method == "POST" and store.is_refresh(path):
                answer = store.refresh(path, self.headers, body)
                if answer is None:
                    return self._send(401, error_body(401, "Invalid refresh token", "INVALID_REFRESH_TOKEN"))
                return self._send(200, answer)

            token = store.token_of(self.headers, query)
            if token is None and not store.is_public(method, path):
                return self._send(401, error_body(401, "Authorization Required", "AUTHORIZATION_REQUIRED"))

            if method == "POST" and path == store.logout_path:
                store.logout(token)
                return self._send(204)

            if method in ("PUT", "POST", "DELETE") and len(segs) > 2 and segs[-2] == "freeze":
                value = store.set_freeze(segs[:-2], segs[-1], body, method != "DELETE")
                if value is None:
                    return self._send(404, error_body(404, "Unknown resource " + path, "MODEL_NOT_FOUND"))
                return self._send(200, value)

            if method == "PUT" and len(segs) > 3 and segs[-3:-1] == ["appQoe", "priority"]:
                value = store.set_priority(segs[:-1], segs[-1], body)
                if value is None:
                    return self._send(404, error_body(404, "Unknown resource " + path, "MODEL_NOT_FOUND"))
                return self._send(200, value)

            if method == "POST" and "networkAccess" in segs and (
                    segs[-1] == "approved" and segs[-4:-2] == ["networkAccess", "networks"] or segs[-2:] == ["networkAccess", "blocked"]):
                value = store.set_access(segs[:segs.index("networkAccess")], segs[-1],
                                         body if isinstance(body, list) else [], segs[-2] if segs[-1] == "approved" else None)
                if value is None:
                    return self._send(404, error_body(404, "Unknown resource " + path, "MODEL_NOT_FOUND"))
                return self._send(200, value)

            claim = next(((i, f) for p, i, f in store.claim_answers if p.fullmatch(path)), None)
            if method == "POST" and claim and isinstance(body, dict) and body.get(claim[0]):
                return self._send(200, {claim[1]: [store.post(segs, dict(body, id=body[claim[0]]))]})

            if store.clashes(method, path, segs, body):
                return self._send(422, error_body(422, "Value already in use", "UNPROCESSABLE_ENTITY"))

            if store.is_unaddressed(method, path, segs, body):
                return self._send(422, error_body(422, "No device at that address", "UNPROCESSABLE_ENTITY"))

            store.set_owner_fields(method, path, segs)
            store.set_addressed_fields(method, path, segs, body)
            list_segs = store.answered_list(method, path, segs)
            if list_segs is not None:
                if method == "PUT":
                    store.put(segs, body)
                elif method == "POST":
                    store.post(segs, body)
                elif store.delete(segs) == 0:
                    return self._send(404, error_body(404, "Unknown resource " + path, "MODEL_NOT_FOUND"))
                return self._send(200, store.get(list_segs) or [])

            owner_segs = store.answered_owner(method, path, segs)
            if owner_segs is not None:
                if method == "PUT":
                    store.put(segs, body)
                elif method == "POST":
                    store.post(segs, body)
                elif store.delete(segs) == 0:
                    return self._send(404, error_body(404, "Unknown resource " + path, "MODEL_NOT_FOUND"))
                return self._send(200, store.get(owner_segs) or {})

            if method in ("GET", "HEAD") or store.is_read(method, path):
                value = store.get(store.keyed(path, segs, query))
                if value is None and store.is_empty_read(method, path):
                    value = {}
                value = store.filtered(method, path, value, body)
                if value is None:
                    return self._send(404, error_body(404, "Unknown resource " + path, "MODEL_NOT_FOUND"))
                return self._send(200, value)
            if method == "PUT":
                return self._send(200, store.put(segs, body))
            if method == "PATCH":
                return self._send(200, store.patch(segs, body if body is not None else {}))
            if method == "POST":
                return self._send(200, store.post(segs, body))
            if method == "DELETE":
                count = store.delete(segs)
                if count == 0:
                    return self._send(404, error_body(404, "Unknown resource " + path, "MODEL_NOT_FOUND"))
                return self._send(200, {"count": count})
            return self._send(405, error_body(405, "Method not allowed", "METHOD_NOT_ALLOWED"))

        do_GET = do_HEAD = do_PUT = do_PATCH = do_POST = do_DELETE = _handle

        def log_message(self, fmt, *args):
            headers = getattr(self, "headers", None)
            host = headers.get("Host", "-") if headers else "-"
            sys.stderr.write("%s %s %s\n" % (self.log_date_time_string(), host, fmt % args))
            sys.stderr.flush()

    return Handler


def load_seed(path):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    for name, value in json.loads(text).get("vars", {}).items():
        text = text.replace("{" + name + "}", value)
    return json.loads(text)


def rsa_key(pem_path):
    """(n, e, d) of the RSA key in a PEM file (PKCS#1 or PKCS#8): the stand-in's, which signs the ID tokens."""
    with open(pem_path, encoding="ascii") as f:
        der = base64.b64decode("".join(l for l in f.read().splitlines() if l and not l.startswith("-----")))

    def element(data, i):
        """(tag, start, end) of the content of the DER element at i."""
        tag, n, i = data[i], data[i + 1], i + 2
        if n & 0x80:
            n, i = int.from_bytes(data[i:i + (n & 0x7f)], "big"), i + (n & 0x7f)
        return tag, i, i + n

    _, i, _ = element(der, 0)
    _, _, i = element(der, i)
    if der[i] == 0x30:  # PKCS#8: the algorithm, then the PKCS#1 key in an octet string
        _, s, e = element(der, element(der, i)[2])
        der = der[s:e]
        _, i, _ = element(der, 0)
        _, _, i = element(der, i)
    ints = []
    for _ in range(3):
        _, s, i = element(der, i)
        ints.append(int.from_bytes(der[s:i], "big"))
    return tuple(ints)


def serve(args):
    store = Store(load_seed(args.seed))
    store.signing_key = rsa_key(args.key)
    server = http.server.ThreadingHTTPServer((args.bind, args.port), make_handler(store))
    server.daemon_threads = True
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(args.cert, args.key)
    ctx.set_alpn_protocols(["http/1.1"])
    server.socket = ctx.wrap_socket(server.socket, server_side=True)
    sys.stderr.write("cloud stand-in: https on %s:%d, seed %s\n" % (args.bind, args.port, args.seed))
    sys.stderr.flush()
    server.serve_forever()


def ping(args):
    ctx = ssl.create_default_context(cafile=args.cafile)
    conn = http.client.HTTPSConnection(args.bind, args.port, timeout=2, context=ctx)
    # Connect to loopback while checking the certificate against the host name.
    conn.sock = ctx.wrap_socket(socket.create_connection((args.bind, args.port), timeout=2),
                                server_hostname=args.ping)
    conn.request("GET", "/", headers={"Host": args.ping})
    status = conn.getresponse().status
    conn.close()
    return 0 if status else 1


def main():
    p = argparse.ArgumentParser(description="Cloud service stand-in")
    p.add_argument("--seed")
    p.add_argument("--cert")
    p.add_argument("--key")
    p.add_argument("--port", type=int, default=443)
    p.add_argument("--bind", default="127.0.0.1")
    p.add_argument("--ping")
    p.add_argument("--cafile")
    args = p.parse_args()
    if args.ping:
        try:
            sys.exit(ping(args))
        except (OSError, ssl.SSLError, http.client.HTTPException):
            sys.exit(1)
    if not (args.seed and args.cert and args.key):
        p.error("--seed, --cert and --key are required")
    serve(args)


if __name__ == "__main__":
    main()
