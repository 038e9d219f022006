package ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The change-plan screen's one argument, handed on unchanged to the plan page.
 */
data class ChangePlanFragmentArgs(
    val arg: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePlanFragmentArgs {
            bundle.classLoader = ChangePlanFragmentArgs::class.java.classLoader
            return ChangePlanFragmentArgs(if (bundle.containsKey("arg")) bundle.getString("arg") else null)
        }
    }
}
