/*
 * Wraps a SyuyoSpecialArticle for data binding, resolving its link and icon path against the site
 * base URL at construction and opening the article through UrlLauncher.
 */
package app.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import app.util.UrlLauncher
import jp.or.evnedor.news.R
import jp.or.evnedor.news.models.news.SyuyoSpecialArticle

class SyuyoSpecialViewModel(syuyoSpecialArticle: SyuyoSpecialArticle) : BaseObservable() {

	companion object {
		private const val BASE_URL = "https://www3.news-site.example"
		private const val HTTPS_PREFIX = "https:"
	}

	val title: String = syuyoSpecialArticle.title
	private val link: String = createLink(syuyoSpecialArticle.link)
	val iconPath: String = createIconPath(syuyoSpecialArticle.iconPath)
	val imageRes = R.drawable.news_articles_noimage2

	val iconRes = R.drawable.news_articles_noimage2

	/**
	 * Links already on https: or protocol-relative are kept as absolute; any other non-empty value
	 * gets the base URL prepended.
	 */
	private fun createLink(link: String): String =
		if (link.isEmpty()) link
		else if (link.startsWith(HTTPS_PREFIX)) link
		else if (link.startsWith("//")) HTTPS_PREFIX + link
		else BASE_URL + link

	/**
	 * Every non-empty icon path is treated as site-relative.
	 */
	private fun createIconPath(iconPath: String): String =
		if (iconPath.isEmpty()) iconPath
		else BASE_URL + iconPath

	fun openArticle(context: Context) {
		UrlLauncher.openUrl(context, link, title, false, true, false, true)
	}
}
