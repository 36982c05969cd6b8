/*
 * Reports the heights and expanded or collapsed state of a view split into a fixed area and a
 * resizable area. Also tells whether a change of a given duration can run.
 */
package app.views;

public interface ExpandableAreaView {

  int getFixedAreaHeight();

  int getOpenedResizableAreaHeight();

  int getOpenedMaxAreaSize();

  void setFixedVisibility(int visibility);

  boolean isExpanded();

  boolean isCollapsed();

  boolean canExpand(int duration);

  boolean canCollapse(int duration);

  boolean isFullyOpened();

  boolean isAnimating();

  int getCurrentResizableAreaHeight();

  int getCurrentFixedAreaHeight();
}
