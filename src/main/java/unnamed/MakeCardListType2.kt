/*
 * BindingHolder subclass fixed to the List<MakeCard> type.
 */
package unnamed

import com.tellevia.talky.bean.MakeCard

class MakeCardListType2 : BindingHolder<List<MakeCard>>()
