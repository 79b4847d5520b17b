/*
 * Pairs a category id with its CheckBox; parentId is -1 until a caller assigns one.
 */
package unnamed;

import android.widget.CheckBox;

public class CategoryCheckBoxHolder {
  public long id;
  public long parentId = -1;

  public CheckBox checkBox;

  public CategoryCheckBoxHolder(long categoryId, CheckBox checkBox) {
    super();
    this.id = categoryId;
    this.checkBox = checkBox;
  }
}
