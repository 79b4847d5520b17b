/*
 * Orders Integer year and month keys for BackupWriter's operation maps. compare delegates to
 * compareKeys, which uses Integer's natural ascending order.
 */
package unnamed;

import java.util.Comparator;

class OperationKeyComparator implements Comparator<Integer> {

    final BackupWriter owner;

    OperationKeyComparator(final BackupWriter owner) {
        
        this.owner = owner;
    }

    @Override
    public int compare(final Integer integer, final Integer integer2) {
        return compareKeys(integer, integer2);
    }

    public int compareKeys(final Integer integer, final Integer integer2) {
        return integer.compareTo(integer2);
    }
}
