/*
 * Wraps a reflected Constructor and calls it with no arguments to make each new object, turning
 * reflection failures into runtime errors.
 */
package gson.constructor;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class NoArgsConstructor implements ObjectConstructor<Object> {

    public final Constructor constructor;

    public NoArgsConstructor(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public final Object construct() {
        try {
            // Constructor.newInstance accepts a null argument array the same as an empty one for a
            // constructor with no parameters.
            Object[] args = null;
            return constructor.newInstance(args);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown inside the constructor itself, so it becomes the direct
            // cause.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
