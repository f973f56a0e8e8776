/*
 * Provides a static method that returns immediately without doing any work.
 */
package app.colorfilter;

public abstract class NoOpTasks {
    public static void doNothing() {
        // intentionally blank
    }
}
