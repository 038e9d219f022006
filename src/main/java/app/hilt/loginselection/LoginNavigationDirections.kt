package app.hilt.loginselection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.softbank.mb.baseball.R

/**
 * Actions of the login graph: from the login selection to the web login page.
 */
class LoginNavigationDirections private constructor() {
    companion object {
        fun actionRegistration(): NavDirections = ActionOnlyNavDirections(R.id.action_registration)
    }
}
