/*
 * Shows a set of live channels as pages of a ViewPager with a tab strip, built from the view
 * model's liveState stream. Each emitted LiveTopUiState goes through bindPageData. That method
 * compares it with what the nested LivePagerAdapter holds, then either swaps the item list
 * (releasing every page's player) or just moves to the tab and asks that page to prepare its
 * player. The adapter keeps weak references to instantiated pages keyed by position, so the
 * fragment can forward full-screen, weather and playback calls to the visible page. Shared state
 * (fullScreenMode, localType, started, dataLoaded) ties the lifecycle callbacks together. onAttach
 * must create autoRefreshManager before onCreate restores state into it, and the providers
 * registered in onCreateView must be unregistered in onDestroyView.
 */
package app.live

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.savedstate.SavedStateRegistry
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import analytics.Tracker2
import app.binding.ViewPagerScreenBinding
import app.util.AutoRefreshManager
import app.viewmodel.LiveUiState
import app.viewmodel.LiveTopUiState
import app.viewmodel.LiveTopViewModel
import app.views.CancelView
import views.LoadingView
import app.views.StatefulView
import app.views.WeatherView
import com.astuetz.PagerSlidingTabStrip
import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.R
import jp.or.evnedor.news.utils.AutoClearedValueKt.autoClearedValue
import jp.or.evnedor.news.views.custom.SingleColumnTableView
import news.ui.FragmentHost
import news.ui.TabSource
import java.lang.ref.WeakReference
import app.event.EventBus2
import app.event.RefreshEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Most host callbacks (full screen, weather, network error) are forwarded to the page cached for
 * the pager's current item, or to the activity when it implements StatefulView.
 */
class LiveFragment2 : Fragment(), TabSource, StatefulView, LoadingView, WeatherView, FragmentHost, ViewPager.OnPageChangeListener, SavedStateRegistry.SavedStateProvider {
    /**
     * Assigned in onCreateView; every method that touches views reads it, so those methods assume
     * the view currently exists.
     */
    private var binding by autoClearedValue<ViewPagerScreenBinding>(this)
    private val viewModel: LiveTopViewModel by viewModels { LiveTopViewModel.factory }
    /**
     * Set true by stopRefresh and false by exitFullScreen, saved by saveState and restored in
     * onCreate; onCreateView uses it to choose which mode the new view starts in.
     */
    private var fullScreenMode = false
    /**
     * Created in onCreateView and nulled in onDestroyView; the forwarding methods use ?. so calls
     * outside that window do nothing.
     */
    private var pagerAdapter: LivePagerAdapter? = null
    /**
     * Reset on every onStart, so only the first non-empty bind after a start does the initial page
     * selection and tab scroll.
     */
    private var dataLoaded = false
    private var subscriptions: CompositeDisposable? = null
    /**
     * Tab strip offset captured when paging goes idle; setFullScreen(false) writes it back because
     * the strip is GONE while full screen.
     */
    private var savedScrollX: Int = 0
    private lateinit var headerView: CancelView
    private lateinit var autoRefreshManager: AutoRefreshManager
    /**
     * True from onStart to onStop; deferred layout callbacks check it so a layout pass after
     * onStop neither reloads nor selects a page.
     */
    private var started = false
    /**
     * Comes from the "LocalType" argument, updateLocalType or showMessage and is passed to
     * loadLiveChannel; onPause clears it, so it only affects the next resume.
     */
    private var localType: String? = null
    private lateinit var tracker: Tracker2
    /**
     * Returns a fixed constant no matter which page is shown.
     */
    override fun getCurrentPosition(): Int = 2131689476

    /**
     * Because this is null, showNetworkError always falls through to the activity check.
     */
    override fun getContentFragment(): Fragment? = null

    override fun canGoBack(): Boolean {
        return false
    }

    /**
     * Called after every page selection and on resume; when the activity is a StatefulView it is
     * handed to autoRefreshManager.refreshIfNeeded, otherwise nothing happens.
     */
    override fun showNetworkError() {
        val child = contentFragment
        if (child is StatefulView) {
            child.showNetworkError()
        } else if (activity is StatefulView) {
            autoRefreshManager.refreshIfNeeded(activity as StatefulView)
        }
    }

