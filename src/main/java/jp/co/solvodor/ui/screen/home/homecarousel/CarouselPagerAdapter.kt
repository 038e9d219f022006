/*
 * Supplies a ViewPager2 carousel with one fragment per banner and picks the fragment class from
 * each banner's type, passing the banner and its page index to the chosen fragment's factory.
 */
package jp.co.solvodor.ui.screen.home.homecarousel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.solvodor.data.model.CarouselBanners
import jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerFragment

class CarouselPagerAdapter(tabList: List<CarouselBanners>, private val fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    private var banners: List<CarouselBanners> = tabList

    /**
     * The page count is the banner list's size, so an empty list gives a carousel with no pages.
     */
    override fun getItemCount(): Int {
        return banners.size
    }

    override fun createFragment(position: Int): Fragment {
        // Only a bannerType equal to the PLAY_VIDEO type value gets the player fragment; any other
        // value, including an unknown one, falls back to HomeCarouselFragment.
        return when (banners[position].bannerType) {
            CarouselBanners.Type.PLAY_VIDEO.type -> {
                CarouselPlayerFragment.newInstance(banners[position], position)
            }
            else -> {
                HomeCarouselFragment.newInstance(banners[position], position)
            }
        }
    }
}
