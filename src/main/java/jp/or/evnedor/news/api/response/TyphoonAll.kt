/*
 * Holds a decoded typhoon report: a creation timestamp plus nullable lists of typhoons and
 * tropical cyclones. createdMillis turns the timestamp into epoch milliseconds. writeToParcel
 * writes each list as a presence flag, a size and then each element's own parcel form.
 * ParcelCreator reads the same sequence back, so writeToParcel and createFromParcel must stay in
 * step.
 */
package jp.or.evnedor.news.api.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

@JsonClass(generateAdapter = true)
data class TyphoonAll(
    @Json(name = "created_date") val createdDatetime: String?,
    @Json(name = "data") var typhoonList: List<Typhoon>?,
    @Json(name = "tropical_cyclone_data") var tropicalCycloneList: List<TropicalCyclone>?,
) : Parcelable {

    /**
     * The "+09:00" in the pattern is matched as literal text, not read as an offset, so the time
     * is taken in the device's default time zone. Null, empty or unparsable text gives 0.
     */
    val createdMillis: Long
        get() = createdDatetime?.let {
            // This return leaves the getter itself, since let is inline.
            if (it.isEmpty()) return 0
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+09:00", Locale.getDefault()).run {
                try {
                    parse(it)?.time ?: 0
                } catch (e: ParseException) {
                    0
                }
            }
        } ?: 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdDatetime)
        val typhoons = typhoonList
        // Flag 0 marks a null list and 1 a present one, so an empty list writes 1 then size 0 and
        // comes back empty rather than null.
        if (typhoons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typhoons.size)
            typhoons.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        val cyclones = tropicalCycloneList
        if (cyclones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cyclones.size)
            cyclones.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TyphoonAll> = ParcelCreator()

        /**
         * This is a getter, so each access builds a new instance and callers never share its
         * lists.
         */
        @JvmStatic
        val empty
            get() = TyphoonAll(
                createdDatetime = null,
                typhoonList = ArrayList(),
                tropicalCycloneList = ArrayList(),
            )
    }

    class ParcelCreator : Parcelable.Creator<TyphoonAll> {
        /**
         * Lists come back as ArrayList, with each element rebuilt by its own CREATOR in the order
         * it was written.
         */
        override fun createFromParcel(parcel: Parcel): TyphoonAll {
            return TyphoonAll(
                parcel.readString(),
                parcel.let {
                    if (it.readInt() == 0) {
                        null
                    } else {
                        val size = it.readInt()
                        (0 until size).map { _ ->
                            Typhoon.CREATOR.createFromParcel(it)
                        }.let { ArrayList(it) }
                    }
                },
                parcel.let {
                    if (it.readInt() == 0) {
                        null
                    } else {
                        val size = it.readInt()
                        (0 until size).map { _ ->
                            TropicalCyclone.CREATOR.createFromParcel(it)
                        }.let { ArrayList(it) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TyphoonAll?> {
            return arrayOfNulls(size)
        }
    }
}
