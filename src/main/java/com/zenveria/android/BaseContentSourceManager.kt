package com.zenveria.android

import java.util.concurrent.CompletableFuture

/** The content sources by slug, and the one used by default. */
class BaseContentSourceManager(val contentSources: Map<String, ContentSource>, val defaultContentSourceSlug: String) {

    val defaultContentSource: ContentSource?
        get() = contentSources[defaultContentSourceSlug]

    /** Loads on the common pool, not on the caller's executor; get() throws when the load fails. */
    fun getDeviceSettings(slug: String) = CompletableFuture.supplyAsync { lazyOf(contentSources.getValue(slug).loadDeviceSettings()) }
}
