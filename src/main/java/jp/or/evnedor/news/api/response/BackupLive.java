/*
 * Moshi model of a backup live stream holding an OnAir flag and a list of URLs. isLive reports the
 * stream as live only when the flag equals 1 and at least one URL exists. getFirstUrl returns the
 * first URL, or null when the list is empty.
 */
package jp.or.evnedor.news.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.collections.CollectionsKt;

@JsonClass(generateAdapter = true)
public final class BackupLive {
	public final int onAirFlag;
	public final List<String> urls;

	public BackupLive(@Json(name = "OnAir") int onAirFlag, @Json(name = "URL") List<String> urls) {
		this.onAirFlag = onAirFlag;
		this.urls = urls;
	}

	public final int getOnAirFlag() {
		return this.onAirFlag;
	}

	public final String getFirstUrl() {
		// hasUrls guards first(), which throws NoSuchElementException on an empty list.
		return this.hasUrls() ? (String) CollectionsKt.first(this.urls) : null;
	}

	public final List<String> getUrls() {
		return this.urls;
	}

	public final boolean hasUrls() {
		// XOR with true negates isEmpty, so a list of one or more URLs gives true; urls must not
		// be null, which the adapter ensures for JSON input.
		return this.urls.isEmpty() ^ true;
	}

	public final boolean isLive() {
		boolean live;
		// For example, OnAir 1 with an empty list gives false, OnAir 1 with one URL gives true,
		// and OnAir 0 gives false whatever the list holds.
		if(this.onAirFlag == 1 && this.hasUrls()) {
			live = true;
		} else {
			live = false;
		}

		return live;
	}

	public final BackupLive copy(@Json(name = "OnAir") int onAirFlag, @Json(name = "URL") List<String> urls) {
		return new BackupLive(onAirFlag, urls);
	}

	@Override
	public String toString() {
		return "BackupLive(onAirFlag=" + this.onAirFlag + ", urls=" + this.urls + ')';
	}

	@Override
	public int hashCode() {
		// hashCode dereferences urls, so it expects a non-null list, just as hasUrls does.
		return this.onAirFlag * 31 + this.urls.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof BackupLive)) {
			return false;
		} else {
			BackupLive live = (BackupLive)other;
			if(this.onAirFlag != live.onAirFlag) {
				return false;
			} else {
				return Intrinsics.areEqual(this.urls, live.urls);
			}
		}
	}
}
