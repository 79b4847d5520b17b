/*
 * Static holder for one shared Gson instance and several int arrays of colour and view ids. The
 * three pie id arrays run in parallel, ten entries each, so index i picks the item1 to item10 row,
 * its name view and its value view alike.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * The app's shared constants: the Gson instance that passes an OperationItem to the editors as
 * text, and the pie chart colours and row view ids (ten rows each).
 */
public final class EntityRegistry {

    /**
     * Created once when the class loads and shared by every user of the registry.
     */
    public static final Gson serializer = new Gson();

    public static final int[] firstPalette = {
            ColorIds.expense1_color, ColorIds.expense2_color, ColorIds.expense3_color,
            ColorIds.expense4_color, ColorIds.expense5_color, ColorIds.expense6_color,
            ColorIds.expense7_color, ColorIds.expense8_color, ColorIds.expense9_color,
            ColorIds.expense10_color};

    public static final int[] secondPalette = {
            ColorIds.income1_color, ColorIds.income2_color, ColorIds.income3_color,
            ColorIds.income4_color, ColorIds.income5_color, ColorIds.income6_color,
            ColorIds.income7_color, ColorIds.income8_color, ColorIds.income9_color,
            ColorIds.income10_color};

    /**
     * pieColors is the same array object as secondPalette, not a copy, so writing an element
     * through either changes both.
     */
    public static final int[] pieColors = secondPalette;

    public static final int[] pieItemIds = {
            ViewIds.item1, ViewIds.item2, ViewIds.item3, ViewIds.item4, ViewIds.item5,
            ViewIds.item6, ViewIds.item7, ViewIds.item8, ViewIds.item9, ViewIds.item10};

    public static final int[] pieLabelIds = {
            ViewIds.item1_name, ViewIds.item2_name, ViewIds.item3_name, ViewIds.item4_name,
            ViewIds.item5_name, ViewIds.item6_name, ViewIds.item7_name, ViewIds.item8_name,
            ViewIds.item9_name, ViewIds.item10_name};

    public static final int[] pieValueIds = {
            ViewIds.item1_value, ViewIds.item2_value, ViewIds.item3_value, ViewIds.item4_value,
            ViewIds.item5_value, ViewIds.item6_value, ViewIds.item7_value, ViewIds.item8_value,
            ViewIds.item9_value, ViewIds.item10_value};

    /**
     * Private constructor: the class only holds statics and is never instantiated.
     */
    private EntityRegistry() {
    }
}
