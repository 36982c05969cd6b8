/*
 * Serializable value holding one optional update timestamp; equality and hash depend only on that
 * string, and a null timestamp hashes to 0.
 */
package app.weather

import java.io.Serializable

class WeatherMovie(
        val updatedDatetime: String?
) : Serializable {

    fun toLabel(): String {
        // %s renders null as "null", so a null timestamp gives "weathernull".
        return String.format("weather%s", updatedDatetime)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherMovie) return false
        if (updatedDatetime != other.updatedDatetime) return false

        return true
    }

    override fun hashCode(): Int {
        return updatedDatetime?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WeatherMovie(updatedDatetime=$updatedDatetime)"
    }

    companion object

}
