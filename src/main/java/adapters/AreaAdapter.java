/*
 * Flattens each Area's detail codes into one list of (Area, AreaCode) pairs and shows them in a
 * RecyclerView under a single header row. Position 0 is always the header (view type 0), and any
 * other position p maps to pair index p - 1; both binding and click handling depend on that shift.
 * Each row holder gets a click listener when it is created, and a click reports the pair at the
 * clicked position to the listener given to setListener, if one is set.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearTextBinding;
import app.binding.SettingHeaderContainerBinding;
import jp.or.evnedor.news.R;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.models.config.Area;
import jp.or.evnedor.news.models.config.AreaCode;

public class AreaAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Built once in the constructor, so later changes to the source area list are not reflected
     * here.
     */
    public final List<Pair> areas;
    public OnAreaSelectedListener listener;

    public AreaAdapter(Context context, ArrayList<Area> areaList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        areas = new ArrayList<>();
        // Keeps source order: areas A (codes a1, a2) and B (code b1) give (A,a1), (A,a2), (B,b1).
        for (Area area : areaList) {
            for (AreaCode areaCode : area.getDetailAreaList()) {
                areas.add(Pair.create(area, areaCode));
            }
        }
    }

    private void onAreaClicked(AreaViewHolder holder, View v) {
        // Without a listener a click is ignored.
        if (listener != null) {
            // Position 0 is the header row
            Pair item = areas.get(holder.getAdapterPosition() - 1);
            listener.onAreaSelected((Area) item.first, (AreaCode) item.second);
        }
    }

    public void setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty area list still shows the header with a count
        // of 1.
        return areas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // These values must match the branches in onCreateViewHolder: 0 inflates the header layout
        // and anything else inflates an area row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (i == 0) {
            if (viewHolder instanceof AreaHeaderViewHolder) {
                AreaHeaderViewHolder holder = (AreaHeaderViewHolder) viewHolder;
                holder.binding.settingHeader.setTitle(context.getString(R.string.select_area));
            }

        } else {
            // Undo the header shift: position 3 binds the pair at index 2.
            Pair area = areas.get(i - 1);

            if (viewHolder instanceof AreaViewHolder) {
                AreaViewHolder holder = (AreaViewHolder) viewHolder;
                holder.binding.text.setText(((AreaCode) area.second).getName());
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new AreaHeaderViewHolder(inflater.inflate(R.layout.list_setting_header_item, viewGroup, false));
        } else {
            AreaViewHolder holder = new AreaViewHolder(inflater.inflate(R.layout.list_setting_item_single, viewGroup, false));
            // Attached once per holder rather than on every bind; the position is read when the
            // click happens, so a recycled holder reports its current row.
            holder.itemView.setOnClickListener(v -> onAreaClicked(holder, v));
            return holder;
        }
    }

    public static class AreaHeaderViewHolder extends RecyclerView.ViewHolder {

        public SettingHeaderContainerBinding binding;

        public AreaHeaderViewHolder(View itemView) {
            super(itemView);
            binding = (SettingHeaderContainerBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }

    public static class AreaViewHolder extends RecyclerView.ViewHolder {

        public LinearTextBinding binding;

        public AreaViewHolder(View itemView) {
            super(itemView);
            binding = (LinearTextBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(Area parent, AreaCode area);
    }
}
