/*
 * Fetches news pages from NewsApi for the base load-more/refresh view model, asking for 30 items
 * per page. The list goes to onLoadSuccess together with its page number. Each request runs in
 * viewModelScope, so it ends with the view model, and any Throwable is passed to onError.
 */
package jp.co.solvodor.ui.screen.news

import androidx.lifecycle.viewModelScope
import app.api.NewsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.solvodor.data.model.News
import jp.co.solvodor.ui.base.loadmorerefresh.BaseLoadMoreRefreshViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NewsViewModel @Inject constructor(
    private val newsRepository: NewsApi
) : BaseLoadMoreRefreshViewModel<News>() {

    /**
     * 指定ページのニュースをリポジトリから取得する。
     */
    override fun loadPage(page: Int) {
        viewModelScope.launch {
            try {
                // NewsResponse で受け取る
                val response = newsRepository.getNews(page, getPageSize())
                // response.newsがList<News>
                onLoadSuccess(page, response.news)
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * 1ページあたりの取得件数。
     */
    override fun getPageSize(): Int = 30

}
