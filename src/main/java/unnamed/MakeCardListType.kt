/*
 * Concrete subclass that fixes BindingHolder's type argument to List<MakeCard>.
 */
package unnamed

import com.tellevia.talky.bean.MakeCard

class MakeCardListType : BindingHolder<List<MakeCard>>()
