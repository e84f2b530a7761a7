/*
 * Gson object constructor returning a fresh, empty LinkedHashMap, which keeps keys in insertion
 * order.
 */
package gson.constructor;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashMap;

public final class LinkedHashMapConstructor implements ObjectConstructor<Object> {
    @Override
    public final Object construct() {
        return new LinkedHashMap<>();
    }
}
