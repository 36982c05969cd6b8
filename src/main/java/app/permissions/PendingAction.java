/*
 * Single-method callback; the work to resume after the grant goes in proceed.
 */
package app.permissions;

/**
 * A request that waits for a permission result and goes on once it is granted.
 */
public interface PendingAction {
    void proceed();
}
