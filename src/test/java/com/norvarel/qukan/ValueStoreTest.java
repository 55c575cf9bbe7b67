/*
 * Checks that a second put under the same key replaces the first value, by reading ValueStore's
 * private entries map through reflection; renaming that field breaks the test.
 */
package com.norvarel.qukan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

public class ValueStoreTest {

    @Test
    public void laterPutReplacesTheRedirect() throws Exception {
        ValueStore.getInstance().put("/home", "/main");
        ValueStore.getInstance().put("/home", "/lobby");
        Field entries = ValueStore.class.getDeclaredField("entries");
        entries.setAccessible(true);
        Map<?, ?> map = (Map<?, ?>) entries.get(ValueStore.getInstance());
        assertEquals("/lobby", ((ValueStore.ValueHolder) map.get("/home")).value);
    }
}
