/*
 * A view of the union of two sets that holds only references to them, so its queries reflect later
 * changes to either set. Iteration is delegated to SetUnionIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class SetUnionView extends AbstractSetView<Object> {

   public final Set first;
   public final Set second;


   public SetUnionView(Set first, Set second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean contains(Object element) {
      return this.first.contains(element) || this.second.contains(element);
   }

   @Override
   public final boolean isEmpty() {
      return this.first.isEmpty() && this.second.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return (Iterator)(new SetUnionIterator(this));
   }

   /**
    * Adds first's size to the number of second's elements not in first. For example, {a,b} with
    * {b,c} gives 2 + 1 = 3. Each call walks the whole second set.
    */
   @Override
   public final int size() {
      Set first = this.first;
      int size = first.size();
      Iterator secondIterator = this.second.iterator();

      // count elements of the second set that are not already in the first
      while(secondIterator.hasNext()) {
         if(!first.contains(secondIterator.next())) {
            ++size;
         }
      }

      return size;
   }
}
