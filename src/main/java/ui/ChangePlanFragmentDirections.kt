package ui

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.softbank.mb.baseball.R

class ChangePlanFragmentDirections private constructor() {
    private data class ToChangePlan(
        val arg: String?
    ) : NavDirections {
        override val actionId: Int = R.id.toChangePlan

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("arg", this.arg)
                return result
            }
    }

    companion object {
        fun toChangePlan(arg: String? = null): NavDirections = ToChangePlan(arg)
    }
}
