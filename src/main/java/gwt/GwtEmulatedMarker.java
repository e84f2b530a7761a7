/*
 * Abstract class with no members, annotated GwtCompatible with emulated true.
 */
package gwt;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class GwtEmulatedMarker {
}
