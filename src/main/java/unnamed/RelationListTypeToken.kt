/*
 * Captures the generic type List<RelationParams> through a TypeHolder subclass.
 */
package unnamed

import com.tellevia.talky.bean.group.RelationParams

class RelationListTypeToken : TypeHolder<List<RelationParams>>()
