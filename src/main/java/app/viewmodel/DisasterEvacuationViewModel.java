/*
 * Builds the screen model for one area's evacuation notices and open shelters from raw
 * `EvacuationInformation` and `ShelterInformation` lists. The constructor formats the title, picks
 * the newest evacuation entry to produce the update-time text, then sorts every matching detail
 * into one of five evacuation lists and one shelter list. Static helpers do the per-item work:
 * null checks, code matching and conversion into the nested `EvacuationViewModel` or
 * `ShelterViewModel`. Instance methods chain these helpers over whole input lists. The getters,
 * counts and has-checks only read the lists the constructor filled.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.EvacuationDetailInformation;
import jp.or.evnedor.news.models.disaster.EvacuationInformation;
import jp.or.evnedor.news.models.disaster.ShelterDetailInformation;
import jp.or.evnedor.news.models.disaster.ShelterInformation;
import jp.or.evnedor.news.views.custom.MultiLineTableRowView;

import com.annimon.stream.Stream;

/**
 * All fields are public and mutable. `setEvacuationLists` and `setShelterList` replace the lists
 * wholesale rather than adding to them, so calling either again discards the earlier results.
 */
public class DisasterEvacuationViewModel implements Serializable {

    public String areaCode;
    public String title;
    public String updatedDatetimeText;

    /**
     * Each of the five evacuation lists starts empty and stays empty when the constructor receives
     * a null evacuation list. Otherwise it is replaced by the `filterEvacuations` result for
     * publish codes "1" to "5".
     */
    public List<EvacuationViewModel> evacuationDisasterOccurrenceList = new ArrayList<>();
    public List<EvacuationViewModel> evacuationDirectiveList = new ArrayList<>();
    public List<EvacuationViewModel> evacuationAdvisoryList = new ArrayList<>();
    public List<EvacuationViewModel> evacuationPreparationList = new ArrayList<>();
    public List<EvacuationViewModel> evacuationCautionAreaList = new ArrayList<>();

    /**
     * Holds only shelter details whose code equals 1. It stays empty when the shelter input list
     * is null.
     */
    public List<ShelterViewModel> openingShelterList = new ArrayList<>();

    public static boolean isEvacuationInformationPresent(EvacuationInformation evacuationInformation) {
        return evacuationInformation != null;
    }

    public static boolean isEvacuationDetailPresent(EvacuationDetailInformation detailInformation) {
        return detailInformation != null;
    }

    /**
     * Calls `equals` on the given code, so a detail with a null publish code just fails to match.
     * The code argument itself must be non-null. Both the string code and the integer kind must
     * agree.
     */
    public static boolean matchesPublishCode(String code, int publishKindCode, EvacuationDetailInformation detailInformation) {
        return code.equals(detailInformation.getPublishCode()) && detailInformation.getPublishKindCode() == publishKindCode;
    }

    /**
     * `detailInformation` must be non-null; the stream in `toEvacuationViewModels` guarantees this
     * by filtering nulls first.
     */
    public static EvacuationViewModel toEvacuationViewModel(EvacuationInformation evacuationInformation, EvacuationDetailInformation detailInformation) {
        final String family;
        final String number;

        // Treats an empty or "0" count as unknown. For example, a family of "12" is kept as is,
        // while "0" or "" is shown as "-". The number field below follows the same rule.
        if (TextUtils.isEmpty(detailInformation.getFamily()) || detailInformation.getFamily().equals("0")) {
            family = "-";
        } else {
            family = detailInformation.getFamily();
        }

        if (TextUtils.isEmpty(detailInformation.getNumber()) || detailInformation.getNumber().equals("0")) {
            number = "-";
        } else {
            number = detailInformation.getNumber();
        }

        // The number value goes into the slot the nested model calls person. The source comes from
        // the parent information, not the detail, so every detail of one entry shares it.
        return new EvacuationViewModel(
                detailInformation.getArea(),
                family,
                number,
                evacuationInformation.getSource(),
                detailInformation.getIndividualReason());
    }

