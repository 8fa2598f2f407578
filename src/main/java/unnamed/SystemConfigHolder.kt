/*
 * BindingHolder specialised to SystemConfig, adding nothing of its own.
 */
package unnamed

import com.tellevia.talky.bean.SystemConfig

class SystemConfigHolder : BindingHolder<SystemConfig>() {
}
