/*
 * Lays out a disaster evacuation screen as one flat list. A title row sits at position 0, followed
 * either by a single no-disaster message row or by caution-area, disaster-occurrence, directive,
 * advisory and preparation rows, with opening-shelter rows placed after the first getTotalCount()
 * entries. Every row is addressed by its global position: getItemViewType picks the section by
 * comparing section sizes from DisasterEvacuationViewModel with toLocalPosition, and
 * onBindViewHolder uses the same mapping to index the matching list. Counts are read from the view
 * model on every call, so the counts it reports must agree with the lists it returns.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.TagsView;

import app.viewmodel.DisasterEvacuationViewModel;

import app.binding.TwoTextBinding;
import app.binding.TextBaseBinding;
import app.binding.TableBinding2;
import app.binding.EvacuationBinding;

public class MixedListAdapter2 extends RecyclerView.Adapter {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * This is the source of every count, list and text shown, and it is read afresh on each call
     * rather than copied.
     */
    public final DisasterEvacuationViewModel data;

    public MixedListAdapter2(Context context, DisasterEvacuationViewModel data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * Turns a global position into an index within the section named by type. It subtracts the
     * title row and the sizes of the sections placed before that section, in the order caution
     * area, disaster occurrence, directive, advisory, preparation. For example, with 2 caution
     * rows, 1 occurrence row and 3 directive rows, position 4 for type 3 gives 4 - 1 - 2 - 1 = 0,
     * the first directive row. When type does not match the row, the result can fall past the
     * section's end, which getItemViewType uses to reject a section.
     */
    public final int toLocalPosition(int position, int type) {
        int result = position;

        switch (type) {
            // Type 0 is the title row, so the position is returned unchanged.
            case 0:
                return result;
            case 1:
            case 2:
                result = position - 1;
                return result;
            case 3:
                result = position - 1;
                result = result - data.getEvacuationCautionAreaCount();
                result = result - data.getEvacuationDisasterOccurrenceCount();
                break;
            case 4:
                result = position - 1;
                result = result - data.getEvacuationCautionAreaCount();
                result = result - data.getEvacuationDisasterOccurrenceCount();
                result = result - data.getEvacuationDirectiveCount();
                break;
            case 5:
                result = position - 1;
                result = result - data.getEvacuationCautionAreaCount();
                result = result - data.getEvacuationDisasterOccurrenceCount();
                result = result - data.getEvacuationDirectiveCount();
                result = result - data.getEvacuationAdvisoryCount();
                break;
            case 6:
                // Shelter rows come after everything counted by getTotalCount, so only that total
                // and the title row are subtracted.
                result = position - 1;
                result = result - data.getTotalCount();
                break;
            // Disaster-occurrence rows follow the caution-area rows directly, so only those rows
            // are skipped.
            case 7:
                result = position - 1;
                result = result - data.getEvacuationCautionAreaCount();
                break;
            default:
                // No other type has a section, so callers must pass one of the types 0 to 7.
                throw new IllegalArgumentException("unknown type " + type);
        }

        return result;
    }

    /**
     * Reports whether the row at index is the last row of its section while not being the last row
     * of the whole list; title, message and unmatched types give false. For example, with 2
     * caution rows and more rows after them, index 2 maps to local 1, and 1 + 1 == 2 makes it
     * true.
     */
    public boolean isSectionEnd(int index) {
        int type = getItemViewType(index);
        int last = getItemCount() - 1;
        int position = toLocalPosition(index, type);

        switch (type) {
            case 2:
                return last != index && data.getEvacuationCautionAreaCount() == position + 1;
            case 3:
                return last != index && data.getEvacuationDirectiveCount() == position + 1;
            case 4:
                return last != index && data.getEvacuationAdvisoryCount() == position + 1;
            case 5:
                return last != index && data.getEvacuationPreparationCount() == position + 1;
            case 6:
                return last != index && data.getOpeningShelterCount() == position + 1;
            case 7:
                return last != index && data.getEvacuationDisasterOccurrenceCount() == position + 1;
            default:
                return false;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the title row plus one row per entry. With no entries, the list still has
        // two rows: the title and the no-disaster message. For example, a total of 3 plus 2
        // shelters gives 6 rows.
        int totalCount = data.getTotalCount() + data.getOpeningShelterCount();
        return totalCount > 0 ? totalCount + 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter returns 0 for every position, so this branch runs each time, and a
        // position that matches no section keeps type 0.
        int viewType = super.getItemViewType(position);

        if (viewType == 0) {
            if (position == 0) {
                return 0;
            }

            // Row 1 becomes the message row only when there is nothing else to show.
            if (position == 1 && data.getTotalCount() + data.getOpeningShelterCount() == 0) {
                return 1;
            }

            // Sections are tested in list order, and a row belongs to the first section whose size
            // exceeds its local index. Earlier tests have already claimed the smaller positions,
            // so each local index checked here is at least zero.
            if (data.getEvacuationCautionAreaCount() > toLocalPosition(position, 2)) {
                return 2;
            }

            if (data.getEvacuationDisasterOccurrenceCount() > toLocalPosition(position, 7)) {
                return 7;
            }

            if (data.getEvacuationDirectiveCount() > toLocalPosition(position, 3)) {
                return 3;
            }

            if (data.getEvacuationAdvisoryCount() > toLocalPosition(position, 4)) {
                return 4;
            }

            if (data.getEvacuationPreparationCount() > toLocalPosition(position, 5)) {
                return 5;
            }

            if (data.getOpeningShelterCount() > toLocalPosition(position, 6)) {
                return 6;
            }
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).binding.alertOne.setText(data.getTitle());
            ((TitleHolder) holder).binding.alertTwo.setText(data.getUpdatedDatetimeText());
            ((TitleHolder) holder).binding.alertTwo.setVisibility(TextUtils.isEmpty(data.getUpdatedDatetimeText()) ? View.GONE : View.VISIBLE);

        } else if (holder instanceof MessageHolder) {
            ((MessageHolder) holder).binding.textView.setText(R.string.loc_no_disaster);

        } else if (holder instanceof TagsHolder) {
            // The view type is worked out again here to choose which list to index and which
            // section tag to show.
            int type = getItemViewType(position);
            int localPosition = toLocalPosition(position, type);
            final List<TagsView.TagsParam> evacuationTags = new ArrayList<>();
            DisasterEvacuationViewModel.EvacuationViewModel evacuation = null;

            switch (type) {
                case 2:
                    evacuation = (DisasterEvacuationViewModel.EvacuationViewModel) data.getEvacuationCautionAreaList().get(localPosition);
                    evacuationTags.add(new TagsView.TagsParam(context.getString(R.string.tag_caution), 15));
                    break;
                case 3:
                    evacuation = (DisasterEvacuationViewModel.EvacuationViewModel) data.getEvacuationDirectiveList().get(localPosition);
                    evacuationTags.add(new TagsView.TagsParam(context.getString(R.string.tag_directive), 17));
                    break;
                case 4:
                    evacuation = (DisasterEvacuationViewModel.EvacuationViewModel) data.getEvacuationAdvisoryList().get(localPosition);
                    evacuationTags.add(new TagsView.TagsParam(context.getString(R.string.tag_advisory), 18));
                    break;
                case 5:
                    evacuation = (DisasterEvacuationViewModel.EvacuationViewModel) data.getEvacuationPreparationList().get(localPosition);
                    evacuationTags.add(new TagsView.TagsParam(context.getString(R.string.tag_preparation), 19));
                    break;
                case 7:
                    evacuation = (DisasterEvacuationViewModel.EvacuationViewModel) data.getEvacuationDisasterOccurrenceList().get(localPosition);
                    evacuationTags.add(new TagsView.TagsParam(context.getString(R.string.tag_occurrence), 16));
                    break;
            }

            // A type with no case above leaves evacuation null, and nothing is bound for it.
            if (evacuation != null) {
                ((TagsHolder) holder).binding.tagsView.setVisibility(localPosition == 0 ? View.VISIBLE : View.GONE);

                // The section tag shows only on a section's first row. Visibility is set on every
                // bind because a recycled holder keeps the state of the row it showed before.
                if (localPosition == 0) {
                    ((TagsHolder) holder).binding.tagsView.setTags(evacuationTags);
                }

                ((TagsHolder) holder).binding.evacuationTable.setTableListener(evacuation);
            }

        } else if (holder instanceof TableHolder) {
            // Table holders are only created for type 6, so the shelter mapping is used directly.
            int localPosition = toLocalPosition(position, 6);
            // The header shows on the first shelter row and the footer on the last. The footer
            // check increments the index first, so with 3 shelters, local index 2 becomes 3 and
            // matches the count.
            DisasterEvacuationViewModel.ShelterViewModel shelter = (DisasterEvacuationViewModel.ShelterViewModel) data.getOpeningShelterList().get(localPosition);
            ((TableHolder) holder).binding.headerText.setVisibility(localPosition == 0 ? View.VISIBLE : View.GONE);
            ((TableHolder) holder).binding.footerText.setVisibility(++localPosition == data.getOpeningShelterCount() ? View.VISIBLE : View.GONE);
            ((TableHolder) holder).binding.tableView.setMultiLineTableInfo(shelter.buildDetailItems(context));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2, 3, 4, 5 and 7 share the tags layout. Type 0 gets the title layout, type 1 the
        // message layout and type 6 the shelter table layout.
        switch (viewType) {
            case 0:
                return new TitleHolder(inflater.inflate(R.layout.list_opening_shelter_item, parent, false));
            case 1:
                return new MessageHolder(inflater.inflate(R.layout.list_no_data_item, parent, false));
            case 6:
                return new TableHolder(inflater.inflate(R.layout.list_evacuation_title_item, parent, false));
            default:
                return new TagsHolder(inflater.inflate(R.layout.list_evacuation_information_item, parent, false));
        }
    }

    /**
     * Each holder wraps the binding generated for its layout. DataBindingUtil.bind attaches it to
     * the view inflated in onCreateViewHolder, so each cast must match the layout chosen there.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {

        public TwoTextBinding binding;

        public TitleHolder(View itemView) {
            super(itemView);
            binding = (TwoTextBinding) DataBindingUtil.bind(itemView);
        }
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {

        public TextBaseBinding binding;

        public MessageHolder(View itemView) {
            super(itemView);
            binding = (TextBaseBinding) DataBindingUtil.bind(itemView);
        }
    }

    public static class TableHolder extends RecyclerView.ViewHolder {

        public TableBinding2 binding;

        public TableHolder(View itemView) {
            super(itemView);
            binding = (TableBinding2) DataBindingUtil.bind(itemView);
        }
    }

    public static class TagsHolder extends RecyclerView.ViewHolder {

        public EvacuationBinding binding;

        public TagsHolder(View itemView) {
            super(itemView);
            binding = (EvacuationBinding) DataBindingUtil.bind(itemView);
        }
    }
}
