package prefs

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.solvodor.data.model.Device
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.remote.response.InitResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    private fun prefs() = AppPreferences(
        RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE), moshi
    )

    @Test
    fun storedInitResponseIsKeptAcrossInstances() {
        val init = InitResponse(
            accessToken = "access", refreshToken = "refresh",
            member = Member(userId = "u1", premium = "1", paymentStatus = "COMPLETED"),
            device = Device(deviceUuid = "d1")
        )
        prefs().setInitResponse(init)

        val again = prefs()
        assertEquals(init, again.initResponse)
        assertTrue(again.isLoggedIn())
        assertEquals("u1", again.getUserKey())
    }
}
