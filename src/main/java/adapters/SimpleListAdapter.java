/*
 * Shows the alert items of a DisasterAlertViewModel, one row per item. The item count and the
 * binding both read getAlertItems from the held source on every call, so changes to that list
 * appear once the adapter is notified.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FourTextBinding;
import jp.or.evnedor.news.R;
import app.viewmodel.DisasterAlertViewModel;
import app.viewmodel.DisasterJAlertItemViewModel;

public class SimpleListAdapter extends RecyclerView.Adapter {

    public DisasterAlertViewModel source;

    public SimpleListAdapter(DisasterAlertViewModel source) {
        this.source = source;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new SimpleViewHolder(inflater.inflate(R.layout.list_disaster_j_alert_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
        bindItem(holder, i);
    }

    public void bindItem(SimpleViewHolder holder, int i) {
        // Unchecked cast; elements are assumed to be DisasterJAlertItemViewModel.
        holder.binding.setModel((DisasterJAlertItemViewModel) source.getAlertItems().get(i));

        boolean isFirst = i == 0;
        // Only the first row shows thirdText; every other row hides it.
        holder.binding.thirdText.setVisibility(isFirst ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null item list gives zero rows rather than failing.
        return source.getAlertItems() != null ? source.getAlertItems().size() : 0;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public FourTextBinding binding;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            binding = (FourTextBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }
}
