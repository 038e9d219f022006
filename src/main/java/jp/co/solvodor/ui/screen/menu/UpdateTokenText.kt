/*
 * Callback that writes each received token string into the account info binding's token text
 * field.
 */
package jp.co.solvodor.ui.screen.menu

import app.databinding.AccountInfoBinding

internal class UpdateTokenText(private val binding: AccountInfoBinding) : (String) -> Unit {
    override fun invoke(token: String) {
        binding.tokenText.setText(token)
    }
}
