/*
 * Gson object constructor returning a new, empty TreeSet, ordered by its elements' natural
 * ordering.
 */
package gson.constructor;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeSet;

public final class TreeSetConstructor implements ObjectConstructor<Object> {
	
	@Override
    public final Object construct() {
      return new TreeSet<>();
    }
}
