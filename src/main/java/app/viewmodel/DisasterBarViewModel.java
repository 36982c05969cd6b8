/*
 * Holds the disaster bar content (id, title, three message lines, description image URL and
 * destination) taken from a ConfigDisaster. update replaces all fields together, and only when
 * isNewId reports a change of unique id, so repeated configs with the same id leave the bar
 * untouched. getMessages always returns exactly three strings, filling positions past the end of
 * the list with "".
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.models.config.ConfigDisaster;
import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.ToString;

@ToString
@Accessors(prefix = "m")
public class DisasterBarViewModel implements Serializable {
    @Getter
    private String mId;
    @Getter
    private String mTitle;
    /**
     * No getter; read through getMessages, and after any update it holds exactly three entries.
     */
    private List<String> mMessageList = new ArrayList<>();
    @Getter
    private String mDescImageUrl;
    @Getter
    private DisasterDestination mDestDisasterScreen;

    /**
     * A position at or past the list size returns "" instead of throwing.
     */
    private String getMessage(int position) {
        return mMessageList.size() > position ? mMessageList.get(position) : "";
    }

    public String[] getMessages() {
        return new String[]{getMessage(0), getMessage(1), getMessage(2)};
    }

    /**
     * For a non-empty new id, true when it differs from the current one; for a null or empty id,
     * true only while the current id is non-empty.
     */
    public boolean isNewId(@Nullable String newId) {
        if (!TextUtils.isEmpty(newId)) {
            return !newId.equals(mId);
        } else {
            // 今のIDが空でなければtrue
            return !TextUtils.isEmpty(this.mId);
        }
    }

    public void update(ConfigDisaster config) {
        // Example: with current id "a", an id-less config updates once and sets the id empty; a
        // further id-less config then changes nothing.
        if (isNewId(config.getUniqueId())) {
            this.mId = config.getUniqueId();
            this.mTitle = config.getTitle();
            mMessageList.clear();
            mMessageList.add(config.getText1());
            mMessageList.add(config.getText2());
            mMessageList.add(config.getText3());
            mDescImageUrl = config.getDescImageUrl();
            mDestDisasterScreen = config.getDestDisasterScreen();
        }
    }
}
