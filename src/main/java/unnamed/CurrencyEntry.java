/*
 * Holds one currency line of the form code:name:digits and shows it as "code - name".
 */
package unnamed;

public class CurrencyEntry {

    public final String code;
    public final String name;
    public final int digits;

    public CurrencyEntry(String code, String name, int digits) {
        this.code = code;
        this.name = name;
        this.digits = digits;
    }

    /**
     * Needs exactly three colon-separated parts, else returns null; e.g. "ABC:Name:2" gives code
     * ABC with 2 digits, while a non-numeric digits part throws NumberFormatException.
     */
    public static CurrencyEntry parse(String value) {
        String[] parts = value.split(":");
        if (parts.length != 3) {
            return null;
        }
        return new CurrencyEntry(parts[0], parts[1], Integer.parseInt(parts[2]));
    }

    public String getDisplayName() {
        return String.format("%s - %s", code, name);
    }

    @Override
    public String toString() {
        return getDisplayName();
    }
}
