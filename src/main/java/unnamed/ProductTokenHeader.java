/*
 * Builds a header value made of product tokens. The fixed tokens given at construction are joined
 * once into prefix. Each get appends whatever tokens the registry holds at that moment. Tokens are
 * written as name/version and separated by single spaces, for example "a/1 b/2".
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class ProductTokenHeader implements HeaderSupplier {
    public final String prefix;
    public final ProductTokenRegistry registry;

    public ProductTokenHeader(Set<ProductToken> set, ProductTokenRegistry productTokenRegistry) {
        this.prefix = joinTokens(set);
        this.registry = productTokenRegistry;
    }

    public static String joinTokens(Set<ProductToken> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<ProductToken> iterator = set.iterator();
        // Tokens appear in the order of the set's own iterator, and an empty set gives an empty
        // string.
        while (iterator.hasNext()) {
            ProductToken next = iterator.next();
            sb.append(next.getName());
            sb.append('/');
            sb.append(next.getVersion());
            // The space goes only between tokens, never after the last one, so one token gives
            // just "a/1".
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // unnamed.HeaderSupplier
    public final String get() {
        ProductTokenRegistry productTokenRegistry = this.registry;
        Set registered;
        synchronized (productTokenRegistry.tokens) {
            registered = Collections.unmodifiableSet(productTokenRegistry.tokens);
        }
        // With no registered tokens the prefix is returned alone, with no trailing space.
        if (registered.isEmpty()) {
            return this.prefix;
        }
        StringBuilder append = new StringBuilder(this.prefix).append(' ');
        Set unmodifiableSet;
        String joined;
        // The registry is read again under its lock, and the join runs inside that lock, so code
        // that also locks on the set cannot change it during the iteration.
        synchronized (productTokenRegistry.tokens) {
            unmodifiableSet = Collections.unmodifiableSet(productTokenRegistry.tokens);
            joined = joinTokens(unmodifiableSet);
        }
        return append.append(joined).toString();
    }
}
