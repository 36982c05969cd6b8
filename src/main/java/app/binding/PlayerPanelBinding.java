/*
 * Abstract binding that holds a player panel's views: a PlayerView, a NestedScrollView, a Group,
 * four divider views, and title and subtitle texts.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.PlayerView;

public abstract class PlayerPanelBinding extends ViewDataBinding {
    public final View dividerFour;
    public final View dividerOne;
    public final View dividerThree;
    public final View dividerTwo;
    public final Group playerGroup;
    public final NestedScrollView playerScroll;
    public final PlayerView playerView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Views are stored by position, not by parameter name. The arguments after the int fill
     * playerGroup, playerView, playerScroll, dividerOne, dividerTwo, dividerThree, dividerFour,
     * titleText and subtitleText, so callers must pass them in that order.
     */
    public PlayerPanelBinding(Object _bindingComponent, View _root, int divider1, Group divider2, PlayerView playerGroup, NestedScrollView playerView, View divider3, View playerScroll,
                              View divider4, View dividerOne, TextView dividerTwo, TextView dividerThree) {

        super(_bindingComponent, _root, divider1);
        this.playerGroup = divider2;
        this.playerView = playerGroup;
        this.playerScroll = playerView;
        this.dividerOne = divider3;
        this.dividerTwo = playerScroll;
        this.dividerThree = divider4;
        this.dividerFour = dividerOne;
        this.titleText = dividerTwo;
        this.subtitleText = dividerThree;
    }
}
