package unnamed

enum class ShareStoryAssetType(override val type: String) : NamedItem {
    /**
     * The only entry; type holds this action string.
     */
    SHARE_STORY_ASSET("com.facebook.platform.action.request.SHARE_STORY");

    /** Id for this content type  */
    override val id = 20170417
}
