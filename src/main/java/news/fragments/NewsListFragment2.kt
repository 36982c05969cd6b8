/*
 * Shows news as tabbed category pages in a ViewPager, and opens a chosen article either through
 * UrlLauncher or as a detail fragment pushed onto a child back stack. A NewsPresenter, built in
 * onAttach from the application graph, loads the data and calls back into the view methods here,
 * such as showAllNews, showLocalList and showLoading. Those methods hand categories and news lists
 * to the nested NewsPagerAdapter. The adapter creates one page fragment per category and keeps
 * weak references to live pages, so later data or scroll resets reach them. Presenter and
 * AutoRefreshManager state is saved through savedStateRegistry under their class names, while
 * localType and a pending news/category pair carry requests across pause and resume.
 */
package news.fragments

import analytics.Tracker2
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.SpecialNewsPageBinding
import com.astuetz.PagerSlidingTabStrip
import androidx.core.content.ContextCompat
import app.home.NewsPresenter
import java.lang.ref.WeakReference
import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.R
import jp.or.evnedor.news.api.response.News
import jp.or.evnedor.news.models.config.ConfigRecommendContent
import jp.or.evnedor.news.models.news.AllNews
import jp.or.evnedor.news.models.news.NewsCategory
import app.repository.BooleanSetting
import app.repository.StationRepository
import news.ui.FragmentHost
import news.ui.TabSource
import app.util.AutoRefreshManager
import app.util.FragmentBackStack
import app.util.UrlLauncher
import app.viewmodel.NewsDetailViewModel
import app.views.CancelView
import app.views.LocalNewsView
import app.views.StatefulView

