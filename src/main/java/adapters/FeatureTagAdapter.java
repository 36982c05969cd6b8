/*
 * Shows a list of FeatureTag items as buttons, with RecyclerView's ListAdapter working out row
 * changes through the shared FeatureTagDiff callback. Each row is created by inflating a
 * ButtonPairBinding and is filled by a FeatureTagViewHolder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.or.evnedor.news.models.news.FeatureTag;

import app.binding.ButtonPairBinding;

public final class FeatureTagAdapter extends ListAdapter {

   public FeatureTagAdapter() {
      super(FeatureTagDiff.getDiffCallback());
   }

   /**
    * Takes the item at this position from the list ListAdapter currently holds and hands it to the
    * holder, which sets the label, the selected state and the tap behaviour.
    */
   public void bindHolder(FeatureTagViewHolder holder, int position) {
      Object item = this.getItem(position);
      holder.bind((FeatureTag) item);
   }

   @Override
   public FeatureTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ButtonPairBinding binding = ButtonPairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new FeatureTagViewHolder(binding);
   }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((FeatureTagViewHolder) holder, position);
    }
}
