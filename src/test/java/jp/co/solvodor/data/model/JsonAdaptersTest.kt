/*
 * Checks that Moshi reads the Game and Member models through their generated adapters, with
 * snake_case and unusual JSON keys mapped onto model properties. Each test gets an adapter from
 * the shared Moshi instance and parses a literal payload. It then checks both which adapter
 * answered and the parsed fields.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonAdaptersTest {
    /**
     * The reflective Kotlin factory is registered with addLast, behind the factories Moshi tries
     * first. The adapter-name assertions below show that a generated adapter was found before this
     * factory was reached.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    @Test
    fun gameIsReadByItsGeneratedAdapter() {
        val adapter = moshi.adapter(Game::class.java)
        // The payload carries an unknown array key that matches no property; parsing is expected
        // to skip it rather than fail.
        val game = adapter.fromJson(
            """{"game_id":"1001","game_class_id":1,"live_start_date":"2024-05-01 18:00:00","permission":1,
               "home_team":{"id":1,"name_s":"Gulls"},"is_multiangle":0,"unknown":[1,2],
               "two_dimension_game":{"permission":0,"allow_member":["hawks"]}}"""
        )!!
        // A generated adapter's toString reads GeneratedJsonAdapter(Game), so this assertion fails
        // if the reflective adapter was used.
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(Game)"))
        assertEquals("1001", game.gameId)
        assertEquals("Gulls", game.homeTeam?.nameS)
        assertEquals(listOf("hawks"), game.twoDimensionGame?.allowMember)
        // The game's own permission is 1, but two_dimension_game carries permission 0; for this
        // payload the test expects is2dFree to report true.
        assertEquals(true, game.is2dFree())
        assertNull(game.visitorTeam)
    }

    @Test
    fun memberIsReadByItsGeneratedAdapter() {
        val adapter = moshi.adapter(Member::class.java)
        val member = adapter.fromJson(
            """{"user_id":"u1","google_id":"g1","x-baseballlive-paymenttoken":"pt","payment_status":"COMPLETED"}"""
        )!!
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(Member)"))
        assertEquals("u1", member.userId)
        // The hyphenated key x-baseballlive-paymenttoken is expected to land in paymentToken.
        assertEquals("pt", member.paymentToken)
        // The type is not in the JSON; a google_id together with payment_status COMPLETED is
        // expected to yield GOOGLE_PAID.
        assertEquals(Member.Type.GOOGLE_PAID, member.type)
    }
}