    /**
     * Lazily turns one information entry into zero or more view models. Null details and details
     * whose publish code or kind differ are dropped before conversion.
     */
    public static Stream<EvacuationViewModel> toEvacuationViewModels(String code, int publishKindCode, EvacuationInformation evacuationInformation) {
        return Stream.of(evacuationInformation.getDetailInformationList())
                .filter(DisasterEvacuationViewModel::isEvacuationDetailPresent)
                .filter(info -> DisasterEvacuationViewModel.matchesPublishCode(code, publishKindCode, info))
                .map(info -> DisasterEvacuationViewModel.toEvacuationViewModel(evacuationInformation, info));
    }

    /**
     * Keeps only details whose numeric code equals `publishKindCode`; the null check lives inside
     * `matchesShelterCode`. Every kept shelter takes its source from the parent
     * `shelterInformation`.
     */
    public static Stream<ShelterViewModel> toShelterViewModels(int publishKindCode, ShelterInformation shelterInformation) {
        return Stream.of(shelterInformation.getShelterDetailInformationList())
                .filter(info -> DisasterEvacuationViewModel.matchesShelterCode(publishKindCode, info))
                .map(info -> DisasterEvacuationViewModel.toShelterViewModel(shelterInformation, info));
    }

    public static boolean isShelterInformationPresent(ShelterInformation shelterInformation) {
        return shelterInformation != null;
    }

    /**
     * Null-safe, so a null entry inside the detail list is filtered out rather than causing a
     * failure.
     */
    public static boolean matchesShelterCode(int code, ShelterDetailInformation detailInformation) {
        return detailInformation != null && detailInformation.getCode() == code;
    }

    public static ShelterViewModel toShelterViewModel(ShelterInformation shelterInformation, ShelterDetailInformation detailInformation) {
        return new ShelterViewModel(
                detailInformation.getName(),
                detailInformation.getAddress(),
                detailInformation.getCongestionStatus(),
                detailInformation.getTelephone(),
                shelterInformation.getSource());
    }

    public static boolean isEvacuationInfoValid(EvacuationInformation evacuationInformation) {
        return evacuationInformation != null;
    }

    /**
     * Comparator for newest-first ordering. An update time that is empty or fails to parse counts
     * as missing. For example, times 1000 and 2000 give `Long(2000).compareTo(1000)`, which is
     * positive, so the 2000 entry sorts ahead.
     */
    private int compareUpdateTimes(EvacuationInformation evacuationInformation1, EvacuationInformation evacuationInformation2) {
        Long latestDatetime1 = null;
        Long latestDatetime2 = null;

        try {
            latestDatetime1 = parseUpdateTime(evacuationInformation1.getUpdateTime());
        } catch (ParseException | IllegalArgumentException e) {
            // Ignore
        }

        try {
            latestDatetime2 = parseUpdateTime(evacuationInformation2.getUpdateTime());
        } catch (ParseException | IllegalArgumentException e) {
            // Ignore
        }

        // Missing times sort after every parsed one: a null first side returns 1, a null second
        // side returns -1. Two missing times compare equal, so time does not decide their relative
        // order.
        if (latestDatetime1 == null && latestDatetime2 == null) {
            return 0;
        } else if (latestDatetime1 == null) {
            return 1;
        } else if (latestDatetime2 == null) {
            return -1;
        } else {
            return latestDatetime2.compareTo(latestDatetime1);
        }
    }

    /**
     * The order matters only in that the lists are filled last. Title and update text depend on
     * the raw inputs, not on the filtered lists.
     */
    public DisasterEvacuationViewModel(Context context,
                                       String areaCode,
                                       String areaName,
                                       List<EvacuationInformation> evacuationInformationList,
                                       List<ShelterInformation> shelterInformationList) {
        // The string resource must contain one format slot, which receives `areaName`.
        title = String.format(
                Locale.getDefault(),
                context.getString(R.string.label_disaster_evacuation_title),
                areaName);

        // The update text comes from the newest evacuation entry only. Shelter information plays
        // no part, and the text is null when no entry exists or its time cannot be parsed.
        updatedDatetimeText = formatUpdateTime(
                context,
                findLatestInformation(evacuationInformationList));

        this.areaCode = areaCode;

        setEvacuationLists(evacuationInformationList);
        setShelterList(shelterInformationList);
    }

