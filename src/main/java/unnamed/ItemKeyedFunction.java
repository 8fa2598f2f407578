/*
 * Adapts a stored mapper into a list function by passing it with the input list to
 * ItemKeyedDataSource.c; the mapper must be a Mapper.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.paging.ItemKeyedDataSource;

import java.util.List;

public final class ItemKeyedFunction implements Function, ListMapping.Transform {
    public final Object mapper;

    public ItemKeyedFunction(Object obj) {
        this.mapper = obj;
    }

    @Override
    public Object apply(Object obj) {
        return ItemKeyedDataSource.c((Mapper) this.mapper, (List) obj);
    }
}
