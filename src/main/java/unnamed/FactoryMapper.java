/*
 * Passes a list and the mapper to one of two paging helpers, chosen by kind: 0 calls
 * DataSource.Factory.c and any other value calls PageKeyedDataSource.d. An argument that is not a
 * List throws ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.List;

public final class FactoryMapper implements Function {

    public final int kind;

    public final Mapper factory;

    public FactoryMapper(int i, Mapper factory) {
        kind = i;
        this.factory = factory;
    }

    @Override
    public final Object apply(Object obj) {
        int i = kind;
        Mapper factory = this.factory;
        List list = (List) obj;
        switch (i) {
            case 0:
                return DataSource.Factory.c(factory, list);
            default:
                return PageKeyedDataSource.d(factory, list);
        }
    }
}
