/*
 * Maps each kind of order to an optional numeric type code, an icon drawable and a label string.
 * Each kind is a data object, so each is a singleton with a readable toString and value equality,
 * and a when over OrderType can be exhaustive. The codes run from 1 to 25 but skip 4 and 24.
 */
package unnamed

import com.funnyai.chatplay.R

/**
 * typeCode is null only for All. Every other kind has a positive code, except Default, which has
 * -1.
 */
sealed class OrderType(val typeCode: Int?, val iconRes: Int, val labelRes: Int) {
    data object All : OrderType(null, R.drawable.order_default, R.string.all)
    data object Sign : OrderType(1, R.drawable.order_sign, R.string.check_in)
    data object Recharge : OrderType(2, R.drawable.order_recharge, R.string.recharge)
    data object Chat : OrderType(3, R.drawable.order_chat, R.string.chat)
    data object VipRechargeGet : OrderType(5, R.drawable.order_vip, R.string.buy_vip)
    data object BuyCard : OrderType(6, R.drawable.order_buy, R.string.buy_image)
    data object Unsubscribe : OrderType(7, R.drawable.order_unsubscribe, R.string.unsubscribe)
    data object SignInAd : OrderType(8, R.drawable.order_sign_ad, R.string.sign_in_ad)
    data object InAppAd : OrderType(9, R.drawable.order_inapp_ad, R.string.in_app_ad)
    /**
     * Shares its icon with InAppAd, so only the label tells the two apart.
     */
    data object WalletAd : OrderType(10, R.drawable.order_inapp_ad, R.string.wallet_ad)
    data object ChatAd : OrderType(11, R.drawable.order_chat_ad, R.string.chat_ad)
    data object Share : OrderType(12, R.drawable.order_share, R.string.share)
    data object PlatformGive : OrderType(13, R.drawable.order_gift, R.string.gift)
    data object CreateRole : OrderType(14, R.drawable.order_create, R.string.create_char)
    data object ModifyRole : OrderType(15, R.drawable.order_update_role, R.string.update_char)
    data object GenImage : OrderType(16, R.drawable.order_gen, R.string.gen_image)
    data object RestoreGenImage : OrderType(17, R.drawable.order_restore_image, R.string.restore_gen)
    data object Review : OrderType(18, R.drawable.order_review, R.string.review)
    data object Invite : OrderType(19, R.drawable.order_invite, R.string.invite_friends)
    data object InviteGet : OrderType(20, R.drawable.order_relation, R.string.invite_ship)
    data object SmartGenerate : OrderType(21, R.drawable.order_smart, R.string.ai_create_char)
    data object DownloadHistory : OrderType(22, R.drawable.order_download, R.string.chat_download)
    data object UnlockScene : OrderType(23, R.drawable.order_scene_unlock, R.string.unlock_scene_title)
    data object UnlockGroupCard : OrderType(25, R.drawable.order_group_unlock, R.string.unlock_group_card)
    /**
     * Uses code -1 with the unknown label and the same icon as All.
     */
    data object Default : OrderType(-1, R.drawable.order_default, R.string.unknown)
}
