/*
 * Hooks a view holder implements to react when a drag selects or releases it.
 */
package com.obdenix.uubaoku.listener

interface ItemTouchStateListener {
	fun onItemSelected()
	fun onItemClear()
}
