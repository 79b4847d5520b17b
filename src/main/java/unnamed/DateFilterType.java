/*
 * Date range kinds a filter can use; saved filters store them by constant name, so renaming a
 * constant breaks loading.
 */
package unnamed;

public enum DateFilterType {
    ALL, TODAY, CURRENT_PERIOD, CURRENT_WEEK, CUSTOM
}
