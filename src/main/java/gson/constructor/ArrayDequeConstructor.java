/*
 * Gson object constructor that yields a new, empty ArrayDeque on each construct call.
 */
package gson.constructor;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;

public final class ArrayDequeConstructor implements ObjectConstructor<Object> {

	@Override
	public final Object construct() {
		return new ArrayDeque<>();
	}
}
