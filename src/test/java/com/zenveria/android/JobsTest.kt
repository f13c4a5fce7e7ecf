/*
 * Runs under Robolectric and checks three things: GridThumbnailImageView measures square from its
 * width, HidingEditText hides and tells its listener only on back, and NavigationDrawerViewModel's
 * drawer items follow the default content source. The load helper builds each view model and waits
 * for its items.
 */
package com.zenveria.android

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.View.MeasureSpec
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zenveria.android.StandInContentSource.Login
import com.zenveria.android.pieces.navigation.NavigationDrawerItem
import com.zenveria.android.ui.widget.GridThumbnailImageView
import com.zenveria.android.ui.widget.HidingEditText
import com.zenveria.android.viewmodel.NavigationDrawerViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    /**
     * Robolectric has already run this application's onCreate, so the component exists for
     * injection.
     */
    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun thumbnailIsMeasuredSquare() {
        val view = GridThumbnailImageView(application)
        // Width is exactly 200 and height at most 50, so an expected 200 by 200 means the height
        // copies the width past its own bound.
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50, MeasureSpec.AT_MOST))
        assertEquals(listOf(200, 200), listOf(view.measuredWidth, view.measuredHeight))
    }

    @Test
    fun backHidesTheFieldAndTellsTheListener() {
        val field = HidingEditText(application)
        var told = 0
        field.setOnBackEditListener { told++ }
        // A non-back key must leave the listener untold, the field visible and its text empty.
        field.onKeyPreIme(KeyEvent.KEYCODE_A, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        assertEquals(listOf(0, View.VISIBLE, ""), listOf(told, field.visibility, "${field.text}"))
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(listOf(1, View.GONE), listOf(told, field.visibility))
    }

    /**
     * Without a source the view model keeps the manager it already has; with one, slug picks the
     * default, so "none" leaves no default source.
     */
    private fun load(source: StandInContentSource? = null, slug: String = "other"): List<NavigationDrawerItem> {
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(NavigationDrawerViewModel::class.java)
        if (source != null) viewModel.contentSourceManager = BaseContentSourceManager(mapOf("other" to source), slug)
        val items = viewModel.navigationItems
        // Items may come later, so this polls up to 1000 times, sleeping 10 ms and running pending
        // main-looper work each round; the !! fails if no items came.
        for (i in 1..1000) {
            if (items.value != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return items.value!!
    }

    @Test
    fun startedAppInjectsTheViewModelAndLoadsTheDrawer() {
        assertEquals(Zenveria::class.java, application.javaClass)
        val items = load()
        assertEquals(listOf("workspaces", null, "my_collections", "new_collection", null, "settings", "log_in", "exit"), items.map { it.key })
        assertEquals(listOf("Workspaces", "Collections", "My collections", "New collection", null, "Settings", "Log in", "Exit"), items.map { it.title })
        assertEquals(R.layout.navigation_item_divider_view, items[4].layoutId)
    }

    @Test
    fun drawerFollowsTheDefaultSource() {
        val shown = DeviceSettings(true)
        fun keys(source: StandInContentSource, slug: String = "other") = load(source, slug).map { it.key }
        // Null device settings make the load fail, which drops the collections entries but keeps
        // workspaces; a default slug with no source leaves only settings and exit.
        assertEquals(listOf("workspaces", "settings", "log_in", "exit"), keys(StandInContentSource(true, true, null, Login.ACCOUNTS, null)))
        assertEquals(listOf("settings", "log_out", "exit"), keys(StandInContentSource(false, false, shown, Login.ACCOUNTS, "ann")))
        assertEquals(listOf("settings", "exit"), keys(StandInContentSource(false, false, shown, Login.NONE, null)))
        assertEquals(listOf("settings", "exit"), keys(StandInContentSource(true, true, shown, Login.SOURCE, null), "none"))
    }
}
