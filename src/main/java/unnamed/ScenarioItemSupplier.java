package unnamed;

import com.tellevia.talky.widget.ScenarioItemLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns Unit.INSTANCE; the only side effect is forcing ScenarioItemLayout class
 * initialization.
 */
public final class ScenarioItemSupplier implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        // 클래스 초기화를 보장하기 위한 정적 필드 읽기
        int classInitTrigger = ScenarioItemLayout.DEFAULT_INDEX;
        return Unit.INSTANCE;

    }
}
