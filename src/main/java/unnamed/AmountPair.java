/*
 * Holds incoming and outgoing amounts; hasAnyAmount is true only when one of them is positive.
 */
package unnamed;

public class AmountPair {

   public double incoming;
   public double outgoing;

   public boolean hasAnyAmount() {
      return (incoming > 0 || outgoing > 0);
   }

}
