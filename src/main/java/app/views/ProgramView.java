/*
 * Screen contract for a program list, with a flag for showing the menu.
 */
package app.views;

import java.util.List;

public interface ProgramView extends ContextView {
  void showPrograms(List programs, boolean showMenu);
}
