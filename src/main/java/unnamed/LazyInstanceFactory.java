/*
 * Builds an object on demand from its source, choosing by kind: 0 makes a Content of a
 * CenterChildViewModel, and any other kind makes a SearchAdapter for a SearchActivity.
 */
package unnamed;

import com.tellevia.talky.ui.activity.SearchActivity;

public final class LazyInstanceFactory implements NoArgFunction {

    public final int kind;

    public final LaunchUtils source;

    public LazyInstanceFactory(LaunchUtils component, int index) {
        kind = index;
        source = component;
    }

    @Override
    public final Object invoke() {
        // The source must have the type that its kind expects; otherwise the cast throws
        // ClassCastException.
        switch (kind) {

            default:

                SearchActivity activity = (SearchActivity) source;
                // 클래스 초기화를 보장하기 위한 정적 필드 읽기
                int classInitTrigger = SearchActivity.classInitTrigger;
                return new SearchAdapter(activity.getSearchHistory(), activity.historyOnly,
                        new SearchClickListener(activity, 3));

            case 0:

                CenterChildViewModel viewModel = (CenterChildViewModel) source;
                return viewModel.new Content();
        }
    }


}
