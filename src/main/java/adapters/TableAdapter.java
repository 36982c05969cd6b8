/*
 * Shows a related-information model as a header row, followed either by a single no-data row or by
 * one table row per model item. View types are 0 for the header, 1 for no-data and 2 for a table
 * row. A table row's model index is its position minus one, and the model turns that index into a
 * section and a position within the section. hasDivider uses the same view types and the model's
 * section ends to decide where dividers are drawn.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TableBinding;
import app.binding.TextBaseBinding;
import app.binding.TwoTextBinding4;
import jp.or.evnedor.news.R;
import app.viewmodel.LInformationViewModel;

import jp.or.evnedor.news.views.custom.SingleColumnTableView;

public class TableAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public final LInformationViewModel model;

    public TableAdapter(Context context, LInformationViewModel model) {
        this.inflater = LayoutInflater.from(context);
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Must match getItemViewType: 0 is the header, 1 is the no-data row, and other values are
        // table rows.
        switch (i) {
            case 0:
                return new HeaderViewHolder(inflater.inflate(R.layout.list_disaster_related_information_title_item, viewGroup, false));
            case 1:
                return new SubtitleViewHolder(inflater.inflate(R.layout.list_no_data_item, viewGroup, false));
            default:
                return new RowViewHolder(inflater.inflate(R.layout.list_weather_area_hourly_header, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;

            // The update line is hidden when the text is empty, so the header does not keep a
            // blank subtitle.
            holder.binding.subtitleView.setText(model.getUpdateText());
            holder.binding.subtitleView.setVisibility(TextUtils.isEmpty(model.getUpdateText()) ? View.GONE : View.VISIBLE);
        } else if (viewHolder instanceof SubtitleViewHolder) {
            SubtitleViewHolder holder = (SubtitleViewHolder) viewHolder;

            holder.binding.textView.setText(R.string.info_label);

        } else if (viewHolder instanceof RowViewHolder) {
            // Rows follow the header, so the model index is shifted by one
            int offset = i - 1;
            // The model maps the flat index to its section, and getPositionInSection below gives
            // the index within that section's sub-articles.
            int sectionIndex = model.getSectionOf(offset);
            LInformationViewModel.LInformationSection section = (LInformationViewModel.LInformationSection) model.getSections().get(sectionIndex);
            int positionInSection = model.getPositionInSection(offset);

            SingleColumnTableView.SingleColumnTableInfo info = (SingleColumnTableView.SingleColumnTableInfo) section.getSubArticles()
                    .get(positionInSection);

            RowViewHolder holder = (RowViewHolder) viewHolder;
            holder.binding.titleView.setText(section.getTitle());
            // The section title is shown only on the first row of each section, so the rows of one
            // section read as one titled table.
            holder.binding.titleView.setVisibility(model.isFirstInSection(offset)? View.VISIBLE : View.GONE);
            holder.binding.tableView.setSingleColumnTableInfo(info);
        }
    }

    @Override
    public int getItemCount() {
        int count = model.getItemCount();
        // No items give 2 (the header plus the no-data row); three items give 4 (the header plus
        // three rows).
        return count > 0 ? count + 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter returns 0, so the checks below choose the type.
        int i = super.getItemViewType(position);
        if (i == 0) {
            if (position == 0) {
                i = 0;
            } else if (position == 1 && model.getItemCount() == 0) {
                i = 1;
            } else if (model.getItemCount() > position - 1) {
                i = 2;
            }
        }
        return i;
    }

    /**
     * The header always has a divider; a table row has one only when it ends a section and is not
     * the last row; the no-data row never has one. With three items, position 3 is the last row
     * and returns false.
     */
    public boolean hasDivider(int position) {
        switch (getItemViewType(position)) {
            case 0:
                return true;
            case 2:
                return position != getItemCount() - 1 && model.isLastInSection(position - 1);
            default:
                return false;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TwoTextBinding4 binding;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            binding = (TwoTextBinding4) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }

    public static class SubtitleViewHolder extends RecyclerView.ViewHolder {

        public TextBaseBinding binding;

        public SubtitleViewHolder(View itemView) {
            super(itemView);
            binding = (TextBaseBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TableBinding binding;

        public RowViewHolder(View itemView) {
            super(itemView);
            binding = (TableBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }
}
