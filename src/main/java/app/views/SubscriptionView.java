/*
 * Screen contract for a list of subscriptions, with load states.
 */
package app.views;

import java.util.List;

public interface SubscriptionView extends ContextView, StatefulView {
  void showSubscriptions(List subscriptions);
}
