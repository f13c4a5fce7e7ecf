package com.zenveria.android

/** The settings that a content server keeps for this device. */
class DeviceSettings(private val collectionsShown: Boolean) {
    fun showCollections() = collectionsShown
}
