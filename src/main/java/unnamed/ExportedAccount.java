/*
 * Carries the fields of one exported account as a mutable bag, with no behaviour.
 */
package unnamed;

public class ExportedAccount {

    public long groupId;
    public long id;
    public double rate;
    public String title;
    public double sum;
    public boolean enabled;

}
