package com.norvarel.framework.core.service;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the implementation of a service that the host app registers in
 * META-INF/services/&lt;interface name&gt;.
 */
public class QKServiceManager {

    /**
     * @return the first registered implementation, or null when there is none
     */
    public static <T> T get(Class<T> service) {
        // Each call builds a new ServiceLoader and so creates a new instance. Callers that want
        // one shared object must keep the result.
        Iterator<T> implementations = ServiceLoader.load(service).iterator();
        return implementations.hasNext() ? implementations.next() : null;
    }
}