    override fun isReady(): Boolean {
        return false
    }

    /**
     * Provider registered in onCreateView under this class's name; only the full-screen flag is
     * saved.
     */
    override fun saveState(): Bundle {
        val outState = Bundle()
        outState.putBoolean(FULL_SCREEN_MODE_KEY, fullScreenMode)
        return outState
    }

    /**
     * Runs in onCreate, before any view exists. On a fresh start nothing was saved, the lookup
     * yields null and the flag falls back to false. The second lookup needs autoRefreshManager,
     * which onAttach builds.
     */
    fun restoreState(){
        fullScreenMode = savedStateRegistry.consumeRestoredStateForKey(LiveFragment2::class.java.name)
            ?.getBoolean(FULL_SCREEN_MODE_KEY) ?: false

        // The key is the manager's runtime class name and must match the one used to register and
        // unregister it.
        val key = autoRefreshManager::class.java.name
        autoRefreshManager.restoreState(savedStateRegistry.consumeRestoredStateForKey(key))
    }

    /**
     * showEmpty turns the swipe indicator on and showContent turns it off; neither changes which
     * layout is visible.
     */
    override fun showEmpty() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun showContent() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun refresh() {}
    /**
     * Reloads the channel list with no local type after stamping the manager's update time, then
     * hides the swipe indicator straight away without waiting for the load.
     */
    override fun showLoading() {
        localType = null
        autoRefreshManager.updateLastUpdateTime()
        viewModel.loadLiveChannel(null)
        showContent()
    }

    /**
     * Puts the current page into full screen via enterFullScreenAt, hides the tab strip and blocks
     * paging. It records the mode so it survives recreation. With no adapter nothing changes.
     */
    override fun stopRefresh() {
        pagerAdapter?.let {
            it.enterFullScreenAt(binding.viewPager.currentItem)
            setFullScreen(true)
            fullScreenMode = true
        }
    }

    /**
     * Applies the full-screen layout but leaves fullScreenMode untouched, so a saved state will
     * not keep it.
     */
    override fun showWeather() {
        pagerAdapter?.let {
            it.pauseAt(binding.viewPager.currentItem)
            setFullScreen(true)
        }
    }

    /**
     * Normal layout comes back only when full screen was not requested through stopRefresh;
     * otherwise the page reloads but stays full screen.
     */
    override fun refreshWeather() {
        if (pagerAdapter != null){
            pagerAdapter!!.reloadAt(binding.viewPager.currentItem)
            if (!fullScreenMode) {
                setFullScreen(false)
            }
        }
    }

    /**
     * selectPage releases every cached page's player before preparing the chosen one, so switching
     * tabs never leaves two cached pages prepared by this call.
     */
    override fun onPageSelected(position: Int) {
        viewModel.selectTab(position)
        pagerAdapter?.selectPage(position)
        showNetworkError()
    }

    /**
     * The cast throws ClassCastException when the application is not a NewsApplication; this must
     * run before onCreate, whose restoreState uses autoRefreshManager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (context.applicationContext as NewsApplication).appGraph
        autoRefreshManager = AutoRefreshManager(component.cacheExpiryMillis)
        tracker = component.tracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState()

        // requireArguments throws without arguments. newInstance always stores the key, even with
        // a null value, so localType can be set to null here.
        val args = requireArguments()
        if (args.containsKey("LocalType")){
            localType = arguments?.getString("LocalType")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // SavedStateRegistry rejects a key that is already registered, which is why onDestroyView
        // unregisters both keys before a new view registers them again.
        savedStateRegistry.registerSavedStateProvider(LiveFragment2::class.java.name, this)
        val key = autoRefreshManager::class.java.name
        savedStateRegistry.registerSavedStateProvider(key, autoRefreshManager)

        binding = ViewPagerScreenBinding.inflate(inflater, container, false)

        binding.viewPager.addOnPageChangeListener(this)
        // Delegates to the activity when it is a StatefulView; otherwise it only stops the
        // refresh indicator.
        binding.swipeRefresh.setOnRefreshListener {
            (activity as? StatefulView)?.showLoading() ?: showContent()
        }

        // Pages are created through childFragmentManager, so they belong to this fragment rather
        // than the activity.
        pagerAdapter = LivePagerAdapter(childFragmentManager, requireContext())
        setupViewPager()

        // Re-applies the restored mode to the new view; each branch also writes fullScreenMode
        // back to the value it already has.
        if (fullScreenMode){
            stopRefresh()
        }else{
            exitFullScreen()
        }

        return binding!!.root
    }

    /**
     * Unregisters the same two keys registered in onCreateView and drops the adapter, so later
     * forwarding calls become no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        savedStateRegistry.unregisterSavedStateProvider(autoRefreshManager::class.java.name)
        savedStateRegistry.unregisterSavedStateProvider(LiveFragment2::class.java.name)
        pagerAdapter = null
    }

    /**
     * Asks the current page to leave full screen (pausePage calls its exitFullScreen), then shows
     * the tab strip, re-enables swipe and paging, and restores the strip's scroll.
     */
    override fun exitFullScreen() {
        pagerAdapter?.let {
            it.pausePage(binding.viewPager.currentItem)
            setFullScreen(false)
            fullScreenMode = false
        }
    }

