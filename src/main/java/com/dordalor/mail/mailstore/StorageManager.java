/*
 * Singleton that records which storage provider ids are unmounted and relays mount and unmount
 * events to registered listeners. StorageReceiver calls onMount and onUnmount, and other code asks
 * isReady. The unmounted set is guarded by the instance lock, while listeners are notified after
 * that lock is released.
 */
package com.dordalor.mail.mailstore;

import android.content.Context;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when storage is mounted or unmounted (fed by StorageReceiver) and knows
 * which storage is unmounted now.
 */
public class StorageManager {
    /** The storage of the local stores: the app's own database directory. */
    public static final String DEFAULT_PROVIDER_ID = "InternalStorage";

    public interface StorageListener {
        void onMount(String providerId);

        void onUnmount(String providerId);
    }

    private static StorageManager instance;

    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified without
     * disturbing the loop.
     */
    private final List<StorageListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> unmounted = new HashSet<>();

    /**
     * The context is not used; every call returns the same instance.
     */
    public static synchronized StorageManager getInstance(Context context) {
        if (instance == null) {
            instance = new StorageManager();
        }
        return instance;
    }

    public void addListener(StorageListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StorageListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean isReady(String providerId) {
        // Ids never reported unmounted count as ready, e.g. DEFAULT_PROVIDER_ID until an unmount
        // with that exact id arrives.
        return !unmounted.contains(providerId);
    }

    public void onMount(String providerId) {
        synchronized (this) {
            // The set changes before listeners run, so a listener calling isReady already sees the
            // new state.
            unmounted.remove(providerId);
        }
        for (StorageListener listener : listeners) {
            listener.onMount(providerId);
        }
    }

    public void onUnmount(String providerId) {
        synchronized (this) {
            unmounted.add(providerId);
        }
        for (StorageListener listener : listeners) {
            listener.onUnmount(providerId);
        }
    }
}
