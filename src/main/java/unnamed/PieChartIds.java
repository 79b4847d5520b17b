package unnamed;

/**
 * The pie charts' colours and row view ids under the names the expense and cash-flow pies read;
 * the arrays are EntityRegistry's.
 */
public final class PieChartIds {

    public static final int[] expenseColors = EntityRegistry.firstPalette;
    public static final int[] colors = expenseColors;
    public static final int[] incomeColors = EntityRegistry.secondPalette;
    public static final int[] rowIds = EntityRegistry.pieItemIds;
    public static final int[] labelIds = EntityRegistry.pieLabelIds;
    public static final int[] valueIds = EntityRegistry.pieValueIds;
    public static final int[] amountIds = valueIds;

    private PieChartIds() {
    }
}
