package jp.or.evnedor.news.api;

import j8.y_2;

import jp.or.evnedor.news.api.response.FeatureTagsResponse;
import jp.or.evnedor.news.models.news.FeatureArticleList;
import jp.or.evnedor.news.models.news.SyuyoSpecialArticleList;

import retrofit2.http.GET;

public interface ISpecialArticleApi {

	/**
	 * ニュースアプリ・特集記事取得API
	 */
	@GET("json16/syuyo_tokushu.json")
	y_2<SyuyoSpecialArticleList> getSyuyoSpecialArticleNews();

	/**
	 * ニュースアプリ・特設記事タグ用特集記事取得API
	 */
	@GET("json16/feature/feature_define.json")
	y_2<FeatureTagsResponse> fetchFeatureTags();

	/**
	 * ニュースアプリ・特設記事タグ用特集記事取得API
	 */
	@GET("json16/feature/0002504_001.json")
	y_2<FeatureArticleList> getFeatureArticleNews();
}
