/*
 * Supplier whose result depends on kind. Kind 0 returns the saved search history as a list of
 * terms. Any other kind returns a new ChatWaitingAdapter on each call.
 */
package unnamed;

import com.tellevia.talky.ui.activity.SearchActivity;
import com.tellevia.talky.ui.activity.TalkActivity;

import java.util.ArrayList;

public final class SearchTermsSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public SearchTermsSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = SearchActivity.DEFAULT_CODE;
                AppSettings appSettings = AppSettings.INSTANCE;
                appSettings.getClass();
                // The history is one string with terms separated by backticks. For example,
                // "cat`dog``bird" splits into cat, dog, an empty piece and bird.
                Iterable parts = (Iterable) kotlin.text.StringsKt.split(appSettings.getSearchHistory(), new String[]{"`"}, false, 0);
                ArrayList arrayList = new ArrayList();
                for (Object obj : parts) {
                    String str = (String) obj;
                    // Drops the empty pieces left by doubled or edge separators, so an empty
                    // history gives an empty list.
                    if (str.length() > 0) {
                        arrayList.add(obj);
                    }
                }
                return new ArrayList(arrayList);
            default:
                boolean z = TalkActivity.isActive;
                return new ChatWaitingAdapter();
        }
    }
}
