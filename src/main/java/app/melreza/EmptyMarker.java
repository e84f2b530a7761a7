/*
 * Declares no members, so it carries nothing but its type.
 */
package app.melreza;

public class EmptyMarker {
}
