/*
 * Reads the see-more screen's navigation argument: fromBundle requires a "title" key and casts its
 * value to RecIndexTitle, which may be null.
 */
package fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecIndexTitle

data class DataAnalysisSeeMoreFragmentArgs(
  val title: RecIndexTitle?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DataAnalysisSeeMoreFragmentArgs {
      // Set before reading so the Parcelable RecIndexTitle (and the rows it holds) can be
      // unmarshalled with this class loader.
      bundle.classLoader = DataAnalysisSeeMoreFragmentArgs::class.java.classLoader
      val __title : RecIndexTitle?
      if (bundle.containsKey("title")) {
        // The check is on the declared class, not on the stored value, so it gives the same result
        // for every bundle.
        if (Parcelable::class.java.isAssignableFrom(RecIndexTitle::class.java) ||
            Serializable::class.java.isAssignableFrom(RecIndexTitle::class.java)) {
          // A value of some other type under "title" throws ClassCastException here.
          __title = bundle.get("title") as RecIndexTitle?
        } else {
          throw UnsupportedOperationException(RecIndexTitle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key throws; a key present with a null value yields a null title instead.
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return DataAnalysisSeeMoreFragmentArgs(__title)
    }
  }
}
