/*
 * Creates instances of a raw class through Gson's UnsafeAllocator, which allocates objects without
 * running any constructor. Any failure is rethrown as a RuntimeException that names the generic
 * type and suggests registering an InstanceCreator.
 */
package gson.constructor;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

public final class ClassInstanceConstructor implements ObjectConstructor<Object> {

    public final Class rawType;
    public final Type genericType;
    public final UnsafeAllocator allocator;

    public ClassInstanceConstructor(Class rawType, Type genericType) {
        this.rawType = rawType;
        this.genericType = genericType;
        // The allocator is created once for each constructor object and reused by every construct
        // call.
        allocator = UnsafeAllocator.create();
    }

    @Override
    public final Object construct() {
        try {
            return allocator.newInstance(rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + genericType + ". "
                    + "Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
