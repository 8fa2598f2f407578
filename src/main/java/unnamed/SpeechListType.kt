/*
 * Captures List<Speech> as BindingHolder's type for the Moshi adapter in SpeechLoadCoroutine.
 */
package unnamed

import com.tellevia.talky.bean.Speech

class SpeechListType : BindingHolder<List<Speech>>()
