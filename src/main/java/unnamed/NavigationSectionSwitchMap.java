/*
 * Builds a fixed lookup table that gives each NavigationSection constant a number from 1 to 10,
 * indexed by ordinal, so the numbers stay the same if the constants are reordered.
 */
package unnamed;

public class NavigationSectionSwitchMap {
    /**
     * One slot per constant; a slot not assigned below stays 0, outside 1 to 10. For example,
     * whatever ordinal SYNC has, its slot ends up holding 10.
     */
    public static final int[] $SwitchMap$unnamed$NavigationSection = new int[NavigationSection.values().length];

    static {
        try {
            // Separate try blocks isolate each constant: a NoSuchFieldError for one constant
            // leaves its slot at 0, but the remaining assignments still run.
            $SwitchMap$unnamed$NavigationSection[NavigationSection.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NavigationSection[NavigationSection.ACCOUNTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NavigationSection[NavigationSection.CATEGORIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NavigationSection[NavigationSection.TRANSACTIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NavigationSection[NavigationSection.BUDGET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NavigationSection[NavigationSection.TARGETS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NavigationSection[NavigationSection.REPORTS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NavigationSection[NavigationSection.SETTINGS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NavigationSection[NavigationSection.CALENDAR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NavigationSection[NavigationSection.SYNC.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
    }
}
