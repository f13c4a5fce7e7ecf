package com.zenveria.android

/**
 * Stand-in for the content server behind a content source, which can't be had here. It answers
 * from its own state; no device settings: loading them fails; no signed-in account: nobody.
 */
class StandInContentSource(
        override val supportsWorkspaces: Boolean,
        private val supportsCollections: Boolean,
        private val deviceSettings: DeviceSettings?,
        private val login: Login,
        private val signedInAccount: String?
) : ContentSource {

    /** Accounts sign in one by one, the whole source signs in, or neither. */
    enum class Login { ACCOUNTS, SOURCE, NONE }

    override fun isSupportsCollections() = supportsCollections
    override fun canLoginUser(accountName: String?) = login == Login.ACCOUNTS && signedInAccount == null
    override fun canLogoutUser(accountName: String?) = login == Login.ACCOUNTS && accountName != null && accountName == signedInAccount
    override fun canLoginSource() = login == Login.SOURCE && signedInAccount == null
    override fun canLogoutSource() = login == Login.SOURCE && signedInAccount != null
    override fun suggestActiveUserName() = SuggestedUserName(signedInAccount)
    override fun loadDeviceSettings() = deviceSettings ?: error("no device settings")
}