    /**
     * Only stores the value. The next loadLiveChannel in onResume, the refresh-event handler or
     * the first layout after onStart uses it, unless onPause clears it first.
     */
    fun updateLocalType(localType: String?) {
        Log.d(TAG, "updateLocalType : $localType")

        this.localType = localType
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        // 0 is ViewPager.SCROLL_STATE_IDLE, so the offset is saved only once a swipe has settled.
        if (state == 0){
            savedScrollX = binding.tabStrip!!.scrollX
        }
    }

    /**
     * A non-empty type is stored and loaded. Null or empty jumps to the first tab, lets
     * updatePlayback reset the scroll of marked pages, and scrolls the outer view to the top while
     * keeping its horizontal offset.
     */
    override fun showMessage(localType: String?) {
        Log.d(TAG, "clearFragmentStack : $localType")

        if (!localType.isNullOrEmpty()){
            this.localType = localType
            viewModel.loadLiveChannel(localType)
        }else {
            binding.viewPager.currentItem = 0
            pagerAdapter?.let { page ->
                page.updatePlayback()
            }
            binding.scrollView.scrollTo(binding.scrollView.scrollX, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the argument too means a fragment rebuilt from the same arguments will not
        // apply the type again.
        arguments?.remove("LocalType")
        localType = null
        tracker.endPage(Tracker2.PageType.LIVE)
    }

    /**
     * The tracker's page start pairs with endPage in onPause. headerView was set in onViewCreated,
     * which precedes resume.
     */
    override fun onResume() {
        tracker.startPage(Tracker2.PageType.LIVE)
        super.onResume()
        headerView.onCancelled()

        // An empty string resets to the first tab through showMessage, and any other value is
        // loaded. The early return keeps playerControl and showNetworkError from running twice.
        // With no adapter, control falls through to the same no-op calls below.
        localType?.let { type ->
            if (type.isEmpty()) {
                showMessage(type)
            }else {
                viewModel.loadLiveChannel(type)
            }


            pagerAdapter?.let {
                it.playerControl(binding.viewPager.currentItem)
                showNetworkError()
                return
            }
        }

        pagerAdapter?.playerControl(binding.viewPager.currentItem)
        showNetworkError()
    }

    /**
     * A new CompositeDisposable is made on every start and disposed in onStop, so refresh events
     * are handled only while started.
     */
    override fun onStart() {
        super.onStart()
        dataLoaded = false
        subscriptions = CompositeDisposable()
        val stream = EventBus2.getInstance().observe(RefreshEvent::class.java).observeOn(AndroidSchedulers.mainThread())
        subscriptions!!.add(stream.subscribe{ event ->
            Log.d(TAG, "receive RefreshLiveCompleteEvent : " + event.isSuccess)

            // Only a successful refresh reloads the list with the current localType; either way
            // the swipe indicator is turned off.
            if (event.isSuccess){
                viewModel.loadLiveChannel(localType)
            }
            showContent()
        })

        val pager = binding.viewPager
        // The listener removes itself on the first layout pass, so the load happens at most once
        // per start; started is already true by then unless onStop ran first.
        pager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (started) {
                    viewModel.loadLiveChannel(localType)
                }
            }
        })

