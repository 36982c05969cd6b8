/*
 * Flattens the given station regions into one list of stations and shows each station as a
 * single-text row, reporting the tapped station to a listener. The constructor copies every
 * region's stations once, in region order, so later changes to the regions list are not seen.
 * getItemCount and onBindViewHolder both index that flattened list. The click handler is attached
 * once per holder and looks the station up by the holder's current adapter position at tap time,
 * so a recycled holder reports the row it now shows.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearTextBinding;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.config.Station;
import jp.or.evnedor.news.models.config.StationRegionConstants;

/**
 * One row per station of the config's station regions, in their order; a tap hands the station to
 * the listener.
 */
public class StationAdapter extends RecyclerView.Adapter<StationAdapter.StationHolder> {

    public interface OnStationSelectedListener {
        void onStationSelected(Station station);
    }

    public final LayoutInflater inflater;
    public final List<Station> stations = new ArrayList<>();
    /**
     * Public and may be null; while it is null, taps do nothing.
     */
    public OnStationSelectedListener listener;

    /**
     * regions is a raw List, so every element must be a StationRegionConstants or the cast throws
     * ClassCastException. An empty list gives an adapter with no rows.
     */
    public StationAdapter(Context context, List regions) {
        inflater = LayoutInflater.from(context);
        for (Object region : regions) {
            stations.addAll(((StationRegionConstants) region).getStations());
        }
    }

    public void setListener(OnStationSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public StationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView adds the row to the parent
        // itself.
        StationHolder holder = new StationHolder(inflater.inflate(R.layout.list_setting_item_single, parent, false));
        holder.binding.layout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onStationSelected(stations.get(holder.getAdapterPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(StationHolder holder, int position) {
        holder.binding.text.setText(stations.get(position).getDisplayName());
    }

    public static class StationHolder extends RecyclerView.ViewHolder {

        public final LinearTextBinding binding;

        public StationHolder(View itemView) {
            super(itemView);
            // Binds the already-inflated row view, so the binding's views are the row's own
            // children.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
