package unnamed;

import android.widget.CheckBox;

public class CategoryCheckBoxHolder {
  public long categoryId;
  /**
   * Stays -1 until assigned, because the constructor never sets it.
   */
  public long defaultId = -1;

  public CheckBox checkBox;

  public CategoryCheckBoxHolder(long categoryId, CheckBox checkBox) {
    super();
    this.categoryId = categoryId;
    this.checkBox = checkBox;
  }
}
