/*
 * Holds one team's record: Moshi builds it from JSON through a generated adapter, and Android
 * passes it between components as a Parcelable. Parcelling is written by hand, so writeToParcel
 * and CREATOR must keep the same field order and null flags. The two name methods cut teamNameS
 * down to a display-width budget, and getTeamNameHaveDistrict calls getTeamNameNotDistrict and
 * then adds back the parenthesised suffix.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.utils.isFullWidthText
import jp.co.solvodor.utils.isHalfWidthText

@JsonClass(generateAdapter = true)
@Keep
data class Team(
    @Json(name = "team_id") val teamId: Int? = null,
    @Json(name = "area_id") val areaId: Int? = null,
    @Json(name = "area_name") val areaName: String? = null,
    @Json(name = "leagues_id") val leaguesId: Int? = null,
    @Json(name = "leagues_name") val leaguesName: String? = null,
    @Json(name = "leagues_name_k") val leaguesNameK: String? = null,
    @Json(name = "leagues_name_s") val leaguesNameS: String? = null,
    @Json(name = "leagues_name_e") val leaguesNameE: String? = null,
    @Json(name = "leagues_name_e_s") val leaguesNameES: String? = null,
    @Json(name = "team_name") val teamName: String? = null,
    @Json(name = "team_name_s") val teamNameS: String? = null,
    @Json(name = "team_name_k") val teamNameK: String? = null,
    @Json(name = "team_name_e") val teamNameE: String? = null,
    @Json(name = "team_name_e_s") val teamNameES: String? = null,
    @Json(name = "team_initial") val teamInitial: String? = null,
    @Json(name = "start_date") val startDate: String? = null,
    @Json(name = "end_date") val endDate: String? = null,
    @Json(name = "team_logo_image") val teamLogoImage: String? = null,
    @Json(name = "position") val position: String? = null,
    @Json(name = "numberOfMatches") val numberOfMatches: String? = null,
    @Json(name = "numberOfWins") val numberOfWins: String? = null,
    @Json(name = "numberOfLoses") val numberOfLoses: String? = null,
    @Json(name = "numberOfMinutes") val numberOfMinutes: String? = null,
    @Json(name = "different") val different: String? = null
) : Parcelable {

    // Returns "" when teamNameS is null. Otherwise it returns the shortened name plus everything
    // from the first "(" onward, e.g. "ABC(X)" gives "ABC(X)". The suffix does not count against
    // the width budget, so the result can be longer than 14 units.
    fun getTeamNameHaveDistrict(): String {
        var teamName = ""
        teamNameS?.let {
            val charIndex = it.indexOf("(")
            teamName = getTeamNameNotDistrict()
            // A "(" at index 0 is not treated as a suffix, so nothing is appended and the name
            // comes only from getTeamNameNotDistrict.
            if (charIndex > 0)
                teamName += it.substring(charIndex)
        }
        return teamName
    }

    fun getTeamNameNotDistrict(): String {
        val teamName = teamNameS ?: return ""
        val charIndex = teamName.indexOf("(")
        // Only a "(" after the first character splits off the suffix; a leading "(" keeps the
        // whole string.
        val teamNameTemp = if (charIndex > 0) teamName.substring(0, charIndex) else teamName

        // Full-width characters count 2, half-width 1 (sound marks 0); stop appending past 14
        var sumSizeName = 0
        return buildString {
            teamNameTemp.forEach {
                val itText = it.toString()
                // Characters that match neither width check are dropped and add nothing to the
                // count.
                when {
                    isFullWidthText(itText) -> {
                        sumSizeName += 2
                        // With eight full-width characters the count goes 2, 4, …, 14, 16, so the
                        // first seven are kept and the eighth is dropped. The count never goes
                        // down, so once it passes 14 every later character is skipped.
                        if (sumSizeName <= 14) append(itText)
                    }
                    isHalfWidthText(itText) -> {
                        // A sound mark adds nothing to the count but is still appended while the
                        // total is at most 14, so it stays attached to the character before it.
                        val isSpecialCharacter = it == 'ﾟ' || it == 'ﾞ'
                        if (!isSpecialCharacter) sumSizeName++
                        if (sumSizeName <= 14) append(itText)
                    }
                }
            }
        }
    }

    // Each nullable Int is written as a flag, 0 for null or 1 followed by the value, and
    // createFromParcel reads the flag first. Adding, removing or reordering any write must be
    // mirrored there, or every later read shifts.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (teamId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(teamId)
        }

        if (areaId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(areaId)
        }

        out.writeString(areaName)

        if (leaguesId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(leaguesId)
        }

        // The strings are written in constructor order so the positional reads in createFromParcel
        // line up with them.
        out.writeString(leaguesName)
        out.writeString(leaguesNameK)
        out.writeString(leaguesNameS)
        out.writeString(leaguesNameE)
        out.writeString(leaguesNameES)
        out.writeString(teamName)
        out.writeString(teamNameS)
        out.writeString(teamNameK)
        out.writeString(teamNameE)
        out.writeString(teamNameES)
        out.writeString(teamInitial)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeString(teamLogoImage)
        out.writeString(position)
        out.writeString(numberOfMatches)
        out.writeString(numberOfWins)
        out.writeString(numberOfLoses)
        out.writeString(numberOfMinutes)
        out.writeString(different)
    }

    // Returns 0 because the parcel holds only ints and strings, with no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Team> {
            override fun createFromParcel(parcel: Parcel): Team {
                // Arguments are positional and are read in exactly the order writeToParcel wrote
                // them. For each nullable Int, the first readInt is the null flag and the second
                // is the value.
                return Team(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
        }
        const val HAWK_ID = 12
        /**
         * The inferred type is Nothing?, so this value can only ever be null.
         */
        val ALL_ID = null
    }
}
