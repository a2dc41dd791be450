/*
 * Delivers published events to subscribers registered per event class. It keeps two registries:
 * regular subscribers, each triggered in its own coroutine on BrazeCoroutineScope, and trigger
 * subscribers, called directly on the publishing thread. If a publish reaches neither registry,
 * its non-null message becomes the single pending event for that class and replaces any earlier
 * one; NoMatchingTriggerEvent is the one class never kept. Adding a subscriber through subscribe
 * or subscribeTrigger republishes and removes that pending event. Nothing is delivered or cached
 * while the SDK reports itself disabled.
 */
package app.core

import com.braze.coroutine.BrazeCoroutineScope
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.events.NoMatchingTriggerEvent
import com.braze.support.BrazeLogger.Priority.I
import com.braze.support.BrazeLogger.Priority.V
import com.braze.support.BrazeLogger.brazelog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.launch

class EventBus(
    private val sdkEnablementProvider: SdkEnablementProvider
) : EventPublisher {

    private val subscriptionsByEvent: ConcurrentMap<Class<*>, CopyOnWriteArraySet<IEventSubscriber<*>>> =
        ConcurrentHashMap()
    private val triggerSubscriptions: ConcurrentMap<Class<*>, CopyOnWriteArraySet<IEventSubscriber<*>>> =
        ConcurrentHashMap()
    private val cachedEvents: ConcurrentMap<Class<*>, Any> = ConcurrentHashMap()
    private val subscriptionLock: ReentrantLock = ReentrantLock()
    private val triggerLock: ReentrantLock = ReentrantLock()
    private val cacheLock: ReentrantLock = ReentrantLock()

    /**
     * Returns the same set object cast to type T, so it relies on each set holding only
     * subscribers registered under that class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getTypedSubscribers(
        eventClass: Class<T>,
        subscriberList: CopyOnWriteArraySet<IEventSubscriber<*>>
    ): CopyOnWriteArraySet<IEventSubscriber<T>> {
        brazelog {
            "Triggering $eventClass on ${subscriberList.size} subscribers."
        }
        return subscriberList as CopyOnWriteArraySet<IEventSubscriber<T>>
    }

    /**
     * Removes the pending message before republishing it, so it is delivered at most once. publish
     * takes cacheLock again, which a ReentrantLock allows for the thread that holds it. If the SDK
     * is disabled then, the message is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> publishCachedEvent(eventClass: Class<T>) {
        cacheLock.withLock {
            if (!cachedEvents.containsKey(eventClass)) return@withLock
            brazelog(V) { "Publishing cached event for class: $eventClass" }
            val methodParam = cachedEvents.remove(eventClass) ?: return@withLock

            publish(methodParam as T, eventClass)
        }
    }

    private fun <T> addSubscriber(
        subscriber: IEventSubscriber<T>,
        eventClass: Class<T>,
        subscriptionMap: ConcurrentMap<Class<*>, CopyOnWriteArraySet<IEventSubscriber<*>>>
    ): Boolean {
        var subscribers = subscriptionMap[eventClass]
        if (subscribers == null) {
            subscribers = CopyOnWriteArraySet()
            // putIfAbsent keeps whichever set was stored first, so the subscriber always lands in
            // the set the map holds.
            val currentSubscribers = subscriptionMap.putIfAbsent(eventClass, subscribers)
            if (currentSubscribers != null) {
                subscribers = currentSubscribers
            }
        }
        // False for an equal subscriber already present, but the pending event is flushed either
        // way, with the caller's map lock still held.
        val success = subscribers.add(subscriber)
        publishCachedEvent(eventClass)
        return success
    }

    private fun <T> removeSubscriber(
        subscribers: CopyOnWriteArraySet<IEventSubscriber<*>>,
        subscriber: IEventSubscriber<T>
    ): Boolean {
        return subscribers.remove(subscriber)
    }

    /**
     * Pending cached events survive this, so a later subscriber can still receive one.
     */
    override fun clearAllSubscribers() {
        subscriptionLock.withLock {
            subscriptionsByEvent.clear()
        }
        triggerLock.withLock {
            triggerSubscriptions.clear()
        }
    }

    override fun <T> subscribe(eventClass: Class<T>, subscriber: IEventSubscriber<T>) {
        subscriptionLock.withLock {
            addSubscriber(subscriber, eventClass, subscriptionsByEvent)
        }
    }

    override fun <T> publish(message: T, eventClass: Class<T>) {
        if (sdkEnablementProvider.isSdkDisabled()) {
            brazelog {
                "SDK is disabled. Not publishing event class: $eventClass and message: $message"
            }
            return
        }
        brazelog { "$eventClass fired: $message" }

        var published = false
        // Launching returns at once, so publish does not wait for regular subscribers, and their
        // completion order is not fixed.
        subscriptionsByEvent[eventClass]?.let { subscribers ->
            getTypedSubscribers(eventClass, subscribers).forEach { subscriber ->
                BrazeCoroutineScope.launch {
                    subscriber.trigger(message)
                }
            }
            // If there are subscribers registered for this event, let's assume it was published
            if (subscribers.isNotEmpty()) {
                published = true
            }
        }
        // These run inline in set order, and an exception from one skips the rest and the caching
        // step.
        triggerSubscriptions[eventClass]?.let { subscribers ->
            getTypedSubscribers(eventClass, subscribers).forEach { subscriber ->
                subscriber.trigger(message)
            }
            // If there are subscribers registered for this event, let's assume it was published
            if (subscribers.isNotEmpty()) {
                published = true
            }
        }

        // Store last published event to notify new subscribers when they are added.
        // Except for NoMatchingTriggerEvents, which shouldn't be stored.
        if (!published && message != null) {
            if (eventClass == NoMatchingTriggerEvent::class.java) {
                brazelog(I) { "Event was published, but no subscribers were found. But not saving event for publishing later." +
                        " Event class: $eventClass"}
            } else {
                brazelog(I) { "Event was published, but no subscribers were found. Saving event for later publishing to a " +
                        "matching subscriber. Event class: $eventClass" }
                cacheLock.withLock {
                    cachedEvents[eventClass] = message
                }
            }
        }
    }

    /**
     * Drops a pending ContentCardsUpdatedEvent so the next subscriber for it gets nothing from the
     * cache.
     */
    fun clearCachedContentCardsEvent() {
        cacheLock.withLock {
            cachedEvents.remove(ContentCardsUpdatedEvent::class.java)
        }
    }

    override fun <T> subscribeTrigger(eventClass: Class<T>, subscriber: IEventSubscriber<T>): Boolean {
        triggerLock.withLock {
            return addSubscriber(subscriber, eventClass, triggerSubscriptions)
        }
    }

    /**
     * Searches only regular subscriptions and returns false when the class has no set or lacks the
     * subscriber; trigger subscriptions are removed only by clearAllSubscribers.
     */
    override fun <T> unsubscribe(eventClass: Class<T>, subscriber: IEventSubscriber<T>): Boolean {
        subscriptionLock.withLock {
            val subscribers = subscriptionsByEvent[eventClass] ?: return false
            return removeSubscriber(subscribers, subscriber)
        }
    }
}
