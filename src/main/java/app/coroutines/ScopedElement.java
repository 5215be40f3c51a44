/*
 * Interface extending Ba.g_2 that adds no members of its own.
 */
package app.coroutines;

public interface ScopedElement extends Ba.g_2 {
}
