package unnamed

import com.tellevia.talky.bean.Scenario

/**
 * Fixes BindingHolder's type argument to List<Scenario>.
 */
class ScenarioListType2 : BindingHolder<List<Scenario>>()
