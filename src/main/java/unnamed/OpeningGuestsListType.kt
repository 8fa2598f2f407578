/*
 * Subclassing keeps the List<OpeningGuests> type argument available at runtime for TypeReference.
 */
package unnamed

import com.tellevia.talky.bean.group.OpeningGuests

class OpeningGuestsListType : TypeReference<List<OpeningGuests>>()
