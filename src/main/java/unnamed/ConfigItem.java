/*
 * Pairs a home card type with its display title; each item starts enabled.
 */
package unnamed;

public class ConfigItem {
    public final HomeCardType item;
    public boolean enabled;
    public final String title;

    public ConfigItem(HomeCardType item, String title) {
        enabled = true;
        this.item = item;
        this.title = title;
    }
}
