/*
 * Specializes TypeContract with Outcome fixed as its second type argument.
 */
package unnamed;

public interface OutcomeContract<T> extends TypeContract<T, Outcome> {}
