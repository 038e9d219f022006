/*
 * Converts RealGameLiveResponse to and from a JSON object with six optional sections: game, score,
 * relief, homerun, game end and note info. fromJson reads keys in any order into locals and clears
 * one mask bit per key seen. When all six keys were seen, it calls the primary constructor.
 * Otherwise the cached defaults constructor receives the mask and fills in defaults for the
 * sections that did not appear. toJson writes all six keys back in options order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RealGameLiveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealGameLiveResponse>() {
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RealGameLiveResponse").append(')')
    }

    /**
     * The positions 0 to 5 in this list must stay aligned with the when branches, the mask bits
     * and the toJson key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("game_info", "score_info",
            "relief_info", "homerun_info", "game_end_info", "note_info")

    private val gameInfoAdapter: JsonAdapter<GameInfo?> = moshi.adapter(GameInfo::class.java,
            emptySet(), "gameInfo")

    private val scoreInfoAdapter: JsonAdapter<ScoreInfo?> = moshi.adapter(ScoreInfo::class.java,
            emptySet(), "scoreInfo")

    /**
     * The parameterized List type lets Moshi choose an element adapter for ReliefInfo; the homerun
     * and note adapters below work the same way.
     */
    private val reliefInfoAdapter: JsonAdapter<List<ReliefInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReliefInfo::class.java),
                    emptySet(), "reliefInfo")

    private val homerunInfoAdapter: JsonAdapter<List<HomerunInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HomerunInfo::class.java),
                    emptySet(), "homerunInfo")

    private val gameEndInfoAdapter: JsonAdapter<GameEndInfo?> =
            moshi.adapter(GameEndInfo::class.java, emptySet(), "gameEndInfo")

    private val noteInfoAdapter: JsonAdapter<List<NoteInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NoteInfo::class.java),
                    emptySet(), "noteInfo")

    /**
     * Filled on the first decode that has a missing key, then shared by later calls; volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<RealGameLiveResponse>? = null

    override fun fromJson(reader: JsonReader): RealGameLiveResponse {
        var gameInfo: GameInfo? = null
        var scoreInfo: ScoreInfo? = null
        var reliefInfo: List<ReliefInfo>? = null
        var homerunInfo: List<HomerunInfo>? = null
        var gameEndInfo: GameEndInfo? = null
        var noteInfo: List<NoteInfo>? = null
        // Bits 0 to 5 track the six keys; a cleared bit means the key appeared, even with a null
        // value. Duplicate keys overwrite the earlier value, and their bit stays cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed with their values and leave the mask
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gameInfo = gameInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    scoreInfo = scoreInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    reliefInfo = reliefInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    homerunInfo = homerunInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    gameEndInfo = gameEndInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    noteInfo = noteInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor, otherwise let the defaults fill the gaps
        return if (mask0 == 0xffffffc0.toInt()) {
            RealGameLiveResponse(
                gameInfo = gameInfo, scoreInfo = scoreInfo, reliefInfo =
                reliefInfo, homerunInfo = homerunInfo, gameEndInfo = gameEndInfo, noteInfo =
                noteInfo)
        } else {
            // Example: if only game_info and score_info appear, the mask is 0xfffffffc, so bits 2
            // to 5 make the constructor default the three lists and gameEndInfo. List::class.java
            // appears three times because the generic element types are erased at run time.
            val localConstructor: Constructor<RealGameLiveResponse> = this.constructorRef ?:
                    RealGameLiveResponse::class.java.getDeclaredConstructor(GameInfo::class.java,
                            ScoreInfo::class.java, List::class.java, List::class.java,
                            GameEndInfo::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(gameInfo, scoreInfo, reliefInfo, homerunInfo,
                    gameEndInfo, noteInfo, mask0, null)
        }
    }

    /**
     * Passing null throws; wrap the adapter with nullSafe to allow it. Every section is written,
     * even when its value is null.
     */
    override fun toJson(writer: JsonWriter, response: RealGameLiveResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("game_info")
        gameInfoAdapter.toJson(writer, response.gameInfo)

        writer.name("score_info")
        scoreInfoAdapter.toJson(writer, response.scoreInfo)

        writer.name("relief_info")
        reliefInfoAdapter.toJson(writer, response.reliefInfo)

        writer.name("homerun_info")
        homerunInfoAdapter.toJson(writer, response.homerunInfo)

        writer.name("game_end_info")
        gameEndInfoAdapter.toJson(writer, response.gameEndInfo)

        writer.name("note_info")
        noteInfoAdapter.toJson(writer, response.noteInfo)

        writer.endObject()
    }
}
