/*
 * Process-wide singleton mapping route strings to ValueHolder wrappers in a ConcurrentHashMap, so
 * threads can add entries concurrently.
 */
package com.norvarel.qukan;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ValueStore {
    private final Map<String, ValueHolder> entries;

    private ValueStore() {
        this.entries = new ConcurrentHashMap<>();
    }

    public static ValueStore getInstance() {
        return SingletonHolder.instance;
    }

    public void put(String route, String redirectRoute) {

        // Replaces any entry for the same route; a null route throws, since ConcurrentHashMap
        // rejects null keys, but a null redirectRoute is allowed inside the holder.
        this.entries.put(route, new ValueHolder(redirectRoute));
    }

    /**
     * The instance is created on the first getInstance call, and class initialisation makes that
     * creation thread-safe.
     */
    private static class SingletonHolder {
        private static final ValueStore instance = new ValueStore();
    }

    public static class ValueHolder {
        public String value;

        ValueHolder(String value) {
            this.value = value;
        }
    }
}
