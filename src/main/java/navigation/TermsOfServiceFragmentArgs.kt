/*
 * Holds the deepLinkObject navigation argument and rebuilds it from a Bundle. fromBundle sets the
 * bundle's class loader so the stored object's class can be resolved. It requires the key to be
 * present and accepts a null value under that key.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.solvodor.data.model.DeepLinkObject

data class TermsOfServiceFragmentArgs(
  val deepLinkObject: DeepLinkObject?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TermsOfServiceFragmentArgs {
      bundle.classLoader = TermsOfServiceFragmentArgs::class.java.classLoader
      val __deepLinkObject : DeepLinkObject?
      if (bundle.containsKey("deepLinkObject")) {
        if (Parcelable::class.java.isAssignableFrom(DeepLinkObject::class.java) ||
            Serializable::class.java.isAssignableFrom(DeepLinkObject::class.java)) {
          __deepLinkObject = bundle.get("deepLinkObject") as DeepLinkObject?
        } else {
          throw UnsupportedOperationException(DeepLinkObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key itself must be present; a null value stored under it is allowed.
        throw IllegalArgumentException("Required argument \"deepLinkObject\" is missing and does not have an android:defaultValue")
      }
      return TermsOfServiceFragmentArgs(__deepLinkObject)
    }
  }
}
