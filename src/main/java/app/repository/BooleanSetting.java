/*
 * Declares one boolean flag that can be set with setEnabled and queried with isEnabled.
 */
package app.repository;

public interface BooleanSetting {
   void setEnabled(boolean enabled);

   boolean isEnabled();
}
