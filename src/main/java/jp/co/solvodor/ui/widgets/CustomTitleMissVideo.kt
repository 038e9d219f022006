/*
 * Sets its own text to a two-team match title, choosing where to break the line by measuring
 * candidate strings at the width it is given. onMeasure records the available width and rebuilds
 * the title whenever that width changes. setGame and setShowDistrict rebuild it at once only after
 * a width is known; before that, the first measure pass does it. When either team's short name is
 * blank, the game's own title is shown instead.
 */
package jp.co.solvodor.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import jp.co.solvodor.data.model.Game
import jp.softbank.mb.baseball.R
import logging.Logger2

class CustomTitleMissVideo(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private var availableWidth: Int? = null

    private var game: Game? = null
    private var showDistrict = false

    /**
     * Builds an off-screen single-line TextView with the title's size and font. It is measured
     * with unspecified width, so measuredWidth is the natural text width; the height is fixed at
     * exactly 30 px.
     */
    private fun buildMeasureView(text: String): TextView {
        return TextView(this.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_16))
            isSingleLine = true
            maxLines = 1
            setLineSpacing(0f, 1.5f)
            setTypeface(ResourcesCompat.getFont(context, R.font.hirakakupro_w6), Typeface.NORMAL)

            setText(text)

            measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY)
            )
        }
    }

    private fun fitsInSingleLine(text: String): Boolean {
        val view = buildMeasureView(text)
        // A strict comparison; while availableWidth is null it counts as 0, so nothing fits.
        val result = view.measuredWidth < (availableWidth ?: 0)
        Logger2.logger.log("isTextInSingleLine, game=${game?.gameId}, text=${text}, width=$availableWidth, result=$result")
        return result
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitle() {

        val homeShortName = game?.homeTeam?.nameS
        val vsShortName = game?.visitorTeam?.nameS
        val homeTeamName = if (this.showDistrict) game?.homeTeam?.teamNameHaveDistrict else game?.homeTeam?.teamNameNotDistrict
        val vsTeamName = if (this.showDistrict) game?.visitorTeam?.teamNameHaveDistrict else game?.visitorTeam?.teamNameNotDistrict

        val title = if (homeShortName.isNullOrBlank() || vsShortName.isNullOrBlank()) {
            game?.title ?: ""
        } else {
            // Prefers "home vs" on the first line; if that is too wide, tries the home name alone
            // with "vs" on the second line; if even that does not fit, it leaves one unbroken
            // string for the TextView to wrap.
            if (fitsInSingleLine("$homeTeamName vs")) {
                "$homeTeamName vs\n$vsTeamName"
            } else {
                if (fitsInSingleLine("${homeTeamName}")) {
                    "${homeTeamName}\nvs $vsTeamName"
                } else {
                    "${homeTeamName} vs $vsTeamName"
                }
            }
        }

        text = title
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newAvailableWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The title is rebuilt here when the measured width changes. setGame and setShowDistrict
        // rebuild it themselves once a width is known.
        if (this.availableWidth == null || this.availableWidth != newAvailableWidth) {
            this.availableWidth = newAvailableWidth
            updateTitle()
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setGame(game: Game) {
        this.game = game
        if (this.availableWidth != null) updateTitle()
    }

    fun setShowDistrict(showDistrict: Boolean) {
        this.showDistrict = showDistrict
        if (this.availableWidth != null) updateTitle()
    }
}
