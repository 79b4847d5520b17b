/*
 * Carries the fields of one exported transaction as a mutable bag, with no behaviour.
 */
package unnamed;

public class ExportedTransaction {

   public long id;
   public int type;
   public long date;
   public String name;
   public String note;

}