        started = true
    }

    /**
     * Players are released and the subscription dropped before the view model saves the current
     * tab and super.onStop runs.
     */
    override fun onStop() {
        pagerAdapter?.releaseAll()
        subscriptions?.dispose()
        subscriptions = null
        started = false
        viewModel.saveCurrentTab()
        super.onStop()
    }

    /**
     * Full screen also clears the refresh indicator; leaving it does not restart it, and the saved
     * tab-strip offset is written back.
     */
    private fun setFullScreen(full: Boolean) {
        if (full) {
            binding!!.swipeRefresh.isEnabled = false
            binding!!.swipeRefresh.isRefreshing = false
            binding!!.tabStrip.visibility = View.GONE
            binding!!.viewPager.setIgnoreScrollHorizontally(true)
        } else {
            binding!!.swipeRefresh.isEnabled = true
            binding!!.tabStrip.visibility = View.VISIBLE
            binding!!.viewPager.setIgnoreScrollHorizontally(false)
            binding!!.tabStrip.scrollX = savedScrollX
        }
    }

    /**
     * A CancelView activity is required, and onResume relies on headerView being set here. The
     * observer uses viewLifecycleOwner, so emissions stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = activity
        if (parent is CancelView) {
            headerView = parent as CancelView
        } else {
            throw RuntimeException("must implements HeaderView")
        }

        // The view model's current tab, not the pager's item, decides which page bindPageData
        // shows.
        viewModel.liveState.observe(viewLifecycleOwner, Observer { state ->
            bindPageData(state, viewModel.currentTab)
        })
    }

    /**
     * The adapter is attached before setViewPager because the tab strip builds its tabs from that
     * adapter. Until bindPageData sees a non-empty list, the scroll view shows and the content
     * layout stays hidden.
     */
    private fun setupViewPager() {
        binding.viewPager.adapter = pagerAdapter
        binding.tabStrip.setViewPager(binding.viewPager)
        binding.tabStrip.setPadding(0, 0, 0, 0)

        val tableInfo = SingleColumnTableView.SingleColumnTableInfo(getString(2131951909),
                getString(2131951908))
        binding.tableView.setSingleColumnTableInfo(tableInfo)
        binding.scrollView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * updateTime doubles as the change key, so a null or empty updateTime always counts as
     * changed.
     */
    private fun bindPageData(state: LiveTopUiState, position: Int) {
        pagerAdapter?.let { adapter ->
            val list = state.channelList
            binding.scrollView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.contentLayout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

            val changed = adapter.hasChanged(list, state.updateTime)
            if (list.isEmpty()) {
                val message = state.defaultMessage
                // The !! throws if an empty state carries no defaultMessage; an empty message
                // keeps the previous title.
                if (message!!.isNotEmpty()) {
                    binding.titleText.text = message
                }
            } else if (!dataLoaded) {
                if (binding.viewPager.currentItem == position) {
                    // Clamps the target to the last page, for example a list of 3 with position 5
                    // selects page 2.
                    val newCurrent = (list.size - 1).coerceAtMost(position)
                    adapter.selectPage(newCurrent)
                }
                if (position == 0) {
                    // On the first tab the strip is scrolled fully left once, after its next
                    // layout.
                    binding.tabStrip.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            binding.tabStrip.removeOnLayoutChangeListener(this)
                            binding.tabStrip.fullScroll(View.FOCUS_LEFT)
                        }
                    })
                }
            }
            dataLoaded = true

            if (changed) {
                // The current page leaves full screen before setItems releases all players and
                // rebuilds the pages; selection waits for the next layout so the new pages exist
                // when selectPage looks them up.
                adapter.pausePage(binding.viewPager.currentItem)
                adapter.setItems(list, state.updateTime)
                if (list.isNotEmpty()) {
                    val pager = binding.viewPager
                    pager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (started) {
                                adapter.refreshItems()
                                val newCurrent = (list.size - 1).coerceAtMost(position)
                                adapter.selectPage(newCurrent)
                            }
                        }
                    })
                }
                binding.viewPager.currentItem = position
            } else {
                binding.viewPager.currentItem = position
                // false means the page is not instantiated yet, and a true result needs no
                // follow-up.
                if (!adapter.playerControl(position)){
                    // The page is not attached yet; start it once the pager has laid out
                    binding.viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            binding.viewPager.removeOnLayoutChangeListener(this)
                            Log.d(TAG, "playerControlCurrentRefresh -> position : $position")
                            adapter.playerControl(position)
                        }
                    })
                }
            }
        }
    }

    private fun pauseCurrentItem() {
        pagerAdapter?.pausePage(binding.viewPager.currentItem)
    }

    /**
     * Pages are held through weak references so the adapter does not keep destroyed fragments
     * alive; fm!! throws when no manager is given.
     */
    class LivePagerAdapter(fm: FragmentManager?, private val context: Context) : FragmentStatePagerAdapter(fm!!), PagerSlidingTabStrip.CustomTabProvider  {
        /**
         * Filled by instantiateItem only when the slot is empty and cleared by destroyItem, so
         * each key is a page the pager currently holds.
         */
        private val pageRefs = SparseArray<WeakReference<LiveFragment>>()
        private val items = ArrayList<LiveUiState>()
        /**
         * Holds the updateTime from the latest setItems; it is handed to each new page and
         * compared in hasChanged and getItemPosition.
         */
        private var currentType: String? = null

        /**
         * notifyDataSetChanged makes the pager call getItemPosition again for each existing page.
         */
        fun refreshItems() {
            notifyDataSetChanged()
        }

        fun getCachedPage(position: Int): LiveFragment? {
            val weakRef = pageRefs[position]
            return weakRef?.get()
        }

        // True when the list, its update time or any stream differs from what the adapter holds
        fun hasChanged(items: List<LiveUiState>, type: String?): Boolean {
            // For example, two items with equal streamUrls and the same non-empty type return
            // false, while a null type returns true even when the lists match.
            if (items.size != this.items.size || type.isNullOrEmpty() || type != currentType) {
                return true
            }
            val size = items.size
            for (i in 0 until size) {
                if (items[i].streamUrl != this.items[i].streamUrl) {
                    return true
                }
            }
            return false
        }

        /**
         * Releases every cached page's player; with seek each page is also told to start from 0 on
         * its next prepare. An IndexOutOfBoundsException during the loop is logged and ends it.
         */
        private fun playerAllRelease(seek: Boolean) {
            val size = pageRefs.size()
            try {
                for (i in 0 until size) {
                    val weakRef = pageRefs.valueAt(i)
                    val page = weakRef?.get()
                    if (page != null) {
                        page.releasePlayer()
                        if (page.initialPausedByUser) {
                            val position = pageRefs.keyAt(i)
                            Log.d(TAG, "playerAllRelease   1[$position]")
                            Log.d(TAG, "playerAllRelease   2[$position]")
                        }

                        if (seek) {
                            page.seekOnPrepare(0)
                        }
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                Log.e(TAG, "playerAllRelease:$e")
            }
        }

        fun releaseAll() {
            playerAllRelease(false)
        }

        fun selectPage(position: Int) {
            releaseAll()
            playerControl(position)
        }

        /**
         * Returns true whenever the page is cached, even if its player was already ready; false
         * only when no live page is cached for that position.
         */
        fun playerControl(position: Int): Boolean {
            val page = getCachedPage(position)
            if (page != null) {
                if (!page.isPlayerReady) {
                    Log.d(TAG, "playerControl   [$position]")
                    page.preparePlayer()
                }
                return true
            }
            return false
        }

        /**
         * Marks item 0 as selected, then for each cached position whose item is marked resets that
         * page's scroll and clears the mark. Each cached position is used as an index into items.
         */
        fun updatePlayback() {
            if (items.size > 0) {
                items[0].isSelected = true
            }
            val size = pageRefs.size()
            for (i in 0 until size) {
                val idx = pageRefs.keyAt(i)
                if (items[idx].isSelected) {
                    val weakRef = pageRefs[idx]
                    val page = weakRef?.get()
                    page?.resetScrollPosition()
                    items[idx].isSelected = false
                }
            }
        }

        /**
         * enterFullScreenAt, pausePage, pauseAt and reloadAt each forward to one method of the
         * cached page and do nothing when it is absent.
         */
        fun enterFullScreenAt(position: Int) {
            getCachedPage(position)?.stopRefresh()
        }

        fun pausePage(position: Int) {
            getCachedPage(position)?.exitFullScreen()
        }

        /**
         * currentType is updated before notifyDataSetChanged so that getItemPosition compares old
         * pages against the new time (and drops them) and new pages receive it.
         */
        fun setItems(items: List<LiveUiState>, timestamp: String?) {
            playerAllRelease(true)
            currentType = timestamp
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        /**
         * The !! throws if the tab layout lacks the highlight bar or title view.
         */
        private fun setTabSelected(view: View, selected: Boolean) {
            val bar = view.findViewById<View>(R.id.highlight_bar)!!
            bar.isSelected = selected
            val title = view.findViewById<TextView>(R.id.title)!!
            title.isSelected = selected
        }

        override fun tabUnselected(tab: View) {
            setTabSelected(tab, false)
        }

        override fun tabSelected(tab: View) {
            setTabSelected(tab, true)
        }

        /**
         * Each custom tab shows the item's title; items must already contain that position.
         */
        override fun getCustomTabView(parent: ViewGroup, position: Int): View {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(2131558664, parent, false) as RelativeLayout
            val title = view.findViewById<TextView>(R.id.title)!!
            title.text = items[position].title
            return view
        }

        override fun getItem(position: Int): Fragment {
            return createPage(position)
        }

        /**
         * getItemPosition later compares a page's initialPositionValue and initialTimeStamp
         * against the position and type used here.
         */
        private fun createPage(position: Int): LiveFragment {
            return LiveFragment.newInstance(position, currentType)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (getCachedPage(position) != null) {
                Log.d(TAG, "destroyItem 1[$position]")
                Log.d(TAG, "destroyItem 2[$position]")
            }
            // The reference is removed after the pager destroys the page, so getCachedPage no
            // longer returns it.
            super.destroyItem(container, position, `object`)
            pageRefs.remove(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return items[position].title
        }

        override fun getCount(): Int {
            return items.size
        }

        // A page is kept only while it still shows the same stream with the same update time
        override fun getItemPosition(`object`: Any): Int {
            // For example, with 3 items a page created at position 1 stays only if item 1's hlsUrl
            // equals its currentStreamUrl and currentType equals its initialTimeStamp; a page at
            // position 5 gets POSITION_NONE.
            val fragment = `object` as LiveFragment
            for ((i, item) in items.withIndex()) {
                val hls = item.hlsUrl
                if (i == fragment.initialPositionValue) {
                    if (hls == fragment.currentStreamUrl && currentType == fragment.initialTimeStamp) {
                        return PagerAdapter.POSITION_UNCHANGED
                    }
                    break
                }
            }

            return PagerAdapter.POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // An existing entry for the position is kept; destroyItem clears the slot so a
            // recreated page gets a fresh reference.
            val page = super.instantiateItem(container, position) as LiveFragment
            if (pageRefs[position] == null) {
                pageRefs.put(position, WeakReference(page))
            }

            Log.d(TAG, "instantiateItem   [$position]")
            return page
        }

        fun pauseAt(position: Int) {
            getCachedPage(position)?.showWeather()
        }

        fun reloadAt(position: Int) {
            getCachedPage(position)?.refreshWeather()
        }
    }

    /**
     * newInstance always puts "LocalType" into the arguments, so onCreate's containsKey check is
     * true even for a null type.
     */
    companion object {
        private const val FULL_SCREEN_MODE_KEY = "FullScreenMode"

        private val TAG = LiveFragment2::class.java.simpleName

        @JvmStatic
        fun newInstance(localType: String?): LiveFragment2 {
            val args = bundleOf("LocalType" to localType)
            return LiveFragment2().apply {
                arguments = args
            }
        }
    }
}
