/*
 * Records the content scroll view's current Y offset on the fragment, where getNestedScrollYOf can
 * read it back later.
 */
package jp.co.solvodor.ui.screen.playlive

/**
 * ネストスクロールの位置を保存しておく
 */
class ScrollPositionSaver(private val fragment: PlayLiveFragment) : () -> Unit {
    override fun invoke() {
        PlayLiveFragment.setNestedScrollYFor(fragment, PlayLiveFragment.getBindingOf(fragment).scrollContent.scrollY)
    }
}
