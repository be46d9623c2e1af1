package duia.living.sdk.core.menu;

/**
 * Events of the expandable menu button.
 */
public interface ButtonEventListener {
    /** @param index the clicked entry (1 and up; 0 is the main button, which expands the menu) */
    void onButtonClicked(int index);

    void onExpand();

    void onCollapse();
}
