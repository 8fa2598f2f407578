/*
 * Marks a ParamHolder with two type parameters, P and Q, and declares no members.
 */
package unnamed

interface ParamPair<P, Q> : ParamHolder
