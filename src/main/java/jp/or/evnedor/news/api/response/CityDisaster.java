/*
 * Immutable value that holds one list, which Moshi fills from the JSON key "river"; it has
 * value-based equality, hashing and a copy method.
 */
package jp.or.evnedor.news.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(
   generateAdapter = true
)
public final class CityDisaster {
   /**
    * May be null, and holds the exact list reference given to the constructor. The list is not
    * copied, so later changes to that list show through this object.
    */
   public final List riverFloodInformationList;

   public final List getRiverFloodInformationList() {
      return this.riverFloodInformationList;
   }

   public CityDisaster(@Json(name = "river") List<RiverFloodInformation> riverFloodInformationList) {
      this.riverFloodInformationList = riverFloodInformationList;
   }

   public final CityDisaster copy(@Json(name = "river") List<RiverFloodInformation> riverFloodInformationList) {
      return new CityDisaster(riverFloodInformationList);
   }

   @Override
   public String toString() {
      return "CityDisaster(riverFloodInformationList=" + this.riverFloodInformationList + ')';
   }

   @Override
   public int hashCode() {
      List list = this.riverFloodInformationList;
      // A null list hashes to 0, which matches equals treating two null lists as equal.
      return list == null ? 0 : list.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CityDisaster)) {
         return false;
      } else {
         CityDisaster disaster = (CityDisaster)other;
         return Intrinsics.areEqual(this.riverFloodInformationList, disaster.riverFloodInformationList);
      }
   }
}
