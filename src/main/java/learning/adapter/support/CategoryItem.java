package learning.adapter.support;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A titled, expandable section of the word detail list (view type 1); its rows are
 * SpannableItems.
 */
public class CategoryItem extends AbstractExpandableItem<SpannableItem> implements MultiItemEntity {

    public String title;

    public CategoryItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
