/*
 * Tells DiffUtil how to compare two FeatureTag lists. Rows match by tag id, but a matched row
 * counts as unchanged only when both lists hold the very same object, so an equal copy with the
 * same id is still rebound. One static callback instance is shared by every caller of
 * getDiffCallback.
 */
package adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import jp.or.evnedor.news.models.news.FeatureTag;

public abstract class FeatureTagDiff {
   public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
      public boolean isSameTag(FeatureTag oldItem, FeatureTag newItem) {
         // Objects.equals treats two null ids as the same tag.
         return Objects.equals(oldItem.getTagId(), newItem.getTagId());
      }

      public boolean isSameInstance(FeatureTag oldItem, FeatureTag newItem) {
         return oldItem == newItem;
      }

       @Override
       public boolean areItemsTheSame(Object oldItem, Object newItem) {
           return this.isSameTag((FeatureTag) oldItem, (FeatureTag) newItem);
       }

       @Override
       public boolean areContentsTheSame(Object oldItem, Object newItem) {
           return this.isSameInstance((FeatureTag) oldItem, (FeatureTag) newItem);
       }
   };

   public static final DiffUtil.ItemCallback getDiffCallback() {
      return diffCallback;
   }
}
