/*
 * Orders files with directories first, then by case-sensitive name within each group, so a folder
 * named b precedes the file a.txt, and B precedes a.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class FileComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		return compareFiles((File)o1, (File)o2);
	}

	public int compareFiles(File o1, File o2) {
		final int result;
		if (o1.isDirectory() && !o2.isDirectory()) {
			result = -1;
		} else if (!o1.isDirectory() && o2.isDirectory()) {
			result = 1;
		} else {
			result = o1.getName().compareTo(o2.getName());
		}
		return result;
	}
}
