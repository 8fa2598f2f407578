/*
 * BindingHolder subtype fixed to a list of ScenarioCreate items.
 */
package unnamed

import com.tellevia.talky.bean.ScenarioCreate

class ScenarioCreateListType : BindingHolder<List<ScenarioCreate>>()