    public List<EvacuationViewModel> getEvacuationCautionAreaList() {
        return evacuationCautionAreaList;
    }

    public int getEvacuationDirectiveCount() {
        return evacuationDirectiveList.size();
    }

    public List<EvacuationViewModel> getEvacuationDirectiveList() {
        return evacuationDirectiveList;
    }

    public int getEvacuationDisasterOccurrenceCount() {
        return evacuationDisasterOccurrenceList.size();
    }

    public List<EvacuationViewModel> getEvacuationDisasterOccurrenceList() {
        return evacuationDisasterOccurrenceList;
    }

    /**
     * Sums the five evacuation lists only; open shelters are not counted.
     */
    public int getTotalCount() {
        return getEvacuationAdvisoryCount() +
                getEvacuationDirectiveCount() +
                getEvacuationCautionAreaCount() +
                getEvacuationPreparationCount() +
                getEvacuationDisasterOccurrenceCount();
    }

    public int getEvacuationPreparationCount() {
        return evacuationPreparationList.size();
    }

    public List<EvacuationViewModel> getEvacuationPreparationList() {
        return evacuationPreparationList;
    }

    /**
     * Returns null for a null or empty list, or when every entry is null. Otherwise it sorts by
     * `compareUpdateTimes` and takes the first entry, which is the one with the latest parseable
     * update time. If no entry parses, the comparator returns 0 throughout and the chosen entry is
     * not picked by time.
     */
    public EvacuationInformation findLatestInformation(List<EvacuationInformation> informationList) {
        if (informationList == null || informationList.isEmpty()) {
            return null;
        }

        return Stream.of(informationList)
                .filter(DisasterEvacuationViewModel::isEvacuationInfoValid)
                .sorted(this::compareUpdateTimes)
                .findFirst()
                .orElse(null);
    }

    public int getOpeningShelterCount() {
        return openingShelterList.size();
    }

