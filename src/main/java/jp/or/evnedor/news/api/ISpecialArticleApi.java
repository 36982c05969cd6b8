/*
 * Retrofit interface for three fixed JSON files under json16, each emitted once as a Single of its
 * own model.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Single;

import jp.or.evnedor.news.api.response.FeatureTagsResponse;
import jp.or.evnedor.news.models.news.FeatureArticleList;
import jp.or.evnedor.news.models.news.SyuyoSpecialArticleList;

import retrofit2.http.GET;

/**
 * None of these methods takes a parameter, so the feature article call always reads the one
 * feature file named in its path.
 */
public interface ISpecialArticleApi {

	/**
	 * ニュースアプリ・特集記事取得API
	 */
	@GET("json16/syuyo_tokushu.json")
	Single<SyuyoSpecialArticleList> getSyuyoSpecialArticleNews();

	/**
	 * ニュースアプリ・特設記事タグ用特集記事取得API
	 */
	@GET("json16/feature/feature_define.json")
	Single<FeatureTagsResponse> fetchFeatureTags();

	/**
	 * ニュースアプリ・特設記事タグ用特集記事取得API
	 */
	@GET("json16/feature/0002504_001.json")
	Single<FeatureArticleList> getFeatureArticleNews();
}
