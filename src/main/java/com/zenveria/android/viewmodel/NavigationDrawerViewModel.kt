/*
 * Builds the ordered list of navigation drawer entries for the default content source and exposes
 * it as LiveData. The list is built once, on the first read of navigationItems, which starts a
 * background load that posts the finished list. What appears depends on the source's workspace,
 * collection and login abilities and on its device settings.
 */
package com.zenveria.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenveria.android.BaseContentSourceManager
import com.zenveria.android.Zenveria
import com.zenveria.android.R
import com.zenveria.android.pieces.navigation.NavigationDrawerItem
import javax.inject.Inject

class NavigationDrawerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Filled by the component injection in init, which must run before loadNavigationItems reads
     * this field.
     */
    @Inject
    lateinit var contentSourceManager: BaseContentSourceManager

    /**
     * Loading starts only when this is first evaluated, and later reads return the same LiveData
     * without reloading.
     */
    private val navigationItemsData: MutableLiveData<List<NavigationDrawerItem>> by lazy {
        MutableLiveData<List<NavigationDrawerItem>>().also {
            loadNavigationItems()
        }
    }

    val navigationItems: LiveData<List<NavigationDrawerItem>>
        get() = navigationItemsData

    init {
        Zenveria.getComponent().inject(this)
    }

    private fun loadNavigationItems() {
        // The list is delivered with postValue rather than setValue, so it reaches observers no
        // matter which thread runs this block.
        Zenveria.executeAsync {
            val navigationItems = ArrayList<NavigationDrawerItem>()
            // A null default source makes this comparison false, so the workspaces entry is
            // skipped.
            if (contentSourceManager.defaultContentSource?.supportsWorkspaces == true) {
                navigationItems.add(NavigationDrawerItem(R.layout.navigation_drawer_item_view, getApplication<Application>().getString(R.string.navigation_drawer_workspaces), "workspaces", R.drawable.ic_grid_on_black_24dp))
            }
            // Collections are hidden if the device settings can't be loaded
            if (try {
                        // showCollections is checked first. Any exception, including the non-null
                        // assertion failing on a missing source, counts as false.
                        contentSourceManager.getDeviceSettings(contentSourceManager.defaultContentSourceSlug).get().value.showCollections() && contentSourceManager.defaultContentSource!!.isSupportsCollections()
                    } catch (e: Exception) {
                        false
                    }) {
                // The collections group is added as a whole: a label, two entries and a divider.
                navigationItems.add(NavigationDrawerItem(R.layout.navigation_drawer_label_view, getApplication<Application>().getString(R.string.navigation_drawer_collections)))
                navigationItems.add(NavigationDrawerItem(R.layout.navigation_drawer_item_view, getApplication<Application>().getString(R.string.navigation_drawer_my_collections), "my_collections", R.drawable.ic_list_black_24dp))
                navigationItems.add(NavigationDrawerItem(R.layout.navigation_drawer_item_view, getApplication<Application>().getString(R.string.navigation_drawer_new_collection), "new_collection", R.drawable.ic_add_black_24dp))
                navigationItems.add(NavigationDrawerItem(R.layout.navigation_item_divider_view))
            }
            navigationItems.add(NavigationDrawerItem(R.layout.navigation_drawer_item_view, getApplication<Application>().getString(R.string.navigation_drawer_settings), "settings", R.drawable.ic_settings_black_24dp))
            val contentSource = contentSourceManager.defaultContentSource
            if (contentSource != null) {
                // Log out takes precedence over log in, and if neither is allowed, no account
                // entry appears. For example, a source with no workspaces or collections that
                // allows logout gives Settings, Log out, Exit.
                if (contentSource.canLogoutUser(contentSource.suggestActiveUserName().accountName) || contentSource.canLogoutSource()) {
                    navigationItems.add(NavigationDrawerItem(R.layout.navigation_drawer_item_view, getApplication<Application>().getString(R.string.navigation_drawer_log_out), "log_out", R.drawable.ic_person_black_24dp))
                } else if (contentSource.canLoginUser(contentSource.suggestActiveUserName().accountName) || contentSource.canLoginSource()) {
                    navigationItems.add(NavigationDrawerItem(R.layout.navigation_drawer_item_view, getApplication<Application>().getString(R.string.navigation_drawer_log_in), "log_in", R.drawable.ic_person_black_24dp))
                }
            }
            // Exit is added on every path, so it is always the last entry.
            navigationItems.add(NavigationDrawerItem(R.layout.navigation_drawer_item_view, getApplication<Application>().getString(R.string.navigation_drawer_exit), "exit", R.drawable.ic_exit_to_app_black_24dp))
            navigationItemsData.postValue(navigationItems)
        }
    }
}
