/*
 * Another MomentResult case with a MomentImage list, compared and hashed by that list.
 */
package unnamed

import com.tellevia.talky.bean.MomentImage

data class MomentShow(val moments: List<MomentImage>) : MomentResult()
