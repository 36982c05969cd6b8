/*
 * Builds a map from each chiiki entry's first key to its "update" string, read from the stored
 * config constants. It also looks up that string for a city by first converting the city code to a
 * prefecture code. Every call re-reads the config, and nothing is cached between calls.
 */
package app.repository;

import static app.util.PrefectureCodes.getPrefectureCode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.or.evnedor.news.models.config.ConfigConstants;

public class ChiikiUpdateRepository implements app.repository.MapStore {
    public ConfigRepository constantRepository;

    public ChiikiUpdateRepository(ConfigRepository configRepository) {
        this.constantRepository = configRepository;
    }

    @Override
    public Map<String, Object> getAll() {
        Map<String, Object> chiikiMap = new HashMap<>();
        ConfigConstants constants = constantRepository.getConfigConstants();
        // With no stored config the loop is skipped and an empty map, not null, is returned.
        if (constants != null) {
            for (Map<String, Map<String, String>> chiiki : constants.getChiiki()) {
                String cityCode = null;
                // Only the first key of each chiiki entry is used; any further keys in the same
                // entry are ignored.
                Iterator<String> iterator = chiiki.keySet().iterator();
                if (iterator.hasNext()) {
                    cityCode = iterator.next();
                }

                String values = null;
                if (chiiki.get(cityCode) != null) {
                    values = chiiki.get(cityCode).get("update");
                }
                // Entries without an "update" value are skipped, so every value in the map is a
                // String.
                if (values == null) continue;

                chiikiMap.put(cityCode, values);
            }
        }

        return chiikiMap;
    }

    @Override
    public String getString(String cityCode) {
        // The map keys are compared with the prefecture code derived from cityCode, not with the
        // city code itself; null is returned when no key matches.
        String prefecture = getPrefectureCode(cityCode);
        Map<String, Object> allChiiki = getAll();

        for (String key : allChiiki.keySet()) {
            if (prefecture.equals(key)) return (String) allChiiki.get(key);
        }

        return null;
    }
}
