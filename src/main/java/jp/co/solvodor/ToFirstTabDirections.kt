/*
 * Builds the argument-free R.id.toFirstTab navigation action; the private constructor leaves only
 * the companion factory.
 */
package jp.co.solvodor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.softbank.mb.baseball.R

class ToFirstTabDirections private constructor() {
  companion object {
    fun toFirstTab(): NavDirections = ActionOnlyNavDirections(R.id.toFirstTab)
  }
}
