/*
 * Wraps a found area as (true, area), the successful current-area result.
 */
package app.widget

import jp.or.evnedor.news.models.local.backup.RegisteredArea

object RegisteredAreaMapper {

    fun toAreaPair(result: RegisteredArea): Pair<Boolean, RegisteredArea?> {
        return true to result
    }

}
