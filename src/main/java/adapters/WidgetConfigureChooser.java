/*
 * Builds the configure list for the weather widgets from two parallel lists, types and labels,
 * which always grow together so that one position indexes both. Row 0 is always the current
 * location with a localized label. Each area pair then adds its ConfigureType and its label, in
 * the given order. Rows use the platform's one-line list item layout. The click handler set in
 * onBindViewHolder captures that row's type, so rebinding a recycled row replaces its handler.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.AreaType;
import kotlin.Pair;

/**
 * The weather widgets' configure list: the current location, then each registered area (its type
 * and label); a tap hands the chosen type to the listener.
 */
public class WidgetConfigureChooser extends RecyclerView.Adapter<WidgetConfigureChooser.ViewHolder> {

    public enum ConfigureType {
        WEATHER_WIDGET_CONFIGURE_TYPE_CURRENT_LOCATION,
        WEATHER_WIDGET_CONFIGURE_TYPE_AREA1,
        WEATHER_WIDGET_CONFIGURE_TYPE_AREA2,
        WEATHER_WIDGET_CONFIGURE_TYPE_AREA3
    }

    public interface Listener {
        void onTypeSelected(ConfigureType configureType);
    }

    private final List<ConfigureType> types = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    /**
     * May be null; taps are then ignored.
     */
    private Listener listener;

    public WidgetConfigureChooser(Context context, List<Pair<AreaType, String>> areas) {
        types.add(ConfigureType.WEATHER_WIDGET_CONFIGURE_TYPE_CURRENT_LOCATION);
        labels.add(context.getString(R.string.current_location));
        // Example: an area of index 1 picks values()[2], which is AREA2. An index above 2 or below
        // -1 falls outside the enum and throws ArrayIndexOutOfBoundsException.
        for (Pair<AreaType, String> area : areas) {
            // AREA1..AREA3 (index 0..2) follow the current location in ConfigureType.
            types.add(ConfigureType.values()[area.getFirst().getIndex() + 1]);
            labels.add(area.getSecond());
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read before the lambda so that the handler keeps this row's type, not a later position
        // lookup.
        ConfigureType type = types.get(position);
        holder.text.setText(labels.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTypeSelected(type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 is the text view id inside android.R.layout.simple_list_item_1.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
