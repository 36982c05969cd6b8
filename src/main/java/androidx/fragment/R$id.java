/*
 * Holds three fixed int id constants as static fields, read without creating an instance.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131362292;
    public static final int special_effects_controller_view_tag = 2131362659;
    public static final int visible_removing_fragment_view_tag = 2131362895;

    /**
     * Private constructor stops instantiation, so the class only serves its constants.
     */
    private R$id() {
    }
}
