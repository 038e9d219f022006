/*
 * Converts GameEndInfo to and from a JSON object with six snake_case keys. fromJson reads each
 * known key through the adapter for its type, skips unknown keys and clears one mask bit per key
 * seen. The mask then decides between the public constructor and a cached, reflected synthetic
 * constructor that fills in defaults for the keys that were not seen. toJson writes all six keys
 * in a fixed order. resultId and endTime both go through the same Int adapter.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class GameEndInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GameEndInfo>() {

    /**
     * The position of each name is the index that selectName returns, and the when branches 0 to 5
     * match on it. Any reordering here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of(
                    "result_id",
                    "end_time",
                    "win_pitcher",
                    "lose_pitcher",
                    "save_pitcher",
                    "gwrbi_player"
            )

    /**
     * Also decodes and encodes endTime, since both are nullable Int fields.
     */
    private val resultIdAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "resultId")

    private val winPitcherAdapter: JsonAdapter<WinPitcher?> =
            moshi.adapter(WinPitcher::class.java, emptySet(), "winPitcher")

    private val losePitcherAdapter: JsonAdapter<LosePitcher?> =
            moshi.adapter(LosePitcher::class.java, emptySet(), "losePitcher")

    private val savePitcherAdapter: JsonAdapter<SavePitcher?> =
            moshi.adapter(SavePitcher::class.java, emptySet(), "savePitcher")

    private val gwrbiPlayerAdapter: JsonAdapter<GwrbiPlayer?> =
            moshi.adapter(GwrbiPlayer::class.java, emptySet(), "gwrbiPlayer")

    @Volatile
    private var constructorRef: Constructor<GameEndInfo>? = null

    override fun fromJson(reader: JsonReader): GameEndInfo {
        var resultId: Int? = null
        var endTime: Int? = null
        var winPitcher: WinPitcher? = null
        var losePitcher: LosePitcher? = null
        var savePitcher: SavePitcher? = null
        var gwrbiPlayer: GwrbiPlayer? = null
        // Bit n stands for option n; a set bit means that key was not seen.
        var mask0 = -1

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, the later value wins and its bit simply stays clear.
                    resultId = resultIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    endTime = resultIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    winPitcher = winPitcherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    losePitcher = losePitcherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    savePitcher = savePitcherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    gwrbiPlayer = gwrbiPlayerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name must be consumed before its value can be skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has bits 0 to 5 clear, which means all six keys were present. Example: with
        // only result_id and win_pitcher, the mask is -1 with bits 0 and 2 cleared, giving
        // 0xfffffffa, so the else branch runs.
        return if (mask0 == 0xffffffc0.toInt()) {
            GameEndInfo(
                    resultId = resultId,
                    endTime = endTime,
                    winPitcher = winPitcher,
                    losePitcher = losePitcher,
                    savePitcher = savePitcher,
                    gwrbiPlayer = gwrbiPlayer
            )
        } else {
            // The trailing Int and marker parameters belong to the synthetic defaults constructor.
            // It is looked up once and then reused from constructorRef.
            val localConstructor = constructorRef ?: GameEndInfo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    WinPitcher::class.java,
                    LosePitcher::class.java,
                    SavePitcher::class.java,
                    GwrbiPlayer::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

            // The mask tells that constructor which parameters to replace with their declared
            // defaults. In the example above, these are endTime, losePitcher, savePitcher and
            // gwrbiPlayer.
            localConstructor.newInstance(
                    resultId,
                    endTime,
                    winPitcher,
                    losePitcher,
                    savePitcher,
                    gwrbiPlayer,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GameEndInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including those whose value is null. Whether the null entries
        // reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("result_id")
        resultIdAdapter.toJson(writer, value.resultId)

        writer.name("end_time")
        resultIdAdapter.toJson(writer, value.endTime)

        writer.name("win_pitcher")
        winPitcherAdapter.toJson(writer, value.winPitcher)

        writer.name("lose_pitcher")
        losePitcherAdapter.toJson(writer, value.losePitcher)

        writer.name("save_pitcher")
        savePitcherAdapter.toJson(writer, value.savePitcher)

        writer.name("gwrbi_player")
        gwrbiPlayerAdapter.toJson(writer, value.gwrbiPlayer)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GameEndInfo" + ')'
    }
}
