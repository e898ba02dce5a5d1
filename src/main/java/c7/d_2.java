/*
 * Declares d_2 as a generic subtype of a_2 that adds no members.
 */
package c7;

public interface d_2<V> extends a_2<V> {}
