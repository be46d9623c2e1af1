package contract;

import com.evdanix.wulivideo.entity.CategoryEntity;

import java.util.List;

/** The category pager: the categories loaded, or null when they could not be. */
public interface TSpeakViewContract {
    void categoryData(List<CategoryEntity> categoryList);
}
