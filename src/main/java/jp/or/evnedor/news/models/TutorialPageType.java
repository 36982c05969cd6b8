/*
 * Three tutorial page kinds, declared in the order FIRST, SECOND, LAST, with no data attached.
 */
package jp.or.evnedor.news.models;

/**
 * チュートリアルのタイプ定義
 */
public enum TutorialPageType {
    FIRST,
    SECOND,
    LAST
}
