package com.zenveria.android.pieces.navigation

/** A drawer entry: its layout, and for a selectable one its title, key and icon. */
data class NavigationDrawerItem(val layoutId: Int, val title: String? = null, val key: String? = null, val iconId: Int = 0)
