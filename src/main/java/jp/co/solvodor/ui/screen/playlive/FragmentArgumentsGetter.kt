/*
 * Returns the fragment's arguments Bundle and fails at once when none were set.
 */
package jp.co.solvodor.ui.screen.playlive

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 各Fragment.requireArguments()おき換え
 */
class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {
    /**
     * A null arguments Bundle becomes an IllegalStateException whose message names the fragment.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
