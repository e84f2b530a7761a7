/*
 * Reads the JVM's available processor count once, when the class initializes.
 */
package app.processors;

public final class Processors
{
	public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
