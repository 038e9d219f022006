/*
 * Rebuilds the team filter screen's navigation arguments from a Bundle: itemChooseType must be
 * present, while from falls back to 0 when absent.
 */
package jp.co.solvodor.ui.screen.teamfilter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.solvodor.data.model.ItemChooseType

data class TeamFilterFragmentArgs(
    val itemChooseType: ItemChooseType?,
    val from: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamFilterFragmentArgs {
            // Uses this class's loader so that a Parcelable or Serializable ItemChooseType stored
            // in the bundle can be read back.
            bundle.classLoader = TeamFilterFragmentArgs::class.java.classLoader
            val __itemChooseType : ItemChooseType?
            if (bundle.containsKey("itemChooseType")) {
                // The key must exist, but its value may be null; this check throws if
                // ItemChooseType cannot be stored in a Bundle at all.
                if (Parcelable::class.java.isAssignableFrom(ItemChooseType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ItemChooseType::class.java)) {
                    __itemChooseType = bundle.get("itemChooseType") as ItemChooseType?
                } else {
                    throw UnsupportedOperationException(ItemChooseType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemChooseType\" is missing and does not have an android:defaultValue")
            }
            val __from : Int
            if (bundle.containsKey("from")) {
                __from = bundle.getInt("from")
            } else {
                __from = 0
            }
            return TeamFilterFragmentArgs(__itemChooseType, __from)
        }
    }
}
