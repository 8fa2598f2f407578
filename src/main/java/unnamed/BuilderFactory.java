/*
 * Supplies a new GroupConversationPagingSource on every invoke, so each caller gets its own paging
 * source instead of a shared one.
 */
package unnamed;

public final class BuilderFactory implements kotlin.jvm.functions.Function0<ConversationPagingViewModel.GroupConversationPagingSource> {
   @Override
   public final ConversationPagingViewModel.GroupConversationPagingSource invoke() {
      return new ConversationPagingViewModel.GroupConversationPagingSource();
   }
}
