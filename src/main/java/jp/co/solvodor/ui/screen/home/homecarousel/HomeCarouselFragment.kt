/*
 * Shows one home carousel banner and turns a tap on its card into navigation to a live game, a
 * video, the in-app web view or an external app, depending on the banner's type. The banner
 * arrives in the fragment arguments set by newInstance. onViewCreated hands it to the view model
 * and to showBanner, which attaches the click handler for that type. GAME banners make an
 * asynchronous trip through the view model: the tap calls loadLiveGame, and the observer
 * registered in showBanner navigates when gameLiveData emits. Each tap handler logs a tap event
 * before navigating, and every navigation is skipped when no NavController can be found.
 */
package jp.co.solvodor.ui.screen.home.homecarousel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import browser.BrowserType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HomeCarouselBinding
import jp.co.solvodor.data.model.CarouselBanners
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.data.model.handleDeepLinkFromUrl
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.utils.setSafeClick
import jp.softbank.mb.baseball.R
import player.ViewMode as GamePosition

@AndroidEntryPoint
class HomeCarouselFragment :
    HomeCarouselBaseFragment<HomeCarouselBinding, HomeCarouselViewModel>() {

    override val layoutId = R.layout.fragment_home_carousel
    override val viewModel by viewModels<HomeCarouselViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one written in newInstance; if it is missing, banner is null and
        // the card gets no click handler.
        val banner = arguments?.getParcelable<CarouselBanners>("BANNER")
        viewModel.banners.value = banner
        banner?.let { showBanner(it) }
    }

    private fun showBanner(banner: CarouselBanners) {
        // Any bannerType not listed here leaves the card with no click handler.
        when (banner.bannerType) {
            CarouselBanners.Type.MISS.type -> bindGameBanner(banner)
            CarouselBanners.Type.PLAY_VIDEO.type -> showVideoBanner(banner)
            CarouselBanners.Type.WEB.type -> bindWebBanner(banner)
            CarouselBanners.Type.VOD.type -> bindVideoBanner(banner)
            CarouselBanners.Type.GAME.type -> bindGameIdBanner(banner)
            else -> {}
        }
        // The observer is registered for every banner type, but only loadLiveGame from
        // bindGameIdBanner feeds it. A null game, meaning the response had none, still navigates
        // using a Game built from the banner's own gameId and thumbnail.
        viewModel.gameLiveData.observe(viewLifecycleOwner) { game ->
            if (game != null) {
                navigateToGame(game)
            } else {
                navigateToGame(
                    Game(
                        gameId = banner.gameId, thumbnailImage = banner.thumbnailImage
                    )
                )
            }
        }
    }


    private fun showVideoBanner(data: CarouselBanners) {
        viewBinding.thumbnailView.visibility = View.VISIBLE
    }

    private fun bindGameIdBanner(data: CarouselBanners) {
        viewBinding.cardBanner.setSafeClick {
            sendBannerTapEvent()
            // With a gameId, navigation waits for the lookup to reach the observer above; without
            // one, it navigates at once with a Game whose gameId is null.
            data.gameId?.let { gameId ->
                viewModel.loadLiveGame(gameId)
            } ?: run {
                navigateToGame(
                    Game(
                        gameId = data.gameId, thumbnailImage = data.thumbnailImage
                    )
                )
            }
        }
    }

    private fun bindGameBanner(data: CarouselBanners) {
        // If the banner carries no game object, the card stays inert.
        data.game?.let { game ->
            viewBinding.cardBanner.setSafeClick {
                sendBannerTapEvent()
                navigateToGame(game)
            }
        }
    }

    private fun bindVideoBanner(data: CarouselBanners) {
        viewBinding.cardBanner.setSafeClick {
            sendBannerTapEvent()
            navigateToVideo(
                Video(
                    id = data.videoId,
                    thumbnailImage = data.thumbnailImage,
                    videoUrl = data.videoUrl
                )
            )
        }
    }

    private fun bindWebBanner(data: CarouselBanners) {
        data.url?.let { url ->
            if (url.isNullOrBlank()) return

            viewBinding.cardBanner.setSafeClick {
                sendBannerTapEvent()
                // Only EXTERNAL leaves the app; INTERNAL0 and any other value open the in-app web
                // view.
                when (data.isBrowser) {
                    BrowserType.EXTERNAL.type -> openUrl(url)
                    BrowserType.INTERNAL0.type -> navigateToWeb(url)
                    else -> navigateToWeb(url)

                }
            }
        }
    }

    private fun openUrl(url: String) {
        try {
            // App deep links are routed inside the app, other URLs go to an external app
            if (url.startsWith("baseballlive://open/")) {
                // A MULTI position marks the game as multi-angle, and the same position value is
                // passed on as isFullScreen. Home links are ignored because this screen is already
                // home.
                handleDeepLinkFromUrl(
                    url,
                    onOpenContent = { gameId, position ->
                        navigateToGame(
                            game = Game(
                                gameId = gameId,
                                isMultiangle = if (position == GamePosition.MULTI.position) 1 else 0
                            ),
                            isFullScreen = position
                        )
                    },
                    onOpenVideo = { videoId ->
                        navigateToVideo(
                            Video(
                                id = videoId
                            )
                        )
                    },
                    onOpenSchedule = { path ->
                        (activity as? MainActivity)?.selectSchedule(path)
                    },
                    onOpenHome = {}
                )
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (e: ActivityNotFoundException) {
            navigateToWeb(url)
        }
    }

    private fun sendBannerTapEvent() {
        viewModel.sendLogAdjust(
            "998kdo", "user_action", "home", "top_banner", "tap"
        )
    }

    /**
     * Callers that omit isFullScreen get NOT_SET.
     */
    private fun navigateToGame(
        game: Game, isFullScreen: Int = GamePosition.NOT_SET.position
    ) {
        val action = HomeCarouselFragmentDirections.toPlayLive(game, isFullScreen)
        findNavControllerOrNull(this)?.navigate(action)
    }

    private fun navigateToVideo(video: Video) {
        val action = HomeCarouselFragmentDirections.toPlayVideo(
            video
        )
        findNavControllerOrNull(this)?.navigate(action)
    }

    private fun navigateToWeb(url: String, title: String = "") {
        val action = HomeCarouselFragmentDirections.toWebView(url, title)
        findNavControllerOrNull(this)?.navigate(action)
    }

    companion object Factory {
        fun newInstance(carouselBanners: CarouselBanners, position: Int): HomeCarouselFragment =
            HomeCarouselFragment().apply {
                arguments = bundleOf("BANNER" to carouselBanners, "POSITION" to position)
            }
    }
}
