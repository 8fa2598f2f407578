/*
 * Declares how a request handle is created from a name, a request format and a converter.
 */
package unnamed;

public interface RequestFactory {
    RequestHandle createRequest(String name, RequestFormat format, RequestConverter converter);
}
