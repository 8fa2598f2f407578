/*
 * Subclassing keeps the List<String> type argument available at runtime for TypeReference.
 */
package unnamed

class StringListType : TypeReference<List<String>>()
