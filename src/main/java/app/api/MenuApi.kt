/*
 * Declares suspending header and footer menu fetches that share one response type.
 */
package app.api

import jp.co.solvodor.data.remote.response.MenusRespone

interface MenuApi {
    suspend fun getHeaderMenus(): MenusRespone
    suspend fun getFooterMenus(): MenusRespone
}
