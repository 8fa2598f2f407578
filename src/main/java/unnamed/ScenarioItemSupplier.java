package unnamed;

import com.tellevia.talky.widget.ScenarioItemLayout;

/**
 * Returns UnitValue.INSTANCE; the only side effect is forcing ScenarioItemLayout class
 * initialization.
 */
public final class ScenarioItemSupplier implements NoArgFunction {
    @Override
    public final Object invoke() {
        // 클래스 초기화를 보장하기 위한 정적 필드 읽기
        int classInitTrigger = ScenarioItemLayout.classInitTrigger;
        return UnitValue.INSTANCE;

    }
}
