/*
 * Pairs a CurrencyEntry with enabled and visible flags. All three fields are final and are set
 * once in the constructor.
 */
package unnamed;

public class CurrencyItem {
    public final CurrencyEntry item;
    public final boolean enabled;
    public final boolean visible;

    public CurrencyItem(CurrencyEntry item, boolean enabled, boolean visible) {
        this.item = item;
        this.enabled = enabled;
        this.visible = visible;
    }
}
