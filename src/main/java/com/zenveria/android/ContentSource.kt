package com.zenveria.android

/** A content server: what it supports, who may sign in or out of it, and its device settings. */
interface ContentSource {
    val supportsWorkspaces: Boolean
    fun isSupportsCollections(): Boolean
    fun canLoginUser(accountName: String?): Boolean
    fun canLogoutUser(accountName: String?): Boolean
    fun canLoginSource(): Boolean
    fun canLogoutSource(): Boolean
    fun suggestActiveUserName(): SuggestedUserName
    /** Throws when the device settings can't be loaded. */
    fun loadDeviceSettings(): DeviceSettings
}

/** accountName is null when nobody is signed in. */
data class SuggestedUserName(val accountName: String?)
