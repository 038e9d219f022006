/*
 * Builds the same argument-free R.id.toFirstTab action as ToFirstTabDirections, reachable only
 * through the companion factory.
 */
package jp.co.solvodor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.softbank.mb.baseball.R

class ToFirstTabNavigation private constructor() {
  companion object {
    fun toFirstTab(): NavDirections = ActionOnlyNavDirections(R.id.toFirstTab)
  }
}
