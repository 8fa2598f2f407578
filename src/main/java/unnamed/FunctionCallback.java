package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.List;

public final class FunctionCallback implements Function, ActivityResultCallback {
    public final int action;
    public final Object target;

    public FunctionCallback(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Action 0 maps the list with the Mapper target; any other action uses the Function target.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.action) {
            case 0:
                return DataSource.Factory.a((Mapper) this.target, (List) obj);
            default:
                return PageKeyedDataSource.e((Function) this.target, (List) obj);
        }
    }

    /**
     * The target must be a MakeFragment here, whatever action holds.
     */
    @Override
    public void onActivityResult(Object obj) {
        MakeFragment fragment = (MakeFragment) this.target;
        Boolean granted = (Boolean) obj;
        // Launches the image picker only when the result is true.
        if (granted) {
            fragment.pickImageLauncher.launch("image/*");
        }
    }
}
