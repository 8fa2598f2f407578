/*
 * A paging factory that creates a new IntegerValueSource over its item list each time a data
 * source is requested.
 */
package unnamed;

import java.util.List;

public final class IntegerDataSourceFactory extends ValueListFactory<Integer, Integer> {
    @Override
    public final ValueSource<Integer, Integer> createDataSource() {
        return new IntegerValueSource(items);
    }

    public IntegerDataSourceFactory(List list) {
        super(list);
    }
}