    public List<ShelterViewModel> getOpeningShelterList() {
        return openingShelterList;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedDatetimeText() {
        return updatedDatetimeText;
    }

    /**
     * Expects eight date digits, a literal T, then four time digits, read in the default locale
     * and time zone. An empty string throws `IllegalArgumentException` and an unparseable one
     * throws `ParseException`; both callers in this class catch both.
     */
    public long parseUpdateTime(String updateTime) throws ParseException {
        if (TextUtils.isEmpty(updateTime)) {
            throw new IllegalArgumentException();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmm", Locale.getDefault());
        Date date = dateFormat.parse(updateTime);
        return date.getTime();
    }

    /**
     * Returns null when there is no information, so the constructor stores null for the update
     * text.
     */
    public String formatUpdateTime(Context context, EvacuationInformation evacuationInformation) {
        if (evacuationInformation == null) {
            return null;
        }

        // The output pattern is read from a string resource referenced by its raw numeric id, so
        // it differs from the fixed input pattern of `parseUpdateTime`.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                context.getString(2131951753),
                Locale.getDefault());

        // An empty or malformed update time on the chosen information yields null.
        try {
            long updateTimeLong = parseUpdateTime(evacuationInformation.getUpdateTime());
            return dateFormat.format(new Date(updateTimeLong));
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Checks the five evacuation lists only, so an area with open shelters but no evacuation
     * notices returns false.
     */
    public boolean hasAnyItems() {
        return hasEvacuationPreparation() ||
                hasEvacuationAdvisory() ||
                hasEvacuationDirective() ||
                hasEvacuationCautionArea() ||
                hasEvacuationDisasterOccurrence();
    }

    public boolean hasEvacuationAdvisory() {
        return !evacuationAdvisoryList.isEmpty();
    }

    public boolean hasEvacuationCautionArea() {
        return !evacuationCautionAreaList.isEmpty();
    }

    public boolean hasEvacuationDirective() {
        return !evacuationDirectiveList.isEmpty();
    }

    public boolean hasEvacuationDisasterOccurrence() {
        return !evacuationDisasterOccurrenceList.isEmpty();
    }

    public boolean hasEvacuationPreparation() {
        return !evacuationPreparationList.isEmpty();
    }

    /**
     * A null input gives a new empty list, and null entries are skipped. Each remaining entry
     * contributes its matching details in list order, flattened into one list.
     */
    public List<EvacuationViewModel> filterEvacuations(List<EvacuationInformation> evacuationInformationList, String evacuationDetailCode, int evacuationDetailKind) {
        if (evacuationInformationList != null) {
            return Stream.of(evacuationInformationList)
                    .filter(DisasterEvacuationViewModel::isEvacuationInformationPresent)
                    .flatMap(info -> toEvacuationViewModels(evacuationDetailCode, evacuationDetailKind, info))
                    .toList();
        }

        return new ArrayList<>();
    }

    /**
     * Makes five full passes over the input, one per publish code, all with kind 1. A detail with
     * any other code or kind appears in no list, and a detail can land in only one list because
     * codes differ.
     */
    public void setEvacuationLists(List<EvacuationInformation> evacuationInformationList) {
        if (evacuationInformationList != null) {
            evacuationPreparationList = filterEvacuations(evacuationInformationList, "1", 1);
            evacuationAdvisoryList = filterEvacuations(evacuationInformationList, "2", 1);
            evacuationDirectiveList = filterEvacuations(evacuationInformationList, "3", 1);
            evacuationCautionAreaList = filterEvacuations(evacuationInformationList, "4", 1);
            evacuationDisasterOccurrenceList = filterEvacuations(evacuationInformationList, "5", 1);
        }
    }

    @Override
    public String toString() {
        return "DisasterEvacuationViewModel(mAreaCode=" + this.getAreaCode() + ", mTitle=" + this.getTitle() + ", mUpdatedDatetimeText=" + this.getUpdatedDatetimeText() + ", mEvacuationCautionAreaList=" + this.getEvacuationCautionAreaList() + ", mEvacuationDirectiveList=" + this.getEvacuationDirectiveList() + ", mEvacuationAdvisoryList=" + this.getEvacuationAdvisoryList() + ", mEvacuationPreparationList=" + this.getEvacuationPreparationList() + ", mEvacuationDisasterOccurrenceList=" + this.getEvacuationDisasterOccurrenceList() + ", mOpeningShelterList=" + this.getOpeningShelterList() + ")";
    }

    /**
     * Same shape as `filterEvacuations`: null input gives an empty list, null entries are skipped,
     * and matching details from all entries are flattened in order.
     */
    public List<ShelterViewModel> filterShelters(List<ShelterInformation> shelterInformationList, int shelterDetailPublishKindCode) {
        if (shelterInformationList != null) {
            return Stream.of(shelterInformationList)
                    .filter(DisasterEvacuationViewModel::isShelterInformationPresent)
                    .flatMap(info -> toShelterViewModels(shelterDetailPublishKindCode, info))
                    .toList();
        }

        return new ArrayList<>();
    }

    /**
     * A null input leaves `openingShelterList` as it was instead of clearing it.
     */
    public void setShelterList(List<ShelterInformation> shelterInformationList) {
        if (shelterInformationList != null) {
            openingShelterList = filterShelters(shelterInformationList, 1);
        }
    }

    public String getAreaCode() {
        return areaCode;
    }

    public int getEvacuationAdvisoryCount() {
        return evacuationAdvisoryList.size();
    }

    public List<EvacuationViewModel> getEvacuationAdvisoryList() {
        return evacuationAdvisoryList;
    }

    public int getEvacuationCautionAreaCount() {
        return evacuationCautionAreaList.size();
    }

    /**
     * 避難所情報のViewModel
     */
    public static class ShelterViewModel implements Serializable {
        /**
         * Set once in the constructor and shown as-is; no "-" substitution is applied to shelter
         * values.
         */
        public final String name;
        public final String address;
        public final String congestionStatus;
        public final String telephone;
        public final String source;

        public ShelterViewModel(String name,
                                String address,
                                String congestionStatus,
                                String telephone,
                                String source) {
            this.name = name;
            this.address = address;
            this.congestionStatus = congestionStatus;
            this.telephone = telephone;
            this.source = source;
        }

        public String getAddress() {
            return address;
        }

        public String getCongestionStatus() {
            return congestionStatus;
        }

        /**
         * Builds the rows for a shelter detail view. Four rows always appear in the order name,
         * address, telephone, source, and every row allows copying its content. Only the telephone
         * row is marked as a phone link.
         */
        public List<MultiLineTableRowView.MultiLineTableRowInfo> buildDetailItems(Context context) {
            // `Arrays.asList` returns a fixed-size list, so it is wrapped in an `ArrayList`;
            // without this, the `add` for the congestion row would throw
            // `UnsupportedOperationException`.
            List<MultiLineTableRowView.MultiLineTableRowInfo> itemList = new ArrayList<>(Arrays.asList(
                    MultiLineTableRowView.MultiLineTableRowInfo
                            .builder()
                            .title(context.getString(R.string.label_disaster_evacuation_name))
                            .content(name)
                            .isContentCopy(true)
                            .build(),
                    MultiLineTableRowView.MultiLineTableRowInfo
                            .builder()
                            .title(context.getString(R.string.label_disaster_evacuation_address))
                            .content(address)
                            .isContentCopy(true)
                            .build(),
                    MultiLineTableRowView.MultiLineTableRowInfo
                            .builder()
                            .title(context.getString(R.string.label_disaster_evacuation_telephone))
                            .content(telephone)
                            .isContentCopy(true)
                            .isContentPhoneLink(true)
                            .build(),
                    MultiLineTableRowView.MultiLineTableRowInfo
                            .builder()
                            .title(context.getString(R.string.label_disaster_evacuation_org))
                            .content(source)
                            .isContentCopy(true)
                            .build()));

            // The congestion row is appended as a fifth row only when the status is non-empty, so
            // null or "" leaves just the four fixed rows.
            if (hasCongestionStatus()) {
                itemList.add(
                        MultiLineTableRowView.MultiLineTableRowInfo
                                .builder()
                                .title(context.getString(R.string.label_disaster_evacuation_congestion_status))
                                .content(congestionStatus)
                                .isContentCopy(true)
                                .build());
            }

            return itemList;
        }

        public String getName() {
            return name;
        }

        public String getSource() {
            return source;
        }

        public String getTelephone() {
            return telephone;
        }

        /**
         * Null and empty strings both count as no status.
         */
        public final boolean hasCongestionStatus() {
            return !TextUtils.isEmpty(congestionStatus);
        }

        @Override
        public String toString() {
            return "DisasterEvacuationViewModel.ShelterViewModel(mName=" + this.getName() + ", mAddress=" + this.getAddress() + ", mCongestionStatus=" + this.getCongestionStatus() + ", mTelephone=" + this.getTelephone() + ", mSource=" + this.getSource() + ")";
        }
    }

    /**
     * 指令/指示・避難勧告・避難準備情報のViewModel
     */
    public static class EvacuationViewModel implements Serializable {
        public final String area;
        public final String family;
        /**
         * Holds the number value from `toEvacuationViewModel`, already replaced by "-" when empty
         * or "0".
         */
        public final String person;
        public final String source;
        public final String individualReason;

        public EvacuationViewModel(String area,
                                   String family,
                                   String person,
                                   String source,
                                   String individualReason) {
            this.area = area;
            this.family = family;
            this.person = person;
            this.source = source;
            this.individualReason = individualReason;
        }

        public String getArea() {
            return area;
        }

        public String getFamily() {
            return family;
        }

        public String getIndividualReason() {
            return individualReason;
        }

        public String getPerson() {
            return person;
        }

        public String getSource() {
            return source;
        }

        /**
         * Null and empty reasons both count as absent.
         */
        public boolean hasIndividualReason() {
            return !TextUtils.isEmpty(individualReason);
        }

        @Override
        public String toString() {
            return "DisasterEvacuationViewModel.EvacuationViewModel(mArea=" + this.getArea() + ", mFamily=" + this.getFamily() + ", mPerson=" + this.getPerson() + ", mSource=" + this.getSource() + ", mIndividualReason=" + this.getIndividualReason() + ")";
        }
    }
}
