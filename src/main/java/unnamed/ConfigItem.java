package unnamed;

/**
 * A section factory paired with its display title, enabled from creation.
 */
public class ConfigItem {
    public final SectionFactory item;
    public boolean enabled;
    public final String title;

    public ConfigItem(SectionFactory item, String title) {
        enabled = true;
        this.item = item;
        this.title = title;
    }
}
