/*
 * Immutable Moshi model pairing an area name with its name within the prefecture, read from the
 * JSON keys name and area. Either field may be null, and equality and hashing handle null in both
 * fields.
 */
package jp.or.evnedor.news.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AreaData {
	public final String name;
	public final String nameInPrefecture;

	public AreaData(@Json(name = "name") String name, @Json(name = "area") String nameInPrefecture) {
		this.name = name;
		this.nameInPrefecture = nameInPrefecture;
	}

	public final String getName() {
		return this.name;
	}

	public final String getNameInPrefecture() {
		return this.nameInPrefecture;
	}

	public final AreaData copy(@Json(name = "name") String name, @Json(name = "area") String nameInPrefecture) {
		return new AreaData(name, nameInPrefecture);
	}

	@Override
	public String toString() {
		return "AreaData(name=" + this.name + ", nameInPrefecture=" + this.nameInPrefecture + ')';
	}

	@Override
	public int hashCode() {
		// A null field counts as 0, so AreaData(null, null) hashes to 0; otherwise the result is
		// name.hashCode() * 31 + nameInPrefecture.hashCode().
		int nameHash = this.name == null ? 0 : this.name.hashCode();
		return nameHash * 31 + (this.nameInPrefecture == null ? 0 : this.nameInPrefecture.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof AreaData)) {
			return false;
		} else {
			AreaData data = (AreaData)other;
			// Intrinsics.areEqual treats two nulls as equal, so two instances whose fields are all
			// null compare equal.
			if(!Intrinsics.areEqual(this.name, data.name)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.nameInPrefecture, data.nameInPrefecture);
			}
		}
	}
}
