/*
 * Shows a paged, pull-to-refresh news list; the base fragment drives loading through the adapter,
 * recycler view and swipe layout supplied here. A tap first sends an adjust log, then routes the
 * item URL by its isBrowser value: the EXTERNAL type goes through handleUrl, and every other value
 * opens the in-app web view. handleUrl turns app deep links into navigation to live play, video,
 * schedule or home. It hands other URLs to the system and falls back to the web view when no
 * activity can open them.
 */
package jp.co.solvodor.ui.screen.news

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import browser.BrowserType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NewsLayoutBinding
import player.ViewMode as DisplayType
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.News
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.data.model.handleDeepLinkFromUrl
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.home.HomeFragmentDirections
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.utils.setClickSafe
import navigation.MainNavDirections
import jp.softbank.mb.baseball.R

@AndroidEntryPoint
class NewsFragment : NewsHiltBaseFragment<NewsLayoutBinding, NewsViewModel, News>() {

    override val layoutId: Int = R.layout.fragment_news

    override val viewModel: NewsViewModel by viewModels()

    private val args: NewsFragmentArgs by navArgs()

    /**
     * Lazy so the adapter is built once, after the fragment has a context, and createAdapter
     * returns the same instance each time.
     */
    private val adapter: NewsAdapter by lazy {
        NewsAdapter(requireContext()) { clickedNews ->
            // クリックログ送信
            viewModel.sendLogAdjust("998kdo", "user_action", "news_list", "news", "tap")

            clickedNews.url?.let { url ->
                if (!url.isNullOrBlank()) {
                    // INTERNAL0 and any unknown isBrowser value both open the web view, so only
                    // the EXTERNAL type leaves the in-app flow.
                    when (clickedNews.isBrowser) {
                        BrowserType.EXTERNAL.type -> {
                            handleUrl(url)
                        }

                        BrowserType.INTERNAL0.type -> {
                            navigateToWebView(url)
                        }

                        else -> {
                            navigateToWebView(url)
                        }
                    }
                }
            }
        }
    }

    enum class Section(val type: Int) {
        HOME(0),
        MENU(1),
    }

    private fun handleUrl(url: String) {
        try {
            // Only URLs with this prefix are parsed as deep links; for example an https URL goes
            // straight to ACTION_VIEW.
            if (url.startsWith("baseballlive://open/")) {
                // The content callback marks the game as multi-angle (1) only when the display
                // type equals the MULTI position, and passes the same value on as the play screen
                // tab. The schedule and home callbacks navigate to main first, then select the
                // tab; outside MainActivity the cast gives null and the selection is skipped.
                handleDeepLinkFromUrl(
                    url,
                    onOpenContent = { gameId, displayType ->
                        navigateToGameDetail(
                            Game(gameId = gameId, isMultiangle = if (displayType == DisplayType.MULTI.position) 1 else 0),
                            displayType
                        )
                    },
                    onOpenVideo = { videoId ->
                        navigateToVideoDetail(
                            Video(id = videoId)
                        )
                    },
                    onOpenSchedule = { showTab ->
                        findNavControllerOrNull()?.navigate(MainNavDirections.toMain(null, false))
                        (activity as? MainActivity)?.selectSchedule(showTab)
                    },
                    onOpenHome = {
                        findNavControllerOrNull()?.navigate(MainNavDirections.toMain(null, false))
                        (activity as? MainActivity)?.selectHome()
                    }
                )
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app accepts the ACTION_VIEW intent, so the link still
            // opens inside the app.
            navigateToWebView(url)
        }
    }

    /**
     * When findNavControllerOrNull returns null, the safe call skips navigation without any error;
     * the same holds for the other navigate helpers.
     */
    private fun navigateToGameDetail(game: Game, displayType: Int) {
        findNavControllerOrNull()?.navigate(
            HomeFragmentDirections.toPlayLive(
                game = game,
                tab = displayType
            )
        )
    }

    private fun navigateToVideoDetail(video: Video) {
        findNavControllerOrNull()?.navigate(
            HomeFragmentDirections.toPlayVideo(video)
        )
    }

    /**
     * The title defaults to empty, and every call in this class passes only the URL.
     */
    fun navigateToWebView(url: String, title: String = "") {
        findNavControllerOrNull()?.navigate(
            HomeFragmentDirections.toWebView(url, title)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.backButton.setClickSafe {
            findNavControllerOrNull()?.popBackStack()
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createAdapter(): BaseBindingListAdapter<News, out ViewDataBinding> {
        return adapter
    }

    override fun getRecyclerView(): RecyclerView {
        return viewBinding.recyclerView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return viewBinding.swipeRefresh
    }
}
