/*
 * Holds one account's figures; getTotal returns opening balance minus expenses plus incomes plus
 * transfers.
 */
package unnamed;

public class AccountSummary {

   public String title;
   public double openingBalance;
   public double expenses;
   public double incomes;
   public double transfers;

   public double getTotal() {
      return openingBalance - expenses + incomes + transfers;
   }

}
