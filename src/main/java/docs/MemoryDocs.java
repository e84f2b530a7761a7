package docs;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.MemoryDocBean;

/**
 * The document at the index of a feed item's memory, e.g. getDoc(item, 0), whose file type
 * ("i", "v" or "a") picks the memory's row.
 */
public final class MemoryDocs {

    private MemoryDocs() {
    }

    public static MemoryDocBean getDoc(ExploreAllData item, int index) {
        return item.getMemoryAllData().getMemoryDocBeanList().get(index);
    }
}
