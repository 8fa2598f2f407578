/*
 * Binding holder for TalkDesign items that adds nothing beyond the type argument.
 */
package unnamed

import com.tellevia.talky.helper.TalkDesign

class TalkDesignHolder: BindingHolder<TalkDesign>()
