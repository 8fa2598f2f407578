/*
 * Subclass of BindingHolder with its type argument fixed to List<LifeConfig>.
 */
package unnamed

import com.tellevia.talky.bean.LifeConfig

class LifeConfigListType : BindingHolder<List<LifeConfig>>()
