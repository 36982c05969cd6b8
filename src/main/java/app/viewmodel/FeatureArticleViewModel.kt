/*
 * Wraps a FeatureArticle for data binding, normalizing its still-image and link URLs once at
 * construction and opening links through UrlLauncher.
 */
package app.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import app.util.UrlLauncher
import jp.or.evnedor.news.R
import jp.or.evnedor.news.models.news.FeatureArticle

class FeatureArticleViewModel(featureArticle: FeatureArticle) : BaseObservable() {
    
    companion object {
        private const val HTTPS_SCHEME = "https:"
        private const val HTTP_SCHEME = "http:"
    }
    
    private val videoFile: String = featureArticle.videoFile
    val stillUrl: String = normalizeUrl(featureArticle.stillFile)
    val linkName: String = featureArticle.linkName
    private val url: String = normalizeUrl(featureArticle.url)
    val contentsName: String = featureArticle.contentsName
    
    
    /**
     * Replaces http: with https:, prefixes protocol-relative values with https:, prepends the site
     * host to paths under /news, keeps empty and https: values, and turns anything else into an
     * empty string.
     */
    private fun normalizeUrl(urlString: String): String {
        return when {
            urlString.isEmpty() -> urlString
            urlString.startsWith(HTTP_SCHEME) -> urlString.replace(HTTP_SCHEME, HTTPS_SCHEME)
            urlString.startsWith(HTTPS_SCHEME) -> urlString
            urlString.startsWith("//") -> HTTPS_SCHEME + urlString
            urlString.startsWith("/news") -> "https://www3.news-site.example$urlString"
            else -> ""
        }
    }
    
    
    val imageRes: Int = R.drawable.news_articles_noimage2
    
    
    val thumbnailRes: Int = R.drawable.news_articles_noimage2
    
    
    /**
     * Absence is signalled by empty strings, not null, in both checks.
     */
    fun hasVideo(): Boolean = videoFile.isNotEmpty()
    
    
    fun hasContents(): Boolean = contentsName.isNotEmpty()
    
    
    fun openLink(context: Context) {
        UrlLauncher.openUrl(context, url, linkName, false, true, false, true)
    }
    
    
    /**
     * Ignores the article and always opens the fixed special page URL with no title.
     */
    fun openSpecialPage(context: Context) {
        UrlLauncher.openUrl(context, "https://www3.news-site.example/news/special/", null, false, true, false, true)
    }
}
