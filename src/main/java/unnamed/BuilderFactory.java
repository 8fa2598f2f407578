package unnamed;

/**
 * Every call builds a new paging source; none is shared.
 */
public final class BuilderFactory implements NoArgFunction {
   @Override
   public final Object invoke() {
      return new ConversationPagingViewModel.GroupConversationPagingSource();
   }
}
