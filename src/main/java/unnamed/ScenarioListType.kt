/*
 * Empty BindingHolder subclass that fixes its type argument to a list of Scenario.
 */
package unnamed

import com.tellevia.talky.bean.Scenario

class ScenarioListType : BindingHolder<List<Scenario>>() {}
