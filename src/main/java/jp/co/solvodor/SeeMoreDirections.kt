package jp.co.solvodor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecIndexTitle
import jp.softbank.mb.baseball.R

class SeeMoreDirections private constructor() {
  private data class NavigateToSeeMoreDest(
    val `data`: RecIndexTitle? = null
  ) : NavDirections {
    /**
     * Must match the destination's action id in the navigation graph.
     */
    override val actionId: Int = R.id.navigateToSeeMoreDest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Tests the class, not the value, so a null data is still stored under "title" (the
        // argument DataAnalysisSeeMoreFragmentArgs reads). If
        // RecIndexTitle is neither Parcelable nor Serializable, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(RecIndexTitle::class.java)) {
          result.putParcelable("title", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RecIndexTitle::class.java)) {
          result.putSerializable("title", this.data as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Passing null is allowed and produces a null argument.
     */
    fun navigateToSeeMore(`data`: RecIndexTitle?): NavDirections =
        NavigateToSeeMoreDest(data)
  }
}
