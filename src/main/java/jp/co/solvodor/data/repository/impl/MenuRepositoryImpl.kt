package jp.co.solvodor.data.repository.impl

import app.api.MenuApi
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.response.MenusRespone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefHelper
import javax.inject.Inject

class MenuRepositoryImpl @Inject constructor(
    private val apiService: BaseballApi,
    private val prefs: PrefHelper
) : MenuApi {
    override suspend fun getHeaderMenus(): MenusRespone {
        return withContext(Dispatchers.IO) {
            // If this fetch throws, nothing is cached, so the menus stored earlier stay readable
            // through getFooterMenus.
            val response = apiService.fetchMenus()
            // Cache the fetched menus locally before returning them
            setAppMenusLocal(response)
            response
        }
    }

    override suspend fun getFooterMenus(): MenusRespone {
        return withContext(Dispatchers.IO) {
            prefs.getAppMenus()
        }
    }

    /**
     * When this write throws, getMenu throws too, and the fetched response is not returned.
     */
    suspend fun setAppMenusLocal(data: MenusRespone) {
        return withContext(Dispatchers.IO) {
            prefs.setAppMenus(data)
        }
    }
}
