/*
 * A MomentResult case holding a MomentImage list; as a data class, it compares equal by that list.
 */
package unnamed

import com.tellevia.talky.bean.MomentImage

data class MomentOk(val moments: List<MomentImage>) : MomentResult()
