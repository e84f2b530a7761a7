/*
 * Builds an empty EnumSet for a parameterized EnumSet type, taking the element enum class from the
 * first type argument.
 */
package gson.constructor;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetConstructor implements ObjectConstructor<Object> {

    /**
     * Holds the full EnumSet type, not the element type; construct extracts the element class from
     * it.
     */
    public final Type elementType;

    public EnumSetConstructor(Type elementType) {
        this.elementType = elementType;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Object construct() {
        Type type = this.elementType;
        // A raw EnumSet type carries no element class, so it is rejected with JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + this.elementType.toString());
        }

        Type elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
        // A type variable or wildcard argument, as in EnumSet<T>, is not a Class and is rejected
        // as well.
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + this.elementType.toString());
        }

        return (EnumSet.noneOf((Class) elementType));
    }
}
