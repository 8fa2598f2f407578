package unnamed

import com.tellevia.talky.bean.LifeConfig
import com.tellevia.talky.bean.LifePrice

/** The lifetime-VIP offer: its product and price, and the perks listed on the VIP screens. */
object LifeState {
    var price: LifePrice? = null
        private set
    var configs: List<LifeConfig> = emptyList()

    val currentPrice get() = price
    val lifeList get() = configs

    fun savePrice(value: LifePrice?) {
        price = value
    }

    /** Fetches the VIP product (common/vip_product_id) and its perks (common/vip_page_info); a failure keeps what is known. */
    suspend fun load() {
        runCatching { ApiClients.primaryApi.getVipProductId()?.data?.let { savePrice(it) } }
        runCatching { ApiClients.primaryApi.getVipPageInfo()?.data?.let { configs = it } }
    }
}

typealias LifeStore = LifeState
typealias LifePriceManager = LifeState
