/*
 * Declares a generic interface with type parameter V and no members.
 */
package c7;

public interface a_2<V> {
}
