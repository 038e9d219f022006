/*
 * Holds the single fromTop navigation argument for the videos screen, read from a Bundle with
 * false as the default when the key is absent.
 */
package jp.co.solvodor.ui.screen.video

import android.os.Bundle
import androidx.navigation.NavArgs

class VideosFragmentArgs(
  val fromTop: Boolean = false,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideosFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = VideosFragmentArgs::class.java.classLoader
      val __fromTop : Boolean
      if (bundle.containsKey("fromTop")) {
        __fromTop = bundle.getBoolean("fromTop")
      } else {
        __fromTop = false
      }
      return VideosFragmentArgs(__fromTop)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideosFragmentArgs) return false
    if (fromTop != other.fromTop) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // True hashes to 1 and false to 0, which agrees with equals, since equals compares only
    // fromTop.
    result = 31 * result + (if (fromTop) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "VideosFragmentArgs(fromTop=$fromTop)"
  }
}