class NewsListFragment2 : Fragment(), TabSource, FragmentHost, ViewPager.OnPageChangeListener,
    FragmentManager.OnBackStackChangedListener, NewsContainer,
    LocalNewsView {

    companion object {

        /**
         * Log tag from the class simple name, used by every Log call in this class.
         */
        val TAG = NewsListFragment2::class.java.simpleName
        /**
         * Gives the layout listener in showLocalList non-null access to binding; the `!!` throws
         * if it runs after onDestroyView has cleared binding.
         */
        private fun getBindingFrom(fragment: NewsListFragment2):SpecialNewsPageBinding {
            return fragment.binding!!
        }

        /**
         * Delegates to newInstance3, so both factories build the same fragment.
         */
        fun newInstance2(localType: String?): NewsListFragment2 {
            return newInstance3(localType)
        }

        /**
         * Stores localType under the "LocalType" argument key. onCreate reads it back, and onPause
         * removes it so it is applied only once.
         */
        fun newInstance3(localType: String?) = NewsListFragment2().apply {
            val bundle = Bundle()
            bundle.putString("LocalType", localType)
            arguments = bundle
        }

        /**
         * Pull-to-refresh handler. When the host activity is a StatefulView, its showLoading does
         * the refresh; otherwise only the spinner is stopped via showContent and nothing reloads.
         */
        private fun refreshChild(activity: FragmentActivity?, fragment: NewsListFragment2) {
            if (activity is StatefulView) {
                (activity as StatefulView).showLoading()
            } else {
                fragment.showContent()
            }
        }

        /**
         * Builds the JUSTIN category from a string array resource, passing its four items in
         * order. Any other length throws IllegalArgumentException. createFragment calls this for
         * each page and compares with ==, so NewsCategory equality decides which pages become
         * NewsListFragment.
         */
        fun loadJustinCategory(context: Context): NewsCategory {
            val titles = context.resources.getStringArray(R.array.news_justin_tab)
            if (titles.size != 4) throw IllegalArgumentException("invalid news_justin_tab resource.")
            return NewsCategory(NewsCategory.Type.JUSTIN, titles[0], titles[1], titles[2], titles[3])
        }
    }

    private lateinit var stationRepository: StationRepository
    private lateinit var tracker: Tracker2

    /**
     * Optional request taken from the arguments or setLocalType. When it is non-null at onResume
     * it goes to showMessage. It is cleared in onPause and showLoading, and after
     * showLocalRecommend has handled it.
     */
    private var localType: String? = null
    /**
     * Set together with pendingCategory by requestOpenNews while the fragment is not resumed;
     * openPendingNews acts only when both are non-null.
     */
    private var pendingNews: News? = null
    private var pendingCategory: NewsCategory? = null

    private lateinit var roamingRepository: BooleanSetting

    private lateinit var presenter: NewsPresenter

    /**
     * Non-null only between onCreateView and onDestroyView; the `!!` accesses elsewhere throw
     * outside that window.
     */
    private var binding: SpecialNewsPageBinding? = null

    /**
     * The host activity, cast in onViewCreated; onResume and onBackStackChanged call onCancelled
     * on it.
     */
    private lateinit var headerView: CancelView

    /**
     * Created by setupTabs in onCreateView and dropped in onDestroyView. Presenter callbacks use
     * `?.`, so they do nothing while it is null.
     */
    private var pagerAdapter: NewsPagerAdapter? = null

    /**
     * Child back stack on R.id.container, created in onCreate. A non-null findFragment means a
     * pushed fragment is showing, which hides the list and changes page tracking.
     */
    private var fragmentStack: FragmentBackStack? = null
    /**
     * Set once replaceFragment pushes a page, and cleared in onPause and onBackStackChanged; while
     * it is set, further replaceFragment calls return early.
     */
    private var isFragmentReplaced: Boolean = false

    /**
     * False until the first showLocalList after the latest onStop; it limits the left scroll of
     * the tab strip to that first list.
     */
    private var isFirstLayout: Boolean = false

    private lateinit var autoRefreshManager: AutoRefreshManager

    /**
     * Horizontal offset of the tab strip, captured when paging goes idle and written back by
     * refresh.
     */
    private var savedScrollX: Int = 0

    fun requestOpenNews(news: News, category: NewsCategory) {
        // When isResumed is false the request is held, and only the latest one survives, because a
        // second call overwrites the pending pair. openPendingNews in onResume opens it and then
        // clears it.
        if (isResumed) {
            openNews(news, roamingRepository.isEnabled, category)
        } else {
            // 準備ができるまで保留し、onResume時に開く
            pendingNews = news
            pendingCategory = category
        }
    }

    /**
     * Builds the presenter and AutoRefreshManager here so that they exist when onCreate restores
     * their saved state; attach passes this fragment to the presenter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationContext = context.applicationContext as NewsApplication
        autoRefreshManager = AutoRefreshManager(applicationContext.appGraph.cacheExpiryMillis)
        val graph = (context.applicationContext as NewsApplication).appGraph
        stationRepository = graph.coreComponent.stationRepository
        val newsSource = graph.coreComponent.newsRepository
        val disasterStore = graph.coreComponent.specialArticleRepository
        val eventTracker = graph.tracker
        presenter = NewsPresenter(context, newsSource, disasterStore, stationRepository, eventTracker)
        presenter.attach(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        fragmentStack = FragmentBackStack(childFragmentManager, R.id.container)
        val applicationContext = requireActivity().application as NewsApplication
        val graph = applicationContext.appGraph
        val component = graph.coreComponent
        // A null bundle means a fresh start, so the news and special-article caches are emptied;
        // on re-creation they are kept to match the restored presenter state.
        if (bundle == null) {
            component.newsRepository.clear()
            component.specialArticleRepository.clearCache()
        }
        // Keys must match the ones registered in onCreateView. consumeRestoredStateForKey returns
        // null on a fresh start and removes the entry once read, so each restore happens once.
        val presenterKey: String = presenter.javaClass.name
        presenter.restoreState(savedStateRegistry.consumeRestoredStateForKey(presenterKey))
        roamingRepository = component.roamingSettingsRepository
        val autoRefreshManagerKey: String = autoRefreshManager.javaClass.name
        autoRefreshManager.restoreState(savedStateRegistry.consumeRestoredStateForKey(autoRefreshManagerKey))
        localType = arguments?.getString("LocalType")
        tracker = graph.tracker
    }

    /**
     * Providers are registered here and unregistered in onDestroyView, because registering a key
     * that is already present throws. Page and back stack listeners follow the same pairing.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val presenterKey: String = presenter.javaClass.name
        savedStateRegistry.registerSavedStateProvider(presenterKey, presenter)
        val autoRefreshManagerKey: String = autoRefreshManager.javaClass.name
        savedStateRegistry.registerSavedStateProvider(autoRefreshManagerKey, autoRefreshManager)
        binding = SpecialNewsPageBinding.inflate(layoutInflater, viewGroup, false)
        val activity: FragmentActivity? = this.activity
        childFragmentManager.addOnBackStackChangedListener(this)
        // The activity is captured at view creation and used by every later refresh.
        binding!!.refreshLayout.setOnRefreshListener {
            refreshChild(activity, this)
        }
        binding!!.viewPager.addOnPageChangeListener(this)
        setupTabs(binding!!.viewPager, binding!!.tabStrip)
        return binding!!.root
    }

    /**
     * Undoes onCreateView. binding is cleared last because removing the page listener still reads
     * it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        savedStateRegistry.unregisterSavedStateProvider(presenter.javaClass.name)
        savedStateRegistry.unregisterSavedStateProvider(autoRefreshManager.javaClass.name)
        pagerAdapter = null
        binding!!.viewPager.removeOnPageChangeListener(this)
        childFragmentManager.removeOnBackStackChangedListener(this)
        binding = null
    }

    /**
     * The host activity must implement CancelView; otherwise the fragment fails here with
     * ClassCastException, before onResume uses headerView.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val activity: FragmentActivity? = this.activity
        if (activity is CancelView) {
            headerView = activity
        } else {
            throw ClassCastException("must implements HeaderView")
        }
    }

    override fun onDestroy() {
        // Releases the presenter before the base class tears the fragment down.
        presenter.release()
        super.onDestroy()
    }

    /**
     * State 0 is ViewPager.SCROLL_STATE_IDLE, so the offset is saved only once a swipe settles.
     */
    override fun onPageScrollStateChanged(i: Int) {
        //スクロール停止時にtabStripのスクロール位置を保存する
        if (i == 0) {
            savedScrollX = binding!!.tabStrip.scrollX
        }
    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
    }

    /**
     * After the presenter learns the new index, showNetworkError either forwards to a shown
     * content fragment or lets autoRefreshManager decide on a refresh for the activity.
     */
    override fun onPageSelected(i: Int) {
        presenter.selectPage(i)
        showNetworkError()
    }

    override fun refresh() {
        binding!!.tabStrip.scrollX = savedScrollX
    }

    /**
     * localNews is true only when localType is "special". When showSpecialNews returns true,
     * localType is dropped so the request is not applied again.
     */
    override fun showLocalRecommend(contentService: ConfigRecommendContent) {
        Log.i(TAG, "showSpecialNewsRecommendContent : $localType")
        val localNews = "special" == localType
        if (binding!!.newsView.showSpecialNews(contentService, localNews, tracker)) {
            localType = null
        }
    }

    /**
     * Pops the child back stack. If popAllBackStack returns false, or a message is given, the
     * pager returns to page 0, scroll positions are reset, the message becomes localType and news
     * reloads. Example: a null message with popAllBackStack returning true only lifts the swipe
     * lock.
     */
    override fun showMessage(message: String?) {
        Log.i(TAG, "clearFragmentStack : $message")
        if (fragmentStack != null) {
            if (!fragmentStack!!.popAllBackStack() || message != null) {
                binding!!.viewPager.currentItem = 0
                pagerAdapter?.resetScrollPositions()
                localType = message
                presenter.loadNews()
            }
        }
        // Re-enables the swiping that replaceFragment turned off.
        binding!!.viewPager.setIgnoreScrollHorizontally(false)
    }

    /**
     * Unlocks swiping first, then returns true only when a back stack exists and popBackStack
     * reports true.
     */
    override fun canGoBack(): Boolean {
        binding!!.viewPager.setIgnoreScrollHorizontally(false)
        return fragmentStack != null && fragmentStack!!.popBackStack()
    }

    override fun isReady(): Boolean = false

    /**
     * Articles flagged isWebview go to UrlLauncher; all others become a detail fragment.
     */
    override fun openNews(news: News, roaming: Boolean, category: NewsCategory) {
        if (news.isWebview) {
            openExternalNews(news)
        } else {
            replaceFragment(news, roaming, category)
        }
    }

    /**
     * The roaming flag is copied to the adapter before the data, so updated pages and pages
     * created later both use the current setting.
     */
    override fun showAllNews(allNews: AllNews, reset: Boolean) {
        pagerAdapter?.isRoaming = roamingRepository.isEnabled
        pagerAdapter?.setAllNews(allNews, reset)
    }

    /**
     * Passes enabled to notifyAllNews, where it becomes the reset flag for every live page.
     */
    override fun setLocalEnabled(enabled: Boolean) {
        pagerAdapter?.notifyAllNews(enabled)
    }

    /**
     * Categories are set before currentItem so that the index refers to the new list.
     */
    override fun showLocalList(categoryList: MutableList<NewsCategory>, currentIndex: Int) {
        pagerAdapter?.setCategories(categoryList)
        binding!!.viewPager.currentItem = currentIndex
        // Runs only on the first list since onStop, and only when page 0 is selected. The listener
        // removes itself at the first layout change, then scrolls the strip fully left.
        if (!isFirstLayout && currentIndex == 0) {
            binding!!.tabStrip.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    getBindingFrom(this@NewsListFragment2).tabStrip.removeOnLayoutChangeListener(this)
                    // scroll from end to left.
                    getBindingFrom(this@NewsListFragment2).tabStrip.fullScroll(View.FOCUS_LEFT)
                }
            })
        }
        isFirstLayout = true
    }

    /**
     * Turns the refresh spinner on; showContent turns it off.
     */
    override fun showEmpty() {
        binding!!.refreshLayout.isRefreshing = true
    }

    override fun showContent() {
        binding!!.refreshLayout.isRefreshing = false
    }

    /**
     * Clears localType, stamps the update time for autoRefreshManager, then asks the presenter
     * both to loadNews and to reload.
     */
    override fun showLoading() {
        localType = null
        autoRefreshManager.updateLastUpdateTime()
        presenter.loadNews()
        presenter.reload()
    }

    override fun showNetworkError() {
        val fragment: Fragment? = getContentFragment()
        val activity: FragmentActivity? = this.activity
        if (fragment is StatefulView) {
            fragment.showNetworkError()
        } else if (activity is StatefulView) {
            autoRefreshManager.refreshIfNeeded(activity)
        }
    }

    /**
     * Resetting here lets the next showLocalList after a restart scroll the tab strip left again.
     */
    override fun onStop() {
        super.onStop()
        isFirstLayout = false
    }

    /**
     * The argument is removed so a re-created fragment does not apply it again. NEWS page tracking
     * ends only while no pushed fragment shows, matching the startPage calls in onResume and
     * onBackStackChanged.
     */
    override fun onPause() {
        super.onPause()
        isFragmentReplaced = false
        arguments?.remove("LocalType")
        localType = null
        val fragment = getContentFragment()
        if (fragment == null) {
            tracker.endPage(Tracker2.PageType.NEWS)
        }
    }

    /**
     * NEWS tracking starts only when no detail page is on top. A pending localType is applied
     * through showMessage before the presenter loads and starts. Pending news opens last, after
     * the pager state is set.
     */
    override fun onResume() {
        if (getContentFragment() == null) {
            tracker.startPage(Tracker2.PageType.NEWS)
        }
        super.onResume()
        headerView.onCancelled()
        if (localType != null) {
            showMessage(localType)
        }
        presenter.loadNews()
        presenter.resume()
        presenter.start()
        showNetworkError()
        openPendingNews()
    }

    /**
     * Runs on every change of the child back stack. A pushed fragment on top hides the list; an
     * empty stack shows the list again and restarts NEWS page tracking.
     */
    override fun onBackStackChanged() {
        headerView.onCancelled()
        showNetworkError()
        isFragmentReplaced = false
        val fragmentStack = this.fragmentStack
        if (fragmentStack != null) {
            if (fragmentStack.findFragment() != null) {
                binding!!.refreshLayout.visibility = View.INVISIBLE
            } else {
                tracker.startPage(Tracker2.PageType.NEWS)
                binding!!.refreshLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns null when there is no back stack or nothing is pushed.
     */
    override fun getContentFragment(): Fragment? = if (fragmentStack != null) fragmentStack!!.findFragment() else null

    /**
     * Builds a new adapter for each view. Passing childFragmentManager nests the page fragments in
     * this fragment.
     */
    fun setupTabs(viewPager: ViewPager, tabs: PagerSlidingTabStrip) {
        pagerAdapter = NewsPagerAdapter(requireContext(), childFragmentManager)

        viewPager.adapter = pagerAdapter
        tabs.setViewPager(viewPager)
        tabs.setPadding(0, 0, 0, 0)
    }

    /**
     * Links that do not start with "https:" get a fixed site prefix in front of news.link; links
     * that do are used as they are.
     */
    fun openExternalNews(news: News) {
        var link = news.link
        if (!link.startsWith("https:")) {
            link = "https://www3.broadcaster.example/news/" + news.link
        }
        UrlLauncher.openUrl(requireContext(), link, news.title, false, true, false, true)
    }

    /**
     * Swiping is locked before the early returns, so it stays locked until showMessage or
     * canGoBack unlocks it.
     */
    fun replaceFragment(news: News, roaming: Boolean, category: NewsCategory) {
        // タブ切り替え禁止状態にします
        binding!!.viewPager.setIgnoreScrollHorizontally(true)
        // 既にNewsDetailFragmentが生成されているなら実行しない
        if (isFragmentReplaced) {
            return
        }
        // If the top page is already a NewsDetailFragment showing this article, nothing is pushed.
        val fragment: Fragment? = if (fragmentStack != null) fragmentStack!!.findFragment() else null
        if (fragment is NewsDetailFragment) {
            if (fragment.isCurrentNews(news)) {
                Log.d(TAG, "already replaceFragment:" + fragment.javaClass)
                return
            }
        }
        val applicationContext = requireContext().applicationContext as NewsApplication
        val calendarProvider = applicationContext.appGraph.calendarProvider
        // A station is loaded only for STATION categories; other categories pass null to the view
        // model.
        val station = if (category.type == NewsCategory.Type.STATION) stationRepository.loadStation() else null
        val viewModel = NewsDetailViewModel(requireContext(), news, station, calendarProvider.calendar.timeInMillis, roaming)
        // Without a back stack the result is -1. The spinner is stopped and the replaced flag is
        // set only when the push returns a non-negative value.
        val backStack = if (fragmentStack != null) fragmentStack!!.replaceFragment(NewsDetailFragment.newInstance(viewModel, roaming, category)) else -1
        if (backStack >= 0) {
            showContent()
            isFragmentReplaced = true
        }
    }

    /**
     * Opens the held request, then clears both fields so it runs only once.
     */
    fun openPendingNews() {
        val news = pendingNews
        val category = pendingCategory
        if (news != null && category != null) {
            openNews(news, roamingRepository.isEnabled, category)
            pendingNews = null
            pendingCategory = null
        }
    }

    // リソースID
    override fun getCurrentPosition(): Int = 2131689476

    /**
     * Applied at the next onResume if it is set while the fragment is not resumed; onPause clears
     * it.
     */
    fun setLocalType(type: String?) {
        localType = type
    }

    /**
     * Shows one page per category. FragmentStatePagerAdapter builds pages through getItem, while
     * instantiateItem and destroyItem keep fragmentRefs keyed by position so that data and scroll
     * resets reach live pages.
     */
    class NewsPagerAdapter(val context: Context, fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm), PagerSlidingTabStrip.CustomTabProvider {

        val categories: MutableList<NewsCategory> = ArrayList()

        var allNews: AllNews? = null

        /**
         * Weak references, so an entry may resolve to null once its page is collected; such
         * entries match no branch in updateFragments.
         */
        val fragmentRefs: SparseArray<WeakReference<Fragment>> = SparseArray()

        var isRoaming: Boolean = false

        /**
         * False until the first setAllNews; until then getPageTitle returns a fixed placeholder
         * title.
         */
        var hasAllNews = false

        /**
         * updateFragments runs before the reset flags are set. The flags then mark every category,
         * and they stay set until resetScrollPositions clears them for live pages.
         */
        fun setAllNews(allNews: AllNews, reset: Boolean) {
            this.allNews = allNews
            updateFragments(reset)
            if (reset) {
                categories.forEach {
                    it.isResetScrollPosition = true
                }
            }
            hasAllNews = true
            notifyDataSetChanged()
        }

        /**
         * Replaces the list contents in place. notifyDataSetChanged makes the pager ask
         * getItemPosition about each live page.
         */
        fun setCategories(categories: List<NewsCategory>) {
            this.categories.clear()
            this.categories.addAll(categories)
            notifyDataSetChanged()
        }

        fun notifyAllNews(reset: Boolean) {
            updateFragments(reset)
        }

        /**
         * Does nothing until allNews is set. A NewsCategoryFragment gets mainNews; other page
         * types get the newsMap entry for the category at their position. Example: with categories
         * [TOP, A, B] and live pages at 0 and 2, page 2 receives newsMap[B]. Missing items skip
         * the page.
         */
        fun updateFragments(reset: Boolean) {
            val allNews = this.allNews ?: return
            for (i in 0 until fragmentRefs.size()) {
                val position = fragmentRefs.keyAt(i)
                val fragment = fragmentRefs[position]?.get()
                when {
                    fragment is NewsCategoryFragment -> {
                        allNews.mainNews?.items?.run {
                            fragment.setNewsList(this, isRoaming, reset)
                        }
                    }
                    fragment is NewsFeedFragment -> {
                        val category = categories[position]
                        allNews.newsMap[category]?.items?.run {
                            fragment.setNewsList(this, isRoaming, reset)
                        }
                    }
                    fragment is NewsListFragment -> {
                        val category = categories[position]
                        allNews.newsMap[category]?.items?.run {
                            fragment.setNewsList(this, isRoaming, reset)
                        }
                    }
                }
            }
        }

        /**
         * Marks both the background and the title, so their selected-state drawables and colors
         * change together.
         */
        fun setTabSelected(tab: View, selected: Boolean) {
            tab.findViewById<View>(R.id.background)!!.isSelected = selected
            (tab.findViewById<View>(R.id.title) as TextView).isSelected = selected
        }

        override fun tabUnselected(tab: View) {
            setTabSelected(tab, false)
        }

        override fun tabSelected(tab: View) {
            setTabSelected(tab, true)
        }

        /**
         * The JUSTIN tab gets its own background and text color; other tabs keep the layout
         * defaults.
         */
        override fun getCustomTabView(parent: ViewGroup, position: Int): View {
            val view = LayoutInflater.from(context).inflate(R.layout.news_pager_tab, parent, false) as RelativeLayout
            val textView = view.findViewById<View>(R.id.title) as TextView
            textView.text = categories[position].name
            if (categories[position].type == NewsCategory.Type.JUSTIN) {
                view.findViewById<View>(R.id.background)!!.setBackgroundResource(R.drawable.bg_pager_justin_tab)
                textView.setTextColor(ContextCompat.getColor(context, R.color.textcolor_pager_tab_justin))
            }
            return view
        }

        /**
         * Drops the reference so that updates and resets skip destroyed pages.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            fragmentRefs.remove(position)
        }

        override fun getCount(): Int {
            return categories.size
        }

        /**
         * Returns -2 (POSITION_NONE) when the position stored in a page differs from its
         * category's current index, so the pager rebuilds the page. Example: a page made at
         * position 1 for category B stays while B is at index 1, and is rebuilt once B moves to
         * index 2 or leaves the list.
         */
        override fun getItemPosition(obj: Any): Int {
            var fragment: NewsBaseFragment
            if (obj is NewsCategoryFragment){
                fragment = obj
            }
            else if(obj is NewsListFragment){
                fragment = obj
            }
            else{
                fragment = obj as NewsFeedFragment
            }

            val category = fragment.category

            // -2: PagerAdapter.POSITION_NONE
            return if (fragment.getPagePosition() != indexOfCategory(category)) -2 else super.getItemPosition(obj)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (!hasAllNews) {
                "\u3000\u3000\u3000"
            } else {
                categories[position].name
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            // Only the first instance seen at a position is recorded. The entry is removed in destroyItem
            // when the page is destroyed, so a page re-created there later is recorded again.
            if (fragmentRefs[position] == null) {
                fragmentRefs.put(position, WeakReference(fragment))
            }
            return fragment
        }

        /**
         * Categories are indexed by position, so getCount and this list must stay in step.
         */
        override fun getItem(position: Int): Fragment {
            val category = categories[position]
            return createFragment(position, category)
        }

        /**
         * TOP becomes NewsCategoryFragment, a category equal to the JUSTIN resource category
         * becomes NewsListFragment, and anything else becomes NewsFeedFragment. The resource is
         * read on every call.
         */
        fun createFragment(position: Int, category: NewsCategory): Fragment {
            return when (category.type) {
                NewsCategory.Type.TOP -> NewsCategoryFragment.newInstance(category, isRoaming, position)
                else ->
                    if (loadJustinCategory(context) == category) NewsListFragment.newInstance(category, isRoaming, position)
                    else NewsFeedFragment.newInstance(category, isRoaming, position)
            }
        }

        /**
         * Linear search by equality. A null or absent category yields -2, which getItemPosition
         * treats as moved.
         */
        fun indexOfCategory(category: NewsCategory?): Int {
            if (category != null) {
                for (i in categories.indices) {
                    if (categories[i] == category) {
                        return i
                    }
                }
            }
            // -2: PagerAdapter.POSITION_NONE
            return -2
        }

        /**
         * Marks page 0, then scrolls each live page whose category is flagged and clears that
         * flag. Example: after setAllNews with reset, live pages 0 and 1 scroll to the top and
         * lose their flags, while page 2, which is not in fragmentRefs, stays flagged.
         */
        fun resetScrollPositions() {
            if (categories.size > 0) {
                categories[0].isResetScrollPosition = true
            }
            for (i in 0 until fragmentRefs.size()) {
                val position = fragmentRefs.keyAt(i)
                val fragment = fragmentRefs[position]?.get()
                if (categories[position].isResetScrollPosition) {
                    when {
                        fragment is NewsCategoryFragment ->
                            fragment.scrollToTop()
                        fragment is NewsFeedFragment ->
                            fragment.scrollToTop()
                        fragment is NewsListFragment ->
                            fragment.scrollToTop()
                    }
                    categories[position].isResetScrollPosition = false
                }
            }
        }
    }
}
