/*
 * Feeds a RecyclerView grid of shop entries grouped into titled sections, and lets the user
 * long-press an entry to drag it to a new place. Four lists back the sections. getItemViewType and
 * getItemCount build a flat row layout from their sizes and from whether App has a current user
 * id, and onBindViewHolder maps each row back to a list index by subtracting the same offsets.
 * onItemMove carries drag moves into the lists and notifies the adapter. Drag visuals go to an
 * optional OnItemDragCallback, and clicks go to an OnItemClickListener.
 */
package com.obdenix.uubaoku.module.xiukeshop.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obdenix.uubaoku.R
import com.obdenix.uubaoku.listener.ItemTouchStateListener
import com.obdenix.uubaoku.listener.OnItemDragListener
import com.obdenix.uubaoku.loader.GlobalConfigHolder
import com.obdenix.uubaoku.misc.App
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean

class ShowkerPanelAdapter : RecyclerView.Adapter<ShowkerPanelAdapter.TextViewHolder>, OnItemDragListener {

    private val tag = ShowkerPanelAdapter::class.java.canonicalName
    /**
     * Passed to each draggable holder when it is created, so replacing it later reaches only
     * holders created afterwards, plus onItemDraw, which reads the field on every call.
     */
    private var dragCallback: OnItemDragCallback? = null
    /**
     * Read when a click happens, not at bind time, so it may be set or replaced after items are
     * bound; while it is null, clicks do nothing.
     */
    private var clickListener: OnItemClickListener? = null
    /**
     * The constructor stores the caller's lists themselves, so reorders made by onItemMove show up
     * in the caller's lists, and outside changes need a notify call. The sizes of these lists are
     * the offsets that every position computation below depends on.
     */
    private var browserItems = ArrayList<ShowkerShopBean.ListBean>()
    private var nearbyItems = ArrayList<ShowkerShopBean.ListBean>()
    private var favoriteItems = ArrayList<ShowkerShopBean.ListBean>()
    private var hotItems = ArrayList<ShowkerShopBean.ListBean>()
    /**
     * Started from the long click of each content entry that is not "more"; while this is null,
     * long clicks are consumed but start no drag.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Leaves all four lists empty. With a user id that gives four rows, the four titles at
     * positions 0 to 3; without one it gives a single browser title row.
     */
    constructor()

