/*
 * Immutable holder for one nullable Integer productId, whose equality, hash and text form depend
 * on that field alone.
 */
package unnamed;

public final class ProductData {

    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    public final Integer getProductId() {
        return productId;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ProductData) {
            Integer productId = this.productId;
            Integer productId2 = ((ProductData) object).getProductId();
            // Two null ids are equal; a null id never equals a non-null one, and two non-null ids
            // compare with Integer.equals.
            if (productId != null) {
                return productId.equals(productId2);
            }
            if (productId2 == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer productId = this.productId;
        // A null id hashes to 0 ^ 1000003 = 1000003; id 5 gives 5 ^ 1000003 = 1000006, and equal
        // ids always give equal hashes.
        return (productId == null ? 0 : productId.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
