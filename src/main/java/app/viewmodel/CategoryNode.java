/*
 * Builds a fixed two-level tree of weather areas and lets each node pass weather subscriptions on
 * to its area. buildTree creates a root node, one node per region, and leaf nodes for the areas
 * under each region. addItems and addNodes both set the parent link before appending, so every
 * node except the root can walk upward. Nodes with children subscribe to block weather and leaves
 * subscribe to prefecture weather. Either path raises a data-binding change notification so bound
 * views refresh.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryNode extends BaseObservable implements Serializable {
    /**
     * The area this node stands for; it is set once at construction and read by findChildByCode
     * and by both subscription methods.
     */
    public final WeatherArea item;
    /**
     * Raw list of child CategoryNode objects; hasChildren and findChildByCode read it, and
     * addItems and addNodes are the methods here that append to it.
     */
    public List children = new ArrayList<>();
    /**
     * Null for the root returned by buildTree, because each child gets its parent set when it is
     * added.
     */
    public CategoryNode parent;

    public CategoryNode(final WeatherArea item) {
        this.item = item;
    }

    public static CategoryNode create(final WeatherArea item) {
        return new CategoryNode(item);
    }

    public static CategoryNode buildTree() {
        final CategoryNode japan = create(WeatherArea.JAPAN);

        final CategoryNode hokkaido = create(WeatherArea.HOKKAIDO);
        hokkaido.addItems(Arrays.asList(
                WeatherArea.SOUYA,
                WeatherArea.KAMIKAWA,
                WeatherArea.ABASHIRI,
                WeatherArea.KUSHIRO,
                WeatherArea.TOKACHI,
                WeatherArea.IBURI,
                WeatherArea.ISHIKARI,
                WeatherArea.OSHIMA
        ));

        final CategoryNode tohoku = create(WeatherArea.TOHOKU);
        tohoku.addItems(Arrays.asList(
                WeatherArea.AOMORI,
                WeatherArea.IWATE,
                WeatherArea.MIYAGI,
                WeatherArea.AKITA,
                WeatherArea.YAMAGATA,
                WeatherArea.FUKUSHIMA
        ));

        final CategoryNode koushinetsu = create(WeatherArea.KANTO_KOUSHINETSU);
        koushinetsu.addItems(Arrays.asList(
                WeatherArea.IBARAKI,
                WeatherArea.TOCHIGI,
                WeatherArea.GUNMA,
                WeatherArea.SAITAMA,
                WeatherArea.CHIBA,
                WeatherArea.TOKYO,
                WeatherArea.KANAGAWA,
                WeatherArea.NIIGATA,
                WeatherArea.YAMANASHI,
                WeatherArea.NAGANO
        ));

        // Left without children, as is okinawa below, so both are leaves and take the
        // prefecture-weather path in initChildItems rather than the block path.
        final CategoryNode izuogasawara = create(WeatherArea.IZU_OGASAWARA);

        final CategoryNode tokai = create(WeatherArea.TOKAI_HOKURIKU);
        tokai.addItems(Arrays.asList(
                WeatherArea.SHIZUOKA,
                WeatherArea.AICHI,
                WeatherArea.GIFU,
                WeatherArea.MIE,
                WeatherArea.TOYAMA,
                WeatherArea.ISHIKAWA,
                WeatherArea.FUKUI
        ));

        final CategoryNode kinki = create(WeatherArea.KINKI);
        kinki.addItems(Arrays.asList(
                WeatherArea.SHIGA,
                WeatherArea.KYOTO,
                WeatherArea.OSAKA,
                WeatherArea.HYOGO,
                WeatherArea.NARA,
                WeatherArea.WAKAYAMA
        ));

        final CategoryNode chugoku = create(WeatherArea.CHUGOKU);
        chugoku.addItems(Arrays.asList(
                WeatherArea.OKAYAMA,
                WeatherArea.HIROSHIMA,
                WeatherArea.SHIMANE,
                WeatherArea.TOTTORI,
                WeatherArea.YAMAGUCHI
        ));

        final CategoryNode shikoku = create(WeatherArea.SHIKOKU);
        shikoku.addItems(Arrays.asList(
                WeatherArea.TOKUSHIMA,
                WeatherArea.KAGAWA,
                WeatherArea.EHIME,
                WeatherArea.KOCHI
        ));

        final CategoryNode kyusyu = create(WeatherArea.KYUSHU);
        kyusyu.addItems(Arrays.asList(
                WeatherArea.FUKUOKA,
                WeatherArea.OITA,
                WeatherArea.NAGASAKI,
                WeatherArea.SAGA,
                WeatherArea.KUMAMOTO,
                WeatherArea.MIYAZAKI,
                WeatherArea.KAGOSHIMA,
                WeatherArea.AMAMI
        ));

        final CategoryNode okinawa = create(WeatherArea.OKINAWA);

        // The root gets ten region children, and this argument order becomes the iteration order
        // of children.
        japan.addNodes(Arrays.asList(hokkaido, tohoku, koushinetsu, izuogasawara, tokai,
                kinki, chugoku, shikoku, kyusyu, okinawa));

        return japan;
    }

    /**
     * Wraps each area in a new leaf node. The unchecked cast means a list holding anything but
     * WeatherArea throws ClassCastException while iterating, and duplicate areas produce duplicate
     * children.
     */
    public void addItems(final List items) {
        for (final WeatherArea item : (List<WeatherArea>) items) {
            final CategoryNode child = new CategoryNode(item);
            child.setParent(this);
            children.add(child);
        }
    }

    /**
     * Unlike addItems, adopts existing nodes as they are, so their own children come along; a node
     * added to two parents keeps only the last parent link.
     */
    public final void addNodes(final List items) {
        for (final CategoryNode child : (List<CategoryNode>) items) {
            child.setParent(this);
            children.add(child);
        }
    }

    public final void setParent(final CategoryNode parent) {
        this.parent = parent;
    }

    /**
     * Linear scan that compares the code with each child's map offset, not its position; it
     * returns the first match, or null when nothing matches or there are no children.
     */
    public CategoryNode findChildByCode(final int code) {
        if (children != null) {
            for (final CategoryNode child : (List<CategoryNode>) children) {
                if (child.getItem().getMapOffset() == code) {
                    return child;
                }
            }
        }
        return null;
    }

    public CategoryNode getParent() {
        return parent;
    }

    public List getChildren() {
        return item.getSubAreas();
    }

    public WeatherArea getItem() {
        return item;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public boolean hasParent() {
        return parent != null;
    }

    /**
     * Only nodes with children subscribe to block weather; on a leaf the call does nothing and
     * sends no notification.
     */
    public void updateChildItems(final List list) {
        if (hasChildren()) {
            item.subscribeBlockWeather(list);
            notifyPropertyChanged(37);
        }
    }

    /**
     * Mirror of updateChildItems: only leaves subscribe to prefecture weather, so the two methods
     * never both act on the same node.
     */
    public void initChildItems(final List list) {
        if (!hasChildren()) {
            item.subscribePrefectureWeather(list);
            notifyPropertyChanged(37);
        }
    }

}
