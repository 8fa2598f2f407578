package unnamed;

/**
 * Marks a Transformer from T to ResponseBodyType and adds no methods.
 */
public interface ResponseAdapter<T> extends Transformer<T, ResponseBodyType> {
}