    constructor(browserItems: ArrayList<ShowkerShopBean.ListBean>,
                nearbyItems: ArrayList<ShowkerShopBean.ListBean>,
                favoriteItems: ArrayList<ShowkerShopBean.ListBean>,
                hotItems: ArrayList<ShowkerShopBean.ListBean>,
                itemTouchHelper: ItemTouchHelper?) : this() {
        this.browserItems = browserItems
        this.nearbyItems = nearbyItems
        this.favoriteItems = favoriteItems
        this.hotItems = hotItems
        this.itemTouchHelper = itemTouchHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        var holder: TextViewHolder
        // Title types share one layout and content types share another; the else branch builds hot
        // content holders, and also holders for any type not listed in the companion object.
        when (viewType) {
            VIEW_TYPE_BROWSER_TITLE -> {
                val titleView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_panel_grid_title, parent, false)
                holder = BrowserTitleViewHolder(titleView)
            }
            VIEW_TYPE_BROWSER_CONTENT -> {
                val contentView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_panel_grid_content, parent, false)
                holder = BrowserViewHolder(contentView, dragCallback)
            }
            VIEW_TYPE_NEARBY_TITLE -> {
                val titleView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_panel_grid_title, parent, false)
                holder = NearbyTitleViewHolder(titleView)
            }
            VIEW_TYPE_NEARBY_CONTENT -> {
                val contentView =  LayoutInflater.from(parent.context).inflate(R.layout.item_home_panel_grid_content, parent, false)
                holder = NearbyViewHolder(contentView, dragCallback)
            }
            VIEW_TYPE_PINNED_TITLE -> {
                val titleView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_panel_grid_title, parent, false)
                holder = PinnedTitleViewHolder(titleView)
            }
            VIEW_TYPE_FOVARITE_CONTENT -> {
                val contentView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_panel_grid_content, parent, false)
                holder = FavoriteViewHolder(contentView, dragCallback)
            }
            VIEW_TYPE_HOT_TITLE -> {
                val titleView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_panel_grid_title, parent, false)
                holder = HotTitleViewHolder(titleView)
            }
            else -> {
                val contentView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_panel_grid_content, parent, false)
                holder = HotViewHolder(contentView, dragCallback)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        // Keeps RecyclerView from reusing this holder for another position. Binding never resets
        // the name text, the long-click listener or the title visibility, on early returns or for
        // "more" entries, so reuse could carry that state to other rows.
        holder.setIsRecyclable(false)
        if (holder is BrowserTitleViewHolder) {
            holder.nameView.text = "最近浏览"
        } else if (holder is BrowserViewHolder) {
            if (browserItems.isEmpty() || position < 0) {
                return
            }
            // Browser entries start at position 1, after their title, so position 3 reads
            // browserItems[2].
            val contentPosition = position - 1
            if (contentPosition < 0 || contentPosition > browserItems.size) {
                return
            }
            val item = browserItems[contentPosition]
            // The position is read from the holder at click time, so it follows later moves.
            holder.itemView.setOnClickListener {
                clickListener?.onItemClick(holder.adapterPosition, item)
            }
            // A "more" entry gets only its image and cannot start a drag; every other entry gets a
            // long click that starts a drag, its name, and a logo loaded from logoUrl.
            if (item.isMore) {
                holder.logoView.setBackgroundResource(R.drawable.img_showker_more)
            } else {
                holder.itemView.setOnLongClickListener {
                    itemTouchHelper?.startDrag(holder)
                    true
                }
                holder.nameView.text = item.xiukeName
                loadLogo(holder.logoView, item.logoUrl)
            }
        } else if (holder is HotTitleViewHolder) {
            holder.nameView.text = "热门秀场"
        } else if (holder is HotViewHolder) {
            // Hot positions follow the layout chosen in getItemViewType: with no user id the hot
            // title sits at 0, so position 1 reads hotItems[0].
            if (TextUtils.isEmpty(App.getInstance().currentUserId)) {
                if (hotItems.isEmpty() || position < 0) {
                    return
                }
                val hotPosition = position - 1
                if (hotPosition < 0 || hotPosition > hotItems.size) {
                    return
                }
                val item = hotItems[hotPosition]
                // Unlike the other sections, this reports the position captured at bind time
                // rather than the holder's current adapter position.
                holder.itemView.setOnClickListener {
                    clickListener?.onItemClick(position, item)
                }
                if (item.isMore) {
                    holder.logoView.setBackgroundResource(R.drawable.img_showker_more)
                } else {
                    holder.itemView.setOnLongClickListener {
                        itemTouchHelper?.startDrag(holder)
                        true
                    }
                    holder.nameView.text = item.xiukeName
                    loadLogo(holder.logoView, item.logoUrl)
                }
            } else {
                if (hotItems.isEmpty() || position < 0) {
                    return
                }
                // With a user id the hot section follows the browser title, B browser entries and
                // its own title; with 3 browser items, position 5 gives 5 - 3 - 2 = 0.
                val hotPosition = position - browserItems.size - 2
                if (hotPosition < 0 || hotPosition > hotItems.size) {
                    return
                }
                val item = hotItems[hotPosition]
                holder.itemView.setOnClickListener {
                    clickListener?.onItemClick(position, item)
                }
                if (item.isMore) {
                    holder.logoView.setBackgroundResource(R.drawable.img_showker_more)
                } else {
                    holder.itemView.setOnLongClickListener {
                        itemTouchHelper?.startDrag(holder)
                        true
                    }
                    holder.nameView.text = item.xiukeName
                    loadLogo(holder.logoView, item.logoUrl)
                }
            }
        } else if (holder is NearbyTitleViewHolder) {
            // An empty nearby list keeps the title row but hides its text.
            if (nearbyItems.isEmpty() || position < 0) {
                holder.nameView.visibility = View.GONE
                return
            }
            holder.nameView.text = "附近秀场"
        } else if (holder is NearbyViewHolder) {
            if (nearbyItems.isEmpty() || position < 0) {
                return
            }
            // Nearby entries follow the browser title and items, the hot title and items, and the
            // nearby title; with 3 browser and 2 hot items the first entry sits at 8, giving 8 - 3
            // - 2 - 3 = 0.
            val contentPosition = position - browserItems.size - hotItems.size - 3
            if (contentPosition < 0 || contentPosition > nearbyItems.size) {
                return
            }
            val item = nearbyItems[contentPosition]
            holder.itemView.setOnClickListener {
                clickListener?.onItemClick(holder.adapterPosition, item)
            }
            if (item.isMore) {
                holder.logoView.setBackgroundResource(R.drawable.img_showker_more)
            } else {
                holder.itemView.setOnLongClickListener {
                    itemTouchHelper?.startDrag(holder)
                    true
                }
                holder.nameView.text = item.xiukeName
                loadLogo(holder.logoView, item.logoUrl)
            }
        } else if (holder is PinnedTitleViewHolder) {
            holder.nameView.text = "我的钉住"
        } else if (holder is FavoriteViewHolder) {
            if (favoriteItems.isEmpty() || position < 0) {
                return
            }
            // Favorites come after the three other sections and four titles, so with 3 browser, 1
            // nearby and 2 hot items, position 10 reads favoriteItems[10 - 3 - 1 - 2 - 4] =
            // favoriteItems[0].
            val contentPosition = position - browserItems.size - nearbyItems.size - hotItems.size - 4
            if (contentPosition < 0 || contentPosition > favoriteItems.size) {
                return
            }
            val item = favoriteItems[contentPosition]
            holder.itemView.setOnClickListener {
                clickListener?.onItemClick(holder.adapterPosition, item)
            }
            if (item.isMore) {
                holder.logoView.setBackgroundResource(R.drawable.img_showker_more)
            } else {
                holder.itemView.setOnLongClickListener {
                    itemTouchHelper?.startDrag(holder)
                    true
                }
                holder.nameView.text = item.xiukeName
                loadLogo(holder.logoView, item.logoUrl)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // True when App has no current user id. That case shows only the hot section, or only the
        // browser title when hotItems is empty, because getItemCount then returns 1.
        val user = TextUtils.isEmpty(App.getInstance().currentUserId)
        if(user) {
            return if (hotItems.isEmpty()){
                when (position) {
                    0 -> VIEW_TYPE_BROWSER_TITLE
                    in 1..browserItems.size -> VIEW_TYPE_BROWSER_CONTENT
                    browserItems.size + 1 -> VIEW_TYPE_NEARBY_TITLE
                    in browserItems.size + 2..browserItems.size + nearbyItems.size + 1 -> VIEW_TYPE_NEARBY_CONTENT
                    browserItems.size + nearbyItems.size + 2 -> VIEW_TYPE_PINNED_TITLE
                    else -> VIEW_TYPE_FOVARITE_CONTENT
                }
            } else {
                when (position) {
                    0 -> VIEW_TYPE_HOT_TITLE
                    else -> VIEW_TYPE_HOT_CONTENT
                }
            }
        } else {
            // Logged-in order is browser, hot, nearby, then the pinned title with favorites. With
            // 2 browser, 1 hot, 1 nearby and 1 favorite item, the rows are: 0 browser title, 1-2
            // browser, 3 hot title, 4 hot, 5 nearby title, 6 nearby, 7 pinned title, 8 favorite.
            return when (position) {
                0 -> VIEW_TYPE_BROWSER_TITLE
                in 1..browserItems.size -> VIEW_TYPE_BROWSER_CONTENT
                browserItems.size + 1 -> VIEW_TYPE_HOT_TITLE
                in browserItems.size + 2..browserItems.size + hotItems.size + 1 -> VIEW_TYPE_HOT_CONTENT
                browserItems.size + hotItems.size + 2 -> VIEW_TYPE_NEARBY_TITLE
                in browserItems.size + hotItems.size + 3..browserItems.size + nearbyItems.size + hotItems.size + 2 -> VIEW_TYPE_NEARBY_CONTENT
                browserItems.size + nearbyItems.size + hotItems.size + 3 -> VIEW_TYPE_PINNED_TITLE
                else -> VIEW_TYPE_FOVARITE_CONTENT
            }
        }
    }

    /**
     * Must agree with getItemViewType: one row per item plus the titles, which number four with a
     * user id and one without.
     */
    override fun getItemCount(): Int {
        val user = TextUtils.isEmpty(App.getInstance().currentUserId)
        return if(user) {
            hotItems.size + 1
        } else {
            browserItems.size + hotItems.size + nearbyItems.size + favoriteItems.size + 4
        }
    }

    /**
     * Receives adapter positions during a drag. Both types are read before any list changes, so
     * both positions are classified by the layout as it stands now.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val fromItemViewType = getItemViewType(fromPosition)
        val toItemViewType = getItemViewType(toPosition)
        when (fromItemViewType) {
            VIEW_TYPE_BROWSER_CONTENT -> {
                val toViewPosition = toPosition - 1
                if (toViewPosition == browserItems.size - 1) {   //最后一个是more不能移动
                    return
                }
                // Browser entries reorder only within their own section; a drop over another type
                // changes nothing. Example: dragging from position 1 to 3 removes browserItems[0]
                // and reinserts it at index 2.
                if (toItemViewType == fromItemViewType) {
                    val item = browserItems.removeAt(fromPosition - 1)
                    browserItems.add(toViewPosition, item)
                    notifyItemMoved(fromPosition, toPosition)
                }
            }
            VIEW_TYPE_NEARBY_CONTENT -> {
                if (toPosition - (browserItems.size + hotItems.size + 3) == nearbyItems.size - 1) {   //最后一个是more不能移动
                    return
                }
                // The item is removed before the target type is checked, so each branch must put
                // it back somewhere to keep the lists in step with the rows.
                val item = nearbyItems.removeAt(fromPosition - (browserItems.size + hotItems.size + 3))
                if (toItemViewType == fromItemViewType) {
                    nearbyItems.add(toPosition - (browserItems.size + hotItems.size + 3), item)
                    notifyItemMoved(fromPosition, toPosition)
                } else if (toItemViewType == VIEW_TYPE_BROWSER_CONTENT) {
                    browserItems.add(toPosition - 1, item)
                    notifyItemMoved(fromPosition, toPosition)
                } else {
                    // Any other target puts the item back at its old index without a notify call,
                    // so nothing moves on screen.
                    nearbyItems.add(fromPosition - (browserItems.size + hotItems.size + 3), item)
                }
            }
            VIEW_TYPE_FOVARITE_CONTENT -> {
                if (toPosition - (browserItems.size + nearbyItems.size + hotItems.size + 4) == favoriteItems.size - 1) {   //最后一个是more不能移动
                    return
                }
                // Same remove-then-reinsert pattern as the nearby case, except that favorites move
                // only within their own section; any other target restores the item at its old
                // index.
                val item = favoriteItems.removeAt(fromPosition - (browserItems.size + nearbyItems.size + hotItems.size + 4))
                if (toItemViewType == fromItemViewType) {
                    favoriteItems.add(toPosition - (browserItems.size + nearbyItems.size + hotItems.size + 4), item)
                    notifyItemMoved(fromPosition, toPosition)
                } else {
                    favoriteItems.add(fromPosition - (browserItems.size + nearbyItems.size + hotItems.size + 4), item)
                }
            }
            VIEW_TYPE_HOT_CONTENT -> {
                // hot items are not reordered
                val toViewPosition = toPosition - 1
                val lastHotIndex = hotItems.size - 1
            }
        }
    }

    /**
     * Forwards the drag drawing offsets to whatever drag callback is set when the call arrives.
     */
    override fun onItemDraw(viewHolder: RecyclerView.ViewHolder, isCurrentlyActive: Boolean, dX: Float, dY: Float) {
        dragCallback?.onItemDrawn(viewHolder, isCurrentlyActive, dX, dY)
    }

    /**
     * Gets the loader from GlobalConfigHolder for the view's context and loads the URL into the
     * view.
     */
    private fun loadLogo(imageView: ImageView, url: String) {
        GlobalConfigHolder
                .getGlobalConfig(imageView.context)
                .load(url)
                .into(imageView)
    }

    /**
     * Base holder for every row; the cast throws if the inflated layout lacks a TextView with id
     * textName, which both layouts used above must provide.
     */
    open class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById<View>(R.id.textName) as TextView
    }

    /**
     * Holder for content rows: adds the logo view and, as an ItemTouchStateListener, the lift and
     * drop visuals of a drag. Its callback is fixed when the holder is created.
     */
    open class DraggableImageViewHolder(view: View, private val dragCallback: OnItemDragCallback?) : TextViewHolder(view), ItemTouchStateListener {
        val logoView: ImageView = view.findViewById<View>(R.id.imageLogo) as ImageView

        /**
         * Lift: hides the name and tells the callback the drag began, then grows the row to 1.3x
         * while fading it to 0.6 alpha over 100 ms.
         */
        override fun onItemSelected() {
            nameView.visibility = View.INVISIBLE
            dragCallback?.onItemDragStateChanged(this, true)
            val scaleXAnimator = ObjectAnimator.ofFloat(itemView, "scaleX", 1f, 1.3f)
            val scaleYAnimator = ObjectAnimator.ofFloat(itemView, "scaleY", 1f, 1.3f)
            val alphaAnimator = ObjectAnimator.ofFloat(itemView, "alpha", 1f, 0.6f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
            animatorSet.duration = 100
            animatorSet.start()
        }

        /**
         * Drop: restores the name and notifies the callback, then animates back from the lifted
         * values to normal over 300 ms. The start values assume onItemSelected ran first.
         */
        override fun onItemClear() {
            nameView.visibility = View.VISIBLE
            dragCallback?.onItemDragStateChanged(this, false)

            val scaleXAnimator = ObjectAnimator.ofFloat(itemView, "scaleX", 1.3f, 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(itemView, "scaleY", 1.3f, 1f)
            val alphaAnimator = ObjectAnimator.ofFloat(itemView, "alpha", 0.6f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
            animatorSet.duration = 300
            animatorSet.start()
        }
    }

    open class BrowserTitleViewHolder(view: View) : TextViewHolder(view)

    open class BrowserViewHolder(view: View, dragCallback: OnItemDragCallback?) : DraggableImageViewHolder(view, dragCallback)

    open class NearbyTitleViewHolder(view: View) : TextViewHolder(view)

    open class NearbyViewHolder(view: View, dragCallback: OnItemDragCallback?) : DraggableImageViewHolder(view, dragCallback)

    open class PinnedTitleViewHolder(view: View) : TextViewHolder(view)

    open class FavoriteViewHolder(view: View, dragCallback: OnItemDragCallback?) : DraggableImageViewHolder(view, dragCallback)

    open class HotTitleViewHolder(view: View) : TextViewHolder(view)

    open class HotViewHolder(view: View, dragCallback: OnItemDragCallback?) : DraggableImageViewHolder(view, dragCallback)

    /**
     * onItemDragStateChanged is called by draggable holders when a drag starts or ends, and
     * onItemDrawn is called through onItemDraw.
     */
    interface OnItemDragCallback {
        fun onItemDragStateChanged(viewHolder: RecyclerView.ViewHolder, isCurrentlyActive: Boolean)

        fun onItemDrawn(viewHolder: RecyclerView.ViewHolder, isCurrentlyActive: Boolean, dX: Float, dY: Float)
    }

    /**
     * Receives the bound item and a position. That position is the holder's current adapter
     * position for the browser, nearby and favorite sections, and the bind-time position for hot
     * items.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, item: ShowkerShopBean.ListBean)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        clickListener = onItemClickListener
    }

    /**
     * Set this before the RecyclerView creates holders; holders created earlier keep the old
     * value.
     */
    fun setOnItemDragCallback(onItemDragCallback: OnItemDragCallback) {
        dragCallback = onItemDragCallback
    }
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder. Only their
     * being distinct matters, since rows are classified by position ranges.
     */
    companion object {
        const val VIEW_TYPE_BROWSER_TITLE = 0
        const val VIEW_TYPE_BROWSER_CONTENT = 1
        const val VIEW_TYPE_NEARBY_TITLE = 2
        const val VIEW_TYPE_NEARBY_CONTENT = 3
        const val VIEW_TYPE_PINNED_TITLE = 4
        const val VIEW_TYPE_FOVARITE_CONTENT = 5
        const val VIEW_TYPE_HOT_TITLE = 6
        const val VIEW_TYPE_HOT_CONTENT = 7
    }
}
