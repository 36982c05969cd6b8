/*
 * Plugs NewsBodyConverter into Retrofit only for responses declared exactly as NewsCache;
 * returning null for other types lets Retrofit try its remaining converter factories.
 */
package app.util

import app.weather.NewsCache
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class NewsConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return if (type == NewsCache::class.java) {
            NewsBodyConverter()
        } else null
    }

    companion object {
        @JvmStatic
        fun create(): NewsConverterFactory {
            // Each call returns a new, stateless factory.
            return NewsConverterFactory()
        }
    }
}
